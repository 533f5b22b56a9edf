package com.app.shanghai.metro;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * Holds int constants in two nested groups, colors and dimensions. Every field is static final and
 * set from a literal, so each one is a compile-time constant. It can appear in annotation values
 * and switch case labels, and javac copies the value into every class that reads it. A changed
 * number reaches already compiled callers only when they are rebuilt too.
 */
public final class R2 {
  /**
   * Color entries run from 1808 to 1959 with no gap, one value per field, plus the single field
   * named color at 2099. Within the run, numbers rise in the same order as the names. Inserting a
   * name therefore shifts every later number by one. No two fields in this group share a value.
   */
  public static final class color {
    /**
     * This field has the same name as its enclosing class. Java allows that because types and
     * fields are looked up separately, and the field is reached as R2.color.color. Its value,
     * 2099, lies outside the 1808 to 1959 run used by every other entry in this group.
     */
    @ColorRes
    public static final int color = 2099;
    @ColorRes
    public static final int AU_COLOR1 = 1808;
    @ColorRes
    public static final int AU_COLOR10 = 1809;
    @ColorRes
    public static final int AU_COLOR11 = 1810;
    @ColorRes
    public static final int AU_COLOR12 = 1811;
    @ColorRes
    public static final int AU_COLOR13 = 1812;
    @ColorRes
    public static final int AU_COLOR14 = 1813;
    @ColorRes
    public static final int AU_COLOR15 = 1814;
    @ColorRes
    public static final int AU_COLOR16 = 1815;
    @ColorRes
    public static final int AU_COLOR17 = 1816;
    @ColorRes
    public static final int AU_COLOR18 = 1817;
    @ColorRes
    public static final int AU_COLOR19 = 1818;
    /**
     * Names sort as strings, not as numbers. So AU_COLOR10 through AU_COLOR19, valued 1809 to
     * 1818, all come before AU_COLOR2 at 1819.
     */
    @ColorRes
    public static final int AU_COLOR2 = 1819;
    @ColorRes
    public static final int AU_COLOR20 = 1820;
    @ColorRes
    public static final int AU_COLOR21 = 1821;
    @ColorRes
    public static final int AU_COLOR22 = 1822;
    /**
     * Values follow position in the list, not the digits in the name. AU_COLOR22 is 1822 and the
     * next name, AU_COLOR24, is 1823, with no value skipped.
     */
    @ColorRes
    public static final int AU_COLOR24 = 1823;
    @ColorRes
    public static final int AU_COLOR28 = 1824;
    @ColorRes
    public static final int AU_COLOR29 = 1825;
    @ColorRes
    public static final int AU_COLOR3 = 1826;
    @ColorRes
    public static final int AU_COLOR30 = 1827;
    @ColorRes
    public static final int AU_COLOR4 = 1828;
    @ColorRes
    public static final int AU_COLOR5 = 1829;
    @ColorRes
    public static final int AU_COLOR6 = 1830;
    @ColorRes
    public static final int AU_COLOR7 = 1831;
    @ColorRes
    public static final int AU_COLOR8 = 1832;
    @ColorRes
    public static final int AU_COLOR9 = 1833;
    @ColorRes
    public static final int AU_COLOR_AMOUNT_ASS = 1834;
    @ColorRes
    public static final int AU_COLOR_APP_BLUE = 1835;
    @ColorRes
    public static final int AU_COLOR_APP_GREEN = 1836;
    @ColorRes
    public static final int AU_COLOR_APP_RED = 1837;
    @ColorRes
    public static final int AU_COLOR_APP_YELLOW = 1838;
    @ColorRes
    public static final int AU_COLOR_ASS_CONTENT = 1839;
    @ColorRes
    public static final int AU_COLOR_BG_DISABLE = 1840;
    @ColorRes
    public static final int AU_COLOR_BUTTON_PRESS = 1841;
    @ColorRes
    public static final int AU_COLOR_CLIENT_BG1 = 1842;
    @ColorRes
    public static final int AU_COLOR_CLIENT_BG2 = 1843;
    @ColorRes
    public static final int AU_COLOR_DIALOG_DIVIDER_COLOR = 1844;
    @ColorRes
    public static final int AU_COLOR_DIALOG_LIST_PRESS = 1845;
    @ColorRes
    public static final int AU_COLOR_ERROR = 1846;
    @ColorRes
    public static final int AU_COLOR_HINT = 1847;
    @ColorRes
    public static final int AU_COLOR_HOME_PAGE_TITLEBAR_BG = 1848;
    @ColorRes
    public static final int AU_COLOR_HOME_PAGE_TITLEBAR_TEXT = 1849;
    @ColorRes
    public static final int AU_COLOR_ICON_DEFAULT = 1850;
    @ColorRes
    public static final int AU_COLOR_ITEM_PRESSED = 1851;
    @ColorRes
    public static final int AU_COLOR_KEY_REMIND = 1852;
    @ColorRes
    public static final int AU_COLOR_LINE = 1853;
    @ColorRes
    public static final int AU_COLOR_LINK = 1854;
    @ColorRes
    public static final int AU_COLOR_LINK_DISABLE = 1855;
    @ColorRes
    public static final int AU_COLOR_LINK_PRESSED = 1856;
    @ColorRes
    public static final int AU_COLOR_LIST_PRESS = 1857;
    @ColorRes
    public static final int AU_COLOR_MAIN_CONTENT = 1858;
    @ColorRes
    public static final int AU_COLOR_MASK = 1859;
    @ColorRes
    public static final int AU_COLOR_SEARCH_INPUT_BG = 1860;
    @ColorRes
    public static final int AU_COLOR_SEARCH_INPUT_BG_TRANS = 1861;
    @ColorRes
    public static final int AU_COLOR_SEARCH_INPUT_HINT = 1862;
    @ColorRes
    public static final int AU_COLOR_SEARCH_INPUT_ICON = 1863;
    @ColorRes
    public static final int AU_COLOR_SUB_CONTENT = 1864;
    @ColorRes
    public static final int AU_COLOR_TEXT_DISABLE = 1865;
    @ColorRes
    public static final int AU_COLOR_TITLE = 1866;
    @ColorRes
    public static final int AU_COLOR_UNIVERSAL_BG = 1867;
    @ColorRes
    public static final int AU_COLOR_UNIVERSAL_BG_PRESSED = 1868;
    @ColorRes
    public static final int H5_AU_COLOR_SEARCH_INPUT_HINT = 1869;
    @ColorRes
    public static final int H5_AU_COLOR_SEARCH_INPUT_ICON = 1870;
    /**
     * Names that start with an uppercase letter all come before any other kind. TextColorBlack
     * (1871) and UIControlStateHighlighted (1872) close that block.
     */
    @ColorRes
    public static final int TextColorBlack = 1871;
    @ColorRes
    public static final int UIControlStateHighlighted = 1872;
    /**
     * Ordering is by character code: uppercase first, then the underscore, then lowercase. The
     * names starting with an underscore therefore sit between the uppercase block and the
     * lowercase block, taking 1873 to 1880.
     */
    @ColorRes
    public static final int _10AEFF = 1873;
    @ColorRes
    public static final int _3579c3 = 1874;
    @ColorRes
    public static final int _E67509 = 1875;
    @ColorRes
    public static final int _FA5151 = 1876;
    @ColorRes
    public static final int _FFC300 = 1877;
    @ColorRes
    public static final int _FFECDB = 1878;
    @ColorRes
    public static final int _ecf5ff = 1879;
    @ColorRes
    public static final int _ff5555 = 1880;
    /**
     * Lowercase names begin here at 1881 and fill the rest of the run, up to 1959.
     */
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 1881;
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 1882;
    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 1883;
    @ColorRes
    public static final int abc_btn_colored_text_material = 1884;
    @ColorRes
    public static final int abc_color_highlight_material = 1885;
    @ColorRes
    public static final int abc_decor_view_status_guard = 1886;
    @ColorRes
    public static final int abc_decor_view_status_guard_light = 1887;
    @ColorRes
    public static final int abc_hint_foreground_material_dark = 1888;
    @ColorRes
    public static final int abc_hint_foreground_material_light = 1889;
    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 1890;
    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 1891;
    @ColorRes
    public static final int abc_primary_text_material_dark = 1892;
    @ColorRes
    public static final int abc_primary_text_material_light = 1893;
    @ColorRes
    public static final int abc_search_url_text = 1894;
    @ColorRes
    public static final int abc_search_url_text_normal = 1895;
    @ColorRes
    public static final int abc_search_url_text_pressed = 1896;
    @ColorRes
    public static final int abc_search_url_text_selected = 1897;
    @ColorRes
    public static final int abc_secondary_text_material_dark = 1898;
    @ColorRes
    public static final int abc_secondary_text_material_light = 1899;
    @ColorRes
    public static final int abc_tint_btn_checkable = 1900;
    @ColorRes
    public static final int abc_tint_default = 1901;
    @ColorRes
    public static final int abc_tint_edittext = 1902;
    @ColorRes
    public static final int abc_tint_seek_thumb = 1903;
    @ColorRes
    public static final int abc_tint_spinner = 1904;
    @ColorRes
    public static final int abc_tint_switch_track = 1905;
    @ColorRes
    public static final int accent_material_dark = 1906;
    @ColorRes
    public static final int accent_material_light = 1907;
    @ColorRes
    public static final int achievement_red = 1908;
    @ColorRes
    public static final int achievementdetail = 1909;
    @ColorRes
    public static final int alipayColor = 1910;
    @ColorRes
    public static final int alipayColor_disable = 1911;
    @ColorRes
    public static final int alipayColor_press = 1912;
    /**
     * Case still counts after the first letter. This entry (1913) and the next (1914) have an
     * uppercase letter straight after their shared prefix. They sort ahead of the entry at 1915,
     * whose prefix is followed by a lowercase letter.
     */
    @ColorRes
    public static final int alipay_C_white = 1913;
    @ColorRes
    public static final int alipay_HOME_PAGE_TITLEBAR_BG = 1914;
    @ColorRes
    public static final int alipay_accountmanager_tip_color_333333 = 1915;
    @ColorRes
    public static final int alipay_alipayColor = 1916;
    @ColorRes
    public static final int alipay_alipayColor_disable = 1917;
    @ColorRes
    public static final int alipay_alipayColor_press = 1918;
    @ColorRes
    public static final int alipay_alpha40black = 1919;
    @ColorRes
    public static final int alipay_alpha40blue = 1920;
    @ColorRes
    public static final int alipay_alpha40white = 1921;
    @ColorRes
    public static final int alipay_alpha90Color3A = 1922;
    @ColorRes
    public static final int alipay_antBlue = 1923;
    @ColorRes
    public static final int alipay_ap_flow_backgroudColor = 1924;
    @ColorRes
    public static final int alipay_bg_color_gray = 1925;
    @ColorRes
    public static final int alipay_colorBlack = 1926;
    @ColorRes
    public static final int alipay_colorGray = 1927;
    @ColorRes
    public static final int alipay_colorLightGray = 1928;
    @ColorRes
    public static final int alipay_colorLightGrayV2 = 1929;
    @ColorRes
    public static final int alipay_colorRed = 1930;
    @ColorRes
    public static final int alipay_colorWhite = 1931;
    @ColorRes
    public static final int alipay_colorccc = 1932;
    @ColorRes
    public static final int alipay_colorff3e3e = 1933;
    @ColorRes
    public static final int alipay_default_background = 1934;
    @ColorRes
    public static final int alipay_forgotPassowrd = 1935;
    @ColorRes
    public static final int alipay_ins_account_bg = 1936;
    @ColorRes
    public static final int alipay_ins_login_bg = 1937;
    @ColorRes
    public static final int alipay_list_select_color2 = 1938;
    @ColorRes
    public static final int alipay_mainBtnEnableFalse = 1939;
    @ColorRes
    public static final int alipay_mainTextColor = 1940;
    @ColorRes
    public static final int alipay_passwor_error_tip0_color = 1941;
    @ColorRes
    public static final int alipay_passwor_error_tip_color = 1942;
    @ColorRes
    public static final int alipay_reg_error = 1943;
    @ColorRes
    public static final int alipay_reg_float_bg = 1944;
    @ColorRes
    public static final int alipay_reg_tip = 1945;
    @ColorRes
    public static final int alipay_regionBackgroundColor = 1946;
    @ColorRes
    public static final int alipay_regionDividerColor = 1947;
    @ColorRes
    public static final int alipay_subBtnPressColor = 1948;
    @ColorRes
    public static final int alipay_text_light_gray = 1949;
    @ColorRes
    public static final int alipay_tf_default_click_color = 1950;
    @ColorRes
    public static final int alipay_tf_default_item_color = 1951;
    @ColorRes
    public static final int alipay_title_bar_text_button_color = 1952;
    @ColorRes
    public static final int alipay_title_bar_text_button_color_white = 1953;
    @ColorRes
    public static final int alipay_titlebar_blue = 1954;
    @ColorRes
    public static final int alipay_titlebar_btn_press = 1955;
    @ColorRes
    public static final int alipay_titlebar_btn_trans = 1956;
    @ColorRes
    public static final int alipay_titlebar_line_bg = 1957;
    @ColorRes
    public static final int alipay_transparent = 1958;
    /**
     * Highest value in the unbroken color run. A name sorting after it would take 1960.
     */
    @ColorRes
    public static final int alipay_whiteA20_line = 1959;
  }
  /**
   * Dimension entries run from 3702 to 3857 with no gap, 156 fields in all, ordered by name the
   * same way as the color group. No value here repeats one from the color group.
   */
  public static final class dimen {
        @DimenRes
        public static final int mtrl_snackbar_margin = 3702;
        @DimenRes
        public static final int mtrl_switch_thumb_elevation = 3703;
        
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 3704;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 3705;
        
        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 3706;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 3707;
        
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 3708;
        @DimenRes
        public static final int mtrl_textinput_counter_margin_start = 3709;
        @DimenRes
        public static final int mtrl_textinput_end_icon_margin_start = 3710;
        
        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 3711;
        @DimenRes
        public static final int mtrl_textinput_start_icon_margin_end = 3712;
        @DimenRes
        public static final int mtrl_toolbar_default_height = 3713;
        
