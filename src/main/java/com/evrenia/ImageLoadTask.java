/*
 * Worker-thread job that downloads one requested image, caches it in memory by URL and hands it to
 * a BitmapDisplayer on the UI thread of the view's activity.
 */
package com.evrenia;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.IOException;

final class ImageLoadTask implements Runnable {
    ImageRequest request;
    final ImageLoader imageLoader;

    /**
     * Constructs this object with the given objects.
     *
     * @param imageLoader loader
     * @param request request
     */
    ImageLoadTask(ImageLoader imageLoader, ImageRequest request) {
        this.imageLoader = imageLoader;
        this.request = request;
    }

    @Override
    public final void run() {
        // The reuse check runs before the download and again after it, since the view may be
        // rebound to another URL while the download runs.
        if (!this.imageLoader.isViewReused(request)){
            Bitmap bitmap = null;
            try
            {
                bitmap = this.imageLoader.downloadBitmap(request.url);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            // A failed download passes null to the cache under the URL.
            this.imageLoader.memoryCache.put(request.url, bitmap);
            if (!this.imageLoader.isViewReused(request)){
                BitmapDisplayer displayer = new BitmapDisplayer(imageLoader, bitmap, request);
                // The view's context is cast to Activity to reach runOnUiThread.
                Activity activity = (Activity) request.view.getContext();
                activity.runOnUiThread(displayer);
            }
        }
    }
}
