package com.evrenia;

import android.widget.ImageView;

/**
 * Pairs a URL with the view it was requested for. Tasks compare it against the loader's
 * view-to-URL map.
 */
final class ImageRequest
{
    public String url;
    public ImageView view;
    final ImageLoader imageLoader;

    /**
     * Constructs this object with the given objects.
     *
     * @param imageLoader imageloader
     * @param url url
     * @param view view
     */
    public ImageRequest (ImageLoader imageLoader, String url, ImageView view)
    {
        this.imageLoader = imageLoader;
        this.url = url;
        this.view = view;
    }
}
