/*
 * Runs the feedback editor screen: the user types a description and optional name and phone
 * number, attaches images, and submits. Attaching starts at the grid's add tile, which opens a
 * choice dialog. After a permission check, the camera or the Matisse gallery picker runs, and its
 * result goes to the system crop activity. The cropped file's path is then appended to
 * mUpImageList, the same list the grid adapter displays. Submit validates the trimmed text and
 * hands it, with the kind id and image list, to the injected presenter, whose uploadSuccess closes
 * the screen. imageUri and headCrop are set before each launch and read back when the result
 * arrives in onActivityResult.
 */
package com.app.shanghai.metro.ui.suggestions;

import app.metro.tracking.util.LogStrings;
import app.suggestion.filter.EmptySuggestionTextFilter;
import abc.filter.TextChangeObserver;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.ImageItem;
import com.app.shanghai.metro.output.SuggestionKindModel;
import com.app.shanghai.metro.utils.EditTextWatcher;
import com.app.shanghai.metro.utils.FileProvider7;
import com.app.shanghai.metro.utils.MyGlideEngine;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.BaseSureCancelDialog;
import com.app.shanghai.metro.widget.MessageNoBlodDialog;
import com.app.shanghai.metro.widget.SelectDialog;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as both the presenter's view (onError, uploadSuccess) and the image grid's click listener,
 * so the presenter and the adapter both call back into this activity.
 */
