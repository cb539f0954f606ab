package com.hx.hbb.phone.widget;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int actionText = 2130968609;
        public static final int ahv_arc_height = 2130968615;
        public static final int ahv_control_point_offset = 2130968616;
        public static final int ahv_end_color = 2130968617;
        public static final int ahv_show_img = 2130968618;
        public static final int ahv_start_color = 2130968619;
        public static final int ahv_top_img = 2130968620;
        public static final int ahv_top_placeholder_img = 2130968621;
        public static final int ahv_top_rect_height = 2130968622;
        public static final int barBackground = 2130968647;
        public static final int barDividerColor = 2130968648;
        public static final int barDividerHeight = 2130968649;
        public static final int barHeight = 2130968650;
        public static final int barItemPadding = 2130968651;
        public static final int baseTitleBarStyle = 2130968655;
        public static final int coordinatorLayoutStyle = 2130968772;
        public static final int cttl_text_selected_color = 2130968779;
        public static final int cttl_text_size = 2130968780;
        public static final int cttl_text_unselect_color = 2130968781;
        public static final int ctv_direction = 2130968782;
        public static final int ctv_progress = 2130968783;
        public static final int ctv_red_point_color = 2130968784;
        public static final int ctv_red_point_radius = 2130968785;
        public static final int ctv_text = 2130968786;
        public static final int ctv_text_selected_color = 2130968787;
        public static final int ctv_text_size = 2130968788;
        public static final int ctv_text_unselect_color = 2130968789;
        public static final int flv_loading_view_color = 2130968846;
        public static final int flv_loading_view_size = 2130968847;
        public static final int font = 2130968848;
        public static final int fontProviderAuthority = 2130968850;
        public static final int fontProviderCerts = 2130968851;
        public static final int fontProviderFetchStrategy = 2130968852;
        public static final int fontProviderFetchTimeout = 2130968853;
        public static final int fontProviderPackage = 2130968854;
        public static final int fontProviderQuery = 2130968855;
        public static final int fontStyle = 2130968856;
        public static final int fontWeight = 2130968858;
        public static final int keylines = 2130968916;
        public static final int layout_anchor = 2130968943;
        public static final int layout_anchorGravity = 2130968944;
        public static final int layout_behavior = 2130968945;
        public static final int layout_dodgeInsetEdges = 2130968989;
        public static final int layout_insetEdge = 2130968998;
        public static final int layout_keyline = 2130968999;
        public static final int lineColor = 2130969006;
        public static final int maxValue = 2130969038;
        public static final int mixValue = 2130969089;
        public static final int ptvBgColor = 2130969154;
        public static final int ptvBorderColor = 2130969155;
        public static final int ptvBorderWidth = 2130969156;
        public static final int ptvCornerRadius = 2130969157;
        public static final int ptvDefaultTextColor = 2130969158;
        public static final int ptvDividerColor = 2130969159;
        public static final int ptvDividerMargin = 2130969160;
        public static final int ptvDividerWidth = 2130969161;
        public static final int ptvSelectItemIndex = 2130969162;
        public static final int ptvSelectedTextColor = 2130969163;
        public static final int ptvTabChangedCallback = 2130969164;
        public static final int ptvTabHeight = 2130969165;
        public static final int ptvTabItems = 2130969166;
        public static final int ptvTextSize = 2130969167;
        public static final int qmui_linkBackgroundColor = 2130969168;
        public static final int qmui_linkTextColor = 2130969169;
        public static final int rpvCurrentProgress = 2130969196;
        public static final int rpvMaxProgress = 2130969197;
        public static final int rpvRingBorderColor = 2130969198;
        public static final int rpvRingBorderWidth = 2130969199;
        public static final int rpvRingColor = 2130969200;
        public static final int rpvRingProgressColor = 2130969201;
        public static final int rpvRingWidth = 2130969202;
        public static final int rpvTextColor = 2130969203;
        public static final int rpvTextSize = 2130969204;
        public static final int sgcvCenterTipText = 2130969222;
        public static final int sgcvCenterTipTextColor = 2130969223;
        public static final int sgcvCenterTipTextSize = 2130969224;
        public static final int sgcvSeepEndColor = 2130969225;
        public static final int sgcvShowStaticTime = 2130969226;
        public static final int sgcvSweepStartColor = 2130969227;
        public static final int sgcvTimeText = 2130969228;
        public static final int sgcvTimeTextColor = 2130969229;
        public static final int sgcvTimeTextSize = 2130969230;
        public static final int sgcvTitle = 2130969231;
        public static final int sgcvTitleTextColor = 2130969232;
        public static final int sgcvTitleTextSize = 2130969233;
        public static final int showBackBtn = 2130969235;
        public static final int showCloseBtn = 2130969237;
        public static final int showDivider = 2130969238;
        public static final int starCount = 2130969312;
        public static final int starEmpty = 2130969313;
        public static final int starFill = 2130969314;
        public static final int starImageSize = 2130969315;
        public static final int starPadingRight = 2130969316;
        public static final int starSelect = 2130969317;
        public static final int state_1 = 2130969318;
        public static final int state_2 = 2130969319;
        public static final int state_4 = 2130969320;
        public static final int statusBarBackground = 2130969329;
        public static final int titleIcon = 2130969423;
        public static final int titleText = 2130969430;
        public static final int tlvBgColor = 2130969438;
        public static final int tlvBorderColor = 2130969439;
        public static final int tlvBorderWidth = 2130969440;
        public static final int tlvDefaultTextColor = 2130969441;
        public static final int tlvDividerColor = 2130969442;
        public static final int tlvDividerMargin = 2130969443;
        public static final int tlvDividerWidth = 2130969444;
        public static final int tlvIndicatorColor = 2130969445;
        public static final int tlvIndicatorExtendWidth = 2130969446;
        public static final int tlvIndicatorHeight = 2130969447;
        public static final int tlvSelectItemIndex = 2130969448;
        public static final int tlvSelectedTextColor = 2130969449;
        public static final int tlvTabChangedCallback = 2130969450;
        public static final int tlvTabHeight = 2130969451;
        public static final int tlvTabItems = 2130969452;
        public static final int tlvTextSize = 2130969453;
        public static final int translucentStatusBar = 2130969471;
        public static final int value = 2130969489;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        public static final int black = 2131099702;
        public static final int black_de = 2131099703;
        public static final int card_background = 2131099751;
        public static final int card_shadow = 2131099752;
        public static final int config_color_10_pure_black = 2131099768;
        public static final int config_color_10_white = 2131099769;
        public static final int config_color_15_pure_black = 2131099770;
        public static final int config_color_15_white = 2131099771;
        public static final int config_color_25_pure_black = 2131099772;
        public static final int config_color_25_white = 2131099773;
        public static final int config_color_50_pure_black = 2131099774;
        public static final int config_color_50_white = 2131099775;
        public static final int config_color_60_pure_black = 2131099776;
        public static final int config_color_75_pure_black = 2131099777;
        public static final int config_color_75_white = 2131099778;
        public static final int config_color_pure_black = 2131099779;
        public static final int config_color_transparent = 2131099780;
        public static final int config_color_white = 2131099781;
        public static final int dark_text_color = 2131099791;
        public static final int divider_color = 2131099816;
        public static final int gray_d = 2131099854;
        public static final int notification_action_color_filter = 2131100049;
        public static final int notification_icon_bg_color = 2131100050;
        public static final int notification_material_background_media_default_color = 2131100051;
        public static final int primary_text_default_material_dark = 2131100064;
        public static final int qmui_config_color_50_blue = 2131100069;
        public static final int qmui_config_color_blue = 2131100070;
        public static final int qmui_s_link_color = 2131100071;
        public static final int ripple_material_light = 2131100078;
        public static final int secondary_text_default_material_dark = 2131100084;
        public static final int secondary_text_default_material_light = 2131100085;
        public static final int title_bar_text_color = 2131100118;
        public static final int titlebar_disable_text_color = 2131100119;
        public static final int titlebar_enable_text_color = 2131100120;
        public static final int transparent = 2131100128;
        public static final int wheelpicker_BackgroundColor = 2131100152;
        public static final int wheelpicker_canceltextcolor = 2131100153;
        public static final int wheelpicker_dividercolor = 2131100154;
        public static final int wheelpicker_pressedtextcolor = 2131100155;
        public static final int wheelpicker_submittextcolor = 2131100156;
        public static final int wheelpicker_textcolorfocus = 2131100157;
        public static final int wheelpicker_textcolornormal = 2131100158;
        public static final int wheelpicker_topbackgroundcolor = 2131100159;
        public static final int white = 2131100160;
        public static final int yellow_ff8 = 2131100172;

        private color() {
        }
    }

    public static final class dimen {
        public static final int action_button_height = 2131165259;
        public static final int action_button_min_width = 2131165260;
        public static final int action_button_padding_horizontal = 2131165261;
        public static final int action_button_text_size = 2131165262;
        public static final int activity_horizontal_margin = 2131165263;
        public static final int activity_vertical_margin = 2131165264;
        public static final int compat_button_inset_horizontal_material = 2131165328;
        public static final int compat_button_inset_vertical_material = 2131165329;
        public static final int compat_button_padding_horizontal_material = 2131165330;
        public static final int compat_button_padding_vertical_material = 2131165331;
        public static final int compat_control_corner_material = 2131165332;
        public static final int divider_height = 2131165387;
        public static final int dp_0_3 = 2131165389;
        public static final int dp_0_5 = 2131165390;
        public static final int dp_1 = 2131165391;
        public static final int dp_1_5 = 2131165413;
        public static final int dp_10 = 2131165392;
        public static final int dp_100 = 2131165393;
        public static final int dp_12 = 2131165397;
        public static final int dp_120 = 2131165398;
        public static final int dp_16 = 2131165405;
        public static final int dp_18 = 2131165409;
        public static final int dp_2 = 2131165414;
        public static final int dp_24 = 2131165420;
        public static final int dp_32 = 2131165432;
        public static final int dp_36 = 2131165435;
        public static final int dp_4 = 2131165437;
        public static final int dp_40 = 2131165438;
        public static final int dp_48 = 2131165444;
        public static final int dp_5 = 2131165446;
        public static final int dp_52 = 2131165448;
        public static final int dp_56 = 2131165451;
        public static final int dp_6 = 2131165452;
        public static final int dp_64 = 2131165455;
        public static final int dp_7 = 2131165457;
        public static final int dp_72 = 2131165459;
        public static final int dp_8 = 2131165462;
        public static final int dp_96 = 2131165468;
        public static final int large_text_size = 2131165495;
        public static final int middle_text_size = 2131165537;
        public static final int notification_action_icon_size = 2131165588;
        public static final int notification_action_text_size = 2131165589;
        public static final int notification_big_circle_margin = 2131165590;
        public static final int notification_content_margin_start = 2131165591;
        public static final int notification_large_icon_height = 2131165592;
        public static final int notification_large_icon_width = 2131165593;
        public static final int notification_main_column_padding_top = 2131165594;
        public static final int notification_media_narrow_margin = 2131165595;
        public static final int notification_right_icon_size = 2131165596;
        public static final int notification_right_side_padding_top = 2131165597;
        public static final int notification_small_icon_background_padding = 2131165598;
        public static final int notification_small_icon_size_as_large = 2131165599;
        public static final int notification_subtext_size = 2131165600;
        public static final int notification_top_pad = 2131165601;
        public static final int notification_top_pad_large_text = 2131165602;
        public static final int toolbar_height = 2131165638;
        public static final int toolbar_item_padding = 2131165639;
        public static final int toolbar_title_text_size = 2131165640;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_button_normal = 2131230829;
        public static final int bg_button_pressed = 2131230830;
        public static final int bg_textgrade_selector = 2131230831;
        public static final int bg_textgradeview_selector = 2131230832;
        public static final int button = 2131230922;
        public static final int icon_tip_dialog_fail = 2131231008;
        public static final int icon_tip_dialog_info = 2131231009;
        public static final int icon_tip_dialog_success = 2131231010;
        public static final int icon_titlebar_add = 2131231011;
        public static final int icon_titlebar_arrow_down = 2131231012;
        public static final int icon_titlebar_back = 2131231013;
        public static final int icon_titlebar_calendar = 2131231014;
        public static final int icon_titlebar_close = 2131231015;
        public static final int icon_titlebar_delete = 2131231016;
        public static final int icon_titlebar_edit = 2131231017;
        public static final int icon_titlebar_help = 2131231018;
        public static final int icon_titlebar_more = 2131231019;
        public static final int icon_titlebar_scan_qr_code = 2131231020;
        public static final int icon_titlebar_setting = 2131231021;
        public static final int icon_titlebar_share = 2131231022;
        public static final int img_titlebar_bg = 2131231030;
        public static final int material_card = 2131231065;
        public static final int material_dialog_window = 2131231066;
        public static final int notification_action_background = 2131231096;
        public static final int notification_bg = 2131231097;
        public static final int notification_bg_low = 2131231098;
        public static final int notification_bg_low_normal = 2131231099;
        public static final int notification_bg_low_pressed = 2131231100;
        public static final int notification_bg_normal = 2131231101;
        public static final int notification_bg_normal_pressed = 2131231102;
        public static final int notification_icon_background = 2131231103;
        public static final int notification_template_icon_bg = 2131231104;
        public static final int notification_template_icon_low_bg = 2131231105;
        public static final int notification_tile_bg = 2131231106;
        public static final int notify_panel_notification_icon_bg = 2131231107;
        public static final int rating_bar_view_bgstart = 2131231152;
        public static final int rating_bar_view_selectstart = 2131231153;
        public static final int shape_round_flower_loading_dialog_black_bg = 2131231284;
        public static final int tip_dialog_bg = 2131231319;
        public static final int tv_addamount_selector = 2131231330;
        public static final int tv_subamount_selector = 2131231332;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131296267;
        public static final int action_container = 2131296275;
        public static final int action_divider = 2131296277;
        public static final int action_image = 2131296279;
        public static final int action_text = 2131296287;
        public static final int actions = 2131296288;
        public static final int async = 2131296304;
        public static final int blocking = 2131296315;
        public static final int bottom = 2131296316;
        public static final int btn_n = 2131296325;
        public static final int btn_p = 2131296327;
        public static final int buttonLayout = 2131296332;
        public static final int cancel_action = 2131296336;
        public static final int center_icon = 2131296349;
        public static final int center_layout = 2131296351;
        public static final int center_text = 2131296353;
        public static final int chronometer = 2131296360;
        public static final int contentView = 2131296404;
        public static final int divider = 2131296444;
        public static final int end = 2131296454;
        public static final int end_padder = 2131296456;
        public static final int expand_collapse = 2131296484;
        public static final int expandable_text = 2131296487;
        public static final int flvLoadingView = 2131296537;
        public static final int forever = 2131296543;
        public static final int icon = 2131296610;
        public static final int icon_group = 2131296612;
        public static final int info = 2131296631;
        public static final int italic = 2131296640;
        public static final int left = 2131296702;
        public static final int left_layout = 2131296704;
        public static final int left_layout2 = 2131296705;
        public static final int line1 = 2131296710;
        public static final int line3 = 2131296711;
        public static final int llContainer = 2131296720;
        public static final int llTitleBarCenter = 2131296743;
        public static final int llTitleBarContainer = 2131296744;
        public static final int llTitleBarContent = 2131296745;
        public static final int llTitleBarLeft = 2131296746;
        public static final int llTitleBarRight = 2131296747;
        public static final int ll_center = 2131296751;
        public static final int ll_left = 2131296756;
        public static final int ll_right = 2131296760;
        public static final int material_background = 2131296771;
        public static final int media_actions = 2131296794;
        public static final int message = 2131296801;
        public static final int message_content_root = 2131296805;
        public static final int message_content_view = 2131296806;
        public static final int none = 2131296839;
        public static final int normal = 2131296840;
        public static final int notification_background = 2131296842;
        public static final int notification_main_column = 2131296843;
        public static final int notification_main_column_container = 2131296844;
        public static final int recyclerView = 2131296911;
        public static final int right = 2131296925;
        public static final int right_icon = 2131296927;
        public static final int right_layout = 2131296928;
        public static final int right_layout2 = 2131296929;
        public static final int right_side = 2131296931;
        public static final int right_text = 2131296932;
        public static final int start = 2131297006;
        public static final int status_bar_latest_event_content = 2131297009;
        public static final int tag_transition_group = 2131297032;
        public static final int text = 2131297037;
        public static final int text2 = 2131297038;
        public static final int time = 2131297052;
        public static final int title = 2131297053;
        public static final int top = 2131297068;
        public static final int tvTip = 2131297200;
        public static final int vTitleBarLine = 2131297285;
        public static final int v_line = 2131297288;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int status_bar_notification_info_maxnum = 2131361809;

        private integer() {
        }
    }

    public static final class layout {
        public static final int layout_amount_view = 2131493109;
        public static final int layout_base_title_bar = 2131493110;
        public static final int layout_color_title_bar = 2131493111;
        public static final int layout_flower_loading_dialog = 2131493113;
        public static final int layout_material_dialog = 2131493121;
        public static final int layout_tip_dialog = 2131493125;
        public static final int notification_action = 2131493227;
        public static final int notification_action_tombstone = 2131493228;
        public static final int notification_media_action = 2131493229;
        public static final int notification_media_cancel_action = 2131493230;
        public static final int notification_template_big_media = 2131493231;
        public static final int notification_template_big_media_custom = 2131493232;
        public static final int notification_template_big_media_narrow = 2131493233;
        public static final int notification_template_big_media_narrow_custom = 2131493234;
        public static final int notification_template_custom_big = 2131493235;
        public static final int notification_template_icon_group = 2131493236;
        public static final int notification_template_lines_media = 2131493237;
        public static final int notification_template_media = 2131493238;
        public static final int notification_template_media_custom = 2131493239;
        public static final int notification_template_part_chronometer = 2131493240;
        public static final int notification_template_part_time = 2131493241;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int icon_back = 2131558495;
        public static final int icon_cycle_back = 2131558538;
        public static final int icon_cycle_back_black = 2131558539;
        public static final int icon_cycle_close = 2131558540;
        public static final int icon_cycle_close_black = 2131558541;
        public static final int icon_titlebar_nav_down = 2131558631;
        public static final int icon_titlebar_nav_up = 2131558632;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689638;
        public static final int default_flower_loading_msg = 2131689773;
        public static final int default_flower_loading_submit_msg = 2131689774;
        public static final int status_bar_notification_info_overflow = 2131690554;

        private string() {
        }
    }

    public static final class style {
        public static final int ActionButton = 2131755009;
        public static final int TextAppearance_Compat_Notification = 2131755319;
        public static final int TextAppearance_Compat_Notification_Info = 2131755320;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755321;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755322;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755323;
        public static final int TextAppearance_Compat_Notification_Media = 2131755324;
        public static final int TextAppearance_Compat_Notification_Time = 2131755325;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755326;
        public static final int TextAppearance_Compat_Notification_Title = 2131755327;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755328;
        public static final int TipDialog = 2131755429;
        public static final int ToolBarMenuTextStyle = 2131755430;
        public static final int ToolBarTitleStyle = 2131755431;
        public static final int Widget_Compat_NotificationActionContainer = 2131755504;
        public static final int Widget_Compat_NotificationActionText = 2131755505;
        public static final int Widget_Support_CoordinatorLayout = 2131755561;
        public static final int toolBarStyle = 2131755579;

        private style() {
        }
    }

    public static final class styleable {
        public static final int AmountView_maxValue = 0;
        public static final int AmountView_mixValue = 1;
        public static final int AmountView_value = 2;
        public static final int[] AmountView = {R.attr.maxValue, R.attr.mixValue, R.attr.value};
        public static final int ArcHeaderView_ahv_arc_height = 0;
        public static final int ArcHeaderView_ahv_control_point_offset = 1;
        public static final int ArcHeaderView_ahv_end_color = 2;
        public static final int ArcHeaderView_ahv_show_img = 3;
        public static final int ArcHeaderView_ahv_start_color = 4;
        public static final int ArcHeaderView_ahv_top_img = 5;
        public static final int ArcHeaderView_ahv_top_placeholder_img = 6;
        public static final int ArcHeaderView_ahv_top_rect_height = 7;
        public static final int[] ArcHeaderView = {R.attr.ahv_arc_height, R.attr.ahv_control_point_offset, R.attr.ahv_end_color, R.attr.ahv_show_img, R.attr.ahv_start_color, R.attr.ahv_top_img, R.attr.ahv_top_placeholder_img, R.attr.ahv_top_rect_height};
        public static final int ColorTextViewState_state_1 = 0;
        public static final int ColorTextViewState_state_2 = 1;
        public static final int ColorTextViewState_state_4 = 2;
        public static final int[] ColorTextViewState = {R.attr.state_1, R.attr.state_2, R.attr.state_4};
        public static final int ColorTrackTabLayout_cttl_text_selected_color = 0;
        public static final int ColorTrackTabLayout_cttl_text_size = 1;
        public static final int ColorTrackTabLayout_cttl_text_unselect_color = 2;
        public static final int[] ColorTrackTabLayout = {R.attr.cttl_text_selected_color, R.attr.cttl_text_size, R.attr.cttl_text_unselect_color};
        public static final int ColorTrackView_ctv_direction = 0;
        public static final int ColorTrackView_ctv_progress = 1;
        public static final int ColorTrackView_ctv_red_point_color = 2;
        public static final int ColorTrackView_ctv_red_point_radius = 3;
        public static final int ColorTrackView_ctv_text = 4;
        public static final int ColorTrackView_ctv_text_selected_color = 5;
        public static final int ColorTrackView_ctv_text_size = 6;
        public static final int ColorTrackView_ctv_text_unselect_color = 7;
        public static final int[] ColorTrackView = {R.attr.ctv_direction, R.attr.ctv_progress, R.attr.ctv_red_point_color, R.attr.ctv_red_point_radius, R.attr.ctv_text, R.attr.ctv_text_selected_color, R.attr.ctv_text_size, R.attr.ctv_text_unselect_color};
        public static final int[] CoordinatorLayout = {R.attr.keylines, R.attr.statusBarBackground};
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CoordinatorLayout_Layout = {16842931, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int DashLineView_lineColor = 0;
        public static final int[] DashLineView = {R.attr.lineColor};
        public static final int FlowerLoadingView_flv_loading_view_color = 0;
        public static final int FlowerLoadingView_flv_loading_view_size = 1;
        public static final int[] FlowerLoadingView = {R.attr.flv_loading_view_color, R.attr.flv_loading_view_size};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, 2130968857, R.attr.fontWeight, 2130969472};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int PageTabView_ptvBgColor = 0;
        public static final int PageTabView_ptvBorderColor = 1;
        public static final int PageTabView_ptvBorderWidth = 2;
        public static final int PageTabView_ptvCornerRadius = 3;
        public static final int PageTabView_ptvDefaultTextColor = 4;
        public static final int PageTabView_ptvDividerColor = 5;
        public static final int PageTabView_ptvDividerMargin = 6;
        public static final int PageTabView_ptvDividerWidth = 7;
        public static final int PageTabView_ptvSelectItemIndex = 8;
        public static final int PageTabView_ptvSelectedTextColor = 9;
        public static final int PageTabView_ptvTabChangedCallback = 10;
        public static final int PageTabView_ptvTabHeight = 11;
        public static final int PageTabView_ptvTabItems = 12;
        public static final int PageTabView_ptvTextSize = 13;
        public static final int[] PageTabView = {R.attr.ptvBgColor, R.attr.ptvBorderColor, R.attr.ptvBorderWidth, R.attr.ptvCornerRadius, R.attr.ptvDefaultTextColor, R.attr.ptvDividerColor, R.attr.ptvDividerMargin, R.attr.ptvDividerWidth, R.attr.ptvSelectItemIndex, R.attr.ptvSelectedTextColor, R.attr.ptvTabChangedCallback, R.attr.ptvTabHeight, R.attr.ptvTabItems, R.attr.ptvTextSize};
        public static final int QMUILinkTextView_qmui_linkBackgroundColor = 0;
        public static final int QMUILinkTextView_qmui_linkTextColor = 1;
        public static final int[] QMUILinkTextView = {R.attr.qmui_linkBackgroundColor, R.attr.qmui_linkTextColor};
        public static final int RatingBarView_starCount = 0;
        public static final int RatingBarView_starEmpty = 1;
        public static final int RatingBarView_starFill = 2;
        public static final int RatingBarView_starImageSize = 3;
        public static final int RatingBarView_starPadingRight = 4;
        public static final int RatingBarView_starSelect = 5;
        public static final int[] RatingBarView = {R.attr.starCount, R.attr.starEmpty, R.attr.starFill, R.attr.starImageSize, R.attr.starPadingRight, R.attr.starSelect};
        public static final int RingProgressView_rpvCurrentProgress = 0;
        public static final int RingProgressView_rpvMaxProgress = 1;
        public static final int RingProgressView_rpvRingBorderColor = 2;
        public static final int RingProgressView_rpvRingBorderWidth = 3;
        public static final int RingProgressView_rpvRingColor = 4;
        public static final int RingProgressView_rpvRingProgressColor = 5;
        public static final int RingProgressView_rpvRingWidth = 6;
        public static final int RingProgressView_rpvTextColor = 7;
        public static final int RingProgressView_rpvTextSize = 8;
        public static final int[] RingProgressView = {R.attr.rpvCurrentProgress, R.attr.rpvMaxProgress, R.attr.rpvRingBorderColor, R.attr.rpvRingBorderWidth, R.attr.rpvRingColor, R.attr.rpvRingProgressColor, R.attr.rpvRingWidth, R.attr.rpvTextColor, R.attr.rpvTextSize};
        public static final int SweepGradientCircleView_sgcvCenterTipText = 0;
        public static final int SweepGradientCircleView_sgcvCenterTipTextColor = 1;
        public static final int SweepGradientCircleView_sgcvCenterTipTextSize = 2;
        public static final int SweepGradientCircleView_sgcvSeepEndColor = 3;
        public static final int SweepGradientCircleView_sgcvShowStaticTime = 4;
        public static final int SweepGradientCircleView_sgcvSweepStartColor = 5;
        public static final int SweepGradientCircleView_sgcvTimeText = 6;
        public static final int SweepGradientCircleView_sgcvTimeTextColor = 7;
        public static final int SweepGradientCircleView_sgcvTimeTextSize = 8;
        public static final int SweepGradientCircleView_sgcvTitle = 9;
        public static final int SweepGradientCircleView_sgcvTitleTextColor = 10;
        public static final int SweepGradientCircleView_sgcvTitleTextSize = 11;
        public static final int[] SweepGradientCircleView = {R.attr.sgcvCenterTipText, R.attr.sgcvCenterTipTextColor, R.attr.sgcvCenterTipTextSize, R.attr.sgcvSeepEndColor, R.attr.sgcvShowStaticTime, R.attr.sgcvSweepStartColor, R.attr.sgcvTimeText, R.attr.sgcvTimeTextColor, R.attr.sgcvTimeTextSize, R.attr.sgcvTitle, R.attr.sgcvTitleTextColor, R.attr.sgcvTitleTextSize};
        public static final int TabLayoutView_tlvBgColor = 0;
        public static final int TabLayoutView_tlvBorderColor = 1;
        public static final int TabLayoutView_tlvBorderWidth = 2;
        public static final int TabLayoutView_tlvDefaultTextColor = 3;
        public static final int TabLayoutView_tlvDividerColor = 4;
        public static final int TabLayoutView_tlvDividerMargin = 5;
        public static final int TabLayoutView_tlvDividerWidth = 6;
        public static final int TabLayoutView_tlvIndicatorColor = 7;
        public static final int TabLayoutView_tlvIndicatorExtendWidth = 8;
        public static final int TabLayoutView_tlvIndicatorHeight = 9;
        public static final int TabLayoutView_tlvSelectItemIndex = 10;
        public static final int TabLayoutView_tlvSelectedTextColor = 11;
        public static final int TabLayoutView_tlvTabChangedCallback = 12;
        public static final int TabLayoutView_tlvTabHeight = 13;
        public static final int TabLayoutView_tlvTabItems = 14;
        public static final int TabLayoutView_tlvTextSize = 15;
        public static final int[] TabLayoutView = {R.attr.tlvBgColor, R.attr.tlvBorderColor, R.attr.tlvBorderWidth, R.attr.tlvDefaultTextColor, R.attr.tlvDividerColor, R.attr.tlvDividerMargin, R.attr.tlvDividerWidth, R.attr.tlvIndicatorColor, R.attr.tlvIndicatorExtendWidth, R.attr.tlvIndicatorHeight, R.attr.tlvSelectItemIndex, R.attr.tlvSelectedTextColor, R.attr.tlvTabChangedCallback, R.attr.tlvTabHeight, R.attr.tlvTabItems, R.attr.tlvTextSize};
        public static final int TitleBarStyleable_actionText = 0;
        public static final int TitleBarStyleable_barBackground = 1;
        public static final int TitleBarStyleable_barDividerColor = 2;
        public static final int TitleBarStyleable_barDividerHeight = 3;
        public static final int TitleBarStyleable_barHeight = 4;
        public static final int TitleBarStyleable_barItemPadding = 5;
        public static final int TitleBarStyleable_showBackBtn = 6;
        public static final int TitleBarStyleable_showCloseBtn = 7;
        public static final int TitleBarStyleable_showDivider = 8;
        public static final int TitleBarStyleable_titleIcon = 9;
        public static final int TitleBarStyleable_titleText = 10;
        public static final int TitleBarStyleable_translucentStatusBar = 11;
        public static final int[] TitleBarStyleable = {R.attr.actionText, R.attr.barBackground, R.attr.barDividerColor, R.attr.barDividerHeight, R.attr.barHeight, R.attr.barItemPadding, R.attr.showBackBtn, R.attr.showCloseBtn, R.attr.showDivider, R.attr.titleIcon, R.attr.titleText, R.attr.translucentStatusBar};

        private styleable() {
        }
    }
}
