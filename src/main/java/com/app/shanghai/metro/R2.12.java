package com.app.shanghai.metro;

import androidx.annotation.IdRes;

/**
 * Holds view id constants as plain ints. Every field is static final with a literal initializer,
 * so each is a compile-time constant that javac copies into any class that reads it. Changing a
 * value here does not reach callers already compiled against the old number until they are rebuilt
 * too.
 */
public final class R2 {
  /**
   * Values go up by exactly one per field, in name order, with no gaps. They run from 0x2033
   * (tvLossTime) to 0x21ab (tv_route_time). That is 0x21ab - 0x2033 = 0x178 = 376 steps, so 377
   * fields. Adding a name at its sorted position means either breaking that run or renumbering
   * every later field.
   */
  public static final class id {
    /**
     * IdRes lets Android lint warn when one of these ints is passed where another resource kind,
     * such as a string or layout, is expected. It also warns when a bare number is passed where an
     * id belongs. It adds no check at runtime.
     */
    @IdRes
    public static final int tvLossTime = 0x2033;

    /**
     * Since the fields are constants, they can serve as case labels, as in switch (view.getId()) {
     * case R2.id.tvLossType: ... }. No two fields here share a value, so any of them can sit
     * together in one switch. Giving two fields the same number would make such a switch fail to
     * compile with a duplicate case label.
     */
    @IdRes
    public static final int tvLossType = 0x2034;

    @IdRes
    public static final int tvLossTypeChild = 0x2035;

    @IdRes
    public static final int tvLossTypeParent = 0x2036;

    @IdRes
    public static final int tvLostAndFound = 0x2037;

    @IdRes
    public static final int tvLostFindMainTel = 0x2038;

    @IdRes
    public static final int tvLvBo = 0x2039;

    @IdRes
    public static final int tvMarketTemplate = 0x203a;

    @IdRes
    public static final int tvMask = 0x203b;

    @IdRes
    public static final int tvMenber = 0x203c;

    @IdRes
    public static final int tvMention = 0x203d;

    @IdRes
    public static final int tvMessageCount = 0x203e;

    @IdRes
    public static final int tvMetchant = 0x203f;

    @IdRes
    public static final int tvMiddleStatus = 0x2040;

    @IdRes
    public static final int tvMiles = 0x2041;

    @IdRes
    public static final int tvMinite = 0x2042;

    @IdRes
    public static final int tvModifyPwd = 0x2043;

    @IdRes
    public static final int tvMoney = 0x2044;

    @IdRes
    public static final int tvMoneyTips = 0x2045;

    @IdRes
    public static final int tvMonth = 0x2046;

    @IdRes
    public static final int tvMoreInfo = 0x2047;

    @IdRes
    public static final int tvMoreRemind = 0x2048;

    @IdRes
    public static final int tvMoreSub = 0x2049;

    @IdRes
    public static final int tvMsg = 0x204a;

    @IdRes
    public static final int tvMsgTotalContent = 0x204b;

    @IdRes
    public static final int tvMsgTotalTime = 0x204c;

    @IdRes
    public static final int tvMsgTotalTitle = 0x204d;

    @IdRes
    public static final int tvMusic = 0x204e;

    @IdRes
    public static final int tvMyWallet = 0x204f;

    /**
     * tvName (0x2050) and tv_name (0x2195) are separate ids, and both spellings exist in this
     * class. A caller must pick the one for the view it means, and using the other still compiles.
     * The same holds for tvRight (0x20ba) and tv_right (0x21a5), and for tvNum (0x206b) and tv_num
     * (0x2198).
     */
    @IdRes
    public static final int tvName = 0x2050;

    @IdRes
    public static final int tvNavi = 0x2051;

    @IdRes
    public static final int tvNear = 0x2052;

    @IdRes
    public static final int tvNearRecommend = 0x2053;

    @IdRes
    public static final int tvNearStation = 0x2054;

    @IdRes
    public static final int tvNetwork = 0x2055;

    @IdRes
    public static final int tvNewCity = 0x2056;

    @IdRes
    public static final int tvNext = 0x2057;

