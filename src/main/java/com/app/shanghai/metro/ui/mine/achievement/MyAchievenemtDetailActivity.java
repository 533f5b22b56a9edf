/*
 * Shows the signed-in user's avatar and nickname, a grid of achievements passed in through the
 * launch bundle, and a row of share channels. Tapping a channel snapshots the content layout and
 * shares the image. initView fills the header. initData filters the bundle's achievement list,
 * counts obtained entries, builds the grid and then calls initShare. A share runs in this order:
 * snapshot, Luban compression into getPath, an Rx map that packs the compressed bytes into a
 * ShareContent, then handleShare, which routes on the channel's integer type. shareBundleDemo is
 * only created in initShare, so handleShare depends on initData having run first.
 */
package com.app.shanghai.metro.ui.mine.achievement;

import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.mobile.common.share.ShareContent;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.UserAchieveInfoModel;
import com.app.shanghai.metro.ui.activities.share.ShareBundleDemo;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.Base64BitmapUtil;
import com.app.shanghai.metro.utils.ViewSavePicutreUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MyAchievenemtDetailActivity extends BaseActivity{

    @BindView(R.id.ivHead)
    public ImageView ivHead;

    @BindView(R.id.tvNickName)
    public TextView tvNickName;

    @BindView(R.id.recyAchievenment)
    public RecyclerView recyAchievenment;

    @BindView(R.id.tvCount)
    public TextView tvCount;

    @BindView(R.id.recyShare)
    public RecyclerView recyShare;

    @BindView(R.id.layContent)
    public FrameLayout layContent;

    @BindView(R.id.flShare)
    public FrameLayout flShare;

    /**
     * Grid adapter backed directly by achieves, the filtered list from the bundle.
     */
    private BaseQuickAdapter<UserAchieveInfoModel,BaseViewHolder> mAdpater;

    /**
     * Created in initShare and used by handleShare for every channel.
     */
    private ShareBundleDemo shareBundleDemo;

    /**
     * Share channels in display order; each entry's shareType must match a case in handleShare, or
     * that method throws.
     */
    private List<ChannelEntity> mList;

    private BaseQuickAdapter<ChannelEntity, BaseViewHolder> mShareAdapter;

    private  List<UserAchieveInfoModel> achieves;

    /**
     * Read from the bundle's "count" entry in initData.
     */
    private int count;

    @Override
    public void initInjector() {

    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter backs this screen; all of its data comes from the launch bundle and the
        // cached user info.
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_achievenment_detail;
    }

    @Override
    public void initView() {
        // When no user info is cached, the header keeps whatever the layout shows.
        if(AppUserInfoUitl.getInstance().getUserInfo()!=null){
            // A resize query is appended to the avatar URL, and R.drawable.ic_normal_head is
            // passed along with it.
            ImageLoaderUtils.displayCircle(MyAchievenemtDetailActivity.this, ivHead,
                    AppUserInfoUitl.getInstance().getUserInfo().avatar + "?x-oss-process=image/resize,m_lfit,h_100,w_100", R.drawable.ic_normal_head);
            // An empty nickname, or one that ends in the text "null" (for example "abcnull"), is
            // shown as the nick_name_empty string instead.
            if(TextUtils.isEmpty(AppUserInfoUitl.getInstance().getUserInfo().nickname)||AppUserInfoUitl.getInstance().getUserInfo().nickname.endsWith("null")){
                tvNickName.setText(getString(R.string.nick_name_empty));
            }else{
                tvNickName.setText(AppUserInfoUitl.getInstance().getUserInfo().nickname);
            }

        }
    }


    @Override
    public void initData() {
        // The caller must put an int under "count" and a serializable List of UserAchieveInfoModel
        // under "achieves"; the list is cast unchecked.
        Bundle bundle = NavigateManager.getBundleExtra(this);
        count=bundle.getInt("count");
        achieves =(List<UserAchieveInfoModel>) bundle.getSerializable("achieves");
        // Drops entries that have level below 1 and also cannot be claimed. For example, level 0
        // with canGet false is removed, while level 0 with canGet true stays. Removal goes through
        // the iterator to avoid ConcurrentModificationException.
        Iterator<UserAchieveInfoModel>iterator=achieves.iterator();
        while(iterator.hasNext()){
            UserAchieveInfoModel  u=iterator.next();
            if(u.level<1&&!u.canGet){
                iterator.remove();
            }
        }
        // Counts entries with level above 0 after filtering, so claimable level-0 entries are not
        // counted; levels [2, 0, 1] give 2.
        int UnLoadCount=0;
        if(achieves!=null){
            for (UserAchieveInfoModel model:achieves) {
                if(model.level>0){
                    UnLoadCount+=1;
                }
            }
        }
        // The count is wrapped in a font tag, inserted into detailTips1 by String.format, and
        // rendered through Html.fromHtml so that the number shows in color.
        String  detailTips=String.format(getString(R.string.detailTips1),"<font color=\"#ff4a22\">"+UnLoadCount+"</font>");
        tvCount.setText(Html.fromHtml(detailTips));
        mAdpater=new BaseQuickAdapter<UserAchieveInfoModel, BaseViewHolder>(R.layout.item_achievenment,achieves) {
            @Override
            public void convert(BaseViewHolder helper, UserAchieveInfoModel item) {
                ImageView imageView=helper.getView(R.id.ivIcon);
                ImageLoaderUtils.display(mContext,imageView,item.logoUrl);
                helper.setText(R.id.tvName,item.name).setVisible(R.id.tvTime,false);
                // Tag precedence: claimable at level 0 shows Pending, claimable above level 0
                // shows Tobeupgraded, otherwise the item's own tag is shown, else the tag is
                // hidden. INVISIBLE keeps the tag's space in the layout.
                if(item.canGet&&item.level==0){//待领取
                    helper.setText(R.id.tvTag,getString(R.string.Pending));
                    helper.getView(R.id.tvTag).setVisibility(View.VISIBLE);
                }else if(item.canGet&&item.level>0){//待进化
                    helper.getView(R.id.tvTag).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvTag, getString(R.string.Tobeupgraded));
                }else if(!TextUtils.isEmpty(item.tag)){
                    helper.getView(R.id.tvTag).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvTag, item.tag);
                }else{
                    helper.getView(R.id.tvTag).setVisibility(View.INVISIBLE);
                }
                // The left margin follows the length of item.tag: lengths 4, 3 and 2 map to 30, 26
                // and 20 dp. Other lengths and empty tags keep the margin the params already hold.
                FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams)helper.getView(R.id.tvTag).getLayoutParams();
                if(!TextUtils.isEmpty(item.tag)){
                    if(item.tag.length()==4){
                        layoutParams.leftMargin= DimenUtils.dp2px(mContext,30);
                    }
                    else if(item.tag.length()==3){
                        layoutParams.leftMargin= DimenUtils.dp2px(mContext,26);
                    }
                    else if(item.tag.length()==2){
                        layoutParams.leftMargin= DimenUtils.dp2px(mContext,20);
                    }
                }
                helper.getView(R.id.tvTag).setLayoutParams(layoutParams);
            }
        };
        // rows is passed as the grid's span count: 3, or the list size (at least 1) when there
        // are 3 or fewer items.
        int rows=3;

        // For example, 2 items give 2 columns, and 0 items still give 1, because a grid needs a
        // span count of at least 1.
        if(achieves.size()<=3){
            rows=Math.max(1,achieves.size());
        }

        recyAchievenment.setLayoutManager(new GridLayoutManager(this,rows));
        recyAchievenment.setAdapter(mAdpater);

        initShare();



    }


    /**
     * Builds the channel list and a 6-column grid for it, then registers a click handler that
     * passes the tapped entity's shareType to shareImage.
     */
    public  void initShare(){
        mList=new ArrayList<>();
        mList.add(new ChannelEntity(16384, R.drawable.ic_alipay_circle_blue,"支付宝"));
        mList.add(new ChannelEntity(4096, R.drawable.ic_dd_circle_blue,"钉钉"));
        mList.add(new ChannelEntity(512, R.mipmap.ic_share_qq,"QQ"));
        mList.add(new ChannelEntity(16, R.mipmap.ic_share_wechat_timeline,"朋友圈"));
        mList.add(new ChannelEntity(8, R.mipmap.ic_share_wechat,"微信"));
        mShareAdapter = new BaseQuickAdapter<ChannelEntity, BaseViewHolder>(R.layout.item_share, mList) {
            @Override
            public void convert(BaseViewHolder helper, ChannelEntity item) {
                helper.setImageResource(R.id.icon_iv, item.iconResId)
                        .setText(R.id.title_tv, item.name);
            }
        };
        recyShare.setAdapter(mShareAdapter);
        recyShare.setLayoutManager(new GridLayoutManager(this, 6));
        shareBundleDemo = new ShareBundleDemo(this);
        mShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter returns the ChannelEntity at that position in mList.
                ChannelEntity entity = (ChannelEntity) adapter.getItem(position);

                shareImage(entity.shareType);
            }
        });
    }

    private void shareImage(int shareType) {
        // flShare is hidden during the capture so that the share row is left out of the image, and
        // it is shown again right after. Both happen before compression starts.
        flShare.setVisibility(View.GONE);
        String pathNmae=ViewSavePicutreUtil.viewSaveToScrollImageShare(this,layContent,"我的成就");
        flShare.setVisibility(View.VISIBLE);
        // Luban leaves files under 100 KB uncompressed, skips empty paths and GIFs through the
        // filter, and writes its output to getPath.
        Luban.with(this)
                .load(pathNmae)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is read into bytes inside map. The base class's
                        // scheduler transform decides which threads the read and the share run on.
                        Observable.just(file)
                                .map(new Function<File,ShareContent>(){
                                    @Override
                                    public ShareContent apply(File file) {
                                        ShareContent shareContent = new ShareContent();
                                        shareContent.setContentType("image");
                                        shareContent.setImgUrl(getPath());
                                        shareContent.setImage(Base64BitmapUtil.File2Bytes(file));
                                        return shareContent;
                                    }
                                })
                                .compose(applySchedulersObserval())
                                .subscribe(new Consumer<ShareContent>() {
                                    @Override
                                    public void accept(ShareContent shareContent) {
                                        handleShare(shareType, shareContent);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression errors are only printed, and no share happens.
                        e.printStackTrace();
                    }
                }).launch();

    }



    private String getPath() {
        // The output folder sits under external storage. The same path string is returned whether
        // or not mkdirs creates anything.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }


    private void handleShare(int shareType, ShareContent shareContent) {
        // Each of the five values used in mList has a case here; any other value throws
        // IllegalArgumentException.
        switch (shareType) {
            case 8:
                shareBundleDemo.shareToWechat(this, shareContent);
                break;
            case 512:
                shareBundleDemo.shareToQQ(this, shareContent);
                break;
            case 16:
                shareBundleDemo.shareToWechatTimeline(this, shareContent);
                break;
            case 4:
                shareBundleDemo.shareToWeibo(this, shareContent);
                break;
            case 256:
                shareBundleDemo.shareToQZone(this, shareContent);
                break;
            case 16384:
                shareBundleDemo.shareToAlipay(this, shareContent);
                break;
            case 4096:
                shareBundleDemo.shareToDingDing(this, shareContent);
                break;
            default:
                throw new IllegalArgumentException("Occur unknow share type "+shareType);

        }
    }



    @Override
    public void setActionBar() {
        // The title comes from the achievement string resource.
        setActivityTitle(getString(R.string.achievement));
    }

    /**
     * Immutable row for the share grid. The constructor takes shareType before iconResId, so the
     * argument order differs from the field order.
     */
    public static class ChannelEntity {
        public final int iconResId;
        public final int shareType;
        public final String name;

        public ChannelEntity(int shareType, int iconResId, String name) {
            this.iconResId = iconResId;
            this.shareType = shareType;
            this.name = name;
        }
    }




}
