/*
 * Holds int constants that identify Android resources (attributes, drawables, dimensions, colors,
 * booleans, strings, view IDs, integers and arrays), grouped into one nested class per resource
 * kind so callers write R2.kind.name. Every value is a static final int set from a literal, so
 * Java treats each as a compile-time constant that can appear in annotation arguments and switch
 * case labels. Each field carries the support annotation for its kind, which lets lint flag an ID
 * of one kind passed where another kind is expected. Nothing here holds state or runs logic; a
 * caller reads a constant and hands it to the Android resource APIs, which resolve it to the real
 * value.
 */
package com.cmcc.hbb.android.phone.integral;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Used only through its nested classes; all its members are static constants, so nothing in it
 * depends on an instance. Because the fields are constant variables, the compiler copies their
 * values into any class that reads them, so a caller compiled against one set of values keeps
 * those values until it is recompiled.
 */
public final class R2 {

    public static final class attr {

        @AttrRes
        public static final int ActionToolBarStyle = 2130968577;

        @AttrRes
        public static final int actionBarDivider = 2130968578;

        @AttrRes
        public static final int actionBarItemBackground = 2130968579;

        @AttrRes
        public static final int actionBarPopupTheme = 2130968580;

        @AttrRes
        public static final int actionBarSize = 2130968581;

        @AttrRes
        public static final int actionBarSplitStyle = 2130968582;

        @AttrRes
        public static final int actionBarStyle = 2130968583;

        @AttrRes
        public static final int actionBarTabBarStyle = 2130968584;

        @AttrRes
        public static final int actionBarTabStyle = 2130968585;

        @AttrRes
        public static final int actionBarTabTextStyle = 2130968586;

        @AttrRes
        public static final int actionBarTheme = 2130968587;

        @AttrRes
        public static final int actionBarWidgetTheme = 2130968588;

        @AttrRes
        public static final int actionButtonStyle = 2130968589;

        @AttrRes
        public static final int actionDropDownStyle = 2130968590;

        @AttrRes
        public static final int actionLayout = 2130968591;

        @AttrRes
        public static final int actionMenuTextAppearance = 2130968592;

        @AttrRes
        public static final int actionMenuTextColor = 2130968593;

        @AttrRes
        public static final int actionModeBackground = 2130968594;

        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968595;

        @AttrRes
        public static final int actionModeCloseDrawable = 2130968596;

        @AttrRes
        public static final int actionModeCopyDrawable = 2130968597;

        @AttrRes
        public static final int actionModeCutDrawable = 2130968598;

        @AttrRes
        public static final int actionModeFindDrawable = 2130968599;

        @AttrRes
        public static final int actionModePasteDrawable = 2130968600;

        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968601;

        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968602;

        @AttrRes
        public static final int actionModeShareDrawable = 2130968603;

        @AttrRes
        public static final int actionModeSplitBackground = 2130968604;

        @AttrRes
        public static final int actionModeStyle = 2130968605;

        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968606;

        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968607;

        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968608;

        @AttrRes
        public static final int actionProviderClass = 2130968609;

        @AttrRes
        public static final int actionText = 2130968610;

        @AttrRes
        public static final int actionViewClass = 2130968611;

        @AttrRes
        public static final int activityChooserViewStyle = 2130968612;

        @AttrRes
        public static final int actualImageResource = 2130968613;

        @AttrRes
        public static final int actualImageScaleType = 2130968614;

        @AttrRes
        public static final int actualImageUri = 2130968615;

        @AttrRes
        public static final int ahv_arc_height = 2130968616;

        @AttrRes
        public static final int ahv_control_point_offset = 2130968617;

        @AttrRes
        public static final int ahv_end_color = 2130968618;

        @AttrRes
        public static final int ahv_show_img = 2130968619;

        @AttrRes
        public static final int ahv_start_color = 2130968620;

        @AttrRes
        public static final int ahv_top_img = 2130968621;

        @AttrRes
        public static final int ahv_top_placeholder_img = 2130968622;

        @AttrRes
        public static final int ahv_top_rect_height = 2130968623;

        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968624;

        @AttrRes
        public static final int alertDialogCenterButtons = 2130968625;

        @AttrRes
        public static final int alertDialogStyle = 2130968626;

        @AttrRes
        public static final int alertDialogTheme = 2130968627;

        @AttrRes
        public static final int allowStacking = 2130968628;

        @AttrRes
        public static final int alpha = 2130968629;

        @AttrRes
        public static final int alphabeticModifiers = 2130968630;

        @AttrRes
        public static final int animAlphaStart = 2130968631;

        @AttrRes
        public static final int animDuration = 2130968632;

        @AttrRes
        public static final int animationVelocity = 2130968633;

        @AttrRes
        public static final int arrowHeadLength = 2130968634;

        @AttrRes
        public static final int arrowShaftLength = 2130968635;

        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968636;

        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968637;

        @AttrRes
        public static final int autoSizeMinTextSize = 2130968638;

        @AttrRes
        public static final int autoSizePresetSizes = 2130968639;

        @AttrRes
        public static final int autoSizeStepGranularity = 2130968640;

        @AttrRes
        public static final int autoSizeTextType = 2130968641;

        @AttrRes
        public static final int background = 2130968642;

        @AttrRes
        public static final int backgroundImage = 2130968643;

        @AttrRes
        public static final int backgroundSplit = 2130968644;

        @AttrRes
        public static final int backgroundStacked = 2130968645;

        @AttrRes
        public static final int backgroundTint = 2130968646;

        @AttrRes
        public static final int backgroundTintMode = 2130968647;

        @AttrRes
        public static final int barBackground = 2130968648;

        @AttrRes
        public static final int barDividerColor = 2130968649;

        @AttrRes
        public static final int barDividerHeight = 2130968650;

        @AttrRes
        public static final int barHeight = 2130968651;

        @AttrRes
        public static final int barItemPadding = 2130968652;

        @AttrRes
        public static final int barLength = 2130968653;

        @AttrRes
        public static final int baseTitleBarStyle = 2130968654;

        @AttrRes
        public static final int behavior_autoHide = 2130968655;

        @AttrRes
        public static final int behavior_hideable = 2130968656;

        @AttrRes
        public static final int behavior_overlapTop = 2130968657;

        @AttrRes
        public static final int behavior_peekHeight = 2130968658;

        @AttrRes
        public static final int behavior_skipCollapsed = 2130968659;

        @AttrRes
        public static final int borderRadius = 2130968660;

        @AttrRes
        public static final int borderWidth = 2130968661;

        @AttrRes
        public static final int border_color = 2130968662;

        @AttrRes
        public static final int border_overlay = 2130968663;

        @AttrRes
        public static final int border_width = 2130968664;

        @AttrRes
        public static final int borderlessButtonStyle = 2130968665;

        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968666;

        @AttrRes
        public static final int bottomSheetStyle = 2130968667;

        @AttrRes
        public static final int buttonBarButtonStyle = 2130968668;

        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968669;

        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968670;

        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968671;

        @AttrRes
        public static final int buttonBarStyle = 2130968672;

        @AttrRes
        public static final int buttonGravity = 2130968673;

        @AttrRes
        public static final int buttonIconDimen = 2130968674;

        @AttrRes
        public static final int buttonPanelSideLayout = 2130968675;

        @AttrRes
        public static final int buttonStyle = 2130968676;

        @AttrRes
        public static final int buttonStyleSmall = 2130968677;

        @AttrRes
        public static final int buttonTint = 2130968678;

        @AttrRes
        public static final int buttonTintMode = 2130968679;

        @AttrRes
        public static final int cc_color = 2130968680;

        @AttrRes
        public static final int checkboxStyle = 2130968681;

        @AttrRes
        public static final int checkedTextViewStyle = 2130968682;

        @AttrRes
        public static final int closeIcon = 2130968683;

        @AttrRes
        public static final int closeItemLayout = 2130968684;

        @AttrRes
        public static final int collapseContentDescription = 2130968685;

        @AttrRes
        public static final int collapseDrawable = 2130968686;

        @AttrRes
        public static final int collapseIcon = 2130968687;

        @AttrRes
        public static final int collapsedTitleGravity = 2130968688;

        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130968689;

        @AttrRes
        public static final int color = 2130968690;

        @AttrRes
        public static final int colorAccent = 2130968691;

        @AttrRes
        public static final int colorBackgroundFloating = 2130968692;

        @AttrRes
        public static final int colorButtonNormal = 2130968693;

        @AttrRes
        public static final int colorControlActivated = 2130968694;

        @AttrRes
        public static final int colorControlHighlight = 2130968695;

        @AttrRes
        public static final int colorControlNormal = 2130968696;

        @AttrRes
        public static final int colorError = 2130968697;

        @AttrRes
        public static final int colorPrimary = 2130968698;

        @AttrRes
        public static final int colorPrimaryDark = 2130968699;

        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968700;

        @AttrRes
        public static final int commitIcon = 2130968701;

        @AttrRes
        public static final int contentDescription = 2130968702;

        @AttrRes
        public static final int contentInsetEnd = 2130968703;

        @AttrRes
        public static final int contentInsetEndWithActions = 2130968704;

        @AttrRes
        public static final int contentInsetLeft = 2130968705;

        @AttrRes
        public static final int contentInsetRight = 2130968706;

        @AttrRes
        public static final int contentInsetStart = 2130968707;

        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968708;

        @AttrRes
        public static final int contentScrim = 2130968709;

        @AttrRes
        public static final int controlBackground = 2130968710;

        @AttrRes
        public static final int coordinatorLayoutStyle = 2130968711;

        @AttrRes
        public static final int counterEnabled = 2130968712;

        @AttrRes
        public static final int counterMaxLength = 2130968713;

        @AttrRes
        public static final int counterOverflowTextAppearance = 2130968714;

        @AttrRes
        public static final int counterTextAppearance = 2130968715;

        @AttrRes
        public static final int cttl_text_selected_color = 2130968716;

        @AttrRes
        public static final int cttl_text_size = 2130968717;

        @AttrRes
        public static final int cttl_text_unselect_color = 2130968718;

        @AttrRes
        public static final int ctv_direction = 2130968719;

        @AttrRes
        public static final int ctv_progress = 2130968720;

        @AttrRes
        public static final int ctv_red_point_color = 2130968721;

        @AttrRes
        public static final int ctv_red_point_radius = 2130968722;

        @AttrRes
        public static final int ctv_text = 2130968723;

        @AttrRes
        public static final int ctv_text_selected_color = 2130968724;

        @AttrRes
        public static final int ctv_text_size = 2130968725;

        @AttrRes
        public static final int ctv_text_unselect_color = 2130968726;

        @AttrRes
        public static final int customNavigationLayout = 2130968727;

        @AttrRes
        public static final int defaultQueryHint = 2130968728;

        @AttrRes
        public static final int dialogPreferredPadding = 2130968729;

        @AttrRes
        public static final int dialogTheme = 2130968730;

        @AttrRes
        public static final int displayOptions = 2130968731;

        /**
         * The name divider also appears in the id class with a different value, so the enclosing
         * class must be named when reading it.
         */
        @AttrRes
        public static final int divider = 2130968732;

        @AttrRes
        public static final int dividerHorizontal = 2130968733;

        @AttrRes
        public static final int dividerPadding = 2130968734;

        @AttrRes
        public static final int dividerVertical = 2130968735;

        @AttrRes
        public static final int dotCount = 2130968736;

        @AttrRes
        public static final int drawableSize = 2130968737;

        @AttrRes
        public static final int drawerArrowStyle = 2130968738;

        @AttrRes
        public static final int dropDownListViewStyle = 2130968739;

        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968740;

        @AttrRes
        public static final int editTextBackground = 2130968741;

        @AttrRes
        public static final int editTextColor = 2130968742;

        @AttrRes
        public static final int editTextStyle = 2130968743;

        @AttrRes
        public static final int el_contentLayout = 2130968744;

        @AttrRes
        public static final int el_duration = 2130968745;

        @AttrRes
        public static final int el_headerLayout = 2130968746;

        @AttrRes
        public static final int elevation = 2130968747;

        @AttrRes
        public static final int errorEnabled = 2130968748;

        @AttrRes
        public static final int errorTextAppearance = 2130968749;

        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968750;

        @AttrRes
        public static final int expandDrawable = 2130968751;

        /**
         * The id class also has a field named expanded with a different value; pick the class that
         * matches the lookup being made.
         */
        @AttrRes
        public static final int expanded = 2130968752;

        @AttrRes
        public static final int expandedTitleGravity = 2130968753;

        @AttrRes
        public static final int expandedTitleMargin = 2130968754;

        @AttrRes
        public static final int expandedTitleMarginBottom = 2130968755;

        @AttrRes
        public static final int expandedTitleMarginEnd = 2130968756;

        @AttrRes
        public static final int expandedTitleMarginStart = 2130968757;

        @AttrRes
        public static final int expandedTitleMarginTop = 2130968758;

        @AttrRes
        public static final int expandedTitleTextAppearance = 2130968759;

        @AttrRes
        public static final int fabCustomSize = 2130968760;

        @AttrRes
        public static final int fabSize = 2130968761;

        @AttrRes
        public static final int fadeDuration = 2130968762;

        @AttrRes
        public static final int failureImage = 2130968763;

        @AttrRes
        public static final int failureImageScaleType = 2130968764;

        @AttrRes
        public static final int fastScrollEnabled = 2130968765;

        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 2130968766;

        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 2130968767;

        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 2130968768;

        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 2130968769;

        @AttrRes
        public static final int flv_loading_view_color = 2130968770;

        @AttrRes
        public static final int flv_loading_view_size = 2130968771;

        @AttrRes
        public static final int font = 2130968772;

        @AttrRes
        public static final int fontFamily = 2130968773;

        @AttrRes
        public static final int fontProviderAuthority = 2130968774;

        @AttrRes
        public static final int fontProviderCerts = 2130968775;

        @AttrRes
        public static final int fontProviderFetchStrategy = 2130968776;

        @AttrRes
        public static final int fontProviderFetchTimeout = 2130968777;

