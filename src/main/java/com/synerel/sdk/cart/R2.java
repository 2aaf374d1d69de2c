/*
 * Maps resource names to fixed int numbers, with one nested holder class per resource kind:
 * styleable indices, styles, integers, ids, drawables, colors, dimensions, attributes and
 * booleans. Every field is a public static final int with a literal initializer, so each one is a
 * compile-time constant. That lets it serve as a switch label or an annotation element, and Java
 * copies its value into every class that uses it. Nothing here holds state, runs code or needs
 * calls in any order. The numeric ranges of the kinds do not overlap: attr 63–477, bool 867–875,
 * color 876–1331, dimen 1898–1905, drawable 1906–2035, id 2656–3052, 3535–3840 and 3874–3875,
 * integer 3841–3873, style 5504–5783, and styleable 6053–6401 and 6662–6987.
 */
package com.synerel.sdk.cart;

/**
 * A final holder whose only members are the nested constant classes, so callers write
 * R2.kind.name, for example R2.id.checkout_btn. Because every value is inlined into the caller
 * when that caller is compiled, changing a number here has no effect on already-built classes
 * until they are compiled again.
 */
public final class R2 {
  /**
   * Each number here is tied to an owner prefix and an attribute suffix. Values are handed out
   * owner by owner, with owners in ASCII order and attributes in ASCII order inside each owner.
   * Source line order does not always match: ActionBarLayout is listed before ActionBar_background
   * but holds 6084, one past ActionBar_titleTextStyle at 6083. A new value therefore has to be
   * chosen by checking the numbers, not by adding one to the line above.
   */
  public static final class styleable {
        /**
         * AVLoadingIndicatorView holds the lowest numbers of the class, 6053 and 6054, because its
         * capital V (0x56) sorts before the lowercase c in ActionBar.
         */
        public static final int AVLoadingIndicatorView_indicator=6053;
        public static final int AVLoadingIndicatorView_indicator_color=6054;
        /**
         * It sorts ahead of the ActionBar_ lines by full name, since L is lower than the
         * underscore. By owner, though, ActionBar is a prefix of ActionBarLayout and comes first,
         * so this entry gets 6084, after the 29 ActionBar values 6055–6083, and ActionMenuItemView
         * follows at 6085.
         */
        public static final int ActionBarLayout_android_layout_gravity=6084;
        /**
         * These 29 ActionBar attributes run from 6055 to 6083 in attribute order. A shorter name
         * comes before any longer name it prefixes, as background 6055 does before backgroundSplit
         * 6056 and backgroundStacked 6057.
         */
        public static final int ActionBar_background=6055;
        public static final int ActionBar_backgroundSplit=6056;
        public static final int ActionBar_backgroundStacked=6057;
        public static final int ActionBar_contentInsetEnd=6058;
        public static final int ActionBar_contentInsetEndWithActions=6059;
        public static final int ActionBar_contentInsetLeft=6060;
        public static final int ActionBar_contentInsetRight=6061;
        public static final int ActionBar_contentInsetStart=6062;
        public static final int ActionBar_contentInsetStartWithNavigation=6063;
        public static final int ActionBar_customNavigationLayout=6064;
        public static final int ActionBar_displayOptions=6065;
        public static final int ActionBar_divider=6066;
        public static final int ActionBar_elevation=6067;
        public static final int ActionBar_height=6068;
        public static final int ActionBar_hideOnContentScroll=6069;
        public static final int ActionBar_homeAsUpIndicator=6070;
        public static final int ActionBar_homeLayout=6071;
        public static final int ActionBar_icon=6072;
        public static final int ActionBar_indeterminateProgressStyle=6073;
        public static final int ActionBar_itemPadding=6074;
        public static final int ActionBar_logo=6075;
        public static final int ActionBar_navigationMode=6076;
        public static final int ActionBar_popupTheme=6077;
        public static final int ActionBar_progressBarPadding=6078;
        public static final int ActionBar_progressBarStyle=6079;
        public static final int ActionBar_subtitle=6080;
        public static final int ActionBar_subtitleTextStyle=6081;
        public static final int ActionBar_title=6082;
        public static final int ActionBar_titleTextStyle=6083;
        /**
         * This single-attribute owner fills 6085, between ActionBarLayout 6084 and the six
         * ActionMode values 6086–6091.
         */
        public static final int ActionMenuItemView_android_minWidth=6085;
        public static final int ActionMode_background=6086;
        public static final int ActionMode_backgroundSplit=6087;
        public static final int ActionMode_closeItemLayout=6088;
        public static final int ActionMode_height=6089;
        public static final int ActionMode_subtitleTextStyle=6090;
        public static final int ActionMode_titleTextStyle=6091;
        /**
         * ActivityChooserView takes 6092–6093. AlertDialog follows at 6094–6101, where
         * android_layout sorts first because its "an" comes before "bu" of buttonIconDimen.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable=6092;
        public static final int ActivityChooserView_initialActivityCount=6093;
        public static final int AlertDialog_android_layout=6094;
        public static final int AlertDialog_buttonIconDimen=6095;
        public static final int AlertDialog_buttonPanelSideLayout=6096;
        public static final int AlertDialog_listItemLayout=6097;
        public static final int AlertDialog_listLayout=6098;
        public static final int AlertDialog_multiChoiceItemLayout=6099;
        public static final int AlertDialog_showTitle=6100;
        public static final int AlertDialog_singleChoiceItemLayout=6101;
        /**
         * Three owners with a shared stem run in suffix order: Compat at 6102–6107, Item at
         * 6108–6109 and Transition at 6110–6113. Attribute android_drawable appears under both
         * Item (6108) and Transition (6110) with different numbers.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize=6102;
        public static final int AnimatedStateListDrawableCompat_android_dither=6103;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration=6104;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration=6105;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding=6106;
        public static final int AnimatedStateListDrawableCompat_android_visible=6107;
        public static final int AnimatedStateListDrawableItem_android_drawable=6108;
        public static final int AnimatedStateListDrawableItem_android_id=6109;
        public static final int AnimatedStateListDrawableTransition_android_drawable=6110;
        public static final int AnimatedStateListDrawableTransition_android_fromId=6111;
        public static final int AnimatedStateListDrawableTransition_android_reversible=6112;
        public static final int AnimatedStateListDrawableTransition_android_toId=6113;
        /**
         * These four lines hold 6122–6125, yet they are listed above
         * AppBarLayout_android_background at 6114. In numeric order the owners run AppBarLayout
         * 6114–6121, AppBarLayoutStates 6122–6125, AppBarLayout_Layout 6126–6127 and
         * AppBarLayout_LayoutParams 6128–6129.
         */
        public static final int AppBarLayoutStates_state_collapsed=6122;
        public static final int AppBarLayoutStates_state_collapsible=6123;
        public static final int AppBarLayoutStates_state_liftable=6124;
        public static final int AppBarLayoutStates_state_lifted=6125;
        /**
         * layout_scrollFlags and layout_scrollInterpolator exist under both
         * AppBarLayout_LayoutParams (6128, 6129) and AppBarLayout_Layout (6126, 6127), so the
         * owner prefix alone decides which number a caller gets.
         */
        public static final int AppBarLayout_LayoutParams_layout_scrollFlags=6128;
        public static final int AppBarLayout_LayoutParams_layout_scrollInterpolator=6129;
        public static final int AppBarLayout_Layout_layout_scrollFlags=6126;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator=6127;
        /**
         * Inside AppBarLayout the android_ attributes take 6114–6116 only because "a" sorts before
         * "e" of elevation 6117. They are not placed first as a group.
         */
        public static final int AppBarLayout_android_background=6114;
        public static final int AppBarLayout_android_keyboardNavigationCluster=6115;
        public static final int AppBarLayout_android_touchscreenBlocksFocus=6116;
        public static final int AppBarLayout_elevation=6117;
        public static final int AppBarLayout_expanded=6118;
        public static final int AppBarLayout_liftOnScroll=6119;
        public static final int AppBarLayout_liftOnScrollTargetViewId=6120;
        public static final int AppBarLayout_statusBarForeground=6121;
        /**
         * AppCompatImageView holds 6130–6133 and AppCompatSeekBar holds 6134–6137, the second
         * continuing straight from the first.
         */
        public static final int AppCompatImageView_android_src=6130;
        public static final int AppCompatImageView_srcCompat=6131;
        public static final int AppCompatImageView_tint=6132;
        public static final int AppCompatImageView_tintMode=6133;
        public static final int AppCompatSeekBar_android_thumb=6134;
        public static final int AppCompatSeekBar_tickMark=6135;
        public static final int AppCompatSeekBar_tickMarkTint=6136;
        public static final int AppCompatSeekBar_tickMarkTintMode=6137;
        /**
         * The seven AppCompatTextHelper attributes, 6138–6144, all carry the android_ prefix. Its
         * android_textAppearance at 6144 differs from AppCompatTextView's same-named entry at
         * 6145, one step later.
         */
        public static final int AppCompatTextHelper_android_drawableBottom=6138;
        public static final int AppCompatTextHelper_android_drawableEnd=6139;
        public static final int AppCompatTextHelper_android_drawableLeft=6140;
        public static final int AppCompatTextHelper_android_drawableRight=6141;
        public static final int AppCompatTextHelper_android_drawableStart=6142;
        public static final int AppCompatTextHelper_android_drawableTop=6143;
        public static final int AppCompatTextHelper_android_textAppearance=6144;
        /**
         * AppCompatTextView runs 21 values from 6145 to 6165. The owner sorts after TextHelper and
         * before Theme because "Tex" sorts below "The".
         */
        public static final int AppCompatTextView_android_textAppearance=6145;
        public static final int AppCompatTextView_autoSizeMaxTextSize=6146;
        public static final int AppCompatTextView_autoSizeMinTextSize=6147;
        public static final int AppCompatTextView_autoSizePresetSizes=6148;
        public static final int AppCompatTextView_autoSizeStepGranularity=6149;
        public static final int AppCompatTextView_autoSizeTextType=6150;
        public static final int AppCompatTextView_drawableBottomCompat=6151;
        public static final int AppCompatTextView_drawableEndCompat=6152;
        public static final int AppCompatTextView_drawableLeftCompat=6153;
        public static final int AppCompatTextView_drawableRightCompat=6154;
        public static final int AppCompatTextView_drawableStartCompat=6155;
        public static final int AppCompatTextView_drawableTint=6156;
        public static final int AppCompatTextView_drawableTintMode=6157;
        public static final int AppCompatTextView_drawableTopCompat=6158;
        public static final int AppCompatTextView_firstBaselineToTopHeight=6159;
        public static final int AppCompatTextView_fontFamily=6160;
        public static final int AppCompatTextView_fontVariationSettings=6161;
        public static final int AppCompatTextView_lastBaselineToBottomHeight=6162;
        public static final int AppCompatTextView_lineHeight=6163;
        public static final int AppCompatTextView_textAllCaps=6164;
        public static final int AppCompatTextView_textLocale=6165;
        /**
         * AppCompatTheme is the largest owner shown: 125 values from 6166 to 6290, in ASCII
         * attribute order.
         */
        public static final int AppCompatTheme_actionBarDivider=6166;
        public static final int AppCompatTheme_actionBarItemBackground=6167;
        public static final int AppCompatTheme_actionBarPopupTheme=6168;
        public static final int AppCompatTheme_actionBarSize=6169;
        public static final int AppCompatTheme_actionBarSplitStyle=6170;
        public static final int AppCompatTheme_actionBarStyle=6171;
        public static final int AppCompatTheme_actionBarTabBarStyle=6172;
        public static final int AppCompatTheme_actionBarTabStyle=6173;
        public static final int AppCompatTheme_actionBarTabTextStyle=6174;
        public static final int AppCompatTheme_actionBarTheme=6175;
        public static final int AppCompatTheme_actionBarWidgetTheme=6176;
        public static final int AppCompatTheme_actionButtonStyle=6177;
        public static final int AppCompatTheme_actionDropDownStyle=6178;
        public static final int AppCompatTheme_actionMenuTextAppearance=6179;
        public static final int AppCompatTheme_actionMenuTextColor=6180;
        public static final int AppCompatTheme_actionModeBackground=6181;
        public static final int AppCompatTheme_actionModeCloseButtonStyle=6182;
        public static final int AppCompatTheme_actionModeCloseDrawable=6183;
        public static final int AppCompatTheme_actionModeCopyDrawable=6184;
        public static final int AppCompatTheme_actionModeCutDrawable=6185;
        public static final int AppCompatTheme_actionModeFindDrawable=6186;
        public static final int AppCompatTheme_actionModePasteDrawable=6187;
        public static final int AppCompatTheme_actionModePopupWindowStyle=6188;
        public static final int AppCompatTheme_actionModeSelectAllDrawable=6189;
        public static final int AppCompatTheme_actionModeShareDrawable=6190;
        public static final int AppCompatTheme_actionModeSplitBackground=6191;
        public static final int AppCompatTheme_actionModeStyle=6192;
        public static final int AppCompatTheme_actionModeWebSearchDrawable=6193;
        public static final int AppCompatTheme_actionOverflowButtonStyle=6194;
        public static final int AppCompatTheme_actionOverflowMenuStyle=6195;
        public static final int AppCompatTheme_activityChooserViewStyle=6196;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle=6197;
        public static final int AppCompatTheme_alertDialogCenterButtons=6198;
        public static final int AppCompatTheme_alertDialogStyle=6199;
        public static final int AppCompatTheme_alertDialogTheme=6200;
        /**
         * android_windowAnimationStyle 6201 and android_windowIsFloating 6202 sit between
         * alertDialogTheme 6200 and autoCompleteTextViewStyle 6203. The android_ prefix is sorted
         * like any other text.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle=6201;
        public static final int AppCompatTheme_android_windowIsFloating=6202;
        public static final int AppCompatTheme_autoCompleteTextViewStyle=6203;
        public static final int AppCompatTheme_borderlessButtonStyle=6204;
        public static final int AppCompatTheme_buttonBarButtonStyle=6205;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle=6206;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle=6207;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle=6208;
        public static final int AppCompatTheme_buttonBarStyle=6209;
        public static final int AppCompatTheme_buttonStyle=6210;
        public static final int AppCompatTheme_buttonStyleSmall=6211;
        public static final int AppCompatTheme_checkboxStyle=6212;
        public static final int AppCompatTheme_checkedTextViewStyle=6213;
        public static final int AppCompatTheme_colorAccent=6214;
        public static final int AppCompatTheme_colorBackgroundFloating=6215;
        public static final int AppCompatTheme_colorButtonNormal=6216;
        public static final int AppCompatTheme_colorControlActivated=6217;
        public static final int AppCompatTheme_colorControlHighlight=6218;
        public static final int AppCompatTheme_colorControlNormal=6219;
        public static final int AppCompatTheme_colorError=6220;
        public static final int AppCompatTheme_colorPrimary=6221;
        public static final int AppCompatTheme_colorPrimaryDark=6222;
        public static final int AppCompatTheme_colorSwitchThumbNormal=6223;
        public static final int AppCompatTheme_controlBackground=6224;
        public static final int AppCompatTheme_dialogCornerRadius=6225;
        public static final int AppCompatTheme_dialogPreferredPadding=6226;
        public static final int AppCompatTheme_dialogTheme=6227;
        public static final int AppCompatTheme_dividerHorizontal=6228;
        public static final int AppCompatTheme_dividerVertical=6229;
        public static final int AppCompatTheme_dropDownListViewStyle=6230;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight=6231;
        public static final int AppCompatTheme_editTextBackground=6232;
        public static final int AppCompatTheme_editTextColor=6233;
        public static final int AppCompatTheme_editTextStyle=6234;
        public static final int AppCompatTheme_homeAsUpIndicator=6235;
        public static final int AppCompatTheme_imageButtonStyle=6236;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator=6237;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated=6238;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated=6239;
        public static final int AppCompatTheme_listDividerAlertDialog=6240;
        public static final int AppCompatTheme_listMenuViewStyle=6241;
        public static final int AppCompatTheme_listPopupWindowStyle=6242;
        public static final int AppCompatTheme_listPreferredItemHeight=6243;
        public static final int AppCompatTheme_listPreferredItemHeightLarge=6244;
        public static final int AppCompatTheme_listPreferredItemHeightSmall=6245;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd=6246;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft=6247;
        public static final int AppCompatTheme_listPreferredItemPaddingRight=6248;
        public static final int AppCompatTheme_listPreferredItemPaddingStart=6249;
        public static final int AppCompatTheme_panelBackground=6250;
        public static final int AppCompatTheme_panelMenuListTheme=6251;
        public static final int AppCompatTheme_panelMenuListWidth=6252;
        public static final int AppCompatTheme_popupMenuStyle=6253;
        public static final int AppCompatTheme_popupWindowStyle=6254;
        public static final int AppCompatTheme_radioButtonStyle=6255;
        public static final int AppCompatTheme_ratingBarStyle=6256;
        public static final int AppCompatTheme_ratingBarStyleIndicator=6257;
        public static final int AppCompatTheme_ratingBarStyleSmall=6258;
        public static final int AppCompatTheme_searchViewStyle=6259;
        public static final int AppCompatTheme_seekBarStyle=6260;
        public static final int AppCompatTheme_selectableItemBackground=6261;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless=6262;
        public static final int AppCompatTheme_spinnerDropDownItemStyle=6263;
        public static final int AppCompatTheme_spinnerStyle=6264;
        public static final int AppCompatTheme_switchStyle=6265;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu=6266;
        public static final int AppCompatTheme_textAppearanceListItem=6267;
        public static final int AppCompatTheme_textAppearanceListItemSecondary=6268;
        public static final int AppCompatTheme_textAppearanceListItemSmall=6269;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader=6270;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle=6271;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle=6272;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu=6273;
        public static final int AppCompatTheme_textColorAlertDialogListItem=6274;
        public static final int AppCompatTheme_textColorSearchUrl=6275;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle=6276;
        public static final int AppCompatTheme_toolbarStyle=6277;
        public static final int AppCompatTheme_tooltipForegroundColor=6278;
        public static final int AppCompatTheme_tooltipFrameBackground=6279;
        public static final int AppCompatTheme_viewInflaterClass=6280;
        public static final int AppCompatTheme_windowActionBar=6281;
        public static final int AppCompatTheme_windowActionBarOverlay=6282;
        public static final int AppCompatTheme_windowActionModeOverlay=6283;
        public static final int AppCompatTheme_windowFixedHeightMajor=6284;
        public static final int AppCompatTheme_windowFixedHeightMinor=6285;
        public static final int AppCompatTheme_windowFixedWidthMajor=6286;
        public static final int AppCompatTheme_windowFixedWidthMinor=6287;
        public static final int AppCompatTheme_windowMinWidthMajor=6288;
        public static final int AppCompatTheme_windowMinWidthMinor=6289;
        public static final int AppCompatTheme_windowNoTitle=6290;
        /**
         * AutoNewLineLayout holds 6291–6292. The attribute horizontalSpace also appears in attr as
         * 403, a number unrelated to this index.
         */
        public static final int AutoNewLineLayout_horizontalSpace=6291;
        public static final int AutoNewLineLayout_vertivalSpace=6292;
        /**
         * Badge runs from 6293 to 6297. In attr, badgeGravity is 126 and badgeTextColor is 128,
         * again separate numbers.
         */
        public static final int Badge_backgroundColor=6293;
        public static final int Badge_badgeGravity=6294;
        public static final int Badge_badgeTextColor=6295;
        public static final int Badge_maxCharacterCount=6296;
        public static final int Badge_number=6297;
        /**
         * Both BottomSheetBehavior owners are listed above BottomAppBar but numbered after it:
         * _Layout takes 6318–6328 and _Params takes 6329–6330. behavior_hideable and
         * behavior_peekHeight appear under both owners, as 6323 and 6329 and as 6324 and 6330.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation=6318;
        public static final int BottomSheetBehavior_Layout_backgroundTint=6319;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset=6320;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents=6321;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio=6322;
        public static final int BottomSheetBehavior_Layout_behavior_hideable=6323;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight=6324;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags=6325;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed=6326;
        public static final int BottomSheetBehavior_Layout_shapeAppearance=6327;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay=6328;
        public static final int BottomSheetBehavior_Params_behavior_hideable=6329;
        public static final int BottomSheetBehavior_Params_behavior_peekHeight=6330;
        /**
         * BottomAppBar takes 6298–6305, the lowest Bottom* values, because "A" sorts below "N" of
         * BottomNavigationView and "S" of BottomSheetBehavior.
         */
        public static final int BottomAppBar_backgroundTint=6298;
        public static final int BottomAppBar_elevation=6299;
        public static final int BottomAppBar_fabAlignmentMode=6300;
        public static final int BottomAppBar_fabAnimationMode=6301;
        public static final int BottomAppBar_fabCradleMargin=6302;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius=6303;
        public static final int BottomAppBar_fabCradleVerticalOffset=6304;
        public static final int BottomAppBar_hideOnScroll=6305;
        /**
         * BottomNavigationView runs 12 values, 6306–6317, which end just before
         * BottomSheetBehavior_Layout at 6318.
         */
        public static final int BottomNavigationView_backgroundTint=6306;
        public static final int BottomNavigationView_elevation=6307;
        public static final int BottomNavigationView_itemBackground=6308;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled=6309;
        public static final int BottomNavigationView_itemIconSize=6310;
        public static final int BottomNavigationView_itemIconTint=6311;
        public static final int BottomNavigationView_itemRippleColor=6312;
        public static final int BottomNavigationView_itemTextAppearanceActive=6313;
        public static final int BottomNavigationView_itemTextAppearanceInactive=6314;
        public static final int BottomNavigationView_itemTextColor=6315;
        public static final int BottomNavigationView_labelVisibilityMode=6316;
        public static final int BottomNavigationView_menu=6317;
        /**
         * The eight bl_ attributes take 6331–6338 here. The same names in attr hold 143–150, so
         * the two classes must not be mixed.
         */
        public static final int BubbleLayout_bl_arrowDirection=6331;
        public static final int BubbleLayout_bl_arrowHeight=6332;
        public static final int BubbleLayout_bl_arrowPosition=6333;
        public static final int BubbleLayout_bl_arrowWidth=6334;
        public static final int BubbleLayout_bl_bubbleColor=6335;
        public static final int BubbleLayout_bl_cornersRadius=6336;
        public static final int BubbleLayout_bl_strokeColor=6337;
        public static final int BubbleLayout_bl_strokeWidth=6338;
        /**
         * ButtonBarLayout has one attribute, allowStacking, at 6339. In attr, allowStacking is
         * 102.
         */
        public static final int ButtonBarLayout_allowStacking=6339;
        /**
         * CardView takes 13 values, 6340–6352. Its minHeight and minWidth attributes carry the
         * android_ prefix and sort first.
         */
        public static final int CardView_android_minHeight=6340;
        public static final int CardView_android_minWidth=6341;
        public static final int CardView_cardBackgroundColor=6342;
        public static final int CardView_cardCornerRadius=6343;
        public static final int CardView_cardElevation=6344;
        public static final int CardView_cardMaxElevation=6345;
        public static final int CardView_cardPreventCornerOverlap=6346;
        public static final int CardView_cardUseCompatPadding=6347;
        public static final int CardView_contentPadding=6348;
        public static final int CardView_contentPaddingBottom=6349;
        public static final int CardView_contentPaddingLeft=6350;
        public static final int CardView_contentPaddingRight=6351;
        public static final int CardView_contentPaddingTop=6352;
        /**
         * Chip is listed before CartProgressCounterButton and CheckoutHintView but numbered after
         * them. Numerically the order is Cart 6353, CheckoutHintView 6354–6355, Chip 6356–6361,
         * then ChipGroup from 6396.
         */
        public static final int Chip_android_checkable=6356;
        public static final int Chip_android_ellipsize=6357;
        public static final int Chip_android_maxWidth=6358;
        public static final int Chip_android_text=6359;
        public static final int Chip_android_textAppearance=6360;
        public static final int Chip_android_textColor=6361;
        /**
         * Index 6353 for buttonType. The attr constant with the same name is 188.
         */
        public static final int CartProgressCounterButton_buttonType=6353;
        /**
         * CheckoutHintView's two attributes take 6354 and 6355. In attr, hintIcon is 397 and
         * hintTitle is 400.
         */
        public static final int CheckoutHintView_hintIcon=6354;
        public static final int CheckoutHintView_hintTitle=6355;
        /**
         * ChipGroup runs from 6396 to 6401. singleSelection here is 6401, while
         * MaterialButtonToggleGroup_singleSelection is 6710.
         */
        public static final int ChipGroup_checkedChip=6396;
        public static final int ChipGroup_chipSpacing=6397;
        public static final int ChipGroup_chipSpacingHorizontal=6398;
        public static final int ChipGroup_chipSpacingVertical=6399;
        public static final int ChipGroup_singleLine=6400;
        public static final int ChipGroup_singleSelection=6401;

