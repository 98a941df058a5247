/*
 * Generated ButterKnife binder for one row holder of CourseGroupListAdapter. It fills the holder's
 * four view fields from the row layout and sends taps on the join text through a debounced
 * listener to the holder's onClick. ButterKnife.bind in the ViewHolder constructor creates one
 * binder for each holder.
 */
package com.android.administrator.learningdrops.act.mall.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class CourseGroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CourseGroupListAdapter.ViewHolder target;
    /**
     * Held so that unbind can remove the listener from the join view.
     */
    private View fightGroupView;

    public CourseGroupListAdapter$ViewHolder_ViewBinding(final CourseGroupListAdapter.ViewHolder target, View source) {
        this.target = target;
        target.imvUserImg = Utils.findRequiredViewAsType(source, R.id.imv_user_img, "field 'imvUserImg'", ImageView.class);
        target.txvNickname = Utils.findRequiredViewAsType(source, R.id.txv_nickname, "field 'txvNickname'", TextView.class);
        View view;
        // Throws if the row layout lacks this id.
        view = Utils.findRequiredView(source, R.id.txv_fight_group, "field 'txvFightGroup' and method 'onClick'");
        target.txvFightGroup = Utils.castView(view, R.id.txv_fight_group, "field 'txvFightGroup'", TextView.class);
        fightGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvNeedNum = Utils.findRequiredViewAsType(source, R.id.txv_need_num, "field 'txvNeedNum'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseGroupListAdapter.ViewHolder target = this.target;
        // Calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imvUserImg = null;
        target.txvNickname = null;
        target.txvFightGroup = null;
        target.txvNeedNum = null;
        fightGroupView.setOnClickListener(null);
        fightGroupView = null;
    }
}
