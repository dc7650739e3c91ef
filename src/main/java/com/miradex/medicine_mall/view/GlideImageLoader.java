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
        // Any path is taken as text here; Glide loads last, so its image is the one that stays.
        imageView.setImageURI(Uri.parse(String.valueOf(path)));
        Glide.with(context)
                .load(path)
                .into(imageView);
    }


}
