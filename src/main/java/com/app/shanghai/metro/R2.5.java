package com.app.shanghai.metro;
import androidx.annotation.StyleableRes;

/**
 * Holds int constants named by view prefix and attribute name. Every field is static final with a
 * literal initializer, which makes it a compile-time constant. That lets it appear in annotation
 * arguments and switch case labels. Its value is also copied into each class that reads it, so
 * changing a number here reaches other classes only after they are recompiled.
 */
public final class R2 {
	/**
	 * Every value in this class lies between 14599 and 14872, and no value appears twice. Any two
	 * names therefore map to distinct numbers, and a switch over them has no clashing labels.
	 */
	public static final class styleable {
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
	}
}
