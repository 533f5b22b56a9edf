/*
 * Lists the user's ride skins in a two-column grid, marks the one in use and lets the user switch
 * skins or return to the default. The injected presenter loads the list, and getMySkinsSuccess or
 * getMySkinsFail then updates the header and refills skinList, which the adapter shares.
 * initAdapter creates the adapter on its first call and only refreshes it afterwards. Switching
 * goes through a confirmation dialog that calls changeMyDefaultSkin and shows a progress dialog.
 * Both change callbacks close that dialog, and the success callback also reloads the list and
 * posts a ChangeWeChatSkin event.
 */
package com.app.shanghai.metro.ui.ticket.skin;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.mobile.antui.dialog.AUProgressDialog;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.GlideRoundTransform;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.HasComponent;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.GetWechatSkinListModel;
import com.app.shanghai.metro.widget.MessageDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MySkinsActivity extends BaseActivity implements MySkinsContract.View,HasComponent<DataServiceComponent> {

    /**
     * Null until initInjector runs, yet setPresenter and initData both dereference it.
     */
    @Inject
    public MySkinsPresenter presenter;

    private DataServiceComponent skinComponent;

    private BaseQuickAdapter<GetWechatSkinListModel.SkinListModelBean, BaseViewHolder> skinAdapter;

    @BindView(R.id.defaultSkinNameTv)
    public TextView defaultSkinNameTv;

    @BindView(R.id.resetDefaultSkinTv)
    public TextView resetDefaultSkinTv;

    @BindView(R.id.skinRv)
    public RecyclerView skinRv;

    /**
     * Opened in an H5 page only after the user confirms leaving the app.
     */
    private  String  activityDetailUrl = "https://mp.weixin.qq.com/s/7vVVSy1Ykqj64C3Y6b3Xrg";

    /**
     * The adapter is built on this same list object, so the list is only cleared and refilled,
     * never reassigned. If it were reassigned, the adapter would keep showing the old list.
     */
    private List<GetWechatSkinListModel.SkinListModelBean> skinList = new ArrayList<>();

    private MessageDialog messageDialog;
    /**
     * Created on first use and reused for every skin change.
     */
    private AUProgressDialog progressDialog;

    @Override
    public void initInjector() {
        skinComponent = getDataServiceComponent();
        skinComponent.inject(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setActionBar() {
        setActivityTitle("我的乘车皮肤");
    }

    @Override
    public void initData() {

        // Loads the skin list; the result comes back through getMySkinsSuccess or getMySkinsFail.
        presenter.getMySkins();
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this view before returning the presenter, so the presenter's callbacks have a
        // view to report to.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public DataServiceComponent getComponent() {
        return skinComponent;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_skins;
    }

    @Override
    public void getMySkinsSuccess(List<GetWechatSkinListModel.SkinListModelBean> result) {

        boolean hasDefaultSkin = false;
        // The first skin flagged isDefault "1" names the header and shows the reset button. If no
        // skin is flagged, the header falls back to the official default name and the reset button
        // is hidden.
        for (GetWechatSkinListModel.SkinListModelBean skinListModelBean : result) {

            if("1".equals(skinListModelBean.isDefault)){

                hasDefaultSkin = true;
                defaultSkinNameTv.setText(skinListModelBean.title);
                resetDefaultSkinTv.setVisibility(View.VISIBLE);

                break;
            }
        }


        if(!hasDefaultSkin){

            defaultSkinNameTv.setText("官方默认皮肤");
            resetDefaultSkinTv.setVisibility(View.GONE);
        }

        // Refills the shared list in place so the adapter sees the new items.
        skinList.clear();
        skinList.addAll(result);

        initAdapter();
    }

    @Override
    public void getMySkinsFail() {

        // A failed load shows the default state with an empty grid.
        defaultSkinNameTv.setText("官方默认皮肤");
        resetDefaultSkinTv.setVisibility(View.GONE);
        skinList.clear();
        initAdapter();
    }

    private void initAdapter(){

        // The first call sets up the adapter, item-click handling and a two-column grid. Later
        // calls only tell the adapter that its shared list changed.
        if(skinAdapter==null){
            skinAdapter = new BaseQuickAdapter<GetWechatSkinListModel.SkinListModelBean, BaseViewHolder>
                    (R.layout.item_change_skin_rv,skinList) {

                @Override
                public void convert(BaseViewHolder helper, GetWechatSkinListModel.SkinListModelBean item) {

                    // Shows the expiry date in year-month-day form. The button is registered as a
                    // child click so the item-child handler below receives its taps.
                    helper.setText(R.id.itemSkinNameTv,item.title)
                            .setText(R.id.itemSkinTimeTv, DateUtils.date2String(item.invalidTime,"yyyy年MM月dd日"))
                            .addOnClickListener(R.id.itemChangeSkinBtn);

                    Glide.with(mActivity).load(item.imageUrl).transform(new GlideRoundTransform
                            (mActivity, 5)).into((ImageView) helper.getView(R.id.itemSkinIv));

                    // Shown only for the skin currently in use.
                    helper.setVisible(R.id.itemSkinUsingTipCL,"1".equals(item.isDefault));

                    Button changeSkinBtn = helper.getView(R.id.itemChangeSkinBtn);
                    Drawable drawable;
                    // The in-use skin gets a pale button with theme-colored text and a
                    // restore-default label. Every other skin gets a theme-colored button with
                    // white text and a use-skin label.
                    if("1".equals(item.isDefault)){

                        drawable = new DrawableCreator.Builder()
                                .setCornersRadius(DensityUtil.dip2px(mActivity,25))
                                .setSolidColor(getResources().getColor(R.color._ecf5ff))
                                .build();

                        changeSkinBtn.setTextColor(getResources().getColor(R.color.font_theme));

                        changeSkinBtn.setText("恢复默认");
                    }else{

                        drawable = new DrawableCreator.Builder()
                                .setCornersRadius(DensityUtil.dip2px(mActivity,25))
                                .setSolidColor(getResources().getColor(R.color.font_theme))
                                .build();

                        changeSkinBtn.setTextColor(getResources().getColor(R.color.white));

                        changeSkinBtn.setText("使用皮肤");
                    }

                    // The background is set on every bind; otherwise a recycled button would keep
                    // the previous item's look.
                    changeSkinBtn.setBackground(drawable);
                }
            };

            skinAdapter.setOnItemChildClickListener((adapter1, view, position) -> {

                if(view.getId()==R.id.itemChangeSkinBtn){

                    // position indexes skinList directly, the list the adapter shows. For the
                    // in-use skin this leads to restoring the default, because showConfirmDialog
                    // checks isDefault.
                    showConfirmDialog(skinList.get(position));
                }
            });

            skinRv.setLayoutManager(new GridLayoutManager(this,2));
            skinRv.setAdapter(skinAdapter);
        }else{
            skinAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.resetDefaultSkinTv,R.id.skinActivityDetailRouteTv})
    public void clickListener(View view){

        switch (view.getId()){

            case R.id.resetDefaultSkinTv:

                // A blank bean with isDefault "1" reuses the confirm path for restoring the
                // default, and showConfirmDialog then ignores its title and imgId.
                GetWechatSkinListModel.SkinListModelBean skinListModelBean = new GetWechatSkinListModel.SkinListModelBean();
                skinListModelBean.isDefault =  "1";

                showConfirmDialog(skinListModelBean);
                break;

            case R.id.skinActivityDetailRouteTv:
                // Asks before leaving for an external page; only the confirm action opens
                // activityDetailUrl.
                new MessageDialog(mActivity, getString(R.string.notice), "即将离开Metro大都会，打开其他应用", true, () -> {
                    NavigateManager.startH5PageAct(mActivity, "", activityDetailUrl);
                }).showDialog().setCancelValue("取消").setSureValue("确认");
                break;
        }
    }

    private void showConfirmDialog(GetWechatSkinListModel.SkinListModelBean skinListModelBean){

        String skinName;
        String imgId;
        // The header reset button and the in-use item's button both arrive here with isDefault "1"
        // and send an empty imgId, while any other skin sends its own imgId.
        if("1".equals(skinListModelBean.isDefault)){
            skinName = "默认皮肤";
            imgId = "";
        }else{
            skinName = skinListModelBean.title;
            imgId = skinListModelBean.imgId;
        }

        // The presenter call and the progress dialog run only if the user confirms.
        messageDialog = new MessageDialog(mActivity,"提示","确定将乘车皮肤更换为"+skinName+"吗?",true,()->{

            presenter.changeMyDefaultSkin(imgId);

            showProgressDialog();
        });
        messageDialog.showDialog().setCancelValue("再想想").setSureValue("更换").setMsgValueNoHtml("确定将乘车皮肤更换为"+skinName+"?");
    }

    private void showProgressDialog() {

        // Reuses one instance and skips show when it is already visible, so repeated requests
        // don't stack dialogs.
        if (progressDialog == null) {
            progressDialog = new AUProgressDialog(mActivity);
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissDialog() {

        // Does nothing when the dialog was never created or is already hidden.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void changeMyDefaultSkinSuccess() {

        dismissDialog();
        showSuccessToast("使用成功");
        // Reloads the list so the badge and button labels move to the new skin, then posts
        // ChangeWeChatSkin on the default EventBus for any subscriber.
        presenter.getMySkins();
        EventBus.getDefault().post(new EventManager.ChangeWeChatSkin());

    }

    @Override
    public void changeMyDefaultSkinFail() {

        // On failure the list is not reloaded, so the grid keeps its previous state.
        dismissDialog();
        showFailToast("使用失败");
    }
}
