package com.app.shanghai.metro;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds resource constants as static final int compile-time constants, so any class that uses one
 * gets the literal copied into its own class file. Changing a value here does not reach those
 * callers until they are recompiled too. Being compile-time constants is also what lets these
 * names appear in annotation arguments and switch case labels.
 */
@SuppressWarnings("all")
public final class R2 {

  /**
   * Each constant here is a static final int set from a literal, so it is a compile-time constant.
   * Java copies its value into every class that uses it when that class is compiled. If a value
   * here changes, every class that reads it must be recompiled, or it keeps the old number.
   * Because these are compile-time constants, they can be used where Java only accepts constants,
   * such as annotation arguments and switch case labels.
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
    @StyleableRes
    public static final int Constraint_android_orientation = 13587;

    /**
     * The values are not contiguous. 13588 is skipped between orientation and visibility, and more
     * gaps follow. Names that sit next to each other do not have consecutive indices, so never
     * derive one constant from another by adding an offset.
     */
    @StyleableRes
    public static final int Constraint_android_visibility = 13589;

    @StyleableRes
    public static final int Constraint_android_maxWidth = 13596;

    @StyleableRes
    public static final int Constraint_android_maxHeight = 13597;

    @StyleableRes
    public static final int Constraint_android_minWidth = 13598;

    @StyleableRes
    public static final int Constraint_android_minHeight = 13599;

    /**
     * 13600 is skipped here, so minHeight (13599) and transformPivotX (13601) are two apart, not
     * one.
     */
    @StyleableRes
    public static final int Constraint_android_transformPivotX = 13601;

    @StyleableRes
    public static final int Constraint_android_transformPivotY = 13602;

    @StyleableRes
    public static final int Constraint_android_translationX = 13603;

    @StyleableRes
    public static final int Constraint_android_translationY = 13604;

    @StyleableRes
    public static final int Constraint_android_scaleX = 13605;

    @StyleableRes
    public static final int Constraint_android_scaleY = 13606;

    @StyleableRes
    public static final int Constraint_android_rotation = 13607;

    @StyleableRes
    public static final int Constraint_android_rotationX = 13608;

    @StyleableRes
    public static final int Constraint_android_rotationY = 13609;

    /**
     * 13610 and 13611 are skipped before translationZ, and 13613 is skipped after it. translationZ
     * is 13612 and animate_relativeTo is 13614, not 13609 + 1.
     */
    @StyleableRes
    public static final int Constraint_android_translationZ = 13612;

    /**
     * From here to visibilityMode (13696) the Constraint entries follow alphabetical name order
     * with no further gaps. That holds only because of this listing, so check it again after any
     * edit.
     */
    @StyleableRes
    public static final int Constraint_animate_relativeTo = 13614;

    @StyleableRes
    public static final int Constraint_barrierAllowsGoneWidgets = 13615;

    @StyleableRes
    public static final int Constraint_barrierDirection = 13616;

    @StyleableRes
    public static final int Constraint_barrierMargin = 13617;

    @StyleableRes
    public static final int Constraint_chainUseRtl = 13618;

    @StyleableRes
    public static final int Constraint_constraint_referenced_ids = 13619;

    @StyleableRes
    public static final int Constraint_constraint_referenced_tags = 13620;

    @StyleableRes
    public static final int Constraint_drawPath = 13621;

    @StyleableRes
    public static final int Constraint_flow_firstHorizontalBias = 13622;

    @StyleableRes
    public static final int Constraint_flow_firstHorizontalStyle = 13623;

    @StyleableRes
    public static final int Constraint_flow_firstVerticalBias = 13624;

    @StyleableRes
    public static final int Constraint_flow_firstVerticalStyle = 13625;

    @StyleableRes
    public static final int Constraint_flow_horizontalAlign = 13626;

    @StyleableRes
    public static final int Constraint_flow_horizontalBias = 13627;

    @StyleableRes
    public static final int Constraint_flow_horizontalGap = 13628;

    @StyleableRes
    public static final int Constraint_flow_horizontalStyle = 13629;

    @StyleableRes
    public static final int Constraint_flow_lastHorizontalBias = 13630;

    @StyleableRes
    public static final int Constraint_flow_lastHorizontalStyle = 13631;

    @StyleableRes
    public static final int Constraint_flow_lastVerticalBias = 13632;

    @StyleableRes
    public static final int Constraint_flow_lastVerticalStyle = 13633;

    @StyleableRes
    public static final int Constraint_flow_maxElementsWrap = 13634;

    @StyleableRes
    public static final int Constraint_flow_verticalAlign = 13635;

    @StyleableRes
    public static final int Constraint_flow_verticalBias = 13636;

    @StyleableRes
    public static final int Constraint_flow_verticalGap = 13637;

    @StyleableRes
    public static final int Constraint_flow_verticalStyle = 13638;

    @StyleableRes
    public static final int Constraint_flow_wrapMode = 13639;

    @StyleableRes
    public static final int Constraint_layout_constrainedHeight = 13640;

    @StyleableRes
    public static final int Constraint_layout_constrainedWidth = 13641;

    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_creator = 13642;

    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_toBaselineOf = 13643;

    @StyleableRes
    public static final int Constraint_layout_constraintBottom_creator = 13644;

    @StyleableRes
    public static final int Constraint_layout_constraintBottom_toBottomOf = 13645;

    @StyleableRes
    public static final int Constraint_layout_constraintBottom_toTopOf = 13646;

    @StyleableRes
    public static final int Constraint_layout_constraintCircle = 13647;

    @StyleableRes
    public static final int Constraint_layout_constraintCircleAngle = 13648;

    @StyleableRes
    public static final int Constraint_layout_constraintCircleRadius = 13649;

    @StyleableRes
    public static final int Constraint_layout_constraintDimensionRatio = 13650;

    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toEndOf = 13651;

    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toStartOf = 13652;

    @StyleableRes
    public static final int Constraint_layout_constraintGuide_begin = 13653;

    @StyleableRes
    public static final int Constraint_layout_constraintGuide_end = 13654;

    @StyleableRes
    public static final int Constraint_layout_constraintGuide_percent = 13655;

    @StyleableRes
    public static final int Constraint_layout_constraintHeight_default = 13656;

    @StyleableRes
    public static final int Constraint_layout_constraintHeight_max = 13657;

    @StyleableRes
    public static final int Constraint_layout_constraintHeight_min = 13658;

    @StyleableRes
    public static final int Constraint_layout_constraintHeight_percent = 13659;

    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_bias = 13660;

    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_chainStyle = 13661;

    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_weight = 13662;

    @StyleableRes
    public static final int Constraint_layout_constraintLeft_creator = 13663;

    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toLeftOf = 13664;

    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toRightOf = 13665;

    @StyleableRes
    public static final int Constraint_layout_constraintRight_creator = 13666;

    @StyleableRes
    public static final int Constraint_layout_constraintRight_toLeftOf = 13667;

    @StyleableRes
    public static final int Constraint_layout_constraintRight_toRightOf = 13668;

    @StyleableRes
    public static final int Constraint_layout_constraintStart_toEndOf = 13669;

    @StyleableRes
    public static final int Constraint_layout_constraintStart_toStartOf = 13670;

    @StyleableRes
    public static final int Constraint_layout_constraintTag = 13671;

    @StyleableRes
    public static final int Constraint_layout_constraintTop_creator = 13672;

    @StyleableRes
    public static final int Constraint_layout_constraintTop_toBottomOf = 13673;

    @StyleableRes
    public static final int Constraint_layout_constraintTop_toTopOf = 13674;

    @StyleableRes
    public static final int Constraint_layout_constraintVertical_bias = 13675;

    @StyleableRes
    public static final int Constraint_layout_constraintVertical_chainStyle = 13676;

    @StyleableRes
    public static final int Constraint_layout_constraintVertical_weight = 13677;

    @StyleableRes
    public static final int Constraint_layout_constraintWidth_default = 13678;

    @StyleableRes
    public static final int Constraint_layout_constraintWidth_max = 13679;

    @StyleableRes
    public static final int Constraint_layout_constraintWidth_min = 13680;

    @StyleableRes
    public static final int Constraint_layout_constraintWidth_percent = 13681;

    @StyleableRes
    public static final int Constraint_layout_editor_absoluteX = 13682;

    @StyleableRes
    public static final int Constraint_layout_editor_absoluteY = 13683;

    @StyleableRes
    public static final int Constraint_layout_goneMarginBottom = 13684;

    @StyleableRes
    public static final int Constraint_layout_goneMarginEnd = 13685;

    @StyleableRes
    public static final int Constraint_layout_goneMarginLeft = 13686;

    @StyleableRes
    public static final int Constraint_layout_goneMarginRight = 13687;

    @StyleableRes
    public static final int Constraint_layout_goneMarginStart = 13688;

    @StyleableRes
    public static final int Constraint_layout_goneMarginTop = 13689;

    @StyleableRes
    public static final int Constraint_motionProgress = 13690;

    @StyleableRes
    public static final int Constraint_motionStagger = 13691;

    @StyleableRes
    public static final int Constraint_pathMotionArc = 13692;

    @StyleableRes
    public static final int Constraint_pivotAnchor = 13693;

    @StyleableRes
    public static final int Constraint_transitionEasing = 13694;

    @StyleableRes
    public static final int Constraint_transitionPathRotate = 13695;

    @StyleableRes
    public static final int Constraint_visibilityMode = 13696;

    /**
     * The sequence jumps from 13696 to 13902, leaving 205 values with no constant in this class.
     * Code must not assume that the end of one styleable group is one less than the start of the
     * next.
     */
    @StyleableRes
    public static final int ConvenientBanner_canLoop = 13902;

    @StyleableRes
    public static final int CoordinatorLayout_keylines = 13903;

    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground = 13904;

    /**
     * CoordinatorLayout_Layout_* is a separate group from CoordinatorLayout_* above, even though
     * its values continue straight on from 13904 to 13905.
     */
    @StyleableRes
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 13905;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchor = 13906;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 13907;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_behavior = 13908;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 13909;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 13910;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_keyline = 13911;

    @StyleableRes
    public static final int CountdownView_isConvertDaysToHours = 13912;

    @StyleableRes
    public static final int CountdownView_isHideTimeBackground = 13913;

    @StyleableRes
    public static final int CountdownView_isShowDay = 13914;

    @StyleableRes
    public static final int CountdownView_isShowHour = 13915;

    @StyleableRes
    public static final int CountdownView_isShowMillisecond = 13916;

    @StyleableRes
    public static final int CountdownView_isShowMinute = 13917;

    @StyleableRes
    public static final int CountdownView_isShowSecond = 13918;

    @StyleableRes
    public static final int CountdownView_isShowTimeBgBorder = 13919;

    @StyleableRes
    public static final int CountdownView_isShowTimeBgDivisionLine = 13920;

    @StyleableRes
    public static final int CountdownView_isSuffixTextBold = 13921;

    @StyleableRes
    public static final int CountdownView_isTimeTextBold = 13922;

    @StyleableRes
    public static final int CountdownView_suffix = 13923;

    @StyleableRes
    public static final int CountdownView_suffixDay = 13924;

    @StyleableRes
    public static final int CountdownView_suffixDayLeftMargin = 13925;

    @StyleableRes
    public static final int CountdownView_suffixDayRightMargin = 13926;

    @StyleableRes
    public static final int CountdownView_suffixGravity = 13927;

    @StyleableRes
    public static final int CountdownView_suffixHour = 13928;

    @StyleableRes
    public static final int CountdownView_suffixHourLeftMargin = 13929;

    @StyleableRes
    public static final int CountdownView_suffixHourRightMargin = 13930;

    @StyleableRes
    public static final int CountdownView_suffixLRMargin = 13931;

    @StyleableRes
    public static final int CountdownView_suffixMillisecond = 13932;

    @StyleableRes
    public static final int CountdownView_suffixMillisecondLeftMargin = 13933;

    @StyleableRes
    public static final int CountdownView_suffixMinute = 13934;

    @StyleableRes
    public static final int CountdownView_suffixMinuteLeftMargin = 13935;

    @StyleableRes
    public static final int CountdownView_suffixMinuteRightMargin = 13936;

    @StyleableRes
    public static final int CountdownView_suffixSecond = 13937;

    @StyleableRes
    public static final int CountdownView_suffixSecondLeftMargin = 13938;

    @StyleableRes
    public static final int CountdownView_suffixSecondRightMargin = 13939;

    @StyleableRes
    public static final int CountdownView_suffixTextColor = 13940;

    @StyleableRes
    public static final int CountdownView_suffixTextSize = 13941;

    @StyleableRes
    public static final int CountdownView_timeBgBorderColor = 13942;

    @StyleableRes
    public static final int CountdownView_timeBgBorderRadius = 13943;

    @StyleableRes
    public static final int CountdownView_timeBgBorderSize = 13944;

    @StyleableRes
    public static final int CountdownView_timeBgColor = 13945;

    @StyleableRes
    public static final int CountdownView_timeBgDivisionLineColor = 13946;

    @StyleableRes
    public static final int CountdownView_timeBgDivisionLineSize = 13947;

    @StyleableRes
    public static final int CountdownView_timeBgRadius = 13948;

    @StyleableRes
    public static final int CountdownView_timeBgSize = 13949;

    @StyleableRes
    public static final int CountdownView_timeTextColor = 13950;

    @StyleableRes
    public static final int CountdownView_timeTextSize = 13951;

    @StyleableRes
    public static final int CropImageView_cropBorderColor = 13952;

    @StyleableRes
    public static final int CropImageView_cropBorderWidth = 13953;

    @StyleableRes
    public static final int CropImageView_cropFocusHeight = 13954;

    @StyleableRes
    public static final int CropImageView_cropFocusWidth = 13955;

    @StyleableRes
    public static final int CropImageView_cropMaskColor = 13956;

    @StyleableRes
    public static final int CropImageView_cropStyle = 13957;

    @StyleableRes
    public static final int CustomAttribute_attributeName = 13958;

    @StyleableRes
    public static final int CustomAttribute_customBoolean = 13959;

    @StyleableRes
    public static final int CustomAttribute_customColorDrawableValue = 13960;

    @StyleableRes
    public static final int CustomAttribute_customColorValue = 13961;

    @StyleableRes
    public static final int CustomAttribute_customDimension = 13962;

    @StyleableRes
    public static final int CustomAttribute_customFloatValue = 13963;

    @StyleableRes
    public static final int CustomAttribute_customIntegerValue = 13964;

    @StyleableRes
    public static final int CustomAttribute_customPixelDimension = 13965;

    @StyleableRes
    public static final int CustomAttribute_customStringValue = 13966;

    @StyleableRes
    public static final int Custom_Round_Image_View_left_bottom_radius = 13967;

    @StyleableRes
    public static final int Custom_Round_Image_View_left_top_radius = 13968;

    @StyleableRes
    public static final int Custom_Round_Image_View_radius = 13969;

    @StyleableRes
    public static final int Custom_Round_Image_View_right_bottom_radius = 13970;

    @StyleableRes
    public static final int Custom_Round_Image_View_right_top_radius = 13971;

    @StyleableRes
    public static final int DilatingDotsProgressBar_android_color = 13972;

    @StyleableRes
    public static final int DilatingDotsProgressBar_android_radius = 13973;

    @StyleableRes
    public static final int DilatingDotsProgressBar_dd_animationDuration = 13974;

    @StyleableRes
    public static final int DilatingDotsProgressBar_dd_endColor = 13975;

    @StyleableRes
    public static final int DilatingDotsProgressBar_dd_horizontalSpacing = 13976;

    @StyleableRes
    public static final int DilatingDotsProgressBar_dd_numDots = 13977;

    @StyleableRes
    public static final int DilatingDotsProgressBar_dd_scaleMultiplier = 13978;

    @StyleableRes
    public static final int DrawerArrowToggle_arrowHeadLength = 13979;

    @StyleableRes
    public static final int DrawerArrowToggle_arrowShaftLength = 13980;

    @StyleableRes
    public static final int DrawerArrowToggle_barLength = 13981;

    @StyleableRes
    public static final int DrawerArrowToggle_color = 13982;

    @StyleableRes
    public static final int DrawerArrowToggle_drawableSize = 13983;

    @StyleableRes
    public static final int DrawerArrowToggle_gapBetweenBars = 13984;

    @StyleableRes
    public static final int DrawerArrowToggle_spinBars = 13985;

    @StyleableRes
    public static final int DrawerArrowToggle_thickness = 13986;

    @StyleableRes
    public static final int EmojiAttr_emojiMaxRenderLength = 13987;

    @StyleableRes
    public static final int EmojiAttr_emojiSize = 13988;

    @StyleableRes
    public static final int EmojiAttr_supportEmoji = 13989;

    @StyleableRes
    public static final int EmojiAttr_supportEmotion = 13990;

    /**
     * ExtendedFloatingActionButton_elevation (13991) and FloatingActionButton_elevation (14002)
     * are different constants. Using one in place of the other reads the wrong attribute slot.
     */
    @StyleableRes
    public static final int ExtendedFloatingActionButton_elevation = 13991;

    @StyleableRes
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 13992;

    @StyleableRes
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 13993;

    @StyleableRes
    public static final int ExtendedFloatingActionButton_showMotionSpec = 13994;

    @StyleableRes
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 13995;

    /**
     * The Behavior_Layout entries form their own group, separate from the
     * ExtendedFloatingActionButton entries above. The same is true of
     * FloatingActionButton_Behavior_Layout_behavior_autoHide further down.
     */
    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 13996;

    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 13997;

