/*
 * Takes one photo of an item, uploads it through the Qiniu SDK and records the stored file against
 * the item, then returns the new photo count to the caller. Each tap on the take button captures
 * picture bytes and asks CameraPesenter for an upload token. The presenter answers through
 * loadQiniuToken, whose upload callback calls addphotoOrder, and addphotoSucceed then closes the
 * activity with the result. The presenter is detached in onDestroy.
 */
package com.welrozo.steward.ui.valetRunners.storage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.welrozo.steward.R;
import com.welrozo.steward.pesenter.valetRunners.CameraPesenter;
import com.welrozo.steward.util.SpUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.CameraView;

import camera.CameraStandIn;


/**
 * 拍照上传：拍一张衣物照片，取上传凭证（CameraPesenter.qiniutoken），用七牛 SDK 的 UploadManager
 * 传到上传域名（设置 "uploadHost"），再登记到衣物（addphotoOrder）。
 * 传入 "param1" 衣物id、"param3" 已有图片数；返回 RESULT_OK，"param1" 为新的图片数。
 */
public class CameraActivity extends AppCompatActivity implements CameraView {

    /** Setting holding Qiniu's upload host (host[:port]; the SDK posts to http://host/). */
    public static final String KEY_UPLOAD_HOST = "uploadHost";
    /**
     * Fallback used when no upload host has been saved under KEY_UPLOAD_HOST.
     */
    private static final String UPLOAD_HOST = "upload.qiniup.com";

    private CameraPesenter mCameraPesenter;
    /**
     * Item id from "param1"; used both in the upload key and in addphotoOrder.
     */
    private String orderProId;
    /**
     * Photo count passed in by the caller; the result sent back is this value plus one.
     */
    private int picCnt;
    /**
     * Overwritten on each take tap; loadQiniuToken uploads whatever bytes are stored when the
     * token arrives.
     */
    private byte[] picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        orderProId = getIntent().getStringExtra("param1");
        picCnt = getIntent().getIntExtra("param3", 0);
        mCameraPesenter = new CameraPesenter(this);
        findViewById(R.id.camera_back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.camera_take_btn).setOnClickListener(v -> {
            picture = CameraStandIn.takePicture((ImageView) findViewById(R.id.camera_preview));
            // The token is requested after the capture, so the bytes exist before any upload
            // starts.
            mCameraPesenter.qiniutoken();
        });
    }

    @Override
    public void loadQiniuToken(String token) {
        // Example: id 42 at time 123456 ms gives product/42/123456.jpg; the timestamp keeps
        // repeated photos of the same item apart.
        String key = "product/" + orderProId + "/" + System.currentTimeMillis() + ".jpg";
        String host = SpUtils.get(this, KEY_UPLOAD_HOST, UPLOAD_HOST).toString();
        // A FixedZone holding one host sends every upload to that host.
        Configuration config = new Configuration.Builder().zone(new FixedZone(new String[]{host})).build();
        showLoading();
        // the SDK answers on the main thread; the host's answer {hash, key} names the stored file
        new UploadManager(config).put(picture, key, token, (k, info, response) -> {
            // On success, the key taken from the host's response, not the one built above, is what
            // gets registered.
            if (info.isOK()) {
                mCameraPesenter.addphotoOrder(orderProId, response.optString("key"));
            } else {
                hideLoading();
                showError(getString(R.string.camera_upload_failed));
            }
        }, null);
    }

    @Override
    public void addphotoSucceed() {
        Intent intent = new Intent();
        // The count grows by one per finished upload; for example, a param3 of 2 returns 3.
        intent.putExtra("param1", picCnt + 1);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
        T.show(msg);
    }

    @Override
    protected void onDestroy() {
        // Detached before super, so the presenter stops calling back into an activity that is
        // being destroyed.
        mCameraPesenter.detachView();
        super.onDestroy();
    }
}
