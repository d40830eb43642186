package com.alsavo.craftsman.uitl;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 文件工具: Uri 转文件路径.
 */
public class FileUtil {

    /**
     * The file path behind a file:// or content:// Uri (an album pick, a camera shot). A Uri
     * without scheme is taken as a path. Null when the path can't be found.
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    /**
     * The _data column of the first row the query gives, or null.
     */
    static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index > -1) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // No provider for the Uri, or no _data column: no path.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
