/*
 * Shows a single-choice filter list as a full-width dialog pinned at a given distance from the top
 * of the window. Callers take the instance from getInstance, then set the items, the selected
 * position, the top offset and the click listener. The setters store values in fields and also
 * push items and selection to the adapter when the view already exists, while onCreateView builds
 * a new adapter and applies whatever was stored. onStart sizes and positions the window each time
 * the dialog starts.
 */
package com.android.administrator.learningdrops.act.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.adapter.ScreenDialogAdapter;
import com.android.administrator.learningdrops.model.NameCount;
import com.android.administrator.shawbeframe.frg.ModuleDialogFragment;

import java.util.List;

/**
 * 筛选列表对话框：显示在标题栏下方，单选，点击条目交给OnScreenItemClickListener
 */
public class ScreenListDialogFragment extends ModuleDialogFragment {

    private ScreenDialogAdapter adapter;
    private List<NameCount> items;
    /**
     * -1 means no row is selected; the value is passed to the adapter unchanged.
     */
    private int selectedPosition = -1;
    /**
     * The window's y in pixels, applied in onStart together with gravity TOP.
     */
    private int topOffset;
    private ScreenDialogAdapter.OnScreenItemClickListener listener;

    /**
     * 复用以类名为标签的对话框，新建时设置样式和点击外部关闭
     */
    public static ScreenListDialogFragment getInstance(Context context, FragmentManager fm) {
        String tag = ScreenListDialogFragment.class.getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            ScreenListDialogFragment dialog = (ScreenListDialogFragment) Fragment.instantiate(context, tag);
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCancelOnTouchOutside(true);
            return dialog;
        }
        return (ScreenListDialogFragment) fragment;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * Before onCreateView the adapter is null, so the list is only kept and applied when the view
     * is built; after that the live adapter is updated as well.
     */
    public void setItems(List<NameCount> items) {
        this.items = items;
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        if (adapter != null) {
            adapter.selectPosition(position);
        }
    }

    public void setOnItemClickListener(ScreenDialogAdapter.OnScreenItemClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_screen_list_dialog, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_screen);
        // 条目点击时转交当前设置的监听
        adapter = new ScreenDialogAdapter(new ScreenDialogAdapter.OnScreenItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // The row is recorded here too, so a view rebuilt later restores the last clicked
                // row. The outer listener is read at click time, so a listener set after the view
                // exists still takes effect.
                selectedPosition = position;
                if (listener != null) {
                    listener.onItemClick(position, item);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setItems(items);
        adapter.selectPosition(selectedPosition);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 宽度铺满，从标题栏底部开始显示
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.TOP;
        // With gravity TOP, y moves the window down from the top edge. For example, an offset of
        // 120 places the dialog's top 120 pixels lower, under a title bar of that height.
        attributes.y = topOffset;
        // The content behind is dimmed to half. The transparent background removes the default
        // dialog frame, so only the layout's own background shows.
        attributes.dimAmount = 0.5f;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
