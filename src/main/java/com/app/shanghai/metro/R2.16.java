package com.app.shanghai.metro;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;

/**
 * Holds one int constant per resource name, grouped by resource type into nested classes. Every
 * field is static final with a literal initializer, so each is a compile-time constant. Java
 * copies such values into the classes that use them. Changing a number here has no effect on those
 * callers until they are recompiled too. Because they are constants, the fields can appear in
 * annotation arguments and switch case labels.
 */
final public class R2 {

    /**
     * Attribute names in this class run from 1587 to 1803, one value per name with no gaps. The
     * names are in ascending order, so a new name inserted in the middle moves the value of every
     * name after it by one. Any number stored or compared outside this class would then point at a
     * different attribute.
     */
    public static final class attr {
        @AttrRes public static final int theme = 1587;
        @AttrRes public static final int themeAccentColor = 1588;
        @AttrRes public static final int themeColor = 1589;
        @AttrRes public static final int themeLineHeight = 1590;
        @AttrRes public static final int thickness = 1591;
        @AttrRes public static final int thirdTitleText = 1592;
        @AttrRes public static final int thumbColor = 1593;
        @AttrRes public static final int thumbElevation = 1594;
        @AttrRes public static final int thumbRadius = 1595;
        @AttrRes public static final int thumbTextPadding = 1596;
        @AttrRes public static final int thumbTint = 1597;
        @AttrRes public static final int thumbTintMode = 1598;
        @AttrRes public static final int tickColor = 1599;
        @AttrRes public static final int tickColorActive = 1600;
        @AttrRes public static final int tickColorInactive = 1601;
        @AttrRes public static final int tickMark = 1602;
        @AttrRes public static final int tickMarkTint = 1603;
        @AttrRes public static final int tickMarkTintMode = 1604;
        @AttrRes public static final int timeBgBorderColor = 1605;
        @AttrRes public static final int timeBgBorderRadius = 1606;
        @AttrRes public static final int timeBgBorderSize = 1607;
        @AttrRes public static final int timeBgColor = 1608;
        @AttrRes public static final int timeBgDivisionLineColor = 1609;
        @AttrRes public static final int timeBgDivisionLineSize = 1610;
        @AttrRes public static final int timeBgRadius = 1611;
        @AttrRes public static final int timeBgSize = 1612;
        @AttrRes public static final int timeTextColor = 1613;
        @AttrRes public static final int timeTextSize = 1614;
        @AttrRes public static final int tint = 1615;
        @AttrRes public static final int tintMode = 1616;
        @AttrRes public static final int title = 1617;
        @AttrRes public static final int titleBackground = 1618;
        @AttrRes public static final int titleColor = 1619;
        @AttrRes public static final int titleEnabled = 1620;
        @AttrRes public static final int titleMargin = 1621;
        @AttrRes public static final int titleMarginBottom = 1622;
        @AttrRes public static final int titleMarginEnd = 1623;
        @AttrRes public static final int titleMarginStart = 1624;
        @AttrRes public static final int titleMarginTop = 1625;
        @AttrRes public static final int titleMargins = 1626;
        @AttrRes public static final int titleSize = 1627;
        @AttrRes public static final int titleText = 1628;
        @AttrRes public static final int titleTextAppearance = 1629;
        @AttrRes public static final int titleTextColor = 1630;
        @AttrRes public static final int titleTextSize = 1631;
        @AttrRes public static final int titleTextStyle = 1632;
        @AttrRes public static final int titleType = 1633;
        @AttrRes public static final int tl_bar_color = 1634;
        @AttrRes public static final int tl_bar_stroke_color = 1635;
        @AttrRes public static final int tl_bar_stroke_width = 1636;
        @AttrRes public static final int tl_divider_color = 1637;
        @AttrRes public static final int tl_divider_padding = 1638;
        @AttrRes public static final int tl_divider_width = 1639;
        @AttrRes public static final int tl_iconGravity = 1640;
        @AttrRes public static final int tl_iconHeight = 1641;
        @AttrRes public static final int tl_iconMargin = 1642;
        @AttrRes public static final int tl_iconVisible = 1643;
        @AttrRes public static final int tl_iconWidth = 1644;
        @AttrRes public static final int tl_indicator_anim_duration = 1645;
        @AttrRes public static final int tl_indicator_anim_enable = 1646;
        @AttrRes public static final int tl_indicator_bounce_enable = 1647;
        @AttrRes public static final int tl_indicator_color = 1648;
        @AttrRes public static final int tl_indicator_corner_radius = 1649;
        @AttrRes public static final int tl_indicator_gravity = 1650;
        @AttrRes public static final int tl_indicator_height = 1651;
        @AttrRes public static final int tl_indicator_margin_bottom = 1652;
        @AttrRes public static final int tl_indicator_margin_left = 1653;
        @AttrRes public static final int tl_indicator_margin_right = 1654;
        @AttrRes public static final int tl_indicator_margin_top = 1655;
        @AttrRes public static final int tl_indicator_style = 1656;
        @AttrRes public static final int tl_indicator_width = 1657;
        @AttrRes public static final int tl_indicator_width_equal_title = 1658;
        @AttrRes public static final int tl_tab_padding = 1659;
        @AttrRes public static final int tl_tab_space_equal = 1660;
        @AttrRes public static final int tl_tab_width = 1661;
        @AttrRes public static final int tl_textAllCaps = 1662;
        @AttrRes public static final int tl_textBold = 1663;
        @AttrRes public static final int tl_textSelectColor = 1664;
        @AttrRes public static final int tl_textUnselectColor = 1665;
        @AttrRes public static final int tl_textsize = 1666;
        @AttrRes public static final int tl_underline_color = 1667;
        @AttrRes public static final int tl_underline_gravity = 1668;
        @AttrRes public static final int tl_underline_height = 1669;
        @AttrRes public static final int toolbar = 1670;
        /**
         * toolbarId sorts after toolbar because the shorter name is a prefix of the longer one.
         * The same rule puts tint before tintMode and title before titleBackground. The ordering
         * is by character, not by word.
         */
        @AttrRes public static final int toolbarId = 1671;
        @AttrRes public static final int toolbarNavigationButtonStyle = 1672;
        @AttrRes public static final int toolbarStyle = 1673;
        @AttrRes public static final int tooltipForegroundColor = 1674;
        @AttrRes public static final int tooltipFrameBackground = 1675;
        @AttrRes public static final int tooltipStyle = 1676;
        @AttrRes public static final int tooltipText = 1677;
        @AttrRes public static final int top1Text = 1678;
        @AttrRes public static final int top2Text = 1679;
        @AttrRes public static final int topIconSid = 1680;
        @AttrRes public static final int topIconSize = 1681;
        @AttrRes public static final int touchAnchorId = 1682;
        @AttrRes public static final int touchAnchorSide = 1683;
        @AttrRes public static final int touchRegionId = 1684;
        @AttrRes public static final int track = 1685;
        @AttrRes public static final int trackColor = 1686;
        @AttrRes public static final int trackColorActive = 1687;
        @AttrRes public static final int trackColorInactive = 1688;
        @AttrRes public static final int trackHeight = 1689;
        @AttrRes public static final int trackTint = 1690;
        @AttrRes public static final int trackTintMode = 1691;
        @AttrRes public static final int transitionDisable = 1692;
        @AttrRes public static final int transitionEasing = 1693;
        @AttrRes public static final int transitionFlags = 1694;
        @AttrRes public static final int transitionPathRotate = 1695;
        @AttrRes public static final int transitionShapeAppearance = 1696;
        @AttrRes public static final int triggerId = 1697;
        @AttrRes public static final int triggerReceiver = 1698;
        @AttrRes public static final int triggerSlack = 1699;
        @AttrRes public static final int ttLeftText = 1700;
        @AttrRes public static final int ttLeftTextColor = 1701;
        @AttrRes public static final int ttLeftTextSize = 1702;
        @AttrRes public static final int ttRightText = 1703;
        @AttrRes public static final int ttRightTextColor = 1704;
        @AttrRes public static final int ttRightTextSize = 1705;
        @AttrRes public static final int ttcIndex = 1706;
        /**
         * The names in this class are used exactly as written and are matched by spelling.
         * Renaming an entry, even by one letter, breaks every reference to the old name.
         */
        @AttrRes public static final int unSelectedColor = 1707;
        @AttrRes public static final int unSelectedRaduis = 1708;
        @AttrRes public static final int unchecked_bkg = 1709;
        @AttrRes public static final int uniformlySpaced = 1710;
        @AttrRes public static final int upv_automeasure = 1711;
        @AttrRes public static final int upv_autoscroll = 1712;
        @AttrRes public static final int upv_disablescroll = 1713;
        @AttrRes public static final int upv_infiniteloop = 1714;
        @AttrRes public static final int upv_itemratio = 1715;
        @AttrRes public static final int upv_multiscreen = 1716;
        @AttrRes public static final int upv_ratio = 1717;
        @AttrRes public static final int upv_scrollmode = 1718;
        @AttrRes public static final int useCompatPadding = 1719;
        @AttrRes public static final int useMaterialThemeColors = 1720;
        @AttrRes public static final int usingOldLayout = 1721;
        @AttrRes public static final int values = 1722;
        @AttrRes public static final int verCodeMargin = 1723;
        @AttrRes public static final int verticalOffset = 1724;
        @AttrRes public static final int verticalSpacing = 1725;
        @AttrRes public static final int vi_bgGroup = 1726;
        @AttrRes public static final int vi_bgType = 1727;
        @AttrRes public static final int vi_extraImgButtonBg = 1728;
        @AttrRes public static final int vi_funcBtnBg = 1729;
        @AttrRes public static final int vi_funcBtnVisiable = 1730;
        @AttrRes public static final int vi_inputHint = 1731;
        @AttrRes public static final int vi_inputHintTextColor = 1732;
        @AttrRes public static final int vi_inputId = 1733;
        @AttrRes public static final int vi_inputLineColor = 1734;
        @AttrRes public static final int vi_inputName = 1735;
        @AttrRes public static final int vi_inputNameImage = 1736;
        @AttrRes public static final int vi_inputNameTextColor = 1737;
        @AttrRes public static final int vi_inputNameTextSize = 1738;
        @AttrRes public static final int vi_inputTextColor = 1739;
        @AttrRes public static final int vi_inputTextSize = 1740;
        @AttrRes public static final int vi_inputType = 1741;
        @AttrRes public static final int vi_inputUnit = 1742;
        @AttrRes public static final int vi_isAlipayMoney = 1743;
        @AttrRes public static final int vi_isAlwayHide = 1744;
        @AttrRes public static final int vi_isBold = 1745;
        @AttrRes public static final int vi_maxLength = 1746;
        @AttrRes public static final int vi_separateList = 1747;
        @AttrRes public static final int vi_specialFuncImg = 1748;
        @AttrRes public static final int viewInflaterClass = 1749;
        @AttrRes public static final int view_empty = 1750;
        @AttrRes public static final int view_error = 1751;
        @AttrRes public static final int view_loading = 1752;
        @AttrRes public static final int visibilityMode = 1753;
        @AttrRes public static final int voiceIcon = 1754;
        @AttrRes public static final int vpiCirclePageIndicatorStyle = 1755;
        @AttrRes public static final int vpiIconPageIndicatorStyle = 1756;
        @AttrRes public static final int vpiLinePageIndicatorStyle = 1757;
        @AttrRes public static final int vpiTabPageIndicatorStyle = 1758;
        @AttrRes public static final int vpiTitlePageIndicatorStyle = 1759;
        @AttrRes public static final int vpiUnderlinePageIndicatorStyle = 1760;
        @AttrRes public static final int warmth = 1761;
        @AttrRes public static final int waveDecay = 1762;
        @AttrRes public static final int waveOffset = 1763;
        @AttrRes public static final int wavePeriod = 1764;
        @AttrRes public static final int waveShape = 1765;
        @AttrRes public static final int waveVariesBy = 1766;
        @AttrRes public static final int wheel_atmospheric = 1767;
        @AttrRes public static final int wheel_curtain = 1768;
        @AttrRes public static final int wheel_curtain_color = 1769;
        @AttrRes public static final int wheel_curved = 1770;
        @AttrRes public static final int wheel_cyclic = 1771;
        @AttrRes public static final int wheel_data = 1772;
        @AttrRes public static final int wheel_indicator = 1773;
        @AttrRes public static final int wheel_indicator_color = 1774;
        @AttrRes public static final int wheel_indicator_size = 1775;
        @AttrRes public static final int wheel_item_align = 1776;
        @AttrRes public static final int wheel_item_space = 1777;
        @AttrRes public static final int wheel_item_text_color = 1778;
        @AttrRes public static final int wheel_item_text_size = 1779;
        @AttrRes public static final int wheel_maximum_width_text = 1780;
        @AttrRes public static final int wheel_maximum_width_text_position = 1781;
        @AttrRes public static final int wheel_same_width = 1782;
        @AttrRes public static final int wheel_selected_item_position = 1783;
        @AttrRes public static final int wheel_selected_item_text_color = 1784;
        @AttrRes public static final int wheel_visible_item_count = 1785;
        @AttrRes public static final int widgetBackground = 1786;
        @AttrRes public static final int widgetBackgroundDark = 1787;
        @AttrRes public static final int widgetBackgroundTitle = 1788;
        @AttrRes public static final int windowActionBar = 1789;
        @AttrRes public static final int windowActionBarOverlay = 1790;
        @AttrRes public static final int windowActionModeOverlay = 1791;
        @AttrRes public static final int windowFixedHeightMajor = 1792;
        @AttrRes public static final int windowFixedHeightMinor = 1793;
        @AttrRes public static final int windowFixedWidthMajor = 1794;
        @AttrRes public static final int windowFixedWidthMinor = 1795;
        @AttrRes public static final int windowMinWidthMajor = 1796;
        @AttrRes public static final int windowMinWidthMinor = 1797;
        @AttrRes public static final int windowNoTitle = 1798;
        @AttrRes public static final int withKeyboard = 1799;
        @AttrRes public static final int xml = 1800;
        @AttrRes public static final int yearSelectedStyle = 1801;
        @AttrRes public static final int yearStyle = 1802;
        /**
         * yearTodayStyle is the last attribute and takes the highest value in this class, 1803.
         */
        @AttrRes public static final int yearTodayStyle = 1803;
    }