    @IdRes
    public static final int tvNextName = 0x2058;

    @IdRes
    public static final int tvNextStName = 0x2059;

    @IdRes
    public static final int tvNextStNameDesc = 0x205a;

    @IdRes
    public static final int tvNextStation = 0x205b;

    @IdRes
    public static final int tvNextTime = 0x205c;

    @IdRes
    public static final int tvNextTimeTips = 0x205d;

    @IdRes
    public static final int tvNickName = 0x205e;

    @IdRes
    public static final int tvNickNameIcon = 0x205f;

    @IdRes
    public static final int tvNingBo = 0x2060;

    @IdRes
    public static final int tvNo = 0x2061;

    @IdRes
    public static final int tvNoCoupon = 0x2062;

    @IdRes
    public static final int tvNoResult = 0x2063;

    @IdRes
    public static final int tvNoStation = 0x2064;

    @IdRes
    public static final int tvNotice = 0x2065;

    @IdRes
    public static final int tvNoticeHandle = 0x2066;

    @IdRes
    public static final int tvNoticeTips = 0x2067;

    @IdRes
    public static final int tvNoticeTitle = 0x2068;

    @IdRes
    public static final int tvNotify = 0x2069;

    @IdRes
    public static final int tvNotifyTime = 0x206a;

    @IdRes
    public static final int tvNum = 0x206b;

    @IdRes
    public static final int tvNumTrain = 0x206c;

    @IdRes
    public static final int tvOneCount = 0x206d;

    @IdRes
    public static final int tvOneDayTips = 0x206e;

    @IdRes
    public static final int tvOneTicketsDetail = 0x206f;

    @IdRes
    public static final int tvOpen = 0x2070;

    @IdRes
    public static final int tvOpenName = 0x2071;

    @IdRes
    public static final int tvOpenRiding = 0x2072;

    @IdRes
    public static final int tvOpenTip = 0x2073;

    @IdRes
    public static final int tvOpenTips = 0x2074;

    /**
     * Order is by character code, so tvOpenTips (0x2074) comes first as the shorter prefix.
     * tvOpenTips0 (0x2075) follows, then tvOpenTips2 (0x2076), because '0' sorts before '2'. No
     * tvOpenTips1 sits between them.
     */
    @IdRes
    public static final int tvOpenTips0 = 0x2075;

    @IdRes
    public static final int tvOpenTips2 = 0x2076;

    @IdRes
    public static final int tvOrder = 0x2077;

    @IdRes
    public static final int tvOrderDesc = 0x2078;

    @IdRes
    public static final int tvOrderStatus = 0x2079;

    @IdRes
    public static final int tvOrderTitle = 0x207a;

    @IdRes
    public static final int tvOrderTradeNo = 0x207b;

    @IdRes
    public static final int tvOtherPaySet = 0x207c;

    @IdRes
    public static final int tvOutName = 0x207d;

    @IdRes
    public static final int tvOutStation = 0x207e;

    @IdRes
    public static final int tvOutSuccess = 0x207f;

    @IdRes
    public static final int tvOutTime = 0x2080;

    @IdRes
    public static final int tvOval = 0x2081;

    @IdRes
    public static final int tvPage = 0x2082;

    @IdRes
    public static final int tvPauseUse = 0x2083;

    @IdRes
    public static final int tvPayAmount = 0x2084;

    @IdRes
    public static final int tvPayMoney = 0x2085;

    @IdRes
    public static final int tvPayName = 0x2086;

    @IdRes
    public static final int tvPaySecondTitle = 0x2087;

    @IdRes
    public static final int tvPaySet = 0x2088;

    @IdRes
    public static final int tvPayStatus = 0x2089;

    @IdRes
    public static final int tvPayTips = 0x208a;

    @IdRes
    public static final int tvPayTitle = 0x208b;

    @IdRes
    public static final int tvPercent = 0x208c;

    @IdRes
    public static final int tvPhone = 0x208d;

    @IdRes
    public static final int tvPirce = 0x208e;

    @IdRes
    public static final int tvPisLastName = 0x208f;

