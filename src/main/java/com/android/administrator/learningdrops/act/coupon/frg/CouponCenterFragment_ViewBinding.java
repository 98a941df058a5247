/*
 * Binds the fragment's list, loading indicator and refresh layout to their views by id, and unbind
 * clears them again. The constructor must run before unbind, and unbind throws if it is called a
 * second time; no click listeners are attached here.
 */
package com.android.administrator.learningdrops.act.coupon.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class CouponCenterFragment_ViewBinding implements Unbinder
{
	private CouponCenterFragment target;

	public CouponCenterFragment_ViewBinding(CouponCenterFragment target, View source)
	{
		this.target = target;

		// Each lookup throws if the fragment layout lacks the id, naming the field through its
		// description string.
		target.recyclerViewCoupon = Utils.findRequiredViewAsType(source, R.id.recycler_view_coupon, "field 'recyclerViewCoupon'", RecyclerView.class);
		target.aviCoupon = Utils.findRequiredViewAsType(source, R.id.avi_coupon, "field 'aviCoupon'", AVLoadingIndicatorView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind()
	{
		CouponCenterFragment target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.recyclerViewCoupon = null;
		target.aviCoupon = null;
		target.refreshLayout = null;
	}
}
