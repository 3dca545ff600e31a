package com.welrozo.steward.ui.valetRunners.storage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.google.gson.JsonParser;
import com.welrozo.steward.R;
import com.welrozo.steward.pesenter.valetRunners.CameraPesenter;
import com.welrozo.steward.util.SpUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.CameraView;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 拍照上传：拍一张衣物照片，取上传凭证（CameraPesenter.qiniutoken），以七牛表单上传的格式
 * （token、key、file）传到上传地址（设置 "uploadUrl"），再登记到衣物（addphotoOrder）。
 * 传入 "param1" 衣物id、"param3" 已有图片数；返回 RESULT_OK，"param1" 为新的图片数。
 */
public class CameraActivity extends AppCompatActivity implements CameraView {

    /** Setting holding the upload host (Qiniu's form upload address). */
    public static final String KEY_UPLOAD_URL = "uploadUrl";
    private static final String UPLOAD_URL = "https://upload.qiniup.com/";

    private CameraPesenter mCameraPesenter;
    private String orderProId;
    private int picCnt;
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
            picture = takePicture();
            mCameraPesenter.qiniutoken();
        });
    }

    /**
     * The camera is a device: this plain stand-in draws the frame it would capture (a grey picture
     * with the time) and gives it as JPEG.
     */
    private byte[] takePicture() {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.LTGRAY);
        Paint paint = new Paint();
        paint.setTextSize(24);
        canvas.drawText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()), 20, 120, paint);
        ((ImageView) findViewById(R.id.camera_preview)).setImageBitmap(bitmap);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    @Override
    public void loadQiLitoken(String token) {
        String key = "product/" + orderProId + "/" + System.currentTimeMillis() + ".jpg";
        String uploadUrl = SpUtils.get(this, KEY_UPLOAD_URL, UPLOAD_URL).toString();
        showLoading();
        Observable.fromCallable(() -> upload(uploadUrl, token, key, picture))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(savedKey -> mCameraPesenter.addphotoOrder(orderProId, savedKey),
                        e -> {
                            hideLoading();
                            showError(getString(R.string.camera_upload_failed));
                        });
    }

    /** Qiniu's form upload: multipart token, key and file; the answer {hash, key} names the stored file. */
    private static String upload(String url, String token, String key, byte[] data) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("key", key)
                .addFormDataPart("file", key, RequestBody.create(MediaType.parse("image/jpeg"), data))
                .build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("upload failed: " + response.code());
            }
            return new JsonParser().parse(response.body().string()).getAsJsonObject().get("key").getAsString();
        }
    }

    @Override
    public void addphotoSucceed() {
        Intent intent = new Intent();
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
        mCameraPesenter.detachView();
        super.onDestroy();
    }
}
