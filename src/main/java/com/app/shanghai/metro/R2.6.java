package com.app.shanghai.metro;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds int constants for style and styleable entries, read as R2.style.X or R2.styleable.X.
 * Nothing here needs an instance.
 */
public final class R2 {

    /**
     * Each name here has its own value and no value is repeated. Two names sharing a value could
     * not be told apart, and both could not label cases of one switch.
     */
    public static final class style {

        @StyleRes
        public static final int AcBar_titleStyle = 12134;
        @StyleRes
        public static final int ActionSheetDialogAnimation = 12135;
        @StyleRes
        public static final int ActionSheetDialogStyle = 12136;
        @StyleRes
        public static final int ActivityTranslucent = 12137;
        @StyleRes
        public static final int AlertDialog_AppCompat = 12138;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 12139;
        @StyleRes
        public static final int AndroidThemeColorAccentYellow = 12140;
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 12141;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 12142;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 12143;
        @StyleRes
        public static final int Animation_Design_BottomSheetDialog = 12144;
        @StyleRes
        public static final int Animation_MaterialComponents_BottomSheetDialog = 12145;
        @StyleRes
        public static final int AppBaseTheme = 12146;
        /**
         * Each suffixed variant has its own value: 12147 and 12148, against 12146 for
         * AppBaseTheme. Code that names one of them gets only that entry.
         */
        @StyleRes
        public static final int AppBaseTheme_com_alipay_mobile_android_security_upgrade = 12147;
        @StyleRes
        public static final int AppBaseTheme_com_alipay_mobile_nebulauc = 12148;
        @StyleRes
        public static final int AppTheme = 12149;
        @StyleRes
        public static final int AppTheme_AppBarOverlay = 12150;
        @StyleRes
        public static final int AppTheme_PopupOverlay = 12151;
        @StyleRes
        public static final int AppTheme_com_alipay_mobile_android_security_upgrade = 12152;
        @StyleRes
        public static final int AppTheme_com_alipay_mobile_nebulauc = 12153;
        /**
         * Dark and light colour variants carry no fixed offset between them. AppThemeDark_Amber is
         * 12155 and AppThemeLight_Amber is 12178, a gap of 23. AppThemeDark_Yellow is 12175 and
         * AppThemeLight_Yellow is 12199, a gap of 24, because AppThemeLight_White has no dark
         * twin.
         */
        @StyleRes
        public static final int AppThemeDark = 12154;
        @StyleRes
        public static final int AppThemeDark_Amber = 12155;
        @StyleRes
        public static final int AppThemeDark_Blue = 12156;
        @StyleRes
        public static final int AppThemeDark_BlueGrey = 12157;
        @StyleRes
        public static final int AppThemeDark_Brown = 12158;
        @StyleRes
        public static final int AppThemeDark_Cyan = 12159;
        @StyleRes
        public static final int AppThemeDark_DeepOrange = 12160;
        @StyleRes
        public static final int AppThemeDark_DeepPurple = 12161;
        @StyleRes
        public static final int AppThemeDark_FitsStatusBar = 12162;
        @StyleRes
        public static final int AppThemeDark_Green = 12163;
        @StyleRes
        public static final int AppThemeDark_Grey = 12164;
        @StyleRes
        public static final int AppThemeDark_Indigo = 12165;
        @StyleRes
        public static final int AppThemeDark_LightBlue = 12166;
        @StyleRes
        public static final int AppThemeDark_LightGreen = 12167;
        @StyleRes
        public static final int AppThemeDark_Lime = 12168;
        @StyleRes
        public static final int AppThemeDark_NoTranslucent = 12169;
        @StyleRes
        public static final int AppThemeDark_Orange = 12170;
        @StyleRes
        public static final int AppThemeDark_Pink = 12171;
        @StyleRes
        public static final int AppThemeDark_Purple = 12172;
        @StyleRes
        public static final int AppThemeDark_Red = 12173;
        @StyleRes
        public static final int AppThemeDark_Teal = 12174;
        @StyleRes
        public static final int AppThemeDark_Yellow = 12175;
        @StyleRes
        public static final int AppThemeLaunch = 12176;
        /**
         * The light family has one more member than the dark family, AppThemeLight_White, so the
         * two lists cannot be walked in parallel by index.
         */
        @StyleRes
        public static final int AppThemeLight = 12177;
        @StyleRes
        public static final int AppThemeLight_Amber = 12178;
        @StyleRes
        public static final int AppThemeLight_Blue = 12179;
        @StyleRes
        public static final int AppThemeLight_BlueGrey = 12180;
        @StyleRes
        public static final int AppThemeLight_Brown = 12181;
        @StyleRes
        public static final int AppThemeLight_Cyan = 12182;
        @StyleRes
        public static final int AppThemeLight_DeepOrange = 12183;
        @StyleRes
        public static final int AppThemeLight_DeepPurple = 12184;
        @StyleRes
        public static final int AppThemeLight_FitsStatusBar = 12185;
        @StyleRes
        public static final int AppThemeLight_Green = 12186;
        @StyleRes
        public static final int AppThemeLight_Grey = 12187;
        @StyleRes
        public static final int AppThemeLight_Indigo = 12188;
        @StyleRes
        public static final int AppThemeLight_LightBlue = 12189;
        @StyleRes
        public static final int AppThemeLight_LightGreen = 12190;
        @StyleRes
        public static final int AppThemeLight_Lime = 12191;
        @StyleRes
        public static final int AppThemeLight_NoTranslucent = 12192;
        @StyleRes
        public static final int AppThemeLight_Orange = 12193;
        @StyleRes
        public static final int AppThemeLight_Pink = 12194;
        @StyleRes
        public static final int AppThemeLight_Purple = 12195;
        @StyleRes
        public static final int AppThemeLight_Red = 12196;
        @StyleRes
        public static final int AppThemeLight_Teal = 12197;
        @StyleRes
        public static final int AppThemeLight_White = 12198;
        @StyleRes
        public static final int AppThemeLight_Yellow = 12199;
        @StyleRes
        public static final int AppThemeNew = 12200;
        @StyleRes
        public static final int AppThemeNew_com_alipay_mobile_nebula = 12201;
        @StyleRes
        public static final int AppThemeNew_com_alipay_mobile_nebulaappproxy = 12202;
        @StyleRes
        public static final int AppThemeNew_com_mpaas_nebula_adapter = 12203;
        @StyleRes
        public static final int AppWidget = 12204;
        @StyleRes
        public static final int AppWidget_DeepLine = 12205;
        @StyleRes
        public static final int AppWidget_DeepLine_Vertical = 12206;
        /**
         * These two sit out of numeric sequence. 12423 and 12424 lie above the last value in this
         * class, 12351, while their neighbours 12206 and 12207 are consecutive. A value must be
         * taken from its own name, never worked out from its position or from a neighbour's value.
         */
        @StyleRes
        public static final int BaseAppThemeDark = 12423;
        @StyleRes
        public static final int BaseAppThemeLight = 12424;
        /**
         * From here each line is one more than the line before. For example,
         * Base_AlertDialog_AppCompat is 12207, and Base_V7_Widget_AppCompat_EditText, 144 names
         * later, is 12351.
         */
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 12207;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 12208;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 12209;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 12210;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 12211;
        @StyleRes
        public static final int Base_CardView = 12212;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 12213;
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 12214;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 12215;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 12216;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 12217;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 12218;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 12219;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 12220;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 12221;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 12222;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 12223;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 12224;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 12225;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 12226;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 12227;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 12228;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 12229;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 12230;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 12231;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 12232;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 12233;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 12234;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 12235;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 12236;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 12237;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 12238;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 12239;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 12240;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 12241;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 12242;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 12243;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 12244;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 12245;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 12246;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 12247;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 12248;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 12249;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 12250;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 12251;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 12252;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 12253;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 12254;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 12255;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 12256;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 12257;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 12258;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 12259;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 12260;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 12261;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 12262;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Badge = 12263;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Button = 12264;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 12265;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 12266;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 12267;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 12268;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 12269;
        @StyleRes
        public static final int Base_Theme_AppCompat = 12270;
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 12271;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog = 12272;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_Alert = 12273;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 12274;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 12275;
        @StyleRes
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 12276;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light = 12277;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 12278;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog = 12279;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 12280;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 12281;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 12282;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 12283;
        @StyleRes
        public static final int Base_Theme_MaterialComponents = 12284;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Bridge = 12285;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_CompactMenu = 12286;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog = 12287;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 12288;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 12289;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 12290;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 12291;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 12292;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light = 12293;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 12294;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 12295;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 12296;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 12297;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 12298;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 12299;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 12300;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 12301;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 12302;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat = 12303;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 12304;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark = 12305;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 12306;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 12307;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 12308;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light = 12309;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 12310;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 12311;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 12312;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 12313;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 12314;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents = 12315;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 12316;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 12317;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 12318;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light = 12319;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 12320;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 12321;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 12322;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 12323;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 12324;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 12325;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 12326;
        /**
         * Versioned names such as Base_V21_... and Base_V7_... are separate constants with their
         * own numbers. Nothing in this class maps one to another, so code choosing between them
         * must name each one.
         */
        @StyleRes
        public static final int Base_V21_Theme_AppCompat = 12327;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Dialog = 12328;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light = 12329;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 12330;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents = 12331;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 12332;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Light = 12333;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 12334;
        @StyleRes
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 12335;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat = 12336;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat_Light = 12337;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat = 12338;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat_Light = 12339;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat = 12340;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat_Light = 12341;
        @StyleRes
        public static final int Base_V26_Widget_AppCompat_Toolbar = 12342;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat = 12343;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat_Light = 12344;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat = 12345;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Dialog = 12346;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light = 12347;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 12348;
        @StyleRes
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 12349;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 12350;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_EditText = 12351;
    }
    /**
     * Styleable values run from 15397 to 15417 in name order, 21 names in all, apart from the
     * style range. Both kinds are plain ints, so the compiler accepts one where the other is
     * expected. Only the annotations let lint tell them apart.
     */
    public static final class styleable {

