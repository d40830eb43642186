/*
 * Resolves a Uri to a file path. On API 19 and up, document Uris are routed by provider authority:
 * external storage documents map into the primary storage directory, download documents carry
 * either a raw path or a numeric id looked up in the public downloads provider, and media
 * documents are looked up by _id in the image, video or audio table. Every other Uri falls through
 * to FileUtil.getRealFilePathFromUri.
 */
package com.alsavo.craftsman.uitl;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Uri 转文件路径, 包括文档选择器 (DocumentsProvider) 返回的 Uri.
 */
public class GetPathFromUri {

    /**
     * Like FileUtil.getRealFilePathFromUri, and also resolves document Uris from the external
     * storage, downloads and media providers. Null when the path can't be found.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                // "primary:DCIM/a.mp4"
                String[] split = docId.split(":");
                // Only the primary volume is handled; a document on any other volume gives null.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                if (docId.startsWith("raw:")) {
                    // Strips the four-character "raw:" prefix: "raw:/storage/x.pdf" gives
                    // "/storage/x.pdf".
                    return docId.substring(4);
                }
                // A non-numeric id cannot be appended to the downloads Uri, so it gives null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return FileUtil.getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if ("com.android.providers.media.documents".equals(authority)) {
                // "video:123"
                String[] split = docId.split(":");
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                // Queries the row whose _id is the part after the colon; a docId without a colon
                // passes an empty string as the id.
                return FileUtil.getDataColumn(context, contentUri, "_id=?", new String[]{split.length > 1 ? split[1] : ""});
            }
            return null;
        }
        return FileUtil.getRealFilePathFromUri(context, uri);
    }
}
