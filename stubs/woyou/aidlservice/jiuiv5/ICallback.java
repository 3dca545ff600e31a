// Stand-in for the Sunmi printer AIDL woyou.aidlservice.jiuiv5.ICallback: result of a printer call.
package woyou.aidlservice.jiuiv5;

import android.os.RemoteException;

public interface ICallback {
    void onRunResult(boolean isSuccess) throws RemoteException;
}
