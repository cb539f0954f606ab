package com.hx.hbb.phone.sharelibrary;

public final class R {
    private R() {}

    public static final class anim {
        public static final int umeng_socialize_fade_in = 2130772028;
        public static final int umeng_socialize_fade_out = 2130772029;
        public static final int umeng_socialize_shareboard_animation_in = 2130772030;
        public static final int umeng_socialize_shareboard_animation_out = 2130772031;
        public static final int umeng_socialize_slide_in_from_bottom = 2130772032;
        public static final int umeng_socialize_slide_out_from_bottom = 2130772033;

        private anim() {}
    }

    public static final class color {
        public static final int umeng_socialize_color_group = 2131100131;
        public static final int umeng_socialize_comments_bg = 2131100132;
        public static final int umeng_socialize_divider = 2131100133;
        public static final int umeng_socialize_edit_bg = 2131100134;
        public static final int umeng_socialize_grid_divider_line = 2131100135;
        public static final int umeng_socialize_list_item_bgcolor = 2131100136;
        public static final int umeng_socialize_list_item_textcolor = 2131100137;
        public static final int umeng_socialize_shareactivity = 2131100138;
        public static final int umeng_socialize_shareactivitydefault = 2131100139;
        public static final int umeng_socialize_text_friends_list = 2131100140;
        public static final int umeng_socialize_text_share_content = 2131100141;
        public static final int umeng_socialize_text_time = 2131100142;
        public static final int umeng_socialize_text_title = 2131100143;
        public static final int umeng_socialize_text_ucenter = 2131100144;
        public static final int umeng_socialize_ucenter_bg = 2131100145;
        public static final int umeng_socialize_web_bg = 2131100146;

        private color() {}
    }

    public static final class dimen {
        public static final int alphabet_size = 2131165269;
        public static final int umeng_socialize_pad_window_height = 2131165649;
        public static final int umeng_socialize_pad_window_width = 2131165650;

        private dimen() {}
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131231333;
        public static final int umeng_socialize_btn_bg = 2131231334;
        public static final int umeng_socialize_copy = 2131231335;
        public static final int umeng_socialize_copyurl = 2131231336;
        public static final int umeng_socialize_delete = 2131231337;
        public static final int umeng_socialize_edit_bg = 2131231338;
        public static final int umeng_socialize_fav = 2131231339;
        public static final int umeng_socialize_menu_default = 2131231340;
        public static final int umeng_socialize_more = 2131231341;
        public static final int umeng_socialize_share_music = 2131231342;
        public static final int umeng_socialize_share_pic = 2131231343;
        public static final int umeng_socialize_share_video = 2131231344;
        public static final int umeng_socialize_share_web = 2131231345;
        public static final int umeng_socialize_shareboard_item_background = 2131231346;
        public static final int umeng_socialize_sms = 2131231347;
        public static final int umeng_socialize_title_back_bt = 2131231348;
        public static final int umeng_socialize_title_back_bt_normal = 2131231349;
        public static final int umeng_socialize_title_back_bt_selected = 2131231350;
        public static final int umeng_socialize_title_right_bt = 2131231351;
        public static final int umeng_socialize_title_right_bt_normal = 2131231352;
        public static final int umeng_socialize_title_right_bt_selected = 2131231353;
        public static final int umeng_socialize_wechat = 2131231354;
        public static final int umeng_socialize_window_shadow_pad = 2131231355;
        public static final int umeng_socialize_wxcircle = 2131231356;
        public static final int umeng_socialize_x_button = 2131231357;

        private drawable() {}
    }

    public static final class id {
        public static final int progress_bar_parent = 2131296878;
        public static final int socialize_image_view = 2131296996;
        public static final int socialize_text_view = 2131296997;
        public static final int umeng_back = 2131297266;
        public static final int umeng_share_btn = 2131297267;
        public static final int umeng_socialize_follow = 2131297268;
        public static final int umeng_socialize_follow_check = 2131297269;
        public static final int umeng_socialize_shareboard_image = 2131297270;
        public static final int umeng_socialize_shareboard_pltform_name = 2131297271;
        public static final int umeng_socialize_titlebar = 2131297272;
        public static final int umeng_title = 2131297273;
        public static final int webView = 2131297303;