        @DimenRes
        public static final int mtrl_tooltip_arrowSize = 3714;
        @DimenRes
        public static final int mtrl_tooltip_cornerSize = 3715;
        @DimenRes
        public static final int mtrl_tooltip_minHeight = 3716;
        @DimenRes
        public static final int mtrl_tooltip_minWidth = 3717;
        @DimenRes
        public static final int mtrl_tooltip_padding = 3718;
        
        @DimenRes
        public static final int mtrl_transition_shared_axis_slide_distance = 3719;
        @DimenRes
        public static final int nav_options_selector_width = 3720;
        @DimenRes
        public static final int net_error_icon_size = 3721;
        @DimenRes
        public static final int notice_dialog_default_padding = 3722;
        @DimenRes
        public static final int notice_dialog_width_margin_window = 3723;
        @DimenRes
        public static final int notice_max_button_width = 3724;
        @DimenRes
        public static final int notice_size = 3725;
        @DimenRes
        public static final int notification_action_icon_size = 3726;
        @DimenRes
        public static final int notification_action_text_size = 3727;
        @DimenRes
        public static final int notification_big_circle_margin = 3728;
        @DimenRes
        public static final int notification_content_margin_start = 3729;
        @DimenRes
        public static final int notification_large_icon_height = 3730;
        @DimenRes
        public static final int notification_large_icon_width = 3731;
        @DimenRes
        public static final int notification_main_column_padding_top = 3732;
        @DimenRes
        public static final int notification_media_narrow_margin = 3733;
        @DimenRes
        public static final int notification_right_icon_size = 3734;
        @DimenRes
        public static final int notification_right_side_padding_top = 3735;
        @DimenRes
        public static final int notification_small_icon_background_padding = 3736;
        