    /**
     * This second run, written with a different indent and blank lines, still belongs to the
     * styleable class, whose closing brace comes after SnackbarLayout. LinearLayoutCompat takes
     * 6662–6667 in attribute order.
     */
    public static final int LinearLayoutCompat_android_orientation = 6662;

    public static final int LinearLayoutCompat_android_weightSum = 6663;

    public static final int LinearLayoutCompat_divider = 6664;

    public static final int LinearLayoutCompat_dividerPadding = 6665;

    public static final int LinearLayoutCompat_measureWithLargestChild = 6666;

    public static final int LinearLayoutCompat_showDividers = 6667;

    /**
     * ListPopupWindow holds 6672 and 6673, numbered just before LoadingButton.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6672;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = 6673;

    /**
     * LoadingButton takes 6674–6679. Its btnTxt index 6676 is unrelated to attr.btnTxt, which is
     * 173.
     */
    public static final int LoadingButton_btnDisableEnableTxtColor = 6674;

    public static final int LoadingButton_btnEnableTxtColor = 6675;

    public static final int LoadingButton_btnTxt = 6676;

    public static final int LoadingButton_btnTxtSize = 6677;

    public static final int LoadingButton_pageIndexTxt = 6678;

    public static final int LoadingButton_pageIndexTxtColor = 6679;

    /**
     * MaterialAlertDialog takes 6680–6683, and MaterialAlertDialogTheme follows at 6684–6688,
     * because a shorter owner name sorts before the longer one it prefixes.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 6680;

    public static final int MaterialAlertDialog_backgroundInsetEnd = 6681;

    public static final int MaterialAlertDialog_backgroundInsetStart = 6682;

    public static final int MaterialAlertDialog_backgroundInsetTop = 6683;

    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 6684;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 6685;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 6686;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 6687;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 6688;

    /**
     * MaterialButton runs 20 values from 6689 to 6708, with android_checkable and the four
     * android_inset attributes first. MaterialButtonToggleGroup continues at 6709.
     */
    public static final int MaterialButton_android_checkable = 6689;

    public static final int MaterialButton_android_insetBottom = 6690;

    public static final int MaterialButton_android_insetLeft = 6691;

    public static final int MaterialButton_android_insetRight = 6692;

    public static final int MaterialButton_android_insetTop = 6693;

    public static final int MaterialButton_backgroundTint = 6694;

    public static final int MaterialButton_backgroundTintMode = 6695;

    public static final int MaterialButton_cornerRadius = 6696;

    public static final int MaterialButton_elevation = 6697;

    public static final int MaterialButton_icon = 6698;

    public static final int MaterialButton_iconGravity = 6699;

    public static final int MaterialButton_iconPadding = 6700;

    public static final int MaterialButton_iconSize = 6701;

    public static final int MaterialButton_iconTint = 6702;

    public static final int MaterialButton_iconTintMode = 6703;

    public static final int MaterialButton_rippleColor = 6704;

    public static final int MaterialButton_shapeAppearance = 6705;

    public static final int MaterialButton_shapeAppearanceOverlay = 6706;

    public static final int MaterialButton_strokeColor = 6707;

    public static final int MaterialButton_strokeWidth = 6708;

    /**
     * Index 6709 for checkedButton. The attr constant with the same name is 200.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 6709;

    public static final int MaterialButtonToggleGroup_singleSelection = 6710;

    /**
     * MaterialCalendar takes 6711–6719. Its android_windowFullscreen sorts first because "an"
     * comes before "da" of dayInvalidStyle.
     */
    public static final int MaterialCalendar_android_windowFullscreen = 6711;

    public static final int MaterialCalendar_dayInvalidStyle = 6712;

    public static final int MaterialCalendar_daySelectedStyle = 6713;

    public static final int MaterialCalendar_dayStyle = 6714;

    public static final int MaterialCalendar_dayTodayStyle = 6715;

    public static final int MaterialCalendar_rangeFillColor = 6716;

    public static final int MaterialCalendar_yearSelectedStyle = 6717;

    public static final int MaterialCalendar_yearStyle = 6718;

    public static final int MaterialCalendar_yearTodayStyle = 6719;

    /**
     * MaterialCalendarItem takes 6720–6729, with the same four android_inset names as
     * MaterialButton but different numbers: insetBottom is 6720 here and 6690 there.
     */
    public static final int MaterialCalendarItem_android_insetBottom = 6720;

    public static final int MaterialCalendarItem_android_insetLeft = 6721;

    public static final int MaterialCalendarItem_android_insetRight = 6722;

    public static final int MaterialCalendarItem_android_insetTop = 6723;

    public static final int MaterialCalendarItem_itemFillColor = 6724;

    public static final int MaterialCalendarItem_itemShapeAppearance = 6725;

    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 6726;

    public static final int MaterialCalendarItem_itemStrokeColor = 6727;

    public static final int MaterialCalendarItem_itemStrokeWidth = 6728;

    public static final int MaterialCalendarItem_itemTextColor = 6729;

    /**
     * MaterialCardView runs ten values from 6730 to 6739. Its rippleColor 6734 differs from
     * MaterialButton_rippleColor 6704.
     */
    public static final int MaterialCardView_android_checkable = 6730;

    public static final int MaterialCardView_cardForegroundColor = 6731;

    public static final int MaterialCardView_checkedIcon = 6732;

    public static final int MaterialCardView_checkedIconTint = 6733;

    public static final int MaterialCardView_rippleColor = 6734;

    public static final int MaterialCardView_shapeAppearance = 6735;

    public static final int MaterialCardView_shapeAppearanceOverlay = 6736;

    public static final int MaterialCardView_state_dragged = 6737;

    public static final int MaterialCardView_strokeColor = 6738;

    public static final int MaterialCardView_strokeWidth = 6739;

    /**
     * MaterialCheckBox takes 6740–6741. useMaterialThemeColors is 6741 here and 6742 under
     * MaterialRadioButton.
     */
    public static final int MaterialCheckBox_buttonTint = 6740;

    public static final int MaterialCheckBox_useMaterialThemeColors = 6741;

    public static final int MaterialRadioButton_useMaterialThemeColors = 6742;

    /**
     * shapeAppearance recurs under several owners with distinct numbers: 6327 for
     * BottomSheetBehavior_Layout, 6705 for MaterialButton, 6735 for MaterialCardView and 6743
     * here.
     */
    public static final int MaterialShape_shapeAppearance = 6743;

    public static final int MaterialShape_shapeAppearanceOverlay = 6744;

    /**
     * lineHeight exists under MaterialTextAppearance (6746), MaterialTextView (6749),
     * AppCompatTextView (6163) and MultiStepProgress (6792). Each owner keeps its own index.
     */
    public static final int MaterialTextAppearance_android_lineHeight = 6745;

    public static final int MaterialTextAppearance_lineHeight = 6746;

    public static final int MaterialTextView_android_lineHeight = 6747;

    public static final int MaterialTextView_android_textAppearance = 6748;

    public static final int MaterialTextView_lineHeight = 6749;

    /**
     * MenuGroup's six attributes, 6750–6755, all carry the android_ prefix.
     */
    public static final int MenuGroup_android_checkableBehavior = 6750;

    public static final int MenuGroup_android_enabled = 6751;

    public static final int MenuGroup_android_id = 6752;

    public static final int MenuGroup_android_menuCategory = 6753;

    public static final int MenuGroup_android_orderInCategory = 6754;

    public static final int MenuGroup_android_visible = 6755;

    /**
     * MenuItem runs 23 values from 6756 to 6778. alphabeticModifiers at 6759 comes before
     * android_alphabeticShortcut at 6760 because "l" sorts below "n".
     */
    public static final int MenuItem_actionLayout = 6756;

    public static final int MenuItem_actionProviderClass = 6757;

    public static final int MenuItem_actionViewClass = 6758;

    public static final int MenuItem_alphabeticModifiers = 6759;

    public static final int MenuItem_android_alphabeticShortcut = 6760;

    public static final int MenuItem_android_checkable = 6761;

    public static final int MenuItem_android_checked = 6762;

    public static final int MenuItem_android_enabled = 6763;

    public static final int MenuItem_android_icon = 6764;

    public static final int MenuItem_android_id = 6765;

    public static final int MenuItem_android_menuCategory = 6766;

    public static final int MenuItem_android_numericShortcut = 6767;

    public static final int MenuItem_android_onClick = 6768;

    public static final int MenuItem_android_orderInCategory = 6769;

    public static final int MenuItem_android_title = 6770;

    public static final int MenuItem_android_titleCondensed = 6771;

    public static final int MenuItem_android_visible = 6772;

    public static final int MenuItem_contentDescription = 6773;

    public static final int MenuItem_iconTint = 6774;

    public static final int MenuItem_iconTintMode = 6775;

    public static final int MenuItem_numericModifiers = 6776;

    public static final int MenuItem_showAsAction = 6777;

    public static final int MenuItem_tooltipText = 6778;

    /**
     * MenuItemView takes 6779–6780 and MenuView takes 6781–6789.
     */
    public static final int MenuItemView_menu_name = 6779;

    public static final int MenuItemView_selection = 6780;

    public static final int MenuView_android_headerBackground = 6781;

    public static final int MenuView_android_horizontalDivider = 6782;

    public static final int MenuView_android_itemBackground = 6783;

    public static final int MenuView_android_itemIconDisabledAlpha = 6784;

    public static final int MenuView_android_itemTextAppearance = 6785;

    public static final int MenuView_android_verticalDivider = 6786;

    public static final int MenuView_android_windowAnimationStyle = 6787;

    public static final int MenuView_preserveIconSpacing = 6788;

    public static final int MenuView_subMenuArrow = 6789;

    /**
     * MobileEditTextConfig has one attribute at 6790, between MenuView and MultiStepProgress.
     */
    public static final int MobileEditTextConfig_rememberLastInputPhoneNumber = 6790;

    /**
     * MultiStepProgress takes 6791–6797. In attr, circleRedius is 227.
     */
    public static final int MultiStepProgress_circleRedius = 6791;

    public static final int MultiStepProgress_lineHeight = 6792;

    public static final int MultiStepProgress_linePaddingBottom = 6793;

    public static final int MultiStepProgress_linePaddingLeft = 6794;

    public static final int MultiStepProgress_linePaddingRight = 6795;

    public static final int MultiStepProgress_linePaddingTop = 6796;

    public static final int MultiStepProgress_textSize = 6797;

    /**
     * NavigationView runs 21 values from 6798 to 6818. Its itemShapeInset attributes sort as
     * Bottom, End, Start, Top.
     */
    public static final int NavigationView_android_background = 6798;

    public static final int NavigationView_android_fitsSystemWindows = 6799;

    public static final int NavigationView_android_maxWidth = 6800;

    public static final int NavigationView_elevation = 6801;

    public static final int NavigationView_headerLayout = 6802;

    public static final int NavigationView_itemBackground = 6803;

    public static final int NavigationView_itemHorizontalPadding = 6804;

    public static final int NavigationView_itemIconPadding = 6805;

    public static final int NavigationView_itemIconSize = 6806;

    public static final int NavigationView_itemIconTint = 6807;

    public static final int NavigationView_itemMaxLines = 6808;

    public static final int NavigationView_itemShapeAppearance = 6809;

    public static final int NavigationView_itemShapeAppearanceOverlay = 6810;

    public static final int NavigationView_itemShapeFillColor = 6811;

    public static final int NavigationView_itemShapeInsetBottom = 6812;

    public static final int NavigationView_itemShapeInsetEnd = 6813;

    public static final int NavigationView_itemShapeInsetStart = 6814;

    public static final int NavigationView_itemShapeInsetTop = 6815;

    public static final int NavigationView_itemTextAppearance = 6816;

    public static final int NavigationView_itemTextColor = 6817;

    public static final int NavigationView_menu = 6818;

    /**
     * PasswordEditor takes 6819–6823. In attr, checkValidate is 198.
     */
    public static final int PasswordEditor_checkValidate = 6819;

    public static final int PasswordEditor_passwordHint = 6820;

    public static final int PasswordEditor_passwordMaxLength = 6821;

    public static final int PasswordEditor_passwordMinLength = 6822;

    public static final int PasswordEditor_passwordWidgetBg = 6823;

    /**
     * PopupWindow takes 6824–6826 and PopupWindowBackgroundState follows at 6827, the longer owner
     * name after the shorter.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 6824;

    public static final int PopupWindow_android_popupBackground = 6825;

    public static final int PopupWindow_overlapAnchor = 6826;

    public static final int PopupWindowBackgroundState_state_above_anchor = 6827;

    /**
     * PtrClassicHeader holds 6828 and PtrFrameLayout holds 6829–6836, following owner order "C"
     * before "F".
     */
    public static final int PtrClassicHeader_ptr_rotate_ani_time = 6828;

    public static final int PtrFrameLayout_ptr_content = 6829;

    public static final int PtrFrameLayout_ptr_duration_to_close = 6830;

    public static final int PtrFrameLayout_ptr_duration_to_close_header = 6831;

    public static final int PtrFrameLayout_ptr_header = 6832;

    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 6833;

