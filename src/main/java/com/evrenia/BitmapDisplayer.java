/*
 * Runs on the UI thread to show a fetched image in its view, unless the view has since been bound
 * to another URL. A bitmap is shown and, when the loader has a context, saved Base64-encoded as a
 * preference under its URL; a null bitmap shows the loader's placeholder instead.
 */
package com.evrenia;

import android.graphics.Bitmap;

final class BitmapDisplayer implements Runnable {
    Bitmap bitmap;
    ImageRequest request;
    final ImageLoader imageLoader;

    /**
     * Constructs this object with the given objects.
     *
     * @param imageLoader imageLoader
     * @param bitmap bitmap
     * @param request request
     */
    public BitmapDisplayer (ImageLoader imageLoader, Bitmap bitmap, ImageRequest request) {
        this.imageLoader = imageLoader;
        this.bitmap = bitmap;
        this.request = request;
    }

    @Override
    public final void run() {
        if (!this.imageLoader.isViewReused(request)){
            if (bitmap != null) {
                request.view.setImageBitmap(bitmap);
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
