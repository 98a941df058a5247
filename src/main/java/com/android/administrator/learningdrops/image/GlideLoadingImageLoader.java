/*
 * Banner image loader that loads each image through ImageLoader2 with a loading placeholder and a
 * failure image.
 */
package com.android.administrator.learningdrops.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.loader.ImageLoader;

/**
 * 表示正在加载中
 */
public class GlideLoadingImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // The banner must pass an ImageView, or this cast throws ClassCastException.
        loadImage(context, path, (ImageView) imageView);
    }

    public void loadImage(Context context, Object path, ImageView imageView) {
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk; is_loading
        // shows while loading, load_fail on error, and the image is center-cropped to fill the
        // view.
        ImageLoader2.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.is_loading).error(R.mipmap.load_fail).centerCrop().into(imageView);
    }
}