    public static final int PtrFrameLayout_ptr_pull_to_fresh = 6834;

    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 6835;

    public static final int PtrFrameLayout_ptr_resistance = 6836;

    /**
     * QRCodeView runs 30 values from 6837 to 6866. Sorting is case-sensitive: qrcv_barCodeTipText
     * at 6838 comes before qrcv_barcodeRectHeight at 6839 because capital C (0x43) is lower than
     * lowercase c (0x63).
     */
    public static final int QRCodeView_qrcv_animTime = 6837;

    public static final int QRCodeView_qrcv_barCodeTipText = 6838;

    public static final int QRCodeView_qrcv_barcodeRectHeight = 6839;

    public static final int QRCodeView_qrcv_borderColor = 6840;

    public static final int QRCodeView_qrcv_borderSize = 6841;

    public static final int QRCodeView_qrcv_cornerColor = 6842;

    public static final int QRCodeView_qrcv_cornerLength = 6843;

    public static final int QRCodeView_qrcv_cornerSize = 6844;

    public static final int QRCodeView_qrcv_customGridScanLineDrawable = 6845;

    public static final int QRCodeView_qrcv_customScanLineDrawable = 6846;

    public static final int QRCodeView_qrcv_isBarcode = 6847;

    public static final int QRCodeView_qrcv_isCenterVertical = 6848;

    public static final int QRCodeView_qrcv_isScanLineReverse = 6849;

    public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 6850;

    public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 6851;

    public static final int QRCodeView_qrcv_isShowTipBackground = 6852;

    public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 6853;

    public static final int QRCodeView_qrcv_isTipTextBelowRect = 6854;

    public static final int QRCodeView_qrcv_maskColor = 6855;

    public static final int QRCodeView_qrcv_qrCodeTipText = 6856;

    public static final int QRCodeView_qrcv_rectWidth = 6857;

    public static final int QRCodeView_qrcv_scanLineColor = 6858;

    public static final int QRCodeView_qrcv_scanLineMargin = 6859;

    public static final int QRCodeView_qrcv_scanLineSize = 6860;

    public static final int QRCodeView_qrcv_tipBackgroundColor = 6861;

    public static final int QRCodeView_qrcv_tipTextColor = 6862;

    public static final int QRCodeView_qrcv_tipTextMargin = 6863;

    public static final int QRCodeView_qrcv_tipTextSize = 6864;

    public static final int QRCodeView_qrcv_toolbarHeight = 6865;

    public static final int QRCodeView_qrcv_topOffset = 6866;

    /**
     * RatioImageView takes 6867–6868, then RecycleListView takes 6869–6870, ahead of RecyclerView
     * because "e" of "List" is compared against "r" of "Recycler" at the same point.
     */
    public static final int RatioImageView_ratioHeigh = 6867;

    public static final int RatioImageView_ratioWidth = 6868;

    public static final int RecycleListView_paddingBottomNoButtons = 6869;

    public static final int RecycleListView_paddingTopNoTitle = 6870;

    /**
     * RecyclerView runs 12 values from 6871 to 6882, with its three android_ attributes first.
     */
    public static final int RecyclerView_android_clipToPadding = 6871;

    public static final int RecyclerView_android_descendantFocusability = 6872;

    public static final int RecyclerView_android_orientation = 6873;

    public static final int RecyclerView_fastScrollEnabled = 6874;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 6875;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 6876;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6877;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6878;

    public static final int RecyclerView_layoutManager = 6879;

    public static final int RecyclerView_reverseLayout = 6880;

    public static final int RecyclerView_spanCount = 6881;

    public static final int RecyclerView_stackFromEnd = 6882;

    /**
     * The four Round* owners share the same 13 rv_ suffixes, so a suffix's index steps by 13 from
     * one owner to the next. For example rv_strokeWidth is 6895, 6908, 6921 and 6934.
     * RoundTextView adds a fourteenth, rv_textPressColor at 6935.
     */
    public static final int RoundFrameLayout_rv_backgroundColor = 6883;

    public static final int RoundFrameLayout_rv_backgroundPressColor = 6884;

    public static final int RoundFrameLayout_rv_cornerRadius = 6885;

    public static final int RoundFrameLayout_rv_cornerRadius_BL = 6886;

    public static final int RoundFrameLayout_rv_cornerRadius_BR = 6887;

    public static final int RoundFrameLayout_rv_cornerRadius_TL = 6888;

    public static final int RoundFrameLayout_rv_cornerRadius_TR = 6889;

    public static final int RoundFrameLayout_rv_isRadiusHalfHeight = 6890;

    public static final int RoundFrameLayout_rv_isRippleEnable = 6891;

    public static final int RoundFrameLayout_rv_isWidthHeightEqual = 6892;

    public static final int RoundFrameLayout_rv_strokeColor = 6893;

    public static final int RoundFrameLayout_rv_strokePressColor = 6894;

    public static final int RoundFrameLayout_rv_strokeWidth = 6895;

    /**
     * RoundLinearLayout takes 6896–6908 in the same suffix order as RoundFrameLayout, so
     * rv_cornerRadius is 6898, exactly 13 above 6885.
     */
    public static final int RoundLinearLayout_rv_backgroundColor = 6896;

    public static final int RoundLinearLayout_rv_backgroundPressColor = 6897;

    public static final int RoundLinearLayout_rv_cornerRadius = 6898;

    public static final int RoundLinearLayout_rv_cornerRadius_BL = 6899;

    public static final int RoundLinearLayout_rv_cornerRadius_BR = 6900;

    public static final int RoundLinearLayout_rv_cornerRadius_TL = 6901;

    public static final int RoundLinearLayout_rv_cornerRadius_TR = 6902;

    public static final int RoundLinearLayout_rv_isRadiusHalfHeight = 6903;

    public static final int RoundLinearLayout_rv_isRippleEnable = 6904;

    public static final int RoundLinearLayout_rv_isWidthHeightEqual = 6905;

    public static final int RoundLinearLayout_rv_strokeColor = 6906;

    public static final int RoundLinearLayout_rv_strokePressColor = 6907;

    public static final int RoundLinearLayout_rv_strokeWidth = 6908;

    /**
     * RoundRelativeLayout takes 6909–6921. Its rv_isRippleEnable at 6917 is 13 above
     * RoundLinearLayout's 6904.
     */
    public static final int RoundRelativeLayout_rv_backgroundColor = 6909;

    public static final int RoundRelativeLayout_rv_backgroundPressColor = 6910;

    public static final int RoundRelativeLayout_rv_cornerRadius = 6911;

    public static final int RoundRelativeLayout_rv_cornerRadius_BL = 6912;

    public static final int RoundRelativeLayout_rv_cornerRadius_BR = 6913;

    public static final int RoundRelativeLayout_rv_cornerRadius_TL = 6914;

    public static final int RoundRelativeLayout_rv_cornerRadius_TR = 6915;

    public static final int RoundRelativeLayout_rv_isRadiusHalfHeight = 6916;

    public static final int RoundRelativeLayout_rv_isRippleEnable = 6917;

    public static final int RoundRelativeLayout_rv_isWidthHeightEqual = 6918;

    public static final int RoundRelativeLayout_rv_strokeColor = 6919;

    public static final int RoundRelativeLayout_rv_strokePressColor = 6920;

    public static final int RoundRelativeLayout_rv_strokeWidth = 6921;

    /**
     * RoundTextView takes 6922–6935. Its extra suffix sorts last because "te" comes after "st".
     */
    public static final int RoundTextView_rv_backgroundColor = 6922;

    public static final int RoundTextView_rv_backgroundPressColor = 6923;

    public static final int RoundTextView_rv_cornerRadius = 6924;

    public static final int RoundTextView_rv_cornerRadius_BL = 6925;

    public static final int RoundTextView_rv_cornerRadius_BR = 6926;

    public static final int RoundTextView_rv_cornerRadius_TL = 6927;

    public static final int RoundTextView_rv_cornerRadius_TR = 6928;

    public static final int RoundTextView_rv_isRadiusHalfHeight = 6929;

    public static final int RoundTextView_rv_isRippleEnable = 6930;

    public static final int RoundTextView_rv_isWidthHeightEqual = 6931;

    public static final int RoundTextView_rv_strokeColor = 6932;

    public static final int RoundTextView_rv_strokePressColor = 6933;

    public static final int RoundTextView_rv_strokeWidth = 6934;

    public static final int RoundTextView_rv_textPressColor = 6935;

    /**
     * SDKTitleBar runs 19 values from 6936 to 6954. It sorts before ScrimInsetsFrameLayout because
     * capital D is lower than lowercase c.
     */
    public static final int SDKTitleBar_leftIcon = 6936;

    public static final int SDKTitleBar_leftIconAlign = 6937;

    public static final int SDKTitleBar_leftIconSize = 6938;

    public static final int SDKTitleBar_rightIcon = 6939;

    public static final int SDKTitleBar_rightIconAlign = 6940;

    public static final int SDKTitleBar_rightIconSize = 6941;

    public static final int SDKTitleBar_rightLabel = 6942;

    public static final int SDKTitleBar_rightLabelSize = 6943;

    public static final int SDKTitleBar_rightTextColor = 6944;

    public static final int SDKTitleBar_rightTextSize = 6945;

    public static final int SDKTitleBar_subRightIcon = 6946;

    public static final int SDKTitleBar_subRightIconAlign = 6947;

    public static final int SDKTitleBar_subRightIconSize = 6948;

    public static final int SDKTitleBar_subRightLabel = 6949;

    public static final int SDKTitleBar_subRightLabelSize = 6950;

    public static final int SDKTitleBar_subRightTextColor = 6951;

    public static final int SDKTitleBar_subRightTextSize = 6952;

    /**
     * Index 6953 for SDKTitleBar_title. The style class has SDKTitleBar_Title at 0x15a0, that is
     * 5536, a name differing only in letter case. Java treats the two as separate identifiers in
     * separate classes.
     */
    public static final int SDKTitleBar_title = 6953;

    public static final int SDKTitleBar_titleTextColorSdk = 6954;

    /**
     * ScrimInsetsFrameLayout holds 6955. behavior_overlapTop then appears as 6956 under
     * ScrollingViewBehavior_Layout and 6957 under _Params, while attr.behavior_overlapTop is 138.
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 6955;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6956;

    public static final int ScrollingViewBehavior_Params_behavior_overlapTop = 6957;

    /**
     * SearchView runs 17 values from 6958 to 6974, starting with four android_ attributes.
     */
    public static final int SearchView_android_focusable = 6958;

    public static final int SearchView_android_imeOptions = 6959;

    public static final int SearchView_android_inputType = 6960;

    public static final int SearchView_android_maxWidth = 6961;

    public static final int SearchView_closeIcon = 6962;

    public static final int SearchView_commitIcon = 6963;

    public static final int SearchView_defaultQueryHint = 6964;

    public static final int SearchView_goIcon = 6965;

    public static final int SearchView_iconifiedByDefault = 6966;

    public static final int SearchView_layout = 6967;

    public static final int SearchView_queryBackground = 6968;

    public static final int SearchView_queryHint = 6969;

    public static final int SearchView_searchHintIcon = 6970;

    public static final int SearchView_searchIcon = 6971;

    public static final int SearchView_submitBackground = 6972;

    public static final int SearchView_suggestionRowLayout = 6973;

    public static final int SearchView_voiceIcon = 6974;

    /**
     * ShapeAppearance takes 6975–6984. In attr, cornerFamily through cornerSizeTopRight are
     * 281–291, with cornerRadius 286 interleaved among them.
     */
    public static final int ShapeAppearance_cornerFamily = 6975;

    public static final int ShapeAppearance_cornerFamilyBottomLeft = 6976;

    public static final int ShapeAppearance_cornerFamilyBottomRight = 6977;

    public static final int ShapeAppearance_cornerFamilyTopLeft = 6978;

    public static final int ShapeAppearance_cornerFamilyTopRight = 6979;

    public static final int ShapeAppearance_cornerSize = 6980;

    public static final int ShapeAppearance_cornerSizeBottomLeft = 6981;

    public static final int ShapeAppearance_cornerSizeBottomRight = 6982;

    public static final int ShapeAppearance_cornerSizeTopLeft = 6983;

    public static final int ShapeAppearance_cornerSizeTopRight = 6984;

    /**
     * At 6987, the highest styleable number shown. In attr, actionTextColorAlpha is 95.
     */
    public static final int SnackbarLayout_actionTextColorAlpha = 6987;
  }

  /**
   * Holds 280 values that step by one from 0x1580 to 0x1697, that is 5504 to 5783, in ASCII order
   * of name. The padding spaces before each equals sign do not affect the value.
   */
  public static final class style {
		/**
		 * SDKOrderUI_TextStyle_Sub holds the lowest style number, 0x1580 or 5504.
		 */
		public static final int SDKOrderUI_TextStyle_Sub=0x00001580;
		/**
		 * SDKReturnUI takes 0x1581–0x1597, that is 5505–5527. The bare name precedes its
		 * underscore-suffixed children because a prefix sorts first.
		 */
		public static final int SDKReturnUI                                   =0x00001581;
		public static final int SDKReturnUI_Block                             =0x00001582;
		public static final int SDKReturnUI_BlockContent                      =0x00001583;
		public static final int SDKReturnUI_BlockItem                         =0x00001584;
		public static final int SDKReturnUI_BlockItem_Value                   =0x00001585;
		public static final int SDKReturnUI_BlockTitle                        =0x00001586;
		public static final int SDKReturnUI_BlockTitleSep                     =0x00001587;
		public static final int SDKReturnUI_BlockTitleText                    =0x00001588;
		public static final int SDKReturnUI_BlockTitleTop                     =0x00001589;
		public static final int SDKReturnUI_BtnStyle                          =0x0000158a;
		public static final int SDKReturnUI_BtnStyle_Main                     =0x0000158b;
		public static final int SDKReturnUI_BtnStyle_Sub                      =0x0000158c;
		public static final int SDKReturnUI_CarriageVMoney                    =0x0000158d;
		public static final int SDKReturnUI_CarriageVMoney_value              =0x0000158e;
		public static final int SDKReturnUI_ReturnGoods                       =0x0000158f;
		public static final int SDKReturnUI_ReturnGoods_ReturnableSection     =0x00001590;
		public static final int SDKReturnUI_ReturnGoods_UnReturnableSection   =0x00001591;
		public static final int SDKReturnUI_SeperatorDashLine                 =0x00001592;
		public static final int SDKReturnUI_SeperatorLine                     =0x00001593;
		public static final int SDKReturnUI_SeperatorLine_Vertical            =0x00001594;
		public static final int SDKReturnUI_TextStyle                         =0x00001595;
		public static final int SDKReturnUI_TextStyle_Main                    =0x00001596;
		public static final int SDKReturnUI_TextStyle_Sub                     =0x00001597;

		/**
		 * SDKTitleBar styles take 0x1598–0x15a0, that is 5528–5536. SDKTitleBarStyle sorts before
		 * SDKTitleBar_Container because "S" is lower than the underscore.
		 */
		public static final int SDKTitleBar                                   =0x00001598;
		public static final int SDKTitleBarStyle                              =0x00001599;
		public static final int SDKTitleBarStyleSession                       =0x0000159a;
		public static final int SDKTitleBarStyleTranslate                     =0x0000159b;
		public static final int SDKTitleBar_Container                         =0x0000159c;
		public static final int SDKTitleBar_SubTitle                          =0x0000159d;
		public static final int SDKTitleBar_SubTitle_Left                     =0x0000159e;
		public static final int SDKTitleBar_SubTitle_Right                    =0x0000159f;
		public static final int SDKTitleBar_Title                             =0x000015a0;

