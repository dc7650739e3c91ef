package com.luck.picture.lib.config;

/** Stand-in for PictureSelector's PictureConfig, which cannot be had here: selection modes. */
public final class PictureConfig {
    /** One photo per pick, as the system's camera and gallery give. */
    public static final int SINGLE = 1;
}