        private id() {}
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131493272;
        public static final int umeng_socialize_oauth_dialog = 2131493280;
        public static final int umeng_socialize_shareboard_item = 2131493281;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131689638;
        public static final int umeng_example_home_btn_plus = 2131690724;
        public static final int umeng_socialize_cancel_btn_str = 2131690725;
        public static final int umeng_socialize_content_hint = 2131690726;
        public static final int umeng_socialize_female = 2131690727;
        public static final int umeng_socialize_mail = 2131690728;
        public static final int umeng_socialize_male = 2131690729;
        public static final int umeng_socialize_send_btn_str = 2131690730;
        public static final int umeng_socialize_share = 2131690731;
        public static final int umeng_socialize_sina = 2131690732;
        public static final int umeng_socialize_sms = 2131690733;
        public static final int umeng_socialize_text_add_custom_platform = 2131690734;
        public static final int umeng_socialize_text_alipay_key = 2131690735;
        public static final int umeng_socialize_text_dingding_key = 2131690736;
        public static final int umeng_socialize_text_douban_key = 2131690737;
        public static final int umeng_socialize_text_dropbox_key = 2131690738;
        public static final int umeng_socialize_text_evernote_key = 2131690739;
        public static final int umeng_socialize_text_facebook_key = 2131690740;
        public static final int umeng_socialize_text_facebookmessager_key = 2131690741;
        public static final int umeng_socialize_text_flickr_key = 2131690742;
        public static final int umeng_socialize_text_foursquare_key = 2131690743;
        public static final int umeng_socialize_text_googleplus_key = 2131690744;
        public static final int umeng_socialize_text_instagram_key = 2131690745;
        public static final int umeng_socialize_text_kakao_key = 2131690746;
        public static final int umeng_socialize_text_laiwangdynamic_key = 2131690747;
        public static final int umeng_socialize_text_line_key = 2131690748;
        public static final int umeng_socialize_text_linkedin_key = 2131690749;
        public static final int umeng_socialize_text_more_key = 2131690750;
        public static final int umeng_socialize_text_pinterest_key = 2131690751;
        public static final int umeng_socialize_text_pocket_key = 2131690752;
        public static final int umeng_socialize_text_qq_key = 2131690753;
        public static final int umeng_socialize_text_qq_zone_key = 2131690754;
        public static final int umeng_socialize_text_renren_key = 2131690755;
        public static final int umeng_socialize_text_sina_key = 2131690756;
        public static final int umeng_socialize_text_tencent_key = 2131690757;
        public static final int umeng_socialize_text_tumblr_key = 2131690758;
        public static final int umeng_socialize_text_twitter_key = 2131690759;
        public static final int umeng_socialize_text_vkontakte_key = 2131690760;
        public static final int umeng_socialize_text_waitting_share = 2131690761;
        public static final int umeng_socialize_text_weixin_circle_key = 2131690762;
        public static final int umeng_socialize_text_weixin_fav_key = 2131690763;
        public static final int umeng_socialize_text_weixin_key = 2131690764;
        public static final int umeng_socialize_text_wenxin_fav = 2131690765;
        public static final int umeng_socialize_text_whatsapp_key = 2131690766;
        public static final int umeng_socialize_text_ydnote_key = 2131690767;
        public static final int umeng_socialize_text_yixin_key = 2131690768;
        public static final int umeng_socialize_text_yixincircle_key = 2131690769;

        private string() {}
    }

    public static final class style {
        public static final int ACPLDialog = 2131755008;
        public static final int Theme_UMDefault = 2131755407;
        public static final int Theme_UMDialog = 2131755408;
        public static final int umeng_socialize_action_bar_item_im = 2131755580;
        public static final int umeng_socialize_action_bar_item_tv = 2131755581;
        public static final int umeng_socialize_action_bar_itemlayout = 2131755582;
        public static final int umeng_socialize_divider = 2131755583;
        public static final int umeng_socialize_edit_padding = 2131755584;
        public static final int umeng_socialize_list_item = 2131755585;
        public static final int umeng_socialize_popup_dialog = 2131755586;

        private style() {}
    }
}