		/**
		 * SessionUI styles run from 0x15a1 to 0x15c0, that is 5537 to 5568.
		 */
		public static final int SessionUI                                     =0x000015a1;
		public static final int SessionUI_BtnStyle_Main                       =0x000015a2;
		public static final int SessionUI_BtnStyle_Sub                        =0x000015a3;
		public static final int SessionUI_EditTextStyle_Main                  =0x000015a4;
		public static final int SessionUI_EditTextStyle_Sub                   =0x000015a5;
		public static final int SessionUI_LoginBtnRaw                         =0x000015a6;
		public static final int SessionUI_LoginBtnRaw_Tag                     =0x000015a7;
		public static final int SessionUI_LoginInputRaw                       =0x000015a8;
		public static final int SessionUI_LoginInputRaw_Tag1                  =0x000015a9;
		public static final int SessionUI_LoginInputRaw_Tag2                  =0x000015aa;
		public static final int SessionUI_LoginInputRaw_Tag3                  =0x000015ab;
		public static final int SessionUI_RegisterV2                          =0x000015ac;
		/**
		 * RegisterV2Verification entries, 0x15ad–0x15b4, come before RegisterV2_ClearInput at
		 * 0x15b5 because capital V (0x56) sorts below the underscore (0x5F).
		 */
		public static final int SessionUI_RegisterV2Verification               =0x000015ad;
		public static final int SessionUI_RegisterV2Verification_ClearInput    =0x000015ae;
		public static final int SessionUI_RegisterV2Verification_Input        =0x000015af;
		public static final int SessionUI_RegisterV2Verification_InputLabel   =0x000015b0;
		public static final int SessionUI_RegisterV2Verification_InputTopTip            =0x000015b1;
		public static final int SessionUI_RegisterV2Verification_Provision =0x000015b2;
		public static final int SessionUI_RegisterV2Verification_SendVerCode =0x000015b3;
		public static final int SessionUI_RegisterV2Verification_Submit =0x000015b4;
		public static final int SessionUI_RegisterV2_ClearInput               =0x000015b5;
		public static final int SessionUI_RegisterV2_Input                    =0x000015b6;
		public static final int SessionUI_RegisterV2_InputLabel               =0x000015b7;
		public static final int SessionUI_RegisterV2_InputTip                 =0x000015b8;
		public static final int SessionUI_RegisterV2_Login                    =0x000015b9;
		public static final int SessionUI_RegisterV2_Submit                   =0x000015ba;
		public static final int SessionUI_SeperatorDashLine                   =0x000015bb;
		public static final int SessionUI_SeperatorLine                       =0x000015bc;
		public static final int SessionUI_SeperatorLine_Vertical              =0x000015bd;
		public static final int SessionUI_TextStyle_Main                      =0x000015be;
		public static final int SessionUI_TextStyle_Sub                       =0x000015bf;
		public static final int SessionUI_sex_rb                                         =0x000015c0;
		/**
		 * ShapeAppearanceOverlay entries, 0x15c1–0x15cf, come before
		 * ShapeAppearance_MaterialComponents at 0x15d0 because capital O sorts below the
		 * underscore.
		 */
		public static final int ShapeAppearanceOverlay                        =0x000015c1;
		public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize =0x000015c2;
		public static final int ShapeAppearanceOverlay_BottomRightCut         =0x000015c3;
		public static final int ShapeAppearanceOverlay_Cut                    =0x000015c4;
		public static final int ShapeAppearanceOverlay_DifferentCornerSize    =0x000015c5;
		public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet =0x000015c6;
		public static final int ShapeAppearanceOverlay_MaterialComponents_Chip =0x000015c7;
		public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton =0x000015c8;
		public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton =0x000015c9;
		public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day =0x000015ca;
		public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen =0x000015cb;
		public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year =0x000015cc;
		public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox =0x000015cd;
		public static final int ShapeAppearanceOverlay_TopLeftCut             =0x000015ce;
		public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize =0x000015cf;
		public static final int ShapeAppearance_MaterialComponents            =0x000015d0;
		public static final int ShapeAppearance_MaterialComponents_LargeComponent =0x000015d1;
		public static final int ShapeAppearance_MaterialComponents_MediumComponent =0x000015d2;
		public static final int ShapeAppearance_MaterialComponents_SmallComponent =0x000015d3;
		public static final int ShapeAppearance_MaterialComponents_Test       =0x000015d4;
		/**
		 * SharePopupWindowAnimation at 0x15d5 follows the ShapeAppearance_ entries, since "r" of
		 * "Share" is higher than "p" of "Shape".
		 */
		public static final int SharePopupWindowAnimation                     =0x000015d5;
		/**
		 * The Test entries run 0x15d6–0x15e0. TestStyle and TestTheme come before Test_ because
		 * capitals sort below the underscore.
		 */
		public static final int TestStyleWithLineHeight                       =0x000015d6;
		public static final int TestStyleWithLineHeightAppearance             =0x000015d7;
		public static final int TestStyleWithThemeLineHeightAttribute         =0x000015d8;
		public static final int TestStyleWithoutLineHeight                    =0x000015d9;
		public static final int TestThemeWithLineHeight                       =0x000015da;
		public static final int TestThemeWithLineHeightDisabled               =0x000015db;
		public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day =0x000015dc;
		public static final int Test_Theme_MaterialComponents_MaterialCalendar =0x000015dd;
		public static final int Test_Widget_MaterialComponents_MaterialCalendar =0x000015de;
		public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day =0x000015df;
		public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected =0x000015e0;
		/**
		 * TextAppearance entries start at 0x15e1 (5601) and run in group order AppCompat, Compat,
		 * Design, MaterialComponents, StatusBar, then Widget, ending at 0x1643.
		 */
		public static final int TextAppearance_AppCompat                      =0x000015e1;
		public static final int TextAppearance_AppCompat_Body1                =0x000015e2;
		public static final int TextAppearance_AppCompat_Body2                =0x000015e3;
		public static final int TextAppearance_AppCompat_Button               =0x000015e4;
		public static final int TextAppearance_AppCompat_Caption              =0x000015e5;
		public static final int TextAppearance_AppCompat_Display1             =0x000015e6;
		public static final int TextAppearance_AppCompat_Display2             =0x000015e7;
		public static final int TextAppearance_AppCompat_Display3             =0x000015e8;
		public static final int TextAppearance_AppCompat_Display4             =0x000015e9;
		public static final int TextAppearance_AppCompat_Headline             =0x000015ea;
		public static final int TextAppearance_AppCompat_Inverse              =0x000015eb;
		public static final int TextAppearance_AppCompat_Large                =0x000015ec;
		public static final int TextAppearance_AppCompat_Large_Inverse        =0x000015ed;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle =0x000015ee;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Title =0x000015ef;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large =0x000015f0;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small =0x000015f1;
		public static final int TextAppearance_AppCompat_Medium               =0x000015f2;
		public static final int TextAppearance_AppCompat_Medium_Inverse       =0x000015f3;
		public static final int TextAppearance_AppCompat_Menu                 =0x000015f4;
		public static final int TextAppearance_AppCompat_Notification         =0x000015f5;
		public static final int TextAppearance_AppCompat_Notification_Info    =0x000015f6;
		public static final int TextAppearance_AppCompat_Notification_Info_Media =0x000015f7;
		public static final int TextAppearance_AppCompat_Notification_Line2   =0x000015f8;
		public static final int TextAppearance_AppCompat_Notification_Line2_Media =0x000015f9;
		public static final int TextAppearance_AppCompat_Notification_Media   =0x000015fa;
		public static final int TextAppearance_AppCompat_Notification_Time    =0x000015fb;
		public static final int TextAppearance_AppCompat_Notification_Time_Media =0x000015fc;
		public static final int TextAppearance_AppCompat_Notification_Title   =0x000015fd;
		public static final int TextAppearance_AppCompat_Notification_Title_Media =0x000015fe;
		public static final int TextAppearance_AppCompat_SearchResult_Subtitle =0x000015ff;
		public static final int TextAppearance_AppCompat_SearchResult_Title   =0x00001600;
		public static final int TextAppearance_AppCompat_Small                =0x00001601;
		public static final int TextAppearance_AppCompat_Small_Inverse        =0x00001602;
		public static final int TextAppearance_AppCompat_Subhead              =0x00001603;
		public static final int TextAppearance_AppCompat_Subhead_Inverse      =0x00001604;
		public static final int TextAppearance_AppCompat_Title                =0x00001605;
		public static final int TextAppearance_AppCompat_Title_Inverse        =0x00001606;
		public static final int TextAppearance_AppCompat_Tooltip              =0x00001607;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu =0x00001608;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle =0x00001609;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse =0x0000160a;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title =0x0000160b;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse =0x0000160c;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle =0x0000160d;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse =0x0000160e;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title =0x0000160f;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse =0x00001610;
		public static final int TextAppearance_AppCompat_Widget_Button         =0x00001611;
		public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored =0x00001612;
		public static final int TextAppearance_AppCompat_Widget_Button_Colored =0x00001613;
		public static final int TextAppearance_AppCompat_Widget_Button_Inverse =0x00001614;
		public static final int TextAppearance_AppCompat_Widget_DropDownItem  =0x00001615;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header =0x00001616;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large =0x00001617;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small =0x00001618;
		public static final int TextAppearance_AppCompat_Widget_Switch         =0x00001619;
		public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem =0x0000161a;
		/**
		 * TextAppearance_Compat_Notification begins at 0x161b, right after the last AppCompat
		 * widget entry at 0x161a.
		 */
		public static final int TextAppearance_Compat_Notification            =0x0000161b;
		public static final int TextAppearance_Compat_Notification_Info       =0x0000161c;
		public static final int TextAppearance_Compat_Notification_Info_Media =0x0000161d;
		public static final int TextAppearance_Compat_Notification_Line2      =0x0000161e;
		public static final int TextAppearance_Compat_Notification_Line2_Media =0x0000161f;
		public static final int TextAppearance_Compat_Notification_Media      =0x00001620;
		public static final int TextAppearance_Compat_Notification_Time       =0x00001621;
		public static final int TextAppearance_Compat_Notification_Time_Media =0x00001622;
		public static final int TextAppearance_Compat_Notification_Title      =0x00001623;
		public static final int TextAppearance_Compat_Notification_Title_Media =0x00001624;
		public static final int TextAppearance_Design_CollapsingToolbar_Expanded =0x00001625;
		public static final int TextAppearance_Design_Counter                 =0x00001626;
		public static final int TextAppearance_Design_Counter_Overflow        =0x00001627;
		public static final int TextAppearance_Design_Error                   =0x00001628;
		public static final int TextAppearance_Design_HelperText              =0x00001629;
		public static final int TextAppearance_Design_Hint                    =0x0000162a;
		public static final int TextAppearance_Design_Snackbar_Message        =0x0000162b;
		public static final int TextAppearance_Design_Tab                     =0x0000162c;
		/**
		 * TextAppearance_MaterialComponents takes 0x162d–0x163b. Headline1 through Headline6 are
		 * sorted as text, which matches numeric order only because each digit is a single
		 * character.
		 */
		public static final int TextAppearance_MaterialComponents_Badge       =0x0000162d;
		public static final int TextAppearance_MaterialComponents_Body1       =0x0000162e;
		public static final int TextAppearance_MaterialComponents_Body2       =0x0000162f;
		public static final int TextAppearance_MaterialComponents_Button      =0x00001630;
		public static final int TextAppearance_MaterialComponents_Caption     =0x00001631;
		public static final int TextAppearance_MaterialComponents_Chip        =0x00001632;
		public static final int TextAppearance_MaterialComponents_Headline1   =0x00001633;
		public static final int TextAppearance_MaterialComponents_Headline2   =0x00001634;
		public static final int TextAppearance_MaterialComponents_Headline3   =0x00001635;
		public static final int TextAppearance_MaterialComponents_Headline4   =0x00001636;
		public static final int TextAppearance_MaterialComponents_Headline5   =0x00001637;
		public static final int TextAppearance_MaterialComponents_Headline6   =0x00001638;
		public static final int TextAppearance_MaterialComponents_Overline    =0x00001639;
		public static final int TextAppearance_MaterialComponents_Subtitle1   =0x0000163a;
		public static final int TextAppearance_MaterialComponents_Subtitle2   =0x0000163b;
		public static final int TextAppearance_StatusBar_EventContent         =0x0000163c;
		public static final int TextAppearance_StatusBar_EventContent_Info    =0x0000163d;
		public static final int TextAppearance_StatusBar_EventContent_Line2   =0x0000163e;
		public static final int TextAppearance_StatusBar_EventContent_Time     =0x0000163f;
		public static final int TextAppearance_StatusBar_EventContent_Title   =0x00001640;
		public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item =0x00001641;
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle =0x00001642;
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Title =0x00001643;
		/**
		 * ThemeHolo at 0x1644 (5700) sorts before ThemeOverlay at 0x1645 and both before Theme_ at
		 * 0x1672, because "H" is lower than "O" and both are lower than the underscore.
		 */
		public static final int ThemeHolo                                     =0x00001644;
		public static final int ThemeOverlay_AppCompat                        =0x00001645;
		public static final int ThemeOverlay_AppCompat_ActionBar              =0x00001646;
		public static final int ThemeOverlay_AppCompat_Dark                   =0x00001647;
		public static final int ThemeOverlay_AppCompat_Dark_ActionBar         =0x00001648;
		public static final int ThemeOverlay_AppCompat_DayNight               =0x00001649;
		public static final int ThemeOverlay_AppCompat_DayNight_ActionBar     =0x0000164a;
		public static final int ThemeOverlay_AppCompat_Dialog                 =0x0000164b;
		public static final int ThemeOverlay_AppCompat_Dialog_Alert           =0x0000164c;
		public static final int ThemeOverlay_AppCompat_Light                  =0x0000164d;
		public static final int ThemeOverlay_Design_TextInputEditText         =0x0000164e;
		public static final int ThemeOverlay_MaterialComponents               =0x0000164f;
		public static final int ThemeOverlay_MaterialComponents_ActionBar     =0x00001650;
		public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary =0x00001651;
		public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface =0x00001652;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView =0x00001653;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox =0x00001654;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense =0x00001655;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox =0x00001656;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense =0x00001657;
		public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary =0x00001658;
		public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface =0x00001659;
		public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog =0x0000165a;
		public static final int ThemeOverlay_MaterialComponents_Dark          =0x0000165b;
		public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar =0x0000165c;
		public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog =0x0000165d;
		public static final int ThemeOverlay_MaterialComponents_Dialog        =0x0000165e;
		public static final int ThemeOverlay_MaterialComponents_Dialog_Alert  =0x0000165f;
		public static final int ThemeOverlay_MaterialComponents_Light         =0x00001660;
		public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog =0x00001661;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog =0x00001662;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered =0x00001663;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date =0x00001664;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar =0x00001665;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text =0x00001666;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day =0x00001667;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner =0x00001668;
		public static final int ThemeOverlay_MaterialComponents_MaterialCalendar =0x00001669;
		public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen =0x0000166a;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText =0x0000166b;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox =0x0000166c;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense =0x0000166d;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox =0x0000166e;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense =0x0000166f;
		public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary =0x00001670;
		public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface =0x00001671;
		/**
		 * Within Theme_AppCompat_DayNight, Dialog is 0x1676, DialogWhenLarge is 0x1677 and
		 * Dialog_Alert is 0x1678, because capital W sorts below the underscore.
		 */
		public static final int Theme_AppCompat                               =0x00001672;
		public static final int Theme_AppCompat_CompactMenu                   =0x00001673;
		public static final int Theme_AppCompat_DayNight                      =0x00001674;
		public static final int Theme_AppCompat_DayNight_DarkActionBar        =0x00001675;
		public static final int Theme_AppCompat_DayNight_Dialog               =0x00001676;
		public static final int Theme_AppCompat_DayNight_DialogWhenLarge      =0x00001677;
		public static final int Theme_AppCompat_DayNight_Dialog_Alert         =0x00001678;
		public static final int Theme_AppCompat_DayNight_Dialog_MinWidth      =0x00001679;
		public static final int Theme_AppCompat_DayNight_NoActionBar          =0x0000167a;
		public static final int Theme_AppCompat_Dialog                        =0x0000167b;
		public static final int Theme_AppCompat_DialogWhenLarge               =0x0000167c;
		public static final int Theme_AppCompat_Dialog_Alert                  =0x0000167d;
		public static final int Theme_AppCompat_Dialog_MinWidth               =0x0000167e;
		public static final int Theme_AppCompat_Light                         =0x0000167f;
		public static final int Theme_AppCompat_Light_DarkActionBar           =0x00001680;
		public static final int Theme_AppCompat_Light_Dialog                  =0x00001681;
		public static final int Theme_AppCompat_Light_DialogWhenLarge         =0x00001682;
		public static final int Theme_AppCompat_Light_Dialog_Alert            =0x00001683;
		public static final int Theme_AppCompat_Light_Dialog_MinWidth         =0x00001684;
		public static final int Theme_AppCompat_Light_NoActionBar             =0x00001685;
		public static final int Theme_AppCompat_NoActionBar                   =0x00001686;
		public static final int Theme_Design                                  =0x00001687;
		public static final int Theme_Design_BottomSheetDialog                =0x00001688;
		public static final int Theme_Design_Light                            =0x00001689;
		public static final int Theme_Design_Light_BottomSheetDialog          =0x0000168a;
		public static final int Theme_Design_Light_NoActionBar                =0x0000168b;
		public static final int Theme_Design_NoActionBar                      =0x0000168c;
		/**
		 * Theme_MaterialComponents runs from 0x168d to 0x1697. At 5783, the last of these is the
		 * highest style number.
		 */
		public static final int Theme_MaterialComponents                      =0x0000168d;
		public static final int Theme_MaterialComponents_BottomSheetDialog    =0x0000168e;
		public static final int Theme_MaterialComponents_Bridge               =0x0000168f;
		public static final int Theme_MaterialComponents_CompactMenu          =0x00001690;
		public static final int Theme_MaterialComponents_DayNight             =0x00001691;
		public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog =0x00001692;
		public static final int Theme_MaterialComponents_DayNight_Bridge      =0x00001693;
		public static final int Theme_MaterialComponents_DayNight_DarkActionBar =0x00001694;
		public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge =0x00001695;
		public static final int Theme_MaterialComponents_DayNight_Dialog      =0x00001696;
		public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge =0x00001697;
  }


  /**
   * Holds 33 consecutive values from 0x0f01 to 0x0f21, that is 3841 to 3873, in ASCII name order.
   * Each number marks a position in the run, not the quantity the name mentions: password_min_len
   * is 0x0f1c, 3868, only because it follows password_max_len at 0x0f1b.
   */
  public static final class integer {
        public static final int abc_config_activityDefaultDur = 0x0f01;
        public static final int abc_config_activityShortDur = 0x0f02;
        public static final int abc_max_action_buttons = 0x0f03;
        /**
         * The five address_ entries take 0x0f04–0x0f08, that is 3844–3848, in name order.
         */
        public static final int address_detail_max_len = 0x0f04;
        public static final int address_idcard_len = 0x0f05;
        public static final int address_max_num = 0x0f06;
        public static final int address_mobile_len = 0x0f07;
        public static final int address_name_max_len = 0x0f08;
        public static final int app_bar_elevation_anim_duration = 0x0f09;
        public static final int bottom_sheet_slide_duration = 0x0f0a;
        public static final int cancel_button_image_alpha = 0x0f0b;
        public static final int config_tooltipAnimTime = 0x0f0c;
        public static final int design_snackbar_text_max_lines = 0x0f0d;
        public static final int design_tab_indicator_anim_duration_ms = 0x0f0e;
        /**
         * hide_password_duration (0x0f0f) and show_password_duration (0x0f20) are 17 apart,
         * although their names pair up, because numbering follows the sorted names.
         */
        public static final int hide_password_duration = 0x0f0f;
        public static final int max_verify_code_len = 0x0f10;
        public static final int mtrl_badge_max_character_count = 0x0f11;
        public static final int mtrl_btn_anim_delay_ms = 0x0f12;
        public static final int mtrl_btn_anim_duration_ms = 0x0f13;
        public static final int mtrl_calendar_header_orientation = 0x0f14;
        public static final int mtrl_calendar_selection_text_lines = 0x0f15;
        public static final int mtrl_calendar_year_selector_span = 0x0f16;
        public static final int mtrl_card_anim_delay_ms = 0x0f17;
        public static final int mtrl_card_anim_duration_ms = 0x0f18;
        public static final int mtrl_chip_anim_duration = 0x0f19;
        public static final int mtrl_tab_indicator_anim_duration_ms = 0x0f1a;
        /**
         * password_max_len takes 0x0f1b and password_min_len takes 0x0f1c, because "a" sorts below
         * "i".
         */
        public static final int password_max_len = 0x0f1b;
        public static final int password_min_len = 0x0f1c;
        public static final int session_register_mobile_maxlen = 0x0f1d;
        public static final int session_register_pwd_maxlen = 0x0f1e;
        public static final int session_register_pwd_minlen = 0x0f1f;
        public static final int show_password_duration = 0x0f20;
        /**
         * At 0x0f21, 3873, the last integer. The next numbers, 3874 and 3875, are already held by
         * the ids cart_main_info_price_save_detail_btn and _nav, so extending this run by one
         * would repeat their values.
         */
        public static final int status_bar_notification_info_maxnum = 0x0f21;
  }


