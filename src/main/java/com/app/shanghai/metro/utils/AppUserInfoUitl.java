/*
 * Holds the signed-in rider's session as one lazily created shared instance: tokens, the
 * GetUserInfoRes profile, the chosen ride-code city and the day-ticket code state. Most values
 * live in a memory field and are mirrored to SharePreferenceUtils and usually also ACache. Reads
 * fall back from the field to the preferences and then to ACache. Profile setters change the
 * object returned by getUserInfo and hand it to saveUserInfo, which stores it while keeping the
 * locally owned display fields. loginOut clears the stored session, resets the third-party SDK
 * state and starts asynchronous logout requests for the other-city code services.
 */
package com.app.shanghai.metro.utils;

import app.metro.tracking.util.LogStrings;

import android.os.Build;
import android.text.TextUtils;

import com.alipay.android.phone.inside.api.model.account.AccountLogoutModel;
import com.alipay.android.phone.inside.api.result.OperationResult;
import com.alipay.android.phone.inside.service.InsideOperationService;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.output.BeiJIngAuthRsp;
import com.app.shanghai.metro.output.DayTickBean;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.torderix.draneria.TJMetroSdk;
import com.torderix.yisdk.BwtSYXSdk;
import com.melrerex.gzmetrolite.GzPresenter;
import com.melrerex.gzmetrolite.contract.GzApi;
import com.melrerex.gzmetrolite.http.APIResult;
import com.melrerex.gzmetrolite.http.GzCallBack;
import com.mpaas.mas.adapter.api.MPLogger;
import com.belnovik.subwaycode.sdk.common.RPSDK;
import com.zenvono.library.SHQRCode128;
import com.ucitychina.iafc.intercon.Comm;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Every accessor goes through getInstance, so the memory fields below are shared by all callers
 * for the life of the process.
 */
public class AppUserInfoUitl {
    private static AppUserInfoUitl Instance;

    /**
     * In-memory copy of the profile; it is null until getUserInfo loads it and null again after
     * loginOut. saveUserInfo reads it to carry the local fields into a new profile.
     */
    private GetUserInfoRes getUserInfoRes;

    private boolean isPrivacy;

    /**
     * Public and read directly by isLogin. An empty value means only that the token is not loaded
     * yet, because getAuthToken then searches the stores.
     */
    public String authToken = "";

    private static final String AUTHTOKEN = "AUTHTOKEN";

    private static final String DELIVERYTOKEN = "DELIVERYTOKEN";

    private static final String REFRESH = "REFRESH";

    /**
     * The alipay tokens and user ids are held in memory only and loginOut does not reset them.
     * loginOutHzQr and loginOutNjQr read them when they build their logout models.
     */
    private String alipayAccesToken = "";

    private String alipayUserId = "";

    private String alipayAccesTokenNanJing = "";

    private String alipayUserIdNanJing = "";

    private String hangZhouCardNo = "";
    /**
     * Memory only; saveAccessToken sets it and loginOut resets it to an empty string.
     */
    private String accessToken;


    /**
     * Filled from preferences by getDeliveryToken when empty.
     */
    private String deliveryToken = "";

    /**
     * Chooses where getCurrentQrCodeIndex reads: the profile's currentQrCodeIndex when true, the
     * DayTickBean kept under the mobile key when false.
     */
    public boolean isCurrentFamilyPage;

    /**
     * Read by logoutGuangZhou; while it is empty no logout request is sent.
     */
    public String guangZhouAppuserId="";


    public interface onPrivceSureListener {
        void onPriviceSure();
    }

    private onPrivceSureListener onPrivceSureListener;


    public void setOnPrivceSureListener(AppUserInfoUitl.onPrivceSureListener onPrivceSureListener) {
        this.onPrivceSureListener = onPrivceSureListener;
    }

    public String dayTickOpenCode ="";

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from creating two instances.
     */
    public static AppUserInfoUitl getInstance() {
        if (Instance == null) {
            synchronized (AppUserInfoUitl.class) {
                if (Instance == null) {
                    Instance = new AppUserInfoUitl();
                }
            }
        }
        return Instance;
    }

    /** The rider's last location fix, as the other-city ticket screens found it. */
    private com.amap.api.location.AMapLocation location;

    public void setLocation(com.amap.api.location.AMapLocation location) {
        this.location = location;
    }

    private static final String beijingAuth = "beiJingAuth";

    /**
     * Stored under the key beiJingAuth through SharePreferenceUtils only, with no ACache copy;
     * loginOut does not remove this key.
     */
    public void saveBeiJingAuth(BeiJIngAuthRsp beiJingAuth){
        SharePreferenceUtils.saveSharePerfence(beijingAuth,beiJingAuth);
    }

