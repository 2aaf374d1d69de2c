/*
 * Holds nothing but public static final int constants, grouped into nested classes named after
 * Android resource types (styleable, string, id, layout, integer, color, dimen, attr, bool, anim,
 * array). There are no methods, no shared state and no call order to respect. Every value is a
 * compile-time constant, so javac copies the number into each class that reads it, and the
 * constants may be used as switch case labels and annotation arguments. The nested classes use
 * separate numeric ranges that climb with the class name in alphabetical order: anim 1–67, array
 * 68–75, attr 76–976, bool 977–986, color 987–1567, dimen 2012–2270, id 3438–5627, integer
 * 5711–5746, layout 6197–6390, string 7202–7627 and styleable 9423–10076.
 */
package com.jalsalia.vshhc;

/**
 * Declared final and holds only static members, so callers reach a constant through the nested
 * class name, as in R2.id.title, without creating an instance. Because each number is inlined into
 * the classes that use it, changing a value here only takes effect in those classes once they are
 * recompiled. Until then they keep the old number.
 */
public final class R2 {
  /**
   * Each name joins a component prefix to an attribute name, and each constant gets its own number
   * even when the attribute name repeats. For example, rv_backgroundColor is 0x26fe (9982) under
   * RoundFrameLayout, 0x270b (9995) under RoundLinearLayout, 0x2718 (10008) under
   * RoundRelativeLayout and 0x2725 (10021) under RoundTextView. None of these equals
   * attr.rv_backgroundColor at 755, so a styleable constant and an attr constant with the same
   * attribute name compare unequal.
   */
  public static final class styleable {
    /**
     * 9423 is the smallest styleable value. The thirteen Chip entries climb by one, in name order,
     * to Chip_textStartPadding at 9435.
     */
    public static final int Chip_closeIconStartPadding = 9423;
    public static final int Chip_closeIconTint = 9424;
    public static final int Chip_closeIconVisible = 9425;
    public static final int Chip_ensureMinTouchTargetSize = 9426;
    public static final int Chip_hideMotionSpec = 9427;
    public static final int Chip_iconEndPadding = 9428;
    public static final int Chip_iconStartPadding = 9429;
    public static final int Chip_rippleColor = 9430;
    public static final int Chip_shapeAppearance = 9431;
    public static final int Chip_shapeAppearanceOverlay = 9432;
    public static final int Chip_showMotionSpec = 9433;
    public static final int Chip_textEndPadding = 9434;
    public static final int Chip_textStartPadding = 9435;
    /**
     * Numbers are assigned prefix group by prefix group, and inside a group the android_ entries
     * take the lowest numbers. Here android_orientation is 9442 and android_background is 9443,
     * although they are listed the other way round. The remaining CirclePageIndicator entries then
     * run 9444 to 9450 in name order, so a field's position in the listing does not predict its
     * value.
     */
    public static final int CirclePageIndicator_android_background = 9443;
    public static final int CirclePageIndicator_android_orientation = 9442;
    public static final int CirclePageIndicator_centered = 9444;
    public static final int CirclePageIndicator_fillColor = 9445;
    public static final int CirclePageIndicator_pageColor = 9446;
    public static final int CirclePageIndicator_radius = 9447;
    public static final int CirclePageIndicator_snap = 9448;
    public static final int CirclePageIndicator_strokeColor = 9449;
    public static final int CirclePageIndicator_strokeWidth = 9450;
    /**
     * CircularImage takes 9451 and 9452, straight after CirclePageIndicator_strokeWidth at 9450.
     * Neighbouring prefix groups leave no unused number between them.
     */
    public static final int CircularImage_border_color = 9451;
    public static final int CircularImage_border_width = 9452;
    /**
     * CollapsingToolbarLayout has no android_ entries, so its sixteen values, 9453 to 9468, follow
     * the names exactly from collapsedTitleGravity to toolbarId.
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 9453;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 9454;
    public static final int CollapsingToolbarLayout_contentScrim = 9455;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 9456;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 9457;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 9458;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 9459;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 9460;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 9461;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 9462;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 9463;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 9464;
    public static final int CollapsingToolbarLayout_statusBarScrim = 9465;
    public static final int CollapsingToolbarLayout_title = 9466;
    public static final int CollapsingToolbarLayout_titleEnabled = 9467;
    public static final int CollapsingToolbarLayout_toolbarId = 9468;
    /**
     * The _Layout group starts at 9469, after every plain CollapsingToolbarLayout value. Groups
     * are numbered by prefix, and a prefix that begins another prefix is numbered first.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 9469;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 9470;
    /**
     * The listing runs alpha, android_alpha, android_color, but the values run the other way.
     * android_color is 9471, android_alpha is 9472 and alpha is 9473, because the android_ entries
     * are numbered first.
     */
    public static final int ColorStateListItem_alpha = 9473;
    public static final int ColorStateListItem_android_alpha = 9472;
    public static final int ColorStateListItem_android_color = 9471;
    /**
     * android_button takes 9474, the first number of the CompoundButton group, ahead of
     * buttonCompat (9475), buttonTint (9476) and buttonTintMode (9477).
     */
    public static final int CompoundButton_android_button = 9474;
    public static final int CompoundButton_buttonCompat = 9475;
    public static final int CompoundButton_buttonTint = 9476;
    public static final int CompoundButton_buttonTintMode = 9477;
    /**
     * The five android_ entries hold 9478 to 9482 in the order orientation, maxWidth, maxHeight,
     * minWidth, minHeight. That order is neither the listing order nor alphabetical, so each value
     * must be read from its own line.
     */
    public static final int ConstraintLayout_Layout_android_maxHeight = 9480;
    public static final int ConstraintLayout_Layout_android_maxWidth = 9479;
    public static final int ConstraintLayout_Layout_android_minHeight = 9482;
    public static final int ConstraintLayout_Layout_android_minWidth = 9481;
    public static final int ConstraintLayout_Layout_android_orientation = 9478;
    /**
     * 9483 starts the name-ordered part of ConstraintLayout_Layout. From here each line adds one,
     * up to layout_optimizationLevel at 9537.
     */
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 9483;
    public static final int ConstraintLayout_Layout_barrierDirection = 9484;
    public static final int ConstraintLayout_Layout_chainUseRtl = 9485;
    /**
     * constraintSet (9486) sorts before constraint_referenced_ids (9487) because 'S' (83) comes
     * before '_' (95) in character order.
     */
    public static final int ConstraintLayout_Layout_constraintSet = 9486;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 9487;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 9488;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 9489;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 9490;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 9491;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 9492;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 9493;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 9494;
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 9495;
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 9496;
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 9497;
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 9498;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 9499;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 9500;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 9501;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 9502;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 9503;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 9504;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 9505;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 9506;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 9507;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 9508;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 9509;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 9510;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 9511;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 9512;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 9513;
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 9514;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 9515;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 9516;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 9517;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 9518;
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 9519;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 9520;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 9521;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 9522;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 9523;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 9524;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 9525;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 9526;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 9527;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 9528;
    /**
     * layout_editor_absoluteX (9529) comes after every layout_constraint entry and before the
     * layout_goneMargin entries, because 'e' sorts after 'c' and before 'g'.
     */
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 9529;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 9530;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 9531;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 9532;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 9533;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 9534;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 9535;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 9536;
    /**
     * Last ConstraintLayout_Layout value. The group spans 9478 to 9537, which is 60 values, one
     * per line from ConstraintLayout_Layout_android_maxHeight down to here.
     */
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 9537;
    /**
     * ConstraintLayout_placeholder follows at 9538 and 9539. Its prefix sorts after
     * ConstraintLayout_Layout because 'p' (112) comes after 'L' (76).
     */
    public static final int ConstraintLayout_placeholder_content = 9538;
    public static final int ConstraintLayout_placeholder_emptyVisibility = 9539;
    /**
     * ConstraintSet repeats most ConstraintLayout_Layout attribute names but has its own numbers.
     * Its 27 android_ entries fill 9540 to 9566 in a fixed order unrelated to their names:
     * android_id is 9541, android_alpha is 9553 and android_elevation is 9566.
     */
    public static final int ConstraintSet_android_alpha = 9553;
    public static final int ConstraintSet_android_elevation = 9566;
    public static final int ConstraintSet_android_id = 9541;
    public static final int ConstraintSet_android_layout_height = 9544;
    public static final int ConstraintSet_android_layout_marginBottom = 9548;
    public static final int ConstraintSet_android_layout_marginEnd = 9564;
    public static final int ConstraintSet_android_layout_marginLeft = 9545;
    public static final int ConstraintSet_android_layout_marginRight = 9547;
    public static final int ConstraintSet_android_layout_marginStart = 9563;
    public static final int ConstraintSet_android_layout_marginTop = 9546;
    public static final int ConstraintSet_android_layout_width = 9543;
    public static final int ConstraintSet_android_maxHeight = 9550;
    public static final int ConstraintSet_android_maxWidth = 9549;
    public static final int ConstraintSet_android_minHeight = 9552;
    public static final int ConstraintSet_android_minWidth = 9551;
    public static final int ConstraintSet_android_orientation = 9540;
    public static final int ConstraintSet_android_rotation = 9560;
    public static final int ConstraintSet_android_rotationX = 9561;
    public static final int ConstraintSet_android_rotationY = 9562;
    public static final int ConstraintSet_android_scaleX = 9558;
    public static final int ConstraintSet_android_scaleY = 9559;
    public static final int ConstraintSet_android_transformPivotX = 9554;
    public static final int ConstraintSet_android_transformPivotY = 9555;
    public static final int ConstraintSet_android_translationX = 9556;
    public static final int ConstraintSet_android_translationY = 9557;
    public static final int ConstraintSet_android_translationZ = 9565;
    public static final int ConstraintSet_android_visibility = 9542;
    /**
     * First name-ordered ConstraintSet value, one past the last android_ value of 9566. The same
     * suffix under ConstraintLayout_Layout is 9483.
     */
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 9567;
    public static final int ConstraintSet_barrierDirection = 9568;
    public static final int ConstraintSet_chainUseRtl = 9569;
    /**
     * The gap to the ConstraintLayout_Layout counterpart is not fixed. barrierAllowsGoneWidgets
     * differs by 84 (9483 against 9567), but constraint_referenced_ids differs by 83 (9487 against
     * 9570), because only ConstraintLayout_Layout has a constraintSet entry between the two.
     */
    public static final int ConstraintSet_constraint_referenced_ids = 9570;
    public static final int ConstraintSet_layout_constrainedHeight = 9571;
    public static final int ConstraintSet_layout_constrainedWidth = 9572;
    public static final int ConstraintSet_layout_constraintBaseline_creator = 9573;
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 9574;
    public static final int ConstraintSet_layout_constraintBottom_creator = 9575;
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 9576;
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 9577;
    public static final int ConstraintSet_layout_constraintCircle = 9578;
    public static final int ConstraintSet_layout_constraintCircleAngle = 9579;
    public static final int ConstraintSet_layout_constraintCircleRadius = 9580;
    public static final int ConstraintSet_layout_constraintDimensionRatio = 9581;
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 9582;
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 9583;
    public static final int ConstraintSet_layout_constraintGuide_begin = 9584;
    public static final int ConstraintSet_layout_constraintGuide_end = 9585;
    public static final int ConstraintSet_layout_constraintGuide_percent = 9586;
    public static final int ConstraintSet_layout_constraintHeight_default = 9587;
    public static final int ConstraintSet_layout_constraintHeight_max = 9588;
    public static final int ConstraintSet_layout_constraintHeight_min = 9589;
    public static final int ConstraintSet_layout_constraintHeight_percent = 9590;
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 9591;
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 9592;
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 9593;
    public static final int ConstraintSet_layout_constraintLeft_creator = 9594;
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 9595;
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 9596;
    public static final int ConstraintSet_layout_constraintRight_creator = 9597;
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 9598;
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 9599;
    public static final int ConstraintSet_layout_constraintStart_toEndOf = 9600;
    public static final int ConstraintSet_layout_constraintStart_toStartOf = 9601;
    public static final int ConstraintSet_layout_constraintTop_creator = 9602;
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 9603;
    public static final int ConstraintSet_layout_constraintTop_toTopOf = 9604;
    public static final int ConstraintSet_layout_constraintVertical_bias = 9605;
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 9606;
    public static final int ConstraintSet_layout_constraintVertical_weight = 9607;
    public static final int ConstraintSet_layout_constraintWidth_default = 9608;
    public static final int ConstraintSet_layout_constraintWidth_max = 9609;
    public static final int ConstraintSet_layout_constraintWidth_min = 9610;
    public static final int ConstraintSet_layout_constraintWidth_percent = 9611;
    public static final int ConstraintSet_layout_editor_absoluteX = 9612;
    public static final int ConstraintSet_layout_editor_absoluteY = 9613;
    public static final int ConstraintSet_layout_goneMarginBottom = 9614;
    public static final int ConstraintSet_layout_goneMarginEnd = 9615;
    public static final int ConstraintSet_layout_goneMarginLeft = 9616;
    public static final int ConstraintSet_layout_goneMarginRight = 9617;
    public static final int ConstraintSet_layout_goneMarginStart = 9618;
    /**
     * Ends ConstraintSet. The values 9540 to 9619 give 80 values, one per line from
     * ConstraintSet_android_alpha down to here.
     */
    public static final int ConstraintSet_layout_goneMarginTop = 9619;
    /**
     * CoordinatorLayout takes 9620 and 9621, and CoordinatorLayout_Layout continues at 9622.
     */
    public static final int CoordinatorLayout_keylines = 9620;
    public static final int CoordinatorLayout_statusBarBackground = 9621;
    /**
     * In the _Layout group, the android_ entry again comes first at 9622, and the six layout_
     * entries follow at 9623 to 9628.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 9622;
    public static final int CoordinatorLayout_Layout_layout_anchor = 9623;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 9624;
    public static final int CoordinatorLayout_Layout_layout_behavior = 9625;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 9626;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 9627;
    public static final int CoordinatorLayout_Layout_layout_keyline = 9628;
    /**
     * There are no android_ entries, so the eight DrawerArrowToggle values, 9629 to 9636, match
     * the names one to one.
     */
    public static final int DrawerArrowToggle_arrowHeadLength = 9629;
    public static final int DrawerArrowToggle_arrowShaftLength = 9630;
    public static final int DrawerArrowToggle_barLength = 9631;
    public static final int DrawerArrowToggle_color = 9632;
    public static final int DrawerArrowToggle_drawableSize = 9633;
    public static final int DrawerArrowToggle_gapBetweenBars = 9634;
    public static final int DrawerArrowToggle_spinBars = 9635;
    public static final int DrawerArrowToggle_thickness = 9636;
    /**
     * Listed before the plain ExtendedFloatingActionButton entries but numbered after them. Those
     * plain entries hold 9637 to 9641, and the longer ExtendedFloatingActionButton_Behavior_Layout
     * prefix then takes 9642 and 9643.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 9642;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 9643;
    /**
     * An elevation entry exists under several prefixes, each with its own value: 9637 here, 9655
     * for FloatingActionButton, 0x261e (9758) for MaterialButton and 0x2686 (9862) for
     * NavigationView.
     */
    public static final int ExtendedFloatingActionButton_elevation = 9637;
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 9638;
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 9639;
    public static final int ExtendedFloatingActionButton_showMotionSpec = 9640;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 9641;
    /**
     * A one-entry group at 9644. It sits between ExtendedFloatingActionButton_Behavior_Layout,
     * which ends at 9643, and FlipImageView, which starts at 9645.
     */
    public static final int FixedHeightScrollView_expectedHeight = 9644;
    /**
     * FlipImageView spans 9645 to 9651 in name order. Its isAnimated value (9649) is unrelated to
     * bool.default_fiv_isAnimated at 0x3d6 (982).
     */
    public static final int FlipImageView_flipDrawable = 9645;
    public static final int FlipImageView_flipDuration = 9646;
    public static final int FlipImageView_flipInterpolator = 9647;
    public static final int FlipImageView_flipRotations = 9648;
    public static final int FlipImageView_isAnimated = 9649;
    public static final int FlipImageView_isFlipped = 9650;
    public static final int FlipImageView_reverseRotation = 9651;
    /**
     * Same pattern as the extended button. Listed first, but numbered 9668, after
     * FloatingActionButton_useCompatPadding at 9667.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 9668;
    /**
     * 9652 opens the FloatingActionButton group. MaterialButton_backgroundTint has its own number,
     * 0x261b (9755).
     */
    public static final int FloatingActionButton_backgroundTint = 9652;
    public static final int FloatingActionButton_backgroundTintMode = 9653;
    public static final int FloatingActionButton_borderWidth = 9654;
    public static final int FloatingActionButton_elevation = 9655;
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 9656;
    public static final int FloatingActionButton_fabCustomSize = 9657;
    public static final int FloatingActionButton_fabSize = 9658;
    public static final int FloatingActionButton_hideMotionSpec = 9659;
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 9660;
    public static final int FloatingActionButton_maxImageSize = 9661;
    public static final int FloatingActionButton_pressedTranslationZ = 9662;
    public static final int FloatingActionButton_rippleColor = 9663;
    public static final int FloatingActionButton_shapeAppearance = 9664;
    public static final int FloatingActionButton_shapeAppearanceOverlay = 9665;
    public static final int FloatingActionButton_showMotionSpec = 9666;
    public static final int FloatingActionButton_useCompatPadding = 9667;
    /**
     * FlowLayout spans 9669 to 9672. Its lineSpacing (9671) is a different number from
     * attr.lineSpacing at 580.
     */
    public static final int FlowLayout_horizontal_spacing = 9669;
    public static final int FlowLayout_itemSpacing = 9670;
    public static final int FlowLayout_lineSpacing = 9671;
    public static final int FlowLayout_vertical_spacing = 9672;
    /**
     * FontFamilyFont is listed ahead of FontFamily but numbered after it: FontFamily takes 9673 to
     * 9678 and FontFamilyFont takes 9679 to 9688. Inside FontFamilyFont the android_ entries run
     * font 9679, fontWeight 9680, fontStyle 9681, ttcIndex 9682 and fontVariationSettings 9683.
     */
    public static final int FontFamilyFont_android_font = 9679;
    public static final int FontFamilyFont_android_fontStyle = 9681;
    public static final int FontFamilyFont_android_fontVariationSettings = 9683;
    public static final int FontFamilyFont_android_fontWeight = 9680;
    public static final int FontFamilyFont_android_ttcIndex = 9682;
    public static final int FontFamilyFont_font = 9684;
    public static final int FontFamilyFont_fontStyle = 9685;
    public static final int FontFamilyFont_fontVariationSettings = 9686;
    public static final int FontFamilyFont_fontWeight = 9687;
    public static final int FontFamilyFont_ttcIndex = 9688;
    /**
     * 9673 opens FontFamily, whose six entries happen to be in name order.
     */
    public static final int FontFamily_fontProviderAuthority = 9673;
    public static final int FontFamily_fontProviderCerts = 9674;
    public static final int FontFamily_fontProviderFetchStrategy = 9675;
    public static final int FontFamily_fontProviderFetchTimeout = 9676;
    public static final int FontFamily_fontProviderPackage = 9677;
    public static final int FontFamily_fontProviderQuery = 9678;
    /**
     * android_foreground (9689) and android_foregroundGravity (9690) come before
     * foregroundInsidePadding (9691).
     */
    public static final int ForegroundLinearLayout_android_foreground = 9689;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 9690;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 9691;
    /**
     * GifTextureView takes 9692 and 9693, and GifView follows at 9694 and 9695. This is because
     * 'T' (84) sorts before 'V' (86).
     */
    public static final int GifTextureView_gifSource = 9692;
    public static final int GifTextureView_isOpaque = 9693;
    public static final int GifView_freezesAnimation = 9694;
    public static final int GifView_loopCount = 9695;
    /**
     * GradientColorItem is numbered after all of GradientColor (9696 to 9707), so its two entries
     * are 9708 and 9709 even though they are listed first.
     */
    public static final int GradientColorItem_android_color = 9708;
    public static final int GradientColorItem_android_offset = 9709;
    /**
     * The twelve GradientColor values follow a fixed order: startColor 9696, endColor 9697, type
     * 9698, centerX 9699, centerY 9700, gradientRadius 9701, tileMode 9702, centerColor 9703,
     * startX 9704, startY 9705, endX 9706 and endY 9707.
     */
    public static final int GradientColor_android_centerColor = 9703;
    public static final int GradientColor_android_centerX = 9699;
    public static final int GradientColor_android_centerY = 9700;
    public static final int GradientColor_android_endColor = 9697;
    public static final int GradientColor_android_endX = 9706;
    public static final int GradientColor_android_endY = 9707;
    public static final int GradientColor_android_gradientRadius = 9701;
    public static final int GradientColor_android_startColor = 9696;
    public static final int GradientColor_android_startX = 9704;
    public static final int GradientColor_android_startY = 9705;
    public static final int GradientColor_android_tileMode = 9702;
    public static final int GradientColor_android_type = 9698;
    /**
     * GridViewPager takes 9710 and 9711.
     */
    public static final int GridViewPager_paging_columns = 9710;
    public static final int GridViewPager_paging_rows = 9711;
    /**
     * android_background takes 9712, the first LinePageIndicator number. The other six entries
     * follow in name order up to 9718.
     */
    public static final int LinePageIndicator_android_background = 9712;
    public static final int LinePageIndicator_centered = 9713;
    public static final int LinePageIndicator_gapWidth = 9714;
    public static final int LinePageIndicator_linStrokeWidth = 9715;
    public static final int LinePageIndicator_lineWidth = 9716;
    public static final int LinePageIndicator_selectedColor = 9717;
    public static final int LinePageIndicator_unselectedColor = 9718;
    /**
     * A one-entry group at 9719. Orientation constants under other prefixes are all different
     * numbers: CirclePageIndicator 9442, ConstraintLayout_Layout 9478, ConstraintSet 9540 and
     * LinearLayoutCompat 9721.
     */
    public static final int LinearConstraintLayout_android_orientation = 9719;
    /**
     * LinearLayoutCompat_Layout is listed first but numbered after the plain LinearLayoutCompat
     * group (9720 to 9728). Its values are layout_gravity 9729, layout_width 9730, layout_height
     * 9731 and layout_weight 9732.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 9729;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 9731;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 9732;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 9730;
    /**
     * The LinearLayoutCompat android_ values run gravity 9720, orientation 9721, baselineAligned
     * 9722, baselineAlignedChildIndex 9723 and weightSum 9724. After them, divider through
     * showDividers take 9725 to 9728.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 9722;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 9723;
    public static final int LinearLayoutCompat_android_gravity = 9720;
    public static final int LinearLayoutCompat_android_orientation = 9721;
    public static final int LinearLayoutCompat_android_weightSum = 9724;
    public static final int LinearLayoutCompat_divider = 9725;
    public static final int LinearLayoutCompat_dividerPadding = 9726;
    public static final int LinearLayoutCompat_measureWithLargestChild = 9727;
    public static final int LinearLayoutCompat_showDividers = 9728;
    /**
     * ListPopupWindow takes 9733 and 9734.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 9733;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 9734;
    /**
     * LoadingButton spans 9735 to 9740 in name order.
     */
    public static final int LoadingButton_btnDisableEnableTxtColor = 9735;
    public static final int LoadingButton_btnEnableTxtColor = 9736;
    public static final int LoadingButton_btnTxt = 9737;
    public static final int LoadingButton_btnTxtSize = 9738;
    public static final int LoadingButton_pageIndexTxt = 9739;
    public static final int LoadingButton_pageIndexTxtColor = 9740;
    /**
     * MaterialAlertDialogTheme starts at 9745 because MaterialAlertDialog, listed further down,
     * holds 9741 to 9744.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 9745;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 9746;

    
    /**
     * From here the styleable literals are written in hexadecimal. 0x00002613 is 9747, one past
     * materialAlertDialogTheme at 9746, so the count carries on unchanged across the change of
     * notation; the leading zeros do not affect the value.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x00002613;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x00002614;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x00002615;

    /**
     * 0x260d is 9741, the first MaterialAlertDialog value. The four insets run Bottom, End, Start,
     * Top up to 0x2610 (9744).
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 0x0000260d;

    public static final int MaterialAlertDialog_backgroundInsetEnd = 0x0000260e;

    public static final int MaterialAlertDialog_backgroundInsetStart = 0x0000260f;

    public static final int MaterialAlertDialog_backgroundInsetTop = 0x00002610;

    /**
     * MaterialButtonToggleGroup takes 0x262a and 0x262b (9770 and 9771), after MaterialButton's
     * last value at 0x2629.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 0x0000262a;

    public static final int MaterialButtonToggleGroup_singleSelection = 0x0000262b;

    /**
     * MaterialButton's android_ entries come first, in the order insetLeft 0x2616 (9750),
     * insetRight 0x2617, insetTop 0x2618, insetBottom 0x2619 and checkable 0x261a (9754). The
     * remaining entries then run in name order from backgroundTint at 0x261b (9755).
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

    /**
     * Last MaterialButton value, 0x2629 (9769). The group spans 0x2616 to 0x2629, which is 20
     * values.
     */
    public static final int MaterialButton_strokeWidth = 0x00002629;

