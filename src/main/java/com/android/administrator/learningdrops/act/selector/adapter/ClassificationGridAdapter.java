/*
 * Shows a parent category and its child nodes as a grid of names and hands a tapped node back to
 * the owning ClassificationFragment. setItems puts the parent at position 0 and the children after
 * it. Position 0 shows the R.string.whole text instead of the parent's name. There is no selection
 * state here; each tap simply forwards the node.
 */
package com.android.administrator.learningdrops.act.selector.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.android.administrator.learningdrops.model.CategoryNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类的 adapter  格子 栏
 */
public class ClassificationGridAdapter extends RecyclerView.Adapter<ClassificationGridAdapter.ClassGridAdapterViewHolder> {

    /**
     * Supplies the row-0 label and receives every tap.
     */
    private ClassificationFragment fragment;

    private ArrayList<CategoryNode> items = new ArrayList<>();

    public ClassificationGridAdapter(ClassificationFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public ClassGridAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public ClassGridAdapterViewHolder createHolder(ViewGroup parent, int viewType){
        return new ClassGridAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classificartion_grid_list,parent,false));
    }

    @Override
    public void onBindViewHolder(ClassGridAdapterViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    public CategoryNode getItem(int position){
       // Out-of-range positions throw IndexOutOfBoundsException from the list.
       return items.get(position);
    }

    public void bindHolder(ClassGridAdapterViewHolder holder, int position) {
        CategoryNode old = getItem(position);
        // A null parent leaves row 0's text as the recycled view had it.
        if(old != null){
            holder.txvName.setText(position == 0 ? fragment.getString(R.string.whole) : old.getTypeName());
        }
    }

    public void setItems(CategoryNode parent,List<CategoryNode> list){
        items.clear();
        // With a null list even the parent is left out, so the grid is empty. With an empty list
        // the grid has only the parent, labelled from R.string.whole.
        if(list != null){
            items.add(parent);

            items.addAll(list);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class ClassGridAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_name)
        TextView txvName;

        public ClassGridAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The whole cell takes the click, not just the text view as in the list adapters.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            if(pos == RecyclerView.NO_POSITION){
                return;
            }
            CategoryNode data = getItem(pos);
            // Tapping row 0 reports the parent node itself; a null parent is not reported.
            if(data != null){
                fragment.onClassificationSelected(data);
            }
        }
    }
}
