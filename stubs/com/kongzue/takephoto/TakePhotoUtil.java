// Stand-in for the unserved kongzue TakePhoto library: only the members this app calls.
package com.kongzue.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Takes a picture with the camera or picks one from the album for one screen; the screen passes
 * its onActivityResult here and the file path comes back through ReturnPhoto.
 */
public class TakePhotoUtil {
    private static final int REQUEST_CAMERA = 0x2F10;
    private static final int REQUEST_GALLERY = 0x2F11;
    private static final Map<Activity, TakePhotoUtil> INSTANCES = new WeakHashMap<>();

    private final Activity activity;
    private ReturnPhoto returnPhoto;
    private File cameraFile;

    public interface ReturnPhoto {
        void onGetPhotos(String[] paths);

        void onError(Exception e);
    }

    private TakePhotoUtil(Activity activity) {
        this.activity = activity;
    }

    public static TakePhotoUtil getInstance(Activity activity) {
        TakePhotoUtil util = INSTANCES.get(activity);
        if (util == null) {
            util = new TakePhotoUtil(activity);
            INSTANCES.put(activity, util);
        }
        return util;
    }

    public TakePhotoUtil setReturnPhoto(ReturnPhoto returnPhoto) {
        this.returnPhoto = returnPhoto;
        return this;
    }

    public void doOpenCamera() {
        File dir = activity.getExternalFilesDir(null);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // the app's manifest declares this FileProvider; a file:// Uri may not leave the app
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void doOpenGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || returnPhoto == null) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            returnPhoto.onGetPhotos(new String[]{cameraFile.getAbsolutePath()});
        } else if (requestCode == REQUEST_GALLERY) {
            String path = data == null ? null : path(data.getData());
            if (path == null) {
                returnPhoto.onError(new Exception("No picture was picked"));
            } else {
                returnPhoto.onGetPhotos(new String[]{path});
            }
        }
    }

    private String path(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
