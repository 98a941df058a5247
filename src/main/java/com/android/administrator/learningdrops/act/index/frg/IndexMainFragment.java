/*
 * Runs the home page of the index pager: a banner carousel, scrolling headlines, a horizontal
 * category strip, a two-column course grid and a paged list of nearby agencies. markLoaded starts
 * the headline request and the location step. onResult then requests the banner (58), the featured
 * courses (2) and the first agency page (234), and onSuccess routes each reply by request code
 * into its adapter or view. Refresh callback a re-requests headlines and rechecks location
 * permission, while callback b asks for the next agency page (235) using the page number saved
 * from the last agency reply. cityId and countyId remember the region of that reply, so
 * refreshLocation can tell whether ConfigManager's region has since moved.
 */
package com.android.administrator.learningdrops.act.index.frg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.android.administrator.learningdrops.act.agency.AgencyActivity;
import com.android.administrator.learningdrops.act.agency.course.CourseActivity;
import com.android.administrator.learningdrops.act.agency.course.frg.CourseDetailFragment;
import com.android.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.android.administrator.learningdrops.act.agency.search.SearchActivity;
import com.android.administrator.learningdrops.act.agency.search.frg.SearchFragment;
import com.android.administrator.learningdrops.act.agency.travel.PlatformActivity;
import com.android.administrator.learningdrops.act.agency.travel.frg.ActivityDetailFragment;
import com.android.administrator.learningdrops.act.educate.EducateHeadlineActivity;
import com.android.administrator.learningdrops.act.index.adapter.CourseOptionAdapter;
import com.android.administrator.learningdrops.act.index.adapter.NearAgencyAdapter;
import com.android.administrator.learningdrops.act.index.adapter.WonderfulCourseAdapter;
import com.android.administrator.learningdrops.act.login.LoginActivity;
import com.android.administrator.learningdrops.act.login.frg.LoginFragment;
import com.android.administrator.learningdrops.act.news.NewsActivity;
import com.android.administrator.learningdrops.act.other.CustomServiceActivity;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.android.administrator.learningdrops.act.url.UrlActivity;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.pager.IndexBasePagerFragment;
import com.android.administrator.learningdrops.callback.ItemCallback;
import com.android.administrator.learningdrops.controls.GridDividerDecoration;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.controls.MyTextSwitcher;
import com.android.administrator.learningdrops.controls.SmoothRecyclerView;
import com.android.administrator.learningdrops.controls.SmoothScrollLayoutManager;
import com.android.administrator.learningdrops.manager.ConfigManager;
import com.android.administrator.learningdrops.model.IndexAd;
import com.android.administrator.learningdrops.model.BannerLink;
import com.android.administrator.learningdrops.response.NewsIndexResponse;
import com.android.administrator.learningdrops.entity.Category;
import com.android.administrator.learningdrops.entity.Classification;
import com.android.administrator.learningdrops.model.response.CityAgencyPage;
import com.android.administrator.learningdrops.model.response.CityCoursePayload;
import com.android.administrator.learningdrops.model.response.HomePayload;
import com.android.administrator.shawbeframe.utils.ResourceUtils;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.Validator;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbeframe.util.LogHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import org.json.JSONObject;

/**
 * Serves as the click listener for the header views and as the item listener of the category
 * strip. It is also the d and e listener registered on refreshLayout in onActivityCreated.
 */
