// Stand-in for the Sunmi pay-service SDK's com.sunmi.payservice.hardware.aidl.ReadCardCallback (AIDL callback of
// HardwareOpt.checkCard); apps implement ReadCardCallback.Stub.
package com.sunmi.payservice.hardware.aidl;

import android.os.RemoteException;

import com.sunmi.payservice.hardware.aidl.bean.PayCardInfo;

public interface ReadCardCallback {
    void onStartCheckCard() throws RemoteException;

    void onError(int code, String message) throws RemoteException;

    void onCardDetected(PayCardInfo cardInfo) throws RemoteException;

    abstract class Stub implements ReadCardCallback {
    }
}
