// Stand-in device for the Sunmi pay-service card reader (HardwareOpt): a Mifare Classic card is "presented" with
// presentCard(...) (by a test) and taken away with removeCard(). checkCard reports a presented card
// at once, or the first one presented before its timeout; callbacks run on the main thread.
package com.sunmi.payservice.hardware.aidl;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.sunmi.payservice.hardware.aidl.bean.PayCardInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CardReaderStandIn implements HardwareOpt {
    public static final int CARD_TYPE_MIFARE = 8;
    public static final int ERROR_TIMEOUT = -1;

    private static final CardReaderStandIn INSTANCE = new CardReaderStandIn();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String uuid;
    private byte[] keyA;
    private final Map<Integer, byte[]> blocks = new HashMap<>();
    private int authenticatedSector = -1;
    private ReadCardCallback waiting;
    private Runnable timeout;

    public static CardReaderStandIn getInstance() {
        return INSTANCE;
    }

    /** Puts a card on the reader: its uid, its key A (6 bytes, same for all sectors) and block number -> 16 bytes. */
    public synchronized void presentCard(String uuid, byte[] keyA, Map<Integer, byte[]> blocks) {
        this.uuid = uuid;
        this.keyA = keyA.clone();
        this.blocks.clear();
        this.blocks.putAll(blocks);
        authenticatedSector = -1;
        final ReadCardCallback callback = waiting;
        if (callback != null) {
            waiting = null;
            handler.removeCallbacks(timeout);
            handler.post(() -> detected(callback));
        }
    }

    public synchronized void removeCard() {
        uuid = null;
        keyA = null;
        blocks.clear();
        authenticatedSector = -1;
    }

    @Override
    public synchronized void checkCard(int cardType, final ReadCardCallback callback, int timeoutSeconds) throws RemoteException {
        callback.onStartCheckCard();
        handler.removeCallbacks(timeout);
        if (uuid != null) {
            waiting = null;
            handler.post(() -> detected(callback));
            return;
        }
        waiting = callback;
        timeout = () -> {
            synchronized (CardReaderStandIn.this) {
                if (waiting != callback) {
                    return;
                }
                waiting = null;
            }
            try {
                callback.onError(ERROR_TIMEOUT, "check card timeout");
            } catch (RemoteException e) {
                // the caller is gone
            }
        };
        handler.postDelayed(timeout, timeoutSeconds * 1000L);
    }

    private void detected(ReadCardCallback callback) {
        String id;
        synchronized (this) {
            id = uuid;
        }
        try {
            if (id != null) {
                callback.onCardDetected(new PayCardInfo(CARD_TYPE_MIFARE, id));
            } else {
                callback.onError(ERROR_TIMEOUT, "card removed");
            }
        } catch (RemoteException e) {
            // the caller is gone
        }
    }

    @Override
    public synchronized int mifareAuth(int keyType, int block, byte[] key) {
        if (uuid == null || keyType != 0 || !Arrays.equals(keyA, key)) {
            authenticatedSector = -1;
            return -1;
        }
        authenticatedSector = block / 4;
        return 0;
    }

    @Override
    public synchronized int mifareReadBlock(int block, byte[] out) {
        if (uuid == null || block / 4 != authenticatedSector) {
            return -1;
        }
        byte[] data = blocks.containsKey(block) ? blocks.get(block) : new byte[16];
        System.arraycopy(data, 0, out, 0, Math.min(data.length, out.length));
        return 0;
    }
}
