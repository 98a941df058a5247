/*
 * Wires a coupon row's views into an OptionCouponAdapterViewHolder and routes taps on its two
 * action labels to the holder's onClick. The constructor resolves every view by id from the
 * inflated row. unbind later undoes that work, so it must run after the constructor and at most
 * once; a second call throws.
 */
package com.android.administrator.learningdrops.act.coupon.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;

public class OptionCouponAdapter$OptionCouponAdapterViewHolder_ViewBinding implements Unbinder
{
	/**
	 * Set by the constructor and cleared first in unbind, so a null target is how a repeated
	 * unbind is detected.
	 */
	private OptionCouponAdapter.OptionCouponAdapterViewHolder target;

	/**
	 * Kept only so unbind can detach the click listener from the same view it was set on.
	 */
	private View immediateUseView;
	private View wantSendPeopleView;

	public OptionCouponAdapter$OptionCouponAdapterViewHolder_ViewBinding(final OptionCouponAdapter
			                                                                     .OptionCouponAdapterViewHolder target, View source)
	{
		this.target = target;

		View view;
		// Each lookup throws if the row layout lacks the id, and the quoted description is what
		// that error names.
		target.txvCouponAmountOfMoney = Utils.findRequiredViewAsType(source, R.id.txv_coupon_amount_of_money,
				"field 'txvCouponAmountOfMoney'", TextView.class);
		target.txvDueDate = Utils.findRequiredViewAsType(source, R.id.txv_due_date, "field 'txvDueDate'",
				TextView.class);
		target.relPicture = Utils.findRequiredViewAsType(source, R.id.rel_picture, "field 'relPicture'",
				RelativeLayout.class);
		target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field " +
				                                                                                        "'txvMechanismName'", TextView.class);
		view = Utils.findRequiredView(source, R.id.txv_immediate_use, "field 'txvImmediateUse' and method " +
				                                                              "'onClick'");
		target.txvImmediateUse = Utils.castView(view, R.id.txv_immediate_use, "field 'txvImmediateUse'",
				TextView.class);
		immediateUseView = view;
		// DebouncingOnClickListener ignores further taps until a reset posted to the main thread
		// runs, then forwards through target, which is final so the anonymous class can capture
		// it.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.txv_want_send_people, "field 'txvWantSendPeople' and " +
				                                                                 "method 'onClick'");
		target.txvWantSendPeople = Utils.castView(view, R.id.txv_want_send_people, "field " +
				                                                                           "'txvWantSendPeople'", TextView.class);
		wantSendPeopleView = view;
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
		OptionCouponAdapter.OptionCouponAdapterViewHolder target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.txvCouponAmountOfMoney = null;
		target.txvDueDate = null;
		target.relPicture = null;
		target.txvMechanismName = null;
		target.txvImmediateUse = null;
		target.txvWantSendPeople = null;

		// Removing the listeners matters because each one holds the holder, so a view that
		// outlives the binding would keep calling onClick on it.
		immediateUseView.setOnClickListener(null);
		immediateUseView = null;
		wantSendPeopleView.setOnClickListener(null);
		wantSendPeopleView = null;
	}
}
