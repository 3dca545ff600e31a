// Stand-in device for the Sunmi built-in printer service (woyou.aidlservice.jiuiv5): a bound Service whose
// IWoyouService binder keeps everything printed in PrinterService.LOG, one line per call, e.g. "font 25.0",
// "align 1", "text 单号\n", "qr ORDER1 5 2", "columns ￥10|￥20", "wrap 1", "commit".
package woyou.aidlservice.jiuiv5;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrinterService extends Service {
    /** What was printed, in order. */
    public static final List<String> LOG = Collections.synchronizedList(new ArrayList<String>());

    private final IWoyouService.Stub binder = new IWoyouService.Stub() {
        @Override
        public void setFontSize(float fontSize, ICallback callback) {
            log("font " + fontSize, callback);
        }

        @Override
        public void setAlignment(int alignment, ICallback callback) {
            log("align " + alignment, callback);
        }

        @Override
        public void printText(String text, ICallback callback) {
            log("text " + text, callback);
        }

        @Override
        public void printQRCode(String data, int moduleSize, int errorLevel, ICallback callback) {
            log("qr " + data + " " + moduleSize + " " + errorLevel, callback);
        }

        @Override
        public void lineWrap(int n, ICallback callback) {
            log("wrap " + n, callback);
        }

        @Override
        public void printColumnsText(String[] colsTextArr, int[] colsWidthArr, int[] colsAlign, ICallback callback) {
            log("columns " + TextUtils.join("|", colsTextArr), callback);
        }

        @Override
        public void commitPrinterBuffer() {
            LOG.add("commit");
        }
    };

    private static void log(String line, ICallback callback) {
        LOG.add(line);
        if (callback != null) {
            try {
                callback.onRunResult(true);
            } catch (android.os.RemoteException e) {
                // the caller is gone
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
