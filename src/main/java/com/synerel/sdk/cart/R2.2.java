package com.synerel.sdk.cart;

/**
 * Every field is public static final with a literal int, so each is a compile-time constant. Java
 * copies the value into any class that uses it, so changing a number here only reaches other
 * classes once they are recompiled. Being constant expressions also lets these fields appear as
 * annotation arguments and as switch case labels, which non-final fields could not.
 */
public final class R2 {
  /**
   * Each name is a group name, an underscore, then an attribute name. An android_ part marks an
   * attribute in the platform namespace, as in Android's own R.styleable. The class holds only
   * these constants and has no methods or state.
   */
  public static final class styleable {
    /**
     * The values rise by one in declaration order, and no two fields share a value. Keep them
     * unique, because two constants with the same value used as case labels in one switch will not
     * compile.
     */
    public static final int LinearLayoutCompat_android_orientation = 6662;

    public static final int LinearLayoutCompat_android_weightSum = 6663;

    public static final int LinearLayoutCompat_divider = 6664;

    public static final int LinearLayoutCompat_dividerPadding = 6665;

    public static final int LinearLayoutCompat_measureWithLargestChild = 6666;

    public static final int LinearLayoutCompat_showDividers = 6667;

    /**
     * The numbering jumps from 6667 to 6672 and skips 6668 to 6671, so one constant cannot be
     * computed from another by an offset. For example, LinearLayoutCompat_showDividers + 1 gives
     * 6668, which is no field here, not ListPopupWindow_android_dropDownHorizontalOffset.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6672;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = 6673;

    public static final int LoadingButton_btnDisableEnableTxtColor = 6674;

    public static final int LoadingButton_btnEnableTxtColor = 6675;

    public static final int LoadingButton_btnTxt = 6676;

    public static final int LoadingButton_btnTxtSize = 6677;

    public static final int LoadingButton_pageIndexTxt = 6678;

    public static final int LoadingButton_pageIndexTxtColor = 6679;

    public static final int MaterialAlertDialog_backgroundInsetBottom = 6680;

    public static final int MaterialAlertDialog_backgroundInsetEnd = 6681;

    public static final int MaterialAlertDialog_backgroundInsetStart = 6682;

    public static final int MaterialAlertDialog_backgroundInsetTop = 6683;

    /**
     * MaterialAlertDialogTheme is its own group, even though its name starts with
     * MaterialAlertDialog. Selecting fields by name prefix would mix the two groups, so match the
     * whole group name up to the underscore.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 6684;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 6685;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 6686;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 6687;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 6688;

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

    /**
     * A value names one group-and-attribute pair, not an attribute alone. rippleColor is 6704
     * under MaterialButton and 6734 under MaterialCardView, so code handling both views must check
     * both constants.
     */
    public static final int MaterialButton_rippleColor = 6704;

    public static final int MaterialButton_shapeAppearance = 6705;

    public static final int MaterialButton_shapeAppearanceOverlay = 6706;

    public static final int MaterialButton_strokeColor = 6707;

    public static final int MaterialButton_strokeWidth = 6708;

    /**
     * MaterialButtonToggleGroup is a separate group from MaterialButton; only the full text before
     * the attribute name identifies the group.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 6709;

    public static final int MaterialButtonToggleGroup_singleSelection = 6710;

    public static final int MaterialCalendar_android_windowFullscreen = 6711;

    public static final int MaterialCalendar_dayInvalidStyle = 6712;

    public static final int MaterialCalendar_daySelectedStyle = 6713;

    public static final int MaterialCalendar_dayStyle = 6714;

    public static final int MaterialCalendar_dayTodayStyle = 6715;

    public static final int MaterialCalendar_rangeFillColor = 6716;

    public static final int MaterialCalendar_yearSelectedStyle = 6717;

    public static final int MaterialCalendar_yearStyle = 6718;

    public static final int MaterialCalendar_yearTodayStyle = 6719;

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

    public static final int MaterialCheckBox_buttonTint = 6740;

    public static final int MaterialCheckBox_useMaterialThemeColors = 6741;

    public static final int MaterialRadioButton_useMaterialThemeColors = 6742;

    public static final int MaterialShape_shapeAppearance = 6743;

    public static final int MaterialShape_shapeAppearanceOverlay = 6744;

    /**
     * The platform-namespace lineHeight (6745) and the plain lineHeight (6746) are separate
     * entries with separate values. Code that reads one does not cover the other, and the same
     * pair appears again under MaterialTextView.
     */
    public static final int MaterialTextAppearance_android_lineHeight = 6745;

