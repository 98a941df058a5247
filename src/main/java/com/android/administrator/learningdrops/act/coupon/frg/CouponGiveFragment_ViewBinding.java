/*
 * Binds the give-coupon fragment's header, number field and confirm button by id, and forwards
 * taps on the back icon and the confirm button to the fragment's onClick. unbind reverses this
 * once: it nulls every bound field, removes both listeners, and throws if it is called again.
 */
package com.android.administrator.learningdrops.act.coupon.frg;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class CouponGiveFragment_ViewBinding implements Unbinder
{
	private CouponGiveFragment target;

	/**
	 * The two clickable views are kept so unbind can remove their listeners; the other views are
	 * only assigned to fields.
	 */
	private View headLeftView;
	private View confirmView;

	public CouponGiveFragment_ViewBinding(final CouponGiveFragment target, View source)
	{
		this.target = target;

		View view;
		// findRequiredView returns a plain View, so the same object can be stored for unbind and
		// also cast for the field.
		view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method " +
				                                                              "'onClick'");
		target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'",
				ImageView.class);
		headLeftView = view;
		// DebouncingOnClickListener drops further taps until a reset posted to the main thread
		// runs, and only then forwards to the fragment.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title,
				"field 'txvIncHeadCenterTitle'", TextView.class);
		target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field " +
				                                                                                      "'imvIncHeadRight'", ImageView.class);
		target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'",
				TextView.class);
		target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content,
				"field 'relIncHeadContent'", RelativeLayout.class);
		target.edtMemberAccount = Utils.findRequiredViewAsType(source, R.id.edt_member_account, "field " +
				                                                                                        "'edtMemberAccount'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
		target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
		confirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind()
	{
		CouponGiveFragment target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.imvIncHeadLeft = null;
		target.txvIncHeadCenterTitle = null;
		target.imvIncHeadRight = null;
		target.txvRight = null;
		target.relIncHeadContent = null;
		target.edtMemberAccount = null;
		target.btnConfirm = null;

		// Each listener captures the fragment, so removing it stops a view that lives on from
		// calling onClick on a fragment whose fields are now null.
		headLeftView.setOnClickListener(null);
		headLeftView = null;
		confirmView.setOnClickListener(null);
		confirmView = null;
	}
}
