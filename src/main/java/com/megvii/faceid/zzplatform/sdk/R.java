package com.megvii.faceid.zzplatform.sdk;

public final class R {
    public static final class anim {
        public static final int mg_liveness_leftout = 2130772002;
        public static final int mg_liveness_rightin = 2130772003;
        public static final int mg_slide_in_left = 2130772004;
        public static final int mg_slide_in_right = 2130772005;
        public static final int mg_slide_out_left = 2130772006;
        public static final int mg_slide_out_right = 2130772007;
    }

    public static final class attr {
        public static final int progress_width = 2130969012;
    }

    public static final class color {
        public static final int agree_toast_bg_color = 2131099676;
        public static final int black = 2131099689;
        public static final int blue = 2131099693;
        public static final int button_bg = 2131099709;
        public static final int button_pressed = 2131099712;
        public static final int detect_success = 2131099748;
        public static final int dialog_check_btn_color = 2131099749;
        public static final int flash_bg_color = 2131099759;
        public static final int gray = 2131099770;
        public static final int gray1 = 2131099774;
        public static final int image_desc_textcolor = 2131099794;
        public static final int image_desc_textcolor1 = 2131099795;
        public static final int load_bg = 2131099805;
        public static final int progress = 2131099861;
        public static final int red = 2131099920;
        public static final int text_title_loading_page = 2131099948;
        public static final int toast_bg_color = 2131099955;
        public static final int white = 2131099995;
    }

    public static final class dimen {
        public static final int agree_toast_height = 2131165260;
        public static final int agree_toast_text_size = 2131165261;
        public static final int agree_toast_width = 2131165262;
        public static final int bottom_bar_height = 2131165268;
        public static final int bottom_bar_textsize = 2131165269;
        public static final int center_img_size = 2131165279;
        public static final int check_box_size = 2131165280;
        public static final int detect_tips_text_size = 2131165329;
        public static final int dialog_content_margin_top = 2131165330;
        public static final int dialog_item_height = 2131165331;
        public static final int dialog_line_margin_top = 2131165332;
        public static final int dialog_text_size = 2131165333;
        public static final int face_bg_height = 2131165342;
        public static final int face_bg_margin = 2131165343;
        public static final int face_bg_width = 2131165344;
        public static final int go_back_bt_height = 2131165369;
        public static final int go_back_bt_width = 2131165370;
        public static final int image_desc_text_size = 2131165383;
        public static final int image_desc_text_size_middle = 2131165384;
        public static final int image_desc_text_size_small = 2131165385;
        public static final int load_img_height = 2131165403;
        public static final int load_img_width = 2131165404;
        public static final int progress_width = 2131165471;
        public static final int start_bt_height = 2131165531;
        public static final int start_bt_margin_bottom = 2131165532;
        public static final int start_bt_width = 2131165533;
        public static final int text_loading_page_title_size = 2131165535;
        public static final int text_margin_image = 2131165536;
        public static final int text_margin_text = 2131165537;
        public static final int tips_text_size = 2131165543;
        public static final int title_bar_height = 2131165544;
        public static final int title_bar_textsize = 2131165545;
        public static final int title_margin_top = 2131165548;
        public static final int user_agree_margin_bottom = 2131165577;
        public static final int user_agree_text_margin_left = 2131165578;
        public static final int user_agree_text_size = 2131165579;
    }

    public static final class drawable {
        public static final int eye_close = 2131230867;
        public static final int eye_open = 2131230868;
        public static final int left_shadow = 2131230972;
        public static final int liveness_eye_open_closed = 2131230973;
        public static final int liveness_head_nod = 2131230974;
        public static final int liveness_head_shake = 2131230975;
        public static final int liveness_mouth_open_closed = 2131230976;
        public static final int mouth_close = 2131231003;
        public static final int mouth_open = 2131231004;
        public static final int nod_down = 2131231007;
        public static final int nod_up = 2131231008;
        public static final int progress = 2131231039;
        public static final int progress_circle_shape = 2131231040;
        public static final int selector_checkbox = 2131231390;
        public static final int selector_start_button = 2131231393;
        public static final int shakehead_left = 2131231397;
        public static final int shakehead_right = 2131231398;
        public static final int shape_agreement_toast_bg = 2131231399;
        public static final int shape_dialog_bg = 2131231400;
        public static final int shape_start_button_disable = 2131231401;
        public static final int shape_start_button_enable = 2131231402;
        public static final int shape_start_button_pressed = 2131231403;
        public static final int shape_toast_bg = 2131231404;
        public static final int toast_bg = 2131231407;
    }