    /**
     * MaterialCalendarItem comes after MaterialCalendar (0x262c to 0x2634, which is 9772 to 9780).
     * It begins at 0x2635 (9781) with insetLeft, and insetBottom here is 0x2638 (9784).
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

    /**
     * 0x262c (9772) is the lowest MaterialCalendar value, held by its single android_ entry.
     */
    public static final int MaterialCalendar_android_windowFullscreen = 0x0000262c;

    public static final int MaterialCalendar_dayInvalidStyle = 0x0000262d;

    public static final int MaterialCalendar_daySelectedStyle = 0x0000262e;

    public static final int MaterialCalendar_dayStyle = 0x0000262f;

    public static final int MaterialCalendar_dayTodayStyle = 0x00002630;

    public static final int MaterialCalendar_rangeFillColor = 0x00002631;

    public static final int MaterialCalendar_yearSelectedStyle = 0x00002632;

    public static final int MaterialCalendar_yearStyle = 0x00002633;

    public static final int MaterialCalendar_yearTodayStyle = 0x00002634;

    /**
     * 0x263f is 9791. android_checkable has a separate value under each prefix: 0x261a (9754) for
     * MaterialButton and 0x2664 (9828) for MenuItem.
     */
    public static final int MaterialCardView_android_checkable = 0x0000263f;

    public static final int MaterialCardView_cardForegroundColor = 0x00002640;

    public static final int MaterialCardView_checkedIcon = 0x00002641;

    public static final int MaterialCardView_checkedIconTint = 0x00002642;

    public static final int MaterialCardView_rippleColor = 0x00002643;

    public static final int MaterialCardView_shapeAppearance = 0x00002644;

    public static final int MaterialCardView_shapeAppearanceOverlay = 0x00002645;

    /**
     * 0x2646 is 9798. This is not the same number as attr.state_dragged at 825.
     */
    public static final int MaterialCardView_state_dragged = 0x00002646;

    public static final int MaterialCardView_strokeColor = 0x00002647;

    public static final int MaterialCardView_strokeWidth = 0x00002648;

    /**
     * 0x2649 is 9801. CompoundButton_buttonTint is a separate constant at 9476.
     */
    public static final int MaterialCheckBox_buttonTint = 0x00002649;

    public static final int MaterialCheckBox_useMaterialThemeColors = 0x0000264a;

    /**
     * A one-entry group at 0x264b (9803). The same attribute name has 0x264a under
     * MaterialCheckBox and 946 in attr.
     */
    public static final int MaterialRadioButton_useMaterialThemeColors = 0x0000264b;

    /**
     * MaterialShape takes 0x264c and 0x264d (9804 and 9805), its own pair of shapeAppearance
     * numbers.
     */
    public static final int MaterialShape_shapeAppearance = 0x0000264c;

    public static final int MaterialShape_shapeAppearanceOverlay = 0x0000264d;

    /**
     * android_lineHeight (0x264e, 9806) is numbered before lineHeight (0x264f, 9807).
     */
    public static final int MaterialTextAppearance_android_lineHeight = 0x0000264e;

    public static final int MaterialTextAppearance_lineHeight = 0x0000264f;

    /**
     * textAppearance (0x2650) is numbered before lineHeight (0x2651) although it is listed after
     * it. Both android_ entries precede MaterialTextView_lineHeight at 0x2652.
     */
    public static final int MaterialTextView_android_lineHeight = 0x00002651;

    public static final int MaterialTextView_android_textAppearance = 0x00002650;

    public static final int MaterialTextView_lineHeight = 0x00002652;

    /**
     * The six MenuGroup values, 0x2653 to 0x2658 (9811 to 9816), follow a fixed order: enabled,
     * id, visible, menuCategory, orderInCategory, checkableBehavior. So checkableBehavior is
     * listed first here but holds the highest number.
     */
    public static final int MenuGroup_android_checkableBehavior = 0x00002658;

    public static final int MenuGroup_android_enabled = 0x00002653;

    public static final int MenuGroup_android_id = 0x00002654;

    public static final int MenuGroup_android_menuCategory = 0x00002656;

    public static final int MenuGroup_android_orderInCategory = 0x00002657;

    public static final int MenuGroup_android_visible = 0x00002655;

    /**
     * MenuItemView is listed before MenuItem but numbered after it. MenuItem ends at tooltipText
     * 0x266f, and MenuItemView takes 0x2670 and 0x2671 (9840 and 9841).
     */
    public static final int MenuItemView_menu_name = 0x00002670;

    public static final int MenuItemView_selection = 0x00002671;

    /**
     * 0x2666 (9830) is the first name-ordered MenuItem value, after the thirteen android_ values
     * 0x2659 to 0x2665.
     */
    public static final int MenuItem_actionLayout = 0x00002666;

    public static final int MenuItem_actionProviderClass = 0x00002667;

    public static final int MenuItem_actionViewClass = 0x00002668;

    public static final int MenuItem_alphabeticModifiers = 0x00002669;

    public static final int MenuItem_android_alphabeticShortcut = 0x00002662;

    public static final int MenuItem_android_checkable = 0x00002664;

    public static final int MenuItem_android_checked = 0x0000265c;

    public static final int MenuItem_android_enabled = 0x0000265a;

    /**
     * 0x2659 (9817) is the lowest MenuItem value and follows MenuGroup's 0x2658 directly, even
     * though android_icon is listed well down the group.
     */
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

    /**
     * MenuView's android_ values run windowAnimationStyle 0x2672, itemTextAppearance 0x2673,
     * horizontalDivider 0x2674, verticalDivider 0x2675, headerBackground 0x2676, itemBackground
     * 0x2677 and itemIconDisabledAlpha 0x2678. After them, preserveIconSpacing takes 0x2679 and
     * subMenuArrow takes 0x267a.
     */
    public static final int MenuView_android_headerBackground = 0x00002676;

    public static final int MenuView_android_horizontalDivider = 0x00002674;

    public static final int MenuView_android_itemBackground = 0x00002677;

    public static final int MenuView_android_itemIconDisabledAlpha = 0x00002678;

    public static final int MenuView_android_itemTextAppearance = 0x00002673;

    public static final int MenuView_android_verticalDivider = 0x00002675;

    public static final int MenuView_android_windowAnimationStyle = 0x00002672;

    public static final int MenuView_preserveIconSpacing = 0x00002679;

    public static final int MenuView_subMenuArrow = 0x0000267a;

    /**
     * A one-entry group at 0x267b (9851). attr.rememberLastInputPhoneNumber is a separate constant
     * at 741.
     */
    public static final int MobileEditTextConfig_rememberLastInputPhoneNumber = 0x0000267b;

    /**
     * MultiStepProgress spans 0x267c to 0x2682 (9852 to 9858). Its lineHeight at 0x267d is a
     * separate number from MaterialTextView_lineHeight at 0x2652.
     */
    public static final int MultiStepProgress_circleRedius = 0x0000267c;

    public static final int MultiStepProgress_lineHeight = 0x0000267d;

    public static final int MultiStepProgress_linePaddingBottom = 0x0000267e;

    public static final int MultiStepProgress_linePaddingLeft = 0x0000267f;

    public static final int MultiStepProgress_linePaddingRight = 0x00002680;

    public static final int MultiStepProgress_linePaddingTop = 0x00002681;

    public static final int MultiStepProgress_textSize = 0x00002682;

    /**
     * NavigationView spans 0x2683 to 0x2697 (9859 to 9879), which is 21 values. Its three android_
     * entries come first and, in this group, happen also to be in name order.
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

    /**
     * The nineteen entries, 0x2698 to 0x26aa, are in the same order as attr.pstsDividerColor (671)
     * through attr.pstsUnderlineHeight (689), and each pair differs by 9209. QRCodeView's pairs
     * differ by 9237, so no single formula turns an attr value into a styleable one.
     */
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

    /**
     * attr has passwordToggle entries between passwordMinLength (655) and passwordWidgetBg (661),
     * while this group does not. As a result the attr-to-styleable difference is 9247 for
     * passwordHint (0x26ac, 9900) but 9242 for passwordWidgetBg (0x26af, 9903).
     */
    public static final int PasswordEditor_checkValidate = 0x000026ab;

    public static final int PasswordEditor_passwordHint = 0x000026ac;

    public static final int PasswordEditor_passwordMaxLength = 0x000026ad;

    public static final int PasswordEditor_passwordMinLength = 0x000026ae;

    public static final int PasswordEditor_passwordWidgetBg = 0x000026af;

    /**
     * PopupWindowBackgroundState comes after PopupWindow (0x26b0 to 0x26b2), so its single entry
     * is 0x26b3 (9907).
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 0x000026b3;

    /**
     * android_popupBackground (0x26b0) is numbered before android_popupAnimationStyle (0x26b1),
     * and overlapAnchor follows at 0x26b2.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 0x000026b1;

    public static final int PopupWindow_android_popupBackground = 0x000026b0;

    public static final int PopupWindow_overlapAnchor = 0x000026b2;

    /**
     * ProgressWheel spans ten values, 0x26b4 to 0x26bd (9908 to 9917), in name order.
     */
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

    /**
     * PtrClassicHeader has one value, 0x26be (9918). PtrFrameLayout follows with eight values,
     * 0x26bf to 0x26c6.
     */
    public static final int PtrClassicHeader_ptr_rotate_ani_time = 0x000026be;

    public static final int PtrFrameLayout_ptr_content = 0x000026bf;

    public static final int PtrFrameLayout_ptr_duration_to_close = 0x000026c0;

    public static final int PtrFrameLayout_ptr_duration_to_close_header = 0x000026c1;

    public static final int PtrFrameLayout_ptr_header = 0x000026c2;

    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 0x000026c3;

    public static final int PtrFrameLayout_ptr_pull_to_fresh = 0x000026c4;

    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 0x000026c5;

    public static final int PtrFrameLayout_ptr_resistance = 0x000026c6;

    /**
     * The three PullToZoom prefixes are numbered ListView (0x26c7, 0x26c8), then ScrollView
     * (0x26c9 to 0x26cb), then View (0x26cc to 0x26cf), since 'L' < 'S' < 'V'.
     */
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
     * QRCodeView's 30 values, 0x26d0 (9936) to 0x26ed (9965), match attr.qrcv_animTime (699)
     * through attr.qrcv_topOffset (728) in the same name order. Each pair differs by 9237, but no
     * code derives one from the other, so each value must be read from its own field.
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

    /**
     * RatioImageView takes 0x26ee and 0x26ef, ratioHeigh first by name.
     */
    public static final int RatioImageView_ratioHeigh = 0x000026ee;

    public static final int RatioImageView_ratioWidth = 0x000026ef;

    /**
     * RecycleListView (0x26f0 and 0x26f1) is numbered ahead of RecyclerView because 'L' (76) comes
     * before 'r' (114) at the first point where the names differ.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 0x000026f0;

    public static final int RecycleListView_paddingTopNoTitle = 0x000026f1;

    /**
     * RecyclerView's android_ values run orientation 0x26f2, clipToPadding 0x26f3 and
     * descendantFocusability 0x26f4. The name-ordered entries then run from fastScrollEnabled at
     * 0x26f5 to stackFromEnd at 0x26fd.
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
     * RoundFrameLayout has thirteen rv_ values, 0x26fe to 0x270a (9982 to 9994). They are in the
     * same order as attr.rv_backgroundColor (755) through attr.rv_strokeWidth (767), 9227 higher
     * in each case.
     */
    public static final int RoundFrameLayout_rv_backgroundColor = 0x000026fe;

    public static final int RoundFrameLayout_rv_backgroundPressColor = 0x000026ff;

    public static final int RoundFrameLayout_rv_cornerRadius = 0x00002700;

    /**
     * The per-corner entries sort BL, BR, TL, TR by name, so they take 0x2701 to 0x2704 in that
     * order.
     */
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
     * RoundLinearLayout repeats the same thirteen suffixes, each exactly 13 above its
     * RoundFrameLayout counterpart; for example, 0x270b compares with 0x26fe.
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
     * RoundRelativeLayout continues the pattern, 13 above RoundLinearLayout: 0x2718 (10008)
     * compares with 0x270b (9995).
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
     * RoundTextView starts 13 above RoundRelativeLayout, at 0x2725 (10021), but has fourteen
     * entries rather than thirteen.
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
     * Only RoundTextView has this suffix. 0x2732 (10034) against attr.rv_textPressColor at 768
     * gives a difference of 9266, unlike the 9227 of the RoundFrameLayout entries.
     */
    public static final int RoundTextView_rv_textPressColor = 0x00002732;

    /**
     * SDKTitleBar is numbered before ScrimInsetsFrameLayout because 'D' (68) sorts before 'c'
     * (99). Its nineteen values run 0x2733 to 0x2745 (10035 to 10053).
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

    /**
     * 0x2744 is 10052. The name title is also attr.title (919), id.title (0x150b, 5387) and
     * CollapsingToolbarLayout_title (9466), and all four are different numbers.
     */
    public static final int SDKTitleBar_title = 0x00002744;

    public static final int SDKTitleBar_titleTextColorSdk = 0x00002745;

    /**
     * ScrimInsetsFrameLayout takes 0x2746, and ScrollingViewBehavior_Layout follows at 0x2747.
     * These are one-entry groups, ordered because 'i' sorts before 'o' after "Scr".
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 0x00002746;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x00002747;

    /**
     * SearchView's android_ values run focusable 0x2748, maxWidth 0x2749, inputType 0x274a and
     * imeOptions 0x274b. closeIcon then opens the name-ordered part at 0x274c.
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
     * android_scaleType takes 0x2759 (10073), the first SelectableRoundedImageView number.
     */
    public static final int SelectableRoundedImageView_android_scaleType = 0x00002759;

    public static final int SelectableRoundedImageView_sriv_border_color = 0x0000275a;

    public static final int SelectableRoundedImageView_sriv_border_width = 0x0000275b;

    /**
     * 0x275c is 10076, the largest value in styleable.
     */
    public static final int SelectableRoundedImageView_sriv_left_bottom_corner_radius = 0x0000275c;

  }


