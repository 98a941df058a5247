/*
 * Connects MallSearchActivity's annotated fields and click handler to the views under a given
 * root. The constructor looks up each required view by id and casts it into the matching field.
 * For the back, search and delete views it also installs a debouncing listener that forwards to
 * target.onClick. The three view fields keep those clickable views so that unbind can detach their
 * listeners. unbind may run only once; it clears the activity's fields and the listeners, and a
 * second call throws IllegalStateException.
 */
package com.android.administrator.learningdrops.act.mall.product.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class MallSearchActivity_ViewBinding implements Unbinder {
    private MallSearchActivity target;

    /**
     * Held only so unbind can remove the click listener; set to the imb_left view.
     */
    private View view2131296464;
    private View view2131297067;
    private View view2131296463;

    public MallSearchActivity_ViewBinding(final MallSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from source, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.imb_left, "field 'imbLeft' and method 'onClick'");
        target.imbLeft = Utils.castView(view, R.id.imb_left, "field 'imbLeft'", ImageButton.class);
        view2131296464 = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txv_search, "field 'txvSearch' and method 'onClick'");
        target.txvSearch = Utils.castView(view, R.id.txv_search, "field 'txvSearch'", TextView.class);
        view2131297067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.imb_delete, "field 'imbDelete' and method 'onClick'");
        target.imbDelete = Utils.castView(view, R.id.imb_delete, "field 'imbDelete'", ImageButton.class);
        view2131296463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MallSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imbLeft = null;
        target.edtSearch = null;
        target.txvSearch = null;
        target.relHead = null;
        target.imbDelete = null;
        target.recyclerView = null;

        // Listeners are removed through the saved references because target's view fields have
        // already been nulled above.
        view2131296464.setOnClickListener(null);
        view2131296464 = null;
        view2131297067.setOnClickListener(null);
        view2131297067 = null;
        view2131296463.setOnClickListener(null);
        view2131296463 = null;
    }
}
