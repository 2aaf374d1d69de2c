package com.jalsalia.vshhc;

// Holds a nested styleable class with resource-id constants for various UI component attributes.
public final class R2 {

  /**
   * Each constant is a compile-time int, so javac copies its value into every class that reads it.
   * Changing a value here only takes effect in a class once that class is recompiled. No two
   * constants here share a value. Each name prefix owns one unbroken run of values, and no two
   * runs overlap. Declaration order is a plain character sort of the names, not the order of the
   * values.
   */
  public static final class styleable {
    
    /**
     * These three are declared ahead of the MaterialAlertDialog_ entries because 'T' sorts before
     * '_'. Their values, 0x2613 to 0x2615, are still higher than that group's 0x260d to 0x2610.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x00002613;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x00002614;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x00002615;

    /**
     * The MaterialAlertDialog run covers 0x260d to 0x2610, four values in the same order as the
     * names: Bottom, End, Start, Top.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 0x0000260d;

    public static final int MaterialAlertDialog_backgroundInsetEnd = 0x0000260e;

    public static final int MaterialAlertDialog_backgroundInsetStart = 0x0000260f;

    public static final int MaterialAlertDialog_backgroundInsetTop = 0x00002610;

    /**
     * The sort places this group before MaterialButton_, but its values continue straight on from
     * that run: 0x262a follows MaterialButton_strokeWidth at 0x2629.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 0x0000262a;

    public static final int MaterialButtonToggleGroup_singleSelection = 0x0000262b;

    /**
     * The MaterialButton run spans 0x2616 to 0x2629, which is 0x13 + 1 = 20 values for the 20
     * names. The five android_ entries hold the lowest five. Within them, value order is not name
     * order: insetLeft (0x2616) comes first even though it is declared fourth.
     */
    public static final int MaterialButton_android_checkable = 0x0000261a;

    public static final int MaterialButton_android_insetBottom = 0x00002619;

    public static final int MaterialButton_android_insetLeft = 0x00002616;

    public static final int MaterialButton_android_insetRight = 0x00002617;

    public static final int MaterialButton_android_insetTop = 0x00002618;

    public static final int MaterialButton_backgroundTint = 0x0000261b;

    public static final int MaterialButton_backgroundTintMode = 0x0000261c;

    public static final int MaterialButton_cornerRadius = 0x0000261d;

    public static final int MaterialButton_elevation = 0x0000261e;

    public static final int MaterialButton_icon = 0x0000261f;

    public static final int MaterialButton_iconGravity = 0x00002620;

    public static final int MaterialButton_iconPadding = 0x00002621;

    public static final int MaterialButton_iconSize = 0x00002622;

    public static final int MaterialButton_iconTint = 0x00002623;

    public static final int MaterialButton_iconTintMode = 0x00002624;

    public static final int MaterialButton_rippleColor = 0x00002625;

    public static final int MaterialButton_shapeAppearance = 0x00002626;

    public static final int MaterialButton_shapeAppearanceOverlay = 0x00002627;

    public static final int MaterialButton_strokeColor = 0x00002628;

    public static final int MaterialButton_strokeWidth = 0x00002629;

    /**
     * This group sorts before MaterialCalendar_ but sits above it in value: 0x2635 against 0x262c.
     * Its android_ entries again take the lowest values, 0x2635 to 0x2638.
     */
    public static final int MaterialCalendarItem_android_insetBottom = 0x00002638;

    public static final int MaterialCalendarItem_android_insetLeft = 0x00002635;

    public static final int MaterialCalendarItem_android_insetRight = 0x00002636;

    public static final int MaterialCalendarItem_android_insetTop = 0x00002637;

    public static final int MaterialCalendarItem_itemFillColor = 0x00002639;

    public static final int MaterialCalendarItem_itemShapeAppearance = 0x0000263a;

    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 0x0000263b;

    public static final int MaterialCalendarItem_itemStrokeColor = 0x0000263c;

    public static final int MaterialCalendarItem_itemStrokeWidth = 0x0000263d;

    public static final int MaterialCalendarItem_itemTextColor = 0x0000263e;

    public static final int MaterialCalendar_android_windowFullscreen = 0x0000262c;