        @AttrRes
        public static final int fontProviderPackage = 2130968778;

        @AttrRes
        public static final int fontProviderQuery = 2130968779;

        @AttrRes
        public static final int fontStyle = 2130968780;

        @AttrRes
        public static final int fontWeight = 2130968781;

        @AttrRes
        public static final int foregroundInsidePadding = 2130968782;

        @AttrRes
        public static final int gapBetweenBars = 2130968783;

        @AttrRes
        public static final int goIcon = 2130968784;

        @AttrRes
        public static final int headerLayout = 2130968785;

        @AttrRes
        public static final int height = 2130968786;

        @AttrRes
        public static final int hideOnContentScroll = 2130968787;

        @AttrRes
        public static final int hintAnimationEnabled = 2130968788;

        @AttrRes
        public static final int hintEnabled = 2130968789;

        @AttrRes
        public static final int hintTextAppearance = 2130968790;

        @AttrRes
        public static final int homeAsUpIndicator = 2130968791;

        @AttrRes
        public static final int homeLayout = 2130968792;

        /**
         * The id class declares its own icon field with a different value, so R2.attr.icon and
         * R2.id.icon are not interchangeable.
         */
        @AttrRes
        public static final int icon = 2130968793;

        @AttrRes
        public static final int iconTint = 2130968794;

        @AttrRes
        public static final int iconTintMode = 2130968795;

        @AttrRes
        public static final int iconifiedByDefault = 2130968796;

        @AttrRes
        public static final int imageButtonStyle = 2130968797;

        @AttrRes
        public static final int indeterminateProgressStyle = 2130968798;

        @AttrRes
        public static final int initialActivityCount = 2130968799;

        @AttrRes
        public static final int insetBottom = 2130968800;

        @AttrRes
        public static final int insetForeground = 2130968801;

        @AttrRes
        public static final int insetLeft = 2130968802;

        @AttrRes
        public static final int insetRight = 2130968803;

        @AttrRes
        public static final int insetTop = 2130968804;

        @AttrRes
        public static final int isLightTheme = 2130968805;

        @AttrRes
        public static final int itemBackground = 2130968806;

        @AttrRes
        public static final int itemIconTint = 2130968807;

        @AttrRes
        public static final int itemPadding = 2130968808;

        @AttrRes
        public static final int itemTextAppearance = 2130968809;

        @AttrRes
        public static final int itemTextColor = 2130968810;

        @AttrRes
        public static final int keylines = 2130968811;

        @AttrRes
        public static final int layout = 2130968812;

        @AttrRes
        public static final int layoutManager = 2130968813;

        @AttrRes
        public static final int layout_anchor = 2130968814;

        @AttrRes
        public static final int layout_anchorGravity = 2130968815;

        @AttrRes
        public static final int layout_behavior = 2130968816;

        @AttrRes
        public static final int layout_collapseMode = 2130968817;

        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 2130968818;

        @AttrRes
        public static final int layout_dodgeInsetEdges = 2130968819;

        @AttrRes
        public static final int layout_insetEdge = 2130968820;

        @AttrRes
        public static final int layout_keyline = 2130968821;

        @AttrRes
        public static final int layout_scrollFlags = 2130968822;

        @AttrRes
        public static final int layout_scrollInterpolator = 2130968823;

        @AttrRes
        public static final int lineColor = 2130968824;

        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130968825;

        @AttrRes
        public static final int listDividerAlertDialog = 2130968826;

        @AttrRes
        public static final int listItemLayout = 2130968827;

        @AttrRes
        public static final int listLayout = 2130968828;

        @AttrRes
        public static final int listMenuViewStyle = 2130968829;

        @AttrRes
        public static final int listPopupWindowStyle = 2130968830;

        @AttrRes
        public static final int listPreferredItemHeight = 2130968831;

        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130968832;

        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130968833;

        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130968834;

        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130968835;

        @AttrRes
        public static final int logo = 2130968836;

        @AttrRes
        public static final int logoDescription = 2130968837;

        @AttrRes
        public static final int matProg_barColor = 2130968838;

        @AttrRes
        public static final int matProg_barSpinCycleTime = 2130968839;

        @AttrRes
        public static final int matProg_barWidth = 2130968840;

        @AttrRes
        public static final int matProg_circleRadius = 2130968841;

        @AttrRes
        public static final int matProg_fillRadius = 2130968842;

        @AttrRes
        public static final int matProg_linearProgress = 2130968843;

        @AttrRes
        public static final int matProg_progressIndeterminate = 2130968844;

        @AttrRes
        public static final int matProg_rimColor = 2130968845;

        @AttrRes
        public static final int matProg_rimWidth = 2130968846;

        @AttrRes
        public static final int matProg_spinSpeed = 2130968847;

        @AttrRes
        public static final int maxActionInlineWidth = 2130968848;

        @AttrRes
        public static final int maxButtonHeight = 2130968849;

        @AttrRes
        public static final int maxCollapsedLines = 2130968850;

        @AttrRes
        public static final int maxValue = 2130968851;

        @AttrRes
        public static final int measureFactor = 2130968852;

        @AttrRes
        public static final int measureWithLargestChild = 2130968853;

        @AttrRes
        public static final int menu = 2130968854;

        @AttrRes
        public static final int mixValue = 2130968855;

        @AttrRes
        public static final int multiChoiceItemLayout = 2130968856;

        @AttrRes
        public static final int navigationContentDescription = 2130968857;

        @AttrRes
        public static final int navigationIcon = 2130968858;

        @AttrRes
        public static final int navigationMode = 2130968859;

        @AttrRes
        public static final int numericModifiers = 2130968860;

        @AttrRes
        public static final int offColor = 2130968861;

        @AttrRes
        public static final int offDrawable = 2130968862;

        @AttrRes
        public static final int onColor = 2130968863;

        @AttrRes
        public static final int onDrawable = 2130968864;

        @AttrRes
        public static final int overlapAnchor = 2130968865;

        @AttrRes
        public static final int overlayImage = 2130968866;

        @AttrRes
        public static final int paddingBottomNoButtons = 2130968867;

        @AttrRes
        public static final int paddingEnd = 2130968868;

        @AttrRes
        public static final int paddingStart = 2130968869;

        @AttrRes
        public static final int paddingTopNoTitle = 2130968870;

        @AttrRes
        public static final int panelBackground = 2130968871;

        @AttrRes
        public static final int panelMenuListTheme = 2130968872;

        @AttrRes
        public static final int panelMenuListWidth = 2130968873;

        @AttrRes
        public static final int passwordToggleContentDescription = 2130968874;

        @AttrRes
        public static final int passwordToggleDrawable = 2130968875;

        @AttrRes
        public static final int passwordToggleEnabled = 2130968876;

        @AttrRes
        public static final int passwordToggleTint = 2130968877;

        @AttrRes
        public static final int passwordToggleTintMode = 2130968878;

        @AttrRes
        public static final int placeholderImage = 2130968879;

        @AttrRes
        public static final int placeholderImageScaleType = 2130968880;

        @AttrRes
        public static final int popupMenuStyle = 2130968881;

        @AttrRes
        public static final int popupTheme = 2130968882;

        @AttrRes
        public static final int popupWindowStyle = 2130968883;

        @AttrRes
        public static final int preserveIconSpacing = 2130968884;

        @AttrRes
        public static final int pressedStateOverlayImage = 2130968885;

        @AttrRes
        public static final int pressedTranslationZ = 2130968886;

        @AttrRes
        public static final int progressBarAutoRotateInterval = 2130968887;

        @AttrRes
        public static final int progressBarImage = 2130968888;

        @AttrRes
        public static final int progressBarImageScaleType = 2130968889;

        @AttrRes
        public static final int progressBarPadding = 2130968890;

        @AttrRes
        public static final int progressBarStyle = 2130968891;

        @AttrRes
        public static final int ptvBgColor = 2130968892;

        @AttrRes
        public static final int ptvBorderColor = 2130968893;

        @AttrRes
        public static final int ptvBorderWidth = 2130968894;

        @AttrRes
        public static final int ptvCornerRadius = 2130968895;

        @AttrRes
        public static final int ptvDefaultTextColor = 2130968896;

        @AttrRes
        public static final int ptvDividerColor = 2130968897;

        @AttrRes
        public static final int ptvDividerMargin = 2130968898;

        @AttrRes
        public static final int ptvDividerWidth = 2130968899;

        @AttrRes
        public static final int ptvSelectItemIndex = 2130968900;

        @AttrRes
        public static final int ptvSelectedTextColor = 2130968901;

        @AttrRes
        public static final int ptvTabChangedCallback = 2130968902;

        @AttrRes
        public static final int ptvTabHeight = 2130968903;

        @AttrRes
        public static final int ptvTabItems = 2130968904;

        @AttrRes
        public static final int ptvTextSize = 2130968905;

        @AttrRes
        public static final int qmui_linkBackgroundColor = 2130968906;

        @AttrRes
        public static final int qmui_linkTextColor = 2130968907;

        @AttrRes
        public static final int queryBackground = 2130968908;

        @AttrRes
        public static final int queryHint = 2130968909;

        @AttrRes
        public static final int radioButtonStyle = 2130968910;

        @AttrRes
        public static final int radius = 2130968911;

        @AttrRes
        public static final int ratingBarStyle = 2130968912;

        @AttrRes
        public static final int ratingBarStyleIndicator = 2130968913;

        @AttrRes
        public static final int ratingBarStyleSmall = 2130968914;

        @AttrRes
        public static final int retryImage = 2130968915;

        @AttrRes
        public static final int retryImageScaleType = 2130968916;

        @AttrRes
        public static final int reverseLayout = 2130968917;

        @AttrRes
        public static final int rippleColor = 2130968918;

        @AttrRes
        public static final int rl_border_width = 2130968919;

        @AttrRes
        public static final int rl_inverseColor = 2130968920;

        @AttrRes
        public static final int rl_primaryColor = 2130968921;

        @AttrRes
        public static final int rl_radius = 2130968922;

        @AttrRes
        public static final int rl_selected = 2130968923;

        @AttrRes
        public static final int roundAsCircle = 2130968924;

        @AttrRes
        public static final int roundBottomLeft = 2130968925;

        @AttrRes
        public static final int roundBottomRight = 2130968926;

        @AttrRes
        public static final int roundTopLeft = 2130968927;

        @AttrRes
        public static final int roundTopRight = 2130968928;

        @AttrRes
        public static final int roundWithOverlayColor = 2130968929;

        @AttrRes
        public static final int roundedCornerRadius = 2130968930;

        @AttrRes
        public static final int roundingBorderColor = 2130968931;

        @AttrRes
        public static final int roundingBorderPadding = 2130968932;

        @AttrRes
        public static final int roundingBorderWidth = 2130968933;

        @AttrRes
        public static final int rpvCurrentProgress = 2130968934;

        @AttrRes
        public static final int rpvMaxProgress = 2130968935;

        @AttrRes
        public static final int rpvRingBorderColor = 2130968936;

        @AttrRes
        public static final int rpvRingBorderWidth = 2130968937;

        @AttrRes
        public static final int rpvRingColor = 2130968938;

        @AttrRes
        public static final int rpvRingProgressColor = 2130968939;

        @AttrRes
        public static final int rpvRingWidth = 2130968940;

        @AttrRes
        public static final int rpvTextColor = 2130968941;

        @AttrRes
        public static final int rpvTextSize = 2130968942;

        @AttrRes
        public static final int rvp_flingFactor = 2130968943;

        @AttrRes
        public static final int rvp_singlePageFling = 2130968944;

        @AttrRes
        public static final int rvp_triggerOffset = 2130968945;

        @AttrRes
        public static final int scrimAnimationDuration = 2130968946;

        @AttrRes
        public static final int scrimVisibleHeightTrigger = 2130968947;

        @AttrRes
        public static final int searchHintIcon = 2130968948;

        @AttrRes
        public static final int searchIcon = 2130968949;

        @AttrRes
        public static final int searchViewStyle = 2130968950;

        @AttrRes
        public static final int seekBarStyle = 2130968951;

        @AttrRes
        public static final int selectableItemBackground = 2130968952;

        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130968953;

        @AttrRes
        public static final int selectedColor = 2130968954;

        @AttrRes
        public static final int selectedImg = 2130968955;

        @AttrRes
        public static final int sgcvCenterTipText = 2130968956;

        @AttrRes
        public static final int sgcvCenterTipTextColor = 2130968957;

        @AttrRes
        public static final int sgcvCenterTipTextSize = 2130968958;

        @AttrRes
        public static final int sgcvSeepEndColor = 2130968959;

        @AttrRes
        public static final int sgcvShowStaticTime = 2130968960;

        @AttrRes
        public static final int sgcvSweepStartColor = 2130968961;

        @AttrRes
        public static final int sgcvTimeText = 2130968962;

        @AttrRes
        public static final int sgcvTimeTextColor = 2130968963;

        @AttrRes
        public static final int sgcvTimeTextSize = 2130968964;

        @AttrRes
        public static final int sgcvTitle = 2130968965;

        @AttrRes
        public static final int sgcvTitleTextColor = 2130968966;

        @AttrRes
        public static final int sgcvTitleTextSize = 2130968967;

        @AttrRes
        public static final int showAsAction = 2130968968;

        @AttrRes
        public static final int showBackBtn = 2130968969;

        @AttrRes
        public static final int showCloseBtn = 2130968970;

        @AttrRes
        public static final int showDivider = 2130968971;

        @AttrRes
        public static final int showDividers = 2130968972;

        @AttrRes
        public static final int showText = 2130968973;

        /**
         * The id class has a showTitle field too, holding another value; qualify by class to get
         * the attribute one.
         */
        @AttrRes
        public static final int showTitle = 2130968974;

        @AttrRes
        public static final int singleChoiceItemLayout = 2130968975;

        @AttrRes
        public static final int spanCount = 2130968976;

        @AttrRes
        public static final int spinBars = 2130968977;

        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130968978;

