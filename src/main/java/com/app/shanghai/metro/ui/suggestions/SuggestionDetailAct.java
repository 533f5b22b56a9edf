/*
 * Shows the details of one submitted suggestion. initData reads a SuggestionListModel from the
 * launching intent and asks the injected presenter for its details. The presenter calls back
 * setSuggestionDetailInfo, which fills in the time and content, adds one row per reply, and turns
 * image ids into URLs for a four-column grid. A login-success event requests the same details
 * again. setSuggestionDetailInfo uses the adapter that only initView creates, so the response must
 * arrive after initView. TestImageLoader hands image loading for the preview library to Glide, and
 * UserViewInfo is a Parcelable thumbnail record for that library.
 */
package com.app.shanghai.metro.ui.suggestions;

import app.suggestion.ImageItemClickListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.ImageItem;
import com.app.shanghai.metro.output.ReplyModel;
import com.app.shanghai.metro.output.SuggestionKindModel;
import com.app.shanghai.metro.output.SuggestionListModel;
import com.app.shanghai.metro.output.SuggestionRes;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the contract's View side, so the presenter sends its results back through
 * setSuggestionDetailInfo and onError.
 */
public class SuggestionDetailAct extends BaseActivity implements SuggestionDetailContact.View {
    @Inject
    public SuggestionDetailPresenter mSuggestionDetailPresenter;
    @BindView(R.id.tvSuggestTime)
    public TextView mTvSuggestTime;
    @BindView(R.id.tvSuggestContent)
    public TextView mTvSuggestContent;
    @BindView(R.id.tvSuggestContinue)
    public TextView mTvSuggestContinue;
    @BindView(R.id.responseLayout)
    public LinearLayout mResponseLayout;
    @BindView(R.id.imageRecyclerView)
    public RecyclerView mImageRecyclerView;
    @BindView(R.id.serviceLayout)
    public LinearLayout mServiceLayout;

    /**
     * mImageList is still null when this adapter is built in initView; the real list arrives later
     * through setNewData.
     */
    private BaseQuickAdapter mSuggestImageAdapter;
    /**
     * Kept so onLoginSuccess can repeat the request; it stays null when the intent carried no
     * model.
     */
    private SuggestionListModel mSuggestionListModel;
    /**
     * Last detail response, or null until the first one arrives, so the continue button does
     * nothing before then.
     */
    private SuggestionRes mSuggestionRes;


