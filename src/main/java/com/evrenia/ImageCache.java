/*
 * Maps image links to files in a cache directory and can empty that directory. The directory is
 * TempImages on mounted external storage and the app's internal cache directory otherwise, and it
 * is created if it is missing.
 */
package com.evrenia;

import android.content.Context;

import java.io.File;

public final class ImageCache {

    private File cacheDir;

    public ImageCache(Context context) {

        // find the dir to save cached images
        String sdState = android.os.Environment.getExternalStorageState();
        if (sdState.equals(android.os.Environment.MEDIA_MOUNTED)) {
            File sdDir = android.os.Environment.getExternalStorageDirectory();
            cacheDir = new File(sdDir, "TempImages");
        } else
            cacheDir = context.getCacheDir();

        if (!cacheDir.exists())
            cacheDir.mkdirs();
    }

    public final File fileFor(String link) {
        // The name is the decimal hashCode of the link, so the same link always maps to the same
        // file, and a negative hash gives a name starting with "-".
        String filename = String.valueOf(link.hashCode());
        File file = new File(cacheDir, filename);

        return file;

    }

    public final void clearCache() {
        File[] files = cacheDir.listFiles();

        if (files != null) {
            for (File file : files)
                file.delete();
        }

    }

}