    @StyleableRes
    public static final int FloatingActionButton_android_enabled = 13998;

    @StyleableRes
    public static final int FloatingActionButton_backgroundTint = 13999;

    @StyleableRes
    public static final int FloatingActionButton_backgroundTintMode = 14000;

    @StyleableRes
    public static final int FloatingActionButton_borderWidth = 14001;

    @StyleableRes
    public static final int FloatingActionButton_elevation = 14002;

    @StyleableRes
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 14003;

    @StyleableRes
    public static final int FloatingActionButton_fabCustomSize = 14004;

    @StyleableRes
    public static final int FloatingActionButton_fabSize = 14005;

    @StyleableRes
    public static final int FloatingActionButton_hideMotionSpec = 14006;

    @StyleableRes
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 14007;

    @StyleableRes
    public static final int FloatingActionButton_maxImageSize = 14008;

    @StyleableRes
    public static final int FloatingActionButton_pressedTranslationZ = 14009;

    @StyleableRes
    public static final int FloatingActionButton_rippleColor = 14010;

    @StyleableRes
    public static final int FloatingActionButton_shapeAppearance = 14011;

    @StyleableRes
    public static final int FloatingActionButton_shapeAppearanceOverlay = 14012;

    @StyleableRes
    public static final int FloatingActionButton_showMotionSpec = 14013;

    @StyleableRes
    public static final int FloatingActionButton_useCompatPadding = 14014;

    /**
     * This autoHide constant (14015) has the same attribute name as the
     * ExtendedFloatingActionButton one (13996) but a different value. The two groups are not
     * interchangeable.
     */
    @StyleableRes
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 14015;

    @StyleableRes
    public static final int FlowLayout_debugDraw = 14016;

    @StyleableRes
    public static final int FlowLayout_horizontalSpacing = 14017;

    @StyleableRes
    public static final int FlowLayout_itemSpacing = 14018;

    @StyleableRes
    public static final int FlowLayout_lineSpacing = 14019;

    @StyleableRes
    public static final int FlowLayout_orientation = 14020;

    @StyleableRes
    public static final int FlowLayout_verticalSpacing = 14021;

    @StyleableRes
    public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 14022;

    @StyleableRes
    public static final int FlowLayout_LayoutParams_layout_newLine = 14023;

    @StyleableRes
    public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 14024;

    @StyleableRes
    public static final int FlowTipView_flow_tip_view_type = 14025;

    @StyleableRes
    public static final int FontFamily_fontProviderAuthority = 14026;

    @StyleableRes
    public static final int FontFamily_fontProviderCerts = 14027;

    @StyleableRes
    public static final int FontFamily_fontProviderFetchStrategy = 14028;

    @StyleableRes
    public static final int FontFamily_fontProviderFetchTimeout = 14029;

    @StyleableRes
    public static final int FontFamily_fontProviderPackage = 14030;

    @StyleableRes
    public static final int FontFamily_fontProviderQuery = 14031;

    /**
     * FontFamilyFont has both android_-prefixed and unprefixed entries for font, fontWeight,
     * fontStyle, ttcIndex and fontVariationSettings, each with its own value. Reading one of a
     * pair never reads the other.
     */
    @StyleableRes
    public static final int FontFamilyFont_android_font = 14032;

    @StyleableRes
    public static final int FontFamilyFont_android_fontWeight = 14033;

    @StyleableRes
    public static final int FontFamilyFont_android_fontStyle = 14034;

    @StyleableRes
    public static final int FontFamilyFont_android_ttcIndex = 14035;

    @StyleableRes
    public static final int FontFamilyFont_android_fontVariationSettings = 14036;

    /**
     * The unprefixed font entries start here at 14037. They follow the five android_ entries
     * (14032 to 14036) rather than being interleaved with them.
     */
    @StyleableRes
    public static final int FontFamilyFont_font = 14037;

    @StyleableRes
    public static final int FontFamilyFont_fontStyle = 14038;

    @StyleableRes
    public static final int FontFamilyFont_fontVariationSettings = 14039;

    @StyleableRes
    public static final int FontFamilyFont_fontWeight = 14040;

    @StyleableRes
    public static final int FontFamilyFont_ttcIndex = 14041;

    @StyleableRes
    public static final int ForegroundLinearLayout_android_foreground = 14042;

    @StyleableRes
    public static final int ForegroundLinearLayout_android_foregroundGravity = 14043;

    @StyleableRes
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 14044;

    /**
     * The GradientColor android_ entries are not in alphabetical order (startColor, endColor,
     * type, ...). Do not reorder or renumber them to sort by name.
     */
    @StyleableRes
    public static final int GradientColor_android_startColor = 14045;

    @StyleableRes
    public static final int GradientColor_android_endColor = 14046;

    @StyleableRes
    public static final int GradientColor_android_type = 14047;

    @StyleableRes
    public static final int GradientColor_android_centerX = 14048;

    @StyleableRes
    public static final int GradientColor_android_centerY = 14049;

    @StyleableRes
    public static final int GradientColor_android_gradientRadius = 14050;

    @StyleableRes
    public static final int GradientColor_android_tileMode = 14051;

    @StyleableRes
    public static final int GradientColor_android_centerColor = 14052;

    @StyleableRes
    public static final int GradientColor_android_startX = 14053;

    @StyleableRes
    public static final int GradientColor_android_startY = 14054;

    @StyleableRes
    public static final int GradientColor_android_endX = 14055;

    @StyleableRes
    public static final int GradientColor_android_endY = 14056;

    /**
     * GradientColorItem is a separate group from GradientColor, continuing at 14057 after endY
     * (14056).
     */
    @StyleableRes
    public static final int GradientColorItem_android_color = 14057;

    @StyleableRes
    public static final int GradientColorItem_android_offset = 14058;

    @StyleableRes
    public static final int H5DotView_dotColor = 14059;

    @StyleableRes
    public static final int H5TabLayout_tabBackground = 14060;

    @StyleableRes
    public static final int H5TabLayout_tabIndicatorColor = 14061;

    @StyleableRes
    public static final int H5TabLayout_tabIndicatorHeight = 14062;