    public static final class id {
        public static final int begin_detect = 2131296354;
        public static final int bn_grant = 2131296361;
        public static final int bottombar = 2131296370;
        public static final int cb_user_agreement = 2131296398;
        public static final int et_sign = 2131296499;
        public static final int fragment_grant = 2131296532;
        public static final int image = 2131296560;
        public static final int image_animation = 2131296564;
        public static final int img_bar_left = 2131296626;
        public static final int iv_power = 2131296648;
        public static final int line = 2131296670;
        public static final int linearlayout_agreement = 2131296673;
        public static final int linearlayout_checkbox_hot_area = 2131296674;
        public static final int liveness_layout_cameraView = 2131296686;
        public static final int liveness_layout_textureview = 2131296687;
        public static final int livess_layout_coverview = 2131296688;
        public static final int ll_bar_left = 2131296690;
        public static final int ll_detect_close = 2131296693;
        public static final int main = 2131296748;
        public static final int pb_megvii_load = 2131296869;
        public static final int rl_mask = 2131297172;
        public static final int rl_title_bar = 2131297178;
        public static final int text0 = 2131297286;
        public static final int text2 = 2131297287;
        public static final int title_bar = 2131297303;
        public static final int title_bar_left = 2131297304;
        public static final int toast_tv = 2131297310;
        public static final int tv_agreement_toast = 2131297506;
        public static final int tv_bar_title = 2131297507;
        public static final int tv_exit_confirm = 2131297516;
        public static final int tv_megvii_dialog_title = 2131297524;
        public static final int tv_megvii_exit = 2131297525;
        public static final int tv_megvii_retry = 2131297526;
        public static final int tv_tips_text = 2131297536;
        public static final int tv_user_agreement = 2131297539;
        public static final int web_agreement = 2131297594;
    }

    public static final class layout {
        public static final int agreement_toast = 2131427438;
        public static final int bar_bottom = 2131427440;
        public static final int bar_title = 2131427441;
        public static final int camera_preview = 2131427451;
        public static final int dialog_check_result = 2131427472;
        public static final int dialog_exit = 2131427476;
        public static final int fragment_grant = 2131427488;
        public static final int grant_activity = 2131427500;
        public static final int idcard_toast = 2131427503;
        public static final int loading_activity = 2131427559;
        public static final int toast_agreement = 2131427753;
        public static final int user_agreement = 2131427769;
        public static final int video_fmp_activity = 2131427770;
    }

    public static final class mipmap {
        public static final int checked = 2131558445;
        public static final int ic_close = 2131558492;
        public static final int ic_return = 2131558495;
        public static final int image = 2131558497;
        public static final int poweredby = 2131558558;
        public static final int unchecked = 2131558608;
    }

    public static final class raw {
        public static final int meg_action = 2131623937;
        public static final int meg_facelandmark = 2131623938;
        public static final int meg_facerect = 2131623939;
        public static final int meglive_eye_blink_m4a = 2131623940;
        public static final int meglive_mouth_open_m4a = 2131623941;
        public static final int meglive_pitch_down_m4a = 2131623942;
        public static final int meglive_well_done_m4a = 2131623943;
        public static final int meglive_yaw_m4a = 2131623944;
    }

    public static final class string {
        public static final int agree_link_text = 2131689501;
        public static final int agree_toast_text = 2131689502;
        public static final int agreement_title = 2131689503;
        public static final int app_name = 2131689507;
        public static final int ask_for_exit = 2131689509;
        public static final int check_again = 2131689514;
        public static final int check_end = 2131689515;
        public static final int check_fail = 2131689516;
        public static final int check_success = 2131689517;
        public static final int checking = 2131689518;
        public static final int checking2 = 2131689519;
        public static final int detect_title_text = 2131689541;
        public static final int detect_title_text2 = 2131689542;
        public static final int exit_canel = 2131689544;
        public static final int exit_ok = 2131689545;
        public static final int face_screen_tips = 2131689546;
        public static final int init_failed = 2131689557;
        public static final int open_camera_failed = 2131689587;
        public static final int remind_action_live_action_type_1 = 2131690071;
        public static final int remind_action_live_action_type_2 = 2131690072;
        public static final int remind_action_live_action_type_3 = 2131690073;
        public static final int remind_action_live_action_type_4 = 2131690074;
        public static final int remind_live_look_mirrot_alignment_1 = 2131690075;
        public static final int remind_live_look_mirrot_alignment_10 = 2131690076;
        public static final int remind_live_look_mirrot_alignment_11 = 2131690077;
        public static final int remind_live_look_mirrot_alignment_12 = 2131690078;
        public static final int remind_live_look_mirrot_alignment_13 = 2131690079;
        public static final int remind_live_look_mirrot_alignment_2 = 2131690080;
        public static final int remind_live_look_mirrot_alignment_3 = 2131690081;
        public static final int remind_live_look_mirrot_alignment_4 = 2131690082;
        public static final int remind_live_look_mirrot_alignment_5 = 2131690083;
        public static final int remind_live_look_mirrot_alignment_6 = 2131690084;
        public static final int remind_live_look_mirrot_alignment_7 = 2131690085;
        public static final int remind_live_look_mirrot_alignment_8 = 2131690086;
        public static final int remind_live_look_mirrot_alignment_9 = 2131690087;
        public static final int start_detect = 2131690093;
        public static final int title_no_source = 2131690123;
        public static final int title_source = 2131690124;
        public static final int user_agreement = 2131690136;
        public static final int verification_failed = 2131690137;
        public static final int verification_timeout = 2131690138;
    }

    public static final class style {
        public static final int DarkActionBar_Slide = 2131755186;
        public static final int DarkActionBar_Slide_Animation = 2131755187;
        public static final int mProgress_circle = 2131755452;
        public static final int sdkTheme = 2131755466;
    }

    public static final class styleable {
        public static final int CoverView_progress_width = 0;
        public static final int[] CoverView = {2130969012};
    }
}
