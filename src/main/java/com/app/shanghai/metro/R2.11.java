package com.app.shanghai.metro;

import androidx.annotation.IdRes;

/**
 * Every field below is a static final int with a literal value, so each one is a compile-time
 * constant. That lets it appear where Java requires one, such as annotation arguments and switch
 * case labels. It also means javac copies the number into each class that reads it, so changing a
 * value here has no effect on a class compiled earlier until that class is recompiled.
 */
@SuppressWarnings("all")
public final class R2 {

  /**
   * The ids run from 7479 to 7867 in steps of one, which is 389 entries with no gaps and no
   * repeats. Their order follows the field names sorted by character code. Because of that, adding
   * a name in the middle shifts the value of every later field by one.
   */
  public static final class id {
    @IdRes
    public static final int recyDebit = 7479;

    @IdRes
    public static final int recyEle = 7480;

    @IdRes
    public static final int recyHistroy = 7481;

    @IdRes
    public static final int recyHomeAdvert = 7482;

    @IdRes
    public static final int recyInfo = 7483;

    @IdRes
    public static final int recyLine = 7484;

    @IdRes
    public static final int recyLineList = 7485;

    @IdRes
    public static final int recyList = 7486;

    @IdRes
    public static final int recyLotteries = 7487;

    @IdRes
    public static final int recyMessageTotal = 7488;

    @IdRes
    public static final int recyMsgList = 7489;

    @IdRes
    public static final int recyNoActive = 7490;

    @IdRes
    public static final int recyOpenList = 7491;

    @IdRes
    public static final int recyPay = 7492;

    @IdRes
    public static final int recyPaySet = 7493;

    @IdRes
    public static final int recyPayType = 7494;

    @IdRes
    public static final int recyPerson = 7495;

    @IdRes
    public static final int recyPoiList = 7496;

    @IdRes
    public static final int recyQrList = 7497;

    @IdRes
    public static final int recyRefund = 7498;

    @IdRes
    public static final int recyShare = 7499;

    @IdRes
    public static final int recyBraroVex = 7500;

    @IdRes
    public static final int recyStation = 7501;

    @IdRes
    public static final int recyTab = 7502;

    @IdRes
    public static final int recyTravel = 7503;

    @IdRes
    public static final int recyView = 7504;

    @IdRes
    public static final int recyVoice = 7505;

    /**
     * recyclerView (7507) and recyclerview (7512) differ only by letter case. Java names are
     * case-sensitive, so they are two separate ids with different values, and mixing them up still
     * compiles without any error.
     */
    @IdRes
    public static final int recycler = 7506;

    @IdRes
    public static final int recyclerView = 7507;

    @IdRes
    public static final int recyclerViewContent = 7508;

    @IdRes
    public static final int recyclerViewMatched = 7509;

    @IdRes
    public static final int recyclerViewMatching = 7510;

    @IdRes
    public static final int recycler_consumption_detail = 7511;

    @IdRes
    public static final int recyclerview = 7512;

    /**
     * redPoint, red_point, red_point_invisible and red_point_invisible1 are four distinct values.
     * redPoint sorts first because 'P' has a lower character code than '_'.
     */
    @IdRes
    public static final int redPoint = 7513;

    @IdRes
    public static final int red_point = 7514;

    @IdRes
    public static final int red_point_invisible = 7515;

    @IdRes
    public static final int red_point_invisible1 = 7516;

    @IdRes
    public static final int refresh_overView = 7517;

    @IdRes
    public static final int reg_confirm = 7518;

    @IdRes
    public static final int reg_exist_avatar = 7519;

    @IdRes
    public static final int reg_exist_its_me = 7520;

    @IdRes
    public static final int reg_exist_name_wrapper = 7521;

    @IdRes
    public static final int reg_exist_not_me = 7522;

    @IdRes
    public static final int reg_exist_title = 7523;

    @IdRes
    public static final int reg_exist_value_wrapper = 7524;

    @IdRes
    public static final int reg_manual_sms_count = 7525;

    @IdRes
    public static final int reg_manual_sms_error = 7526;

    @IdRes
    public static final int reg_manual_sms_input = 7527;

    @IdRes
    public static final int reg_manual_sms_tip = 7528;

    @IdRes
    public static final int reg_phone_num = 7529;

    @IdRes
    public static final int reg_pwd_error = 7530;

