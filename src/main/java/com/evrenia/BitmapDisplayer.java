package com.evrenia;

import android.graphics.Bitmap;

/**
 * Runs on the UI thread. It applies a result only while the view is still bound to the request's
 * URL; a null bitmap shows the placeholder.
 */
final class BitmapDisplayer implements Runnable {
    Bitmap bitmap;
    ImageRequest request;
    final ImageLoader imageLoader;

    /**
     * Constructs this object with the given objects.
     *
     * @param localImageLoader imageLoader
     * @param localBitmap bitmap
     * @param localImageRequest request
     */
    public BitmapDisplayer (ImageLoader localImageLoader, Bitmap localBitmap, ImageRequest localImageRequest) {
        this.imageLoader = localImageLoader;
        this.bitmap = localBitmap;
        this.request = localImageRequest;
    }

    @Override
    public final void run() {
        if (!this.imageLoader.isCurrentRequest(request)){
            if (bitmap != null) {
                request.view.setImageBitmap(bitmap);
                // The context is set only by the displayImage overload that takes one.
                if (this.imageLoader.context != null){

                    ConnectHealthApi.savePreference(this.imageLoader.context,request.url,ImageLoader.encodeBitmap(bitmap));
                }
            }
            else {
                request.view.setImageResource(this.imageLoader.placeholderResId);
            }
        }
    }
}