        @DimenRes
        public static final int notification_small_icon_size_as_large = 3737;
        @DimenRes
        public static final int notification_subtext_size = 3738;
        @DimenRes
        public static final int notification_top_pad = 3739;
        @DimenRes
        public static final int notification_top_pad_large_text = 3740;
        @DimenRes
        public static final int operation_divider_margin_top = 3741;
        @DimenRes
        public static final int operation_title_margin_top = 3742;
        @DimenRes
        public static final int padding_edit = 3743;
        
        @DimenRes
        public static final int padding_input_edit = 3744;
        @DimenRes
        public static final int padding_input_edit_small = 3745;
        @DimenRes
        public static final int padding_large = 3746;
        @DimenRes
        public static final int padding_larger = 3747;
        @DimenRes
        public static final int padding_largest = 3748;
        @DimenRes
        public static final int padding_left_input_edit = 3749;
        @DimenRes
        public static final int padding_line = 3750;
        @DimenRes
        public static final int padding_middle = 3751;
        @DimenRes
        public static final int padding_normal = 3752;
        @DimenRes
        public static final int padding_small = 3753;
        @DimenRes
        public static final int padding_xmiddle = 3754;
        @DimenRes
        public static final int padding_xsmall = 3755;
        @DimenRes
        public static final int padding_xxsmall = 3756;
        @DimenRes
        public static final int pop_over_icon_height = 3757;
        @DimenRes
        public static final int pop_over_icon_width = 3758;
        @DimenRes
        public static final int pull_refresh_distance = 3759;
        
