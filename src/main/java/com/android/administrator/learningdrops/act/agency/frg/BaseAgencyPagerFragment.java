package com.android.administrator.learningdrops.act.agency.frg;

import android.content.Context;

import com.android.administrator.learningdrops.act.agency.model.Record;
import com.android.administrator.learningdrops.base.BasePagerFragment;

public class BaseAgencyPagerFragment extends BasePagerFragment {
    protected Record switchListener2;

    @Override
    protected void attachListener(Context context) {
        super.attachListener(context);
        // Any host that does not implement Record fails at attach, so switchListener2 is set once
        // attached.
        if (context instanceof Record) {
            this.switchListener2 = (Record) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement SwitchFrgListener");
        }
    }
}
