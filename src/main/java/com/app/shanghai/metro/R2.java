package com.app.shanghai.metro;

import androidx.annotation.StyleableRes;

/**
 * Holds resource constants as static final int compile-time constants, so any class that uses one
 * gets the literal copied into its own class file. Changing a value here does not reach those
 * callers until they are recompiled too. Being compile-time constants is also what lets these
 * names appear in annotation arguments and switch case labels.
 */
public final class R2 {
  /**
   * The 256 constants here take every value from 0x3301 (13057) to 0x3400 (13312) exactly once:
   * 0x3400 - 0x3301 + 1 = 256. Numbers do not restart per group, so attributes in different groups
   * never share a value, and a value alone identifies a single name. Any addition must keep that
   * uniqueness. Two names with one number could not both be case labels in one switch, because
   * duplicate labels fail to compile.
   */
  public static final class styleable {
    @StyleableRes
    public static final int AUAssistLabelView_isHead = 0x3301;
    @StyleableRes
    public static final int AUBadgeView_isSmallTextSize = 0x3302;
    @StyleableRes
    public static final int AUBadgeView_textMaxEms = 0x3303;
    @StyleableRes
    public static final int AUBadgeView_textMaxLength = 0x3304;
    @StyleableRes
    public static final int AUBadgeView_textMaxWidth = 0x3305;
    @StyleableRes
    public static final int AUBladeView_showSelectPop = 0x3306;
    @StyleableRes
    public static final int AUBladeView_top1Text = 0x3307;
    @StyleableRes
    public static final int AUBladeView_top2Text = 0x3308;
    @StyleableRes
    public static final int AUBubbleView_bubbleColor = 0x3309;
    @StyleableRes
    public static final int AUBubbleView_bubblePosition = 0x330a;
    @StyleableRes
    public static final int AUCheckIcon_checkIconState = 0x330b;
    @StyleableRes
    public static final int AUCheckIcon_scaleAuto = 0x330c;
    @StyleableRes
    public static final int AUDividerListView_dividerDrawable = 0x330d;
    @StyleableRes
    public static final int AUDragLoadingView_finishedText = 0x330e;
    @StyleableRes
    public static final int AUDragLoadingView_progressText = 0x330f;
    @StyleableRes
    public static final int AUHorizontalListView_choiceMode = 0x3310;
    @StyleableRes
    public static final int AUHorizontalListView_drawSelectorOnTop = 0x3311;
    @StyleableRes
    public static final int AUHorizontalListView_listSelector = 0x3312;
    @StyleableRes
    public static final int AUInputBox_inputHint = 0x3313;
    @StyleableRes
    public static final int AUInputBox_inputImage = 0x3314;
    @StyleableRes
    public static final int AUInputBox_inputName = 0x3315;
    @StyleableRes
    public static final int AUInputBox_inputType = 0x3316;
    @StyleableRes
    public static final int AUInputBox_input_rightIconDrawable = 0x3317;
    @StyleableRes
    public static final int AUInputBox_input_rightIconUnicode = 0x3318;
    @StyleableRes
    public static final int AUInputBox_input_rightText = 0x3319;
    @StyleableRes
    public static final int AUInputBox_make1 = 0x331a;
    @StyleableRes
    public static final int AUInputBox_make10 = 0x331b;
    @StyleableRes
    public static final int AUInputBox_make11 = 0x331c;
    @StyleableRes
    public static final int AUInputBox_make2 = 0x331d;
    @StyleableRes
    public static final int AUInputBox_make3 = 0x331e;
    @StyleableRes
    public static final int AUInputBox_make4 = 0x331f;
    @StyleableRes
    public static final int AUInputBox_make5 = 0x3320;
    @StyleableRes
    public static final int AUInputBox_make6 = 0x3321;
    @StyleableRes
    public static final int AUInputBox_make7 = 0x3322;
    @StyleableRes
    public static final int AUInputBox_make8 = 0x3323;
    @StyleableRes
    public static final int AUInputBox_make9 = 0x3324;
    @StyleableRes
    public static final int AUInputBox_maxLength = 0x3325;
    /**
     * Within a group the android_ attributes take the group's lowest numbers, and not in name
     * order. Here textSize is 0x3326, textColor 0x3327, background 0x3328 and text 0x3329, while
     * the declarations run alphabetically from background.
     */
    @StyleableRes
    public static final int AULogoButton_android_background = 0x3328;
    @StyleableRes
    public static final int AULogoButton_android_text = 0x3329;
    @StyleableRes
    public static final int AULogoButton_android_textColor = 0x3327;
    @StyleableRes
    public static final int AULogoButton_android_textSize = 0x3326;
    @StyleableRes
    public static final int AUNumberKeyboardView_keyboardType = 0x332a;
    @StyleableRes
    public static final int AUNumberKeyboardView_usingOldLayout = 0x332b;
    @StyleableRes
    public static final int AUPView_myPerformTag = 0x332c;
    @StyleableRes
    public static final int AUPullLoadingView_frameworkPullrefreshIndicatorDownDrawable = 0x332d;
    @StyleableRes
    public static final int AUPullLoadingView_frameworkPullrefreshIndicatorUpDrawable = 0x332e;
    @StyleableRes
    public static final int AUPullLoadingView_frameworkPullrefreshProgressDrawable = 0x332f;
    @StyleableRes
    public static final int AUPullLoadingView_frameworkPullrefreshTextColor = 0x3330;
    @StyleableRes
    public static final int AUResultView_icon = 0x3331;
    @StyleableRes
    public static final int AUResultView_mainTitleText = 0x3332;
    @StyleableRes
    public static final int AUResultView_subTitleText = 0x3333;
    @StyleableRes
    public static final int AUResultView_thirdTitleText = 0x3334;
    @StyleableRes
    public static final int AUScreenAdapt_isAP = 0x3335;
    /**
     * Declared ahead of the ActionBar_ entries because names sort by character code and 'L' comes
     * before '_', yet its value 0x3353 follows the last ActionBar_ value, 0x3352. Declaration
     * order and value order differ throughout this class, so never derive a constant from the line
     * above or below it.
     */
    @StyleableRes
    public static final int ActionBarLayout_android_layout_gravity = 0x3353;
    @StyleableRes
    public static final int ActionBar_background = 0x3336;
    @StyleableRes
    public static final int ActionBar_backgroundSplit = 0x3337;
    @StyleableRes
    public static final int ActionBar_backgroundStacked = 0x3338;
    @StyleableRes
    public static final int ActionBar_contentInsetEnd = 0x3339;
    @StyleableRes
    public static final int ActionBar_contentInsetEndWithActions = 0x333a;
    @StyleableRes
    public static final int ActionBar_contentInsetLeft = 0x333b;
    @StyleableRes
    public static final int ActionBar_contentInsetRight = 0x333c;
    @StyleableRes
    public static final int ActionBar_contentInsetStart = 0x333d;
    @StyleableRes
    public static final int ActionBar_contentInsetStartWithNavigation = 0x333e;
    @StyleableRes
    public static final int ActionBar_customNavigationLayout = 0x333f;
    @StyleableRes
    public static final int ActionBar_displayOptions = 0x3340;
    @StyleableRes
    public static final int ActionBar_divider = 0x3341;
    @StyleableRes
    public static final int ActionBar_elevation = 0x3342;
    @StyleableRes
    public static final int ActionBar_height = 0x3343;
    @StyleableRes
    public static final int ActionBar_hideOnContentScroll = 0x3344;
    @StyleableRes
    public static final int ActionBar_homeAsUpIndicator = 0x3345;
    @StyleableRes
    public static final int ActionBar_homeLayout = 0x3346;
    @StyleableRes
    public static final int ActionBar_icon = 0x3347;
    @StyleableRes
    public static final int ActionBar_indeterminateProgressStyle = 0x3348;
    @StyleableRes
    public static final int ActionBar_itemPadding = 0x3349;
    @StyleableRes
    public static final int ActionBar_logo = 0x334a;
    @StyleableRes
    public static final int ActionBar_navigationMode = 0x334b;
    @StyleableRes
    public static final int ActionBar_popupTheme = 0x334c;
    @StyleableRes
    public static final int ActionBar_progressBarPadding = 0x334d;
    @StyleableRes
    public static final int ActionBar_progressBarStyle = 0x334e;
    @StyleableRes
    public static final int ActionBar_subtitle = 0x334f;
    @StyleableRes
    public static final int ActionBar_subtitleTextStyle = 0x3350;
    @StyleableRes
    public static final int ActionBar_title = 0x3351;
    @StyleableRes
    public static final int ActionBar_titleTextStyle = 0x3352;
    @StyleableRes
    public static final int ActionMenuItemView_android_minWidth = 0x3354;
    @StyleableRes
    public static final int ActionMode_background = 0x3355;
    @StyleableRes
    public static final int ActionMode_backgroundSplit = 0x3356;
    @StyleableRes
    public static final int ActionMode_closeItemLayout = 0x3357;
    @StyleableRes
    public static final int ActionMode_height = 0x3358;
    @StyleableRes
    public static final int ActionMode_subtitleTextStyle = 0x3359;
    @StyleableRes
    public static final int ActionMode_titleTextStyle = 0x335a;
    @StyleableRes
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x335b;
    @StyleableRes
    public static final int ActivityChooserView_initialActivityCount = 0x335c;
    @StyleableRes
    public static final int AlertDialog_android_layout = 0x335d;
    @StyleableRes
    public static final int AlertDialog_buttonIconDimen = 0x335e;
    @StyleableRes
    public static final int AlertDialog_buttonPanelSideLayout = 0x335f;
    @StyleableRes
    public static final int AlertDialog_listItemLayout = 0x3360;
    @StyleableRes
    public static final int AlertDialog_listLayout = 0x3361;
    @StyleableRes
    public static final int AlertDialog_multiChoiceItemLayout = 0x3362;
    @StyleableRes
    public static final int AlertDialog_showTitle = 0x3363;
    @StyleableRes
    public static final int AlertDialog_singleChoiceItemLayout = 0x3364;
    @StyleableRes
    public static final int AmountInputBox_amountHintText = 0x3365;
    @StyleableRes
    public static final int AmountInputBox_amountLinkBtnText = 0x3366;
    @StyleableRes
    public static final int AmountInputBox_amountTitleAssText = 0x3367;
    @StyleableRes
    public static final int AmountInputBox_amountTitleLinkText = 0x3368;
    @StyleableRes
    public static final int AmountInputBox_amountTitleText = 0x3369;
    @StyleableRes
    public static final int AmountInputBox_footStyle = 0x336a;
    @StyleableRes
    public static final int AmountInputBox_headStyle = 0x336b;
    @StyleableRes
    public static final int AmountInputBox_isShowClearIcon = 0x336c;
    /**
     * Same pattern as above: the six android_ attributes of this group span 0x336d to 0x3372.
     * dither holds the lowest value, 0x336d, and constantSize is 0x3370 even though it is declared
     * first.
     */
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x3370;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_dither = 0x336d;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x3371;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x3372;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x336f;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_visible = 0x336e;
    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_drawable = 0x3374;
    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_id = 0x3373;
    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_drawable = 0x3375;
    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_fromId = 0x3377;
    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_reversible = 0x3378;
    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_toId = 0x3376;
    /**
     * The AppBarLayoutStates and AppBarLayout_Layout_ entries are declared before
     * AppBarLayout_android_background. Their values, 0x3381 to 0x3384 and 0x3385 to 0x3386, come
     * after the whole AppBarLayout_ block, which ends at 0x3380 on statusBarForeground.
     */
    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsed = 0x3381;
    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsible = 0x3382;
    @StyleableRes
    public static final int AppBarLayoutStates_state_liftable = 0x3383;
    @StyleableRes
    public static final int AppBarLayoutStates_state_lifted = 0x3384;
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollFlags = 0x3385;
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x3386;
    /**
     * The AppBarLayout_ block starts here at 0x3379. touchscreenBlocksFocus (0x337a) precedes
     * keyboardNavigationCluster (0x337b) in value, though not in declaration. The group's own
     * attributes then follow from elevation at 0x337c.
     */
    @StyleableRes
    public static final int AppBarLayout_android_background = 0x3379;
    @StyleableRes
    public static final int AppBarLayout_android_keyboardNavigationCluster = 0x337b;
    @StyleableRes
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x337a;
    @StyleableRes
    public static final int AppBarLayout_elevation = 0x337c;
    @StyleableRes
    public static final int AppBarLayout_expanded = 0x337d;
    @StyleableRes
    public static final int AppBarLayout_liftOnScroll = 0x337e;
    @StyleableRes
    public static final int AppBarLayout_liftOnScrollTargetViewId = 0x337f;
    @StyleableRes
    public static final int AppBarLayout_statusBarForeground = 0x3380;
    @StyleableRes
    public static final int AppCompatImageView_android_src = 0x3387;
    @StyleableRes
    public static final int AppCompatImageView_srcCompat = 0x3388;
    @StyleableRes
    public static final int AppCompatImageView_tint = 0x3389;
    @StyleableRes
    public static final int AppCompatImageView_tintMode = 0x338a;
    @StyleableRes
    public static final int AppCompatSeekBar_android_thumb = 0x338b;
    @StyleableRes
    public static final int AppCompatSeekBar_tickMark = 0x338c;
    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTint = 0x338d;
    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTintMode = 0x338e;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableBottom = 0x3391;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableEnd = 0x3395;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableLeft = 0x3392;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableRight = 0x3393;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableStart = 0x3394;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableTop = 0x3390;
    /**
     * textAppearance is declared last in its group yet holds the group's lowest value, 0x338f. The
     * drawable attributes follow from drawableTop at 0x3390 to drawableEnd at 0x3395.
     */
    @StyleableRes
    public static final int AppCompatTextHelper_android_textAppearance = 0x338f;
    @StyleableRes
    public static final int AppCompatTextView_android_textAppearance = 0x3396;
    @StyleableRes
    public static final int AppCompatTextView_autoSizeMaxTextSize = 0x3397;
    @StyleableRes
    public static final int AppCompatTextView_autoSizeMinTextSize = 0x3398;
    @StyleableRes
    public static final int AppCompatTextView_autoSizePresetSizes = 0x3399;
    @StyleableRes
    public static final int AppCompatTextView_autoSizeStepGranularity = 0x339a;
    @StyleableRes
    public static final int AppCompatTextView_autoSizeTextType = 0x339b;
    @StyleableRes
    public static final int AppCompatTextView_drawableBottomCompat = 0x339c;
    @StyleableRes
    public static final int AppCompatTextView_drawableEndCompat = 0x339d;
    @StyleableRes
    public static final int AppCompatTextView_drawableLeftCompat = 0x339e;
    @StyleableRes
    public static final int AppCompatTextView_drawableRightCompat = 0x339f;
    @StyleableRes
    public static final int AppCompatTextView_drawableStartCompat = 0x33a0;
    @StyleableRes
    public static final int AppCompatTextView_drawableTint = 0x33a1;
    @StyleableRes
    public static final int AppCompatTextView_drawableTintMode = 0x33a2;
    @StyleableRes
    public static final int AppCompatTextView_drawableTopCompat = 0x33a3;
    @StyleableRes
    public static final int AppCompatTextView_firstBaselineToTopHeight = 0x33a4;
    @StyleableRes
    public static final int AppCompatTextView_fontFamily = 0x33a5;
    @StyleableRes
    public static final int AppCompatTextView_fontVariationSettings = 0x33a6;
    @StyleableRes
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 0x33a7;
    @StyleableRes
    public static final int AppCompatTextView_lineHeight = 0x33a8;
    @StyleableRes
    public static final int AppCompatTextView_textAllCaps = 0x33a9;
    @StyleableRes
    public static final int AppCompatTextView_textLocale = 0x33aa;
    /**
     * The theme group's own attributes start at 0x33ad, after its two android_ entries. They then
     * run in declaration order without gaps, stepping over those two, for example alertDialogTheme
     * at 0x33cf and then autoCompleteTextViewStyle at 0x33d0.
     */
    @StyleableRes
    public static final int AppCompatTheme_actionBarDivider = 0x33ad;
    @StyleableRes
    public static final int AppCompatTheme_actionBarItemBackground = 0x33ae;
    @StyleableRes
    public static final int AppCompatTheme_actionBarPopupTheme = 0x33af;
    @StyleableRes
    public static final int AppCompatTheme_actionBarSize = 0x33b0;
    @StyleableRes
    public static final int AppCompatTheme_actionBarSplitStyle = 0x33b1;
    @StyleableRes
    public static final int AppCompatTheme_actionBarStyle = 0x33b2;
    @StyleableRes
    public static final int AppCompatTheme_actionBarTabBarStyle = 0x33b3;
    @StyleableRes
    public static final int AppCompatTheme_actionBarTabStyle = 0x33b4;
    @StyleableRes
    public static final int AppCompatTheme_actionBarTabTextStyle = 0x33b5;
    @StyleableRes
    public static final int AppCompatTheme_actionBarTheme = 0x33b6;
    @StyleableRes
    public static final int AppCompatTheme_actionBarWidgetTheme = 0x33b7;
    @StyleableRes
    public static final int AppCompatTheme_actionButtonStyle = 0x33b8;
    @StyleableRes
    public static final int AppCompatTheme_actionDropDownStyle = 0x33b9;
    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextAppearance = 0x33ba;
    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextColor = 0x33bb;
    @StyleableRes
    public static final int AppCompatTheme_actionModeBackground = 0x33bc;
    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 0x33bd;
    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseDrawable = 0x33be;
    @StyleableRes
    public static final int AppCompatTheme_actionModeCopyDrawable = 0x33bf;
    @StyleableRes
    public static final int AppCompatTheme_actionModeCutDrawable = 0x33c0;
    @StyleableRes
    public static final int AppCompatTheme_actionModeFindDrawable = 0x33c1;
    @StyleableRes
    public static final int AppCompatTheme_actionModePasteDrawable = 0x33c2;
    @StyleableRes
    public static final int AppCompatTheme_actionModePopupWindowStyle = 0x33c3;
    @StyleableRes
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 0x33c4;
    @StyleableRes
    public static final int AppCompatTheme_actionModeShareDrawable = 0x33c5;
    @StyleableRes
    public static final int AppCompatTheme_actionModeSplitBackground = 0x33c6;
    @StyleableRes
    public static final int AppCompatTheme_actionModeStyle = 0x33c7;
    @StyleableRes
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 0x33c8;
    @StyleableRes
    public static final int AppCompatTheme_actionOverflowButtonStyle = 0x33c9;
    @StyleableRes
    public static final int AppCompatTheme_actionOverflowMenuStyle = 0x33ca;
    @StyleableRes
    public static final int AppCompatTheme_activityChooserViewStyle = 0x33cb;
    @StyleableRes
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 0x33cc;
    @StyleableRes
    public static final int AppCompatTheme_alertDialogCenterButtons = 0x33cd;
    @StyleableRes
    public static final int AppCompatTheme_alertDialogStyle = 0x33ce;
    @StyleableRes
    public static final int AppCompatTheme_alertDialogTheme = 0x33cf;
    /**
     * The two android_ theme attributes hold 0x33ab and 0x33ac, below actionBarDivider's 0x33ad,
     * even though they are declared in the middle of the group. windowIsFloating has the lower of
     * the two values.
     */
    @StyleableRes
    public static final int AppCompatTheme_android_windowAnimationStyle = 0x33ac;
    @StyleableRes
    public static final int AppCompatTheme_android_windowIsFloating = 0x33ab;
    @StyleableRes
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 0x33d0;
    @StyleableRes
    public static final int AppCompatTheme_borderlessButtonStyle = 0x33d1;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarButtonStyle = 0x33d2;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 0x33d3;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 0x33d4;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 0x33d5;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarStyle = 0x33d6;
    @StyleableRes
    public static final int AppCompatTheme_buttonStyle = 0x33d7;
    @StyleableRes
    public static final int AppCompatTheme_buttonStyleSmall = 0x33d8;
    @StyleableRes
    public static final int AppCompatTheme_checkboxStyle = 0x33d9;
    @StyleableRes
    public static final int AppCompatTheme_checkedTextViewStyle = 0x33da;
    @StyleableRes
    public static final int AppCompatTheme_colorAccent = 0x33db;
    @StyleableRes
    public static final int AppCompatTheme_colorBackgroundFloating = 0x33dc;
    @StyleableRes
    public static final int AppCompatTheme_colorButtonNormal = 0x33dd;
    @StyleableRes
    public static final int AppCompatTheme_colorControlActivated = 0x33de;
    @StyleableRes
    public static final int AppCompatTheme_colorControlHighlight = 0x33df;
    @StyleableRes
    public static final int AppCompatTheme_colorControlNormal = 0x33e0;
    @StyleableRes
    public static final int AppCompatTheme_colorError = 0x33e1;
    @StyleableRes
    public static final int AppCompatTheme_colorPrimary = 0x33e2;
    @StyleableRes
    public static final int AppCompatTheme_colorPrimaryDark = 0x33e3;
    @StyleableRes
    public static final int AppCompatTheme_colorSwitchThumbNormal = 0x33e4;
    @StyleableRes
    public static final int AppCompatTheme_controlBackground = 0x33e5;
    @StyleableRes
    public static final int AppCompatTheme_dialogCornerRadius = 0x33e6;
    @StyleableRes
    public static final int AppCompatTheme_dialogPreferredPadding = 0x33e7;
    @StyleableRes
    public static final int AppCompatTheme_dialogTheme = 0x33e8;
    @StyleableRes
    public static final int AppCompatTheme_dividerHorizontal = 0x33e9;
    @StyleableRes
    public static final int AppCompatTheme_dividerVertical = 0x33ea;
    @StyleableRes
    public static final int AppCompatTheme_dropDownListViewStyle = 0x33eb;
    @StyleableRes
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 0x33ec;
    @StyleableRes
    public static final int AppCompatTheme_editTextBackground = 0x33ed;
    @StyleableRes
    public static final int AppCompatTheme_editTextColor = 0x33ee;
    @StyleableRes
    public static final int AppCompatTheme_editTextStyle = 0x33ef;
    @StyleableRes
    public static final int AppCompatTheme_homeAsUpIndicator = 0x33f0;
    @StyleableRes
    public static final int AppCompatTheme_imageButtonStyle = 0x33f1;
    @StyleableRes
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 0x33f2;
    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 0x33f3;
    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 0x33f4;
    @StyleableRes
    public static final int AppCompatTheme_listDividerAlertDialog = 0x33f5;
    @StyleableRes
    public static final int AppCompatTheme_listMenuViewStyle = 0x33f6;
    @StyleableRes
    public static final int AppCompatTheme_listPopupWindowStyle = 0x33f7;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeight = 0x33f8;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 0x33f9;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 0x33fa;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 0x33fb;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 0x33fc;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 0x33fd;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 0x33fe;
    @StyleableRes
    public static final int AppCompatTheme_panelBackground = 0x33ff;
    /**
     * Last constant and highest value, 0x3400. Within this class, 0x3401 is the next number not
     * already taken.
     */
    @StyleableRes
    public static final int AppCompatTheme_panelMenuListTheme = 0x3400;
  }
}
