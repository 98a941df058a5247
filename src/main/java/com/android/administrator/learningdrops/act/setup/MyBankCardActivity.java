/*
 * Shows the signed-in user's bank cards in a swipe-menu list, reloads them from the server, and
 * lets the user unbind a card or go add one. Loading starts from markLoaded or the method a, both
 * of which call loadBankCards with action code 23. The reply comes back through onSuccess on
 * success or through showMessage otherwise, and the integer action code tells the two requests
 * apart. Unbinding goes from a swipe-menu click to a confirmation dialog to unbindBankCard. That
 * method saves the row position in unbindPosition and sends action 29, and a parsed reply removes
 * that row. Both the head-right icon and the empty-list dialog open the add-card screen.
 */
package com.android.administrator.learningdrops.act.setup;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.setup.adapter.BankCardAdapter;
import com.android.administrator.learningdrops.act.setup.frg.AddBankCardFragment;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.model.response.ListResponse;
import com.android.administrator.learningdrops.util.DialogUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.json.JSONObject;

public class MyBankCardActivity extends BaseActivity implements View.OnClickListener, BankCardAdapter.ItemActionListener, d {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.recycler_view_bank_card)
    SwipeMenuRecyclerView recyclerViewBankCard;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BankCardAdapter bankCardAdapter;
    /**
     * Saved by unbindBankCard and read back in onSuccess for action 29, since the reply itself
     * carries no position. A second unbind sent before the first reply arrives replaces this
     * value.
     */
    private int unbindPosition;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_bank_card);
        // Must follow setContentView, because binding looks up views in the content just set;
        // relIncHeadContent, used on the next lines, is only filled after this call.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this,relIncHeadContent);

        imvIncHeadRight.setImageResource(R.drawable.ic_add_write_24dp);
        refreshLayout.a(this);
        refreshLayout.b(false);
        txvIncHeadCenterTitle.setText(R.string.my_bank);

        // The creator and click listener are field initialisers, so they already exist when
        // onCreate runs.
        recyclerViewBankCard.setSwipeMenuCreator(swipeMenuCreator);
        recyclerViewBankCard.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        recyclerViewBankCard.setItemViewSwipeEnabled(false);

        // Setting this activity as listener routes the adapter's onEditItem and onCountChanged
        // calls back here.
        bankCardAdapter = new BankCardAdapter(this);
        bankCardAdapter.setListener(this);
        recyclerViewBankCard.setLayoutManager(new LinearLayoutManager(this));
        LinearDividerDecoration linearDividerDecoration = new LinearDividerDecoration(2, ContextCompat.getColor(this, R.color.color_f8f8f8));
        recyclerViewBankCard.addItemDecoration(linearDividerDecoration);
        recyclerViewBankCard.setAdapter(bankCardAdapter);
    }

    /**
     * 创建侧滑菜单
     */
    SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        rightMenu.a(buildDeleteMenu());
    };

    /**
     * RecyclerView的Item的Menu点击监听
     */
    SwipeMenuItemClickListener swipeMenuItemClickListener = (menuBridge) -> {
        menuBridge.b();
        // The position is captured in a local that the dialog action reads later, so the card
        // unbound is the one at the moment of the menu click, not at the moment of confirming.
        int adapterPosition = menuBridge.a();
        DialogUtils.make(recyclerViewBankCard, "您确定要解除绑定银行卡?")
                .applyStyle().setAction("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbindBankCard(adapterPosition);
            }
        }).show();
    };

    /**
     * 解绑
     *
     * @param adapterPosition 位置
     */
    private void unbindBankCard(int adapterPosition) {
        // The progress shown here is dismissed in both outcomes for action 29: in onSuccess and in
        // showMessage.
        showEmptyProgress();
        unbindPosition =adapterPosition;
        String apiUrl = ApiUrl.getApiUrl(29);
        Long bankCardId = bankCardAdapter.getItem(adapterPosition).getId();
        JSONObject jsonObject = RequestParams.forUserItem(UserPrefs.getUserId(this),bankCardId);
        // Action code 29 travels with the request and returns as the action argument of onSuccess
        // or showMessage. The activity is passed as first and last argument, and onDestroy cancels
        // by this same object.
        RequestManager.getInstance(this).request(this, 29, apiUrl, jsonObject, this);
    }


    /**
     * 加载银行卡
     */
    private void loadBankCards() {
        String apiUrl = ApiUrl.getApiUrl(23);
        JSONObject jsonObject = RequestParams.forUser(UserPrefs.getUserId(this));
        // No progress indicator is shown for loads; the refresh layout call made for action 23 in
        // onSuccess and showMessage ends both outcomes.
        RequestManager.getInstance(this).request(this, 23, apiUrl, jsonObject, this);
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        // Cards are first loaded here, after the base class marks the screen loaded, not in
        // onCreate.
        loadBankCards();
    }

    @Override
    public void onEditItem(int position) {
        recyclerViewBankCard.a(position);
    }

    @Override
    public void onSuccess(int action, String result) {
        super.onSuccess(action, result);
        switch (action) {
            case 23: // 查询银行卡
                // If parsing yields null, the adapter keeps its previous items, but the refresh
                // layout call above the check still runs.
                ListResponse listResponse = JsonHelper.getInstance().fromJson(result, ListResponse.class);
                refreshLayout.g();
                if (listResponse != null) {
                    bankCardAdapter.setItems(listResponse.getList());
                }
                break;
            case 29: // 解绑银行卡
                BaseResponse baseResponse = JsonHelper.getInstance().fromJson(result, BaseResponse.class);
                dismissProgress();
                if (baseResponse!=null){
                    ToastUtils.show(this,baseResponse.getMessage());
                    // The row is removed only when the reply parses. It uses the position saved at
                    // send time, not a position looked up by card id.
                    bankCardAdapter.removeItem(unbindPosition);
                }
                break;
        }
    }

    @Override
    public void a(j refreshLayout) {
        // Reloads the full list with a fresh action 23 request; it reaches the same onSuccess path
        // as the first load.
        loadBankCards();
    }

    @Override
    public void onCountChanged(int count) {
        // Any count of zero or below prompts the user to add a card. The dialog's action opens the
        // same screen as the head-right icon.
        if (count<=0){
            DialogUtils.make(refreshLayout, "您还没有银行卡,前往添加？")
                    .applyStyle().setAction("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateWithAction(OtherActivity.class, AddBankCardFragment.class.getName(), null);
                }
            }).show();
        }
    }

    @Override
    public void showMessage(int action, String message) {
        // The base handling runs first, then only the matching request's indicator is cleared;
        // other action codes get only the base handling.
        super.showMessage(action, message);
        switch (action) {
            case 23: // 查询银行卡
                refreshLayout.g();
                break;

            case 29: // 解绑银行卡
                dismissProgress();
                break;
        }
    }

    /**
     * 创建菜单：删除。
     */
    public SwipeMenuItem buildDeleteMenu() {
        // A new item is built on each call. Its width comes from dimen_80dp, which
        // getDimensionPixelSize converts to whole pixels for the current screen density.
        SwipeMenuItem deleteItem = new SwipeMenuItem(this);
        deleteItem.a(R.color.color_ff5d57);
        deleteItem.d(Color.WHITE);
        deleteItem.c(getResources().getDimensionPixelSize(R.dimen.dimen_80dp));
        deleteItem.a("解绑");
        deleteItem.b(Color.WHITE);
        return deleteItem;
    }
    @Override
    public void onReload() {
        super.onReload();
        refreshLayout.i();
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.imv_inc_head_right})
    public void onClick(View view) {
        // Only the two ids named in @OnClick are bound to this method by the generated binding;
        // any other view id falls through the switch unchanged.
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.imv_inc_head_right:
                navigateWithAction(OtherActivity.class, AddBankCardFragment.class.getName(), null);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Requests sent with this activity as tag are cancelled, so no reply reaches a destroyed
        // screen.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