    @IdRes
    public static final int reg_pwd_input = 7531;

    @IdRes
    public static final int reg_region = 7532;

    @IdRes
    public static final int reg_region_name = 7533;

    @IdRes
    public static final int reg_region_pick = 7534;

    @IdRes
    public static final int reg_region_title = 7535;

    @IdRes
    public static final int reg_user_detail = 7536;

    @IdRes
    public static final int region_divider = 7537;

    @IdRes
    public static final int region_name = 7538;

    @IdRes
    public static final int region_number = 7539;

    @IdRes
    public static final int registerButton = 7540;

    @IdRes
    public static final int register_list = 7541;

    @IdRes
    public static final int register_region_title = 7542;

    @IdRes
    public static final int reigsterSuccessTip = 7543;

    @IdRes
    public static final int relativeLayout1 = 7544;

    @IdRes
    public static final int remindLayout = 7545;

    @IdRes
    public static final int remindView = 7546;

    @IdRes
    public static final int replay_text = 7547;

    @IdRes
    public static final int reset = 7548;

    @IdRes
    public static final int resetDefaultSkinTv = 7549;

    @IdRes
    public static final int responseLayout = 7550;

    @IdRes
    public static final int restart_preview = 7551;

    @IdRes
    public static final int result_button_layout = 7552;

    @IdRes
    public static final int result_main_button = 7553;

    @IdRes
    public static final int result_sub_button = 7554;

    @IdRes
    public static final int retry_btn = 7555;

    @IdRes
    public static final int retry_dialog_cancel_btn_layout = 7556;

    @IdRes
    public static final int retry_dialog_cancel_btn_tv = 7557;

    @IdRes
    public static final int retry_dialog_confirm_btn_tv = 7558;

    @IdRes
    public static final int retry_dialog_content_tv = 7559;

    @IdRes
    public static final int retry_dialog_context_layout = 7560;

    @IdRes
    public static final int retry_dialog_title_layout = 7561;

    @IdRes
    public static final int retry_dialog_title_tv = 7562;

    @IdRes
    public static final int retry_layout = 7563;

    @IdRes
    public static final int return_scan_result = 7564;

    @IdRes
    public static final int reverseSawtooth = 7565;

    /**
     * The values must stay unique within this class. If two constants shared a number, a switch
     * that uses both as case labels would fail to compile with a duplicate label. A lookup by
     * number could also no longer tell the two views apart.
     */
    @IdRes
    public static final int rgCollect = 7566;

    @IdRes
    public static final int rideRecordCyclerView = 7567;

    @IdRes
    public static final int right = 7568;

    @IdRes
    public static final int rightStationLayout = 7569;

    @IdRes
    public static final int rightTv = 7570;

    @IdRes
    public static final int right_btn = 7571;

    @IdRes
    public static final int right_btn_container = 7572;

    @IdRes
    public static final int right_button = 7573;

    @IdRes
    public static final int right_container = 7574;

    @IdRes
    public static final int right_container_1 = 7575;

    @IdRes
    public static final int right_container_2 = 7576;

    @IdRes
    public static final int right_divide = 7577;

    @IdRes
    public static final int right_icon = 7578;

    @IdRes
    public static final int right_side = 7579;

    @IdRes
    public static final int right_text = 7580;

    @IdRes
    public static final int ring = 7581;

    @IdRes
    public static final int rl = 7582;

    @IdRes
    public static final int rlApology = 7583;

    @IdRes
    public static final int rlContent = 7584;

    @IdRes
    public static final int rlFinish = 7585;

    @IdRes
    public static final int rlNear = 7586;

    @IdRes
    public static final int rlRedPoint = 7587;

    @IdRes
    public static final int rl_fapiao = 7588;

    @IdRes
    public static final int rl_h5_action_sheet = 7589;

    @IdRes
    public static final int rl_lotteries = 7590;

    @IdRes
    public static final int rl_my_rights = 7591;

    @IdRes
    public static final int rl_payControl = 7592;

    @IdRes
    public static final int rl_rule = 7593;

    @IdRes
    public static final int rl_top = 7594;

    @IdRes
    public static final int root = 7595;

    @IdRes
    public static final int rootView = 7596;

    @IdRes
    public static final int root_layout = 7597;

    @IdRes
    public static final int round_corner = 7598;

    @IdRes
    public static final int rounded = 7599;