    /**
     * This is the last and highest value in the listing, at 14063. All values run from 13587 to
     * 14063 and appear in increasing order, with no value used twice.
     */
    @StyleableRes
    public static final int H5TabLayout_tabIndicatorScrollable = 14063;
    /**
     * The annotation lets lint flag an int of another resource kind passed where one of these
     * constants is expected. The numbers are read as one set with the rest of the table, not on
     * their own.
     */
    @StyleableRes
    public static final int H5TabLayout_tabMaxWidth=0x36f0;
    @StyleableRes
    public static final int H5TabLayout_tabMinWidth=0x36f1;
    @StyleableRes
    public static final int H5TabLayout_tabPadding=0x36f2;
    @StyleableRes
    public static final int H5TabLayout_tabSelectedTextColor=0x36f3;
    @StyleableRes
    public static final int H5TabLayout_tabTextAppearance=0x36f4;
    @StyleableRes
    public static final int H5TabLayout_tabTextColor=0x36f5;
    /**
     * IconDemoView and IconView share attribute names such as iconfontColor, but each group has
     * its own number, 0x36f7 here against 0x36fe. A constant is only valid with its own group
     * prefix and never interchangeable with the same-named one elsewhere.
     */
    @StyleableRes
    public static final int IconDemoView_content_au=0x36f6;
    @StyleableRes
    public static final int IconDemoView_iconfontColor=0x36f7;
    @StyleableRes
    public static final int IconDemoView_iconfontSize=0x36f8;
    @StyleableRes
    public static final int IconDemoView_iconfontUnicode=0x36f9;
    @StyleableRes
    public static final int IconDemoView_imagerSize=0x36fa;
    @StyleableRes
    public static final int IconDemoView_imageresid=0x36fb;
    @StyleableRes
    public static final int IconView_iconImageSize=0x36fc;
    @StyleableRes
    public static final int IconView_iconfontBundle=0x36fd;
    @StyleableRes
    public static final int IconView_iconfontColor=0x36fe;
    @StyleableRes
    public static final int IconView_iconfontFileName=0x36ff;
    @StyleableRes
    public static final int IconView_iconfontFonts=0x3700;
    @StyleableRes
    public static final int IconView_iconfontSize=0x3701;
    @StyleableRes
    public static final int IconView_iconfontUnicode=0x3702;
    @StyleableRes
    public static final int IconView_imageresid=0x3703;
    @StyleableRes
    public static final int ImageFilterView_altSrc=0x3704;
    @StyleableRes
    public static final int ImageFilterView_brightness=0x3705;
    @StyleableRes
    public static final int ImageFilterView_contrast=0x3706;
    @StyleableRes
    public static final int ImageFilterView_crossfade=0x3707;
    @StyleableRes
    public static final int ImageFilterView_overlay=0x3708;
    @StyleableRes
    public static final int ImageFilterView_round=0x3709;
    @StyleableRes
    public static final int ImageFilterView_roundPercent=0x370a;
    @StyleableRes
    public static final int ImageFilterView_saturation=0x370b;
    @StyleableRes
    public static final int ImageFilterView_warmth=0x370c;
    @StyleableRes
    public static final int Insets_paddingBottomSystemWindowInsets=0x370d;
    @StyleableRes
    public static final int Insets_paddingLeftSystemWindowInsets=0x370e;
    @StyleableRes
    public static final int Insets_paddingRightSystemWindowInsets=0x370f;
    /**
     * Within a group the android_ entries take the lowest numbers, though not in the order they
     * are declared. Here alpha is 0x3710, transformPivotX 0x3711 and elevation 0x371b, the last of
     * the eleven. The first entry without the android_ prefix, curveFit, follows at 0x371c. Use
     * the constant, never its position in this file.
     */
    @StyleableRes
    public static final int KeyAttribute_android_alpha=0x3710;
    @StyleableRes
    public static final int KeyAttribute_android_elevation=0x371b;
    @StyleableRes
    public static final int KeyAttribute_android_rotation=0x3717;
    @StyleableRes
    public static final int KeyAttribute_android_rotationX=0x3718;
    @StyleableRes
    public static final int KeyAttribute_android_rotationY=0x3719;
    @StyleableRes
    public static final int KeyAttribute_android_scaleX=0x3715;
    @StyleableRes
    public static final int KeyAttribute_android_scaleY=0x3716;
    @StyleableRes
    public static final int KeyAttribute_android_transformPivotX=0x3711;
    @StyleableRes
    public static final int KeyAttribute_android_transformPivotY=0x3712;
    @StyleableRes
    public static final int KeyAttribute_android_translationX=0x3713;
    @StyleableRes
    public static final int KeyAttribute_android_translationY=0x3714;
    @StyleableRes
    public static final int KeyAttribute_android_translationZ=0x371a;
    @StyleableRes
    public static final int KeyAttribute_curveFit=0x371c;
    @StyleableRes
    public static final int KeyAttribute_framePosition=0x371d;
    @StyleableRes
    public static final int KeyAttribute_motionProgress=0x371e;
    @StyleableRes
    public static final int KeyAttribute_motionTarget=0x371f;
    @StyleableRes
    public static final int KeyAttribute_transitionEasing=0x3720;
    @StyleableRes
    public static final int KeyAttribute_transitionPathRotate=0x3721;
    /**
     * KeyCycle follows the same pattern as KeyAttribute. Its android_ entries fill 0x3722 to
     * 0x372b with elevation last, and curveFit starts the rest at 0x372c.
     */
    @StyleableRes
    public static final int KeyCycle_android_alpha=0x3722;
    @StyleableRes
    public static final int KeyCycle_android_elevation=0x372b;
    @StyleableRes
    public static final int KeyCycle_android_rotation=0x3727;
    @StyleableRes
    public static final int KeyCycle_android_rotationX=0x3728;
    @StyleableRes
    public static final int KeyCycle_android_rotationY=0x3729;
    @StyleableRes
    public static final int KeyCycle_android_scaleX=0x3725;
    @StyleableRes
    public static final int KeyCycle_android_scaleY=0x3726;
    @StyleableRes
    public static final int KeyCycle_android_translationX=0x3723;
    @StyleableRes
    public static final int KeyCycle_android_translationY=0x3724;
    @StyleableRes
    public static final int KeyCycle_android_translationZ=0x372a;
    @StyleableRes
    public static final int KeyCycle_curveFit=0x372c;
    @StyleableRes
    public static final int KeyCycle_framePosition=0x372d;
    @StyleableRes
    public static final int KeyCycle_motionProgress=0x372e;
    @StyleableRes
    public static final int KeyCycle_motionTarget=0x372f;
    @StyleableRes
    public static final int KeyCycle_transitionEasing=0x3730;
    @StyleableRes
    public static final int KeyCycle_transitionPathRotate=0x3731;
    @StyleableRes
    public static final int KeyCycle_waveOffset=0x3732;
    @StyleableRes
    public static final int KeyCycle_wavePeriod=0x3733;
    @StyleableRes
    public static final int KeyCycle_waveShape=0x3734;
    @StyleableRes
    public static final int KeyCycle_waveVariesBy=0x3735;
    @StyleableRes
    public static final int KeyPosition_curveFit=0x3736;
    @StyleableRes
    public static final int KeyPosition_drawPath=0x3737;
    @StyleableRes
    public static final int KeyPosition_framePosition=0x3738;
    @StyleableRes
    public static final int KeyPosition_keyPositionType=0x3739;
    @StyleableRes
    public static final int KeyPosition_motionTarget=0x373a;
    @StyleableRes
    public static final int KeyPosition_pathMotionArc=0x373b;
    @StyleableRes
    public static final int KeyPosition_percentHeight=0x373c;
    @StyleableRes
    public static final int KeyPosition_percentWidth=0x373d;
    @StyleableRes
    public static final int KeyPosition_percentX=0x373e;
    @StyleableRes
    public static final int KeyPosition_percentY=0x373f;
    @StyleableRes
    public static final int KeyPosition_sizePercent=0x3740;
    @StyleableRes
    public static final int KeyPosition_transitionEasing=0x3741;
    /**
     * KeyTimeCycle repeats it again: android_ entries at 0x3742 to 0x374b, then curveFit at 0x374c
     * through waveShape at 0x3755.
     */
    @StyleableRes
    public static final int KeyTimeCycle_android_alpha=0x3742;
    @StyleableRes
    public static final int KeyTimeCycle_android_elevation=0x374b;
    @StyleableRes
    public static final int KeyTimeCycle_android_rotation=0x3747;
    @StyleableRes
    public static final int KeyTimeCycle_android_rotationX=0x3748;
    @StyleableRes
    public static final int KeyTimeCycle_android_rotationY=0x3749;
    @StyleableRes
    public static final int KeyTimeCycle_android_scaleX=0x3745;
    @StyleableRes
    public static final int KeyTimeCycle_android_scaleY=0x3746;
    @StyleableRes
    public static final int KeyTimeCycle_android_translationX=0x3743;
    @StyleableRes
    public static final int KeyTimeCycle_android_translationY=0x3744;
    @StyleableRes
    public static final int KeyTimeCycle_android_translationZ=0x374a;
    @StyleableRes
    public static final int KeyTimeCycle_curveFit=0x374c;
    @StyleableRes
    public static final int KeyTimeCycle_framePosition=0x374d;
    @StyleableRes
    public static final int KeyTimeCycle_motionProgress=0x374e;
    @StyleableRes
    public static final int KeyTimeCycle_motionTarget=0x374f;
    @StyleableRes
    public static final int KeyTimeCycle_transitionEasing=0x3750;
    @StyleableRes
    public static final int KeyTimeCycle_transitionPathRotate=0x3751;
    @StyleableRes
    public static final int KeyTimeCycle_waveDecay=0x3752;
    @StyleableRes
    public static final int KeyTimeCycle_waveOffset=0x3753;
    @StyleableRes
    public static final int KeyTimeCycle_wavePeriod=0x3754;
    @StyleableRes
    public static final int KeyTimeCycle_waveShape=0x3755;
    @StyleableRes
    public static final int KeyTrigger_framePosition=0x3756;
    @StyleableRes
    public static final int KeyTrigger_motionTarget=0x3757;
    @StyleableRes
    public static final int KeyTrigger_motion_postLayoutCollision=0x3758;
    @StyleableRes
    public static final int KeyTrigger_motion_triggerOnCollision=0x3759;
    @StyleableRes
    public static final int KeyTrigger_onCross=0x375a;
    @StyleableRes
    public static final int KeyTrigger_onNegativeCross=0x375b;
    @StyleableRes
    public static final int KeyTrigger_onPositiveCross=0x375c;
    @StyleableRes
    public static final int KeyTrigger_triggerId=0x375d;
    @StyleableRes
    public static final int KeyTrigger_triggerReceiver=0x375e;
    @StyleableRes
    public static final int KeyTrigger_triggerSlack=0x375f;
    /**
     * Layout spans 0x3760 to 0x37a3, 68 numbers. android_orientation, declared ninth, holds the
     * lowest number, 0x3760, followed by width 0x3761 and height 0x3762. The margins are numbered
     * Left, Top, Right, Bottom, Start, End rather than alphabetically.
     */
    @StyleableRes
    public static final int Layout_android_layout_height=0x3762;
    @StyleableRes
    public static final int Layout_android_layout_marginBottom=0x3766;
    @StyleableRes
    public static final int Layout_android_layout_marginEnd=0x3768;
    @StyleableRes
    public static final int Layout_android_layout_marginLeft=0x3763;
    @StyleableRes
    public static final int Layout_android_layout_marginRight=0x3765;
    @StyleableRes
    public static final int Layout_android_layout_marginStart=0x3767;
    @StyleableRes
    public static final int Layout_android_layout_marginTop=0x3764;
    @StyleableRes
    public static final int Layout_android_layout_width=0x3761;
    @StyleableRes
    public static final int Layout_android_orientation=0x3760;
    @StyleableRes
    public static final int Layout_barrierAllowsGoneWidgets=0x3769;
    @StyleableRes
    public static final int Layout_barrierDirection=0x376a;
    @StyleableRes
    public static final int Layout_barrierMargin=0x376b;
    @StyleableRes
    public static final int Layout_chainUseRtl=0x376c;
    @StyleableRes
    public static final int Layout_constraint_referenced_ids=0x376d;
    @StyleableRes
    public static final int Layout_constraint_referenced_tags=0x376e;
    @StyleableRes
    public static final int Layout_layout_constrainedHeight=0x376f;
    @StyleableRes
    public static final int Layout_layout_constrainedWidth=0x3770;
    @StyleableRes
    public static final int Layout_layout_constraintBaseline_creator=0x3771;
    @StyleableRes
    public static final int Layout_layout_constraintBaseline_toBaselineOf=0x3772;
    @StyleableRes
    public static final int Layout_layout_constraintBottom_creator=0x3773;
    @StyleableRes
    public static final int Layout_layout_constraintBottom_toBottomOf=0x3774;
    @StyleableRes
    public static final int Layout_layout_constraintBottom_toTopOf=0x3775;
    @StyleableRes
    public static final int Layout_layout_constraintCircle=0x3776;
    @StyleableRes
    public static final int Layout_layout_constraintCircleAngle=0x3777;
    @StyleableRes
    public static final int Layout_layout_constraintCircleRadius=0x3778;
    @StyleableRes
    public static final int Layout_layout_constraintDimensionRatio=0x3779;
    @StyleableRes
    public static final int Layout_layout_constraintEnd_toEndOf=0x377a;
    @StyleableRes
    public static final int Layout_layout_constraintEnd_toStartOf=0x377b;
    @StyleableRes
    public static final int Layout_layout_constraintGuide_begin=0x377c;
    @StyleableRes
    public static final int Layout_layout_constraintGuide_end=0x377d;
    @StyleableRes
    public static final int Layout_layout_constraintGuide_percent=0x377e;
    @StyleableRes
    public static final int Layout_layout_constraintHeight_default=0x377f;
    @StyleableRes
    public static final int Layout_layout_constraintHeight_max=0x3780;
    @StyleableRes
    public static final int Layout_layout_constraintHeight_min=0x3781;
    @StyleableRes
    public static final int Layout_layout_constraintHeight_percent=0x3782;
    @StyleableRes
    public static final int Layout_layout_constraintHorizontal_bias=0x3783;
    @StyleableRes
    public static final int Layout_layout_constraintHorizontal_chainStyle=0x3784;
    @StyleableRes
    public static final int Layout_layout_constraintHorizontal_weight=0x3785;
    @StyleableRes
    public static final int Layout_layout_constraintLeft_creator=0x3786;
    @StyleableRes
    public static final int Layout_layout_constraintLeft_toLeftOf=0x3787;
    @StyleableRes
    public static final int Layout_layout_constraintLeft_toRightOf=0x3788;
    @StyleableRes
    public static final int Layout_layout_constraintRight_creator=0x3789;
    @StyleableRes
    public static final int Layout_layout_constraintRight_toLeftOf=0x378a;
    @StyleableRes
    public static final int Layout_layout_constraintRight_toRightOf=0x378b;
    @StyleableRes
    public static final int Layout_layout_constraintStart_toEndOf=0x378c;
    @StyleableRes
    public static final int Layout_layout_constraintStart_toStartOf=0x378d;
    @StyleableRes
    public static final int Layout_layout_constraintTop_creator=0x378e;
    @StyleableRes
    public static final int Layout_layout_constraintTop_toBottomOf=0x378f;
    @StyleableRes
    public static final int Layout_layout_constraintTop_toTopOf=0x3790;
    @StyleableRes
    public static final int Layout_layout_constraintVertical_bias=0x3791;
    @StyleableRes
    public static final int Layout_layout_constraintVertical_chainStyle=0x3792;
    @StyleableRes
    public static final int Layout_layout_constraintVertical_weight=0x3793;
    @StyleableRes
    public static final int Layout_layout_constraintWidth_default=0x3794;
    @StyleableRes
    public static final int Layout_layout_constraintWidth_max=0x3795;
    @StyleableRes
    public static final int Layout_layout_constraintWidth_min=0x3796;
    @StyleableRes
    public static final int Layout_layout_constraintWidth_percent=0x3797;
    @StyleableRes
    public static final int Layout_layout_editor_absoluteX=0x3798;
    @StyleableRes
    public static final int Layout_layout_editor_absoluteY=0x3799;
    @StyleableRes
    public static final int Layout_layout_goneMarginBottom=0x379a;
    @StyleableRes
    public static final int Layout_layout_goneMarginEnd=0x379b;
    @StyleableRes
    public static final int Layout_layout_goneMarginLeft=0x379c;
    @StyleableRes
    public static final int Layout_layout_goneMarginRight=0x379d;
    @StyleableRes
    public static final int Layout_layout_goneMarginStart=0x379e;
    @StyleableRes
    public static final int Layout_layout_goneMarginTop=0x379f;
    /**
     * Layout ends here at 0x37a3. LinearLayoutCompat takes up directly at 0x37a4.
     */
    @StyleableRes
    public static final int Layout_maxHeight=0x37a0;
    @StyleableRes
    public static final int Layout_maxWidth=0x37a1;
    @StyleableRes
    public static final int Layout_minHeight=0x37a2;
    @StyleableRes
    public static final int Layout_minWidth=0x37a3;
    /**
     * Names are declared in plain character order, where 'L' sorts before 'a'. That puts
     * LinearLayoutCompat_Layout_ ahead of LinearLayoutCompat_android_ in the file. Its numbers,
     * 0x37ad to 0x37b0, still come after the whole LinearLayoutCompat group at 0x37a4 to 0x37ac.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_gravity=0x37ad;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_height=0x37af;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_weight=0x37b0;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_width=0x37ae;
    /**
     * The android_ entries of LinearLayoutCompat take 0x37a4 to 0x37a8 with gravity first. divider
     * then starts the remaining entries at 0x37a9.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAligned=0x37a6;
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex=0x37a7;
    @StyleableRes
    public static final int LinearLayoutCompat_android_gravity=0x37a4;
    @StyleableRes
    public static final int LinearLayoutCompat_android_orientation=0x37a5;
    @StyleableRes
    public static final int LinearLayoutCompat_android_weightSum=0x37a8;
    @StyleableRes
    public static final int LinearLayoutCompat_divider=0x37a9;
    @StyleableRes
    public static final int LinearLayoutCompat_dividerPadding=0x37aa;
    @StyleableRes
    public static final int LinearLayoutCompat_measureWithLargestChild=0x37ab;
    @StyleableRes
    public static final int LinearLayoutCompat_showDividers=0x37ac;
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownHorizontalOffset=0x37b1;
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownVerticalOffset=0x37b2;
    @StyleableRes
    public static final int MaskImage_hasMask=0x37b3;
    /**
     * 'T' sorts before '_', so MaterialAlertDialogTheme_ is declared before MaterialAlertDialog_.
     * Its numbers, 0x37b8 to 0x37bc, come after the dialog group's 0x37b4 to 0x37b7.
     */
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle=0x37b8;
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme=0x37b9;
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle=0x37ba;
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle=0x37bb;
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle=0x37bc;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetBottom=0x37b4;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetEnd=0x37b5;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetStart=0x37b6;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetTop=0x37b7;
    @StyleableRes
    public static final int MaterialAutoCompleteTextView_android_inputType=0x37bd;
    /**
     * MaterialButtonToggleGroup has the same ordering split. It is declared ahead of
     * MaterialButton_, but its numbers 0x37d3 to 0x37d5 follow MaterialButton's 0x37be to 0x37d2.
     */
    @StyleableRes
    public static final int MaterialButtonToggleGroup_checkedButton=0x37d3;
    @StyleableRes
    public static final int MaterialButtonToggleGroup_selectionRequired=0x37d4;
    @StyleableRes
    public static final int MaterialButtonToggleGroup_singleSelection=0x37d5;
    /**
     * The six android_ entries of MaterialButton fill 0x37be to 0x37c3, with background first and
     * checkable last. backgroundTint begins the rest at 0x37c4, so the two background entries are
     * six apart.
     */
    @StyleableRes
    public static final int MaterialButton_android_background=0x37be;
    @StyleableRes
    public static final int MaterialButton_android_checkable=0x37c3;
    @StyleableRes
    public static final int MaterialButton_android_insetBottom=0x37c2;
    @StyleableRes
    public static final int MaterialButton_android_insetLeft=0x37bf;
    @StyleableRes
    public static final int MaterialButton_android_insetRight=0x37c0;
    @StyleableRes
    public static final int MaterialButton_android_insetTop=0x37c1;
    @StyleableRes
    public static final int MaterialButton_backgroundTint=0x37c4;
    @StyleableRes
    public static final int MaterialButton_backgroundTintMode=0x37c5;
    @StyleableRes
    public static final int MaterialButton_cornerRadius=0x37c6;
    @StyleableRes
    public static final int MaterialButton_elevation=0x37c7;
    @StyleableRes
    public static final int MaterialButton_icon=0x37c8;
    @StyleableRes
    public static final int MaterialButton_iconGravity=0x37c9;
    @StyleableRes
    public static final int MaterialButton_iconPadding=0x37ca;
    @StyleableRes
    public static final int MaterialButton_iconSize=0x37cb;
    @StyleableRes
    public static final int MaterialButton_iconTint=0x37cc;
    @StyleableRes
    public static final int MaterialButton_iconTintMode=0x37cd;
    /**
     * MaterialButton_rippleColor (0x37ce) and MaterialCardView_rippleColor (0x37ed) name the same
     * attribute in different groups and are not interchangeable. The same holds for
     * shapeAppearance, shapeAppearanceOverlay, strokeColor and strokeWidth.
     */
    @StyleableRes
    public static final int MaterialButton_rippleColor=0x37ce;
    @StyleableRes
    public static final int MaterialButton_shapeAppearance=0x37cf;
    @StyleableRes
    public static final int MaterialButton_shapeAppearanceOverlay=0x37d0;
    @StyleableRes
    public static final int MaterialButton_strokeColor=0x37d1;
    @StyleableRes
    public static final int MaterialButton_strokeWidth=0x37d2;
    /**
     * MaterialCalendarItem is declared before MaterialCalendar_ for the same character-order
     * reason, yet numbered after it. The calendar group runs 0x37d6 to 0x37de and this group
     * 0x37df to 0x37e8. Its android_ insets come first in Left, Right, Top, Bottom order.
     */
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetBottom=0x37e2;
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetLeft=0x37df;
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetRight=0x37e0;
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetTop=0x37e1;
    @StyleableRes
    public static final int MaterialCalendarItem_itemFillColor=0x37e3;
    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearance=0x37e4;
    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay=0x37e5;
    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeColor=0x37e6;
    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeWidth=0x37e7;
    @StyleableRes
    public static final int MaterialCalendarItem_itemTextColor=0x37e8;
    @StyleableRes
    public static final int MaterialCalendar_android_windowFullscreen=0x37d6;
    @StyleableRes
    public static final int MaterialCalendar_dayInvalidStyle=0x37d7;
    @StyleableRes
    public static final int MaterialCalendar_daySelectedStyle=0x37d8;
    @StyleableRes
    public static final int MaterialCalendar_dayStyle=0x37d9;
    @StyleableRes
    public static final int MaterialCalendar_dayTodayStyle=0x37da;
    @StyleableRes
    public static final int MaterialCalendar_rangeFillColor=0x37db;
    @StyleableRes
    public static final int MaterialCalendar_yearSelectedStyle=0x37dc;
    @StyleableRes
    public static final int MaterialCalendar_yearStyle=0x37dd;
    @StyleableRes
    public static final int MaterialCalendar_yearTodayStyle=0x37de;
    @StyleableRes
    public static final int MaterialCardView_android_checkable=0x37e9;
    @StyleableRes
    public static final int MaterialCardView_cardForegroundColor=0x37ea;
    @StyleableRes
    public static final int MaterialCardView_checkedIcon=0x37eb;
    @StyleableRes
    public static final int MaterialCardView_checkedIconTint=0x37ec;
    @StyleableRes
    public static final int MaterialCardView_rippleColor=0x37ed;
    @StyleableRes
    public static final int MaterialCardView_shapeAppearance=0x37ee;
    @StyleableRes
    public static final int MaterialCardView_shapeAppearanceOverlay=0x37ef;
    @StyleableRes
    public static final int MaterialCardView_state_dragged=0x37f0;
    @StyleableRes
    public static final int MaterialCardView_strokeColor=0x37f1;
    @StyleableRes
    public static final int MaterialCardView_strokeWidth=0x37f2;
    /**
     * MaterialCheckBox and MaterialRadioButton declare the same two attribute names in separate
     * groups: 0x37f3 and 0x37f4 here, 0x37f5 and 0x37f6 for the radio button.
     */
    @StyleableRes
    public static final int MaterialCheckBox_buttonTint=0x37f3;
    @StyleableRes
    public static final int MaterialCheckBox_useMaterialThemeColors=0x37f4;
    @StyleableRes
    public static final int MaterialRadioButton_buttonTint=0x37f5;
    @StyleableRes
    public static final int MaterialRadioButton_useMaterialThemeColors=0x37f6;
    @StyleableRes
    public static final int MaterialShape_shapeAppearance=0x37f7;
    /**
     * This is the highest number shown, 0x37f8. An entry added after MaterialShape would continue
     * from 0x37f9 only if nothing earlier in the table moves.
     */
    @StyleableRes
    public static final int MaterialShape_shapeAppearanceOverlay=0x37f8;
        @StyleableRes
        public static final int MaterialTextAppearance_android_lineHeight = 14329;
        @StyleableRes
        public static final int MaterialTextAppearance_lineHeight = 14330;
        /**
         * In MaterialTextView (14331–14333), android_textAppearance is 14331 but is declared after
         * android_lineHeight 14332. Declaration order does not follow numeric order here.
         */
        @StyleableRes
        public static final int MaterialTextView_android_lineHeight = 14332;
        @StyleableRes
        public static final int MaterialTextView_android_textAppearance = 14331;
        /**
         * MaterialTextView_lineHeight 14333 and MaterialTextAppearance_lineHeight 14330 share an
         * attribute name but are separate constants. Every (styleable, attribute) pair gets its
         * own number, so use the one for the styleable actually being read.
         */
        @StyleableRes
        public static final int MaterialTextView_lineHeight = 14333;
        @StyleableRes
        public static final int MaxItemsHeightListView_maxItems = 14334;
        @StyleableRes
        public static final int MaxItemsHeightListView_singleItemHeight = 14335;
        /**
         * MenuGroup spans 14336–14341 and holds only android_ entries. checkableBehavior is
         * declared first yet has the highest number, 14341.
         */
        @StyleableRes
        public static final int MenuGroup_android_checkableBehavior = 14341;
        @StyleableRes
        public static final int MenuGroup_android_enabled = 14336;
        @StyleableRes
        public static final int MenuGroup_android_id = 14337;
        @StyleableRes
        public static final int MenuGroup_android_menuCategory = 14339;
        @StyleableRes
        public static final int MenuGroup_android_orderInCategory = 14340;
        @StyleableRes
        public static final int MenuGroup_android_visible = 14338;
        /**
         * MenuItem spans 14342–14364. Its 13 android_ entries come first (14342–14354) in an order
         * that is not alphabetical, with android_icon at 14342. Its 10 other entries follow in
         * alphabetical order, from actionLayout 14355 to tooltipText 14364.
         */
        @StyleableRes
        public static final int MenuItem_actionLayout = 14355;
        @StyleableRes
        public static final int MenuItem_actionProviderClass = 14356;
        @StyleableRes
        public static final int MenuItem_actionViewClass = 14357;
        @StyleableRes
        public static final int MenuItem_alphabeticModifiers = 14358;
        @StyleableRes
        public static final int MenuItem_android_alphabeticShortcut = 14351;
        @StyleableRes
        public static final int MenuItem_android_checkable = 14353;
        @StyleableRes
        public static final int MenuItem_android_checked = 14345;
        @StyleableRes
        public static final int MenuItem_android_enabled = 14343;
        @StyleableRes
        public static final int MenuItem_android_icon = 14342;
        @StyleableRes
        public static final int MenuItem_android_id = 14344;
        @StyleableRes
        public static final int MenuItem_android_menuCategory = 14347;
        @StyleableRes
        public static final int MenuItem_android_numericShortcut = 14352;
        @StyleableRes
        public static final int MenuItem_android_onClick = 14354;
        @StyleableRes
        public static final int MenuItem_android_orderInCategory = 14348;
        @StyleableRes
        public static final int MenuItem_android_title = 14349;
        @StyleableRes
        public static final int MenuItem_android_titleCondensed = 14350;
        @StyleableRes
        public static final int MenuItem_android_visible = 14346;
        @StyleableRes
        public static final int MenuItem_contentDescription = 14359;
        @StyleableRes
        public static final int MenuItem_iconTint = 14360;
        @StyleableRes
        public static final int MenuItem_iconTintMode = 14361;
        @StyleableRes
        public static final int MenuItem_numericModifiers = 14362;
        @StyleableRes
        public static final int MenuItem_showAsAction = 14363;
        @StyleableRes
        public static final int MenuItem_tooltipText = 14364;
        /**
         * MenuView spans 14365–14373. Its seven android_ entries take 14365–14371, then
         * preserveIconSpacing and subMenuArrow take 14372–14373.
         */
        @StyleableRes
        public static final int MenuView_android_headerBackground = 14369;
        @StyleableRes
        public static final int MenuView_android_horizontalDivider = 14367;
        @StyleableRes
        public static final int MenuView_android_itemBackground = 14370;
        @StyleableRes
        public static final int MenuView_android_itemIconDisabledAlpha = 14371;
        @StyleableRes
        public static final int MenuView_android_itemTextAppearance = 14366;
        @StyleableRes
        public static final int MenuView_android_verticalDivider = 14368;
        @StyleableRes
        public static final int MenuView_android_windowAnimationStyle = 14365;
        @StyleableRes
        public static final int MenuView_preserveIconSpacing = 14372;
        @StyleableRes
        public static final int MenuView_subMenuArrow = 14373;
        @StyleableRes
        public static final int MockView_mock_diagonalsColor = 14374;
        @StyleableRes
        public static final int MockView_mock_label = 14375;
        @StyleableRes
        public static final int MockView_mock_labelBackgroundColor = 14376;
        @StyleableRes
        public static final int MockView_mock_labelColor = 14377;
        @StyleableRes
        public static final int MockView_mock_showDiagonals = 14378;
        @StyleableRes
        public static final int MockView_mock_showLabel = 14379;
        /**
         * MotionHelper is 14386–14387. The Motion_ block declared further down is numbered just
         * before it, 14380–14385, because "Motion" sorts ahead of "MotionHelper".
         */
        @StyleableRes
        public static final int MotionHelper_onHide = 14386;
        @StyleableRes
        public static final int MotionHelper_onShow = 14387;
        @StyleableRes
        public static final int MotionLayout_applyMotionScene = 14388;
        @StyleableRes
        public static final int MotionLayout_currentState = 14389;
        @StyleableRes
        public static final int MotionLayout_layoutDescription = 14390;
        @StyleableRes
        public static final int MotionLayout_motionDebug = 14391;
        @StyleableRes
        public static final int MotionLayout_motionProgress = 14392;
        @StyleableRes
        public static final int MotionLayout_showPaths = 14393;
        @StyleableRes
        public static final int MotionScene_defaultDuration = 14394;
        @StyleableRes
        public static final int MotionScene_layoutDuringTransition = 14395;
        @StyleableRes
        public static final int MotionTelltales_telltales_tailColor = 14396;
        @StyleableRes
        public static final int MotionTelltales_telltales_tailScale = 14397;
        @StyleableRes
        public static final int MotionTelltales_telltales_velocityMode = 14398;
        /**
         * Motion_ is declared after MotionTelltales (14396–14398) but is numbered lower than every
         * other Motion* styleable.
         */
        @StyleableRes
        public static final int Motion_animate_relativeTo = 14380;
        @StyleableRes
        public static final int Motion_drawPath = 14381;
        @StyleableRes
        public static final int Motion_motionPathRotate = 14382;
        @StyleableRes
        public static final int Motion_motionStagger = 14383;
        @StyleableRes
        public static final int Motion_pathMotionArc = 14384;
        @StyleableRes
        public static final int Motion_transitionEasing = 14385;
        @StyleableRes
        public static final int MsgView_mv_backgroundColor = 14399;
        @StyleableRes
        public static final int MsgView_mv_cornerRadius = 14400;
        @StyleableRes
        public static final int MsgView_mv_isRadiusHalfHeight = 14401;
        @StyleableRes
        public static final int MsgView_mv_isWidthHeightEqual = 14402;
        @StyleableRes
        public static final int MsgView_mv_strokeColor = 14403;
        @StyleableRes
        public static final int MsgView_mv_strokeWidth = 14404;
        /**
         * NavigationView spans 14405–14425. Its three android_ entries take 14405–14407, and
         * elevation starts the rest at 14408.
         */
        @StyleableRes
        public static final int NavigationView_android_background = 14405;
        @StyleableRes
        public static final int NavigationView_android_fitsSystemWindows = 14406;
        @StyleableRes
        public static final int NavigationView_android_maxWidth = 14407;
        @StyleableRes
        public static final int NavigationView_elevation = 14408;
        @StyleableRes
        public static final int NavigationView_headerLayout = 14409;
        @StyleableRes
        public static final int NavigationView_itemBackground = 14410;
        @StyleableRes
        public static final int NavigationView_itemHorizontalPadding = 14411;
        @StyleableRes
        public static final int NavigationView_itemIconPadding = 14412;
        @StyleableRes
        public static final int NavigationView_itemIconSize = 14413;
        @StyleableRes
        public static final int NavigationView_itemIconTint = 14414;
        @StyleableRes
        public static final int NavigationView_itemMaxLines = 14415;
        @StyleableRes
        public static final int NavigationView_itemShapeAppearance = 14416;
        @StyleableRes
        public static final int NavigationView_itemShapeAppearanceOverlay = 14417;
        @StyleableRes
        public static final int NavigationView_itemShapeFillColor = 14418;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetBottom = 14419;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetEnd = 14420;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetStart = 14421;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetTop = 14422;
        @StyleableRes
        public static final int NavigationView_itemTextAppearance = 14423;
        @StyleableRes
        public static final int NavigationView_itemTextColor = 14424;
        @StyleableRes
        public static final int NavigationView_menu = 14425;
        @StyleableRes
        public static final int NetErrorView_isSimpleMode = 14426;
        @StyleableRes
        public static final int NetErrorView_netErrorType = 14427;
        @StyleableRes
        public static final int OnClick_clickAction = 14428;
        @StyleableRes
        public static final int OnClick_targetId = 14429;
        @StyleableRes
        public static final int OnSwipe_dragDirection = 14430;
        @StyleableRes
        public static final int OnSwipe_dragScale = 14431;
        @StyleableRes
        public static final int OnSwipe_dragThreshold = 14432;
        @StyleableRes
        public static final int OnSwipe_limitBoundsTo = 14433;
        @StyleableRes
        public static final int OnSwipe_maxAcceleration = 14434;
        @StyleableRes
        public static final int OnSwipe_maxVelocity = 14435;
        @StyleableRes
        public static final int OnSwipe_moveWhenScrollAtTop = 14436;
        @StyleableRes
        public static final int OnSwipe_nestedScrollFlags = 14437;
        @StyleableRes
        public static final int OnSwipe_onTouchUp = 14438;
        @StyleableRes
        public static final int OnSwipe_touchAnchorId = 14439;
        @StyleableRes
        public static final int OnSwipe_touchAnchorSide = 14440;
        @StyleableRes
        public static final int OnSwipe_touchRegionId = 14441;
        @StyleableRes
        public static final int PagerSlidingTabStrip_pstsDividerColor = 14442;
        @StyleableRes
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 14443;
        @StyleableRes
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 14444;
        @StyleableRes
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 14445;
        @StyleableRes
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 14446;
        @StyleableRes
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 14447;
        @StyleableRes
        public static final int PagerSlidingTabStrip_pstsTabBackground = 14448;
        @StyleableRes
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 14449;
        @StyleableRes
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 14450;
        @StyleableRes
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 14451;
        @StyleableRes
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 14452;
        @StyleableRes
        public static final int PayPsdInputView_bottomLineColor = 14453;
        @StyleableRes
        public static final int PayPsdInputView_circleColor = 14454;
        @StyleableRes
        public static final int PayPsdInputView_divideLineColor = 14455;
        @StyleableRes
        public static final int PayPsdInputView_divideLineWidth = 14456;
        @StyleableRes
        public static final int PayPsdInputView_maxCount = 14457;
        @StyleableRes
        public static final int PayPsdInputView_psdType = 14458;
        @StyleableRes
        public static final int PayPsdInputView_radius = 14459;
        @StyleableRes
        public static final int PayPsdInputView_rectAngle = 14460;
        @StyleableRes
        public static final int PayPsdInputView_textOrPoint = 14461;
        @StyleableRes
        public static final int PayPsdInputView_textSize = 14462;
        /**
         * PopupWindowBackgroundState is declared before PopupWindow but is numbered after it:
         * 14466 against 14463–14465.
         */
        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 14466;
        /**
         * Within PopupWindow the android_ entries take 14463–14464, with popupBackground lower
         * than popupAnimationStyle, and overlapAnchor follows at 14465.
         */
        @StyleableRes
        public static final int PopupWindow_android_popupAnimationStyle = 14464;
        @StyleableRes
        public static final int PopupWindow_android_popupBackground = 14463;
        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 14465;
        /**
         * PropertySet spans 14467–14471. Its android_ entries take 14467–14468 with visibility
         * ahead of alpha, then layout_constraintTag starts the rest at 14469.
         */
        @StyleableRes
        public static final int PropertySet_android_alpha = 14468;
        @StyleableRes
        public static final int PropertySet_android_visibility = 14467;
        @StyleableRes
        public static final int PropertySet_layout_constraintTag = 14469;
        @StyleableRes
        public static final int PropertySet_motionProgress = 14470;
        @StyleableRes
        public static final int PropertySet_visibilityMode = 14471;
        @StyleableRes
        public static final int PullToRefreshLayout_load_more = 14472;
        @StyleableRes
        public static final int PullToRefreshLayout_pull_refresh = 14473;
        @StyleableRes
        public static final int PullToRefreshLayout_view_empty = 14474;
        @StyleableRes
        public static final int PullToRefreshLayout_view_error = 14475;
        @StyleableRes
        public static final int PullToRefreshLayout_view_loading = 14476;
        @StyleableRes
        public static final int PwdInputBox_withKeyboard = 14477;
        @StyleableRes
        public static final int RangeSlider_values = 14478;
        /**
         * RecycleListView (14479–14480) is numbered ahead of RecyclerView (14481–14492) because
         * uppercase 'L' sorts before lowercase 'r'.
         */
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 14479;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 14480;
        /**
         * RecyclerView_android_orientation is 14481, the lowest in its block, even though it is
         * declared third among the android_ entries.
         */
        @StyleableRes
        public static final int RecyclerView_android_clipToPadding = 14482;
        @StyleableRes
        public static final int RecyclerView_android_descendantFocusability = 14483;
        @StyleableRes
        public static final int RecyclerView_android_orientation = 14481;
        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled = 14484;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 14485;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 14486;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 14487;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 14488;
        @StyleableRes
        public static final int RecyclerView_layoutManager = 14489;
        @StyleableRes
        public static final int RecyclerView_reverseLayout = 14490;
        @StyleableRes
        public static final int RecyclerView_spanCount = 14491;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 14492;
        @StyleableRes
        public static final int RepaymentStatusView_RS_change_backgroud = 14493;
        @StyleableRes
        public static final int RepaymentStatusView_RS_left_text = 14494;
        @StyleableRes
        public static final int RepaymentStatusView_RS_left_text_2 = 14495;
        @StyleableRes
        public static final int RepaymentStatusView_RS_right_text = 14496;
        @StyleableRes
        public static final int RepaymentStatusView_RS_right_text_2 = 14497;
        @StyleableRes
        public static final int RepaymentStatusView_RS_right_text_3 = 14498;
        @StyleableRes
        public static final int RepaymentStatusView_RS_show_arrow = 14499;
        @StyleableRes
        public static final int RepaymentStatusView_RS_show_togglebutton = 14500;
        @StyleableRes
        public static final int RepaymentStatusView_RS_tableType = 14501;
        @StyleableRes
        public static final int RotateTextView_degree = 14502;
        /**
         * RoundAngleImageView spans 14503–14507. Its roundHeight 14505 and roundWidth 14506 differ
         * from RoundImageView's 14508 and 14509 despite the shared names.
         */
        @StyleableRes
        public static final int RoundAngleImageView_circleBackground = 14503;
        @StyleableRes
        public static final int RoundAngleImageView_circlePadding = 14504;
        @StyleableRes
        public static final int RoundAngleImageView_roundHeight = 14505;
        @StyleableRes
        public static final int RoundAngleImageView_roundWidth = 14506;
        @StyleableRes
        public static final int RoundAngleImageView_showRound = 14507;
        @StyleableRes
        public static final int RoundImageView_roundHeight = 14508;
        @StyleableRes
        public static final int RoundImageView_roundWidth = 14509;
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 14510;
        @StyleableRes
        public static final int ScrollLayout_allowHorizontalScroll = 14511;
        @StyleableRes
        public static final int ScrollLayout_exitOffset = 14512;
        @StyleableRes
        public static final int ScrollLayout_isSupportExit = 14513;
        @StyleableRes
        public static final int ScrollLayout_maxOffset = 14514;
        @StyleableRes
        public static final int ScrollLayout_minOffset = 14515;
        @StyleableRes
        public static final int ScrollLayout_mode = 14516;
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 14517;
        @StyleableRes
        public static final int SearchBar_backIconDrawable = 14518;
        @StyleableRes
        public static final int SearchBar_backIconUnicode = 14519;
        @StyleableRes
        public static final int SearchBar_editHintColor = 14520;
        @StyleableRes
        public static final int SearchBar_editIconColor = 14521;
        @StyleableRes
        public static final int SearchBar_editTextColor = 14522;
        @StyleableRes
        public static final int SearchBar_hintIconDrawable = 14523;
        @StyleableRes
        public static final int SearchBar_hintIconUnicode = 14524;
        @StyleableRes
        public static final int SearchBar_inputMaxLength = 14525;
        @StyleableRes
        public static final int SearchBar_isShowSearchBtn = 14526;
        @StyleableRes
        public static final int SearchBar_isShowVoiceSearch = 14527;
        @StyleableRes
        public static final int SearchBar_maxlength = 14528;
        @StyleableRes
        public static final int SearchBar_searchButtonText = 14529;
        @StyleableRes
        public static final int SearchBar_searchEditHint = 14530;
        @StyleableRes
        public static final int SearchBar_searchEditText = 14531;
        @StyleableRes
        public static final int SearchBar_showInputTarget = 14532;
        /**
         * SearchView spans 14533–14549. The android_ entries are numbered focusable 14533,
         * maxWidth 14534, inputType 14535, imeOptions 14536, which does not match declaration
         * order.
         */
        @StyleableRes
        public static final int SearchView_android_focusable = 14533;
        @StyleableRes
        public static final int SearchView_android_imeOptions = 14536;
        @StyleableRes
        public static final int SearchView_android_inputType = 14535;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 14534;
        @StyleableRes
        public static final int SearchView_closeIcon = 14537;
        @StyleableRes
        public static final int SearchView_commitIcon = 14538;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 14539;
        @StyleableRes
        public static final int SearchView_goIcon = 14540;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 14541;
        @StyleableRes
        public static final int SearchView_layout = 14542;
        @StyleableRes
        public static final int SearchView_queryBackground = 14543;
        @StyleableRes
        public static final int SearchView_queryHint = 14544;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 14545;
        @StyleableRes
        public static final int SearchView_searchIcon = 14546;
        @StyleableRes
        public static final int SearchView_submitBackground = 14547;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 14548;
        @StyleableRes
        public static final int SearchView_voiceIcon = 14549;
        /**
         * Segment spans 14550–14564, and SegmentTabLayout follows directly at 14565–14588.
         */
        @StyleableRes
        public static final int Segment_add = 14550;
        @StyleableRes
        public static final int Segment_buttomLineColor = 14551;
        @StyleableRes
        public static final int Segment_edgeSpace = 14552;
        @StyleableRes
        public static final int Segment_repeatClick = 14553;
        @StyleableRes
        public static final int Segment_scroll = 14554;
        @StyleableRes
        public static final int Segment_tab1Text = 14555;
        @StyleableRes
        public static final int Segment_tab2Text = 14556;
        @StyleableRes
        public static final int Segment_tab3Text = 14557;
        @StyleableRes
        public static final int Segment_tab4Text = 14558;
        @StyleableRes
        public static final int Segment_tabCount = 14559;
        @StyleableRes
        public static final int Segment_tabSpace = 14560;
        @StyleableRes
        public static final int Segment_tabTextArray = 14561;
        @StyleableRes
        public static final int Segment_tabTextColor = 14562;
        @StyleableRes
        public static final int Segment_tabTextSize = 14563;
        @StyleableRes
        public static final int Segment_uniformlySpaced = 14564;
        @StyleableRes
        public static final int SegmentTabLayout_tl_bar_color = 14565;
        @StyleableRes
        public static final int SegmentTabLayout_tl_bar_stroke_color = 14566;
        @StyleableRes
        public static final int SegmentTabLayout_tl_bar_stroke_width = 14567;
        @StyleableRes
        public static final int SegmentTabLayout_tl_divider_color = 14568;
        @StyleableRes
        public static final int SegmentTabLayout_tl_divider_padding = 14569;
        @StyleableRes
        public static final int SegmentTabLayout_tl_divider_width = 14570;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 14571;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 14572;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 14573;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_color = 14574;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 14575;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_height = 14576;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 14577;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_left = 14578;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_right = 14579;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_top = 14580;
        @StyleableRes
        public static final int SegmentTabLayout_tl_tab_padding = 14581;
        @StyleableRes
        public static final int SegmentTabLayout_tl_tab_space_equal = 14582;
        @StyleableRes
        public static final int SegmentTabLayout_tl_tab_width = 14583;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textAllCaps = 14584;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textBold = 14585;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textSelectColor = 14586;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textUnselectColor = 14587;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textsize = 14588;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamily = 14589;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 14590;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomRight = 14591;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopLeft = 14592;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopRight = 14593;
        @StyleableRes
        public static final int ShapeAppearance_cornerSize = 14594;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomLeft = 14595;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomRight = 14596;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopLeft = 14597;
        /**
         * ShapeAppearance spans 14589–14598, and this entry holds 14598, the highest value in the
         * class.
         */
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopRight = 14598;
		@StyleableRes
		public static final int ShapeableImageView_shapeAppearance = 14599;
		@StyleableRes
		public static final int ShapeableImageView_shapeAppearanceOverlay = 14600;
		@StyleableRes
		public static final int ShapeableImageView_strokeColor = 14601;
		@StyleableRes
		public static final int ShapeableImageView_strokeWidth = 14602;
		@StyleableRes
		public static final int SjCircleTextView_backColor = 14603;
		@StyleableRes
		public static final int SjCircleTextView_storkColor = 14604;
		@StyleableRes
		public static final int SjCircleTextView_storkWidth = 14605;
		@StyleableRes
		public static final int Slider_android_enabled = 14606;
		/**
		 * Slider_android_stepSize is declared before Slider_android_value but holds 14608, one
		 * above value's 14607. Within a prefix, declaration order does not follow numeric order,
		 * so never derive one constant from a neighbour's position.
		 */
		@StyleableRes
		public static final int Slider_android_stepSize = 14608;
		@StyleableRes
		public static final int Slider_android_value = 14607;
		@StyleableRes
		public static final int Slider_android_valueFrom = 14609;
		@StyleableRes
		public static final int Slider_android_valueTo = 14610;
		@StyleableRes
		public static final int Slider_haloColor = 14611;
		@StyleableRes
		public static final int Slider_haloRadius = 14612;
		@StyleableRes
		public static final int Slider_labelBehavior = 14613;
		@StyleableRes
		public static final int Slider_labelStyle = 14614;
		@StyleableRes
		public static final int Slider_thumbColor = 14615;
		@StyleableRes
		public static final int Slider_thumbElevation = 14616;
		@StyleableRes
		public static final int Slider_thumbRadius = 14617;
		@StyleableRes
		public static final int Slider_tickColor = 14618;
		@StyleableRes
		public static final int Slider_tickColorActive = 14619;
		@StyleableRes
		public static final int Slider_tickColorInactive = 14620;
		@StyleableRes
		public static final int Slider_trackColor = 14621;
		@StyleableRes
		public static final int Slider_trackColorActive = 14622;
		@StyleableRes
		public static final int Slider_trackColorInactive = 14623;
		@StyleableRes
		public static final int Slider_trackHeight = 14624;
		@StyleableRes
		public static final int SlidingDrawer_shadow_length = 14625;
		/**
		 * The tl_ prefix is part of every attribute name in this group.
		 * SlidingTabLayout_tl_textAllCaps (14643) is a different constant from
		 * TextAppearance_textAllCaps (14752).
		 */
		@StyleableRes
		public static final int SlidingTabLayout_tl_divider_color = 14626;
		@StyleableRes
		public static final int SlidingTabLayout_tl_divider_padding = 14627;
		@StyleableRes
		public static final int SlidingTabLayout_tl_divider_width = 14628;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_color = 14629;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_corner_radius = 14630;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_gravity = 14631;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_height = 14632;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_margin_bottom = 14633;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_margin_left = 14634;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_margin_right = 14635;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_margin_top = 14636;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_style = 14637;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_width = 14638;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_width_equal_title = 14639;
		@StyleableRes
		public static final int SlidingTabLayout_tl_tab_padding = 14640;
		@StyleableRes
		public static final int SlidingTabLayout_tl_tab_space_equal = 14641;
		@StyleableRes
		public static final int SlidingTabLayout_tl_tab_width = 14642;
		@StyleableRes
		public static final int SlidingTabLayout_tl_textAllCaps = 14643;
		@StyleableRes
		public static final int SlidingTabLayout_tl_textBold = 14644;
		@StyleableRes
		public static final int SlidingTabLayout_tl_textSelectColor = 14645;
		@StyleableRes
		public static final int SlidingTabLayout_tl_textUnselectColor = 14646;
		@StyleableRes
		public static final int SlidingTabLayout_tl_textsize = 14647;
		@StyleableRes
		public static final int SlidingTabLayout_tl_underline_color = 14648;
		@StyleableRes
		public static final int SlidingTabLayout_tl_underline_gravity = 14649;
		@StyleableRes
		public static final int SlidingTabLayout_tl_underline_height = 14650;
		@StyleableRes
		public static final int Snackbar_snackbarButtonStyle = 14651;
		@StyleableRes
		public static final int Snackbar_snackbarStyle = 14652;
		@StyleableRes
		public static final int Snackbar_snackbarTextViewStyle = 14653;
		/**
		 * actionTextColorAlpha is 14655, while android_maxWidth, declared next, is 14654.
		 */
		@StyleableRes
		public static final int SnackbarLayout_actionTextColorAlpha = 14655;
		@StyleableRes
		public static final int SnackbarLayout_android_maxWidth = 14654;
		@StyleableRes
		public static final int SnackbarLayout_animationMode = 14656;
		@StyleableRes
		public static final int SnackbarLayout_backgroundOverlayColorAlpha = 14657;
		@StyleableRes
		public static final int SnackbarLayout_backgroundTint = 14658;
		@StyleableRes
		public static final int SnackbarLayout_backgroundTintMode = 14659;
		/**
		 * This is 14660, while Transform_android_elevation is 14872. A matching attribute suffix
		 * does not mean a matching value.
		 */
		@StyleableRes
		public static final int SnackbarLayout_elevation = 14660;
		@StyleableRes
		public static final int SnackbarLayout_maxActionInlineWidth = 14661;
		/**
		 * dropDownWidth is declared first but holds 14665, the highest of the four
		 * android-namespace Spinner values, which run from 14662 to 14665.
		 */
		@StyleableRes
		public static final int Spinner_android_dropDownWidth = 14665;
		@StyleableRes
		public static final int Spinner_android_entries = 14662;
		@StyleableRes
		public static final int Spinner_android_popupBackground = 14663;
		@StyleableRes
		public static final int Spinner_android_prompt = 14664;
		/**
		 * This shares its attribute name with Toolbar_popupTheme, but it is 14666 and that one is
		 * 14842. Use the constant whose prefix matches the view being read.
		 */
		@StyleableRes
		public static final int Spinner_popupTheme = 14666;
		@StyleableRes
		public static final int SpreadView_spread_center_color = 14667;
		@StyleableRes
		public static final int SpreadView_spread_delay_milliseconds = 14668;
		@StyleableRes
		public static final int SpreadView_spread_distance = 14669;
		@StyleableRes
		public static final int SpreadView_spread_max_radius = 14670;
		@StyleableRes
		public static final int SpreadView_spread_radius = 14671;
		@StyleableRes
		public static final int SpreadView_spread_spread_color = 14672;
		@StyleableRes
		public static final int StarRatingBar_clickable = 14673;
		@StyleableRes
		public static final int StarRatingBar_starCount = 14674;
		@StyleableRes
		public static final int StarRatingBar_starEmpty = 14675;
		@StyleableRes
		public static final int StarRatingBar_starFill = 14676;
		@StyleableRes
		public static final int StarRatingBar_starHalf = 14677;
		@StyleableRes
		public static final int StarRatingBar_starImageSize = 14678;
		@StyleableRes
		public static final int StarRatingBar_starPadding = 14679;
		@StyleableRes
		public static final int StarRatingBar_starStep = 14680;
		@StyleableRes
		public static final int StarRatingBar_stepSize = 14681;
		@StyleableRes
		public static final int State_android_id = 14682;
		@StyleableRes
		public static final int State_constraints = 14683;
		/**
		 * StateListDrawableItem_android_drawable sorts before the StateListDrawable_ names, yet it
		 * holds 14690, after that group's 14684 to 14689. These are two separate groups, and their
		 * numbers follow neither name order.
		 */
		@StyleableRes
		public static final int StateListDrawableItem_android_drawable = 14690;
		@StyleableRes
		public static final int StateListDrawable_android_constantSize = 14687;
		@StyleableRes
		public static final int StateListDrawable_android_dither = 14684;
		@StyleableRes
		public static final int StateListDrawable_android_enterFadeDuration = 14688;
		@StyleableRes
		public static final int StateListDrawable_android_exitFadeDuration = 14689;
		@StyleableRes
		public static final int StateListDrawable_android_variablePadding = 14686;
		@StyleableRes
		public static final int StateListDrawable_android_visible = 14685;
		@StyleableRes
		public static final int StateSet_defaultState = 14691;
		/**
		 * textOff is 14693 and textOn is 14692, the reverse of how the names are declared.
		 */
		@StyleableRes
		public static final int SwitchCompat_android_textOff = 14693;
		@StyleableRes
		public static final int SwitchCompat_android_textOn = 14692;
		@StyleableRes
		public static final int SwitchCompat_android_thumb = 14694;
		@StyleableRes
		public static final int SwitchCompat_showText = 14695;
		@StyleableRes
		public static final int SwitchCompat_splitTrack = 14696;
		@StyleableRes
		public static final int SwitchCompat_switchMinWidth = 14697;
		@StyleableRes
		public static final int SwitchCompat_switchPadding = 14698;
		@StyleableRes
		public static final int SwitchCompat_switchTextAppearance = 14699;
		@StyleableRes
		public static final int SwitchCompat_thumbTextPadding = 14700;
		@StyleableRes
		public static final int SwitchCompat_thumbTint = 14701;
		@StyleableRes
		public static final int SwitchCompat_thumbTintMode = 14702;
		@StyleableRes
		public static final int SwitchCompat_track = 14703;
		@StyleableRes
		public static final int SwitchCompat_trackTint = 14704;
		@StyleableRes
		public static final int SwitchCompat_trackTintMode = 14705;
		@StyleableRes
		public static final int SwitchMaterial_useMaterialThemeColors = 14706;
		@StyleableRes
		public static final int TabBar_android_textColor = 14707;
		@StyleableRes
		public static final int TabBar_topIconSid = 14708;
		@StyleableRes
		public static final int TabBar_topIconSize = 14709;
		@StyleableRes
		public static final int TabItem_android_icon = 14710;
		@StyleableRes
		public static final int TabItem_android_layout = 14711;
		@StyleableRes
		public static final int TabItem_android_text = 14712;
		@StyleableRes
		public static final int TabLayout_tabBackground = 14713;
		@StyleableRes
		public static final int TabLayout_tabContentStart = 14714;
		@StyleableRes
		public static final int TabLayout_tabGravity = 14715;
		@StyleableRes
		public static final int TabLayout_tabIconTint = 14716;
		@StyleableRes
		public static final int TabLayout_tabIconTintMode = 14717;
		@StyleableRes
		public static final int TabLayout_tabIndicator = 14718;
		@StyleableRes
		public static final int TabLayout_tabIndicatorAnimationDuration = 14719;
		@StyleableRes
		public static final int TabLayout_tabIndicatorColor = 14720;
		@StyleableRes
		public static final int TabLayout_tabIndicatorFullWidth = 14721;
		@StyleableRes
		public static final int TabLayout_tabIndicatorGravity = 14722;
		@StyleableRes
		public static final int TabLayout_tabIndicatorHeight = 14723;
		@StyleableRes
		public static final int TabLayout_tabInlineLabel = 14724;
		@StyleableRes
		public static final int TabLayout_tabMaxWidth = 14725;
		@StyleableRes
		public static final int TabLayout_tabMinWidth = 14726;
		@StyleableRes
		public static final int TabLayout_tabMode = 14727;
		@StyleableRes
		public static final int TabLayout_tabPadding = 14728;
		@StyleableRes
		public static final int TabLayout_tabPaddingBottom = 14729;
		@StyleableRes
		public static final int TabLayout_tabPaddingEnd = 14730;
		@StyleableRes
		public static final int TabLayout_tabPaddingStart = 14731;
		@StyleableRes
		public static final int TabLayout_tabPaddingTop = 14732;
		@StyleableRes
		public static final int TabLayout_tabRippleColor = 14733;
		@StyleableRes
		public static final int TabLayout_tabSelectedTextColor = 14734;
		@StyleableRes
		public static final int TabLayout_tabTextAppearance = 14735;
		@StyleableRes
		public static final int TabLayout_tabTextColor = 14736;
		@StyleableRes
		public static final int TabLayout_tabUnboundedRipple = 14737;
		/**
		 * The android-namespace TextAppearance entries cover 14738 to 14749 in an order unrelated
		 * to their names: textSize is 14738, typeface 14739, textStyle 14740 and fontFamily 14748.
		 * A loop over this range must not assume alphabetical order.
		 */
		@StyleableRes
		public static final int TextAppearance_android_fontFamily = 14748;
		@StyleableRes
		public static final int TextAppearance_android_shadowColor = 14744;
		@StyleableRes
		public static final int TextAppearance_android_shadowDx = 14745;
		@StyleableRes
		public static final int TextAppearance_android_shadowDy = 14746;
		@StyleableRes
		public static final int TextAppearance_android_shadowRadius = 14747;
		@StyleableRes
		public static final int TextAppearance_android_textColor = 14741;
		@StyleableRes
		public static final int TextAppearance_android_textColorHint = 14742;
		@StyleableRes
		public static final int TextAppearance_android_textColorLink = 14743;
		@StyleableRes
		public static final int TextAppearance_android_textFontWeight = 14749;
		@StyleableRes
		public static final int TextAppearance_android_textSize = 14738;
		@StyleableRes
		public static final int TextAppearance_android_textStyle = 14740;
		@StyleableRes
		public static final int TextAppearance_android_typeface = 14739;
		@StyleableRes
		public static final int TextAppearance_fontFamily = 14750;
		@StyleableRes
		public static final int TextAppearance_fontVariationSettings = 14751;
		@StyleableRes
		public static final int TextAppearance_textAllCaps = 14752;
		@StyleableRes
		public static final int TextAppearance_textLocale = 14753;
		@StyleableRes
		public static final int TextAttr_dynamicTextSize = 14754;
		@StyleableRes
		public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 14755;
		/**
		 * hint is 14758 and textColorHint is 14757, swapped relative to their declaration order.
		 */
		@StyleableRes
		public static final int TextInputLayout_android_enabled = 14756;
		@StyleableRes
		public static final int TextInputLayout_android_hint = 14758;
		@StyleableRes
		public static final int TextInputLayout_android_textColorHint = 14757;
		@StyleableRes
		public static final int TextInputLayout_boxBackgroundColor = 14759;
		@StyleableRes
		public static final int TextInputLayout_boxBackgroundMode = 14760;
		@StyleableRes
		public static final int TextInputLayout_boxCollapsedPaddingTop = 14761;
		@StyleableRes
		public static final int TextInputLayout_boxCornerRadiusBottomEnd = 14762;
		@StyleableRes
		public static final int TextInputLayout_boxCornerRadiusBottomStart = 14763;
		@StyleableRes
		public static final int TextInputLayout_boxCornerRadiusTopEnd = 14764;
		@StyleableRes
		public static final int TextInputLayout_boxCornerRadiusTopStart = 14765;
		@StyleableRes
		public static final int TextInputLayout_boxStrokeColor = 14766;
		@StyleableRes
		public static final int TextInputLayout_boxStrokeErrorColor = 14767;
		@StyleableRes
		public static final int TextInputLayout_boxStrokeWidth = 14768;
		@StyleableRes
		public static final int TextInputLayout_boxStrokeWidthFocused = 14769;
		@StyleableRes
		public static final int TextInputLayout_counterEnabled = 14770;
		@StyleableRes
		public static final int TextInputLayout_counterMaxLength = 14771;
		@StyleableRes
		public static final int TextInputLayout_counterOverflowTextAppearance = 14772;
		@StyleableRes
		public static final int TextInputLayout_counterOverflowTextColor = 14773;
		@StyleableRes
		public static final int TextInputLayout_counterTextAppearance = 14774;
		@StyleableRes
		public static final int TextInputLayout_counterTextColor = 14775;
		@StyleableRes
		public static final int TextInputLayout_endIconCheckable = 14776;
		@StyleableRes
		public static final int TextInputLayout_endIconContentDescription = 14777;
		@StyleableRes
		public static final int TextInputLayout_endIconDrawable = 14778;
		@StyleableRes
		public static final int TextInputLayout_endIconMode = 14779;
		@StyleableRes
		public static final int TextInputLayout_endIconTint = 14780;
		@StyleableRes
		public static final int TextInputLayout_endIconTintMode = 14781;
		@StyleableRes
		public static final int TextInputLayout_errorContentDescription = 14782;
		@StyleableRes
		public static final int TextInputLayout_errorEnabled = 14783;
		@StyleableRes
		public static final int TextInputLayout_errorIconDrawable = 14784;
		@StyleableRes
		public static final int TextInputLayout_errorIconTint = 14785;
		@StyleableRes
		public static final int TextInputLayout_errorIconTintMode = 14786;
		@StyleableRes
		public static final int TextInputLayout_errorTextAppearance = 14787;
		@StyleableRes
		public static final int TextInputLayout_errorTextColor = 14788;
		@StyleableRes
		public static final int TextInputLayout_helperText = 14789;
		@StyleableRes
		public static final int TextInputLayout_helperTextEnabled = 14790;
		@StyleableRes
		public static final int TextInputLayout_helperTextTextAppearance = 14791;
		@StyleableRes
		public static final int TextInputLayout_helperTextTextColor = 14792;
		@StyleableRes
		public static final int TextInputLayout_hintAnimationEnabled = 14793;
		@StyleableRes
		public static final int TextInputLayout_hintEnabled = 14794;
		@StyleableRes
		public static final int TextInputLayout_hintTextAppearance = 14795;
		@StyleableRes
		public static final int TextInputLayout_hintTextColor = 14796;
		@StyleableRes
		public static final int TextInputLayout_passwordToggleContentDescription = 14797;
		@StyleableRes
		public static final int TextInputLayout_passwordToggleDrawable = 14798;
		@StyleableRes
		public static final int TextInputLayout_passwordToggleEnabled = 14799;
		@StyleableRes
		public static final int TextInputLayout_passwordToggleTint = 14800;
		@StyleableRes
		public static final int TextInputLayout_passwordToggleTintMode = 14801;
		@StyleableRes
		public static final int TextInputLayout_placeholderText = 14802;
		@StyleableRes
		public static final int TextInputLayout_placeholderTextAppearance = 14803;
		@StyleableRes
		public static final int TextInputLayout_placeholderTextColor = 14804;
		@StyleableRes
		public static final int TextInputLayout_prefixText = 14805;
		@StyleableRes
		public static final int TextInputLayout_prefixTextAppearance = 14806;
		@StyleableRes
		public static final int TextInputLayout_prefixTextColor = 14807;
		/**
		 * This has the same attribute name as ShapeableImageView_shapeAppearance (14599) but a
		 * different value, 14808. Each constant belongs to its prefix, so one must never stand in
		 * for the other.
		 */
		@StyleableRes
		public static final int TextInputLayout_shapeAppearance = 14808;
		@StyleableRes
		public static final int TextInputLayout_shapeAppearanceOverlay = 14809;
		@StyleableRes
		public static final int TextInputLayout_startIconCheckable = 14810;
		@StyleableRes
		public static final int TextInputLayout_startIconContentDescription = 14811;
		@StyleableRes
		public static final int TextInputLayout_startIconDrawable = 14812;
		@StyleableRes
		public static final int TextInputLayout_startIconTint = 14813;
		@StyleableRes
		public static final int TextInputLayout_startIconTintMode = 14814;
		@StyleableRes
		public static final int TextInputLayout_suffixText = 14815;
		@StyleableRes
		public static final int TextInputLayout_suffixTextAppearance = 14816;
		@StyleableRes
		public static final int TextInputLayout_suffixTextColor = 14817;
		@StyleableRes
		public static final int TextViewWithCheckBox_rightcheckBoxDefaultChecked = 14818;
		@StyleableRes
		public static final int TextViewWithCheckBox_showType = 14819;
		@StyleableRes
		public static final int TextViewWithCheckBox_textViewWithCheckBoxleftText = 14820;
		@StyleableRes
		public static final int ThemeAttr_auThemeKey = 14821;
		@StyleableRes
		public static final int ThemeEnforcement_android_textAppearance = 14822;
		@StyleableRes
		public static final int ThemeEnforcement_enforceMaterialTheme = 14823;
		@StyleableRes
		public static final int ThemeEnforcement_enforceTextAppearance = 14824;
		@StyleableRes
		public static final int Toolbar_android_gravity = 14825;
		@StyleableRes
		public static final int Toolbar_android_minHeight = 14826;
		@StyleableRes
		public static final int Toolbar_buttonGravity = 14827;
		@StyleableRes
		public static final int Toolbar_collapseContentDescription = 14828;
		@StyleableRes
		public static final int Toolbar_collapseIcon = 14829;
		@StyleableRes
		public static final int Toolbar_contentInsetEnd = 14830;
		@StyleableRes
		public static final int Toolbar_contentInsetEndWithActions = 14831;
		@StyleableRes
		public static final int Toolbar_contentInsetLeft = 14832;
		@StyleableRes
		public static final int Toolbar_contentInsetRight = 14833;
		@StyleableRes
		public static final int Toolbar_contentInsetStart = 14834;
		@StyleableRes
		public static final int Toolbar_contentInsetStartWithNavigation = 14835;
		@StyleableRes
		public static final int Toolbar_logo = 14836;
		@StyleableRes
		public static final int Toolbar_logoDescription = 14837;
		@StyleableRes
		public static final int Toolbar_maxButtonHeight = 14838;
		@StyleableRes
		public static final int Toolbar_menu = 14839;
		@StyleableRes
		public static final int Toolbar_navigationContentDescription = 14840;
		@StyleableRes
		public static final int Toolbar_navigationIcon = 14841;
		@StyleableRes
		public static final int Toolbar_popupTheme = 14842;
		@StyleableRes
		public static final int Toolbar_subtitle = 14843;
		@StyleableRes
		public static final int Toolbar_subtitleTextAppearance = 14844;
		@StyleableRes
		public static final int Toolbar_subtitleTextColor = 14845;
		@StyleableRes
		public static final int Toolbar_title = 14846;
		@StyleableRes
		public static final int Toolbar_titleMargin = 14847;
		@StyleableRes
		public static final int Toolbar_titleMarginBottom = 14848;
		@StyleableRes
		public static final int Toolbar_titleMarginEnd = 14849;
		@StyleableRes
		public static final int Toolbar_titleMarginStart = 14850;
		@StyleableRes
		public static final int Toolbar_titleMarginTop = 14851;
		@StyleableRes
		public static final int Toolbar_titleMargins = 14852;
		@StyleableRes
		public static final int Toolbar_titleTextAppearance = 14853;
		@StyleableRes
		public static final int Toolbar_titleTextColor = 14854;
		/**
		 * The seven Tooltip values run from 14855 to 14861. textAppearance is lowest at 14855 and
		 * text is 14860, so declaration order again differs from numeric order.
		 */
		@StyleableRes
		public static final int Tooltip_android_layout_margin = 14857;
		@StyleableRes
		public static final int Tooltip_android_minHeight = 14859;
		@StyleableRes
		public static final int Tooltip_android_minWidth = 14858;
		@StyleableRes
		public static final int Tooltip_android_padding = 14856;
		@StyleableRes
		public static final int Tooltip_android_text = 14860;
		@StyleableRes
		public static final int Tooltip_android_textAppearance = 14855;
		@StyleableRes
		public static final int Tooltip_backgroundTint = 14861;
		/**
		 * elevation is 14872, while the other android-namespace Transform entries here fall
		 * between 14862 and 14870 in yet another order.
		 */
		@StyleableRes
		public static final int Transform_android_elevation = 14872;
		@StyleableRes
		public static final int Transform_android_rotation = 14868;
		@StyleableRes
		public static final int Transform_android_rotationX = 14869;
		@StyleableRes
		public static final int Transform_android_rotationY = 14870;
		@StyleableRes
		public static final int Transform_android_scaleX = 14866;
		@StyleableRes
		public static final int Transform_android_scaleY = 14867;
		@StyleableRes
		public static final int Transform_android_transformPivotX = 14862;
		@StyleableRes
		public static final int Transform_android_transformPivotY = 14863;
		@StyleableRes
		public static final int Transform_android_translationX = 14864;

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

