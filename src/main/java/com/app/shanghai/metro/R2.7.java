package com.app.shanghai.metro;

import androidx.annotation.StyleRes;

// Resource ids for theme and style entries.
public final class R2 {

    /**
     * Each field below is a static final int with a literal initializer, so it is a compile-time
     * constant. javac copies the value into every class that reads it. If a number here changes,
     * classes compiled earlier keep the old value until they are rebuilt as well. Because they are
     * constant expressions, these fields can also be used as annotation arguments and switch case
     * labels, where a non-final field would not compile.
     */
    public static final class style {
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_Toolbar = 12352;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar = 12353;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 12354;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 12355;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 12356;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 12357;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton = 12358;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 12359;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 12360;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionMode = 12361;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActivityChooserView = 12362;
        @StyleRes
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 12363;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button = 12364;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless = 12365;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 12366;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 12367;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Colored = 12368;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Small = 12369;
        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar = 12370;
        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 12371;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 12372;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 12373;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 12374;
        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 12375;
        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 12376;
        @StyleRes
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 12377;
        @StyleRes
        public static final int Base_Widget_AppCompat_EditText = 12378;
        @StyleRes
        public static final int Base_Widget_AppCompat_ImageButton = 12379;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar = 12380;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 12381;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 12382;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 12383;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 12384;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 12385;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 12386;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 12387;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListMenuView = 12388;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListPopupWindow = 12389;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView = 12390;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_DropDown = 12391;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_Menu = 12392;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu = 12393;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 12394;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupWindow = 12395;
        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar = 12396;
        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 12397;
        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar = 12398;
        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 12399;
        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Small = 12400;
        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView = 12401;
        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 12402;
        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar = 12403;
        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 12404;
        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner = 12405;
        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 12406;
        @StyleRes
        public static final int Base_Widget_AppCompat_TextView = 12407;
        @StyleRes
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 12408;
        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar = 12409;
        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 12410;
        @StyleRes
        public static final int Base_Widget_Design_TabLayout = 12411;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 12412;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 12413;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_Chip = 12414;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu = 12415;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 12416;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 12417;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 12418;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_Slider = 12419;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 12420;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 12421;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextView = 12422;
        /**
         * Values rise by exactly one per entry in listed order until this point. Here 12422 is
         * followed by 12425, so 12423 and 12424 are not assigned in this class. Do not derive an
         * id by adding an offset to a neighbouring field or by assuming the block is contiguous;
         * read each constant by its name.
         */
        @StyleRes
        public static final int BottomDialog_Animation = 12425;
        @StyleRes
        public static final int BwtAlertDialogStyle = 12426;
        @StyleRes
        public static final int BwtBottomAlphaAnimation = 12427;
        @StyleRes
        public static final int BwtBottomMenuAnimation = 12428;
        @StyleRes
        public static final int BwtCenterAlphaAnimation = 12429;
        @StyleRes
        public static final int CardView = 12430;
        @StyleRes
        public static final int CardView_Dark = 12431;
        @StyleRes
        public static final int CardView_Light = 12432;
        @StyleRes
        public static final int CustomDialogTheme = 12433;
        @StyleRes
        public static final int CustomProgressDialog = 12434;
        @StyleRes
        public static final int Download_ProgressBar_Horizontal = 12435;
        @StyleRes
        public static final int EmptyTheme = 12436;
        @StyleRes
        public static final int ImagePickerTheme = 12437;
        @StyleRes
        public static final int ImagePickerThemeFullScreen = 12438;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents = 12439;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 12440;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 12441;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 12442;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 12443;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 12444;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 12445;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 12446;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 12447;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 12448;
        @StyleRes
        public static final int Matisse_Dracula = 12449;
        @StyleRes
        public static final int Matisse_Zhihu = 12450;
        @StyleRes
        public static final int MessageDialogTheme = 12451;
        @StyleRes
        public static final int MetroProgressBar = 12452;
        @StyleRes
        public static final int NameDialogTheme = 12453;
        @StyleRes
        public static final int NavPage = 12454;
        /**
         * The entries from here to the end continue the same one-step sequence with no further
         * gaps: 12455 through 12587 are all assigned. Inserting a field anywhere in this run
         * without renumbering the rest would duplicate a value.
         */
        @StyleRes
        public static final int Platform_AppCompat = 12455;
        @StyleRes
        public static final int Platform_AppCompat_Light = 12456;
        @StyleRes
        public static final int Platform_MaterialComponents = 12457;
        @StyleRes
        public static final int Platform_MaterialComponents_Dialog = 12458;
        @StyleRes
        public static final int Platform_MaterialComponents_Light = 12459;
        @StyleRes
        public static final int Platform_MaterialComponents_Light_Dialog = 12460;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 12461;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 12462;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 12463;
        @StyleRes
        public static final int Platform_V21_AppCompat = 12464;
        @StyleRes
        public static final int Platform_V21_AppCompat_Light = 12465;
        @StyleRes
        public static final int Platform_V25_AppCompat = 12466;
        @StyleRes
        public static final int Platform_V25_AppCompat_Light = 12467;
        @StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 12468;
        @StyleRes
        public static final int Popup_Dracula = 12469;
        @StyleRes
        public static final int Popup_Zhihu = 12470;
        @StyleRes
        public static final int ProgressBarStyle = 12471;
        @StyleRes
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 12472;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 12473;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 12474;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 12475;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 12476;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 12477;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 12478;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 12479;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 12480;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 12481;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 12482;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 12483;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 12484;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 12485;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 12486;
        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 12487;
        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 12488;
        @StyleRes
        public static final int ShapeAppearance_MaterialComponents = 12489;
        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 12490;
        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 12491;
        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 12492;
        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_Test = 12493;
        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 12494;
        @StyleRes
        public static final int ShapeAppearanceOverlay = 12495;
        @StyleRes
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 12496;
        @StyleRes
        public static final int ShapeAppearanceOverlay_BottomRightCut = 12497;
        @StyleRes
        public static final int ShapeAppearanceOverlay_Cut = 12498;
        @StyleRes
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 12499;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 12500;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 12501;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 12502;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 12503;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 12504;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 12505;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 12506;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 12507;
        @StyleRes
        public static final int ShapeAppearanceOverlay_TopLeftCut = 12508;
        @StyleRes
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 12509;
        @StyleRes
        public static final int SplashStyle = 12510;
        @StyleRes
        public static final int SuperCheckboxTheme = 12511;
        @StyleRes
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 12512;
        @StyleRes
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 12513;
        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 12514;
        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 12515;
        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 12516;
        @StyleRes
        public static final int TestStyleWithLineHeight = 12517;
        @StyleRes
        public static final int TestStyleWithLineHeightAppearance = 12518;
        @StyleRes
        public static final int TestStyleWithThemeLineHeightAttribute = 12519;
        @StyleRes
        public static final int TestStyleWithoutLineHeight = 12520;
        @StyleRes
        public static final int TestThemeWithLineHeight = 12521;
        @StyleRes
        public static final int TestThemeWithLineHeightDisabled = 12522;
        @StyleRes
        public static final int TextAppearance_AppCompat = 12523;
        @StyleRes
        public static final int TextAppearance_AppCompat_Body1 = 12524;
        @StyleRes
        public static final int TextAppearance_AppCompat_Body2 = 12525;
        @StyleRes
        public static final int TextAppearance_AppCompat_Button = 12526;
        @StyleRes
        public static final int TextAppearance_AppCompat_Caption = 12527;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display1 = 12528;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display2 = 12529;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display3 = 12530;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display4 = 12531;
        @StyleRes
        public static final int TextAppearance_AppCompat_Headline = 12532;
        @StyleRes
        public static final int TextAppearance_AppCompat_Inverse = 12533;
        @StyleRes
        public static final int TextAppearance_AppCompat_Large = 12534;
        @StyleRes
        public static final int TextAppearance_AppCompat_Large_Inverse = 12535;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 12536;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 12537;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 12538;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 12539;
        @StyleRes
        public static final int TextAppearance_AppCompat_Medium = 12540;
        @StyleRes
        public static final int TextAppearance_AppCompat_Medium_Inverse = 12541;
        @StyleRes
        public static final int TextAppearance_AppCompat_Menu = 12542;
        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 12543;
        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Title = 12544;
        @StyleRes
        public static final int TextAppearance_AppCompat_Small = 12545;
        @StyleRes
        public static final int TextAppearance_AppCompat_Small_Inverse = 12546;
        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead = 12547;
        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 12548;
        @StyleRes
        public static final int TextAppearance_AppCompat_Title = 12549;
        @StyleRes
        public static final int TextAppearance_AppCompat_Title_Inverse = 12550;
        @StyleRes
        public static final int TextAppearance_AppCompat_Tooltip = 12551;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 12552;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 12553;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 12554;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 12555;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 12556;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 12557;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 12558;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 12559;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 12560;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button = 12561;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 12562;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 12563;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 12564;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 12565;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 12566;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 12567;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 12568;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Switch = 12569;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 12570;
        @StyleRes
        public static final int TextAppearance_Compat_Notification = 12571;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info = 12572;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info_Media = 12573;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2 = 12574;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2_Media = 12575;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Media = 12576;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time = 12577;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time_Media = 12578;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title = 12579;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title_Media = 12580;
        @StyleRes
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 12581;
        @StyleRes
        public static final int TextAppearance_Design_Counter = 12582;
        @StyleRes
        public static final int TextAppearance_Design_Counter_Overflow = 12583;
        @StyleRes
        public static final int TextAppearance_Design_Error = 12584;
        @StyleRes
        public static final int TextAppearance_Design_HelperText = 12585;
        @StyleRes
        public static final int TextAppearance_Design_Hint = 12586;
        @StyleRes
        public static final int TextAppearance_Design_Placeholder = 12587;
    }
}
