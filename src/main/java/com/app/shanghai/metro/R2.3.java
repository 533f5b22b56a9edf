package com.app.shanghai.metro;

import androidx.annotation.StyleableRes;

/*
 * Styleable resource ids, from H5TabLayout through MaterialShape.
 */
public final class R2 {

  /**
   * Every value in this class is a compile-time constant, so javac copies the number into each
   * class that reads it. Changing a value here does not reach an already compiled reader until
   * that reader is rebuilt. The values shown run without gaps from 0x36f0 to 0x37f8 and none
   * repeats. Adding or moving one entry therefore shifts every later number, so the table has to
   * be changed as a whole.
   */
  public static final class styleable {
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
  }
}
