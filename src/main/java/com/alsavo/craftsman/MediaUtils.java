/*
 * Holds a video-thumbnail helper that caches one JPEG per URL hash in the temp folder and reports
 * it through a callback on the main thread.
 */
package com.alsavo.craftsman;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * Video helpers.
 */
public class MediaUtils {

    /**
     * Grabs the first frame of the video at url on a background thread, saves it as a JPEG in the
     * temp folder (kept there, one file per url) and hands the file to the listener on the main
     * thread. The listener is not called when no frame can be read.
     */
    public static void getImageForVideo(final String url, final OnLoadVideoImageListener listener) {
        // The name comes from the hex of url.hashCode(): a hash of 255 gives video_ff.jpg, and a
        // negative hash such as -1 gives video_ffffffff.jpg.
        final File file = new File(System.getProperty("java.io.tmpdir"), "video_" + Integer.toHexString(url.hashCode()) + ".jpg");
        final Handler handler = new Handler(Looper.getMainLooper());
        // A cached file is still delivered through the main-thread handler, so the listener is
        // called later and on the main thread in both cases.
        if (file.exists()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadImage(file);
                }
            });
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // URLs starting with http use the overload that takes request headers, here an
                    // empty map; other strings are passed as local paths.
                    if (url.startsWith("http")) {
                        retriever.setDataSource(url, new HashMap<String, String>());
                    } else {
                        retriever.setDataSource(url);
                    }
                    Bitmap bitmap = retriever.getFrameAtTime();
                    if (bitmap == null) {
                        return;
                    }
                    // The JPEG is written to a temp file in the same folder and renamed onto the
                    // final name only when complete, so the exists check above never sees a
                    // half-written image.
                    File tmp = File.createTempFile("video_", ".tmp", file.getParentFile());
                    try {
                        FileOutputStream out = new FileOutputStream(tmp);
                        try {
                            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                                return;
                            }
                        } finally {
                            out.close();
                        }
                        if (!tmp.renameTo(file)) {
                            return;
                        }
                    } finally {
                        // After a successful rename the temp file is gone and this delete does
                        // nothing; after a failed write or rename it removes the partial file.
                        tmp.delete();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoadImage(file);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // The retriever is released on every path, and a failure while releasing
                        // is ignored.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
        }).start();
    }

    public interface OnLoadVideoImageListener {
        void onLoadImage(File file);
    }
}