    public static final int MaterialTextAppearance_lineHeight = 6746;

    public static final int MaterialTextView_android_lineHeight = 6747;

    public static final int MaterialTextView_android_textAppearance = 6748;

    public static final int MaterialTextView_lineHeight = 6749;

    /**
     * Under MenuGroup and MenuItem, most attributes use the android_ form, but several MenuItem
     * ones do not, such as actionLayout and showAsAction. Use the exact name shown, since guessing
     * the prefix names a field that is not here.
     */
    public static final int MenuGroup_android_checkableBehavior = 6750;

    public static final int MenuGroup_android_enabled = 6751;

    public static final int MenuGroup_android_id = 6752;

    public static final int MenuGroup_android_menuCategory = 6753;

    public static final int MenuGroup_android_orderInCategory = 6754;

    public static final int MenuGroup_android_visible = 6755;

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

    public static final int MobileEditTextConfig_rememberLastInputPhoneNumber = 6790;

    public static final int MultiStepProgress_circleRedius = 6791;

    public static final int MultiStepProgress_lineHeight = 6792;

    public static final int MultiStepProgress_linePaddingBottom = 6793;

    public static final int MultiStepProgress_linePaddingLeft = 6794;

    public static final int MultiStepProgress_linePaddingRight = 6795;

    public static final int MultiStepProgress_linePaddingTop = 6796;

    public static final int MultiStepProgress_textSize = 6797;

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

    public static final int PasswordEditor_checkValidate = 6819;

    public static final int PasswordEditor_passwordHint = 6820;

    public static final int PasswordEditor_passwordMaxLength = 6821;

    public static final int PasswordEditor_passwordMinLength = 6822;

    public static final int PasswordEditor_passwordWidgetBg = 6823;

    public static final int PopupWindow_android_popupAnimationStyle = 6824;

    public static final int PopupWindow_android_popupBackground = 6825;

    public static final int PopupWindow_overlapAnchor = 6826;

    public static final int PopupWindowBackgroundState_state_above_anchor = 6827;

    public static final int PtrClassicHeader_ptr_rotate_ani_time = 6828;

    public static final int PtrFrameLayout_ptr_content = 6829;

    public static final int PtrFrameLayout_ptr_duration_to_close = 6830;

    public static final int PtrFrameLayout_ptr_duration_to_close_header = 6831;

    public static final int PtrFrameLayout_ptr_header = 6832;

    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 6833;

    public static final int PtrFrameLayout_ptr_pull_to_fresh = 6834;

    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 6835;

    public static final int PtrFrameLayout_ptr_resistance = 6836;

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

    public static final int RatioImageView_ratioHeigh = 6867;

    public static final int RatioImageView_ratioWidth = 6868;

    public static final int RecycleListView_paddingBottomNoButtons = 6869;

    public static final int RecycleListView_paddingTopNoTitle = 6870;

    /**
     * RecyclerView and RecycleListView are different groups that sit next to each other in name
     * order. Their values, 6871 onward and 6869 to 6870, are not interchangeable.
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
     * The four Round groups reuse the same thirteen rv_ attribute names. rv_backgroundColor is
     * 6883, 6896, 6909 and 6922 in turn, thirteen apart only because each earlier group has
     * thirteen entries. RoundTextView adds a fourteenth, rv_textPressColor at 6935, so the spacing
     * is not a rule to compute with.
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

    /**
     * This attribute exists only in the RoundTextView group, so none of the other Round groups has
     * a matching constant.
     */
    public static final int RoundTextView_rv_textPressColor = 6935;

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

    public static final int SDKTitleBar_title = 6953;

    public static final int SDKTitleBar_titleTextColorSdk = 6954;

    public static final int ScrimInsetsFrameLayout_insetForeground = 6955;

    /**
     * The group names ScrollingViewBehavior_Layout and ScrollingViewBehavior_Params contain an
     * underscore themselves. Splitting a field name at its first underscore therefore does not
     * give the attribute; here both groups carry behavior_overlapTop, at 6956 and 6957.
     */
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6956;

    public static final int ScrollingViewBehavior_Params_behavior_overlapTop = 6957;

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
     * ShapeAppearance keeps the general cornerFamily and cornerSize next to the per-corner
     * entries, each with its own value. A lookup keyed on the general field does not include the
     * per-corner ones, and the reverse holds too.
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
     * The numbering skips 6985 and 6986 before this entry, a second gap in the sequence. Any loop
     * or range check over these values must list the fields rather than count from 6662 to 6987.
     */
    public static final int SnackbarLayout_actionTextColorAlpha = 6987;
  }
}