		/**
		 * The fields are listed in ASCII order of their names, and the values rise by exactly one
		 * per field. They run from 11192 here to 11558 at the end, which is 367 fields with no
		 * gaps and no repeats. For example, metroQrTips (11264) comes before metro_info (11265)
		 * because 'Q' sorts before '_'. Keep each value unique: two equal values could not be told
		 * apart at run time, and using both as case labels in one switch fails to compile.
		 */
		public static final @StringRes
		int loss_detail_person = 11192;
		public static final @StringRes
		int loss_detail_phone = 11193;
		public static final @StringRes
		int loss_detail_station = 11194;
		public static final @StringRes
		int loss_detail_submit_time = 11195;
		public static final @StringRes
		int loss_detail_type1 = 11196;
		public static final @StringRes
		int loss_detail_type2 = 11197;
		public static final @StringRes
		int loss_endtime = 11198;
		public static final @StringRes
		int loss_input_detail = 11199;
		public static final @StringRes
		int loss_input_mobile = 11200;
		public static final @StringRes
		int loss_input_name = 11201;
		public static final @StringRes
		int loss_input_please = 11202;
		public static final @StringRes
		int loss_line = 11203;
		public static final @StringRes
		int loss_location = 11204;
		public static final @StringRes
		int loss_necessary = 11205;
		public static final @StringRes
		int loss_no = 11206;
		public static final @StringRes
		int loss_no2 = 11207;
		public static final @StringRes
		int loss_no_type_child = 11208;
		public static final @StringRes
		int loss_starttime = 11209;
		public static final @StringRes
		int loss_station = 11210;
		public static final @StringRes
		int loss_station_select = 11211;
		public static final @StringRes
		int loss_status_complete = 11212;
		public static final @StringRes
		int loss_status_dispose = 11213;
		public static final @StringRes
		int loss_submit_error_1 = 11214;
		public static final @StringRes
		int loss_submit_time = 11215;
		public static final @StringRes
		int loss_type_child = 11216;
		public static final @StringRes
		int loss_type_parent = 11217;
		public static final @StringRes
		int lossparam = 11218;
		public static final @StringRes
		int lostAndFind = 11219;
		public static final @StringRes
		int lost_empty_tip = 11220;
		public static final @StringRes
		int lost_find_bottom_tip = 11221;
		public static final @StringRes
		int lost_find_tip_content1 = 11222;
		public static final @StringRes
		int lost_find_tip_content2 = 11223;
		public static final @StringRes
		int lost_find_tip_content3 = 11224;
		public static final @StringRes
		int lost_find_tip_title = 11225;
		public static final @StringRes
		int lotteries_use_tips = 11226;
		public static final @StringRes
		int mainCard = 11227;
		public static final @StringRes
		int male = 11228;
		public static final @StringRes
		int manual_closing = 11229;
		public static final @StringRes
		int material_slider_range_end = 11230;
		public static final @StringRes
		int material_slider_range_start = 11231;
		public static final @StringRes
		int maybe_miss_last_bus = 11232;
		public static final @StringRes
		int membershiprights = 11233;
		public static final @StringRes
		int menu_item_about = 11234;
		public static final @StringRes
		int menu_item_add_to_desktop = 11235;
		public static final @StringRes
		int menu_item_back_to_home = 11236;
		public static final @StringRes
		int menu_item_complaint = 11237;
		public static final @StringRes
		int menu_item_debug = 11238;
		public static final @StringRes
		int menu_item_default = 11239;
		public static final @StringRes
		int menu_item_favorite_icon_font_unicode = 11240;
		public static final @StringRes
		int menu_item_feedback = 11241;
		public static final @StringRes
		int menu_item_message = 11242;
		public static final @StringRes
		int menu_item_official_feedback = 11243;
		public static final @StringRes
		int menu_item_performance = 11244;
		public static final @StringRes
		int menu_item_share = 11245;
		public static final @StringRes
		int menu_item_unfavorite_icon_font_unicode = 11246;
		public static final @StringRes
		int menu_mini_about_icon = 11247;
		public static final @StringRes
		int menu_mini_bluetooth = 11248;
		public static final @StringRes
		int menu_mini_location = 11249;
		public static final @StringRes
		int menu_mini_record = 11250;
		public static final @StringRes
		int menu_my_favorite_tiny_app = 11251;
		public static final @StringRes
		int menu_tab1 = 11252;
		public static final @StringRes
		int menu_tab2 = 11253;
		public static final @StringRes
		int menu_tiny_recording = 11254;
		public static final @StringRes
		int menu_tiny_use_bluetooth = 11255;
		public static final @StringRes
		int menu_tiny_use_location = 11256;
		public static final @StringRes
		int merchantname = 11257;
		public static final @StringRes
		int message = 11258;
		public static final @StringRes
		int message_empty = 11259;
		public static final @StringRes
		int metro = 11260;
		public static final @StringRes
		int metroDuChang = 11261;
		public static final @StringRes
		int metroQr = 11262;
		public static final @StringRes
		int metroQrThreeTips = 11263;
		public static final @StringRes
		int metroQrTips = 11264;
		public static final @StringRes
		int metro_info = 11265;
		public static final @StringRes
		int metroapoletter = 11266;
		public static final @StringRes
		int metropeervocetips = 11267;
		public static final @StringRes
		int metropeervote = 11268;
		public static final @StringRes
		int mine = 11269;
		public static final @StringRes
		int mini_str_null = 11270;
		public static final @StringRes
		int minute = 11271;
		public static final @StringRes
		int minute_refresh = 11272;
		public static final @StringRes
		int mobile_checkCode = 11273;
		public static final @StringRes
		int modify_login_pwd = 11274;
		public static final @StringRes
		int modify_success = 11275;
		public static final @StringRes
		int monetary = 11276;
		public static final @StringRes
		int money = 11277;
		public static final @StringRes
		int month = 11278;
		public static final @StringRes
		int more = 11279;
		public static final @StringRes
		int more_recent_app_back_to_tiny_home = 11280;
		public static final @StringRes
		int moresatisfactory = 11281;
		public static final @StringRes
		int moresubscription = 11282;
		public static final @StringRes
		int mostThreeLine = 11283;
		public static final @StringRes
		int most_select_pic = 11284;
		public static final @StringRes
		int most_select_pic_count = 11285;
		public static final @StringRes
		int mpaas_permission_go_setting = 11286;
		public static final @StringRes
		int mtrl_badge_numberless_content_description = 11287;
		public static final @StringRes
		int mtrl_chip_close_icon_content_description = 11288;
		public static final @StringRes
		int mtrl_exceed_max_badge_number_content_description = 11289;
		public static final @StringRes
		int mtrl_exceed_max_badge_number_suffix = 11290;
		public static final @StringRes
		int mtrl_picker_a11y_next_month = 11291;
		public static final @StringRes
		int mtrl_picker_a11y_prev_month = 11292;
		public static final @StringRes
		int mtrl_picker_announce_current_selection = 11293;
		public static final @StringRes
		int mtrl_picker_cancel = 11294;
		public static final @StringRes
		int mtrl_picker_confirm = 11295;
		public static final @StringRes
		int mtrl_picker_date_header_selected = 11296;
		public static final @StringRes
		int mtrl_picker_date_header_title = 11297;
		public static final @StringRes
		int mtrl_picker_date_header_unselected = 11298;
		public static final @StringRes
		int mtrl_picker_day_of_week_column_header = 11299;
		public static final @StringRes
		int mtrl_picker_invalid_format = 11300;
		public static final @StringRes
		int mtrl_picker_invalid_format_example = 11301;
		public static final @StringRes
		int mtrl_picker_invalid_format_use = 11302;
		public static final @StringRes
		int mtrl_picker_invalid_range = 11303;
		public static final @StringRes
		int mtrl_picker_navigate_to_year_description = 11304;
		public static final @StringRes
		int mtrl_picker_out_of_range = 11305;
		public static final @StringRes
		int mtrl_picker_range_header_only_end_selected = 11306;
		public static final @StringRes
		int mtrl_picker_range_header_only_start_selected = 11307;
		public static final @StringRes
		int mtrl_picker_range_header_selected = 11308;
		public static final @StringRes
		int mtrl_picker_range_header_title = 11309;
		public static final @StringRes
		int mtrl_picker_range_header_unselected = 11310;
		public static final @StringRes
		int mtrl_picker_save = 11311;
		public static final @StringRes
		int mtrl_picker_text_input_date_hint = 11312;
		public static final @StringRes
		int mtrl_picker_text_input_date_range_end_hint = 11313;
		public static final @StringRes
		int mtrl_picker_text_input_date_range_start_hint = 11314;
		public static final @StringRes
		int mtrl_picker_text_input_day_abbr = 11315;
		public static final @StringRes
		int mtrl_picker_text_input_month_abbr = 11316;
		public static final @StringRes
		int mtrl_picker_text_input_year_abbr = 11317;
		public static final @StringRes
		int mtrl_picker_toggle_to_calendar_input_mode = 11318;
		public static final @StringRes
		int mtrl_picker_toggle_to_day_selection = 11319;
		public static final @StringRes
		int mtrl_picker_toggle_to_text_input_mode = 11320;
		public static final @StringRes
		int mtrl_picker_toggle_to_year_selection = 11321;
		public static final @StringRes
		int multi_picture_selected_full = 11322;
		public static final @StringRes
		int myCard = 11323;
		public static final @StringRes
		int my_collection = 11324;
		public static final @StringRes
		int my_location = 11325;
		public static final @StringRes
		int my_metro_pay = 11326;
		public static final @StringRes
		int name = 11327;
		public static final @StringRes
		int nanjing = 11328;
		public static final @StringRes
		int nav_change = 11329;
		public static final @StringRes
		int nav_exit = 11330;
		public static final @StringRes
		int nav_guide = 11331;
		public static final @StringRes
		int nav_has = 11332;
		public static final @StringRes
		int nav_no = 11333;
		public static final @StringRes
		int nav_share = 11334;
		public static final @StringRes
		int nav_toilet = 11335;
		public static final @StringRes
		int navigation = 11336;
		public static final @StringRes
		int navigationutil_baidu_map = 11337;
		public static final @StringRes
		int navigationutil_gaode_map = 11338;
		public static final @StringRes
		int navigationutil_tencent_map = 11339;
		public static final @StringRes
		int near_bus = 11340;
		public static final @StringRes
		int near_bus_time = 11341;
		public static final @StringRes
		int near_lines = 11342;
		public static final @StringRes
		int near_recommend = 11343;
		public static final @StringRes
		int near_seller = 11344;
		public static final @StringRes
		int near_station = 11345;
		public static final @StringRes
		int nearby = 11346;
		public static final @StringRes
		int nearstation = 11347;
		public static final @StringRes
		int net_404 = 11348;
		public static final @StringRes
		int net_connect_timeout = 11349;
		public static final @StringRes
		int net_connection_error = 11350;
		public static final @StringRes
		int net_connection_error_sub = 11351;
		public static final @StringRes
		int net_empty = 11352;
		public static final @StringRes
		int net_empty_sub = 11353;
		public static final @StringRes
		int net_error = 11354;
		public static final @StringRes
		int net_fatal_error = 11355;
		public static final @StringRes
		int net_json_parse_fail = 11356;
		public static final @StringRes
		int net_network_error = 11357;
		public static final @StringRes
		int net_no_connect = 11358;
		public static final @StringRes
		int net_no_network = 11359;
		public static final @StringRes
		int net_not_connected = 11360;
		public static final @StringRes
		int net_overflow = 11361;
		public static final @StringRes
		int net_overflow_sub = 11362;
		public static final @StringRes
		int net_response_empty = 11363;
		public static final @StringRes
		int net_signature_check_fail = 11364;
		public static final @StringRes
		int net_system_busy = 11365;
		public static final @StringRes
		int net_system_sub = 11366;
		public static final @StringRes
		int net_system_wrong = 11367;
		public static final @StringRes
		int net_user_logout = 11368;
		public static final @StringRes
		int netutil_pelease_open_location_permission = 11369;
		public static final @StringRes
		int netutil_pelease_setting_wifi = 11370;
		public static final @StringRes
		int network_error = 11371;
		public static final @StringRes
		int network_error_timeout = 11372;
		public static final @StringRes
		int network_error_tips = 11373;
		public static final @StringRes
		int network_server_unavailable = 11374;
		public static final @StringRes
		int network_unavailable = 11375;
		public static final @StringRes
		int networkbusi = 11376;
		public static final @StringRes
		int new_version_notify = 11377;
		public static final @StringRes
		int newpasswordhas = 11378;
		public static final @StringRes
		int newphonever = 11379;
		public static final @StringRes
		int next_bus_time = 11380;
		public static final @StringRes
		int next_day = 11381;
		public static final @StringRes
		int next_station = 11382;
		public static final @StringRes
		int next_step = 11383;
		public static final @StringRes
		int nextstation = 11384;
		public static final @StringRes
		int nfc_notice = 11385;
		public static final @StringRes
		int nick_name = 11386;
		public static final @StringRes
		int nick_name_empty = 11387;
		public static final @StringRes
		int nicktips = 11388;
		public static final @StringRes
		int ningbo = 11389;
		public static final @StringRes
		int no = 11390;
		public static final @StringRes
		int noDeauthorize = 11391;
		public static final @StringRes
		int noIn = 11392;
		public static final @StringRes
		int noLossRecord = 11393;
		public static final @StringRes
		int noNetWork = 11394;
		public static final @StringRes
		int noSend = 11395;
		public static final @StringRes
		int no_address = 11396;
		public static final @StringRes
		int no_consumption = 11397;
		public static final @StringRes
		int no_data = 11398;
		public static final @StringRes
		int no_deal = 11399;
		public static final @StringRes
		int no_family_tips0 = 11400;
		public static final @StringRes
		int no_family_tips1 = 11401;
		public static final @StringRes
		int no_family_tips2 = 11402;
		public static final @StringRes
		int no_more = 11403;
		public static final @StringRes
		int no_new_version = 11404;
		public static final @StringRes
		int no_open = 11405;
		public static final @StringRes
		int no_search_result = 11406;
		public static final @StringRes
		int no_skip = 11407;
		public static final @StringRes
		int no_start_end_position = 11408;
		public static final @StringRes
		int no_station_info = 11409;
		public static final @StringRes
		int no_url = 11410;
		public static final @StringRes
		int no_use_any_your_info = 11411;
		public static final @StringRes
		int noactived = 11412;
		public static final @StringRes
		int noagree = 11413;
		public static final @StringRes
		int nointervalfullload = 11414;
		public static final @StringRes
		int nopeervote = 11415;
		public static final @StringRes
		int norightinvoke = 11416;
		public static final @StringRes
		int not_authed_exit = 11417;
		public static final @StringRes
		int not_authed_message = 11418;
		public static final @StringRes
		int not_authed_retry = 11419;
		public static final @StringRes
		int not_authentication = 11420;
		public static final @StringRes
		int not_get_value = 11421;
		public static final @StringRes
		int not_open_ride = 11422;
		public static final @StringRes
		int not_open_wallet = 11423;
		public static final @StringRes
		int not_recharge_pledge = 11424;
		public static final @StringRes
		int not_recharge_pledge_tip = 11425;
		public static final @StringRes
		int not_recharge_pledge_tips = 11426;
		public static final @StringRes
		int not_sufficient_funds_tip = 11427;
		public static final @StringRes
		int not_sufficient_funds_title = 11428;
		public static final @StringRes
		int not_support = 11429;
		public static final @StringRes
		int notagreeuseloc = 11430;
		public static final @StringRes
		int notes_android_5_0 = 11431;
		public static final @StringRes
		int notice = 11432;
		public static final @StringRes
		int notice_1 = 11433;
		public static final @StringRes
		int notice_clear = 11434;
		public static final @StringRes
		int notice_clear_ride = 11435;
		public static final @StringRes
		int notice_for_use = 11436;
		public static final @StringRes
		int notice_message = 11437;
		public static final @StringRes
		int notify_bind_phone = 11438;
		public static final @StringRes
		int notinTrain = 11439;
		public static final @StringRes
		int notoDeauthorize = 11440;
		public static final @StringRes
		int notravelRecordNotice = 11441;
		public static final @StringRes
		int notunlocked = 11442;
		public static final @StringRes
		int notverysatisfied = 11443;
		public static final @StringRes
		int nowCanActiveTips = 11444;
		public static final @StringRes
		int nowCanUse = 11445;
		public static final @StringRes
		int nowCanUseTips = 11446;
		public static final @StringRes
		int now_get = 11447;
		public static final @StringRes
		int numTrain = 11448;
		public static final @StringRes
		int num_unit_text = 11449;
		public static final @StringRes
		int ok = 11450;
		public static final @StringRes
		int oneDayTips = 11451;
		public static final @StringRes
		int one_day_tickets = 11452;
		public static final @StringRes
		int one_day_tickets_detail = 11453;
		public static final @StringRes
		int one_day_tickets_tips = 11454;
		public static final @StringRes
		int oneticket = 11455;
		public static final @StringRes
		int open = 11456;
		public static final @StringRes
		int openDayAllTips = 11457;
		public static final @StringRes
		int openDayTips = 11458;
		public static final @StringRes
		int openDaytickTips = 11459;
		public static final @StringRes
		int openDirection = 11460;
		public static final @StringRes
		int openEmailSubscriptions = 11461;
		public static final @StringRes
		int openLeft = 11462;
		public static final @StringRes
		int openRight = 11463;
		public static final @StringRes
		int openUnionTips = 11464;
		public static final @StringRes
		int openUnionTips_cz = 11465;
		public static final @StringRes
		int openUnionTips_dl = 11466;
		public static final @StringRes
		int openUnionTips_sz = 11467;
		public static final @StringRes
		int open_camera_permission = 11468;
		public static final @StringRes
		int open_first = 11469;
		public static final @StringRes
		int open_hometick_tips = 11470;
		public static final @StringRes
		int open_ride_failed = 11471;
		public static final @StringRes
		int open_riding = 11472;
		public static final @StringRes
		int open_setting_tip = 11473;
		public static final @StringRes
		int open_success = 11474;
		public static final @StringRes
		int open_success_subtitle = 11475;
		public static final @StringRes
		int open_torch = 11476;
		public static final @StringRes
		int opened = 11477;
		public static final @StringRes
		int openhz = 11478;
		public static final @StringRes
		int openhzqr = 11479;
		public static final @StringRes
		int openleft = 11480;
		public static final @StringRes
		int opennb = 11481;
		public static final @StringRes
		int opennbqr = 11482;
		public static final @StringRes
		int opennj = 11483;
		public static final @StringRes
		int opennjqr = 11484;
		public static final @StringRes
		int openplatform_exdownload = 11485;
		public static final @StringRes
		int openplatform_exdownload_finished = 11486;
		public static final @StringRes
		int openplatform_exdownload_percent_title = 11487;
		public static final @StringRes
		int openplatform_exdownloadservice_fail = 11488;
		public static final @StringRes
		int openplatform_exdownloadservice_no = 11489;
		public static final @StringRes
		int openplatform_exdownloadservice_quit = 11490;
		public static final @StringRes
		int openplatform_exdownloadservice_yes = 11491;
		public static final @StringRes
		int openright = 11492;
		public static final @StringRes
		int openxm = 11493;
		public static final @StringRes
		int openxmqr = 11494;
		public static final @StringRes
		int operationInfo = 11495;
		public static final @StringRes
		int orderamount = 11496;
		public static final @StringRes
		int ordertype = 11497;
		public static final @StringRes
		int origin = 11498;
		public static final @StringRes
		int origin_size = 11499;
		public static final @StringRes
		int originalmap = 11500;
		public static final @StringRes
		int otherCard = 11501;
		public static final @StringRes
		int outStation = 11502;
		public static final @StringRes
		int outStations = 11503;
		public static final @StringRes
		int out_success = 11504;
		public static final @StringRes
		int out_success_tips = 11505;
		public static final @StringRes
		int outer_ring = 11506;
		public static final @StringRes
		int overstep_of_date = 11507;
		public static final @StringRes
		int page = 11508;
		public static final @StringRes
		int passwordKey = 11509;
		public static final @StringRes
		int passwordTips = 11510;
		public static final @StringRes
		int password_input_text = 11511;
		public static final @StringRes
		int password_toggle_content_description = 11512;
		public static final @StringRes
		int path_password_eye = 11513;
		public static final @StringRes
		int path_password_eye_mask_strike_through = 11514;
		public static final @StringRes
		int path_password_eye_mask_visible = 11515;
		public static final @StringRes
		int path_password_strike_through = 11516;
		public static final @StringRes
		int pause_use = 11517;
		public static final @StringRes
		int pause_use_time = 11518;
		public static final @StringRes
		int pause_use_title = 11519;
		public static final @StringRes
		int pay = 11520;
		public static final @StringRes
		int paySuccess = 11521;
		public static final @StringRes
		int pay_fail_title = 11522;
		public static final @StringRes
		int pay_failed = 11523;
		public static final @StringRes
		int pay_result = 11524;
		public static final @StringRes
		int pay_set = 11525;
		public static final @StringRes
		int pay_set_other = 11526;
		public static final @StringRes
		int pay_success = 11527;
		public static final @StringRes
		int pay_success_title = 11528;
		public static final @StringRes
		int pay_trade_tips = 11529;
		public static final @StringRes
		int pay_way = 11530;
		public static final @StringRes
		int payment_deposit = 11531;
		public static final @StringRes
		int paymentmethod = 11532;
		public static final @StringRes
		int payset_nocompletetravel_tips = 11533;
		public static final @StringRes
		int payset_open_nocompletetravel_tips = 11534;
		public static final @StringRes
		int paysetalipay = 11535;
		public static final @StringRes
		int paysetunionpay = 11536;
		public static final @StringRes
		int peerCard = 11537;
		public static final @StringRes
		int peervote = 11538;
		public static final @StringRes
		int peervoteCard = 11539;
		public static final @StringRes
		int peervoteCloseTips = 11540;
		public static final @StringRes
		int peervotefuma = 11541;
		public static final @StringRes
		int permissionTips = 11542;
		public static final @StringRes
		int permissionutil_cancel = 11543;
		public static final @StringRes
		int permissionutil_confirm = 11544;
		public static final @StringRes
		int permissionutil_fingerprint_not_support = 11545;
		public static final @StringRes
		int permissionutil_missing_permission_warning = 11546;
		public static final @StringRes
		int permissionutil_pelease_setting_fingerprint = 11547;
		public static final @StringRes
		int permissionutil_security_screen_warning = 11548;
		public static final @StringRes
		int phone_error = 11549;
		public static final @StringRes
		int phone_number = 11550;
		public static final @StringRes
		int photo_crop = 11551;
		public static final @StringRes
		int photo_grid_capture = 11552;
		public static final @StringRes
		int photo_is_invalid = 11553;
		public static final @StringRes
		int pic_notice_qrcode = 11554;
		public static final @StringRes
		int pic_scan_failed = 11555;
		public static final @StringRes
		int play = 11556;
		public static final @StringRes
		int pleaseEmail = 11557;
		public static final @StringRes
		int pleaseEvalute = 11558;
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

