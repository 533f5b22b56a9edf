/*
 * Reports metro-ride monitoring events through the com.alipay behaviour logging API. Each public
 * log method fills an EventBuilder with a type string and the fields that event uses, then passes
 * it to reportEvent. reportEvent turns the builder into a Behavor, adds user, device and time
 * parameters, records it, and calls flushLogs, so every event is followed by a flush and an upload
 * call. The card type for station events is read from MetroQrCodeOperator128 at call time, and the
 * user and city come from SHQRLib. ErrorCode pairs the monitoring codes with their reasons.
 */
package com.zenvono.library.log;

import android.os.Build;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.zenvono.library.SHQRLib;
import com.zenvono.library.qrcode.MetroQrCodeOperator128;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MpassMonitorUtil {
    /**
     * The log context is flushed first and then asked to upload. reportEvent calls this after
     * recording each event, so every reported event triggers both steps.
     */
    public  static  void flushLogs(){
        LoggerFactory.getLogContext().flush(false);
        LoggerFactory.getLogContext().uploadAfterSync(null);
    }

    /*二维码展示情况*/
    public static void logQrCode(String successOrFail,String failReason,String remark){
        // A null remark is turned into "", so QRCODE events always carry a non-null remark.
        // failReason is passed through as given, null included.
        EventBuilder builder = EventBuilder.create()
                .setSuccessOrFail(successOrFail)
                .setFailReason(failReason)
                .setRemark(null == remark ? "" : remark)
                .setType("QRCODE");
        reportEvent(builder);
    }

    /*二维码复制到sdcard失败*/
    public static void logCopyToSdcardFailure(String remark){
        // This is always reported as a failure; apart from the type, only the remark is set.
        EventBuilder builder = EventBuilder.create()
                .setSuccessOrFail("fail")
                .setRemark(null == remark ? "" : remark)
                .setType("COPYLINETOSDCARD");
        reportEvent(builder);
    }

    /*闸机错误*/
    public static void logGatesError(String code,String gateId){
        // The gate error code is stored in the bleFailCode field, so it reaches the logger under
        // the "bleFailCode" key; no remark is set.
        EventBuilder builder = EventBuilder.create()
                .setSuccessOrFail("fail")
                .setBleFailCode(code)
                .setGateId(gateId)
                .setType("GATESERROR");
        reportEvent(builder);
    }


    /*网络请求耗时*/
    public static void logNetRequest(String successOrFail,String consuming){
        // consuming is a ready-made string; no unit or format is checked here.
        EventBuilder builder = EventBuilder.create()
                .setSuccessOrFail(successOrFail)
                .setConsuming(consuming)
                .setType("NETREQUESTINTEVAL");
        reportEvent(builder);
    }

    /**
     * Unlike logQrCode, the remark is passed on unchanged, so a null remark reaches reportEvent as
     * null.
     */
    public static void logTtBackItemSuccess(String remark) {
        EventBuilder builder = EventBuilder.create()
                .setSuccessOrFail("success")
                .setRemark(remark)
                .setType("TTBACKITEINTEVAL");
        reportEvent(builder);
    }

    /*发送34响应的间隔*/
    public static void logCmd34Response(String remark) {
        EventBuilder builder = EventBuilder.create()
                .setSuccessOrFail("success")
                .setRemark(remark)
                .setType("SENDCMD34RESPONSEINTEVAL");
        reportEvent(builder);
    }

    /*发送错误类型响应的间隔*/
    public static void logErrorResponse(String remark) {
        EventBuilder builder = EventBuilder.create()
                .setSuccessOrFail("success")
                .setRemark(remark)
                .setType("SENDERRORRESPONSEINTEVAL");
        reportEvent(builder);
    }

    /*发送成功类型的间隔*/
    public static void logSuccessResponse(String remark) {
        EventBuilder builder = EventBuilder.create()
                .setSuccessOrFail("success")
                .setRemark(remark)
                .setType("SENDSUCCESSRESPONSEINTEVAL");
        reportEvent(builder);
    }

    /*出站*/
    public static void logOutStation(boolean isMoving,String gateId,String stationName, String consuming,String remark) {
        // isMoving chooses the type: true gives "BOMOUTSTATION" and false gives "OUTSTATION". The
        // card type is whatever MetroQrCodeOperator128.getCardType() returns at the moment of the
        // call.
        EventBuilder builder = EventBuilder.create()
                .setSuccessOrFail("success")
                .setGateId(gateId)
                .setStationName(stationName)
                .setCardType(MetroQrCodeOperator128.getCardType())
                .setConsuming(consuming)
                .setRemark(remark)
                .setType(isMoving ? "BOMOUTSTATION" : "OUTSTATION");
        reportEvent(builder);
    }

    /*收到闸机回写数据的间隔*/
    public static void logRewriteReceived(String remark) {
        EventBuilder builder = EventBuilder.create()
                .setSuccessOrFail("success")
                .setRemark(remark)
                .setType("RECEIVEREWRITEDATAINTEVAL");
        reportEvent(builder);
    }

    /*入站*/
    public static void logInStation(boolean isMoving,String gateId,String stationName, String consuming,String remark) {
        // Mirrors logOutStation with the entry types: true gives "BOMINSTATION" and false gives
        // "INSTATION".
        EventBuilder builder = EventBuilder.create()
                .setSuccessOrFail("success")
                .setGateId(gateId)
                .setStationName(stationName)
                .setCardType(MetroQrCodeOperator128.getCardType())
                .setConsuming(consuming)
                .setRemark(remark)
                .setType(isMoving ? "BOMINSTATION" : "INSTATION");
        reportEvent(builder);
    }

    /*蓝牙广播后  出现无响应*/
    public static void logBleTimeout(String code,String remark){
        // This uses the same "BLETIMEOUT" type as logBleTimeoutCode, so both are filed under one
        // event id; this variant also carries a remark.
        EventBuilder builder = EventBuilder.create()
                .setSuccessOrFail("fail")
                .setBleFailCode(code)
                .setRemark(remark)
                .setType("BLETIMEOUT");
        reportEvent(builder);
    }

    /*蓝牙广播后  出现无响应*/
    public static void logBleTimeoutCode(String code){
        // The remark is left null here.
        EventBuilder builder = EventBuilder.create()
                .setSuccessOrFail("fail")
                .setBleFailCode(code)
                .setType("BLETIMEOUT");

        reportEvent(builder);
    }


    /**
     * Each call builds a new Behavor. The builder's type serves as the behaviour id, the seed id
     * and the "type" parameter, so a null type leaves all three null. Every builder field is added
     * under a fixed key, whether or not the calling log method set it.
     */
    private static void reportEvent(EventBuilder eventBuilder) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro(eventBuilder.getType());//设置行为EventId
        behavor.setSeedID(eventBuilder.getType());
        // The city key is added only when the name is non-null and not "shanghai". For example,
        // null or "shanghai" adds no key, while "hangzhou" adds city=hangzhou. The null test comes
        // first, so equals is never called on null.
        if (!(SHQRLib.getCityName() == null || SHQRLib.getCityName().equals("shanghai"))) {
            behavor.addExtParam("city", SHQRLib.getCityName());
        }
        behavor.addExtParam("mobile", SHQRLib.getUserMobile());
        behavor.addExtParam("thirdUid", SHQRLib.getMetroUid());
        // Device details come from android.os.Build: the model name, the Android release string
        // and the build display id.
        behavor.addExtParam("phoneType", Build.MODEL);
        behavor.addExtParam("system", Build.VERSION.RELEASE);
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // callers; that matters because the class is not thread-safe. The time uses the device's
        // default time zone and a 24-hour clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = simpleDateFormat.format(new Date());
        behavor.addExtParam("current_time", dateString);
        behavor.addExtParam("display", Build.DISPLAY);

        behavor.addExtParam("type", eventBuilder.getType());
        behavor.addExtParam("successOrFail", eventBuilder.getSuccessOrFail());
        behavor.addExtParam("gateId", eventBuilder.getGateId());
        behavor.addExtParam("failReason", eventBuilder.getFailReason());
        behavor.addExtParam("consuming", eventBuilder.getConsuming());
        behavor.addExtParam("qrStatus", eventBuilder.getQrStatus());
        behavor.addExtParam("stationName", eventBuilder.getStationName());
        behavor.addExtParam("bleFailCode", eventBuilder.getBleFailCode());
        behavor.addExtParam("remark", eventBuilder.getRemark());
        behavor.addExtParam("cardType", eventBuilder.getCardType());
        // The event is recorded under the name "event" and flushed straight away by flushLogs.
        LoggerFactory.getBehavorLogger().event("event", behavor);//事件上报
        flushLogs();
    }

    /**
     * A plain mutable carrier, started with create(). Each setter returns this so calls can be
     * chained, and every field stays null unless set.
     */
    public static class EventBuilder {

        private String type;
        private String successOrFail;
        private String failReason;
        private String consuming;
        private String qrStatus;
        private String stationName;
        private String bleFailCode;
        private String gateId;
        private String remark;
        private String cardType;

        public String getBleFailCode() {
            return bleFailCode;
        }

        public String getConsuming() {
            return consuming;
        }

        public EventBuilder setConsuming(String consuming) {
            this.consuming = consuming;
            return this;
        }

        public EventBuilder setFailReason(String failReason) {
            this.failReason = failReason;
            return this;
        }

        public String getFailReason() {
            return failReason;
        }

        public EventBuilder setStationName(String stationName) {
            this.stationName = stationName;
            return this;
        }

        public String getStationName() {
            return stationName;
        }

        public EventBuilder setGateId(String gateId) {
            this.gateId = gateId;
            return this;
        }


        public EventBuilder setSuccessOrFail(String successOrFail) {
            this.successOrFail = successOrFail;
            return this;
        }

        /**
         * Equivalent to new EventBuilder(); it exists so a chain can begin with a static call.
         */
        public static EventBuilder create() {
            return new EventBuilder();
        }

        public EventBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public String getSuccessOrFail() {
            return successOrFail;
        }

        public String getType() {
            return type;
        }

        public String getGateId() {
            return gateId;
        }


        public EventBuilder setBleFailCode(String bleFailCode) {
            this.bleFailCode = bleFailCode;
            return this;
        }

        public EventBuilder setCardType(String cardType) {
            this.cardType = cardType;
            return this;
        }

        public String getCardType() {
            return cardType;
        }

        public EventBuilder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public String getQrStatus() {
            return qrStatus;
        }

        public String getRemark() {
            return remark;
        }
    }


    /*二维码错误或可能的错误编码*/
    public enum ErrorCode{
        /**
         * Each constant pairs a five-digit code string with a reason, and the constant name
         * repeats the code. Declaration order is not numeric, since 20011 and 20012 appear before
         * 20000. Code that needs the codes sorted should compare getErrorCode() rather than rely
         * on ordinal() or values() order.
         */
        Error10000("10000", "手机蓝牙地址格式错误"),
        Error10001("10001", "账户token格式错误"),
        Error10002("10002", "账户认证码格式错误"),
        Error10003("10003", "发卡方mac格式错误"),
        Error10004("10004", "车站格式错误"),
        Error10005("10005", "卡类型错误"),
        Error10006("10006", "分散因子格式错误"),
        Error10008("10008", "二维码刷新次数超出限制"),
        Error10009("10009", "二维码数据格式错误"),
        Error10010("10010", "网络获取二维码数据解析校验失败"),
        Error10011("10011", "系统时间小于申请时间"),
        Error10012("10012", "获取生码接口数据无返回"),

        Error20011("20011","本地二维码数据保存失败"),
        Error20012("20012","本地二维码数据读取失败"),

        /**
         * These 2xxxx codes cover checks on packets exchanged with the gate (length, MAC, rewrite
         * count, authentication code, transaction type). The later ones cover device BLE support
         * and broadcasting.
         */
        Error20000("20000", "33  31 数据包长度异常"),
        Error20001("20001", "31 数据包mac串校验异常"),
        Error20002("20002", "闸机回写二维码次数错误"),
        Error21003("21003", "双向认证失败，33中的应用认证码不匹配"),
        Error21004("21004", "31无法识别的交易类型,不是6A,6B,6C"),



        Error20003("20003", "该设备不支持BLE"),
        Error20004("20004", "该设备不支持BLE广播"),
        Error20005("20005", "该设备系统低于5.0"),
        Error20006("20006", "蓝牙打开失败"),
        Error20007("20007", "ble广播启动失败"),

        Error21001("21001","ble广播创建失败"),
        Error21002("21002","ble多个相同uuid的服务");


        /**
         * Only the constructor assigns these fields, and the enum has no setters, so each
         * constant's code and reason stay as declared.
         */
        private String errorCode;
        private String errorReason;

        ErrorCode(String errorCode, String errorReason) {
            this.errorCode = errorCode;
            this.errorReason = errorReason;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorReason() {
            return errorReason;
        }
    }

}