        @DimenRes
        public static final int pull_refresh_max_distance = 3760;
        @DimenRes
        public static final int pull_stay_close_distance = 3761;
        @DimenRes
        public static final int pull_stay_distance = 3762;
        @DimenRes
        public static final int pull_stay_max_distance = 3763;
        @DimenRes
        public static final int qr_code_bg_corner = 3764;
        @DimenRes
        public static final int qr_code_bg_padding = 3765;
        @DimenRes
        public static final int qr_code_bg_padding_vertical = 3766;
        @DimenRes
        public static final int redpoint_left_padding = 3767;
        @DimenRes
        public static final int redpoint_top_padding = 3768;
        @DimenRes
        public static final int result_large = 3769;
        @DimenRes
        public static final int result_middle = 3770;
        @DimenRes
        public static final int result_small = 3771;
        
        @DimenRes
        public static final int search_bar_hint_height = 3772;
        @DimenRes
        public static final int search_bar_hint_icon_space_text = 3773;
        @DimenRes
        public static final int search_bar_hint_icon_space_view = 3774;
        @DimenRes
        public static final int search_inputbox_line_margin = 3775;
        @DimenRes
        public static final int second_title_back_button_height = 3776;
        @DimenRes
        public static final int selfdraw_line_width = 3777;
        @DimenRes
        public static final int shadow_width = 3778;
        @DimenRes
        public static final int share_side_padding = 3779;
        @DimenRes
        public static final int share_singleline_height = 3780;
        @DimenRes
        public static final int share_top_padding = 3781;
        @DimenRes
        public static final int share_vertical_spacing = 3782;
        @DimenRes
        public static final int side_bar_letter = 3783;
        @DimenRes
        public static final int simple_picker_content_height = 3784;
        
