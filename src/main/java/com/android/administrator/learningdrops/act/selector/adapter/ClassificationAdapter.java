/*
 * Lists category nodes by type name, with a new 全部 node placed ahead of the given ones, and
 * highlights one position. setItems rebuilds the rows and resets the highlight to row 0. A tap
 * moves the highlight, reports the position and node to the public listener, then redraws.
 * setSelectedPosition only changes the marks, so each caller is left to call notifyDataSetChanged.
 */
package com.android.administrator.learningdrops.act.selector.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.model.CategoryNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类选择的 adapter  列表栏
 */
public class ClassificationAdapter extends RecyclerView.Adapter<ClassificationAdapter.ClassificationSelectorAdapterViewHolder> {

    public interface OnClassificationSelectedListener{

        void onItemSelected(int position,CategoryNode category);
    }

    /**
     * Public, so it can also be assigned directly instead of through the setter.
     */
    public OnClassificationSelectedListener listener;

    private List<CategoryNode> items = new ArrayList<>();

    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    @Override
    public ClassificationSelectorAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public ClassificationSelectorAdapterViewHolder createHolder(ViewGroup parent, int viewType){
        return new ClassificationSelectorAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classificartion_once_list,parent,false));
    }

    @Override
    public void onBindViewHolder(ClassificationSelectorAdapterViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    public CategoryNode getItem(int position){

        // Positions at or past the end return null instead of throwing; for example, position 3
        // with 3 rows gives null.
        int itemCount = getItemCount();
        if(itemCount > 0 && position < itemCount){
            return items.get(position);
        }else{
            return null;
        }
    }

    public void bindHolder(ClassificationSelectorAdapterViewHolder holder, int position) {
        CategoryNode category = getItem(position);
        if(category != null){
            holder.txvName.setText(category.getTypeName());
        }
        // Runs even when the node is null, so the highlight always matches the marks.
        holder.txvName.setSelected(selectedPositions.get(position, false));
    }

    public void setOnClassificationSelectedListener(OnClassificationSelectedListener listener){
        this.listener = listener;
    }

    public void setItems(List<CategoryNode> list){
        items.clear();
        // The reset happens even for a null list, so position 0 stays marked on an empty adapter.
        setSelectedPosition(0);
        if(list != null){

            // Only typeName is set on this node. A listener gets it at position 0 and gets the
            // caller's first node at position 1.
            CategoryNode child = new CategoryNode();

            child.setTypeName("全部");
            items.add(child);
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position){
        selectedPositions.clear();
        selectedPositions.put(position,true);
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class ClassificationSelectorAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_name)
        TextView txvName;

        public ClassificationSelectorAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            txvName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            if(pos == RecyclerView.NO_POSITION){
                return;
            }

            // Marked before the callback, so the listener and the following redraw see the same
            // selection. Unlike the city list, this runs with or without a listener.
            setSelectedPosition(pos);
            if(null != listener){
                listener.onItemSelected(pos,getItem(pos));
            }
            notifyDataSetChanged();
        }
    }
}
