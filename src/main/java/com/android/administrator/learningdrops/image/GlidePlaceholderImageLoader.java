/*
 * Banner image loader that loads each image through ImageLoader2, showing the same picture both as
 * the placeholder and on failure.
 */
package com.android.administrator.learningdrops.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.loader.ImageLoader;

public class GlidePlaceholderImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // The banner must pass an ImageView, or this cast throws ClassCastException.
        loadPlaceholderImage(context, path, (ImageView) imageView);
    }

    public void loadPlaceholderImage(Context context, Object path, ImageView imageView) {
        // placeholder_picture1 is used both while loading and after an error, so a failed image
        // looks the same as one still loading; the result is center-cropped and cached on disk in
        // both source and resized forms.
        ImageLoader2.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_picture1).error(R.drawable.placeholder_picture1).centerCrop().into(imageView);
    }
}
