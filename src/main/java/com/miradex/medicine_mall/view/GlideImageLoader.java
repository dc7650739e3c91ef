package com.miradex.medicine_mall.view;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 描述：  Glide加载Banner图片工具
 */
public class GlideImageLoader extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .into(imageView);
        // path must be a String here, or the cast throws ClassCastException.
        imageView.setImageURI(Uri.parse((String) path));
    }


}