    public static final int MaterialCalendar_dayInvalidStyle = 0x0000262d;

    public static final int MaterialCalendar_daySelectedStyle = 0x0000262e;

    public static final int MaterialCalendar_dayStyle = 0x0000262f;

    public static final int MaterialCalendar_dayTodayStyle = 0x00002630;

    public static final int MaterialCalendar_rangeFillColor = 0x00002631;

    public static final int MaterialCalendar_yearSelectedStyle = 0x00002632;

    public static final int MaterialCalendar_yearStyle = 0x00002633;

    public static final int MaterialCalendar_yearTodayStyle = 0x00002634;

    public static final int MaterialCardView_android_checkable = 0x0000263f;

    public static final int MaterialCardView_cardForegroundColor = 0x00002640;

    public static final int MaterialCardView_checkedIcon = 0x00002641;

    public static final int MaterialCardView_checkedIconTint = 0x00002642;

    /**
     * The same attribute name under another prefix has its own value. This one is 0x2643, while
     * MaterialButton_rippleColor is 0x2625. One cannot stand in for the other.
     */
    public static final int MaterialCardView_rippleColor = 0x00002643;

    public static final int MaterialCardView_shapeAppearance = 0x00002644;

    public static final int MaterialCardView_shapeAppearanceOverlay = 0x00002645;

    public static final int MaterialCardView_state_dragged = 0x00002646;

    public static final int MaterialCardView_strokeColor = 0x00002647;

    public static final int MaterialCardView_strokeWidth = 0x00002648;

    public static final int MaterialCheckBox_buttonTint = 0x00002649;

    public static final int MaterialCheckBox_useMaterialThemeColors = 0x0000264a;

    public static final int MaterialRadioButton_useMaterialThemeColors = 0x0000264b;

    public static final int MaterialShape_shapeAppearance = 0x0000264c;

    public static final int MaterialShape_shapeAppearanceOverlay = 0x0000264d;

    public static final int MaterialTextAppearance_android_lineHeight = 0x0000264e;

    /**
     * lineHeight appears under three prefixes with three values: 0x264f here, 0x2652 for
     * MaterialTextView and 0x267d for MultiStepProgress.
     */
    public static final int MaterialTextAppearance_lineHeight = 0x0000264f;

    /**
     * Declared before android_textAppearance by name, yet one higher in value: 0x2651 against
     * 0x2650.
     */
    public static final int MaterialTextView_android_lineHeight = 0x00002651;

    public static final int MaterialTextView_android_textAppearance = 0x00002650;

    public static final int MaterialTextView_lineHeight = 0x00002652;

    /**
     * In this group the values do not follow the names. enabled is lowest at 0x2653, then id,
     * visible, menuCategory and orderInCategory, and checkableBehavior is highest at 0x2658.
     */
    public static final int MenuGroup_android_checkableBehavior = 0x00002658;

    public static final int MenuGroup_android_enabled = 0x00002653;

    public static final int MenuGroup_android_id = 0x00002654;

    public static final int MenuGroup_android_menuCategory = 0x00002656;

    public static final int MenuGroup_android_orderInCategory = 0x00002657;

    public static final int MenuGroup_android_visible = 0x00002655;

    /**
     * Sorted ahead of MenuItem_ because 'V' precedes '_'. Its values, 0x2670 and 0x2671, start
     * just after MenuItem's run ends at 0x266f.
     */
    public static final int MenuItemView_menu_name = 0x00002670;

    public static final int MenuItemView_selection = 0x00002671;

    /**
     * The MenuItem run spans 0x2659 to 0x266f. The thirteen android_ entries take 0x2659 to
     * 0x2665, and the ten others take 0x2666 to 0x266f.
     */
    public static final int MenuItem_actionLayout = 0x00002666;

    public static final int MenuItem_actionProviderClass = 0x00002667;

    public static final int MenuItem_actionViewClass = 0x00002668;

    public static final int MenuItem_alphabeticModifiers = 0x00002669;

    public static final int MenuItem_android_alphabeticShortcut = 0x00002662;

    public static final int MenuItem_android_checkable = 0x00002664;

    public static final int MenuItem_android_checked = 0x0000265c;

