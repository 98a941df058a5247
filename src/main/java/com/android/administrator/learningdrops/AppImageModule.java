package com.android.administrator.learningdrops;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor generates the ImageLoader2 API from it.
 */
@GlideModule(glideName = "ImageLoader2")
public final class AppImageModule extends AppGlideModule {
}
