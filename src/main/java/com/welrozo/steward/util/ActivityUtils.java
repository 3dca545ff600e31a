/*
 * Static helpers that open screens: the login screen on a fresh task, an image viewer, and the
 * phone dialer. They also build the Intents for the scan and camera pages, which the caller starts
 * itself so it can read their results.
 */
package com.welrozo.steward.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.welrozo.steward.bean.ProductRelImgBean;
import com.welrozo.steward.ui.main.LoginActivity;
import com.welrozo.steward.ui.main.ScanActivity;
import com.welrozo.steward.ui.valetRunners.storage.CameraActivity;
import com.welrozo.steward.ui.valetRunners.storage.PhotoListActivity;

import java.util.ArrayList;

/**
 * 页面跳转
 */
public class ActivityUtils {

    /**
     * 重新登录：打开登录页并清空任务栈
     */
    public static void JumpAgainActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK only works together with NEW_TASK; the pair leaves the login screen as the
        // only activity in a new task, so Back cannot return to a screen from the old session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 扫码页，结果 RESULT_OK 时 "param1" 为扫到的码
     */
    public static Intent JumpToBundleActivity(Activity activity) {
        // Only builds the Intent; the caller must start it for a result and read "param1" from the
        // returned data.
        return new Intent(activity, ScanActivity.class);
    }

    /**
     * 拍照上传页，结果 "param1" 为新的图片数
     */
    public static Intent JumpCameraActivity(Activity activity) {
        return new Intent(activity, CameraActivity.class);
    }

    /**
     * 图片浏览，"param1" 图片列表，"param2" 起始位置
     */
    public static void JumpPhotoListActivity(Context context, int position, ArrayList<ProductRelImgBean> list) {
        Intent intent = new Intent(context, PhotoListActivity.class);
        // The keys "param1" and "param2" must match the ones the image viewer reads.
        intent.putParcelableArrayListExtra("param1", list);
        intent.putExtra("param2", position);
        context.startActivity(intent);
    }

    /**
     * 拨打电话
     */
    public static void callActivity(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so this
        // intent needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed when context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
