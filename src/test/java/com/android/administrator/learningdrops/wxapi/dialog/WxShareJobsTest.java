package com.android.administrator.learningdrops.wxapi.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.agency.order.TestOrders;
import com.android.administrator.learningdrops.act.mall.group.CourseGroupDetailActivity;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WxShareJobsTest {

    private Backend backend;
    private long userId;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        userId = TestUsers.signIn(backend, TestUsers.SEED_PHONE);
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset(); // a last click leaves butterknife closed to the next tests
        backend.stop();
    }

    @Test
    public void sharingToWeChatSaysSoWhenWeChatIsMissing() throws Exception {
        JsonObject order = TestOrders.add(backend, userId, 10, 1680);
        order.addProperty("commodityId", 1);
        order.addProperty("groupOrder", 1);
        order.addProperty("groupNum", order.get("orderId").getAsLong());
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", order.get("orderId").getAsLong());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseGroupDetailActivity.class)
                .putExtra(BundleKeys.getKeyName(0), bundle);
        final CourseGroupDetailActivity group = Robolectric.buildActivity(CourseGroupDetailActivity.class, intent).setup().get();
        MainLooper.idleUntil(() -> "少儿英语启蒙班".equals(((TextView) group.findViewById(R.id.txv_course_name)).getText().toString()));
        group.findViewById(R.id.btn_invite_friend).performClick();
        MainLooper.idleUntil(() -> dialog(group) != null && dialog(group).getView() != null);

        dialog(group).getView().findViewById(R.id.txv_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    private static DialogFragment dialog(CourseGroupDetailActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(WxSharpeDialog.class.getName());
    }
}
