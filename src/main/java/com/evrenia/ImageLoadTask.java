package com.evrenia;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Worker-thread task that downloads, caches and posts the result to the UI thread.
 */
final class ImageLoadTask implements Runnable {
    ImageRequest request;
    final ImageLoader imageLoader;

    /**
     * Constructs this object with the given objects.
     *
     * @param localImageLoader loader
     * @param localImageRequest request
     */
    ImageLoadTask(ImageLoader localImageLoader, ImageRequest localImageRequest) {
        this.imageLoader = localImageLoader;
        this.request = localImageRequest;
    }

    @Override
    public final void run() {
        // Skips the download entirely if the view was rebound before the task started.
        if (!this.imageLoader.isCurrentRequest(request)){
            Bitmap bitmapObject = null;
            try
            {
                bitmapObject = this.imageLoader.downloadBitmap(request.url);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            this.imageLoader.memoryCache.put(request.url, bitmapObject);
            // Checked again because the view may have been rebound during the download.
            if (!this.imageLoader.isCurrentRequest(request)){
                BitmapDisplayer localBitmapDisplayer = new BitmapDisplayer(imageLoader, bitmapObject, request);
                // The view's context must be an Activity, or this cast throws.
                Activity activity = (Activity) request.view.getContext();
                activity.runOnUiThread(localBitmapDisplayer);
            }
        }
    }
}
