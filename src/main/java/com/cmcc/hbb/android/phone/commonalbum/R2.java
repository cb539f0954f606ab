/*
 * Holds integer resource identifiers for the album module, grouped into nested classes by resource
 * kind: attributes, booleans, colours, dimensions, drawables, view ids, integers and strings.
 * Every field is a static final int set from a literal, so each is a compile-time constant. Java
 * copies such constants into the code that uses them, and allows them in annotation values and
 * switch case labels. Each field carries the support annotation that matches its class, which lets
 * lint catch an id of one kind passed where another kind is expected. Within each nested class the
 * values rise by exactly one in name order, and each class starts from its own base, so no two
 * fields in the file share a value.
 */
package com.cmcc.hbb.android.phone.commonalbum;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Declared final, with only static nested classes, so callers never need an instance and always
 * reach a value through a qualified path such as R2.id.save or R2.string.cancel. Callers copy
 * these values in when they compile, so changing a number here has no effect on code already
 * compiled against the old one until that code is rebuilt.
 */
public final class R2 {
    /**
     * Attribute identifiers, 150 of them, from 2130968577 for actionText to 2130968726 for
     * viewAspectRatio with no gaps. Because the values are consecutive, a name's position in the
     * sorted list fixes its value. For example, the tenth entry, ahv_top_img, is 2130968577 + 9 =
     * 2130968586. Adding a name anywhere in this list would move every later value up by one.
     */
    public static final class attr {
        @AttrRes
        public static final int actionText = 2130968577;
        @AttrRes
        public static final int actualImageResource = 2130968578;
        @AttrRes
        public static final int actualImageScaleType = 2130968579;
        @AttrRes
        public static final int actualImageUri = 2130968580;
        /**
         * The eight ahv_ entries, 2130968581 through 2130968588, are adjacent only because their
         * names share a prefix and the list is sorted. Nothing in this class links them beyond
         * that.
         */
        @AttrRes
        public static final int ahv_arc_height = 2130968581;
        @AttrRes
        public static final int ahv_control_point_offset = 2130968582;
        @AttrRes
        public static final int ahv_end_color = 2130968583;
        @AttrRes
        public static final int ahv_show_img = 2130968584;
        @AttrRes
        public static final int ahv_start_color = 2130968585;
        @AttrRes
        public static final int ahv_top_img = 2130968586;
        @AttrRes
        public static final int ahv_top_placeholder_img = 2130968587;
        @AttrRes
        public static final int ahv_top_rect_height = 2130968588;
        @AttrRes
        public static final int backgroundImage = 2130968589;
        @AttrRes
        public static final int barBackground = 2130968590;
        @AttrRes
        public static final int barDividerColor = 2130968591;
        @AttrRes
        public static final int barDividerHeight = 2130968592;
        @AttrRes
        public static final int barHeight = 2130968593;
        @AttrRes
        public static final int barItemPadding = 2130968594;
        @AttrRes
        public static final int baseTitleBarStyle = 2130968595;
        @AttrRes
        public static final int coordinatorLayoutStyle = 2130968596;
        @AttrRes
        public static final int cropImageStyle = 2130968597;
        /**
         * The cttl_ entries (2130968598 to 2130968600) come before ctv_direction (2130968601)
         * because the third character 't' sorts before 'v'. Their shared suffixes, such as
         * _text_size, still give distinct ids: cttl_text_size is 2130968599 and ctv_text_size is
         * 2130968607.
         */
        @AttrRes
        public static final int cttl_text_selected_color = 2130968598;
        @AttrRes
        public static final int cttl_text_size = 2130968599;
        @AttrRes
        public static final int cttl_text_unselect_color = 2130968600;
        @AttrRes
        public static final int ctv_direction = 2130968601;
        @AttrRes
        public static final int ctv_progress = 2130968602;
        @AttrRes
        public static final int ctv_red_point_color = 2130968603;
        @AttrRes
        public static final int ctv_red_point_radius = 2130968604;
        @AttrRes
        public static final int ctv_text = 2130968605;
        @AttrRes
        public static final int ctv_text_selected_color = 2130968606;
        @AttrRes
        public static final int ctv_text_size = 2130968607;
        @AttrRes
        public static final int ctv_text_unselect_color = 2130968608;
        @AttrRes
        public static final int fadeDuration = 2130968609;
        @AttrRes
        public static final int failureImage = 2130968610;
        @AttrRes
        public static final int failureImageScaleType = 2130968611;
        /**
         * Two flv_ entries, 2130968612 and 2130968613, sit between failureImageScaleType and font
         * purely because of sorting.
         */
        @AttrRes
        public static final int flv_loading_view_color = 2130968612;
        @AttrRes
        public static final int flv_loading_view_size = 2130968613;
        @AttrRes
        public static final int font = 2130968614;
        /**
         * Six fontProvider entries run from 2130968615 (Authority) to 2130968620 (Query). Their
         * order follows the suffixes alphabetically, which puts FetchStrategy at 2130968617 just
         * before FetchTimeout at 2130968618.
         */
        @AttrRes
        public static final int fontProviderAuthority = 2130968615;
        @AttrRes
        public static final int fontProviderCerts = 2130968616;
        @AttrRes
        public static final int fontProviderFetchStrategy = 2130968617;
        @AttrRes
        public static final int fontProviderFetchTimeout = 2130968618;
        @AttrRes
        public static final int fontProviderPackage = 2130968619;
        @AttrRes
        public static final int fontProviderQuery = 2130968620;
        @AttrRes
        public static final int fontStyle = 2130968621;
        @AttrRes
        public static final int fontWeight = 2130968622;
        @AttrRes
        public static final int highlightColor = 2130968623;
        @AttrRes
        public static final int keylines = 2130968624;
        /**
         * The six layout_ entries span 2130968625 to 2130968630. layout_anchor (2130968625) comes
         * before layout_anchorGravity (2130968626) because a shorter name that is a prefix of a
         * longer one always sorts first.
         */
        @AttrRes
        public static final int layout_anchor = 2130968625;
        @AttrRes
        public static final int layout_anchorGravity = 2130968626;
        @AttrRes
        public static final int layout_behavior = 2130968627;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 2130968628;
        @AttrRes
        public static final int layout_insetEdge = 2130968629;
        @AttrRes
        public static final int layout_keyline = 2130968630;
        @AttrRes
        public static final int lineColor = 2130968631;
        @AttrRes
        public static final int maxValue = 2130968632;
        @AttrRes
        public static final int mixValue = 2130968633;
        @AttrRes
        public static final int overlayImage = 2130968634;
        @AttrRes
        public static final int placeholderImage = 2130968635;
        @AttrRes
        public static final int placeholderImageScaleType = 2130968636;
        @AttrRes
        public static final int pressedStateOverlayImage = 2130968637;
        @AttrRes
        public static final int progressBarAutoRotateInterval = 2130968638;
        @AttrRes
        public static final int progressBarImage = 2130968639;
        @AttrRes
        public static final int progressBarImageScaleType = 2130968640;
        /**
         * The fourteen ptv entries run from 2130968641 to 2130968654. Their suffixes largely match
         * the tlv group further down, but every pair is a separate id. For example, ptvBgColor is
         * 2130968641 while tlvBgColor is 2130968708, so the two cannot stand in for each other.
         */
        @AttrRes
        public static final int ptvBgColor = 2130968641;
        @AttrRes
        public static final int ptvBorderColor = 2130968642;
        @AttrRes
        public static final int ptvBorderWidth = 2130968643;
        @AttrRes
        public static final int ptvCornerRadius = 2130968644;
        @AttrRes
        public static final int ptvDefaultTextColor = 2130968645;
        @AttrRes
        public static final int ptvDividerColor = 2130968646;
        @AttrRes
        public static final int ptvDividerMargin = 2130968647;
        @AttrRes
        public static final int ptvDividerWidth = 2130968648;
        @AttrRes
        public static final int ptvSelectItemIndex = 2130968649;
        @AttrRes
        public static final int ptvSelectedTextColor = 2130968650;
        @AttrRes
        public static final int ptvTabChangedCallback = 2130968651;
        @AttrRes
        public static final int ptvTabHeight = 2130968652;
        @AttrRes
        public static final int ptvTabItems = 2130968653;
        @AttrRes
        public static final int ptvTextSize = 2130968654;
        @AttrRes
        public static final int qmui_linkBackgroundColor = 2130968655;
        @AttrRes
        public static final int qmui_linkTextColor = 2130968656;
        @AttrRes
        public static final int retryImage = 2130968657;
        @AttrRes
        public static final int retryImageScaleType = 2130968658;
        /**
         * The ten round entries span 2130968659 to 2130968668. Sorting is by character code, so
         * roundWithOverlayColor (2130968664) comes before roundedCornerRadius (2130968665):
         * capital 'W' has a lower code than lowercase 'e'.
         */
        @AttrRes
        public static final int roundAsCircle = 2130968659;
        @AttrRes
        public static final int roundBottomLeft = 2130968660;
        @AttrRes
        public static final int roundBottomRight = 2130968661;
        @AttrRes
        public static final int roundTopLeft = 2130968662;
        @AttrRes
        public static final int roundTopRight = 2130968663;
        @AttrRes
        public static final int roundWithOverlayColor = 2130968664;
        @AttrRes
        public static final int roundedCornerRadius = 2130968665;
        @AttrRes
        public static final int roundingBorderColor = 2130968666;
        @AttrRes
        public static final int roundingBorderPadding = 2130968667;
        @AttrRes
        public static final int roundingBorderWidth = 2130968668;
        /**
         * Nine rpv entries fill 2130968669 to 2130968677 in suffix order, from CurrentProgress to
         * TextSize.
         */
        @AttrRes
        public static final int rpvCurrentProgress = 2130968669;
        @AttrRes
        public static final int rpvMaxProgress = 2130968670;
        @AttrRes
        public static final int rpvRingBorderColor = 2130968671;
        @AttrRes
        public static final int rpvRingBorderWidth = 2130968672;
        @AttrRes
        public static final int rpvRingColor = 2130968673;
        @AttrRes
        public static final int rpvRingProgressColor = 2130968674;
        @AttrRes
        public static final int rpvRingWidth = 2130968675;
        @AttrRes
        public static final int rpvTextColor = 2130968676;
        @AttrRes
        public static final int rpvTextSize = 2130968677;
        /**
         * Twelve sgcv entries span 2130968678 to 2130968689. Character order puts the capitalised
         * Seep, Show and Sweep suffixes after CenterTip and before Time and Title.
         */
        @AttrRes
        public static final int sgcvCenterTipText = 2130968678;
        @AttrRes
        public static final int sgcvCenterTipTextColor = 2130968679;
        @AttrRes
        public static final int sgcvCenterTipTextSize = 2130968680;
        @AttrRes
        public static final int sgcvSeepEndColor = 2130968681;
        @AttrRes
        public static final int sgcvShowStaticTime = 2130968682;
        @AttrRes
        public static final int sgcvSweepStartColor = 2130968683;
        @AttrRes
        public static final int sgcvTimeText = 2130968684;
        @AttrRes
        public static final int sgcvTimeTextColor = 2130968685;
        @AttrRes
        public static final int sgcvTimeTextSize = 2130968686;
        @AttrRes
        public static final int sgcvTitle = 2130968687;
        @AttrRes
        public static final int sgcvTitleTextColor = 2130968688;
        @AttrRes
        public static final int sgcvTitleTextSize = 2130968689;
        /**
         * Six show entries run from 2130968690 (showBackBtn) to 2130968695 (showThirds). Each is a
         * separate attribute id, not a flag value.
         */
        @AttrRes
        public static final int showBackBtn = 2130968690;
        @AttrRes
        public static final int showCircle = 2130968691;
        @AttrRes
        public static final int showCloseBtn = 2130968692;
        @AttrRes
        public static final int showDivider = 2130968693;
        @AttrRes
        public static final int showHandles = 2130968694;
        @AttrRes
        public static final int showThirds = 2130968695;
        /**
         * Six star entries, 2130968696 through 2130968701, are referenced under their exact
         * spellings, for example starPadingRight.
         */
        @AttrRes
        public static final int starCount = 2130968696;
        @AttrRes
        public static final int starEmpty = 2130968697;
        @AttrRes
        public static final int starFill = 2130968698;
        @AttrRes
        public static final int starImageSize = 2130968699;
        @AttrRes
        public static final int starPadingRight = 2130968700;
        @AttrRes
        public static final int starSelect = 2130968701;
        /**
         * The digit in these names does not set the value. state_1 is 2130968702, state_2 is
         * 2130968703 and state_4 is 2130968704, only two above state_1, because entries are
         * numbered by their position in the list.
         */
        @AttrRes
        public static final int state_1 = 2130968702;
        @AttrRes
        public static final int state_2 = 2130968703;
        @AttrRes
        public static final int state_4 = 2130968704;
        @AttrRes
        public static final int statusBarBackground = 2130968705;
        @AttrRes
        public static final int titleIcon = 2130968706;
        @AttrRes
        public static final int titleText = 2130968707;
        /**
         * The sixteen tlv entries run from 2130968708 to 2130968723. Compared with the ptv group,
         * this set has no CornerRadius entry but adds IndicatorColor, IndicatorExtendWidth and
         * IndicatorHeight (2130968715 to 2130968717). That is why tlvSelectItemIndex sits at
         * 2130968718 here, whereas ptvSelectItemIndex sits at 2130968649.
         */
        @AttrRes
        public static final int tlvBgColor = 2130968708;
        @AttrRes
        public static final int tlvBorderColor = 2130968709;
        @AttrRes
        public static final int tlvBorderWidth = 2130968710;
        @AttrRes
        public static final int tlvDefaultTextColor = 2130968711;
        @AttrRes
        public static final int tlvDividerColor = 2130968712;
        @AttrRes
        public static final int tlvDividerMargin = 2130968713;
        @AttrRes
        public static final int tlvDividerWidth = 2130968714;
        @AttrRes
        public static final int tlvIndicatorColor = 2130968715;
        @AttrRes
        public static final int tlvIndicatorExtendWidth = 2130968716;
        @AttrRes
        public static final int tlvIndicatorHeight = 2130968717;
        @AttrRes
        public static final int tlvSelectItemIndex = 2130968718;
        @AttrRes
        public static final int tlvSelectedTextColor = 2130968719;
        @AttrRes
        public static final int tlvTabChangedCallback = 2130968720;
        @AttrRes
        public static final int tlvTabHeight = 2130968721;
        @AttrRes
        public static final int tlvTabItems = 2130968722;
        @AttrRes
        public static final int tlvTextSize = 2130968723;
        @AttrRes
        public static final int translucentStatusBar = 2130968724;
        /**
         * The bare name value (2130968725) cannot clash with anything elsewhere in the file, since
         * a reference must be written R2.attr.value.
         */
        @AttrRes
        public static final int value = 2130968725;
        @AttrRes
        public static final int viewAspectRatio = 2130968726;
    }