  /**
   * The values run from 0x1c22 (7202) to 0x1dcb (7627) and are consecutive, one per line in
   * listing order, so 426 fields cover 426 numbers and the name order and numeric order agree.
   */
  public static final class string {
        /**
         * 0x1c22 is 7202, the smallest string value, 7202 − 7168 being 0x22.
         */
        public static final int order_cancel_exception_dialog_content=0x00001c22;
        public static final int order_cancel_exception_dialog_left=0x00001c23;
        public static final int order_cancel_exception_dialog_right=0x00001c24;
        public static final int order_cancel_exception_dialog_title=0x00001c25;
        public static final int order_cancel_failed=0x00001c26;
        public static final int order_cancel_order=0x00001c27;
        public static final int order_cancel_order_confirm=0x00001c28;
        public static final int order_cancel_order_conform_context=0x00001c29;
        public static final int order_cancel_order_conform_no=0x00001c2a;
        public static final int order_cancel_order_conform_yes=0x00001c2b;
        public static final int order_cancel_order_dialog_context=0x00001c2c;
        public static final int order_cancel_order_dialog_no=0x00001c2d;
        public static final int order_cancel_order_dialog_yes=0x00001c2e;
        public static final int order_cancel_paid_dialog_title=0x00001c2f;
        public static final int order_cancel_paidorder_returntopurse_dialog_context=0x00001c30;
        public static final int order_cancel_paidorder_unusepurse_dialog_context=0x00001c31;
        public static final int order_cancel_paidorder_usepurse_dialog_context=0x00001c32;
        public static final int order_cancel_reason_failed=0x00001c33;
        public static final int order_cancel_unreceiveorder_dialog_context=0x00001c34;
        public static final int order_choose_pay_no_bankcard=0x00001c35;
        public static final int order_choose_pay_toast=0x00001c36;
        public static final int order_continue_pay=0x00001c37;
        public static final int order_create_failed=0x00001c38;
        public static final int order_create_tip_warehouse_error=0x00001c39;
        public static final int order_create_tip_warehouse_error_op_change_address=0x00001c3a;
        public static final int order_create_tip_warehouse_error_op_change_warehouse=0x00001c3b;
        public static final int order_delete=0x00001c3c;
        public static final int order_delete_nofity=0x00001c3d;
        public static final int order_detail_failed=0x00001c3e;
        public static final int order_detail_group_tips_status_failed=0x00001c3f;
        public static final int order_detail_group_tips_status_ing=0x00001c40;
        public static final int order_detail_group_tips_status_success=0x00001c41;
        public static final int order_detail_group_title_failed=0x00001c42;
        public static final int order_detail_split_message=0x00001c43;
        public static final int order_direct_send_failed=0x00001c44;
        public static final int order_edit_payment_failed=0x00001c45;
        public static final int order_info_text=0x00001c46;
        public static final int order_invoice_desc_no=0x00001c47;
        public static final int order_invoice_info=0x00001c48;
        public static final int order_invoice_title=0x00001c49;
        public static final int order_list_action_delete=0x00001c4a;
        public static final int order_list_action_delete_success=0x00001c4b;
        public static final int order_list_action_delete_tip=0x00001c4c;
        public static final int order_list_action_logistics=0x00001c4d;
        public static final int order_list_action_pay=0x00001c4e;
        public static final int order_list_action_return_goods=0x00001c4f;
        public static final int order_list_action_return_money=0x00001c50;
        public static final int order_list_empty_goto_home=0x00001c51;
        public static final int order_list_expand_label=0x00001c52;
        public static final int order_list_order_sn=0x00001c53;
        public static final int order_list_product_pay_info=0x00001c54;
        public static final int order_list_product_size=0x00001c55;
        public static final int order_merge_title=0x00001c56;
        public static final int order_pay_cancel_common_msg=0x00001c57;
        public static final int order_pay_close=0x00001c58;
        public static final int order_pay_failed=0x00001c59;
        public static final int order_pay_failed_change_pay_ways=0x00001c5a;
        public static final int order_pay_failed_common_msg=0x00001c5b;
        public static final int order_pay_failed_label=0x00001c5c;
        public static final int order_pay_failed_time=0x00001c5d;
        public static final int order_pay_failed_title=0x00001c5e;
        public static final int order_pay_success=0x00001c5f;
        public static final int order_pay_success_bi_tip=0x00001c60;
        public static final int order_pay_success_bi_tip2=0x00001c61;
        public static final int order_pay_success_common_msg=0x00001c62;
        public static final int order_pay_success_complete=0x00001c63;
        public static final int order_pay_success_get=0x00001c64;
        public static final int order_pay_success_get_coupon_money=0x00001c65;
        public static final int order_pay_success_get_coupon_pre=0x00001c66;
        public static final int order_pay_success_get_coupon_tip=0x00001c67;
        public static final int order_pay_success_gohome=0x00001c68;
        public static final int order_pay_success_gohome_txt=0x00001c69;
        public static final int order_pay_success_label=0x00001c6a;
        public static final int order_pay_success_order_detail=0x00001c6b;
        public static final int order_pay_success_order_share=0x00001c6c;
        public static final int order_pay_success_order_share_content=0x00001c6d;
        public static final int order_pay_success_pms=0x00001c6e;
        public static final int order_pay_success_share_tip=0x00001c6f;
        public static final int order_pay_usepurse_typename=0x00001c70;
        public static final int order_paytype=0x00001c71;
        public static final int order_pintuan_details_order=0x00001c72;
        public static final int order_pintuan_invite_order=0x00001c73;
        public static final int order_price=0x00001c74;
        public static final int order_price_title=0x00001c75;
        public static final int order_product_success_toast=0x00001c76;
        public static final int order_productlist_product_brand=0x00001c77;
        public static final int order_productlist_product_name=0x00001c78;
        public static final int order_rebuy=0x00001c79;
        public static final int order_rebuy_buy_now=0x00001c7a;
        public static final int order_rebuy_goto_cart=0x00001c7b;
        public static final int order_rebuy_tip_timeover=0x00001c7c;
        public static final int order_receive_title=0x00001c7d;
        public static final int order_request_fail=0x00001c7e;
        public static final int order_request_success=0x00001c7f;
        public static final int order_return=0x00001c80;
        public static final int order_return_order=0x00001c81;
        public static final int order_return_title=0x00001c82;
        public static final int order_search_default_hint=0x00001c83;
        public static final int order_search_empty=0x00001c84;
        public static final int order_sendtime=0x00001c85;
        public static final int order_sn=0x00001c86;
        public static final int order_status_name_cancel=0x00001c87;
        public static final int order_status_packed=0x00001c88;
        public static final int order_status_pickup=0x00001c89;
        public static final int order_status_ship=0x00001c8a;
        public static final int order_status_sign=0x00001c8b;
        public static final int order_status_title=0x00001c8c;
        public static final int order_status_unpaid=0x00001c8d;
        public static final int order_status_verify=0x00001c8e;
        public static final int order_unpaid_empty=0x00001c8f;
        public static final int order_unpaid_empty_title=0x00001c90;
        public static final int order_unreceive_empty=0x00001c91;
        public static final int order_unreceive_empty_title=0x00001c92;
        public static final int order_wallet_pay_label=0x00001c93;
        public static final int order_wallet_pay_typename=0x00001c94;
        /**
         * 0x1c95 is 7317. attr.passwordHint (653) differs in case and underscores, and Java treats
         * the two as unrelated names with different numbers.
         */
        public static final int password_hint=0x00001c95;
        public static final int password_toggle_content_description=0x00001c96;
        public static final int path_password_eye=0x00001c97;
        public static final int path_password_eye_mask_strike_through=0x00001c98;
        public static final int path_password_eye_mask_visible=0x00001c99;
        public static final int path_password_strike_through=0x00001c9a;
        public static final int pay_ali_pay_bind_phone_success=0x00001c9b;
        public static final int pay_ali_pay_cancel_toast=0x00001c9c;
        public static final int pay_ali_pay_choose_fail=0x00001c9d;
        public static final int pay_ali_pay_dialog_context=0x00001c9e;
        public static final int pay_ali_pay_fail_toast=0x00001c9f;
        public static final int pay_ali_pay_invalidate_pwd_toast=0x00001ca0;
        public static final int pay_ali_pay_no_find_zhifubao=0x00001ca1;
        public static final int pay_ali_pay_sdk_change_pwd_success_toast=0x00001ca2;
        public static final int pay_ali_pay_sdk_pwd_exit_tip=0x00001ca3;
        public static final int pay_ali_pay_sdk_pwd_left_tip=0x00001ca4;
        public static final int pay_ali_pay_sdk_title_change_pwd=0x00001ca5;
        public static final int pay_ali_pay_sdk_title_set_pwd=0x00001ca6;
        public static final int pay_ali_pay_send_success_toast=0x00001ca7;
        public static final int pay_ali_pay_sign_error=0x00001ca8;
        public static final int pay_ali_pay_success_toast=0x00001ca9;
        public static final int pay_ali_pay_validate_pwd_toast=0x00001caa;
        public static final int pay_ali_pay_verify_code_send_success_toast=0x00001cab;
        public static final int pay_ali_result_account_error=0x00001cac;
        public static final int pay_ali_result_account_unbind=0x00001cad;
        public static final int pay_ali_result_bind_error=0x00001cae;
        public static final int pay_ali_result_cancel_pay=0x00001caf;
        public static final int pay_ali_result_format_error=0x00001cb0;
        public static final int pay_ali_result_network_err=0x00001cb1;
        public static final int pay_ali_result_parse_error=0x00001cb2;
        public static final int pay_ali_result_pay_fail=0x00001cb3;
        public static final int pay_ali_result_rebind=0x00001cb4;
        public static final int pay_ali_result_success=0x00001cb5;
        public static final int pay_ali_result_sysexception=0x00001cb6;
        public static final int pay_ali_result_system_updating=0x00001cb7;
        public static final int pay_ali_result_web_pay_fail=0x00001cb8;
        public static final int pay_alipay_client_unexist_label=0x00001cb9;
        public static final int pay_bank_pay_fail_msg=0x00001cba;
        public static final int pay_net_exception=0x00001cbb;
        public static final int pay_net_serialion_exception=0x00001cbc;
        public static final int pay_net_unknown_error=0x00001cbd;
        public static final int pay_pay_fail_common_msg=0x00001cbe;
        public static final int pay_share_friend_contant=0x00001cbf;
        public static final int pay_share_friend_title=0x00001cc0;
        public static final int pay_sucess_delivery_tip=0x00001cc1;
        public static final int pay_sucess_invite_friend=0x00001cc2;
        public static final int pay_sucess_pintuan=0x00001cc3;
        public static final int pay_type=0x00001cc4;
        public static final int pay_type_alipay=0x00001cc5;
        public static final int pay_type_card=0x00001cc6;
        public static final int pay_type_card_desc=0x00001cc7;
        public static final int pay_type_cod_card=0x00001cc8;
        public static final int pay_type_cod_cash=0x00001cc9;
        public static final int pay_type_friend=0x00001cca;
        public static final int pay_type_friend_help=0x00001ccb;
        public static final int pay_type_getting_loading=0x00001ccc;
        public static final int pay_type_know=0x00001ccd;
        public static final int pay_type_weibao=0x00001cce;
        public static final int pay_type_weixin=0x00001ccf;
        public static final int pay_type_weixin_not_exist=0x00001cd0;
        public static final int pay_wallet_pay_pwd_sameas_login_toast=0x00001cd1;
        public static final int pay_wx_pay_client_unexist_label=0x00001cd2;
        public static final int pay_wx_pay_client_unexist_msg=0x00001cd3;
        public static final int pay_wx_pay_client_unexist_tip_confirm=0x00001cd4;
        public static final int pay_wx_pay_client_unexist_tip_message=0x00001cd5;
        public static final int pay_wx_pay_client_unexist_tip_title=0x00001cd6;
        public static final int pay_wx_pay_client_unsupport_label=0x00001cd7;
        public static final int pay_wx_pay_client_unsupport_msg=0x00001cd8;
        public static final int pay_wx_pay_client_unsupport_tip_confirm=0x00001cd9;
        public static final int pay_wx_pay_client_unsupport_tip_message=0x00001cda;
        public static final int pay_wx_pay_client_unsupport_tip_title=0x00001cdb;
        public static final int pay_wx_pay_fail_msg=0x00001cdc;
        public static final int pay_wx_pay_sign_error=0x00001cdd;
        public static final int payer_add_checking=0x00001cde;
        public static final int payer_add_title=0x00001cdf;
        public static final int payer_haiguan_tip=0x00001ce0;
        public static final int payer_idcard_tips_1=0x00001ce1;
        public static final int payer_idcard_tips_2=0x00001ce2;
        public static final int payer_list_title=0x00001ce3;
        public static final int payer_safe_hint=0x00001ce4;
        /**
         * paying (0x1ce5) sits after payer_safe_hint (0x1ce4) because, after "pay", 'e' sorts
         * before 'i'.
         */
        public static final int paying=0x00001ce5;
        public static final int permission_content=0x00001ce6;
        public static final int permission_content_setting=0x00001ce7;
        public static final int permission_hint=0x00001ce8;
        public static final int permission_login=0x00001ce9;
        public static final int point_detail=0x00001cea;
        /**
         * point_detail_foot is 0x1ceb (7403) here, while layout.point_detail_foot is 6217. The
         * same name in two nested classes carries two separate numbers, so the class qualifier
         * decides which one a caller gets.
         */
        public static final int point_detail_foot=0x00001ceb;
        public static final int point_detail_item_number=0x00001cec;
        public static final int point_detail_order_sn=0x00001ced;
        public static final int point_entry_title=0x00001cee;
        public static final int point_entry_title_right_text=0x00001cef;
        public static final int point_freeze_dialog_more=0x00001cf0;
        public static final int point_freeze_dialog_msg=0x00001cf1;
        public static final int point_get_more_url=0x00001cf2;
        public static final int point_help_url=0x00001cf3;
        public static final int point_invaild_detail=0x00001cf4;
        public static final int point_wallet_pass_title=0x00001cf5;
        public static final int price_fav_title=0x00001cf6;
        public static final int price_favor_title=0x00001cf7;
        public static final int price_favor_title1=0x00001cf8;
        public static final int price_instruction=0x00001cf9;
        public static final int price_order_title=0x00001cfa;
        public static final int price_save_title=0x00001cfb;
        public static final int price_ship_title=0x00001cfc;
        public static final int price_total_title=0x00001cfd;
        public static final int price_total_title_short=0x00001cfe;
        public static final int price_wallet_title=0x00001cff;
        public static final int product_detail_pull_down_to_refresh_text=0x00001d00;
        public static final int product_detail_pull_none_text=0x00001d01;
        public static final int product_detail_pull_release_to_refresh_text=0x00001d02;
        public static final int product_info_text=0x00001d03;
        public static final int publicKey=0x00001d04;
        public static final int real_pay_price=0x00001d05;
        public static final int receive_address_text=0x00001d06;
        public static final int refresh_done=0x00001d07;
        public static final int refreshing=0x00001d08;
        public static final int register_audio_down_hint=0x00001d09;
        public static final int register_password_title=0x00001d0a;
        public static final int register_protocol_content=0x00001d0b;
        public static final int register_protocol_hint=0x00001d0c;
        public static final int register_sms_down_code=0x00001d0d;
        public static final int register_sms_down_hint=0x00001d0e;
        public static final int register_sms_up_hint1=0x00001d0f;
        public static final int register_sms_up_hint2=0x00001d10;
        public static final int register_sms_up_timer=0x00001d11;
        public static final int register_smsdown_title=0x00001d12;
        public static final int register_title_v2=0x00001d13;
        public static final int register_v2_goto_login_label=0x00001d14;
        public static final int register_v2_goto_nextstep_label=0x00001d15;
        public static final int register_v2_goto_sendcode_tip=0x00001d16;
        public static final int register_v2_mobile_input_digits=0x00001d17;
        public static final int register_v2_mobile_input_hint=0x00001d18;
        public static final int register_v2_mobile_label=0x00001d19;
        public static final int register_v2_regmobile_confirm_login=0x00001d1a;
        public static final int register_v2_regmobile_confirm_reinput=0x00001d1b;
        public static final int register_v2_regmobile_confirm_tip=0x00001d1c;
        public static final int register_v2_tip_empty_mobile=0x00001d1d;
        public static final int register_v2_tip_empty_password=0x00001d1e;
        public static final int register_v2_tip_empty_vercode=0x00001d1f;
        public static final int register_v2_tip_err_mobile=0x00001d20;
        public static final int register_v2_tip_err_password=0x00001d21;
        public static final int register_v2_tip_register_provision=0x00001d22;
        public static final int register_v2_tip_register_success=0x00001d23;
        public static final int register_v2_title=0x00001d24;
        public static final int register_v2_verification_password_hint=0x00001d25;
        public static final int register_v2_verification_password_label=0x00001d26;
        public static final int register_v2_verification_resend_delay_label=0x00001d27;
        public static final int register_v2_verification_resend_label=0x00001d28;
        public static final int register_v2_verification_submit_label=0x00001d29;
        public static final int register_v2_verification_title=0x00001d2a;
        public static final int register_v2_verification_vercode_hint=0x00001d2b;
        public static final int register_v2_verification_vercode_label=0x00001d2c;
        public static final int repurchase_error=0x00001d2d;
        public static final int require_format_for_password=0x00001d2e;
        public static final int require_length_for_password=0x00001d2f;
        /**
         * resend_verify (0x1d30) precedes resend_verify_count (0x1d31) because a name that is the
         * start of another is numbered first.
         */
        public static final int resend_verify=0x00001d30;
        public static final int resend_verify_count=0x00001d31;
        public static final int retry=0x00001d32;
        public static final int return_add_address_title=0x00001d33;
        public static final int return_address_addr=0x00001d34;
        public static final int return_address_name=0x00001d35;
        public static final int return_address_name_label=0x00001d36;
        public static final int return_address_phone=0x00001d37;
        public static final int return_address_update_dialog_content=0x00001d38;
        public static final int return_address_update_dialog_title=0x00001d39;
        public static final int return_apply_tip=0x00001d3a;
        public static final int return_detail_address_area_label=0x00001d3b;
        public static final int return_detail_address_label=0x00001d3c;
        public static final int return_detail_address_name_label=0x00001d3d;
        public static final int return_detail_address_phone_label=0x00001d3e;
        public static final int return_detail_address_postcode_label=0x00001d3f;
        public static final int return_detail_amount_label=0x00001d40;
        public static final int return_detail_amount_return_coupon_label=0x00001d41;
        public static final int return_detail_amount_return_coupon_value=0x00001d42;
        public static final int return_detail_amount_return_point_label=0x00001d43;
        public static final int return_detail_amount_return_wallet_label=0x00001d44;
        public static final int return_detail_cancel_label=0x00001d45;
        public static final int return_detail_check_logistic_order_number=0x00001d46;
        public static final int return_detail_checked_delivery_desc=0x00001d47;
        public static final int return_detail_checked_delivery_desc_compat=0x00001d48;
        public static final int return_detail_checked_desc=0x00001d49;
        public static final int return_detail_checked_label=0x00001d4a;
        public static final int return_detail_checked_short_label=0x00001d4b;
        public static final int return_detail_delivery_address_area_label=0x00001d4c;
        public static final int return_detail_delivery_time_label=0x00001d4d;
        public static final int return_detail_edit_logistic_order_number=0x00001d4e;
        public static final int return_detail_failed_desc=0x00001d4f;
        public static final int return_detail_failed_label=0x00001d50;
        public static final int return_detail_input_logistic_order_number=0x00001d51;
        public static final int return_detail_pay_money=0x00001d52;
        public static final int return_detail_product_amount=0x00001d53;
        public static final int return_detail_product_label=0x00001d54;
        public static final int return_detail_product_num=0x00001d55;
        public static final int return_detail_product_size=0x00001d56;
        public static final int return_detail_refunded_desc=0x00001d57;
        public static final int return_detail_refunded_label=0x00001d58;
        public static final int return_detail_refunded_short_label=0x00001d59;
        public static final int return_detail_request_failed=0x00001d5a;
        public static final int return_detail_returned_desc=0x00001d5b;
        public static final int return_detail_returned_label=0x00001d5c;
        public static final int return_detail_returned_short_label=0x00001d5d;
        public static final int return_detail_save_money=0x00001d5e;
        public static final int return_detail_status_label=0x00001d5f;
        public static final int return_detail_submitted_delivery_desc=0x00001d60;
        public static final int return_detail_submitted_delivery_desc_compat=0x00001d61;
        public static final int return_detail_submitted_desc=0x00001d62;
        public static final int return_detail_submitted_label=0x00001d63;
        public static final int return_detail_submitted_short_label=0x00001d64;
        public static final int return_detail_tips=0x00001d65;
        public static final int return_detail_title=0x00001d66;
        public static final int return_detail_virtual_money_carriage_format=0x00001d67;
        public static final int return_detail_virtual_money_carriage_hint=0x00001d68;
        public static final int return_detail_virtual_money_carriage_label=0x00001d69;
        public static final int return_explain_desc=0x00001d6a;
        public static final int return_explain_desc_label=0x00001d6b;
        public static final int return_explain_flow_label=0x00001d6c;
        public static final int return_explain_title=0x00001d6d;
        public static final int return_flow_explain_arrive_time_content=0x00001d6e;
        public static final int return_flow_explain_goods_content=0x00001d6f;
        public static final int return_flow_explaint_arrive_time_title=0x00001d70;
        public static final int return_flow_explaint_goods_title=0x00001d71;
        public static final int return_flow_explaint_title=0x00001d72;
        public static final int return_flow_know=0x00001d73;
        public static final int return_good_type1=0x00001d74;
        public static final int return_good_type2=0x00001d75;
        public static final int return_good_types=0x00001d76;
        public static final int return_goodslist_item_color_label=0x00001d77;
        public static final int return_goodslist_item_money_label=0x00001d78;
        public static final int return_goodslist_item_num_label=0x00001d79;
        public static final int return_goodslist_item_reason_label=0x00001d7a;
        public static final int return_goodslist_item_size_label=0x00001d7b;
        public static final int return_goodslist_returnable_section_label=0x00001d7c;
        public static final int return_goodslist_sel_reason_title=0x00001d7d;
        public static final int return_goodslist_submit_label=0x00001d7e;
        public static final int return_goodslist_tip_goodsnum_max=0x00001d7f;
        public static final int return_goodslist_tip_goodsnum_min=0x00001d80;
        public static final int return_goodslist_tip_no_sel_goods=0x00001d81;
        public static final int return_goodslist_title=0x00001d82;
        public static final int return_goodslist_unreturnable_section_label=0x00001d83;
        public static final int return_info=0x00001d84;
        public static final int return_info_flow_view=0x00001d85;
        public static final int return_logistics_info_carrier_error1=0x00001d86;
        public static final int return_logistics_info_carrier_error2=0x00001d87;
        public static final int return_logistics_info_carrier_title=0x00001d88;
        public static final int return_logistics_info_company=0x00001d89;
        public static final int return_logistics_info_order=0x00001d8a;
        public static final int return_logistics_info_remark=0x00001d8b;
        public static final int return_logistics_info_remark_hint=0x00001d8c;
        public static final int return_logistics_info_remark_hint2=0x00001d8d;
        public static final int return_logistics_info_title=0x00001d8e;
        public static final int return_money_detail_status_label=0x00001d8f;
        public static final int return_money_detail_title=0x00001d90;
        public static final int return_notice_content1=0x00001d91;
        public static final int return_notice_content2=0x00001d92;
        public static final int return_package_address_title=0x00001d93;
        public static final int return_package_change_address=0x00001d94;
        public static final int return_package_des_content=0x00001d95;
        public static final int return_package_des_title=0x00001d96;
        public static final int return_package_info_title=0x00001d97;
        public static final int return_package_time_title=0x00001d98;
        public static final int return_products_title=0x00001d99;
        public static final int return_reject_tips=0x00001d9a;
        public static final int return_selecte_other_address=0x00001d9b;
        public static final int return_status_canback=0x00001d9c;
        public static final int return_status_hasback=0x00001d9d;
        public static final int return_total_gold=0x00001d9e;
        public static final int return_update_address_detail=0x00001d9f;
        public static final int return_update_city=0x00001da0;
        public static final int return_update_district=0x00001da1;
        public static final int return_update_phone=0x00001da2;
        public static final int return_update_province=0x00001da3;
        public static final int return_update_street=0x00001da4;
        public static final int returnorder_preview_tip1=0x00001da5;
        /**
         * Capitals inside a name do not move it. runningFaceDetection (0x1da6, 7590) follows
         * returnorder_preview_tip1 (0x1da5) because 'u' follows 'e' in the second letter.
         */
        public static final int runningFaceDetection=0x00001da6;
        public static final int sdk_cart_hitao_coupon_totlal=0x00001da7;
        public static final int sdk_cart_hitao_warning_tip=0x00001da8;
        public static final int sdk_cart_hitao_warning_tip_confirm=0x00001da9;
        public static final int sdk_cart_hitao_yijiangou_submit=0x00001daa;
        public static final int sdk_cart_title=0x00001dab;
        public static final int sdk_checkout_cross_dialog_back_to_car=0x00001dac;
        public static final int sdk_checkout_cross_dialog_modify_address=0x00001dad;
        public static final int sdk_checkout_cross_dialog_reshop=0x00001dae;
        public static final int sdk_coupon_date=0x00001daf;
        public static final int sdk_coupon_expire=0x00001db0;
        public static final int sdk_coupon_leaving_day=0x00001db1;
        public static final int sdk_coupon_no_begin=0x00001db2;
        public static final int sdk_coupon_nocoupon=0x00001db3;
        public static final int sdk_coupon_section_incart_useable=0x00001db4;
        public static final int sdk_coupon_section_incart_useless=0x00001db5;
        public static final int sdk_coupon_section_useable=0x00001db6;
        public static final int sdk_coupon_section_useless=0x00001db7;
        public static final int sdk_coupon_type_all=0x00001db8;
        public static final int sdk_coupon_type_single=0x00001db9;
        public static final int sdk_coupon_uselimit=0x00001dba;
        public static final int sdk_digits_both_number_and_character=0x00001dbb;
        public static final int sdk_digits_pure_character=0x00001dbc;
        public static final int sdk_digits_pure_number=0x00001dbd;
        public static final int sdk_fail_content_1=0x00001dbe;
        public static final int sdk_fail_content_2=0x00001dbf;
        public static final int sdk_fail_set_network_button_label=0x00001dc0;
        public static final int sdk_fail_tell_us_button_label=0x00001dc1;
        /**
         * The suffixes 1, 3 and 4 map to consecutive values 0x1dc2 (7618), 0x1dc3 and 0x1dc4, so
         * the number in a name cannot be used to work out its value.
         */
        public static final int sdk_fail_title_1=0x00001dc2;
        public static final int sdk_fail_title_3=0x00001dc3;
        public static final int sdk_fail_title_4=0x00001dc4;
        public static final int sdk_logistics_can_not_call=0x00001dc5;
        public static final int sdk_logistics_dial=0x00001dc6;
        public static final int sdk_pay_point_count=0x00001dc7;
        public static final int sdk_pay_type_point_usable_count=0x00001dc8;
        public static final int sdk_pms_activate_bonus_title=0x00001dc9;
        public static final int sdk_pms_activate_coupon_input_digits=0x00001dca;
        /**
         * 0x1dcb is 7627, the largest string value, still below styleable's lowest value of 9423.
         */
        public static final int sdk_pms_activate_coupon_input_hint=0x00001dcb;
  }


