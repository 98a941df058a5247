/*
 * Connects WxSharpeDialog's annotated fields and click handler to its inflated views;
 * ButterKnife.bind in the dialog's onCreateView returns an instance of this class. The constructor
 * looks up both option views, stores them in the dialog and routes their clicks to its onClick.
 * unbind undoes all of this and may run only once.
 */
package com.android.administrator.learningdrops.wxapi.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class WxSharpeDialog_ViewBinding implements Unbinder {
    private WxSharpeDialog target;

    private View view2131296946;
    private View view2131297112;

    public WxSharpeDialog_ViewBinding(final WxSharpeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the layout lacks this id, so the
        // layout and the ids must stay in step.
        view = Utils.findRequiredView(source, R.id.txv_wechat, "field 'txvWechat' and method 'onClick'");
        target.txvWechat = Utils.castView(view, R.id.txv_wechat, "field 'txvWechat'", TextView.class);
        view2131296946 = view;
        // The debouncing listener drops a click that arrives right after another, so one double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_friend, "field 'txvFriend' and method 'onClick'");
        target.txvFriend = Utils.castView(view, R.id.txv_friend, "field 'txvFriend'", TextView.class);
        view2131297112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WxSharpeDialog target = this.target;
        // A second unbind throws; target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvWechat = null;
        target.txvFriend = null;

        view2131296946.setOnClickListener(null);
        view2131296946 = null;
        view2131297112.setOnClickListener(null);
        view2131297112 = null;
    }
}
