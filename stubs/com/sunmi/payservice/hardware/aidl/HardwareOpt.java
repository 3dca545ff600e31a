// Stand-in for the Sunmi pay-service SDK's com.sunmi.payservice.hardware.aidl.HardwareOpt (only what this app uses):
// the card reader. CardReaderStandIn implements it.
package com.sunmi.payservice.hardware.aidl;

import android.os.RemoteException;

public interface HardwareOpt {
    /** cardType 8 = Mifare; waits up to timeoutSeconds for a card, then callback.onError. */
    void checkCard(int cardType, ReadCardCallback callback, int timeoutSeconds) throws RemoteException;

    /** keyType 0 = key A; returns 0 when the key opens the block's sector. */
    int mifareAuth(int keyType, int block, byte[] key) throws RemoteException;

    /** Copies the 16 bytes of an authenticated block into out; returns 0 on success. */
    int mifareReadBlock(int block, byte[] out) throws RemoteException;
}
