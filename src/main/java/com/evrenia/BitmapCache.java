package com.evrenia;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Soft references let the collector reclaim bitmaps under memory pressure. get returns null both
 * for unknown keys and for reclaimed bitmaps, and put replaces any earlier entry for a key.
 */
public final class BitmapCache {

    private Map cache;

    public BitmapCache() {
        cache = Collections.synchronizedMap(new HashMap());
    }

    public final Bitmap get(String s) {
        if (!cache.containsKey(s)) {
            return null;
        } else {
            SoftReference softreference = (SoftReference) cache.get(s);
            return (Bitmap) softreference.get();
        }
    }

    public final void clear() {
        cache.clear();
    }

    public final void put(String s, Bitmap bitmap) {
        cache.put(s, new SoftReference(bitmap));
    }

}