public class IndexMainFragment extends IndexBasePagerFragment implements View.OnClickListener,
    CourseOptionAdapter.OnItemClickListener, d, e {
  @BindView(R.id.index_main_banner)
  Banner indexMainBanner;
  @BindView(R.id.recycler_view_index_main_wonderful)
  RecyclerView recyclerViewIndexMainWonderful;
  @BindView(R.id.recycler_view_index_main_nearby_mechanism)
  RecyclerView recyclerViewIndexMainNearbyMechanism;
  @BindView(R.id.lil_educate_head_line)
  LinearLayout lilEducateHeadLine;
  @BindView(R.id.txv_switcher)
  MyTextSwitcher txvSwitcher;
  @BindView(R.id.txv_index_main_nearby_mechanism)
  TextView txvIndexMainNearbyMechanism;
  @BindView(R.id.view_status_bar)
  View viewStatusBar;
  @BindView(R.id.rel_head)
  RelativeLayout relHead;
  @BindView(R.id.index_main_search)
  LinearLayout indexMainSearch;
  @BindView(R.id.txv_index_main_location)
  TextView txvIndexMainLocation;
  @BindView(R.id.imv_index_main_info)
  ImageView imvIndexMainInfo;
  @BindView(R.id.imv_index_main_custom_service)
  ImageView imvIndexMainCustomService;
  @BindView(R.id.imv_index_main_advertisement)
  ImageView imvIndexMainAdvertisement;
  /** 优选课程 */
  @BindView(R.id.txv_index_main_wonderful_course_selection)
  TextView txvIndexMainWonderfulCourseSelection;
  @BindView(R.id.imv_index_main_happy_learning)
  ImageView imvIndexMainHappyLearning;
  /** 刷新控件 */
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  /** 类别选项 */
  @BindView(R.id.recycler_view_course_option)
  SmoothRecyclerView recyclerViewCourseOption;

  Unbinder unbinder;

  private com.android.administrator.learningdrops.act.index.adapter.WonderfulCourseAdapter wonderfulCourseAdapter;
  private com.android.administrator.learningdrops.act.index.adapter.NearAgencyAdapter nearAgencyAdapter;
  private CourseOptionAdapter courseOptionAdapter;
  /**
   * Filled from the banner reply (58) and may stay null. While it is null, a click on the
   * advertisement image starts nothing.
   */
  private IndexAd advertisement;

  /**
   * Region recorded from the last successful agency reply, which refreshLocation passes to
   * ConfigManager.hasChanged. Both values stay null until such a reply arrives.
   */
  private Long cityId;
  private Long countyId;
  private b.a.a.a_2 badgeView;
  /**
   * Page number from the last agency reply, null until one is parsed. While it is null, callback b
   * requests nothing.
   */
  private Integer page;

  /**
   * 初始化badge显示
   */
  private void initBadgeView() {
    // Attaches the badge to the message icon imvIndexMainInfo. Because it needs that bound view,
    // it is called at the end of onActivityCreated; onSuccess for code 115 later passes the unread
    // count to badgeView.a.
    badgeView = new b.a.a.e(getContext()).a(imvIndexMainInfo);
    badgeView.b(ContextCompat.getColor(getContext(), R.color.color_88fb0c0c));
    badgeView.c(Color.WHITE);

    badgeView.a(6.0F, true);
    badgeView.a(4.0F, 6.0F, true);

    badgeView.d(Gravity.TOP | Gravity.END);
    badgeView.a(0);
  }

  private void initBanner() {
    indexMainBanner.setBannerStyle(1);
    /** 图片异步加载指定类 */
    indexMainBanner.setImageLoader(new ImageLoader() {
      // Called for each carousel item. The item must be a BannerLink taken from the banner reply,
      // or the cast throws ClassCastException. Images load through ImageLoader2 with full disk
      // caching, and the same placeholder is used while loading and on error.
      public void displayBannerImage(Context context, Object object, final ImageView imv) {
        final BannerLink banner = (BannerLink) object;
        ImageLoader2.with(context)
            .load(banner.getImgUrl())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.placeholder_picture4)
            .error(R.drawable.placeholder_picture4)
            .centerCrop()
            .into(imv);

        // The listener captures this item's BannerLink, so each carousel page opens its own link.
        imv.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (banner == null) {
              return;
            }
            Bundle bundle;
            String content;
            // linkType chooses the target. 0 only logs; 1 opens linkContent in UrlActivity when it
            // passes Validator.isUrl; 2, 3 and 4 open agency, course and activity detail pages
            // with linkContent as the id. Any other value does nothing.
            switch (banner.getLinkType()) {
              case 0:
                LogHelper.getInstance().debug(getClass().getName(), "点击滚动图,只做展示");
                break;
              case 1:
                content = banner.getLinkContent();
                if (Validator.isUrl(content)) {
                  bundle = new Bundle();
                  bundle.putString("url", content);
                  startPageAndFinish(UrlActivity.class, bundle, false);
                }
                break;

              case 2:
                bundle = new Bundle();
                // Here and in cases 3 and 4, linkContent must be a decimal number, since
                // Long.valueOf throws NumberFormatException otherwise; for example "42" gives
                // agencyId 42. The image URL goes along as bitmapUrl.
                bundle.putLong("agencyId", Long.valueOf(banner.getLinkContent()));
                bundle.putString("bitmapUrl", banner.getImgUrl());
                startPageWithTag(AgencyActivity.class, AgencyDetailFragment.class.getName(), bundle);
                break;

              case 3:
                bundle = new Bundle();
                bundle.putLong("courseId", Long.valueOf(banner.getLinkContent()));
                bundle.putString("bitmapUrl", banner.getImgUrl());
                startPageWithTag(CourseActivity.class, CourseDetailFragment.class.getName(), bundle);
                break;

              case 4:
                bundle = new Bundle();
                bundle.putLong("activityId", Long.valueOf(banner.getLinkContent()));
                bundle.putString("bitmapUrl", banner.getImgUrl());
                startPageWithTag(PlatformActivity.class, ActivityDetailFragment.class.getName(), bundle);
                break;
            }
          }
        });
      }

      @Override
      public void displayImage(Context context, Object object, View view) {
        // The carousel calls this with a plain View, so it is cast to ImageView and handed to the
        // typed method above.
        displayBannerImage(context, object, (ImageView) view);
      }
    });
    /** 是否循环播放 */
    indexMainBanner.isAutoPlay(true);
    indexMainBanner.setIndicatorGravity(6);
    /** 设置循环播放时间 */
    indexMainBanner.setDelayTime(5000);
    indexMainBanner.setBannerAnimation(Transformer.DepthPage);
    /** 开始轮播 */
    indexMainBanner.start();
  }

  private void refreshLocation() {
    ConfigManager configManager = ConfigManager.getInstance();
    // Acts only when ConfigManager reports a change against the remembered cityId and countyId,
    // passed with the flag "1". It then shows the current display name and calls
    // checkLocationPermission.
    if (configManager.hasChanged(cityId, countyId, "1")) {
      txvIndexMainLocation.setText(configManager.getDisplayName());
      checkLocationPermission();
    }
  }

  /** 请求滚动的头条 */
  private void requestHeadlines() {
    // 115 is both the ApiUrl key and the request code, so the reply lands in case 115 of
    // onSuccess. This request sends no body.
    String url = ApiUrl.getApiUrl(115);
    RequestManager.getInstance(getContext()).request(this, 115, url, null, this);
  }

  /** 请求图片轮播 */
  private void requestBanner() {
    String url = ApiUrl.getApiUrl(58);
    // The banner query carries the city id and coordinates currently held by ConfigManager.
    JSONObject jsonParams = RequestParams.bannerParams(
        ConfigManager.getInstance().getCityId(),
        ConfigManager.getInstance().getLongitude(),
        ConfigManager.getInstance().getLatitude());
    RequestManager.getInstance(getContext()).request(this, 58, url, jsonParams, this);
  }

  @Override
  public void markLoaded() {
    // Both requests are issued before the base class marks the page as loaded.
    requestHeadlines();
    requestLocation();
    super.markLoaded();
  }

  @Override
  public void onSuccess(int requestCode, String result) {
    // The base class handles every reply first, then the switch dispatches by request code. Codes
    // not listed are ignored here.
    super.onSuccess(requestCode, result);
    switch (requestCode) {
      case 234:
      case 235:
        // 234 (initial load) and 235 (next page) share the parsing. They differ only in whether
        // the agency list is replaced or appended, and in which refreshLayout method ends the
        // branch.
        CityAgencyPage cityAgencyPage = JsonHelper.getInstance().fromJson(result, CityAgencyPage.class);
        if (cityAgencyPage != null) {
          /** 保存地区 */
          cityAgencyPage.saveRegion();
          /** 保存记录所在状态 */
          cityId = ConfigManager.getInstance().getCityId();
          countyId = ConfigManager.getInstance().getCountyId();
          /** 获取页码 */
          page = cityAgencyPage.getPageNo();
          /** 显示区域信息 */
          txvIndexMainLocation.setText(cityAgencyPage.getCurrentRegionName());
          /** 设置是否允许加载 */
          refreshLayout.b(cityAgencyPage.hasNextPage());

          if (requestCode == 235) {
            nearAgencyAdapter.addAgencies(cityAgencyPage.getAgencyList());
            refreshLayout.h();
          } else {
            nearAgencyAdapter.setAgencies(cityAgencyPage.getAgencyList());
            refreshLayout.g();
          }
        } else if (requestCode == 235) {
          refreshLayout.h();
        } else {
          refreshLayout.g();
        }
        // Progress is dismissed for both agency codes, whether the reply parsed or not.
        dismissProgress();
        break;

      case 115:
        NewsIndexResponse newsIndexResponse = JsonHelper.getInstance().fromJson(result, NewsIndexResponse.class);
        // One headline reply feeds three views: the category strip, the scrolling headlines and
        // the badge count.
        if (newsIndexResponse != null) {
          /** 头部标签 */
          courseOptionAdapter.setCourseOptions(newsIndexResponse.getTypeList());
          /** 滚动的头条 */
          txvSwitcher.setItems(newsIndexResponse.getNewsList());
          /** 未读消息显示 */
          badgeView.a(newsIndexResponse.getUnreadMessageNum().intValue());
        }
        break;

      case 2:
        // Unlike the other cases, this parses through JsonHelper's Gson instance directly.
        CityCoursePayload cityCoursePayload = JsonHelper.getInstance().getGson().fromJson(result, CityCoursePayload.class);
        if (cityCoursePayload != null) {
          wonderfulCourseAdapter.setItems(cityCoursePayload.getCourseList());
        }
        break;

      case 58:
        HomePayload homePayload = JsonHelper.getInstance().fromJson(result, HomePayload.class);
        if (homePayload != null) {
          /** 轮播图 */
          indexMainBanner.setTag(result);
          indexMainBanner.update(homePayload.getDataList());
          /** 广告推广 */
          advertisement = homePayload.getIndexAd();
          // On a load error the bundled advert_index image is shown instead. With no advertisement
          // in the reply, the image view is left untouched.
          if (advertisement != null) {
            ImageLoader2.with(this).load(advertisement.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.advert_index).fitCenter().into(imvIndexMainAdvertisement);
          }
        }
        break;
    }
  }

  @Override
  public void onItemClick(Classification classification) {
    // Forwards the chosen category to the host listener with index 1. Nothing happens when no
    // listener is attached.
    if (listener != null) {
      listener.onItemUpdated(1, classification);
    }
  }

  @Override
  public void a(j refreshLayout) {
    // Callback a re-requests only the headlines and rechecks permission. The lists are reloaded
    // later through onResult.
    requestHeadlines();
    checkLocationPermission();
  }

  /**
   * 请求列表
   */
  public void requestNearbyAgencies(Integer reqNo, int requestCode) {
    String url = ApiUrl.getApiUrl(9);
    ConfigManager configManager = ConfigManager.getInstance();
    JSONObject jsonParams = RequestParams.agencyListParams(
            reqNo,
            null,
            null,
            configManager.getCityId(),
            configManager.getCountyId(),
            null,
            null,
            null);
    RequestManager.getInstance(getContext()).request(this, requestCode, url, jsonParams, this);
  }

  @Override
  public void onResult(Object obj) {
    // After the base handling, this reloads everything that depends on the region: the location
    // label, the banner, the featured courses and the first agency page.
    super.onResult(obj);
    txvIndexMainLocation.setText(ConfigManager.getInstance().getDisplayName());
    requestBanner();
    requestCourseOptions();
    requestNearbyAgencies(null, 234);
  }

  @Override
  public void onPageVisibilityChanged(boolean visibleToUser, boolean hasCreated) {
    super.onPageVisibilityChanged(visibleToUser, hasCreated);
    // Rechecks the region only when the page is shown and its view already exists, because
    // refreshLocation writes to txvIndexMainLocation.
    if (visibleToUser && hasCreated) {
      refreshLocation();
    }
  }

  @Override
  public void showMessage(int errorType, String errorMsg) {
    super.showMessage(errorType, errorMsg);
    // errorType is matched against the same numbers as the request codes. Failures for 2 and 234
    // dismiss progress and call refreshLayout.g(), a failure for 235 calls refreshLayout.h(), and
    // any other type gets only the base handling.
    switch (errorType) {
      case 2:
      case 234:
        dismissProgress();
        refreshLayout.g();
        break;

      case 235:
        refreshLayout.h();
        break;
    }
  }

  @Override
  public void b(j refreshLayout) {
    // With page at 2, this requests page 3 under code 235. Before any agency reply, the
    // parameter's j() is called instead.
    if (page != null) {
      requestNearbyAgencies(page + 1, 235);
    } else {
      refreshLayout.j();
    }
  }

  public void requestCourseOptions() {
    String url = ApiUrl.getApiUrl(2);
    ConfigManager configManager = ConfigManager.getInstance();
    // Code 2 selects the endpoint and also tags the reply for onSuccess. The query sets the city
    // and county plus two fixed integer arguments.
    JSONObject jsonParams = RequestParams.courseListParams(
            null,
            Integer.valueOf(4),
            null,
            configManager.getCityId(),
            configManager.getCountyId(),
            null,
            null,
            null,
            Integer.valueOf(1));
    RequestManager.getInstance(getContext()).request(this, 2, url, jsonParams, this);
  }

  @Override
  public void onReload() {
    super.onReload();
    // Like onPageVisibilityChanged, this refreshes the region only for a page that is currently
    // shown.
    if (isVisible()) {
      refreshLocation();
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Fixed starting label, later replaced by ConfigManager's display name or by the region named
    // in an agency reply.
    txvIndexMainLocation.setText("龙岩");
    // this implements both d and e. The cast selects the overload taking d, and the next call
    // binds the other interface.
    refreshLayout.a((d) this);
    refreshLayout.a(this);
    refreshLayout.b(false);

    initBanner();
    /** 滚动的头条 */
    txvSwitcher.initSwitcher();
    /** 头部标签 */
    courseOptionAdapter = new CourseOptionAdapter(this);
    courseOptionAdapter.setOnItemClickListener(this);
    // The horizontal category strip auto-scrolls only between onStart and onStop; onDestroyView
    // stops it as well.
    SmoothScrollLayoutManager onLineLayoutManager = new SmoothScrollLayoutManager(getContext());
    onLineLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
    recyclerViewCourseOption.setLayoutManager(onLineLayoutManager);
    recyclerViewCourseOption.setAdapter(courseOptionAdapter);

    /** 精品课程 */
    wonderfulCourseAdapter = new WonderfulCourseAdapter(this);
    // Two-column course grid with nested scrolling off, so it scrolls with the surrounding page
    // instead of on its own.
    recyclerViewIndexMainWonderful.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
    recyclerViewIndexMainWonderful.setNestedScrollingEnabled(false);
    GridDividerDecoration dividerHorizontal = new GridDividerDecoration(getContext(), 2, 0);
    dividerHorizontal.setDrawBottomEdge(true);
    recyclerViewIndexMainWonderful.addItemDecoration(dividerHorizontal);
    recyclerViewIndexMainWonderful.setAdapter(wonderfulCourseAdapter);

    /** 附近机构信息 */
    nearAgencyAdapter = new NearAgencyAdapter(this);
    recyclerViewIndexMainNearbyMechanism.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerViewIndexMainNearbyMechanism.setNestedScrollingEnabled(false);
    // Divider of size 2 in color_f8f8f8, drawn after the last agency as well.
    LinearDividerDecoration linearDividerDecoration = new LinearDividerDecoration(2, ResourceUtils.getColor(getContext(), R.color.color_f8f8f8));
    linearDividerDecoration.setDrawTailEdge(true);
    recyclerViewIndexMainNearbyMechanism.addItemDecoration(linearDividerDecoration);
    recyclerViewIndexMainNearbyMechanism.setAdapter(nearAgencyAdapter);
    /** 未读消息醒目显示 */
    initBadgeView();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 128 is the request code used when the location label opens the city selector. Only an OK
    // result whose city_county_entity extra is non-empty reaches saveConfig.
    if (resultCode == Activity.RESULT_OK && requestCode == 128 && data != null) {
      String streetAddress = data.getStringExtra("city_county_entity");
      if (Validator.isNotEmpty(streetAddress)) {
        saveConfig(streetAddress);
      }
    }
  }

  @OnClick({R.id.txv_index_main_location, R.id.lil_educate_head_line, R.id.txv_index_main_nearby_mechanism, R.id.txv_index_main_search, R.id.imv_index_main_info, R.id.imv_index_main_advertisement, R.id.txv_index_main_wonderful_course_selection, R.id.imv_index_main_happy_learning, R.id.imv_index_main_custom_service})
  @Override
  public void onClick(View v) {
    // Each case fills in either a target activity, with an optional fragment tag and bundle, or a
    // tab position, and the tail launches whichever was set. Cases that start a page themselves
    // set neither.
    ItemCallback itemCallback = null;
    int position = -1;
    Bundle bundle = null;
    Class className = null;
    String classNameTag = null;

    String content;
    Category item;
    switch (v.getId()) {
      case R.id.txv_index_main_search:
        startPageWithTag(SearchActivity.class, SearchFragment.class.getName(), null);
        break;
      case R.id.imv_index_main_custom_service:
        // Customer service and messages need a stored user id; without one, the login page opens
        // instead.
        if (null != UserPrefs.getUserId(getContext())) {
          className = CustomServiceActivity.class;
        } else {
          className = LoginActivity.class;
          classNameTag = LoginFragment.class.getName();
        }
        break;
      case R.id.imv_index_main_info:
        if (null != UserPrefs.getUserId(getContext())) {
          className = NewsActivity.class;
        } else {
          className = LoginActivity.class;
          classNameTag = LoginFragment.class.getName();
        }
        break;
      case R.id.txv_index_main_location:
        startPageForResultWithTag(OtherActivity.class, 128, CitySelectorFragment.class.getName(), null);
        break;
      case R.id.txv_index_main_nearby_mechanism:
        className = OtherActivity.class;
        classNameTag = IndexAgencyFragment.class.getName();
        break;
      case R.id.imv_index_main_advertisement:
        // The advertisement opens only when it has arrived and its href passes Validator.isUrl.
        if (advertisement != null) {
          content = advertisement.getHref();
          if (Validator.isUrl(content)) {
            bundle = new Bundle();
            bundle.putString("url", content);
            className = UrlActivity.class;
          }
        }
        break;
      case R.id.lil_educate_head_line:
        // Opens the headline category currently shown by the switcher, and returns early when none
        // is shown.
        item = txvSwitcher.getCurItem();
        if (null == item) {
          return;
        }
        bundle = new Bundle();
        bundle.putLong("typeId", item.getTypeId());
        className = EducateHeadlineActivity.class;
        break;
      case R.id.txv_index_main_wonderful_course_selection:
        // Positions 1 and 2 go to listener.onItemChanged instead of starting a page.
        position = 1;
        itemCallback = listener;
        break;
      case R.id.imv_index_main_happy_learning:
        position = 2;
        itemCallback = listener;
        break;
    }
    if (className != null) {
      // An empty tag starts the activity directly; otherwise the fragment tag is passed along.
      if (TextUtils.isEmpty(classNameTag)) {
        startPage(className, bundle);
      } else {
        startPageWithTag(className, classNameTag, bundle);
      }
    } else if (position != -1) {
      itemCallback.onItemChanged(position);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_index_main, container, false);
    // The returned unbinder is kept so onDestroyView can release the bound fields.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    // Requests tagged with this fragment are cancelled, and the switcher and auto-scroll stopped,
    // before unbind clears the view fields they use.
    RequestManager.getInstance(getContext()).cancelAll(this);
    super.onDestroyView();
    txvSwitcher.stopSwitching();
    recyclerViewCourseOption.stopAutoScroll();
    unbinder.unbind();
  }

  @Override
  public void onStart() {
    super.onStart();
    /** 开始轮播 */
    indexMainBanner.startAutoPlay();
    recyclerViewCourseOption.startAutoScroll();
  }

  @Override
  public void onStop() {
    super.onStop();
    /** 结束轮播 */
    indexMainBanner.stopAutoPlay();
    recyclerViewCourseOption.stopAutoScroll();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs once the view exists, so StatusBarUtils can adjust the bound header relHead.
    StatusBarUtils.fitStatusBar(getContext(), relHead);
  }
}
