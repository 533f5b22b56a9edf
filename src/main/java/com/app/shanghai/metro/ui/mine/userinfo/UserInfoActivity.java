/*
 * Shows the signed-in user's profile (avatar, nickname, masked phone number, certification state,
 * gender and level) and lets the user change the avatar or nickname and start certification.
 * Profile data comes from the injected presenter, which calls back showCustomerInfo,
 * showAuthenticationStatus, modifyUserInfoSuccess or onError. The profile is fetched again on
 * onResume, after a successful edit and on a login event. An avatar change runs as a chain of
 * activity results: a camera or gallery pick, then a system crop into a local file, then display
 * through Glide and upload. Certification first probes Bluetooth LE support, and a broadcast
 * receiver registered in initData and removed in onDestroy watches the adapter state so that a
 * pending "turn on Bluetooth" tip can be dismissed.
 */
package com.app.shanghai.metro.ui.mine.userinfo;

import app.metro.tracking.util.LogStrings;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.library.widget.CircleImageView;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.ImageItem;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.FileProvider7;
import com.app.shanghai.metro.utils.GlideUtils;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.MyGlideEngine;
import com.app.shanghai.metro.utils.PermissionConstant;
import com.app.shanghai.metro.utils.PermissionFactory;
import com.app.shanghai.metro.widget.EditTextDialog;
import com.app.shanghai.metro.widget.MessageDialog;
import com.app.shanghai.metro.widget.MessageNoBlodDialog;
import com.app.shanghai.metro.widget.SelectDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息
 */
@TargetApi(21)
public class UserInfoActivity extends BaseActivity implements UserInfoContract.View {
    private static final String TAG = "UserInfoActivity";
    /**
     * Request code for the system prompt that enables Bluetooth; onActivityResult handles it
     * before any other request code and then returns.
     */
    private static final int REQUEST_CODE_BLUETOOTH_ON = 1313;
    public static final int REQUEST_PIC_PREW_DELETE = 2001;
    /**
     * Message codes for UIHandler: 1 opens the system Bluetooth enable prompt, 2 shows a notice
     * dialog with the text stored under "info" in the message bundle.
     */
    public static final int UI_OPEN_BLUE_TOOTH = 1;
    public static final int UI_NORMAL_DIALOG = 2;
    @BindView(R.id.imgUserHead)
    public CircleImageView mImgUserHead;
    @BindView(R.id.tvNickName)
    public TextView mTvNickName;
    @BindView(R.id.tvPhone)
    public TextView mTvPhone;
    @BindView(R.id.tvAuthentication)
    public TextView mTvAuthentication;
    @BindView(R.id.tvSex)
    public TextView mTvSex;
    @BindView(R.id.tvAge)
    public TextView mTvAge;
    @BindView(R.id.tvLevel)
    public TextView mTvLevel;
    @BindView(R.id.imgRight)
    public ImageView mImgRight;
    @BindView(R.id.layUserHead)
    public LinearLayout mLayUserHead;
    @Inject
    public UserInfoPresenter mPresenter;
    /**
     * Last profile received by showCustomerInfo. It is null until the first fetch succeeds, and
     * both the nickname edit and the avatar upload are skipped while it is null.
     */
    public GetUserInfoRes mCustomerInfo;
    /**
     * True when the user is certified; it hides the arrow and makes a click on the certification
     * row do nothing.
     */
    private boolean mCertStatus;
    /**
     * Created with the activity on the main thread, so each message it handles runs there,
     * whatever thread posted it.
     */
    private Handler UIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case UI_OPEN_BLUE_TOOTH: {
                    //打开蓝牙
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // The outcome comes back to onActivityResult under REQUEST_CODE_BLUETOOTH_ON.
                    startActivityForResult(enableBtIntent, REQUEST_CODE_BLUETOOTH_ON);
                    break;
                }

