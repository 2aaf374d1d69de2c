package com.jalsalia.vshhc;

/**
 * All values here are `public static final int` fields set from literals, so each is a
 * compile-time constant. That lets callers use them in `switch` case labels and annotation element
 * values. It also means the compiler copies the number into every class that reads it, so changing
 * a value here has no effect on already-compiled callers until they are rebuilt.
 */
public final class R2 {
  /**
   * Each name reads as group prefix, underscore, member, and the members of a group always hold
   * one unbroken run of numbers. Lines follow the names, not the numbers, so never derive a value
   * from its neighbour by adding one; look up the field itself.
   */
  public static final class styleable {
    /**
     * This group runs up to 9435 and the next one starts at 9442, so adjacent groups are not
     * always numerically adjacent either.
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
     * The listing order and the numbering disagree here: `android_background` is listed first but
     * holds 9443, while `android_orientation` holds 9442, the lowest value in the group.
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
    public static final int CircularImage_border_color = 9451;
    public static final int CircularImage_border_width = 9452;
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
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 9469;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 9470;
    /**
     * Within a group, members with the `android_` prefix take the lowest numbers, ahead of the
     * unprefixed ones. Here `android_color` is 9471, `android_alpha` 9472, then `alpha` 9473, the
     * reverse of the listing order.
     */
    public static final int ColorStateListItem_alpha = 9473;
    public static final int ColorStateListItem_android_alpha = 9472;
    public static final int ColorStateListItem_android_color = 9471;
    public static final int CompoundButton_android_button = 9474;
    public static final int CompoundButton_buttonCompat = 9475;
    public static final int CompoundButton_buttonTint = 9476;
    public static final int CompoundButton_buttonTintMode = 9477;
    /**
     * The five `android_` members occupy 9478 to 9482, and the unprefixed members start after them
     * at 9483. Among the five, the numbers do not follow the name order: `android_orientation` is
     * 9478 and `android_maxHeight` is 9480.
     */
    public static final int ConstraintLayout_Layout_android_maxHeight = 9480;
    public static final int ConstraintLayout_Layout_android_maxWidth = 9479;
    public static final int ConstraintLayout_Layout_android_minHeight = 9482;
    public static final int ConstraintLayout_Layout_android_minWidth = 9481;
    public static final int ConstraintLayout_Layout_android_orientation = 9478;
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 9483;
    public static final int ConstraintLayout_Layout_barrierDirection = 9484;
    public static final int ConstraintLayout_Layout_chainUseRtl = 9485;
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
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 9529;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 9530;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 9531;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 9532;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 9533;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 9534;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 9535;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 9536;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 9537;
    /**
     * `ConstraintLayout_placeholder` is numbered as its own group, 9538 to 9539, following
     * straight after the last `ConstraintLayout_Layout` value of 9537.
     */
    public static final int ConstraintLayout_placeholder_content = 9538;
    public static final int ConstraintLayout_placeholder_emptyVisibility = 9539;
    /**
     * This group spans 9540 to 9619. Its `android_` members fill 9540 to 9566 in an order
     * unrelated to their names: `android_orientation` is 9540, `android_id` 9541, and
     * `android_elevation` is the last at 9566. The unprefixed members continue from 9567.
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
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 9567;
    public static final int ConstraintSet_barrierDirection = 9568;
    public static final int ConstraintSet_chainUseRtl = 9569;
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
    public static final int ConstraintSet_layout_goneMarginTop = 9619;
    public static final int CoordinatorLayout_keylines = 9620;
    public static final int CoordinatorLayout_statusBarBackground = 9621;
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 9622;
    public static final int CoordinatorLayout_Layout_layout_anchor = 9623;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 9624;
    public static final int CoordinatorLayout_Layout_layout_behavior = 9625;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 9626;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 9627;
    public static final int CoordinatorLayout_Layout_layout_keyline = 9628;
    public static final int DrawerArrowToggle_arrowHeadLength = 9629;
    public static final int DrawerArrowToggle_arrowShaftLength = 9630;
    public static final int DrawerArrowToggle_barLength = 9631;
    public static final int DrawerArrowToggle_color = 9632;
    public static final int DrawerArrowToggle_drawableSize = 9633;
    public static final int DrawerArrowToggle_gapBetweenBars = 9634;
    public static final int DrawerArrowToggle_spinBars = 9635;
    public static final int DrawerArrowToggle_thickness = 9636;
    /**
     * The `_Behavior_Layout` members are listed first by name but hold 9642 and 9643. That is
     * after the plain `ExtendedFloatingActionButton` members, which hold 9637 to 9641.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 9642;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 9643;
    public static final int ExtendedFloatingActionButton_elevation = 9637;
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 9638;
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 9639;
    public static final int ExtendedFloatingActionButton_showMotionSpec = 9640;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 9641;
    public static final int FixedHeightScrollView_expectedHeight = 9644;
    public static final int FlipImageView_flipDrawable = 9645;
    public static final int FlipImageView_flipDuration = 9646;
    public static final int FlipImageView_flipInterpolator = 9647;
    public static final int FlipImageView_flipRotations = 9648;
    public static final int FlipImageView_isAnimated = 9649;
    public static final int FlipImageView_isFlipped = 9650;
    public static final int FlipImageView_reverseRotation = 9651;
    /**
     * As with the extended button above, the nested `_Behavior_Layout` member is listed first but
     * carries the group's highest value, 9668. The plain members run from 9652 to 9667.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 9668;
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
    public static final int FlowLayout_horizontal_spacing = 9669;
    public static final int FlowLayout_itemSpacing = 9670;
    public static final int FlowLayout_lineSpacing = 9671;
    public static final int FlowLayout_vertical_spacing = 9672;
    /**
     * Character-by-character order puts `FontFamilyFont_` before `FontFamily_` in this listing,
     * since `F` sorts before `_`. Numerically, though, `FontFamily` takes 9673 to 9678 and
     * `FontFamilyFont` follows at 9679 to 9688.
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
    public static final int FontFamily_fontProviderAuthority = 9673;
    public static final int FontFamily_fontProviderCerts = 9674;
    public static final int FontFamily_fontProviderFetchStrategy = 9675;
    public static final int FontFamily_fontProviderFetchTimeout = 9676;
    public static final int FontFamily_fontProviderPackage = 9677;
    public static final int FontFamily_fontProviderQuery = 9678;
    public static final int ForegroundLinearLayout_android_foreground = 9689;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 9690;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 9691;
    public static final int GifTextureView_gifSource = 9692;
    public static final int GifTextureView_isOpaque = 9693;
    public static final int GifView_freezesAnimation = 9694;
    public static final int GifView_loopCount = 9695;
    /**
     * `GradientColorItem` is listed before `GradientColor`, but its values, 9708 and 9709, come
     * after all of `GradientColor`, which runs from 9696 to 9707.
     */
    public static final int GradientColorItem_android_color = 9708;
    public static final int GradientColorItem_android_offset = 9709;
    /**
     * Every member of this group carries the `android_` prefix, so the whole run from 9696 to 9707
     * follows neither name order nor listing order. For example, `android_startColor` is 9696 and
     * `android_type` is 9698.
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
    public static final int GridViewPager_paging_columns = 9710;
    public static final int GridViewPager_paging_rows = 9711;
    public static final int LinePageIndicator_android_background = 9712;
    public static final int LinePageIndicator_centered = 9713;
    public static final int LinePageIndicator_gapWidth = 9714;
    public static final int LinePageIndicator_linStrokeWidth = 9715;
    public static final int LinePageIndicator_lineWidth = 9716;
    public static final int LinePageIndicator_selectedColor = 9717;
    public static final int LinePageIndicator_unselectedColor = 9718;
    public static final int LinearConstraintLayout_android_orientation = 9719;
    /**
     * The `_Layout` members are listed first but hold 9729 to 9732, after the unprefixed members
     * that end at 9728. The `android_` members of the outer group start at 9720.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 9729;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 9731;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 9732;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 9730;
    public static final int LinearLayoutCompat_android_baselineAligned = 9722;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 9723;
    public static final int LinearLayoutCompat_android_gravity = 9720;
    public static final int LinearLayoutCompat_android_orientation = 9721;
    public static final int LinearLayoutCompat_android_weightSum = 9724;
    public static final int LinearLayoutCompat_divider = 9725;
    public static final int LinearLayoutCompat_dividerPadding = 9726;
    public static final int LinearLayoutCompat_measureWithLargestChild = 9727;
    public static final int LinearLayoutCompat_showDividers = 9728;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 9733;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 9734;
    public static final int LoadingButton_btnDisableEnableTxtColor = 9735;
    public static final int LoadingButton_btnEnableTxtColor = 9736;
    public static final int LoadingButton_btnTxt = 9737;
    public static final int LoadingButton_btnTxtSize = 9738;
    public static final int LoadingButton_pageIndexTxt = 9739;
    public static final int LoadingButton_pageIndexTxtColor = 9740;
    /**
     * The numbering skips from 9740, the last `LoadingButton` value, to 9745 here. Arithmetic
     * across group boundaries therefore gives wrong results.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 9745;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 9746;
  }
}