  /**
   * The values are written in decimal from 3438 to 3666 (229 fields) and in hexadecimal from
   * 0x1403 (5123) to 0x15fb (5627) (505 fields). Within each run they are consecutive, and names
   * and numbers rise together.
   */
  public static final class id {
        /**
         * Names are ordered by character code, so upper-case names such as ALT and BOTTOM_END come
         * before every lower-case name. BallBeat (3441) follows BOTTOM_START (3440) because 'O'
         * (79) sorts before 'a' (97).
         */
        public static final int ALT = 3438;
        public static final int BOTTOM_END = 3439;
        public static final int BOTTOM_START = 3440;
        public static final int BallBeat = 3441;
        public static final int BallClipRotate = 3442;
        public static final int BallClipRotateMultiple = 3443;
        public static final int BallClipRotatePulse = 3444;
        public static final int BallGridBeat = 3445;
        public static final int BallGridPulse = 3446;
        public static final int BallPulse = 3447;
        public static final int BallPulseRise = 3448;
        public static final int BallPulseSync = 3449;
        public static final int BallRotate = 3450;
        public static final int BallScale = 3451;
        public static final int BallScaleMultiple = 3452;
        public static final int BallScaleRipple = 3453;
        public static final int BallScaleRippleMultiple = 3454;
        public static final int BallSpinFadeLoader = 3455;
        public static final int BallTrianglePath = 3456;
        public static final int BallZigZag = 3457;
        public static final int BallZigZagDeflect = 3458;
        public static final int CTRL = 3459;
        public static final int CubeTransition = 3460;
        public static final int FUNCTION = 3461;
        public static final int LineScale = 3462;
        public static final int LineScaleParty = 3463;
        public static final int LineScalePulseOut = 3464;
        public static final int LineScalePulseOutRapid = 3465;
        public static final int LineSpinFadeLoader = 3466;
        public static final int META = 3467;
        public static final int Pacman = 3468;
        /**
         * SHIFT (3469), SYM (3470) and SemiCircleSpin (3471) follow that order because 'H' and 'Y'
         * are capitals and sort before 'e'.
         */
        public static final int SHIFT = 3469;
        public static final int SYM = 3470;
        public static final int SemiCircleSpin = 3471;
        public static final int SquareSpin = 3472;
        public static final int TOP_END = 3473;
        public static final int TOP_START = 3474;
        public static final int TriangleSkewSpin = 3475;
        public static final int aboutWallet = 3476;
        public static final int accessibility_action_clickable_span = 3477;
        /**
         * Suffixes compare as text, not as numbers. _0 is 3478, _1 is 3479 and _10 is 3480, while
         * _2 is 3490 and _9 is 3509, so a value cannot be computed as 3478 plus the suffix.
         */
        public static final int accessibility_custom_action_0 = 3478;
        public static final int accessibility_custom_action_1 = 3479;
        public static final int accessibility_custom_action_10 = 3480;
        public static final int accessibility_custom_action_11 = 3481;
        public static final int accessibility_custom_action_12 = 3482;
        public static final int accessibility_custom_action_13 = 3483;
        public static final int accessibility_custom_action_14 = 3484;
        public static final int accessibility_custom_action_15 = 3485;
        public static final int accessibility_custom_action_16 = 3486;
        public static final int accessibility_custom_action_17 = 3487;
        public static final int accessibility_custom_action_18 = 3488;
        public static final int accessibility_custom_action_19 = 3489;
        /**
         * 3490 comes after the ten _1x entries (3480 to 3489). A loop that adds an index to _0
         * would land on the wrong field from _2 onwards.
         */
        public static final int accessibility_custom_action_2 = 3490;
        public static final int accessibility_custom_action_20 = 3491;
        public static final int accessibility_custom_action_21 = 3492;
        public static final int accessibility_custom_action_22 = 3493;
        public static final int accessibility_custom_action_23 = 3494;
        public static final int accessibility_custom_action_24 = 3495;
        public static final int accessibility_custom_action_25 = 3496;
        public static final int accessibility_custom_action_26 = 3497;
        public static final int accessibility_custom_action_27 = 3498;
        public static final int accessibility_custom_action_28 = 3499;
        public static final int accessibility_custom_action_29 = 3500;
        public static final int accessibility_custom_action_3 = 3501;
        public static final int accessibility_custom_action_30 = 3502;
        public static final int accessibility_custom_action_31 = 3503;
        public static final int accessibility_custom_action_4 = 3504;
        public static final int accessibility_custom_action_5 = 3505;
        public static final int accessibility_custom_action_6 = 3506;
        public static final int accessibility_custom_action_7 = 3507;
        public static final int accessibility_custom_action_8 = 3508;
        /**
         * _9 is 3509, the last of the 32 accessibility_custom_action values (3478 to 3509).
         */
        public static final int accessibility_custom_action_9 = 3509;
        public static final int account = 3510;
        public static final int account_hint = 3511;
        public static final int account_login_ll = 3512;
        public static final int account_order_merge = 3513;
        public static final int account_pre_price = 3514;
        public static final int account_scrollview = 3515;
        public static final int account_wrapper = 3516;
        public static final int acs_cate_label_tv = 3517;
        public static final int acs_cate_llt = 3518;
        public static final int acs_cate_question_container = 3519;
        public static final int acs_group_arrow = 3520;
        public static final int acs_list_item_label_tv = 3521;
        public static final int acs_question_answer_tv = 3522;
        public static final int acs_question_cate_lv = 3523;
        public static final int acs_question_contact_byphone_container = 3524;
        public static final int acs_question_contact_byphone_rec_v = 3525;
        public static final int acs_question_contact_layout = 3526;
        public static final int acs_question_contact_online = 3527;
        public static final int acs_question_contact_phone_tv = 3528;
        public static final int acs_question_contact_root_container = 3529;
        public static final int acs_question_feedback = 3530;
        public static final int acs_question_info_container = 3531;
        public static final int acs_question_info_layout = 3532;
        public static final int acs_question_list_lv = 3533;
        public static final int acs_question_title_tv = 3534;
        public static final int action0 = 3535;
        public static final int action_bar = 3536;
        public static final int action_bar_activity_content = 3537;
        public static final int action_bar_container = 3538;
        public static final int action_bar_root = 3539;
        public static final int action_bar_spinner = 3540;
        public static final int action_bar_subtitle = 3541;
        public static final int action_bar_title = 3542;
        public static final int action_btn = 3543;
        public static final int action_cancel = 3544;
        public static final int action_container = 3545;
        public static final int action_context_bar = 3546;
        public static final int action_discard = 3547;
        public static final int action_divider = 3548;
        public static final int action_image = 3549;
        public static final int action_layout = 3550;
        public static final int action_menu_divider = 3551;
        public static final int action_menu_presenter = 3552;
        public static final int action_mode_bar = 3553;
        public static final int action_mode_bar_stub = 3554;
        public static final int action_mode_close_button = 3555;
        public static final int action_picker_done = 3556;
        public static final int action_save_pic = 3557;
        public static final int action_settings = 3558;
        public static final int action_text = 3559;
        public static final int actions = 3560;
        public static final int activate = 3561;
        public static final int activate_label = 3562;
        public static final int active_wrap = 3563;
        public static final int activeview = 3564;
        public static final int activity_chooser_view_content = 3565;
        public static final int activity_history = 3566;
        public static final int ad_good_discount = 3567;
        public static final int ad_good_img = 3568;
        public static final int ad_good_old_price = 3569;
        public static final int ad_good_title = 3570;
        public static final int ad_good_unit = 3571;
        public static final int ad_good_vip_price = 3572;
        public static final int ad_img = 3573;
        public static final int ad_img_1 = 3574;
        public static final int ad_img_2 = 3575;
        public static final int ad_img_3 = 3576;
        public static final int ad_img_4 = 3577;
        public static final int ad_line_1 = 3578;
        public static final int ad_line_2 = 3579;
        public static final int ad_line_3 = 3580;
        public static final int adapterItemPosition = 3581;
        public static final int add = 3582;
        public static final int add_address_detail = 3583;
        public static final int add_address_name = 3584;
        public static final int add_address_phone = 3585;
        public static final int add_brand_btn = 3586;
        public static final int add_payer = 3587;
        public static final int add_phone = 3588;
        public static final int address_level_close = 3589;
        public static final int address_level_tablayout = 3590;
        public static final int address_level_title = 3591;
        public static final int address_level_viewpager = 3592;
        public static final int address_list_lv = 3593;
        public static final int address_none_v = 3594;
        public static final int address_symble = 3595;
        public static final int addresslist_item_address_tv = 3596;
        public static final int addresslist_item_del_layout = 3597;
        public static final int addresslist_item_edit_layout = 3598;
        public static final int addresslist_item_mobile_tv = 3599;
        public static final int addresslist_item_name_tv = 3600;
        public static final int after_active_favFee_dot_tv = 3601;
        public static final int after_active_favFee_ll = 3602;
        public static final int after_active_favFee_tv = 3603;
        public static final int alertTitle = 3604;
        public static final int all = 3605;
        public static final int always = 3606;
        public static final int animation_layout = 3607;
        public static final int areaName = 3608;
        public static final int area_content = 3609;
        public static final int area_layout = 3610;
        public static final int arrow = 3611;
        public static final int arrow1 = 3612;
        public static final int arrow2 = 3613;
        public static final int arrow3 = 3614;
        public static final int aslv_product_list = 3615;
        public static final int async = 3616;
        public static final int auto = 3617;
        public static final int autoLogin_CB = 3618;
        public static final int avatar = 3619;
        public static final int back = 3620;
        public static final int back_to_home = 3621;
        public static final int balance_tv = 3622;
        public static final int bar = 3623;
        public static final int barrier = 3624;
        public static final int beginning = 3625;
        public static final int best_brand_layout_content = 3626;
        public static final int best_brand_refresh = 3627;
        public static final int blocking = 3628;
        public static final int bold = 3629;
        public static final int bonus_activate_help_btn = 3630;
        public static final int bonus_customer_guide_main = 3631;
        public static final int bottom = 3632;
        public static final int bottom_center = 3633;
        public static final int bottom_divider = 3634;
        public static final int bottom_img = 3635;
        public static final int bottom_large = 3636;
        public static final int bottom_logo_label = 3637;
        public static final int bottom_small1 = 3638;
        public static final int bottom_small2 = 3639;
        public static final int brand = 3640;
        public static final int brand1 = 3641;
        public static final int brand2 = 3642;
        public static final int brand_edit_select = 3643;
        public static final int brand_follow_list = 3644;
        public static final int brand_header_text = 3645;
        public static final int brand_info_layout = 3646;
        public static final int brand_item = 3647;
        public static final int brand_left = 3648;
        public static final int brand_list_item = 3649;
        public static final int brand_logo = 3650;
        public static final int brand_logo_layout = 3651;
        public static final int brand_name = 3652;
        public static final int brand_name_layout = 3653;
        public static final int brand_name_title = 3654;
        public static final int brand_name_tv = 3655;
        public static final int brand_onsale = 3656;
        public static final int brand_parent = 3657;
        public static final int brand_pic_ex_layout = 3658;
        public static final int brand_pic_layout = 3659;
        public static final int brand_recommend_view = 3660;
        public static final int brand_right = 3661;
        public static final int brand_title = 3662;
        public static final int btn_account_register_register = 3663;
        public static final int btn_add_cart = 3664;
        public static final int btn_adpter_stock = 3665;
        /**
         * 3666 is the largest decimal id value, and the next field is written in hexadecimal at
         * 5123.
         */
        public static final int btn_adpter_sub = 3666;

        /**
         * 0x1403 is 5123, 1457 above btn_adpter_sub on the line before, so id values do not form
         * one unbroken run across the whole class.
         */
        public static final int return_virtual_money_carriage_tv = 0x00001403;
        public static final int right = 0x00001404;
        public static final int right_btn = 0x00001405;
        public static final int right_center = 0x00001406;
        public static final int right_icon = 0x00001407;
        public static final int right_selector_view = 0x00001408;
        public static final int right_side = 0x00001409;
        public static final int rl_location_title = 0x0000140a;
        public static final int rl_setLocation = 0x0000140b;
        /**
         * 0x140c is 5132, while layout.root_container is 6245. The same simple name resolves to
         * different numbers depending on the nested class used.
         */
        public static final int root_container = 0x0000140c;
        public static final int root_group = 0x0000140d;
        public static final int root_view = 0x0000140e;
        public static final int rotate_header_web_view_frame = 0x0000140f;
        public static final int rounded = 0x00001410;
        public static final int sale_main_lv = 0x00001411;
        public static final int sale_size_id = 0x00001412;
        public static final int save_non_transition_alpha = 0x00001413;
        public static final int save_overlay_view = 0x00001414;
        public static final int scale = 0x00001415;
        public static final int screen = 0x00001416;
        public static final int scroll = 0x00001417;
        public static final int scrollIndicatorDown = 0x00001418;
        public static final int scrollIndicatorUp = 0x00001419;
        public static final int scrollView = 0x0000141a;
        public static final int scroll_layout = 0x0000141b;
        public static final int scrollable = 0x0000141c;
        public static final int scrollableLayout = 0x0000141d;
        public static final int scrollview = 0x0000141e;
        /**
         * 0x141f is 5151, and layout.sdk_activity_fragment_container is 6249.
         */
        public static final int sdk_activity_fragment_container = 0x0000141f;
        public static final int sdk_activity_return_tips = 0x00001420;
        public static final int sdk_adapter_cart_main_listitem_pms_bonus = 0x00001421;
        public static final int sdk_adapter_cart_main_listitem_pms_cancel = 0x00001422;
        public static final int sdk_adapter_cart_main_listitem_pms_coupon = 0x00001423;
        public static final int sdk_adapter_cart_main_listitem_pms_section = 0x00001424;
        public static final int sdk_adapter_cart_main_listitem_pms_tip = 0x00001425;
        public static final int sdk_checkout_hint_icon_iv = 0x00001426;
        public static final int sdk_checkout_hint_tv = 0x00001427;
        /**
         * 0x1428 is 5160, and layout.sdk_layout_return_type is 6295.
         */
        public static final int sdk_layout_return_type = 0x00001428;
        public static final int sdk_load_fail_layout_id = 0x00001429;
        /**
         * 0x142a is 5162, and layout.sdk_titlebar is 6326.
         */
        public static final int sdk_titlebar = 0x0000142a;
        public static final int search_badge = 0x0000142b;
        public static final int search_bar = 0x0000142c;
        public static final int search_branch_clear_v = 0x0000142d;
        public static final int search_branch_et = 0x0000142e;
        public static final int search_branch_tip = 0x0000142f;
        public static final int search_btn = 0x00001430;
        public static final int search_button = 0x00001431;
        public static final int search_cancel = 0x00001432;
        public static final int search_clean_btn = 0x00001433;
        public static final int search_close_btn = 0x00001434;
        public static final int search_edit = 0x00001435;
        public static final int search_edit_frame = 0x00001436;
        public static final int search_empty_v = 0x00001437;
        public static final int search_go_btn = 0x00001438;
        public static final int search_history_list = 0x00001439;
        public static final int search_history_title_tv = 0x0000143a;
        public static final int search_keyword = 0x0000143b;
        public static final int search_mag_icon = 0x0000143c;
        public static final int search_plate = 0x0000143d;
        public static final int search_src_text = 0x0000143e;
        public static final int search_suggest_frame = 0x0000143f;
        public static final int search_sumbit = 0x00001440;
        public static final int search_voice_btn = 0x00001441;
        public static final int section = 0x00001442;
        public static final int secure_check_ET = 0x00001443;
        public static final int secure_check_layout = 0x00001444;
        public static final int secure_check_pic_IV = 0x00001445;
        public static final int secure_check_refresh_IV = 0x00001446;
        public static final int selectHintText = 0x00001447;
        public static final int select_cb = 0x00001448;
        public static final int select_dialog_listview = 0x00001449;
        public static final int selected = 0x0000144a;
        public static final int selected_icon = 0x0000144b;
        /**
         * seleted (0x144c) follows selected_icon (0x144b) because 't' sorts after 'c' in the fifth
         * letter.
         */
        public static final int seleted = 0x0000144c;
        public static final int send_sms_tv = 0x0000144d;
        public static final int send_userlog = 0x0000144e;
        public static final int send_verification_code_button = 0x0000144f;
        public static final int seperatorDashLine = 0x00001450;
        public static final int set_password = 0x00001451;
        public static final int setting = 0x00001452;
        public static final int setting_notification_status_tv = 0x00001453;
        public static final int setting_permission_listview = 0x00001454;
        public static final int setting_permission_notice = 0x00001455;
        public static final int setting_pwd_notpwd = 0x00001456;
        public static final int setting_pwd_title = 0x00001457;
        public static final int sex_RG = 0x00001458;
        public static final int shape_round = 0x00001459;
        public static final int share_app_icon = 0x0000145a;
        public static final int share_app_name = 0x0000145b;
        public static final int share_btn1 = 0x0000145c;
        public static final int share_btn2 = 0x0000145d;
        public static final int share_btn3 = 0x0000145e;
        public static final int share_btn4 = 0x0000145f;
        public static final int share_content_layout = 0x00001460;
        public static final int share_copy_link = 0x00001461;
        public static final int share_dialog_frame = 0x00001462;
        public static final int share_gridview = 0x00001463;
        public static final int share_pyq = 0x00001464;
        public static final int share_screenshots_iv = 0x00001465;
        public static final int share_wx = 0x00001466;
        public static final int shortcut = 0x00001467;
        public static final int shot_iamgesrc = 0x00001468;
        public static final int shot_qrimage = 0x00001469;
        public static final int showCustom = 0x0000146a;
        public static final int showHome = 0x0000146b;
        /**
         * 0x146c is 5228, and attr.showTitle is 793.
         */
        public static final int showTitle = 0x0000146c;
        public static final int show_delivary_popup_tv = 0x0000146d;
        public static final int show_location = 0x0000146e;
        public static final int sidrbar = 0x0000146f;
        public static final int single_btn = 0x00001470;
        public static final int size_close = 0x00001471;
        public static final int size_layout = 0x00001472;
        public static final int size_model_label = 0x00001473;
        public static final int size_model_value = 0x00001474;
        public static final int size_name_label = 0x00001475;
        public static final int size_name_value = 0x00001476;
        public static final int sizetable_image = 0x00001477;
        public static final int sizetable_view = 0x00001478;
        public static final int skipCollapsed = 0x00001479;
        public static final int skip_btn = 0x0000147a;
        public static final int skip_btn_layut = 0x0000147b;
        public static final int slide = 0x0000147c;
        public static final int slide_gif = 0x0000147d;
        public static final int slide_root = 0x0000147e;
        public static final int slide_viewpager = 0x0000147f;
        public static final int smallLabel = 0x00001480;
        public static final int sms_code_ET = 0x00001481;
        public static final int sms_code_del = 0x00001482;
        public static final int sms_countdown_time_tv = 0x00001483;
        public static final int sms_login_ll = 0x00001484;
        public static final int sms_mobile_ET = 0x00001485;
        public static final int sms_mobile_del = 0x00001486;
        public static final int snackbar_action = 0x00001487;
        public static final int snackbar_text = 0x00001488;
        /**
         * 0x1489 is 5257. snap is also attr.snap (800), CirclePageIndicator_snap (9448) and, as
         * default_circle_indicator_snap, bool 0x3d5 (981).
         */
        public static final int snap = 0x00001489;
        public static final int snapMargins = 0x0000148a;
        public static final int spacer = 0x0000148b;
        public static final int split_action_bar = 0x0000148c;
        public static final int split_order_RL = 0x0000148d;
        public static final int split_order_iv = 0x0000148e;
        public static final int split_order_lv = 0x0000148f;
        public static final int split_order_sn = 0x00001490;
        public static final int split_order_total = 0x00001491;
        public static final int spread = 0x00001492;
        public static final int spread_inside = 0x00001493;
        public static final int src_atop = 0x00001494;
        public static final int src_in = 0x00001495;
        public static final int src_over = 0x00001496;
        public static final int standard = 0x00001497;
        public static final int star_container = 0x00001498;
        public static final int start = 0x00001499;
        public static final int status_bar_latest_event_content = 0x0000149a;
        public static final int status_iv = 0x0000149b;
        public static final int status_progress = 0x0000149c;
        public static final int status_title = 0x0000149d;
        public static final int step1 = 0x0000149e;
        public static final int step1_left_tips = 0x0000149f;
        public static final int step2 = 0x000014a0;
        public static final int step2_right_tips = 0x000014a1;
        public static final int step2_right_tips_des = 0x000014a2;
        public static final int step2_right_tips_layout = 0x000014a3;
        public static final int step3 = 0x000014a4;
        public static final int step3_help_goods_explain = 0x000014a5;
        public static final int step3_left_tips = 0x000014a6;
        public static final int step3_right_tips = 0x000014a7;
        public static final int step3_right_tips_layout = 0x000014a8;
        public static final int step4 = 0x000014a9;
        public static final int step4_right_tips = 0x000014aa;
        public static final int step4_right_tips_layout = 0x000014ab;
        public static final int step5_help_arrive_time_explain = 0x000014ac;
        public static final int step5_success = 0x000014ad;
        public static final int stick_header = 0x000014ae;
        public static final int stockcheck = 0x000014af;
        public static final int stockview = 0x000014b0;
        public static final int stockview1 = 0x000014b1;
        public static final int stockview2 = 0x000014b2;
        public static final int street = 0x000014b3;
        public static final int street_item_label = 0x000014b4;
        public static final int stretch = 0x000014b5;
        public static final int subCategoryNavigatorArrow = 0x000014b6;
        public static final int subCategoryNavigatorArrowLayout = 0x000014b7;
        public static final int subCategoryNavigatorLayout = 0x000014b8;
        public static final int subTree = 0x000014b9;
        public static final int sub_cate_list = 0x000014ba;
        public static final int sub_category_filter = 0x000014bb;
        public static final int sub_category_layout = 0x000014bc;
        public static final int sub_header_image = 0x000014bd;
        public static final int sub_item_layout = 0x000014be;
        public static final int subcategory_action_bar_cancel = 0x000014bf;
        public static final int subcategory_pinner = 0x000014c0;
        public static final int submenuarrow = 0x000014c1;
        public static final int submit = 0x000014c2;
        public static final int submit_area = 0x000014c3;
        public static final int submit_tv = 0x000014c4;
        public static final int summery_group = 0x000014c5;
        public static final int super_brand_backimage = 0x000014c6;
        public static final int super_brand_root = 0x000014c7;
        public static final int support_return_charge_text = 0x000014c8;
        public static final int support_return_layout = 0x000014c9;
        public static final int support_return_more_image = 0x000014ca;
        public static final int support_return_text = 0x000014cb;
        public static final int sv_product_detail_top = 0x000014cc;
        public static final int swipeRefreshLayout = 0x000014cd;
        public static final int symble = 0x000014ce;
        public static final int system = 0x000014cf;
        /**
         * 0x14d0 is 5328, and attr.tabMode is 865.
         */
        public static final int tabMode = 0x000014d0;
        public static final int tab_ad_img = 0x000014d1;
        public static final int tab_ad_line = 0x000014d2;
        public static final int tag_accessibility_actions = 0x000014d3;
        public static final int tag_accessibility_clickable_spans = 0x000014d4;
        public static final int tag_accessibility_heading = 0x000014d5;
        public static final int tag_accessibility_pane_title = 0x000014d6;
        public static final int tag_screen_reader_focusable = 0x000014d7;
        public static final int tag_transition_group = 0x000014d8;
        public static final int tag_unhandled_key_event_manager = 0x000014d9;
        public static final int tag_unhandled_key_listeners = 0x000014da;
        public static final int target1 = 0x000014db;
        public static final int target2 = 0x000014dc;
        public static final int tax_desc_layout = 0x000014dd;
        public static final int temp = 0x000014de;
        /**
         * 0x14df is 5343, and layout.test is 6343.
         */
        public static final int test = 0x000014df;
        public static final int test_checkbox_android_button_tint = 0x000014e0;
        public static final int test_checkbox_app_button_tint = 0x000014e1;
        public static final int tex_desc_text1 = 0x000014e2;
        public static final int tex_desc_text2 = 0x000014e3;
        public static final int text = 0x000014e4;
        public static final int text1 = 0x000014e5;
        public static final int text2 = 0x000014e6;
        public static final int text3 = 0x000014e7;
        public static final int textEnd = 0x000014e8;
        public static final int textSpacerNoButtons = 0x000014e9;
        public static final int textSpacerNoTitle = 0x000014ea;
        public static final int textStart = 0x000014eb;
        public static final int textWatcher = 0x000014ec;
        public static final int text_agio_choose_size = 0x000014ed;
        public static final int text_agio_good_discount = 0x000014ee;
        public static final int text_agio_market_price = 0x000014ef;
        public static final int text_agio_vip_price = 0x000014f0;
        public static final int text_cancel = 0x000014f1;
        public static final int text_coupon_fav = 0x000014f2;
        public static final int text_coupon_favdesc = 0x000014f3;
        public static final int text_coupon_name = 0x000014f4;
        public static final int text_fault = 0x000014f5;
        public static final int text_input_end_icon = 0x000014f6;
        public static final int text_input_start_icon = 0x000014f7;
        public static final int text_inside_message = 0x000014f8;
        public static final int text_ok = 0x000014f9;
        public static final int text_point_tips = 0x000014fa;
        public static final int text_tips = 0x000014fb;
        public static final int text_validate = 0x000014fc;
        public static final int textinput_counter = 0x000014fd;
        public static final int textinput_error = 0x000014fe;
        public static final int textinput_helper_text = 0x000014ff;
        public static final int textview = 0x00001500;
        public static final int textview_title = 0x00001501;
        public static final int time = 0x00001502;
        public static final int time_delivery_table = 0x00001503;
        public static final int time_symble = 0x00001504;
        public static final int tip = 0x00001505;
        public static final int tip_item = 0x00001506;
        public static final int tips_view = 0x00001507;
        public static final int tips_withdraw_amount = 0x00001508;
        public static final int titel_bar_show_more = 0x00001509;
        public static final int titel_bar_star = 0x0000150a;
        /**
         * 0x150b is 5387. 0x1500 is 5376, plus 11.
         */
        public static final int title = 0x0000150b;
        public static final int titleDividerNoCustom = 0x0000150c;
        public static final int title_arrow = 0x0000150d;
        public static final int title_back = 0x0000150e;
        public static final int title_back_btn = 0x0000150f;
        public static final int title_bar = 0x00001510;
        public static final int title_close_btn = 0x00001511;
        public static final int title_imgbtn_right = 0x00001512;
        public static final int title_layout = 0x00001513;
        public static final int title_right = 0x00001514;
        public static final int title_search_et = 0x00001515;
        public static final int title_search_tv = 0x00001516;
        public static final int title_template = 0x00001517;
        public static final int title_text = 0x00001518;
        public static final int title_tv = 0x00001519;
        public static final int title_view = 0x0000151a;
        /**
         * 0x151b is 5403, and layout.titlebar is 6357.
         */
        public static final int titlebar = 0x0000151b;
        public static final int titlebar_back = 0x0000151c;
        public static final int titlebar_center_contaienr = 0x0000151d;
        public static final int titlebar_left_container = 0x0000151e;
        public static final int titlebar_left_tv = 0x0000151f;
        public static final int titlebar_menu_container = 0x00001520;
        public static final int titlebar_right2_tv = 0x00001521;
        public static final int titlebar_right_container = 0x00001522;
        public static final int titlebar_right_tv = 0x00001523;
        public static final int titlebar_timer = 0x00001524;
        public static final int titlebar_title = 0x00001525;
        public static final int titlebar_title_tv = 0x00001526;
        public static final int toast_txt = 0x00001527;
        public static final int top = 0x00001528;
        public static final int topPanel = 0x00001529;
        public static final int top_center = 0x0000152a;
        public static final int top_divider = 0x0000152b;
        public static final int top_large = 0x0000152c;
        public static final int top_small1 = 0x0000152d;
        public static final int top_small2 = 0x0000152e;
        public static final int total_point_count = 0x0000152f;
        public static final int touch_outside = 0x00001530;
        public static final int trans_com = 0x00001531;
        public static final int trans_com_group = 0x00001532;
        public static final int transition_current_scene = 0x00001533;
        public static final int transition_layout_save = 0x00001534;
        public static final int transition_position = 0x00001535;
        public static final int transition_scene_layoutid_cache = 0x00001536;
        public static final int transition_transform = 0x00001537;
        public static final int triangle = 0x00001538;
        public static final int tv_account_register_agree = 0x00001539;
        public static final int tv_account_register_agreement = 0x0000153a;
        public static final int tv_agio_market_price_title = 0x0000153b;
        public static final int tv_agio_unit = 0x0000153c;
        public static final int tv_bag_num = 0x0000153d;
        public static final int tv_brand_content = 0x0000153e;
        public static final int tv_brand_name = 0x0000153f;
        public static final int tv_cart_main_empty = 0x00001540;
        public static final int tv_cart_main_empty_gohome = 0x00001541;
        public static final int tv_change_login_type = 0x00001542;
        public static final int tv_change_pay_way_label = 0x00001543;
        public static final int tv_check_code_login = 0x00001544;
        public static final int tv_check_code_title = 0x00001545;
        public static final int tv_check_code_username = 0x00001546;
        public static final int tv_check_register_after = 0x00001547;
        public static final int tv_check_register_countdown_seconds = 0x00001548;
        public static final int tv_check_register_seconds_unit = 0x00001549;
        public static final int tv_chose_cancle = 0x0000154a;
        public static final int tv_detail_discount = 0x0000154b;
        public static final int tv_dialog_cancel = 0x0000154c;
        public static final int tv_dialog_confirm = 0x0000154d;
        public static final int tv_dialog_msg = 0x0000154e;
        public static final int tv_fail_content = 0x0000154f;
        public static final int tv_fail_image = 0x00001550;
        public static final int tv_fail_title = 0x00001551;
        public static final int tv_feedback_type = 0x00001552;
        public static final int tv_feedback_type_tip = 0x00001553;
        public static final int tv_find_username_after = 0x00001554;
        public static final int tv_find_username_countdown_seconds = 0x00001555;
        public static final int tv_find_username_seconds_unit = 0x00001556;
        public static final int tv_go_home = 0x00001557;
        public static final int tv_good_count = 0x00001558;
        public static final int tv_good_detail_consultation = 0x00001559;
        public static final int tv_good_detail_consumer_notice = 0x0000155a;
        public static final int tv_good_detail_discountprice = 0x0000155b;
        public static final int tv_good_detail_divide = 0x0000155c;
        public static final int tv_good_detail_haitao_arrive_time = 0x0000155d;
        public static final int tv_good_detail_info = 0x0000155e;
        public static final int tv_good_detail_know_content = 0x0000155f;
        public static final int tv_good_detail_market_multi_price = 0x00001560;
        public static final int tv_good_detail_old_price = 0x00001561;
        public static final int tv_good_detail_size = 0x00001562;
        public static final int tv_good_detail_title = 0x00001563;
        public static final int tv_good_detail_unit = 0x00001564;
        public static final int tv_good_detail_up = 0x00001565;
        public static final int tv_good_detail_vip_price = 0x00001566;
        public static final int tv_good_item_middle_discount = 0x00001567;
        public static final int tv_good_item_middle_old_price = 0x00001568;
        public static final int tv_good_item_middle_title = 0x00001569;
        public static final int tv_good_item_middle_unit = 0x0000156a;
        public static final int tv_good_item_middle_vip_price = 0x0000156b;
        public static final int tv_good_lack = 0x0000156c;
        public static final int tv_good_price_end = 0x0000156d;
        public static final int tv_good_total = 0x0000156e;
        public static final int tv_goto_return_detail = 0x0000156f;
        public static final int tv_goto_top_text = 0x00001570;
        public static final int tv_haitao_fee = 0x00001571;
        public static final int tv_header_title = 0x00001572;
        public static final int tv_invite_friend = 0x00001573;
        public static final int tv_item_header_brand = 0x00001574;
        public static final int tv_item_header_discount = 0x00001575;
        public static final int tv_item_header_divider2 = 0x00001576;
        public static final int tv_item_header_divider3 = 0x00001577;
        public static final int tv_item_header_divider4 = 0x00001578;
        public static final int tv_item_header_has_good = 0x00001579;
        public static final int tv_item_header_price = 0x0000157a;
        public static final int tv_item_header_size = 0x0000157b;
        public static final int tv_item_header_subcategory = 0x0000157c;
        public static final int tv_item_keyword = 0x0000157d;
        public static final int tv_item_title = 0x0000157e;
        public static final int tv_login_register = 0x0000157f;
        public static final int tv_mine_city = 0x00001580;
        public static final int tv_mine_fav = 0x00001581;
        public static final int tv_mine_friends = 0x00001582;
        public static final int tv_mine_history = 0x00001583;
        public static final int tv_mine_nickname = 0x00001584;
        public static final int tv_mine_orders = 0x00001585;
        public static final int tv_mine_pms = 0x00001586;
        public static final int tv_mine_point = 0x00001587;
        public static final int tv_mine_post = 0x00001588;
        public static final int tv_mine_recive = 0x00001589;
        public static final int tv_mine_unpay = 0x0000158a;
        public static final int tv_mine_version_complete = 0x0000158b;
        public static final int tv_no_location_data = 0x0000158c;
        public static final int tv_password_login = 0x0000158d;
        public static final int tv_password_title = 0x0000158e;
        public static final int tv_pay_container = 0x0000158f;
        public static final int tv_pay_success_bi_tip = 0x00001590;
        public static final int tv_pay_success_check_order = 0x00001591;
        public static final int tv_pay_success_compelete = 0x00001592;
        public static final int tv_pay_success_coupon_success_money = 0x00001593;
        public static final int tv_pay_success_coupon_success_tip = 0x00001594;
        public static final int tv_pay_success_share = 0x00001595;
        public static final int tv_pay_success_share_tip = 0x00001596;
        public static final int tv_pay_success_shopping = 0x00001597;
        public static final int tv_pay_type_friend_help = 0x00001598;
        public static final int tv_pms = 0x00001599;
        public static final int tv_product_info_key = 0x0000159a;
        public static final int tv_product_info_value = 0x0000159b;
        public static final int tv_qr_scanner = 0x0000159c;
        public static final int tv_refresh = 0x0000159d;
        public static final int tv_register_login = 0x0000159e;
        public static final int tv_reminder = 0x0000159f;
        public static final int tv_return_tips = 0x000015a0;
        public static final int tv_setting_cache = 0x000015a1;
        public static final int tv_setting_notification_permission = 0x000015a2;
        public static final int tv_size = 0x000015a3;
        public static final int tv_sku = 0x000015a4;
        public static final int tv_stock = 0x000015a5;
        public static final int tv_subcategory_clear = 0x000015a6;
        public static final int tv_subcategory_ok = 0x000015a7;
        public static final int tx_alipay = 0x000015a8;
        public static final int txt_tipphone = 0x000015a9;
        public static final int txt_withdraw_amount = 0x000015aa;
        public static final int txt_withdraw_desc = 0x000015ab;
        public static final int txt_withdraw_desc1 = 0x000015ac;
        public static final int txt_withdraw_desc2 = 0x000015ad;
        public static final int txt_withdraw_desc3 = 0x000015ae;
        public static final int txt_withdraw_desc4 = 0x000015af;
        public static final int txt_withdraw_detail_amount = 0x000015b0;
        public static final int txt_withdraw_detail_bankcard = 0x000015b1;
        public static final int unchecked = 0x000015b2;
        public static final int underline = 0x000015b3;
        public static final int uniform = 0x000015b4;
        public static final int unit_tv = 0x000015b5;
        public static final int unlabeled = 0x000015b6;
        public static final int up = 0x000015b7;
        public static final int update_notification_icon = 0x000015b8;
        public static final int update_notification_progressbar = 0x000015b9;
        public static final int update_notification_progressblock = 0x000015ba;
        public static final int update_notification_progresstext = 0x000015bb;
        public static final int update_notification_statustext = 0x000015bc;
        public static final int update_notification_text = 0x000015bd;
        public static final int upload_progress = 0x000015be;
        public static final int usable_money = 0x000015bf;
        public static final int usable_point_count = 0x000015c0;
        public static final int useLogo = 0x000015c1;
        public static final int userName_ET = 0x000015c2;
        public static final int user_id = 0x000015c3;
        public static final int user_name = 0x000015c4;
        public static final int user_token = 0x000015c5;
        public static final int username_del = 0x000015c6;
        public static final int vchat_retry = 0x000015c7;
        public static final int ver_divider_line = 0x000015c8;
        public static final int ver_line = 0x000015c9;
        public static final int verification_code = 0x000015ca;
        public static final int verify_pass_layout = 0x000015cb;
        public static final int verify_process_normal = 0x000015cc;
        public static final int verify_timeout_layout = 0x000015cd;
        public static final int verify_unpass_layout = 0x000015ce;
        public static final int version = 0x000015cf;
        public static final int vertical_line = 0x000015d0;
        public static final int viewPagerPosition = 0x000015d1;
        public static final int view_line_top = 0x000015d2;
        public static final int view_offset_helper = 0x000015d3;
        public static final int viewpage = 0x000015d4;
        public static final int viewpager = 0x000015d5;
        public static final int viewpager_indicator = 0x000015d6;
        public static final int vip_com = 0x000015d7;
        public static final int vipnew_header = 0x000015d8;
        public static final int visible = 0x000015d9;
        public static final int vmoney_return_detail_container = 0x000015da;
        public static final int voice_input_bottom = 0x000015db;
        public static final int voice_input_icon = 0x000015dc;
        public static final int voice_input_press_to_talk = 0x000015dd;
        public static final int voice_input_restart = 0x000015de;
        /**
         * 0x15df is 5599, and color.voice_input_send is 0x606 (1542).
         */
        public static final int voice_input_send = 0x000015df;
        public static final int voice_input_tips_text = 0x000015e0;
        public static final int vp = 0x000015e1;
        public static final int vp_sale_main_ad = 0x000015e2;
        public static final int vp_sale_main_ad_brand_view = 0x000015e3;
        public static final int vp_sale_main_ad_indicator = 0x000015e4;
        public static final int vp_sale_main_ad_ten_bg = 0x000015e5;
        public static final int vp_sale_main_ad_ten_grid = 0x000015e6;
        public static final int vp_sale_main_ad_ten_grid_img_bottom = 0x000015e7;
        public static final int vp_sale_main_ad_ten_grid_img_top = 0x000015e8;
        public static final int vp_sale_main_ad_ten_root = 0x000015e9;
        public static final int vp_sale_main_ad_ten_seekBar = 0x000015ea;
        public static final int vp_sale_main_ad_ten_viewpager_grid = 0x000015eb;
        public static final int walletEmpty = 0x000015ec;
        public static final int walletLayout = 0x000015ed;
        public static final int walletMoney = 0x000015ee;
        public static final int walletMoney_container = 0x000015ef;
        public static final int walletStepLabel = 0x000015f0;
        public static final int walletStepLabel_container = 0x000015f1;
        public static final int walletStepTime = 0x000015f2;
        public static final int walletStep_container = 0x000015f3;
        public static final int walletTarget_container = 0x000015f4;
        public static final int walletTime = 0x000015f5;
        public static final int walletType = 0x000015f6;
        public static final int wallet_bind_bankcard_choose_subbank_v = 0x000015f7;
        public static final int wallet_bind_bankcard_name_tv = 0x000015f8;
        public static final int wallet_bind_bankcard_number_clear_v = 0x000015f9;
        public static final int wallet_bind_bankcard_number_tv = 0x000015fa;
        /**
         * 0x15fb is 5627, the largest id value, below integer's lowest value of 5711.
         */
        public static final int wallet_bind_bankcard_province_tv = 0x000015fb;
  }