        @AttrRes
        public static final int spinnerStyle = 2130968979;

        @AttrRes
        public static final int splitTrack = 2130968980;

        @AttrRes
        public static final int srcCompat = 2130968981;

        @AttrRes
        public static final int sriv_border_color = 2130968982;

        @AttrRes
        public static final int sriv_border_width = 2130968983;

        @AttrRes
        public static final int sriv_left_bottom_corner_radius = 2130968984;

        @AttrRes
        public static final int sriv_left_top_corner_radius = 2130968985;

        @AttrRes
        public static final int sriv_oval = 2130968986;

        @AttrRes
        public static final int sriv_right_bottom_corner_radius = 2130968987;

        @AttrRes
        public static final int sriv_right_top_corner_radius = 2130968988;

        @AttrRes
        public static final int stackFromEnd = 2130968989;

        @AttrRes
        public static final int starCount = 2130968990;

        @AttrRes
        public static final int starEmpty = 2130968991;

        @AttrRes
        public static final int starFill = 2130968992;

        @AttrRes
        public static final int starImageSize = 2130968993;

        @AttrRes
        public static final int starPadingRight = 2130968994;

        @AttrRes
        public static final int starSelect = 2130968995;

        @AttrRes
        public static final int state_1 = 2130968996;

        @AttrRes
        public static final int state_2 = 2130968997;

        @AttrRes
        public static final int state_4 = 2130968998;

        @AttrRes
        public static final int state_above_anchor = 2130968999;

        @AttrRes
        public static final int state_collapsed = 2130969000;

        @AttrRes
        public static final int state_collapsible = 2130969001;

        @AttrRes
        public static final int statusBarBackground = 2130969002;

        @AttrRes
        public static final int statusBarScrim = 2130969003;

        @AttrRes
        public static final int subMenuArrow = 2130969004;

        @AttrRes
        public static final int submitBackground = 2130969005;

        @AttrRes
        public static final int subtitle = 2130969006;

        @AttrRes
        public static final int subtitleTextAppearance = 2130969007;

        @AttrRes
        public static final int subtitleTextColor = 2130969008;

        @AttrRes
        public static final int subtitleTextStyle = 2130969009;

        @AttrRes
        public static final int suggestionRowLayout = 2130969010;

        @AttrRes
        public static final int switchMinWidth = 2130969011;

        @AttrRes
        public static final int switchPadding = 2130969012;

        @AttrRes
        public static final int switchStyle = 2130969013;

        @AttrRes
        public static final int switchTextAppearance = 2130969014;

        @AttrRes
        public static final int tabBackground = 2130969015;

        @AttrRes
        public static final int tabContentStart = 2130969016;

        @AttrRes
        public static final int tabGravity = 2130969017;

        @AttrRes
        public static final int tabIndicatorColor = 2130969018;

        @AttrRes
        public static final int tabIndicatorHeight = 2130969019;

        @AttrRes
        public static final int tabMaxWidth = 2130969020;

        @AttrRes
        public static final int tabMinWidth = 2130969021;

        /**
         * Shares its name with id.tabMode, whose value differs; the attribute lookup needs this
         * one.
         */
        @AttrRes
        public static final int tabMode = 2130969022;

        @AttrRes
        public static final int tabPadding = 2130969023;

        @AttrRes
        public static final int tabPaddingBottom = 2130969024;

        @AttrRes
        public static final int tabPaddingEnd = 2130969025;

        @AttrRes
        public static final int tabPaddingStart = 2130969026;

        @AttrRes
        public static final int tabPaddingTop = 2130969027;

        @AttrRes
        public static final int tabSelectedTextColor = 2130969028;

        @AttrRes
        public static final int tabTextAppearance = 2130969029;

        @AttrRes
        public static final int tabTextColor = 2130969030;

        @AttrRes
        public static final int textAllCaps = 2130969031;

        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130969032;

        @AttrRes
        public static final int textAppearanceListItem = 2130969033;

        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130969034;

        @AttrRes
        public static final int textAppearanceListItemSmall = 2130969035;

        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130969036;

        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130969037;

        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130969038;

        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130969039;

        @AttrRes
        public static final int textColorAlertDialogListItem = 2130969040;

        @AttrRes
        public static final int textColorError = 2130969041;

        @AttrRes
        public static final int textColorSearchUrl = 2130969042;

        @AttrRes
        public static final int theme = 2130969043;

        @AttrRes
        public static final int thickness = 2130969044;

        @AttrRes
        public static final int thumbColor = 2130969045;

        @AttrRes
        public static final int thumbDrawable = 2130969046;

        @AttrRes
        public static final int thumbPressedColor = 2130969047;

        @AttrRes
        public static final int thumbTextPadding = 2130969048;

        @AttrRes
        public static final int thumbTint = 2130969049;

        @AttrRes
        public static final int thumbTintMode = 2130969050;

        @AttrRes
        public static final int thumb_height = 2130969051;

        @AttrRes
        public static final int thumb_margin = 2130969052;

        @AttrRes
        public static final int thumb_marginBottom = 2130969053;

        @AttrRes
        public static final int thumb_marginLeft = 2130969054;

        @AttrRes
        public static final int thumb_marginRight = 2130969055;

        @AttrRes
        public static final int thumb_marginTop = 2130969056;

        @AttrRes
        public static final int thumb_width = 2130969057;

        @AttrRes
        public static final int tickMark = 2130969058;

        @AttrRes
        public static final int tickMarkTint = 2130969059;

        @AttrRes
        public static final int tickMarkTintMode = 2130969060;

        @AttrRes
        public static final int tint = 2130969061;

        @AttrRes
        public static final int tintMode = 2130969062;

        /**
         * Not the same constant as id.title, which has another value; using the wrong one would
         * resolve a view ID as an attribute or the reverse.
         */
        @AttrRes
        public static final int title = 2130969063;

        @AttrRes
        public static final int titleEnabled = 2130969064;

        @AttrRes
        public static final int titleIcon = 2130969065;

        @AttrRes
        public static final int titleMargin = 2130969066;

        @AttrRes
        public static final int titleMarginBottom = 2130969067;

        @AttrRes
        public static final int titleMarginEnd = 2130969068;

        @AttrRes
        public static final int titleMarginStart = 2130969069;

        @AttrRes
        public static final int titleMarginTop = 2130969070;

        @AttrRes
        public static final int titleMargins = 2130969071;

        @AttrRes
        public static final int titleText = 2130969072;

        @AttrRes
        public static final int titleTextAppearance = 2130969073;

        @AttrRes
        public static final int titleTextColor = 2130969074;

        @AttrRes
        public static final int titleTextStyle = 2130969075;

        @AttrRes
        public static final int tlvBgColor = 2130969076;

        @AttrRes
        public static final int tlvBorderColor = 2130969077;

        @AttrRes
        public static final int tlvBorderWidth = 2130969078;

        @AttrRes
        public static final int tlvDefaultTextColor = 2130969079;

        @AttrRes
        public static final int tlvDividerColor = 2130969080;

        @AttrRes
        public static final int tlvDividerMargin = 2130969081;

        @AttrRes
        public static final int tlvDividerWidth = 2130969082;

        @AttrRes
        public static final int tlvIndicatorColor = 2130969083;

        @AttrRes
        public static final int tlvIndicatorExtendWidth = 2130969084;

        @AttrRes
        public static final int tlvIndicatorHeight = 2130969085;

        @AttrRes
        public static final int tlvSelectItemIndex = 2130969086;

        @AttrRes
        public static final int tlvSelectedTextColor = 2130969087;

        @AttrRes
        public static final int tlvTabChangedCallback = 2130969088;

        @AttrRes
        public static final int tlvTabHeight = 2130969089;

        @AttrRes
        public static final int tlvTabItems = 2130969090;

        @AttrRes
        public static final int tlvTextSize = 2130969091;

        @AttrRes
        public static final int toolbarBackground = 2130969092;

        @AttrRes
        public static final int toolbarDividerColor = 2130969093;

        @AttrRes
        public static final int toolbarDividerHeight = 2130969094;

        @AttrRes
        public static final int toolbarHeight = 2130969095;

        @AttrRes
        public static final int toolbarId = 2130969096;

        @AttrRes
        public static final int toolbarItemPadding = 2130969097;

        @AttrRes
        public static final int toolbarItemTextSize = 2130969098;

        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130969099;

        @AttrRes
        public static final int toolbarStyle = 2130969100;

        @AttrRes
        public static final int toolbarTextColor = 2130969101;

        @AttrRes
        public static final int toolbarTitleTextSize = 2130969102;

        @AttrRes
        public static final int tooltipForegroundColor = 2130969103;

        @AttrRes
        public static final int tooltipFrameBackground = 2130969104;

        @AttrRes
        public static final int tooltipText = 2130969105;

        @AttrRes
        public static final int track = 2130969106;

        @AttrRes
        public static final int trackTint = 2130969107;

        @AttrRes
        public static final int trackTintMode = 2130969108;

        @AttrRes
        public static final int translucentStatusBar = 2130969109;

        @AttrRes
        public static final int type = 2130969110;

        @AttrRes
        public static final int umanoAnchorPoint = 2130969111;

        @AttrRes
        public static final int umanoClipPanel = 2130969112;

        @AttrRes
        public static final int umanoDragView = 2130969113;

        @AttrRes
        public static final int umanoFadeColor = 2130969114;

        @AttrRes
        public static final int umanoFlingVelocity = 2130969115;

        @AttrRes
        public static final int umanoInitialState = 2130969116;

        @AttrRes
        public static final int umanoOverlay = 2130969117;

        @AttrRes
        public static final int umanoPanelHeight = 2130969118;

        @AttrRes
        public static final int umanoParallaxOffset = 2130969119;

        @AttrRes
        public static final int umanoScrollInterpolator = 2130969120;

        @AttrRes
        public static final int umanoScrollableView = 2130969121;

        @AttrRes
        public static final int umanoShadowHeight = 2130969122;

        @AttrRes
        public static final int unSelectedColor = 2130969123;

        @AttrRes
        public static final int unSelectedImg = 2130969124;

        @AttrRes
        public static final int useCompatPadding = 2130969125;

        @AttrRes
        public static final int value = 2130969126;

        @AttrRes
        public static final int viewAspectRatio = 2130969127;

        @AttrRes
        public static final int viewInflaterClass = 2130969128;

        @AttrRes
        public static final int voiceIcon = 2130969129;

        @AttrRes
        public static final int windowActionBar = 2130969130;

        @AttrRes
        public static final int windowActionBarOverlay = 2130969131;

        @AttrRes
        public static final int windowActionModeOverlay = 2130969132;

        @AttrRes
        public static final int windowFixedHeightMajor = 2130969133;

        @AttrRes
        public static final int windowFixedHeightMinor = 2130969134;

        @AttrRes
        public static final int windowFixedWidthMajor = 2130969135;

        @AttrRes
        public static final int windowFixedWidthMinor = 2130969136;

        @AttrRes
        public static final int windowMinWidthMajor = 2130969137;

        @AttrRes
        public static final int windowMinWidthMinor = 2130969138;

        @AttrRes
        public static final int windowNoTitle = 2130969139;
    }

    public static final class drawable {

        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;

        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;

        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;

        @DrawableRes
        public static final int abc_btn_check_material = 2131296260;

        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;

        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;

        @DrawableRes
        public static final int abc_btn_colored_material = 2131296263;

        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;

        @DrawableRes
        public static final int abc_btn_radio_material = 2131296265;

        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;

        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;

        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296268;

        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296269;

        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296270;

        @DrawableRes
        public static final int abc_cab_background_top_material = 2131296271;

        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296272;

        @DrawableRes
        public static final int abc_control_background_material = 2131296273;

        @DrawableRes
        public static final int abc_dialog_material_background = 2131296274;

        @DrawableRes
        public static final int abc_edit_text_material = 2131296275;

        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131296276;

        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296277;

        @DrawableRes
        public static final int abc_ic_clear_material = 2131296278;

        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296279;

        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296280;

        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296281;

        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296282;

        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296283;

        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296284;

        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296285;

        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296286;

        @DrawableRes
        public static final int abc_ic_search_api_material = 2131296287;

        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296288;

        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296289;

        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296290;

        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296291;

        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296292;

        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296293;

        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296294;

        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131296295;

        @DrawableRes
        public static final int abc_item_background_holo_light = 2131296296;

        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296297;

        @DrawableRes
        public static final int abc_list_focused_holo = 2131296298;

        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131296299;

        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296300;

        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296301;

        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296302;

        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296303;

        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296304;

        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296305;

        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296306;

        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131296307;

        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296308;

        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296309;

        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296310;

        @DrawableRes
        public static final int abc_ratingbar_material = 2131296311;

        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131296312;

        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296313;

        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296314;

        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296315;

        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296316;

        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296317;

        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296318;

        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296319;

        @DrawableRes
        public static final int abc_seekbar_track_material = 2131296320;

        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296321;

        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296322;

        @DrawableRes
        public static final int abc_switch_thumb_material = 2131296323;

        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296324;

        @DrawableRes
        public static final int abc_tab_indicator_material = 2131296325;

        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296326;

        @DrawableRes
        public static final int abc_text_cursor_material = 2131296327;

        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296328;

        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296329;

        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296330;

        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296331;

        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296332;

        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296333;

        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296334;

        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296335;

        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296336;

        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296337;

        @DrawableRes
        public static final int abc_textfield_search_material = 2131296338;

        @DrawableRes
        public static final int abc_vector_test = 2131296339;

        @DrawableRes
        public static final int above_shadow = 2131296340;

        @DrawableRes
        public static final int avd_hide_password = 2131296341;

        @DrawableRes
        public static final int avd_hide_password_1 = 2131296342;

        @DrawableRes
        public static final int avd_hide_password_2 = 2131296343;

        @DrawableRes
        public static final int avd_hide_password_3 = 2131296344;

        @DrawableRes
        public static final int avd_show_password = 2131296345;

        @DrawableRes
        public static final int avd_show_password_1 = 2131296346;

