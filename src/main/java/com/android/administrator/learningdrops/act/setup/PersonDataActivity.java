/*
 * Shows and edits the profile of the user whose id UserPrefs stores. Each onResume fetches the
 * profile as request id 19 and fills in the nickname, sex, birthday and avatar. Edits go back to
 * the server one field at a time through postUserInfo as id 20. An avatar change runs through the
 * TakePhoto library: the dialog callbacks start the gallery or camera with a square crop and
 * compression, takeSuccess uploads the compressed file as id 18, and the reply to that upload
 * posts the new avatar path as a field. Every network reply reaches onSuccess or showMessage,
 * which switch on the request id, and onDestroy cancels any requests still pending.
 */
package com.android.administrator.learningdrops.act.setup;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.administrator.learningdrops.ImageLoader2;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.act.mall.order.dialog.TakePhotoDialog;
import com.android.administrator.learningdrops.act.other.OtherActivity;
import com.android.administrator.learningdrops.act.setup.frg.IDAutFragment;
import com.android.administrator.learningdrops.act.setup.frg.ModifyNicknameFragment;
import com.android.administrator.learningdrops.api.ApiUrl;
import com.android.administrator.learningdrops.api.RequestParams;
import com.android.administrator.learningdrops.api.UserPrefs;
import com.android.administrator.learningdrops.base.BaseActivity;
import com.android.administrator.learningdrops.transform.CircleTransform;
import com.android.administrator.learningdrops.model.response.BaseResponse;
import com.android.administrator.learningdrops.model.response.FileInfo;
import com.android.administrator.learningdrops.model.response.UserProfilePayload;
import com.android.administrator.shawbeframe.utils.StatusBarUtils;
import com.android.administrator.shawbeframe.utils.ToastUtils;
import com.android.administrator.shawbeframe.util.CacheDirs;
import com.android.administrator.shawbeframe.util.JsonHelper;
import com.android.administrator.shawbevolley.request.RequestManager;
import com.android.administrator.shawbevolley.listener.ResponseListener;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功能描述：个人信息
 */