  /**
   * The values run 6197 to 6390, one per line in name order, with 194 fields for 194 numbers.
   */
  public static final class layout {
        public static final int order_logistics_ui = 6197;
        public static final int order_pay_button = 6198;
        public static final int order_post_list_activity = 6199;
        public static final int order_price_info = 6200;
        public static final int order_product_item = 6201;
        public static final int order_receive_info = 6202;
        public static final int order_split_detail_activity = 6203;
        public static final int order_split_item = 6204;
        public static final int order_unpaid_activity = 6205;
        public static final int order_unpaid_detail = 6206;
        public static final int order_unpaid_detail_activity = 6207;
        public static final int order_unreceive_activity = 6208;
        public static final int order_unreceive_detail = 6209;
        public static final int order_unreceive_detail_activity = 6210;
        public static final int order_unreceive_item = 6211;
        public static final int order_wallet_pay_info = 6212;
        public static final int pay_test_layout = 6213;
        public static final int paytype_container_layout = 6214;
        public static final int paytype_item_layout = 6215;
        public static final int paytype_wallet_item_layout = 6216;
        /**
         * 6217, against string.point_detail_foot at 0x1ceb (7403).
         */
        public static final int point_detail_foot = 6217;
        public static final int point_detail_hint = 6218;
        public static final int point_detail_item = 6219;
        public static final int point_empty = 6220;
        public static final int point_entry_frame = 6221;
        public static final int point_summery = 6222;
        public static final int popup_select_window__sdk = 6223;
        public static final int popup_select_window_listitem__sdk = 6224;
        public static final int popup_select_window_title__sdk = 6225;
        public static final int popupwindow_choose_carrier = 6226;
        public static final int price_info = 6227;
        public static final int process_load_data_layout = 6228;
        public static final int product_detail_description = 6229;
        public static final int product_detail_ptr_header = 6230;
        public static final int product_details_cart_view = 6231;
        public static final int product_history_item = 6232;
        public static final int product_history_more = 6233;
        public static final int product_item_box_empty_layout = 6234;
        public static final int product_item_color_snapshot_icon = 6235;
        public static final int product_item_title_layout = 6236;
        public static final int prompt_dialog = 6237;
        public static final int publish_bottom_dialog_layout = 6238;
        public static final int pull_to_next_prompt_view = 6239;
        public static final int pull_to_refresh_head = 6240;
        public static final int rebinding_rule_layout = 6241;
        public static final int receive_info = 6242;
        public static final int register_fragment = 6243;
        public static final int register_layout = 6244;
        /**
         * 6245, against id.root_container at 0x140c (5132).
         */
        public static final int root_container = 6245;
        public static final int sdk_activity_address_list = 6246;
        public static final int sdk_activity_address_modify = 6247;
        public static final int sdk_activity_checkout_main = 6248;
        public static final int sdk_activity_fragment_container = 6249;
        public static final int sdk_activity_return_add_address = 6250;
        public static final int sdk_activity_return_address_list = 6251;
        public static final int sdk_activity_return_detail = 6252;
        public static final int sdk_activity_return_explain = 6253;
        public static final int sdk_activity_return_goodslist = 6254;
        public static final int sdk_activity_return_input_info = 6255;
        public static final int sdk_activity_return_success = 6256;
        public static final int sdk_adapter_cart_history_section = 6257;
        public static final int sdk_adapter_cart_main_historyitem_goods_info = 6258;
        public static final int sdk_adapter_cart_main_listitem_active_info = 6259;
        public static final int sdk_adapter_cart_main_listitem_favactive = 6260;
        public static final int sdk_adapter_cart_main_listitem_giftactive_info = 6261;
        public static final int sdk_adapter_cart_main_listitem_goods_info = 6262;
        public static final int sdk_adapter_cart_main_listitem_group_divider = 6263;
        public static final int sdk_adapter_cart_main_listitem_pms_bonus = 6264;
        public static final int sdk_adapter_cart_main_listitem_pms_coupon = 6265;
        public static final int sdk_adapter_cart_main_listitem_pms_info = 6266;
        public static final int sdk_adapter_cart_main_listitem_supplier_amount = 6267;
        public static final int sdk_adapter_cart_main_supplier_section = 6268;
        public static final int sdk_address_list = 6269;
        public static final int sdk_addresslist_item = 6270;
        public static final int sdk_cart_coupon_guide = 6271;
        public static final int sdk_cart_idcard_verify_tip = 6272;
        public static final int sdk_cart_load_fail_view = 6273;
        public static final int sdk_cart_loading_view = 6274;
        public static final int sdk_checkout_address_item = 6275;
        public static final int sdk_checkout_address_main = 6276;
        public static final int sdk_checkout_bill = 6277;
        public static final int sdk_checkout_detail = 6278;
        public static final int sdk_checkout_detail_freight_item = 6279;
        public static final int sdk_checkout_idcard_verify_tip = 6280;
        public static final int sdk_checkout_info_btm = 6281;
        public static final int sdk_checkout_no_bill = 6282;
        public static final int sdk_common_fragment_container_layout = 6283;
        public static final int sdk_coupon_activate = 6284;
        public static final int sdk_coupon_activate_invalid_sn = 6285;
        public static final int sdk_fragment_cart_main = 6286;
        public static final int sdk_fragment_checkout_main = 6287;
        public static final int sdk_fragment_haitao_checkout_main = 6288;
        public static final int sdk_fragment_return_detail = 6289;
        public static final int sdk_fragment_return_explain = 6290;
        public static final int sdk_fragment_return_goodslist = 6291;
        public static final int sdk_fragment_return_money = 6292;
        public static final int sdk_layout_activate_coupon = 6293;
        public static final int sdk_layout_none_address = 6294;
        public static final int sdk_layout_return_type = 6295;
        public static final int sdk_load_fail_layout = 6296;
        public static final int sdk_loading_button = 6297;
        public static final int sdk_modify_address = 6298;
        public static final int sdk_password_view = 6299;
        public static final int sdk_return_delivery_address = 6300;
        public static final int sdk_return_detail_address = 6301;
        public static final int sdk_return_detail_amount = 6302;
        public static final int sdk_return_detail_cancel = 6303;
        public static final int sdk_return_detail_product_list_item = 6304;
        public static final int sdk_return_detail_product_list_layout = 6305;
        public static final int sdk_return_detail_status = 6306;
        public static final int sdk_return_detail_status_checked = 6307;
        public static final int sdk_return_detail_status_failed = 6308;
        public static final int sdk_return_detail_status_flow = 6309;
        public static final int sdk_return_detail_status_refund = 6310;
        public static final int sdk_return_detail_status_returned = 6311;
        public static final int sdk_return_detail_status_submitted = 6312;
        public static final int sdk_return_detail_virtual_money_carriage = 6313;
        public static final int sdk_return_explain_desc = 6314;
        public static final int sdk_return_explain_flow = 6315;
        public static final int sdk_return_goodlist_spaceholder_item = 6316;
        public static final int sdk_return_goodslist_empty = 6317;
        public static final int sdk_return_goodslist_item = 6318;
        public static final int sdk_return_goodslist_list = 6319;
        public static final int sdk_return_goodslist_money_info = 6320;
        public static final int sdk_return_goodslist_returnable_empty = 6321;
        public static final int sdk_return_goodslist_returnable_item = 6322;
        public static final int sdk_return_goodslist_returnable_section_item = 6323;
        public static final int sdk_return_goodslist_unreturnable_item = 6324;
        public static final int sdk_return_goodslist_unreturnable_section_item = 6325;
        /**
         * 6326, against id.sdk_titlebar at 0x142a (5162).
         */
        public static final int sdk_titlebar = 6326;
        public static final int sdk_verification_code_view = 6327;
        public static final int search_brand_item_header = 6328;
        public static final int search_item_keyword_hot = 6329;
        /**
         * 6330, against id.search_suggest_frame at 0x143f (5183).
         */
        public static final int search_suggest_frame = 6330;
        public static final int search_tip_item = 6331;
        /**
         * 6332, against id.secure_check_layout at 0x1444 (5188).
         */
        public static final int secure_check_layout = 6332;
        public static final int select_dialog_item_material = 6333;
        public static final int select_dialog_multichoice_material = 6334;
        public static final int select_dialog_singlechoice_material = 6335;
        public static final int share_type_dialog_layout = 6336;
        /**
         * 6337, against id.size_layout at 0x1472 (5234).
         */
        public static final int size_layout = 6337;
        public static final int size_popupwindow = 6338;
        /**
         * skd_checkout_hint (6339) follows size_popupwindow (6338) because "sk" sorts after "si".
         */
        public static final int skd_checkout_hint = 6339;
        public static final int slide_help_layout = 6340;
        public static final int subcategory_popupwindow = 6341;
        public static final int support_simple_spinner_dropdown_item = 6342;
        public static final int test = 6343;
        public static final int test_action_chip = 6344;
        public static final int test_design_checkbox = 6345;
        public static final int test_reflow_chipgroup = 6346;
        public static final int test_textview = 6347;
        public static final int test_toolbar = 6348;
        public static final int test_toolbar_custom_background = 6349;
        public static final int test_toolbar_elevation = 6350;
        public static final int test_toolbar_surface = 6351;
        public static final int text_view_with_line_height_from_appearance = 6352;
        public static final int text_view_with_line_height_from_layout = 6353;
        public static final int text_view_with_line_height_from_style = 6354;
        public static final int text_view_with_theme_line_height = 6355;
        public static final int text_view_without_line_height = 6356;
        public static final int titlebar = 6357;
        public static final int toast_layout = 6358;
        public static final int update_dialog_layout = 6359;
        public static final int update_notification = 6360;
        public static final int user_info_layout = 6361;
        public static final int vcsp_header_comment_empty_layout = 6362;
        public static final int vcsp_network_error_layout = 6363;
        public static final int vcsp_progress_layout = 6364;
        public static final int verifyphonenum = 6365;
        public static final int view_flip_animation = 6366;
        public static final int view_home_super_brand = 6367;
        public static final int view_order_search_bar_layout = 6368;
        public static final int view_product_detail_size_layout = 6369;
        public static final int view_search_back_layout = 6370;
        public static final int view_search_history_item_layout = 6371;
        public static final int viewpager_item_gooddetail_brand_recommend = 6372;
        public static final int viewpager_item_gooddetail_recommend = 6373;
        public static final int wallet_bind_bankcard_verify = 6374;
        public static final int wallet_bind_layout = 6375;
        public static final int wallet_bind_phone_item = 6376;
        public static final int wallet_checkphone_layout = 6377;
        public static final int wallet_detail_item = 6378;
        public static final int wallet_detail_layout = 6379;
        public static final int wallet_main_layout = 6380;
        public static final int wallet_pay_verify_pwd = 6381;
        public static final int wallet_set_password_layout = 6382;
        public static final int wallet_withdraw_detail_custom = 6383;
        public static final int wallet_withdraw_flow_layout = 6384;
        public static final int wallet_withdraw_submit_inputpwd = 6385;
        public static final int ware_item = 6386;
        public static final int webview = 6387;
        public static final int win_layout = 6388;
        public static final int xlistview_footer = 6389;
        /**
         * 6390 is the largest layout value.
         */
        public static final int xlistview_header = 6390;
  }


  /**
   * The 36 values run 5711 to 5746, consecutive and in name order, so a value reflects only a
   * name's position.
   */
  public static final class integer {
        public static final int abc_config_activityDefaultDur = 5711;
        public static final int abc_config_activityShortDur = 5712;
        public static final int address_detail_max_len = 5713;
        public static final int address_idcard_len = 5714;
        public static final int address_max_num = 5715;
        public static final int address_mobile_len = 5716;
        public static final int address_name_max_len = 5717;
        public static final int app_bar_elevation_anim_duration = 5718;
        public static final int bottom_sheet_slide_duration = 5719;
        public static final int cancel_button_image_alpha = 5720;
        public static final int config_tooltipAnimTime = 5721;
        public static final int default_circle_indicator_orientation = 5722;
        public static final int default_fiv_duration = 5723;
        public static final int default_fiv_rotations = 5724;
        public static final int design_snackbar_text_max_lines = 5725;
        public static final int design_tab_indicator_anim_duration_ms = 5726;
        public static final int hide_password_duration = 5727;
        public static final int max_verify_code_len = 5728;
        public static final int mtrl_badge_max_character_count = 5729;
        public static final int mtrl_btn_anim_delay_ms = 5730;
        public static final int mtrl_btn_anim_duration_ms = 5731;
        public static final int mtrl_calendar_header_orientation = 5732;
        public static final int mtrl_calendar_selection_text_lines = 5733;
        public static final int mtrl_calendar_year_selector_span = 5734;
        public static final int mtrl_card_anim_delay_ms = 5735;
        public static final int mtrl_card_anim_duration_ms = 5736;
        public static final int mtrl_chip_anim_duration = 5737;
        public static final int mtrl_tab_indicator_anim_duration_ms = 5738;
        /**
         * password_max_len is 5739 and password_min_len is 5740. The "max" field has the smaller
         * number only because "max" sorts before "min", so comparing these numbers says nothing
         * about lengths.
         */
        public static final int password_max_len = 5739;
        public static final int password_min_len = 5740;
        /**
         * session_register_pwd_maxlen (5742) is likewise one below session_register_pwd_minlen
         * (5743), purely because of name order.
         */
        public static final int session_register_mobile_maxlen = 5741;
        public static final int session_register_pwd_maxlen = 5742;
        public static final int session_register_pwd_minlen = 5743;
        public static final int show_password_duration = 5744;
        public static final int status_bar_notification_info_maxnum = 5745;
        /**
         * 5746 is the largest integer value.
         */
        public static final int wallet_bind_bankcard_input_min_len = 5746;
  }