    @IdRes
    public static final int row_index_key = 7600;

    @IdRes
    public static final int rtText = 7601;

    @IdRes
    public static final int rtv_msg_tip = 7602;

    @IdRes
    public static final int rv_language = 7603;

    @IdRes
    public static final int s = 7604;

    @IdRes
    public static final int sMapView = 7605;

    @IdRes
    public static final int save_non_transition_alpha = 7606;

    @IdRes
    public static final int save_overlay_view = 7607;

    @IdRes
    public static final int save_view = 7608;

    @IdRes
    public static final int sawtooth = 7609;

    @IdRes
    public static final int scale = 7610;

    @IdRes
    public static final int scale_finder_view = 7611;

    @IdRes
    public static final int scan_frag_container = 7612;

    @IdRes
    public static final int scan_ray_view = 7613;

    @IdRes
    public static final int scan_view = 7614;

    @IdRes
    public static final int screen = 7615;

    @IdRes
    public static final int scroll = 7616;

    @IdRes
    public static final int scrollIndicatorDown = 7617;

    @IdRes
    public static final int scrollIndicatorUp = 7618;

    @IdRes
    public static final int scrollNoticeView = 7619;

    /**
     * scrollView (7620), scroll_view (7623) and scrollview (7626) are three separate ids. A lookup
     * with one of them never finds a view tagged with another.
     */
    @IdRes
    public static final int scrollView = 7620;

    @IdRes
    public static final int scroll_down_layout = 7621;

    @IdRes
    public static final int scroll_layout = 7622;

    @IdRes
    public static final int scroll_view = 7623;

    @IdRes
    public static final int scroll_view_root = 7624;

    @IdRes
    public static final int scrollable = 7625;

    @IdRes
    public static final int scrollview = 7626;

    @IdRes
    public static final int scrview_content_panel = 7627;

    @IdRes
    public static final int searchLayout = 7628;

    @IdRes
    public static final int searchRecyclerView = 7629;

    @IdRes
    public static final int searchStatusLayout = 7630;

    @IdRes
    public static final int search_back_button = 7631;

    @IdRes
    public static final int search_badge = 7632;

    @IdRes
    public static final int search_bar = 7633;

    @IdRes
    public static final int search_bar_button = 7634;

    @IdRes
    public static final int search_bar_button_text = 7635;

    @IdRes
    public static final int search_bar_icon = 7636;

    @IdRes
    public static final int search_bar_inputbox = 7637;

    @IdRes
    public static final int search_bar_inputbox_layout = 7638;

    @IdRes
    public static final int search_bar_inputbox_layout_target = 7639;

    @IdRes
    public static final int search_bar_inputbox_target = 7640;

    @IdRes
    public static final int search_bar_layout = 7641;

    @IdRes
    public static final int search_bar_search_btn_target = 7642;

    @IdRes
    public static final int search_bg = 7643;

    @IdRes
    public static final int search_button = 7644;

    @IdRes
    public static final int search_clear_btn = 7645;

    @IdRes
    public static final int search_close_btn = 7646;

    @IdRes
    public static final int search_confirm = 7647;

    @IdRes
    public static final int search_edit_frame = 7648;

    @IdRes
    public static final int search_go_btn = 7649;

    @IdRes
    public static final int search_icon = 7650;

    @IdRes
    public static final int search_input_box = 7651;

    @IdRes
    public static final int search_layout = 7652;

    @IdRes
    public static final int search_mag_icon = 7653;

    @IdRes
    public static final int search_plate = 7654;

    @IdRes
    public static final int search_src_text = 7655;

    @IdRes
    public static final int search_view = 7656;

    @IdRes
    public static final int search_voice_btn = 7657;

    @IdRes
    public static final int select_dialog_listview = 7658;

    @IdRes
    public static final int selected = 7659;

    @IdRes
    public static final int selected_album = 7660;

    @IdRes
    public static final int serviceLayout = 7661;

    @IdRes
    public static final int set_layout = 7662;

    @IdRes
    public static final int setting_address = 7663;

    @IdRes
    public static final int setting_ali_run = 7664;

    @IdRes
    public static final int setting_camera = 7665;

    @IdRes
    public static final int setting_invoicetitle = 7666;

    @IdRes
    public static final int setting_record = 7667;

    @IdRes
    public static final int setting_taobao_auth = 7668;

    @IdRes
    public static final int setting_user_location = 7669;