public class PersonDataActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener,
        View.OnClickListener, RadioGroup.OnCheckedChangeListener, TakePhotoDialog.PhotoSelectListener,
        TakePhoto.TakeResultListener, InvokeListener {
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
    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;
    @BindView(R.id.txv_nickname)
    TextView txvNickname;
    @BindView(R.id.rel_nickname)
    RelativeLayout relNickname;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.radio_group_personal)
    RadioGroup radioGroupPersonal;
    @BindView(R.id.txv_birthday)
    TextView txvBirthday;
    @BindView(R.id.rel_birthday)
    RelativeLayout relBirthday;
    @BindView(R.id.txv_my_bank)
    TextView txvMyBank;
    @BindView(R.id.txv_my_identity_authentication)
    TextView txvMyIdentityAuthentication;

    /**
     * Built on the first birthday tap and reused after that, so its starting date and its upper
     * limit stay fixed at the moment of that first tap.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * getOrCreate may return null, and then nothing is shown. The activity registers as listener,
     * so the user's choice arrives in onSelectAlbum or onPhotograph.
     */
    private void showTakePhotoDialog() {
        TakePhotoDialog takePhotoDialogFragment = TakePhotoDialog
                .getOrCreate(this, getSupportFragmentManager());
        if (takePhotoDialogFragment != null) {
            takePhotoDialogFragment.setListener(this);
            takePhotoDialogFragment.showFragment(getSupportFragmentManager(), TakePhotoDialog.class.getName(),
                    isActivityResumed());
        }
    }

    private void showDatePicker() {
        if (datePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(this, this,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            // The limit is the current time, so a birthday in the future cannot be picked.
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            datePickerDialog.setCanceledOnTouchOutside(true);
        }
        if (datePickerDialog != null)
            datePickerDialog.show();

    }

    /**
     * Set by getTakePhoto, which onCreate calls first. onSelectAlbum and onPhotograph then use
     * this field directly.
     */
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The TakePhotoImpl is wrapped by TakePhotoInvocationHandler, bound to this activity
            // as the InvokeListener. The library's calls therefore pass through invoke() for a
            // permission check before they run.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passed on so the library receives the gallery, camera and crop results it started.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its pending state, so a capture in progress survives the activity
        // being recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores the state saved in onSaveInstanceState before the activity itself is
        // set up.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_personal_data);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.personal_data);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        int month = monthOfYear + 1;

        String monthStr = month < 10 ? "0" + month : String.valueOf(month);
        String dayStr = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);

        String selectedDate = year + "-" + monthStr + "-" + dayStr;

        txvBirthday.setText(selectedDate);

        postUserInfo("birthday", selectedDate, this);
    }

    /**
     * 创建照片临时地址
     *
     * @return 地址
     */
    private Uri createTempImageUri() {
        // The file goes in a temp subfolder of the directory CacheDirs returns. It is named by the
        // current time in milliseconds, so every pick gets a new file.
        File imageFile = new File(
                CacheDirs.getDirectory(this, 0),
                File.separator + "temp" + File.separator + System.currentTimeMillis() + ".jpg");
        File parentFile = imageFile.getParentFile();
        // Creates the folder if needed, so the library can write the picked image into it.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        // 此处不用内容的Uri
        return Uri.fromFile(imageFile);
    }

    /**
     * 创建压缩设置
     *
     * @return 压缩设置
     */
    private CompressConfig createCompressConfig() {
        // Limits the output to 100 * 1024 = 102400 bytes and sets a pixel limit of 800.
        return new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .create();
    }

    /**
     * 创建裁剪设置
     *
     * @return 裁剪设置
     */
    private CropOptions createCropOptions() {
        // Asks for a square (1:1) crop, with the library's own-crop flag set.
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
    }

    /**
     * Called from TakePhotoDialog. Compression is enabled again before every pick, and the result
     * arrives in takeSuccess, takeFail or takeCancel.
     */
    @Override
    public void onSelectAlbum() {
        takePhoto.onEnableCompress(createCompressConfig(), true); // 设置压缩参数
        Uri imageUri = createTempImageUri(); // 给临时照片指定地址
        takePhoto.onPickFromGalleryWithCrop(imageUri, createCropOptions());
    }

    @Override
    public void onPhotograph() {
        takePhoto.onEnableCompress(createCompressConfig(), true); // 设置压缩参数
        Uri imageUri = createTempImageUri(); // 给临时照片指定地址
        takePhoto.onPickFromCaptureWithCrop(imageUri, createCropOptions());
    }

    @Override
    public void takeSuccess(TResult result) {
        showEmptyProgress();
        // Only the compressed path is uploaded, so the compression set up before the pick must be
        // in place.
        String resultFilePath = result.getImage().getCompressPath();
        File f = new File(resultFilePath);
        String fileField = "file";
        String fileName = "";
        Map<String, String> paramsMap = new HashMap<>();
        // The file is sent under the field name "file", along with a "path" value of "/avatar".
        // Because this activity is passed as listener, the reply reaches onSuccess as id 18.
        paramsMap.put("path", "/avatar");
        String postUrl = ApiUrl.getApiUrl(18);
        RequestManager.getInstance(this).uploadFile(this, 18, postUrl, fileField, f, fileName, paramsMap, this);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failure is only logged, and the avatar stays as it is.
        Log.d(getClass().getName(), "fail：" + msg);
    }

    @Override
    public void takeCancel() {

    }

    /**
     * Builds the request body from the stored user id and one key/value pair, and sends it as
     * request id 20. Every caller in this class passes the activity as callback, so replies reach
     * case 20 of onSuccess. It is used for "birthday", "sex" and "avatar".
     */
    public void postUserInfo(final String key, String value, final ResponseListener responseCallback) {
        String postUrl = ApiUrl.getApiUrl(20);
        JSONObject jsonObject = RequestParams.forUserField(UserPrefs.getUserId(this), key, value);
        RequestManager.getInstance(this).request(this, 20, postUrl, jsonObject, responseCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw grant results into a permission type, then lets the library resume the
        // call that invoke() stored in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(
                requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the profile reloads each time the user comes back, for example
        // after editing the nickname on another screen.
        showEmptyProgress();
        String postUrl = ApiUrl.getApiUrl(19);
        JSONObject jsonObject = RequestParams.forUser(UserPrefs.getUserId(this));
        RequestManager.getInstance(this).request(this, 19, postUrl, jsonObject, this);
    }

    /**
     * Holds the TakePhoto call that is waiting on a permission prompt. It is set only when invoke
     * sees WAIT.
     */
    private InvokeParam invokeParam;

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means the permission prompt is showing, so the call is kept for
        // onRequestPermissionsResult to resume. Any other result goes back to the library
        // unchanged.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Routes replies by request id: 18 is the avatar upload, 19 the profile load and 20 a
     * single-field update. Each case closes the progress right after parsing and stops if the
     * parse gave null.
     */
    @Override
    public void onSuccess(int what, String successString) {
        super.onSuccess(what, successString);
        switch (what) {
            case 18:
                FileInfo fileInfo = JsonHelper.getInstance().fromJson(successString, FileInfo.class);
                dismissProgress();
                if (fileInfo == null)
                    return;
                // The path from the server, src, is saved to the profile, while the image shown is
                // loaded from fileHttp joined with src.
                postUserInfo("avatar", fileInfo.getSrc(), this);
                ImageLoader2.with(this)
                        .load(fileInfo.getFileHttp() + fileInfo.getSrc())
                        .placeholder(R.drawable.ic_account_circle_write_24dp)
                        .error(R.drawable.ic_account_circle_write_24dp)
                        .transform(new CircleTransform())
                        .into(imvHeadPicture);
                ToastUtils.show(this, fileInfo.getMessage());
                break;
            case 19:
                UserProfilePayload userProfilePayload = JsonHelper.getInstance().fromJson(successString, UserProfilePayload.class);
                dismissProgress();
                if (userProfilePayload == null)
                    return;
                txvNickname.setText(userProfilePayload.getNickName());
                // The listener is detached while the stored sex is applied. Otherwise check()
                // would fire onCheckedChanged and post the same value back as a sex update.
                radioGroupPersonal.setOnCheckedChangeListener(null);
                // A sex of 0 selects the female button and any other value the male one, matching
                // the "0" and "1" that onCheckedChanged sends.
                RadioButton radioButton = userProfilePayload.getSex() == 0 ? rbFemale : rbMale;
                radioGroupPersonal.check(radioButton.getId());
                radioGroupPersonal.setOnCheckedChangeListener(this);
                txvBirthday.setText(userProfilePayload.getBirthday());
                ImageLoader2.with(this)
                        .load(userProfilePayload.getAvatar())
                        .placeholder(R.drawable.ic_account_circle_write_24dp)
                        .error(R.drawable.ic_account_circle_write_24dp)
                        .transform(new CircleTransform())
                        .into(imvHeadPicture);
                break;
            case 20:
                BaseResponse baseResponse = JsonHelper.getInstance().fromJson(successString, BaseResponse.class);
                dismissProgress();
                if (baseResponse == null)
                    return;
                ToastUtils.show(this, baseResponse.getMessage());
                break;
        }
    }

    @Override
    public void showMessage(int what, String failureString) {
        super.showMessage(what, failureString);
        switch (what) {
            case 18:
            case 20:
                dismissProgress();
                break;
            case 19:
                dismissProgress();
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests sent with this activity, so late replies do not reach views after
        // the activity is destroyed.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_male:
                postUserInfo("sex", "1", this);
                break;
            case R.id.rb_female:
                postUserInfo("sex", "0", this);
                break;
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.imv_head_picture, R.id.rel_nickname, R.id.rel_birthday, R.id.txv_my_bank, R.id.txv_my_identity_authentication})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.imv_head_picture:
                showTakePhotoDialog();
                break;
            case R.id.rel_nickname:
                navigateWithAction(OtherActivity.class, ModifyNicknameFragment.class.getName(), null);
                break;
            case R.id.rel_birthday:
                showDatePicker();
                break;
            case R.id.txv_my_bank:
                navigateTo(MyBankCardActivity.class, null);
                break;
            case R.id.txv_my_identity_authentication:
                navigateWithAction(OtherActivity.class, IDAutFragment.class.getName(), null);
                break;
        }
    }

}
