package com.app.shanghai.metro;

import androidx.annotation.AttrRes;

/**
 * Each identifier is a static final int with a literal initializer, so it is a compile-time
 * constant. It can be used as an annotation argument or a switch case label, and javac copies the
 * number into every class that reads it. A changed value here reaches those callers only after
 * they are recompiled.
 */
public final class R2 {
    /**
     * The values run without a gap from 891 at fontProviderPackage to 1233 at mode, one per field,
     * each greater than the one before. Inserting a field part way would shift every later number
     * by one. Code should therefore refer to fields by name and never store, persist or compare
     * the raw integers.
     */
    public static final class attr {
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
    }
}
