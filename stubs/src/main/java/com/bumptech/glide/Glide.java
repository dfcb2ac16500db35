/*
 * Stand-in for the Glide image loader (its AAR needs androidx libraries that are not served): the
 * members the project calls.
 */

package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/** Loads an image from a URL on a background thread and sets it on an ImageView. */
public class Glide {
    private final View owner;

    private Glide(View owner) {
        this.owner = owner;
    }

    public static Glide with(View view) {
        return new Glide(view);
    }

    public Request load(String url) {
        return new Request(url);
    }

    /** One image load. */
    public class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        public void into(final ImageView target) {
            new Thread(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    owner.post(() -> target.setImageBitmap(bitmap));
                } catch (Exception e) {
                    android.util.Log.w("Glide", "load failed: " + url, e);
                }
            }).start();
        }
    }
}
