/*
 * Connects ProductDetailActivity's view fields to views found in a layout and routes clicks back
 * to the activity. The constructor looks up each view by resource id, casts it to the field's type
 * and stores it on the activity. Seven clickable views also get a debouncing listener that
 * forwards to the activity's onClick. Those seven views are kept in this object's own fields so
 * that unbind can later remove their listeners. unbind must run at most once, after the
 * constructor; it nulls every bound field on the activity and detaches the listeners.
 */
package com.android.administrator.learningdrops.act.mall.product.detail;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.noscroll.LNestedScrollview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private ProductDetailActivity target;

  /**
   * Each of the seven View fields from here on holds one clickable view found in the constructor.
   * They are kept only so unbind can clear the listener without another lookup.
   */
  private View formatView;

  private View incHeadLeftView;

  private View backView;

  private View shoppingCartView;

  private View shoppingCollectView;

  private View addCartView;

  private View buyView;

  /**
   * Runs every lookup in order. A missing id or a view of the wrong type throws from the Utils
   * helper, and the quoted description names the field in that error, so the source layout must
   * contain all twenty-five ids.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is found as a plain View first, so the same reference can
    // be cast for the field, saved for unbind and given the listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvSelfOperated = Utils.findRequiredViewAsType(source, R.id.txv_self_operated, "field 'txvSelfOperated'", TextView.class);
    target.txvProductViceTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_vice_title, "field 'txvProductViceTitle'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    target.txvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_original_price, "field 'txvOriginalPrice'", TextView.class);
    target.txvPostage = Utils.findRequiredViewAsType(source, R.id.txv_postage, "field 'txvPostage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_format, "field 'txvFormat' and method 'onClick'");
    target.txvFormat = Utils.castView(view, R.id.txv_format, "field 'txvFormat'", TextView.class);
    formatView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a rapid double tap usually reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick and passes the clicked view, so
        // that one handler receives all seven kinds of click.
        target.onClick(p0);
      }
    });
    target.lilFormat = Utils.findRequiredViewAsType(source, R.id.lil_format, "field 'lilFormat'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", LNestedScrollview.class);
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    incHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClick'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_shopping_cart, "field 'txvShoppingCart' and method 'onClick'");
    target.txvShoppingCart = Utils.castView(view, R.id.txv_shopping_cart, "field 'txvShoppingCart'", TextView.class);
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_shopping_collect, "field 'txvShoppingCollect' and method 'onClick'");
    target.txvShoppingCollect = Utils.castView(view, R.id.txv_shopping_collect, "field 'txvShoppingCollect'", TextView.class);
    shoppingCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_add_cart, "field 'txvAddCart' and method 'onClick'");
    target.txvAddCart = Utils.castView(view, R.id.txv_add_cart, "field 'txvAddCart'", TextView.class);
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_buy, "field 'txvBuy' and method 'onClick'");
    target.txvBuy = Utils.castView(view, R.id.txv_buy, "field 'txvBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lilBottom = Utils.findRequiredViewAsType(source, R.id.lil_bottom, "field 'lilBottom'", LinearLayout.class);
    target.lilUserTool = Utils.findRequiredViewAsType(source, R.id.lil_user_tool, "field 'lilUserTool'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Guards against unbinding twice: the first call clears this.target, so a second call throws
    // instead of running on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Dropping the activity's view references lets the views be released even if the activity
    // object stays reachable.
    target.banner = null;
    target.txvProductTitle = null;
    target.txvSelfOperated = null;
    target.txvProductViceTitle = null;
    target.txvSellPrice = null;
    target.txvOriginalPrice = null;
    target.txvPostage = null;
    target.txvFormat = null;
    target.lilFormat = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.scrollView = null;
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.imvBack = null;
    target.refreshView = null;
    target.txvShoppingCart = null;
    target.txvShoppingCollect = null;
    target.txvAddCart = null;
    target.txvBuy = null;
    target.lilBottom = null;
    target.lilUserTool = null;

    // The listeners capture the activity, so removing them ends the views' hold on it. The saved
    // View fields are used here because the activity's own fields were nulled just above.
    formatView.setOnClickListener(null);
    formatView = null;
    incHeadLeftView.setOnClickListener(null);
    incHeadLeftView = null;
    backView.setOnClickListener(null);
    backView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    shoppingCollectView.setOnClickListener(null);
    shoppingCollectView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
