/*
 * Glide transformation that rounds a bitmap's corners with a radius fixed in pixels at
 * construction, and ties Glide's memory and disk cache keys to that radius.
 */
package com.miradex.medicine_mall.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide 圆角，半径以 dp 计
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.miradex.medicine_mall.view.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // Converts dp to pixels with the screen density: 8 dp at density 2.75 gives round(22.0) =
        // 22 px.
        radius = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    // Glide 以这三个方法区分缓存：半径不同的结果不能共用
    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Hashes the ID followed by the radius digits, so results for different radii get
        // different disk entries.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
