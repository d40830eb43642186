// Stand-in for the unserved kongzue BaseOkHttp library: only the members this app calls.
package com.kongzue.baseokhttp.listener;

import java.io.File;

/** Called on the main thread. */
public interface OnDownloadListener {
    void onDownloadSuccess(File file);

    void onDownloading(int progress);

    void onDownloadFailed(Exception e);
}
