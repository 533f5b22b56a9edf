/*
 * Response carrying a user's profile, payment-channel flags, QR-code state and coupon count, on
 * top of whatever ResponseData provides. Fields are public and also reachable through getter and
 * setter pairs that pass values straight through. Most flags are Strings, while the counters,
 * indexes and family markers are ints.
 */
package com.app.shanghai.metro.output;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

/**
 * Serializable, and every field declared here is a String, an int or a boolean.
 */
public class GetUserInfoRes extends ResponseData implements Serializable {


    public String  cardNickName;
    public String userId;
    /**
     * 昵称
     */
    public String nickname;
    /**
     * 是否设置了密码
     */
    public String hasPassword;
    /**
     * 头像
     */
    public String avatar;
    /**
     * 手机号
     */
    public String userMobile;
    /**
     * 用户认证状态
     */
    public String userCertStatus;
    /**
     * 性别
     */
    public String gender;
    /**
     * 等级
     */
    public String level;

    public String isOpenMetropay;
    /**
     * 开通真实身份状态
     */
    public String isCertBody;

    public String metropayType;
    public int currentPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }


    public String getIsOpenSjBusAlipay() {
        return isOpenSjBusAlipay;
    }

    public void setIsOpenSjBusAlipay(String isOpenSjBusAlipay) {
        this.isOpenSjBusAlipay = isOpenSjBusAlipay;
    }

    public String getIsOpenSjBusUnion() {
        return isOpenSjBusUnion;
    }

    public void setIsOpenSjBusUnion(String isOpenSjBusUnion) {
        this.isOpenSjBusUnion = isOpenSjBusUnion;
    }

    public String getIsOpenNingBo() {
        return isOpenNingBo;
    }

    public void setIsOpenNingBo(String isOpenNingBo) {
        this.isOpenNingBo = isOpenNingBo;
    }

    /**
     * These three channel flags are declared after their accessors, which Java allows, so the
     * getters above read these fields.
     */
    public String isOpenSjBusAlipay;//        是否开通上海公交Alipay通道
    public String isOpenSjBusUnion;//        是否开通上海公交银联通道
    public String isOpenNingBo;//        是否开通宁波通/乐小宁

    public String currentQrType;

    public int getCurrentQrCodeIndex() {
        return currentQrCodeIndex;
    }

    public void setCurrentQrCodeIndex(int currentQrCodeIndex) {
        this.currentQrCodeIndex = currentQrCodeIndex;
    }

    /**
     * currentQrCodeIndex and couponCount read 0 until they are assigned, and that value cannot be
     * told apart from a real zero.
     */
    public int currentQrCodeIndex ;

    public int couponCount ;//用户可用优惠券数量

    public String getCurrentQrType() {
        return currentQrType;
    }

    public void setCurrentQrType(String currentQrType) {
        this.currentQrType = currentQrType;
    }

    /**
     * 是否家庭卡用户
     */
    public int isActiveFamily = -1;

    /**
     * isActiveFamily above starts at -1 rather than 0, so -1 marks a value that was never
     * assigned; isLvBo starts at 0, the same as the int default.
     */
    public int isLvBo = 0;

    public String getIsCertBodyType() {
        return isCertBodyType;
    }

    public void setIsCertBodyType(String isCertBodyType) {
        this.isCertBodyType = isCertBodyType;
    }

    public String isCertBodyType;
    /**
     * 是否缴纳保证金
     */
    public String isPayDeposit;



    /**
     * 是否显示帮助
     */
    public boolean isShowHelp;

    /**
     * openClickType has no accessor and is not in toString, so it is read and written only through
     * the field.
     */
    public int openClickType ;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCardNickName() {
        return cardNickName;
    }

    public void setCardNickName(String cardNickName) {
        this.cardNickName = cardNickName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(String hasPassword) {
        this.hasPassword = hasPassword;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserCertStatus() {
        return userCertStatus;
    }

    public void setUserCertStatus(String userCertStatus) {
        this.userCertStatus = userCertStatus;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIsOpenMetropay() {
        return isOpenMetropay;
    }

    public void setIsOpenMetropay(String isOpenMetropay) {
        this.isOpenMetropay = isOpenMetropay;
    }

    public String getMetropayType() {
        return metropayType;
    }

    public void setMetropayType(String metropayType) {
        this.metropayType = metropayType;
    }

    /**
     * The boolean accessors follow the is/set pattern: isShowHelp() and setShowHelp(boolean) both
     * act on the isShowHelp field.
     */
    public boolean isShowHelp() {
        return isShowHelp;
    }

    public void setShowHelp(boolean showHelp) {
        isShowHelp = showHelp;
    }

    /**
     * Returns -1 until a value is set, because of the field's initializer.
     */
    public int getIsActiveFamily() {
        return isActiveFamily;
    }

    public void setIsActiveFamily(int isActiveFamily) {
        this.isActiveFamily = isActiveFamily;
    }

    public String getIsCertBody() {
        return isCertBody;
    }

    public void setIsCertBody(String isCertBody) {
        this.isCertBody = isCertBody;
    }

    public String getIsPayDeposit() {
        return isPayDeposit;
    }

    public void setIsPayDeposit(String isPayDeposit) {
        this.isPayDeposit = isPayDeposit;
    }

    /**
     * Prints thirteen fields and ends with isShowHelp unquoted, since it is a boolean. It leaves
     * out the ids, card nickname, channel flags, QR state, coupons and family fields. Inherited
     * ResponseData fields do not appear because super.toString() is not called.
     */
    @Override
    public String toString() {
        StringBuilder sb = LogStrings.newBuilderFromString("GetUserInfoRes{nickname='");
        LogStrings.appendThreeParts(sb, nickname, '\'', ", hasPassword='");
        LogStrings.appendThreeParts(sb, hasPassword, '\'', ", avatar='");
        LogStrings.appendThreeParts(sb, avatar, '\'', ", userMobile='");
        LogStrings.appendThreeParts(sb, userMobile, '\'', ", userCertStatus='");
        LogStrings.appendThreeParts(sb, userCertStatus, '\'', ", gender='");
        LogStrings.appendThreeParts(sb, gender, '\'', ", level='");
        LogStrings.appendThreeParts(sb, level, '\'', ", isOpenMetropay='");
        LogStrings.appendThreeParts(sb, isOpenMetropay, '\'', ", isCertBody='");
        LogStrings.appendThreeParts(sb, isCertBody, '\'', ", metropayType='");
        LogStrings.appendThreeParts(sb, metropayType, '\'', ", isCertBodyType='");
        LogStrings.appendThreeParts(sb, isCertBodyType, '\'', ", isPayDeposit='");
        LogStrings.appendThreeParts(sb, isPayDeposit, '\'', ", isShowHelp=");
        sb.append(isShowHelp);
        sb.append('}');
        return sb.toString();
    }
}
