// Stand-in for xUtils 2 (com.lidroid.xutils): loads an image with Glide 3 and reports to a BitmapLoadCallBack.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

public class BitmapUtils {

    private final Context context;

    public BitmapUtils(Context context) {
        this.context = context;
    }

    public <T extends View> void display(final T container, final String uri, final BitmapLoadCallBack<T> callBack) {
        Glide.with(context).load(uri).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                // Always reports URI and a new default config, even when Glide serves the image
                // from its cache; xUtils 2 reports the actual source.
                callBack.onLoadCompleted(container, uri, bitmap, new BitmapDisplayConfig(), BitmapLoadFrom.URI);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                callBack.onLoadFailed(container, uri, errorDrawable);
            }
        });
    }
}
