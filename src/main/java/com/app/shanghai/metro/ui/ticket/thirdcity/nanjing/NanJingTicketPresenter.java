/*
 * Runs Alipay's bus-code SDK for the Nanjing card and reacts to its answer codes.
 * getQrNanJingQrCode sends a generation request built from the token and user id stored in
 * AppUserInfoUitl. showCode then shows the code, reports a timeout, or starts doAuth. doAuth
 * chains backend auth parameters, Alipay authorisation and a backend token exchange, stores the
 * results and calls getQrNanJingQrCode again. Every stream is registered with addDisposable.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.nanjing;

import android.text.TextUtils;

import com.alipay.android.phone.inside.api.model.buscode.BusAuthModel;
import com.alipay.android.phone.inside.api.model.buscode.BusGenModel;
import com.alipay.android.phone.inside.api.result.OperationResult;
import com.alipay.android.phone.inside.service.InsideOperationService;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.RidingCodeAuthBasicRsp;
import com.app.shanghai.metro.ui.ticket.model.HZOperationResult;
import com.app.shanghai.metro.ui.ticket.model.HZQrModel;
import com.app.shanghai.metro.ui.ticket.thirdcity.AlipayInsideCardType;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityPresenter;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.EncodingUtils;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.StringUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Nanjing's ticket screen: the shared adverts, tips and open cities of ThirdCityPresenter, and the
 * Nanjing card's ride code that Alipay generates for the rider's stored authorisation. When Alipay
 * asks for authorisation again, the rider is authorised silently and the code is asked for anew.
 */
public class NanJingTicketPresenter extends ThirdCityPresenter {

    /**
     * Fixed card type sent with every generation request; the authorisation request does not set
     * one.
     */
    private final String cardType = AlipayInsideCardType.CardTypeNj.getCardType();

    @Inject
    public NanJingTicketPresenter(DataService dataService) {
        super(dataService);
    }

    /**
     * Casts the attached view; callers check mView for null first.
     */
    private NanJingTicketContract.View view() {
        return (NanJingTicketContract.View) mView;
    }

    public void getQrNanJingQrCode() {
        BusGenModel model = new BusGenModel();
        model.setAppKey("");
        model.setThirdPartyApp(true);
        model.setOpenAuthLogin(true);
        // Token and user id are read at each call, so a retry after doAuth uses what doAuth just
        // stored.
        model.setAuthToken(AppUserInfoUitl.getInstance().getAlipayAccesTokenNanJing());
        model.setAlipayUserId(AppUserInfoUitl.getInstance().getAlipayUserIdNanJing());
        model.setCardType(cardType);
        // fromCallable defers the SDK call until subscription, on the thread
        // applySchedulersObserval picks; mView.context() is read at that moment.
        addDisposable(Observable.fromCallable(() -> InsideOperationService.getInstance().startAction(mView.context(), model))
                .compose(applySchedulersObserval())
                .subscribe(this::showCode, e -> {
                    // Errors reach the view only if it is still attached.
                    if (mView != null) {
                        mView.showMsg(e.getMessage());
                    }
                }));
    }

    /** A code with its refresh times is shown; 7000 asks for authorisation, 5000 is a timeout. */
    private void showCode(OperationResult result) throws Exception {
        // The answer can arrive after the view has been detached; it is then dropped.
        if (mView == null) {
            return;
        }
        String code = result.getCodeValue();
        // A 9000 code with an empty result is not success; it falls through to the last branch and
        // shows the memo.
        if (StringUtils.equals(code, "bus_gen_code_9000") && !TextUtils.isEmpty(result.getResult())) {
            // The same JSON is read twice: into HZQrModel for the card config, and as a JSONObject
            // for qrCode, which optString turns into an empty string when missing.
            HZQrModel model = JsonUtil.jsonToObject(result.getResult(), HZQrModel.class);
            String content = new JSONObject(result.getResult()).optString("qrCode");
            byte[] png = EncodingUtils.createHangZhouQRImage(content, 600, 600, null);
            // A failed image, an unparsable result or a missing card config shows the memo instead
            // of a code.
            if (png == null || model == null || model.getCardConfig() == null) {
                mView.showMsg(result.getCodeMemo());
                return;
            }
            // For example, a card config with QR_AR_SEC 30 and QR_MR_SEC 60 reaches the view as
            // (png, 30, 60).
            view().showHangZhouQrcode(png, model.getCardConfig().getQR_AR_SEC(), model.getCardConfig().getQR_MR_SEC());
        } else if (StringUtils.equals(code, "bus_gen_code_7000")) {
            // 7000 starts silent authorisation, whose success calls getQrNanJingQrCode again.
            doAuth();
        } else if (StringUtils.equals(code, "bus_gen_code_5000")) {
            view().authTimeOut(result.getCodeMemo());
        } else {
            mView.showMsg(result.getCodeMemo());
        }
    }

