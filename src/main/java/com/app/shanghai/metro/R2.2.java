package com.app.shanghai.metro;

import androidx.annotation.StyleableRes;

// Styleable resource ID constants.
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
  }
}
