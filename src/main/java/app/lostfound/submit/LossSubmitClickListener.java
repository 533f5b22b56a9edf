/*
 * Validates the lost-item form held in a LossActivity when its submit view is clicked. If every
 * check passes, it builds an ApplyInfoReq and passes it to the activity's presenter through
 * applyCreate. All input comes from the activity's views and fields, which this listener reads and
 * partly rewrites, as with childTypeList. The checks run in a fixed order, and the first failure
 * shows one message and ends the click.
 */
package app.lostfound.submit;

import android.view.View;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.ApplyInfoReq;
import com.app.shanghai.metro.ui.lostfound.loss.LossActivity;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public final class LossSubmitClickListener implements View.OnClickListener {

    /**
     * Keeps the activity whose views, fields and presenter each click reads.
     */
    public LossSubmitClickListener(final LossActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(final View view) {
        // A station or a line must be chosen. A tag counts when it is non-null and its string form
        // is not empty; otherwise only loss_submit_error_1 is shown.
        if (((activity.tvLossStation2.getTag() != null && !activity.tvLossStation2.getTag().toString().equals(""))
                || (activity.tvLine2.getTag() != null && !activity.tvLine2.getTag().toString().equals("")))) {
            // The checks run in this order: parent type, child type (only when isChild), date,
            // name, then ID number. The first missing value shows its message, and nothing is
            // sent.
            if (activity.tvLossTypeParent.getTag() == null || activity.tvLossTypeParent.getTag().toString().equals("")) {
                //选择物品大类
                activity.showMsg(activity.getString(R.string.loss_choose_type_parent));
            } else if (activity.isChild && (activity.tvLossTypeChild.getText().toString() == null || activity.tvLossTypeChild.getText().toString().equals(""))) {
                //选择物品小类
                activity.showMsg(activity.getString(R.string.loss_choose_type_child));
            } else if (activity.tvLossTime.getText().toString() == null || activity.tvLossTime.getText().toString().equals("")) {
                //选择丢失日期
                activity.showMsg(activity.getString(R.string.loss_choose_date));
            } else if (activity.etLossName.getText().toString() == null || activity.etLossName.getText().toString().equals("")) {
                //输入乘客名字
                activity.showMsg(activity.getString(R.string.loss_input_name));
            } else if (("Yes".equals(activity.tvLossChooseID.getText()) || "是".equals(activity.tvLossChooseID.getText())) && activity.etLossIDNo.getText().length() == 0) {
                // The ID number is required only when the ID choice reads Yes or 是.
                activity.showMsg(activity.getString(R.string.input_identityno));
            } else {
                LogUtil.e("LossActivity", "选择的站点id:" + activity.tvLossStation2.getTag());
                LogUtil.e("LossActivity", "选择的线路id:" + activity.tvLine2.getTag());
                LogUtil.e("LossActivity", "物品大类id:" + activity.tvLossTypeParent.getTag());
                LogUtil.e("LossActivity", "物品小类id:" + activity.tvLossTypeChild.getTag());
                LogUtil.e("LossActivity", "丢失时间:" + activity.tvLossTime.getText().toString());
                LogUtil.e("LossActivity", "物品描述:" + activity.edtLossDetail.getText().toString());
                // The list is rebuilt on each click before traversalView walks lay_type_list, so
                // entries from an earlier click do not carry over. insertToChildTypeList and the
                // three fixed entries below then add to this same list.
                activity.clearChildItemTypeStr();
                activity.childTypeList = new ArrayList<>();
                activity.traversalView(activity.lay_type_list);
                //乘客姓名，带*时使用原始姓名
                String name = activity.etLossName.getText().toString().contains("*") ? activity.mName : activity.etLossName.getText().toString();
                //乘客手机号
                String phone = activity.mPhoneno;
                //物品大类
                String class1 = activity.tvLossTypeParent.getTag().toString();
                //物品小类
                String class2 = activity.tvLossTypeChild.getTag().toString();
                // type is 0 when the line tag's string form is empty, and 1 otherwise.
                String type;
                //线路为空则type = 0
                if ("".equals(activity.tvLine2.getTag().toString()))
                    type = "0";
                else {
                    //否则type = 1
                    type = "1";
                }
                //线路id
                String LossLineId = activity.tvLine2.getTag().toString();
                //站点id
                String LossStationId = activity.tvLossStation2.getTag().toString();
                //丢失日期
                String lossTime = activity.tvLossTime.getText().toString();
                //丢失开始时间
                String lost_begintime = activity.tvLossStartTime.getText().toString();
                //丢失结束时间
                String lost_endtime = activity.tvLossEndTime.getText().toString();
                // The end time must be built before the begin time, because it needs the
                // unmodified lossTime and the begin branch below may move lossTime. A value marked
                // 次日 has the marker stripped and is paired with getNextDate(lossTime). For
                // example, 次日01:30 becomes the next date plus 01:30 and is then reformatted from
                // yyyy-MM-dd HH:mm to yyyy/MM/dd HH:mm:ss. An empty end time is sent as empty.
                if (!"".equals(lost_endtime)) {
                    //结束时间为次日时取下一天的日期
                    String endDate = lossTime;
                    if (lost_endtime.contains("次日")) {
                        lost_endtime = lost_endtime.replace("次日", "");
                        endDate = activity.getNextDate(lossTime);
                    }

                    lost_endtime = endDate + " " + lost_endtime;
                    lost_endtime = DateUtils.changeTimeFormat(lost_endtime, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss");
                }
                if (!"".equals(lost_begintime)) {
                    //开始时间
                    if (lost_begintime.contains("次日")) {
                        // Unlike the end branch, this reassigns lossTime itself, so a begin time
                        // marked 次日 also shifts the lossTime sent in the request.
                        lossTime = activity.getNextDate(lossTime);
                        lost_begintime = lost_begintime.replace("次日", "");
                    }
                    lost_begintime = lossTime + " " + lost_begintime;
                    lost_begintime = DateUtils.changeTimeFormat(lost_begintime, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss");
                }
                //子分类名称
                String childTypeNames = activity.getChildItemTypeName();
                //子分类输入信息
                String childTypeInputs = activity.getChildItemTypeStr();
                LogUtil.e("LossActivity", "子分类名称:" + childTypeNames);
                LogUtil.e("LossActivity", "子分类输入信息:" + childTypeInputs);
                // Hands the sub-category names and inputs to the activity, which adds them to
                // childTypeList.
                activity.insertToChildTypeList(childTypeNames, childTypeInputs);
                //详细信息及证件信息
                HashMap<String, String> mapMember = new HashMap<>();

                // Three fixed name/value entries follow: the detail text, the ID choice and the ID
                // number. Each needs a fresh HashMap, because reusing one map would make all three
                // list slots hold the last values.
                mapMember.put("name", "详细信息");
                mapMember.put("value", activity.edtLossDetail.getText().toString());
                activity.childTypeList.add(mapMember);
                mapMember = new HashMap<>();
                mapMember.put("name", "是否含有身份识别类证件");
                mapMember.put("value", activity.tvLossChooseID.getText().toString());
                activity.childTypeList.add(mapMember);
                mapMember = new HashMap<>();
                mapMember.put("name", "证件号（证件标识选择是则必填）");
                mapMember.put("value", activity.etLossIDNo.getText().toString());
                activity.childTypeList.add(mapMember);

                // The whole childTypeList, including the traversal entries, is sent as a single
                // JSON string.
                String goodsDetails = JsonUtil.objetcToJson(activity.childTypeList).toString();
                final ApplyInfoReq applyInfoReq = new ApplyInfoReq();

                // source is fixed to GW, and phone type, email and credential fields go as empty
                // strings, so the ID number reaches the request only inside goodsDetails.
                applyInfoReq.source = "GW";
                applyInfoReq.name = name;
                applyInfoReq.phoneType = "";
                applyInfoReq.telephone = phone;
                applyInfoReq.email = "";
                applyInfoReq.credentialType = "";
                applyInfoReq.credentialNo = "";
                applyInfoReq.class1 = class1;
                applyInfoReq.class2 = class2;
                applyInfoReq.type = type;
                applyInfoReq.lossLineId = LossLineId;
                applyInfoReq.lossStationId = LossStationId;
                applyInfoReq.lossTime = lossTime;
                applyInfoReq.goodsDetails = goodsDetails;
                applyInfoReq.lost_begintime = lost_begintime;
                applyInfoReq.lost_endtime = lost_endtime;
                // Submission is delegated to the presenter; this listener does not handle any
                // response.
                activity.presenter.applyCreate(applyInfoReq);
            }
        } else {
            activity.showMsg(activity.getString(R.string.loss_submit_error_1));
        }
    }


    private final LossActivity activity;


}
