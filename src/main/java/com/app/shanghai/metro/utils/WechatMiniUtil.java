package com.app.shanghai.metro.utils;

import android.content.Context;

import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens a WeChat mini program (its original id and page path) through the WeChat app.
 */
public class WechatMiniUtil {
    static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /** False (and a toast) when WeChat is not installed. */
    public static boolean callWxMiNiProgram(Context context, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context.getString(R.string.lib_wechat_not_installed));
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return api.sendReq(req);
    }

    /** The same, asked for by a web page. */
    public static boolean callWxMiNiProgramH5(Context context, String userName, String path) {
        return callWxMiNiProgram(context, userName, path);
    }
}
