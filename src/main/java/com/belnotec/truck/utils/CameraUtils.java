package com.belnotec.truck.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.soundcloud.android.crop.Crop;

import java.io.File;

/**
 * Camera, album and square crop (android-crop), each started for a result on the given activity
 * with the caller's request code.
 */
public class CameraUtils {

    private final Activity mActivity;

    public CameraUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * Starts the camera writing into a new file and returns that file's Uri, which the caller
     * keeps because the camera's result carries no data.
     */
    public Uri changePhoto(int requestCode) {
        Uri uri = Uri.fromFile(newImageFile("photo_"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera app must be allowed to write the file Uri; the ClipData carries the grant.
        intent.setClipData(ClipData.newRawUri("", uri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivityForResult(intent, requestCode);
        return uri;
    }

    /** Starts the gallery picker for one image; its result's data is the picked image's Uri. */
    public void enterAlbum(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts a square crop of src into a new file and returns that file's Uri. android-crop
     * replies with the output only in the MediaStore.EXTRA_OUTPUT extra (no data), so the caller
     * uses the returned Uri.
     */
    public Uri startPhotoZoom(Uri src, int requestCode) {
        Uri dst = Uri.fromFile(newImageFile("crop_"));
        Crop.of(src, dst).asSquare().start(mActivity, requestCode);
        return dst;
    }

    /**
     * A not yet existing .jpg in the app's external pictures folder, or in its cache folder when
     * there is no external storage.
     */
    private File newImageFile(String prefix) {
        File dir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = mActivity.getCacheDir();
        }
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }
}
