package com.synerel.sdk.cart;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * Java copies such values into every class that reads them when that class is compiled. Changing a
 * number here does nothing to callers that were already compiled until they are rebuilt, and a
 * mixed build can see two different values for the same name. Because they are constant
 * expressions, the fields can appear as switch case labels and as annotation element values.
 * Giving any field an initializer that is not a constant, such as a method call, would break both
 * uses at compile time. The class only groups constants in nested classes and declares nothing to
 * instantiate.
 */
public final class R2 {

    /**
     * Within this group the numbers rise by exactly one in the order the names are listed, from
     * actionBarDivider at 63 to layout_constraintGuide_percent at 477. That gives 477 - 63 + 1 =
     * 415 entries with no gaps and no repeats. Adding a name in alphabetical position while
     * keeping that pattern moves every later value up by one. Every class compiled against the old
     * numbers must then be recompiled.
     */
    public static final class attr {
        /**
         * The group starts at 63, not 0 or 1, so no value below 63 belongs to this group. A check
         * such as value - 63 gives the position in the list: actionBarDivider is 0,
         * actionBarItemBackground is 1, and so on.
         */
        public static final int actionBarDivider = 63;
        public static final int actionBarItemBackground = 64;
        public static final int actionBarPopupTheme = 65;
        public static final int actionBarSize = 66;
        public static final int actionBarSplitStyle = 67;
        public static final int actionBarStyle = 68;
        public static final int actionBarTabBarStyle = 69;
        public static final int actionBarTabStyle = 70;
        public static final int actionBarTabTextStyle = 71;
        public static final int actionBarTheme = 72;
        public static final int actionBarWidgetTheme = 73;
        public static final int actionButtonStyle = 74;
        public static final int actionDropDownStyle = 75;
        public static final int actionLayout = 76;
        public static final int actionMenuTextAppearance = 77;
        public static final int actionMenuTextColor = 78;
        public static final int actionModeBackground = 79;
        public static final int actionModeCloseButtonStyle = 80;
        public static final int actionModeCloseDrawable = 81;
        public static final int actionModeCopyDrawable = 82;
        public static final int actionModeCutDrawable = 83;
        public static final int actionModeFindDrawable = 84;
        public static final int actionModePasteDrawable = 85;
        public static final int actionModePopupWindowStyle = 86;
        public static final int actionModeSelectAllDrawable = 87;
        public static final int actionModeShareDrawable = 88;
        public static final int actionModeSplitBackground = 89;
        public static final int actionModeStyle = 90;
        public static final int actionModeWebSearchDrawable = 91;
        public static final int actionOverflowButtonStyle = 92;
        public static final int actionOverflowMenuStyle = 93;
        public static final int actionProviderClass = 94;
        public static final int actionTextColorAlpha = 95;
        public static final int actionViewClass = 96;
        public static final int activityChooserViewStyle = 97;
        public static final int alertDialogButtonGroupStyle = 98;
        public static final int alertDialogCenterButtons = 99;
        public static final int alertDialogStyle = 100;
        public static final int alertDialogTheme = 101;
        public static final int allowStacking = 102;
        public static final int alpha = 103;
        public static final int alphabeticModifiers = 104;
        public static final int animationMode = 105;
        public static final int appBarLayoutStyle = 106;
        public static final int arrowHeadLength = 107;
        public static final int arrowShaftLength = 108;
        public static final int autoCompleteTextViewStyle = 109;
        public static final int autoSizeMaxTextSize = 110;
        public static final int autoSizeMinTextSize = 111;
        public static final int autoSizePresetSizes = 112;
        public static final int autoSizeStepGranularity = 113;
        public static final int autoSizeTextType = 114;
        /**
         * The value 115 is 52 steps after actionBarDivider at 63, matching its place as the 53rd
         * name in the list. Any name added or removed above this line breaks that correspondence
         * for every entry below it.
         */
        public static final int background = 115;
        public static final int backgroundColor = 116;
        public static final int backgroundInsetBottom = 117;
        public static final int backgroundInsetEnd = 118;
        public static final int backgroundInsetStart = 119;
        public static final int backgroundInsetTop = 120;
        public static final int backgroundOverlayColorAlpha = 121;
        public static final int backgroundSplit = 122;
        public static final int backgroundStacked = 123;
        public static final int backgroundTint = 124;
        public static final int backgroundTintMode = 125;
        public static final int badgeGravity = 126;
        public static final int badgeStyle = 127;
        public static final int badgeTextColor = 128;
        public static final int barLength = 129;
        public static final int barrierAllowsGoneWidgets = 130;
        public static final int barrierDirection = 131;
        public static final int behavior_autoHide = 132;
        public static final int behavior_autoShrink = 133;
        public static final int behavior_expandedOffset = 134;
        public static final int behavior_fitToContents = 135;
        public static final int behavior_halfExpandedRatio = 136;
        public static final int behavior_hideable = 137;
        public static final int behavior_overlapTop = 138;
        public static final int behavior_peekHeight = 139;
        public static final int behavior_saveFlags = 140;
        public static final int behavior_skipCollapsed = 141;
        public static final int bgDrawable = 142;
        public static final int bl_arrowDirection = 143;
        public static final int bl_arrowHeight = 144;
        public static final int bl_arrowPosition = 145;
        public static final int bl_arrowWidth = 146;
        public static final int bl_bubbleColor = 147;
        public static final int bl_cornersRadius = 148;
        public static final int bl_strokeColor = 149;
        public static final int bl_strokeWidth = 150;
        public static final int borderWidth = 151;
        public static final int borderlessButtonStyle = 152;
        public static final int bottomAppBarStyle = 153;
        public static final int bottomNavigationStyle = 154;
        public static final int bottomSheetDialogTheme = 155;
        public static final int bottomSheetStyle = 156;
        public static final int boxBackgroundColor = 157;
        public static final int boxBackgroundMode = 158;
        public static final int boxCollapsedPaddingTop = 159;
        public static final int boxCornerRadiusBottomEnd = 160;
        public static final int boxCornerRadiusBottomStart = 161;
        public static final int boxCornerRadiusTopEnd = 162;
        public static final int boxCornerRadiusTopStart = 163;
        public static final int boxStrokeColor = 164;
        public static final int boxStrokeWidth = 165;
        public static final int boxStrokeWidthFocused = 166;
        public static final int btnBg = 167;
        public static final int btnCountColor = 168;
        public static final int btnDisableEnableTxtColor = 169;
        public static final int btnEnableTxtColor = 170;
        public static final int btnRequestColor = 171;
        public static final int btnRequestText = 172;
        public static final int btnTxt = 173;
        public static final int btnTxtSize = 174;
        public static final int buttonBarButtonStyle = 175;
        public static final int buttonBarNegativeButtonStyle = 176;
        public static final int buttonBarNeutralButtonStyle = 177;
        public static final int buttonBarPositiveButtonStyle = 178;
        public static final int buttonBarStyle = 179;
        public static final int buttonCompat = 180;
        public static final int buttonGravity = 181;
        public static final int buttonIconDimen = 182;
        public static final int buttonPanelSideLayout = 183;
        public static final int buttonStyle = 184;
        public static final int buttonStyleSmall = 185;
        public static final int buttonTint = 186;
        public static final int buttonTintMode = 187;
        public static final int buttonType = 188;
        public static final int cardBackgroundColor = 189;
        public static final int cardCornerRadius = 190;
        public static final int cardElevation = 191;
        public static final int cardForegroundColor = 192;
        public static final int cardMaxElevation = 193;
        public static final int cardPreventCornerOverlap = 194;
        public static final int cardUseCompatPadding = 195;
        public static final int cardViewStyle = 196;
        public static final int chainUseRtl = 197;
        public static final int checkValidate = 198;
        public static final int checkboxStyle = 199;
        public static final int checkedButton = 200;
        public static final int checkedChip = 201;
        public static final int checkedIcon = 202;
        public static final int checkedIconEnabled = 203;
        public static final int checkedIconTint = 204;
        public static final int checkedIconVisible = 205;
        public static final int checkedTextViewStyle = 206;
        public static final int chipBackgroundColor = 207;
        public static final int chipCornerRadius = 208;
        public static final int chipEndPadding = 209;
        public static final int chipGroupStyle = 210;
        public static final int chipIcon = 211;
        public static final int chipIconEnabled = 212;
        public static final int chipIconSize = 213;
        public static final int chipIconTint = 214;
        public static final int chipIconVisible = 215;
        public static final int chipMinHeight = 216;
        public static final int chipMinTouchTargetSize = 217;
        public static final int chipSpacing = 218;
        public static final int chipSpacingHorizontal = 219;
        public static final int chipSpacingVertical = 220;
        public static final int chipStandaloneStyle = 221;
        public static final int chipStartPadding = 222;
        public static final int chipStrokeColor = 223;
        public static final int chipStrokeWidth = 224;
        public static final int chipStyle = 225;
        public static final int chipSurfaceColor = 226;
        /**
         * The name is used exactly as spelled here. A reference with any other spelling does not
         * compile, and renaming it means changing every caller at the same time.
         */
        public static final int circleRedius = 227;
        public static final int closeIcon = 228;
        public static final int closeIconEnabled = 229;
        public static final int closeIconEndPadding = 230;
        public static final int closeIconSize = 231;
        public static final int closeIconStartPadding = 232;
        public static final int closeIconTint = 233;
        public static final int closeIconVisible = 234;
        public static final int closeItemLayout = 235;
        public static final int collapseContentDescription = 236;
        public static final int collapseIcon = 237;
        public static final int collapsedTitleGravity = 238;
        public static final int collapsedTitleTextAppearance = 239;
        public static final int color = 240;
        public static final int colorAccent = 241;
        public static final int colorBackgroundFloating = 242;
        public static final int colorButtonNormal = 243;
        public static final int colorControlActivated = 244;
        public static final int colorControlHighlight = 245;
        public static final int colorControlNormal = 246;
        public static final int colorError = 247;
        public static final int colorOnBackground = 248;
        public static final int colorOnError = 249;
        public static final int colorOnPrimary = 250;
        public static final int colorOnPrimarySurface = 251;
        public static final int colorOnSecondary = 252;
        public static final int colorOnSurface = 253;
        public static final int colorPrimary = 254;
        public static final int colorPrimaryDark = 255;
        public static final int colorPrimarySurface = 256;
        public static final int colorPrimaryVariant = 257;
        public static final int colorSecondary = 258;
        public static final int colorSecondaryVariant = 259;
        public static final int colorSurface = 260;
        public static final int colorSwitchThumbNormal = 261;
        public static final int commitIcon = 262;
        public static final int constraintSet = 263;
        public static final int constraint_referenced_ids = 264;
        public static final int content = 265;
        public static final int contentDescription = 266;
        public static final int contentInsetEnd = 267;
        public static final int contentInsetEndWithActions = 268;
        public static final int contentInsetLeft = 269;
        public static final int contentInsetRight = 270;
        public static final int contentInsetStart = 271;
        public static final int contentInsetStartWithNavigation = 272;
        public static final int contentPadding = 273;
        public static final int contentPaddingBottom = 274;
        public static final int contentPaddingLeft = 275;
        public static final int contentPaddingRight = 276;
        public static final int contentPaddingTop = 277;
        public static final int contentScrim = 278;
        public static final int controlBackground = 279;
        public static final int coordinatorLayoutStyle = 280;
        public static final int cornerFamily = 281;
        public static final int cornerFamilyBottomLeft = 282;
        public static final int cornerFamilyBottomRight = 283;
        public static final int cornerFamilyTopLeft = 284;
        public static final int cornerFamilyTopRight = 285;
        public static final int cornerRadius = 286;
        public static final int cornerSize = 287;
        public static final int cornerSizeBottomLeft = 288;
        public static final int cornerSizeBottomRight = 289;
        public static final int cornerSizeTopLeft = 290;
        public static final int cornerSizeTopRight = 291;
        public static final int counterEnabled = 292;
        public static final int counterMaxLength = 293;
        public static final int counterOverflowTextAppearance = 294;
        public static final int counterOverflowTextColor = 295;
        public static final int counterTextAppearance = 296;
        public static final int counterTextColor = 297;
        public static final int customNavigationLayout = 298;
        public static final int dayInvalidStyle = 299;
        public static final int daySelectedStyle = 300;
        public static final int dayStyle = 301;
        public static final int dayTodayStyle = 302;
        public static final int defaultQueryHint = 303;
        public static final int dialogCornerRadius = 304;
        public static final int dialogPreferredPadding = 305;
        public static final int dialogTheme = 306;
        public static final int displayOptions = 307;
        public static final int divider = 308;
        public static final int dividerHorizontal = 309;
        public static final int dividerPadding = 310;
        public static final int dividerVertical = 311;
        public static final int drawableBottomCompat = 312;
        public static final int drawableEndCompat = 313;
        public static final int drawableLeftCompat = 314;
        public static final int drawableRightCompat = 315;
        public static final int drawableSize = 316;
        public static final int drawableStartCompat = 317;
        public static final int drawableTint = 318;
        public static final int drawableTintMode = 319;
        public static final int drawableTopCompat = 320;
        public static final int drawerArrowStyle = 321;
        public static final int dropDownListViewStyle = 322;
        public static final int dropdownListPreferredItemHeight = 323;
        public static final int editTextBackground = 324;
        public static final int editTextColor = 325;
        public static final int editTextStyle = 326;
        public static final int elevation = 327;
        public static final int elevationOverlayColor = 328;
        public static final int elevationOverlayEnabled = 329;
        public static final int emptyVisibility = 330;
        public static final int endIconCheckable = 331;
        public static final int endIconContentDescription = 332;
        public static final int endIconDrawable = 333;
        public static final int endIconMode = 334;
        public static final int endIconTint = 335;
        public static final int endIconTintMode = 336;
        public static final int enforceMaterialTheme = 337;
        public static final int enforceTextAppearance = 338;
        public static final int ensureMinTouchTargetSize = 339;
        public static final int errorEnabled = 340;
        public static final int errorIconDrawable = 341;
        public static final int errorIconTint = 342;
        public static final int errorIconTintMode = 343;
        public static final int errorTextAppearance = 344;
        public static final int errorTextColor = 345;
        public static final int expandActivityOverflowButtonDrawable = 346;
        public static final int expanded = 347;
        public static final int expandedTitleGravity = 348;
        public static final int expandedTitleMargin = 349;
        public static final int expandedTitleMarginBottom = 350;
        public static final int expandedTitleMarginEnd = 351;
        public static final int expandedTitleMarginStart = 352;
        public static final int expandedTitleMarginTop = 353;
        public static final int expandedTitleTextAppearance = 354;
        public static final int expectedHeight = 355;
        public static final int extendMotionSpec = 356;
        public static final int extendedFloatingActionButtonStyle = 357;
        public static final int fabAlignmentMode = 358;
        public static final int fabAnimationMode = 359;
        public static final int fabCradleMargin = 360;
        public static final int fabCradleRoundedCornerRadius = 361;
        public static final int fabCradleVerticalOffset = 362;
        public static final int fabCustomSize = 363;
        public static final int fabSize = 364;
        public static final int fastScrollEnabled = 365;
        public static final int fastScrollHorizontalThumbDrawable = 366;
        public static final int fastScrollHorizontalTrackDrawable = 367;
        public static final int fastScrollVerticalThumbDrawable = 368;
        public static final int fastScrollVerticalTrackDrawable = 369;
        public static final int firstBaselineToTopHeight = 370;
        public static final int floatingActionButtonStyle = 371;
        public static final int font = 372;
        public static final int fontFamily = 373;
        public static final int fontProviderAuthority = 374;
        public static final int fontProviderCerts = 375;
        public static final int fontProviderFetchStrategy = 376;
        public static final int fontProviderFetchTimeout = 377;
        public static final int fontProviderPackage = 378;
        public static final int fontProviderQuery = 379;
        public static final int fontStyle = 380;
        public static final int fontVariationSettings = 381;
        public static final int fontWeight = 382;
        public static final int foregroundInsidePadding = 383;
        public static final int gapBetweenBars = 384;
        public static final int goIcon = 385;
        public static final int headerLayout = 386;
        public static final int height = 387;
        public static final int helperText = 388;
        public static final int helperTextEnabled = 389;
        public static final int helperTextTextAppearance = 390;
        public static final int helperTextTextColor = 391;
        public static final int hideMotionSpec = 392;
        public static final int hideOnContentScroll = 393;
        public static final int hideOnScroll = 394;
        public static final int hintAnimationEnabled = 395;
        public static final int hintEnabled = 396;
        public static final int hintIcon = 397;
        public static final int hintTextAppearance = 398;
        public static final int hintTextColor = 399;
        public static final int hintTitle = 400;
        public static final int homeAsUpIndicator = 401;
        public static final int homeLayout = 402;
        public static final int horizontalSpace = 403;
        public static final int hoveredFocusedTranslationZ = 404;
        public static final int icon = 405;
        public static final int iconEndPadding = 406;
        public static final int iconGravity = 407;
        public static final int iconPadding = 408;
        public static final int iconSize = 409;
        public static final int iconStartPadding = 410;
        public static final int iconTint = 411;
        public static final int iconTintMode = 412;
        public static final int iconifiedByDefault = 413;
        public static final int imageButtonStyle = 414;
        public static final int indeterminateProgressStyle = 415;
        public static final int indicator = 416;
        public static final int indicator_color = 417;
        public static final int initialActivityCount = 418;
        public static final int inputHintColor = 419;
        public static final int inputHintText = 420;
        public static final int inputPadding = 421;
        public static final int inputTextColor = 422;
        public static final int inputTextPadding = 423;
        public static final int inputTextSize = 424;
        public static final int insetForeground = 425;
        public static final int isLightTheme = 426;
        public static final int isMaterialTheme = 427;
        public static final int itemBackground = 428;
        public static final int itemFillColor = 429;
        public static final int itemHorizontalPadding = 430;
        public static final int itemHorizontalTranslationEnabled = 431;
        public static final int itemIconPadding = 432;
        public static final int itemIconSize = 433;
        public static final int itemIconTint = 434;
        public static final int itemMaxLines = 435;
        public static final int itemPadding = 436;
        public static final int itemRippleColor = 437;
        public static final int itemShapeAppearance = 438;
        public static final int itemShapeAppearanceOverlay = 439;
        public static final int itemShapeFillColor = 440;
        public static final int itemShapeInsetBottom = 441;
        public static final int itemShapeInsetEnd = 442;
        public static final int itemShapeInsetStart = 443;
        public static final int itemShapeInsetTop = 444;
        public static final int itemSpacing = 445;
        public static final int itemStrokeColor = 446;
        public static final int itemStrokeWidth = 447;
        public static final int itemTextAppearance = 448;
        public static final int itemTextAppearanceActive = 449;
        public static final int itemTextAppearanceInactive = 450;
        public static final int itemTextColor = 451;
        public static final int keylines = 452;
        public static final int labelVisibilityMode = 453;
        public static final int lastBaselineToBottomHeight = 454;
        public static final int layout = 455;
        public static final int layoutManager = 456;
        public static final int layout_anchor = 457;
        public static final int layout_anchorGravity = 458;
        public static final int layout_behavior = 459;
        public static final int layout_collapseMode = 460;
        public static final int layout_collapseParallaxMultiplier = 461;
        public static final int layout_constrainedHeight = 462;
        public static final int layout_constrainedWidth = 463;
        public static final int layout_constraintBaseline_creator = 464;
        public static final int layout_constraintBaseline_toBaselineOf = 465;
        public static final int layout_constraintBottom_creator = 466;
        public static final int layout_constraintBottom_toBottomOf = 467;
        public static final int layout_constraintBottom_toTopOf = 468;
        public static final int layout_constraintCircle = 469;
        public static final int layout_constraintCircleAngle = 470;
        public static final int layout_constraintCircleRadius = 471;
        public static final int layout_constraintDimensionRatio = 472;
        public static final int layout_constraintEnd_toEndOf = 473;
        public static final int layout_constraintEnd_toStartOf = 474;
        public static final int layout_constraintGuide_begin = 475;
        public static final int layout_constraintGuide_end = 476;
        /**
         * This last entry, 477, closes the group's range. The next number in this file, 867, opens
         * the bool group, so the values 478 through 866 belong to none of the groups shown. A
         * value in that span cannot be matched back to any name here.
         */
        public static final int layout_constraintGuide_percent = 477;
    }