        @StyleableRes
        public static final int vigenericInputBox_vi_extraImgButtonBg = 15397;
        @StyleableRes
        public static final int vigenericInputBox_vi_funcBtnBg = 15398;
        @StyleableRes
        public static final int vigenericInputBox_vi_funcBtnVisiable = 15399;
        @StyleableRes
        public static final int vigenericInputBox_vi_inputHint = 15400;
        @StyleableRes
        public static final int vigenericInputBox_vi_inputHintTextColor = 15401;
        @StyleableRes
        public static final int vigenericInputBox_vi_inputId = 15402;
        @StyleableRes
        public static final int vigenericInputBox_vi_inputLineColor = 15403;
        @StyleableRes
        public static final int vigenericInputBox_vi_inputName = 15404;
        @StyleableRes
        public static final int vigenericInputBox_vi_inputNameImage = 15405;
        @StyleableRes
        public static final int vigenericInputBox_vi_inputNameTextColor = 15406;
        @StyleableRes
        public static final int vigenericInputBox_vi_inputNameTextSize = 15407;
        @StyleableRes
        public static final int vigenericInputBox_vi_inputTextColor = 15408;
        @StyleableRes
        public static final int vigenericInputBox_vi_inputTextSize = 15409;
        @StyleableRes
        public static final int vigenericInputBox_vi_inputType = 15410;
        @StyleableRes
        public static final int vigenericInputBox_vi_inputUnit = 15411;
        @StyleableRes
        public static final int vigenericInputBox_vi_isAlipayMoney = 15412;
        @StyleableRes
        public static final int vigenericInputBox_vi_isAlwayHide = 15413;
        @StyleableRes
        public static final int vigenericInputBox_vi_isBold = 15414;
        @StyleableRes
        public static final int vigenericInputBox_vi_maxLength = 15415;
        @StyleableRes
        public static final int vigenericInputBox_vi_separateList = 15416;
        @StyleableRes
        public static final int vigenericInputBox_vi_specialFuncImg = 15417;
    }
}
