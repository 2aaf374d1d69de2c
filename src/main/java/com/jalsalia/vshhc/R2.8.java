package com.jalsalia.vshhc;

// Resource id holders for attr, array and anim, each holding int constants for its resources.
public final class R2 {
    /**
     * Ids in this class run from 1 to 67 with no gaps, one per constant, rising in the same order
     * as the names sort. No constant in this file is 0, so a 0 read from any of these fields
     * cannot match an entry here.
     */
    public static final class anim {
        /**
         * Every field is static final with a constant initializer, so javac copies the number into
         * each class that reads it instead of loading it from R2 at run time. A changed value only
         * reaches callers that are recompiled; class files built earlier keep the old number.
         * Reading one of these fields also never triggers initialization of R2 or its nested
         * classes.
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
        public static final int translate_out_top = 67;
    }

    /**
     * This class picks up directly after anim. Its 8 entries take 68 through 75, so the first id
     * here is the last anim id (67) plus one. The values never repeat across anim, array and attr,
     * so a switch that mixes constants from several of these classes compiles without duplicate
     * case labels.
     */
    public static final class array {
        public static final int address_spec_cities = 68;
        public static final int address_transportday_hinttexts = 69;
        public static final int address_transportday_types = 70;
        public static final int ishare_apps_icon = 71;
        public static final int ishare_apps_name = 72;
        public static final int ishare_apps_pkg = 73;
        public static final int order_unreceive_progress = 74;
        public static final int order_unreceive_progress_message = 75;
    }

    /**
     * Ids here start at 580 and run without gaps to 976, giving 976 - 580 + 1 = 397 entries. Any
     * id added elsewhere in this file has to avoid this range to keep all values distinct.
     */
    public static final class attr {
        /**
         * Names are sorted, and ids rise with them, for example lineSpacing 580 and lineWidth 581.
         * A new name placed in its sorted position would shift every later id up by one. Callers
         * compiled against the old numbers would not see that shift, because the values are
         * inlined into them.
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
         * menu (627) comes before menu_name (628) because it is a prefix of it. menu_name then
         * precedes metaButtonBarButtonStyle because 'n' sorts before 't'; the underscore plays no
         * part in that comparison.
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
        /**
         * The sort is by character code, not case-insensitive. qrcv_barCodeTipText (700) comes
         * before qrcv_barcodeRectHeight (701) because 'C' is 67 and 'c' is 99. A new name has to
         * follow this byte order for the ids to keep rising with the names.
         */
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
        public static final int rv_backgroundColor = 755;
        /**
         * A name that is a prefix of another sorts first. rv_cornerRadius gets 757, and the four
         * corner variants follow as 758 to 761 in the order _BL, _BR, _TL, _TR.
         */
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
        /**
         * vertical_spacing (948) and vertivalSpace (949) are separate constants with separate ids.
         * Code refers to each by its exact spelling, so one must not be swapped for the other.
         */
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
        public static final int zoomView = 976;
    }
}
