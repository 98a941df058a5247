/*
 * Shows delivery addresses in a RecyclerView built on a load-state base adapter, which reaches the
 * list through the overridden count, type, create and bind hooks. Each row shows the receiver,
 * phone, region plus street, and a default marker whose icon and colour depend on whether
 * defaultAddress is 1. Taps on a row or on its default, delete or edit buttons become calls on an
 * OnAddressActionListener with the row position and address id. The list itself changes only
 * through setItems, addItems, removeItem, setDefaultItem and the no-data and error hooks.
 */
package com.android.administrator.learningdrops.act.mall.address.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.entity.Address;
import com.android.administrator.shawbeframe.adapter.LoadStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends LoadStateAdapter {

    private ArrayList<Address> items = new ArrayList<>();

    private OnAddressActionListener listener;
    /**
     * Set from the parent in inflateViewHolder and used for colour lookup in bindViewHolder, so
     * binding depends on a holder having been created first.
     */
    private Context context;

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address,parent,false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder,position);
    }

    public void bindViewHolder(ViewHolder holder, int position){
        // getItem returns null for an out-of-range position, and then the row keeps whatever it
        // showed before.
        Address address = getItem(position);
        if(address != null){
            holder.txvReceiver.setText(address.getConsigneeName());
            // The region name and street are joined with no separator, so "Region" and "Street 5"
            // give "RegionStreet 5".
            holder.txvAddress.setText(address.getPpcName() + address.getAddress());
            // Only the value 1 counts as default. Any other value, including 0, shows the plain
            // icon and the grey colour.
            holder.txvDefault.setCompoundDrawablesWithIntrinsicBounds((address.getDefaultAddress() == 1) ? R.drawable.morendizhi_xianzhong : R.drawable.morendizhi_, 0, 0, 0);
            holder.txvDefault.setTextColor(ContextCompat.getColor(context,(address.getDefaultAddress() == 1) ? R.color.color_eb5c01 : R.color.color_8e8e8e));
            holder.txvReceiptPhone.setText(address.getConsigneePhone());
        }
    }

    public void setListener(OnAddressActionListener listener){
        this.listener = listener;
    }

    /**
     * Replaces the whole list. A null or empty list leaves it empty and hands over to the base
     * class's no-data state; otherwise addItems fills it and refreshes the view.
     */
    public void setItems(List<Address> list){
        items.clear();
        if(list != null && list.size() > 0){
            addItems(list);
        }else{
            setNoData();
        }
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType){
        return inflateViewHolder(parent,viewType);
    }

    public Address getItem(int position){
        return (position >= 0 && position < getDataCount()) ? items.get(position) : null;
    }

    @Override
    public void onNoData(){
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<Address> list){
        if(list != null){
            items.addAll(list);
        }
        // Refreshes even when list is null, so the view always matches the current contents.
        notifyDataSetChanged();
    }

    @Override
    public void onError(){
        items.clear();
        notifyDataSetChanged();
    }

    /******** 其他方法  *************/

    public void removeItem(int position){
        notifyItemRemoved(position);
        items.remove(position);
        notifyItemChanged(position,getDataCount());
        // Removing the last remaining address switches the adapter to its no-data state.
        if(getDataCount() == 0){
            setNoData();
        }
    }

    public void setDefaultItem(int itemId){
        // The argument is compared with list indexes, not address ids. For example,
        // setDefaultItem(2) on flags 1,0,0 gives 0,0,1, because the flag is set on the third row
        // and cleared on all the others.
        for(int i = 0;i < getDataCount();i++){
            Address item = getItem(i);
            if(item != null){
                item.setDefaultAddress((i == itemId) ? 1 : 0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Item 点击监听
     * */
    public interface OnAddressActionListener{
        /**
         * Fired for a tap on the row outside the three buttons, and passes the whole Address.
         */
        void onItemClick(int position,Address address);
        /**
         * isDefault carries the flag the row holds at tap time, where 1 means default. The local
         * list is not changed by the tap.
         */
        void onSetDefault(int position,int isDefault,long addressId);
        void onEdit(int position,long addressId);
        void onDelete(int position,long addressId);
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills in. Row taps and button taps both go
     * through the single onClick.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.txv_receiver)
        TextView txvReceiver;
        @BindView(R.id.txv_receipt_phone)
        TextView txvReceiptPhone;
        @BindView(R.id.txv_address)
        TextView txvAddress;
        @BindView(R.id.txv_default)
        TextView txvDefault;
        @BindView(R.id.txv_delete)
        TextView txvDelete;
        @BindView(R.id.txv_edit)
        TextView txvEdit;

        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The row itself also uses this onClick. Its id matches none of the three buttons, so
            // its taps reach the default branch.
            itemView.setOnClickListener(this);
        }

        @OnClick({R.id.txv_default, R.id.txv_delete, R.id.txv_edit})
        @Override
        public void onClick(View v){
            // getAdapterPosition can return -1 while the adapter is updating. getItem then returns
            // null and the tap is dropped.
            int position = getAdapterPosition();
            Address item = getItem(position);
            if(listener != null && item != null){
                switch (v.getId()){
                    case R.id.txv_default://设置默认地址
                        listener.onSetDefault(position,item.getDefaultAddress(),item.getAddressId());
                        break;
                    case R.id.txv_delete://删除收货地址
                        listener.onDelete(position,item.getAddressId());
                        break;
                    case R.id.txv_edit://编辑收货地址
                        listener.onEdit(position,item.getAddressId());
                        break;
                    default:
                        listener.onItemClick(position,item);
                        break;
                }
            }
        }
    }
}
