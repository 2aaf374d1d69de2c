package com.synerel.sdk.cart;

/**
 * Holds the int constants in the nested styleable class and nothing else. Every field is static
 * final with a literal value, so each is a compile-time constant. Referring classes copy the
 * number into their own code when they are compiled, so a changed value here only reaches callers
 * once they are recompiled too. The same property lets these fields appear in annotation arguments
 * and switch case labels.
 */
public final class R2 {
    /**
     * Each name is a group name and an attribute name joined by an underscore, and values are
     * unique across the whole class. Numbers run from 6053 upward across every group, so a value
     * identifies one entry in this class, not its position within its own group. For example,
     * ActionBar_background is the first ActionBar entry but has the value 6055, not 0.
     */
    public static final class styleable {
        /**
         * The two AVLoadingIndicatorView entries take the lowest values shown, 6053 and 6054.
         * Numbering then continues with ActionBar at 6055.
         */
        public static final int AVLoadingIndicatorView_indicator=6053;
        public static final int AVLoadingIndicatorView_indicator_color=6054;
        /**
         * Listed second but numbered 6084, after the last ActionBar entry
         * (ActionBar_titleTextStyle, 6083). Numbering goes by group name and then attribute, so a
         * field's place in the source does not predict its value. Look up the number rather than
         * counting lines.
         */
        public static final int ActionBarLayout_android_layout_gravity=6084;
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
        /**
         * ActionBar_elevation (6067), AppBarLayout_elevation (6117), BottomAppBar_elevation (6299)
         * and BottomNavigationView_elevation (6307) share an attribute name but differ in group.
         * Each has its own value, so one cannot stand in for another.
         */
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
        public static final int ActionMenuItemView_android_minWidth=6085;
        public static final int ActionMode_background=6086;
        public static final int ActionMode_backgroundSplit=6087;
        public static final int ActionMode_closeItemLayout=6088;
        public static final int ActionMode_height=6089;
        public static final int ActionMode_subtitleTextStyle=6090;
        public static final int ActionMode_titleTextStyle=6091;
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
         * The AppBarLayoutStates entries (6122 to 6125) are listed before the plain AppBarLayout
         * entries, yet numbered after them. Those start at AppBarLayout_android_background, 6114.
         */
        public static final int AppBarLayoutStates_state_collapsed=6122;
        public static final int AppBarLayoutStates_state_collapsible=6123;
        public static final int AppBarLayoutStates_state_liftable=6124;
        public static final int AppBarLayoutStates_state_lifted=6125;
        /**
         * AppBarLayout_LayoutParams and AppBarLayout_Layout are separate groups with the same two
         * attribute names. LayoutParams takes 6128 and 6129, Layout takes 6126 and 6127, despite
         * the listing order. Keep the four values distinct and do not merge the pairs.
         */
        public static final int AppBarLayout_LayoutParams_layout_scrollFlags=6128;
        public static final int AppBarLayout_LayoutParams_layout_scrollInterpolator=6129;
        public static final int AppBarLayout_Layout_layout_scrollFlags=6126;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator=6127;
        public static final int AppBarLayout_android_background=6114;
        public static final int AppBarLayout_android_keyboardNavigationCluster=6115;
        public static final int AppBarLayout_android_touchscreenBlocksFocus=6116;
        public static final int AppBarLayout_elevation=6117;
        public static final int AppBarLayout_expanded=6118;
        public static final int AppBarLayout_liftOnScroll=6119;
        public static final int AppBarLayout_liftOnScrollTargetViewId=6120;
        public static final int AppBarLayout_statusBarForeground=6121;
        public static final int AppCompatImageView_android_src=6130;
        public static final int AppCompatImageView_srcCompat=6131;
        public static final int AppCompatImageView_tint=6132;
        public static final int AppCompatImageView_tintMode=6133;
        public static final int AppCompatSeekBar_android_thumb=6134;
        public static final int AppCompatSeekBar_tickMark=6135;
        public static final int AppCompatSeekBar_tickMarkTint=6136;
        public static final int AppCompatSeekBar_tickMarkTintMode=6137;
        public static final int AppCompatTextHelper_android_drawableBottom=6138;
        public static final int AppCompatTextHelper_android_drawableEnd=6139;
        public static final int AppCompatTextHelper_android_drawableLeft=6140;
        public static final int AppCompatTextHelper_android_drawableRight=6141;
        public static final int AppCompatTextHelper_android_drawableStart=6142;
        public static final int AppCompatTextHelper_android_drawableTop=6143;
        /**
         * AppCompatTextHelper_android_textAppearance (6144) and
         * AppCompatTextView_android_textAppearance (6145) name the same attribute in two groups.
         * They are consecutive but not equal.
         */
        public static final int AppCompatTextHelper_android_textAppearance=6144;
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
        public static final int AutoNewLineLayout_horizontalSpace=6291;
        /**
         * The field name is kept exactly as spelled. Code that refers to it uses this spelling, so
         * renaming the field breaks compilation of every user.
         */
        public static final int AutoNewLineLayout_vertivalSpace=6292;
        public static final int Badge_backgroundColor=6293;
        public static final int Badge_badgeGravity=6294;
        public static final int Badge_badgeTextColor=6295;
        public static final int Badge_maxCharacterCount=6296;
        public static final int Badge_number=6297;
        /**
         * The BottomSheetBehavior groups come before BottomAppBar and BottomNavigationView in the
         * listing but take higher values. BottomSheetBehavior runs from 6318 to 6330, after
         * BottomAppBar (6298 to 6305) and BottomNavigationView (6306 to 6317).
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
        /**
         * BottomSheetBehavior_Params repeats two attribute names from BottomSheetBehavior_Layout.
         * behavior_hideable is 6323 in Layout and 6329 in Params, and behavior_peekHeight is 6324
         * and 6330. Refer to the group that is actually meant.
         */
        public static final int BottomSheetBehavior_Params_behavior_hideable=6329;
        public static final int BottomSheetBehavior_Params_behavior_peekHeight=6330;
        public static final int BottomAppBar_backgroundTint=6298;
        public static final int BottomAppBar_elevation=6299;
        public static final int BottomAppBar_fabAlignmentMode=6300;
        public static final int BottomAppBar_fabAnimationMode=6301;
        public static final int BottomAppBar_fabCradleMargin=6302;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius=6303;
        public static final int BottomAppBar_fabCradleVerticalOffset=6304;
        public static final int BottomAppBar_hideOnScroll=6305;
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
        public static final int BubbleLayout_bl_arrowDirection=6331;
        public static final int BubbleLayout_bl_arrowHeight=6332;
        public static final int BubbleLayout_bl_arrowPosition=6333;
        public static final int BubbleLayout_bl_arrowWidth=6334;
        public static final int BubbleLayout_bl_bubbleColor=6335;
        public static final int BubbleLayout_bl_cornersRadius=6336;
        public static final int BubbleLayout_bl_strokeColor=6337;
        public static final int BubbleLayout_bl_strokeWidth=6338;
        public static final int ButtonBarLayout_allowStacking=6339;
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
         * The Chip entries (6356 to 6361) appear before CartProgressCounterButton and
         * CheckoutHintView, which take 6353 to 6355. Any new entry must avoid every value already
         * used here, not only the neighbouring ones in the listing.
         */
        public static final int Chip_android_checkable=6356;
        public static final int Chip_android_ellipsize=6357;
        public static final int Chip_android_maxWidth=6358;
        public static final int Chip_android_text=6359;
        public static final int Chip_android_textAppearance=6360;
        public static final int Chip_android_textColor=6361;
        /**
         * CartProgressCounterButton_buttonType is 6353. It sits between CardView (ending at 6352)
         * and CheckoutHintView (6354 and 6355) in numbering, though not in the listing.
         */
        public static final int CartProgressCounterButton_buttonType=6353;
        public static final int CheckoutHintView_hintIcon=6354;
        public static final int CheckoutHintView_hintTitle=6355;
        /**
         * ChipGroup starts at 6396, so no value between 6362 and 6395 is used by a field shown
         * here. Adding a field inside that range still has to keep every value in the class
         * unique.
         */
        public static final int ChipGroup_checkedChip=6396;
        public static final int ChipGroup_chipSpacing=6397;
        public static final int ChipGroup_chipSpacingHorizontal=6398;
        public static final int ChipGroup_chipSpacingVertical=6399;
        public static final int ChipGroup_singleLine=6400;
        public static final int ChipGroup_singleSelection=6401;
    }
}
