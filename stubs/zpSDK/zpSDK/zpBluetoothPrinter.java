// Stand-in for the Zicox zpSDK jar's zpSDK.zpSDK.zpBluetoothPrinter (only what this app uses): instead of a Bluetooth
// label printer it keeps each printed page in zpBluetoothPrinter.PAGES, one line per drawing call,
// e.g. "page 850x1200", "text 30,60 单号", "qr 210,110 ORDER1", and last the printer's address, "printer 00:11:22:33:44:55".
package zpSDK.zpSDK;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class zpBluetoothPrinter {
    /** Every page printed, in order, each a list of lines. */
    public static final List<List<String>> PAGES = Collections.synchronizedList(new ArrayList<List<String>>());

    private String address;
    private List<String> page = new ArrayList<>();

    public zpBluetoothPrinter(Context context) {
    }

    /** Connects to the printer with that Bluetooth address. */
    public boolean connect(String btAddress) {
        address = btAddress;
        return btAddress != null;
    }

    public void disconnect() {
        address = null;
    }

    public void pageSetup(int pageWidth, int pageHeight) {
        page = new ArrayList<>();
        page.add("page " + pageWidth + "x" + pageHeight);
    }

    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline) {
        page.add("text " + x + "," + y + " " + text);
    }

    public void drawQrCode(int x, int y, String text, int rotate, int ver, int lel) {
        page.add("qr " + x + "," + y + " " + text);
    }

    /** Prints the page; false when not connected. */
    public boolean print(int horizontal, int skip) {
        if (address == null) {
            return false;
        }
        page.add("printer " + address);
        PAGES.add(page);
        page = new ArrayList<>();
        return true;
    }
}