    public BeiJIngAuthRsp getBeijingAuth(){
        return SharePreferenceUtils.getObject(beijingAuth,BeiJIngAuthRsp.class);
    }

    public void removeBeiJingAuth(){
        SharePreferenceUtils.remove(beijingAuth);
    }

    public String getOpenCode(){
        String code = "";
        if (getUserInfo() != null){
            code =  getUserInfo().metropayType;
        }
        return code;
    }

    /**
     * Does nothing without a profile. Because the object passed to saveUserInfo is the cached one,
     * the new type survives the field-carrying step there.
     */
    public void setMetropayType(String metropayType){

        if (getUserInfo() != null){
            getUserInfo().metropayType =  metropayType;
            saveUserInfo(getUserInfo());
        }
    }

    /**
     * True only for a stored isCertBody of "1"; a missing profile reads as false.
     */
    public boolean isCertBody(){
        if (getUserInfo() != null){
            return StringUtils.equals("1",getUserInfo().isCertBody);
        }else{
            return false;
        }
    }

    /***
     * 获取 ACCess_Token
     * @return
     */
    public String getAccessToken(){
        return accessToken;
    }

    public String getAlipayAccesToken() {
        return alipayAccesToken;
    }

    public String getAlipayAccesTokenNanJing() {
        return alipayAccesTokenNanJing;
    }

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public String getAlipayUserIdNanJing() {
        return alipayUserIdNanJing;
    }

    /***
     * 检查是否为银联支付
     * @return
     */
    public boolean checkIsUnionPay(){
        // Any type other than "metropay" counts, as long as a profile exists.
        if (getUserInfo() != null){
            return !StringUtils.equals("metropay",getUserInfo().metropayType);
        }
        return false;
    }


    public void saveAccessToken(String accessToken){
        this.accessToken =  accessToken;
    }

    public void saveAlipayAccesToken(String alipayAccesToken) {
        this.alipayAccesToken = alipayAccesToken;
    }


    public void saveAlipayAccesTokenNanJing(String alipayAccesTokenNanJing) {
        this.alipayAccesTokenNanJing = alipayAccesTokenNanJing;
    }

    public void saveAlipayUserId(String alipayUserId) {
        this.alipayUserId = alipayUserId;
    }


    public void saveAlipayUserIdNanJing(String alipayUserIdNanJing) {
        this.alipayUserIdNanJing = alipayUserIdNanJing;
    }

    /**
     * 获取当前权益码加载页面，默认0
     * @return
     */
    public int getCurrentQrPage(){
        // 0 is both the answer without a profile and the default page.
        if (getUserInfo() != null){
            return getUserInfo().currentPage;
        }else{
            return 0;
        }
    }


    /**
     * Changes only the in-memory profile; the value reaches storage at the next saveUserInfo,
     * which keeps it.
     */
    public  void saveCurrentQrPage(int page){
        if (getUserInfo() != null){
            getUserInfo().currentPage = page;
        }
    }

    /**
     * Deletes the DayTickBean stored under the user's mobile in both stores but leaves the
     * profile's currentQrCodeIndex, unlike clearQrCodeIndex.
     */
    public void removeOpenBean(){
        SharePreferenceUtils.remove(getInstance().getMobile());
        try {
            ACache.get(MyApp.getInstance()).remove(getInstance().getMobile());
        }catch (Exception e){

        }
    }

    /**
     * Maps the pay type to the numeric kind passed to SHQRCode128, testing "metropay" for 1,
     * "wechatmetropay" for 2 and "unionmetropay" for 3 in that order. No match also yields 1.
     */
    public int getSdkPayType(){
        if (LogStrings.isMetroPayType("metropay")){
            return  1;
        }else if (LogStrings.isMetroPayType("wechatmetropay")){
            return 2;
        }else if(LogStrings.isMetroPayType("unionmetropay")){
            return 3;
        } else{
            return 1;
        }
    }

    public String getMetroPayType(){
        if (getUserInfo() != null){
            return getUserInfo().metropayType;
        }else{
            return "";
        }
    }

    /**
     * The DayTickBean is keyed by the user's mobile. Preferences are tried first and ACache
     * second, and any exception, such as a failed cast, gives an empty string.
     */
    public String getCurrentQrCodeAccountToken(){
        DayTickBean tickBean =  null;
        try {
            tickBean =  SharePreferenceUtils.getObject(getInstance().getMobile(),DayTickBean.class);
            if (tickBean == null){
                tickBean =  (DayTickBean) ACache.get(MyApp.getInstance()).getAsObject(getInstance().getMobile());
            }
            if (tickBean != null){
                return tickBean.accountToken;
            }else{
                return "";
            }
        }catch (Exception e){
            return  "";
        }
    }