    public static final int MenuItem_android_enabled = 0x0000265a;

    public static final int MenuItem_android_icon = 0x00002659;

    public static final int MenuItem_android_id = 0x0000265b;

    public static final int MenuItem_android_menuCategory = 0x0000265e;

    public static final int MenuItem_android_numericShortcut = 0x00002663;

    public static final int MenuItem_android_onClick = 0x00002665;

    public static final int MenuItem_android_orderInCategory = 0x0000265f;

    public static final int MenuItem_android_title = 0x00002660;

    public static final int MenuItem_android_titleCondensed = 0x00002661;

    public static final int MenuItem_android_visible = 0x0000265d;

    public static final int MenuItem_contentDescription = 0x0000266a;

    public static final int MenuItem_iconTint = 0x0000266b;

    public static final int MenuItem_iconTintMode = 0x0000266c;

    public static final int MenuItem_numericModifiers = 0x0000266d;

    public static final int MenuItem_showAsAction = 0x0000266e;

    public static final int MenuItem_tooltipText = 0x0000266f;

    public static final int MenuView_android_headerBackground = 0x00002676;

    public static final int MenuView_android_horizontalDivider = 0x00002674;

    public static final int MenuView_android_itemBackground = 0x00002677;

    public static final int MenuView_android_itemIconDisabledAlpha = 0x00002678;

    public static final int MenuView_android_itemTextAppearance = 0x00002673;

    public static final int MenuView_android_verticalDivider = 0x00002675;

    public static final int MenuView_android_windowAnimationStyle = 0x00002672;

    public static final int MenuView_preserveIconSpacing = 0x00002679;

    public static final int MenuView_subMenuArrow = 0x0000267a;

    public static final int MobileEditTextConfig_rememberLastInputPhoneNumber = 0x0000267b;

    public static final int MultiStepProgress_circleRedius = 0x0000267c;

    public static final int MultiStepProgress_lineHeight = 0x0000267d;

    public static final int MultiStepProgress_linePaddingBottom = 0x0000267e;

    public static final int MultiStepProgress_linePaddingLeft = 0x0000267f;

    public static final int MultiStepProgress_linePaddingRight = 0x00002680;

    public static final int MultiStepProgress_linePaddingTop = 0x00002681;

    public static final int MultiStepProgress_textSize = 0x00002682;

    /**
     * The three android_ entries take the lowest values, 0x2683 to 0x2685, ahead of elevation at
     * 0x2686.
     */
    public static final int NavigationView_android_background = 0x00002683;

    public static final int NavigationView_android_fitsSystemWindows = 0x00002684;

    public static final int NavigationView_android_maxWidth = 0x00002685;

    public static final int NavigationView_elevation = 0x00002686;

    public static final int NavigationView_headerLayout = 0x00002687;

    public static final int NavigationView_itemBackground = 0x00002688;

    public static final int NavigationView_itemHorizontalPadding = 0x00002689;

    public static final int NavigationView_itemIconPadding = 0x0000268a;

    public static final int NavigationView_itemIconSize = 0x0000268b;

    public static final int NavigationView_itemIconTint = 0x0000268c;

    public static final int NavigationView_itemMaxLines = 0x0000268d;

    public static final int NavigationView_itemShapeAppearance = 0x0000268e;

    public static final int NavigationView_itemShapeAppearanceOverlay = 0x0000268f;

    public static final int NavigationView_itemShapeFillColor = 0x00002690;

    public static final int NavigationView_itemShapeInsetBottom = 0x00002691;

    public static final int NavigationView_itemShapeInsetEnd = 0x00002692;

    public static final int NavigationView_itemShapeInsetStart = 0x00002693;

    public static final int NavigationView_itemShapeInsetTop = 0x00002694;

    public static final int NavigationView_itemTextAppearance = 0x00002695;

    public static final int NavigationView_itemTextColor = 0x00002696;

    public static final int NavigationView_menu = 0x00002697;

    public static final int PagerSlidingTabStrip_pstsDividerColor = 0x00002698;

    public static final int PagerSlidingTabStrip_pstsDividerPadding = 0x00002699;

