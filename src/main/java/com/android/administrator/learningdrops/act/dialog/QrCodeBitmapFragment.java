/*
 * Shows a piece of text enlarged as a QR code in a dialog that closes when the code image or the
 * area outside it is tapped. Callers go through show, which takes the fragment registered under
 * the class name or instantiates a new one, stores the text in a plain field and shows the dialog.
 * onCreateView reads that field later to encode the bitmap, so the text has to be set before the
 * view is built.
 */
package com.android.administrator.learningdrops.act.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.frg.ModuleDialogFragment;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/**
 * 放大显示二维码：把内容编码为二维码图片，点击图片或外部关闭
 */
public class QrCodeBitmapFragment extends ModuleDialogFragment implements View.OnClickListener {

    private String content;

    /**
     * A dialog already attached under the class-name tag is returned as it is, so a second call
     * does not stack another one. Only a freshly instantiated dialog gets the no-title style and
     * the outside-touch cancel.
     */
    public static QrCodeBitmapFragment getInstance(Context context, FragmentManager fm) {
        String tag = QrCodeBitmapFragment.class.getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            QrCodeBitmapFragment dialog = (QrCodeBitmapFragment) Fragment.instantiate(context, tag);
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCancelOnTouchOutside(true);
            return dialog;
        }
        return (QrCodeBitmapFragment) fragment;
    }

    /**
     * 内容在显示前设置，onCreateView按它生成二维码
     */
    public static void show(Context context, FragmentManager fm, String content, boolean allowStateLoss) {
        QrCodeBitmapFragment dialog = getInstance(context, fm);
        dialog.content = content;
        dialog.showFragment(fm, QrCodeBitmapFragment.class.getName(), allowStateLoss);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_code_bitmap_dialog, container, false);
        ImageView imvQrCode = (ImageView) view.findViewById(R.id.imv_qr_code);
        // The bitmap is square, with a side of dimen_212dp in pixels. With null content the image
        // view stays empty, but tapping it still closes the dialog.
        if (content != null) {
            imvQrCode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(content,
                    getResources().getDimensionPixelSize(R.dimen.dimen_212dp), Color.BLACK, null));
        }
        imvQrCode.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismissDialog(isResumed());
    }
}