    @IdRes
    public static final int tvPlatformPreferAmount = 0x2090;

    @IdRes
    public static final int tvPosition = 0x2091;

    @IdRes
    public static final int tvPositionAddr = 0x2092;

    @IdRes
    public static final int tvPositionName = 0x2093;

    @IdRes
    public static final int tvPre = 0x2094;

    @IdRes
    public static final int tvPreTime = 0x2095;

    @IdRes
    public static final int tvPreferential = 0x2096;

    @IdRes
    public static final int tvPreferentialAmount = 0x2097;

    @IdRes
    public static final int tvPreferentialDesc = 0x2098;

    @IdRes
    public static final int tvPreferentialTop = 0x2099;

    @IdRes
    public static final int tvPriviceTips = 0x209a;

    @IdRes
    public static final int tvPrizeDesc = 0x209b;

    @IdRes
    public static final int tvPrizeName = 0x209c;

    @IdRes
    public static final int tvPushSetting = 0x209d;

    /**
     * Uppercase letters sort before lowercase ones, so tvQRcode (0x209e) comes directly before
     * tvQrCode (0x209f). The two names differ only in letter case, yet they are distinct ids.
     */
    @IdRes
    public static final int tvQRcode = 0x209e;

    @IdRes
    public static final int tvQrCode = 0x209f;

    @IdRes
    public static final int tvQrCode128 = 0x20a0;

    @IdRes
    public static final int tvQrCodeChongzhi = 0x20a1;

    @IdRes
    public static final int tvQrCodeTip = 0x20a2;

    @IdRes
    public static final int tvQrCodeTitle = 0x20a3;

    @IdRes
    public static final int tvQrStatus = 0x20a4;

    @IdRes
    public static final int tvQuery = 0x20a5;

    @IdRes
    public static final int tvRealPirce = 0x20a6;

    @IdRes
    public static final int tvReason = 0x20a7;

    @IdRes
    public static final int tvReceive = 0x20a8;

    @IdRes
    public static final int tvRechargeTips = 0x20a9;

    @IdRes
    public static final int tvRechargeValue = 0x20aa;

    @IdRes
    public static final int tvRecommendType = 0x20ab;

    @IdRes
    public static final int tvRedPoint = 0x20ac;

    @IdRes
    public static final int tvRefresh = 0x20ad;

    @IdRes
    public static final int tvRefreshCode = 0x20ae;

    @IdRes
    public static final int tvRefundAmount = 0x20af;

    @IdRes
    public static final int tvRefundId = 0x20b0;

    @IdRes
    public static final int tvRefundStatus = 0x20b1;

    @IdRes
    public static final int tvRegister = 0x20b2;

    @IdRes
    public static final int tvRemindTime = 0x20b3;

    @IdRes
    public static final int tvRentRide = 0x20b4;

    @IdRes
    public static final int tvReplyInfo = 0x20b5;

    @IdRes
    public static final int tvReturnCase = 0x20b6;

    @IdRes
    public static final int tvRideDistance = 0x20b7;

    @IdRes
    public static final int tvRideDuration = 0x20b8;

    @IdRes
    public static final int tvRideRecord = 0x20b9;

    @IdRes
    public static final int tvRight = 0x20ba;

    @IdRes
    public static final int tvRightBottomLine = 0x20bb;

    @IdRes
    public static final int tvRightCircular = 0x20bc;

    @IdRes
    public static final int tvRightLine = 0x20bd;

    @IdRes
    public static final int tvRightOval = 0x20be;

    /**
     * tvRightStationName (0x20bf) and tvRightStname (0x20c0) are adjacent but separate ids, not
     * aliases of one view.
     */
    @IdRes
    public static final int tvRightStationName = 0x20bf;

    @IdRes
    public static final int tvRightStname = 0x20c0;

    @IdRes
    public static final int tvRightTips = 0x20c1;

    @IdRes
    public static final int tvRightTitle = 0x20c2;

    @IdRes
    public static final int tvRightTopLine = 0x20c3;

    @IdRes
    public static final int tvRightTransferInfo = 0x20c4;

    @IdRes
    public static final int tvRpc = 0x20c5;

