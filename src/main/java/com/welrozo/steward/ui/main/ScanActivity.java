/*
 * Returns a code string to the caller, either read from an image file or typed by hand. If the
 * launching intent carries an "image" path, the file is loaded as a bitmap and handed to ZXing. A
 * decoded code is returned at once; otherwise a toast appears and the screen stays open for manual
 * entry. The confirm button returns the trimmed input only when it is not empty.
 */
package com.welrozo.steward.ui.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.welrozo.steward.R;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.T;

/**
 * 扫码：识别intent里"image"（图片路径）中的条码/二维码，或手动输入；结果RESULT_OK，"param1"为码
 */
public class ScanActivity extends AppCompatActivity {

    private EditText codeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        codeEdit = findViewById(R.id.scan_code_edit);
        findViewById(R.id.scan_sure_btn).setOnClickListener(v -> {
            String code = codeEdit.getText().toString().trim();
            if (!CheckUtils.isEmpty(code)) {
                returnCode(code);
            }
        });
        String image = getIntent().getStringExtra("image");
        if (!CheckUtils.isEmpty(image)) {
            // decodeFile returns null for a missing or unreadable file; decode passes that on as
            // null, which leads to the failure toast.
            String code = decode(BitmapFactory.decodeFile(image));
            if (CheckUtils.isEmpty(code)) {
                T.show(getString(R.string.scan_fail));
            } else {
                returnCode(code);
            }
        }
    }

    private String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds one ARGB int per pixel, row by row with a stride of width. A 640x480 image, for
        // example, needs 307200 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // MultiFormatReader tries every format it supports. No code found and every other
            // exception both map to null, so the caller shows the same failure message.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    private void returnCode(String code) {
        Intent intent = new Intent();
        intent.putExtra("param1", code);
        setResult(RESULT_OK, intent);
        finish();
    }
}