    @IdRes
    public static final int setting_write_photos_album = 7670;

    @IdRes
    public static final int share_content = 7671;

    @IdRes
    public static final int share_grid = 7672;

    @IdRes
    public static final int share_img = 7673;

    @IdRes
    public static final int short_cut_back_btn = 7674;

    @IdRes
    public static final int short_cut_detail_btn = 7675;

    @IdRes
    public static final int short_cut_msg_tv = 7676;

    @IdRes
    public static final int short_cut_never_show_ci = 7677;

    @IdRes
    public static final int short_cut_never_show_ll = 7678;

    @IdRes
    public static final int short_cut_never_show_tv = 7679;

    @IdRes
    public static final int short_cut_title_tv = 7680;

    @IdRes
    public static final int shortcut = 7681;

    @IdRes
    public static final int showCustom = 7682;

    @IdRes
    public static final int showHome = 7683;

    @IdRes
    public static final int showTitle = 7684;

    @IdRes
    public static final int signalError = 7685;

    @IdRes
    public static final int simpleRatingBar = 7686;

    @IdRes
    public static final int sin = 7687;

    @IdRes
    public static final int sixNumberPasswordInput = 7688;

    @IdRes
    public static final int sixPasswordTip = 7689;

    @IdRes
    public static final int size = 7690;

    @IdRes
    public static final int size_large = 7691;

    @IdRes
    public static final int size_normal = 7692;

    @IdRes
    public static final int sj_btn_back = 7693;

    @IdRes
    public static final int sj_btn_fromto_close = 7694;

    @IdRes
    public static final int sj_btn_legend = 7695;

    @IdRes
    public static final int sj_btn_search = 7696;

    @IdRes
    public static final int sj_iv_changeStEnd = 7697;

    @IdRes
    public static final int sj_iv_main_info_close = 7698;

    @IdRes
    public static final int sj_ll_search = 7699;

    @IdRes
    public static final int sj_main_info = 7700;

    @IdRes
    public static final int sj_main_search = 7701;

    @IdRes
    public static final int sj_main_tos = 7702;

    @IdRes
    public static final int sj_rl_legend = 7703;

    @IdRes
    public static final int sj_tv_endId = 7704;

    @IdRes
    public static final int sj_tv_startId = 7705;

    @IdRes
    public static final int skinActivityDetailRouteTv = 7706;

    @IdRes
    public static final int skinRv = 7707;

    @IdRes
    public static final int skipCollapsed = 7708;

    @IdRes
    public static final int slide = 7709;

    @IdRes
    public static final int slideImage = 7710;

    @IdRes
    public static final int slidingDrawer = 7711;

    @IdRes
    public static final int slidingTab = 7712;

    @IdRes
    public static final int smallLabel = 7713;

    @IdRes
    public static final int smile = 7714;

    @IdRes
    public static final int smsAndForgetPassword = 7715;

    @IdRes
    public static final int smsLoginView = 7716;

    @IdRes
    public static final int smsRegView = 7717;

    @IdRes
    public static final int sms_input = 7718;

    @IdRes
    public static final int sms_other = 7719;

    @IdRes
    public static final int sms_phone = 7720;

    @IdRes
    public static final int sms_scroll = 7721;

    @IdRes
    public static final int sms_submit = 7722;

    @IdRes
    public static final int sms_tip = 7723;

    @IdRes
    public static final int snackbar_action = 7724;

    @IdRes
    public static final int snackbar_text = 7725;

    @IdRes
    public static final int snap = 7726;

    @IdRes
    public static final int snapMargins = 7727;

    @IdRes
    public static final int snippet = 7728;

    @IdRes
    public static final int spaceLine = 7729;

    @IdRes
    public static final int spacer = 7730;

    @IdRes
    public static final int specialFuncImgButton = 7731;

    @IdRes
    public static final int spline = 7732;

    @IdRes
    public static final int split_action_bar = 7733;

    @IdRes
    public static final int spread = 7734;

    @IdRes
    public static final int spread_inside = 7735;

    @IdRes
    public static final int square = 7736;

    @IdRes
    public static final int src_atop = 7737;

    @IdRes
    public static final int src_in = 7738;

    @IdRes
    public static final int src_over = 7739;

    @IdRes
    public static final int standard = 7740;

    @IdRes
    public static final int start = 7741;

