/*
 * Shows a full-screen sheet listing ticket QR merchants, so the user can switch the active ride
 * code or start opening a new one. The list comes from the constructor or, when that is null, from
 * the cached "openList" entry read through SharePreferenceUtils. onCreate inflates dialog_switch,
 * makes the window transparent and full size, then calls initViews, which builds the adapter and
 * its two click listeners. Rows take one of two styles: interconnection entries use orgName and
 * the int status, while the others use merchantName, city-specific placeholder icons and the
 * boolean state. The click handlers cast context to MainActivity, so row taps only work when the
 * dialog is created with that activity.
 */
package com.app.shanghai.metro.ui.ticket.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseObserverNormal;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SwitchDialog extends Dialog implements View.OnClickListener {

    private RecyclerView recyQrList;
    private TextView tvClose;
    private Context context;
    private View viewClose;
    /**
     * Backing list for the adapter; initViews falls back to the cached list when this is null.
     */
    private List<QrMarchant> qrMarchants;
    /**
     * Stays null until initViews runs with a non-null list, and update checks for that before
     * pushing data.
     */
    private BaseQuickAdapter<QrMarchant,BaseViewHolder> adapter;
    /**
     * Together with baseView, used only for the interconnection bind check; baseView is passed to
     * the observer.
     */
    private DataService dataService;
    private BaseView baseView;

    /**
     * Uses ActionSheetDialogStyle and keeps the service and view needed for interconnection rows.
     */
    public SwitchDialog(Context context, List<QrMarchant> qrMarchants, DataService dataService, BaseView baseView) {
        super(context,R.style.ActionSheetDialogStyle);
        this.context = context;
        this.qrMarchants = qrMarchants;
        this.dataService = dataService;
        this.baseView = baseView;
    }

    /**
     * Runs from onCreate after setContentView, so every findViewById call resolves against
     * dialog_switch.
     */
    private void initViews() {
        tvClose = findViewById(R.id.tvClose);
        recyQrList = findViewById(R.id.recyQrList);
        viewClose = findViewById(R.id.viewClose);
        tvClose.setOnClickListener(this);
        viewClose .setOnClickListener(this);
        // A null list falls back to the cache; if that is also null, no adapter or row listeners
        // are set and only the close targets respond.
        if(qrMarchants == null){
            qrMarchants = SharePreferenceUtils.getList("openList",QrMarchant.class);
        }
        if(qrMarchants != null) {
            // convert runs for each bound row and sets tvOpen, tvDescStatus and ivOpened on every
            // path, because recycled holders would otherwise keep another row's state.
            adapter = new BaseQuickAdapter<QrMarchant, BaseViewHolder>(R.layout.item_qr_list, qrMarchants) {
                @Override
                public void convert(BaseViewHolder helper, QrMarchant item) {
                    // Interconnection rows show orgName and load imageUrl with no placeholder.
                    if(item.isInterconnection ){  //互联

                        helper.setText(R.id.tvDesc,item.orgName);
                        ImageLoaderUtils.display(mContext,(ImageView)helper.getView(R.id.ivType),item.imageUrl);

                        // A status of 1 counts as opened: the open button is hidden, and ivOpened
                        // shows only for the row whose merchantId equals the current QR type held
                        // by AppUserInfoUitl.
                        if(item.status==1){ //开通

                            helper.setVisible(R.id.tvOpen,false);
                            helper.setText(R.id.tvDescStatus,R.string.has_open);

                            //当前ticket类型
                            if (item.merchantId.equals(AppUserInfoUitl.getInstance().getCurrentQrType())){
                                helper.setVisible(R.id.ivOpened,true);
                            }else {
                                helper.setVisible(R.id.ivOpened,false);
                            }

                        }else{

                            helper.setVisible(R.id.tvOpen,true);
                            helper.setVisible(R.id.ivOpened,true);
                            helper.setText(R.id.tvDescStatus,R.string.no_open);
                            // Registering tvOpen sends taps on it to the OnItemChildClickListener
                            // instead of the row click.
                            helper.addOnClickListener(R.id.tvOpen);

                        }

                    }else{

                        helper.setText(R.id.tvDesc,item.merchantName);

                        // merchantId is compared with each city code turned into a string (code +
                        // ""). The matching drawable is used as both placeholder and error image,
                        // and a merchantId that matches none of these codes loads no image here.
                        if(item.merchantId.equals(CityCode.CityCodeSh.getCityCode()+"")){
                            ImageLoaderUtils.display(mContext,(ImageView)helper.getView(R.id.ivType),item.imageUrl,R.drawable.icon_metro,R.drawable.icon_metro);
                        }else if(item.merchantId.equals(CityCode.CityCodeNb.getCityCode()+"")){
                            ImageLoaderUtils.display(mContext,(ImageView)helper.getView(R.id.ivType),item.imageUrl,R.drawable.icon_pelvovo,R.drawable.icon_pelvovo);
                        }else if (item.merchantId.equals(CityCode.CityCodeHz.getCityCode()+"")){
                            ImageLoaderUtils.display(mContext,(ImageView)helper.getView(R.id.ivType),item.imageUrl,R.drawable.icon_hzmetro,R.drawable.icon_hzmetro);
                        }else if (item.merchantId.equals(CityCode.CityCodeWz.getCityCode() + "")) {
                            ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.ivType), item.imageUrl, R.drawable.icon_wzmetro,R.drawable.icon_wzmetro);
                        } else if (item.merchantId.equals(CityCode.CityCodeXm.getCityCode() + "")) {
                            ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.ivType), item.imageUrl, R.drawable.icon_xmmetro,R.drawable.icon_xmmetro);
                        } else if (item.merchantId.equals(CityCode.CityCodeHf.getCityCode() + "")) {
							ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.ivType), item.imageUrl, R.drawable.icon_hfmetro,R.drawable.icon_hfmetro);
                        } else if (item.merchantId.equals(CityCode.CityCodeNj.getCityCode() +"")) {
                            ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.ivType), item.imageUrl, R.drawable.icon_njmetro,R.drawable.icon_njmetro);
                        } else if (item.merchantId.equals(CityCode.CityCodeSz.getCityCode() +"")) {
                            ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.ivType), item.imageUrl, R.drawable.icon_szmetro,R.drawable.icon_szmetro);
                        } else if (item.merchantId.equals(CityCode.CityCodeQd.getCityCode() +"")) {
                            ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.ivType), item.imageUrl, R.drawable.icon_qdmetro,R.drawable.icon_qdmetro);
                        } else if (item.merchantId.equals(CityCode.CityCodeWx.getCityCode() +"")) {
                            ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.ivType), item.imageUrl, R.drawable.icon_wxmetro,R.drawable.icon_wxmetro);
                        }else if (item.merchantId.equals(CityCode.CityCodeCz.getCityCode() +"")) {
                            ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.ivType), item.imageUrl, R.drawable.icon_szmetro,R.drawable.icon_szmetro);
                        } else if (item.merchantId.equals(CityCode.CityCodeBj.getCityCode() +"")) {
                            ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.ivType), item.imageUrl, R.drawable.icon_bjmetro,R.drawable.icon_bjmetro);
                        }else if (item.merchantId.equals(CityCode.CityCodeDl.getCityCode() +"")) {
                            ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.ivType), item.imageUrl, R.drawable.icon_szmetro,R.drawable.icon_szmetro);
                        }else if (item.merchantId.equals(CityCode.CityCodeGz.getCityCode() +"")) {
                            ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.ivType), item.imageUrl, R.drawable.icon_gzmetro,R.drawable.icon_gzmetro);
                        }else if (item.merchantId.equals(CityCode.CityCodeCq.getCityCode() +"")) {
                            ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.ivType), item.imageUrl, R.drawable.icon_cqmetro,R.drawable.icon_cqmetro);
                        }else if (item.merchantId.equals(CityCode.CityCodeTj.getCityCode() +"")) {
                            ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.ivType), item.imageUrl, R.drawable.icon_tjmetro,R.drawable.icon_tjmetro);
                        }

                        // For these rows the boolean state plays the role that status == 1 plays
                        // for interconnection rows.
                        if(item.state){
                            helper.setVisible(R.id.tvOpen,false);
                            helper.setText(R.id.tvDescStatus,R.string.has_open);

                            //当前ticket类型
                            if (item.merchantId.equals(AppUserInfoUitl.getInstance().getCurrentQrType())){
                                helper.setVisible(R.id.ivOpened,true);
                            }else {
                                helper.setVisible(R.id.ivOpened,false);
                            }

                        }else{

                            helper.setVisible(R.id.tvOpen,true);
                            helper.setVisible(R.id.ivOpened,true);
                            helper.setText(R.id.tvDescStatus,R.string.no_open);

                            helper.addOnClickListener(R.id.tvOpen);

                        }
                    }

                }
            };

            // Only tvOpen is registered as a child, so this fires just for the open button of
            // unopened rows. Nothing happens without a logged-in user, and the dialog stays open
            // in both cases.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                    if( AppUserInfoUitl.getInstance().getUserInfo() != null  ){

                        QrMarchant qrMarchant = (QrMarchant) adapter.getData().get(position);
                        // Nanjing goes to the dedicated open activity, and every other merchant
                        // goes to the common riding activity.
                        if (StringUtils.equals(CityCode.CityCodeNj.getCityCode() + "", qrMarchant.merchantId)) {
                            NavigateManager.startThridOpenRidingAct(context, qrMarchant);
                        } else {
                            NavigateManager.startThridCityCommonRidingAct(context, qrMarchant);
                        }
                    }

                }
            });

            // Handles row taps: opened rows switch the ticket, and the dialog closes on every path
            // except an unopened interconnection row.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    QrMarchant qrMarchant = (QrMarchant) adapter.getData().get(position);
                    if(qrMarchant.isInterconnection ){  //互联

                        // An unopened interconnection row ignores the tap. Otherwise the bind
                        // status for orgID is fetched asynchronously, and the outcome is handled
                        // in next().
                        if (qrMarchant.status==0) return;

                        //互联判断 当前城市是否已绑卡
                        dataService.interconnectionGetRegInfoIsBind(context, qrMarchant.orgID, new BaseObserverNormal<Boolean>(baseView) {
                            @Override
                            public void next(Boolean o) {

                                // true means a card is already bound, so MainActivity switches the
                                // ticket fragment. false means a card still has to be bound, so
                                // the common riding activity is opened.
                                if (o){
                                    //有卡
                                    ((MainActivity) context).onChangeTicketFragment(qrMarchant);

                                }else {
                                    //无卡,需要新申请

                                    //前往互联绑卡
                                    NavigateManager.startThridCityCommonRidingAct(context, qrMarchant);

                                }
                                // Dismissal happens inside the callback, so the dialog stays
                                // visible until the bind answer arrives.
                                SwitchDialog.this.dismiss();
                            }
                        });

                        // Returning skips the synchronous dismiss below, which would otherwise
                        // close the dialog before the callback runs.
                        return;
                    }else {

                        // Unopened regular rows fall through and just close the dialog.
                        if (qrMarchant.state){
                            //只能点击开通的items
                            //更新当前ticket qrtype
                            ((MainActivity) context).onChangeTicketFragment(qrMarchant);
                        }

                    }

                    SwitchDialog.this.dismiss();
                }
            });

            // Vertical list with a HorizontalDivider between rows.
            recyQrList.setLayoutManager(new LinearLayoutManager(context));
            recyQrList.addItemDecoration(new HorizontalDivider(context));
            recyQrList.setAdapter(adapter);
        }

    }

    /**
     * Registered on both tvClose and viewClose, so either one closes the dialog.
     */
    @Override
    public void onClick(View v) {
        SwitchDialog.this.dismiss();
    }

    /**
     * The transparent background with MATCH_PARENT bounds lets the layout, including viewClose,
     * cover the whole screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_switch, null));

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0)); //设置全透明
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);

        initViews();

    }
    /**
     * Before onCreate the adapter is null, so only the field is stored and initViews picks it up
     * later. Afterwards a null list displays the cached "openList" entries.
     */
    public void update(List<QrMarchant> qrMarchants){
        this.qrMarchants = qrMarchants;
        if (adapter != null) {
            if (qrMarchants == null) {
                qrMarchants = SharePreferenceUtils.getList("openList", QrMarchant.class);
            }
            adapter.setNewData(qrMarchants);
        }
    }

    /**
     * Uses the default dialog theme and sets only context and list, so dataService and baseView
     * stay null.
     */
    public SwitchDialog(Context context, List<QrMarchant> qrMarchants) {
        super(context);
        this.context = context;
        this.qrMarchants = qrMarchants;
    }
}
