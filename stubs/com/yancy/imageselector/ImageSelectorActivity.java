/*
 * Stand-in for the unserved yancy imageselector library: only the members this app calls.
 * A screen with no view of its own: it opens the system image picker (ACTION_GET_CONTENT,
 * several pictures when multi-select is on), copies each picked picture into the app's cache so
 * it has a file path, and finishes with RESULT_OK and the already chosen paths plus the new ones
 * (at most the configured maximum; one new path without multi-select) under ImageSelector.EXTRA_RESULT. A cancelled pick finishes
 * with RESULT_CANCELED.
 */
package com.yancy.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {

    static final String EXTRA_MULTI = "multi";
    static final String EXTRA_MAX = "max";
    static final String EXTRA_CHOSEN = "chosen";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTI, false));
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        boolean multi = getIntent().getBooleanExtra(EXTRA_MULTI, false);
        int limit = multi ? getIntent().getIntExtra(EXTRA_MAX, 9) : 1;
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> chosen = getIntent().getStringArrayListExtra(EXTRA_CHOSEN);
        if (multi && chosen != null) {
            paths.addAll(chosen);
        }
        for (int i = 0; i < uris.size() && paths.size() < limit; i++) {
            String path = toPath(uris.get(i), i);
            if (path != null && !paths.contains(path)) {
                paths.add(path);
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.EXTRA_RESULT, paths));
        finish();
    }

    private String toPath(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(getCacheDir(), "image_selector");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
