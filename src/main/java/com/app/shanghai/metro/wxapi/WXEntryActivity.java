package com.app.shanghai.metro.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.shanghai.metro.EventManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns here after the user answered the app's WeChat login request: a granted login
 * hands its auth code to the login screen (EventManager.WechatCode), then this screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** The app id the login screen registers with WeChat. */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /** The request state that asks for the real-name check as well. */
    private static final String STATE_REAL_NAME = "realName";

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        if (!mApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            EventBus.getDefault().post(new EventManager.WechatCode(auth.code, STATE_REAL_NAME.equals(auth.state) ? 1 : 0));
        }
        finish();
    }
}
