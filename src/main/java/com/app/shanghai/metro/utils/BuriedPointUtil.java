/*
 * Reports analytics events through the mPaaS MPLogger, each event carrying status, timing,
 * station, device and account fields. getInstance hands out one lazily created shared instance.
 * Its event methods wrap their arguments in a task object and submit it, with this instance, to a
 * two-thread pool, so the caller does not wait for the work. sendBehavor is the synchronous end
 * point: it flattens a BuriedPointInfoModel, filled through its chained setters, into a string
 * map, logs it under the model's type and asks the logger to upload. The string constants name
 * event types and statuses, and ErrorCode pairs numeric code strings with readable reasons.
 */
package com.app.shanghai.metro.utils;

import app.tracking.QrCodeEventTask;
import app.tracking.BomOutStationTask;
import app.tracking.OutStationTask;
import app.tracking.InterconnectionIntervalTask;
import app.tracking.AdvertisingBannerTask;
import app.tracking.OneKeyErrorTask;
import app.tracking.InStationTask;
import app.tracking.CloudBomeOutTask;
import app.tracking.ReportAppTokenTask;
import app.tracking.RewriteIntervalTask;
import app.tracking.InterconnectionQrcodeTask;
import app.tracking.InStationCardTask;
import app.tracking.OpenRideTask;
import app.tracking.TicketTypeChangeTask;
import app.tracking.BomDataTask;
import app.tracking.CloudBomInTask;
import app.tracking.CreateQrCodeIntevalTask;
import app.tracking.BleTimeoutTask;
import app.tracking.InterconnectionInOutStationTask;
import app.tracking.TravelRecordTask;
import app.tracking.SendSuccessResponseTask;
import app.tracking.GatesErrorTask;
import app.tracking.InterconnectionLoginTask;
import app.tracking.OutStationTask2;
import app.tracking.ReceiveRewriteDataTask;
import app.tracking.CityNoticeTask;
import app.tracking.QrCodeDirectoryReNameTask;
import app.tracking.BomFailReportTask;
import app.tracking.BomInStationReportTask;
import app.tracking.ErrorResponseReportTask;
import app.tracking.TtBackItemReportTask;
import app.tracking.BluetoothServiceErrorReportTask;
import app.tracking.StartBleReportTask;
import app.tracking.QrCodeReportTask;
import app.tracking.NetRequestReportTask;
import app.tracking.InterconnectionInOutReportTask;

import android.content.Context;
import android.os.Build;

import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.mpaas.mas.adapter.api.MPLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The class declares no constructor, so the implicit public one still allows extra instances
 * besides the singleton, and each would create its own pool.
 */
public class BuriedPointUtil {