  /**
   * Ids are numbered in three places: a hex run from 0x0a60 to 0x0bec (2656–3052), a decimal run
   * from 3535 to 3840, and two entries at 0x0f22 and 0x0f23 (3874–3875). Inside each run, names
   * are in ASCII order, with capitals first.
   */
  public static final class id {
        /**
         * BOTTOM_END at 0x0a60 is the lowest id because capital letters sort before every
         * lowercase name.
         */
        public static final int BOTTOM_END = 0x0a60;
        public static final int BOTTOM_START = 0x0a61;
        /**
         * The Ball names take 0x0a62–0x0a73. They sort after BOTTOM_ only because capital O (0x4F)
         * is lower than lowercase a.
         */
        public static final int BallBeat = 0x0a62;
        public static final int BallClipRotate = 0x0a63;
        public static final int BallClipRotateMultiple = 0x0a64;
        public static final int BallClipRotatePulse = 0x0a65;
        public static final int BallGridBeat = 0x0a66;
        public static final int BallGridPulse = 0x0a67;
        public static final int BallPulse = 0x0a68;
        public static final int BallPulseRise = 0x0a69;
        public static final int BallPulseSync = 0x0a6a;
        public static final int BallRotate = 0x0a6b;
        public static final int BallScale = 0x0a6c;
        public static final int BallScaleMultiple = 0x0a6d;
        public static final int BallScaleRipple = 0x0a6e;
        public static final int BallScaleRippleMultiple = 0x0a6f;
        public static final int BallSpinFadeLoader = 0x0a70;
        public static final int BallTrianglePath = 0x0a71;
        public static final int BallZigZag = 0x0a72;
        public static final int BallZigZagDeflect = 0x0a73;
        public static final int CubeTransition = 0x0a74;
        public static final int LineScale = 0x0a75;
        public static final int LineScaleParty = 0x0a76;
        public static final int LineScalePulseOut = 0x0a77;
        public static final int LineScalePulseOutRapid = 0x0a78;
        public static final int LineSpinFadeLoader = 0x0a79;
        public static final int Pacman = 0x0a7a;
        public static final int SemiCircleSpin = 0x0a7b;
        public static final int SquareSpin = 0x0a7c;
        /**
         * TOP_END and TOP_START at 0x0a7d–0x0a7e fall between SquareSpin and TriangleSkewSpin,
         * because "O" sorts below "r".
         */
        public static final int TOP_END = 0x0a7d;
        public static final int TOP_START = 0x0a7e;
        public static final int TriangleSkewSpin = 0x0a7f;
        /**
         * The accessibility entries run from 0x0a80 to 0x0aa0.
         */
        public static final int accessibility_action_clickable_span = 0x0a80;
        /**
         * The digit in each name is sorted as text, so the number in a name cannot give its value:
         * action_1 is 0x0a82, action_10 is 0x0a83, and action_19 at 0x0a8c is followed by action_2
         * at 0x0a8d.
         */
        public static final int accessibility_custom_action_0 = 0x0a81;
        public static final int accessibility_custom_action_1 = 0x0a82;
        public static final int accessibility_custom_action_10 = 0x0a83;
        public static final int accessibility_custom_action_11 = 0x0a84;
        public static final int accessibility_custom_action_12 = 0x0a85;
        public static final int accessibility_custom_action_13 = 0x0a86;
        public static final int accessibility_custom_action_14 = 0x0a87;
        public static final int accessibility_custom_action_15 = 0x0a88;
        public static final int accessibility_custom_action_16 = 0x0a89;
        public static final int accessibility_custom_action_17 = 0x0a8a;
        public static final int accessibility_custom_action_18 = 0x0a8b;
        public static final int accessibility_custom_action_19 = 0x0a8c;
        /**
         * action_2 at 0x0a8d, 2701, comes after all ten action_1x names and before action_20.
         */
        public static final int accessibility_custom_action_2 = 0x0a8d;
        public static final int accessibility_custom_action_20 = 0x0a8e;
        public static final int accessibility_custom_action_21 = 0x0a8f;
        public static final int accessibility_custom_action_22 = 0x0a90;
        public static final int accessibility_custom_action_23 = 0x0a91;
        public static final int accessibility_custom_action_24 = 0x0a92;
        public static final int accessibility_custom_action_25 = 0x0a93;
        public static final int accessibility_custom_action_26 = 0x0a94;
        public static final int accessibility_custom_action_27 = 0x0a95;
        public static final int accessibility_custom_action_28 = 0x0a96;
        public static final int accessibility_custom_action_29 = 0x0a97;
        public static final int accessibility_custom_action_3 = 0x0a98;
        public static final int accessibility_custom_action_30 = 0x0a99;
        public static final int accessibility_custom_action_31 = 0x0a9a;
        public static final int accessibility_custom_action_4 = 0x0a9b;
        public static final int accessibility_custom_action_5 = 0x0a9c;
        public static final int accessibility_custom_action_6 = 0x0a9d;
        public static final int accessibility_custom_action_7 = 0x0a9e;
        public static final int accessibility_custom_action_8 = 0x0a9f;
        /**
         * action_9 at 0x0aa0, 2720, is the last of the 32 custom action ids.
         */
        public static final int accessibility_custom_action_9 = 0x0aa0;
        public static final int account = 0x0aa1;
        public static final int account_hint = 0x0aa2;
        public static final int account_order_merge = 0x0aa3;
        public static final int account_pre_price = 0x0aa4;
        public static final int account_scrollview = 0x0aa5;
        public static final int account_wrapper = 0x0aa6;
        /**
         * action0 at 0x0aa7 comes before action_bar at 0x0aa8 because the digit 0 (0x30) is lower
         * than the underscore.
         */
        public static final int action0 = 0x0aa7;
        public static final int action_bar = 0x0aa8;
        public static final int action_bar_activity_content = 0x0aa9;
        public static final int action_bar_container = 0x0aaa;
        public static final int action_bar_root = 0x0aab;
        public static final int action_bar_spinner = 0x0aac;
        public static final int action_bar_subtitle = 0x0aad;
        public static final int action_bar_title = 0x0aae;
        public static final int action_cancel = 0x0aaf;
        public static final int action_container = 0x0ab0;
        public static final int action_context_bar = 0x0ab1;
        public static final int action_discard = 0x0ab2;
        public static final int action_divider = 0x0ab3;
        public static final int action_image = 0x0ab4;
        public static final int action_layout = 0x0ab5;
        public static final int action_menu_divider = 0x0ab6;
        public static final int action_menu_presenter = 0x0ab7;
        public static final int action_mode_bar = 0x0ab8;
        public static final int action_mode_bar_stub = 0x0ab9;
        public static final int action_mode_close_button = 0x0aba;
        public static final int action_picker_done = 0x0abb;
        public static final int action_save_pic = 0x0abc;
        public static final int action_settings = 0x0abd;
        public static final int action_text = 0x0abe;
        public static final int actions = 0x0abf;
        public static final int activate = 0x0ac0;
        public static final int activate_label = 0x0ac1;
        public static final int active_wrap = 0x0ac2;
        public static final int activity_chooser_view_content = 0x0ac3;
        public static final int activity_history = 0x0ac4;
        public static final int add = 0x0ac5;
        public static final int add_address_detail = 0x0ac6;
        public static final int add_address_name = 0x0ac7;
        public static final int add_address_phone = 0x0ac8;
        public static final int add_payer = 0x0ac9;
        /**
         * The address_level ids run from 0x0aca to 0x0acd.
         */
        public static final int address_level_close = 0x0aca;
        public static final int address_level_tablayout = 0x0acb;
        public static final int address_level_title = 0x0acc;
        public static final int address_level_viewpager = 0x0acd;
        public static final int address_list_lv = 0x0ace;
        public static final int address_none_v = 0x0acf;
        public static final int address_symble = 0x0ad0;
        /**
         * addresslist_ ids come after the address_ ids, because the underscore (0x5F) sorts below
         * lowercase l.
         */
        public static final int addresslist_item_address_tv = 0x0ad1;
        public static final int addresslist_item_del_layout = 0x0ad2;
        public static final int addresslist_item_edit_layout = 0x0ad3;
        public static final int addresslist_item_mobile_tv = 0x0ad4;
        public static final int addresslist_item_name_tv = 0x0ad5;
        /**
         * after_active_favFee ids sort dot_tv, ll, then tv, at 0x0ad6–0x0ad8.
         */
        public static final int after_active_favFee_dot_tv = 0x0ad6;
        public static final int after_active_favFee_ll = 0x0ad7;
        public static final int after_active_favFee_tv = 0x0ad8;
        public static final int alertTitle = 0x0ad9;
        public static final int always = 0x0ada;
        public static final int arrow = 0x0adb;
        public static final int aslv_product_list = 0x0adc;
        public static final int async = 0x0add;
        public static final int auto = 0x0ade;
        /**
         * autoLogin_CB at 0x0adf follows auto at 0x0ade, which is its prefix.
         */
        public static final int autoLogin_CB = 0x0adf;
        public static final int bar = 0x0ae0;
        public static final int beginning = 0x0ae1;
        public static final int blocking = 0x0ae2;
        public static final int bonus_activate_help_btn = 0x0ae3;
        public static final int bottom = 0x0ae4;
        public static final int bottom_center = 0x0ae5;
        public static final int brand = 0x0ae6;
        public static final int btn_back = 0x0ae7;
        public static final int btn_password_reset = 0x0ae8;
        public static final int btn_pms_ok = 0x0ae9;
        public static final int btn_resendcode = 0x0aea;
        public static final int btn_send_code = 0x0aeb;
        public static final int bugly_release_model = 0x0aec;
        public static final int buttonPanel = 0x0aed;
        public static final int cancel = 0x0aee;
        public static final int cancel_action = 0x0aef;
        public static final int cancel_button = 0x0af0;
        public static final int carriage = 0x0af1;
        /**
         * The cart_ ids start here at 0x0af2. Apart from two entries, they continue in name order
         * up to cart_with_purchase_ticker at 0x0b31.
         */
        public static final int cart_active_more = 0x0af2;
        public static final int cart_avaliable_background = 0x0af3;
        public static final int cart_avalicable_tips = 0x0af4;
        public static final int cart_convertView = 0x0af5;
        public static final int cart_coupon_guider_txt = 0x0af6;
        public static final int cart_dapeigou_gid = 0x0af7;
        public static final int cart_extra_active_seperatorline = 0x0af8;
        public static final int cart_giftactive_label = 0x0af9;
        public static final int cart_giftactive_layout = 0x0afa;
        public static final int cart_giftactive_tv = 0x0afb;
        public static final int cart_history_op_btn = 0x0afc;
        public static final int cart_history_progress = 0x0afd;
        public static final int cart_history_section_name_delete = 0x0afe;
        public static final int cart_history_section_name_tv = 0x0aff;
        /**
         * cart_historyitem_ at 0x0b00 follows cart_history_section_name_tv at 0x0aff because the
         * underscore is lower than i.
         */
        public static final int cart_historyitem_product_sep_v = 0x0b00;
        public static final int cart_listitem_brand_name_tv = 0x0b01;
        public static final int cart_listitem_color_info_tv = 0x0b02;
        public static final int cart_listitem_num_inc_tv = 0x0b03;
        public static final int cart_listitem_num_modify_ll = 0x0b04;
        public static final int cart_listitem_num_red_tv = 0x0b05;
        public static final int cart_listitem_num_show_tv = 0x0b06;
        public static final int cart_listitem_price_ll = 0x0b07;
        public static final int cart_listitem_price_ori_tv = 0x0b08;
        public static final int cart_listitem_price_sale_tv = 0x0b09;
        public static final int cart_listitem_product_del_iv = 0x0b0a;
        public static final int cart_listitem_product_image_iv = 0x0b0b;
        public static final int cart_listitem_product_info_ll = 0x0b0c;
        public static final int cart_listitem_product_name_tv = 0x0b0d;
        public static final int cart_listitem_size_info_tis = 0x0b0e;
        public static final int cart_listitem_size_info_tv = 0x0b0f;
        public static final int cart_listitem_time_ticker = 0x0b10;
        public static final int cart_main_account_layout = 0x0b11;
        public static final int cart_main_coupon_guide_rl = 0x0b12;
        public static final int cart_main_empty_rl = 0x0b13;
        public static final int cart_main_info_account_label = 0x0b14;
        public static final int cart_main_info_ll = 0x0b15;
        /**
         * This id and the next, 0x0f22 and 0x0f23 (3874 and 3875), sit outside the hex run. Their
         * neighbours cart_main_info_ll (0x0b15) and cart_main_info_price_save_tv (0x0b16) are
         * consecutive, and these two values lie just past the last integer at 0x0f21.
         */
        public static final int cart_main_info_price_save_detail_btn = 0x0f22;
        public static final int cart_main_info_price_save_detail_nav = 0x0f23;
        public static final int cart_main_info_price_save_tv = 0x0b16;
        public static final int cart_main_info_price_save_views = 0x0b17;
        public static final int cart_main_info_price_total_tv = 0x0b18;
        public static final int cart_main_info_pricesave_label_tv = 0x0b19;
        public static final int cart_main_info_pricetotal_ll = 0x0b1a;
        public static final int cart_main_info_rl = 0x0b1b;
        public static final int cart_main_lv = 0x0b1c;
        /**
         * cart_pms_ ids take 0x0b1d–0x0b29, that is 2845–2857.
         */
        public static final int cart_pms_bonus_btn = 0x0b1d;
        public static final int cart_pms_bonus_content = 0x0b1e;
        public static final int cart_pms_bonus_des = 0x0b1f;
        public static final int cart_pms_bonus_enough = 0x0b20;
        public static final int cart_pms_bonus_label = 0x0b21;
        public static final int cart_pms_bonus_selected = 0x0b22;
        public static final int cart_pms_cancel = 0x0b23;
        public static final int cart_pms_coupon_selected = 0x0b24;
        public static final int cart_pms_discount = 0x0b25;
        public static final int cart_pms_info_rl = 0x0b26;
        public static final int cart_pms_is_useable_tips = 0x0b27;
        public static final int cart_pms_modify = 0x0b28;
        public static final int cart_pms_usable_num = 0x0b29;
        public static final int cart_price_markup_ticker = 0x0b2a;
        public static final int cart_supplier_amount = 0x0b2b;
        public static final int cart_supplier_section_name_tv = 0x0b2c;
        public static final int cart_use_pms_detail_content = 0x0b2d;
        public static final int cart_use_pms_detail_layout = 0x0b2e;
        public static final int cart_use_pms_label = 0x0b2f;
        public static final int cart_use_pms_layout = 0x0b30;
        public static final int cart_with_purchase_ticker = 0x0b31;
        public static final int center = 0x0b32;
        public static final int center_horizontal = 0x0b33;
        public static final int center_vertical = 0x0b34;
        public static final int channel = 0x0b35;
        /**
         * chat2_ ids at 0x0b36–0x0b39 come before chat_ ids because the digit 2 sorts below the
         * underscore.
         */
        public static final int chat2_dialog_continue_chat = 0x0b36;
        public static final int chat2_dialog_keep_and_leave = 0x0b37;
        public static final int chat2_dialog_leave = 0x0b38;
        public static final int chat2_dialog_title = 0x0b39;
        public static final int chat_back = 0x0b3a;
        public static final int chat_header = 0x0b3b;
        public static final int chat_panel_center_container = 0x0b3c;
        public static final int chat_panel_emoji_switch = 0x0b3d;
        public static final int chat_panel_evaluate = 0x0b3e;
        public static final int chat_panel_more = 0x0b3f;
        public static final int chat_panel_right = 0x0b40;
        public static final int chat_panel_root = 0x0b41;
        public static final int chat_panel_send_btn = 0x0b42;
        public static final int chat_panel_switch_voice = 0x0b43;
        public static final int chat_panel_switch_voice_container = 0x0b44;
        public static final int chat_title = 0x0b45;
        public static final int chat_webview = 0x0b46;
        public static final int checkbox = 0x0b47;
        public static final int checked = 0x0b48;
        /**
         * checkout_ ids form 61 consecutive values from 0x0b49 to 0x0b85, that is 2889 to 2949.
         */
        public static final int checkout_address_hint_layout = 0x0b49;
        public static final int checkout_address_list_container_frt = 0x0b4a;
        public static final int checkout_bill_detail_container_rlt = 0x0b4b;
        public static final int checkout_bill_hint_cb_iv = 0x0b4c;
        public static final int checkout_bill_hint_layout = 0x0b4d;
        public static final int checkout_bill_hint_tv = 0x0b4e;
        public static final int checkout_bill_invoce_content_layout = 0x0b4f;
        public static final int checkout_bill_layout = 0x0b50;
        public static final int checkout_bill_nobill_hint_tv = 0x0b51;
        public static final int checkout_bill_num_et = 0x0b52;
        public static final int checkout_bill_num_hint_tv = 0x0b53;
        public static final int checkout_bill_title_et = 0x0b54;
        public static final int checkout_bill_title_hint_tv = 0x0b55;
        /**
         * The bill type entries sort com_rb, per_rb, rg at 0x0b56–0x0b58.
         */
        public static final int checkout_bill_type_com_rb = 0x0b56;
        public static final int checkout_bill_type_per_rb = 0x0b57;
        public static final int checkout_bill_type_rg = 0x0b58;
        public static final int checkout_btn = 0x0b59;
        public static final int checkout_btn_layout = 0x0b5a;
        public static final int checkout_consignee_container_rlt = 0x0b5b;
        public static final int checkout_coupon_total_value_tv = 0x0b5c;
        public static final int checkout_detail_container_rlt = 0x0b5d;
        public static final int checkout_detail_freight_container = 0x0b5e;
        public static final int checkout_detail_hint_layout = 0x0b5f;
        public static final int checkout_detail_list_container_frt = 0x0b60;
        public static final int checkout_extra_container_rlt = 0x0b61;
        public static final int checkout_favactive_total_layout = 0x0b62;
        public static final int checkout_favactive_total_tv = 0x0b63;
        public static final int checkout_favactive_total_value_tv = 0x0b64;
        public static final int checkout_freight_item_hint_tv = 0x0b65;
        public static final int checkout_freight_item_left_layout = 0x0b66;
        public static final int checkout_freight_item_name_tv = 0x0b67;
        public static final int checkout_freight_item_value_tv = 0x0b68;
        public static final int checkout_goods_total_layout = 0x0b69;
        public static final int checkout_goods_total_tv = 0x0b6a;
        public static final int checkout_goods_total_value_tv = 0x0b6b;
        public static final int checkout_idcard_verify = 0x0b6c;
        public static final int checkout_idcard_verify_input_v = 0x0b6d;
        public static final int checkout_idcard_verify_tip_layout = 0x0b6e;
        public static final int checkout_idcard_verify_top_v = 0x0b6f;
        public static final int checkout_main_sv = 0x0b70;
        public static final int checkout_nobill_hint_layout = 0x0b71;
        public static final int checkout_nobill_hint_tv = 0x0b72;
        public static final int checkout_nobill_layout = 0x0b73;
        public static final int checkout_nobill_why_v = 0x0b74;
        public static final int checkout_notify_tip = 0x0b75;
        public static final int checkout_pay_container_rlt = 0x0b76;
        public static final int checkout_pay_hint_container = 0x0b77;
        public static final int checkout_pay_hint_layout = 0x0b78;
        public static final int checkout_pay_limit_v = 0x0b79;
        public static final int checkout_pay_list_container_frt = 0x0b7a;
        public static final int checkout_pay_noneselectmode_content_rlt = 0x0b7b;
        public static final int checkout_pay_selectmode_content_rlt = 0x0b7c;
        public static final int checkout_pay_value_layout = 0x0b7d;
        public static final int checkout_pay_value_tv = 0x0b7e;
        public static final int checkout_pms_container_rlt = 0x0b7f;
        public static final int checkout_point_total_layout = 0x0b80;
        public static final int checkout_point_total_tv = 0x0b81;
        public static final int checkout_point_total_value_tv = 0x0b82;
        public static final int checkout_progress = 0x0b83;
        public static final int checkout_success = 0x0b84;
        public static final int checkout_wallet_pay_container_frt = 0x0b85;
        /**
         * chip at 0x0b86 precedes chip_group at 0x0b87.
         */
        public static final int chip = 0x0b86;
        public static final int chip_group = 0x0b87;
        public static final int chronometer = 0x0b88;
        public static final int clean_button = 0x0b89;
        public static final int clear = 0x0b8a;
        public static final int clear_text = 0x0b8b;
        public static final int clip_horizontal = 0x0b8c;
        public static final int clip_vertical = 0x0b8d;
        public static final int close = 0x0b8e;
        public static final int close_icon = 0x0b8f;
        public static final int code_edittext = 0x0b90;
        public static final int collapseActionView = 0x0b91;
        public static final int commit_button = 0x0b92;
        public static final int confirm_button = 0x0b93;
        public static final int confirm_dialog_btn = 0x0b94;
        public static final int confirm_dialog_line = 0x0b95;
        public static final int confirm_dialog_title = 0x0b96;
        /**
         * consignee_ ids run from 0x0b97 to 0x0bc3.
         */
        public static final int consignee_address_default_address_cb = 0x0b97;
        public static final int consignee_address_detail_et = 0x0b98;
        public static final int consignee_address_detail_hint_tv = 0x0b99;
        public static final int consignee_address_detail_tv = 0x0b9a;
        public static final int consignee_address_intellect_clean = 0x0b9b;
        public static final int consignee_address_intellect_count = 0x0b9c;
        public static final int consignee_address_intellect_count_label = 0x0b9d;
        public static final int consignee_address_intellect_edit = 0x0b9e;
        public static final int consignee_address_intellect_label = 0x0b9f;
        public static final int consignee_address_intellect_submit = 0x0ba0;
        public static final int consignee_address_intellect_warning = 0x0ba1;
        public static final int consignee_address_keyboardlayout = 0x0ba2;
        public static final int consignee_address_scrollview = 0x0ba3;
        public static final int consignee_address_select_layuot = 0x0ba4;
        public static final int consignee_collapse_list_layout = 0x0ba5;
        public static final int consignee_contact_mobile_hint_tv = 0x0ba6;
        public static final int consignee_contact_mobile_value_clear_iv = 0x0ba7;
        public static final int consignee_contact_mobile_value_et = 0x0ba8;
        public static final int consignee_contact_name_hint_tv = 0x0ba9;
        public static final int consignee_contact_name_value_et = 0x0baa;
        public static final int consignee_contact_transport_hint_tv = 0x0bab;
        public static final int consignee_contact_transport_value_layout = 0x0bac;
        public static final int consignee_contact_transport_value_tv = 0x0bad;
        public static final int consignee_current_layout = 0x0bae;
        public static final int consignee_current_layout_container_llt = 0x0baf;
        public static final int consignee_current_selectmode_layout = 0x0bb0;
        public static final int consignee_expand_list_layout = 0x0bb1;
        public static final int consignee_gotoadd_btn = 0x0bb2;
        public static final int consignee_gotoadd_btn_llt = 0x0bb3;
        public static final int consignee_gotoadd_layout = 0x0bb4;
        public static final int consignee_gotoadd_tv = 0x0bb5;
        public static final int consignee_item_address_tv = 0x0bb6;
        public static final int consignee_item_edit_iv = 0x0bb7;
        public static final int consignee_item_edit_llt = 0x0bb8;
        public static final int consignee_item_edit_tv = 0x0bb9;
        public static final int consignee_item_idverify_iv = 0x0bba;
        public static final int consignee_item_idverify_llt = 0x0bbb;
        public static final int consignee_item_idverify_tv = 0x0bbc;
        public static final int consignee_item_mobile_tv = 0x0bbd;
        public static final int consignee_item_name_tv = 0x0bbe;
        public static final int consignee_item_selstate_rb = 0x0bbf;
        public static final int consignee_item_transport_tv = 0x0bc0;
        public static final int consignee_list_container_llt = 0x0bc1;
        public static final int consignee_list_lv = 0x0bc2;
        public static final int consignee_submit_btn = 0x0bc3;
        public static final int contact_vip = 0x0bc4;
        public static final int container = 0x0bc5;
        public static final int content = 0x0bc6;
        public static final int contentPanel = 0x0bc7;
        public static final int content_root = 0x0bc8;
        public static final int content_text = 0x0bc9;
        public static final int coordinator = 0x0bca;
        public static final int counter_button = 0x0bcb;
        public static final int counter_progress = 0x0bcc;
        /**
         * coupon_ ids take 0x0bcd–0x0be9.
         */
        public static final int coupon_activate_invalid_sn_v = 0x0bcd;
        public static final int coupon_activate_sn_clear_v = 0x0bce;
        public static final int coupon_activate_sn_tv = 0x0bcf;
        public static final int coupon_activate_submit_v = 0x0bd0;
        public static final int coupon_date_deadline = 0x0bd1;
        public static final int coupon_date_label_tv = 0x0bd2;
        public static final int coupon_date_value_tv = 0x0bd3;
        public static final int coupon_goto_use = 0x0bd4;
        public static final int coupon_info_layout = 0x0bd5;
        public static final int coupon_item_content_layout = 0x0bd6;
        public static final int coupon_item_layout = 0x0bd7;
        public static final int coupon_list_lv = 0x0bd8;
        public static final int coupon_money_hint_tv = 0x0bd9;
        public static final int coupon_money_sep_v = 0x0bda;
        public static final int coupon_money_sign = 0x0bdb;
        public static final int coupon_money_tv = 0x0bdc;
        public static final int coupon_money_uselimit_tv = 0x0bdd;
        public static final int coupon_name_tv = 0x0bde;
        public static final int coupon_range_label_tv = 0x0bdf;
        public static final int coupon_range_value_tv = 0x0be0;
        public static final int coupon_section_tv = 0x0be1;
        public static final int coupon_select_v = 0x0be2;
        public static final int coupon_sn_label_tv = 0x0be3;
        public static final int coupon_sn_value_tv = 0x0be4;
        public static final int coupon_sub_info_layout = 0x0be5;
        public static final int coupon_type_tv = 0x0be6;
        public static final int coupon_useless_expired_tab_v = 0x0be7;
        public static final int coupon_useless_overlay_v = 0x0be8;
        public static final int coupon_useless_used_tab_v = 0x0be9;
        public static final int cube_views_load_more_default_footer_text_view = 0x0bea;
        public static final int custom = 0x0beb;
        /**
         * customPanel at 0x0bec, 3052, ends the hex run, one past custom at 0x0beb.
         */
        public static final int customPanel = 0x0bec;