                case UI_NORMAL_DIALOG: {
                    MessageDialog dialog = new MessageDialog(UserInfoActivity.this,
                            getString(R.string.notice),
                            msg.getData().getString("info"),
                            false,
                            null);
                    dialog.show();
                    break;
                }
            }
        }
    };
    /**
     * Set only when the user cancels the enable prompt; the receiver dismisses it once the adapter
     * reports STATE_ON.
     */
    private MessageDialog blueToothStatusTipDialog;
    // 蓝牙开关状态
    private BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra reads as 0, which matches neither handled state and is
                    // ignored, as are the turning-on and turning-off states.
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                        case BluetoothAdapter.STATE_ON:
                            if (blueToothStatusTipDialog != null)
                                blueToothStatusTipDialog.dismiss();
                            break;
                        case BluetoothAdapter.ERROR:
                            showDialog(getString(R.string.bluetooth_openfail));
                            break;
                    }
                    break;
            }
        }
    };

    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        List list = LogStrings.queryActivitiesForUri("alipays://", action, manager, action, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when every check passes: an adapter exists, it is on, the device has the
     * BLE feature, an LE advertiser is available, and a GATT server can be opened. Most failures
     * show the generic unsupported dialog. The adapter-off case instead posts UI_OPEN_BLUE_TOOTH
     * to ask the user to turn Bluetooth on. The feature and advertiser failures are also reported
     * to BuriedPointUtil as Error20003 and Error20004.
     */
    private boolean isSupportBle() {
        if (((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter() != null) {
            if (((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getState() != BluetoothAdapter.STATE_ON) {
                UIHandler.sendEmptyMessage(UI_OPEN_BLUE_TOOTH);
                return false;
            }
            //PackageManager.FEATURE_BLUETOOTH_LE  手机是否支持BLE功能判断
            if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                showDialog(getString(R.string.SorryyourequipmentdoesnotsupportthefunctionofthebusemporarilyPleasepayattentiontoit));
                BuriedPointUtil.getInstance().ble("fail", BuriedPointUtil.ErrorCode.Error20003.getErrorCode(), "");
                return false;
            }
            try {
                //判断是否支持蓝牙广播功能
                if (((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeAdvertiser() == null) {
                    showDialog(getString(R.string.SorryyourequipmentdoesnotsupportthefunctionofthebusemporarilyPleasepayattentiontoit));
                    BuriedPointUtil.getInstance().ble("fail", BuriedPointUtil.ErrorCode.Error20004.getErrorCode(), "");
                    return false;
                }
                //判断是否支持蓝牙从机模式
                BluetoothGattServer bluetoothGattServer = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).openGattServer(UserInfoActivity.this, new BluetoothGattServerCallback() {
                    @Override
                    public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
                        super.onConnectionStateChange(device, status, newState);
                    }

                    @Override
                    public void onServiceAdded(int status, BluetoothGattService service) {
                        super.onServiceAdded(status, service);
                    }
                });
                if (bluetoothGattServer == null) {
                    showDialog(getString(R.string.SorryyourequipmentdoesnotsupportthefunctionofthebusemporarilyPleasepayattentiontoit));
                    LogUtil.e(TAG, "手机不支持蓝牙从模式");
                    return false;
                } else {
                    bluetoothGattServer.close();
                    return true;
                }
            } catch (Exception e) {
                showDialog(getString(R.string.SorryyourequipmentdoesnotsupportthefunctionofthebusemporarilyPleasepayattentiontoit));
                LogUtil.e(TAG, "手机不支持蓝牙从模式");
                return false;
            }
        } else {
            showDialog(getString(R.string.SorryyourequipmentdoesnotsupportthefunctionofthebusemporarilyPleasepayattentiontoit));
            return false;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initInjector() {
        // Fills mPresenter, which stays null until this injection runs.
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.user_info));
    }

    @Override
    public void initView() {
        // Tapping the avatar row opens the camera-or-gallery chooser.
        mLayUserHead.setOnClickListener(v -> selectImage());
    }

    public void selectImage() {
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.suggest_problem_photo));
        items.add(getString(R.string.suggest_problem_select_photo));
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position follows the order of items: 0 is the camera entry, 1 is the gallery
                // entry.
                switch (position) {
                    case 0: //打开摄像头选择
                        // Without the permission, an explanation dialog is shown first. Only its
                        // confirm action requests the permission through PermissionFactory, which
                        // runs selectCamera once the permission is granted.
                        if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            new MessageNoBlodDialog(mActivity, "Metro大都会需要如下权限以使用手机拍照功能", "", true, () -> PermissionFactory.getInstance(mActivity).permissionListener(() -> selectCamera(), PermissionConstant.CameraAndProperty, Manifest.permission.CAMERA))
                                    .showDialog().setMsgLeft().setMsgValueNoHtml(" -使用照相设备权限\n如您已授权，可直接使用；您也可以在APP系统设置中管理。").setSureValue(getString(R.string.agree)).setCancelValue(getString(R.string.noagree));
                        } else {
                            selectCamera();
                        }
                        break;
                    case 1: //打开相册选择
                        // The gallery path checks external storage write permission rather than
                        // camera permission, and runs selectPhoto once it is granted.
                        if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            new MessageNoBlodDialog(mActivity, "Metro大都会需要如下权限以使用设置头像功能", "", true, () -> PermissionFactory.getInstance(mActivity).permissionListener(() -> selectPhoto(), PermissionConstant.CameraAndProperty, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                    .showDialog().setMsgLeft().setMsgValueNoHtml(" -读写外部存储权限\n如您已授权，可直接使用；您也可以在APP系统设置中管理。").setSureValue(getString(R.string.agree)).setCancelValue(getString(R.string.noagree));
                        } else {
                            selectPhoto();
                        }

                        break;

                }
            }
        }, items);
    }

    @Override
    public void initData() {
        // Paired with unregisterReceiver in onDestroy.
        IntentFilter filter = LogStrings.createActionIntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothStateReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every return to the screen, so edits made elsewhere show up; the
        // presenter answers through showCustomerInfo.
        mPresenter.getCustomerInfo();
        setScreenBrightnessDefault();
    }

    /**
     * Content URI the camera writes to. It is cropped on REQUEST_CODE_CAMERA instead of reading
     * anything from the result intent.
     */
    private Uri imageUri;//拍照所得的url
    public final static int REQUEST_CODE_CHOOSE = 10001;
    public final static int REQUEST_CODE_CAMERA = 10002;
    public final static int REQUEST_CODE_CROP = 10003;
    /**
     * Content URI handed to the crop activity as its output; headCrop holds the absolute path of
     * the same file.
     */
    private Uri CropUri;
    private String mTempPhotoPath;
    private String headCrop;

    public final void selectCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Photos go to a "canteen" folder at the external storage root, created on first use. The
        // file name is the current time in milliseconds followed by "avatar.jpeg", as in
        // "<millis>avatar.jpeg".
        File directoryFile = new File(android.os.Environment.getExternalStorageDirectory() + File.separator + "canteen" + File.separator);
        if (!directoryFile.exists()) {
            directoryFile.mkdirs();
        }
        File file = new File(directoryFile, new Date().getTime() + "avatar.jpeg");
        mTempPhotoPath = file.getAbsolutePath();
        // FileProvider7 turns the file into a URI that the camera app can write through.
        imageUri = FileProvider7.getUriForFile(mActivity, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // A successful result leads to setImageCrop(imageUri).
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    public final void selectPhoto() {
        // Single-image gallery picker whose result comes back under REQUEST_CODE_CHOOSE. Photos
        // taken with its own capture option are stored through the app's ".fileprovider"
        // authority.
        Matisse.from(this)
                .choose(MimeType.ofImage())//只显示图片
                .countable(true)//有序选择图片
                .capture(true)//使用相机功能
                .captureStrategy(
                        new CaptureStrategy(true, AppUtils.getAppPackageName() + ".fileprovider"))//存储到哪里
                .maxSelectable(1)//最大选择数量为1
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//屏幕方向
                .thumbnailScale(0.85f)//缩放比例
                .imageEngine(new MyGlideEngine())//图片加载引擎
                .theme(R.style.Matisse_Zhihu)//主题
                .forResult(REQUEST_CODE_CHOOSE);//请求码

    }

    /**
     * Crops to a 1:1 image of 300×300 as "<millis>crop.jpeg" under "zenvono". With return-data
     * false, the result is read from the file at headCrop, not from the intent.
     */
    private void setImageCrop(Uri mUri) {
        File directoryFile = new File(android.os.Environment.getExternalStorageDirectory() + File.separator + "zenvono" + File.separator);
        if (!directoryFile.exists()) {
            directoryFile.mkdirs();
        }
        File file = new File(directoryFile, new Date().getTime() + "crop.jpeg");
        CropUri = FileProvider7.getUriForFile(this, file);
        headCrop = file.getAbsolutePath();
        Intent CropIntent = new Intent("com.android.camera.action.CROP");
        // On Android N and later the source is a content URI, so the crop app needs read access to
        // it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            CropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        CropIntent.setDataAndType(mUri, "image/*");
        // 设置裁剪
        CropIntent.putExtra("crop", "true");
        // 裁剪宽高比
        CropIntent.putExtra("aspectX", 1);
        CropIntent.putExtra("aspectY", 1);
        // 裁剪输出大小
        CropIntent.putExtra("outputX", 300);
        CropIntent.putExtra("outputY", 300);

        CropIntent.putExtra("scale", true);
        CropIntent.putExtra(MediaStore.EXTRA_OUTPUT, CropUri);
        CropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        CropIntent.putExtra("return-data", false);
        // The app that will handle the crop is not known in advance, so every activity that
        // resolves the intent gets read and write access to the output URI.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(CropIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, CropUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // 开启一个带有返回值的Activity，请求码为REQUEST_CODE_CROP
        startActivityForResult(CropIntent, REQUEST_CODE_CROP);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Bluetooth prompt is handled for any result code; only a cancel shows the tip dialog.
        if (requestCode == REQUEST_CODE_BLUETOOTH_ON) {
            if (resultCode == RESULT_CANCELED) {
                blueToothStatusTipDialog = new MessageDialog(this,
                        getString(R.string.notice),
                        getString(R.string.ItisnecessarytoturnonBluetoothtousethecarfunction),
                        false,
                        null);
                blueToothStatusTipDialog.show();
            }
            return;
        }
        // Every other request is acted on only when it succeeded, so a cancelled camera, gallery
        // or crop leaves the avatar unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    // The picker allows one image, so only the first URI is sent to the crop.
                    List<Uri> result = Matisse.obtainResult(data);
                    if (result != null)
                        setImageCrop(result.get(0));
                    break;

                case REQUEST_CODE_CAMERA:
                    setImageCrop(imageUri);
                    break;

                case REQUEST_CODE_CROP:
                    // headCrop is set by setImageCrop; an empty value means no crop was started
                    // from this instance.
                    if (StringUtils.isEmpty(headCrop)) {
                        return;
                    }
                    // The cropped file is shown at once, before the upload finishes.
                    Glide.with(this)
                            .load(new File(headCrop))
                            .into(mImgUserHead);
                    if (mCustomerInfo != null) {
                        ArrayList<ImageItem> list = new ArrayList<>();
                        ImageItem item = new ImageItem();
                        item.path = headCrop;
                        list.add(item);
                        // Sends the new image with the current nickname and gender unchanged;
                        // success comes back through modifyUserInfoSuccess.
                        mPresenter.upLoadUserImage(mCustomerInfo.nickname, mCustomerInfo.gender, list);
                    }
                    break;
            }
        }
    }

    private void setScreenBrightnessDefault() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Removes any brightness override on this window and returns to the system setting.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(lp);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        // The dialog is built and returned even when the activity is finishing, but it is shown
        // only otherwise.
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @OnClick({R.id.tvNickName, R.id.authenticationLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNickName:
                if (mCustomerInfo == null)
                    break;
                // The entered text becomes the new nickname. It is sent with the current gender
                // and a null image list.
                EditTextDialog dialog = new EditTextDialog(this, getString(R.string.update_nick_name),
                        "",
                        true, s -> mPresenter.upLoadUserImage(s, mCustomerInfo.gender, null));
                dialog.show();
                break;
            case R.id.authenticationLayout:
                // Certified users get no action here. The notice's confirm action runs the BLE
                // probe and, only if the probe returns true, opens the riding screen with argument
                // 3.
                if (!mCertStatus) {
                    MessageDialog dialog1 = new MessageDialog(UserInfoActivity.this,
                            getString(R.string.notice),
                            getString(R.string.cert_status_tip),
                            true,
                            () -> {
                                //打开蓝牙开关
                                if (isSupportBle())
                                    NavigateManager.startOpenRidingAct(UserInfoActivity.this, 3);
                            });
                    dialog1.show();
                }
                break;
        }
    }

    @Override
    public void modifyUserInfoSuccess() {
        showToast(getString(R.string.modify_success));
        // Fetches again so the screen reflects the saved change.
        mPresenter.getCustomerInfo();
    }

    @Override
    public void showCustomerInfo(GetUserInfoRes userInfo, boolean isSave) {
        // A null profile is ignored, leaving the screen and mCustomerInfo as they were.
        if (userInfo != null) {
            mCustomerInfo = userInfo;
            if (isSave)
                AppUserInfoUitl.getInstance().saveUserInfo(mCustomerInfo);
            // 头像
            GlideUtils.loadHead(this, mImgUserHead, mCustomerInfo.avatar + "?x-oss-process=image/resize,m_lfit,h_100,w_100");
            // 昵称
            if (TextUtils.equals("null", userInfo.nickname) || TextUtils.isEmpty(userInfo.nickname))
                mTvNickName.setText(getString(R.string.nick_name_empty));
            else
                mTvNickName.setText(userInfo.nickname);
            // 手机号
            if (!TextUtils.isEmpty(userInfo.userMobile)) {
                try {
                    // Keeps the first three and last three characters and stars the rest, so an
                    // 11-digit number becomes three digits, five stars and three digits. With 3 to
                    // 6 characters no stars are added. A number shorter than three characters
                    // throws in substring; the exception is caught and the previous text stays.
                    int length = userInfo.userMobile.length();
                    String star = "";
                    for (int i = 0; i < length - 6; i++) {
                        star = star + "*";
                    }
                    mTvPhone.setText(
                            userInfo.userMobile.substring(0, 3)
                                    + star
                                    + userInfo.userMobile.substring(userInfo.userMobile.length() - 3, userInfo.userMobile.length()));
                } catch (Exception e) {

                }
            }
            // 认证类型
            mCertStatus = TextUtils.equals("1", userInfo.isCertBody);
            mTvAuthentication.setText(getString(mCertStatus ? R.string.has_authentication : R.string.not_authentication));
            mImgRight.setVisibility(mCertStatus ? View.GONE : View.VISIBLE);
            // 性别
            mTvSex.setText(getString(TextUtils.equals("m", userInfo.gender) ? R.string.male : R.string.female));
            // 会员等级
            mTvLevel.setText(userInfo.level);
        }
    }

    @Override
    public void showAuthenticationStatus(Boolean status) {
        // When status is true, the cached user info is also marked certified; a false status
        // leaves the cache alone.
        mCertStatus = status;
        if (mCertStatus) {
            if (AppUserInfoUitl.getInstance().getUserInfo() != null) {
                AppUserInfoUitl.getInstance().getUserInfo().isCertBody = "1";
            }
        }
        mTvAuthentication.setText(getString(mCertStatus ? R.string.has_authentication : R.string.not_authentication));
        mImgRight.setVisibility(mCertStatus ? View.GONE : View.VISIBLE);
    }

    /**
     * Posts through UIHandler instead of showing the dialog directly, so the dialog is always
     * built on the main thread.
     */
    public void showDialog(String msg) {
        Message message = new Message();
        message.what = UI_NORMAL_DIALOG;
        Bundle bd = new Bundle();
        bd.putString("info", msg);
        message.setData(bd);
        UIHandler.sendMessage(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(bluetoothStateReceiver);
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is handed to the base class.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToast(msg);
    }


    /**
     * Runs on the main thread; a login event with mIsLogin set triggers a fresh profile fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess sticky) {
        if (sticky.mIsLogin) {
            mPresenter.getCustomerInfo();
        }
    }

}