        @DimenRes
        public static final int simple_picker_min_width = 3785;
        @DimenRes
        public static final int simple_picker_sighting_height = 3786;
        @DimenRes
        public static final int size_asset_word = 3787;
        @DimenRes
        public static final int size_large = 3788;
        @DimenRes
        public static final int size_large_1 = 3789;
        @DimenRes
        public static final int size_large_amount = 3790;
        @DimenRes
        public static final int size_middle = 3791;
        @DimenRes
        public static final int size_small = 3792;
        @DimenRes
        public static final int size_word = 3793;
        @DimenRes
        public static final int size_xlarge = 3794;
        @DimenRes
        public static final int size_xlarge_1 = 3795;
        @DimenRes
        public static final int size_xmiddle = 3796;
        @DimenRes
        public static final int size_xsmall = 3797;
        @DimenRes
        public static final int size_xxlarge = 3798;
        @DimenRes
        public static final int size_xxxlarge = 3799;
        @DimenRes
        public static final int slidingmenu_offset = 3800;
        /**
         * sp_12, sp_14 and sp_16 (3801 to 3803) come before specialspec_AU_SPACE2 (3804). The
         * underscore after "sp" sorts before the lowercase "e".
         */
        @DimenRes
        public static final int sp_12 = 3801;
        @DimenRes
        public static final int sp_14 = 3802;
        @DimenRes
        public static final int sp_16 = 3803;
        
        @DimenRes
        public static final int specialspec_AU_SPACE2 = 3804;
        @DimenRes
        public static final int specialspec_au_list_left_title_label_left_margin = 3805;
        @DimenRes
        public static final int specialspec_au_list_text_size_content = 3806;
        @DimenRes
        public static final int specialspec_au_list_text_size_sub_title = 3807;
        @DimenRes
        public static final int specialspec_au_list_text_size_title = 3808;
        @DimenRes
        public static final int subtitle_corner_radius = 3809;
        @DimenRes
        public static final int subtitle_outline_width = 3810;
        