    /**
     * Runs at most two tasks at once; further submissions wait in the fixed pool's unbounded
     * queue. Two events submitted back to back may therefore run in parallel and finish in either
     * order.
     */
    public ExecutorService fixedThreadPool = Executors.newFixedThreadPool(2);
    /**
     * Volatile is what makes the double-checked locking in getInstance work: without it, another
     * thread could see a non-null reference before the constructor's writes, including the pool,
     * are visible.
     */
    public static volatile BuriedPointUtil Instance;
    //进站耗时
    public static final String INSTATION = "INSTATION";
    //出站耗时
    public static final String OUTSTATION = "OUTSTATION";
    //请求二维码时长
    public static final String QRCODE = "QRCODE";
    public static final String HESHEN = "HESHEN";
    //状态
    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";
    public static final String STARTBLEINTEVAL = "STARTBLEINTEVAL";
    //oneKeyError
    public static final String OneKeyError = "OneKeyError";
    //token
    public static final String token = "appToken";
    //ticketTypeChange
    public static final String ticketTypeChange = "ticketTypeChange";
    public static final String QrCodeDirectoryReName = "QrCodeDirectoryReName";
    //创建二维码
    public static final String CREATEQRCODEINTEVAL = "CREATEQRCODEINTEVAL";
    /**
     * Holds the same value as INSTATION, so events tagged with either constant carry the identical
     * type string "INSTATION" and cannot be told apart by type.
     */
    public static final String INSTATIONINTEVAL = "INSTATION";
    /**
     * Holds the same value as OUTSTATION, so both constants produce the type string "OUTSTATION".
     */
    public static final String OUTSTATIONINTEVAL = "OUTSTATION";
    //发送网络请求耗时
    public static final String NETREQUESTINTEVAL = "NETREQUESTINTEVAL";
    public static final String SENDSUCCESSRESPONSEINTEVAL = "SENDSUCCESSRESPONSEINTEVAL";
    public static final String SENDERRORRESPONSEINTEVAL = "SENDERRORRESPONSEINTEVAL";
    //接收数据耗时
    public static final String RECEIVEREWRITEDATAINTEVAL = "RECEIVEREWRITEDATAINTEVAL";
    public static final String REWRITEINTEVAL = "REWRITEINTEVAL";
    //耗时
    public static final String TTBACKITEINTEVAL = "TTBACKITEINTEVAL";
    //城市公告
    public static final String cityNotice = "cityNotice";
    public static final String BomData = "Bomdata";
    //旅程详情
    public static final String travelRecord = "travelRecord";
    //广告图
    public static final String AdvertisingBanner = "AdvertisingBanner";
    //gatesError
    public static final String GATESERROR = "GATESERROR";
    //bleTimeout
    public static final String BLETIMEOUT = "BLETIMEOUT";
    //blueToothServiceError
    public static final String BLUETOOTHSERVICEERROR = "BLUETOOTHSERVICEERROR";
    //Bom进站
    public static final String BOMINSTATION = "BOMINSTATION";
    //Bom出站
    public static final String BOMOUTSTATION = "BOMOUTSTATION";
    //开启提乘之旅
    public static final String OPENRIDE = "OPENRIDE";
    //互联互通QRCODE
    public static final String InterconnectionQrcode = "InterconnectionQrcode";
    public static final String InterconnectionInterval = "InterconnectionInterval";
    //互联互通宁波登入
    public static final String InterconnectionLogin = "InterconnectionLogin";
    //NingboInOutStation
    public static final String InterconnectionInOutStation = "InterconnectionInOutStation";
    //CloudBomIn
    public static final String CloudBomInStation = "CloudBomIn";
    //CloudBomeOut
    public static final String CloudBomeOutStation = "CloudBomeOut";


    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * class lock, stops two threads that both saw null from each creating an instance. The second
     * thread then returns the first thread's object.
     */
    public static BuriedPointUtil getInstance() {
        if (Instance == null) {
            synchronized (BuriedPointUtil.class) {
                if (Instance == null) {
                    Instance = new BuriedPointUtil();
                }
            }
        }
        return Instance;
    }