    /**
     * The token is written before the index. For indices 0, 98 and 99 the index step then reads
     * back the bean that already holds the token.
     */
    public void saveDayTickQrCode(int qrCodeIndex, String token){
        saveDayTickAccountToekn(token);
        saveCurrentQrCodeIndex(qrCodeIndex);
    }

    /**
     * Read-modify-write: the existing bean is loaded so its other fields survive, a new bean is
     * made if neither store has one, and the result goes to both stores. Exceptions are ignored.
     */
    public void saveDayTickAccountToekn(String accountToken){
        DayTickBean tickBean =  null;
        try {
            tickBean =  SharePreferenceUtils.getObject(getInstance().getMobile(),DayTickBean.class);
            if (tickBean == null){
                tickBean =  (DayTickBean) ACache.get(MyApp.getInstance()).getAsObject(getInstance().getMobile());
            }
            if (tickBean == null){
                tickBean = new DayTickBean();
            }
            tickBean.accountToken = accountToken;
            SharePreferenceUtils.saveSharePerfence(getInstance().getMobile(),tickBean);
            ACache.get(MyApp.getInstance()).put(getInstance().getMobile(),tickBean);
        }catch (Exception e){

        }
    }

    /**
     * 保存当前默认的权益码下标
     * 默认从0开始
     * @param currentQrCodeIndex
     */
    public void saveCurrentQrCodeIndex(int currentQrCodeIndex){
        /*默认从0开始 */
        if (currentQrCodeIndex == 99 || currentQrCodeIndex == 98 || currentQrCodeIndex ==0){
            // Indices 0, 98 and 99 are kept in the DayTickBean along with the current pay type; 98
            // and 99 are also the suffixes dayTickAllIsComplete appends to the mobile. Only the
            // preferences copy is read here, so a new bean is started when that copy is missing.
            DayTickBean tickBean =  SharePreferenceUtils.getObject(getInstance().getMobile(),DayTickBean.class);
            if (tickBean == null){
                tickBean = new DayTickBean();
            }
            tickBean.qrCodeIndex = currentQrCodeIndex;
            tickBean.metropayType = getMetroPayType();
            SharePreferenceUtils.saveSharePerfence(getInstance().getMobile(),tickBean);
            try {
                ACache.get(MyApp.getInstance()).put(getInstance().getMobile(),tickBean);
            }catch (Exception e){

            }
        }else{
            // Other indices go to the profile, and getCurrentQrCodeIndex returns them only while
            // isCurrentFamilyPage is true.
            getUserInfo().currentQrCodeIndex = currentQrCodeIndex;
            saveUserInfo(getUserInfo());
        }
        // Reported after either branch.
        BuriedPointUtil.getInstance().ticketTypeChange("日票当前记录");
    }

    /***
     * 保存权益码信息
     * @param currentQrCodeIndex 权益码下标
     * @param cardNickName 权益码昵称eg 刷码权益1
     */
    public void saveCurrentQrCodeMsg(int currentQrCodeIndex,String cardNickName){
        // Both steps end in saveUserInfo, the index first and then the nickname.
        saveCurrentQrCodeIndex(currentQrCodeIndex);
        saveCardNickName(cardNickName);
    }

    /***
     * 清空家人码展示下标
     */
    public void clearFamilyIndex(){
        // Resets only the profile index; any index held in the DayTickBean is left as it is.
        getUserInfo().currentQrCodeIndex = 0;
        saveUserInfo(getUserInfo());
    }

    /**
     * Also drops the DayTickBean from both stores, so the non-family read in getCurrentQrCodeIndex
     * falls back to 0. The profile is saved last.
     */
    public void clearQrCodeIndex(){
        getUserInfo().currentQrCodeIndex = 0;
        SharePreferenceUtils.remove(getInstance().getMobile());
        try {
            ACache.get(MyApp.getInstance()).remove(getInstance().getMobile());
        }catch (Exception e){

        }
        saveUserInfo(getUserInfo());
    }

    /***
     * 获取当前权益码昵称
     * @return
     */
    public String getCardNickName(){
        if (getUserInfo() != null){
            return getUserInfo().cardNickName;
        }else{
            return "";
        }
    }



    /***
     * 保存权益码昵称
     * @param cardNickName
     */
    public void saveCardNickName(String cardNickName){
        // Requires a loaded profile, since there is no null check here.
        getUserInfo().cardNickName=cardNickName;
        saveUserInfo(getUserInfo());
    }