    /**
     * Replaced by a new list on every response, so images from an earlier response are dropped.
     */
    private ArrayList<ImageItem> mImageList;


    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.suggestion_list_title));
    }

    @Override
    public void initInjector() {
        // Fills the @Inject fields; mSuggestionDetailPresenter is null until this runs.
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initData() {
        // If the intent carries no model, no request is made and the screen stays empty.
        SuggestionListModel suggestionListModel = (SuggestionListModel) NavigateManager.getParcelableExtra(this);
        mSuggestionListModel = suggestionListModel;
        if (suggestionListModel != null) {
            mSuggestionDetailPresenter.getSuggestionDetailInfo(suggestionListModel);
        }
    }

    @Override
    public void initView() {
        // Registers the Glide-backed loader with the preview library's singleton; each call to
        // initView registers a new instance.
        ZoomMediaLoader.getInstance().init(new TestImageLoader());
        // Opens the suggestion editor with the same kind preset, copying kindId and navTitle from
        // the last response.
        mTvSuggestContinue.setOnClickListener(view -> {
            if (mSuggestionRes != null) {
                SuggestionKindModel suggestionKindModel = new SuggestionKindModel();
                suggestionKindModel.kindId = mSuggestionRes.kindId;
                suggestionKindModel.kindName = mSuggestionRes.navTitle;
                NavigateManager.startSuggestionEditorAct(this, suggestionKindModel);
            }
        });
        // initImagePicker has an empty body, so this call has no effect.
        initImagePicker();

        // convert loads item.path, which is the full URL built in setSuggestionDetailInfo.
        mSuggestImageAdapter = new BaseQuickAdapter<ImageItem, BaseViewHolder>(R.layout.list_item_image, mImageList) {
            @Override
            public void convert(BaseViewHolder helper, ImageItem item) {
                ImageView view = helper.getView(R.id.iv_img);
                ImageLoaderUtils.display(SuggestionDetailAct.this, view, item.path);
            }
        };

        // Four columns, so six images fill two rows: four, then two.
        mImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Tells RecyclerView that changes to its items do not change its own size.
        mImageRecyclerView.setHasFixedSize(true);
        mImageRecyclerView.setAdapter(mSuggestImageAdapter);

        // Image clicks are handled by ImageItemClickListener, which receives this activity.
        mSuggestImageAdapter.setOnItemClickListener(new ImageItemClickListener(this));
    }

    /**
     * Delivered on the main thread; an event with mIsLogin false is ignored, and a true one
     * repeats the request with the model stored by initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess event) {
        if (event.mIsLogin) {
            mSuggestionDetailPresenter.getSuggestionDetailInfo(mSuggestionListModel);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_suggest_details;
    }

    @Override
    public void onError(String message) {
        // Every error message from the presenter is shown as a toast.
        ToastUtils.showToast(message);
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is returned, so the presenter's callbacks can
        // reach this activity.
        mSuggestionDetailPresenter.attachView(this);
        return mSuggestionDetailPresenter;
    }

    @Override
    public void setSuggestionDetailInfo(SuggestionRes suggestionRes) {
        // Stored for the continue button's click handler.
        mSuggestionRes = suggestionRes;
        mTvSuggestTime.setText(suggestionRes.suggestionDate);
        mTvSuggestContent.setText(suggestionRes.suggestionContent);
        // Rebuilds the reply rows before the image grid is refreshed.
        setReplyListView(mResponseLayout, suggestionRes);
        mImageList = new ArrayList<>();
        List<String> imgIdList = suggestionRes.imgIdList;
        // A null imgIdList leaves the new list empty, so the grid shows no images.
        if (imgIdList != null) {
            for (String imgId : imgIdList) {
                ImageItem imageItem = new ImageItem();
                imageItem.name = imgId;
                // The URL is the configured base followed by the id. Only the name and path come
                // from the response; the size fields are zeroed and mimeType is fixed to "png".
                imageItem.path = AppConfig.SUGGEST_IMAGE_URL + imgId;
                imageItem.size = 0;
                imageItem.width = 0;
                imageItem.height = 0;
                imageItem.mimeType = "png";
                imageItem.addTime = 0;
                mImageList.add(imageItem);
            }
        }
        // Swaps the adapter's data for the freshly built list.
        mSuggestImageAdapter.setNewData(mImageList);
    }

    private void setReplyListView(LinearLayout mRespanseLayout, SuggestionRes suggestionRes) {
        // Clears old rows first, so a repeated response, such as one after login, does not
        // duplicate the replies.
        mRespanseLayout.removeAllViews();
        List<ReplyModel> replyList = suggestionRes.replyList;
        // The service section is visible only when there is at least one reply; a null or empty
        // list hides it with GONE.
        if (replyList != null && replyList.size() != 0) {
            mServiceLayout.setVisibility(View.VISIBLE);
            for (ReplyModel replyModel : suggestionRes.replyList) {
                // 加载布局资源
                View view = LayoutInflater.from(this).inflate(R.layout.item_suggestion_replyinfo, null);
                TextView tvReplyInfo =  view.findViewById(R.id.tvReplyInfo);
                tvReplyInfo.setText(replyModel.replyContent);
                // 添加到列表
                mRespanseLayout.addView(view);
            }
        } else {
            mServiceLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Connects the preview library to Glide. Each request reports success or failure to
     * MySimpleTarget, and the listeners return false so Glide still places the result or error
     * into imageView itself.
     */
    public static class TestImageLoader implements IZoomMediaLoader {

        @Override
        public void displayGifImage(@NonNull Fragment context, @NonNull String url, ImageView imageView, @NonNull MySimpleTarget simpleTarget) {
            // asGif decodes the image as an animated GIF, DiskCacheStrategy.SOURCE caches the
            // original downloaded data, and dontAnimate turns off Glide's transition animation.
            Glide.with(context.getActivity())
                    .load(url)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .listener(new RequestListener<String, GifDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GifDrawable> target, boolean isFirstResource) {
                            // No failure drawable is passed on; the target only learns that
                            // loading failed.
                            simpleTarget.onLoadFailed(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, String model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            simpleTarget.onResourceReady();
                            return false;
                        }
                    }).into(imageView);
        }

        @Override
        public void displayImage(Fragment context, final String url, ImageView imageView, final MySimpleTarget simpleTarget) {
            // Same flow as the GIF path, but decoded as a Bitmap with Glide's default disk
            // caching.
            Glide.with(context.getActivity()).load(url)
                    .asBitmap()
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            simpleTarget.onLoadFailed(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            simpleTarget.onResourceReady();
                            return false;
                        }
                    }).into(imageView);
        }

        @Override
        public void clearMemory(@NonNull Context c) {
            // Drops Glide's in-memory cache for the given context.
            Glide.get(c).clearMemory();
        }

        @Override
        public void onStop(@NonNull Fragment context) {
            // Pauses the requests of the Glide manager for the preview's activity when it stops.
            Glide.with(context.getActivity()).onStop();
        }
    }

    private void initImagePicker() {
    }
    /**
     * Preview item holding an image URL, an optional video URL, and the thumbnail's screen bounds;
     * it is Parcelable so it can be put in an Intent.
     */
    public static class UserViewInfo implements IThumbViewInfo {

        private String url;
        /**
         * Null until a caller sets the bounds through setBounds.
         */
        private Rect mBounds; //记录坐标
        /**
         * Default value that the Parcel constructor and setUser can replace.
         */
        private String user = "用户字段";
        private String videoUrl;

        public UserViewInfo(String url) {
            this.url = url;
        }

        /**
         * The argument order is the video URL first, then the image URL.
         */
        public UserViewInfo(String avideoUrl, String aurl) {
            this.url = aurl;
            this.videoUrl = avideoUrl;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public Rect getBounds() {
            return mBounds;
        }


        public String getUser() {
            return user;
        }

        public void setBounds(Rect mBounds) {
            this.mBounds = mBounds;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * Null for objects built with the single-argument constructor, unless setVideoUrl is
         * called later.
         */
        @Nullable
        @Override
        public String getVideoUrl() {
            return videoUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order is url, bounds, user, then videoUrl, and it must match the Parcel
         * constructor's read order, or the fields come back shifted.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeParcelable(this.mBounds, flags);
            dest.writeString(this.user);
            dest.writeString(this.videoUrl);
        }

        public UserViewInfo(Parcel in) {
            this.url = in.readString();
            // Rect's class loader is used so the bounds can be rebuilt from the parcel.
            this.mBounds = in.readParcelable(Rect.class.getClassLoader());
            this.user = in.readString();
            this.videoUrl = in.readString();
        }

        /**
         * Android's Parcelable contract needs this static CREATOR to unmarshal instances and
         * create typed arrays.
         */
        public static final Parcelable.Creator<UserViewInfo> CREATOR = new Parcelable.Creator<UserViewInfo>() {
            @Override
            public UserViewInfo createFromParcel(Parcel source) {
                return new UserViewInfo(source);
            }

            @Override
            public UserViewInfo[] newArray(int size) {
                return new UserViewInfo[size];
            }
        };
    }
}