    /**
     * Runs on whichever thread calls it, usually a pool worker. Every key is always put, so an
     * unset model field goes into the HashMap as a null value instead of being left out. The
     * model's gateId and ticketType fields are never copied into the map.
     */
    public void sendBehavor(BuriedPointInfoModel buriedPointInfo) {
        Map<String, String> param = new HashMap<>();
        param.put("phoneType",buriedPointInfo.getPhoneType());
        param.put("mobile",buriedPointInfo.getMobile());
        param.put("appVersion",buriedPointInfo.getAppVersion());
        param.put("system",buriedPointInfo.getSystem());
        param.put("current_time",buriedPointInfo.getTime());
        param.put("type",buriedPointInfo.getType());
        param.put("successOrFail",buriedPointInfo.getSuccessOrFail());
        // The "gateId" key is filled from the model's stationId, not from its gateId field, so
        // callers must use setStationId for the gate value to appear in the event.
        param.put("gateId",buriedPointInfo.getStationId());
        param.put("failReason",buriedPointInfo.getFailReason());
        param.put("consuming",buriedPointInfo.getConsuming());
        param.put("qrStatus",buriedPointInfo.getQrStatus());
        param.put("stationName",buriedPointInfo.getStationName());
        param.put("bleFailCode",buriedPointInfo.getBleFailCode());
        // Appends the current QR code index from AppUserInfoUitl to every remark. For example,
        // remark "scan" with index 3 becomes "scan,index:3", and a null remark becomes
        // "null,index:3" through string concatenation.
        param.put("remark",buriedPointInfo.getRemark()+",index:"+AppUserInfoUitl.getInstance().getCurrentQrCodeIndex());
        param.put("cityName",buriedPointInfo.getCityName());
        param.put("inStation",buriedPointInfo.getInStation());
        param.put("outStation",buriedPointInfo.getOutStation());
        param.put("consumeType",buriedPointInfo.getConsumeType());
        // Taken from the device build, not from the model, so every event carries the build
        // display string whatever the caller set.
        param.put("display", Build.DISPLAY);
        param.put("cardType", buriedPointInfo.getCardType());
        param.put("title", buriedPointInfo.getTitle());
        param.put("typeName", buriedPointInfo.getTypeName());
        param.put("mac", buriedPointInfo.getMac());
        param.put("imei", buriedPointInfo.getImei());
        param.put("metropayType", buriedPointInfo.getMetropayType());
        param.put("userId", buriedPointInfo.getUserId());
        param.put("viceCardNo", buriedPointInfo.getViceCardNo());
        param.put("dayTicketToken", buriedPointInfo.getDayTicketToken());

        // The model's type becomes the event id, with an empty second argument. Calling uploadAll
        // after each event requests an immediate upload rather than leaving the record to be sent
        // later with others.
        MPLogger.event(buriedPointInfo.getType(), "", param);
        MPLogger.uploadAll();

    }

    /**
     * Like the other submit-only methods below, it builds the task on the caller's thread and
     * hands it to the pool. The caller gets no result or exception back from the task itself.
     */
    public void outBomStation(String title, String result, String consuming) {
        fixedThreadPool.execute(new BomOutStationTask(this, title, result, consuming));
    }

    public void NingboLogin(String title, String result, String consuming) {
        fixedThreadPool.execute(new InterconnectionLoginTask(this, title, result, consuming));
    }

    /**
     * Only the reason string is passed; the task receives no title or timing.
     */
    public void OnekeyFeedbackError(String errorReason) {
        fixedThreadPool.execute(new OneKeyErrorTask(this, errorReason));
    }

    public void inBomStation(String title, String result, String consuming) {
        fixedThreadPool.execute(new BomInStationReportTask(this, title, result, consuming));
    }

    /**
     * Takes a title and a result but no duration, unlike the BOM in and out methods above.
     */
    public void openride(String title, String result) {
        fixedThreadPool.execute(new OpenRideTask(this, title, result));
    }

    public void appToken(String title, String result) {
        fixedThreadPool.execute(new ReportAppTokenTask(this, title, result));
    }

    public void QrCodeDirectoryReNameError() {
        fixedThreadPool.execute(new QrCodeDirectoryReNameTask(this));
    }

    public void cloudBomInStation(String title, String result) {
        fixedThreadPool.execute(new CloudBomInTask(this, title, result));
    }

    /**
     * Passes the integer code to BomFailReportTask without converting it to a string.
     */
    public void heShen(int code) {
        fixedThreadPool.execute(new BomFailReportTask(this, code));
    }

    /**
     * The second argument is a failure reason here, while outStation passes a result in the same
     * position.
     */
    public void inStation(String title, String failReason, String consuming) {
        fixedThreadPool.execute(new InStationCardTask(this, title, failReason, consuming));
    }

    /**
     * Uses OutStationTask2. outCounsuming submits a different task class, OutStationTask.
     */
    public void outStation(String title, String result, String consuming) {
        fixedThreadPool.execute(new OutStationTask2(this, title, result, consuming));
    }

