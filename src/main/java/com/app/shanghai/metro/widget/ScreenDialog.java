/*
 * Shows an image from a path in a dialog pinned to the top of the screen and closes it when a
 * count of 6 from TimeCountUtil completes. onCreate binds the views, sizes the window and then
 * calls initViews, so ivScreen is set before anything is drawn into it. The help view opens a web
 * page only for a logged-in user: it fetches a URL through DataService, opens it and closes the
 * dialog. The share view closes the dialog first and then shares asynchronously. Glide loads the
 * bitmap, a background thread encodes a copy at 40% size into a ShareContent, and the main thread
 * opens a ShareDialog with it.
 */
package com.app.shanghai.metro.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.common.share.ShareContent;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseObserverNoView;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.getUrlRes;
import com.app.shanghai.metro.ui.activities.H5ActivitiesActivity;
import com.app.shanghai.metro.ui.activities.share.ShareDialog;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;

public class ScreenDialog extends Dialog {
    /**
     * Assigned only by ButterKnife.bind in onCreate, so initViews and setImage depend on the
     * dialog having been created first.
     */
    @BindView(R.id.ivScreen)
    public ImageView ivScreen;

    private DataService dataService;
    private Context context;
    /**
     * Used both for display and for sharing; setImage replaces it, so a later share uses the
     * newest path.
     */
    private String path;

    public ScreenDialog(@NonNull Context context, String path) {
        super(context, R.style.payDialogStyle);
        this.path = path;
        this.context = context;
        dataService = new DataService(context);
    }

    /**
     * Draws the image and starts a count of 6. When the count completes, the dialog is dismissed
     * only if it is still showing, so a dialog the user already closed is left alone.
     */
    private void initViews() {
        ImageLoaderUtils.display(context, ivScreen, path);
        TimeCountUtil.timeCount(6, new TimeCountUtil.CompleteListener() {
            @Override
            public void onComplete() {
                if (ScreenDialog.this != null && ScreenDialog.this.isShowing()) {
                    ScreenDialog.this.dismiss();
                }
            }
        });
    }

    private void shareImage() {
        // The first load only reads the full bitmap's size. For example, 1080x2340 leads to a
        // request for 432x936 encoded bytes below.
        Glide.with(context).load(path).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                int width = resource.getWidth();
                int height = resource.getHeight();

                // Runs on the io scheduler because get() blocks until Glide finishes. An
                // InterruptedException or ExecutionException thrown here is passed by RxJava to
                // onError, which shows the failure toast.
                Observable.create(new ObservableOnSubscribe<ShareContent>() {
                    @Override
                    public void subscribe(ObservableEmitter<ShareContent> emitter) throws InterruptedException, ExecutionException {
                        ShareContent shareContent = new ShareContent();
                        shareContent.setContentType("image");
                        byte[] bytes = Glide.with(context).load(path).asBitmap()
                                .toBytes().into((int) (width * 0.4), (int) (height * 0.4))
                                .get();
                        shareContent.setImgUrl(path);
                        shareContent.setImage(bytes);
                        emitter.onNext(shareContent);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShareContent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ShareContent shareContent) {
                        // Runs on the main thread. The listener calls MobUtil.screenShotShare
                        // whatever the outcome, then forwards shareSuccess to the static
                        // H5ActivitiesActivity.Instance only when it is set.
                        ShareDialog dialog = new ShareDialog(context, shareContent);
                        dialog.setShareListener(new ShareDialog.shareListener() {
                            @Override
                            public void shareListener(boolean shareSuccess, String snsPlatformName) {
                                MobUtil.screenShotShare(context, "截屏分享");
                                if (H5ActivitiesActivity.Instance != null) {
                                    H5ActivitiesActivity.Instance.shareScreenShotSuccess(shareSuccess);
                                }
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(R.string.shareFail);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });
    }

    /**
     * 获取客服web地址,跳转
     */
    public void getKefu() {
        // On success, opens the returned URL (with an empty second argument) if context is
        // present, then dismisses. onError does nothing, so on failure the dialog stays open.
        dataService.systemconfigkefuGeturlGet(
                new BaseObserverNoView<getUrlRes>(){

                    @Override
                    public void onError(String code, String msg) {

                    }

                    @Override
                    public void next(getUrlRes mapRes) {
                        if(context != null){
                            NavigateManager.startH5PageAct(context, "", mapRes.url);
                        }
                        ScreenDialog.this.dismiss();
                    }
                }
        );
    }

    @OnClick({R.id.ivHelp, R.id.ivShare})
    public void onClick(View view) {
        // The help view requires login, otherwise a toast is shown. The share view dismisses
        // first: the Glide and Rx chain uses only context and path, so closing the dialog does not
        // stop the share. MobUtil.screenShot runs as soon as the share starts, not after it ends.
        switch (view.getId()) {
            case R.id.ivHelp:
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    getKefu();
                } else {
                    ToastUtils.showToast("请您登录后使用该功能");
                }
                break;
            case R.id.ivShare:
                dismiss();
                shareImage();
                MobUtil.screenShot(context, "截屏分享");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.view_dialog_screen, null));
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the dialog undimmed.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // 90% of the screen width, e.g. 1080 px gives 972. The change takes effect only through
        // setAttributes below.
        p.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setAttributes(p);

        // Must follow ButterKnife.bind, because initViews uses ivScreen.
        initViews();
    }

    /**
     * Swaps the image shown in an open dialog and starts a fresh count of 6, with the same
     * dismiss-if-showing check as initViews.
     */
    public void setImage(String path) {
        this.path = path;
        ImageLoaderUtils.display(context, ivScreen, path);
        TimeCountUtil.timeCount(6, new TimeCountUtil.CompleteListener() {
            @Override
            public void onComplete() {
                if (ScreenDialog.this != null && ScreenDialog.this.isShowing()) {
                    ScreenDialog.this.dismiss();
                }
            }
        });
    }

    public interface ScreenDialogListener {
        void onClick();
    }
}
