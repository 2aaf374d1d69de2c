package com.synerel.sdk.cart;

/**
 * Holds integer constants grouped by resource type, and style is the only group here. Every field
 * is static final with a literal initializer, so each is a compile-time constant. javac copies the
 * value into every class that reads it, so those classes see a changed value only after they are
 * recompiled.
 */
public final class R2 {
	/**
	 * Names run in ASCII order: uppercase letters come before underscore, and underscore comes
	 * before lowercase. Values rise by exactly one per entry in that same order, from 0x1580 to
	 * 0x1697. Each value must stay unique. Two equal constants used as case labels in one switch
	 * stop that switch from compiling, and equal values anywhere else make the two names
	 * impossible to tell apart at runtime.
	 */
	public static final class style {
		/**
		 * Lowest value in the group. The next entry follows directly at 0x1580 + 1 = 0x1581.
		 */
		public static final int SDKOrderUI_TextStyle_Sub=0x00001580;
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
		 * The title bar entries continue the count with no gap, at 0x1597 + 1 = 0x1598.
		 * SDKTitleBarStyle sorts before SDKTitleBar_Container because 'S' comes before '_'.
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
		 * The SessionUI entries start right after SDKTitleBar_Title, at 0x15a0 + 1 = 0x15a1.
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
		public static final int SessionUI_RegisterV2Verification               =0x000015ad;
		public static final int SessionUI_RegisterV2Verification_ClearInput    =0x000015ae;
		public static final int SessionUI_RegisterV2Verification_Input        =0x000015af;
		public static final int SessionUI_RegisterV2Verification_InputLabel   =0x000015b0;
		public static final int SessionUI_RegisterV2Verification_InputTopTip            =0x000015b1;
		public static final int SessionUI_RegisterV2Verification_Provision =0x000015b2;
		public static final int SessionUI_RegisterV2Verification_SendVerCode =0x000015b3;
		public static final int SessionUI_RegisterV2Verification_Submit =0x000015b4;
		/**
		 * The RegisterV2_ names sort after every RegisterV2Verification name because '_' comes
		 * after 'V'. They still take the next value, 0x15b4 + 1 = 0x15b5.
		 */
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
		/**
		 * The lowercase 's' sorts after 'T', so sex_rb comes after TextStyle_Sub and takes 0x15bf
		 * + 1 = 0x15c0.
		 */
		public static final int SessionUI_sex_rb                                         =0x000015c0;
		/**
		 * ShapeAppearanceOverlay names come before ShapeAppearance_ names because 'O' sorts before
		 * '_'.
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
		public static final int SharePopupWindowAnimation                     =0x000015d5;
		public static final int TestStyleWithLineHeight                       =0x000015d6;
		public static final int TestStyleWithLineHeightAppearance             =0x000015d7;
		public static final int TestStyleWithThemeLineHeightAttribute         =0x000015d8;
		public static final int TestStyleWithoutLineHeight                    =0x000015d9;
		public static final int TestThemeWithLineHeight                       =0x000015da;
		public static final int TestThemeWithLineHeightDisabled               =0x000015db;
		/**
		 * Test_ names follow every TestStyle and TestTheme name because '_' sorts after 'S' and
		 * 'T'.
		 */
		public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day =0x000015dc;
		public static final int Test_Theme_MaterialComponents_MaterialCalendar =0x000015dd;
		public static final int Test_Widget_MaterialComponents_MaterialCalendar =0x000015de;
		public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day =0x000015df;
		public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected =0x000015e0;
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
		 * ThemeHolo and the ThemeOverlay names sort before every Theme_ name because 'H' and 'O'
		 * come before '_'.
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
		/**
		 * Highest value in the group. 0x1697 - 0x1580 + 1 gives 280 constants in all.
		 */
		public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge =0x00001697;
	}
}