		/**
		 * The decimal run starts at 3535, which is 0x0dcf, and ends at 3840, which is 0x0f00. It
		 * keeps the same name ordering as the hex run, and its last value sits directly below the
		 * first integer at 0x0f01.
		 */
		public static final int return_detail_amount_return_other_layout = 3535;
		public static final int return_detail_amount_return_other_pay_tv = 3536;
		public static final int return_detail_amount_return_point_layout = 3537;
		public static final int return_detail_amount_return_point_tv = 3538;
		public static final int return_detail_amount_return_wallet_layout = 3539;
		public static final int return_detail_amount_return_wallet_tv = 3540;
		public static final int return_detail_amount_title_layout = 3541;
		public static final int return_detail_amount_value_tv = 3542;
		public static final int return_detail_button = 3543;
		public static final int return_detail_other_pay_label = 3544;
		public static final int return_detail_status_checked_des = 3545;
		public static final int return_detail_status_checked_layout = 3546;
		public static final int return_detail_status_checked_v = 3547;
		public static final int return_detail_status_failed_layout = 3548;
		public static final int return_detail_status_failed_v = 3549;
		public static final int return_detail_status_flow_layout = 3550;
		public static final int return_detail_status_layout = 3551;
		public static final int return_detail_status_main_content_layout = 3552;
		public static final int return_detail_status_main_layout = 3553;
		public static final int return_detail_status_main_title_layout = 3554;
		public static final int return_detail_status_refund_layout = 3555;
		public static final int return_detail_status_refund_v = 3556;
		public static final int return_detail_status_returned_layout = 3557;
		public static final int return_detail_status_returned_v = 3558;
		public static final int return_detail_status_submitted_des = 3559;
		public static final int return_detail_status_submitted_layout = 3560;
		public static final int return_detail_status_submitted_v = 3561;
		public static final int return_explain_desc = 3562;
		public static final int return_explain_desc_layout = 3563;
		public static final int return_explain_desc_title_layout = 3564;
		public static final int return_explain_flow_content_layout = 3565;
		public static final int return_explain_flow_layout = 3566;
		public static final int return_explain_flow_title_layout = 3567;
		public static final int return_false_layout = 3568;
		/**
		 * return_goodslist__sdk ids at 3569–3571 come before return_goodslist_section at 3572,
		 * because after the shared underscore the second underscore sorts below s.
		 */
		public static final int return_goodslist__sdk_empty_layout = 3569;
		public static final int return_goodslist__sdk_list_layout = 3570;
		public static final int return_goodslist__sdk_lv = 3571;
		public static final int return_goodslist_section_name_tv = 3572;
		public static final int return_goodslist_section_question_tv = 3573;
		public static final int return_goodslist_way1 = 3574;
		public static final int return_goodslist_way2 = 3575;
		public static final int return_input_tv = 3576;
		/**
		 * return_lines at 3577 is followed by return_lines1 through return_lines5 at 3578–3582.
		 */
		public static final int return_lines = 3577;
		public static final int return_lines1 = 3578;
		public static final int return_lines2 = 3579;
		public static final int return_lines3 = 3580;
		public static final int return_lines4 = 3581;
		public static final int return_lines5 = 3582;
		public static final int return_money_all = 3583;
		public static final int return_money_detail_summery = 3584;
		public static final int return_money_fee = 3585;
		public static final int return_money_fee_lable_ic = 3586;
		public static final int return_money_fee_lable_tv = 3587;
		public static final int return_money_fee_point = 3588;
		public static final int return_money_fee_point_ic = 3589;
		public static final int return_money_fee_point_lable = 3590;
		public static final int return_money_real_pay = 3591;
		public static final int return_money_status = 3592;
		public static final int return_order_btn = 3593;
		public static final int return_point_tv = 3594;
		public static final int return_reason_arrow_iv = 3595;
		public static final int return_reason_label_tv = 3596;
		public static final int return_reason_layout = 3597;
		public static final int return_reason_tv = 3598;
		public static final int return_selecte_other_address_tv = 3599;
		public static final int return_summery_iv = 3600;
		public static final int return_tag_iv = 3601;
		public static final int return_tag_tv = 3602;
		public static final int return_time = 3603;
		/**
		 * return_time_layout1 to 3 take 3604–3606, and return_time_radio follows at 3607.
		 */
		public static final int return_time_layout1 = 3604;
		public static final int return_time_layout2 = 3605;
		public static final int return_time_layout3 = 3606;
		public static final int return_time_radio = 3607;
		public static final int return_total_gold_tr = 3608;
		public static final int return_total_gold_tv = 3609;
		public static final int return_update_city = 3610;
		public static final int return_update_district = 3611;
		public static final int return_update_province = 3612;
		public static final int return_update_street = 3613;
		public static final int return_virtual_money_carriage_label = 3614;
		public static final int return_virtual_money_carriage_layout = 3615;
		public static final int return_virtual_money_carriage_tv = 3616;
		public static final int right = 3617;
		public static final int right_btn = 3618;
		public static final int right_center = 3619;
		public static final int right_icon = 3620;
		public static final int right_side = 3621;
		public static final int root_container = 3622;
		public static final int root_group = 3623;
		public static final int rounded = 3624;
		public static final int save_non_transition_alpha = 3625;
		public static final int save_overlay_view = 3626;
		public static final int scale = 3627;
		public static final int screen = 3628;
		public static final int scroll = 3629;
		public static final int scrollIndicatorDown = 3630;
		public static final int scrollIndicatorUp = 3631;
		public static final int scrollView = 3632;
		public static final int scrollable = 3633;
		/**
		 * sdk_ ids take 3634–3645. They follow scrollable at 3633 because "c" sorts below "d".
		 */
		public static final int sdk_activity_fragment_container = 3634;
		public static final int sdk_activity_return_tips = 3635;
		public static final int sdk_adapter_cart_main_listitem_pms_bonus = 3636;
		public static final int sdk_adapter_cart_main_listitem_pms_cancel = 3637;
		public static final int sdk_adapter_cart_main_listitem_pms_coupon = 3638;
		public static final int sdk_adapter_cart_main_listitem_pms_section = 3639;
		public static final int sdk_adapter_cart_main_listitem_pms_tip = 3640;
		public static final int sdk_checkout_hint_icon_iv = 3641;
		public static final int sdk_checkout_hint_tv = 3642;
		public static final int sdk_layout_return_type = 3643;
		public static final int sdk_load_fail_layout_id = 3644;
		public static final int sdk_titlebar = 3645;
		/**
		 * search_ ids take 3646–3656.
		 */
		public static final int search_badge = 3646;
		public static final int search_bar = 3647;
		public static final int search_button = 3648;
		public static final int search_close_btn = 3649;
		public static final int search_edit = 3650;
		public static final int search_edit_frame = 3651;
		public static final int search_go_btn = 3652;
		public static final int search_mag_icon = 3653;
		public static final int search_plate = 3654;
		public static final int search_src_text = 3655;
		public static final int search_voice_btn = 3656;
		/**
		 * secure_check_ET at 3657 comes before secure_check_layout because capital E sorts below
		 * lowercase l.
		 */
		public static final int secure_check_ET = 3657;
		public static final int secure_check_layout = 3658;
		public static final int secure_check_pic_IV = 3659;
		public static final int secure_check_refresh_IV = 3660;
		public static final int select_dialog_listview = 3661;
		public static final int selected = 3662;
		public static final int selected_icon = 3663;
		/**
		 * seleted at 3664 follows selected_icon at 3663, because "t" is higher than "c" at the
		 * differing position.
		 */
		public static final int seleted = 3664;
		public static final int send_userlog = 3665;
		public static final int send_verification_code_button = 3666;
		public static final int seperatorDashLine = 3667;
		public static final int sex_RG = 3668;
		public static final int shape_round = 3669;
		public static final int share_app_icon = 3670;
		public static final int share_app_name = 3671;
		public static final int share_content_layout = 3672;
		public static final int share_dialog_frame = 3673;
		public static final int share_gridview = 3674;
		public static final int share_screenshots_iv = 3675;
		public static final int shortcut = 3676;
		public static final int shot_iamgesrc = 3677;
		public static final int shot_qrimage = 3678;
		public static final int showCustom = 3679;
		public static final int showHome = 3680;
		public static final int showTitle = 3681;
		public static final int show_delivary_popup_tv = 3682;
		public static final int single_btn = 3683;
		public static final int slide = 3684;
		public static final int smallLabel = 3685;
		public static final int snackbar_action = 3686;
		public static final int snackbar_text = 3687;
		public static final int snap = 3688;
		public static final int spacer = 3689;
		public static final int split_action_bar = 3690;
		/**
		 * split_order_RL at 3691 comes before split_order_iv at 3692, because capitals sort below
		 * lowercase letters.
		 */
		public static final int split_order_RL = 3691;
		public static final int split_order_iv = 3692;
		public static final int split_order_lv = 3693;
		public static final int split_order_sn = 3694;
		public static final int split_order_total = 3695;
		public static final int spread = 3696;
		public static final int spread_inside = 3697;
		public static final int src_atop = 3698;
		public static final int src_in = 3699;
		public static final int src_over = 3700;
		public static final int star_container = 3701;
		public static final int start = 3702;
		public static final int status_bar_latest_event_content = 3703;
		public static final int status_progress = 3704;
		public static final int status_title = 3705;
		/**
		 * step ids run from step1 at 3706 to step5_success at 3721, each step's suffixed names
		 * right after its bare name.
		 */
		public static final int step1 = 3706;
		public static final int step1_left_tips = 3707;
		public static final int step2 = 3708;
		public static final int step2_right_tips = 3709;
		public static final int step2_right_tips_des = 3710;
		public static final int step2_right_tips_layout = 3711;
		public static final int step3 = 3712;
		public static final int step3_help_goods_explain = 3713;
		public static final int step3_left_tips = 3714;
		public static final int step3_right_tips = 3715;
		public static final int step3_right_tips_layout = 3716;
		public static final int step4 = 3717;
		public static final int step4_right_tips = 3718;
		public static final int step4_right_tips_layout = 3719;
		public static final int step5_help_arrive_time_explain = 3720;
		public static final int step5_success = 3721;
		public static final int stretch = 3722;
		public static final int submenuarrow = 3723;
		public static final int submit = 3724;
		public static final int submit_area = 3725;
		public static final int symble = 3726;
		public static final int system = 3727;
		public static final int tabMode = 3728;
		/**
		 * tag_ ids take 3729–3736.
		 */
		public static final int tag_accessibility_actions = 3729;
		public static final int tag_accessibility_clickable_spans = 3730;
		public static final int tag_accessibility_heading = 3731;
		public static final int tag_accessibility_pane_title = 3732;
		public static final int tag_screen_reader_focusable = 3733;
		public static final int tag_transition_group = 3734;
		public static final int tag_unhandled_key_event_manager = 3735;
		public static final int tag_unhandled_key_listeners = 3736;
		public static final int tax_desc_layout = 3737;
		public static final int temp = 3738;
		public static final int test_checkbox_android_button_tint = 3739;
		public static final int test_checkbox_app_button_tint = 3740;
		public static final int tex_desc_text1 = 3741;
		public static final int tex_desc_text2 = 3742;
		public static final int text = 3743;
		public static final int text2 = 3744;
		public static final int textSpacerNoButtons = 3745;
		public static final int textSpacerNoTitle = 3746;
		public static final int text_input_end_icon = 3747;
		public static final int text_input_start_icon = 3748;
		public static final int text_point_tips = 3749;
		public static final int textinput_counter = 3750;
		public static final int textinput_error = 3751;
		public static final int textinput_helper_text = 3752;
		public static final int textview_title = 3753;
		public static final int time = 3754;
		public static final int time_delivery_table = 3755;
		public static final int time_symble = 3756;
		public static final int tip = 3757;
		/**
		 * titel_bar ids at 3758–3759 come before title at 3760, because "e" sorts below "l".
		 */
		public static final int titel_bar_show_more = 3758;
		public static final int titel_bar_star = 3759;
		public static final int title = 3760;
		public static final int titleDividerNoCustom = 3761;
		public static final int title_back_btn = 3762;
		public static final int title_bar = 3763;
		public static final int title_close_btn = 3764;
		public static final int title_imgbtn_right = 3765;
		public static final int title_template = 3766;
		public static final int title_tv = 3767;
		public static final int title_view = 3768;
		/**
		 * titlebar at 3769 follows title_view at 3768, because the underscore is lower than b.
		 */
		public static final int titlebar = 3769;
		public static final int titlebar_back = 3770;
		public static final int titlebar_center_contaienr = 3771;
		public static final int titlebar_left_container = 3772;
		public static final int titlebar_left_tv = 3773;
		public static final int titlebar_menu_container = 3774;
		public static final int titlebar_right2_tv = 3775;
		public static final int titlebar_right_container = 3776;
		public static final int titlebar_right_tv = 3777;
		public static final int titlebar_timer = 3778;
		public static final int titlebar_title = 3779;
		public static final int titlebar_title_tv = 3780;
		public static final int top = 3781;
		public static final int topPanel = 3782;
		public static final int top_center = 3783;
		public static final int top_divider = 3784;
		public static final int touch_outside = 3785;
		public static final int trans_com = 3786;
		public static final int trans_com_group = 3787;
		public static final int transition_current_scene = 3788;
		public static final int transition_layout_save = 3789;
		public static final int transition_position = 3790;
		public static final int transition_scene_layoutid_cache = 3791;
		public static final int transition_transform = 3792;
		/**
		 * tv_ ids take 3793–3801.
		 */
		public static final int tv_cart_main_empty = 3793;
		public static final int tv_cart_main_empty_gohome = 3794;
		public static final int tv_change_pay_way_label = 3795;
		public static final int tv_fail_content = 3796;
		public static final int tv_fail_image = 3797;
		public static final int tv_fail_title = 3798;
		public static final int tv_goto_top_text = 3799;
		public static final int tv_pay_container = 3800;
		public static final int tv_refresh = 3801;
		public static final int txt_tipphone = 3802;
		public static final int unchecked = 3803;
		public static final int uniform = 3804;
		public static final int unlabeled = 3805;
		public static final int up = 3806;
		public static final int upload_progress = 3807;
		public static final int useLogo = 3808;
		/**
		 * userName_ET at 3809 comes before user_id at 3810, because capital N sorts below the
		 * underscore.
		 */
		public static final int userName_ET = 3809;
		public static final int user_id = 3810;
		public static final int user_name = 3811;
		public static final int user_token = 3812;
		public static final int username_del = 3813;
		public static final int vchat_retry = 3814;
		public static final int ver_line = 3815;
		public static final int verification_code = 3816;
		public static final int version = 3817;
		public static final int view_line_top = 3818;
		public static final int view_offset_helper = 3819;
		public static final int vip_com = 3820;
		public static final int visible = 3821;
		public static final int vmoney_return_detail_container = 3822;
		/**
		 * voice_input_send here is 3827, while color.voice_input_send is 1326. Identical names in
		 * different kinds carry unrelated numbers.
		 */
		public static final int voice_input_bottom = 3823;
		public static final int voice_input_icon = 3824;
		public static final int voice_input_press_to_talk = 3825;
		public static final int voice_input_restart = 3826;
		public static final int voice_input_send = 3827;
		public static final int voice_input_tips_text = 3828;
		public static final int wallet_money = 3829;
		public static final int wallet_pay_layout = 3830;
		public static final int warehouse = 3831;
		public static final int web_progress = 3832;
		public static final int web_view_container = 3833;
		public static final int webview = 3834;
		public static final int weiboLogin_LL = 3835;
		public static final int weixin = 3836;
		public static final int weixinLogin_LL = 3837;
		public static final int withText = 3838;
		public static final int wrap = 3839;
		/**
		 * wrap_content at 3840 is the highest id in the decimal run. The integer class starts at
		 * the next number, 3841.
		 */
		public static final int wrap_content = 3840;
  }