  /**
   * The first 170 values are written in decimal, 987 to 1156. From 0x485 (1157) on they are
   * hexadecimal up to 0x61f (1567), so the two notations meet without a gap.
   */
  public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 987;
        public static final int abc_background_cache_hint_selector_material_light = 988;
        public static final int abc_btn_colored_borderless_text_material = 989;
        public static final int abc_btn_colored_text_material = 990;
        public static final int abc_color_highlight_material = 991;
        public static final int abc_hint_foreground_material_dark = 992;
        public static final int abc_hint_foreground_material_light = 993;
        public static final int abc_input_method_navigation_guard = 994;
        public static final int abc_primary_text_disable_only_material_dark = 995;
        public static final int abc_primary_text_disable_only_material_light = 996;
        public static final int abc_primary_text_material_dark = 997;
        public static final int abc_primary_text_material_light = 998;
        public static final int abc_search_url_text = 999;
        public static final int abc_search_url_text_normal = 1000;
        public static final int abc_search_url_text_pressed = 1001;
        public static final int abc_search_url_text_selected = 1002;
        public static final int abc_secondary_text_material_dark = 1003;
        public static final int abc_secondary_text_material_light = 1004;
        public static final int abc_tint_btn_checkable = 1005;
        public static final int abc_tint_default = 1006;
        public static final int abc_tint_edittext = 1007;
        public static final int abc_tint_seek_thumb = 1008;
        public static final int abc_tint_spinner = 1009;
        public static final int abc_tint_switch_track = 1010;
        public static final int accent_material_dark = 1011;
        public static final int accent_material_light = 1012;
        public static final int account_btn_default = 1013;
        public static final int account_btn_press = 1014;
        public static final int account_input_stroke = 1015;
        public static final int acs_cate_label_textcolor_selector = 1016;
        public static final int acs_detail_contact_recommend_textcolor = 1017;
        public static final int ad_good_text_color = 1018;
        public static final int add_brand_gray = 1019;
        public static final int address_idcard_verify_tip_bg = 1020;
        public static final int address_idcard_verify_tip_textcolor = 1021;
        public static final int agio_bg = 1022;
        public static final int agio_color_bg_text = 1023;
        public static final int agio_color_text = 1024;
        public static final int agio_progress_gray = 1025;
        public static final int agio_progress_gray_light = 1026;
        public static final int agio_progress_green = 1027;
        public static final int agio_progress_pink = 1028;
        public static final int agio_progress_purple = 1029;
        public static final int agio_progress_red = 1030;
        public static final int agio_progress_yellow = 1031;
        public static final int agio_red2 = 1032;
        public static final int agio_rule_bg = 1033;
        public static final int alpha_gray = 1034;
        public static final int app_bg = 1035;
        public static final int app_bg1 = 1036;
        public static final int app_bg10 = 1037;
        public static final int app_bg11 = 1038;
        public static final int app_bg2 = 1039;
        public static final int app_bg3 = 1040;
        public static final int app_bg4 = 1041;
        public static final int app_bg5 = 1042;
        public static final int app_bg6 = 1043;
        public static final int app_bg7 = 1044;
        public static final int app_bg8 = 1045;
        public static final int app_bg9 = 1046;
        public static final int app_body_bg = 1047;
        public static final int app_body_bg2 = 1048;
        public static final int app_body_bg_press = 1049;
        public static final int app_body_gray = 1050;
        public static final int app_body_white = 1051;
        public static final int app_gray = 1052;
        public static final int app_gray1 = 1053;
        public static final int app_red = 1054;
        public static final int app_red2 = 1055;
        public static final int app_red3 = 1056;
        public static final int app_seperator_line = 1057;
        public static final int app_text_black = 1058;
        public static final int app_text_dark = 1059;
        public static final int app_text_gray = 1060;
        public static final int app_text_green = 1061;
        public static final int app_text_load_fail = 1062;
        public static final int app_text_pink = 1063;
        public static final int app_text_red = 1064;
        public static final int app_text_red1 = 1065;
        public static final int app_text_white = 1066;
        public static final int app_text_yellow = 1067;
        public static final int app_title_dark = 1068;
        public static final int app_white = 1069;
        public static final int app_yellow = 1070;
        public static final int backgroud = 1071;
        public static final int background_dialog = 1072;
        public static final int background_floating_material_dark = 1073;
        public static final int background_floating_material_light = 1074;
        public static final int background_material_dark = 1075;
        public static final int background_material_light = 1076;
        public static final int bg_dark = 1077;
        public static final int black = 1078;
        public static final int black_alpha44 = 1079;
        public static final int black_overlay = 1080;
        public static final int bonus_text_color1 = 1081;
        public static final int bonus_text_color2 = 1082;
        public static final int bright_foreground_disabled_material_dark = 1083;
        public static final int bright_foreground_disabled_material_light = 1084;
        public static final int bright_foreground_inverse_material_dark = 1085;
        public static final int bright_foreground_inverse_material_light = 1086;
        public static final int bright_foreground_material_dark = 1087;
        public static final int bright_foreground_material_light = 1088;
        public static final int btn_default = 1089;
        public static final int btn_down = 1090;
        public static final int btn_enable = 1091;
        public static final int btn_press = 1092;
        public static final int bule_tips = 1093;
        public static final int button_bg_select = 1094;
        public static final int button_material_dark = 1095;
        public static final int button_material_light = 1096;
        /**
         * c_333333 (1097) precedes cardview_dark_background (1098) because '_' (95) sorts before
         * 'a' (97).
         */
        public static final int c_333333 = 1097;
        public static final int cardview_dark_background = 1098;
        public static final int cardview_light_background = 1099;
        public static final int cardview_shadow_end_color = 1100;
        public static final int cardview_shadow_start_color = 1101;
        public static final int cart_active_gray_border = 1102;
        public static final int cart_active_gray_solid = 1103;
        public static final int cart_bg = 1104;
        public static final int cart_idcard_verify_tip_bg = 1105;
        public static final int cart_idcard_verify_tip_textcolor = 1106;
        public static final int cart_listview_bg = 1107;
        public static final int cart_product_num_add_bg = 1108;
        public static final int cart_product_num_bg = 1109;
        public static final int cart_use_pms_op_textcolor = 1110;
        public static final int chat2_FA5B5F67_FA302E3B = 1111;
        public static final int chat2_blue_light = 1112;
        public static final int chat2_btn_color = 1113;
        public static final int chat2_btn_vip_red_color = 1114;
        public static final int chat2_gray = 1115;
        public static final int chat2_pop_menu_item_bar_color = 1116;
        public static final int chat2_pop_menu_item_color = 1117;
        public static final int chat2_pop_menu_item_selected = 1118;
        public static final int chat2_text = 1119;
        public static final int chat2_transparent = 1120;
        public static final int chat_FFFFFF_CACCD2 = 1121;
        public static final int chat_panel_edit_bg = 1122;
        public static final int checkbox_themeable_attribute_color = 1123;
        public static final int checkout_idcard_verify_tip_bg = 1124;
        public static final int checkout_idcard_verify_tip_textcolor = 1125;
        public static final int checkout_paytype_divider = 1126;
        public static final int checkout_point_text_color = 1127;
        public static final int color1 = 1128;
        public static final int color2 = 1129;
        public static final int color3 = 1130;
        public static final int color4 = 1131;
        public static final int colorAccent = 1132;
        public static final int colorGray = 1133;
        public static final int colorPrimary = 1134;
        public static final int colorPrimaryDark = 1135;
        public static final int colorProgress = 1136;
        public static final int colorTextGray = 1137;
        public static final int colorTextProgress = 1138;
        /**
         * colorTextProgress (1138) precedes color_33333333 (1139) because 'T' (84) sorts before
         * '_' (95).
         */
        public static final int color_33333333 = 1139;
        public static final int color_88888888 = 1140;
        /**
         * color_CCCCCCCC (1141) precedes color_cccccc (1142) because capital letters sort before
         * lower-case ones.
         */
        public static final int color_CCCCCCCC = 1141;
        public static final int color_cccccc = 1142;
        public static final int color_fc = 1143;
        /**
         * color_transparent is 1144, which differs from chat2_transparent (1120),
         * ishare_transparent (0x4ee, 1262) and transparent (0x5ea, 1514).
         */
        public static final int color_transparent = 1144;
        public static final int common_dialog_btns_container_bg = 1145;
        public static final int common_dialog_sep_color = 1146;
        public static final int common_dialog_simpletext_container_bg = 1147;
        public static final int common_dialog_simpletext_textcolor = 1148;
        public static final int common_dialog_title_container_bg = 1149;
        public static final int common_dialog_title_textcolor = 1150;
        public static final int common_text_blue_selector = 1151;
        public static final int common_text_color_selector = 1152;
        public static final int common_text_red_selector = 1153;
        public static final int conpon_txt_main = 1154;
        public static final int coupon_text_color1 = 1155;
        public static final int coupon_text_color2 = 1156;

        /**
         * 0x485 is 1157, one past coupon_text_color2 at 1156.
         */
        public static final int coupon_text_color3=0x485;

        public static final int current_location=0x486;

        public static final int custom_dialog_sep_color=0x487;

        public static final int custom_dialog_txt=0x488;

        public static final int custom_toast_bg=0x489;

        public static final int custom_toast_txt=0x48a;

        public static final int dark_gray=0x48b;

        public static final int dark_red=0x48c;

        /**
         * 0x48d is 1165. Related default_circle_indicator_ names in other classes have their own
         * numbers: bool default_circle_indicator_centered is 0x3d4 (980), and integer
         * default_circle_indicator_orientation is 5722.
         */
        public static final int default_circle_indicator_fill_color=0x48d;

        public static final int default_circle_indicator_page_color=0x48e;

        public static final int default_circle_indicator_stroke_color=0x48f;

        public static final int default_line_indicator_selected_color=0x490;

        public static final int default_line_indicator_unselected_color=0x491;

        public static final int design_bottom_navigation_shadow_color=0x492;

        public static final int design_box_stroke_color=0x493;

        public static final int design_dark_default_color_background=0x494;

        public static final int design_dark_default_color_error=0x495;

        public static final int design_dark_default_color_on_background=0x496;

        public static final int design_dark_default_color_on_error=0x497;

        public static final int design_dark_default_color_on_primary=0x498;

        public static final int design_dark_default_color_on_secondary=0x499;

        public static final int design_dark_default_color_on_surface=0x49a;

        public static final int design_dark_default_color_primary=0x49b;

        public static final int design_dark_default_color_primary_dark=0x49c;

        public static final int design_dark_default_color_primary_variant=0x49d;

        public static final int design_dark_default_color_secondary=0x49e;

        public static final int design_dark_default_color_secondary_variant=0x49f;

        public static final int design_dark_default_color_surface=0x4a0;

        public static final int design_default_color_background=0x4a1;

        public static final int design_default_color_error=0x4a2;

        public static final int design_default_color_on_background=0x4a3;

        public static final int design_default_color_on_error=0x4a4;

        public static final int design_default_color_on_primary=0x4a5;

        public static final int design_default_color_on_secondary=0x4a6;

        public static final int design_default_color_on_surface=0x4a7;

        public static final int design_default_color_primary=0x4a8;

        public static final int design_default_color_primary_dark=0x4a9;

        public static final int design_default_color_primary_variant=0x4aa;

        public static final int design_default_color_secondary=0x4ab;

        public static final int design_default_color_secondary_variant=0x4ac;

        public static final int design_default_color_surface=0x4ad;

        public static final int design_error=0x4ae;

        public static final int design_fab_shadow_end_color=0x4af;

        public static final int design_fab_shadow_mid_color=0x4b0;

        public static final int design_fab_shadow_start_color=0x4b1;

        public static final int design_fab_stroke_end_inner_color=0x4b2;

        public static final int design_fab_stroke_end_outer_color=0x4b3;

        public static final int design_fab_stroke_top_inner_color=0x4b4;

        public static final int design_fab_stroke_top_outer_color=0x4b5;

        public static final int design_icon_tint=0x4b6;

        public static final int design_snackbar_background_color=0x4b7;

        public static final int dialog_bg_color=0x4b8;

        public static final int dialog_content_color=0x4b9;

        public static final int dialog_title_green_color=0x4ba;

        public static final int dialog_title_red_color=0x4bb;

        public static final int dim_foreground_disabled_material_dark=0x4bc;

        public static final int dim_foreground_disabled_material_light=0x4bd;

        public static final int dim_foreground_material_dark=0x4be;

        public static final int dim_foreground_material_light=0x4bf;

        public static final int divider=0x4c0;

        public static final int divider_category=0x4c1;

        public static final int divider_dark=0x4c2;

        public static final int divider_dialog=0x4c3;

        public static final int divider_red=0x4c4;

        public static final int divider_size=0x4c5;

        public static final int empty_textcolor=0x4c6;

        public static final int empty_textcolor1=0x4c7;

        public static final int enable_text_color=0x4c8;

        public static final int error_color_material_dark=0x4c9;

        public static final int error_color_material_light=0x4ca;

        public static final int error_tips_bg_color=0x4cb;

        public static final int error_tips_color=0x4cc;

        public static final int fav_brand_bg=0x4cd;

        public static final int flower_orange=0x4ce;

        public static final int foreground_material_dark=0x4cf;

        public static final int foreground_material_light=0x4d0;

        public static final int good_detail_bg=0x4d1;

        public static final int good_list_size_bg=0x4d2;

        /**
         * 0x4d3 is 1235. app_gray (1052) and colorGray (1133) are separate fields.
         */
        public static final int gray=0x4d3;

        public static final int hhc_txt1=0x4d4;

        public static final int hhc_txt10=0x4d5;

        public static final int hhc_txt11=0x4d6;

        public static final int hhc_txt12=0x4d7;

        public static final int hhc_txt13=0x4d8;

        public static final int hhc_txt14=0x4d9;

        public static final int hhc_txt15=0x4da;

        public static final int hhc_txt2=0x4db;

        public static final int hhc_txt3=0x4dc;

        public static final int hhc_txt4=0x4dd;

        public static final int hhc_txt5=0x4de;

        public static final int hhc_txt6=0x4df;

        public static final int hhc_txt7=0x4e0;

        public static final int hhc_txt8=0x4e1;

        public static final int hhc_txt9=0x4e2;

        public static final int hhc_txt_999999=0x4e3;

        public static final int hhc_txt_green=0x4e4;

        public static final int hhc_txt_hint=0x4e5;

        public static final int hhc_txt_yelow=0x4e6;

        public static final int highlighted_text_material_dark=0x4e7;

        public static final int highlighted_text_material_light=0x4e8;

        public static final int history_clear_txt_color=0x4e9;

        public static final int history_list_text_color=0x4ea;

        public static final int hot_item_txt_color=0x4eb;

        public static final int indicator_selected=0x4ec;

        public static final int ishare_black=0x4ed;

        public static final int ishare_transparent=0x4ee;

        public static final int item_title=0x4ef;

        public static final int layout_bg_press=0x4f0;

        public static final int layout_bg_translate_press=0x4f1;

        public static final int light_gray=0x4f2;

        public static final int loading_btn_active_color=0x4f3;

        public static final int loading_btn_deactive_color=0x4f4;

        public static final int loading_btn_disable_text_color=0x4f5;

        public static final int loading_btn_enable_text_color=0x4f6;

        public static final int main_bg=0x4f7;

        public static final int material_blue_grey_800=0x4f8;

        public static final int material_blue_grey_900=0x4f9;

        public static final int material_blue_grey_950=0x4fa;

        public static final int material_deep_teal_200=0x4fb;

        public static final int material_deep_teal_500=0x4fc;

        public static final int material_grey_100=0x4fd;

        public static final int material_grey_300=0x4fe;

        public static final int material_grey_50=0x4ff;

        public static final int material_grey_600=0x500;

        public static final int material_grey_800=0x501;

        public static final int material_grey_850=0x502;

        public static final int material_grey_900=0x503;

        public static final int material_on_background_disabled=0x504;

        public static final int material_on_background_emphasis_high_type=0x505;

        public static final int material_on_background_emphasis_medium=0x506;

        public static final int material_on_primary_disabled=0x507;

        public static final int material_on_primary_emphasis_high_type=0x508;

        public static final int material_on_primary_emphasis_medium=0x509;

        public static final int material_on_surface_disabled=0x50a;

        public static final int material_on_surface_emphasis_high_type=0x50b;

        public static final int material_on_surface_emphasis_medium=0x50c;

        public static final int mobile_register_sendver_active=0x50d;

        public static final int mobile_register_sendver_disabled=0x50e;

        public static final int mobile_register_sendver_normal=0x50f;

        public static final int mobile_register_underlined_textcolor=0x510;

        public static final int mtrl_bottom_nav_colored_item_tint=0x511;

        public static final int mtrl_bottom_nav_colored_ripple_color=0x512;

        public static final int mtrl_bottom_nav_item_tint=0x513;

        public static final int mtrl_bottom_nav_ripple_color=0x514;

        public static final int mtrl_btn_bg_color_selector=0x515;

        public static final int mtrl_btn_ripple_color=0x516;

        public static final int mtrl_btn_stroke_color_selector=0x517;

        public static final int mtrl_btn_text_btn_bg_color_selector=0x518;

        public static final int mtrl_btn_text_btn_ripple_color=0x519;

        public static final int mtrl_btn_text_color_disabled=0x51a;

        public static final int mtrl_btn_text_color_selector=0x51b;

        public static final int mtrl_btn_transparent_bg_color=0x51c;

        public static final int mtrl_calendar_item_stroke_color=0x51d;

        public static final int mtrl_calendar_selected_range=0x51e;

        public static final int mtrl_card_view_foreground=0x51f;

        public static final int mtrl_card_view_ripple=0x520;

        public static final int mtrl_chip_background_color=0x521;

        public static final int mtrl_chip_close_icon_tint=0x522;

        public static final int mtrl_chip_ripple_color=0x523;

        public static final int mtrl_chip_surface_color=0x524;

        public static final int mtrl_chip_text_color=0x525;

        public static final int mtrl_choice_chip_background_color=0x526;

        public static final int mtrl_choice_chip_ripple_color=0x527;

        public static final int mtrl_choice_chip_text_color=0x528;

        public static final int mtrl_error=0x529;

        public static final int mtrl_extended_fab_bg_color_selector=0x52a;

        public static final int mtrl_extended_fab_ripple_color=0x52b;

        public static final int mtrl_extended_fab_text_color_selector=0x52c;

        public static final int mtrl_fab_ripple_color=0x52d;

        public static final int mtrl_filled_background_color=0x52e;

        public static final int mtrl_filled_icon_tint=0x52f;

        public static final int mtrl_filled_stroke_color=0x530;

        public static final int mtrl_indicator_text_color=0x531;

        public static final int mtrl_navigation_item_background_color=0x532;

        public static final int mtrl_navigation_item_icon_tint=0x533;

        public static final int mtrl_navigation_item_text_color=0x534;

        public static final int mtrl_on_primary_text_btn_text_color_selector=0x535;

        public static final int mtrl_outlined_icon_tint=0x536;

        public static final int mtrl_outlined_stroke_color=0x537;

        public static final int mtrl_popupmenu_overlay_color=0x538;

        public static final int mtrl_scrim_color=0x539;

        public static final int mtrl_tabs_colored_ripple_color=0x53a;

        public static final int mtrl_tabs_icon_color_selector=0x53b;

        public static final int mtrl_tabs_icon_color_selector_colored=0x53c;

        public static final int mtrl_tabs_legacy_text_color_selector=0x53d;

        public static final int mtrl_tabs_ripple_color=0x53e;

        public static final int mtrl_text_btn_text_color_selector=0x53f;

        public static final int mtrl_textinput_default_box_stroke_color=0x540;

        public static final int mtrl_textinput_disabled_color=0x541;

        public static final int mtrl_textinput_filled_box_default_background_color=0x542;

        public static final int mtrl_textinput_focused_box_stroke_color=0x543;

        public static final int mtrl_textinput_hovered_box_stroke_color=0x544;

        public static final int no_point_detail_hint_color=0x545;

        public static final int notification_action_color_filter=0x546;

        public static final int notification_icon_bg_color=0x547;

        public static final int notification_material_background_media_default_color=0x548;

        public static final int order_content_textcolor_main=0x549;

        public static final int order_content_textcolor_sub=0x54a;

        public static final int order_detail_action_bar_bg=0x54b;

        public static final int order_goods_info_text_color=0x54c;

        public static final int order_list_action_textcolor=0x54d;

        public static final int order_list_empty_gohome_textcolor=0x54e;

        public static final int order_logistics_contact_textcolor=0x54f;

        public static final int order_no_color=0x550;

        public static final int password_bg_solid_color=0x551;

        public static final int password_bg_stroke_color=0x552;

        public static final int password_input_text_color=0x553;

        public static final int pay_btn_bgcolor_main=0x554;

        public static final int pay_btn_bgcolor_main_active=0x555;

        public static final int pay_btn_bgcolor_main_disabled=0x556;

        public static final int pay_btn_bgcolor_sub=0x557;

        public static final int pay_btn_bgcolor_sub_active=0x558;

        public static final int pay_btn_bgcolor_sub_disabled=0x559;

        public static final int pay_btn_textcolor_main=0x55a;

        public static final int pay_btn_textcolor_main_active=0x55b;

        public static final int pay_btn_textcolor_main_disabled=0x55c;

        public static final int pay_btn_textcolor_sub=0x55d;

        public static final int pay_btn_textcolor_sub_active=0x55e;

        public static final int pay_btn_textcolor_sub_disabled=0x55f;

        public static final int pay_color_main=0x560;

        public static final int pay_color_sub=0x561;

        public static final int pay_common_border_color=0x562;

        public static final int pay_common_seperator_color=0x563;

        public static final int pay_content_bgcolor_main=0x564;

        public static final int pay_content_bgcolor_sub=0x565;

        public static final int pay_content_textcolor_hint=0x566;

        public static final int pay_content_textcolor_main=0x567;

        public static final int pay_content_textcolor_main_active=0x568;

        public static final int pay_content_textcolor_sub=0x569;

        public static final int pay_content_textcolor_sub_active=0x56a;

        public static final int pay_title_bgcolor_main=0x56b;

        public static final int pay_title_bgcolor_sub=0x56c;

        public static final int pay_title_textcolor_main=0x56d;

        public static final int pay_title_textcolor_sub=0x56e;

        public static final int paytype_item_subtitle_textcolor=0x56f;

        public static final int paytype_item_title_textcolor=0x570;

        public static final int paytype_layout_press=0x571;

        public static final int paytype_type_remain=0x572;

        public static final int paytype_type_title=0x573;

        public static final int pintuan_order_message=0x574;

        public static final int pms_item_bg=0x575;

        public static final int pms_tab_textcolor_selector=0x576;

        public static final int pms_tag_text_color=0x577;

        public static final int pms_text_bg=0x578;

        public static final int pms_text_color=0x579;

        public static final int point_add_textColor=0x57a;

        public static final int point_detail_hint_color=0x57b;

        public static final int point_detail_hint_label_bg=0x57c;

        public static final int point_detail_item_disable_bg=0x57d;

        public static final int point_detail_item_disable_text_color=0x57e;

        public static final int point_detail_item_enable_bg=0x57f;

        public static final int point_detail_item_enable_text_color=0x580;

        public static final int point_detail_sn_text_color=0x581;

        public static final int point_pms_text_color=0x582;

        public static final int point_sub_textColor=0x583;

        public static final int point_total_count_hint_color=0x584;

        public static final int point_total_count_total_color=0x585;