        @DrawableRes
        public static final int avd_show_password_2 = 2131296347;

        @DrawableRes
        public static final int avd_show_password_3 = 2131296348;

        @DrawableRes
        public static final int below_shadow = 2131296349;

        @DrawableRes
        public static final int bg_button_normal = 2131296350;

        @DrawableRes
        public static final int bg_button_pressed = 2131296351;

        @DrawableRes
        public static final int bg_textgrade_selector = 2131296352;

        @DrawableRes
        public static final int bg_textgradeview_selector = 2131296353;

        @DrawableRes
        public static final int black_radius = 2131296354;

        @DrawableRes
        public static final int button = 2131296355;

        @DrawableRes
        public static final int design_bottom_navigation_item_background = 2131296356;

        @DrawableRes
        public static final int design_fab_background = 2131296357;

        @DrawableRes
        public static final int design_ic_visibility = 2131296358;

        @DrawableRes
        public static final int design_ic_visibility_off = 2131296359;

        @DrawableRes
        public static final int design_password_eye = 2131296360;

        @DrawableRes
        public static final int design_snackbar_background = 2131296361;

        @DrawableRes
        public static final int icon_default_circle_avatar = 2131296362;

        @DrawableRes
        public static final int icon_tip_dialog_fail = 2131296363;

        @DrawableRes
        public static final int icon_tip_dialog_info = 2131296364;

        @DrawableRes
        public static final int icon_tip_dialog_success = 2131296365;

        @DrawableRes
        public static final int icon_titlebar_add = 2131296366;

        @DrawableRes
        public static final int icon_titlebar_arrow_down = 2131296367;

        @DrawableRes
        public static final int icon_titlebar_back = 2131296368;

        @DrawableRes
        public static final int icon_titlebar_calendar = 2131296369;

        @DrawableRes
        public static final int icon_titlebar_close = 2131296370;

        @DrawableRes
        public static final int icon_titlebar_delete = 2131296371;

        @DrawableRes
        public static final int icon_titlebar_edit = 2131296372;

        @DrawableRes
        public static final int icon_titlebar_help = 2131296373;

        @DrawableRes
        public static final int icon_titlebar_more = 2131296374;

        @DrawableRes
        public static final int icon_titlebar_scan_qr_code = 2131296375;

        @DrawableRes
        public static final int icon_titlebar_setting = 2131296376;

        @DrawableRes
        public static final int icon_titlebar_share = 2131296377;

        @DrawableRes
        public static final int img_titlebar_bg = 2131296378;

        @DrawableRes
        public static final int integral_expandable_arrow_selector = 2131296379;

        @DrawableRes
        public static final int integral_icon_arrow_collapse = 2131296380;

        @DrawableRes
        public static final int integral_icon_arrow_expand = 2131296381;

        @DrawableRes
        public static final int integral_item_divider = 2131296382;

        @DrawableRes
        public static final int integral_shape_common_round_120dp_gray_bg = 2131296383;

        @DrawableRes
        public static final int integral_shape_round_tag_bg = 2131296384;

        @DrawableRes
        public static final int item_divider = 2131296385;

        @DrawableRes
        public static final int item_vertical_divider = 2131296386;

        @DrawableRes
        public static final int linear_divider = 2131296387;

        @DrawableRes
        public static final int list_divider = 2131296388;

        @DrawableRes
        public static final int material_card = 2131296389;

        @DrawableRes
        public static final int material_dialog_window = 2131296390;

        @DrawableRes
        public static final int navigation_empty_icon = 2131296391;

        @DrawableRes
        public static final int notification_action_background = 2131296392;

        @DrawableRes
        public static final int notification_bg = 2131296393;

        @DrawableRes
        public static final int notification_bg_low = 2131296394;

        @DrawableRes
        public static final int notification_bg_low_normal = 2131296395;

        @DrawableRes
        public static final int notification_bg_low_pressed = 2131296396;

        @DrawableRes
        public static final int notification_bg_normal = 2131296397;

        @DrawableRes
        public static final int notification_bg_normal_pressed = 2131296398;

        @DrawableRes
        public static final int notification_icon_background = 2131296399;

        @DrawableRes
        public static final int notification_template_icon_bg = 2131296400;

        @DrawableRes
        public static final int notification_template_icon_low_bg = 2131296401;

        @DrawableRes
        public static final int notification_tile_bg = 2131296402;

        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131296403;

        @DrawableRes
        public static final int popup_menu_bg = 2131296404;

        /**
         * The color class also declares popwin_bg with a different value; this one names a
         * drawable, so it belongs in drawable lookups, not color lookups.
         */
        @DrawableRes
        public static final int popwin_bg = 2131296405;

        @DrawableRes
        public static final int progress_bar_web_load = 2131296406;

        @DrawableRes
        public static final int rating_bar_view_bgstart = 2131296407;

        @DrawableRes
        public static final int rating_bar_view_selectstart = 2131296408;

        @DrawableRes
        public static final int round_red_point = 2131296409;

        @DrawableRes
        public static final int round_square_white_noline = 2131296410;

        @DrawableRes
        public static final int sel_center_menu_item_bg = 2131296411;

        @DrawableRes
        public static final int sel_empty_layout_btn = 2131296412;

        @DrawableRes
        public static final int sel_round_integral_btn_disable_border_bg = 2131296413;

        @DrawableRes
        public static final int sel_round_integral_btn_do_task_bg = 2131296414;

        @DrawableRes
        public static final int shadow = 2131296415;

        @DrawableRes
        public static final int shape_common_round_btn_120dp_bg = 2131296416;

        @DrawableRes
        public static final int shape_edit_action = 2131296417;

        @DrawableRes
        public static final int shape_round_flower_loading_dialog_black_bg = 2131296418;

        @DrawableRes
        public static final int shape_round_integral_rank_btn_bg = 2131296419;

        @DrawableRes
        public static final int shape_round_loading_dialog_black_bg = 2131296420;

        @DrawableRes
        public static final int tip_dialog_bg = 2131296421;

        @DrawableRes
        public static final int tooltip_frame_dark = 2131296422;

        @DrawableRes
        public static final int tooltip_frame_light = 2131296423;

        @DrawableRes
        public static final int tv_addamount_selector = 2131296424;

        @DrawableRes
        public static final int tv_comment_selector = 2131296425;

        @DrawableRes
        public static final int tv_subamount_selector = 2131296426;

        @DrawableRes
        public static final int view_progress_dialog_bg = 2131296427;
    }

    public static final class dimen {

        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131230721;

        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2131230722;

        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131230723;

        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131230724;

        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131230725;

        @DimenRes
        public static final int abc_action_bar_elevation_material = 2131230726;

        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230727;

        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131230728;

        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131230729;

        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131230730;

        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131230731;

        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131230732;

        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230733;

        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230734;

        @DimenRes
        public static final int abc_action_button_min_height_material = 2131230735;

        @DimenRes
        public static final int abc_action_button_min_width_material = 2131230736;

        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131230737;

        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131230738;

        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 2131230739;

        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131230740;

        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131230741;

        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131230742;

        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131230743;

        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2131230744;

        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131230745;

        @DimenRes
        public static final int abc_control_corner_material = 2131230746;

        @DimenRes
        public static final int abc_control_inset_material = 2131230747;

        @DimenRes
        public static final int abc_control_padding_material = 2131230748;

        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131230749;

        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131230750;

        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131230751;

        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131230752;

        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230753;

        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2131230754;

        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2131230755;

        @DimenRes
        public static final int abc_dialog_min_width_major = 2131230756;

        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131230757;

        @DimenRes
        public static final int abc_dialog_padding_material = 2131230758;

        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131230759;

        @DimenRes
        public static final int abc_dialog_title_divider_material = 2131230760;

        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131230761;

        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131230762;

        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131230763;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131230764;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131230765;

        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131230766;

        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131230767;

        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131230768;

        @DimenRes
        public static final int abc_floating_window_z = 2131230769;

        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131230770;

        @DimenRes
        public static final int abc_panel_menu_list_width = 2131230771;

        @DimenRes
        public static final int abc_progress_bar_height_material = 2131230772;

        @DimenRes
        public static final int abc_search_view_preferred_height = 2131230773;

        @DimenRes
        public static final int abc_search_view_preferred_width = 2131230774;

        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131230775;

        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131230776;

        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131230777;

        @DimenRes
        public static final int abc_switch_padding = 2131230778;

        @DimenRes
        public static final int abc_text_size_body_1_material = 2131230779;

        @DimenRes
        public static final int abc_text_size_body_2_material = 2131230780;

        @DimenRes
        public static final int abc_text_size_button_material = 2131230781;

        @DimenRes
        public static final int abc_text_size_caption_material = 2131230782;

        @DimenRes
        public static final int abc_text_size_display_1_material = 2131230783;

        @DimenRes
        public static final int abc_text_size_display_2_material = 2131230784;

        @DimenRes
        public static final int abc_text_size_display_3_material = 2131230785;

        @DimenRes
        public static final int abc_text_size_display_4_material = 2131230786;

        @DimenRes
        public static final int abc_text_size_headline_material = 2131230787;

        @DimenRes
        public static final int abc_text_size_large_material = 2131230788;

        @DimenRes
        public static final int abc_text_size_medium_material = 2131230789;

        @DimenRes
        public static final int abc_text_size_menu_header_material = 2131230790;

        @DimenRes
        public static final int abc_text_size_menu_material = 2131230791;

        @DimenRes
        public static final int abc_text_size_small_material = 2131230792;

        @DimenRes
        public static final int abc_text_size_subhead_material = 2131230793;

        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131230794;

        @DimenRes
        public static final int abc_text_size_title_material = 2131230795;

        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131230796;

        @DimenRes
        public static final int action_button_height = 2131230797;

        @DimenRes
        public static final int action_button_min_width = 2131230798;

        @DimenRes
        public static final int action_button_padding_horizontal = 2131230799;

        @DimenRes
        public static final int action_button_text_size = 2131230800;

        @DimenRes
        public static final int activity_horizontal_margin = 2131230801;

        @DimenRes
        public static final int activity_vertical_margin = 2131230802;

        @DimenRes
        public static final int album_foler_image_wh = 2131230803;

        @DimenRes
        public static final int album_grid_padding = 2131230804;

        @DimenRes
        public static final int album_preview_btn_padding = 2131230805;

        @DimenRes
        public static final int album_preview_btn_radius = 2131230806;

        @DimenRes
        public static final int big_button_height = 2131230807;

        @DimenRes
        public static final int button_height = 2131230808;

        @DimenRes
        public static final int compat_button_inset_horizontal_material = 2131230809;

        @DimenRes
        public static final int compat_button_inset_vertical_material = 2131230810;

        @DimenRes
        public static final int compat_button_padding_horizontal_material = 2131230811;

        @DimenRes
        public static final int compat_button_padding_vertical_material = 2131230812;

        @DimenRes
        public static final int compat_control_corner_material = 2131230813;

        @DimenRes
        public static final int custom_tv_msg_padding = 2131230814;

        @DimenRes
        public static final int custom_tv_msg_text_size = 2131230815;

        @DimenRes
        public static final int design_appbar_elevation = 2131230816;

        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 2131230817;

        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 2131230818;

        @DimenRes
        public static final int design_bottom_navigation_elevation = 2131230819;

        @DimenRes
        public static final int design_bottom_navigation_height = 2131230820;

        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 2131230821;

        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 2131230822;

        @DimenRes
        public static final int design_bottom_navigation_margin = 2131230823;

        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 2131230824;

        @DimenRes
        public static final int design_bottom_navigation_text_size = 2131230825;

        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2131230826;

        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 2131230827;

        @DimenRes
        public static final int design_fab_border_width = 2131230828;

        @DimenRes
        public static final int design_fab_elevation = 2131230829;

        @DimenRes
        public static final int design_fab_image_size = 2131230830;

        @DimenRes
        public static final int design_fab_size_mini = 2131230831;

        @DimenRes
        public static final int design_fab_size_normal = 2131230832;

        @DimenRes
        public static final int design_fab_translation_z_pressed = 2131230833;

        @DimenRes
        public static final int design_navigation_elevation = 2131230834;

        @DimenRes
        public static final int design_navigation_icon_padding = 2131230835;

        @DimenRes
        public static final int design_navigation_icon_size = 2131230836;

        @DimenRes
        public static final int design_navigation_max_width = 2131230837;

        @DimenRes
        public static final int design_navigation_padding_bottom = 2131230838;

        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 2131230839;

        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 2131230840;

        @DimenRes
        public static final int design_snackbar_background_corner_radius = 2131230841;

        @DimenRes
        public static final int design_snackbar_elevation = 2131230842;

        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2131230843;

        @DimenRes
        public static final int design_snackbar_max_width = 2131230844;

        @DimenRes
        public static final int design_snackbar_min_width = 2131230845;

        @DimenRes
        public static final int design_snackbar_padding_horizontal = 2131230846;

        @DimenRes
        public static final int design_snackbar_padding_vertical = 2131230847;

        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2131230848;

        @DimenRes
        public static final int design_snackbar_text_size = 2131230849;

        @DimenRes
        public static final int design_tab_max_width = 2131230850;

        @DimenRes
        public static final int design_tab_scrollable_min_width = 2131230851;

        @DimenRes
        public static final int design_tab_text_size = 2131230852;

        @DimenRes
        public static final int design_tab_text_size_2line = 2131230853;

        @DimenRes
        public static final int dialog_alert_size = 2131230854;

        @DimenRes
        public static final int dialog_tab_height = 2131230855;

        @DimenRes
        public static final int disabled_alpha_material_dark = 2131230856;

        @DimenRes
        public static final int disabled_alpha_material_light = 2131230857;

        @DimenRes
        public static final int divider_height = 2131230858;

        @DimenRes
        public static final int dp_0 = 2131230859;

        @DimenRes
        public static final int dp_0_3 = 2131230860;

        @DimenRes
        public static final int dp_0_5 = 2131230861;

        @DimenRes
        public static final int dp_1 = 2131230862;

        @DimenRes
        public static final int dp_10 = 2131230863;

