/*
 * Wires a MyAgencyAdapterViewHolder to its row layout. The constructor looks up thirteen views by
 * id into the holder's fields and attaches a click listener to nine clickable areas, each of which
 * forwards to the holder's onClick; unbind undoes both. Any lookup fails at once if the row layout
 * lacks that id. The clickable views are kept in this object's own fields so that unbind can
 * detach their listeners, even though most of them are not holder fields. Construction must come
 * first, and unbind may run only once, because a second call throws when it finds the target
 * already null.
 */
package com.android.administrator.learningdrops.act.agency.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class MyAgencyAdapter$MyAgencyAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private MyAgencyAdapter.MyAgencyAdapterViewHolder target;

  /**
   * References to the clicked views, held only so that unbind can remove their listeners; of
   * these, only rel_my_customer is also stored on the holder.
   */
  private View viewRelTodayOrder;

  private View viewRelYesterdayOrder;

  private View viewRelTodaySale;

  private View viewRelYesterdaySale;

  private View viewRelAgencyCustomer;

  private View viewRelMyCustomer;

  private View viewRelTodayDividends;

  private View viewRelTotalDividends;

  private View viewTxvSeeShop;

  public MyAgencyAdapter$MyAgencyAdapterViewHolder_ViewBinding(
      final MyAgencyAdapter.MyAgencyAdapterViewHolder target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view before it is cast, stored and given a
    // listener.
    View view;
    target.txvAgencyName = Utils.findRequiredViewAsType(source, R.id.txv_agency_name, "field 'txvAgencyName'", TextView.class);
    target.txvTodayOrderNum = Utils.findRequiredViewAsType(source, R.id.txv_today_order_num, "field 'txvTodayOrderNum'", TextView.class);
    target.txvYesterdayOrderNum = Utils.findRequiredViewAsType(source, R.id.txv_yesterday_order_num, "field 'txvYesterdayOrderNum'", TextView.class);
    target.txvTodaySaleNum = Utils.findRequiredViewAsType(source, R.id.txv_today_sale_num, "field 'txvTodaySaleNum'", TextView.class);
    target.txvYesterdaySaleNum = Utils.findRequiredViewAsType(source, R.id.txv_yesterday_sale_num, "field 'txvYesterdaySaleNum'", TextView.class);
    target.txvAgencyCustomerNum = Utils.findRequiredViewAsType(source, R.id.txv_agency_customer_num, "field 'txvAgencyCustomerNum'", TextView.class);
    target.txvAgencyCustomerTodayNum = Utils.findRequiredViewAsType(source, R.id.txv_agency_customer_today_num, "field 'txvAgencyCustomerTodayNum'", TextView.class);
    target.txvMyCustomerNum = Utils.findRequiredViewAsType(source, R.id.txv_my_customer_num, "field 'txvMyCustomerNum'", TextView.class);
    target.txvMyCustomerTodayAdd = Utils.findRequiredViewAsType(source, R.id.txv_my_customer_today_add, "field 'txvMyCustomerTodayAdd'", TextView.class);
    target.txvTodayDividendsNum = Utils.findRequiredViewAsType(source, R.id.txv_today_dividends_num, "field 'txvTodayDividendsNum'", TextView.class);
    target.txvTotalDividendsNum = Utils.findRequiredViewAsType(source, R.id.txv_total_dividends_num, "field 'txvTotalDividendsNum'", TextView.class);
    // rel_my_customer is both a holder field and a click source, so it is found once, cast to
    // RelativeLayout for the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.rel_my_customer, "field 'relMyCustomer' and method 'onClick'");
    target.relMyCustomer = Utils.castView(view, R.id.rel_my_customer, "field 'relMyCustomer'", RelativeLayout.class);
    viewRelMyCustomer = view;
    // The debouncing listener drops clicks that arrive in the same frame as one it has already
    // accepted, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_fill has no click handler and is bound only as a field, which lets the adapter toggle
    // its visibility.
    target.viewFill = Utils.findRequiredViewAsType(source, R.id.view_fill, "field 'viewFill'", RelativeLayout.class);
    // The remaining clickable areas are not holder fields, so the message names only the method;
    // that is what a missing-id error reports.
    view = Utils.findRequiredView(source, R.id.rel_today_order, "method 'onClick'");
    viewRelTodayOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_yesterday_order, "method 'onClick'");
    viewRelYesterdayOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_today_sale, "method 'onClick'");
    viewRelTodaySale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_yesterday_sale, "method 'onClick'");
    viewRelYesterdaySale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_agency_customer, "method 'onClick'");
    viewRelAgencyCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_today_dividends, "method 'onClick'");
    viewRelTodayDividends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_total_dividends, "method 'onClick'");
    viewRelTotalDividends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // txv_see_shop is the last clickable area. Like the others, it routes to onClick, where its id
    // selects the action.
    view = Utils.findRequiredView(source, R.id.txv_see_shop, "method 'onClick'");
    viewTxvSeeShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyAgencyAdapter.MyAgencyAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's view fields drops its references to the row views.
    target.txvAgencyName = null;
    target.txvTodayOrderNum = null;
    target.txvYesterdayOrderNum = null;
    target.txvTodaySaleNum = null;
    target.txvYesterdaySaleNum = null;
    target.txvAgencyCustomerNum = null;
    target.txvAgencyCustomerTodayNum = null;
    target.txvMyCustomerNum = null;
    target.txvMyCustomerTodayAdd = null;
    target.txvTodayDividendsNum = null;
    target.txvTotalDividendsNum = null;
    target.relMyCustomer = null;
    target.viewFill = null;

    // Removing each listener breaks the link from view to holder that the anonymous listeners held
    // through target; this object's own references are dropped afterwards.
    viewRelMyCustomer.setOnClickListener(null);
    viewRelMyCustomer = null;
    viewRelTodayOrder.setOnClickListener(null);
    viewRelTodayOrder = null;
    viewRelYesterdayOrder.setOnClickListener(null);
    viewRelYesterdayOrder = null;
    viewRelTodaySale.setOnClickListener(null);
    viewRelTodaySale = null;
    viewRelYesterdaySale.setOnClickListener(null);
    viewRelYesterdaySale = null;
    viewRelAgencyCustomer.setOnClickListener(null);
    viewRelAgencyCustomer = null;
    viewRelTodayDividends.setOnClickListener(null);
    viewRelTodayDividends = null;
    viewRelTotalDividends.setOnClickListener(null);
    viewRelTotalDividends = null;
    viewTxvSeeShop.setOnClickListener(null);
    viewTxvSeeShop = null;
  }
}
