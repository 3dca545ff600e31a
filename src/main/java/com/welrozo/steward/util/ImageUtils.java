/*
 * Loads images from URLs into ImageViews: it shows an optional placeholder, downloads and decodes
 * the image on a background thread from ThreadUtils, and posts the bitmap back to the main thread.
 * The view's tag holds the URL requested most recently, so a slow download cannot overwrite a
 * newer one.
 */
package com.welrozo.steward.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.welrozo.steward.R;

import java.io.InputStream;
import java.net.URL;

/**
 * 图片加载：后台下载解码，主线程显示
 */
public class ImageUtils {

    /**
     * Bound to the main looper so setImageBitmap runs on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(url, imageView, 0);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        load(url, imageView, placeholder);
    }

    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        load(url, imageView, R.drawable.nav_header_header);
    }

    private static void load(final String url, final ImageView imageView, int placeholder) {
        // A placeholder of 0 leaves the current image in place.
        if (placeholder != 0) {
            imageView.setImageResource(placeholder);
        }
        if (CheckUtils.isEmpty(url)) {
            return;
        }
        // Records the latest URL for this view; the check on the main thread compares against it.
        imageView.setTag(url);
        ThreadUtils.runOnBackgroundThread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                HANDLER.post(() -> {
                    // If the view was given another URL while this one downloaded, as happens with
                    // reused list rows, the stale bitmap is dropped; a failed decode also returns
                    // null and is dropped.
                    if (bitmap != null && url.equals(imageView.getTag())) {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            } catch (Exception e) {
                // Errors are only logged, so the view keeps its placeholder or its previous image.
                L.i("loadImage " + url + " " + e.getMessage());
            }
        });
    }
}
