package com.app.shanghai.metro;

import androidx.annotation.StyleableRes;

/**
 * The fields are static final ints with literal values, so they are compile-time constants. That
 * lets them appear in annotation arguments and switch case labels. javac also copies each value
 * into every class that reads it, so a changed number only reaches callers that are recompiled;
 * the others keep the old one.
 */
public final class R2 {
    /**
     * The values form one unbroken run from 14329 to 14598, with no gaps and no repeats. Each
     * styleable owns a contiguous block, and the blocks are numbered in case-sensitive order of
     * the styleable name. Numbering does not restart at 0 per styleable, so a value by itself does
     * not give an attribute's position inside its own group.
     */
    public static final class styleable {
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
    }
}
