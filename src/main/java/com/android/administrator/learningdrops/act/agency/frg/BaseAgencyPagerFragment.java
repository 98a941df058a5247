package com.android.administrator.learningdrops.act.agency.frg;

import android.content.Context;

import com.android.administrator.learningdrops.act.agency.model.Record;
import com.android.administrator.learningdrops.base.BasePagerFragment;

public class BaseAgencyPagerFragment extends BasePagerFragment {
    protected Record orderFilter;

    @Override
    protected void attachListener(Context context) {
        super.attachListener(context);
        // Any host that does not implement Record fails at attach, so orderFilter is set once
        // attached.
        if (context instanceof Record) {
            this.orderFilter = (Record) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Record");
        }
    }
}