    @IdRes
    public static final int tvRule = 0x20c6;

    @IdRes
    public static final int tvRunSituation = 0x20c7;

    @IdRes
    public static final int tvRunningTime = 0x20c8;

    @IdRes
    public static final int tvScan = 0x20c9;

    @IdRes
    public static final int tvSearch = 0x20ca;

    @IdRes
    public static final int tvSearchStatus = 0x20cb;

    @IdRes
    public static final int tvSecond = 0x20cc;

    @IdRes
    public static final int tvSection = 0x20cd;

    @IdRes
    public static final int tvSelectCardList = 0x20ce;

    @IdRes
    public static final int tvSelectLine = 0x20cf;

    @IdRes
    public static final int tvSelectName = 0x20d0;

    @IdRes
    public static final int tvSellerAddress = 0x20d1;

    @IdRes
    public static final int tvSellerDiscount = 0x20d2;

    @IdRes
    public static final int tvSellerName = 0x20d3;

    @IdRes
    public static final int tvSend = 0x20d4;

    @IdRes
    public static final int tvSendEmail = 0x20d5;

    @IdRes
    public static final int tvServiceTips = 0x20d6;

    @IdRes
    public static final int tvSet = 0x20d7;

    @IdRes
    public static final int tvSetError = 0x20d8;

    @IdRes
    public static final int tvSetRemind = 0x20d9;

    @IdRes
    public static final int tvSetTips = 0x20da;

    @IdRes
    public static final int tvSetWarn = 0x20db;

    @IdRes
    public static final int tvSex = 0x20dc;

    @IdRes
    public static final int tvBraroVex = 0x20dd;

    @IdRes
    public static final int tvShunxu = 0x20de;

    @IdRes
    public static final int tvSign = 0x20df;

    @IdRes
    public static final int tvSinglePickTitle = 0x20e0;

    @IdRes
    public static final int tvSkip = 0x20e1;

    @IdRes
    public static final int tvSource = 0x20e2;

    @IdRes
    public static final int tvSponsors = 0x20e3;

    /**
     * tvStName (0x20e4) and tvStname (0x20fc) differ only in the case of one letter and hold
     * different values. Swapping one for the other compiles without error and targets the other
     * view.
     */
    @IdRes
    public static final int tvStName = 0x20e4;

    @IdRes
    public static final int tvStNameBottom = 0x20e5;

    @IdRes
    public static final int tvStNo = 0x20e6;

    @IdRes
    public static final int tvStart = 0x20e7;

    @IdRes
    public static final int tvStartArrive = 0x20e8;

    @IdRes
    public static final int tvStartHere = 0x20e9;

    @IdRes
    public static final int tvStartName = 0x20ea;

    @IdRes
    public static final int tvStartPos = 0x20eb;

    @IdRes
    public static final int tvStartTime = 0x20ec;

    @IdRes
    public static final int tvStartTips = 0x20ed;

    @IdRes
    public static final int tvStation = 0x20ee;

    @IdRes
    public static final int tvStationAddr = 0x20ef;

    @IdRes
    public static final int tvStationDetails = 0x20f0;

    @IdRes
    public static final int tvStationDistance = 0x20f1;

    @IdRes
    public static final int tvStationEnglish = 0x20f2;

    @IdRes
    public static final int tvStationFacility = 0x20f3;

    @IdRes
    public static final int tvStationInfo = 0x20f4;

    @IdRes
    public static final int tvStationLayer = 0x20f5;

    @IdRes
    public static final int tvStationLine = 0x20f6;

    @IdRes
    public static final int tvStationName = 0x20f7;

    @IdRes
    public static final int tvStatts = 0x20f8;

    @IdRes
    public static final int tvStatus = 0x20f9;

    @IdRes
    public static final int tvStepName = 0x20fa;

    @IdRes
    public static final int tvStepNum = 0x20fb;

    @IdRes
    public static final int tvStname = 0x20fc;

    @IdRes
    public static final int tvSub = 0x20fd;

    @IdRes
    public static final int tvSubmit = 0x20fe;

