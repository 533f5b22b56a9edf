package com.app.shanghai.metro.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.internal.HasComponent;
import com.app.shanghai.metro.rx.ObserverResourceManager;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The template of every fragment screen: {@link #getBundle(Bundle)} with its arguments, its
 * layout, views bound (ButterKnife), then {@link #initInjector()}, {@link #setPresenter()},
 * {@link #initView(View)} and {@link #initData()}. {@link #fragmentShow(boolean)} runs each time
 * it comes into sight (true the first time), {@link #fragmentHide()} when it goes; {@link #isShow}
 * says whether it is in sight. Loading and messages go through its activity.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    public BaseActivity mActivity;

    /** Whether the fragment is in sight now. */
    public boolean isShow;

    protected View mRootView;

    private BasePresenter mBasePresenter;
    private Unbinder mUnbinder;
    private final ObserverResourceManager mResourceManager = new ObserverResourceManager();
    private boolean mShownOnce;

    public abstract int getContentLayout();

    public abstract void initView(View view);

    public abstract void initData();

    public abstract void initInjector();

    public abstract BasePresenter setPresenter();

    public abstract void getBundle(Bundle bundle);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getBundle(getArguments());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (BaseActivity.hasSubscribers(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initInjector();
        mBasePresenter = setPresenter();
        initView(view);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            becomeShown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isShow) {
            isShow = false;
            fragmentHide();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (isShow) {
                isShow = false;
                fragmentHide();
            }
        } else if (isResumed()) {
            becomeShown();
        }
    }

    private void becomeShown() {
        if (isShow) {
            return;
        }
        isShow = true;
        boolean first = !mShownOnce;
        mShownOnce = true;
        fragmentShow(first);
        if (first) {
            lazyLoadData();
        }
    }

    /** Loads the data the first time the fragment comes into sight. */
    public void lazyLoadData() {
    }

    /** The fragment came into sight; first is true the first time. */
    public void fragmentShow(boolean first) {
    }

    /** The fragment went out of sight. */
    public void fragmentHide() {
    }

    @Override
    public void onDestroyView() {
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
        super.onDestroyView();
    }

    /** The component of the activity that holds this fragment. */
    @SuppressWarnings("unchecked")
    public <C> C getComponent(Class<C> componentType) {
        if (getActivity() instanceof HasComponent) {
            Object component = ((HasComponent<?>) getActivity()).getComponent();
            if (componentType.isInstance(component)) {
                return (C) component;
            }
        }
        return componentType.cast(mActivity.getDataServiceComponent());
    }

    /** The tag this fragment logs under. */
    public String getTAG() {
        return getClass().getSimpleName();
    }

    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public ACache getACache() {
        return ACache.get(getActivity());
    }

    @Override
    public void showLoading() {
        if (mActivity != null) mActivity.showLoading();
    }

    @Override
    public void showLoading(boolean cancelable) {
        showLoading();
    }

    @Override
    public void hideLoading() {
        if (mActivity != null) mActivity.hideLoading();
    }

    @Override
    public void hideLoading(boolean force) {
        hideLoading();
    }

    @Override
    public void showMsg(String msg) {
        if (mActivity != null) mActivity.showMsg(msg);
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    public void showToast(String msg) {
        if (mActivity != null) mActivity.showToast(msg);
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

    public void addResource(Disposable disposable) {
        mResourceManager.addResource(disposable);
    }

    public void clearResourceOnDestroy() {
        mResourceManager.clearResourceOnDestroy();
    }

    public <T> ObservableTransformer<T, T> applySchedulersObserval() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