    /**
     * One boolean identifier, 2131034113. The class exists for this single entry so that
     * R2.bool.abc_action_bar_embed_tabs resolves like the other kinds. The field holds the id, not
     * the true or false value itself.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
    }

    public static final class color {
        @ColorRes
        public static final int black = 2131099649;
        @ColorRes
        public static final int black_de = 2131099650;
        @ColorRes
        public static final int black_transparent_50 = 2131099651;
        @ColorRes
        public static final int black_transparent_80 = 2131099652;
        @ColorRes
        public static final int camera_bg_color = 2131099653;
        @ColorRes
        public static final int card_background = 2131099654;
        @ColorRes
        public static final int card_shadow = 2131099655;
        /**
         * The config_color_ names have both pure_black and white variants at 10, 15, 25, 50 and
         * 75, but only a pure_black variant at 60. Digits sort before letters, so all the numbered
         * variants (2131099656 to 2131099666) come before config_color_pure_black (2131099667).
         */
        @ColorRes
        public static final int config_color_10_pure_black = 2131099656;
        @ColorRes
        public static final int config_color_10_white = 2131099657;
        @ColorRes
        public static final int config_color_15_pure_black = 2131099658;
        @ColorRes
        public static final int config_color_15_white = 2131099659;
        @ColorRes
        public static final int config_color_25_pure_black = 2131099660;
        @ColorRes
        public static final int config_color_25_white = 2131099661;
        @ColorRes
        public static final int config_color_50_pure_black = 2131099662;
        @ColorRes
        public static final int config_color_50_white = 2131099663;
        @ColorRes
        public static final int config_color_60_pure_black = 2131099664;
        @ColorRes
        public static final int config_color_75_pure_black = 2131099665;
        @ColorRes
        public static final int config_color_75_white = 2131099666;
        @ColorRes
        public static final int config_color_pure_black = 2131099667;
        @ColorRes
        public static final int config_color_transparent = 2131099668;
        @ColorRes
        public static final int config_color_white = 2131099669;
        /**
         * crop__, with two underscores, and crop_, with one, are different prefixes.
         * crop__selector_pressed (2131099673) comes just before crop_highlight (2131099674)
         * because '_' sorts before 'h'.
         */
        @ColorRes
        public static final int crop__button_bar = 2131099670;
        @ColorRes
        public static final int crop__button_text = 2131099671;
        @ColorRes
        public static final int crop__selector_focused = 2131099672;
        @ColorRes
        public static final int crop__selector_pressed = 2131099673;
        @ColorRes
        public static final int crop_highlight = 2131099674;
        @ColorRes
        public static final int dark_text_color = 2131099675;
        @ColorRes
        public static final int divider_color = 2131099676;
        @ColorRes
        public static final int gray_d = 2131099677;
        /**
         * hbb_main_color (2131099678) sits among the general colours purely by name order. Its
         * position says nothing about how widely it is used.
         */
        @ColorRes
        public static final int hbb_main_color = 2131099678;
        @ColorRes
        public static final int light_text_color = 2131099679;
        @ColorRes
        public static final int notification_action_color_filter = 2131099680;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099681;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099682;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099683;
        /**
         * Three qmui_ colours, 2131099684 to 2131099686, are distinct from the two qmui_ attribute
         * ids in the attr class. For example, qmui_linkTextColor is an attribute at 2130968656,
         * while qmui_s_link_color is a colour at 2131099686.
         */
        @ColorRes
        public static final int qmui_config_color_50_blue = 2131099684;
        @ColorRes
        public static final int qmui_config_color_blue = 2131099685;
        @ColorRes
        public static final int qmui_s_link_color = 2131099686;
        @ColorRes
        public static final int ripple_material_light = 2131099687;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099688;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099689;
        @ColorRes
        public static final int title_bar_text_color = 2131099690;
        @ColorRes
        public static final int titlebar_disable_text_color = 2131099691;
        @ColorRes
        public static final int titlebar_enable_text_color = 2131099692;
        @ColorRes
        public static final int transparent = 2131099693;
        /**
         * Eight wheelpicker_ colours fill 2131099694 to 2131099701. wheelpicker_BackgroundColor
         * comes first in the group because uppercase 'B' has a lower code than every lowercase
         * letter.
         */
        @ColorRes
        public static final int wheelpicker_BackgroundColor = 2131099694;
        @ColorRes
        public static final int wheelpicker_canceltextcolor = 2131099695;
        @ColorRes
        public static final int wheelpicker_dividercolor = 2131099696;
        @ColorRes
        public static final int wheelpicker_pressedtextcolor = 2131099697;
        @ColorRes
        public static final int wheelpicker_submittextcolor = 2131099698;
        @ColorRes
        public static final int wheelpicker_textcolorfocus = 2131099699;
        @ColorRes
        public static final int wheelpicker_textcolornormal = 2131099700;
        @ColorRes
        public static final int wheelpicker_topbackgroundcolor = 2131099701;
        @ColorRes
        public static final int white = 2131099702;
        @ColorRes
        public static final int white_transparent_96 = 2131099703;
        @ColorRes
        public static final int window_background = 2131099704;
        @ColorRes
        public static final int yellow_ff8 = 2131099705;
    }

    /**
     * One hundred and forty dimension identifiers, 2131230721 to 2131230860. These ints are ids,
     * not sizes. For example, dp_10 holds 2131230743, not 10, so the actual measurement must be
     * looked up through the resource table.
     */
    public static final class dimen {
        @DimenRes
        public static final int action_button_height = 2131230721;
        @DimenRes
        public static final int action_button_min_width = 2131230722;
        @DimenRes
        public static final int action_button_padding_horizontal = 2131230723;
        @DimenRes
        public static final int action_button_text_size = 2131230724;
        @DimenRes
        public static final int activity_horizontal_margin = 2131230725;
        @DimenRes
        public static final int activity_vertical_margin = 2131230726;
        /**
         * Four album_ dimensions, 2131230727 to 2131230730, are referenced by their exact names,
         * such as album_foler_image_wh.
         */
        @DimenRes
        public static final int album_foler_image_wh = 2131230727;
        @DimenRes
        public static final int album_grid_padding = 2131230728;
        @DimenRes
        public static final int album_preview_btn_padding = 2131230729;
        @DimenRes
        public static final int album_preview_btn_radius = 2131230730;
        @DimenRes
        public static final int big_button_height = 2131230731;
        @DimenRes
        public static final int button_height = 2131230732;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 2131230733;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 2131230734;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 2131230735;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 2131230736;
        @DimenRes
        public static final int compat_control_corner_material = 2131230737;
        @DimenRes
        public static final int divider_height = 2131230738;
        /**
         * The dp_ names sort as text, not as numbers: dp_1 is 2131230742, then dp_10 at
         * 2131230743, dp_100 at 2131230744 and dp_11 at 2131230745. That pushes dp_2 out to
         * 2131230764, so the number in a name never predicts its id.
         */
        @DimenRes
        public static final int dp_0 = 2131230739;
        @DimenRes
        public static final int dp_0_3 = 2131230740;
        @DimenRes
        public static final int dp_0_5 = 2131230741;
        @DimenRes
        public static final int dp_1 = 2131230742;
        @DimenRes
        public static final int dp_10 = 2131230743;
        @DimenRes
        public static final int dp_100 = 2131230744;
        @DimenRes
        public static final int dp_11 = 2131230745;
        @DimenRes
        public static final int dp_110 = 2131230746;
        @DimenRes
        public static final int dp_12 = 2131230747;
        @DimenRes
        public static final int dp_120 = 2131230748;
        @DimenRes
        public static final int dp_128 = 2131230749;
        @DimenRes
        public static final int dp_13 = 2131230750;
        @DimenRes
        public static final int dp_130 = 2131230751;
        @DimenRes
        public static final int dp_140 = 2131230752;
        @DimenRes
        public static final int dp_15 = 2131230753;
        @DimenRes
        public static final int dp_150 = 2131230754;
        @DimenRes
        public static final int dp_16 = 2131230755;
        @DimenRes
        public static final int dp_17 = 2131230756;
        @DimenRes
        public static final int dp_171 = 2131230757;
        @DimenRes
        public static final int dp_175 = 2131230758;
        @DimenRes
        public static final int dp_18 = 2131230759;
        @DimenRes
        public static final int dp_180 = 2131230760;
        @DimenRes
        public static final int dp_19 = 2131230761;
        @DimenRes
        public static final int dp_190 = 2131230762;
        /**
         * Fractional names such as dp_1_5 sort after every name that continues with a digit,
         * because '_' has a higher code than the digits. So dp_1_5 (2131230763) follows dp_190
         * (2131230762) and precedes dp_2 (2131230764).
         */
        @DimenRes
        public static final int dp_1_5 = 2131230763;
        @DimenRes
        public static final int dp_2 = 2131230764;
        @DimenRes
        public static final int dp_20 = 2131230765;
        @DimenRes
        public static final int dp_200 = 2131230766;
        @DimenRes
        public static final int dp_210 = 2131230767;
        @DimenRes
        public static final int dp_22 = 2131230768;
        @DimenRes
        public static final int dp_24 = 2131230769;
        @DimenRes
        public static final int dp_25 = 2131230770;
        @DimenRes
        public static final int dp_250 = 2131230771;
        @DimenRes
        public static final int dp_27 = 2131230772;
        @DimenRes
        public static final int dp_280 = 2131230773;
        @DimenRes
        public static final int dp_284 = 2131230774;
        @DimenRes
        public static final int dp_29 = 2131230775;
        @DimenRes
        public static final int dp_2_5 = 2131230776;
        @DimenRes
        public static final int dp_3 = 2131230777;
        @DimenRes
        public static final int dp_30 = 2131230778;
        @DimenRes
        public static final int dp_300 = 2131230779;
        @DimenRes
        public static final int dp_32 = 2131230780;
        @DimenRes
        public static final int dp_340 = 2131230781;
        @DimenRes
        public static final int dp_35 = 2131230782;
        @DimenRes
        public static final int dp_36 = 2131230783;
        @DimenRes
        public static final int dp_3_5 = 2131230784;
        @DimenRes
        public static final int dp_4 = 2131230785;
        @DimenRes
        public static final int dp_40 = 2131230786;
        @DimenRes
        public static final int dp_41 = 2131230787;
        @DimenRes
        public static final int dp_420 = 2131230788;
        @DimenRes
        public static final int dp_45 = 2131230789;
        @DimenRes
        public static final int dp_47 = 2131230790;
        @DimenRes
        public static final int dp_48 = 2131230791;
        @DimenRes
        public static final int dp_49 = 2131230792;
        @DimenRes
        public static final int dp_5 = 2131230793;
        @DimenRes
        public static final int dp_50 = 2131230794;
        @DimenRes
        public static final int dp_52 = 2131230795;
        @DimenRes
        public static final int dp_54 = 2131230796;
        @DimenRes
        public static final int dp_55 = 2131230797;
        @DimenRes
        public static final int dp_56 = 2131230798;
        @DimenRes
        public static final int dp_6 = 2131230799;
        @DimenRes
        public static final int dp_60 = 2131230800;
        @DimenRes
        public static final int dp_63 = 2131230801;
        @DimenRes
        public static final int dp_64 = 2131230802;
        @DimenRes
        public static final int dp_65 = 2131230803;
        @DimenRes
        public static final int dp_7 = 2131230804;
        @DimenRes
        public static final int dp_70 = 2131230805;
        @DimenRes
        public static final int dp_72 = 2131230806;
        @DimenRes
        public static final int dp_74 = 2131230807;
        @DimenRes
        public static final int dp_75 = 2131230808;
        @DimenRes
        public static final int dp_8 = 2131230809;
        @DimenRes
        public static final int dp_80 = 2131230810;
        @DimenRes
        public static final int dp_82 = 2131230811;
        @DimenRes
        public static final int dp_9 = 2131230812;
        @DimenRes
        public static final int dp_90 = 2131230813;
        @DimenRes
        public static final int dp_96 = 2131230814;
        @DimenRes
        public static final int large_layout_padding = 2131230815;
        @DimenRes
        public static final int large_text_size = 2131230816;
        @DimenRes
        public static final int layout_padding = 2131230817;
        @DimenRes
        public static final int middle_button_height = 2131230818;
        @DimenRes
        public static final int middle_text_size = 2131230819;
        @DimenRes
        public static final int mini_text_size = 2131230820;
        /**
         * Fifteen notification_ dimensions run from 2131230821 to 2131230835. notification_top_pad
         * (2131230834) comes before notification_top_pad_large_text (2131230835) because it is a
         * prefix of the longer name.
         */
        @DimenRes
        public static final int notification_action_icon_size = 2131230821;
        @DimenRes
        public static final int notification_action_text_size = 2131230822;
        @DimenRes
        public static final int notification_big_circle_margin = 2131230823;
        @DimenRes
        public static final int notification_content_margin_start = 2131230824;
        @DimenRes
        public static final int notification_large_icon_height = 2131230825;
        @DimenRes
        public static final int notification_large_icon_width = 2131230826;
        @DimenRes
        public static final int notification_main_column_padding_top = 2131230827;
        @DimenRes
        public static final int notification_media_narrow_margin = 2131230828;
        @DimenRes
        public static final int notification_right_icon_size = 2131230829;
        @DimenRes
        public static final int notification_right_side_padding_top = 2131230830;
        @DimenRes
        public static final int notification_small_icon_background_padding = 2131230831;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131230832;
        @DimenRes
        public static final int notification_subtext_size = 2131230833;
        @DimenRes
        public static final int notification_top_pad = 2131230834;
        @DimenRes
        public static final int notification_top_pad_large_text = 2131230835;
        @DimenRes
        public static final int publish_middle_text_size = 2131230836;
        @DimenRes
        public static final int round_radius = 2131230837;
        @DimenRes
        public static final int small_button_height = 2131230838;
        @DimenRes
        public static final int small_padding = 2131230839;
        @DimenRes
        public static final int small_round_radius = 2131230840;
        @DimenRes
        public static final int small_text_size = 2131230841;
        /**
         * Eleven sp_ entries span 2131230842 to 2131230852. Like the dp_ group, each holds an
         * identifier; sp_34 is 2131230852, not 34.
         */
        @DimenRes
        public static final int sp_10 = 2131230842;
        @DimenRes
        public static final int sp_12 = 2131230843;
        @DimenRes
        public static final int sp_13 = 2131230844;
        @DimenRes
        public static final int sp_14 = 2131230845;
        @DimenRes
        public static final int sp_15 = 2131230846;
        @DimenRes
        public static final int sp_16 = 2131230847;
        @DimenRes
        public static final int sp_17 = 2131230848;
        @DimenRes
        public static final int sp_18 = 2131230849;
        @DimenRes
        public static final int sp_20 = 2131230850;
        @DimenRes
        public static final int sp_22 = 2131230851;
        @DimenRes
        public static final int sp_34 = 2131230852;
        @DimenRes
        public static final int super_large_layout_padding = 2131230853;
        @DimenRes
        public static final int super_large_text_size = 2131230854;
        @DimenRes
        public static final int super_small_text_size = 2131230855;
        @DimenRes
        public static final int text_margin = 2131230856;
        @DimenRes
        public static final int toolbar_height = 2131230857;
        @DimenRes
        public static final int toolbar_item_padding = 2131230858;
        @DimenRes
        public static final int toolbar_title_text_size = 2131230859;
        @DimenRes
        public static final int view_margin = 2131230860;
    }

    public static final class drawable {
        @DrawableRes
        public static final int album_checkbox_secltor = 2131296257;
        @DrawableRes
        public static final int album_nav_selector = 2131296258;
        @DrawableRes
        public static final int bg_button_normal = 2131296259;
        @DrawableRes
        public static final int bg_button_pressed = 2131296260;
        @DrawableRes
        public static final int bg_textgrade_selector = 2131296261;
        @DrawableRes
        public static final int bg_textgradeview_selector = 2131296262;
        @DrawableRes
        public static final int black_radius = 2131296263;
        @DrawableRes
        public static final int button = 2131296264;
        @DrawableRes
        public static final int crop__selectable_background = 2131296265;
        @DrawableRes
        public static final int crop__texture = 2131296266;
        @DrawableRes
        public static final int icon_tip_dialog_fail = 2131296267;
        @DrawableRes
        public static final int icon_tip_dialog_info = 2131296268;
        @DrawableRes
        public static final int icon_tip_dialog_success = 2131296269;
        /**
         * Twelve icon_titlebar_ drawables occupy 2131296270 to 2131296281, from add to share.
         * Their values are consecutive, but referring to one by adding an offset to another would
         * break as soon as a name is added to the group.
         */
        @DrawableRes
        public static final int icon_titlebar_add = 2131296270;
        @DrawableRes
        public static final int icon_titlebar_arrow_down = 2131296271;
        @DrawableRes
        public static final int icon_titlebar_back = 2131296272;
        @DrawableRes
        public static final int icon_titlebar_calendar = 2131296273;
        @DrawableRes
        public static final int icon_titlebar_close = 2131296274;
        @DrawableRes
        public static final int icon_titlebar_delete = 2131296275;
        @DrawableRes
        public static final int icon_titlebar_edit = 2131296276;
        @DrawableRes
        public static final int icon_titlebar_help = 2131296277;
        @DrawableRes
        public static final int icon_titlebar_more = 2131296278;
        @DrawableRes
        public static final int icon_titlebar_scan_qr_code = 2131296279;
        @DrawableRes
        public static final int icon_titlebar_setting = 2131296280;
        @DrawableRes
        public static final int icon_titlebar_share = 2131296281;
        @DrawableRes
        public static final int img_titlebar_bg = 2131296282;
        @DrawableRes
        public static final int item_divider = 2131296283;
        @DrawableRes
        public static final int linear_divider = 2131296284;
        @DrawableRes
        public static final int list_divider = 2131296285;
        @DrawableRes
        public static final int material_card = 2131296286;
        @DrawableRes
        public static final int material_dialog_window = 2131296287;
        /**
         * The notification_ drawables run from 2131296288 to 2131296298.
         * notify_panel_notification_icon_bg follows at 2131296299 because 'notify' sorts after
         * 'notification'.
         */
        @DrawableRes
        public static final int notification_action_background = 2131296288;
        @DrawableRes
        public static final int notification_bg = 2131296289;
        @DrawableRes
        public static final int notification_bg_low = 2131296290;
        @DrawableRes
        public static final int notification_bg_low_normal = 2131296291;
        @DrawableRes
        public static final int notification_bg_low_pressed = 2131296292;
        @DrawableRes
        public static final int notification_bg_normal = 2131296293;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2131296294;
        @DrawableRes
        public static final int notification_icon_background = 2131296295;
        @DrawableRes
        public static final int notification_template_icon_bg = 2131296296;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2131296297;
        @DrawableRes
        public static final int notification_tile_bg = 2131296298;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131296299;
        /**
         * rating_bar_view_bgstart (2131296300) and rating_bar_view_selectstart (2131296301) are
         * adjacent only through sorting. They are separate drawables with separate ids.
         */
        @DrawableRes
        public static final int rating_bar_view_bgstart = 2131296300;
        @DrawableRes
        public static final int rating_bar_view_selectstart = 2131296301;
        @DrawableRes
        public static final int round_photo_color = 2131296302;
        @DrawableRes
        public static final int shape_round_flower_loading_dialog_black_bg = 2131296303;
        @DrawableRes
        public static final int tip_dialog_bg = 2131296304;
        @DrawableRes
        public static final int tv_addamount_selector = 2131296305;
        @DrawableRes
        public static final int tv_subamount_selector = 2131296306;
    }

    /**
     * One hundred and five view and option identifiers, 2131492865 to 2131492969. All are distinct
     * constants, so they can serve together as switch case labels without a duplicate-label
     * compile error. For example, btn_n is 2131492879 and btn_p is 2131492880.
     */
    public static final class id {
        @IdRes
        public static final int action0 = 2131492865;
        @IdRes
        public static final int action_container = 2131492866;
        @IdRes
        public static final int action_divider = 2131492867;
        @IdRes
        public static final int action_image = 2131492868;
        @IdRes
        public static final int action_text = 2131492869;
        @IdRes
        public static final int actions = 2131492870;
        @IdRes
        public static final int album_checkbox = 2131492871;
        @IdRes
        public static final int album_image = 2131492872;
        @IdRes
        public static final int always = 2131492873;
        @IdRes
        public static final int async = 2131492874;
        @IdRes
        public static final int black_layout = 2131492875;
        @IdRes
        public static final int blocking = 2131492876;
        @IdRes
        public static final int bottom = 2131492877;
        @IdRes
        public static final int btn_delete = 2131492878;
        @IdRes
        public static final int btn_n = 2131492879;
        @IdRes
        public static final int btn_p = 2131492880;
        @IdRes
        public static final int buttonLayout = 2131492881;
        @IdRes
        public static final int cancel_action = 2131492882;
        @IdRes
        public static final int center = 2131492883;
        @IdRes
        public static final int centerCrop = 2131492884;
        @IdRes
        public static final int centerInside = 2131492885;
        @IdRes
        public static final int center_icon = 2131492886;
        @IdRes
        public static final int center_layout = 2131492887;
        @IdRes
        public static final int center_sel = 2131492888;
        @IdRes
        public static final int center_text = 2131492889;
        @IdRes
        public static final int changing = 2131492890;
        @IdRes
        public static final int chronometer = 2131492891;
        @IdRes
        public static final int contentView = 2131492892;
        /**
         * A name can appear in more than one nested class with unrelated values. crop_image here
         * is 2131492893, but R2.string.crop_image is 2132082708, so the qualifying class decides
         * which resource a reference reaches.
         */
        @IdRes
        public static final int crop_image = 2131492893;
        @IdRes
        public static final int divider = 2131492894;
        @IdRes
        public static final int done_layout = 2131492895;
        @IdRes
        public static final int done_text = 2131492896;
        @IdRes
        public static final int end = 2131492897;
        @IdRes
        public static final int end_padder = 2131492898;
        @IdRes
        public static final int expand_collapse = 2131492899;
        @IdRes
        public static final int expandable_text = 2131492900;
        @IdRes
        public static final int fitCenter = 2131492901;
        @IdRes
        public static final int fitEnd = 2131492902;
        @IdRes
        public static final int fitStart = 2131492903;
        @IdRes
        public static final int fitXY = 2131492904;
        @IdRes
        public static final int flvLoadingView = 2131492905;
        @IdRes
        public static final int focusCrop = 2131492906;
        @IdRes
        public static final int folder_image = 2131492907;
        @IdRes
        public static final int folder_image_num = 2131492908;
        @IdRes
        public static final int folder_list = 2131492909;
        @IdRes
        public static final int folder_name = 2131492910;
        @IdRes
        public static final int forever = 2131492911;
        @IdRes
        public static final int icon = 2131492912;
        @IdRes
        public static final int icon_group = 2131492913;
        @IdRes
        public static final int imageView = 2131492914;
        @IdRes
        public static final int image_pager = 2131492915;
        @IdRes
        public static final int info = 2131492916;
        @IdRes
        public static final int italic = 2131492917;
        @IdRes
        public static final int ivShare = 2131492918;
        @IdRes
        public static final int left = 2131492919;
        @IdRes
        public static final int left_layout = 2131492920;
        @IdRes
        public static final int left_layout2 = 2131492921;
        @IdRes
        public static final int line1 = 2131492922;
        @IdRes
        public static final int line3 = 2131492923;
        @IdRes
        public static final int llContainer = 2131492924;
        /**
         * The llTitleBar entries (2131492925 to 2131492929) come before ll_center (2131492930)
         * because uppercase letters have lower codes than '_'. For the same reason, tvTip
         * (2131492965) precedes tv_preview (2131492966).
         */
        @IdRes
        public static final int llTitleBarCenter = 2131492925;
        @IdRes
        public static final int llTitleBarContainer = 2131492926;
        @IdRes
        public static final int llTitleBarContent = 2131492927;
        @IdRes
        public static final int llTitleBarLeft = 2131492928;
        @IdRes
        public static final int llTitleBarRight = 2131492929;
        @IdRes
        public static final int ll_center = 2131492930;
        @IdRes
        public static final int ll_left = 2131492931;
        @IdRes
        public static final int ll_right = 2131492932;
        @IdRes
        public static final int material_background = 2131492933;
        @IdRes
        public static final int media_actions = 2131492934;
        @IdRes
        public static final int message = 2131492935;
        @IdRes
        public static final int message_content_root = 2131492936;
        @IdRes
        public static final int message_content_view = 2131492937;
        @IdRes
        public static final int never = 2131492938;
        @IdRes
        public static final int none = 2131492939;
        @IdRes
        public static final int normal = 2131492940;
        @IdRes
        public static final int notification_background = 2131492941;
        @IdRes
        public static final int notification_main_column = 2131492942;
        @IdRes
        public static final int notification_main_column_container = 2131492943;
        @IdRes
        public static final int preview_layout = 2131492944;
        @IdRes
        public static final int recyclerView = 2131492945;
        @IdRes
        public static final int right = 2131492946;
        @IdRes
        public static final int right_icon = 2131492947;
        @IdRes
        public static final int right_layout = 2131492948;
        @IdRes
        public static final int right_layout2 = 2131492949;
        @IdRes
        public static final int right_side = 2131492950;
        @IdRes
        public static final int right_text = 2131492951;
        @IdRes
        public static final int save = 2131492952;
        @IdRes
        public static final int start = 2131492953;
        @IdRes
        public static final int status_bar_latest_event_content = 2131492954;
        @IdRes
        public static final int tag_transition_group = 2131492955;
        @IdRes
        public static final int text = 2131492956;
        @IdRes
        public static final int text2 = 2131492957;
        @IdRes
        public static final int time = 2131492958;
        @IdRes
        public static final int title = 2131492959;
        @IdRes
        public static final int titleBar = 2131492960;
        @IdRes
        public static final int toast_image = 2131492961;
        @IdRes
        public static final int toast_text = 2131492962;
        @IdRes
        public static final int top = 2131492963;
        @IdRes
        public static final int tvPagerIndicator = 2131492964;
        @IdRes
        public static final int tvTip = 2131492965;
        @IdRes
        public static final int tv_preview = 2131492966;
        @IdRes
        public static final int vTitleBarLine = 2131492967;
        @IdRes
        public static final int v_line = 2131492968;
        @IdRes
        public static final int view = 2131492969;
    }

    /**
     * Two integer identifiers, 2131558401 and 2131558402. The fields hold ids, so the actual
     * number behind cancel_button_image_alpha has to be read from resources, not from 2131558401.
     */
    public static final class integer {
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558401;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558402;
    }

    /**
     * Forty-eight string identifiers, 2132082689 to 2132082736. Each names text stored elsewhere;
     * any wording or format placeholders belong to that text, not to these ints.
     */
    public static final class string {
        @StringRes
        public static final int action_shield = 2132082689;
        /**
         * Six album_permission_ strings run from 2132082690 to 2132082695, ordered by suffix:
         * button_cancel, button_ok, button_setting, camera_rationale, denied_tips and
         * setting_tips.
         */
        @StringRes
        public static final int album_permission_button_cancel = 2132082690;
        @StringRes
        public static final int album_permission_button_ok = 2132082691;
        @StringRes
        public static final int album_permission_button_setting = 2132082692;
        @StringRes
        public static final int album_permission_camera_rationale = 2132082693;
        @StringRes
        public static final int album_permission_denied_tips = 2132082694;
        @StringRes
        public static final int album_permission_setting_tips = 2132082695;
        @StringRes
        public static final int album_select_done = 2132082696;
        @StringRes
        public static final int album_select_img = 2132082697;
        @StringRes
        public static final int album_take_photo = 2132082698;
        @StringRes
        public static final int all_image = 2132082699;
        @StringRes
        public static final int app_name = 2132082700;
        @StringRes
        public static final int cancel = 2132082701;
        /**
         * commonalbum_img_has_selected (2132082702) and commonalbum_select_img_count (2132082703)
         * follow cancel and precede compress_image, purely through sorting.
         */
        @StringRes
        public static final int commonalbum_img_has_selected = 2132082702;
        @StringRes
        public static final int commonalbum_select_img_count = 2132082703;
        @StringRes
        public static final int compress_image = 2132082704;
        /**
         * The crop__ strings (2132082705 to 2132082707) come before crop_image and crop_use
         * (2132082708 and 2132082709), the same two-underscore versus one-underscore ordering seen
         * in the colour class.
         */
        @StringRes
        public static final int crop__pick_error = 2132082705;
        @StringRes
        public static final int crop__saving = 2132082706;
        @StringRes
        public static final int crop__wait = 2132082707;
        @StringRes
        public static final int crop_image = 2132082708;
        @StringRes
        public static final int crop_use = 2132082709;
        @StringRes
        public static final int default_flower_loading_msg = 2132082710;
        @StringRes
        public static final int default_flower_loading_submit_msg = 2132082711;
        @StringRes
        public static final int delete = 2132082712;
        @StringRes
        public static final int delete_or_not = 2132082713;
        @StringRes
        public static final int done = 2132082714;
        @StringRes
        public static final int error_upload = 2132082715;
        /**
         * if_del (2132082716) and if_delete (2132082717) are separate resources with separate ids.
         * The shorter name sorts first because it is a prefix of the longer one.
         */
        @StringRes
        public static final int if_del = 2132082716;
        @StringRes
        public static final int if_delete = 2132082717;
        @StringRes
        public static final int image = 2132082718;
        @StringRes
        public static final int image_num = 2132082719;
        @StringRes
        public static final int messge_scheme = 2132082720;
        @StringRes
        public static final int msg_choose_one = 2132082721;
        @StringRes
        public static final int msg_shielded = 2132082722;
        @StringRes
        public static final int msg_toast_img_load_error = 2132082723;
        /**
         * no, no_network and no_network_try_again take 2132082724 to 2132082726, again shortest
         * prefix first.
         */
        @StringRes
        public static final int no = 2132082724;
        @StringRes
        public static final int no_network = 2132082725;
        @StringRes
        public static final int no_network_try_again = 2132082726;
        @StringRes
        public static final int ok = 2132082727;
        @StringRes
        public static final int preview = 2132082728;
        @StringRes
        public static final int save_to_local_success = 2132082729;
        @StringRes
        public static final int select_album = 2132082730;
        @StringRes
        public static final int selected_max_num = 2132082731;
        /**
         * status_bar_notification_info_overflow (2132082732) shares its stem with
         * R2.integer.status_bar_notification_info_maxnum (2131558402). They sit in different
         * classes and have unrelated values.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 2132082732;
        @StringRes
        public static final int toast_no_camera_tips = 2132082733;
        @StringRes
        public static final int upload_image = 2132082734;
        @StringRes
        public static final int video = 2132082735;
        @StringRes
        public static final int yes = 2132082736;
    }
}
