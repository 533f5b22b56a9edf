package com.app.shanghai.metro.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;


import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.internal.components.DaggerDataServiceComponent;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.internal.modules.DataServiceModule;
import com.app.shanghai.metro.rx.ObserverResourceManager;
import com.app.shanghai.metro.service.NetBroadcastReceiver;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The template of every screen: a title bar over the screen's own layout, then
 * {@link #initInjector()}, {@link #setPresenter()}, {@link #setActionBar()}, {@link #initView()}
 * and {@link #initData()} in that order. It binds the views (ButterKnife), gives the screen its
 * Dagger component, loading and message helpers, the network state, and registers the screen on
 * the EventBus when it has {@code @Subscribe} methods. P is the type of its presenter.
 */
public abstract class BaseActivity<P extends BasePresenter> extends BaseFragmentActivity implements BaseView, NetBroadcastReceiver.NetEvent {

    /** Whether the network is up; kept current while the screen lives. */
    public boolean mNetStatus = true;

    private BasePresenter mBasePresenter;
    private DataServiceComponent mDataServiceComponent;
    private Unbinder mUnbinder;
    private final ObserverResourceManager mResourceManager = new ObserverResourceManager();
    /** The title in the middle of the title bar (its parent is a FrameLayout). */
    public TextView mTvCenterTitle;
    /** This screen. */
    public BaseActivity mActivity;
    private TextView mTvLeft;
    private TextView mTvRight;
    private ImageView mIvRight;
    private View mTitleBar;
    private View mLoading;
    private boolean mDestroyed;

    public abstract int getContentLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void initInjector();

    /** The screen's presenter, attached to it (or null for a screen without one). */
    public abstract P setPresenter();

    public abstract void setActionBar();

    /**
     * The train reminder answered for a train (a TrainDetail; its type 1 means the reminded train
     * reached its station): the saved reminder ("trainRemindModel") is then over.
     */
    public void onRemindDialog(Serializable trainDetail) {
        if (trainDetail != null && remindType(trainDetail) == 1) {
            SharePreferenceUtils.remove("trainRemindModel");
        }
    }

    private static int remindType(Serializable trainDetail) {
        try {
            return trainDetail.getClass().getField("type").getInt(trainDetail);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(languageContext(newBase));
    }

    /** The context with the language in force (the one chosen in the settings, from the app's start on). */
    protected Context languageContext(Context base) {
        return AppLanguageUtils.attachBaseContext(base, SharePreferenceUtils.getString("language"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An AppCompat theme is needed; a screen declared without one gets the app's.
        TypedArray theme = obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        boolean appCompat = theme.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar);
        theme.recycle();
        if (!appCompat) {
            setTheme(R.style.core_AppTheme);
        }
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(R.layout.core_activity_base);
        mTitleBar = findViewById(R.id.core_title_bar);
        mTvCenterTitle = findViewById(R.id.core_tv_title);
        mTvLeft = findViewById(R.id.core_tv_left);
        mTvRight = findViewById(R.id.core_tv_right);
        mIvRight = findViewById(R.id.core_iv_right);
        mLoading = findViewById(R.id.core_loading);
        FrameLayout content = findViewById(R.id.core_content);
        int layout = getContentLayout();
        if (layout != 0) {
            LayoutInflater.from(this).inflate(layout, content, true);
        }
        mUnbinder = ButterKnife.bind(this);
        mNetStatus = NetBroadcastReceiver.isConnected(this);
        NetBroadcastReceiver.register(this);
        if (hasSubscribers(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initMap(savedInstanceState);
        initInjector();
        mBasePresenter = setPresenter();
        setActionBar();
        initView();
        initData();
    }

    /** Shows the floating entry (created once, shared by the screens) on this screen. */
    public void doFloating() {
        com.app.shanghai.library.floatview.FloatingViewManager.getInstance().add(this);
    }

    /** A screen with a map view creates it here, from the saved state, once its views are bound. */
    public void initMap(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        mDestroyed = true;
        NetBroadcastReceiver.unregister(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mBasePresenter != null) {
            mBasePresenter.detachView();
        }
        mResourceManager.clearResourceOnDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    static boolean hasSubscribers(Class<?> c) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** This screen's Dagger component, made on first use; its fragments share it. */
    public DataServiceComponent getDataServiceComponent() {
        if (mDataServiceComponent == null) {
            mDataServiceComponent = DaggerDataServiceComponent.builder()
                    .dataServiceModule(new DataServiceModule(this)).build();
        }
        return mDataServiceComponent;
    }

    @Override
    public ACache getACache() {
        return ACache.get(this);
    }

    @Override
    public Context context() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public boolean isDestory() {
        return mDestroyed || isFinishing();
    }

    // ---- network ----

    @Override
    public void onNetChange(boolean connected) {
        mNetStatus = connected;
        onNetChange();
    }

    /** Called when the network goes up or down; {@link #mNetStatus} holds the new state. */
    public void onNetChange() {
    }

    // ---- title bar ----

    public void setActivityTitle(String title) {
        mTitleBar.setVisibility(View.VISIBLE);
        mTvCenterTitle.setText(title);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvLeft.setOnClickListener(v -> finish());
    }

    /** A title whose back action is the given one. */
    public void setActivityTitle(String title, View.OnClickListener back) {
        setActivityTitle(title);
        mTvLeft.setOnClickListener(back);
    }

    /** A title without the back action. */
    public void setActivityTitleNoFinish(String title) {
        mTitleBar.setVisibility(View.VISIBLE);
        mTvCenterTitle.setText(title);
        mTvLeft.setVisibility(View.GONE);
    }

    public void setActivityLeft(String text, View.OnClickListener listener) {
        mTitleBar.setVisibility(View.VISIBLE);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvLeft.setText(text);
        mTvLeft.setOnClickListener(listener);
    }

    public void setActivityLeft(Drawable icon, String text, View.OnClickListener listener) {
        setActivityLeft(text, listener);
        mTvLeft.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    public void setActivityRight(String text) {
        mTitleBar.setVisibility(View.VISIBLE);
        mIvRight.setVisibility(View.GONE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(text);
    }

    public void setActivityRight(String text, View.OnClickListener listener) {
        setActivityRight(text);
        mTvRight.setOnClickListener(listener);
    }

    public void setActivityRight(String text, int colorRes, View.OnClickListener listener) {
        setActivityRight(text, listener);
        mTvRight.setTextColor(getResources().getColor(colorRes));
    }

    public void setActivityRightImg(Drawable drawable, View.OnClickListener listener) {
        mTitleBar.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.GONE);
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageDrawable(drawable);
        mIvRight.setOnClickListener(listener);
    }

    // ---- loading and messages ----

    @Override
    public void showLoading() {
        // Loads may start off the main thread (the ride code's refresh timer): the view changes on it.
        runOnUiThread(() -> mLoading.setVisibility(View.VISIBLE));
    }

    @Override
    public void showLoading(boolean cancelable) {
        showLoading();
    }

    @Override
    public void hideLoading() {
        runOnUiThread(() -> mLoading.setVisibility(View.GONE));
    }

    @Override
    public void hideLoading(boolean force) {
        hideLoading();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    public void showToast(String msg) {
        if (msg != null && msg.length() > 0) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showSuccessToast(String msg) {
        showToast(msg);
    }

    public void showFailToast(String msg) {
        showToast(msg);
    }

    public void showWarnToast(String msg) {
        showToast(msg);
    }

    // ---- subscriptions ----

    public void addResource(Disposable disposable) {
        mResourceManager.addResource(disposable);
    }

    /** A Flowable's subscription, cancelled with the others when the screen goes. */
    public void addResource(org.reactivestreams.Subscription subscription) {
        mResourceManager.addResource(io.reactivex.disposables.Disposables.fromSubscription(subscription));
    }

    public void clearResourceOnDestroy() {
        mResourceManager.clearResourceOnDestroy();
    }

    public <T> ObservableTransformer<T, T> applySchedulersObserval() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Opens the screen of the given class from context. */
    public void invoke(Context context, Class<?> cls) {
        context.startActivity(new android.content.Intent(context, cls));
    }
}