        @DimenRes
        public static final int dp_100 = 2131230864;

        @DimenRes
        public static final int dp_105 = 2131230865;

        @DimenRes
        public static final int dp_11 = 2131230866;

        @DimenRes
        public static final int dp_110 = 2131230867;

        @DimenRes
        public static final int dp_12 = 2131230868;

        @DimenRes
        public static final int dp_120 = 2131230869;

        @DimenRes
        public static final int dp_128 = 2131230870;

        @DimenRes
        public static final int dp_13 = 2131230871;

        @DimenRes
        public static final int dp_130 = 2131230872;

        @DimenRes
        public static final int dp_140 = 2131230873;

        @DimenRes
        public static final int dp_15 = 2131230874;

        @DimenRes
        public static final int dp_150 = 2131230875;

        @DimenRes
        public static final int dp_16 = 2131230876;

        @DimenRes
        public static final int dp_17 = 2131230877;

        @DimenRes
        public static final int dp_171 = 2131230878;

        @DimenRes
        public static final int dp_18 = 2131230879;

        @DimenRes
        public static final int dp_180 = 2131230880;

        @DimenRes
        public static final int dp_19 = 2131230881;

        @DimenRes
        public static final int dp_190 = 2131230882;

        @DimenRes
        public static final int dp_1_5 = 2131230883;

        @DimenRes
        public static final int dp_2 = 2131230884;

        @DimenRes
        public static final int dp_20 = 2131230885;

        @DimenRes
        public static final int dp_200 = 2131230886;

        @DimenRes
        public static final int dp_210 = 2131230887;

        @DimenRes
        public static final int dp_22 = 2131230888;

        @DimenRes
        public static final int dp_225 = 2131230889;

        @DimenRes
        public static final int dp_24 = 2131230890;

        @DimenRes
        public static final int dp_243 = 2131230891;

        @DimenRes
        public static final int dp_25 = 2131230892;

        @DimenRes
        public static final int dp_250 = 2131230893;

        @DimenRes
        public static final int dp_27 = 2131230894;

        @DimenRes
        public static final int dp_280 = 2131230895;

        @DimenRes
        public static final int dp_284 = 2131230896;

        @DimenRes
        public static final int dp_29 = 2131230897;

        @DimenRes
        public static final int dp_2_5 = 2131230898;

        @DimenRes
        public static final int dp_3 = 2131230899;

        @DimenRes
        public static final int dp_30 = 2131230900;

        @DimenRes
        public static final int dp_300 = 2131230901;

        @DimenRes
        public static final int dp_32 = 2131230902;

        @DimenRes
        public static final int dp_340 = 2131230903;

        @DimenRes
        public static final int dp_35 = 2131230904;

        @DimenRes
        public static final int dp_36 = 2131230905;

        @DimenRes
        public static final int dp_3_5 = 2131230906;

        @DimenRes
        public static final int dp_4 = 2131230907;

        @DimenRes
        public static final int dp_40 = 2131230908;

        @DimenRes
        public static final int dp_41 = 2131230909;

        @DimenRes
        public static final int dp_420 = 2131230910;

        @DimenRes
        public static final int dp_44 = 2131230911;

        @DimenRes
        public static final int dp_45 = 2131230912;

        @DimenRes
        public static final int dp_47 = 2131230913;

        @DimenRes
        public static final int dp_48 = 2131230914;

        @DimenRes
        public static final int dp_49 = 2131230915;

        @DimenRes
        public static final int dp_5 = 2131230916;

        @DimenRes
        public static final int dp_50 = 2131230917;

        @DimenRes
        public static final int dp_52 = 2131230918;

        @DimenRes
        public static final int dp_54 = 2131230919;

        @DimenRes
        public static final int dp_55 = 2131230920;

        @DimenRes
        public static final int dp_56 = 2131230921;

        @DimenRes
        public static final int dp_6 = 2131230922;

        @DimenRes
        public static final int dp_60 = 2131230923;

        @DimenRes
        public static final int dp_64 = 2131230924;

        @DimenRes
        public static final int dp_65 = 2131230925;

        @DimenRes
        public static final int dp_7 = 2131230926;

        @DimenRes
        public static final int dp_70 = 2131230927;

        @DimenRes
        public static final int dp_72 = 2131230928;

        @DimenRes
        public static final int dp_74 = 2131230929;

        @DimenRes
        public static final int dp_75 = 2131230930;

        @DimenRes
        public static final int dp_8 = 2131230931;

        @DimenRes
        public static final int dp_80 = 2131230932;

        @DimenRes
        public static final int dp_82 = 2131230933;

        @DimenRes
        public static final int dp_85 = 2131230934;

        @DimenRes
        public static final int dp_9 = 2131230935;

        @DimenRes
        public static final int dp_90 = 2131230936;

        @DimenRes
        public static final int dp_96 = 2131230937;

        @DimenRes
        public static final int fastscroll_default_thickness = 2131230938;

        @DimenRes
        public static final int fastscroll_margin = 2131230939;

        @DimenRes
        public static final int fastscroll_minimum_range = 2131230940;

        @DimenRes
        public static final int highlight_alpha_material_colored = 2131230941;

        @DimenRes
        public static final int highlight_alpha_material_dark = 2131230942;

        @DimenRes
        public static final int highlight_alpha_material_light = 2131230943;

        @DimenRes
        public static final int hint_alpha_material_dark = 2131230944;

        @DimenRes
        public static final int hint_alpha_material_light = 2131230945;

        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 2131230946;

        @DimenRes
        public static final int hint_pressed_alpha_material_light = 2131230947;

        @DimenRes
        public static final int index_tab_height = 2131230948;

        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230949;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230950;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131230951;

        @DimenRes
        public static final int large_layout_padding = 2131230952;

        @DimenRes
        public static final int large_text_size = 2131230953;

        @DimenRes
        public static final int layout_padding = 2131230954;

        @DimenRes
        public static final int line_width = 2131230955;

        @DimenRes
        public static final int mid_round_radius = 2131230956;

        @DimenRes
        public static final int middle_button_height = 2131230957;

        @DimenRes
        public static final int middle_text_size = 2131230958;

        @DimenRes
        public static final int mini_text_size = 2131230959;

        @DimenRes
        public static final int notification_action_icon_size = 2131230960;

        @DimenRes
        public static final int notification_action_text_size = 2131230961;

        @DimenRes
        public static final int notification_big_circle_margin = 2131230962;

        @DimenRes
        public static final int notification_content_margin_start = 2131230963;

        @DimenRes
        public static final int notification_large_icon_height = 2131230964;

        @DimenRes
        public static final int notification_large_icon_width = 2131230965;

        @DimenRes
        public static final int notification_main_column_padding_top = 2131230966;

        @DimenRes
        public static final int notification_media_narrow_margin = 2131230967;

        @DimenRes
        public static final int notification_right_icon_size = 2131230968;

        @DimenRes
        public static final int notification_right_side_padding_top = 2131230969;

        @DimenRes
        public static final int notification_small_icon_background_padding = 2131230970;

        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131230971;

        @DimenRes
        public static final int notification_subtext_size = 2131230972;

        @DimenRes
        public static final int notification_top_pad = 2131230973;

        @DimenRes
        public static final int notification_top_pad_large_text = 2131230974;

        @DimenRes
        public static final int page_content_top_margin = 2131230975;

        @DimenRes
        public static final int round_aqure_r = 2131230976;

        @DimenRes
        public static final int round_btn_height = 2131230977;

        @DimenRes
        public static final int round_radius = 2131230978;

        @DimenRes
        public static final int small_button_height = 2131230979;

        @DimenRes
        public static final int small_padding = 2131230980;

        @DimenRes
        public static final int small_round_radius = 2131230981;

        @DimenRes
        public static final int small_text_size = 2131230982;

        @DimenRes
        public static final int sp_10 = 2131230983;

        @DimenRes
        public static final int sp_12 = 2131230984;

        @DimenRes
        public static final int sp_13 = 2131230985;

        @DimenRes
        public static final int sp_14 = 2131230986;

        @DimenRes
        public static final int sp_15 = 2131230987;

        @DimenRes
        public static final int sp_16 = 2131230988;

        @DimenRes
        public static final int sp_17 = 2131230989;

        @DimenRes
        public static final int sp_18 = 2131230990;

        @DimenRes
        public static final int sp_22 = 2131230991;

        @DimenRes
        public static final int sp_34 = 2131230992;

        @DimenRes
        public static final int statusbar_view_height = 2131230993;

        @DimenRes
        public static final int super_large_layout_padding = 2131230994;

        @DimenRes
        public static final int super_large_text_size = 2131230995;

        @DimenRes
        public static final int super_small_text_size = 2131230996;

        @DimenRes
        public static final int text_margin = 2131230997;

        @DimenRes
        public static final int toolbar_height = 2131230998;

        @DimenRes
        public static final int toolbar_item_padding = 2131230999;

        @DimenRes
        public static final int toolbar_title_text_size = 2131231000;

        @DimenRes
        public static final int tooltip_corner_radius = 2131231001;

        @DimenRes
        public static final int tooltip_horizontal_padding = 2131231002;

        @DimenRes
        public static final int tooltip_margin = 2131231003;

        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 2131231004;

        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 2131231005;

        @DimenRes
        public static final int tooltip_vertical_padding = 2131231006;

        @DimenRes
        public static final int tooltip_y_offset_non_touch = 2131231007;

        @DimenRes
        public static final int tooltip_y_offset_touch = 2131231008;

        @DimenRes
        public static final int view_margin = 2131231009;
    }

    public static final class color {

        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099649;

        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099650;

        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099651;

        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099652;

        @ColorRes
        public static final int abc_color_highlight_material = 2131099653;

        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099654;

        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099655;

        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099656;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099657;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099658;

        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099659;

        @ColorRes
        public static final int abc_primary_text_material_light = 2131099660;

        @ColorRes
        public static final int abc_search_url_text = 2131099661;

        @ColorRes
        public static final int abc_search_url_text_normal = 2131099662;

        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099663;

        @ColorRes
        public static final int abc_search_url_text_selected = 2131099664;

        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099665;

        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099666;

        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099667;

        @ColorRes
        public static final int abc_tint_default = 2131099668;

        @ColorRes
        public static final int abc_tint_edittext = 2131099669;

        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099670;

        @ColorRes
        public static final int abc_tint_spinner = 2131099671;

        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099672;

        @ColorRes
        public static final int abc_tint_switch_track = 2131099673;

        @ColorRes
        public static final int accent_material_dark = 2131099674;

        @ColorRes
        public static final int accent_material_light = 2131099675;

        @ColorRes
        public static final int attachment_link_color = 2131099676;

        @ColorRes
        public static final int back = 2131099677;

        @ColorRes
        public static final int background_floating_material_dark = 2131099678;

        @ColorRes
        public static final int background_floating_material_light = 2131099679;

        @ColorRes
        public static final int background_material_dark = 2131099680;

        @ColorRes
        public static final int background_material_light = 2131099681;

        @ColorRes
        public static final int black = 2131099682;

        @ColorRes
        public static final int black_de = 2131099683;

        @ColorRes
        public static final int black_drak = 2131099684;

        @ColorRes
        public static final int black_grey = 2131099685;

        @ColorRes
        public static final int black_light = 2131099686;

        @ColorRes
        public static final int black_transparent_25 = 2131099687;

        @ColorRes
        public static final int black_transparent_50 = 2131099688;

        @ColorRes
        public static final int black_transparent_70 = 2131099689;

        @ColorRes
        public static final int black_transparent_80 = 2131099690;

        @ColorRes
        public static final int block_gray_color = 2131099691;

        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099692;

        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099693;

        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099694;

        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099695;

        @ColorRes
        public static final int bright_foreground_material_dark = 2131099696;

        @ColorRes
        public static final int bright_foreground_material_light = 2131099697;

        @ColorRes
        public static final int btn_back_bg_color = 2131099698;

        @ColorRes
        public static final int button_material_dark = 2131099699;

        @ColorRes
        public static final int button_material_light = 2131099700;

        @ColorRes
        public static final int card_background = 2131099701;

        @ColorRes
        public static final int card_shadow = 2131099702;

        @ColorRes
        public static final int common_link_color = 2131099703;

        @ColorRes
        public static final int config_color_10_pure_black = 2131099704;

        @ColorRes
        public static final int config_color_10_white = 2131099705;

        @ColorRes
        public static final int config_color_15_pure_black = 2131099706;

        @ColorRes
        public static final int config_color_15_white = 2131099707;

        @ColorRes
        public static final int config_color_25_pure_black = 2131099708;

        @ColorRes
        public static final int config_color_25_white = 2131099709;

        @ColorRes
        public static final int config_color_50_pure_black = 2131099710;

        @ColorRes
        public static final int config_color_50_white = 2131099711;

        @ColorRes
        public static final int config_color_60_pure_black = 2131099712;

        @ColorRes
        public static final int config_color_75_pure_black = 2131099713;

        @ColorRes
        public static final int config_color_75_white = 2131099714;

        @ColorRes
        public static final int config_color_pure_black = 2131099715;

        @ColorRes
        public static final int config_color_transparent = 2131099716;

        @ColorRes
        public static final int config_color_white = 2131099717;

        @ColorRes
        public static final int crop__button_text = 2131099718;

        @ColorRes
        public static final int crop__selector_focused = 2131099719;

        @ColorRes
        public static final int crop__selector_pressed = 2131099720;

        @ColorRes
        public static final int dark_gray_9999 = 2131099721;

        @ColorRes
        public static final int dark_green_9a51 = 2131099722;

        @ColorRes
        public static final int dark_text_color = 2131099723;

        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 2131099724;

        @ColorRes
        public static final int design_error = 2131099725;

        @ColorRes
        public static final int design_fab_shadow_end_color = 2131099726;

        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131099727;

        @ColorRes
        public static final int design_fab_shadow_start_color = 2131099728;

        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099729;

        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099730;

        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099731;

        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099732;

