package com.luck.picture.lib.config;

/** Stand-in for PictureSelector's PictureMimeType, which cannot be had here: media kinds. */
public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