    /**
     * The nested class is named bool, which is legal because only boolean is a Java keyword. It
     * holds nine constants, numbered 867 through 875, again rising by one in name order. The range
     * does not overlap attr or color. Any int taken from these constants therefore identifies its
     * group by range alone.
     */
    public static final class bool {
        /**
         * Two constants with the same value would be accepted by the compiler here. However, both
         * could not then appear as case labels in one switch, because duplicate case labels are a
         * compile error. Keeping every value distinct across all groups preserves that use.
         */
        public static final int abc_action_bar_embed_tabs = 867;
        public static final int abc_action_bar_embed_tabs_pre_jb = 868;
        public static final int abc_action_bar_expanded_action_views_exclusive = 869;
        public static final int abc_allow_stacked_button_bar = 870;
        public static final int abc_config_actionMenuItemAllCaps = 871;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 872;
        public static final int abc_config_closeDialogWhenTouchOutside = 873;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 874;
        /**
         * This is the only name in the group without the abc_ prefix. Its value still follows in
         * sequence at 875, so the numbering ignores the prefix and follows alphabetical order
         * only.
         */
        public static final int mtrl_btn_textappearance_all_caps = 875;
    }

    /**
     * This group runs from switch_thumb_material_dark at 1284 to white_title at 1331. That is 1331
     * - 1284 + 1 = 48 entries, each one more than the entry above, in alphabetical order. The
     * values 876 through 1283 lie between bool and this group and match no name in the file.
     */
    public static final class color {
        /**
         * The list starts partway through the alphabet at switch_, and its first value is 1284
         * rather than the end of bool plus one. The numbering therefore does not depend on the
         * group holding every name from the start of the alphabet.
         */
        public static final int switch_thumb_material_dark = 1284;
        public static final int switch_thumb_material_light = 1285;
        public static final int switch_thumb_normal_material_dark = 1286;
        public static final int switch_thumb_normal_material_light = 1287;
        /**
         * Names beginning with test_ sit in the same sequence as the rest, at 1288 and 1289.
         * Removing them would shift every later color value down by two.
         */
        public static final int test_mtrl_calendar_day = 1288;
        public static final int test_mtrl_calendar_day_selected = 1289;
        public static final int textarea_divider = 1290;
        public static final int title_color_white = 1291;
        public static final int titlebar_bg = 1292;
        public static final int titlebar_online = 1293;
        public static final int titlebar_subtitle_text = 1294;
        public static final int titlebar_title_text = 1295;
        public static final int tooltip_background_dark = 1296;
        public static final int tooltip_background_light = 1297;
        public static final int top_bg = 1298;
        public static final int transparent = 1299;
        public static final int txt_blue = 1300;
        public static final int vchat_bg = 1301;
        public static final int vchat_border_btn_text = 1302;
        public static final int vchat_btn_border = 1303;
        public static final int vchat_btn_border_pressed = 1304;
        public static final int vchat_btn_disable = 1305;
        public static final int vchat_btn_vip_red_pressed = 1306;
        public static final int vchat_input_hint = 1307;
        public static final int vchat_line_color = 1308;
        public static final int vchat_vip_red = 1309;
        public static final int vchat_wv_bg = 1310;
        public static final int verification_btn_bg_color = 1311;
        public static final int verification_count_color = 1312;
        public static final int verification_hint_color = 1313;
        public static final int verification_request_color = 1314;
        public static final int verification_tip_color = 1315;
        public static final int verification_txt_color = 1316;
        public static final int verifycode_hint_text_color = 1317;
        public static final int verifycode_input_text_color = 1318;
        /**
         * The four related names vip_n, vip_n_1, vip_y and vip_y_1 through vip_y_3 are ordered as
         * plain text. That places vip_n_1 (1320) before vip_y (1321). Any sorting that treats the
         * digits as numbers, or puts the underscore after letters, would produce a different
         * sequence.
         */
        public static final int vip_n = 1319;
        public static final int vip_n_1 = 1320;
        public static final int vip_y = 1321;
        public static final int vip_y_1 = 1322;
        public static final int vip_y_2 = 1323;
        public static final int vip_y_3 = 1324;
        public static final int jalsalia_title_bg_color = 1325;
        public static final int voice_input_send = 1326;
        public static final int voice_input_tips = 1327;
        public static final int wallet_background = 1328;
        public static final int wallet_binding_normal_text_color = 1329;
        /**
         * The values white (1330) and white_title (1331) are the last two of the group. A shorter
         * name sorts before a longer name that begins with it, so white always precedes
         * white_title in this ordering.
         */
        public static final int white = 1330;
        /**
         * This is the highest number in the file, 1331. Code that sizes a table by the largest
         * value would need 1332 slots if it indexes from zero. It would need only 415 + 9 + 48 =
         * 472 slots if it maps each group's range separately.
         */
        public static final int white_title = 1331;
    }

}
