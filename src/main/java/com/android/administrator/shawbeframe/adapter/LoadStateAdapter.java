/*
 * RecyclerView adapter base that shows a single placeholder row while there is no data; the row's
 * look depends on a state of loading, no data or error. Subclasses supply the real count, types,
 * holders and binding. When getDataCount() is 0 or less, the item count and view type come from
 * the state instead. onCreateViewHolder maps the three negative state codes to built-in holders
 * and everything else to createItem, and onBindViewHolder dispatches on holder class the same way.
 */
package com.android.administrator.shawbeframe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.administrator.shawbeframe.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class LoadStateAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {

    /**
     * Negative codes double as view types, so subclass types from getItemType must not be -1, -2
     * or -3, or those items would get a state row.
     */
    private static final int LOADING = -1;
    private static final int NO_DATA = -2;
    private static final int ERROR = -3;

    /**
     * Consulted only while there is no data; no shown method sets it back to LOADING.
     */
    private int state = LOADING;

    private String noDataText;
    private String errorText;

    public abstract int getDataCount();

    public abstract int getItemType(int position);

    public abstract void bindItem(VH holder, int position);

    public abstract VH createItem(ViewGroup parent, int viewType);

    public abstract void onNoData();

    public abstract void onError();

    /**
     * Example: a data count of 0 in state LOADING (-1) gives 1 row. A data count of 5 gives 5 rows
     * and the state is ignored. A negative count also gives 1 row.
     */
    @Override
    public int getItemCount() {
        // without data a single state row is shown
        return getDataCount() <= 0 && state != 0 ? 1 : getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With no data, position is always 0 and the state code becomes the view type.
        return getDataCount() <= 0 ? state : getItemType(position);
    }

    /**
     * Neither setter notifies RecyclerView; the row changes on the next refresh, such as one
     * triggered from the onNoData or onError hook.
     */
    public void setNoData() {
        state = NO_DATA;
        onNoData();
    }

    public void setError() {
        state = ERROR;
        onError();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // The indicator is started again on every bind of the loading row.
            loadingViewHolder.loadingView.show();
        } else if (holder instanceof NoDataViewHolder) {
            // Null or empty text leaves the layout's own message in place.
            if (noDataText == null || noDataText.equals("")) return;
            NoDataViewHolder noDataViewHolder = (NoDataViewHolder) holder;
            noDataViewHolder.message.setText(noDataText);
        } else if (holder instanceof ErrorViewHolder) {
            if (errorText == null || errorText.equals("")) return;
            ErrorViewHolder errorViewHolder = (ErrorViewHolder) holder;
            errorViewHolder.message.setText(errorText);
        } else {
            // The cast is unchecked; it holds as long as createItem returns VH for every non-state
            // type.
            bindItem((VH) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case LOADING:
                return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_loading, parent, false));
            case NO_DATA:
                return new NoDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_no_data, parent, false));
            case ERROR:
                return new ErrorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_load_error, parent, false));
            default:
                return createItem(parent, viewType);
        }
    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {

        AVLoadingIndicatorView loadingView;

        private LoadingViewHolder(View itemView) {
            super(itemView);
            loadingView = (AVLoadingIndicatorView) itemView.findViewById(R.id.avi_view);
        }
    }

    private static class NoDataViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView message;

        private NoDataViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.imv_no_data);
            message = (TextView) itemView.findViewById(R.id.txv_no_data);
        }
    }

    private static class ErrorViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView message;

        private ErrorViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.imv_error);
            message = (TextView) itemView.findViewById(R.id.txv_error);
        }
    }
}
