package com.luck.picture.lib.entity;

/** Stand-in for PictureSelector's LocalMedia, which cannot be had here: one picked photo's file. */
public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** Nothing is compressed here: the picked file itself. */
    public String getCompressPath() {
        return path;
    }
}
