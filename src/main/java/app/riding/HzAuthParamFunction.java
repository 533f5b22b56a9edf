package app.riding;

import com.app.shanghai.metro.output.RidingCodeAuthRsp;
import com.app.shanghai.metro.ui.ticket.open.ThridOpenRidingPresenter;

import io.reactivex.functions.Function;

/**
 * Hangzhou riding-code authorisation: the backend's answer to the auth-param call gives the signed
 * auth data for Alipay; a refused answer ends the chain with its message.
 */
public final class HzAuthParamFunction implements Function<RidingCodeAuthRsp, String> {
    public final ThridOpenRidingPresenter presenter;

    public HzAuthParamFunction(ThridOpenRidingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String apply(RidingCodeAuthRsp rsp) throws Exception {
        if (!"9999".equals(rsp.errCode)) {
            throw new Exception(rsp.errMsg);
        }
        return rsp.authParam;
    }
}
