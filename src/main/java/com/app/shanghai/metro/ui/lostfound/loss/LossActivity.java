package com.app.shanghai.metro.ui.lostfound.loss;

import app.metro.tracking.util.LogStrings;
import app.lostfound.LossChooseIdClickListener;
import app.lostfound.LossStartTimePickListener;
import app.lostfound.LossTypeChildClickListener;
import app.lostfound.LossYesNoPickListener;
import app.lostfound.LossChildTypePickListener;
import app.lostfound.LossDatePickListener;
import app.lostfound.LossStationClickListener;
import app.lostfound.LossStartTimeClickListener;
import app.lostfound.submit.LossSubmitClickListener;
import app.lostfound.LossTypeParentClickListener;
import app.lostfound.LossStationPickListener;
import app.lostfound.LossTimeClickListener;
import app.lostfound.LossCategoryPickListener;

import android.app.Dialog;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.CodeBean;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.output.RecevingCategory;
import com.app.shanghai.metro.output.RecevingListCategory;
import com.app.shanghai.metro.output.RecevingListSubCategory;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.bom.bean.MLine;
import com.app.shanghai.metro.ui.bom.widget.LossSelectDialog;
import com.app.shanghai.metro.ui.lostfound.queryorder.lossquery.Encrypt;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.DatePickYMDDialog;
import com.app.shanghai.metro.widget.MessageDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Lost-item report form. The line, station and category pickers are built only when the presenter
 * delivers their data, not in initView.
 */
public class LossActivity extends BaseActivity implements LossContract.View {
    private static final String TAG = "LossActivity";
    @Inject
    public LossPresenter presenter;//P层对象

    @BindView(R.id.lyLossTypeParent)
    public RelativeLayout lyLossTypeParent;
    @BindView(R.id.tvLossTypeParent)
    public TextView tvLossTypeParent;
    @BindView(R.id.lyLossTypeChild)
    public RelativeLayout lyLossTypeChild;
    @BindView(R.id.tvLossTypeChild)
    public TextView tvLossTypeChild;
    @BindView(R.id.lyLossTime)
    public RelativeLayout lyLossTime;
    @BindView(R.id.tvLossTime)
    public TextView tvLossTime;
    @BindView(R.id.lyLossStartTime)
    public RelativeLayout lyLossStartTime;
    @BindView(R.id.tvLossStartTime)
    public TextView tvLossStartTime;

    @BindView(R.id.lyLossEndTime)
    public RelativeLayout lyLossEndTime;
    @BindView(R.id.tvLossEndTime)
    public TextView tvLossEndTime;

    @BindView(R.id.lyLossStation)
    public RelativeLayout lyLossStation;
    @BindView(R.id.tvLossStation1)
    public TextView tvLossStation1;
    @BindView(R.id.tvLossStation2)
    public TextView tvLossStation2;
    @BindView(R.id.lyLossLine)
    public RelativeLayout lyLossLine;
    @BindView(R.id.tvLine1)
    public TextView tvLine1;
    @BindView(R.id.tvLine2)
    public TextView tvLine2;
    @BindView(R.id.tvCountNo)
    public TextView tvCountNo;
    @BindView(R.id.edtLossDetail)
    public EditText edtLossDetail;
    @BindView(R.id.tvSubmit)
    public Button tvSubmit;
    @BindView(R.id.etLossName)
    public TextView etLossName;
    @BindView(R.id.etLossPhone)
    public TextView etLossPhone;
    @BindView(R.id.lay_type_list)
    public LinearLayout lay_type_list;

    @BindView(R.id.tvLossChooseID)
    public TextView tvLossChooseID;
    @BindView(R.id.lyLossChooseID)
    public RelativeLayout lyLossChooseID;
    @BindView(R.id.lyLossIDNo)
    public RelativeLayout lyLossIDNo;
    @BindView(R.id.lineLossIDNo)
    public View lineLossIDNo;
    @BindView(R.id.etLossIDNo)
    public EditText etLossIDNo;
    @BindView(R.id.icon_red)
    public View icon_red;
    @BindView(R.id.icon_gray)
    public View icon_gray;


