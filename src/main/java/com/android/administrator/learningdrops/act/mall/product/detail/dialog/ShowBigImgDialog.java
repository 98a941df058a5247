/*
 * Shows one image full screen in a zoomable PhotoView, with a loading indicator until the bitmap
 * arrives. show puts the URL under "imgUrl" in the arguments. onActivityCreated reads it and loads
 * it through ImageLoader2 into a SimpleTarget, which either displays the bitmap or shows a toast
 * and closes the dialog. The close button also dismisses it.
 */
package com.android.administrator.learningdrops.act.mall.product.detail.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 查看大图的对话框
 */

public class ShowBigImgDialog extends ModuleDialogFragment implements View.OnClickListener {

    /**
     * Zoomable view that receives the decoded bitmap once loading succeeds.
     */
    @BindView(R.id.photo_view)
    PhotoView photoView;
    @BindView(R.id.imb_close)
    ImageButton imbClose;
    /**
     * Shown as soon as the activity is created and hidden only in the success callback.
     */
    @BindView(R.id.avi_view)
    AVLoadingIndicatorView aviView;

    /**
     * Reuses a dialog registered under the class-name tag; a reused instance keeps the bundle it
     * was first created with, so its "imgUrl" is not replaced.
     */
    public static ShowBigImgDialog obtain(Context context, FragmentManager fragmentManager, Bundle bundle) {
        ShowBigImgDialog frg;
        String tag = ShowBigImgDialog.class.getName();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            frg = (ShowBigImgDialog) Fragment.instantiate(context, tag, bundle);
            frg.setStyle(STYLE_NO_TITLE, 0);
            frg.setCancelOnTouchOutside(true);
        } else {
            frg = (ShowBigImgDialog) fragment;
        }
        return frg;
    }

    /**
     * Wraps the URL in a fresh bundle, which only takes effect when obtain has to create a new
     * instance.
     */
    public static void show(Context context, FragmentManager fragmentManager, String imgUrl, boolean backStack) {
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", imgUrl);
        ShowBigImgDialog dialog = obtain(context, fragmentManager, bundle);
        dialog.showFragment(fragmentManager, ShowBigImgDialog.class.getName(), backStack);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The indicator starts before the arguments are checked, so without arguments it keeps
        // spinning and no load starts.
        aviView.show();

        Bundle bundle = getArguments();
        if (bundle != null) {
            String imgUrl = bundle.getString("imgUrl");

            // Loads as a Bitmap so PhotoView can take it directly. DiskCacheStrategy.ALL keeps
            // both the source and the transformed data on disk for later views of the same URL.
            ImageLoader2.with(this).asBitmap().load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    aviView.hide();
                    photoView.setImageBitmap(resource);
                }

                // A failed load tells the user, then dismisses the dialog instead of leaving an
                // empty viewer open.
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    ToastUtils.show(getContext(), "图片加载出错");
                    dismissDialog(isResumed());
                }
            });
        }
    }

    @OnClick(R.id.imb_close)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imb_close:
                dismissDialog(isResumed());
                break;
        }
    }

    /**
     * Inflates the layout and binds the views; the Unbinder is kept for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_big_img_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    Unbinder unbinder;

    /**
     * Sets the window to fill the screen in both directions, with a transparent background so only
     * the layout and the image show.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.gravity = Gravity.CENTER;
        windowParams.alpha = 1.0f;
        windowParams.dimAmount = 0.5f;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable(0x0000));
    }
}