    /**
     * Silent authorisation: the backend's auth data goes to Alipay, whose auth code the backend
     * exchanges for a token; token and Alipay user are stored and the code is asked for again.
     */
    public void doAuth() {
        addDisposable(mDataService.ridingcodeauthNjGetauthparamGet()
                .map(rsp -> {
                    // A non-9999 backend answer becomes an error, skipping Alipay and ending in
                    // showMsg with errMsg.
                    if (!"9999".equals(rsp.errCode)) {
                        throw new Exception(rsp.errMsg);
                    }
                    BusAuthModel model = new BusAuthModel();
                    model.setAppKey("");
                    model.setThirdPartyApp(true);
                    // Unlike generation, authorisation sets openAuthLogin false and passes the
                    // backend's authParam, plus the stored mobile as push device id.
                    model.setOpenAuthLogin(false);
                    model.setAuthBizData(rsp.authParam);
                    model.setPushDeviceId(AppUserInfoUitl.getInstance().getMobile());
                    return InsideOperationService.getInstance().startAction(mView.context(), model);
                })
                .flatMap(result -> {
                    if (StringUtils.equals(result.getCodeValue(), "bus_auth_5000")) {
                        // AuthTimeout marks a 5000 answer so the error handler can call
                        // authTimeOut instead of showMsg.
                        throw new AuthTimeout(result.getCodeMemo());
                    }
                    if (!StringUtils.equals(result.getCodeValue(), "bus_auth_9000") || TextUtils.isEmpty(result.getResult())) {
                        throw new Exception(result.getCodeMemo());
                    }
                    HZOperationResult auth = JsonUtil.jsonToObject(result.getResult(), HZOperationResult.class);
                    // A missing auth result parses as "" into an empty map, so user_id and
                    // auth_code both come out null.
                    Map<String, String> fields = fields(auth == null || auth.getResult() == null ? "" : auth.getResult());
                    // The user id stays stored even if the token exchange that follows fails.
                    AppUserInfoUitl.getInstance().saveAlipayUserIdNanJing(fields.get("user_id"));
                    return mDataService.ridingCodeNjAuthBasicParamPost(fields.get("auth_code"));
                })
                .compose(applySchedulersObserval())
                .subscribe((RidingCodeAuthBasicRsp rsp) -> {
                    // Success stores the new access token, which the following getQrNanJingQrCode
                    // reads.
                    if (StringUtils.equals(rsp.errCode, "9999")) {
                        AppUserInfoUitl.getInstance().saveAlipayAccesTokenNanJing(rsp.access_token);
                        getQrNanJingQrCode();
                    } else if (mView != null) {
                        mView.showMsg(rsp.errMsg);
                    }
                }, e -> {
                    if (mView == null) {
                        return;
                    }
                    if (e instanceof AuthTimeout) {
                        view().authTimeOut(e.getMessage());
                    } else {
                        mView.showMsg(e.getMessage());
                    }
                }));
    }

    /** "auth_code=A1&user_id=U2" as its pairs. */
    static Map<String, String> fields(String result) {
        // Splits on '&', then each pair at its first '='. Pairs with no '=' or an empty key are
        // skipped, a later duplicate key wins, and a value keeps any further '='. Example:
        // "a=1&b&=2&a=3=4" gives {a: "3=4"}.
        Map<String, String> map = new HashMap<>();
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }

    private static final class AuthTimeout extends Exception {
        AuthTimeout(String message) {
            super(message);
        }
    }
}