    /**
     * Off the family page the index comes from the DayTickBean, tried in preferences and then
     * ACache; a missing bean or a stored 0 both give 0. For example, a bean holding 98 returns 98
     * whatever the profile's index is.
     */
    public int getCurrentQrCodeIndex(){
        if (!isCurrentFamilyPage){
            DayTickBean tickBean =  SharePreferenceUtils.getObject(getInstance().getMobile(),DayTickBean.class);
            if (tickBean == null){
                try {
                    tickBean =  (DayTickBean) ACache.get(MyApp.getInstance()).getAsObject(getInstance().getMobile());
                }catch (Exception e){

                }
            }
            if (tickBean != null  &&  tickBean.qrCodeIndex !=0){
                return tickBean.qrCodeIndex;
            }else{
                return 0;
            }
        }else{
            if (getUserInfo() != null){
                return getUserInfo().currentQrCodeIndex;
            }else{
                return 0;
            }

        }

    }

    public int getClickOpenType(){
        if (getUserInfo() != null){
            return getUserInfo().openClickType;
        }else {
            return 0;
        }
    }

    /**
     * Ignored without a profile; saveUserInfo keeps the new value because it is set on the cached
     * object.
     */
    public void saveClickOpenType(int type){
        if (getUserInfo() != null){
            getUserInfo().openClickType = type;
            saveUserInfo(getUserInfo());
        }
    }

    /**
     * 获取用户优惠券
     * @return
     */
    public int getUserCoupon(){
        if (getUserInfo() != null){
            return getUserInfo().couponCount;
        }else {
            return 0;
        }
    }

    /**
     * Same pattern as saveClickOpenType, for the coupon count.
     */
    public void saveUserCoupon(int count){
        if (getUserInfo() != null){
            getUserInfo().couponCount =  count;
            saveUserInfo(getUserInfo());
        }
    }

    public int getLvBoStatus(){
        GetUserInfoRes userInfoRes = getUserInfo();
        if (userInfoRes != null){
            return userInfoRes.isLvBo;
        }else {
            return 0;
        }
    }

    public void saveLvBo(int lvBo){
        if (getUserInfo() != null){
            getUserInfo().isLvBo = lvBo;
        }
        saveUserInfo(getUserInfo());
    }


    public int getActiveFamily(){
        GetUserInfoRes userInfoRes = getUserInfo();
        if (userInfoRes != null){
            return userInfoRes.isActiveFamily;
        }else {
            return 0;
        }
    }

    public void saveActiveFamily(int sate){
        if (getUserInfo() != null){
            getUserInfo().isActiveFamily =  sate;
        }
        saveUserInfo(getUserInfo());
    }

    private static final String isDayOpen = "isDayOpen";

    /**
     * True only when the stored map's mobile equals the current user's and its status is "1", so a
     * flag saved under another account reads false.
     */
    public boolean getDayOpenStatus(){
        Map<String ,String > isDayOpen = SharePreferenceUtils.getSharePerfence("isDayOpen",Map.class);
        if (isDayOpen != null &&
                StringUtils.equals(AppUserInfoUitl.getInstance().getMobile(),isDayOpen.get("mobile"))
                &&
                StringUtils.equals("1",isDayOpen.get("status"))){
            return true;
        }else {
            return false;
        }

    }

    public void  saveDayOpenStatus(){
        // Written under "isDayOpen", the same key that removeDayOpenStatus removes through the
        // isDayOpen constant.
        Map<String ,String > isDayOpen = LogStrings.newMapOfPair("status","1");
        isDayOpen.put("mobile",getInstance().getMobile());
        SharePreferenceUtils.saveSharePerfence("isDayOpen",isDayOpen);
    }

    public void removeDayOpenStatus(){
        SharePreferenceUtils.remove(isDayOpen);
    }

    /**
     * Writes only the secret preferences entry. ACache keeps the earlier profile until the next
     * saveUserInfo.
     */
    public void saveIsOpenAlipay(){
        if (getUserInfo() != null){
            getUserInfo().isOpenMetropay="1";
            getUserInfo().metropayType="metropay";
            SharePreferenceUtils.saveSharePerfenceSecret(USERINFO,getUserInfo());
        }
    }

    /**
     * Needs a loaded profile and uses the same storage path as saveIsOpenAlipay.
     */
    public void saveIsCerity(){
        getUserInfo().isCertBody="1";
        SharePreferenceUtils.saveSharePerfenceSecret(USERINFO,getUserInfo());
    }

    /***
     * 查询是否已开通支付宝乘车码
     * @return
     */
    public boolean isOpenMetropay(){
        if (getUserInfo() != null){
            return StringUtils.equals("1",getUserInfo().isOpenMetropay);
        }else{
            return false;
        }
    }




