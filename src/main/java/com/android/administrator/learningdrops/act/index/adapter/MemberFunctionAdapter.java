/*
 * Builds the member-center menu as a list of Coordinates rows, where x holds a string resource id
 * for the label and y a drawable id for the left icon. buildMenu decides which entries exist from
 * the agency count and the recommend-code flag. The view holder's tap handler switches on the same
 * string id to open the matching page. Each row shows its label, its icon and a trailing arrow,
 * and the host fragment supplies context, strings and navigation.
 */
package com.android.administrator.learningdrops.act.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.account.AccountBalanceActivity;
import com.android.administrator.learningdrops.act.agency.MyAgencyActivity;
import com.android.administrator.learningdrops.act.agency.course.TryCourseActivity;
import com.android.administrator.learningdrops.act.agency.evaluate.MyEvaluateActivity;
import com.android.administrator.learningdrops.act.coupon.CouponsActivity;
import com.android.administrator.learningdrops.act.mall.address.AddressManagerActivity;
import com.android.administrator.learningdrops.act.mall.share.GiftPackageShareActivity;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.other.frg.MyABonusFragment;
import com.android.administrator.learningdrops.act.other.frg.MyFansFragment;
import com.android.administrator.learningdrops.act.other.frg.MyQrCodeFragment;
import com.android.administrator.learningdrops.model.Coordinates;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.util.DialogUtils;
import com.android.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;

public class MemberFunctionAdapter extends RecyclerView.Adapter {

    private ModuleFragment fragment;

    /**
     * Menu rows in display order, rebuilt in full by buildMenu.
     */
    private ArrayList<Coordinates> items = new ArrayList<>();

    /**
     * Prototype that createItem copies, so every row starts from the same Coordinates state.
     */
    private Coordinates template = new Coordinates();

    /**
     * Clones the template and sets x and y. If cloning is refused, the stack trace is printed and
     * null is returned, and bindViewHolder then skips that row.
     */
    private Coordinates createItem(int x, int y) {
        Coordinates item = null;
        try {
            item = (Coordinates) template.clone();
            item.setX(x);
            item.setY(y);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return item;
    }

    protected class MemberFunctionAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_name)
        TextView txvName;

        public MemberFunctionAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The label's string id doubles as the action key; ids not listed here do nothing.
            switch (getItem(position).getX()) {
                case R.string.my_mechanism:
                    // Only a user type above zero opens the agency page. Any other value shows a
                    // short message on the fragment's view instead.
                    if (UserPrefs.getUserType(fragment.getContext()) > 0)
                        fragment.startPage(MyAgencyActivity.class, null);
                    else
                        DialogUtils.make(fragment.getView(), "您还没有加入机构").applyStyle().show();
                    break;
                case R.string.my_fans:
                    fragment.startPageWithTag(OtherActivity.class, MyFansFragment.class.getName(), null);
                    break;
                case R.string.my_bonus:
                    fragment.startPageWithTag(OtherActivity.class, MyABonusFragment.class.getName(), null);
                    break;
                case R.string.account_surplus:
                    fragment.startPage(AccountBalanceActivity.class, null);
                    break;
                case R.string.my_evaluate:
                    fragment.startPage(MyEvaluateActivity.class, null);
                    break;
                case R.string.my_coupon:
                    // Coupons open through startPageAndFinish with false as the last argument,
                    // unlike the other entries.
                    fragment.startPageAndFinish(CouponsActivity.class, null, false);
                    break;
                case R.string.my_qr_code:
                    fragment.startPageWithTag(OtherActivity.class, MyQrCodeFragment.class.getName(), null);
                    break;
                case R.string.my_audition:
                    fragment.startPage(TryCourseActivity.class, null);
                    break;
                case R.string.my_address:
                    fragment.startPage(AddressManagerActivity.class, null);
                    break;
                case R.string.recommend_code:
                    fragment.startPage(GiftPackageShareActivity.class, null);
                    break;
            }
        }
    }

    public MemberFunctionAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public MemberFunctionAdapterViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context and not attached, since RecyclerView attaches the row
        // itself.
        return new MemberFunctionAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_center_function, parent, false));
    }

    public Coordinates getItem(int position) {
        return items.get(position);
    }

    public void bindViewHolder(MemberFunctionAdapterViewHolder holder, int position) {
        Coordinates item = getItem(position);
        if (item != null) {
            // x is passed straight to getString, so it must be a valid string resource id.
            holder.txvName.setText(fragment.getString(item.getX()));
            // Puts icon y on the left and the arrow on the right; 0 means no drawable for top and
            // bottom. Each drawable keeps its own size.
            holder.txvName.setCompoundDrawablesWithIntrinsicBounds(item.getY(), 0, R.mipmap.more, 0);
        }
    }

    /**
     * 构建可用的菜单
     * @param organization 拥有的机构数量
     * @param recommendCode 是否有推荐码
     */
    public void buildMenu(Integer organization, Integer recommendCode) {
        // Clearing first makes each call rebuild the menu from scratch. Rows are then added in a
        // fixed order. For example, organization 2 with recommendCode 0 gives nine rows with my
        // agency second, and both present gives ten.
        items.clear();
        items.add(createItem(R.string.my_evaluate, R.mipmap.wdpj));//我的评价
        // The null check comes first because comparing a null Integer would unbox it and throw.
        if (organization != null && organization > 0)
            items.add(createItem(R.string.my_mechanism, R.mipmap.wdjg));//我的机构
        items.add(createItem(R.string.account_surplus, R.mipmap.zhangfuyu_en));//账户余额
        items.add(createItem(R.string.my_fans, R.mipmap.wodefansi));//我的粉丝
        items.add(createItem(R.string.my_bonus, R.mipmap.wodefanghou));//我的分红
        items.add(createItem(R.string.my_coupon, R.mipmap.wodeyoufeijian));//我的优惠券
        items.add(createItem(R.string.my_audition, R.mipmap.wodeshiyong));//我的试听
        items.add(createItem(R.string.my_qr_code, R.mipmap.wode_erweima));//我的二维码
        // Only the exact value 1 adds the recommend-code row; any other value, or null, leaves it
        // out.
        if (recommendCode != null && recommendCode == 1)
            items.add(createItem(R.string.recommend_code, R.drawable.tuijianma));//推荐码
        items.add(createItem(R.string.my_address, R.drawable.dizhiguanli));//收货地址

        // A single refresh after all rows are added redraws the whole menu.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MemberFunctionAdapter.MemberFunctionAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }
}