public class SuggestionEditorAct extends BaseActivity implements SuggestionEditContact.View, ImagePickerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.etProblemInfo)
    public EditText mEtProblemInfo;
    @BindView(R.id.imageRecyclerView)
    public RecyclerView mImageRecyclerView;

    /**
     * 联系人姓名
     */
    @BindView(R.id.etUserName)
    public EditText mEtUserName;
    /**
     * 联系人电话
     */
    @BindView(R.id.etContactNo)
    public EditText mEtContactNo;
    /**
     * 意见和建议类型
     */
    @BindView(R.id.tvSuggestionType)
    public TextView mTvSuggestionType;
    /**
     * 确定
     */
    @BindView(R.id.btnSubmit)
    public TextView mBtnSubmit;
    @BindView(R.id.tvCountNo)
    public TextView mTvCountNo;
    @BindView(R.id.tvClearInfo)
    public TextView mTvClearInfo;

    @Inject
    public SuggestionEditPresenter mSuggestionEditPresenter;

    @BindView(R.id.laySuggestionInfo)
    public LinearLayout mLaySuggestionInfo;

    private SuggestionKindModel mSuggestionKindModel;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_PIC_PREW_DELETE = 2001;

    private ArrayList<ImageItem> mUpImageList = new ArrayList<>();
    private ImagePickerAdapter adapter;
    /**
     * Handed to ImagePickerAdapter when it is built in initView.
     */
    private int maxImgCount = 3;               //允许选择图片最大数
    /**
     * Position value onItemClick treats as the add tile; any other position opens the preview at
     * that index.
     */
    public final static int IMAGE_ITEM_ADD = -1;


    @Override
    public int getContentLayout() {
        return R.layout.activity_suggest_editor;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }


    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.suggest_problem_title));
    }

    @Override
    public void initData() {
        // When the launching screen passes no model, or one with an empty name, the type label
        // keeps its layout text and submission sends "" as the kind id.
        mSuggestionKindModel = NavigateManager.getParcelableExtra(this);
        if (mSuggestionKindModel != null && !TextUtils.isEmpty(mSuggestionKindModel.kindName)){
            mTvSuggestionType.setText(getString(R.string.suggestion_type, mSuggestionKindModel.kindName));
        }
    }


    @Override
    public void initView() {
        // Must run before onItemClick starts GPreviewBuilder, because the preview loads its images
        // through this loader.
        ZoomMediaLoader.getInstance().init(new TestImageLoader());
        mSharedPrefUtils = SharedPrefUtils.getSpInstance();
        // The adapter gets the same list instance that onActivityResult appends to, so setImages
        // later refreshes from that shared list.
        adapter = new ImagePickerAdapter(this, mUpImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        mImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mImageRecyclerView.setHasFixedSize(true);
        mImageRecyclerView.setAdapter(adapter);
        //默认最多图文数量
        mTvCountNo.setText("0/500字");
        mEtContactNo.addTextChangedListener(new EditTextWatcher(mTvClearInfo));
        // onTextChanged strips emoji and stores the filtered text in temp, and afterTextChanged
        // shows its length. For example, typing "ab" plus an emoji resets the field to "ab" and
        // shows "2/500字".
        mEtProblemInfo.addTextChangedListener(new TextWatcher() {
            public String temp;

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String editable = mEtProblemInfo.getText().toString();
                String str = StringUtils.filterEmoji(editable);
                // Rewriting only when filtering changed something stops the loop: setText fires
                // this watcher again, the second pass finds the text unchanged, and it returns
                // without another setText.
                if(!editable.equals(str)){
                    ToastUtils.showToast(getString(R.string.Specialcharactersareprohibited));
                    mEtProblemInfo.setText(str);
                    // setText resets the cursor, so it is moved to the end of the filtered text.
                    mEtProblemInfo.setSelection(str.length());
                }
                temp = str;
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // temp is set in onTextChanged, which runs before afterTextChanged for every
                // change, so it is not null here.
                mTvCountNo.setText(temp.length() + "/500字");
            }

        });
        mEtUserName.addTextChangedListener(new EditTextWatcher(){
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Calling super keeps the base watcher's behaviour on top of the emoji filtering
                // below.
                super.onTextChanged(charSequence, start, before, count);
                String editable = mEtUserName.getText().toString();
                String str = StringUtils.filterEmoji(editable);
                if(!editable.equals(str)){
                    ToastUtils.showToast(getString(R.string.Specialcharactersareprohibited));
                    mEtUserName.setText(str);
                    mEtUserName.setSelection(str.length());
                }
            }
        });

        //mEtProblemInfo 输入反馈内容的
        RxTextView.textChangeEvents(mEtProblemInfo)
                .map(EmptySuggestionTextFilter.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TextChangeObserver(SuggestionEditorAct.this));
    }

    @Override
    public BasePresenter setPresenter() {
        // The presenter is attached before it is returned, so its onError and uploadSuccess
        // callbacks reach this activity.
        mSuggestionEditPresenter.attachView(this);
        return mSuggestionEditPresenter;
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void uploadSuccess(String message) {
        // Closes the editor only after the presenter reports that the upload succeeded.
        showToast(getString(R.string.Submittingcommentsandfeedbacksuccess));
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position != IMAGE_ITEM_ADD) {
            //点击大图预览
            List<ImageItem> images = adapter.getImages();
            // Builds the preview list from the adapter's current images in the same order, so
            // setCurrentIndex(position) opens on the tapped image.
            List<SuggestionDetailAct.UserViewInfo> dataList = new ArrayList<>();
            for (ImageItem imageItem : images){
                dataList.add(new SuggestionDetailAct.UserViewInfo(imageItem.path));
            }
            GPreviewBuilder.from(mActivity)
                    .setData(dataList)
                    .setCurrentIndex(position)
                    .setSingleFling(false)
                    .setDrag(false)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start();
        } else {
            //点击+号
            selectImage();
        }
    }

    @OnClick({R.id.tvClearInfo, R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvClearInfo://取消按钮
                // Empties the contact number and hides the clear control.
                mEtContactNo.setText("");
                mTvClearInfo.setVisibility(View.GONE);
                break;
            case R.id.btnSubmit:
                uploadSuggestInfo();
                break;
        }
    }

    /**
     * Skips show() while the activity is finishing, so no dialog is attached to a closing window;
     * the dialog is still returned.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    private String mTempPhotoPath;
    public static final int REQUEST_CODE_CHOOSE = 10001;
    public static final int REQUEST_CODE_CAMERA = 10002;
    public static final int REQUEST_CODE_CROP = 10003;
    private Uri imageUri;

    /**
     * The camera writes a file named after the current millisecond count, such as
     * "<millis>avatar.jpeg", to the Uri passed in EXTRA_OUTPUT. imageUri keeps that Uri so
     * onActivityResult can pass it to setImageCrop.
     */
    public final void selectCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File fileDir = new File(Environment.getExternalStorageDirectory() + File.separator
                + "canteen" + File.separator);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File photo = new File(fileDir, (new Date()).getTime() + "avatar" + ".jpeg");
        mTempPhotoPath = photo.getAbsolutePath();
        imageUri = FileProvider7.getUriForFile(mActivity, photo);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Opens the Matisse picker for a single image, with an in-picker capture option that uses the
     * app's fileprovider authority; the pick returns under REQUEST_CODE_CHOOSE.
     */
    public final void selectPhoto() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, AppUtils.getAppPackageName() + ".fileprovider"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngine())
                .theme(R.style.Matisse_Zhihu)
                .forResult(REQUEST_CODE_CHOOSE);
    }


    /**
     * CropUri is where the crop activity writes, and headCrop is that file's path. Both are set
     * just before the crop intent starts, and headCrop is read when REQUEST_CODE_CROP returns.
     */
    private Uri CropUri;
    private String headCrop;

    /*
     * 裁剪图片，crop文件产生的地址
     */
    private void setImageCrop(Uri uri) {

        File fileDir = new File(Environment.getExternalStorageDirectory() + File.separator
                + "zenvono" + File.separator);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File photo = new File(fileDir, (new Date()).getTime() + "crop" + ".jpeg");
        CropUri = FileProvider7.getUriForFile(this, photo);
        headCrop = photo.getAbsolutePath();
        //注意由于要写入路径的不是uri地址,所以不能再用data去接收数据.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // From API 24 the source is a content Uri, so the crop app needs read access to it.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        // Each app that can handle the crop intent is granted read and write access to CropUri,
        // because it must write its output to that content Uri.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, CropUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intent, REQUEST_CODE_CROP);
    }


    /**
     * Choose and camera results both lead to cropping, and only the crop result adds an image.
     * Results other than RESULT_OK, such as a cancelled crop, are ignored, so nothing is added.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE://从相册中选择
                    List<Uri> uris = Matisse.obtainResult(data);
                    if (uris != null) {
                        // maxSelectable(1) in selectPhoto means the list holds the one chosen
                        // image.
                        Uri uri = uris.get(0);
                        setImageCrop(uri);
                    }
                    break;
                case REQUEST_CODE_CAMERA://照相
                    setImageCrop(imageUri);
                    break;
                case REQUEST_CODE_CROP://获取crop图片
                    // With no crop path recorded there is nothing to add, so the handler returns.
                    if (com.blankj.utilcode.util.StringUtils.isEmpty(headCrop)) {
                        return;
                    }
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = headCrop;
                    //设置并且刷新数据
                    mUpImageList.add(imageItem);
                    // Passes the same list the adapter was built with, so the grid redraws with
                    // the new image.
                    adapter.setImages(mUpImageList);
                    break;
            }
        }
    }

    /**
     * 选择图片方式
     */
    public void selectImage() {

        List<String> names = new ArrayList<>();
        names.add(getString(R.string.suggest_problem_photo));
        names.add(getString(R.string.suggest_problem_select_photo));
        // Positions follow the names list: 0 is the camera and 1 is the gallery.
        showDialog((view, itemView, position, l) -> {
            switch (position) {
                case 0:
                    // Without the permission, a dialog explains the need and its confirm button
                    // opens the app's settings page; no runtime request is made, so the user must
                    // grant the permission there and tap again.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        String apply = "Metro大都会需要如下权限以使用手机拍照功能";
                        new MessageNoBlodDialog(mActivity, apply, "", true, new BaseSureCancelDialog.CallBackWithCancel() {
                            @Override
                            public void callBackYes() {
                                AppUtils.launchAppDetailsSettings();
                            }

                            @Override
                            public void callBackCancel() {

                            }
                        }).showDialog().setMsgLeft().setMsgValueNoHtml(" -使用照相设备权限\n如您已授权，可直接使用；您也可以在APP系统设置中管理。").setSureValue(getString(R.string.agree)).setCancelValue(getString(R.string.noagree));
                    } else {
                        selectCamera();
                    }
                    break;
                case 1:
                    // The gallery path checks write access to external storage before opening the
                    // picker.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        String apply = "Metro大都会需要如下权限以使用设置头像功能";
                        new MessageNoBlodDialog(mActivity, apply, "", true, new BaseSureCancelDialog.CallBackWithCancel() {
                            @Override
                            public void callBackYes() {
                                AppUtils.launchAppDetailsSettings();
                            }

                            @Override
                            public void callBackCancel() {

                            }
                        }).showDialog().setMsgLeft().setMsgValueNoHtml(" -读写外部存储权限\n如您已授权，可直接使用；您也可以在APP系统设置中管理。").setSureValue(getString(R.string.agree)).setCancelValue(getString(R.string.noagree));
                    } else {
                        selectPhoto();
                    }
                    break;
            }
        }, names);
    }

    private SharedPrefUtils mSharedPrefUtils;


    /**
     * 检查输入的反馈内容并提交
     */
    private void uploadSuggestInfo() {

        // Only the description is required; name and contact number may be empty and are sent as
        // they are.
        String etProblemInfo = LogStrings.getTrimmedText(mEtProblemInfo);
        String etUserName = LogStrings.getTrimmedText(mEtUserName);
        String etContactNo = LogStrings.getTrimmedText(mEtContactNo);

        if (TextUtils.isEmpty(etProblemInfo)) {//问题描述
            showToast(getString(R.string.suggest_problem_edit_hint));
            return;
        }

        //评论和反馈的内容 不允许有表情
        if(StringUtils.containsEmoji(etProblemInfo)){
            showToast(getString(R.string.Feedbackcontentdoesnotcontainexpressionpackets));
            return;
        }

        // Without a kind model the presenter receives "" as the kind id.
        String tvSuggestionTypeId = mSuggestionKindModel == null ?"" : mSuggestionKindModel.kindId;
        // The presenter receives the live list of cropped image items, in the order they were
        // added.
        mSuggestionEditPresenter.uploadSuggestInfo(tvSuggestionTypeId, etProblemInfo, etUserName, etContactNo, mUpImageList);
    }


    /**
     * Bridges the preview library to Glide. Each listener returns false, so Glide still sets the
     * image into imageView while simpleTarget is told the load succeeded or failed.
     */
    public static class TestImageLoader implements IZoomMediaLoader {
        @Override
        public void displayImage(@NonNull Fragment context, @NonNull String url,
                                 ImageView imageView, @NonNull MySimpleTarget simpleTarget) {

            // The loader uses the fragment's activity as the Glide context.
            Glide.with(context.getActivity()).load(url)
                    .asBitmap()
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model,
                                                   Target<Bitmap> target, boolean isFirstResource) {
                            simpleTarget.onLoadFailed(null);
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap>
                                target, boolean isFromMemoryCache, boolean isFirstResource) {
                            simpleTarget.onResourceReady();
                            return false;
                        }
                    })
                    .into(imageView);
        }

        @Override
        public void displayGifImage(@NonNull Fragment context, @NonNull String url,
                                    ImageView imageView, @NonNull MySimpleTarget simpleTarget) {
            Glide.with(context.getActivity())
                    .load(url)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .listener(new RequestListener<String, GifDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model,
                                                   Target<GifDrawable> target,
                                                   boolean isFirstResource) {
                            simpleTarget.onLoadFailed(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, String model, Target<GifDrawable>
                                target, boolean isFromMemoryCache, boolean isFirstResource) {
                            simpleTarget.onResourceReady();
                            return false;
                        }
                    })
                    .into(imageView);
        }

        @Override
        public void onStop(@NonNull Fragment context) {
            // This pauses Glide requests tied to the fragment's activity.
            Glide.with(context.getActivity()).onStop();
        }

        @Override
        public void clearMemory(@NonNull Context c) {
            // Clears Glide's memory cache for the whole application context.
            Glide.get(c).clearMemory();
        }
    }
}