    /**
     * 获取是否为老防伪码
     * @return
     */
    public boolean isOldWallet(){
        // True when no type is set or when LogStrings.isCityCodeEqual matches it against
        // CityCodeSh; any other merchant id gives false.
        String key = getInstance().getCurrentQrType();
        if (!TextUtils.isEmpty(key)){
            if (!LogStrings.isCityCodeEqual(CityCode.CityCodeSh,new StringBuilder(),"",key)){
                return false;
            }
        }
        return true;
    }


    public QrMarchant getCurrentCity(){
        // Falls back to a built-in default that is returned but not saved, so the result is never
        // null.
        QrMarchant qrMarchant = SharePreferenceUtils.getObject("TicketType",QrMarchant.class);
        if (qrMarchant == null){
            qrMarchant = new QrMarchant();
            qrMarchant.cityId  = "021";
            qrMarchant.cityName  ="上海";
            qrMarchant.merchantId = "100002";
            qrMarchant.state = true;
        }
        return qrMarchant;
    }

    /**
     * The Shanghai ride code, offered when the user is located in Shanghai: the same entry that
     * getCurrentCity falls back to.
     */
    public QrMarchant getDefaultShowMerchant() {
        // Same values as the fallback in getCurrentCity, built as a new object on each call.
        QrMarchant qrMarchant = new QrMarchant();
        qrMarchant.cityId = "021";
        qrMarchant.cityName = "上海";
        qrMarchant.merchantId = "100002";
        qrMarchant.state = true;
        return qrMarchant;
    }

    /***
     * 保存当前票夹信息
     * @param qrMarchant
     */
    public void saveCurrentCity(QrMarchant qrMarchant){
        // Stored under "TicketType", which loginOut removes, so the first read after logout gets
        // the default.
        SharePreferenceUtils.saveSharePerfence("TicketType",qrMarchant);
    }

    /**
     * 查询当前乘车码类型码
     * @return
     */
    public String getCurrentQrType(){
        QrMarchant qrMarchant = getCurrentCity();
        if (qrMarchant == null){
            return CityCode.CityCodeSh.getCityCode();
        }else{
            return qrMarchant.merchantId;
        }
    }

    /**
     * Kept in memory and preferences only.
     */
    public void saveDeliveryToken(String deliveryToken){
        this.deliveryToken = deliveryToken;
        SharePreferenceUtils.putString(DELIVERYTOKEN,deliveryToken);

    }

    public String getHangZhouCardNo() {
        return hangZhouCardNo;
    }

    public void setHangZhouCardNo(String hangZhouCardNo) {
        this.hangZhouCardNo = hangZhouCardNo;
    }


    /**
     * 获取deliveryToken
     */
    public String getDeliveryToken(){
        // Only an empty memory value triggers a read from preferences; a non-empty one is returned
        // as it is.
        if (TextUtils.isEmpty(deliveryToken)){
            deliveryToken = SharePreferenceUtils.getString(DELIVERYTOKEN);
        }
        LogUtil.i("deliveryToken",deliveryToken+"---");
        return deliveryToken;
    }


    /**
     * 保存用户登录成功数据
     */
    public synchronized void saveAuthToken(String authToken){
        // Written to memory, preferences and ACache, so getAuthToken can recover it from either
        // store. An ACache failure leaves the other two copies in place.
        this.authToken  =  authToken;
        SharePreferenceUtils.putString(AUTHTOKEN,authToken);
        try {
            ACache.get(MyApp.getInstance()).put(AUTHTOKEN,authToken);
        }catch (Exception e){

        }
        LogUtil.d("authToken","用户登录成功记录authToken"+Build.VERSION.RELEASE+Build.MODEL);
    }

    /**
     * 获取authToken
     * @return
     */
    public synchronized String getAuthToken(){
        // Looks in memory, then preferences, then ACache, stops at the first non-empty value and
        // keeps it in the field.
        if (TextUtils.isEmpty(authToken)){
            authToken= SharePreferenceUtils.getString(AUTHTOKEN);
        }
        if (TextUtils.isEmpty(authToken))
            try {
                authToken = ACache.get(MyApp.getInstance()).getAsString(AUTHTOKEN);
            }catch (Exception e){

            }
        if (TextUtils.isEmpty(authToken)){
            LogUtil.d("authToken","登录信息不存在,重新登录"+Build.VERSION.RELEASE+Build.MODEL);
        }
        return authToken;
    }

    /**
     * 判断是否登陆
     * @return
     */
    public boolean isLogin(){
        // Not synchronized itself; the lookup runs inside the synchronized getAuthToken. Logged in
        // means a non-empty token was found in any of the three places.
        if (TextUtils.isEmpty(authToken)){
            authToken=getAuthToken();
        }
        return !TextUtils.isEmpty(authToken);
    }

    private static final String USERINFO = "USERINFO";

