/*
 * Fetches the bytes at a URL on a new background thread and decodes them into a Drawable with the
 * context's resources. The result is then posted through a main-looper Handler, so the listener
 * always runs on the main thread. Each call to execute starts one new thread, and calling it twice
 * fetches twice. A read or decode failure is logged and delivers null instead.
 */
package com.ec.union.miad;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.ec.union.ad.sdk.Ut;

import java.io.InputStream;
import java.net.URL;

/**
 * Reads the image at a URL off the main thread and hands it, as a Drawable, to the listener on the
 * main thread; null when the URL can't be read.
 */
public class ImageLoadTask {
    private final Context mContext;
    private final String mUrl;
    private final IImageLoadRecivedListener mListener;

    public interface IImageLoadRecivedListener {
        void onRecived(Drawable result);
    }

    public ImageLoadTask(Context context, String url, IImageLoadRecivedListener listener) {
        this.mContext = context;
        this.mUrl = url;
        this.mListener = listener;
    }

    public void execute() {
        // Built on the calling thread but bound to the main looper, so the post below lands on the
        // main thread whichever thread called execute.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Drawable drawable = null;
                // try-with-resources closes the stream whether decoding returns or throws.
                try (InputStream in = new URL(mUrl).openStream()) {
                    drawable = Drawable.createFromResourceStream(mContext.getResources(), null, in, mUrl);
                } catch (Exception e) {
                    Ut.logI("image load failed: " + mUrl + " " + e);
                }
                // Copied into a final local because the inner Runnable may only capture
                // effectively final variables, and drawable is reassigned inside the try.
                final Drawable result = drawable;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onRecived(result);
                    }
                });
            }
        }).start();
    }
}
