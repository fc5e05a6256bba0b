/*
 * Caches bitmaps by URL in a synchronized HashMap of SoftReference wrappers, so the garbage
 * collector may free images when memory runs low. get returns null both for an unknown URL and for
 * an entry whose bitmap was already reclaimed, and put replaces any earlier entry for the same
 * URL.
 */
package com.evrenia;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class BitmapCache {

    private Map cache;

    public BitmapCache() {
        cache = Collections.synchronizedMap(new HashMap());
    }

    public final Bitmap get(String url) {
        if (!cache.containsKey(url)) {
            return null;
        } else {
            SoftReference reference = (SoftReference) cache.get(url);
            return (Bitmap) reference.get();
        }
    }

    public final void clear() {
        cache.clear();
    }

    public final void put(String url, Bitmap bitmap) {
        cache.put(url, new SoftReference(bitmap));
    }

}