        public static final int primary_dark_material_dark=0x586;

        public static final int primary_dark_material_light=0x587;

        public static final int primary_material_dark=0x588;

        public static final int primary_material_light=0x589;

        public static final int primary_text_default_material_dark=0x58a;

        public static final int primary_text_default_material_light=0x58b;

        public static final int primary_text_disabled_material_dark=0x58c;

        public static final int primary_text_disabled_material_light=0x58d;

        public static final int product_list_brand_bg=0x58e;

        /**
         * 0x58f is 1423. app_red (1054) and vip_red (0x600, 1536) are separate fields.
         */
        public static final int red=0x58f;

        public static final int return_detail_item_bg=0x590;

        public static final int return_info_content_normal=0x591;

        public static final int return_instruction=0x592;

        public static final int return_text_gray=0x593;

        public static final int return_text_red=0x594;

        public static final int ripple_material_dark=0x595;

        public static final int ripple_material_light=0x596;

        public static final int s_separate_line=0x597;

        public static final int sdk_btn_bgcolor_main=0x598;

        public static final int sdk_btn_bgcolor_main_active=0x599;

        public static final int sdk_btn_bgcolor_main_disabled=0x59a;

        public static final int sdk_btn_bgcolor_sub=0x59b;

        public static final int sdk_btn_bgcolor_sub_active=0x59c;

        public static final int sdk_btn_bgcolor_sub_disabled=0x59d;

        public static final int sdk_btn_textcolor_main=0x59e;

        public static final int sdk_btn_textcolor_main_active=0x59f;

        public static final int sdk_btn_textcolor_main_disabled=0x5a0;

        public static final int sdk_btn_textcolor_sub=0x5a1;

        public static final int sdk_btn_textcolor_sub_active=0x5a2;

        public static final int sdk_btn_textcolor_sub_disabled=0x5a3;

        public static final int sdk_color_main=0x5a4;

        public static final int sdk_color_sub=0x5a5;

        public static final int sdk_common_border_color=0x5a6;

        public static final int sdk_common_btn_textcolor_main_selector=0x5a7;

        public static final int sdk_common_btn_textcolor_sub_selector=0x5a8;

        public static final int sdk_common_seperator_color=0x5a9;

        public static final int sdk_content_bgcolor_main=0x5aa;

        public static final int sdk_content_bgcolor_sub=0x5ab;

        public static final int sdk_content_textcolor_hint=0x5ac;

        public static final int sdk_content_textcolor_main=0x5ad;

        public static final int sdk_content_textcolor_main_active=0x5ae;

        public static final int sdk_content_textcolor_main_disabled=0x5af;

        public static final int sdk_content_textcolor_sub=0x5b0;

        public static final int sdk_content_textcolor_sub_active=0x5b1;

        public static final int sdk_content_textcolor_sub_disabled=0x5b2;

        public static final int sdk_selectpop_listitem_bgcolor_normal=0x5b3;

        public static final int sdk_selectpop_listitem_bgcolor_pressed=0x5b4;

        public static final int sdk_selectpop_listitem_textcolor_normal=0x5b5;

        public static final int sdk_selectpop_listitem_textcolor_pressed=0x5b6;

        public static final int sdk_selectpop_listitem_textcolor_selector=0x5b7;

        public static final int sdk_selectpop_title_bgcolor=0x5b8;

        public static final int sdk_selectpop_title_textcolor=0x5b9;

        public static final int sdk_title_bgcolor_main=0x5ba;

        public static final int sdk_title_bgcolor_sub=0x5bb;

        public static final int sdk_title_textcolor_main=0x5bc;

        public static final int sdk_title_textcolor_sub=0x5bd;

        public static final int sdk_titlebar_line=0x5be;

        public static final int sdk_titlebar_txt=0x5bf;

        public static final int search_hot_word_text_color_a=0x5c0;

        public static final int secondary_text_default_material_dark=0x5c1;

        public static final int secondary_text_default_material_light=0x5c2;

        public static final int secondary_text_disabled_material_dark=0x5c3;

        public static final int secondary_text_disabled_material_light=0x5c4;

        public static final int select_text_color=0x5c5;

        public static final int selector_0091ff_999999=0x5c6;

        public static final int selector_333333_999999=0x5c7;

        public static final int selector_333333_999999_enable=0x5c8;

        public static final int selector_333333_c1c1c1=0x5c9;

        public static final int selector_return_goodslist_ways_textcolor=0x5ca;

        public static final int self_service_dialog_content=0x5cb;

        public static final int session_content_bgcolor_main=0x5cc;

        public static final int session_content_textcolor_main=0x5cd;

        public static final int session_content_textcolor_sub=0x5ce;

        public static final int session_divider=0x5cf;

        public static final int session_error_tips_bg_color=0x5d0;

        public static final int session_input_frame_bg_color=0x5d1;

        public static final int session_input_text=0x5d2;

        public static final int session_seperator_dash_line_color=0x5d3;

        public static final int session_text=0x5d4;

        public static final int session_white=0x5d5;

        public static final int split_order_message_color=0x5d6;

        public static final int supplier_section_bg=0x5d7;

        public static final int switch_thumb_disabled_material_dark=0x5d8;

        public static final int switch_thumb_disabled_material_light=0x5d9;

        public static final int switch_thumb_material_dark=0x5da;

        public static final int switch_thumb_material_light=0x5db;

        public static final int switch_thumb_normal_material_dark=0x5dc;

        public static final int switch_thumb_normal_material_light=0x5dd;

        public static final int test_mtrl_calendar_day=0x5de;

        public static final int test_mtrl_calendar_day_selected=0x5df;

        public static final int textarea_divider=0x5e0;

        public static final int title_color_white=0x5e1;

        public static final int titlebar_bg=0x5e2;

        public static final int titlebar_online=0x5e3;

        public static final int titlebar_subtitle_text=0x5e4;

        public static final int titlebar_title_text=0x5e5;

        public static final int tooltip_background_dark=0x5e6;

        public static final int tooltip_background_light=0x5e7;

        public static final int top_bg=0x5e8;

        public static final int top_text_color=0x5e9;

        /**
         * 0x5ea is 1514, the last of four differently numbered fields whose names end in
         * transparent.
         */
        public static final int transparent=0x5ea;

        public static final int txt_blue=0x5eb;

        public static final int vchat_bg=0x5ec;

        public static final int vchat_border_btn_text=0x5ed;

        public static final int vchat_btn_border=0x5ee;

        public static final int vchat_btn_border_pressed=0x5ef;

        public static final int vchat_btn_disable=0x5f0;

        public static final int vchat_btn_vip_red_pressed=0x5f1;

        public static final int vchat_input_hint=0x5f2;

        public static final int vchat_line_color=0x5f3;

        public static final int vchat_vip_red=0x5f4;

        public static final int vchat_wv_bg=0x5f5;

        public static final int verification_btn_bg_color=0x5f6;

        public static final int verification_count_color=0x5f7;

        public static final int verification_hint_color=0x5f8;

        public static final int verification_request_color=0x5f9;

        public static final int verification_tip_color=0x5fa;

        public static final int verification_txt_color=0x5fb;

        public static final int verifycode_hint_text_color=0x5fc;

        public static final int verifycode_input_text_color=0x5fd;

        public static final int vip_n=0x5fe;

        public static final int vip_n_1=0x5ff;

        public static final int vip_red=0x600;

        public static final int vip_y=0x601;

        public static final int vip_y_1=0x602;

        public static final int vip_y_2=0x603;

        public static final int vip_y_3=0x604;

        /**
         * 0x605 is 1541, between vip_y_3 (0x604) and voice_input_send (0x606). Its value follows
         * its position here rather than the alphabetical place of its name.
         */
        public static final int jalsalia_title_bg_color=0x605;

        public static final int voice_input_send=0x606;

        public static final int voice_input_tips=0x607;

        public static final int vpi__background_holo_light=0x608;

        public static final int vpi__bright_foreground_disabled_holo_dark=0x609;

        public static final int vpi__bright_foreground_holo_dark=0x60a;

        public static final int vpi__dark_theme=0x60b;

        public static final int vpi_indicator_textcolor=0x60c;

        public static final int wallet_background=0x60d;

        public static final int wallet_bind_bankcard_choose_highlight_textcolor=0x60e;

        public static final int wallet_binding_normal_text_color=0x60f;

        public static final int wallet_forget_pwd_color=0x610;

        public static final int wallet_main_help_textcolor=0x611;

        public static final int wallet_main_sepline_color=0x612;

        public static final int wallet_main_textcolor=0x613;

        public static final int wallet_sub_textcolor=0x614;

        public static final int ware_bg_80=0x615;

        public static final int ware_bg_90=0x616;

        public static final int ware_body_bg=0x617;

        public static final int ware_hint_text=0x618;

        public static final int ware_side_bar_selected_text=0x619;

        public static final int ware_side_bar_text=0x61a;

        public static final int ware_text_black=0x61b;

        public static final int ware_text_gray=0x61c;

        public static final int ware_text_red=0x61d;

        /**
         * 0x61e is 1566. app_white (1069), app_body_white (1051) and session_white (0x5d5, 1493)
         * are separate fields.
         */
        public static final int white=0x61e;