    public static final int PagerSlidingTabStrip_pstsDividerWidth = 0x0000269a;

    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0x0000269b;

    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 0x0000269c;

    public static final int PagerSlidingTabStrip_pstsPaddingMiddle = 0x0000269d;

    public static final int PagerSlidingTabStrip_pstsScrollOffset = 0x0000269e;

    public static final int PagerSlidingTabStrip_pstsShouldExpand = 0x0000269f;

    public static final int PagerSlidingTabStrip_pstsTabBackground = 0x000026a0;

    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 0x000026a1;

    public static final int PagerSlidingTabStrip_pstsTabTextAllCaps = 0x000026a2;

    public static final int PagerSlidingTabStrip_pstsTabTextAlpha = 0x000026a3;

    public static final int PagerSlidingTabStrip_pstsTabTextColor = 0x000026a4;

    public static final int PagerSlidingTabStrip_pstsTabTextFontFamily = 0x000026a5;

    public static final int PagerSlidingTabStrip_pstsTabTextSize = 0x000026a6;

    public static final int PagerSlidingTabStrip_pstsTabTextStyle = 0x000026a7;

    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 0x000026a8;

    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 0x000026a9;

    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 0x000026aa;

    public static final int PasswordEditor_checkValidate = 0x000026ab;

    public static final int PasswordEditor_passwordHint = 0x000026ac;

    public static final int PasswordEditor_passwordMaxLength = 0x000026ad;

    public static final int PasswordEditor_passwordMinLength = 0x000026ae;

    public static final int PasswordEditor_passwordWidgetBg = 0x000026af;

    /**
     * Declared before the PopupWindow_ entries by the sort. Its value 0x26b3 comes after that
     * group's 0x26b0 to 0x26b2.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 0x000026b3;

    /**
     * popupBackground (0x26b0) is lower than popupAnimationStyle (0x26b1) even though it is
     * declared second.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 0x000026b1;

    public static final int PopupWindow_android_popupBackground = 0x000026b0;

    public static final int PopupWindow_overlapAnchor = 0x000026b2;

    public static final int ProgressWheel_barColor = 0x000026b4;

    public static final int ProgressWheel_barSpinCycleTime = 0x000026b5;

    public static final int ProgressWheel_barWidth = 0x000026b6;

    public static final int ProgressWheel_circleRadius = 0x000026b7;

    public static final int ProgressWheel_fillRadius = 0x000026b8;

    public static final int ProgressWheel_linearProgress = 0x000026b9;

    public static final int ProgressWheel_progressIndeterminate = 0x000026ba;

    public static final int ProgressWheel_rimColor = 0x000026bb;

    public static final int ProgressWheel_rimWidth = 0x000026bc;

    public static final int ProgressWheel_spinSpeed = 0x000026bd;

    public static final int PtrClassicHeader_ptr_rotate_ani_time = 0x000026be;

    public static final int PtrFrameLayout_ptr_content = 0x000026bf;

    public static final int PtrFrameLayout_ptr_duration_to_close = 0x000026c0;

    public static final int PtrFrameLayout_ptr_duration_to_close_header = 0x000026c1;

    public static final int PtrFrameLayout_ptr_header = 0x000026c2;

    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 0x000026c3;

    public static final int PtrFrameLayout_ptr_pull_to_fresh = 0x000026c4;

    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 0x000026c5;

    public static final int PtrFrameLayout_ptr_resistance = 0x000026c6;

    public static final int PullToZoomListView_isHeadParallax = 0x000026c7;

    public static final int PullToZoomListView_listHeadView = 0x000026c8;

    public static final int PullToZoomScrollView_scrollContentView = 0x000026c9;

    public static final int PullToZoomScrollView_scrollHeadView = 0x000026ca;

    public static final int PullToZoomScrollView_scrollZoomView = 0x000026cb;

    public static final int PullToZoomView_contentView = 0x000026cc;

    public static final int PullToZoomView_headerView = 0x000026cd;

    public static final int PullToZoomView_isHeaderParallax = 0x000026ce;

    public static final int PullToZoomView_zoomView = 0x000026cf;

    /**
     * The QRCodeView run spans 0x26d0 to 0x26ed. That is 0x1d + 1 = 30 values, one per qrcv_ name,
     * in name order.
     */
    public static final int QRCodeView_qrcv_animTime = 0x000026d0;

