/*
 * Hosts the main screen: a pager of fragments that cannot be swiped, driven by a bottom tab bar,
 * plus a coupon popup and an update prompt requested at start. onCreate builds the pager and the
 * tabs, then picks the start tab from the launching intent or from saved state. markLoaded shows
 * that tab and sends requests 72 and 75. Tab selection and page selection drive each other, so bar
 * and pager stay in step. selectedTab holds the last tab the user was allowed onto, since tab 3
 * needs a logged-in user. Other screens switch tabs through a new intent, a broadcast action or
 * the ItemCallback methods.
 */
package com.android.administrator.learningdrops.act.index;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.dialog.ReceiveCouponDialogFragment;
import com.android.administrator.learningdrops.act.login.LoginActivity;
import com.android.administrator.learningdrops.act.login.frg.LoginFragment;
import com.android.administrator.learningdrops.act.url.UrlActivity;
import com.android.administrator.learningdrops.adapter.pager.IndexPagerAdapter;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.callback.ItemCallback;
import com.android.administrator.learningdrops.callback.ValueCallback;
import com.android.administrator.learningdrops.api.ApiRequest;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.model.Coupon;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.model.response.PopCouponPayload;
import com.android.administrator.shawbeframe.utils.DrawableUtil;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.android.administrator.shawbeframe.update.dialog.ApkUpdatePromptDialog;
import com.android.administrator.shawbeframe.util.BundleKeys;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IndexActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, ItemCallback
{

    @BindView(R.id.view_pager_index)
    NoScrollViewPager viewPagerIndex;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private IndexPagerAdapter pagerAdapter;
    /**
     * onTabSelected falls back to this tab when tab 3 is refused for lack of login, and markLoaded
     * opens it first.
     */
    private int selectedTab;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        pagerAdapter = new IndexPagerAdapter(this, getSupportFragmentManager(), viewPagerIndex.getId());
        viewPagerIndex.setAdapter(pagerAdapter);
        viewPagerIndex.addOnPageChangeListener(this);
        pagerAdapter.loadFragments();
        viewPagerIndex.setNoScroll(true);
        // Swiping is off. Up to four pages on each side of the current one stay alive, so
        // switching tabs does not rebuild their fragments.
        viewPagerIndex.setOffscreenPageLimit(4);

        String[] tabTitles = getResources().getStringArray(R.array.main_navi);
        List<Integer> tabIcons = getTabIcons();
        // Icons are fetched by the same index, so main_navi must have no more entries than the
        // four that getTabIcons returns.
        for (int i = 0; i < tabTitles.length; i++)
        {
            View layout = getLayoutInflater().inflate(R.layout.item_index_navi, null);
            TextView tab = (TextView) layout.findViewById(R.id.txv_navi);
            tab.setText(tabTitles[i]);
            Drawable drawable = ContextCompat.getDrawable(this, tabIcons.get(i));
            ColorStateList colorStateList = ContextCompat.getColorStateList(this, R.color.index_button_navigation_view_color);
            // Tinting with a color state list lets the icon colour change with the view's state.
            drawable = DrawableUtil.tint(drawable, colorStateList);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            tabLayout.addTab(tabLayout.newTab().setCustomView(tab));
        }
        tabLayout.addOnTabSelectedListener(this);
        // The start tab comes from the launch bundle's srcType. 4 gives tab 2, 3 keeps 1, and 2
        // gives tab 3. 1 opens UrlActivity with the bundle's "src" as "url" and lands on tab 0.
        // Any other value, or a missing bundle or intent, gives 0. For example, srcType 2 starts
        // on tab 3.
        int index = 1;
        Intent intent = getIntent();
        if (intent != null)
        {
            Bundle bundle = intent.getBundleExtra(BundleKeys.getKeyName(0));
            if (bundle != null)
            {
                int srcType = bundle.getInt("srcType", 0);
                switch (srcType)
                {
                    case 4:
                        index = 2;
                        break;
                    case 3:
                        break;
                    case 2:
                        index = 3;
                        break;
                    case 1:
                        String src = bundle.getString("src");
                        Bundle extras = new Bundle();
                        extras.putString("url", src);
                        navigateTo(UrlActivity.class, extras);
                        index = 0;
                        break;
                    default:
                        index = 0;
                        break;
                }
            } else
            {
                index = 0;
            }
        } else
        {
            index = 0;
        }
        // A saved "curItemId" wins over the intent, so a recreated activity reopens the page it
        // last showed; the value is only applied later, in markLoaded.
        selectedTab = savedInstanceState != null ? savedInstanceState.getInt("curItemId", index) : index;
    }

    private void showReceiveCouponDialog(Object payload)
    {
        // getInstance may return null, and then no popup is shown.
        ReceiveCouponDialogFragment dialogFragment = ReceiveCouponDialogFragment.getInstance(this, getSupportFragmentManager());
        if (dialogFragment != null)
        {
            // Not cancelable, so the back key and outside touches do not dismiss the popup.
            dialogFragment.setCancelable(false);
            dialogFragment.setData(payload);
            dialogFragment.setOnReceiveListener(new ReceiveCouponDialogFragment.CouponReceiveListener()
            {
                @Override
                public void onReceive(Integer couponId)
                {
                    if (UserPrefs.getUserId(IndexActivity.this) != null)
                    {
                        // For request 73 this progress is dismissed in both onSuccess and
                        // showMessage, so it ends whether the claim succeeds or fails.
                        showEmptyProgress();
                        JSONObject params = RequestParams.receiveCoupon(UserPrefs.getUserId(IndexActivity.this), couponId);
                        ApiRequest.sendNullable(IndexActivity.this, IndexActivity.this, 73, params, IndexActivity.this);
                    } else
                    {
                        // Without a user id the coupon cannot be claimed, so the login screen
                        // opens instead.
                        navigateWithAction(LoginActivity.class, LoginFragment.class.getName(), null);
                    }
                }
            });
            dialogFragment.showFragment(getSupportFragmentManager(),
                    ReceiveCouponDialogFragment.class.getName(),
                    isActivityResumed());
        }
    }

    /**
     * The order must match the main_navi titles: entry i is the icon for tab i.
     */
    private List<Integer> getTabIcons()
    {
        List<Integer> icons = new ArrayList<>();
        icons.add(R.mipmap.bottom_ico_1);
        icons.add(R.mipmap.bottom_ico_2);
        icons.add(R.mipmap.bottom_ico_3);
        icons.add(R.mipmap.bottom_ico_5);
        return icons;
    }

    @Override
    public void markLoaded()
    {
        super.markLoaded();
        // Replies to requests 72 and 75 arrive in onSuccess.
        viewPagerIndex.setCurrentItem(selectedTab);
        // Request 72 asks for a popup coupon for the current user. Request 75 sends default
        // params, and its reply goes straight to the update prompt.
        String apiUrl = ApiUrl.getApiUrl(72);
        JSONObject params = RequestParams.popCoupon(UserPrefs.getUserId(this));
        RequestManager.getInstance(this).addRequest(this, 72, apiUrl, params, this);
        apiUrl = ApiUrl.getApiUrl(75);
        params = RequestParams.defaultParams();
        RequestManager.getInstance(this).addRequest(this, 75, apiUrl, params, this);
    }

    @Override
    protected void onDestroy()
    {
        // Asks the request manager to cancel everything queued under this activity before
        // teardown.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        if (intent != null)
        {
            Bundle bundle = intent.getBundleExtra(BundleKeys.getKeyName(0));
            if (bundle != null)
            {
                int code = bundle.getInt("frgCode", 0);
                // Only the pager moves here. onPageSelected then selects the matching tab, which
                // updates selectedTab through onTabSelected.
                viewPagerIndex.setCurrentItem(code);
            }
        }
    }

    @Override
    public void onItemChanged(int position)
    {
        // Switches page without animation; the tab bar follows through onPageSelected.
        viewPagerIndex.setCurrentItem(position, false);
    }

    @Override
    public void onItemUpdated(int position, Object data)
    {
        viewPagerIndex.setCurrentItem(position, false);
        // Only page 1 takes data, and only if its fragment implements ValueCallback; any other
        // position just switches page.
        if (position == 1)
        {
            Fragment fragment = pagerAdapter.getFragment(position);
            if (fragment instanceof ValueCallback)
            {
                ValueCallback callback = (ValueCallback) fragment;
                callback.onResult(data);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        tabLayout.getTabAt(position).select();
        // Page 0 gets a translucent status bar and every other page a non-light one.
        if (position == 0)
        {
            StatusBarUtils.setTranslucent(this);
        } else
        {
            StatusBarUtils.setLightStatusBar(this, false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    protected void onAction(Context context, Intent intent)
    {
        super.onAction(context, intent);
        if (intent != null)
        {
            int type = intent.getIntExtra("typeSwitch", 0);
            // Only broadcasts with typeSwitch 344 switch tabs, to frgCode (default 0), without
            // animation.
            if (type == 344)
            {
                int tab = intent.getIntExtra("frgCode", 0);
                viewPagerIndex.setCurrentItem(tab, false);
            }
        }
    }

    @Override
    public void showMessage(int code, String message)
    {
        super.showMessage(code, message);
        switch (code)
        {
            // Request 73 failed, so this ends the progress shown when the coupon claim was sent.
            case 73:
                dismissProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int code, String result)
    {
        super.onSuccess(code, result);
        switch (code)
        {
            case 73:
                // Reply to the coupon claim: the server's message is shown as a toast.
                BaseResponse response = JsonHelper.getInstance().fromJson(result, BaseResponse.class);
                dismissProgress();
                if (response != null)
                {
                    ToastUtils.show(this, response.getMessage());
                }
                break;
            case 72:
                PopCouponPayload payload = JsonHelper.getInstance().fromJson(result, PopCouponPayload.class);
                if (payload != null)
                {
                    Coupon coupon = payload.getPopCoupon();
                    // Only an unclaimed coupon (status 0) opens the popup; a missing payload or
                    // coupon shows nothing.
                    if (coupon != null && coupon.getStatus().intValue() == 0)
                    {
                        showReceiveCouponDialog(payload.getPopCoupon());
                    }
                }
                break;
            case 75:
                // The raw reply text is passed to the update dialog, together with whether the
                // activity is resumed.
                ApkUpdatePromptDialog.showDialog(this, getSupportFragmentManager(), isActivityResumed(), result);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        // Tab 3 needs a logged-in user. Without one, the bar goes back to selectedTab and the
        // login screen opens, while the pager stays put.
        if (tab.getPosition() == 3)
        {
            if (UserPrefs.getUserId(this) != null)
            {
                selectedTab = tab.getPosition();
                viewPagerIndex.setCurrentItem(3, false);
            } else
            {
                tabLayout.getTabAt(selectedTab).select();
                navigateWithAction(LoginActivity.class, LoginFragment.class.getName(), null);
            }
        } else
        {
            selectedTab = tab.getPosition();
            viewPagerIndex.setCurrentItem(tab.getPosition(), false);
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Read back as "curItemId" in onCreate when the activity is recreated.
        outState.putInt("curItemId", viewPagerIndex.getCurrentItem());
    }

    @Override
    public int getCount()
    {
        return tabLayout.getHeight();
    }

}
