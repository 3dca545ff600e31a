package com.welrozo.steward.ui.valetRunners.storage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welrozo.steward.pesenter.valetRunners.CameraPesenter;
import com.welrozo.steward.util.T;
import com.welrozo.steward.view.valetRunners.CameraView;

/**
 * 拍照上传（暂为最小实现）：直接返回RESULT_OK，"param1" 为图片数（传入的"param3"）
 */
public class CameraActivity extends AppCompatActivity implements CameraView {

    private CameraPesenter mCameraPesenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCameraPesenter = new CameraPesenter(this);
        Intent intent = new Intent();
        intent.putExtra("param1", getIntent().getIntExtra("param3", 0));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void loadQiLitoken(String token) {
    }

    @Override
    public void addphotoSucceed() {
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