    /**
     * 获取用户信息
     * @return
     */
    public synchronized GetUserInfoRes getUserInfo(){
        // Loads lazily from the secret preferences entry and then from ACache. The result stays in
        // memory until saveUserInfo replaces it or loginOut clears it.
        if (getUserInfoRes == null){
            getUserInfoRes= SharePreferenceUtils.getSharePerfenceSecret(USERINFO,GetUserInfoRes.class);
        }
        if (getUserInfoRes == null){
            try {
                getUserInfoRes = (GetUserInfoRes) ACache.get(MyApp.getInstance()).getAsObject(USERINFO);
            }catch (Exception e){

            }
        }
        return getUserInfoRes;
    }

    /**
     * 保存用户信息，沿用当前缓存中的权益码本地字段
     * @param userInfoRes
     */
    public void saveUserInfo(GetUserInfoRes userInfoRes){
        try {
            // Only a profile carrying userMobile is stored; otherwise memory and both stores stay
            // unchanged.
            if (userInfoRes != null && !TextUtils.isEmpty(userInfoRes.userMobile)){
                // The seven locally kept fields are copied from the cached profile into the
                // incoming one, so passing a different GetUserInfoRes does not reset the QR index,
                // nickname, flags, coupon count, page or click type. When the incoming object is
                // the cached one, each field is copied onto itself and the caller's change
                // survives.
                GetUserInfoRes oldUserInfo = getUserInfoRes;
                if (oldUserInfo != null){
                    userInfoRes.currentQrCodeIndex = oldUserInfo.currentQrCodeIndex;
                    userInfoRes.cardNickName = oldUserInfo.cardNickName;
                    userInfoRes.isActiveFamily = oldUserInfo.isActiveFamily;
                    userInfoRes.isLvBo = oldUserInfo.isLvBo;
                    userInfoRes.couponCount = oldUserInfo.couponCount;
                    userInfoRes.currentPage = oldUserInfo.currentPage;
                    userInfoRes.openClickType = oldUserInfo.openClickType;
                }
                // Memory is replaced before both stores are written.
                getUserInfoRes = userInfoRes;
                SharePreferenceUtils.saveSharePerfenceSecret(USERINFO,userInfoRes);
                ACache.get(MyApp.getInstance()).put(USERINFO,userInfoRes);
            }else{
                userInfoRes.toString();
            }
        }catch (Exception e){

        }
    }

    /**
     * 获取用户手机号
     * @return
     */
    public String getMobile(){
        // Reads the field first and goes through getUserInfo only when the field is null; without
        // a profile the result is an empty string.
        if (getUserInfoRes == null){
            getUserInfoRes =  getUserInfo();
        }
        return getUserInfoRes == null?"":getUserInfoRes.userMobile;
    }

    public String getUserId(){
        GetUserInfoRes userInfoRes = getUserInfo();
        if (userInfoRes != null){
            return userInfoRes.userId;
        }
        return "";
    }

    /***
     * 清除登录数据
     */
    public synchronized void loginOut(){
        // These preference keys and the two ACache entries are dropped. The in-memory alipay
        // tokens and guangZhouAppuserId are kept, so the logout calls below can still read them.
        SharePreferenceUtils.remove(USERINFO);
        SharePreferenceUtils.remove(AUTHTOKEN);
        SharePreferenceUtils.remove("TicketType");
        SharePreferenceUtils.remove("openList");
        SharePreferenceUtils.remove("trainRemindModel");
        SharePreferenceUtils.remove("stationRemind");
        SharePreferenceUtils.remove("loginType");

        ACache.get(MyApp.getInstance()).remove(AUTHTOKEN);
        ACache.get(MyApp.getInstance()).remove(USERINFO);
        accessToken = "";
        // The three SDK resets share one try block, so a failure in one skips the resets after it
        // but not the rest of logout.
        try {
            Comm.unInitSDK(MyApp.getInstance());
            BwtSYXSdk.getInstance().clearCache();
            RPSDK.getInstance().getService().cleanUserInfo();
        }catch (Exception e){

        }
        LogUtil.d("authToken","用户退出清除登录信息"+Build.VERSION.RELEASE+Build.MODEL);
        MPLogger.setUserId(null);
        TJMetroSdk.getInstance().cleanUserInfo();
        // Each of these starts an asynchronous request and returns at once; logout does not wait
        // for them.
        loginOutHzQr();
        loginOutNjQr();
        logoutGuangZhou();
        // Memory is cleared last, so later getUserInfo and getAuthToken calls reload from the
        // stores, which are now emptied.
        getUserInfoRes = null;
        authToken = "";
    }


