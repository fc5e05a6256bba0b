/*
 * Loads images into ImageViews from a memory cache, a file cache or the network. displayImage
 * records the view's URL, then either shows a cached bitmap at once or shows the placeholder and
 * submits an ImageLoadTask to a five-thread pool; the task calls downloadBitmap, which decodes the
 * cached file or downloads it first, and BitmapDisplayer shows the result. isViewReused compares
 * the view's latest URL with a request's, so a view recycled for another image is not overwritten
 * by an older load. The context-taking displayImage also stores a shown bitmap's Base64 PNG as a
 * preference keyed by URL.
 */
package com.evrenia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {
    ImageCache fileCache;
    BitmapCache memoryCache = new BitmapCache();
    /**
     * Weak keys let recycled views be collected. The map is synchronized because worker threads
     * read it through isViewReused while the UI thread writes it.
     */
    private final Map imageViews = Collections.synchronizedMap(new WeakHashMap());
    String currentUrl = "";
    ExecutorService executor;
    /**
     * Null until the context-taking displayImage sets it; BitmapDisplayer saves preferences only
     * once it is set.
     */
    Context context = null;




    /**
     * The constructor's context goes only to the file cache; the context field stays null.
     */
    public ImageLoader(Context context) {
        fileCache =  new ImageCache(context);
        executor = Executors.newFixedThreadPool(5);
    }

    public final void displayImage(Context context,String url, ImageView imageView)
    {
        System.out.print("image loading.......................");
        currentUrl = url;
        this.context = context;
        placeholderResId = R.drawable.loader;
        // Recording the URL first makes tasks for this view's earlier URL see it as reused and
        // skip display.
        imageViews.put(imageView, url);
        Bitmap bmp = this.memoryCache.get(url);


        if (bmp != null) {
            Log.i("image","image");
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(bmp);
            ConnectHealthApi.savePreference(context, url, encodeBitmap(bmp));

        } else {
            submitLoad(url, imageView);
            imageView.setImageResource(placeholderResId);

        }

    }

    /**
     * Decodes a file downsampled by a power of two so each side stays at least 80 pixels after the
     * last halving; returns null on any failure.
     */
    private static Bitmap decodeSampledBitmap(File file) {
        Bitmap bitmap = null;

        try {
            // decode image size
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // This first pass reads only the dimensions, not the pixels.
            bounds.inJustDecodeBounds = true;
            FileInputStream boundsStream = new FileInputStream(file);
            BitmapFactory.decodeStream(boundsStream, null, bounds);
            boundsStream.close();

            // Find the correct scale value. It should be the power of 2.
            final int REQUIRED_SIZE = 80;
            int width_tmp = bounds.outWidth, height_tmp = bounds.outHeight;
            int scale = 1;
            Log.i("width",String.valueOf(width_tmp));
            Log.i("height",String.valueOf(height_tmp));


            // Example: 400x300 halves once to 200x150 with scale 2; another halving would give a
            // height of 75, under 80, so the loop stops.
            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE
                        || height_tmp / 2 < REQUIRED_SIZE) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;

                Log.i("scale",String.valueOf(scale));



            }

            // decode with inSampleSize
            BitmapFactory.Options sampled = new BitmapFactory.Options();
            // A sample size of 2 halves each side, giving a quarter of the pixels.
            sampled.inSampleSize = scale;
            FileInputStream sampledStream = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(sampledStream, null, sampled);
            sampledStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            System.gc();
            Runtime.getRuntime().gc();
        }
        return bitmap;
    }

    /**
     * Same as the other overload but sets no context and saves no preference.
     */
    public final void displayImage(String url, ImageView imageView)
    {
        System.out.print("image loading.......................");
        currentUrl = url;
        placeholderResId = R.drawable.loader;
        imageViews.put(imageView, url);
        Bitmap bmp = this.memoryCache.get(url);

        if (bmp != null) {
            Log.i("image","image");
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(bmp);

        } else {
            submitLoad(url, imageView);
            imageView.setImageResource(placeholderResId);

        }

    }
    /**
     * Both displayImage overloads overwrite this with R.drawable.loader.
     */
    int placeholderResId = R.drawable.ic_launcher;

    /**
     * A cached file is decoded first; failures inside the try yield null.
     */
    Bitmap downloadBitmap(String url) throws IOException
    {
        Bitmap bitmap = null;

        // The file is found by URL; if it holds no readable image the decode returns null and the
        // download runs.
        File file = fileCache.fileFor(url);

        synchronized (url.intern()) { // loaders of one URL share its cache file: one at a time
        bitmap = decodeSampledBitmap(file);

        try {
            if (bitmap == null) {


                    final HttpURLConnection conn = (HttpURLConnection) new URL(url)
                            .openConnection();

                    // Connecting and reading each time out after 30 seconds, which ends in the
                    // catch.
                    conn.setConnectTimeout(30000);
                    conn.setReadTimeout(30000);
                    conn.setInstanceFollowRedirects(true);

                    // Try-with-resources closes both streams before disconnect runs in the
                    // finally.
                    try (InputStream is = conn.getInputStream(); OutputStream os = new FileOutputStream(file)) {
                        StreamUtils.copyStream(is, os);
                    } finally {
                        conn.disconnect();
                    }

                    bitmap = decodeSampledBitmap(file);


            }
        } catch (final Exception ex)
        {
            ex.printStackTrace();
            bitmap = null;
            // A copy cut short is no cached image: the next load downloads it again.
            file.delete();
        }
        }

        return bitmap;
    }

    /**
     * PNG ignores the quality value, and Base64.DEFAULT inserts line breaks every 76 characters.
     */
    public static String encodeBitmap(Bitmap bitmap)
    {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    private void submitLoad(String url, ImageView imageView)
    {
        ImageRequest request = new ImageRequest (this, url, imageView);
        ImageLoadTask task = new ImageLoadTask (this, request);
        this.executor.submit(task);
    }

    // Returns true when the view is no longer bound to the request's URL.
    final boolean isViewReused(ImageRequest request) {
        // A view missing from the map gives null and counts as reused.
        String url = (String) imageViews.get(request.view);
        return url == null || !url.equals(request.url);
    }


}