  /**
   * Holds 130 consecutive values from 1906 to 2035, in ASCII name order, starting one above the
   * last dimen at 1905.
   */
  public static final class drawable {
		public static final int abc_ab_share_pack_mtrl_alpha = 1906;
		public static final int abc_action_bar_item_background_material = 1907;
		public static final int abc_btn_borderless_material = 1908;
		public static final int abc_btn_check_material = 1909;
		public static final int abc_btn_check_material_anim = 1910;
		/**
		 * Frame-number suffixes sort as text, so _000 at 1911 precedes _015 at 1912.
		 */
		public static final int abc_btn_check_to_on_mtrl_000 = 1911;
		public static final int abc_btn_check_to_on_mtrl_015 = 1912;
		public static final int abc_btn_colored_material = 1913;
		public static final int abc_btn_default_mtrl_shape = 1914;
		public static final int abc_btn_radio_material = 1915;
		public static final int abc_btn_radio_material_anim = 1916;
		public static final int abc_btn_radio_to_on_mtrl_000 = 1917;
		public static final int abc_btn_radio_to_on_mtrl_015 = 1918;
		public static final int abc_btn_rating_star_off_mtrl_alpha = 1919;
		public static final int abc_btn_rating_star_on_mtrl_alpha = 1920;
		public static final int abc_btn_switch_to_on_mtrl_00001 = 1921;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 1922;
		public static final int abc_cab_background_internal_bg = 1923;
		public static final int abc_cab_background_top_material = 1924;
		public static final int abc_cab_background_top_mtrl_alpha = 1925;
		public static final int abc_control_background_material = 1926;
		public static final int abc_dialog_material_background = 1927;
		public static final int abc_dialog_material_background_dark = 1928;
		public static final int abc_dialog_material_background_light = 1929;
		public static final int abc_edit_text_material = 1930;
		public static final int abc_ic_ab_back_material = 1931;
		public static final int abc_ic_ab_back_mtrl_am_alpha = 1932;
		public static final int abc_ic_arrow_drop_right_black_24dp = 1933;
		public static final int abc_ic_clear_material = 1934;
		public static final int abc_ic_clear_mtrl_alpha = 1935;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 1936;
		public static final int abc_ic_go_search_api_material = 1937;
		public static final int abc_ic_go_search_api_mtrl_alpha = 1938;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 1939;
		public static final int abc_ic_menu_cut_mtrl_alpha = 1940;
		public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 1941;
		public static final int abc_ic_menu_overflow_material = 1942;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 1943;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 1944;
		public static final int abc_ic_menu_share_mtrl_alpha = 1945;
		public static final int abc_ic_search_api_material = 1946;
		public static final int abc_ic_search_api_mtrl_alpha = 1947;
		public static final int abc_ic_star_black_16dp = 1948;
		public static final int abc_ic_star_black_36dp = 1949;
		public static final int abc_ic_star_black_48dp = 1950;
		public static final int abc_ic_star_half_black_16dp = 1951;
		public static final int abc_ic_star_half_black_36dp = 1952;
		public static final int abc_ic_star_half_black_48dp = 1953;
		public static final int abc_ic_voice_search_api_material = 1954;
		public static final int abc_ic_voice_search_api_mtrl_alpha = 1955;
		public static final int abc_item_background_holo_dark = 1956;
		public static final int abc_item_background_holo_light = 1957;
		public static final int abc_list_divider_material = 1958;
		public static final int abc_list_divider_mtrl_alpha = 1959;
		public static final int abc_list_focused_holo = 1960;
		public static final int abc_list_longpressed_holo = 1961;
		public static final int abc_list_pressed_holo_dark = 1962;
		public static final int abc_list_pressed_holo_light = 1963;
		public static final int abc_list_selector_background_transition_holo_dark = 1964;
		public static final int abc_list_selector_background_transition_holo_light = 1965;
		public static final int abc_list_selector_disabled_holo_dark = 1966;
		public static final int abc_list_selector_disabled_holo_light = 1967;
		public static final int abc_list_selector_holo_dark = 1968;
		public static final int abc_list_selector_holo_light = 1969;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 1970;
		public static final int abc_popup_background_mtrl_mult = 1971;
		public static final int abc_ratingbar_full_material = 1972;
		public static final int abc_ratingbar_indicator_material = 1973;
		public static final int abc_ratingbar_material = 1974;
		public static final int abc_ratingbar_small_material = 1975;
		public static final int abc_scrubber_control_off_mtrl_alpha = 1976;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1977;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1978;
		public static final int abc_scrubber_primary_mtrl_alpha = 1979;
		public static final int abc_scrubber_track_mtrl_alpha = 1980;
		public static final int abc_seekbar_thumb_material = 1981;
		public static final int abc_seekbar_tick_mark_material = 1982;
		public static final int abc_seekbar_track_material = 1983;
		public static final int abc_spinner_mtrl_am_alpha = 1984;
		public static final int abc_spinner_textfield_background_material = 1985;
		public static final int abc_switch_thumb_material = 1986;
		public static final int abc_switch_track_mtrl_alpha = 1987;
		public static final int abc_tab_indicator_material = 1988;
		public static final int abc_tab_indicator_mtrl_alpha = 1989;
		public static final int abc_text_cursor_material = 1990;
		public static final int abc_text_select_handle_left_mtrl_dark = 1991;
		public static final int abc_text_select_handle_left_mtrl_light = 1992;
		public static final int abc_text_select_handle_middle_mtrl_dark = 1993;
		public static final int abc_text_select_handle_middle_mtrl_light = 1994;
		public static final int abc_text_select_handle_right_mtrl_dark = 1995;
		public static final int abc_text_select_handle_right_mtrl_light = 1996;
		public static final int abc_textfield_activated_mtrl_alpha = 1997;
		public static final int abc_textfield_default_mtrl_alpha = 1998;
		public static final int abc_textfield_search_activated_mtrl_alpha = 1999;
		public static final int abc_textfield_search_default_mtrl_alpha = 2000;
		public static final int abc_textfield_search_material = 2001;
		public static final int abc_vector_test = 2002;
		/**
		 * account_ drawables take 2003–2015.
		 */
		public static final int account_btn_bg = 2003;
		public static final int account_btn_default = 2004;
		public static final int account_btn_enable = 2005;
		public static final int account_btn_press = 2006;
		public static final int account_login_input_bg = 2007;
		public static final int account_login_sina_bg = 2008;
		public static final int account_login_weixin_bg = 2009;
		public static final int account_password_bg = 2010;
		public static final int account_password_invisible = 2011;
		public static final int account_password_visible = 2012;
		public static final int account_pic_overtime_bg = 2013;
		public static final int account_pic_specate = 2014;
		public static final int account_refresh = 2015;
		public static final int acs_right_arrwo = 2016;
		public static final int address_delete = 2017;
		public static final int address_delete_press = 2018;
		public static final int address_list_add = 2019;
		public static final int anim_loading = 2020;
		public static final int app_bg_highlight = 2021;
		public static final int app_btn_bg_normal = 2022;
		public static final int arrow_left = 2023;
		public static final int arrow_right_small_normal = 2024;
		public static final int ask_mark = 2025;
		public static final int auto_login_sel = 2026;
		/**
		 * avd_hide_password at 2027 and avd_show_password at 2028 are adjacent, because no other
		 * name sorts between them.
		 */
		public static final int avd_hide_password = 2027;
		public static final int avd_show_password = 2028;
		public static final int bg_alert = 2029;
		/**
		 * The bg_shape_ drawables at 2030–2035 are ordered by the text of their suffixes.
		 */
		public static final int bg_shape_333333_10 = 2030;
		public static final int bg_shape_5_top_black_alpha_40 = 2031;
		public static final int bg_shape_address_list_bg = 2032;
		public static final int bg_shape_circle_ebebeb = 2033;
		public static final int bg_shape_dd2624_20_alpha = 2034;
		public static final int bg_shape_dd2628_10 = 2035;
  }

