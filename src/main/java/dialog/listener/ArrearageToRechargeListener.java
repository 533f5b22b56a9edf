package dialog.listener;

import android.content.Context;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.widget.MessageChargeBackDialog;

/**
 * Sure on the "ride fare unpaid" notice: the balance recharge opens, so the debt can be paid.
 */
public final class ArrearageToRechargeListener implements MessageChargeBackDialog.OnSelectListener {
    private final Context context;

    public ArrearageToRechargeListener(Context context) {
        this.context = context;
    }

    @Override
    public void OnSureClick() {
        NavigateManager.startBalanceRechargeAct(context, "0");
    }
}
