package com.app.shanghai.metro;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Resource ID constants, grouped into nested color, bool and attr classes.
 */
public final class R2 {

    /**
     * Attribute ids, 117 to 213, one per field. Every field here and in the sibling classes is a
     * static final int with a literal initializer, so it is a compile-time constant. Java copies
     * the number into each class that reads it, and the field may serve as a switch case label or
     * an annotation argument. Changing a value here does not reach classes compiled against the
     * old value until those classes are recompiled too.
     */
    public static final class attr {
        /**
         * Source order is not numeric order here. This block holds 185 to 213, the top of the
         * range, while the lowest value, 117, sits further down. Code that walks these fields
         * expecting ascending ids must sort them first, for example before a binary search over a
         * copied array.
         */
        @AttrRes
        public static final int alipay_backButtonIcon = 185;
        @AttrRes
        public static final int alipay_bgGroup = 186;
        @AttrRes
        public static final int alipay_bgType = 187;
        @AttrRes
        public static final int alipay_boxCount = 188;
        @AttrRes
        public static final int alipay_boxSize = 189;
        @AttrRes
        public static final int alipay_checkBoxText = 190;
        @AttrRes
        public static final int alipay_checked = 191;
        @AttrRes
        public static final int alipay_circleBackground = 192;
        @AttrRes
        public static final int alipay_circlePadding = 193;
        @AttrRes
        public static final int alipay_dynamicTextSize = 194;
        @AttrRes
        public static final int alipay_emojiMaxRenderLength = 195;
        @AttrRes
        public static final int alipay_emojiSize = 196;
        @AttrRes
        public static final int alipay_enabled = 197;
        @AttrRes
        public static final int alipay_flow_tip_view_type = 198;
        @AttrRes
        public static final int alipay_genericButtonIcon = 199;
        @AttrRes
        public static final int alipay_genericButtonText = 200;
        @AttrRes
        public static final int alipay_highlightBg = 201;
        @AttrRes
        public static final int alipay_inputHint = 202;
        @AttrRes
        public static final int alipay_inputHintSize = 203;
        @AttrRes
        public static final int alipay_inputHintTextColor = 204;
        @AttrRes
        public static final int alipay_inputName = 205;
        @AttrRes
        public static final int alipay_inputNameImage = 206;
        @AttrRes
        public static final int alipay_inputNameTextSize = 207;
        @AttrRes
        public static final int alipay_inputTextColor = 208;
        @AttrRes
        public static final int alipay_inputTextSize = 209;
        @AttrRes
        public static final int alipay_inputType = 210;
        @AttrRes
        public static final int alipay_inputUnit = 211;
        @AttrRes
        public static final int alipay_isAlipayMoney = 212;
        /**
         * With this entry at 213, the class covers 117 to 213 without a gap: 97 distinct values
         * for 97 fields. Values must stay unique within the class. Two equal ids would stop a
         * switch from compiling wherever both appear as case labels.
         */
        @AttrRes
        public static final int alipay_isBold = 213;
        /**
         * 117 is the lowest attribute id. From here to alertDialogTheme, the values rise by one
         * per field in source order.
         */
        @AttrRes
        public static final int ApTitleTextColor = 117;
        @AttrRes
        public static final int BCLI_change_backgroud = 118;
        @AttrRes
        public static final int BCLI_left_image = 119;
        @AttrRes
        public static final int BCLI_left_text = 120;
        @AttrRes
        public static final int BCLI_left_text_2 = 121;
        @AttrRes
        public static final int BCLI_left_text_3 = 122;
        @AttrRes
        public static final int BCLI_left_text_4 = 123;
        @AttrRes
        public static final int BCLI_right_bottom_image = 124;
        @AttrRes
        public static final int BCLI_right_image = 125;
        @AttrRes
        public static final int BCLI_right_top_text = 126;
        @AttrRes
        public static final int BCLI_show_arrow = 127;
        @AttrRes
        public static final int BCLI_show_togglebutton = 128;
        @AttrRes
        public static final int BCLI_tableType = 129;
        @AttrRes
        public static final int RS_change_backgroud = 130;
        @AttrRes
        public static final int RS_left_text = 131;
        @AttrRes
        public static final int RS_left_text_2 = 132;
        @AttrRes
        public static final int RS_right_text = 133;
        @AttrRes
        public static final int RS_right_text_2 = 134;
        @AttrRes
        public static final int RS_right_text_3 = 135;
        @AttrRes
        public static final int RS_show_arrow = 136;
        @AttrRes
        public static final int RS_show_togglebutton = 137;
        @AttrRes
        public static final int RS_tableType = 138;
        /**
         * 139 follows RS_tableType's 138, so the uppercase-prefixed fields above and the lowercase
         * ones from here share one sequence. A new attribute must take a value outside 117 to 213.
         * Reusing a value inside that range would clash with an existing field.
         */
        @AttrRes
        public static final int actionBarDivider = 139;
        @AttrRes
        public static final int actionBarItemBackground = 140;
        @AttrRes
        public static final int actionBarPopupTheme = 141;
        @AttrRes
        public static final int actionBarSize = 142;
        @AttrRes
        public static final int actionBarSplitStyle = 143;
        @AttrRes
        public static final int actionBarStyle = 144;
        @AttrRes
        public static final int actionBarTabBarStyle = 145;
        @AttrRes
        public static final int actionBarTabStyle = 146;
        @AttrRes
        public static final int actionBarTabTextStyle = 147;
        @AttrRes
        public static final int actionBarTheme = 148;
        @AttrRes
        public static final int actionBarWidgetTheme = 149;
        @AttrRes
        public static final int actionButtonStyle = 150;
        @AttrRes
        public static final int actionDropDownStyle = 151;
        @AttrRes
        public static final int actionLayout = 152;
        @AttrRes
        public static final int actionMenuTextAppearance = 153;
        @AttrRes
        public static final int actionMenuTextColor = 154;
        @AttrRes
        public static final int actionModeBackground = 155;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 156;
        @AttrRes
        public static final int actionModeCloseDrawable = 157;
        @AttrRes
        public static final int actionModeCopyDrawable = 158;
        @AttrRes
        public static final int actionModeCutDrawable = 159;
        @AttrRes
        public static final int actionModeFindDrawable = 160;
        @AttrRes
        public static final int actionModePasteDrawable = 161;
        @AttrRes
        public static final int actionModePopupWindowStyle = 162;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 163;
        @AttrRes
        public static final int actionModeShareDrawable = 164;
        @AttrRes
        public static final int actionModeSplitBackground = 165;
        @AttrRes
        public static final int actionModeStyle = 166;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 167;
        @AttrRes
        public static final int actionOverflowButtonStyle = 168;
        @AttrRes
        public static final int actionOverflowMenuStyle = 169;
        @AttrRes
        public static final int actionProviderClass = 170;
        @AttrRes
        public static final int actionTextColorAlpha = 171;
        @AttrRes
        public static final int actionViewClass = 172;
        @AttrRes
        public static final int activityChooserViewStyle = 173;
        @AttrRes
        public static final int add = 174;
        @AttrRes
        public static final int album_dropdown_count_color = 175;
        @AttrRes
        public static final int album_dropdown_title_color = 176;
        @AttrRes
        public static final int album_element_color = 177;
        @AttrRes
        public static final int album_emptyView = 178;
        @AttrRes
        public static final int album_emptyView_textColor = 179;
        @AttrRes
        public static final int album_thumbnail_placeholder = 180;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 181;
        @AttrRes
        public static final int alertDialogCenterButtons = 182;
        @AttrRes
        public static final int alertDialogStyle = 183;
        /**
         * The next value after 184 is 185, which is alipay_backButtonIcon at the top of this
         * class. The numbering wraps to the first block rather than continuing below.
         */
        @AttrRes
        public static final int alertDialogTheme = 184;
    }

