package com.alsavo.craftsman.uitl;

import android.content.Context;
import android.net.Uri;

/**
 * 文件工具: 选择器返回的 Uri 转文件路径.
 */
public class FileUtils {

    /**
     * The file path behind a Uri from a content or document chooser; null when not found.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        return GetPathFromUri.getPath(context, uri);
    }
}
