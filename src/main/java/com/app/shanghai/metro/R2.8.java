package com.app.shanghai.metro;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Every field here is a static final int set from a literal, so it is a compile-time constant.
 * javac copies the number into each class that reads it instead of reading this field at run time.
 * A changed value therefore reaches only callers that are recompiled, and a stale caller keeps the
 * old number without any error. Being constants is also what lets these fields appear in
 * annotation arguments and switch case labels, where a non-constant static field is rejected.
 */
public final class R2 {

    /**
     * The 239 style constants run without gaps from 12818 to 13056, each line one higher than the
     * one before (13056 - 12818 + 1 = 239). No two share a value, and the whole block lies above
     * the string block, so a number alone shows which nested class it came from. Keep both
     * properties when editing by hand.
     */
    public static final class style {
        @StyleRes
        public static final int Widget_AppCompat_TextView_SpinnerItem = 12818;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar = 12819;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 12820;
        @StyleRes
        public static final int Widget_Compat_NotificationActionContainer = 12821;
        @StyleRes
        public static final int Widget_Compat_NotificationActionText = 12822;
        @StyleRes
        public static final int Widget_Design_AppBarLayout = 12823;
        @StyleRes
        public static final int Widget_Design_BottomNavigationView = 12824;
        @StyleRes
        public static final int Widget_Design_BottomSheet_Modal = 12825;
        @StyleRes
        public static final int Widget_Design_CollapsingToolbar = 12826;
        @StyleRes
        public static final int Widget_Design_FloatingActionButton = 12827;
        @StyleRes
        public static final int Widget_Design_NavigationView = 12828;
        @StyleRes
        public static final int Widget_Design_ScrimInsetsFrameLayout = 12829;
        @StyleRes
        public static final int Widget_Design_Snackbar = 12830;
        @StyleRes
        public static final int Widget_Design_TabLayout = 12831;
        @StyleRes
        public static final int Widget_Design_TextInputEditText = 12832;
        @StyleRes
        public static final int Widget_Design_TextInputLayout = 12833;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_Primary = 12834;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 12835;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_Solid = 12836;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_Surface = 12837;
        @StyleRes
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 12838;
        @StyleRes
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 12839;
        @StyleRes
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 12840;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 12841;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 12842;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 12843;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 12844;
        @StyleRes
        public static final int Widget_MaterialComponents_Badge = 12845;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomAppBar = 12846;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 12847;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 12848;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomNavigationView = 12849;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 12850;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 12851;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomSheet = 12852;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 12853;
        @StyleRes
        public static final int Widget_MaterialComponents_Button = 12854;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_Icon = 12855;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 12856;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 12857;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_TextButton = 12858;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 12859;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 12860;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 12861;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 12862;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 12863;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 12864;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 12865;
        @StyleRes
        public static final int Widget_MaterialComponents_CardView = 12866;
        @StyleRes
        public static final int Widget_MaterialComponents_CheckedTextView = 12867;
        @StyleRes
        public static final int Widget_MaterialComponents_Chip_Action = 12868;
        @StyleRes
        public static final int Widget_MaterialComponents_Chip_Choice = 12869;
        @StyleRes
        public static final int Widget_MaterialComponents_Chip_Entry = 12870;
        @StyleRes
        public static final int Widget_MaterialComponents_Chip_Filter = 12871;
        @StyleRes
        public static final int Widget_MaterialComponents_ChipGroup = 12872;
        @StyleRes
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 12873;
        @StyleRes
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 12874;
        @StyleRes
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 12875;
        @StyleRes
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 12876;
        @StyleRes
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 12877;
        @StyleRes
        public static final int Widget_MaterialComponents_FloatingActionButton = 12878;
        @StyleRes
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 12879;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 12880;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar = 12881;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 12882;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 12883;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 12884;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 12885;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 12886;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 12887;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 12888;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 12889;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 12890;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 12891;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 12892;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 12893;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 12894;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 12895;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 12896;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 12897;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 12898;
        @StyleRes
        public static final int Widget_MaterialComponents_NavigationView = 12899;
        @StyleRes
        public static final int Widget_MaterialComponents_PopupMenu = 12900;
        @StyleRes
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 12901;
        @StyleRes
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 12902;
        @StyleRes
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 12903;
        @StyleRes
        public static final int Widget_MaterialComponents_ShapeableImageView = 12904;
        @StyleRes
        public static final int Widget_MaterialComponents_Slider = 12905;
        @StyleRes
        public static final int Widget_MaterialComponents_Snackbar = 12906;
        @StyleRes
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 12907;
        @StyleRes
        public static final int Widget_MaterialComponents_Snackbar_TextView = 12908;
        @StyleRes
        public static final int Widget_MaterialComponents_TabLayout = 12909;
        @StyleRes
        public static final int Widget_MaterialComponents_TabLayout_Colored = 12910;
        @StyleRes
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 12911;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 12912;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 12913;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 12914;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 12915;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 12916;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 12917;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 12918;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 12919;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 12920;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 12921;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 12922;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 12923;
        @StyleRes
        public static final int Widget_MaterialComponents_TextView = 12924;
        @StyleRes
        public static final int Widget_MaterialComponents_Toolbar = 12925;
        @StyleRes
        public static final int Widget_MaterialComponents_Toolbar_Primary = 12926;
        @StyleRes
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 12927;
        @StyleRes
        public static final int Widget_MaterialComponents_Toolbar_Surface = 12928;
        @StyleRes
        public static final int Widget_MaterialComponents_Tooltip = 12929;
        @StyleRes
        public static final int Widget_Support_CoordinatorLayout = 12930;
        /**
         * Names are in ASCII order, where every uppercase letter sorts before every lowercase one.
         * That is why all Widget_ names come first and activityNormalTheme follows
         * Widget_Support_CoordinatorLayout, even though 'a' is earlier in the alphabet. The
         * numbers climb along this order: 12930, then 12931.
         */
        @StyleRes
        public static final int activityNormalTheme = 12931;
        @StyleRes
        public static final int activityTransport = 12932;
        @StyleRes
        public static final int alipay_AppThemeNew = 12933;
        @StyleRes
        public static final int alipay_TranslucentTheme = 12934;
        @StyleRes
        public static final int alipay_TransparentNoAnimationTheme = 12935;
        @StyleRes
        public static final int alipay_blueButtonStyle = 12936;
        @StyleRes
        public static final int alipay_client_application_bg = 12937;
        @StyleRes
        public static final int alipay_client_application_gray_bg = 12938;
        @StyleRes
        public static final int alipay_dialog_with_no_title_style = 12939;
        @StyleRes
        public static final int alipay_dialog_with_no_title_style_trans_bg = 12940;
        @StyleRes
        public static final int alipay_mainButtonStyle = 12941;
        @StyleRes
        public static final int alipay_phone_region_text = 12942;
        @StyleRes
        public static final int alipay_reg_main_button = 12943;
        @StyleRes
        public static final int alipay_reg_sub_button = 12944;
        @StyleRes
        public static final int alipay_reg_title_text = 12945;
        @StyleRes
        public static final int alipay_seperator = 12946;
        @StyleRes
        public static final int alipay_simple_button_style = 12947;
        @StyleRes
        public static final int alipay_subButtonStyle = 12948;
        @StyleRes
        public static final int alipay_text_20 = 12949;
        @StyleRes
        public static final int alipay_text_24 = 12950;
        @StyleRes
        public static final int alipay_text_26 = 12951;
        @StyleRes
        public static final int alipay_text_light_gray_24 = 12952;
        @StyleRes
        public static final int alipay_titlebar_button_style = 12953;
        @StyleRes
        public static final int alipaylogintheme = 12954;
        @StyleRes
        public static final int app_base_theme = 12955;
        @StyleRes
        public static final int assButtonStyle = 12956;
        @StyleRes
        public static final int assMainButtonStyle = 12957;
        @StyleRes
        public static final int assTransparentButtonStyle = 12958;
        @StyleRes
        public static final int auAssitTextStyle = 12959;
        @StyleRes
        public static final int btn_assest = 12960;
        @StyleRes
        public static final int btn_white = 12961;
        @StyleRes
        public static final int bubbleViewStyle = 12962;
        @StyleRes
        public static final int button_style = 12963;
        @StyleRes
        public static final int client_application_bg = 12964;
        @StyleRes
        public static final int client_application_bg_com_alipay_mobile_share = 12965;
        @StyleRes
        public static final int common_dialog = 12966;
        @StyleRes
        public static final int dialogBottomButtonStyle = 12967;
        @StyleRes
        public static final int dialogButtonStyle = 12968;
        @StyleRes
        public static final int dialogButtonStyleNoRoundCorner = 12969;
        @StyleRes
        public static final int dialog_with_no_title_style_trans_bg = 12970;
        @StyleRes
        public static final int dialogstyle = 12971;
        @StyleRes
        public static final int frameworkPullrefreshOverview = 12972;
        @StyleRes
        public static final int friend_item_view = 12973;
        @StyleRes
        public static final int h5_dialogButtonStyle = 12974;
        @StyleRes
        public static final int h5_dialog_activity = 12975;
        @StyleRes
        public static final int h5_loading_style = 12976;
        @StyleRes
        public static final int h5_prompt_dialogButtonStyle = 12977;
        @StyleRes
        public static final int h5_prompt_noTitleTransBgDialogStyle = 12978;
        @StyleRes
        public static final int h5_subSubButtonDarkbgStyle = 12979;
        @StyleRes
        public static final int h5_transparent = 12980;
        @StyleRes
        public static final int h5_wb_progress_com_alipay_mobile_nebula = 12981;
        /**
         * Names that would otherwise repeat are told apart by a suffix, since two fields with the
         * same name in one class do not compile. The pair still gets separate values, 12982 and
         * 12983, so neither can be mistaken for the other.
         */
        @StyleRes
        public static final int h5noTitleTransBgDialogStyle_com_alipay_mobile_nebulaappproxy = 12982;
        @StyleRes
        public static final int h5noTitleTransBgDialogStyle_com_mpaas_nebula_adapter = 12983;
        @StyleRes
        public static final int img_enter_passage = 12984;
        @StyleRes
        public static final int jz_popup_toast_anim = 12985;
        @StyleRes
        public static final int jz_style_dialog_progress = 12986;
        @StyleRes
        public static final int keyboard_anim_style = 12987;
        @StyleRes
        public static final int layout_horizontal = 12988;
        @StyleRes
        public static final int layout_normal = 12989;
        @StyleRes
        public static final int layout_vertical = 12990;
        @StyleRes
        public static final int line_horizontal = 12991;
        @StyleRes
        public static final int line_horizontal_gray = 12992;
        @StyleRes
        public static final int line_vertical = 12993;
        @StyleRes
        public static final int listButtonStyle = 12994;
        @StyleRes
        public static final int listContentTextStyle = 12995;
        @StyleRes
        public static final int listTitleTextStyle = 12996;
        @StyleRes
        public static final int ll_enter_passage = 12997;
        @StyleRes
        public static final int loading_dialog = 12998;
        @StyleRes
        public static final int mainButtonStyle = 12999;
        @StyleRes
        public static final int main_menu_animstyle = 13000;
        @StyleRes
        public static final int maskLayerDialogStyle = 13001;
        @StyleRes
        public static final int netErrorButtonStyle = 13002;
        @StyleRes
        public static final int noTitleTransBgDialogStyle = 13003;
        @StyleRes
        public static final int notify_progress = 13004;
        @StyleRes
        public static final int notify_title = 13005;
        @StyleRes
        public static final int numberKeyboardStyle = 13006;
        @StyleRes
        public static final int payDialogStyle = 13007;
        @StyleRes
        public static final int popupwindow_anim_style = 13008;
        @StyleRes
        public static final int radio_normal = 13009;
        @StyleRes
        public static final int recommend_route_image = 13010;
        @StyleRes
        public static final int safeKeyboardLine4 = 13011;
        @StyleRes
        public static final int share_select_dialog = 13012;
        @StyleRes
        public static final int simple_button_style = 13013;
        @StyleRes
        public static final int sty_video_progress_seek = 13014;
        @StyleRes
        public static final int subButtonStyle = 13015;
        @StyleRes
        public static final int subButtonStyleForGroup = 13016;
        @StyleRes
        public static final int tablauncher_theme = 13017;
        @StyleRes
        public static final int textButtonStyle = 13018;
        @StyleRes
        public static final int textSubButtonStyle = 13019;
        @StyleRes
        public static final int text_20 = 13020;
        @StyleRes
        public static final int text_22 = 13021;
        @StyleRes
        public static final int text_24 = 13022;
        @StyleRes
        public static final int text_26 = 13023;
        @StyleRes
        public static final int text_30 = 13024;
        @StyleRes
        public static final int text_dark_gray_24 = 13025;
        @StyleRes
        public static final int text_gray_22 = 13026;
        @StyleRes
        public static final int text_light_gray_20 = 13027;
        @StyleRes
        public static final int text_light_gray_22 = 13028;
        @StyleRes
        public static final int text_light_gray_24 = 13029;
        @StyleRes
        public static final int text_light_gray_30 = 13030;
        @StyleRes
        public static final int tickDialogStyle = 13031;
        @StyleRes
        public static final int titlebar_button_style = 13032;
        @StyleRes
        public static final int toastLikeDialogStyle = 13033;
        @StyleRes
        public static final int transparentFrameWindowStyle = 13034;
        @StyleRes
        public static final int tv_lagre_white = 13035;
        @StyleRes
        public static final int tv_middle_white = 13036;
        @StyleRes
        public static final int tv_normal_black = 13037;
        @StyleRes
        public static final int tv_normal_black_large = 13038;
        @StyleRes
        public static final int tv_normal_black_large_dp = 13039;
        @StyleRes
        public static final int tv_normal_black_middle = 13040;
        @StyleRes
        public static final int tv_normal_black_middle_ten = 13041;
        @StyleRes
        public static final int tv_normal_black_small = 13042;
        @StyleRes
        public static final int tv_normal_gray = 13043;
        @StyleRes
        public static final int tv_normal_gray_dp = 13044;
        @StyleRes
        public static final int tv_normal_gray_middle = 13045;
        @StyleRes
        public static final int tv_normal_gray_small = 13046;
        @StyleRes
        public static final int tv_normal_theme = 13047;
        @StyleRes
        public static final int tv_normal_theme_cancel = 13048;
        @StyleRes
        public static final int tv_normal_theme_large = 13049;
        @StyleRes
        public static final int tv_normal_theme_middle = 13050;
        @StyleRes
        public static final int tv_normal_theme_sure = 13051;
        @StyleRes
        public static final int tv_normal_white = 13052;
        @StyleRes
        public static final int tv_normal_white_small = 13053;
        @StyleRes
        public static final int updateCommonDialogTheme = 13054;
        @StyleRes
        public static final int updateTipsStyle = 13055;
        /**
         * 13056 is the highest style value. A style appended after this line would take 13057 to
         * keep the run unbroken, and it cannot meet the string block, which lies entirely below.
         */
        @StyleRes
        public static final int warnButtonStyle = 13056;
    }