    public void loginOutHzQr(){
        // The model is built inside subscribe, so it runs on the io scheduler together with
        // startAction; the result is delivered on the main thread and not used.
        Observable.create(new ObservableOnSubscribe<AccountLogoutModel>() {
            @Override
            public void subscribe(ObservableEmitter<AccountLogoutModel> e) {
                AccountLogoutModel mode = new AccountLogoutModel();
                //            必填，申请的appkey
                mode.setAppKey("");
                //            非必填，是否三方应用,默认false
                mode.setThirdPartyApp(true);

                // Open-auth logout is requested only when both the token and the user id are
                // present; otherwise both are sent empty.
                if (!TextUtils.isEmpty(getAlipayAccesToken())
                        && !TextUtils.isEmpty(getAlipayUserId())){
                    mode.setOpenAuthLogin(true);
                    mode.setAuthToken(getAlipayAccesToken());
                    mode.setAlipayUserId(getAlipayUserId());

                }else{
                    mode.setOpenAuthLogin(false);
                    mode.setAuthToken("");
                    mode.setAlipayUserId("");
                }
                e.onNext(mode);
            }
        }).map(new Function<AccountLogoutModel, OperationResult>() {
            @Override
            public OperationResult apply(AccountLogoutModel accountLogoutModel) throws InsideOperationService.RunInMainThreadException {
                // subscribeOn(Schedulers.io()) keeps this call off the main thread.
                return InsideOperationService.getInstance().startAction(MyApp.getInstance(),accountLogoutModel);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OperationResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OperationResult s) {


                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg =  e.getMessage();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as loginOutHzQr, using the NanJing token and user id.
     */
    public void loginOutNjQr(){
        Observable.create(new ObservableOnSubscribe<AccountLogoutModel>() {
            @Override
            public void subscribe(ObservableEmitter<AccountLogoutModel> e) {
                AccountLogoutModel mode = new AccountLogoutModel();
                //            必填，申请的appkey
                mode.setAppKey("");
                //            非必填，是否三方应用,默认false
                mode.setThirdPartyApp(true);

                if (!TextUtils.isEmpty(getAlipayAccesTokenNanJing())
                        && !TextUtils.isEmpty(getAlipayUserIdNanJing())){
                    mode.setOpenAuthLogin(true);
                    mode.setAuthToken(getAlipayAccesTokenNanJing());
                    mode.setAlipayUserId(getAlipayUserIdNanJing());

                }else{
                    mode.setOpenAuthLogin(false);
                    mode.setAuthToken("");
                    mode.setAlipayUserId("");
                }
                e.onNext(mode);
            }
        }).map(new Function<AccountLogoutModel, OperationResult>() {
            @Override
            public OperationResult apply(AccountLogoutModel accountLogoutModel) throws InsideOperationService.RunInMainThreadException {
                return InsideOperationService.getInstance().startAction(MyApp.getInstance(),accountLogoutModel);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OperationResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OperationResult s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg =  e.getMessage();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static final String Driver="Driver";

    private static final String Achievenment = "Achievenment";

    /**
     * A preferences value of 0 is treated as not set, and ACache is asked instead. Any exception
     * counts as already shown.
     */
    public boolean checkGuideTips(){

        try {
            int value =  SharePreferenceUtils.getInt("isFirst");
            if (value == 0){
                Object object = ACache.get(MyApp.getInstance()).getAsObject("isFirst");
                return object != null;
            }else{
                return true;
            }
        }catch (Exception e){
            return true;
        }

    }

    /**
     * The flag goes to both stores, so either one alone makes checkGuideTips return true.
     */
    public void saveGuideTips(){

        try {
            SharePreferenceUtils.putInt("isFirst",1);
            ACache.get(MyApp.getInstance()).put("isFirst",1);
        }catch (Exception e){

        }

    }

    /**
     * Same rule as checkGuideTips, applied to the "tickTip" key.
     */
    public boolean checkTicketTips(){

        try {
            int value  = SharePreferenceUtils.getInt("tickTip");
            if (value == 0){
                Object object = ACache.get(MyApp.getInstance()).getAsObject("tickTip");
                return object != null;
            }else{
                return true;
            }
        }catch (Exception e){
            return true;
        }

    }

    public void saveTicketTips(){

        try {
            SharePreferenceUtils.putInt("tickTip",1);
            ACache.get(MyApp.getInstance()).put("tickTip",1);
        }catch (Exception e){

        }

    }



    /**
     * String flag: an empty preferences value falls back to ACache. The result is true once
     * saveAchievenmentTips has run, and also on any exception.
     */
    public boolean checkAchievenmentTips(){

        try {
            String value = SharePreferenceUtils.getString(Achievenment);
            if (TextUtils.isEmpty(value)){
                String object = ACache.get(MyApp.getInstance()).getAsString(Achievenment);
                return !TextUtils.isEmpty(object);
            }else{
                return true;
            }
        }catch (Exception e){
            return true;
        }

    }


    public void saveAchievenmentTips(){

        try {
            SharePreferenceUtils.putString(Achievenment,"1");
            ACache.get(MyApp.getInstance()).put(Achievenment,"1");
        }catch (Exception e){

        }

    }


    /**
     * Same rule as checkAchievenmentTips, applied to the Driver key.
     */
    public boolean checkDriverTips(){

        try {
            String value  =  SharePreferenceUtils.getString(Driver);
            if (TextUtils.isEmpty(value)){
                String object = ACache.get(MyApp.getInstance()).getAsString(Driver);
                return !TextUtils.isEmpty(object);
            }else{
                return true;
            }
        }catch (Exception e){
            return true;
        }

    }

    public void saveDriverTips(){
        try {
            SharePreferenceUtils.putString(Driver,"1");
            ACache.get(MyApp.getInstance()).put(Driver,"1");
        }catch (Exception e){

        }
    }

    /**
     * Sends GzApi.LOGOUT with appUserId through GzPresenter. The callbacks only pass through to
     * the base class, so the reply is not acted on.
     */
    private void logoutGuangZhou(){
        if (!StringUtils.isEmpty(guangZhouAppuserId)){
            HashMap<String,Object> params = new HashMap<String,Object>();
            params.put("appUserId",guangZhouAppuserId);
            String url = GzApi.LOGOUT;

            try {
                GzPresenter.with(MyApp.getInstance()).call(url, params, new GzCallBack<APIResult>() {

                    @Override
                    public void onFinish() {
                        //请求结束
                        super.onFinish();
                    }


                    @Override
                    public void onStart() {
                        //请求开始
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(APIResult data) {
                        super.onSuccess(data);
                    }

                });
            }catch (Exception e){

            }
        }

    }

    /**
     * Once the memory value is true it is returned without reading storage. While it is false,
     * each call rereads REFRESH, which defaults to false.
     */
    public boolean getIsNeedRefresh() {
        if (isNeedRefresh){
            return isNeedRefresh;
        }else{
            isNeedRefresh = SharePreferenceUtils.getBoolean(REFRESH,false);
            return isNeedRefresh;
        }
    }

    private boolean isNeedRefresh;

    /**
     * Sets memory and preferences together, so getIsNeedRefresh sees the value after a restart.
     */
    public void setRefresh(boolean ref) {
        isNeedRefresh = ref;
        SharePreferenceUtils.putBoolean(REFRESH,isNeedRefresh);
    }

    public boolean  isShowPermissionDialog = false;

    /**
     * Queries SHQRCode128 for two card ids, the mobile plus "98" and the mobile plus "99", with
     * the current SDK pay type. The result is true only when both statuses are -1 or 0; for
     * example, statuses 0 and -1 give true, while 0 and 2 give false.
     */
    public boolean dayTickAllIsComplete(){
        int statusId = SHQRCode128.getCardStatus("systemsubw",getSdkPayType(),getInstance().getMobile() +"98");
        int statusYd = SHQRCode128.getCardStatus("systemsubw",getSdkPayType(),getInstance().getMobile() +"99");
        if (statusId == -1 || statusId == 0){
            if (statusYd == -1 || statusYd == 0){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

    /**
     * Same test over six ids: the bare mobile and the mobile with "1" to "5" appended, so for
     * mobile M the ids are M, M1, M2, M3, M4 and M5. A status other than -1 or 0 on any of them
     * gives false.
     */
    public boolean tickAllIsComplete(){
        int statusSingle = SHQRCode128.getCardStatus("systemsubw",getSdkPayType(),getInstance().getMobile() );
        int status1 = SHQRCode128.getCardStatus("systemsubw",getSdkPayType(),getInstance().getMobile() + "1");
        int status2 = SHQRCode128.getCardStatus("systemsubw",getSdkPayType(),getInstance().getMobile() + "2");
        int status3 = SHQRCode128.getCardStatus("systemsubw",getSdkPayType(),getInstance().getMobile() + "3");
        int status4 = SHQRCode128.getCardStatus("systemsubw",getSdkPayType(),getInstance().getMobile() + "4");
        int status5 = SHQRCode128.getCardStatus("systemsubw",getSdkPayType(),getInstance().getMobile() + "5");
        if (statusSingle == -1 || statusSingle == 0){
            if (status1 == -1 || status1 == 0){
                if (status2 == -1 || status2 == 0){
                    if (status3 == -1 || status3 == 0){
                        if (status4 == -1 || status4 == 0){
                            if (status5 == -1 || status5 == 0){
                                return true;
                            }else{
                                return false;
                            }
                        }else{
                            return false;
                        }
                    }else{
                        return false;
                    }
                }else{
                    return false;
                }
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

}