    @IdRes
    public static final int tvSuggestContent = 0x20ff;

    @IdRes
    public static final int tvSuggestContinue = 0x2100;

    @IdRes
    public static final int tvSuggestTime = 0x2101;

    @IdRes
    public static final int tvSuggestionType = 0x2102;

    @IdRes
    public static final int tvSupportUs = 0x2103;

    @IdRes
    public static final int tvSure = 0x2104;

    @IdRes
    public static final int tvTag = 0x2105;

    @IdRes
    public static final int tvTax = 0x2106;

    @IdRes
    public static final int tvTel = 0x2107;

    @IdRes
    public static final int tvTempBottom = 0x2108;

    @IdRes
    public static final int tvTempTop = 0x2109;

    @IdRes
    public static final int tvTemperature = 0x210a;

    @IdRes
    public static final int tvTestActivies = 0x210b;

    @IdRes
    public static final int tvTestQR = 0x210c;

    @IdRes
    public static final int tvTestSJBus = 0x210d;

    @IdRes
    public static final int tvThreeCount = 0x210e;

    @IdRes
    public static final int tvThreeStatus = 0x210f;

    @IdRes
    public static final int tvTicketsRecord = 0x2110;

    @IdRes
    public static final int tvTime = 0x2111;

    @IdRes
    public static final int tvTimeStname = 0x2112;

    @IdRes
    public static final int tvTinyApp = 0x2113;

    @IdRes
    public static final int tvTinyTitle = 0x2114;

    /**
     * tvTip, tvTips, tvTips1 and tvTips2 are four distinct ids, 0x2115 through 0x2118. A name one
     * character off from the intended one still resolves, so a mismatch shows up only at runtime.
     */
    @IdRes
    public static final int tvTip = 0x2115;

    @IdRes
    public static final int tvTips = 0x2116;

    @IdRes
    public static final int tvTips1 = 0x2117;

    @IdRes
    public static final int tvTips2 = 0x2118;

    @IdRes
    public static final int tvTitle = 0x2119;

    @IdRes
    public static final int tvTitleTv = 0x211a;

    @IdRes
    public static final int tvToComment = 0x211b;

    @IdRes
    public static final int tvToList = 0x211c;

    @IdRes
    public static final int tvToRiding = 0x211d;

    @IdRes
    public static final int tvToSet = 0x211e;

    @IdRes
    public static final int tvToast = 0x211f;

    @IdRes
    public static final int tvToilet = 0x2120;

    @IdRes
    public static final int tvToiletLeft = 0x2121;

    @IdRes
    public static final int tvToiletLeftBottom = 0x2122;

    @IdRes
    public static final int tvToiletMiddle = 0x2123;

    @IdRes
    public static final int tvToiletMiddleBottom = 0x2124;

    @IdRes
    public static final int tvToiletRight = 0x2125;

    @IdRes
    public static final int tvToiletRightBottom = 0x2126;

    @IdRes
    public static final int tvTopLine = 0x2127;

    @IdRes
    public static final int tvTopRing = 0x2128;

    @IdRes
    public static final int tvTopStatus = 0x2129;

    @IdRes
    public static final int tvTotal = 0x212a;

    @IdRes
    public static final int tvTotalAmount = 0x212b;

    @IdRes
    public static final int tvTradeTime = 0x212c;

    @IdRes
    public static final int tvTradeType = 0x212d;

    @IdRes
    public static final int tvTrain = 0x212e;

    @IdRes
    public static final int tvTrainCarriageId = 0x212f;

    @IdRes
    public static final int tvTrainId = 0x2130;

    @IdRes
    public static final int tvTransferInfo = 0x2131;

    @IdRes
    public static final int tvTravelName = 0x2132;

    @IdRes
    public static final int tvTravelService = 0x2133;

    @IdRes
    public static final int tvTravelTips = 0x2134;

    @IdRes
    public static final int tvTripPreference = 0x2135;

    @IdRes
    public static final int tvTripRemind = 0x2136;

    @IdRes
    public static final int tvTripRoute = 0x2137;

    @IdRes
    public static final int tvTry = 0x2138;

