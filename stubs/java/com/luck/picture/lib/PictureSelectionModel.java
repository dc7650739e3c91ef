package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.engine.ImageEngine;

import java.io.File;

/**
 * Stand-in for PictureSelector's PictureSelectionModel, which cannot be had here: forResult starts
 * the system's camera (its photo goes to a file in the app's external cache, which the app's
 * FileProvider shares) or the gallery. The other options set up the library's own picking
 * screens, its cropping and its compressing, none of which is rebuilt: the photo comes back as the
 * system's camera or gallery gives it.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private final boolean camera;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public void forResult(int requestCode) {
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        Intent intent;
        if (camera) {
            PictureSelector.target = new File(activity.getExternalCacheDir(), name);
            PictureSelector.resolver = null;
            Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider",
                    PictureSelector.target);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            PictureSelector.target = new File(activity.getCacheDir(), name);
            PictureSelector.resolver = activity.getContentResolver();
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public PictureSelectionModel theme(int themeStyleId) { return this; }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) { return this; }

    public PictureSelectionModel selectionMode(int selectionMode) { return this; }

    public PictureSelectionModel isCamera(boolean isCamera) { return this; }

    public PictureSelectionModel compress(boolean isCompress) { return this; }

    public PictureSelectionModel minimumCompressSize(int size) { return this; }

    public PictureSelectionModel compressQuality(int quality) { return this; }

    public PictureSelectionModel queryMaxFileSize(int fileSizeMb) { return this; }

    public PictureSelectionModel setRequestedOrientation(int requestedOrientation) { return this; }

    public PictureSelectionModel cropCompressQuality(int quality) { return this; }

    public PictureSelectionModel enableCrop(boolean enableCrop) { return this; }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) { return this; }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) { return this; }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) { return this; }
}