    public static final int QRCodeView_qrcv_barCodeTipText = 0x000026d1;

    public static final int QRCodeView_qrcv_barcodeRectHeight = 0x000026d2;

    public static final int QRCodeView_qrcv_borderColor = 0x000026d3;

    public static final int QRCodeView_qrcv_borderSize = 0x000026d4;

    public static final int QRCodeView_qrcv_cornerColor = 0x000026d5;

    public static final int QRCodeView_qrcv_cornerLength = 0x000026d6;

    public static final int QRCodeView_qrcv_cornerSize = 0x000026d7;

    public static final int QRCodeView_qrcv_customGridScanLineDrawable = 0x000026d8;

    public static final int QRCodeView_qrcv_customScanLineDrawable = 0x000026d9;

    public static final int QRCodeView_qrcv_isBarcode = 0x000026da;

    public static final int QRCodeView_qrcv_isCenterVertical = 0x000026db;

    public static final int QRCodeView_qrcv_isScanLineReverse = 0x000026dc;

    public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 0x000026dd;

    public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 0x000026de;

    public static final int QRCodeView_qrcv_isShowTipBackground = 0x000026df;

    public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 0x000026e0;

    public static final int QRCodeView_qrcv_isTipTextBelowRect = 0x000026e1;

    public static final int QRCodeView_qrcv_maskColor = 0x000026e2;

    public static final int QRCodeView_qrcv_qrCodeTipText = 0x000026e3;

    public static final int QRCodeView_qrcv_rectWidth = 0x000026e4;

    public static final int QRCodeView_qrcv_scanLineColor = 0x000026e5;

    public static final int QRCodeView_qrcv_scanLineMargin = 0x000026e6;

    public static final int QRCodeView_qrcv_scanLineSize = 0x000026e7;

    public static final int QRCodeView_qrcv_tipBackgroundColor = 0x000026e8;

    public static final int QRCodeView_qrcv_tipTextColor = 0x000026e9;

    public static final int QRCodeView_qrcv_tipTextMargin = 0x000026ea;

    public static final int QRCodeView_qrcv_tipTextSize = 0x000026eb;

    public static final int QRCodeView_qrcv_toolbarHeight = 0x000026ec;

    public static final int QRCodeView_qrcv_topOffset = 0x000026ed;

    public static final int RatioImageView_ratioHeigh = 0x000026ee;

    public static final int RatioImageView_ratioWidth = 0x000026ef;

    public static final int RecycleListView_paddingBottomNoButtons = 0x000026f0;

    public static final int RecycleListView_paddingTopNoTitle = 0x000026f1;

    /**
     * android_orientation holds the lowest RecyclerView value, 0x26f2, though it is declared
     * third. clipToPadding and descendantFocusability follow at 0x26f3 and 0x26f4.
     */
    public static final int RecyclerView_android_clipToPadding = 0x000026f3;

    public static final int RecyclerView_android_descendantFocusability = 0x000026f4;

    public static final int RecyclerView_android_orientation = 0x000026f2;

    public static final int RecyclerView_fastScrollEnabled = 0x000026f5;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x000026f6;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x000026f7;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x000026f8;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x000026f9;

    public static final int RecyclerView_layoutManager = 0x000026fa;

    public static final int RecyclerView_reverseLayout = 0x000026fb;

    public static final int RecyclerView_spanCount = 0x000026fc;

    public static final int RecyclerView_stackFromEnd = 0x000026fd;

    /**
     * The four Round* groups list the same thirteen rv_ suffixes in the same order. A given suffix
     * therefore sits at the same offset from its group's first value. For example, rv_strokeWidth
     * is at +12: 0x26fe + 0xc = 0x270a here, and 0x270b + 0xc = 0x2717 for RoundLinearLayout.
     */
    public static final int RoundFrameLayout_rv_backgroundColor = 0x000026fe;

    public static final int RoundFrameLayout_rv_backgroundPressColor = 0x000026ff;

    public static final int RoundFrameLayout_rv_cornerRadius = 0x00002700;