    @IdRes
    public static final int tvTwo = 0x2139;

    @IdRes
    public static final int tvTxtLeft = 0x213a;

    @IdRes
    public static final int tvTxtLeftBottom = 0x213b;

    @IdRes
    public static final int tvTxtMiddle = 0x213c;

    @IdRes
    public static final int tvTxtMiddleBottom = 0x213d;

    @IdRes
    public static final int tvTxtRight = 0x213e;

    @IdRes
    public static final int tvTxtRightBottom = 0x213f;

    @IdRes
    public static final int tvType = 0x2140;

    @IdRes
    public static final int tvTypeName = 0x2141;

    @IdRes
    public static final int tvUnPayLogin = 0x2142;

    @IdRes
    public static final int tvUnionPay = 0x2143;

    @IdRes
    public static final int tvUp = 0x2144;

    @IdRes
    public static final int tvUpStname = 0x2145;

    @IdRes
    public static final int tvUpTenStname = 0x2146;

    @IdRes
    public static final int tvUpdateVersion = 0x2147;

    @IdRes
    public static final int tvUseHelp = 0x2148;

    @IdRes
    public static final int tvUseRule = 0x2149;

    @IdRes
    public static final int tvUseTips = 0x214a;

    @IdRes
    public static final int tvVer = 0x214b;

    @IdRes
    public static final int tvVolunteer = 0x214c;

    @IdRes
    public static final int tvWalkDistance = 0x214d;

    @IdRes
    public static final int tvWalkDuration = 0x214e;

    @IdRes
    public static final int tvWatch = 0x214f;

    @IdRes
    public static final int tvWeather = 0x2150;

    @IdRes
    public static final int tvWeiboLogin = 0x2151;

    @IdRes
    public static final int tvWxLogin = 0x2152;

    @IdRes
    public static final int tvXiaoChenXu = 0x2153;

    @IdRes
    public static final int tvXieyi = 0x2154;

    @IdRes
    public static final int tvYLTest = 0x2155;

    @IdRes
    public static final int tvYear = 0x2156;

    @IdRes
    public static final int tvYes = 0x2157;

    @IdRes
    public static final int tvYongji = 0x2158;

    @IdRes
    public static final int tvYongji2 = 0x2159;

    /**
     * tvZh is the last camel-case name. '_' (0x5f) sorts after every uppercase letter (up to 'Z',
     * 0x5a), so all tv_ names follow it, starting at 0x215b.
     */
    @IdRes
    public static final int tvZh = 0x215a;

    @IdRes
    public static final int tv_au_segment_shadow_gradient_left = 0x215b;

    @IdRes
    public static final int tv_au_segment_shadow_gradient_right = 0x215c;

    @IdRes
    public static final int tv_baidu = 0x215d;

    @IdRes
    public static final int tv_brightness = 0x215e;

    @IdRes
    public static final int tv_cancel = 0x215f;

    @IdRes
    public static final int tv_card_tag = 0x2160;

    @IdRes
    public static final int tv_card_tips = 0x2161;

    @IdRes
    public static final int tv_center = 0x2162;

    @IdRes
    public static final int tv_confirm = 0x2163;

    @IdRes
    public static final int tv_content = 0x2164;

    @IdRes
    public static final int tv_count = 0x2165;

    @IdRes
    public static final int tv_current = 0x2166;

    @IdRes
    public static final int tv_date = 0x2167;

    @IdRes
    public static final int tv_des = 0x2168;

    @IdRes
    public static final int tv_detail = 0x2169;

    @IdRes
    public static final int tv_dialog_msg = 0x216a;

    @IdRes
    public static final int tv_dialog_title = 0x216b;

    @IdRes
    public static final int tv_duration = 0x216c;

    @IdRes
    public static final int tv_eat_info = 0x216d;

    @IdRes
    public static final int tv_empty = 0x216e;

    @IdRes
    public static final int tv_end = 0x216f;

    @IdRes
    public static final int tv_end_pos = 0x2170;

    @IdRes
    public static final int tv_end_st = 0x2171;

    @IdRes
    public static final int tv_end_station = 0x2172;