    public void InterconnectionQrcode(String title, String failReason, String consuming) {
        fixedThreadPool.execute(new InterconnectionQrcodeTask(this, title, failReason, consuming));
    }

    public void CloudBomeOutStation(String title, String consuming) {
        fixedThreadPool.execute(new CloudBomeOutTask(this, title, consuming));
    }

    /**
     * Two-string overload of initQrCode that sends a duration through QrCodeEventTask. The
     * three-string overload below reports a result and a failure reason through QrCodeReportTask,
     * and the compiler picks between them by argument count.
     */
    public void initQrCode(String title, String consuming) {
        fixedThreadPool.execute(new QrCodeEventTask(this, title, consuming));
    }

    public void bomData(String title, String remark) {
        fixedThreadPool.execute(new BomDataTask(this, title, remark));
    }

    /**
     * Takes no arguments, so the task receives only this instance.
     */
    public void blueToothServiceError() {
        fixedThreadPool.execute(new BluetoothServiceErrorReportTask(this));
    }

    // the last two arguments are handed to the task in swapped order
    public void InterconnectionOutStation(String title, String failReason, String consuming, String stationId, String remark) {
        fixedThreadPool.execute(new InterconnectionInOutStationTask(this, title, failReason, consuming, remark, stationId));
    }

    /**
     * Hands remark before stationId to the task, as InterconnectionOutStation does, but submits
     * InterconnectionInOutReportTask instead.
     */
    public void InterconnectionInStation(String title, String failReason, String consuming, String stationId, String remark) {
        fixedThreadPool.execute(new InterconnectionInOutReportTask(this, title, failReason, consuming, remark, stationId));
    }

    /**
     * The task receives detail before remark, the reverse of this method's parameter order.
     */
    public void InterconnectionInterval(String title, String time, String condition, String remark, String detail) {
        fixedThreadPool.execute(new InterconnectionIntervalTask(this, title, time, condition, detail, remark));
    }

    /**
     * Catches every exception thrown while getting the helper, building the task or submitting it,
     * including a rejected submission. In that case the event is dropped and the caller is not
     * told.
     */
    public void ticketTypeChange(String consuming) {
        try {
            MainActivity mActivity = MainActivity.Instance;
            // Reuses the helper of the live MainActivity, read from its static Instance. When that
            // is null it builds a new AppBaseInfoUtil from the application object, so the event
            // can still be sent when no activity exists.
            AppBaseInfoUtil appBaseInfoUtil = mActivity != null ? mActivity.getAppBaseInfoUtil() : new AppBaseInfoUtil(MyApp.getInstance());
            fixedThreadPool.execute(new TicketTypeChangeTask(this, consuming, appBaseInfoUtil));
        } catch (Exception e) {
        }
    }


    public void inConsuming(String consuming) {
        fixedThreadPool.execute(new InStationTask(this, consuming));
    }

    public void outCounsuming(String consuming) {
        fixedThreadPool.execute(new OutStationTask(this, consuming));
    }

    public void setCityNotice(String consuming) {
        fixedThreadPool.execute(new CityNoticeTask(this, consuming));
    }

    /**
     * Same helper choice as ticketTypeChange, but the fallback uses the caller's context and
     * nothing is caught. Any exception from building the helper or submitting the task reaches the
     * caller.
     */
    public void advertisingBanner(String title, String remark, Context context) {
        MainActivity mActivity = MainActivity.Instance;
        AppBaseInfoUtil appBaseInfoUtil = mActivity != null ? mActivity.getAppBaseInfoUtil() : new AppBaseInfoUtil(context);
        fixedThreadPool.execute(new AdvertisingBannerTask(this, title, remark, appBaseInfoUtil));
    }

    /**
     * The BLE code arrives as a string and is passed to the task unchanged, after the title and
     * remark.
     */
    public void ble(String title, String remark, String code) {
        fixedThreadPool.execute(new BleTimeoutTask(this, title, remark, code));
    }

