/*
 * Shows the products of one order so the user can write a text review and attach photos for each
 * row, then submits all reviews in one request. Three server calls share one callback pair:
 * request 107 loads the product list into MallOrderEvaluateAdapter, 18 uploads a photo, and 108
 * posts the adapter's review JSON. onSuccess and showMessage branch on these ids. A row click
 * stores the row (and image slot) in position and index before a dialog opens, and the dialog
 * confirm or the upload answer later writes back to that same slot. Photo capture and gallery
 * picks go through a TakePhoto proxy that sends permission checks to invoke, and it needs the
 * lifecycle and result callbacks forwarded to it.
 */
package com.android.administrator.learningdrops.act.mall.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.order.adapter.MallOrderEvaluateAdapter;
import com.android.administrator.learningdrops.act.mall.order.dialog.EditEvaluateDialog;
import com.android.administrator.learningdrops.act.mall.order.dialog.TakePhotoDialog;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.controls.LinearDividerDecoration;
import com.android.administrator.learningdrops.response.CartListResponse;
import com.android.administrator.learningdrops.response.FileUrlResponse;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.util.CacheDirs;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MallOrderEvaluateActivity extends BaseActivity implements
        View.OnClickListener, MallOrderEvaluateAdapter.EvaluateListener, EditEvaluateDialog.EvaluateConfirmListener,
        TakePhotoDialog.PhotoSelectListener, TakePhoto.TakeResultListener, InvokeListener, OnRefreshListener {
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

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Order to evaluate, read from the launch extras. It stays null when there is no extras bundle
     * and becomes 0 when the bundle lacks the key.
     */
    private Long orderId;
    private MallOrderEvaluateAdapter adapter;
    /**
     * When true, a successful submit also sets RESULT_OK so a caller that started this screen for
     * a result learns the order was reviewed.
     */
    private boolean forResult = false;
    /**
     * Row being edited, set by onImageClick or onEvaluateClick and read when the dialog confirms
     * or the upload returns. Only one pending edit is tracked at a time, so a newer tap overwrites
     * it.
     */
    private int position;
    /**
     * Image slot within that row. Only onImageClick sets it, and the request 18 answer uses it
     * together with position.
     */
    private int index;

    /**
     * Proxy built lazily by getTakePhoto; photo calls made through it have their permissions
     * checked in invoke.
     */
    private TakePhoto takePhoto;
    /**
     * Call held back while a runtime permission request is pending, resumed in
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    @OnClick({R.id.imv_inc_head_left, R.id.btn_save})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            // Sends every row's text and images at once; the progress stays up until onSuccess or
            // showMessage handles request 108.
            case R.id.btn_save:
                showEmptyProgress();
                String evaluateUrl = ApiUrl.getApiUrl(108);
                JSONObject evaluateParams = RequestParams.buildEvaluateParams(orderId, adapter.buildEvaluateJson());
                RequestManager.getInstance(this).request(this, 108, evaluateUrl, evaluateParams, this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The TakePhoto proxy is built first and given the saved state that onSaveInstanceState
        // wrote for it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_evaluate);
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText("商品评价");

        Bundle extras = getExtraBundle();
        if (extras != null) {
            orderId = extras.getLong("orderId", 0);
            forResult = extras.getBoolean("isForResult", forResult);
        }
        refreshView.b(false);
        refreshView.a(this);
        adapter = new MallOrderEvaluateAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new LinearDividerDecoration(getResources().getDimensionPixelOffset(R.dimen.dimen_10dp), 0));
    }

    /**
     * Base hook: here it shows the progress and starts the first load of the order's products.
     */
    @Override
    public void markLoaded() {
        super.markLoaded();
        showEmptyProgress();
        loadEvaluateList();
    }

    /**
     * Request 107 for the order's products, used for the first load and for pull-to-refresh;
     * answered in onSuccess or showMessage.
     */
    private void loadEvaluateList() {
        String url = ApiUrl.getApiUrl(107);
        JSONObject params = RequestParams.buildOrderParams(orderId);
        RequestManager.getInstance(this).request(this, 107, url, params, this);
    }

    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        switch (requestId) {
            case 107:
                // Progress is dismissed even if parsing yields null, in which case the rows stay
                // as they were.
                CartListResponse cartListResponse = JsonHelper.getInstance().fromJson(result, CartListResponse.class);
                dismissProgress();
                if (cartListResponse != null) {
                    refreshView.g();
                    adapter.setItems(cartListResponse.getProductList());
                }
                break;
            case 108:
                dismissProgress();
                // The result has to be set before this activity finishes for the caller to receive
                // it.
                if (forResult) {
                    setResult(Activity.RESULT_OK);
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", "订单评价");
                bundle.putString("hint", "订单评价提交完成");
                // Opens the shared success page with a title and hint; the final true is the
                // optional-finish flag.
                navigateWithActionOptionalFinish(OtherActivity.class, SuccessfulPaymentFragment.class.getName(), bundle, true);
                break;
            case 18:
                // Upload answer: the returned file URL goes to the row and slot saved by
                // onImageClick. For example, a tap on row 2, slot 1 leads to setImage(2, 1,
                // response).
                FileUrlResponse fileUrlResponse = JsonHelper.getInstance().fromJson(result, FileUrlResponse.class);
                dismissProgress();
                if (fileUrlResponse != null) {
                    adapter.setImage(position, index, fileUrlResponse);
                }

                break;
        }
    }

    @Override
    public void showMessage(int requestId, String message) {
        super.showMessage(requestId, message);
        switch (requestId) {
            // A failed load leaves nothing to review, so the message is shown and the screen
            // closes.
            case 107:
                dismissProgress();
                ToastUtils.show(this, message);
                onBackPressed();
                break;
            // A failed submit keeps the screen and the user's input open so it can be sent again.
            case 108:
                dismissProgress();
                ToastUtils.show(this, message);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadEvaluateList();
    }

    @Override
    public void onImageClick(int position, int index) {
        this.position = position;
        this.index = index;
        TakePhotoDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
    }

    @Override
    public void onEvaluateClick(int position, String evaluate) {
        this.position = position;
        Bundle bundle = new Bundle();
        bundle.putString("evaluate", evaluate);
        EditEvaluateDialog.show(this, getSupportFragmentManager(), this, bundle, isActivityResumed());
    }

    @Override
    public void onConfirm(String evaluate) {
        adapter.setEvaluate(position, evaluate);
    }

    @Override
    public void onPhotograph() {
        takePhoto.onEnableCompress(createCompressConfig(), true);
        takePhoto.onPickFromCapture(createTempImageUri());
    }

    @Override
    public void onSelectAlbum() {
        takePhoto.onEnableCompress(createCompressConfig(), true);
        takePhoto.onPickFromGallery();
    }

    @Override
    public void takeSuccess(TResult result) {
        showEmptyProgress();
        String compressPath = result.getImage().getCompressPath();
        File UploadFile = new File(compressPath);
        Map<String, String> map = new HashMap<>();
        map.put("path", "/mall/product/evaluate");
        String uploadUrl = ApiUrl.getApiUrl(18);
        RequestManager.getInstance(this).uploadFile(this, 18, uploadUrl, "file", UploadFile, "", map,  this);
    }

    /**
     * Builds temp/<current millis>.jpg under cache directory 0 and creates the temp folder if
     * needed. The millisecond name keeps successive captures in separate files, and the file
     * itself is left for the camera to write.
     */
    private Uri createTempImageUri() {
        File file = new File(CacheDirs.getDirectory(this, 0),
                File.separator + "temp" + File.separator + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
    /**
     * Limits: 100 * 1024 = 102400 bytes and 128 px.
     */
    private CompressConfig createCompressConfig() {
        return new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(128).create();
    }
    /**
     * Creates the proxy once. The handler binds this activity as InvokeListener, which is how
     * permission checks reach invoke.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 处理动态权限请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the system result into a permission type and lets the library resume or drop
        // the held invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results are forwarded to TakePhoto, which then calls takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its own state next to the activity's.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

}