    @IdRes
    public static final int tv_end_station_name = 0x2173;

    @IdRes
    public static final int tv_end_time = 0x2174;

    @IdRes
    public static final int tv_facility_name = 0x2175;

    @IdRes
    public static final int tv_favadd = 0x2176;

    @IdRes
    public static final int tv_first_char = 0x2177;

    @IdRes
    public static final int tv_folder_name = 0x2178;

    @IdRes
    public static final int tv_gaode = 0x2179;

    @IdRes
    public static final int tv_getting_off_remind = 0x217a;

    @IdRes
    public static final int tv_image_count = 0x217b;

    @IdRes
    public static final int tv_info = 0x217c;

    @IdRes
    public static final int tv_item_line_name = 0x217d;

    @IdRes
    public static final int tv_item_station_name = 0x217e;

    @IdRes
    public static final int tv_left_circle_1 = 0x217f;

    @IdRes
    public static final int tv_left_line_1 = 0x2180;

    @IdRes
    public static final int tv_left_line_2 = 0x2181;

    @IdRes
    public static final int tv_line1 = 0x2182;

    @IdRes
    public static final int tv_line2 = 0x2183;

    @IdRes
    public static final int tv_line3 = 0x2184;

    @IdRes
    public static final int tv_line_1 = 0x2185;

    @IdRes
    public static final int tv_line_2 = 0x2186;

    @IdRes
    public static final int tv_line_3 = 0x2187;

    @IdRes
    public static final int tv_line_4 = 0x2188;

    @IdRes
    public static final int tv_line_5 = 0x2189;

    @IdRes
    public static final int tv_line_trip1 = 0x218a;

    @IdRes
    public static final int tv_line_trip2 = 0x218b;

    @IdRes
    public static final int tv_loss_detail_item_name = 0x218c;

    @IdRes
    public static final int tv_loss_detail_item_value = 0x218d;

    @IdRes
    public static final int tv_menu_name = 0x218e;

    @IdRes
    public static final int tv_message = 0x218f;

    @IdRes
    public static final int tv_mine_count = 0x2190;

    @IdRes
    public static final int tv_msg_2 = 0x2191;

    @IdRes
    public static final int tv_msg_content = 0x2192;

    @IdRes
    public static final int tv_msg_time = 0x2193;

    @IdRes
    public static final int tv_msg_title = 0x2194;

    @IdRes
    public static final int tv_name = 0x2195;

    @IdRes
    public static final int tv_near_arrival_time = 0x2196;

    @IdRes
    public static final int tv_no_consumption = 0x2197;

    @IdRes
    public static final int tv_num = 0x2198;

    @IdRes
    public static final int tv_one_day = 0x2199;

    @IdRes
    public static final int tv_order_status = 0x219a;

    @IdRes
    public static final int tv_pay = 0x219b;

    @IdRes
    public static final int tv_pay_mode = 0x219c;

    @IdRes
    public static final int tv_pay_price = 0x219d;

    @IdRes
    public static final int tv_pay_time = 0x219e;

    @IdRes
    public static final int tv_price = 0x219f;

    @IdRes
    public static final int tv_prompt = 0x21a0;

    @IdRes
    public static final int tv_reality_price = 0x21a1;

    @IdRes
    public static final int tv_remark_info = 0x21a2;

    @IdRes
    public static final int tv_ride_time = 0x21a3;

    @IdRes
    public static final int tv_riding_num = 0x21a4;

    @IdRes
    public static final int tv_right = 0x21a5;

    @IdRes
    public static final int tv_route_cost = 0x21a6;

    @IdRes
    public static final int tv_route_minTime_tag = 0x21a7;

    @IdRes
    public static final int tv_route_minWalk_tag = 0x21a8;

    @IdRes
    public static final int tv_route_name = 0x21a9;

    @IdRes
    public static final int tv_route_notify = 0x21aa;

    /**
     * This is the highest value, 0x21ab. A field appended after it as 0x21ac keeps every value
     * unique without shifting any existing number.
     */
    @IdRes
    public static final int tv_route_time = 0x21ab;
  }
}
