package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for PictureSelector's ImageEngine, which cannot be had here: how the picker's own
 * screens would draw a photo. The system's camera and gallery draw their own, so nothing here
 * calls it.
 */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
