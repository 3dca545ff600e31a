/*
 * Prints the receipt of DD0013 from the stock-in list on two printer paths and checks what each
 * printer stub recorded. Each test logs in as pt001, and printFromStockInList walks the stock-in
 * flow to the receipt button. On a terminal whose manufacturer is set through ShadowBuild, the app
 * binds a printer service whose commands go to PrinterService.LOG. On a phone with a bonded
 * Bluetooth printer, the page lines go to zpBluetoothPrinter.PAGES. Both are static, so setUp
 * clears them, and tearDown clears the service-binding property so later tests do not bind real
 * services.
 */
package com.welrozo.steward;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.EditText;

import com.welrozo.steward.ui.main.MainActivity;
import com.welrozo.steward.ui.valetRunners.storage.SelectStoreFragment;
import com.welrozo.steward.ui.valetRunners.storage.StorageFragment;
import com.welrozo.steward.ui.valetRunners.storage.StorageListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import backend.BackendServer;
import woyou.aidlservice.jiuiv5.PrinterService;
import zpSDK.zpSDK.zpBluetoothPrinter;

import static com.welrozo.steward.TestSupport.click;
import static com.welrozo.steward.TestSupport.texts;
import static com.welrozo.steward.TestSupport.top;
import static com.welrozo.steward.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Printing the receipt of DD0013 (stocked in at 南山店: 衬衫 15.00 and 西裤 18.00, paid; 李四 holds a 银卡, 90%) on each printer. */
@RunWith(RobolectricTestRunner.class)
public class PrintTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // Static logs shared by all tests; clearing them here means the assertions see only this
        // test's output.
        PrinterService.LOG.clear();
        zpBluetoothPrinter.PAGES.clear();
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
        // Only the first terminal test sets this property; @After clears it even when that test
        // fails.
        System.clearProperty("robolectric.bindRealServices");
    }

    /** 入库 tile, order number, store, then the stock-in list's receipt button. */
    private static void printFromStockInList(MainActivity main) {
        // Waits until home has loaded its tiles before clicking one.
        waitFor(() -> texts(main).contains("入库"));
        click(main, "入库");
        waitFor(() -> top(main) instanceof StorageFragment);
        View storage = top(main).getView();
        ((EditText) storage.findViewById(R.id.storage_order_no)).setText("DD0013");
        storage.findViewById(R.id.storage_next_btn).performClick();
        // Waits until the store list has loaded before choosing the store.
        waitFor(() -> top(main) instanceof SelectStoreFragment && texts(top(main).getView()).contains("南山店"));
        click(top(main).getView(), "南山店");
        top(main).getView().findViewById(R.id.storge_go_btn).performClick();
        // Waits until the stock-in list shows the receipt button for this order before pressing
        // it.
        waitFor(() -> top(main) instanceof StorageListFragment
                && top(main).getView().findViewById(R.id.receipt_btn).getVisibility() == View.VISIBLE);
        top(main).getView().findViewById(R.id.receipt_btn).performClick();
    }

    @Test
    public void sunmiTerminalPrintsOnItsBuiltInPrinter() {
        ShadowBuild.setManufacturer("SUNMI");
        // binds the printer service the manifest declares, as the terminal does
        System.setProperty("robolectric.bindRealServices", "true");
        MainActivity main = TestSupport.login("pt001", "123456");
        // The print service is non-null only once the binding has completed, so printing before
        // that would take the error path.
        waitFor(() -> MainActivity.getPrintService() != null);
        printFromStockInList(main);
        waitFor(() -> PrinterService.LOG.contains("commit"));
        List<String> log = PrinterService.LOG;
        // Each entry is one recorded command: "text" lines, a "qr" code, and "columns" cells
        // separated by "|", here each garment's price with the member rate beside its amount.
        assertTrue(log.toString(), log.containsAll(Arrays.asList("text 南山店\n", "text DD0013\n\n", "qr DD0013 5 2",
                "text 衬衫 YF130001\n", "columns ￥15.00*90%|￥15.00", "text 白色\n",
                "text 西裤 YF130002\n", "columns ￥18.00*90%|￥18.00", "text 黑色/污渍\n",
                "text 衣物总额：33.00\n", "text 已付金额：33.00\n", "text 付款状态：已付款\n",
                "text 客户：13900000002  李四\n", "text 客服电话：0755-86000002\n")));
        // the store name is centred, the garments left-aligned, the totals right-aligned
        assertTrue(log.indexOf("align 1") < log.indexOf("text 南山店\n"));
        // indexOf finds the first match only, so each check proves that some matching align
        // command comes before the first such text.
        assertTrue(log.indexOf("align 0") < log.indexOf("text 衬衫 YF130001\n"));
        assertTrue(log.indexOf("align 2") < log.indexOf("text 衣物总额：33.00\n"));
    }

    @Test
    public void sunmiTerminalWithoutItsPrinterServiceSaysSo() {
        // Without the binding property no printer service is bound, so printing ends in the error
        // toast.
        ShadowBuild.setManufacturer("SUNMI");
        MainActivity main = TestSupport.login("pt001", "123456");
        printFromStockInList(main);
        waitFor(() -> "打印出错".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A paired device of this Bluetooth class (e.g. 0x0680 a printer, 0x0404 a headset). */
    private static BluetoothDevice paired(BluetoothAdapter adapter, String address, int deviceClass) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // The class is built reflectively from the raw int, which gives the shadow device a
        // printer or a headset class.
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, deviceClass)));
        return device;
    }

    @Test
    public void phonePrintsOnThePairedBluetoothPrinter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter must be enabled for the app to see the bonded devices.
        shadowOf(adapter).setEnabled(true);
        // a headset paired after the printer
        shadowOf(adapter).setBondedDevices(new LinkedHashSet<>(Arrays.asList(paired(adapter, "00:11:22:33:44:55", 0x0680),
                paired(adapter, "00:11:22:33:44:66", 0x0404))));
        MainActivity main = TestSupport.login("pt001", "123456");
        printFromStockInList(main);
        // PAGES gets one list per printed page; only the first page is checked.
        waitFor(() -> !zpBluetoothPrinter.PAGES.isEmpty());
        List<String> page = zpBluetoothPrinter.PAGES.get(0);
        // Entries read "text x,y content" with page coordinates. The final "printer" entry records
        // the address used, which must be the printer's, not the headset's.
        assertTrue(page.toString(), page.containsAll(Arrays.asList("text 190,30 南山店", "text 210,90 DD0013",
                "qr 210,140 DD0013", "text 330,320 衣物2件,附件0件",
                "text 2,410 衬衫 YF130001", "text 2,440 ￥15.00*90%", "text 330,440 ￥15.00",
                "text 2,470 西裤 YF130002", "text 2,500 ￥18.00*90%", "text 330,500 ￥18.00",
                "text 330,560 衣物总额：33.00", "text 330,590 已付金额：33.00", "text 330,620 付款状态：已付款",
                "text 2,740 客户：13900000002  李四", "printer 00:11:22:33:44:55")));
    }
}
