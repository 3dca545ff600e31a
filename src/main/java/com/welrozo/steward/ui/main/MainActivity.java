/*
 * Hosts the app's fragments and handles one of two device features, depending on
 * CheckUtils.isSunmiDevice(). On those devices it binds a print service by action inside its own
 * package and keeps the binder in a static field, which other code reads through
 * getPrintService(). On other devices it enables NFC foreground dispatch between onResume and
 * onPause, so tapped tags arrive in onNewIntent and are published as a ReadCardEvent. It also
 * re-broadcasts MainEvent START_WORK as WorkEvent WOKE_STATE. EventBus registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package com.welrozo.steward.ui.main;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.welrozo.steward.R;
import com.welrozo.steward.eventbus.MainEvent;
import com.welrozo.steward.eventbus.ReadCardEvent;
import com.welrozo.steward.eventbus.WorkEvent;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.StringByteUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportActivity;
import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * 主界面：承载所有Fragment；商米设备绑定打印服务，其它有NFC的设备读会员卡
 */
public class MainActivity extends SupportActivity {

    /**
     * Static, so getPrintService() works without an activity reference. It is null until
     * onServiceConnected runs, after a disconnect and after onDestroy, so callers must check for
     * null.
     */
    private static IWoyouService woyouService;

    private NfcAdapter mNfcAdapter;
    private PendingIntent mPendingIntent;

    /**
     * 会员卡M1扇区1（块4）的A密钥
     */
    private static final String CARD_KEY = "31455433494F";
    /**
     * This one number both selects the sector to authenticate, via blockToSector, and names the
     * block that is read.
     */
    private static final int CARD_BLOCK = 4;

    private ServiceConnection mPrintConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            woyouService = null;
        }
    };

    public static IWoyouService getPrintService() {
        return woyouService;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start. After recreation the fragments are restored from saved state, and
        // loading them again would stack duplicate roots.
        if (savedInstanceState == null) {
            // 侧滑菜单里的个人中心先加载，首页留在栈顶
            loadRootFragment(R.id.personal_container, PersonalCenterFragment.newInstance());
            loadRootFragment(R.id.main_container, HomeFragment.newInstance("", ""));
        }
        EventBus.getDefault().register(this);
        if (CheckUtils.isSunmiDevice()) {
            Intent intent = new Intent();
            // 打印服务是本应用清单里声明的替身（woyou.aidlservice.jiuiv5.PrinterService）
            intent.setPackage(getPackageName());
            // The action combined with setPackage makes this an explicit intent, which bindService
            // requires on current Android versions.
            intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
            bindService(intent, mPrintConnection, Context.BIND_AUTO_CREATE);
        } else {
            mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
            if (mNfcAdapter != null) {
                // Relaunching this same activity with SINGLE_TOP delivers a tapped tag to
                // onNewIntent instead of creating a new instance. From Android 12 (S) a mutability
                // flag is mandatory, and FLAG_MUTABLE lets the system add the tag extra.
                mPendingIntent = PendingIntent.getActivity(this, 0,
                        new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mNfcAdapter != null) {
            // Foreground dispatch may only be active while the activity is resumed, hence the
            // pairing with onPause. Null filters and null tech lists mean every discovered tag is
            // sent here.
            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNfcAdapter != null) {
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }

    /**
     * 读卡：param1 = 块4里的卡密文，param2 = 卡ID（十六进制）
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            return;
        }
        MifareClassic mifareClassic = MifareClassic.get(tag);
        // Tags that are not MIFARE Classic, for which MifareClassic.get returns null, are reported
        // as NOSUPPORT and nothing further is read.
        if (mifareClassic == null) {
            ReadCardEvent.postNoData(ReadCardEvent.Message.NOSUPPORT);
            return;
        }
        // Starts empty, so a failed authentication or read still posts an event, with param1 empty
        // and only the card ID filled.
        String rfidSecret = "";
        try {
            mifareClassic.connect();
            if (mifareClassic.authenticateSectorWithKeyA(mifareClassic.blockToSector(CARD_BLOCK), StringByteUtils.hexStringToBytes(CARD_KEY))) {
                byte[] data = mifareClassic.readBlock(CARD_BLOCK);
                // The block bytes are turned into hex and back into text. Any U+FFFD or U+0090
                // characters left by that conversion are removed and the result is trimmed.
                rfidSecret = StringByteUtils.convertHexToString(StringByteUtils.bytesToHexString(data))
                        .replace("\ufffd", "").replace("\u0090", "").trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // close() sits in finally, so the tag connection is released even when
                // authentication or the read throws.
                mifareClassic.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("param1", rfidSecret);
        // The ID comes from the Tag object and needs no authentication, so param2 is filled even
        // when param1 is empty.
        map.put("param2", StringByteUtils.bytesToHexString(tag.getId()));
        ReadCardEvent.postHasData(ReadCardEvent.Message.READCARD, map);
    }

    /**
     * 开始接单后通知各页面刷新上班状态
     */
    @Subscribe
    public void onEvent(MainEvent event) {
        if (event.getMessage() == MainEvent.Message.START_WORK) {
            WorkEvent.postNoData(WorkEvent.Message.WOKE_STATE);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Unbinding happens under the same device test as the bind, since unbindService throws for
        // a connection that was never bound. The field is cleared by hand because
        // onServiceDisconnected does not run on an explicit unbind.
        if (CheckUtils.isSunmiDevice()) {
            unbindService(mPrintConnection);
            woyouService = null;
        }
        super.onDestroy();
    }
}
