/*
 * Copies views out of an inflated fragment layout into the fields of IndexMainFragment and sends
 * clicks on nine of them to the fragment's single onClick, which tells them apart by view id. The
 * constructor does every lookup in one pass, and each view that gets a listener is also kept in a
 * field here. unbind later nulls the fragment's view fields and takes the listeners off those kept
 * views. The target field doubles as the bound flag: it is set in the constructor and cleared
 * first in unbind, so a second unbind throws.
 */
package com.android.administrator.learningdrops.act.index.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.controls.MyTextSwitcher;
import com.android.administrator.learningdrops.controls.SmoothRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class IndexMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; non-null from construction until unbind, which uses null here to
   * detect a repeated call.
   */
  private IndexMainFragment target;

  /**
   * This and the other View fields below exist only so unbind can remove the click listeners; the
   * fragment's own field for the same view is nulled separately.
   */
  private View locationView;

  private View infoView;

  private View happyLearningView;

  private View customServiceView;

  private View wonderfulCourseSelectionView;

  private View advertisementView;

  private View nearbyMechanismView;

  private View educateHeadLineView;

  private View searchView;

  /**
   * source must contain every id looked up below; findRequiredView fails on a missing id and uses
   * the description string to name the field or method in its message.
   */
  public IndexMainFragment_ViewBinding(final IndexMainFragment target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a fragment field and a listener, so
    // one lookup serves both.
    View view;
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    // Views that also get a listener are found once and then cast with castView; views with only a
    // field use findRequiredViewAsType in a single step.
    view = Utils.findRequiredView(source, R.id.txv_index_main_location, "field 'txvIndexMainLocation' and method 'onClick'");
    target.txvIndexMainLocation = Utils.castView(view, R.id.txv_index_main_location, "field 'txvIndexMainLocation'", TextView.class);
    locationView = view;
    // Each clickable view gets its own DebouncingOnClickListener, but all of them forward to the
    // same target.onClick, so adding a clickable id also needs a matching case in the fragment's
    // switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This uses the final constructor parameter, not this.target, so the listener keeps
        // calling the fragment even after unbind clears the field; that is why unbind must also
        // remove the listeners.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_index_main_info, "field 'imvIndexMainInfo' and method 'onClick'");
    target.imvIndexMainInfo = Utils.castView(view, R.id.imv_index_main_info, "field 'imvIndexMainInfo'", ImageView.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only; the clickable search entry is the separate txv_index_main_search view
    // wired at the end of the constructor.
    target.indexMainSearch = Utils.findRequiredViewAsType(source, R.id.index_main_search, "field 'indexMainSearch'", LinearLayout.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.indexMainBanner = Utils.findRequiredViewAsType(source, R.id.index_main_banner, "field 'indexMainBanner'", Banner.class);
    target.txvSwitcher = Utils.findRequiredViewAsType(source, R.id.txv_switcher, "field 'txvSwitcher'", MyTextSwitcher.class);
    view = Utils.findRequiredView(source, R.id.imv_index_main_happy_learning, "field 'imvIndexMainHappyLearning' and method 'onClick'");
    target.imvIndexMainHappyLearning = Utils.castView(view, R.id.imv_index_main_happy_learning, "field 'imvIndexMainHappyLearning'", ImageView.class);
    happyLearningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_index_main_custom_service, "field 'imvIndexMainCustomService' and method 'onClick'");
    target.imvIndexMainCustomService = Utils.castView(view, R.id.imv_index_main_custom_service, "field 'imvIndexMainCustomService'", ImageView.class);
    customServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_index_main_wonderful_course_selection, "field 'txvIndexMainWonderfulCourseSelection' and method 'onClick'");
    target.txvIndexMainWonderfulCourseSelection = Utils.castView(view, R.id.txv_index_main_wonderful_course_selection, "field 'txvIndexMainWonderfulCourseSelection'", TextView.class);
    wonderfulCourseSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewIndexMainWonderful = Utils.findRequiredViewAsType(source, R.id.recycler_view_index_main_wonderful, "field 'recyclerViewIndexMainWonderful'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imv_index_main_advertisement, "field 'imvIndexMainAdvertisement' and method 'onClick'");
    target.imvIndexMainAdvertisement = Utils.castView(view, R.id.imv_index_main_advertisement, "field 'imvIndexMainAdvertisement'", ImageView.class);
    advertisementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_index_main_nearby_mechanism, "field 'txvIndexMainNearbyMechanism' and method 'onClick'");
    target.txvIndexMainNearbyMechanism = Utils.castView(view, R.id.txv_index_main_nearby_mechanism, "field 'txvIndexMainNearbyMechanism'", TextView.class);
    nearbyMechanismView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewIndexMainNearbyMechanism = Utils.findRequiredViewAsType(source, R.id.recycler_view_index_main_nearby_mechanism, "field 'recyclerViewIndexMainNearbyMechanism'", RecyclerView.class);
    // Typed as the app's SmoothRecyclerView, so the lookup fails if the layout declares a plain
    // RecyclerView under this id.
    target.recyclerViewCourseOption = Utils.findRequiredViewAsType(source, R.id.recycler_view_course_option, "field 'recyclerViewCourseOption'", SmoothRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lil_educate_head_line, "field 'lilEducateHeadLine' and method 'onClick'");
    target.lilEducateHeadLine = Utils.castView(view, R.id.lil_educate_head_line, "field 'lilEducateHeadLine'", LinearLayout.class);
    educateHeadLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This view gets a listener but no fragment field, so searchView is the only reference to it
    // and unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.txv_index_main_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The value is read into a local and the field cleared before any other work, so a second
    // unbind sees null and throws instead of nulling fields twice.
    IndexMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the fragment's view fields are null, so fragment code running after unbind
    // must not read them.
    target.viewStatusBar = null;
    target.txvIndexMainLocation = null;
    target.imvIndexMainInfo = null;
    target.indexMainSearch = null;
    target.relHead = null;
    target.indexMainBanner = null;
    target.txvSwitcher = null;
    target.imvIndexMainHappyLearning = null;
    target.imvIndexMainCustomService = null;
    target.txvIndexMainWonderfulCourseSelection = null;
    target.recyclerViewIndexMainWonderful = null;
    target.imvIndexMainAdvertisement = null;
    target.txvIndexMainNearbyMechanism = null;
    target.recyclerViewIndexMainNearbyMechanism = null;
    target.recyclerViewCourseOption = null;
    target.lilEducateHeadLine = null;
    target.refreshLayout = null;

    // Setting a null listener removes the anonymous listeners, which hold the fragment, so the
    // views no longer keep it reachable.
    locationView.setOnClickListener(null);
    locationView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    happyLearningView.setOnClickListener(null);
    happyLearningView = null;
    customServiceView.setOnClickListener(null);
    customServiceView = null;
    wonderfulCourseSelectionView.setOnClickListener(null);
    wonderfulCourseSelectionView = null;
    advertisementView.setOnClickListener(null);
    advertisementView = null;
    nearbyMechanismView.setOnClickListener(null);
    nearbyMechanismView = null;
    educateHeadLineView.setOnClickListener(null);
    educateHeadLineView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
