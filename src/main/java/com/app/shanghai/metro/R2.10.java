package com.app.shanghai.metro;

import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

/**
 * Holds int ids grouped by resource type in nested classes: plurals, string and layout. Every
 * field is static final and set from a literal, so each is a compile-time constant that javac
 * copies into any class that reads it. A changed number therefore reaches other classes only after
 * they are recompiled too. Classes built against the old value keep using it.
 */
public final class R2 {
  /**
   * The single plurals id. Values from this class go with Resources.getQuantityString, which picks
   * the wording by count. The ids in the string class below go with getString. Its value, 9727,
   * lies above the layout range and below the string range, so it matches no other id in this
   * file.
   */
  public static final class plurals {
    @PluralsRes
    public static final int mtrl_badge_content_description=9727;
  }
  /**
   * String ids, 191 of them, with no gaps from 11943 (switch_family_tips) to 12133 (zhe): 12133 -
   * 11943 + 1 = 191. They follow the names in character-code order, so uppercase sorts before the
   * underscore and the underscore before lowercase. Because the step is always one, a name placed
   * between two others cannot get a free number unless every later value moves up. Moving the top
   * of this range is harmless only while it stays clear of the layout and plurals ranges.
   */
  public static final class string {
    @StringRes
    public static final int switch_family_tips=11943;
    @StringRes
    public static final int switch_onetick_tips=11944;
    @StringRes
    public static final int switch_seventick_tips=11945;
    @StringRes
    public static final int switch_threetick_tips=11946;
    @StringRes
    public static final int switcha=11947;
    @StringRes
    public static final int switchdirection=11948;
    @StringRes
    public static final int symbol=11949;
    @StringRes
    public static final int syncupfail=11950;
    @StringRes
    public static final int system_notice=11951;
    @StringRes
    public static final int takepicture=11952;
    @StringRes
    public static final int taobao_auth_login=11953;
    @StringRes
    public static final int taobao_protocol=11954;
    @StringRes
    public static final int taxi=11955;
    @StringRes
    public static final int taxnumber=11956;
    @StringRes
    public static final int temperature=11957;
    @StringRes
    public static final int therearenovouchersyet=11958;
    @StringRes
    public static final int think=11959;
    @StringRes
    public static final int third_login=11960;
    @StringRes
    public static final int third_money_way=11961;
    @StringRes
    public static final int third_pay_way=11962;
    @StringRes
    public static final int three_day_tickets_detail=11963;
    @StringRes
    public static final int threedayticket=11964;
    @StringRes
    public static final int threedayticketAmount=11965;
    @StringRes
    public static final int threeticket=11966;
    /**
     * tickDefault (11967) and tickPrice (11968) come before ticket (11969), because 'D' and 'P'
     * sort before 'e' by character code.
     */
    @StringRes
    public static final int tickDefault=11967;
    @StringRes
    public static final int tickPrice=11968;
    @StringRes
    public static final int ticket=11969;
    @StringRes
    public static final int ticket_card_info=11970;
    @StringRes
    public static final int ticket_rates=11971;
    @StringRes
    public static final int ticket_type_sh_metro=11972;
    @StringRes
    public static final int ticket_type_sj_bus=11973;
    @StringRes
    public static final int ticket_type_sj_metro=11974;
    @StringRes
    public static final int ticketcard=11975;
    @StringRes
    public static final int time=11976;
    /**
     * timeAfter is 11977 and time_error is 11978: 'A' (65) sorts before '_' (95). In the same way,
     * toApply and toLook come before to_be_claimed, and trytosaythat comes after try_later.
     */
    @StringRes
    public static final int timeAfter=11977;
    @StringRes
    public static final int time_error=11978;
    @StringRes
    public static final int time_of_departure=11979;
    @StringRes
    public static final int timeout_closure=11980;
    @StringRes
    public static final int tiny_back_to_home=11981;
    @StringRes
    public static final int tiny_close=11982;
    @StringRes
    public static final int tiny_favorite=11983;
    @StringRes
    public static final int tiny_menu_arrow_icon_font=11984;
    @StringRes
    public static final int tiny_more=11985;
    @StringRes
    public static final int tiny_remote_debug_connected=11986;
    @StringRes
    public static final int tiny_remote_debug_disconnected=11987;
    @StringRes
    public static final int tiny_unfavorite=11988;
    @StringRes
    public static final int tinyapp_provider=11989;
    @StringRes
    public static final int tips_not_wifi=11990;
    @StringRes
    public static final int tips_not_wifi_cancel=11991;
    @StringRes
    public static final int tips_not_wifi_confirm=11992;
    @StringRes
    public static final int title_bar=11993;
    @StringRes
    public static final int title_bar_close_icon_font_unicode=11994;
    @StringRes
    public static final int title_bar_favorite_icon_font_unicode=11995;
    @StringRes
    public static final int title_bar_more_icon_font_unicode=11996;
    @StringRes
    public static final int title_bar_unfavorite_icon_font_unicode=11997;
    @StringRes
    public static final int titlebar_back_text=11998;
    @StringRes
    public static final int toApply=11999;
    @StringRes
    public static final int toLook=12000;
    @StringRes
    public static final int to_be_claimed=12001;
    @StringRes
    public static final int to_be_matched=12002;
    @StringRes
    public static final int to_be_sorted=12003;
    @StringRes
    public static final int to_comment=12004;
    @StringRes
    public static final int to_set=12005;
    @StringRes
    public static final int toast_info=12006;
    @StringRes
    public static final int toilet=12007;
    @StringRes
    public static final int toilet_line_name=12008;
    @StringRes
    public static final int toll_area_inner=12009;
    @StringRes
    public static final int toll_area_outside=12010;
    @StringRes
    public static final int tongxingtips=12011;
    @StringRes
    public static final int total=12012;
    @StringRes
    public static final int total_pic=12013;
    @StringRes
    public static final int total_pic_count=12014;
    @StringRes
    public static final int totalinvoice=12015;
    @StringRes
    public static final int trainArrive=12016;
    @StringRes
    public static final int trainArriveTips=12017;
    @StringRes
    public static final int trainId=12018;
    @StringRes
    public static final int trainRemindTips=12019;
    @StringRes
    public static final int transfer_line=12020;
    @StringRes
    public static final int trarinDirection=12021;
    @StringRes
    public static final int travelFeed=12022;
    @StringRes
    public static final int travelService=12023;
    @StringRes
    public static final int travel_reminding=12024;
    @StringRes
    public static final int trianDetail=12025;
    @StringRes
    public static final int trian_arrive=12026;
    @StringRes
    public static final int trip=12027;
    @StringRes
    public static final int trip_history_empty=12028;
    @StringRes
    public static final int trip_preference=12029;
    @StringRes
    public static final int trip_remind=12030;
    @StringRes
    public static final int trip_remind_detail=12031;
    @StringRes
    public static final int trip_remind_empty=12032;
    @StringRes
    public static final int tryAgin=12033;
    @StringRes
    public static final int try_again_once=12034;
    @StringRes
    public static final int try_later=12035;
    @StringRes
    public static final int trytosaythat=12036;
    @StringRes
    public static final int trytry=12037;
    @StringRes
    public static final int un_login_notice=12038;
    @StringRes
    public static final int unactivate=12039;
    @StringRes
    public static final int unentip0=12040;
    @StringRes
    public static final int unentip1=12041;
    @StringRes
    public static final int unentip2=12042;
    @StringRes
    public static final int unentip3=12043;
    @StringRes
    public static final int unionmetropay_info=12044;
    @StringRes
    public static final int unionpay_authentication=12045;
    @StringRes
    public static final int unknown_app_name=12046;
    @StringRes
    public static final int unsubscirbetips=12047;
    @StringRes
    public static final int unsubscribe=12048;
    @StringRes
    public static final int unsubtips=12049;
    @StringRes
    public static final int unsubtipsa=12050;
    @StringRes
    public static final int update_cancel=12051;
    @StringRes
    public static final int update_fail_retry=12052;
    @StringRes
    public static final int update_fail_retry_title=12053;
    @StringRes
    public static final int update_nick_name=12054;
    @StringRes
    public static final int update_now=12055;
    @StringRes
    public static final int update_user_info_nick_name=12056;
    @StringRes
    public static final int upgrade_download_failed=12057;
    @StringRes
    public static final int useNewPhone=12058;
    @StringRes
    public static final int useTips=12059;
    @StringRes
    public static final int useTipsContent=12060;
    @StringRes
    public static final int use_alipay_login=12061;
    @StringRes
    public static final int use_help=12062;
    @StringRes
    public static final int use_ride_tips=12063;
    @StringRes
    public static final int userInstructions=12064;
    @StringRes
    public static final int userInstructions2=12065;
    @StringRes
    public static final int userNotice=12066;
    @StringRes
    public static final int user_head=12067;
    @StringRes
    public static final int user_info=12068;
    @StringRes
    public static final int user_login_out=12069;
    @StringRes
    public static final int user_not_login=12070;
    @StringRes
    public static final int user_not_login_tip=12071;
    @StringRes
    public static final int user_register=12072;
    @StringRes
    public static final int user_register_info=12073;
    @StringRes
    public static final int useragent=12074;
    @StringRes
    public static final int validuntil=12075;
    @StringRes
    public static final int validuntilto=12076;
    @StringRes
    public static final int ver=12077;
    @StringRes
    public static final int verification_login=12078;
    @StringRes
    public static final int verify_choose_others=12079;
    @StringRes
    public static final int verify_id_authentication=12080;
    @StringRes
    public static final int verify_menu_choose=12081;
    @StringRes
    public static final int verify_nextstep=12082;
    @StringRes
    public static final int verifyidentity_confirm=12083;
    @StringRes
    public static final int verifyidentity_wrong_data=12084;
    @StringRes
    public static final int verydissatisfied=12085;
    @StringRes
    public static final int verysatisfied=12086;
    @StringRes
    public static final int vi_imagetimeout_failure=12087;
    @StringRes
    public static final int vi_imagetimeout_retry=12088;
    @StringRes
    public static final int video_loading_failed=12089;
    @StringRes
    public static final int viewDetail=12090;
    @StringRes
    public static final int view_refund=12091;
    @StringRes
    public static final int voice_certification=12092;
    @StringRes
    public static final int voice_search=12093;
    @StringRes
    public static final int voicetips=12094;
    @StringRes
    public static final int waitsplash=12095;
    @StringRes
    public static final int walk=12096;
    @StringRes
    public static final int walking=12097;
    @StringRes
    public static final int wallet_balance=12098;
    @StringRes
    public static final int wallet_balance_title=12099;
    @StringRes
    public static final int wallet_detail=12100;
    @StringRes
    public static final int wallet_detail_title=12101;
    @StringRes
    public static final int wallet_go_pay=12102;
    @StringRes
    public static final int wallet_info=12103;
    @StringRes
    public static final int wallet_pay_type=12104;
    @StringRes
    public static final int wallet_pledge_info=12105;
    @StringRes
    public static final int wallet_title=12106;
    @StringRes
    public static final int wallet_toast_info=12107;
    @StringRes
    public static final int warm_notice=12108;
    @StringRes
    public static final int warnning=12109;
    @StringRes
    public static final int webar_permission_camera_allow=12110;
    @StringRes
    public static final int webar_permission_camera_content=12111;
    @StringRes
    public static final int webar_permission_camera_deny=12112;
    @StringRes
    public static final int webar_permission_camera_title=12113;
    @StringRes
    public static final int wechat=12114;
    @StringRes
    public static final int wechat_pay=12115;
    @StringRes
    public static final int weekticket=12116;
    @StringRes
    public static final int weixin_not_install=12117;
    @StringRes
    public static final int weixin_not_support_api=12118;
    @StringRes
    public static final int wenzhou=12119;
    @StringRes
    public static final int whether_call=12120;
    @StringRes
    public static final int whetherdownload=12121;
    @StringRes
    public static final int white_abstract=12122;
    @StringRes
    public static final int white_abstract_step=12123;
    @StringRes
    public static final int white_abstract_subtitle=12124;
    @StringRes
    public static final int wifidownload=12125;
    @StringRes
    public static final int wuxi=12126;
    @StringRes
    public static final int xiamen=12127;
    @StringRes
    public static final int xuzhou=12128;
    @StringRes
    public static final int yes=12129;
    @StringRes
    public static final int youcantfindtherightscheduletrysomeotherways=12130;
    @StringRes
    public static final int yuan=12131;
    @StringRes
    public static final int zhQr=12132;
    /**
     * Highest string id, 12133. Any string added after it takes 12134 or more, and no other range
     * in this file starts above this one.
     */
    @StringRes
    public static final int zhe=12133;
  }
  /**
   * Layout ids, 160 of them, from 8833 to 8992 in steps of one: 8992 - 8833 + 1 = 160. This is the
   * lowest of the three ranges. Its top, 8992, stays under both the plurals id 9727 and the first
   * string id 11943. So every id in this file is distinct, and a value alone shows which nested
   * class it came from.
   */
  public static final class layout {
    @LayoutRes
    public static final int abc_action_bar_title_item=8833;
    @LayoutRes
    public static final int abc_action_bar_up_container=8834;
    @LayoutRes
    public static final int abc_action_menu_item_layout=8835;
    @LayoutRes
    public static final int abc_action_menu_layout=8836;
    @LayoutRes
    public static final int abc_action_mode_bar=8837;
    @LayoutRes
    public static final int abc_action_mode_close_item_material=8838;
    @LayoutRes
    public static final int abc_activity_chooser_view=8839;
    @LayoutRes
    public static final int abc_activity_chooser_view_list_item=8840;
    @LayoutRes
    public static final int abc_alert_dialog_button_bar_material=8841;
    @LayoutRes
    public static final int abc_alert_dialog_material=8842;
    @LayoutRes
    public static final int abc_alert_dialog_title_material=8843;
    @LayoutRes
    public static final int abc_cascading_menu_item_layout=8844;
    @LayoutRes
    public static final int abc_dialog_title_material=8845;
    @LayoutRes
    public static final int abc_expanded_menu_layout=8846;
    @LayoutRes
    public static final int abc_list_menu_item_checkbox=8847;
    @LayoutRes
    public static final int abc_list_menu_item_icon=8848;
    @LayoutRes
    public static final int abc_list_menu_item_layout=8849;
    @LayoutRes
    public static final int abc_list_menu_item_radio=8850;
    @LayoutRes
    public static final int abc_popup_menu_header_item_layout=8851;
    @LayoutRes
    public static final int abc_popup_menu_item_layout=8852;
    @LayoutRes
    public static final int abc_screen_content_include=8853;
    @LayoutRes
    public static final int abc_screen_simple=8854;
    @LayoutRes
    public static final int abc_screen_simple_overlay_action_mode=8855;
    @LayoutRes
    public static final int abc_screen_toolbar=8856;
    @LayoutRes
    public static final int abc_search_dropdown_item_icons_2line=8857;
    @LayoutRes
    public static final int abc_search_view=8858;
    @LayoutRes
    public static final int abc_select_dialog_material=8859;
    @LayoutRes
    public static final int abc_tooltip=8860;
    /**
     * activity_about_info (8861) directly follows abc_tooltip (8860). All abc_ names sort before
     * activity_ names because 'b' comes before 'c'.
     */
    @LayoutRes
    public static final int activity_about_info=8861;
    @LayoutRes
    public static final int activity_account=8862;
    @LayoutRes
    public static final int activity_account_managment=8863;
    @LayoutRes
    public static final int activity_account_managment_new=8864;
    @LayoutRes
    public static final int activity_activities_content=8865;
    @LayoutRes
    public static final int activity_alipay_login=8866;
    @LayoutRes
    public static final int activity_apology_detail=8867;
    @LayoutRes
    public static final int activity_apology_letter=8868;
    @LayoutRes
    public static final int activity_apology_list=8869;
    @LayoutRes
    public static final int activity_apply_electronic_invoice=8870;
    @LayoutRes
    public static final int activity_apply_invoicing_detail=8871;
    @LayoutRes
    public static final int activity_arrival_reminding=8872;
    @LayoutRes
    public static final int activity_arrival_reminding_new=8873;
    @LayoutRes
    public static final int activity_author=8874;
    @LayoutRes
    public static final int activity_balance_recharge=8875;
    @LayoutRes
    public static final int activity_banlance=8876;
    @LayoutRes
    public static final int activity_base_content=8877;
    @LayoutRes
    public static final int activity_base_recyclerview=8878;
    @LayoutRes
    public static final int activity_bill_detail=8879;
    @LayoutRes
    public static final int activity_bind_phone=8880;
    @LayoutRes
    public static final int activity_bind_phone_new=8881;
    @LayoutRes
    public static final int activity_blue_out=8882;
    @LayoutRes
    public static final int activity_bom=8883;
    @LayoutRes
    public static final int activity_bom_xiamen=8884;
    @LayoutRes
    public static final int activity_brower=8885;
    @LayoutRes
    public static final int activity_browser=8886;
    @LayoutRes
    public static final int activity_card_package=8887;
    @LayoutRes
    public static final int activity_card_package_list=8888;
    @LayoutRes
    public static final int activity_card_package_new=8889;
    @LayoutRes
    public static final int activity_carriage_info=8890;
    @LayoutRes
    public static final int activity_case_pledge=8891;
    @LayoutRes
    public static final int activity_cash_pedge_pay=8892;
    @LayoutRes
    public static final int activity_chare_back=8893;
    @LayoutRes
    public static final int activity_choose_country=8894;
    @LayoutRes
    public static final int activity_chooselocation=8895;
    @LayoutRes
    public static final int activity_city_choose=8896;
    @LayoutRes
    public static final int activity_city_select=8897;
    @LayoutRes
    public static final int activity_city_total=8898;
    @LayoutRes
    public static final int activity_collect_info=8899;
    @LayoutRes
    public static final int activity_collection_line_detail=8900;
    @LayoutRes
    public static final int activity_comment=8901;
    @LayoutRes
    public static final int activity_common_mini=8902;
    @LayoutRes
    public static final int activity_confim_cerid=8903;
    @LayoutRes
    public static final int activity_custom_scan=8904;
    @LayoutRes
    public static final int activity_day_ticket_buy=8905;
    @LayoutRes
    public static final int activity_day_ticket_detail=8906;
    @LayoutRes
    public static final int activity_debit_mode=8907;
    @LayoutRes
    public static final int activity_ele_invoice_detail=8908;
    @LayoutRes
    public static final int activity_ele_sendemail=8909;
    @LayoutRes
    public static final int activity_electron_invoice_travel=8910;
    @LayoutRes
    public static final int activity_electronic_invoice=8911;
    @LayoutRes
    public static final int activity_electronic_invoice_history=8912;
    @LayoutRes
    public static final int activity_electronic_status=8913;
    @LayoutRes
    public static final int activity_email_subscription=8914;
    @LayoutRes
    public static final int activity_forgot_password=8915;
    @LayoutRes
    public static final int activity_go_out=8916;
    @LayoutRes
    public static final int activity_gpvideoplayer=8917;
    @LayoutRes
    public static final int activity_guide=8918;
    @LayoutRes
    public static final int activity_h5_bugme_setting=8919;
    @LayoutRes
    public static final int activity_h5_sure=8920;
    @LayoutRes
    public static final int activity_h5_sure_new=8921;
    @LayoutRes
    public static final int activity_h5map=8922;
    @LayoutRes
    public static final int activity_home_tick_status=8923;
    @LayoutRes
    public static final int activity_home_ticket=8924;
    @LayoutRes
    public static final int activity_home_ticket_sure=8925;
    @LayoutRes
    public static final int activity_html=8926;
    @LayoutRes
    public static final int activity_html_test=8927;
    @LayoutRes
    public static final int activity_identity_card=8928;
    @LayoutRes
    public static final int activity_image_crop=8929;
    @LayoutRes
    public static final int activity_image_grid=8930;
    @LayoutRes
    public static final int activity_image_preview=8931;
    @LayoutRes
    public static final int activity_image_preview_photo=8932;
    @LayoutRes
    public static final int activity_in=8933;
    @LayoutRes
    public static final int activity_in_station_navigation=8934;
    @LayoutRes
    public static final int activity_in_success=8935;
    @LayoutRes
    public static final int activity_indoor=8936;
    @LayoutRes
    public static final int activity_info_list=8937;
    @LayoutRes
    public static final int activity_intelligent_building=8938;
    @LayoutRes
    public static final int activity_interface_display=8939;
    @LayoutRes
    public static final int activity_invoicing_detail=8940;
    @LayoutRes
    public static final int activity_language=8941;
    @LayoutRes
    public static final int activity_lead=8942;
    @LayoutRes
    public static final int activity_line_details=8943;
    @LayoutRes
    public static final int activity_line_list=8944;
    @LayoutRes
    public static final int activity_line_station=8945;
    @LayoutRes
    public static final int activity_look_ticket_info=8946;
    @LayoutRes
    public static final int activity_loss=8947;
    @LayoutRes
    public static final int activity_loss_detail=8948;
    @LayoutRes
    public static final int activity_loss_detail_item=8949;
    @LayoutRes
    public static final int activity_loss_query_list=8950;
    @LayoutRes
    public static final int activity_loss_query_list_item=8951;
    @LayoutRes
    public static final int activity_loss_type_item=8952;
    @LayoutRes
    public static final int activity_lost_find_head=8953;
    @LayoutRes
    public static final int activity_lost_find_input_phone=8954;
    @LayoutRes
    public static final int activity_lost_find_lost_query=8955;
    @LayoutRes
    public static final int activity_lost_find_main=8956;
    @LayoutRes
    public static final int activity_lost_find_main_item=8957;
    @LayoutRes
    public static final int activity_main=8958;
    @LayoutRes
    public static final int activity_matisse=8959;
    @LayoutRes
    public static final int activity_media_preview=8960;
    @LayoutRes
    public static final int activity_menber=8961;
    @LayoutRes
    public static final int activity_message_list=8962;
    @LayoutRes
    public static final int activity_message_total=8963;
    @LayoutRes
    public static final int activity_modify_password=8964;
    @LayoutRes
    public static final int activity_my_achievenment_detail=8965;
    @LayoutRes
    public static final int activity_my_lotteries_details=8966;
    @LayoutRes
    public static final int activity_my_lotteries_details_help=8967;
    @LayoutRes
    public static final int activity_my_skins=8968;
    @LayoutRes
    public static final int activity_my_wallet=8969;
    @LayoutRes
    public static final int activity_my_wallet_detail=8970;
    @LayoutRes
    public static final int activity_my_wallet_other=8971;
    @LayoutRes
    public static final int activity_myachievenment=8972;
    @LayoutRes
    public static final int activity_myright_total=8973;
    @LayoutRes
    public static final int activity_myrights_interests=8974;
    @LayoutRes
    public static final int activity_new_bill=8975;
    @LayoutRes
    public static final int activity_ning_bo=8976;
    @LayoutRes
    public static final int activity_one_day_tickets_detail=8977;
    @LayoutRes
    public static final int activity_open_riding=8978;
    @LayoutRes
    public static final int activity_open_sure=8979;
    @LayoutRes
    public static final int activity_original_route=8980;
    @LayoutRes
    public static final int activity_out=8981;
    @LayoutRes
    public static final int activity_out_gz_success=8982;
    @LayoutRes
    public static final int activity_out_success=8983;
    @LayoutRes
    public static final int activity_page_list=8984;
    @LayoutRes
    public static final int activity_pay_set=8985;
    @LayoutRes
    public static final int activity_pay_set_other=8986;
    @LayoutRes
    public static final int activity_pay_success=8987;
    @LayoutRes
    public static final int activity_periodic_invoice=8988;
    @LayoutRes
    public static final int activity_peripheral=8989;
    /**
     * activity_peripheral128 (8990) sits between activity_peripheral (8989) and activity_preview
     * (8991). A longer name with the same prefix sorts right after the shorter one.
     */
    @LayoutRes
    public static final int activity_peripheral128=8990;
    @LayoutRes
    public static final int activity_preview=8991;
    /**
     * Highest layout id, 8992. A further layout here would take 8993, which still leaves 734 free
     * values below the plurals id 9727.
     */
    @LayoutRes
    public static final int activity_push_setting=8992;
  }
}