    public static final int RoundFrameLayout_rv_cornerRadius_BL = 0x00002701;

    public static final int RoundFrameLayout_rv_cornerRadius_BR = 0x00002702;

    public static final int RoundFrameLayout_rv_cornerRadius_TL = 0x00002703;

    public static final int RoundFrameLayout_rv_cornerRadius_TR = 0x00002704;

    public static final int RoundFrameLayout_rv_isRadiusHalfHeight = 0x00002705;

    public static final int RoundFrameLayout_rv_isRippleEnable = 0x00002706;

    public static final int RoundFrameLayout_rv_isWidthHeightEqual = 0x00002707;

    public static final int RoundFrameLayout_rv_strokeColor = 0x00002708;

    public static final int RoundFrameLayout_rv_strokePressColor = 0x00002709;

    public static final int RoundFrameLayout_rv_strokeWidth = 0x0000270a;

    /**
     * The RoundLinearLayout run is 0x270b to 0x2717, picking up directly after RoundFrameLayout
     * ends at 0x270a.
     */
    public static final int RoundLinearLayout_rv_backgroundColor = 0x0000270b;

    public static final int RoundLinearLayout_rv_backgroundPressColor = 0x0000270c;

    public static final int RoundLinearLayout_rv_cornerRadius = 0x0000270d;

    public static final int RoundLinearLayout_rv_cornerRadius_BL = 0x0000270e;

    public static final int RoundLinearLayout_rv_cornerRadius_BR = 0x0000270f;

    public static final int RoundLinearLayout_rv_cornerRadius_TL = 0x00002710;

    public static final int RoundLinearLayout_rv_cornerRadius_TR = 0x00002711;

    public static final int RoundLinearLayout_rv_isRadiusHalfHeight = 0x00002712;

    public static final int RoundLinearLayout_rv_isRippleEnable = 0x00002713;

    public static final int RoundLinearLayout_rv_isWidthHeightEqual = 0x00002714;

    public static final int RoundLinearLayout_rv_strokeColor = 0x00002715;

    public static final int RoundLinearLayout_rv_strokePressColor = 0x00002716;

    public static final int RoundLinearLayout_rv_strokeWidth = 0x00002717;

    /**
     * The RoundRelativeLayout run is 0x2718 to 0x2724, the same thirteen-value layout as the two
     * groups above.
     */
    public static final int RoundRelativeLayout_rv_backgroundColor = 0x00002718;

    public static final int RoundRelativeLayout_rv_backgroundPressColor = 0x00002719;

    public static final int RoundRelativeLayout_rv_cornerRadius = 0x0000271a;

    public static final int RoundRelativeLayout_rv_cornerRadius_BL = 0x0000271b;

    public static final int RoundRelativeLayout_rv_cornerRadius_BR = 0x0000271c;

    public static final int RoundRelativeLayout_rv_cornerRadius_TL = 0x0000271d;

    public static final int RoundRelativeLayout_rv_cornerRadius_TR = 0x0000271e;

    public static final int RoundRelativeLayout_rv_isRadiusHalfHeight = 0x0000271f;

    public static final int RoundRelativeLayout_rv_isRippleEnable = 0x00002720;

    public static final int RoundRelativeLayout_rv_isWidthHeightEqual = 0x00002721;

    public static final int RoundRelativeLayout_rv_strokeColor = 0x00002722;

    public static final int RoundRelativeLayout_rv_strokePressColor = 0x00002723;

    public static final int RoundRelativeLayout_rv_strokeWidth = 0x00002724;

    /**
     * The RoundTextView run is 0x2725 to 0x2732, which is fourteen values. The first thirteen
     * match the other Round* groups offset for offset.
     */
    public static final int RoundTextView_rv_backgroundColor = 0x00002725;

    public static final int RoundTextView_rv_backgroundPressColor = 0x00002726;

    public static final int RoundTextView_rv_cornerRadius = 0x00002727;

    public static final int RoundTextView_rv_cornerRadius_BL = 0x00002728;

    public static final int RoundTextView_rv_cornerRadius_BR = 0x00002729;

    public static final int RoundTextView_rv_cornerRadius_TL = 0x0000272a;