    public void bleConsuming(String consuming) {
        fixedThreadPool.execute(new StartBleReportTask(this, consuming));
    }

    /**
     * The first argument is an event type chosen by the caller, not one of the fixed title
     * strings.
     */
    public void ttBack(String eventType, String consuming, String failreason) {
        fixedThreadPool.execute(new TtBackItemReportTask(this, eventType, consuming, failreason));
    }

    public void sendSuccessResponse(String eventType, String consuming) {
        fixedThreadPool.execute(new SendSuccessResponseTask(this, eventType, consuming));
    }

    public void receiveRewriteData(String eventType, String consuming) {
        fixedThreadPool.execute(new ReceiveRewriteDataTask(this, eventType, consuming));
    }

    /**
     * The duration comes before the result, and both go to RewriteIntervalTask in that order.
     */
    public void reWriteConsuming(String consuming, String result) {
        fixedThreadPool.execute(new RewriteIntervalTask(this, consuming, result));
    }

    public void initQrCode(String eventType, String result, String failReason) {
        fixedThreadPool.execute(new QrCodeReportTask(this, eventType, result, failReason));
    }

    public void sendErrorResponse(String eventType, String failReason) {
        fixedThreadPool.execute(new ErrorResponseReportTask(this, eventType, failReason));
    }

    /**
     * The station id comes last, after the title and failure reason.
     */
    public void gateserror(String title, String failReason, String stationId) {
        fixedThreadPool.execute(new GatesErrorTask(this, title, failReason, stationId));
    }

    public void requestConsuming(String consuming) {
        fixedThreadPool.execute(new NetRequestReportTask(this, consuming));
    }

    /**
     * Takes time before title, the reverse of the title-first order used by most methods here, and
     * passes them to the task in that order.
     */
    public void timeConsuming(String time, String title) {
        fixedThreadPool.execute(new CreateQrCodeIntevalTask(this, time, title));
    }


    /**
     * Follows the same pattern as ticketTypeChange: it reuses the live activity's helper or
     * creates one from the application, and any exception drops the event silently.
     */
    public void travelRecord(String consuming) {
        try {
            MainActivity mActivity = MainActivity.Instance;
            AppBaseInfoUtil appBaseInfoUtil = mActivity != null ? mActivity.getAppBaseInfoUtil() : new AppBaseInfoUtil(MyApp.getInstance());
            fixedThreadPool.execute(new TravelRecordTask(this, consuming, appBaseInfoUtil));
        } catch (Exception e) {
        }
    }


    /**
     * The codes fall into groups by leading digit. 1xxxx covers malformed account, key and QR code
     * data and failed entry or exit. 2xxxx covers packet checks, BLE support and local QR storage.
     * 3xxxx covers opening payment methods, cloud BOM failures and file operations.
     */
    public enum ErrorCode {
        Error10000("10000", "手机蓝牙地址格式错误"),
        Error10001("10001", "账户token格式错误"),
        Error10002("10002", "账户认证码格式错误"),
        Error10003("10003", "发卡方mac格式错误"),
        Error10004("10004", "车站格式错误"),
        Error10005("10005", "卡类型错误"),
        Error10006("10006", "分散因子格式错误"),
        Error10007("10007", "分散因子过期"),
        Error10008("10008", "二维码刷新次数超出限制"),
        Error10009("10009", "二维码数据格式错误"),
        Error10010("10010", "网络获取二维码数据解析校验失败"),
        Error10011("10011", "系统时间小于申请时间"),
        Error10012("10012", "获取生码接口数据无返回"),
        Error10013("10013", "进站失败"),
        Error10014("10014", "出站失败"),
        Error20000("20000", "数据包长度异常"),
        Error20001("20001", "数据包mac串校验异常"),
        Error20002("20002", "闸机回写二维码次数错误"),
        Error20003("20003", "该设备不支持BLE"),
        Error20004("20004", "该设备不支持BLE广播"),
        Error20005("20005", "该设备系统低于5.0"),
        Error20006("20006", "蓝牙打开失败"),
        Error20007("20007", "ble广播失败"),
        Error20011("20011", "本地二维码数据保存失败"),
        Error20012("20012", "本地二维码数据读取失败"),
        Error30000("30000", "开通银联"),
        Error30001("30001", "开通支付宝"),
        Error30002("30002", "开通先享后付"),
        Error30003("30003", "充值余额"),
        Error30019("30019", "云Bom进失败"),
        Error30020("30020", "云Bom出失败"),
        Error30021("30021", "更改文件夹名 重命名失败"),
        /**
         * The stored code is "30030" even though the constant's name says 20030, so anything read
         * through getErrorCode gets "30030".
         */
        Error20030("30030", "删除文件失败"),
        Error20021("20021", "进站失败"),
        Error20022("20022", "出站失败"),
        Error20023("20023", "蓝牙打开异常"),
        Error20024("20024", "无法生码"),
        Error20025("20025", "宁波生码异常");