  /**
   * Holds 456 consecutive values from 876 to 1331, one above the last bool at 875, and mostly in
   * ASCII name order.
   */
  public static final class color {
		public static final int abc_background_cache_hint_selector_material_dark = 876;
		public static final int abc_background_cache_hint_selector_material_light = 877;
		public static final int abc_btn_colored_borderless_text_material = 878;
		public static final int abc_btn_colored_text_material = 879;
		public static final int abc_color_highlight_material = 880;
		public static final int abc_hint_foreground_material_dark = 881;
		public static final int abc_hint_foreground_material_light = 882;
		public static final int abc_input_method_navigation_guard = 883;
		public static final int abc_primary_text_disable_only_material_dark = 884;
		public static final int abc_primary_text_disable_only_material_light = 885;
		public static final int abc_primary_text_material_dark = 886;
		public static final int abc_primary_text_material_light = 887;
		public static final int abc_search_url_text = 888;
		public static final int abc_search_url_text_normal = 889;
		public static final int abc_search_url_text_pressed = 890;
		public static final int abc_search_url_text_selected = 891;
		public static final int abc_secondary_text_material_dark = 892;
		public static final int abc_secondary_text_material_light = 893;
		public static final int abc_tint_btn_checkable = 894;
		public static final int abc_tint_default = 895;
		public static final int abc_tint_edittext = 896;
		public static final int abc_tint_seek_thumb = 897;
		public static final int abc_tint_spinner = 898;
		public static final int abc_tint_switch_thumb = 899;
		public static final int abc_tint_switch_track = 900;
		public static final int accent_material_dark = 901;
		public static final int accent_material_light = 902;
		public static final int address_idcard_verify_tip_bg = 903;
		public static final int address_idcard_verify_tip_textcolor = 904;
		/**
		 * Numbered names sort as text: app_bg1 at 906, app_bg10 at 907 and app_bg11 at 908 all
		 * come before app_bg2 at 909.
		 */
		public static final int app_bg = 905;
		public static final int app_bg1 = 906;
		public static final int app_bg10 = 907;
		public static final int app_bg11 = 908;
		public static final int app_bg2 = 909;
		public static final int app_bg3 = 910;
		public static final int app_bg4 = 911;
		public static final int app_bg5 = 912;
		public static final int app_bg6 = 913;
		public static final int app_bg7 = 914;
		public static final int app_bg8 = 915;
		public static final int app_bg9 = 916;
		public static final int app_body_bg = 917;
		public static final int app_body_bg2 = 918;
		public static final int app_body_bg_press = 919;
		public static final int app_body_gray = 920;
		public static final int app_body_white = 921;
		public static final int app_gray = 922;
		public static final int app_gray1 = 923;
		public static final int app_red = 924;
		public static final int app_red2 = 925;
		public static final int app_red3 = 926;
		public static final int app_seperator_line = 927;
		public static final int app_text_black = 928;
		public static final int app_text_dark = 929;
		public static final int app_text_gray = 930;
		public static final int app_text_green = 931;
		public static final int app_text_pink = 932;
		public static final int app_text_red = 933;
		public static final int app_text_red1 = 934;
		public static final int app_text_white = 935;
		public static final int app_text_yellow = 936;
		public static final int app_title_dark = 937;
		public static final int app_white = 938;
		public static final int app_yellow = 939;
		public static final int backgroud = 940;
		public static final int background_dialog = 941;
		public static final int background_floating_material_dark = 942;
		public static final int background_floating_material_light = 943;
		public static final int background_material_dark = 944;
		public static final int background_material_light = 945;
		public static final int bg_dark = 946;
		/**
		 * black at 947 precedes black_alpha44 at 948, because a prefix sorts first.
		 */
		public static final int black = 947;
		public static final int black_alpha44 = 948;
		public static final int bonus_text_color1 = 949;
		public static final int bonus_text_color2 = 950;
		public static final int bright_foreground_disabled_material_dark = 951;
		public static final int bright_foreground_disabled_material_light = 952;
		public static final int bright_foreground_inverse_material_dark = 953;
		public static final int bright_foreground_inverse_material_light = 954;
		public static final int bright_foreground_material_dark = 955;
		public static final int bright_foreground_material_light = 956;
		public static final int btn_default = 957;
		public static final int btn_enable = 958;
		public static final int btn_press = 959;
		public static final int bule_tips = 960;
		public static final int button_material_dark = 961;
		public static final int button_material_light = 962;
		public static final int cardview_dark_background = 963;
		public static final int cardview_light_background = 964;
		public static final int cardview_shadow_end_color = 965;
		public static final int cardview_shadow_start_color = 966;
		public static final int cart_active_gray_border = 967;
		public static final int cart_active_gray_solid = 968;
		public static final int cart_idcard_verify_tip_bg = 969;
		public static final int cart_idcard_verify_tip_textcolor = 970;
		public static final int cart_listview_bg = 971;
		public static final int cart_product_num_add_bg = 972;
		public static final int cart_product_num_bg = 973;
		public static final int cart_use_pms_op_textcolor = 974;
		/**
		 * chat2_ colors at 975–984 precede chat_ colors at 985–986.
		 */
		public static final int chat2_FA5B5F67_FA302E3B = 975;
		public static final int chat2_blue_light = 976;
		public static final int chat2_btn_color = 977;
		public static final int chat2_btn_vip_red_color = 978;
		public static final int chat2_gray = 979;
		public static final int chat2_pop_menu_item_bar_color = 980;
		public static final int chat2_pop_menu_item_color = 981;
		public static final int chat2_pop_menu_item_selected = 982;
		public static final int chat2_text = 983;
		public static final int chat2_transparent = 984;
		public static final int chat_FFFFFF_CACCD2 = 985;
		public static final int chat_panel_edit_bg = 986;
		public static final int checkbox_themeable_attribute_color = 987;
		public static final int checkout_idcard_verify_tip_bg = 988;
		public static final int checkout_idcard_verify_tip_textcolor = 989;
		public static final int checkout_paytype_divider = 990;
		public static final int checkout_point_text_color = 991;
		/**
		 * color1 through color4 take 992–995. colorAccent here is 996, while attr.colorAccent is
		 * 241.
		 */
		public static final int color1 = 992;
		public static final int color2 = 993;
		public static final int color3 = 994;
		public static final int color4 = 995;
		public static final int colorAccent = 996;
		public static final int colorGray = 997;
		public static final int colorPrimary = 998;
		public static final int colorPrimaryDark = 999;
		public static final int colorProgress = 1000;
		public static final int colorTextGray = 1001;
		public static final int colorTextProgress = 1002;
		/**
		 * The color_ entries at 1003–1006 follow colorTextProgress at 1002, because capital T
		 * sorts below the underscore.
		 */
		public static final int color_33333333 = 1003;
		public static final int color_88888888 = 1004;
		public static final int color_CCCCCCCC = 1005;
		public static final int color_transparent = 1006;
		public static final int common_dialog_btns_container_bg = 1007;
		public static final int common_dialog_sep_color = 1008;
		public static final int common_dialog_simpletext_container_bg = 1009;
		public static final int common_dialog_simpletext_textcolor = 1010;
		public static final int common_dialog_title_container_bg = 1011;
		public static final int common_dialog_title_textcolor = 1012;
		public static final int conpon_txt_main = 1013;
		public static final int coupon_text_color1 = 1014;
		public static final int coupon_text_color2 = 1015;
		public static final int coupon_text_color3 = 1016;
		public static final int dark_gray = 1017;
		public static final int dark_red = 1018;
		public static final int design_bottom_navigation_shadow_color = 1019;
		public static final int design_box_stroke_color = 1020;
		public static final int design_dark_default_color_background = 1021;
		public static final int design_dark_default_color_error = 1022;
		public static final int design_dark_default_color_on_background = 1023;
		public static final int design_dark_default_color_on_error = 1024;
		public static final int design_dark_default_color_on_primary = 1025;
		public static final int design_dark_default_color_on_secondary = 1026;
		public static final int design_dark_default_color_on_surface = 1027;
		public static final int design_dark_default_color_primary = 1028;
		public static final int design_dark_default_color_primary_dark = 1029;
		public static final int design_dark_default_color_primary_variant = 1030;
		public static final int design_dark_default_color_secondary = 1031;
		public static final int design_dark_default_color_secondary_variant = 1032;
		public static final int design_dark_default_color_surface = 1033;
		public static final int design_default_color_background = 1034;
		public static final int design_default_color_error = 1035;
		public static final int design_default_color_on_background = 1036;
		public static final int design_default_color_on_error = 1037;
		public static final int design_default_color_on_primary = 1038;
		public static final int design_default_color_on_secondary = 1039;
		public static final int design_default_color_on_surface = 1040;
		public static final int design_default_color_primary = 1041;
		public static final int design_default_color_primary_dark = 1042;
		public static final int design_default_color_primary_variant = 1043;
		public static final int design_default_color_secondary = 1044;
		public static final int design_default_color_secondary_variant = 1045;
		public static final int design_default_color_surface = 1046;
		public static final int design_error = 1047;
		public static final int design_fab_shadow_end_color = 1048;
		public static final int design_fab_shadow_mid_color = 1049;
		public static final int design_fab_shadow_start_color = 1050;
		public static final int design_fab_stroke_end_inner_color = 1051;
		public static final int design_fab_stroke_end_outer_color = 1052;
		public static final int design_fab_stroke_top_inner_color = 1053;
		public static final int design_fab_stroke_top_outer_color = 1054;
		public static final int design_icon_tint = 1055;
		public static final int design_snackbar_background_color = 1056;
		public static final int design_textinput_error_color_dark = 1057;
		public static final int design_textinput_error_color_light = 1058;
		public static final int dim_foreground_disabled_material_dark = 1059;
		public static final int dim_foreground_disabled_material_light = 1060;
		public static final int dim_foreground_material_dark = 1061;
		public static final int dim_foreground_material_light = 1062;
		/**
		 * divider here is 1063, while attr.divider is 308.
		 */
		public static final int divider = 1063;
		public static final int divider_category = 1064;
		public static final int divider_dark = 1065;
		public static final int divider_dialog = 1066;
		public static final int divider_red = 1067;
		public static final int divider_size = 1068;
		public static final int empty_textcolor = 1069;
		public static final int empty_textcolor1 = 1070;
		public static final int enable_text_color = 1071;
		public static final int error_color_material_dark = 1072;
		public static final int error_color_material_light = 1073;
		public static final int flower_orange = 1074;
		public static final int foreground_material_dark = 1075;
		public static final int foreground_material_light = 1076;
		public static final int gray = 1077;
		/**
		 * hhc_txt1 at 1078 is followed by hhc_txt10 through hhc_txt15 (1079–1084) before hhc_txt2
		 * at 1085, because the digits are sorted as text.
		 */
		public static final int hhc_txt1 = 1078;
		public static final int hhc_txt10 = 1079;
		public static final int hhc_txt11 = 1080;
		public static final int hhc_txt12 = 1081;
		public static final int hhc_txt13 = 1082;
		public static final int hhc_txt14 = 1083;
		public static final int hhc_txt15 = 1084;
		public static final int hhc_txt2 = 1085;
		public static final int hhc_txt3 = 1086;
		public static final int hhc_txt4 = 1087;
		public static final int hhc_txt5 = 1088;
		public static final int hhc_txt6 = 1089;
		public static final int hhc_txt7 = 1090;
		public static final int hhc_txt8 = 1091;
		public static final int hhc_txt9 = 1092;
		/**
		 * hhc_txt_ entries at 1093–1096 follow hhc_txt9 at 1092, because the underscore sorts
		 * above every digit.
		 */
		public static final int hhc_txt_999999 = 1093;
		public static final int hhc_txt_green = 1094;
		public static final int hhc_txt_hint = 1095;
		public static final int hhc_txt_yelow = 1096;
		public static final int highlighted_text_material_dark = 1097;
		public static final int highlighted_text_material_light = 1098;
		public static final int hint_foreground_material_dark = 1099;
		public static final int hint_foreground_material_light = 1100;
		public static final int ishare_black = 1101;
		public static final int ishare_transparent = 1102;
		public static final int item_title = 1103;
		public static final int layout_bg_press = 1104;
		public static final int layout_bg_translate_press = 1105;
		public static final int light_gray = 1106;
		public static final int loading_btn_active_color = 1107;
		public static final int loading_btn_deactive_color = 1108;
		public static final int loading_btn_disable_text_color = 1109;
		public static final int loading_btn_enable_text_color = 1110;
		public static final int main_bg = 1111;
		public static final int material_blue_grey_800 = 1112;
		public static final int material_blue_grey_900 = 1113;
		public static final int material_blue_grey_950 = 1114;
		public static final int material_deep_teal_200 = 1115;
		public static final int material_deep_teal_500 = 1116;
		public static final int material_grey_100 = 1117;
		public static final int material_grey_300 = 1118;
		public static final int material_grey_50 = 1119;
		public static final int material_grey_600 = 1120;
		public static final int material_grey_800 = 1121;
		public static final int material_grey_850 = 1122;
		public static final int material_grey_900 = 1123;
		public static final int material_on_background_disabled = 1124;
		public static final int material_on_background_emphasis_high_type = 1125;
		public static final int material_on_background_emphasis_medium = 1126;
		public static final int material_on_primary_disabled = 1127;
		public static final int material_on_primary_emphasis_high_type = 1128;
		public static final int material_on_primary_emphasis_medium = 1129;
		public static final int material_on_surface_disabled = 1130;
		public static final int material_on_surface_emphasis_high_type = 1131;
		public static final int material_on_surface_emphasis_medium = 1132;
		public static final int mobile_register_sendver_active = 1133;
		public static final int mobile_register_sendver_disabled = 1134;
		public static final int mobile_register_sendver_normal = 1135;
		public static final int mobile_register_underlined_textcolor = 1136;
		public static final int mtrl_bottom_nav_colored_item_tint = 1137;
		public static final int mtrl_bottom_nav_colored_ripple_color = 1138;
		public static final int mtrl_bottom_nav_item_tint = 1139;
		public static final int mtrl_bottom_nav_ripple_color = 1140;
		public static final int mtrl_btn_bg_color_selector = 1141;
		public static final int mtrl_btn_ripple_color = 1142;
		public static final int mtrl_btn_stroke_color_selector = 1143;
		public static final int mtrl_btn_text_btn_bg_color_selector = 1144;
		public static final int mtrl_btn_text_btn_ripple_color = 1145;
		public static final int mtrl_btn_text_color_disabled = 1146;
		public static final int mtrl_btn_text_color_selector = 1147;
		public static final int mtrl_btn_transparent_bg_color = 1148;
		public static final int mtrl_calendar_item_stroke_color = 1149;
		public static final int mtrl_calendar_selected_range = 1150;
		public static final int mtrl_card_view_foreground = 1151;
		public static final int mtrl_card_view_ripple = 1152;
		public static final int mtrl_chip_background_color = 1153;
		public static final int mtrl_chip_close_icon_tint = 1154;
		public static final int mtrl_chip_ripple_color = 1155;
		public static final int mtrl_chip_surface_color = 1156;
		public static final int mtrl_chip_text_color = 1157;
		public static final int mtrl_choice_chip_background_color = 1158;
		public static final int mtrl_choice_chip_ripple_color = 1159;
		public static final int mtrl_choice_chip_text_color = 1160;
		public static final int mtrl_error = 1161;
		public static final int mtrl_extended_fab_bg_color_selector = 1162;
		public static final int mtrl_extended_fab_ripple_color = 1163;
		public static final int mtrl_extended_fab_text_color_selector = 1164;
		public static final int mtrl_fab_ripple_color = 1165;
		public static final int mtrl_filled_background_color = 1166;
		public static final int mtrl_filled_icon_tint = 1167;
		public static final int mtrl_filled_stroke_color = 1168;
		public static final int mtrl_indicator_text_color = 1169;
		public static final int mtrl_navigation_item_background_color = 1170;
		public static final int mtrl_navigation_item_icon_tint = 1171;
		public static final int mtrl_navigation_item_text_color = 1172;
		public static final int mtrl_on_primary_text_btn_text_color_selector = 1173;
		public static final int mtrl_outlined_icon_tint = 1174;
		public static final int mtrl_outlined_stroke_color = 1175;
		public static final int mtrl_popupmenu_overlay_color = 1176;
		public static final int mtrl_scrim_color = 1177;
		public static final int mtrl_tabs_colored_ripple_color = 1178;
		public static final int mtrl_tabs_icon_color_selector = 1179;
		public static final int mtrl_tabs_icon_color_selector_colored = 1180;
		public static final int mtrl_tabs_legacy_text_color_selector = 1181;
		public static final int mtrl_tabs_ripple_color = 1182;
		public static final int mtrl_text_btn_text_color_selector = 1183;
		public static final int mtrl_textinput_default_box_stroke_color = 1184;
		public static final int mtrl_textinput_disabled_color = 1185;
		public static final int mtrl_textinput_filled_box_default_background_color = 1186;
		public static final int mtrl_textinput_focused_box_stroke_color = 1187;
		public static final int mtrl_textinput_hovered_box_stroke_color = 1188;
		public static final int notification_action_color_filter = 1189;
		public static final int notification_icon_bg_color = 1190;
		public static final int notification_material_background_media_default_color = 1191;
		public static final int order_content_textcolor_main = 1192;
		public static final int order_content_textcolor_sub = 1193;
		public static final int order_detail_action_bar_bg = 1194;
		public static final int order_goods_info_text_color = 1195;
		public static final int order_list_action_textcolor = 1196;
		public static final int order_list_empty_gohome_textcolor = 1197;
		public static final int order_logistics_contact_textcolor = 1198;
		public static final int order_no_color = 1199;
		public static final int password_bg_solid_color = 1200;
		public static final int password_bg_stroke_color = 1201;
		public static final int password_input_text_color = 1202;
		public static final int pintuan_order_message = 1203;
		public static final int pms_item_bg = 1204;
		public static final int pms_tab_textcolor_selector = 1205;
		public static final int pms_tag_text_color = 1206;
		public static final int pms_text_bg = 1207;
		public static final int pms_text_color = 1208;
		public static final int point_pms_text_color = 1209;
		public static final int primary_dark_material_dark = 1210;
		public static final int primary_dark_material_light = 1211;
		public static final int primary_material_dark = 1212;
		public static final int primary_material_light = 1213;
		public static final int primary_text_default_material_dark = 1214;
		public static final int primary_text_default_material_light = 1215;
		public static final int primary_text_disabled_material_dark = 1216;
		public static final int primary_text_disabled_material_light = 1217;
		public static final int red = 1218;
		public static final int return_detail_item_bg = 1219;
		public static final int return_info_content_normal = 1220;
		public static final int return_instruction = 1221;
		public static final int return_text_gray = 1222;
		public static final int return_text_red = 1223;
		public static final int ripple_material_dark = 1224;
		public static final int ripple_material_light = 1225;
		public static final int s_separate_line = 1226;
		/**
		 * sdk_ colors take 1227–1266.
		 */
		public static final int sdk_btn_bgcolor_main = 1227;
		public static final int sdk_btn_bgcolor_main_active = 1228;
		public static final int sdk_btn_bgcolor_main_disabled = 1229;
		public static final int sdk_btn_bgcolor_sub = 1230;
		public static final int sdk_btn_bgcolor_sub_active = 1231;
		public static final int sdk_btn_bgcolor_sub_disabled = 1232;
		public static final int sdk_btn_textcolor_main = 1233;
		public static final int sdk_btn_textcolor_main_active = 1234;
		public static final int sdk_btn_textcolor_main_disabled = 1235;
		public static final int sdk_btn_textcolor_sub = 1236;
		public static final int sdk_btn_textcolor_sub_active = 1237;
		public static final int sdk_btn_textcolor_sub_disabled = 1238;
		public static final int sdk_color_main = 1239;
		public static final int sdk_color_sub = 1240;
		public static final int sdk_common_border_color = 1241;
		public static final int sdk_common_btn_textcolor_main_selector = 1242;
		public static final int sdk_common_btn_textcolor_sub_selector = 1243;
		public static final int sdk_common_seperator_color = 1244;
		public static final int sdk_content_bgcolor_main = 1245;
		public static final int sdk_content_bgcolor_sub = 1246;
		public static final int sdk_content_textcolor_hint = 1247;
		public static final int sdk_content_textcolor_main = 1248;
		public static final int sdk_content_textcolor_main_active = 1249;
		public static final int sdk_content_textcolor_main_disabled = 1250;
		public static final int sdk_content_textcolor_sub = 1251;
		public static final int sdk_content_textcolor_sub_active = 1252;
		public static final int sdk_content_textcolor_sub_disabled = 1253;
		public static final int sdk_selectpop_listitem_bgcolor_normal = 1254;
		public static final int sdk_selectpop_listitem_bgcolor_pressed = 1255;
		public static final int sdk_selectpop_listitem_textcolor_normal = 1256;
		public static final int sdk_selectpop_listitem_textcolor_pressed = 1257;
		public static final int sdk_selectpop_listitem_textcolor_selector = 1258;
		public static final int sdk_selectpop_title_bgcolor = 1259;
		public static final int sdk_selectpop_title_textcolor = 1260;
		public static final int sdk_title_bgcolor_main = 1261;
		public static final int sdk_title_bgcolor_sub = 1262;
		public static final int sdk_title_textcolor_main = 1263;
		public static final int sdk_title_textcolor_sub = 1264;
		public static final int sdk_titlebar_line = 1265;
		public static final int sdk_titlebar_txt = 1266;
		public static final int secondary_text_default_material_dark = 1267;
		public static final int secondary_text_default_material_light = 1268;
		public static final int secondary_text_disabled_material_dark = 1269;
		public static final int secondary_text_disabled_material_light = 1270;
		public static final int selector_return_goodslist_ways_textcolor = 1271;
		public static final int session_content_bgcolor_main = 1272;
		public static final int session_content_textcolor_main = 1273;
		public static final int session_content_textcolor_sub = 1274;
		public static final int session_divider = 1275;
		public static final int session_error_tips_bg_color = 1276;
		public static final int session_input_frame_bg_color = 1277;
		public static final int session_seperator_dash_line_color = 1278;
		public static final int session_white = 1279;
		public static final int split_order_message_color = 1280;
		public static final int supplier_section_bg = 1281;
		public static final int switch_thumb_disabled_material_dark = 1282;
		public static final int switch_thumb_disabled_material_light = 1283;

        /**
         * The indent changes here, but the class is the same and the run continues: 1284 follows
         * switch_thumb_disabled_material_light at 1283.
         */
        public static final int switch_thumb_material_dark = 1284;
        public static final int switch_thumb_material_light = 1285;
        public static final int switch_thumb_normal_material_dark = 1286;
        public static final int switch_thumb_normal_material_light = 1287;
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
        public static final int vip_n = 1319;
        public static final int vip_n_1 = 1320;
        public static final int vip_y = 1321;
        public static final int vip_y_1 = 1322;
        public static final int vip_y_2 = 1323;
        public static final int vip_y_3 = 1324;
        /**
         * At 1325 this entry sits between vip_y_3 at 1324 and voice_input_send at 1326, out of
         * name order. Its value follows its position, so name sorting cannot predict it.
         */
        public static final int jalsalia_title_bg_color = 1325;
        public static final int voice_input_send = 1326;
        public static final int voice_input_tips = 1327;
        public static final int wallet_background = 1328;
        public static final int wallet_binding_normal_text_color = 1329;
        /**
         * white at 1330 and white_title at 1331 close the color run.
         */
        public static final int white = 1330;
        public static final int white_title = 1331;
  }

  /**
   * Holds eight values, 1898 to 1905, ending directly below the first drawable at 1906.
   */
  public static final class dimen {
		/**
		 * verfication_ entries at 1898–1900 come before verify_code_et_padding at 1901, because
		 * "f" sorts below "i".
		 */
		public static final int verfication_item_height = 1898;
		public static final int verfication_resend_btn_width = 1899;
		public static final int verfication_resend_txt_szie = 1900;
		public static final int verify_code_et_padding = 1901;
		/**
		 * vipnew_header_height at 1902 precedes the wallet_ entries at 1903–1905.
		 */
		public static final int vipnew_header_height = 1902;
		public static final int wallet_op_left_margin = 1903;
		public static final int wallet_op_right_margin = 1904;
		public static final int wallet_sep_stroke_width = 1905;
  }


  /**
   * Holds the lowest numbers in the file, 63 to 477, consecutive and in case-sensitive ASCII name
   * order. These values are separate from the styleable indices that share a name: cornerSize is
   * 287 here and 6980 as ShapeAppearance_cornerSize.
   */
  public static final class attr {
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
        /**
         * actionTextColorAlpha at 95 falls between actionProviderClass (94) and actionViewClass
         * (96), because "T" sorts below "V".
         */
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
         * background at 115 precedes backgroundColor and every other backgroundX name through
         * backgroundTintMode at 125.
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
        /**
         * The btn attributes take 167–174. btnTxt at 173 matches the styleable
         * LoadingButton_btnTxt at 6676 by name only.
         */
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
        /**
         * color at 240 precedes colorAccent at 241 and the other colorX names through
         * colorSwitchThumbNormal at 261.
         */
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
        /**
         * constraintSet at 263 precedes constraint_referenced_ids at 264, because capital S sorts
         * below the underscore.
         */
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
        /**
         * drawableSize at 316 sits between drawableRightCompat (315) and drawableStartCompat
         * (317), because "Si" sorts below "St".
         */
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
        /**
         * indicator at 416 precedes indicator_color at 417. In styleable, the
         * AVLoadingIndicatorView versions are 6053 and 6054.
         */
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
        /**
         * layout at 455, layoutManager at 456, then layout_anchor at 457, because capital M sorts
         * below the underscore.
         */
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
         * layout_constraintGuide_percent at 477 is the highest attr value.
         */
        public static final int layout_constraintGuide_percent = 477;
  }


  /**
   * Holds nine values from 867 to 875, ending directly below the first color at 876.
   */
  public static final class bool {
        public static final int abc_action_bar_embed_tabs = 867;
        /**
         * abc_action_bar_embed_tabs_pre_jb at 868 follows its prefix abc_action_bar_embed_tabs at
         * 867.
         */
        public static final int abc_action_bar_embed_tabs_pre_jb = 868;
        public static final int abc_action_bar_expanded_action_views_exclusive = 869;
        public static final int abc_allow_stacked_button_bar = 870;
        public static final int abc_config_actionMenuItemAllCaps = 871;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 872;
        public static final int abc_config_closeDialogWhenTouchOutside = 873;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 874;
        /**
         * mtrl_btn_textappearance_all_caps at 875 is the only bool outside the abc_ group.
         */
        public static final int mtrl_btn_textappearance_all_caps = 875;
  }
}
