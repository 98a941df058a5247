/*
 * Shows the mall's product categories: a category list whose selection drives a pager of
 * per-category fragments, both inside an outer scroll view wrapped in a refresh layout. When the
 * page is marked loaded, it requests the category list and a gift-package image through
 * RequestManager. Both answers come back through onSuccess or showMessage, and the request code
 * picks the branch. onScrollChanged hands scrolling between the outer view and the inner list and
 * pager fragment as the content block reaches or leaves the top. onPageVisibilityChanged sets that
 * block's height so it fills the screen below the header.
 */
package com.android.administrator.learningdrops.act.mall.product;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.product.classify.ClassifyListView;
import com.android.administrator.learningdrops.act.mall.product.classify.adapter.ClassifyPagerAdapter;
import com.android.administrator.learningdrops.act.mall.product.classify.adapter.MallClassifyAdapter;
import com.android.administrator.learningdrops.act.mall.product.detail.ProductDetailActivity;
import com.android.administrator.learningdrops.act.mall.product.search.MallSearchActivity;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.pager.IndexBasePagerFragment;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.entity.ProductType;
import com.android.administrator.learningdrops.response.ItemListResponse;
import com.android.administrator.learningdrops.response.UserImageResponse;
import com.android.administrator.shawbeframe.utils.ScreenUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.noscroll.HNestedScrollview;
import com.android.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MallMainFragment extends IndexBasePagerFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, MallClassifyAdapter.OnClassifySelectListener, HNestedScrollview.OnScrollListener, d {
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
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    @BindView(R.id.rel_search_mall)
    RelativeLayout relSearchMall;
    @BindView(R.id.imv_gift_package)
    ImageView imvGiftPackage;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.lil_mall_content)
    LinearLayout lilMallContent;
    @BindView(R.id.scroll_view)
    HNestedScrollview scrollView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    private ClassifyPagerAdapter pagerAdapter;
    private MallClassifyAdapter classifyAdapter;
    /**
     * Set in onCreateView and released in onDestroyView. The binding's unbind throws
     * IllegalStateException if it is called a second time.
     */
    Unbinder binder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_main, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests were sent with this fragment as their first argument, and are cancelled by that
        // same object here. This happens before unbind nulls the view fields that onSuccess and
        // showMessage write to.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        binder.unbind();
    }

    @OnClick({R.id.imv_inc_head_left, R.id.rel_search, R.id.imv_gift_package})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                //回退
                closeSelf();
                break;
            case R.id.rel_search:
                //搜索
                startPage(MallSearchActivity.class, null);
                break;
            case R.id.imv_gift_package:
                //礼包
                Bundle args = new Bundle();
                // The product id comes from a string resource. Long.parseLong throws
                // NumberFormatException if that resource is not a plain number.
                args.putLong("productId", Long.parseLong(getString(R.string.gift_package_product_id)));
                args.putBoolean("isGiftPackage", true);
                startPage(ProductDetailActivity.class, args);
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtils.fitStatusBar(getContext(), relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.GONE);
        imvIncHeadRight.setVisibility(View.GONE);
        refreshView.b(false);
        refreshView.a(this);
        txvIncHeadCenterTitle.setText("商品分类");
        classifyAdapter = new MallClassifyAdapter();
        classifyAdapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //禁用嵌套滚动
        recyclerView.setNestedScrollingEnabled(false);
        LinearDividerDecoration decoration = new LinearDividerDecoration(2,
                ContextCompat.getColor(getContext(), R.color.color_efefef));
        decoration.setDrawTailEdge(true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(classifyAdapter);
        pagerAdapter = new ClassifyPagerAdapter(getChildFragmentManager());
        // Pages change only through onSelected, which calls setCurrentItem without animation.
        viewPager.setNoScroll(true);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        scrollView.setScrollViewListener(this);
        // Scrolling starts with the outer scroll view, matching the disabled nested scrolling on
        // the category list above. onScrollChanged flips both once the content block reaches the
        // top.
        scrollView.setNeedScroll(true);
    }

    @Override
    public void markLoaded() {
        super.markLoaded();
        String url = ApiUrl.getApiUrl(92);
        // The request code 92 both tags the request and selects the category branch in onSuccess.
        // The request sends no parameters.
        RequestManager.getInstance(getContext()).request(this, 92, url, null, this);
        // The gift image is requested alongside the categories, and is requested again from a(j).
        loadGiftPackage();
    }

    private void loadGiftPackage() {
        String url = ApiUrl.getApiUrl(110);
        JSONObject params = RequestParams.getParams(1115L);
        RequestManager.getInstance(getContext()).request(this, 110, url, params, this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Brings the newly shown page in line with the outer scroll state. While the outer view
        // still needs to scroll, the page's nested scrolling is turned off, and once the content
        // block is at the top it is turned on.
        Fragment fragment = pagerAdapter.findFragment(position);
        if (fragment instanceof d) {
            ((ClassifyListView) fragment).setNestedScrollEnabled(!scrollView.isNeedScroll());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSelected(int position, Long id) {
        // The list position maps straight onto the pager position, because onSuccess gives both
        // adapters the same list. The id is not used here.
        viewPager.setCurrentItem(position, false);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            //商品分类
            case 92:
                ItemListResponse data = JsonHelper.getInstance().fromJson(response, ItemListResponse.class);
                // If parsing gives null, both adapters keep their old data.
                if (data != null) {
                    List<ProductType> productTypes = data.getList();
                    // A missing list is treated as empty, so the screen still shows the single
                    // "全部" entry.
                    if (productTypes == null) {
                        productTypes = new ArrayList<>();
                    }
                    // Inserted at index 0 with no id set, so every adapter position is one more
                    // than the server's index. For example, 3 server types become 4 entries, with
                    // "全部" at position 0 and the server's first type at position 1. The list from
                    // the response is changed in place.
                    ProductType other = new ProductType();
                    other.setTypeName("全部");
                    productTypes.add(0, other);
                    classifyAdapter.setData(productTypes);
                    pagerAdapter.setClassifies(productTypes);
                }
                break;
            case 110:
                UserImageResponse userImage = JsonHelper.getInstance().fromJson(response, UserImageResponse.class);
                refreshView.g();
                if (userImage != null) {
                    String imageUrl = userImage.getImgUrl();
                    // An empty URL hides the gift image, but the URL is still handed to the
                    // loader.
                    imvGiftPackage.setVisibility(Validator.isNotEmpty(imageUrl) ? View.VISIBLE : View.GONE);
                    ImageLoader2.with(this)
                            .load(imageUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.placeholder_picture4)
                            .into(imvGiftPackage);
                }
                break;
        }
    }

    @Override
    public void showMessage(int requestCode, String response) {
        super.showMessage(requestCode, response);
        switch (requestCode) {
            case 110:
                refreshView.g();
                // If the gift request fails, the image is hidden, so no stale or placeholder
                // picture stays clickable.
                imvGiftPackage.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onScrollChanged(HNestedScrollview scrollView, int x, int y, int oldx, int oldy) {
        // True while the content block has not yet reached the top of the scroll view. For
        // example, with the block's top at 300, y=120 keeps scrolling on the outer view, and y=300
        // hands it to the inner views.
        boolean noScrollMall = y < lilMallContent.getTop();
        if (noScrollMall) {
            this.scrollView.setNeedScroll(true);
            recyclerView.setNestedScrollingEnabled(false);
            // The pager fragment's nested scrolling is turned off only once the view is fully back
            // at y=0. For values between 0 and the block's top, it is left as it was.
            if (y == 0) {
                Fragment fragment = pagerAdapter.findFragment(viewPager.getCurrentItem());
                if (fragment instanceof d) {
                    ((ClassifyListView) fragment).setNestedScrollEnabled(false);
                }
            }
        } else if (scrollView.isNeedScroll()) {
            this.scrollView.setNeedScroll(false);
            recyclerView.setNestedScrollingEnabled(true);
            Fragment fragment = pagerAdapter.findFragment(viewPager.getCurrentItem());
            if (fragment instanceof d) {
                ((ClassifyListView) fragment).setNestedScrollEnabled(true);
            }
        }
    }

    @Override
    public void a(j refreshlayout) {
        loadGiftPackage();
        Fragment fragment = pagerAdapter.findFragment(viewPager.getCurrentItem());
        if (fragment instanceof d) {
            ((ClassifyListView) fragment).refresh();
        }
    }

    @Override
    public void onPageVisibilityChanged(boolean isVisible, boolean isCreated) {
        super.onPageVisibilityChanged(isVisible, isCreated);
        // Runs only when the page is both visible and created, so the views are bound and the
        // header can be measured.
        if (isVisible && isCreated) {
            int height = ScreenUtils.getScreenHeight(getContext());
            // The content height is the screen height minus the measured header and
            // listener.getCount(). For example, 1920 - 144 - 150 = 1626.
            height = height - measureHeight(relIncHeadContent) - listener.getCount();
            // Below API 19, the status bar height is also subtracted. With a 72 px bar, the
            // example above becomes 1554.
            height = height - (Build.VERSION.SDK_INT < 19 ? ScreenUtils.getStatusBarHeight(getContext()) : 0);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lilMallContent.getLayoutParams();
            params.height = height;
            lilMallContent.setLayoutParams(params);
        }
    }

    private int measureHeight(View view) {
        // UNSPECIFIED specs let the header report its own preferred height, which does not depend
        // on the parent's limits and is available before the first layout pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
