/*
 * Lets the user pick a start day and an end day and returns them as a range in milliseconds. Each
 * day text view opens a date dialog through pickDay. Its callback stores a Calendar at local
 * midnight in startDay or endDay and shows that day formatted. The confirm button checks that both
 * days are set and in order, widens a copy of the end day to its last second, and sets the result
 * before closing the activity. ButterKnife binds the views in onCreateView, and onDestroyView
 * unbinds them.
 */
package com.android.administrator.learningdrops.act.selector.frg;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.base.BaseFragment;
import com.android.administrator.learningdrops.util.DialogUtils;
import com.android.administrator.shawbeframe.manager.AppManager;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;

import java.util.Calendar;

/**
 * 自定义时间：选开始日期和结束日期，确定后以毫秒放在 "start_time"（当天 0 点）和 "end_time"
 * （当天 23:59:59）里返回。
 */
public class CustomTimeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Handle returned by ButterKnife.bind; onDestroyView releases the bindings through it.
     */
    Unbinder unbinder;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_start_time)
    TextView txvStartTime;
    @BindView(R.id.txv_end_time)
    TextView txvEndTime;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * The chosen days; null until picked.
     */
    private Calendar startDay;

    /**
     * Same rule as startDay. Confirm never changes it, because it works on a clone.
     */
    private Calendar endDay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_time, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setTranslucent(getActivity());
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.custom_time);
    }

    /**
     * start decides which field and text view get the picked day. It is final so the anonymous
     * listener can read it.
     */
    private void pickDay(final boolean start) {
        // The dialog opens on today's date. Calendar.MONTH is zero-based, as is DatePicker's
        // month, so no offset is needed in either direction.
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar day = Calendar.getInstance();
                // clear() resets every field, so after set the day sits at 00:00:00.000 in the
                // default time zone. Without it, the current time of day would stay in the value
                // and move both the start and the end.
                day.clear();
                day.set(year, month, dayOfMonth);
                if (start) {
                    startDay = day;
                    txvStartTime.setText(DateUtils.format(day, DateUtils.YEAR_MONTH_DAY));
                } else {
                    endDay = day;
                    txvEndTime.setText(DateUtils.format(day, DateUtils.YEAR_MONTH_DAY));
                }
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE)).show();
    }

    /**
     * ButterKnife routes these four ids here; the header's left icon closes the page.
     */
    @OnClick({R.id.imv_inc_head_left, R.id.txv_start_time, R.id.txv_end_time, R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                closeAll();
                break;
            case R.id.txv_start_time:
                pickDay(true);
                break;
            case R.id.txv_end_time:
                pickDay(false);
                break;
            case R.id.btn_confirm:
                if (startDay == null || endDay == null) {
                    DialogUtils.make(v, "请选择开始时间和结束时间").applyStyle().show();
                } else if (startDay.after(endDay)) {
                    DialogUtils.make(v, "开始时间不能晚于结束时间").applyStyle().show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("start_time", startDay.getTimeInMillis());
                    // The end day counts whole, up to its last second.
                    Calendar end = (Calendar) endDay.clone();
                    // The milliseconds are still 0 from clear(), so the end is 23:59:59.000, and
                    // endDay itself stays at midnight.
                    end.set(Calendar.HOUR_OF_DAY, 23);
                    end.set(Calendar.MINUTE, 59);
                    end.set(Calendar.SECOND, 59);
                    intent.putExtra("end_time", end.getTimeInMillis());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    AppManager.getInstance().removeActivity(getActivity());
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references that ButterKnife stored in the bound fields.
        unbinder.unbind();
    }
}