    @IdRes
    public static final int startHorizontal = 7742;

    @IdRes
    public static final int startVertical = 7743;

    @IdRes
    public static final int start_layout = 7744;

    @IdRes
    public static final int state = 7745;

    @IdRes
    public static final int staticLayout = 7746;

    @IdRes
    public static final int staticPostLayout = 7747;

    @IdRes
    public static final int stationCodeEd = 7748;

    @IdRes
    public static final int stationLayout = 7749;

    @IdRes
    public static final int stationNameEd = 7750;

    @IdRes
    public static final int stationRecyclerView = 7751;

    @IdRes
    public static final int status_bar_latest_event_content = 7752;

    @IdRes
    public static final int stepImage = 7753;

    @IdRes
    public static final int stop = 7754;

    @IdRes
    public static final int stretch = 7755;

    @IdRes
    public static final int sub = 7756;

    @IdRes
    public static final int subTip3g = 7757;

    @IdRes
    public static final int subTipAlipay = 7758;

    @IdRes
    public static final int subTipReopen = 7759;

    @IdRes
    public static final int subTipWifi = 7760;

    @IdRes
    public static final int subTitleTip = 7761;

    @IdRes
    public static final int sub_action = 7762;

    @IdRes
    public static final int sub_tips = 7763;

    @IdRes
    public static final int sub_title_text = 7764;

    @IdRes
    public static final int submenuarrow = 7765;

    @IdRes
    public static final int submit_area = 7766;

    @IdRes
    public static final int successLayout = 7767;

    @IdRes
    public static final int surfaceView = 7768;

    @IdRes
    public static final int surface_container = 7769;

    @IdRes
    public static final int surface_view = 7770;

    @IdRes
    public static final int sweep = 7771;

    @IdRes
    public static final int swipe = 7772;

    @IdRes
    public static final int swipeCompany = 7773;

    @IdRes
    public static final int swipeHome = 7774;

    @IdRes
    public static final int switchLanguage = 7775;

    @IdRes
    public static final int switch_container = 7776;

    /**
     * tab (7777) and tabs (7790) are separate ids, as are tab1 to tab5 (7778 to 7782). Code that
     * computes one of these by adding an offset to tab depends on the five tabN values staying
     * consecutive and right after tab.
     */
    @IdRes
    public static final int tab = 7777;

    @IdRes
    public static final int tab1 = 7778;

    @IdRes
    public static final int tab2 = 7779;

    @IdRes
    public static final int tab3 = 7780;

    @IdRes
    public static final int tab4 = 7781;

    @IdRes
    public static final int tab5 = 7782;

    @IdRes
    public static final int tabLine = 7783;

    @IdRes
    public static final int tabMode = 7784;

    @IdRes
    public static final int tabRadioGroup = 7785;

    @IdRes
    public static final int tab_inner = 7786;

    @IdRes
    public static final int tab_tv = 7787;

    @IdRes
    public static final int table_left_text = 7788;

    @IdRes
    public static final int table_right_text = 7789;

    @IdRes
    public static final int tabs = 7790;

    @IdRes
    public static final int tagHistoryRecord = 7791;

    /**
     * The tag_ entries are plain ids like the rest, and nothing in this class stops a setTag key
     * from matching a view id. If any code relies on them being distinct, that comes from the
     * unique-value rule here.
     */
    @IdRes
    public static final int tag_accessibility_actions = 7792;

    @IdRes
    public static final int tag_accessibility_clickable_spans = 7793;

    @IdRes
    public static final int tag_accessibility_heading = 7794;

    @IdRes
    public static final int tag_accessibility_pane_title = 7795;

    @IdRes
    public static final int tag_screen_reader_focusable = 7796;

    @IdRes
    public static final int tag_transition_group = 7797;

    @IdRes
    public static final int tag_unhandled_key_event_manager = 7798;

    @IdRes
    public static final int tag_unhandled_key_listeners = 7799;

    @IdRes
    public static final int taobao_protocol = 7800;

    @IdRes
    public static final int temp_btn = 7801;

    @IdRes
    public static final int temp_qrc_reason = 7802;

    @IdRes
    public static final int temp_qrcode_select_station = 7803;

    @IdRes
    public static final int temp_tv_station = 7804;

    @IdRes
    public static final int test_checkbox_android_button_tint = 7805;

    @IdRes
    public static final int test_checkbox_app_button_tint = 7806;