    /**
     * Color ids. The names bool and color are ordinary identifiers, not Java keywords (the keyword
     * is boolean), so R2.bool and R2.color compile as normal qualified names. All nested classes
     * are static, so their fields are read without any R2 instance.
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
        /**
         * AttrRes only marks the int as an attribute reference for lint checks. It does not change
         * the value or how the field is read at run time.
         */
        @AttrRes
        public static final int fontProviderPackage = 891;
        @AttrRes
        public static final int fontProviderQuery = 892;
        @AttrRes
        public static final int fontStyle = 893;
        @AttrRes
        public static final int fontVariationSettings = 894;
        @AttrRes
        public static final int fontWeight = 895;
        @AttrRes
        public static final int footStyle = 896;
        @AttrRes
        public static final int foregroundInsidePadding = 897;
        @AttrRes
        public static final int framePosition = 898;
        /**
         * This camelCase field and framework_default_pullrefresh_style below are separate
         * constants with different values, 899 and 904, not aliases. The other framework
         * pullrefresh pairs work the same way, for example 900 and 906 for the down drawable. A
         * lookup keyed on one spelling will not match the other.
         */
        @AttrRes
        public static final int frameworkDefaultPullrefreshStyle = 899;
        @AttrRes
        public static final int frameworkPullrefreshIndicatorDownDrawable = 900;
        @AttrRes
        public static final int frameworkPullrefreshIndicatorUpDrawable = 901;
        @AttrRes
        public static final int frameworkPullrefreshProgressDrawable = 902;
        @AttrRes
        public static final int frameworkPullrefreshTextColor = 903;
        @AttrRes
        public static final int framework_default_pullrefresh_style = 904;
        @AttrRes
        public static final int framework_keyboardEdittext_keyboardId = 905;
        @AttrRes
        public static final int framework_pullrefresh_indicator_downDrawable = 906;
        @AttrRes
        public static final int framework_pullrefresh_indicator_upDrawable = 907;
        @AttrRes
        public static final int framework_pullrefresh_progressDrawable = 908;
        @AttrRes
        public static final int framework_pullrefresh_textColor = 909;
        @AttrRes
        public static final int funcBtnBg = 910;
        @AttrRes
        public static final int funcBtnVisiable = 911;
        @AttrRes
        public static final int gapBetweenBars = 912;
        @AttrRes
        public static final int genericButtonIcon = 913;
        @AttrRes
        public static final int genericButtonText = 914;
        @AttrRes
        public static final int gestureInsetBottomIgnored = 915;
        @AttrRes
        public static final int goIcon = 916;
        @AttrRes
        public static final int haloColor = 917;
        @AttrRes
        public static final int haloRadius = 918;
        @AttrRes
        public static final int hasMask = 919;
        @AttrRes
        public static final int hasRound = 920;
        @AttrRes
        public static final int headStyle = 921;
        @AttrRes
        public static final int headerLayout = 922;
        @AttrRes
        public static final int height = 923;
        @AttrRes
        public static final int helperText = 924;
        @AttrRes
        public static final int helperTextEnabled = 925;
        @AttrRes
        public static final int helperTextTextAppearance = 926;
        @AttrRes
        public static final int helperTextTextColor = 927;
        @AttrRes
        public static final int hideMotionSpec = 928;
        @AttrRes
        public static final int hideOnContentScroll = 929;
        @AttrRes
        public static final int hideOnScroll = 930;
        @AttrRes
        public static final int hintAnimationEnabled = 931;
        @AttrRes
        public static final int hintEnabled = 932;
        @AttrRes
        public static final int hintIconDrawable = 933;
        @AttrRes
        public static final int hintIconUnicode = 934;
        @AttrRes
        public static final int hintTextAppearance = 935;
        @AttrRes
        public static final int hintTextColor = 936;
        @AttrRes
        public static final int homeAsUpIndicator = 937;
        @AttrRes
        public static final int homeLayout = 938;
        @AttrRes
        public static final int horizontalOffset = 939;
        @AttrRes
        public static final int horizontalSpacing = 940;
        @AttrRes
        public static final int hoveredFocusedTranslationZ = 941;
        @AttrRes
        public static final int icon = 942;
        @AttrRes
        public static final int iconEndPadding = 943;
        @AttrRes
        public static final int iconGravity = 944;
        @AttrRes
        public static final int iconImageSize = 945;
        @AttrRes
        public static final int iconPadding = 946;
        @AttrRes
        public static final int iconSize = 947;
        @AttrRes
        public static final int iconStartPadding = 948;
        @AttrRes
        public static final int iconTint = 949;
        @AttrRes
        public static final int iconTintMode = 950;
        @AttrRes
        public static final int iconfontBundle = 951;
        @AttrRes
        public static final int iconfontColor = 952;
        @AttrRes
        public static final int iconfontFileName = 953;
        @AttrRes
        public static final int iconfontFonts = 954;
        @AttrRes
        public static final int iconfontSize = 955;
        @AttrRes
        public static final int iconfontUnicode = 956;
        @AttrRes
        public static final int iconifiedByDefault = 957;
        @AttrRes
        public static final int imageButtonStyle = 958;
        @AttrRes
        public static final int imagerSize = 959;
        @AttrRes
        public static final int imageresid = 960;
        @AttrRes
        public static final int indeterminateProgressStyle = 961;
        @AttrRes
        public static final int initialActivityCount = 962;
        @AttrRes
        public static final int inputHint = 963;
        @AttrRes
        public static final int inputHintTextColor = 964;
        @AttrRes
        public static final int inputId = 965;
        @AttrRes
        public static final int inputImage = 966;
        /**
         * inputMaxLength is a separate constant from maxCharacterCount, maxLength and maxlength
         * further down. Code that reads a length limit must pick the one its layout actually sets.
         */
        @AttrRes
        public static final int inputMaxLength = 967;
        @AttrRes
        public static final int inputName = 968;
        @AttrRes
        public static final int inputNameTextSize = 969;
        @AttrRes
        public static final int inputTextColor = 970;
        @AttrRes
        public static final int inputTextSize = 971;
        @AttrRes
        public static final int inputType = 972;
        @AttrRes
        public static final int inputType_share = 973;
        @AttrRes
        public static final int inputUnit = 974;
        @AttrRes
        public static final int input_rightIconDrawable = 975;
        @AttrRes
        public static final int input_rightIconUnicode = 976;
        @AttrRes
        public static final int input_rightText = 977;
        @AttrRes
        public static final int insetForeground = 978;
        @AttrRes
        public static final int isAP = 979;
        @AttrRes
        public static final int isAlipayMoney = 980;
        @AttrRes
        public static final int isAlwayHide = 981;
        @AttrRes
        public static final int isBold = 982;
        @AttrRes
        public static final int isClickable = 983;
        @AttrRes
        public static final int isConvertDaysToHours = 984;
        @AttrRes
        public static final int isHead = 985;
        @AttrRes
        public static final int isHideTimeBackground = 986;
        @AttrRes
        public static final int isLightTheme = 987;
        @AttrRes
        public static final int isMaterialTheme = 988;
        @AttrRes
        public static final int isShowClearIcon = 989;
        @AttrRes
        public static final int isShowDay = 990;
        @AttrRes
        public static final int isShowHour = 991;
        @AttrRes
        public static final int isShowMillisecond = 992;
        @AttrRes
        public static final int isShowMinute = 993;
        @AttrRes
        public static final int isShowSearchBtn = 994;
        @AttrRes
        public static final int isShowSecond = 995;
        @AttrRes
        public static final int isShowTimeBgBorder = 996;
        @AttrRes
        public static final int isShowTimeBgDivisionLine = 997;
        @AttrRes
        public static final int isShowVoiceSearch = 998;
        @AttrRes
        public static final int isSimpleMode = 999;
        @AttrRes
        public static final int isSmallTextSize = 1000;
        @AttrRes
        public static final int isSuffixTextBold = 1001;
        @AttrRes
        public static final int isSupportExit = 1002;
        @AttrRes
        public static final int isTimeTextBold = 1003;
        @AttrRes
        public static final int item_checkCircle_backgroundColor = 1004;
        @AttrRes
        public static final int item_checkCircle_borderColor = 1005;
        @AttrRes
        public static final int item_placeholder = 1006;
        @AttrRes
        public static final int itemBackground = 1007;
        @AttrRes
        public static final int itemFillColor = 1008;
        @AttrRes
        public static final int itemHorizontalPadding = 1009;
        @AttrRes
        public static final int itemHorizontalTranslationEnabled = 1010;
        @AttrRes
        public static final int itemIconPadding = 1011;
        @AttrRes
        public static final int itemIconSize = 1012;
        @AttrRes
        public static final int itemIconTint = 1013;
        @AttrRes
        public static final int itemMaxLines = 1014;
        @AttrRes
        public static final int itemPadding = 1015;
        @AttrRes
        public static final int itemRippleColor = 1016;
        @AttrRes
        public static final int itemShapeAppearance = 1017;
        @AttrRes
        public static final int itemShapeAppearanceOverlay = 1018;
        @AttrRes
        public static final int itemShapeFillColor = 1019;
        @AttrRes
        public static final int itemShapeInsetBottom = 1020;
        @AttrRes
        public static final int itemShapeInsetEnd = 1021;
        @AttrRes
        public static final int itemShapeInsetStart = 1022;
        @AttrRes
        public static final int itemShapeInsetTop = 1023;
        @AttrRes
        public static final int itemSpacing = 1024;
        @AttrRes
        public static final int itemStrokeColor = 1025;
        @AttrRes
        public static final int itemStrokeWidth = 1026;
        @AttrRes
        public static final int itemTextAppearance = 1027;
        @AttrRes
        public static final int itemTextAppearanceActive = 1028;
        @AttrRes
        public static final int itemTextAppearanceInactive = 1029;
        @AttrRes
        public static final int itemTextColor = 1030;
        @AttrRes
        public static final int keyPositionType = 1031;
        @AttrRes
        public static final int keyboardType = 1032;
        @AttrRes
        public static final int keylines = 1033;
        @AttrRes
        public static final int labelBehavior = 1034;
        @AttrRes
        public static final int labelStyle = 1035;
        @AttrRes
        public static final int labelVisibilityMode = 1036;
        @AttrRes
        public static final int lastBaselineToBottomHeight = 1037;
        @AttrRes
        public static final int layout = 1038;
        @AttrRes
        public static final int layoutDescription = 1039;
        @AttrRes
        public static final int layoutDuringTransition = 1040;
        @AttrRes
        public static final int layoutManager = 1041;
        @AttrRes
        public static final int layout_anchor = 1042;
        @AttrRes
        public static final int layout_anchorGravity = 1043;
        @AttrRes
        public static final int layout_behavior = 1044;
        @AttrRes
        public static final int layout_collapseMode = 1045;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 1046;
        @AttrRes
        public static final int layout_constrainedHeight = 1047;
        @AttrRes
        public static final int layout_constrainedWidth = 1048;
        @AttrRes
        public static final int layout_constraintBaseline_creator = 1049;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 1050;
        @AttrRes
        public static final int layout_constraintBottom_creator = 1051;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 1052;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 1053;
        @AttrRes
        public static final int layout_constraintCircle = 1054;
        @AttrRes
        public static final int layout_constraintCircleAngle = 1055;
        @AttrRes
        public static final int layout_constraintCircleRadius = 1056;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 1057;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 1058;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 1059;
        @AttrRes
        public static final int layout_constraintGuide_begin = 1060;
        @AttrRes
        public static final int layout_constraintGuide_end = 1061;
        @AttrRes
        public static final int layout_constraintGuide_percent = 1062;
        @AttrRes
        public static final int layout_constraintHeight_default = 1063;
        @AttrRes
        public static final int layout_constraintHeight_max = 1064;
        @AttrRes
        public static final int layout_constraintHeight_min = 1065;
        @AttrRes
        public static final int layout_constraintHeight_percent = 1066;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 1067;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 1068;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 1069;
        @AttrRes
        public static final int layout_constraintLeft_creator = 1070;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 1071;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 1072;
        @AttrRes
        public static final int layout_constraintRight_creator = 1073;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 1074;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 1075;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 1076;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 1077;
        @AttrRes
        public static final int layout_constraintTag = 1078;
        @AttrRes
        public static final int layout_constraintTop_creator = 1079;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 1080;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 1081;
        @AttrRes
        public static final int layout_constraintVertical_bias = 1082;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 1083;
        @AttrRes
        public static final int layout_constraintVertical_weight = 1084;
        @AttrRes
        public static final int layout_constraintWidth_default = 1085;
        @AttrRes
        public static final int layout_constraintWidth_max = 1086;
        @AttrRes
        public static final int layout_constraintWidth_min = 1087;
        @AttrRes
        public static final int layout_constraintWidth_percent = 1088;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 1089;
        @AttrRes
        public static final int layout_editor_absoluteX = 1090;
        @AttrRes
        public static final int layout_editor_absoluteY = 1091;
        @AttrRes
        public static final int layout_goneMarginBottom = 1092;
        @AttrRes
        public static final int layout_goneMarginEnd = 1093;
        @AttrRes
        public static final int layout_goneMarginLeft = 1094;
        @AttrRes
        public static final int layout_goneMarginRight = 1095;
        @AttrRes
        public static final int layout_goneMarginStart = 1096;
        @AttrRes
        public static final int layout_goneMarginTop = 1097;
        @AttrRes
        public static final int layout_horizontalSpacing = 1098;
        @AttrRes
        public static final int layout_insetEdge = 1099;
        @AttrRes
        public static final int layout_keyline = 1100;
        @AttrRes
        public static final int layout_newLine = 1101;
        @AttrRes
        public static final int layout_optimizationLevel = 1102;
        @AttrRes
        public static final int layout_scrollFlags = 1103;
        @AttrRes
        public static final int layout_scrollInterpolator = 1104;
        @AttrRes
        public static final int layout_verticalSpacing = 1105;
        @AttrRes
        public static final int leftButtonIcon = 1106;
        @AttrRes
        public static final int leftIconColor = 1107;
        @AttrRes
        public static final int leftIconResid = 1108;
        @AttrRes
        public static final int leftIconSize = 1109;
        @AttrRes
        public static final int leftIconUnicode = 1110;
        @AttrRes
        public static final int leftText = 1111;
        @AttrRes
        public static final int leftTextColor = 1112;
        @AttrRes
        public static final int leftTextSize = 1113;
        @AttrRes
        public static final int left_bottom_radius = 1114;
        @AttrRes
        public static final int left_image = 1115;
        @AttrRes
        public static final int left_imageHeight = 1116;
        @AttrRes
        public static final int left_imageWidth = 1117;
        @AttrRes
        public static final int left_is_pressed = 1118;
        @AttrRes
        public static final int left_largeSize = 1119;
        /**
         * left_tab_text, left_text and left_tv_text are three unrelated constants (1120, 1121,
         * 1125). The similar names do not make them interchangeable.
         */
        @AttrRes
        public static final int left_tab_text = 1120;
        @AttrRes
        public static final int left_text = 1121;
        /**
         * left_text_2 = 1122 and left_text_3 = 1123 follow left_text = 1121 only because their
         * names sort next to it. Their values do not come from left_text by arithmetic.
         */
        @AttrRes
        public static final int left_text_2 = 1122;
        @AttrRes
        public static final int left_text_3 = 1123;
        @AttrRes
        public static final int left_top_radius = 1124;
        @AttrRes
        public static final int left_tv_text = 1125;
        @AttrRes
        public static final int liftOnScroll = 1126;
        @AttrRes
        public static final int liftOnScrollTargetViewId = 1127;
        @AttrRes
        public static final int limitBoundsTo = 1128;
        @AttrRes
        public static final int lineGroupId = 1129;
        @AttrRes
        public static final int lineHeight = 1130;
        @AttrRes
        public static final int lineSpacing = 1131;
        @AttrRes
        public static final int linkText = 1132;
        @AttrRes
        public static final int listArrowType = 1133;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 1134;
        @AttrRes
        public static final int listChoiceIndicatorMultipleAnimated = 1135;
        @AttrRes
        public static final int listChoiceIndicatorSingleAnimated = 1136;
        @AttrRes
        public static final int listDividerAlertDialog = 1137;
        @AttrRes
        public static final int listItemLayout = 1138;
        @AttrRes
        public static final int listItemType = 1139;
        @AttrRes
        public static final int listLayout = 1140;
        @AttrRes
        public static final int listLeftImage = 1141;
        @AttrRes
        public static final int listLeftImageHeight = 1142;
        @AttrRes
        public static final int listLeftImageSizeType = 1143;
        @AttrRes
        public static final int listLeftImageWidth = 1144;
        @AttrRes
        public static final int listLeftSubText = 1145;
        @AttrRes
        public static final int listLeftSubTextColor = 1146;
        @AttrRes
        public static final int listLeftSubTextSize = 1147;
        @AttrRes
        public static final int listLeftText = 1148;
        @AttrRes
        public static final int listLeftTextColor = 1149;
        @AttrRes
        public static final int listLeftTextSize = 1150;
        @AttrRes
        public static final int listMenuViewStyle = 1151;
        @AttrRes
        public static final int listPopupWindowStyle = 1152;
        @AttrRes
        public static final int listPreferredItemHeight = 1153;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 1154;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 1155;
        @AttrRes
        public static final int listPreferredItemPaddingEnd = 1156;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 1157;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 1158;
        @AttrRes
        public static final int listPreferredItemPaddingStart = 1159;
        @AttrRes
        public static final int listRightImage = 1160;
        @AttrRes
        public static final int listRightSubText = 1161;
        @AttrRes
        public static final int listRightText = 1162;
        @AttrRes
        public static final int listRightType = 1163;
        @AttrRes
        public static final int listSelector = 1164;
        @AttrRes
        public static final int listShowArrow = 1165;
        @AttrRes
        public static final int listShowCheck = 1166;
        @AttrRes
        public static final int load_more = 1167;
        @AttrRes
        public static final int loadingColor = 1168;
        @AttrRes
        public static final int logo = 1169;
        @AttrRes
        public static final int logoDescription = 1170;
        @AttrRes
        public static final int mainTitleText = 1171;
        /**
         * Numbering follows the order of the names as text, not the numeric suffix. make10 = 1173
         * and make11 = 1174 sit between make1 = 1172 and make2 = 1175, so make<n> cannot be
         * computed as make1 + n - 1.
         */
        @AttrRes
        public static final int make1 = 1172;
        @AttrRes
        public static final int make10 = 1173;
        @AttrRes
        public static final int make11 = 1174;
        @AttrRes
        public static final int make2 = 1175;
        @AttrRes
        public static final int make3 = 1176;
        @AttrRes
        public static final int make4 = 1177;
        @AttrRes
        public static final int make5 = 1178;
        @AttrRes
        public static final int make6 = 1179;
        @AttrRes
        public static final int make7 = 1180;
        @AttrRes
        public static final int make8 = 1181;
        @AttrRes
        public static final int make9 = 1182;
        @AttrRes
        public static final int materialAlertDialogBodyTextStyle = 1183;
        @AttrRes
        public static final int materialAlertDialogTheme = 1184;
        @AttrRes
        public static final int materialAlertDialogTitleIconStyle = 1185;
        @AttrRes
        public static final int materialAlertDialogTitlePanelStyle = 1186;
        @AttrRes
        public static final int materialAlertDialogTitleTextStyle = 1187;
        @AttrRes
        public static final int materialButtonOutlinedStyle = 1188;
        @AttrRes
        public static final int materialButtonStyle = 1189;
        @AttrRes
        public static final int materialButtonToggleGroupStyle = 1190;
        @AttrRes
        public static final int materialCalendarDay = 1191;
        @AttrRes
        public static final int materialCalendarFullscreenTheme = 1192;
        @AttrRes
        public static final int materialCalendarHeaderConfirmButton = 1193;
        @AttrRes
        public static final int materialCalendarHeaderDivider = 1194;
        @AttrRes
        public static final int materialCalendarHeaderLayout = 1195;
        @AttrRes
        public static final int materialCalendarHeaderSelection = 1196;
        @AttrRes
        public static final int materialCalendarHeaderTitle = 1197;
        @AttrRes
        public static final int materialCalendarHeaderToggleButton = 1198;
        @AttrRes
        public static final int materialCalendarStyle = 1199;
        @AttrRes
        public static final int materialCalendarTheme = 1200;
        @AttrRes
        public static final int materialCardViewStyle = 1201;
        @AttrRes
        public static final int materialThemeOverlay = 1202;
        @AttrRes
        public static final int maxAcceleration = 1203;
        @AttrRes
        public static final int maxActionInlineWidth = 1204;
        @AttrRes
        public static final int maxButtonHeight = 1205;
        @AttrRes
        public static final int maxCharacterCount = 1206;
        @AttrRes
        public static final int maxCount = 1207;
        @AttrRes
        public static final int maxHeight = 1208;
        @AttrRes
        public static final int maxImageSize = 1209;
        @AttrRes
        public static final int maxItems = 1210;
        /**
         * maxLength (1211) and maxlength (1216) differ only in case and are distinct constants.
         * Java names are case-sensitive, so each needs its own reference and neither stands in for
         * the other.
         */
        @AttrRes
        public static final int maxLength = 1211;
        @AttrRes
        public static final int maxLines = 1212;
        @AttrRes
        public static final int maxOffset = 1213;
        @AttrRes
        public static final int maxVelocity = 1214;
        @AttrRes
        public static final int maxWidth = 1215;
        @AttrRes
        public static final int maxlength = 1216;
        @AttrRes
        public static final int measureWithLargestChild = 1217;
        @AttrRes
        public static final int menu = 1218;
        @AttrRes
        public static final int metaButtonBarButtonStyle = 1219;
        @AttrRes
        public static final int metaButtonBarStyle = 1220;
        @AttrRes
        public static final int middle_is_pressed = 1221;
        @AttrRes
        public static final int middle_tab_text = 1222;
        @AttrRes
        public static final int minHeight = 1223;
        @AttrRes
        public static final int minOffset = 1224;
        @AttrRes
        public static final int minTouchTargetSize = 1225;
        @AttrRes
        public static final int minWidth = 1226;
        @AttrRes
        public static final int mock_diagonalsColor = 1227;
        @AttrRes
        public static final int mock_label = 1228;
        @AttrRes
        public static final int mock_labelBackgroundColor = 1229;
        @AttrRes
        public static final int mock_labelColor = 1230;
        @AttrRes
        public static final int mock_showDiagonals = 1231;
        @AttrRes
        public static final int mock_showLabel = 1232;
        @AttrRes
        public static final int mode = 1233;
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