        @DimenRes
        public static final int subtitle_shadow_offset = 3811;
        @DimenRes
        public static final int subtitle_shadow_radius = 3812;
        @DimenRes
        public static final int switch_tab_line_height = 3813;
        @DimenRes
        public static final int tab_bar_height = 3814;
        @DimenRes
        public static final int tab_bar_textsize = 3815;
        @DimenRes
        public static final int table_cell_title_width = 3816;
        /**
         * test_mtrl_calendar_day_cornerSize (3817) falls between table_cell_title_width (3816) and
         * tip_bg_height_middle (3818). Only the second letter of each name decides the order here.
         */
        @DimenRes
        public static final int test_mtrl_calendar_day_cornerSize = 3817;
        @DimenRes
        public static final int tip_bg_height_middle = 3818;
        @DimenRes
        public static final int title_bar_icon_height = 3819;
        
        @DimenRes
        public static final int title_bar_icon_margin_left_generic = 3820;
        @DimenRes
        public static final int title_bar_icon_margin_right = 3821;
        @DimenRes
        public static final int title_bar_icon_margin_right_generic = 3822;
        @DimenRes
        public static final int title_bar_icon_margin_seperator = 3823;
        @DimenRes
        public static final int title_bar_icon_touch_height = 3824;
        @DimenRes
        public static final int title_bar_icon_touch_width = 3825;
        @DimenRes
        public static final int title_bar_icon_width = 3826;
        @DimenRes
        public static final int title_bar_ll_padding_orginial = 3827;
        @DimenRes
        public static final int title_bar_ll_padding_top = 3828;
        @DimenRes
        public static final int title_bar_no_back_left_padding = 3829;
        @DimenRes
        public static final int title_bar_no_back_right_padding = 3830;
        
        @DimenRes
        public static final int title_bar_show_back_left_padding = 3831;
        @DimenRes
        public static final int title_bar_show_back_right_padding = 3832;
        /**
         * title_high (3833) follows every title_bar_ entry, because "b" sorts before "h" at the
         * first point where the names differ.
         */
        @DimenRes
        public static final int title_high = 3833;
        @DimenRes
        public static final int title_text_size = 3834;
        @DimenRes
        public static final int title_view_recommend_height = 3835;
        /**
         * titlebar_icon_special_size (3836) follows all the title_ names, the last being
         * title_view_recommend_height at 3835. The underscore in those names sorts before the
         * lowercase "b".
         */
        @DimenRes
        public static final int titlebar_icon_special_size = 3836;
        @DimenRes
        public static final int titlebar_segment_width = 3837;
        @DimenRes
        public static final int titlemenu_margin_right = 3838;
        @DimenRes
        public static final int toast_hover = 3839;
        
        @DimenRes
        public static final int toast_min_width = 3840;
        @DimenRes
        public static final int toast_size = 3841;
        @DimenRes
        public static final int toast_text_max_width = 3842;
        @DimenRes
        public static final int toast_y_offset = 3843;
        @DimenRes
        public static final int tooltip_corner_radius = 3844;
        @DimenRes
        public static final int tooltip_horizontal_padding = 3845;
        @DimenRes
        public static final int tooltip_margin = 3846;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 3847;
        
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 3848;
        @DimenRes
        public static final int tooltip_vertical_padding = 3849;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 3850;
        @DimenRes
        public static final int tooltip_y_offset_touch = 3851;
        @DimenRes
        public static final int transfer_amount_height = 3852;
        @DimenRes
        public static final int txt_linespace = 3853;
        @DimenRes
        public static final int update_tips_text_size = 3854;
        @DimenRes
        public static final int wallet_content_height = 3855;
        @DimenRes
        public static final int wallet_header_size = 3856;
        /**
         * Last dimension entry, 3857. Under the ordering used throughout, a name sorting after it
         * takes 3858 and leaves every earlier value unchanged.
         */
        @DimenRes
        public static final int yms_dimens_50_0_px = 3857;

    }
}