        /**
         * 0x61f is 1567, the largest color value.
         */
        public static final int white_title=0x61f;

  }

  /**
   * The 259 values run 2012 to 2270, consecutive and in name order.
   */
  public static final class dimen {
        public static final int order_list_line_width = 2012;
        public static final int order_list_padding = 2013;
        public static final int order_prerecevice_logistic_icon_size = 2014;
        public static final int order_textsize_title = 2015;
        public static final int order_title_margin = 2016;
        public static final int password_clear_btn_height = 2017;
        public static final int password_clear_btn_left_margin = 2018;
        public static final int password_clear_btn_right_margin = 2019;
        public static final int password_clear_btn_width = 2020;
        public static final int password_input_icon_padding = 2021;
        public static final int password_mask_height = 2022;
        public static final int password_mask_left_margin = 2023;
        public static final int password_mask_right_margin = 2024;
        public static final int password_mask_width = 2025;
        public static final int password_tip_text_size = 2026;
        public static final int password_view_height = 2027;
        /**
         * pay_btn_padding_horizotal is 2028 and sdk_btn_padding_horizotal is 2094, a difference of
         * 66. pay_titlebar_title_textsize (2047) and sdk_titlebar_title_textsize (2138) differ by
         * 91, so parallel pay_ and sdk_ names are not a fixed distance apart.
         */
        public static final int pay_btn_padding_horizotal = 2028;
        public static final int pay_btn_padding_vertical = 2029;
        public static final int pay_btn_radius_main = 2030;
        public static final int pay_btn_radius_sub = 2031;
        public static final int pay_btn_txtsize_main = 2032;
        public static final int pay_btn_txtsize_sub = 2033;
        public static final int pay_common_margin = 2034;
        public static final int pay_common_padding = 2035;
        public static final int pay_common_seperator_size = 2036;
        public static final int pay_content_txtsize_main = 2037;
        public static final int pay_content_txtsize_sub = 2038;
        public static final int pay_title_txtsize_main = 2039;
        public static final int pay_title_txtsize_sub = 2040;
        /**
         * pay_titlebar_height is 2041, sdk_titlebar_height is 2132 and titlebar_height is 2175,
         * three unrelated numbers.
         */
        public static final int pay_titlebar_height = 2041;
        public static final int pay_titlebar_icon_size = 2042;
        public static final int pay_titlebar_side_padding = 2043;
        public static final int pay_titlebar_sideicon_padding = 2044;
        public static final int pay_titlebar_sideicon_size = 2045;
        public static final int pay_titlebar_subtitle_textsize = 2046;
        public static final int pay_titlebar_title_textsize = 2047;
        public static final int pinned_section_height = 2048;
        public static final int pms_activate_coupon_input_height = 2049;
        public static final int pms_activate_coupon_input_textsize = 2050;
        public static final int pms_activate_coupon_submit_hspacing = 2051;
        public static final int pms_activate_coupon_submit_textsize = 2052;
        public static final int point_common_text_hr_padding = 2053;
        public static final int point_detail_hint = 2054;
        public static final int point_list_hr_padding = 2055;
        public static final int point_list_hr_text_padding = 2056;
        public static final int point_total_count = 2057;
        public static final int point_total_count_unit = 2058;
        public static final int point_total_point_group_margin = 2059;
        public static final int return_block_content_hspacing = 2060;
        public static final int return_block_content_label_value_spacing = 2061;
        public static final int return_block_content_textsize = 2062;
        public static final int return_block_content_vspacing = 2063;
        public static final int return_block_title_height = 2064;
        public static final int return_block_title_hspacing = 2065;
        public static final int return_block_title_textsize = 2066;
        public static final int return_detail_amount_coupon_value_textsize = 2067;
        public static final int return_detail_flow_icon_size = 2068;
        public static final int return_detail_label_width = 2069;
        public static final int return_detail_virtual_money_carriage_hint_textsize = 2070;
        public static final int return_flow_lines_height = 2071;
        public static final int return_flow_size = 2072;
        public static final int return_flow_size_des = 2073;
        public static final int return_flow_step_height = 2074;
        public static final int return_flow_tips_height = 2075;
        public static final int return_flow_tips_width = 2076;
        public static final int return_goodslist_item_brandname_textsize = 2077;
        public static final int return_goodslist_item_cb_size = 2078;
        public static final int return_goodslist_item_money_textsize = 2079;
        public static final int return_goodslist_item_num_textsize = 2080;
        public static final int return_goodslist_item_proname_textsize = 2081;
        public static final int return_goodslist_item_reason_arrow_size = 2082;
        public static final int return_goodslist_item_reason_label_textsize = 2083;
        public static final int return_goodslist_item_reason_textsize = 2084;
        public static final int return_goodslist_item_size_textsize = 2085;
        public static final int return_goodslist_section_height = 2086;
        public static final int return_goodslist_section_textsize = 2087;
        public static final int round_rec_block_bg_padding = 2088;
        public static final int round_rec_block_bg_radius_inner = 2089;
        public static final int round_rec_block_bg_radius_middle = 2090;
        public static final int round_rec_block_bg_radius_outer = 2091;
        public static final int sdk_addresslist_item_hspacing = 2092;
        public static final int sdk_addresslist_item_vspacing = 2093;
        public static final int sdk_btn_padding_horizotal = 2094;
        public static final int sdk_btn_padding_vertical = 2095;
        public static final int sdk_btn_radius_main = 2096;
        public static final int sdk_btn_radius_sub = 2097;
        public static final int sdk_btn_txtsize_main = 2098;
        public static final int sdk_btn_txtsize_sub = 2099;
        public static final int sdk_checkout_block_content_textsize = 2100;
        public static final int sdk_checkout_block_gap = 2101;
        public static final int sdk_checkout_block_hpadding = 2102;
        public static final int sdk_checkout_block_title_icon_size = 2103;
        public static final int sdk_checkout_block_title_icon_spacing = 2104;
        public static final int sdk_checkout_block_title_textsize = 2105;
        public static final int sdk_checkout_block_vpadding = 2106;
        public static final int sdk_checkout_idcard_verify_tip_textsize = 2107;
        public static final int sdk_checkout_main_padding = 2108;
        public static final int sdk_common_border_stroke_width = 2109;
        public static final int sdk_common_horizontal_margin = 2110;
        public static final int sdk_common_horizontal_padding = 2111;
        public static final int sdk_common_margin = 2112;
        public static final int sdk_common_padding = 2113;
        public static final int sdk_common_radius = 2114;
        public static final int sdk_common_seperator_size = 2115;
        public static final int sdk_common_seperator_size_double = 2116;
        public static final int sdk_common_vertical_margin = 2117;
        public static final int sdk_common_vertical_padding = 2118;
        public static final int sdk_content_txtsize_main = 2119;
        public static final int sdk_content_txtsize_sub = 2120;
        public static final int sdk_editaddress_block_gap = 2121;
        public static final int sdk_editaddress_hspacing = 2122;
        public static final int sdk_editaddress_idcard_verify_tip_textsize = 2123;
        public static final int sdk_editaddress_vspacing = 2124;
        public static final int sdk_selectpop_horizontal_padding = 2125;
        public static final int sdk_selectpop_listitem_height = 2126;
        public static final int sdk_selectpop_listitem_textsize = 2127;
        public static final int sdk_selectpop_title_height = 2128;
        public static final int sdk_selectpop_title_textsize = 2129;
        public static final int sdk_title_txtsize_main = 2130;
        public static final int sdk_title_txtsize_sub = 2131;
        public static final int sdk_titlebar_height = 2132;
        public static final int sdk_titlebar_icon_size = 2133;
        public static final int sdk_titlebar_side_padding = 2134;
        public static final int sdk_titlebar_sideicon_padding = 2135;
        public static final int sdk_titlebar_sideicon_size = 2136;
        public static final int sdk_titlebar_subtitle_textsize = 2137;
        public static final int sdk_titlebar_title_textsize = 2138;
        public static final int section_selector_char_height = 2139;
        public static final int section_selector_char_width = 2140;
        public static final int session_common_margin = 2141;
        public static final int session_common_padding = 2142;
        public static final int session_content_txtsize_main = 2143;
        public static final int session_content_txtsize_sub = 2144;
        public static final int session_item_height = 2145;
        public static final int session_register_goto_login_label_textsize = 2146;
        public static final int session_register_hint_label_textsize = 2147;
        public static final int session_register_hspacing = 2148;
        public static final int session_register_input_height = 2149;
        public static final int session_register_input_textsize = 2150;
        public static final int session_register_send_vercode_minwidth = 2151;
        public static final int session_register_send_vercode_textsize = 2152;
        public static final int session_register_submit_height = 2153;
        public static final int session_register_submit_label_textsize = 2154;
        public static final int session_register_vspacing = 2155;
        /**
         * session_submit_red_big_button_height (2156) and submit_red_big_button_height (2160) are
         * separate fields four apart.
         */
        public static final int session_submit_red_big_button_height = 2156;
        public static final int session_submit_red_small_button_height = 2157;
        public static final int session_table_row_height = 2158;
        public static final int sub_category_productlist_margin = 2159;
        public static final int submit_red_big_button_height = 2160;
        public static final int submit_red_small_button_height = 2161;
        public static final int subtitle_corner_radius = 2162;
        public static final int subtitle_outline_width = 2163;
        public static final int subtitle_shadow_offset = 2164;
        public static final int subtitle_shadow_radius = 2165;
        public static final int table_row_height = 2166;
        public static final int test_mtrl_calendar_day_cornerSize = 2167;
        /**
         * text_1 to text_5 take 2168 to 2172. Here the suffix happens to add to 2167, but only
         * because single digits sort in numeric order.
         */
        public static final int text_1 = 2168;
        public static final int text_2 = 2169;
        public static final int text_3 = 2170;
        public static final int text_4 = 2171;
        public static final int text_5 = 2172;
        public static final int text_content_main = 2173;
        public static final int textandiconmargin = 2174;
        public static final int titlebar_height = 2175;
        public static final int titlebar_horizontal_padding = 2176;
        public static final int titlebar_subtitle_icon_size = 2177;
        public static final int titlebar_subtitle_size = 2178;
        public static final int titlebar_subtitle_texticon_margin = 2179;
        public static final int titlebar_subtitle_textsize = 2180;
        public static final int titlebar_title_size = 2181;
        public static final int titlebar_title_textsize = 2182;
        public static final int tooltip_corner_radius = 2183;
        public static final int tooltip_horizontal_padding = 2184;
        public static final int tooltip_margin = 2185;
        public static final int tooltip_precise_anchor_extra_offset = 2186;
        public static final int tooltip_precise_anchor_threshold = 2187;
        public static final int tooltip_vertical_padding = 2188;
        public static final int tooltip_y_offset_non_touch = 2189;
        public static final int tooltip_y_offset_touch = 2190;
        public static final int vchat2_middle_btn_text = 2191;
        public static final int vchat_big_btn_height = 2192;
        public static final int vchat_big_btn_padding = 2193;
        public static final int vchat_big_btn_text = 2194;
        public static final int vchat_big_btn_width = 2195;
        public static final int vchat_middle_btn_height = 2196;
        public static final int vchat_middle_btn_padding = 2197;
        public static final int vchat_middle_btn_width = 2198;
        public static final int vchat_min_btn_height = 2199;
        public static final int vchat_min_btn_padding = 2200;
        public static final int vchat_min_btn_text = 2201;
        public static final int vchat_min_btn_width = 2202;
        public static final int vchat_small_btn_height = 2203;
        public static final int vchat_small_btn_padding = 2204;
        public static final int vchat_small_btn_text = 2205;
        public static final int vchat_small_btn_width = 2206;
        /**
         * verfication_ entries (2207 to 2211) precede verify_code_et_padding (2212) because 'f'
         * sorts before 'i' after "ver".
         */
        public static final int verfication_input_txt_padding = 2207;
        public static final int verfication_input_txt_szie = 2208;
        public static final int verfication_item_height = 2209;
        public static final int verfication_resend_btn_width = 2210;
        public static final int verfication_resend_txt_szie = 2211;
        public static final int verify_code_et_padding = 2212;
        public static final int vipnew_header_height = 2213;
        public static final int wallet_bind_bankcard_input_clear_height = 2214;
        public static final int wallet_bind_bankcard_input_clear_width = 2215;
        public static final int wallet_bind_bankcard_label_width = 2216;
        public static final int wallet_bind_bankcard_sel_name_height = 2217;
        public static final int wallet_bind_bankcard_sel_name_width = 2218;
        public static final int wallet_bind_phone_item_hr_padding = 2219;
        public static final int wallet_bind_phone_item_ver_padding = 2220;
        public static final int wallet_choose_branch_input_clear_height = 2221;
        public static final int wallet_choose_branch_input_clear_width = 2222;
        public static final int wallet_choose_branch_search_empty_textsize = 2223;
        public static final int wallet_choose_branch_search_height = 2224;
        public static final int wallet_choose_branch_search_nomatch_textsize = 2225;
        public static final int wallet_choose_branch_search_textsize = 2226;
        public static final int wallet_detail_empty_img_height = 2227;
        public static final int wallet_detail_empty_img_spacing = 2228;
        public static final int wallet_detail_empty_img_width = 2229;
        public static final int wallet_detail_empty_textsize = 2230;
        public static final int wallet_detail_item_height = 2231;
        public static final int wallet_detail_item_money_textsize = 2232;
        public static final int wallet_detail_item_sep_spacing = 2233;
        public static final int wallet_detail_item_side_spacing = 2234;
        public static final int wallet_detail_item_textsize = 2235;
        public static final int wallet_detail_item_type_textsize = 2236;
        public static final int wallet_main_detail_height = 2237;
        public static final int wallet_main_detail_label_spacing = 2238;
        public static final int wallet_main_detail_label_textsize = 2239;
        public static final int wallet_main_detail_textsize = 2240;
        public static final int wallet_main_help_textsize = 2241;
        public static final int wallet_main_item_label_textsize = 2242;
        public static final int wallet_main_textsize = 2243;
        public static final int wallet_main_total_height = 2244;
        public static final int wallet_main_total_label_textsize = 2245;
        public static final int wallet_main_total_textsize = 2246;
        public static final int wallet_op_left_margin = 2247;
        public static final int wallet_op_right_margin = 2248;
        public static final int wallet_sep_stroke_width = 2249;
        public static final int wallet_withdraw_desc_textsize = 2250;
        public static final int wallet_withdraw_detail_label_width = 2251;
        public static final int wallet_withdraw_flow_item_icon_size = 2252;
        public static final int wallet_withdraw_flow_item_label_textsize = 2253;
        public static final int wallet_withdraw_flow_item_line_height = 2254;
        public static final int wallet_withdraw_flow_item_step_height = 2255;
        public static final int wallet_withdraw_flow_item_time_textsize = 2256;
        public static final int wallet_withdraw_flow_main_textsize = 2257;
        public static final int wallet_withdraw_flow_side_spacing = 2258;
        public static final int wallet_withdraw_flow_sub_textsize = 2259;
        public static final int wallet_withdraw_flow_tips_height = 2260;
        public static final int wallet_withdraw_flow_tips_width = 2261;
        public static final int wallet_withdraw_input_height = 2262;
        public static final int wallet_withdraw_input_money_clear_height = 2263;
        public static final int wallet_withdraw_input_money_clear_width = 2264;
        public static final int wallet_withdraw_input_money_tips_height = 2265;
        public static final int wallet_withdraw_input_money_tips_width = 2266;
        public static final int ware_item_padding = 2267;
        public static final int ware_item_padding_bottom = 2268;
        public static final int ware_side_bar_text = 2269;
        /**
         * 2270 is the largest dimen value.
         */
        public static final int ware_textsize_main = 2270;
  }

  /**
   * The values start at 0x4c (76), directly after array's last value of 75. After the third field
   * they jump to 580 and then run consecutively to 976.
   */
  public static final class attr {
        /**
         * 0x4c, 0x4d and 0x4e are 76, 77 and 78.
         */
        public static final int actionBarDivider=0x4c;

        public static final int actionBarItemBackground=0x4d;

        public static final int actionBarPopupTheme=0x4e;


        /**
         * From 580 the values rise by one per line in name order, 397 fields ending at zoomView
         * (976).
         */
        public static final int lineSpacing = 580;
        public static final int lineWidth = 581;
        public static final int linearProgress = 582;
        public static final int listChoiceBackgroundIndicator = 583;
        public static final int listChoiceIndicatorMultipleAnimated = 584;
        public static final int listChoiceIndicatorSingleAnimated = 585;
        public static final int listDividerAlertDialog = 586;
        public static final int listHeadView = 587;
        public static final int listItemLayout = 588;
        public static final int listLayout = 589;
        public static final int listMenuViewStyle = 590;
        public static final int listPopupWindowStyle = 591;
        public static final int listPreferredItemHeight = 592;
        public static final int listPreferredItemHeightLarge = 593;
        public static final int listPreferredItemHeightSmall = 594;
        public static final int listPreferredItemPaddingEnd = 595;
        public static final int listPreferredItemPaddingLeft = 596;
        public static final int listPreferredItemPaddingRight = 597;
        public static final int listPreferredItemPaddingStart = 598;
        public static final int logo = 599;
        public static final int logoDescription = 600;
        public static final int loopCount = 601;
        public static final int materialAlertDialogBodyTextStyle = 602;
        public static final int materialAlertDialogTheme = 603;
        public static final int materialAlertDialogTitleIconStyle = 604;
        public static final int materialAlertDialogTitlePanelStyle = 605;
        public static final int materialAlertDialogTitleTextStyle = 606;
        public static final int materialButtonOutlinedStyle = 607;
        public static final int materialButtonStyle = 608;
        public static final int materialButtonToggleGroupStyle = 609;
        public static final int materialCalendarDay = 610;
        public static final int materialCalendarFullscreenTheme = 611;
        public static final int materialCalendarHeaderConfirmButton = 612;
        public static final int materialCalendarHeaderDivider = 613;
        public static final int materialCalendarHeaderLayout = 614;
        public static final int materialCalendarHeaderSelection = 615;
        public static final int materialCalendarHeaderTitle = 616;
        public static final int materialCalendarHeaderToggleButton = 617;
        public static final int materialCalendarStyle = 618;
        public static final int materialCalendarTheme = 619;
        public static final int materialCardViewStyle = 620;
        public static final int materialThemeOverlay = 621;
        public static final int maxActionInlineWidth = 622;
        public static final int maxButtonHeight = 623;
        public static final int maxCharacterCount = 624;
        public static final int maxImageSize = 625;
        public static final int measureWithLargestChild = 626;
        public static final int menu = 627;
        /**
         * menu_name is 628, while the styleable MenuItemView_menu_name is 0x2670 (9840).
         */
        public static final int menu_name = 628;
        public static final int metaButtonBarButtonStyle = 629;
        public static final int metaButtonBarStyle = 630;
        public static final int minTouchTargetSize = 631;
        public static final int multiChoiceItemLayout = 632;
        public static final int navigationContentDescription = 633;
        public static final int navigationIcon = 634;
        public static final int navigationMode = 635;
        public static final int navigationViewStyle = 636;
        public static final int number = 637;
        public static final int numericModifiers = 638;
        public static final int overlapAnchor = 639;
        public static final int paddingBottomNoButtons = 640;
        public static final int paddingEnd = 641;
        public static final int paddingStart = 642;
        public static final int paddingTopNoTitle = 643;
        public static final int pageColor = 644;
        public static final int pageIndexTxt = 645;
        public static final int pageIndexTxtColor = 646;
        public static final int paging_columns = 647;
        public static final int paging_rows = 648;
        public static final int panEnabled = 649;
        public static final int panelBackground = 650;
        public static final int panelMenuListTheme = 651;
        public static final int panelMenuListWidth = 652;
        public static final int passwordHint = 653;
        public static final int passwordMaxLength = 654;
        public static final int passwordMinLength = 655;
        public static final int passwordToggleContentDescription = 656;
        public static final int passwordToggleDrawable = 657;
        public static final int passwordToggleEnabled = 658;
        public static final int passwordToggleTint = 659;
        public static final int passwordToggleTintMode = 660;
        public static final int passwordWidgetBg = 661;
        public static final int popupMenuBackground = 662;
        public static final int popupMenuStyle = 663;
        public static final int popupTheme = 664;
        public static final int popupWindowStyle = 665;
        public static final int preserveIconSpacing = 666;
        public static final int pressedTranslationZ = 667;
        public static final int progressBarPadding = 668;
        public static final int progressBarStyle = 669;
        public static final int progressIndeterminate = 670;
        public static final int pstsDividerColor = 671;
        public static final int pstsDividerPadding = 672;
        public static final int pstsDividerWidth = 673;
        public static final int pstsIndicatorColor = 674;
        public static final int pstsIndicatorHeight = 675;
        public static final int pstsPaddingMiddle = 676;
        public static final int pstsScrollOffset = 677;
        public static final int pstsShouldExpand = 678;
        public static final int pstsTabBackground = 679;
        public static final int pstsTabPaddingLeftRight = 680;
        public static final int pstsTabTextAllCaps = 681;
        public static final int pstsTabTextAlpha = 682;
        public static final int pstsTabTextColor = 683;
        public static final int pstsTabTextFontFamily = 684;
        public static final int pstsTabTextSize = 685;
        public static final int pstsTabTextStyle = 686;
        public static final int pstsTextAllCaps = 687;
        public static final int pstsUnderlineColor = 688;
        public static final int pstsUnderlineHeight = 689;
        public static final int ptr_content = 690;
        public static final int ptr_duration_to_close = 691;
        public static final int ptr_duration_to_close_header = 692;
        public static final int ptr_header = 693;
        public static final int ptr_keep_header_when_refresh = 694;
        public static final int ptr_pull_to_fresh = 695;
        public static final int ptr_ratio_of_header_height_to_refresh = 696;
        public static final int ptr_resistance = 697;
        public static final int ptr_rotate_ani_time = 698;
        public static final int qrcv_animTime = 699;
        public static final int qrcv_barCodeTipText = 700;
        public static final int qrcv_barcodeRectHeight = 701;
        public static final int qrcv_borderColor = 702;
        public static final int qrcv_borderSize = 703;
        public static final int qrcv_cornerColor = 704;
        public static final int qrcv_cornerLength = 705;
        public static final int qrcv_cornerSize = 706;
        public static final int qrcv_customGridScanLineDrawable = 707;
        public static final int qrcv_customScanLineDrawable = 708;
        public static final int qrcv_isBarcode = 709;
        public static final int qrcv_isCenterVertical = 710;
        public static final int qrcv_isScanLineReverse = 711;
        public static final int qrcv_isShowDefaultGridScanLineDrawable = 712;
        public static final int qrcv_isShowDefaultScanLineDrawable = 713;
        public static final int qrcv_isShowTipBackground = 714;
        public static final int qrcv_isShowTipTextAsSingleLine = 715;
        public static final int qrcv_isTipTextBelowRect = 716;
        public static final int qrcv_maskColor = 717;
        public static final int qrcv_qrCodeTipText = 718;
        public static final int qrcv_rectWidth = 719;
        public static final int qrcv_scanLineColor = 720;
        public static final int qrcv_scanLineMargin = 721;
        public static final int qrcv_scanLineSize = 722;
        public static final int qrcv_tipBackgroundColor = 723;
        public static final int qrcv_tipTextColor = 724;
        public static final int qrcv_tipTextMargin = 725;
        public static final int qrcv_tipTextSize = 726;
        public static final int qrcv_toolbarHeight = 727;
        public static final int qrcv_topOffset = 728;
        public static final int queryBackground = 729;
        public static final int queryHint = 730;
        public static final int quickScaleEnabled = 731;
        public static final int radioButtonStyle = 732;
        public static final int radius = 733;
        public static final int rangeFillColor = 734;
        public static final int ratingBarStyle = 735;
        public static final int ratingBarStyleIndicator = 736;
        public static final int ratingBarStyleSmall = 737;
        public static final int ratioHeigh = 738;
        public static final int ratioWidth = 739;
        public static final int recyclerViewStyle = 740;
        public static final int rememberLastInputPhoneNumber = 741;
        public static final int reverseLayout = 742;
        public static final int reverseRotation = 743;
        public static final int rightIcon = 744;
        public static final int rightIconAlign = 745;
        public static final int rightIconSize = 746;
        public static final int rightLabel = 747;
        public static final int rightLabelSize = 748;
        public static final int rightTextColor = 749;
        public static final int rightTextSize = 750;
        public static final int rimColor = 751;
        public static final int rimWidth = 752;
        public static final int rippleColor = 753;
        public static final int rotateDrawable = 754;
        /**
         * rv_backgroundColor is 755. The fourteen rv_ attr values, 755 to 768, are in the same
         * order as the RoundTextView styleable entries.
         */
        public static final int rv_backgroundColor = 755;
        public static final int rv_backgroundPressColor = 756;
        public static final int rv_cornerRadius = 757;
        public static final int rv_cornerRadius_BL = 758;
        public static final int rv_cornerRadius_BR = 759;
        public static final int rv_cornerRadius_TL = 760;
        public static final int rv_cornerRadius_TR = 761;
        public static final int rv_isRadiusHalfHeight = 762;
        public static final int rv_isRippleEnable = 763;
        public static final int rv_isWidthHeightEqual = 764;
        public static final int rv_strokeColor = 765;
        public static final int rv_strokePressColor = 766;
        public static final int rv_strokeWidth = 767;
        public static final int rv_textPressColor = 768;
        public static final int scrimAnimationDuration = 769;
        public static final int scrimBackground = 770;
        public static final int scrimVisibleHeightTrigger = 771;
        public static final int scrollContentView = 772;
        public static final int scrollHeadView = 773;
        public static final int scrollZoomView = 774;
        public static final int searchHintIcon = 775;
        public static final int searchIcon = 776;
        public static final int searchViewStyle = 777;
        public static final int seekBarStyle = 778;
        public static final int selectableItemBackground = 779;
        public static final int selectableItemBackgroundBorderless = 780;
        public static final int selectedBold = 781;
        public static final int selectedColor = 782;
        public static final int selection = 783;
        public static final int shapeAppearance = 784;
        public static final int shapeAppearanceLargeComponent = 785;
        public static final int shapeAppearanceMediumComponent = 786;
        public static final int shapeAppearanceOverlay = 787;
        public static final int shapeAppearanceSmallComponent = 788;
        public static final int showAsAction = 789;
        public static final int showDividers = 790;
        public static final int showMotionSpec = 791;
        public static final int showText = 792;
        public static final int showTitle = 793;
        public static final int shrinkMotionSpec = 794;
        public static final int singleChoiceItemLayout = 795;
        public static final int singleLine = 796;
        public static final int singleSelection = 797;
        public static final int snackbarButtonStyle = 798;
        public static final int snackbarStyle = 799;
        /**
         * snap is 800, against id.snap at 0x1489 (5257).
         */
        public static final int snap = 800;
        public static final int spanCount = 801;
        public static final int spinBars = 802;
        public static final int spinSpeed = 803;
        public static final int spinnerDropDownItemStyle = 804;
        public static final int spinnerStyle = 805;
        public static final int splitTrack = 806;
        public static final int src = 807;
        public static final int srcCompat = 808;
        public static final int sriv_border_color = 809;
        public static final int sriv_border_width = 810;
        public static final int sriv_left_bottom_corner_radius = 811;
        public static final int sriv_left_top_corner_radius = 812;
        public static final int sriv_oval = 813;
        public static final int sriv_right_bottom_corner_radius = 814;
        public static final int sriv_right_top_corner_radius = 815;
        public static final int stackFromEnd = 816;
        public static final int startIconCheckable = 817;
        public static final int startIconContentDescription = 818;
        public static final int startIconDrawable = 819;
        public static final int startIconTint = 820;
        public static final int startIconTintMode = 821;
        public static final int state_above_anchor = 822;
        public static final int state_collapsed = 823;
        public static final int state_collapsible = 824;
        public static final int state_dragged = 825;
        public static final int state_liftable = 826;
        public static final int state_lifted = 827;
        public static final int statusBarBackground = 828;
        public static final int statusBarForeground = 829;
        public static final int statusBarScrim = 830;
        public static final int strokeColor = 831;
        public static final int strokeWidth = 832;
        public static final int subMenuArrow = 833;
        public static final int subRightIcon = 834;
        public static final int subRightIconAlign = 835;
        public static final int subRightIconSize = 836;
        public static final int subRightLabel = 837;
        public static final int subRightLabelSize = 838;
        public static final int subRightTextColor = 839;
        public static final int subRightTextSize = 840;
        public static final int submitBackground = 841;
        public static final int subtitle = 842;
        public static final int subtitleTextAppearance = 843;
        public static final int subtitleTextColor = 844;
        public static final int subtitleTextStyle = 845;
        public static final int suggestionRowLayout = 846;
        public static final int switchMinWidth = 847;
        public static final int switchPadding = 848;
        public static final int switchStyle = 849;
        public static final int switchTextAppearance = 850;
        public static final int tabBackground = 851;
        public static final int tabContentStart = 852;
        public static final int tabGravity = 853;
        public static final int tabIconTint = 854;
        public static final int tabIconTintMode = 855;
        public static final int tabIndicator = 856;
        public static final int tabIndicatorAnimationDuration = 857;
        public static final int tabIndicatorColor = 858;
        public static final int tabIndicatorFullWidth = 859;
        public static final int tabIndicatorGravity = 860;
        public static final int tabIndicatorHeight = 861;
        public static final int tabInlineLabel = 862;
        public static final int tabMaxWidth = 863;
        public static final int tabMinWidth = 864;
        /**
         * tabMode is 865, against id.tabMode at 0x14d0 (5328).
         */
        public static final int tabMode = 865;
        public static final int tabPadding = 866;
        public static final int tabPaddingBottom = 867;
        public static final int tabPaddingEnd = 868;
        public static final int tabPaddingStart = 869;
        public static final int tabPaddingTop = 870;
        public static final int tabRippleColor = 871;
        public static final int tabSelectedTextColor = 872;
        public static final int tabStyle = 873;
        public static final int tabTextAppearance = 874;
        public static final int tabTextColor = 875;
        public static final int tabUnboundedRipple = 876;
        public static final int textAllCaps = 877;
        public static final int textAppearanceBody1 = 878;
        public static final int textAppearanceBody2 = 879;
        public static final int textAppearanceButton = 880;
        public static final int textAppearanceCaption = 881;
        public static final int textAppearanceHeadline1 = 882;
        public static final int textAppearanceHeadline2 = 883;
        public static final int textAppearanceHeadline3 = 884;
        public static final int textAppearanceHeadline4 = 885;
        public static final int textAppearanceHeadline5 = 886;
        public static final int textAppearanceHeadline6 = 887;
        public static final int textAppearanceLargePopupMenu = 888;
        public static final int textAppearanceLineHeightEnabled = 889;
        public static final int textAppearanceListItem = 890;
        public static final int textAppearanceListItemSecondary = 891;
        public static final int textAppearanceListItemSmall = 892;
        public static final int textAppearanceOverline = 893;
        public static final int textAppearancePopupMenuHeader = 894;
        public static final int textAppearanceSearchResultSubtitle = 895;
        public static final int textAppearanceSearchResultTitle = 896;
        public static final int textAppearanceSmallPopupMenu = 897;
        public static final int textAppearanceSubtitle1 = 898;
        public static final int textAppearanceSubtitle2 = 899;
        public static final int textColorAlertDialogListItem = 900;
        public static final int textColorSearchUrl = 901;
        public static final int textEndPadding = 902;
        public static final int textInputStyle = 903;
        public static final int textLocale = 904;
        public static final int textSize = 905;
        public static final int textStartPadding = 906;
        public static final int theme = 907;
        public static final int themeLineHeight = 908;
        public static final int thickness = 909;
        public static final int thumbTextPadding = 910;
        public static final int thumbTint = 911;
        public static final int thumbTintMode = 912;
        public static final int tickMark = 913;
        public static final int tickMarkTint = 914;
        public static final int tickMarkTintMode = 915;
        public static final int tileBackgroundColor = 916;
        public static final int tint = 917;
        public static final int tintMode = 918;
        /**
         * title is 919, against id.title at 0x150b (5387).
         */
        public static final int title = 919;
        public static final int titleEnabled = 920;
        public static final int titleMargin = 921;
        public static final int titleMarginBottom = 922;
        public static final int titleMarginEnd = 923;
        public static final int titleMarginStart = 924;
        public static final int titleMarginTop = 925;
        public static final int titleMargins = 926;
        public static final int titlePadding = 927;
        public static final int titleTextAppearance = 928;
        public static final int titleTextColor = 929;
        public static final int titleTextColorSdk = 930;
        public static final int titleTextSize = 931;
        public static final int titleTextStyle = 932;
        public static final int toolbarId = 933;
        public static final int toolbarNavigationButtonStyle = 934;
        public static final int toolbarStyle = 935;
        public static final int tooltipForegroundColor = 936;
        public static final int tooltipFrameBackground = 937;
        public static final int tooltipText = 938;
        public static final int topPadding = 939;
        public static final int track = 940;
        public static final int trackTint = 941;
        public static final int trackTintMode = 942;
        public static final int ttcIndex = 943;
        public static final int unselectedColor = 944;
        public static final int useCompatPadding = 945;
        public static final int useMaterialThemeColors = 946;
        public static final int verifyInnerLayout = 947;
        public static final int vertical_spacing = 948;
        public static final int vertivalSpace = 949;
        public static final int viewInflaterClass = 950;
        public static final int voiceIcon = 951;
        public static final int vpiCirclePageIndicatorStyle = 952;
        public static final int vpiIconPageIndicatorStyle = 953;
        public static final int vpiLinePageIndicatorStyle = 954;
        public static final int vpiTabPageIndicatorStyle = 955;
        public static final int vpiTitlePageIndicatorStyle = 956;
        public static final int vpiUnderlinePageIndicatorStyle = 957;
        public static final int windowActionBar = 958;
        public static final int windowActionBarOverlay = 959;
        public static final int windowActionModeOverlay = 960;
        public static final int windowFixedHeightMajor = 961;
        public static final int windowFixedHeightMinor = 962;
        public static final int windowFixedWidthMajor = 963;
        public static final int windowFixedWidthMinor = 964;
        public static final int windowMinWidthMajor = 965;
        public static final int windowMinWidthMinor = 966;
        public static final int windowNoTitle = 967;
        public static final int xfl_h_margin = 968;
        public static final int xfl_item_gravity = 969;
        public static final int xfl_max_lines = 970;
        public static final int xfl_v_margin = 971;
        public static final int yearSelectedStyle = 972;
        public static final int yearStyle = 973;
        public static final int yearTodayStyle = 974;
        public static final int zoomEnabled = 975;
        /**
         * 976 is the largest attr value, and bool starts at 977.
         */
        public static final int zoomView = 976;
  }

  /**
   * The ten values 0x3d1 to 0x3da are 977 to 986, between attr's last value (976) and color's
   * first (987).
   */
  public static final class bool {
        public static final int abc_action_bar_embed_tabs=0x3d1;

        public static final int abc_allow_stacked_button_bar=0x3d2;

        public static final int abc_config_actionMenuItemAllCaps=0x3d3;

        /**
         * 0x3d4 is 980, against styleable CirclePageIndicator_centered at 9444.
         */
        public static final int default_circle_indicator_centered=0x3d4;

        public static final int default_circle_indicator_snap=0x3d5;

        public static final int default_fiv_isAnimated=0x3d6;

        public static final int default_fiv_isFlipped=0x3d7;

        public static final int default_fiv_isRotationReversed=0x3d8;

        public static final int default_line_indicator_centered=0x3d9;

        /**
         * 0x3da is 986, the largest bool value.
         */
        public static final int mtrl_btn_textappearance_all_caps=0x3da;

  }

  /**
   * The values run 1 to 67, one per line in name order.
   */
  public static final class anim {
        /**
         * 1 is the smallest value in R2, and no field anywhere in the class is 0 or negative.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int activity_sliding_in = 13;
        public static final int activity_sliding_out = 14;
        public static final int activity_zoom_in = 15;
        public static final int activity_zoom_out = 16;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 17;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 18;
        public static final int btn_checkbox_to_checked_icon_null_animation = 19;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 20;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 21;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 22;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 23;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 24;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 25;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 26;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 27;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 28;
        public static final int char_pop = 29;
        public static final int chat2_activity_left_enter = 30;
        public static final int chat2_activity_left_exit = 31;
        public static final int chat2_activity_right_enter = 32;
        public static final int chat2_activity_right_exit = 33;
        public static final int chat2_pop_fade_right_top_in = 34;
        public static final int chat2_pop_fade_right_top_out = 35;
        public static final int chat2_slide_in = 36;
        public static final int chat2_slide_out = 37;
        public static final int design_bottom_sheet_slide_in = 38;
        public static final int design_bottom_sheet_slide_out = 39;
        public static final int design_snackbar_in = 40;
        public static final int design_snackbar_out = 41;
        public static final int hold = 42;
        public static final int ishare_popshow_anim = 43;
        public static final int ishare_progressbar_anim = 44;
        public static final int ishare_push_up_out = 45;
        public static final int layout_list = 46;
        public static final int mtrl_bottom_sheet_slide_in = 47;
        public static final int mtrl_bottom_sheet_slide_out = 48;
        public static final int mtrl_card_lowers_interpolator = 49;
        public static final int popup_window_alpha_in = 50;
        public static final int popup_window_alpha_out = 51;
        public static final int push_left_in = 52;
        public static final int push_right_out = 53;
        public static final int shake_anim = 54;
        public static final int slide_dialog_in_from_bottom = 55;
        public static final int slide_dialog_out_to_bottom = 56;
        public static final int slide_from_btm = 57;
        public static final int slide_in_from_bottom = 58;
        public static final int slide_in_from_top = 59;
        public static final int slide_out_to_bottom = 60;
        public static final int slide_out_to_top = 61;
        public static final int slide_to_btm = 62;
        public static final int slide_top_to_btm = 63;
        public static final int translate_in_bottom = 64;
        public static final int translate_in_top = 65;
        public static final int translate_out_bottom = 66;
        /**
         * 67 is the largest anim value, and array continues at 68.
         */
        public static final int translate_out_top = 67;
  }


  /**
   * The eight values run 68 to 75, consecutive and in name order.
   */
  public static final class array {
        public static final int address_spec_cities = 68;
        public static final int address_transportday_hinttexts = 69;
        public static final int address_transportday_types = 70;
        public static final int ishare_apps_icon = 71;
        public static final int ishare_apps_name = 72;
        public static final int ishare_apps_pkg = 73;
        public static final int order_unreceive_progress = 74;
        /**
         * 75 is the largest array value, and attr starts at 0x4c (76).
         */
        public static final int order_unreceive_progress_message = 75;
  }
}