        @ColorRes
        public static final int design_snackbar_background_color = 2131099733;

        @ColorRes
        public static final int design_textinput_error_color_dark = 2131099734;

        @ColorRes
        public static final int design_textinput_error_color_light = 2131099735;

        @ColorRes
        public static final int design_tint_password_toggle = 2131099736;

        @ColorRes
        public static final int dimGray_3 = 2131099737;

        @ColorRes
        public static final int dimGray_4 = 2131099738;

        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099739;

        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099740;

        @ColorRes
        public static final int dim_foreground_material_dark = 2131099741;

        @ColorRes
        public static final int dim_foreground_material_light = 2131099742;

        @ColorRes
        public static final int divider_color = 2131099743;

        @ColorRes
        public static final int dot_loading_view_color1 = 2131099744;

        @ColorRes
        public static final int dot_loading_view_color2 = 2131099745;

        @ColorRes
        public static final int dot_loading_view_color3 = 2131099746;

        @ColorRes
        public static final int dot_loading_view_color4 = 2131099747;

        @ColorRes
        public static final int drark_text_color = 2131099748;

        @ColorRes
        public static final int error_color_material = 2131099749;

        @ColorRes
        public static final int foreground_material_dark = 2131099750;

        @ColorRes
        public static final int foreground_material_light = 2131099751;

        @ColorRes
        public static final int grass_green_9cc0 = 2131099752;

        @ColorRes
        public static final int gray_3 = 2131099753;

        @ColorRes
        public static final int gray_34 = 2131099754;

        @ColorRes
        public static final int gray_4 = 2131099755;

        @ColorRes
        public static final int gray_6 = 2131099756;

        @ColorRes
        public static final int gray_666 = 2131099757;

        @ColorRes
        public static final int gray_9 = 2131099758;

        @ColorRes
        public static final int gray_a = 2131099759;

        @ColorRes
        public static final int gray_b = 2131099760;

        @ColorRes
        public static final int gray_b1 = 2131099761;

        @ColorRes
        public static final int gray_b3 = 2131099762;

        @ColorRes
        public static final int gray_b8 = 2131099763;

        @ColorRes
        public static final int gray_c = 2131099764;

        @ColorRes
        public static final int gray_c4c4 = 2131099765;

        @ColorRes
        public static final int gray_ccc = 2131099766;

        @ColorRes
        public static final int gray_cd = 2131099767;

        @ColorRes
        public static final int gray_d = 2131099768;

        @ColorRes
        public static final int gray_dcdc = 2131099769;

        @ColorRes
        public static final int gray_e = 2131099770;

        @ColorRes
        public static final int gray_e1 = 2131099771;

        @ColorRes
        public static final int gray_ed = 2131099772;

        @ColorRes
        public static final int gray_f = 2131099773;

        @ColorRes
        public static final int gray_f2 = 2131099774;

        @ColorRes
        public static final int green_48c = 2131099775;

        @ColorRes
        public static final int green_6ec = 2131099776;

        @ColorRes
        public static final int green_87ac = 2131099777;

        @ColorRes
        public static final int green_99dc = 2131099778;

        @ColorRes
        public static final int green_9ab = 2131099779;

        @ColorRes
        public static final int green_abc = 2131099780;

        @ColorRes
        public static final int green_c1dc = 2131099781;

        @ColorRes
        public static final int green_c67 = 2131099782;

        @ColorRes
        public static final int grey_5e5 = 2131099783;

        @ColorRes
        public static final int grey_808080 = 2131099784;

        @ColorRes
        public static final int grey_9999 = 2131099785;

        @ColorRes
        public static final int grey_a8 = 2131099786;

        @ColorRes
        public static final int grey_bbbb = 2131099787;

        @ColorRes
        public static final int grey_c = 2131099788;

        @ColorRes
        public static final int grey_e0e = 2131099789;

        @ColorRes
        public static final int grey_ff5 = 2131099790;

        @ColorRes
        public static final int hbb_bg_color = 2131099791;

        @ColorRes
        public static final int hbb_border_line_color = 2131099792;

        @ColorRes
        public static final int hbb_disable_text_color = 2131099793;

        @ColorRes
        public static final int hbb_enable_text_color = 2131099794;

        @ColorRes
        public static final int hbb_main_color = 2131099795;

        @ColorRes
        public static final int hbb_main_text_color = 2131099796;

        @ColorRes
        public static final int hbb_secondary_blue_color = 2131099797;

        @ColorRes
        public static final int hbb_secondary_main_color = 2131099798;

        @ColorRes
        public static final int hbb_secondary_orange_color = 2131099799;

        @ColorRes
        public static final int hbb_secondary_purple_color = 2131099800;

        @ColorRes
        public static final int hbb_secondary_red_color = 2131099801;

        @ColorRes
        public static final int hbb_secondary_text_color = 2131099802;

        @ColorRes
        public static final int hbb_secondary_title_text_color = 2131099803;

        @ColorRes
        public static final int hbb_secondary_yellow_color = 2131099804;

        @ColorRes
        public static final int hbb_special_text_color = 2131099805;

        @ColorRes
        public static final int hbb_split_line_color = 2131099806;

        @ColorRes
        public static final int highlighted_text_material_dark = 2131099807;

        @ColorRes
        public static final int highlighted_text_material_light = 2131099808;

        @ColorRes
        public static final int inform_diliver = 2131099809;

        @ColorRes
        public static final int integral_btn_disable_border_color = 2131099810;

        @ColorRes
        public static final int integral_do_task_btn_enable_bg_color = 2131099811;

        @ColorRes
        public static final int integral_primaryColor = 2131099812;

        @ColorRes
        public static final int integral_rank_btn_bgcolor = 2131099813;

        @ColorRes
        public static final int integral_rank_tag_bgcolor = 2131099814;

        @ColorRes
        public static final int lightGrey = 2131099815;

        @ColorRes
        public static final int lightPink = 2131099816;

        @ColorRes
        public static final int light_blue_0d5 = 2131099817;

        @ColorRes
        public static final int light_blue_0d8 = 2131099818;

        @ColorRes
        public static final int light_blue_3c5 = 2131099819;

        @ColorRes
        public static final int light_blue_5d1 = 2131099820;

        @ColorRes
        public static final int light_blue_5ef = 2131099821;

        @ColorRes
        public static final int light_blue_9cd = 2131099822;

        @ColorRes
        public static final int light_blue_abe = 2131099823;

        @ColorRes
        public static final int light_gray_cf = 2131099824;

        @ColorRes
        public static final int light_tab_color = 2131099825;

        @ColorRes
        public static final int light_text_color = 2131099826;

        @ColorRes
        public static final int lighter_white_f2f2 = 2131099827;

        @ColorRes
        public static final int lightgreen_84 = 2131099828;

        @ColorRes
        public static final int lite_blue = 2131099829;

        @ColorRes
        public static final int loadmore_bgcolor = 2131099830;

        @ColorRes
        public static final int loadmore_fgcolor = 2131099831;

        @ColorRes
        public static final int loadmore_vertical_line_color = 2131099832;

        @ColorRes
        public static final int material_blue_grey_800 = 2131099833;

        @ColorRes
        public static final int material_blue_grey_900 = 2131099834;

        @ColorRes
        public static final int material_blue_grey_950 = 2131099835;

        @ColorRes
        public static final int material_deep_teal_200 = 2131099836;

        @ColorRes
        public static final int material_deep_teal_500 = 2131099837;

        @ColorRes
        public static final int material_grey_100 = 2131099838;

        @ColorRes
        public static final int material_grey_300 = 2131099839;

        @ColorRes
        public static final int material_grey_50 = 2131099840;

        @ColorRes
        public static final int material_grey_600 = 2131099841;

        @ColorRes
        public static final int material_grey_800 = 2131099842;

        @ColorRes
        public static final int material_grey_850 = 2131099843;

        @ColorRes
        public static final int material_grey_900 = 2131099844;

        @ColorRes
        public static final int notification_action_color_filter = 2131099845;

        @ColorRes
        public static final int notification_icon_bg_color = 2131099846;

        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099847;

        @ColorRes
        public static final int orange_selected_color = 2131099848;

        /**
         * Same name as drawable.popwin_bg but a different value; color APIs need this one.
         */
        @ColorRes
        public static final int popwin_bg = 2131099849;

        @ColorRes
        public static final int primaryColor = 2131099850;

        @ColorRes
        public static final int primaryGreen = 2131099851;

        @ColorRes
        public static final int primaryRed = 2131099852;

        @ColorRes
        public static final int primary_dark_material_dark = 2131099853;

        @ColorRes
        public static final int primary_dark_material_light = 2131099854;

        @ColorRes
        public static final int primary_material_dark = 2131099855;

        @ColorRes
        public static final int primary_material_light = 2131099856;

        @ColorRes
        public static final int primary_text_default_material_dark = 2131099857;

        @ColorRes
        public static final int primary_text_default_material_light = 2131099858;

        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099859;

        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099860;

        @ColorRes
        public static final int progress_color = 2131099861;

        @ColorRes
        public static final int qmui_config_color_50_blue = 2131099862;

        @ColorRes
        public static final int qmui_config_color_blue = 2131099863;

        @ColorRes
        public static final int qmui_s_link_color = 2131099864;

        @ColorRes
        public static final int red = 2131099865;

        @ColorRes
        public static final int red_ff8f = 2131099866;

        @ColorRes
        public static final int refresh_layout_bg = 2131099867;

        @ColorRes
        public static final int resend_text_color = 2131099868;

        @ColorRes
        public static final int ripple_material_dark = 2131099869;

        @ColorRes
        public static final int ripple_material_light = 2131099870;

        @ColorRes
        public static final int roundPoint = 2131099871;

        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099872;

        @ColorRes
        public static final int secondary_text_default_material_light = 2131099873;

        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099874;

        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099875;

        @ColorRes
        public static final int sel_btn_integral_detail_text_color = 2131099876;

        @ColorRes
        public static final int sel_btn_integral_do_task_text_color = 2131099877;

        @ColorRes
        public static final int sel_common_btn_able_text_color = 2131099878;

        @ColorRes
        public static final int sel_select_green_black_text_color = 2131099879;

        @ColorRes
        public static final int sel_titlebar_right_text_color = 2131099880;

        @ColorRes
        public static final int sel_titlebar_right_text_theme_color = 2131099881;

        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099882;

        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099883;

        @ColorRes
        public static final int switch_thumb_material_dark = 2131099884;

        @ColorRes
        public static final int switch_thumb_material_light = 2131099885;

        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099886;

        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099887;

        @ColorRes
        public static final int tab_background = 2131099888;

        @ColorRes
        public static final int title_bar_text_color = 2131099889;

        @ColorRes
        public static final int titlebar_disable_text_color = 2131099890;

        @ColorRes
        public static final int titlebar_enable_text_color = 2131099891;

        @ColorRes
        public static final int tooltip_background_dark = 2131099892;

        @ColorRes
        public static final int tooltip_background_light = 2131099893;

        @ColorRes
        public static final int transparent = 2131099894;

        @ColorRes
        public static final int web_load_bar_color = 2131099895;

        @ColorRes
        public static final int wheelpicker_BackgroundColor = 2131099896;

        @ColorRes
        public static final int wheelpicker_canceltextcolor = 2131099897;

        @ColorRes
        public static final int wheelpicker_dividercolor = 2131099898;

        @ColorRes
        public static final int wheelpicker_pressedtextcolor = 2131099899;

        @ColorRes
        public static final int wheelpicker_submittextcolor = 2131099900;

        @ColorRes
        public static final int wheelpicker_textcolorfocus = 2131099901;

        @ColorRes
        public static final int wheelpicker_textcolornormal = 2131099902;

        @ColorRes
        public static final int wheelpicker_topbackgroundcolor = 2131099903;

        @ColorRes
        public static final int white = 2131099904;

        @ColorRes
        public static final int whiteSmoke_e2 = 2131099905;

        @ColorRes
        public static final int whiteSmoke_f2 = 2131099906;

        @ColorRes
        public static final int whiteSmoke_f9 = 2131099907;

        @ColorRes
        public static final int whiteSmoke_fa = 2131099908;

        @ColorRes
        public static final int white_transparent_20 = 2131099909;

        @ColorRes
        public static final int white_transparent_96 = 2131099910;

        @ColorRes
        public static final int white_transparnet_80 = 2131099911;

        @ColorRes
        public static final int window_background = 2131099912;

        @ColorRes
        public static final int yellow_e98 = 2131099913;

        @ColorRes
        public static final int yellow_ff = 2131099914;

        @ColorRes
        public static final int yellow_ff8 = 2131099915;
    }

    public static final class bool {

        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;

        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034114;

        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034115;

        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034116;

        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117;
    }

    public static final class string {

        @StringRes
        public static final int abc_action_bar_home_description = 2132082689;

        @StringRes
        public static final int abc_action_bar_home_description_format = 2132082690;

        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2132082691;

        @StringRes
        public static final int abc_action_bar_up_description = 2132082692;

        @StringRes
        public static final int abc_action_menu_overflow_description = 2132082693;

        @StringRes
        public static final int abc_action_mode_done = 2132082694;

        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2132082695;

        @StringRes
        public static final int abc_activitychooserview_choose_application = 2132082696;

        @StringRes
        public static final int abc_capital_off = 2132082697;

        @StringRes
        public static final int abc_capital_on = 2132082698;

        @StringRes
        public static final int abc_font_family_body_1_material = 2132082699;

        @StringRes
        public static final int abc_font_family_body_2_material = 2132082700;

        @StringRes
        public static final int abc_font_family_button_material = 2132082701;

        @StringRes
        public static final int abc_font_family_caption_material = 2132082702;

        @StringRes
        public static final int abc_font_family_display_1_material = 2132082703;

        @StringRes
        public static final int abc_font_family_display_2_material = 2132082704;

        @StringRes
        public static final int abc_font_family_display_3_material = 2132082705;

        @StringRes
        public static final int abc_font_family_display_4_material = 2132082706;

        @StringRes
        public static final int abc_font_family_headline_material = 2132082707;

