package abc.permission;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.MetropayType;
import com.app.shanghai.metro.ui.payset.PaySetActivity;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityPayCode;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.functions.Consumer;

/**
 * A tap on a pay settings row, once storage permission is answered: a channel not opened yet is
 * opened (UnionPay through its page, WeChat and Alipay through the open riding screen).
 */
public final class PayTypePermissionConsumer implements Consumer<Boolean> {
    public final PaySetActivity activity;
    public final BaseQuickAdapter adapter;
    public final int position;

    public PayTypePermissionConsumer(PaySetActivity activity, BaseQuickAdapter adapter, int position) {
        this.activity = activity;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void accept(Boolean granted) {
        if (!granted) {
            activity.showToast(activity.getString(R.string.Allowpermissiontouse));
            return;
        }
        MetropayType type = (MetropayType) adapter.getItem(position);
        if (type == null || type.isOpen) {
            return;
        }
        if (CityPayCode.CityPayCodeUnion.getCityPayCode().equals(type.code)) {
            activity.mPresenter.getUnionPayUrl("unionmetropayDay");
        } else if (CityPayCode.CityPayCodeWechat.getCityPayCode().equals(type.code)) {
            NavigateManager.startOpenRidingAct(activity, 2);
        } else {
            NavigateManager.startOpenRidingAct(activity, 1);
        }
    }
}
