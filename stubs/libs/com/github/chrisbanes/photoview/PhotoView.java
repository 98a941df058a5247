// Stand-in for PhotoView (com.github.chrisbanes.photoview), a zoomable image view that no registry
// serves. Its callers only show a picture in it, so it is a plain image view, fitted to the view.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
