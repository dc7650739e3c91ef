package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PictureSelector library (com.luck.picture.lib), which cannot be had here: asks
 * the system's camera or gallery for one photo (PictureSelectionModel.forResult) and turns the
 * answer into LocalMedia with a file path (obtainMultipleResult).
 */
public class PictureSelector {
    private final Activity activity;
    /** The file the pending answer's photo lands in. */
    static File target;
    /** Reads a gallery answer's Uri; null for the camera, which writes target itself. */
    static ContentResolver resolver;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The camera takes a photo whatever the media kind. */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity, true);
    }

    /** The gallery is asked for images whatever the media kind. */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, false);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (resolver != null && data != null && data.getData() != null) {
            copy(data.getData());
        }
        if (target != null && target.length() > 0) {
            result.add(new LocalMedia(target.getPath()));
        }
        return result;
    }

    private static void copy(Uri uri) {
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("PictureSelector", "cannot read " + uri, e);
        }
    }
}