        @StringRes
        public static final int abc_font_family_menu_material = 2132082708;

        @StringRes
        public static final int abc_font_family_subhead_material = 2132082709;

        @StringRes
        public static final int abc_font_family_title_material = 2132082710;

        @StringRes
        public static final int abc_search_hint = 2132082711;

        @StringRes
        public static final int abc_searchview_description_clear = 2132082712;

        @StringRes
        public static final int abc_searchview_description_query = 2132082713;

        @StringRes
        public static final int abc_searchview_description_search = 2132082714;

        @StringRes
        public static final int abc_searchview_description_submit = 2132082715;

        @StringRes
        public static final int abc_searchview_description_voice = 2132082716;

        @StringRes
        public static final int abc_shareactionprovider_share_with = 2132082717;

        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2132082718;

        @StringRes
        public static final int abc_toolbar_collapse_description = 2132082719;

        @StringRes
        public static final int action_alert_dialog_btn_cancel = 2132082720;

        @StringRes
        public static final int action_alert_dialog_btn_ok = 2132082721;

        @StringRes
        public static final int action_common_cancel = 2132082722;

        @StringRes
        public static final int action_common_ok = 2132082723;

        @StringRes
        public static final int action_copy = 2132082724;

        @StringRes
        public static final int action_integral_did_finished = 2132082725;

        @StringRes
        public static final int action_integral_do_finish = 2132082726;

        @StringRes
        public static final int action_integral_rank = 2132082727;

        @StringRes
        public static final int action_integral_rewards_teacher = 2132082728;

        @StringRes
        public static final int action_loading = 2132082729;

        @StringRes
        public static final int action_settings = 2132082730;

        @StringRes
        public static final int action_shell = 2132082731;

        @StringRes
        public static final int action_shell_task = 2132082732;

        @StringRes
        public static final int already_zan = 2132082733;

        @StringRes
        public static final int app_name = 2132082734;

        @StringRes
        public static final int appbar_scrolling_view_behavior = 2132082735;

        @StringRes
        public static final int application_name = 2132082736;

        @StringRes
        public static final int audio = 2132082737;

        @StringRes
        public static final int bottom_sheet_behavior = 2132082738;

        @StringRes
        public static final int cancel = 2132082739;

        @StringRes
        public static final int character_counter_pattern = 2132082740;

        @StringRes
        public static final int check_version = 2132082741;

        @StringRes
        public static final int cube_views_load_more_click_to_load_more = 2132082742;

        @StringRes
        public static final int cube_views_load_more_error = 2132082743;

        @StringRes
        public static final int cube_views_load_more_loaded_empty = 2132082744;

        @StringRes
        public static final int cube_views_load_more_loaded_no_more = 2132082745;

        @StringRes
        public static final int cube_views_load_more_loading = 2132082746;

        @StringRes
        public static final int current_version = 2132082747;

        @StringRes
        public static final int date_hour_minute = 2132082748;

        @StringRes
        public static final int date_three_day_after = 2132082749;

        @StringRes
        public static final int date_three_day_ago = 2132082750;

        @StringRes
        public static final int date_today = 2132082751;

        @StringRes
        public static final int date_two_day_ago = 2132082752;

        @StringRes
        public static final int date_yestoday = 2132082753;

        @StringRes
        public static final int default_flower_loading_msg = 2132082754;

        @StringRes
        public static final int default_flower_loading_submit_msg = 2132082755;

        @StringRes
        public static final int dialog_rewards_teacher_confirm = 2132082756;

        @StringRes
        public static final int empty_button = 2132082757;

        @StringRes
        public static final int empty_message = 2132082758;

        @StringRes
        public static final int empty_not_shelldetail = 2132082759;

        @StringRes
        public static final int empty_not_shelltask = 2132082760;

        @StringRes
        public static final int enable_background_audio = 2132082761;

        @StringRes
        public static final int error_button = 2132082762;

        @StringRes
        public static final int error_drm_not_supported = 2132082763;

        @StringRes
        public static final int error_drm_unknown = 2132082764;

        @StringRes
        public static final int error_drm_unsupported_scheme = 2132082765;

        @StringRes
        public static final int error_instantiating_decoder = 2132082766;

        @StringRes
        public static final int error_message = 2132082767;

        @StringRes
        public static final int error_no_decoder = 2132082768;

        @StringRes
        public static final int error_no_secure_decoder = 2132082769;

        @StringRes
        public static final int error_querying_decoders = 2132082770;

        @StringRes
        public static final int format_adddetail_integral = 2132082771;

        @StringRes
        public static final int format_class_teacher_count = 2132082772;

        @StringRes
        public static final int format_integral_rank_score = 2132082773;

        @StringRes
        public static final int format_integral_rewards_teacher_name = 2132082774;

        @StringRes
        public static final int format_subdetail_integral = 2132082775;

        @StringRes
        public static final int format_total_integral = 2132082776;

        @StringRes
        public static final int hello_world = 2132082777;

        @StringRes
        public static final int list_title_integral_expire = 2132082778;

        @StringRes
        public static final int loading_message = 2132082779;

        @StringRes
        public static final int logging = 2132082780;

        @StringRes
        public static final int logging_normal = 2132082781;

        @StringRes
        public static final int logging_verbose = 2132082782;

        @StringRes
        public static final int msg_already_copy = 2132082783;

        @StringRes
        public static final int msg_build_num = 2132082784;

        @StringRes
        public static final int msg_go_setting = 2132082785;

        @StringRes
        public static final int msg_load_data_error = 2132082786;

        @StringRes
        public static final int msg_loading = 2132082787;

        @StringRes
        public static final int msg_net_busy_exception = 2132082788;

        @StringRes
        public static final int msg_net_exception = 2132082789;

        @StringRes
        public static final int msg_no_camerapermission = 2132082790;

        @StringRes
        public static final int off = 2132082791;

        @StringRes
        public static final int only_texy_deny = 2132082792;

        @StringRes
        public static final int password_toggle_content_description = 2132082793;

        @StringRes
        public static final int path_password_eye = 2132082794;

        @StringRes
        public static final int path_password_eye_mask_strike_through = 2132082795;

        @StringRes
        public static final int path_password_eye_mask_visible = 2132082796;

        @StringRes
        public static final int path_password_strike_through = 2132082797;

        @StringRes
        public static final int retry = 2132082798;

        @StringRes
        public static final int save_to_local_success = 2132082799;

        @StringRes
        public static final int search_menu_title = 2132082800;

        @StringRes
        public static final int shell_other = 2132082801;

        @StringRes
        public static final int shell_other_intruction = 2132082802;

        @StringRes
        public static final int shell_what = 2132082803;

        @StringRes
        public static final int shell_what_intruction = 2132082804;

        @StringRes
        public static final int static_integral_rank_leftdesc = 2132082805;

        @StringRes
        public static final int static_integral_rank_parent_make_task = 2132082806;

        @StringRes
        public static final int static_integral_rank_parent_middledesc = 2132082807;

        @StringRes
        public static final int static_integral_rank_parent_rank = 2132082808;

        @StringRes
        public static final int static_integral_rank_parent_rightdesc = 2132082809;

        @StringRes
        public static final int static_integral_rank_teacher_make_task = 2132082810;

        @StringRes
        public static final int static_integral_rank_teacher_middledesc = 2132082811;

        @StringRes
        public static final int static_integral_rank_teacher_rank = 2132082812;

        @StringRes
        public static final int static_integral_rank_teacher_rightdesc = 2132082813;

        @StringRes
        public static final int status_bar_notification_info_overflow = 2132082814;

        @StringRes
        public static final int storage_permission_denied = 2132082815;

        @StringRes
        public static final int submitting = 2132082816;

        /**
         * The id class also has a field named text with another value; passing the view ID to
         * getString instead of this one would fail to resolve or return an unrelated string.
         */
        @StringRes
        public static final int text = 2132082817;

        @StringRes
        public static final int time_hour_before = 2132082818;

        @StringRes
        public static final int time_just_moment = 2132082819;

        @StringRes
        public static final int time_min_before = 2132082820;

        @StringRes
        public static final int time_one_year_after = 2132082821;

        @StringRes
        public static final int time_two_day_after = 2132082822;

        @StringRes
        public static final int time_two_day_ago = 2132082823;

        @StringRes
        public static final int time_yestoday = 2132082824;

        @StringRes
        public static final int title_class_teacher_select = 2132082825;

        @StringRes
        public static final int title_rank_parent = 2132082826;

        @StringRes
        public static final int title_rank_principal = 2132082827;

        @StringRes
        public static final int title_rank_teacher = 2132082828;

        @StringRes
        public static final int title_rewards_teacher_integral = 2132082829;

        @StringRes
        public static final int title_rule_desc = 2132082830;

        @StringRes
        public static final int title_shell_detail = 2132082831;

        @StringRes
        public static final int title_shell_task = 2132082832;

        @StringRes
        public static final int toast_common_has_copied = 2132082833;

        @StringRes
        public static final int toast_common_opt_failed = 2132082834;

        @StringRes
        public static final int toast_common_opt_success = 2132082835;

        @StringRes
        public static final int toast_input_rewards_integral_empty = 2132082836;

        @StringRes
        public static final int toast_input_rewards_integral_error = 2132082837;

        @StringRes
        public static final int toast_input_rewards_integral_more = 2132082838;

        @StringRes
        public static final int top_popwin_detail = 2132082839;

        @StringRes
        public static final int update_later = 2132082840;

        @StringRes
        public static final int update_newest = 2132082841;

        @StringRes
        public static final int update_no_message = 2132082842;

        @StringRes
        public static final int update_now = 2132082843;

        @StringRes
        public static final int update_title = 2132082844;
    }

    public static final class id {

        @IdRes
        public static final int action0 = 2131492865;

        @IdRes
        public static final int action_bar = 2131492866;

        @IdRes
        public static final int action_bar_activity_content = 2131492867;

        @IdRes
        public static final int action_bar_container = 2131492868;

        @IdRes
        public static final int action_bar_root = 2131492869;

        @IdRes
        public static final int action_bar_spinner = 2131492870;

        @IdRes
        public static final int action_bar_subtitle = 2131492871;

        @IdRes
        public static final int action_bar_title = 2131492872;

        @IdRes
        public static final int action_container = 2131492873;

        @IdRes
        public static final int action_context_bar = 2131492874;

        @IdRes
        public static final int action_divider = 2131492875;

        @IdRes
        public static final int action_image = 2131492876;

        @IdRes
        public static final int action_menu_divider = 2131492877;

        @IdRes
        public static final int action_menu_presenter = 2131492878;

        @IdRes
        public static final int action_mode_bar = 2131492879;

        @IdRes
        public static final int action_mode_bar_stub = 2131492880;

        @IdRes
        public static final int action_mode_close_button = 2131492881;

        @IdRes
        public static final int action_text = 2131492882;

        @IdRes
        public static final int actions = 2131492883;

        @IdRes
        public static final int activity_chooser_view_content = 2131492884;

        @IdRes
        public static final int add = 2131492885;

        @IdRes
        public static final int alertTitle = 2131492886;

        @IdRes
        public static final int all = 2131492887;

        @IdRes
        public static final int always = 2131492888;

        @IdRes
        public static final int anchored = 2131492889;

        @IdRes
        public static final int async = 2131492890;

        @IdRes
        public static final int auto = 2131492891;

        @IdRes
        public static final int beginning = 2131492892;

        @IdRes
        public static final int blocking = 2131492893;

        @IdRes
        public static final int bottom = 2131492894;

        @IdRes
        public static final int btn_n = 2131492895;

        @IdRes
        public static final int btn_p = 2131492896;

        @IdRes
        public static final int buttonEmpty = 2131492897;

        @IdRes
        public static final int buttonError = 2131492898;

        @IdRes
        public static final int buttonLayout = 2131492899;

        @IdRes
        public static final int buttonPanel = 2131492900;

        @IdRes
        public static final int cancel_action = 2131492901;

        @IdRes
        public static final int cbTabItem = 2131492902;

        @IdRes
        public static final int center = 2131492903;

        @IdRes
        public static final int centerCrop = 2131492904;

        @IdRes
        public static final int centerInside = 2131492905;

        @IdRes
        public static final int center_horizontal = 2131492906;

        @IdRes
        public static final int center_icon = 2131492907;

        @IdRes
        public static final int center_layout = 2131492908;

        @IdRes
        public static final int center_text = 2131492909;

        @IdRes
        public static final int center_vertical = 2131492910;

        @IdRes
        public static final int checkbox = 2131492911;

        @IdRes
        public static final int chronometer = 2131492912;

        @IdRes
        public static final int clip_horizontal = 2131492913;

        @IdRes
        public static final int clip_vertical = 2131492914;

        @IdRes
        public static final int collapseActionView = 2131492915;

        @IdRes
        public static final int collapsed = 2131492916;

        @IdRes
        public static final int comment_button = 2131492917;

        @IdRes
        public static final int container = 2131492918;

        @IdRes
        public static final int contentPanel = 2131492919;

        @IdRes
        public static final int contentView = 2131492920;

        @IdRes
        public static final int coordinator = 2131492921;

        @IdRes
        public static final int custom = 2131492922;

        @IdRes
        public static final int customFrameLoadImg = 2131492923;

        @IdRes
        public static final int customPanel = 2131492924;

        @IdRes
        public static final int decor_content_parent = 2131492925;

        @IdRes
        public static final int default_activity_button = 2131492926;

        @IdRes
        public static final int design_bottom_sheet = 2131492927;

        @IdRes
        public static final int design_menu_item_action_area = 2131492928;

        @IdRes
        public static final int design_menu_item_action_area_stub = 2131492929;

        @IdRes
        public static final int design_menu_item_text = 2131492930;

        @IdRes
        public static final int design_navigation_view = 2131492931;

        @IdRes
        public static final int disableHome = 2131492932;

        /**
         * Differs in value from attr.divider despite the shared name; findViewById needs this one.
         */
        @IdRes
        public static final int divider = 2131492933;