    /**
     * The 33 string constants run without gaps from 9728 to 9760 (9760 - 9728 + 1 = 33). All of
     * them are below the first style value of 12818, so the two blocks cannot collide.
     */
    public static final class string {
        @StringRes
        public static final int Accountmanagement = 9728;
        @StringRes
        public static final int Afternetworkconnectiontryagain = 9729;
        @StringRes
        public static final int AfterusingtheselfhelptickeupdatefunctionhesystemisprocessedaccordingtotheinformationyousubmittedItmaybeacost = 9730;
        @StringRes
        public static final int Alipayinvoicemanager = 9731;
        @StringRes
        public static final int Alipayrealnameauthentication = 9732;
        @StringRes
        public static final int Allowpermissiontouse = 9733;
        @StringRes
        public static final int Amountofpayment = 9734;
        @StringRes
        public static final int Apologyletterpush = 9735;
        @StringRes
        public static final int Applicationforrefundtime = 9736;
        @StringRes
        public static final int Applyforbilling = 9737;
        @StringRes
        public static final int Arrivalinformation = 9738;
        @StringRes
        public static final int Asearchlineorasubwaystation = 9739;
        @StringRes
        public static final int AutomaticallyclosethewindowafterS = 9740;
        /**
         * The same ASCII order puts BJDefaultpaymentmethod (9741) before Badcomment (9742),
         * because 'J' (0x4A) sorts before 'a' (0x61). Inserting a name in the middle while keeping
         * the values consecutive would shift every later number by one. Because the constants are
         * inlined, every reader of a shifted constant would then have to be recompiled.
         */
        @StringRes
        public static final int BJDefaultpaymentmethod = 9741;
        @StringRes
        public static final int Badcomment = 9742;
        @StringRes
        public static final int BaiduMaps = 9743;
        @StringRes
        public static final int Beforedeparture = 9744;
        @StringRes
        public static final int BillingHelp = 9745;
        @StringRes
        public static final int BillingHistory = 9746;
        @StringRes
        public static final int Breakingthecontract = 9747;
        @StringRes
        public static final int Businessunit = 9748;
        @StringRes
        public static final int Cancelarrivalreminder = 9749;
        @StringRes
        public static final int Cancellationofsharing = 9750;
        @StringRes
        public static final int Carcode = 9751;
        @StringRes
        public static final int Cardticketpackage = 9752;
        @StringRes
        public static final int Carriagenumber = 9753;
        @StringRes
        public static final int Changethephonenumber = 9754;
        @StringRes
        public static final int Channelofpayment = 9755;
        @StringRes
        public static final int Commonaddress = 9756;
        @StringRes
        public static final int Compartmentspace = 9757;
        @StringRes
        public static final int Confirmationoperation = 9758;
        @StringRes
        public static final int Confirmendpoint = 9759;
        /**
         * 9760 is the highest string value, and appending here continues with 9761. The string
         * block can take 3057 more entries (9761 to 12817) before it would reach the first style
         * value of 12818.
         */
        @StringRes
        public static final int Connectionserverfailure = 9760;
    }
}