    /**
     * Array names run from 88 to 116. They follow on directly from the last anim value, 87, so the
     * anim and array ranges neither overlap nor leave a gap. Adding an anim name without
     * renumbering the array names would make two constants share one number. Code could then no
     * longer tell those two resources apart by value.
     */
    public static final class array {
        /**
         * Names starting with an upper-case letter come before all lower-case names. This is
         * because the order follows character codes, which is why WheelArrayDefault and
         * WheelArrayWeek precede alipay_CountryCodes. A new capitalised name therefore goes at the
         * top of this class, not in its alphabetical place among the others.
         */
        @ArrayRes public static final int WheelArrayDefault = 88;
        @ArrayRes public static final int WheelArrayWeek = 89;
        @ArrayRes public static final int alipay_CountryCodes = 90;
        @ArrayRes public static final int banalce_0 = 91;
        @ArrayRes public static final int cerdit_0 = 92;
        @ArrayRes public static final int h5_segment_item_array = 93;
        @ArrayRes public static final int keyboard_row1_abc_shift_down = 94;
        @ArrayRes public static final int keyboard_row1_abc_shift_up = 95;
        @ArrayRes public static final int keyboard_row1_num_shift_down = 96;
        @ArrayRes public static final int keyboard_row1_num_shift_up = 97;
        @ArrayRes public static final int keyboard_row2_abc_shift_down = 98;
        @ArrayRes public static final int keyboard_row2_abc_shift_up = 99;
        @ArrayRes public static final int keyboard_row2_num_shift_down = 100;
        /**
         * Each keyboard name with a _des suffix sits directly after the name it extends, as in
         * keyboard_row2_num_shift_down followed by keyboard_row2_num_shift_down_des. The abc rows
         * have no _des entries, so row 2 and row 3 each have two more num names than abc names.
         */
        @ArrayRes public static final int keyboard_row2_num_shift_down_des = 101;
        @ArrayRes public static final int keyboard_row2_num_shift_up = 102;
        @ArrayRes public static final int keyboard_row2_num_shift_up_des = 103;
        @ArrayRes public static final int keyboard_row3_abc_shift_down = 104;
        @ArrayRes public static final int keyboard_row3_abc_shift_up = 105;
        @ArrayRes public static final int keyboard_row3_num_shift_down = 106;
        @ArrayRes public static final int keyboard_row3_num_shift_down_des = 107;
        @ArrayRes public static final int keyboard_row3_num_shift_up = 108;
        @ArrayRes public static final int keyboard_row3_num_shift_up_des = 109;
        @ArrayRes public static final int main_tab_name = 110;
        /**
         * open_ride_step and thrid_open_ride_step are separate constants, 111 and 116. Their
         * positions come from sorting, not from any relation between the two.
         */
        @ArrayRes public static final int open_ride_step = 111;
        @ArrayRes public static final int recommend_type = 112;
        @ArrayRes public static final int router_dialog_realname = 113;
        @ArrayRes public static final int sms_highlight = 114;
        @ArrayRes public static final int sub_type = 115;
        @ArrayRes public static final int thrid_open_ride_step = 116;
    }

