package com.app.shanghai.metro;

import com.app.shanghai.metro.bean.SearchPointBean;
import com.app.shanghai.metro.output.Station;

/**
 * The events the screens post to each other on the EventBus.
 */
public class EventManager {

    /** Logged in (mIsLogin true) or out; isSelf: the user logged out himself. */
    public static class LoginSuccess {
        public boolean mIsLogin;
        public boolean isSelf;

        public LoginSuccess(boolean isLogin) {
            this.mIsLogin = isLogin;
        }

        public LoginSuccess(boolean isLogin, boolean isSelf) {
            this.mIsLogin = isLogin;
            this.isSelf = isSelf;
        }
    }

    /** A screen asks for full brightness (a ride code is shown) or the default. */
    public static class ScreenBrightnessMax {
        public boolean isBrightMax;

        public ScreenBrightnessMax(boolean isBrightMax) {
            this.isBrightMax = isBrightMax;
        }
    }

    public static class SureType {
        public int type;
        public String from;

        public SureType(int type, String from) {
            this.type = type;
            this.from = from;
        }
    }

    /** A place picked on the search page mPage, for the trip planner. */
    public static class SetTipInfo {
        public SearchPointBean mTip;
        public String mPage;
        public boolean mFlag;

        public SetTipInfo(SearchPointBean tip, String page, boolean flag) {
            this.mTip = tip;
            this.mPage = page;
            this.mFlag = flag;
        }
    }

    public static class SetTripRemind {
        public boolean isRemind;

        public SetTripRemind(boolean isRemind) {
            this.isRemind = isRemind;
        }
    }

    public static class ConFirmSuccess {
    }

    /** Countdown of the cloud BOM (type 1 in, 2 out; status 1 done, 2 a tick; second left). */
    public static class CloudBomSucess {
        public int type;
        public int status;
        public long second;
    }

    public static class ClickHomeTick {
    }

    public static class CleanCacheEvent {
        public String cacheInfo;

        public CleanCacheEvent(String cacheInfo) {
            this.cacheInfo = cacheInfo;
        }
    }

    public static class ChoiceStation {
        public Station mStation;

        public ChoiceStation(Station station) {
            this.mStation = station;
        }
    }

    public static class ChangeCollection {
        public String mCollection;

        public ChangeCollection(String collection) {
            this.mCollection = collection;
        }
    }

    /** The answer of WeChat's login: the auth code, realName 1 for a real-name check. */
    public static class WechatCode {
        public String code;
        public int realName;

        public WechatCode(String code, int realName) {
            this.code = code;
            this.realName = realName;
        }
    }

    public static class TianJingRecordEvent {
    }

    public static class TianJingChangeDefaultEvent {
        public String payWay;

        public TianJingChangeDefaultEvent(String payWay) {
            this.payWay = payWay;
        }
    }

    public static class ScanCodeResult {
        public String mText;

        public ScanCodeResult(String text) {
            this.mText = text;
        }
    }

    public static class RegisterSuccess {
        public String area;
        public String phone;
        public String password;

        public RegisterSuccess(String area, String phone, String password) {
            this.area = area;
            this.phone = phone;
            this.password = password;
        }
    }

    /** The result of opening a day ticket in the H5 page ("01" = opened). */
    public static class DayOpenReult {
        public String result;

        public DayOpenReult(String result) {
            this.result = result;
        }
    }

    public static class ChangeWeChatSkin {
    }

    public static class ChangeImage {
        public String mImageUrl;

        public ChangeImage(String imageUrl) {
            this.mImageUrl = imageUrl;
        }
    }

    public static class AddressChange {
    }
}