    public LossSelectDialog stationDialog;

    public Dialog timeDialog;
    public Dialog yesornoDialog;
    public Dialog startTimeDailog;

    public Dialog CategoryNameDialog;
    public Dialog CategoryChildNameDialog;

    private LineLossDialog lineLossDialog;
    private String childItemTypeName;
    private String childItemTypeStr;

    public String updateTime;

    public String mPhoneno;
    public String mName;
    public boolean isChild = true;

    /**
     * 获取布局资源,directly
     */
    @Override
    public int getContentLayout() {
        return R.layout.activity_loss;
    }

    /**
     * 初始化Dragger,directly
     */
    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    /**
     * 初始化输入的数据
     */
    @Override
    public void initData() {
        presenter.getUserPhoneName();//获取用户信息
        presenter.getLineAndStation();//先获取线路车站信息
        // Category loading starts 500 ms after the user and line/station requests are issued.
        // Nothing here waits for those responses.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //延时操作
                presenter.getAllCategory();//获取失物名称
            }
        }, 500);
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {

        tvCountNo.setText("0/240");

        edtLossDetail.addTextChangedListener(new TextWatcher() {


            public String temp;

            // Stripping emoji calls setText, which fires this watcher again; the second pass finds
            // nothing to strip, so it stops. temp holds the filtered text for the counter in
            // afterTextChanged.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String vs = edtLossDetail.getText().toString();
                String replace = StringUtils.filterEmoji(vs);
                if (!vs.equals(replace)) {
                    ToastUtils.showToast(getString(R.string.Specialcharactersareprohibited));
                    edtLossDetail.setText(replace);
                    edtLossDetail.setSelection(replace.length());
                }
                temp = replace;

            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only displays the count against 240; this watcher enforces no limit.
                tvCountNo.setText(temp.length() + "/240");

            }
        });

        //出发日期点击监听, 使用自定义 Dialog日期选择器
        timeDialog = new DatePickYMDDialog(this, "", new LossDatePickListener(this));


        /**
         * 验证身份证拿标识下拉框选项
         */
        ArrayList<CodeBean> codeBeans = new ArrayList<>();
        // Options are in fixed order: yes first, then no.
        CodeBean codeBean1 = new CodeBean();
        codeBean1.setValue(this.getResources().getString(R.string.yes));
        codeBeans.add(codeBean1);
        CodeBean codeBean2 = new CodeBean();
        codeBean2.setValue(this.getResources().getString(R.string.no));
        codeBeans.add(codeBean2);
        yesornoDialog = new LossSinglePickerDialog<CodeBean>(this, codeBeans, new LossYesNoPickListener(this));

        //证件点击
        lyLossChooseID.setOnClickListener(new LossChooseIdClickListener(this));
        /**
         * 发生时间区域初始化
         */
        ArrayList<CodeBean> times = new ArrayList<>();
        // Builds 41 half-hour slots. The value is hour 5 + i/2, and the key is the same slot two
        // hours later. Hours past 23 wrap under the 次日 prefix. For example, i=0 gives 5:00 / 7:00,
        // i=38 gives 次日0:00 / 次日2:00, and i=40 gives 次日1:00 / 次日3:00. Hours are not zero-padded.
        for (int i = 0, time = 5; i < 41; i++) {
            CodeBean codeBean = new CodeBean();
            codeBean.setValue(
                    (time + i / 2 <= 23 ? time + i / 2 : LogStrings.newBuilderFromString("次日").append(time + i / 2 - 24).toString()) + ":" + (i % 2 == 0 ? "00" : "30")
            );
            codeBean.setKey(
                    (time + 2 + i / 2 <= 23 ? time + 2 + i / 2 : LogStrings.newBuilderFromString("次日").append(time + 2 + i / 2 - 24).toString()) + ":" + (i % 2 == 0 ? "00" : "30"));
            times.add(codeBean);
        }
        startTimeDailog = new LossSinglePickerDialog<CodeBean>(this, times, new LossStartTimePickListener(this));
        //时间点击监听点击监听
        lyLossTime.setOnClickListener(new LossTimeClickListener(this));
        //起始发生时间出发日期点击监听
        lyLossStartTime.setOnClickListener(new LossStartTimeClickListener(this));
        //车站点击监听
        lyLossStation.setOnClickListener(new LossStationClickListener(this));
        //车线路点击监听
        lyLossLine.setOnClickListener(view -> {
            // The dialog exists only after showAllLines has run; before that a tap does nothing.
            // The listener is replaced on every tap. A null map means no line was chosen and
            // clears both fields. tvLine2 receives the line numbers.
            if (lineLossDialog != null) {
                lineLossDialog.show();
                lineLossDialog.setOnLineSelectListener(new LineLossDialog.onLineSelectListener() {
                    @Override
                    public void onLineSelectListener(HashMap selectLines) {
                        if (selectLines != null && !selectLines.equals("")) {
                            tvLine1.setText(selectLines.get("name").toString());
                            tvLine2.setText(selectLines.get("id").toString());
                            tvLine2.setTag(selectLines.get("id").toString());
                        } else {
                            tvLine1.setText("");
                            tvLine2.setText("");
                            tvLine2.setTag("");
                        }
                    }
                });
            }
        });

        //失物类型父类点击监听
        lyLossTypeParent.setOnClickListener(new LossTypeParentClickListener(this));
        //失物类型子类点击监听
        lyLossTypeChild.setOnClickListener(new LossTypeChildClickListener(this));
        //提交按钮点击监听
        tvSubmit.setOnClickListener(new LossSubmitClickListener(this));
    }


    /**
     * 绑定P
     */
    @Override
    public BasePresenter setPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    /**
     * 初始化标题的actionbar,directly
     */
    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.menu_tab1));
    }

    /**
     * 个人信息,
     */
    @Override
    public void getUserPhoneNameRes(String phoneno, String name) {
        // Raw values are kept in the fields; the text views show only the masked forms.
        mName = name;
        mPhoneno = phoneno;
        etLossName.setText(Encrypt.nameEncrypt(mName));
        etLossPhone.setText(Encrypt.mobileEncrypt(mPhoneno));
        // A known phone number makes the phone field read-only. An empty number leaves it
        // editable.
        if (mPhoneno != null && !"".equals(mPhoneno)) {
            etLossPhone.setCursorVisible(false);//设置输入框中的光标不可见
            etLossPhone.setFocusable(false);//无焦点
            etLossPhone.setFocusableInTouchMode(false);//触摸时也得不到焦点
        }


    }

    /**
     * 失物类型父类
     */
    @Override
    public void initCategoryName(RecevingListCategory recevingListCategory) {
        // Key is the category id, value the display name.
        ArrayList<CodeBean> codeBeans = new ArrayList<>();
        for (RecevingCategory category : recevingListCategory.recevingCategories) {
            CodeBean codeBean = new CodeBean();
            codeBean.setKey(category.categoryId);
            codeBean.setValue(category.categoryName);
            codeBeans.add(codeBean);
        }
        CategoryNameDialog = new LossSinglePickerDialog<CodeBean>(this, codeBeans, new LossCategoryPickListener(this));

    }

    /**
     * 失物类型子类
     */
    @Override
    public void initSubCategoryName(RecevingListSubCategory recevingListSubCategory) {
        String TAGs = "initSubCategoryName: " + recevingListSubCategory;
        ArrayList<CodeBean> codeBeans = new ArrayList<>();
        String temp = "";
        // temp ends up as the categoryDetail of the last entry, including entries skipped for
        // lacking a sub-name. Only that value drives the input rows built below.
        for (RecevingCategory category : recevingListSubCategory.recevingCategoryList) {
            temp = category.categoryDetail;
            String scn = category.categorySubName;
            //过滤没有子类型的名称
            if (scn == null || scn.equals("")) {
                continue;
            }
            CodeBean codeBean = new CodeBean();
            codeBean.setKey(category.categorySubId);
            codeBean.setValue(category.categorySubName);
            codeBean.setTag(category.categoryDetail);
            codeBeans.add(codeBean);
        }

        // If sub-types exist, the child picker is used. Otherwise the child row is disabled and
        // the detail string becomes input rows instead. isChild records which mode is active.
        if (codeBeans.size() != 0) {
            isChild = true;
            lyLossTypeChild.setEnabled(true);
            CategoryChildNameDialog = new LossSinglePickerDialog<CodeBean>(this, codeBeans, new LossChildTypePickListener(this));
        } else {
            isChild = false;
            //物品名称为空，填充子类型项
            tvLossTypeChild.setHint(getString(R.string.loss_no_type_child));
            tvLossTypeChild.setText("");
            tvLossTypeChild.setTag("");
            lyLossTypeChild.setEnabled(false);
            this.clearChildItemTypeStr();
            this.clearChildItemTypeName();
            lay_type_list.removeAllViews();
            clearChildItemTypeName();
            if (!temp.equals("")) {
                // Each "/" segment becomes a label plus EditText row, except the detail-info,
                // ID-flag and ID-number labels. Row names are appended to childItemTypeName in row
                // order. For example, "A/B" yields two rows with names A then B.
                String[] edittexts = temp.split("/");
                for (String ed : edittexts) {
                    if (ed.contains("详细信息")) {
                    } else if ("是否含有身份识别类证件".equals(ed)) {
                        // The ID-flag segment reveals the ID chooser instead of a text row. The
                        // ID-number segment adds no row because it has its own fixed one.
                        lyLossChooseID.setVisibility(View.VISIBLE);
                    } else if ("证件号（证件标识选择是则必填）".equals(ed)) {

                    } else {
                        View view = getLayoutInflater().inflate(R.layout.activity_loss_type_item, null);
                        TextView tv = view.findViewById(R.id.tvLossType);
                        EditText et = view.findViewById(R.id.edtLossType);
                        tv.setText(ed);
                        this.setChildItemTypeName(ed);
                        et.setHint(String.format(getResources().getString(R.string.loss_input_please), ed));
                        lay_type_list.addView(view);
                    }
                }
            }
        }

    }

    /**
     * 提交成功
     */
    @Override
    public void applyCreateRes(String lossid) {
        LogUtil.e(TAG, "lossid:" + lossid);
        MessageDialog messageDialog = new MessageDialog(this, getResources().getString(R.string.submitSuccess), "", false, new MessageDialog.OnSelectListener() {
            @Override
            public void OnSureClick() {
                // Confirming the success message closes the form.
                finish();
            }
        });
        messageDialog.showDialog();
        messageDialog.setMsgLeft();
        messageDialog.setSureValue(getResources().getString(R.string.i_know));
        messageDialog.setSureColorThirdOpen();
        messageDialog.setMsgValueNoHtml(this.getResources().getString(R.string.lossSubmitContent1)
                + lossid
                + this.getResources().getString(R.string.lossSubmitContent2));

    }

    /**
     * 线路加载完成后创建线路选择弹窗
     */
    @Override
    public void showAllLines(ArrayList<Line> lines) {
        // Only the first line list is used. Later calls keep the existing dialog and the
        // selections made in it.
        if (lineLossDialog == null) {
            lineLossDialog = new LineLossDialog(LossActivity.this, lines);
        }
    }

    /**
     * 根据线路编号初始化车站数据
     */
    @Override
    public void initDialog(String lineNo, ArrayList<Station> list) {
        // Requires stationDialog to have been created already by initDialog(List).
        stationDialog.initData(lineNo, list);
        stationDialog.setTitle(getString(R.string.loss_station_select));
        stationDialog.setTitleVisibility(View.VISIBLE);
    }

    /**
     * 线路加载完成，创建车站选择弹窗
     */
    @Override
    public void initDialog(List<? extends MLine> stations) {

        stationDialog = new LossSelectDialog(this, stations, new LossStationPickListener(this)) {
            //车站
            @Override
            public void getStationsWithLineNo(String lineNo) {
                //获取车站数据
                presenter.getStationsWithLineNo(lineNo);
            }
        };
    }

    /**
     * 请求错误信息,所有请求
     */
    @Override
    public void onError(String msg) {
        showMsg(msg);
    }


    /**
     * Expects yyyy-MM-dd and returns the following day, rolling over month and year ends.
     * Unparseable input is returned unchanged.
     */
    public String getNextDate(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(s);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, 1);// 把日期往后增加一天.整数往后推,负数往前移动
            date = calendar.getTime(); // 这个时间就是日期往后推一天的结果
            s = sdf.format(date).toLowerCase();
        } catch (ParseException e) {
        }
        return s;
    }

    /**
     * 获取子类型列表
     */
    public List<Map> childTypeList;

    public void clearChildItemTypeName() {
        childItemTypeName = "";
    }

    public void clearChildItemTypeStr() {
        childItemTypeStr = "";
    }

    /**
     * Names are trimmed but values are not, so single-space placeholders written by traversalView
     * keep their place.
     */
    public String getChildItemTypeName() {
        childItemTypeName = childItemTypeName.trim();
        if (!childItemTypeName.equals("")) {
            if (childItemTypeName.indexOf(",") != -1) {
                return LogStrings.sliceWithLengthOffset(childItemTypeName, -1, 0);
            }
            return childItemTypeName;
        }
        return "";
    }

    public String getChildItemTypeStr() {

        if (!childItemTypeStr.equals("")) {
            if (childItemTypeStr.indexOf(",") != -1) {
                return LogStrings.sliceWithLengthOffset(childItemTypeStr, -1, 0);
            }
            return childItemTypeStr;
        }
        return "";
    }

    /**
     * Each call adds one entry. The accumulators are reset only by the clear methods.
     */
    public void setChildItemTypeName(String str) {
        childItemTypeName = LogStrings.appendThreeAndGet(new StringBuilder(), childItemTypeName, str, ",");
    }

    public void setChildItemTypeStr(String str) {
        childItemTypeStr = LogStrings.appendThreeAndGet(new StringBuilder(), childItemTypeStr, str, ",");
    }

    /**
     * Pairs the i-th name with the i-th value by position. If the counts differ, nothing is added.
     * childTypeList must be assigned before this is called.
     */
    public void insertToChildTypeList(String names, String values) {
        if (names == "" || values == "") {
            return;
        }
        String[] nms = names.split(",");
        String[] vals = values.split(",");
        if (nms.length == vals.length) {
            for (int i = 0; i < nms.length; i++) {
                Map map = new HashMap();
                map.put("name", nms[i]);
                map.put("value", vals[i].replace('\u0001', ','));
                childTypeList.add(map);
            }
        }
    }

    /**
     * Depth-first walk, so EditTexts are visited in layout order. On lay_type_list that is the
     * same order in which initSubCategoryName appended the field names.
     */
    public void traversalView(ViewGroup parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                traversalView((ViewGroup) childAt);
            } else {
                if (childAt instanceof EditText) {
                    EditText editText = (EditText) childAt;
                    // A typed comma is held as the control character U+0001, so that it does not
                    // split the field when the values are split on commas; insertToChildTypeList
                    // puts it back.
                    String type = editText.getText().toString().replace(',', '\u0001');
                    // An empty field becomes a single space, so every field still yields a
                    // non-empty entry when the values are later split on commas. String.split
                    // drops trailing empty strings, which would lose blank fields at the end.
                    if ("".equals(type)) {
                        type = " ";
                    }
                    this.setChildItemTypeStr(type);
                }
            }
        }
    }
}