    /**
     * Anim names start the numbering at 1 and end at 87. No constant in any class here equals 0,
     * so a caller can use 0 to mean "no resource" without colliding with a real entry. For
     * example, 0 passed as an enter or exit animation never matches abc_fade_in.
     */
    public static final class anim {
        /**
         * abc_fade_in holds the lowest value of all types shown. The nested classes are written as
         * attr, array, anim, but that order has no effect on the numbers. The numbers follow type
         * and name, not where each class appears in this file.
         */
        @AnimRes public static final int abc_fade_in = 1;
        @AnimRes public static final int abc_fade_out = 2;
        @AnimRes public static final int abc_grow_fade_in_from_bottom = 3;
        @AnimRes public static final int abc_popup_enter = 4;
        @AnimRes public static final int abc_popup_exit = 5;
        @AnimRes public static final int abc_shrink_fade_out_from_bottom = 6;
        @AnimRes public static final int abc_slide_in_bottom = 7;
        @AnimRes public static final int abc_slide_in_top = 8;
        @AnimRes public static final int abc_slide_out_bottom = 9;
        @AnimRes public static final int abc_slide_out_top = 10;
        @AnimRes public static final int abc_tooltip_enter = 11;
        @AnimRes public static final int abc_tooltip_exit = 12;
        @AnimRes public static final int actionsheet_dialog_in = 13;
        @AnimRes public static final int actionsheet_dialog_out = 14;
        @AnimRes public static final int alipay_anim_choice_enter = 15;
        @AnimRes public static final int alpha_in = 16;
        @AnimRes public static final int alpha_out = 17;
        @AnimRes public static final int anim_fit = 18;
        @AnimRes public static final int anim_keyboard_dismiss = 19;
        @AnimRes public static final int anim_keyboard_show = 20;
        @AnimRes public static final int au_pop_bar_zoom_out = 21;
        @AnimRes public static final int author_rotate = 22;
        @AnimRes public static final int bottom_alpha_enter = 23;
        @AnimRes public static final int bottom_alpha_exit = 24;
        @AnimRes public static final int bottom_in = 25;
        @AnimRes public static final int bottom_out = 26;
        /**
         * The btn_checkbox and btn_radio names are long but sort by character like the rest. Every
         * name that begins with btn_checkbox_to_checked precedes every name that begins with
         * btn_checkbox_to_unchecked.
         */
        @AnimRes public static final int btn_checkbox_to_checked_box_inner_merged_animation = 27;
        @AnimRes public static final int btn_checkbox_to_checked_box_outer_merged_animation = 28;
        @AnimRes public static final int btn_checkbox_to_checked_icon_null_animation = 29;
        @AnimRes public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 30;
        @AnimRes public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 31;
        @AnimRes public static final int btn_checkbox_to_unchecked_icon_null_animation = 32;
        @AnimRes public static final int btn_radio_to_off_mtrl_dot_group_animation = 33;
        @AnimRes public static final int btn_radio_to_off_mtrl_ring_outer_animation = 34;
        @AnimRes public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 35;
        @AnimRes public static final int btn_radio_to_on_mtrl_dot_group_animation = 36;
        @AnimRes public static final int btn_radio_to_on_mtrl_ring_outer_animation = 37;
        @AnimRes public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 38;
        @AnimRes public static final int bwt_alpha_in = 39;
        @AnimRes public static final int bwt_alpha_out = 40;
        @AnimRes public static final int bwt_bottom_menu_enter = 41;
        @AnimRes public static final int bwt_bottom_menu_exit = 42;
        @AnimRes public static final int card_option_praise_anim = 43;
        @AnimRes public static final int design_bottom_sheet_slide_in = 44;
        @AnimRes public static final int design_bottom_sheet_slide_out = 45;
        @AnimRes public static final int design_snackbar_in = 46;
        @AnimRes public static final int design_snackbar_out = 47;
        @AnimRes public static final int dialog_enter = 48;
        @AnimRes public static final int dialog_exit = 49;
        @AnimRes public static final int fade_in = 50;
        @AnimRes public static final int fade_out = 51;
        @AnimRes public static final int h5_fading_out = 52;
        @AnimRes public static final int h5_slide_in_left = 53;
        @AnimRes public static final int h5_slide_in_right = 54;
        @AnimRes public static final int h5_slide_out_left = 55;
        @AnimRes public static final int h5_slide_out_right = 56;
        @AnimRes public static final int h5_tabswitch_in = 57;
        @AnimRes public static final int h5_tabswitch_out = 58;
        @AnimRes public static final int h5_translate_in_left = 59;
        @AnimRes public static final int h5_translate_in_right = 60;
        @AnimRes public static final int h5_translate_out_left = 61;
        @AnimRes public static final int h5_translate_out_right = 62;
        @AnimRes public static final int hide_to_bottom = 63;
        @AnimRes public static final int left_in = 64;
        @AnimRes public static final int left_out = 65;
        @AnimRes public static final int mtrl_bottom_sheet_slide_in = 66;
        @AnimRes public static final int mtrl_bottom_sheet_slide_out = 67;
        @AnimRes public static final int mtrl_card_lowers_interpolator = 68;
        @AnimRes public static final int none_transaction = 69;
        @AnimRes public static final int photo_dialog_in_anim = 70;
        @AnimRes public static final int photo_dialog_out_anim = 71;
        @AnimRes public static final int right_in = 72;
        @AnimRes public static final int right_out = 73;
        @AnimRes public static final int rotation = 74;
        @AnimRes public static final int scale_down = 75;
        @AnimRes public static final int scale_in = 76;
        @AnimRes public static final int scale_out = 77;
        @AnimRes public static final int scale_up = 78;
        @AnimRes public static final int show_from_bottom = 79;
        @AnimRes public static final int slide_in_bottom = 80;
        @AnimRes public static final int slide_out_bottom = 81;
        @AnimRes public static final int tiny_menu_in = 82;
        @AnimRes public static final int tiny_menu_out = 83;
        @AnimRes public static final int top_in = 84;
        @AnimRes public static final int top_out = 85;
        @AnimRes public static final int translate_dialog_in = 86;
        /**
         * translate_dialog_out is the last anim entry at 87. The next number, 88, is already taken
         * by WheelArrayDefault in the array class.
         */
        @AnimRes public static final int translate_dialog_out = 87;
    }

}