        @IdRes
        public static final int edit_query = 2131492934;

        @IdRes
        public static final int end = 2131492935;

        @IdRes
        public static final int end_padder = 2131492936;

        @IdRes
        public static final int enterAlways = 2131492937;

        @IdRes
        public static final int enterAlwaysCollapsed = 2131492938;

        @IdRes
        public static final int etIntegral = 2131492939;

        @IdRes
        public static final int exitUntilCollapsed = 2131492940;

        @IdRes
        public static final int expandListView = 2131492941;

        @IdRes
        public static final int expand_activities_button = 2131492942;

        @IdRes
        public static final int expand_collapse = 2131492943;

        @IdRes
        public static final int expandable_text = 2131492944;

        /**
         * Shares its name with attr.expanded, whose value differs; view lookups need this field.
         */
        @IdRes
        public static final int expanded = 2131492945;

        @IdRes
        public static final int expanded_menu = 2131492946;

        @IdRes
        public static final int fill = 2131492947;

        @IdRes
        public static final int fill_horizontal = 2131492948;

        @IdRes
        public static final int fill_vertical = 2131492949;

        @IdRes
        public static final int fitCenter = 2131492950;

        @IdRes
        public static final int fitEnd = 2131492951;

        @IdRes
        public static final int fitStart = 2131492952;

        @IdRes
        public static final int fitXY = 2131492953;

        @IdRes
        public static final int fixed = 2131492954;

        @IdRes
        public static final int flContainer = 2131492955;

        @IdRes
        public static final int flMakeTask = 2131492956;

        @IdRes
        public static final int flvLoadingView = 2131492957;

        @IdRes
        public static final int focusCrop = 2131492958;

        @IdRes
        public static final int forever = 2131492959;

        @IdRes
        public static final int ghost_view = 2131492960;

        @IdRes
        public static final int gift = 2131492961;

        @IdRes
        public static final int hidden = 2131492962;

        @IdRes
        public static final int home = 2131492963;

        @IdRes
        public static final int homeAsUp = 2131492964;

        /**
         * Not the same value as attr.icon; use this one when finding or tagging a view.
         */
        @IdRes
        public static final int icon = 2131492965;

        @IdRes
        public static final int icon_group = 2131492966;

        @IdRes
        public static final int ifRoom = 2131492967;

        @IdRes
        public static final int image = 2131492968;

        @IdRes
        public static final int info = 2131492969;

        @IdRes
        public static final int is_scale_font_tag = 2131492970;

        @IdRes
        public static final int is_scale_size_tag = 2131492971;

        @IdRes
        public static final int italic = 2131492972;

        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131492973;

        @IdRes
        public static final int iv_empty = 2131492974;

        @IdRes
        public static final int iv_error = 2131492975;

        @IdRes
        public static final int iv_img = 2131492976;

        @IdRes
        public static final int largeLabel = 2131492977;

        @IdRes
        public static final int left = 2131492978;

        @IdRes
        public static final int left_layout = 2131492979;

        @IdRes
        public static final int left_layout2 = 2131492980;

        @IdRes
        public static final int line1 = 2131492981;

        @IdRes
        public static final int line3 = 2131492982;

        @IdRes
        public static final int listMode = 2131492983;

        @IdRes
        public static final int list_item = 2131492984;

        @IdRes
        public static final int llContainer = 2131492985;

        @IdRes
        public static final int llShell = 2131492986;

        @IdRes
        public static final int llTitleBarCenter = 2131492987;

        @IdRes
        public static final int llTitleBarContainer = 2131492988;

        @IdRes
        public static final int llTitleBarContent = 2131492989;

        @IdRes
        public static final int llTitleBarLeft = 2131492990;

        @IdRes
        public static final int llTitleBarRight = 2131492991;

        @IdRes
        public static final int ll_center = 2131492992;

        @IdRes
        public static final int ll_container = 2131492993;

        @IdRes
        public static final int ll_left = 2131492994;

        @IdRes
        public static final int ll_right = 2131492995;

        @IdRes
        public static final int loadMoreRecylerContainer = 2131492996;

        @IdRes
        public static final int loading_text = 2131492997;

        @IdRes
        public static final int masked = 2131492998;

        @IdRes
        public static final int material_background = 2131492999;

        @IdRes
        public static final int media_actions = 2131493000;

        @IdRes
        public static final int menu_listview = 2131493001;

        @IdRes
        public static final int message = 2131493002;

        @IdRes
        public static final int message_content_root = 2131493003;

        @IdRes
        public static final int message_content_view = 2131493004;

        @IdRes
        public static final int middle = 2131493005;

        @IdRes
        public static final int mini = 2131493006;

        @IdRes
        public static final int multiply = 2131493007;

        @IdRes
        public static final int navigation_header_container = 2131493008;

        @IdRes
        public static final int never = 2131493009;

        @IdRes
        public static final int none = 2131493010;

        @IdRes
        public static final int normal = 2131493011;

        @IdRes
        public static final int notification_background = 2131493012;

        @IdRes
        public static final int notification_main_column = 2131493013;

        @IdRes
        public static final int notification_main_column_container = 2131493014;

        @IdRes
        public static final int parallax = 2131493015;

        @IdRes
        public static final int parentPanel = 2131493016;

        @IdRes
        public static final int parent_matrix = 2131493017;

        @IdRes
        public static final int pin = 2131493018;

        @IdRes
        public static final int progressBar = 2131493019;

        @IdRes
        public static final int progress_circular = 2131493020;

        @IdRes
        public static final int progress_horizontal = 2131493021;

        @IdRes
        public static final int progress_wheel = 2131493022;

        @IdRes
        public static final int radio = 2131493023;

        @IdRes
        public static final int recyclerView = 2131493024;

        @IdRes
        public static final int right = 2131493025;

        @IdRes
        public static final int right_icon = 2131493026;

        @IdRes
        public static final int right_layout = 2131493027;

        @IdRes
        public static final int right_layout2 = 2131493028;

        @IdRes
        public static final int right_more_button = 2131493029;

        @IdRes
        public static final int right_side = 2131493030;

        @IdRes
        public static final int right_text = 2131493031;

        @IdRes
        public static final int rvp_fragment_container = 2131493032;

        @IdRes
        public static final int save_image_matrix = 2131493033;

        @IdRes
        public static final int save_non_transition_alpha = 2131493034;

        @IdRes
        public static final int save_scale_type = 2131493035;

        @IdRes
        public static final int screen = 2131493036;

        @IdRes
        public static final int scroll = 2131493037;

        @IdRes
        public static final int scrollIndicatorDown = 2131493038;

        @IdRes
        public static final int scrollIndicatorUp = 2131493039;

        @IdRes
        public static final int scrollView = 2131493040;

        @IdRes
        public static final int scrollable = 2131493041;

        @IdRes
        public static final int sdvUser_avatar = 2131493042;

        @IdRes
        public static final int search_badge = 2131493043;

        @IdRes
        public static final int search_bar = 2131493044;

        @IdRes
        public static final int search_button = 2131493045;

        @IdRes
        public static final int search_close_btn = 2131493046;

        @IdRes
        public static final int search_edit_frame = 2131493047;

        @IdRes
        public static final int search_go_btn = 2131493048;

        @IdRes
        public static final int search_mag_icon = 2131493049;

        @IdRes
        public static final int search_plate = 2131493050;

        @IdRes
        public static final int search_src_text = 2131493051;

        @IdRes
        public static final int search_voice_btn = 2131493052;

        @IdRes
        public static final int select_dialog_listview = 2131493053;

        @IdRes
        public static final int share = 2131493054;

        @IdRes
        public static final int shortcut = 2131493055;

        @IdRes
        public static final int showCustom = 2131493056;

        @IdRes
        public static final int showHome = 2131493057;

        /**
         * The attr class has a showTitle field with a different value; view-ID lookups need this
         * one.
         */
        @IdRes
        public static final int showTitle = 2131493058;

        @IdRes
        public static final int simpleDraweeView = 2131493059;

        @IdRes
        public static final int smallLabel = 2131493060;

        @IdRes
        public static final int snackbar_action = 2131493061;

        @IdRes
        public static final int snackbar_text = 2131493062;

        @IdRes
        public static final int snap = 2131493063;

        @IdRes
        public static final int spacer = 2131493064;

        @IdRes
        public static final int split_action_bar = 2131493065;

        @IdRes
        public static final int src_atop = 2131493066;

        @IdRes
        public static final int src_in = 2131493067;

        @IdRes
        public static final int src_over = 2131493068;

        @IdRes
        public static final int start = 2131493069;

        @IdRes
        public static final int status_bar_latest_event_content = 2131493070;

        @IdRes
        public static final int statusbarutil_fake_status_bar_view = 2131493071;

        @IdRes
        public static final int statusbarutil_translucent_view = 2131493072;

        @IdRes
        public static final int stvRedPoint = 2131493073;

        @IdRes
        public static final int submenuarrow = 2131493074;

        @IdRes
        public static final int submit_area = 2131493075;

        @IdRes
        public static final int swipeRefreshLayout = 2131493076;

        /**
         * Shares its name with attr.tabMode but holds a different value.
         */
        @IdRes
        public static final int tabMode = 2131493077;

        @IdRes
        public static final int tag_transition_group = 2131493078;

        /**
         * Not interchangeable with string.text; this value names a view or tag, not a string.
         */
        @IdRes
        public static final int text = 2131493079;

        @IdRes
        public static final int text2 = 2131493080;

        @IdRes
        public static final int textSpacerNoButtons = 2131493081;

        @IdRes
        public static final int textSpacerNoTitle = 2131493082;

        @IdRes
        public static final int textViewMessage = 2131493083;

        @IdRes
        public static final int text_input_password_toggle = 2131493084;

        @IdRes
        public static final int textinput_counter = 2131493085;

        @IdRes
        public static final int textinput_error = 2131493086;

        @IdRes
        public static final int time = 2131493087;

        /**
         * Differs from attr.title in value; this is the view ID form.
         */
        @IdRes
        public static final int title = 2131493088;

        @IdRes
        public static final int titleBar = 2131493089;

        @IdRes
        public static final int titleDividerNoCustom = 2131493090;

        @IdRes
        public static final int title_template = 2131493091;

        @IdRes
        public static final int title_text = 2131493092;

        @IdRes
        public static final int toast_image = 2131493093;

        @IdRes
        public static final int toast_text = 2131493094;

        @IdRes
        public static final int top = 2131493095;

        @IdRes
        public static final int topPanel = 2131493096;

        @IdRes
        public static final int touch_outside = 2131493097;

        @IdRes
        public static final int transition_current_scene = 2131493098;

        @IdRes
        public static final int transition_layout_save = 2131493099;

        @IdRes
        public static final int transition_position = 2131493100;

        @IdRes
        public static final int transition_scene_layoutid_cache = 2131493101;

        @IdRes
        public static final int transition_transform = 2131493102;

        @IdRes
        public static final int tvCancel = 2131493103;

        @IdRes
        public static final int tvClassName = 2131493104;

        @IdRes
        public static final int tvClassNum = 2131493105;

        @IdRes
        public static final int tvDelete = 2131493106;

        @IdRes
        public static final int tvDescription = 2131493107;

        @IdRes
        public static final int tvFinish = 2131493108;

        @IdRes
        public static final int tvFinish_time = 2131493109;

        @IdRes
        public static final int tvLable = 2131493110;

        @IdRes
        public static final int tvMakeTask = 2131493111;

        @IdRes
        public static final int tvParentRank = 2131493112;

        @IdRes
        public static final int tvRank = 2131493113;

        @IdRes
        public static final int tvRankMiddleDesc = 2131493114;

        @IdRes
        public static final int tvRankRightDesc = 2131493115;

        @IdRes
        public static final int tvResend = 2131493116;

        @IdRes
        public static final int tvRewardsTeacher = 2131493117;

        @IdRes
        public static final int tvScore = 2131493118;

        @IdRes
        public static final int tvShell = 2131493119;

        @IdRes
        public static final int tvTeacherName = 2131493120;

        @IdRes
        public static final int tvTeacherRank = 2131493121;

        @IdRes
        public static final int tvTip = 2131493122;

        @IdRes
        public static final int tvTitle = 2131493123;

        @IdRes
        public static final int tvTotalIntegral = 2131493124;

        @IdRes
        public static final int tvUser_name = 2131493125;

        @IdRes
        public static final int tv_text = 2131493126;

        @IdRes
        public static final int uniform = 2131493127;

        @IdRes
        public static final int up = 2131493128;

        @IdRes
        public static final int useLogo = 2131493129;

        @IdRes
        public static final int user_image = 2131493130;

        @IdRes
        public static final int user_name = 2131493131;

        @IdRes
        public static final int vTitleBarLine = 2131493132;

        @IdRes
        public static final int vVerticalLine = 2131493133;

        @IdRes
        public static final int v_line = 2131493134;

        @IdRes
        public static final int view = 2131493135;

        @IdRes
        public static final int viewPager = 2131493136;

        @IdRes
        public static final int view_expandable_contentLayout = 2131493137;

        @IdRes
        public static final int view_expandable_headerlayout = 2131493138;

        @IdRes
        public static final int view_offset_helper = 2131493139;

        @IdRes
        public static final int visible = 2131493140;

        @IdRes
        public static final int webView = 2131493141;

        @IdRes
        public static final int withText = 2131493142;

        @IdRes
        public static final int wrap_content = 2131493143;

        @IdRes
        public static final int zan = 2131493144;
    }

    public static final class integer {

        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;

        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;

        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131558403;

        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131558404;

        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558405;

        @IntegerRes
        public static final int config_tooltipAnimTime = 2131558406;

        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131558407;

        @IntegerRes
        public static final int hide_password_duration = 2131558408;

        @IntegerRes
        public static final int show_password_duration = 2131558409;

        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558410;

    }

    public static final class array {

        /**
         * The only array declared here; which read method fits depends on the item type of the
         * array it names.
         */
        @ArrayRes
        public static final int avatar_color = 2130903041;

    }
}