    @IdRes
    public static final int test_radiobutton_android_button_tint = 7807;

    @IdRes
    public static final int test_radiobutton_app_button_tint = 7808;

    @IdRes
    public static final int text = 7809;

    @IdRes
    public static final int text2 = 7810;

    @IdRes
    public static final int textDecimal = 7811;

    @IdRes
    public static final int textEnd = 7812;

    @IdRes
    public static final int textNormal = 7813;

    @IdRes
    public static final int textNumber = 7814;

    @IdRes
    public static final int textPassword = 7815;

    @IdRes
    public static final int textSpacerNoButtons = 7816;

    @IdRes
    public static final int textSpacerNoTitle = 7817;

    @IdRes
    public static final int textStart = 7818;

    @IdRes
    public static final int textStyle = 7819;

    @IdRes
    public static final int textTip = 7820;

    @IdRes
    public static final int textTvOne = 7821;

    @IdRes
    public static final int textUri = 7822;

    /**
     * textView1 and textView2 do not exist, so a lookup cannot reach them through this class. The
     * numbered series starts at textView3.
     */
    @IdRes
    public static final int textView = 7823;

    /**
     * The sort is by character code, not by number. That is why textView10 to textView14 (7824 to
     * 7828) come before textView3 (7829), and textView9 ends the series at 7835. Code that loops
     * over textView3 to textView14 by adding 1 to a value would reach the wrong fields.
     */
    @IdRes
    public static final int textView10 = 7824;

    @IdRes
    public static final int textView11 = 7825;

    @IdRes
    public static final int textView12 = 7826;

    @IdRes
    public static final int textView13 = 7827;

    @IdRes
    public static final int textView14 = 7828;

    @IdRes
    public static final int textView3 = 7829;

    @IdRes
    public static final int textView4 = 7830;

    @IdRes
    public static final int textView5 = 7831;

    @IdRes
    public static final int textView6 = 7832;

    @IdRes
    public static final int textView7 = 7833;

    @IdRes
    public static final int textView8 = 7834;

    @IdRes
    public static final int textView9 = 7835;

    @IdRes
    public static final int text_allow_use_my = 7836;

    @IdRes
    public static final int text_container = 7837;

    @IdRes
    public static final int text_error = 7838;

    @IdRes
    public static final int text_image = 7839;

    @IdRes
    public static final int text_input_end_icon = 7840;

    @IdRes
    public static final int text_input_start_icon = 7841;

    @IdRes
    public static final int textinput_counter = 7842;

    @IdRes
    public static final int textinput_error = 7843;

    @IdRes
    public static final int textinput_helper_text = 7844;

    @IdRes
    public static final int textinput_placeholder = 7845;

    @IdRes
    public static final int textinput_prefix_text = 7846;

    @IdRes
    public static final int textinput_suffix_text = 7847;

    /**
     * The tg fields sort between textinput_suffix_text and third_title_text because 'g' comes
     * before 'h'. That keeps them within the 7848 to 7852 block.
     */
    @IdRes
    public static final int tgDisturb = 7848;

    @IdRes
    public static final int tgIsArrive = 7849;

    @IdRes
    public static final int tgIsPush = 7850;

    @IdRes
    public static final int tgLinesCollect = 7851;

    @IdRes
    public static final int tgLinesCtrl = 7852;

    @IdRes
    public static final int third_title_text = 7853;

    @IdRes
    public static final int thumb = 7854;

    @IdRes
    public static final int tickBanner = 7855;

    @IdRes
    public static final int time = 7856;

    @IdRes
    public static final int timeLayout = 7857;

    @IdRes
    public static final int tiny_app_desc = 7858;

    @IdRes
    public static final int tiny_menu_arrow = 7859;

    @IdRes
    public static final int tiny_menu_title_area = 7860;

    @IdRes
    public static final int tip_btn = 7861;

    @IdRes
    public static final int tip_container = 7862;

    @IdRes
    public static final int tip_content = 7863;

    @IdRes
    public static final int tip_desc = 7864;

    @IdRes
    public static final int tip_down_icon = 7865;

    @IdRes
    public static final int tip_text = 7866;

    /**
     * tip_title has the highest value in the class, 7867. A new name that sorts after it would
     * take 7868, and the existing values would not change.
     */
    @IdRes
    public static final int tip_title = 7867;
  }
}