        /**
         * Each constant stores its code and reason exactly as given; there is no check for format
         * or uniqueness.
         */
        private ErrorCode(String errorCode, String errorReason) {
            this.errorCode = errorCode;
            this.errorReason = errorReason;
        }

        private String errorCode;
        private String errorReason;

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorReason() {
            return errorReason;
        }

        /**
         * Enum constants are single shared objects, so this setter and setErrorReason change the
         * value for every later reader of that constant in the process, not just for the caller.
         */
        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setErrorReason(String errorReason) {
            this.errorReason = errorReason;
        }
    }

    /**
     * A mutable holder whose setters each return this, so a model can be filled in one chain and
     * passed straight to sendBehavor. Fields start as null and stay null unless a setter is
     * called.
     */
    public static class BuriedPointInfoModel {
        private String mobile;//手机号
        private String phoneType;//手机型号
        private String appVersion;//应用版本号
        private String system;//安卓系统版本号
        private String time;//时间
        private String type;//事件类型
        private String stationId; //站Id
        private String failReason;//失败原因
        private String consuming;//耗时
        private String qrStatus;//二维码状态
        private String successOrFail;//成功或失败
        private String stationName;//站名
        private String bleFailCode;//ble失败code
        private String remark;//备注
        private String cityName;//城市
        private String inStation;//进站站名
        private String outStation;//出站站名
        private String consumeType;//扣费卡类型

        /**
         * Stored and readable, but sendBehavor never puts it into the event map.
         */
        private String ticketType;

        private String cardType;

        private String title;

        private String typeName;

        private String mac;

        private String imei;

        /**
         * Kept separately from stationId, but sendBehavor fills its "gateId" key from stationId,
         * so a value set here is never sent.
         */
        private String gateId;

        private String metropayType;

        private String userId;

        private String viceCardNo;

        private String dayTicketToken;


        public String getGateId() {
            return gateId;
        }

        /**
         * Returns a plain new instance. There is no separate build step; the chained setters
         * return this same object, which is the finished model.
         */
        public static BuriedPointInfoModel builder() {
            return new BuriedPointInfoModel();
        }

        public String getViceCardNo() {
            return viceCardNo;
        }

        public String getMetropayType() {
            return metropayType;
        }

        public String getUserId() {
            return userId;
        }

        public String getTicketType() {
            return ticketType;
        }

        public BuriedPointInfoModel setTicketType(String ticketType) {
            this.ticketType = ticketType;
            return this;
        }

        public BuriedPointInfoModel setMac(String mac) {
            this.mac = mac;
            return this;
        }

        public BuriedPointInfoModel setMetropayType(String metropayType) {
            this.metropayType = metropayType;
            return this;
        }

        public BuriedPointInfoModel setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public BuriedPointInfoModel setViceCardNo(String viceCardNo) {
            this.viceCardNo = viceCardNo;
            return this;
        }

        public String getTypeName() {
            return typeName;
        }

