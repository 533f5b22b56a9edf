package app.riding;

import com.alipay.android.phone.inside.api.model.buscode.BusAuthModel;
import com.alipay.android.phone.inside.api.result.OperationResult;
import com.alipay.android.phone.inside.service.InsideOperationService;
import com.app.shanghai.metro.ui.ticket.open.ThridOpenRidingPresenter;

import io.reactivex.functions.Function;

/**
 * Hangzhou riding-code authorisation: runs Alipay's auth action with the model built from the auth
 * data, in the presenter's view's context.
 */
public final class HzAuthActionFunction implements Function<BusAuthModel, OperationResult> {
    public final ThridOpenRidingPresenter presenter;

    public HzAuthActionFunction(ThridOpenRidingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public OperationResult apply(BusAuthModel model) throws InsideOperationService.RunInMainThreadException {
        return InsideOperationService.getInstance().startAction(presenter.mView.context(), model);
    }
}
