/*
 * Holds one card transaction record as mutable, nullable string fields plus a user id and an
 * integer flag. Because it is a data class, equals, hashCode and copy are all built from these
 * constructor properties.
 */
package com.quavevo.xmbrtlib.bean

/**
 * Every parameter has a default, so the class can be built with no arguments. Any field may later
 * be set to null, and a change to any field also changes equals and hashCode.
 */
data class TransactionBean(
    var userId: String?  = "",
    var intFlag:Int      = 0,
    var strTransType:String? ="",       //交易类型
    var strCurSite:String? ="",         //地点
    var strAgmNum:String? ="",           //卡号
    var strTransTime:String? ="",        //交易时间
    var strTransFlag:String? ="",        //交易扣款标识
    var strEntSite:String? ="",          //进出站信息
    var strEntTime:String? ="",          //进出站时间
    var strExtSite:String? ="",          //进出站信息
    var strExtTime:String? ="",          //进出站时间
    var strTransMoney:String? ="",       //交易金额
    var strThisSum:String? ="",          //卡内余额
    var strThisCount:String? ="",        //卡内计次
    var strMac:String? ="",              //mac地址
    var strCardCnt:String? ="",          //卡内计域
    var strRfu:String? ="",              //扇区域

    var strAppMAC:String? ="",          //app扇区域
    var businessCode:String? ="",    //交易编码

) {
    /**
     * Prints every property as name=value, and a null field shows as the text null through the
     * string template.
     */
    override fun toString(): String = "TransactionBean(" +
            "userId=$userId, " +
            "intFlag=$intFlag, " +
            "strTransType=$strTransType, " +
            "strCurSite=$strCurSite, " +
            "strAgmNum=$strAgmNum, " +
            "strTransTime=$strTransTime, " +
            "strTransFlag=$strTransFlag, " +
            "strEntSite=$strEntSite, " +
            "strEntTime=$strEntTime, " +
            "strExtSite=$strExtSite, " +
            "strExtTime=$strExtTime, " +
            "strTransMoney=$strTransMoney, " +
            "strThisSum=$strThisSum, " +
            "strThisCount=$strThisCount, " +
            "strMac=$strMac, " +
            "strCardCnt=$strCardCnt, " +
            "strRfu=$strRfu, " +

            "strAppMAC=$strAppMAC, " +

            "businessCode=$businessCode" +
            ")"
}