    /**
     * Four ids, 1804 to 1807. The three nested classes use disjoint ranges: 117 to 213, 1804 to
     * 1807, and 2099 to 2857. An id from one class therefore never equals an id from another, and
     * a single map keyed by plain int across all three will not collide.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 1804;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 1805;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 1806;
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 1807;
    }

    /**
     * Color ids. The names bool and color are ordinary identifiers, not Java keywords (the keyword
     * is boolean), so R2.bool and R2.color compile as normal qualified names. All nested classes
     * are static, so their fields are read without any R2 instance.
     */
    public static final class color {
        /**
         * This field has the same name as its enclosing class, so it is reached as R2.color.color.
         * Its value, 2099, stands apart from the rest of the class. The next value used is 2623,
         * and no field here holds 2100 to 2622.
         */
        @ColorRes
        public static final int color = 2099;
        /**
         * From here to the end, the values rise by one per field from 2623 to 2857. That is 235
         * fields, or 236 in the class counting the entry above.
         */
        @ColorRes
        public static final int pay_bg_content = 2623;
        @ColorRes
        public static final int pay_bg_list_pressed = 2624;
        @ColorRes
        public static final int pay_bg_main = 2625;
        @ColorRes
        public static final int pay_bg_message = 2626;
        @ColorRes
        public static final int pay_main_line = 2627;
        @ColorRes
        public static final int pay_main_normal = 2628;
        @ColorRes
        public static final int pay_txt_amount = 2629;
        @ColorRes
        public static final int pay_txt_hint = 2630;
        @ColorRes
        public static final int pay_txt_link = 2631;
        @ColorRes
        public static final int pay_txt_main = 2632;
        @ColorRes
        public static final int pay_txt_second = 2633;
        @ColorRes
        public static final int pay_txt_title = 2634;
        @ColorRes
        public static final int pay_txt_title_unenable = 2635;
        @ColorRes
        public static final int pay_txt_unenable = 2636;
        @ColorRes
        public static final int permission_dialog_color = 2637;
        @ColorRes
        public static final int poi_snippet = 2638;
        @ColorRes
        public static final int poi_title = 2639;
        @ColorRes
        public static final int popmenu_item_press = 2640;
        @ColorRes
        public static final int possible_result_points = 2641;
        @ColorRes
        public static final int press_bg_color = 2642;
        @ColorRes
        public static final int pressed_filter = 2643;
        @ColorRes
        public static final int preview_bottom_size = 2644;
        @ColorRes
        public static final int preview_bottom_toolbar_bg = 2645;
        @ColorRes
        public static final int primary_dark_material_dark = 2646;
        @ColorRes
        public static final int primary_dark_material_light = 2647;
        @ColorRes
        public static final int primary_material_dark = 2648;
        @ColorRes
        public static final int primary_material_light = 2649;
        @ColorRes
        public static final int primary_text_default_material_dark = 2650;
        @ColorRes
        public static final int primary_text_default_material_light = 2651;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2652;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2653;
        @ColorRes
        public static final int province_line_border = 2654;
        @ColorRes
        public static final int qr_background_color = 2655;
        @ColorRes
        public static final int qr_btn_sub_text_color = 2656;
        @ColorRes
        public static final int qr_tips_red = 2657;
        @ColorRes
        public static final int radiobutton_themeable_attribute_color = 2658;
        @ColorRes
        public static final int recent_use_app_area_bg = 2659;
        @ColorRes
        public static final int reciprocal_background = 2660;
        @ColorRes
        public static final int red = 2661;
        @ColorRes
        public static final int red04 = 2662;
        @ColorRes
        public static final int red_F25F48 = 2663;
        @ColorRes
        public static final int reset_normal = 2664;
        @ColorRes
        public static final int reset_press = 2665;
        @ColorRes
        public static final int result_view = 2666;
        @ColorRes
        public static final int retry_button_background = 2667;
        @ColorRes
        public static final int retry_button_background_stroke = 2668;
        @ColorRes
        public static final int ripple = 2669;
        @ColorRes
        public static final int ripple_material_dark = 2670;
        @ColorRes
        public static final int ripple_material_light = 2671;
        @ColorRes
        public static final int rounded_container_border = 2672;
        @ColorRes
        public static final int route_station_bg = 2673;
        @ColorRes
        public static final int route_station_title_bg = 2674;
        @ColorRes
        public static final int running_detail_bg_01 = 2675;
        @ColorRes
        public static final int running_detail_bg_02 = 2676;
        @ColorRes
        public static final int scan_order_txt = 2677;
        @ColorRes
        public static final int searchTextColor = 2678;
        @ColorRes
        public static final int search_text_color_dark = 2679;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2680;
        @ColorRes
        public static final int secondary_text_default_material_light = 2681;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2682;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2683;
        @ColorRes
        public static final int security_realname_bg = 2684;
        @ColorRes
        public static final int selector_btn_text_color = 2685;
        @ColorRes
        public static final int selector_line_color_01 = 2686;
        @ColorRes
        public static final int selector_line_color_02 = 2687;
        @ColorRes
        public static final int selector_line_color_03 = 2688;
        @ColorRes
        public static final int selector_line_color_04 = 2689;
        @ColorRes
        public static final int selector_line_color_05 = 2690;
        @ColorRes
        public static final int selector_line_color_06 = 2691;
        @ColorRes
        public static final int selector_line_color_07 = 2692;
        @ColorRes
        public static final int selector_line_color_08 = 2693;
        @ColorRes
        public static final int selector_line_color_09 = 2694;
        @ColorRes
        public static final int selector_line_color_10 = 2695;
        @ColorRes
        public static final int selector_line_color_11 = 2696;
        @ColorRes
        public static final int selector_line_color_12 = 2697;
        @ColorRes
        public static final int selector_line_color_13 = 2698;
        @ColorRes
        public static final int selector_line_color_14 = 2699;
        @ColorRes
        public static final int selector_line_color_15 = 2700;
        @ColorRes
        public static final int selector_line_color_16 = 2701;
        @ColorRes
        public static final int selector_line_color_bottom = 2702;
        @ColorRes
        public static final int selector_line_color_cf = 2703;
        @ColorRes
        public static final int selector_tab_color = 2704;
        @ColorRes
        public static final int selector_theme_color = 2705;
        @ColorRes
        public static final int setHead = 2706;
        @ColorRes
        public static final int shadow_black2 = 2707;
        @ColorRes
        public static final int shadow_black3 = 2708;
        @ColorRes
        public static final int shju_white = 2709;
        @ColorRes
        public static final int smilence_stroke_color = 2710;
        @ColorRes
        public static final int status_bar = 2711;
        @ColorRes
        public static final int status_bar_bg = 2712;
        @ColorRes
        public static final int subBtnEnableFalse = 2713;
        @ColorRes
        public static final int switch_tab_background_color_click = 2714;
        @ColorRes
        public static final int switch_tab_buttom_line_color = 2715;
        @ColorRes
        public static final int switch_tab_line_color = 2716;
        @ColorRes
        public static final int switch_tab_text_color_click = 2717;
        @ColorRes
        public static final int switch_tab_text_color_default = 2718;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2719;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2720;
        @ColorRes
        public static final int switch_thumb_material_dark = 2721;
        @ColorRes
        public static final int switch_thumb_material_light = 2722;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2723;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2724;
        @ColorRes
        public static final int tab_bar_textcolor_active = 2725;
        @ColorRes
        public static final int tab_bar_textcolor_normal = 2726;
        @ColorRes
        public static final int tabbar_text_color = 2727;
        @ColorRes
        public static final int table_arrow_color = 2728;
        @ColorRes
        public static final int tableview_item_des_color = 2729;
        @ColorRes
        public static final int tableview_item_title_color = 2730;
        @ColorRes
        public static final int tabview_text = 2731;
        @ColorRes
        public static final int test_mtrl_calendar_day = 2732;
        @ColorRes
        public static final int test_mtrl_calendar_day_selected = 2733;
        @ColorRes
        public static final int text = 2734;
        @ColorRes
        public static final int text_color_default = 2735;
        @ColorRes
        public static final int text_color_four = 2736;
        @ColorRes
        public static final int text_color_one = 2737;
        @ColorRes
        public static final int text_color_pressed = 2738;
        @ColorRes
        public static final int text_color_three = 2739;
        @ColorRes
        public static final int text_color_two = 2740;
        @ColorRes
        public static final int text_deep = 2741;
        @ColorRes
        public static final int text_hint_color = 2742;
        @ColorRes
        public static final int text_light_gray = 2743;
        @ColorRes
        public static final int textcode_text_color = 2744;
        @ColorRes
        public static final int textview_scroll1 = 2745;
        @ColorRes
        public static final int textview_scroll2 = 2746;
        @ColorRes
        public static final int tf_default_click_color = 2747;
        @ColorRes
        public static final int tf_default_item_color = 2748;
        @ColorRes
        public static final int theme_body = 2749;
        @ColorRes
        public static final int theme_color = 2750;
        @ColorRes
        public static final int theme_warn = 2751;
        @ColorRes
        public static final int third_noopen = 2752;
        @ColorRes
        public static final int third_open = 2753;
        @ColorRes
        public static final int tick_bgc = 2754;
        @ColorRes
        public static final int tick_bgc_red = 2755;
        @ColorRes
        public static final int time_pick = 2756;
        @ColorRes
        public static final int tiny_menu_action_background_color = 2757;
        @ColorRes
        public static final int tiny_menu_action_text_color = 2758;
        @ColorRes
        public static final int tiny_menu_item_bg = 2759;
        @ColorRes
        public static final int tiny_menu_item_text_color = 2760;
        @ColorRes
        public static final int tip_bottom_line = 2761;
        @ColorRes
        public static final int title_bar_black = 2762;
        @ColorRes
        public static final int title_bar_text_button_color = 2763;
        @ColorRes
        public static final int titlebar_background = 2764;
        @ColorRes
        public static final int titlebar_background_new = 2765;
        @ColorRes
        public static final int titlebar_blue = 2766;
        @ColorRes
        public static final int titlebar_btn_press = 2767;
        @ColorRes
        public static final int titlebar_btn_trans = 2768;
        @ColorRes
        public static final int titlebar_line_bg = 2769;
        @ColorRes
        public static final int titlebar_search_background__press_new = 2770;
        @ColorRes
        public static final int titlebar_search_background_new = 2771;
        @ColorRes
        public static final int titlebar_search_button_color_new = 2772;
        @ColorRes
        public static final int toast_bg = 2773;
        @ColorRes
        public static final int tooltip_background_dark = 2774;
        @ColorRes
        public static final int tooltip_background_light = 2775;
        @ColorRes
        public static final int top_bar = 2776;
        @ColorRes
        public static final int transit_color = 2777;
        @ColorRes
        public static final int transparent = 2778;
        @ColorRes
        public static final int transparent_background = 2779;
        @ColorRes
        public static final int transparent_black = 2780;
        @ColorRes
        public static final int transparent_black_deep = 2781;
        @ColorRes
        public static final int transparent_black_light = 2782;
        @ColorRes
        public static final int transparent_black_light1 = 2783;
        @ColorRes
        public static final int transparent_five_black = 2784;
        @ColorRes
        public static final int transparent_white = 2785;
        @ColorRes
        public static final int transparent_white_half = 2786;
        @ColorRes
        public static final int travelDetail_black = 2787;
        @ColorRes
        public static final int travelDetail_gray = 2788;
        @ColorRes
        public static final int travelDetail_gray_transport = 2789;
        @ColorRes
        public static final int travelDetail_green = 2790;
        @ColorRes
        public static final int travelDetail_orange = 2791;
        @ColorRes
        public static final int travelDetail_remindgreen = 2792;
        @ColorRes
        public static final int travelDetail_yellow = 2793;
        @ColorRes
        public static final int tv_color = 2794;
        @ColorRes
        public static final int txt_amount = 2795;
        @ColorRes
        public static final int txt_disable = 2796;
        @ColorRes
        public static final int txt_first_title = 2797;
        @ColorRes
        public static final int txt_highlight = 2798;
        @ColorRes
        public static final int txt_hyperlinks = 2799;
        @ColorRes
        public static final int txt_income = 2800;
        @ColorRes
        public static final int txt_kuang_edit = 2801;
        @ColorRes
        public static final int txt_main = 2802;
        @ColorRes
        public static final int txt_main_normal = 2803;
        @ColorRes
        public static final int txt_main_pressed = 2804;
        @ColorRes
        public static final int txt_outlay = 2805;
        @ColorRes
        public static final int txt_secondary = 2806;
        @ColorRes
        public static final int txt_title = 2807;
        @ColorRes
        public static final int txt_title_light = 2808;
        @ColorRes
        public static final int txt_title_transfer = 2809;
        @ColorRes
        public static final int txt_title_weak = 2810;
        @ColorRes
        public static final int txt_warnning = 2811;
        @ColorRes
        public static final int txt_white = 2812;
        @ColorRes
        public static final int update_tips_background_color = 2813;
        @ColorRes
        public static final int update_tips_text_color = 2814;
        @ColorRes
        public static final int vi_C_white = 2815;
        @ColorRes
        public static final int vi_alpha40white = 2816;
        @ColorRes
        public static final int vi_transparent = 2817;
        @ColorRes
        public static final int viewfinder_frame = 2818;
        @ColorRes
        public static final int viewfinder_laser = 2819;
        @ColorRes
        public static final int viewfinder_mask = 2820;
        @ColorRes
        public static final int warm_pink = 2821;
        @ColorRes
        public static final int watermalen_pink = 2822;
        @ColorRes
        public static final int weak = 2823;
        @ColorRes
        public static final int welcome = 2824;
        @ColorRes
        public static final int white = 2825;
        @ColorRes
        public static final int white_20 = 2826;
        @ColorRes
        public static final int white_color = 2827;
        @ColorRes
        public static final int window_background_dark = 2828;
        @ColorRes
        public static final int window_background_light = 2829;
        @ColorRes
        public static final int wpay = 2830;
        @ColorRes
        public static final int yellow = 2831;
        @ColorRes
        public static final int yellow00 = 2832;
        @ColorRes
        public static final int zhihu_album_dropdown_count_text = 2833;
        @ColorRes
        public static final int zhihu_album_dropdown_thumbnail_placeholder = 2834;
        @ColorRes
        public static final int zhihu_album_dropdown_title_text = 2835;
        @ColorRes
        public static final int zhihu_album_empty_view = 2836;
        @ColorRes
        public static final int zhihu_album_popup_bg = 2837;
        @ColorRes
        public static final int zhihu_bottom_toolbar_apply = 2838;
        @ColorRes
        public static final int zhihu_bottom_toolbar_apply_text = 2839;
        @ColorRes
        public static final int zhihu_bottom_toolbar_apply_text_disable = 2840;
        @ColorRes
        public static final int zhihu_bottom_toolbar_bg = 2841;
        @ColorRes
        public static final int zhihu_bottom_toolbar_preview = 2842;
        @ColorRes
        public static final int zhihu_bottom_toolbar_preview_text = 2843;
        @ColorRes
        public static final int zhihu_bottom_toolbar_preview_text_disable = 2844;
        @ColorRes
        public static final int zhihu_capture = 2845;
        @ColorRes
        public static final int zhihu_check_original_radio_disable = 2846;
        @ColorRes
        public static final int zhihu_item_checkCircle_backgroundColor = 2847;
        @ColorRes
        public static final int zhihu_item_checkCircle_borderColor = 2848;
        @ColorRes
        public static final int zhihu_item_placeholder = 2849;
        @ColorRes
        public static final int zhihu_page_bg = 2850;
        @ColorRes
        public static final int zhihu_preview_bottom_toolbar_apply = 2851;
        @ColorRes
        public static final int zhihu_preview_bottom_toolbar_apply_text = 2852;
        @ColorRes
        public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 2853;
        @ColorRes
        public static final int zhihu_preview_bottom_toolbar_back_text = 2854;
        @ColorRes
        public static final int zhihu_primary = 2855;
        @ColorRes
        public static final int zhihu_primary_dark = 2856;
        /**
         * 2857 is the highest color id. The next free value above it, 2858, stays clear of both
         * the attribute and bool ranges.
         */
        @ColorRes
        public static final int zhuka = 2857;
    }
}