        public BuriedPointInfoModel setTypeName(String typeName) {
            this.typeName = typeName;
            return this;
        }

        public String getImei() {
            return imei;
        }

        public BuriedPointInfoModel setImei(String imei) {
            this.imei = imei;
            return this;
        }

        public String getMac() {
            return mac;
        }

        public String getTitle() {
            return title;
        }

        public BuriedPointInfoModel setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getCardType() {
            return cardType;
        }

        public BuriedPointInfoModel setCardType(String cardType) {
            this.cardType = cardType;
            return this;
        }

        public BuriedPointInfoModel setGateId(String gateId) {
            this.gateId = gateId;
            return this;
        }

        public BuriedPointInfoModel setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public BuriedPointInfoModel setPhoneType(String phoneType) {
            this.phoneType = phoneType;
            return this;
        }

        public BuriedPointInfoModel setSystem(String system) {
            this.system = system;
            return this;
        }

        public BuriedPointInfoModel setTime(String time) {
            this.time = time;
            return this;
        }

        public BuriedPointInfoModel setType(String type) {
            this.type = type;
            return this;
        }

        public BuriedPointInfoModel setStationId(String stationId) {
            this.stationId = stationId;
            return this;
        }

        public BuriedPointInfoModel setFailReason(String failReason) {
            this.failReason = failReason;
            return this;
        }

        public BuriedPointInfoModel setConsuming(String consuming) {
            this.consuming = consuming;
            return this;
        }

        public BuriedPointInfoModel setQrStatus(String qrStatus) {
            this.qrStatus = qrStatus;
            return this;
        }

        public BuriedPointInfoModel setSuccessOrFail(String successOrFail) {
            this.successOrFail = successOrFail;
            return this;
        }

        public BuriedPointInfoModel setStationName(String stationName) {
            this.stationName = stationName;
            return this;
        }

        public BuriedPointInfoModel setBleFailCode(String bleFailCode) {
            this.bleFailCode = bleFailCode;
            return this;
        }

        public BuriedPointInfoModel setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public BuriedPointInfoModel setCityName(String cityName) {
            this.cityName = cityName;
            return this;
        }

        public BuriedPointInfoModel setInStation(String inStation) {
            this.inStation = inStation;
            return this;
        }

        public BuriedPointInfoModel setOutStation(String outStation) {
            this.outStation = outStation;
            return this;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhoneType() {
            return phoneType;
        }

        /**
         * getVersion and getAppVersion read the same appVersion field, and setVersion and
         * setAppVersion both write it, so whichever setter runs last decides the sent
         * "appVersion".
         */
        public String getVersion() {
            return appVersion;
        }

        public BuriedPointInfoModel setVersion(String version) {
            this.appVersion = version;
            return this;
        }

        public String getSystem() {
            return system;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public String getStationId() {
            return stationId;
        }

        public String getFailReason() {
            return failReason;
        }

        public String getConsuming() {
            return consuming;
        }

        public String getQrStatus() {
            return qrStatus;
        }

        public String getSuccessOrFail() {
            return successOrFail;
        }

        public String getStationName() {
            return stationName;
        }

        public String getBleFailCode() {
            return bleFailCode;
        }

        public String getRemark() {
            return remark;
        }

        public String getCityName() {
            return cityName;
        }

        public String getInStation() {
            return inStation;
        }

        public String getOutStation() {
            return outStation;
        }

        public String getConsumeType() {
            return consumeType;
        }

        public BuriedPointInfoModel setConsumeType(String consumeType) {
            this.consumeType = consumeType;
            return this;
        }

        public String getDayTicketToken() {
            return dayTicketToken;
        }

        public BuriedPointInfoModel setDayTicketToken(String dayTicketToken) {
            this.dayTicketToken = dayTicketToken;
            return this;
        }

        public String getAppVersion() {
            return appVersion;
        }

        /**
         * An alias of setVersion. sendBehavor reads this field through getAppVersion.
         */
        public BuriedPointInfoModel setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }
    }


}