    public static final int RoundTextView_rv_cornerRadius_TR = 0x0000272b;

    public static final int RoundTextView_rv_isRadiusHalfHeight = 0x0000272c;

    public static final int RoundTextView_rv_isRippleEnable = 0x0000272d;

    public static final int RoundTextView_rv_isWidthHeightEqual = 0x0000272e;

    public static final int RoundTextView_rv_strokeColor = 0x0000272f;

    public static final int RoundTextView_rv_strokePressColor = 0x00002730;

    public static final int RoundTextView_rv_strokeWidth = 0x00002731;

    /**
     * This suffix exists only under RoundTextView, at offset +13. It is what makes this run one
     * longer than the other Round* groups.
     */
    public static final int RoundTextView_rv_textPressColor = 0x00002732;

    /**
     * The SDKTitleBar run spans 0x2733 to 0x2745, nineteen values, in name order.
     */
    public static final int SDKTitleBar_leftIcon = 0x00002733;

    public static final int SDKTitleBar_leftIconAlign = 0x00002734;

    public static final int SDKTitleBar_leftIconSize = 0x00002735;

    public static final int SDKTitleBar_rightIcon = 0x00002736;

    public static final int SDKTitleBar_rightIconAlign = 0x00002737;

    public static final int SDKTitleBar_rightIconSize = 0x00002738;

    public static final int SDKTitleBar_rightLabel = 0x00002739;

    public static final int SDKTitleBar_rightLabelSize = 0x0000273a;

    public static final int SDKTitleBar_rightTextColor = 0x0000273b;

    public static final int SDKTitleBar_rightTextSize = 0x0000273c;

    public static final int SDKTitleBar_subRightIcon = 0x0000273d;

    public static final int SDKTitleBar_subRightIconAlign = 0x0000273e;

    public static final int SDKTitleBar_subRightIconSize = 0x0000273f;

    public static final int SDKTitleBar_subRightLabel = 0x00002740;

    public static final int SDKTitleBar_subRightLabelSize = 0x00002741;

    public static final int SDKTitleBar_subRightTextColor = 0x00002742;

    public static final int SDKTitleBar_subRightTextSize = 0x00002743;

    public static final int SDKTitleBar_title = 0x00002744;

    public static final int SDKTitleBar_titleTextColorSdk = 0x00002745;

    public static final int ScrimInsetsFrameLayout_insetForeground = 0x00002746;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x00002747;

    /**
     * SearchView's android_ entries occupy 0x2748 to 0x274b. By value they run focusable,
     * maxWidth, inputType, imeOptions, which is not their declared order.
     */
    public static final int SearchView_android_focusable = 0x00002748;

    public static final int SearchView_android_imeOptions = 0x0000274b;

    public static final int SearchView_android_inputType = 0x0000274a;

    public static final int SearchView_android_maxWidth = 0x00002749;

    public static final int SearchView_closeIcon = 0x0000274c;

    public static final int SearchView_commitIcon = 0x0000274d;

    public static final int SearchView_defaultQueryHint = 0x0000274e;

    public static final int SearchView_goIcon = 0x0000274f;

    public static final int SearchView_iconifiedByDefault = 0x00002750;

    public static final int SearchView_layout = 0x00002751;

    public static final int SearchView_queryBackground = 0x00002752;

    public static final int SearchView_queryHint = 0x00002753;

    public static final int SearchView_searchHintIcon = 0x00002754;

    public static final int SearchView_searchIcon = 0x00002755;

    public static final int SearchView_submitBackground = 0x00002756;

    public static final int SearchView_suggestionRowLayout = 0x00002757;

    public static final int SearchView_voiceIcon = 0x00002758;

    /**
     * android_scaleType again takes the group's lowest value, 0x2759, ahead of the sriv_ entries.
     */
    public static final int SelectableRoundedImageView_android_scaleType = 0x00002759;

    public static final int SelectableRoundedImageView_sriv_border_color = 0x0000275a;

    public static final int SelectableRoundedImageView_sriv_border_width = 0x0000275b;

    public static final int SelectableRoundedImageView_sriv_left_bottom_corner_radius = 0x0000275c;

  }
}
