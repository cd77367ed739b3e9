package com.umeng.message.lib;

public final class R {
	public static final class string {
		public static final int com_facebook_dialogloginactivity_ok_button = 0x7f0f0031;
		public static final int com_facebook_image_download_unknown_error = 0x7f0f0032;
		public static final int com_facebook_internet_permission_error_message = 0x7f0f0033;
		public static final int com_facebook_internet_permission_error_title = 0x7f0f0034;
		public static final int com_facebook_like_button_liked = 0x7f0f0035;
		public static final int com_facebook_like_button_not_liked = 0x7f0f0036;
		public static final int com_facebook_loading = 0x7f0f0037;
		public static final int com_facebook_loginview_cancel_action = 0x7f0f0038;
		public static final int com_facebook_loginview_log_in_button = 0x7f0f0039;
		public static final int com_facebook_loginview_log_in_button_long = 0x7f0f003a;
		public static final int com_facebook_loginview_log_out_action = 0x7f0f003b;
		public static final int com_facebook_loginview_log_out_button = 0x7f0f003c;
		public static final int com_facebook_loginview_logged_in_as = 0x7f0f003d;
		public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f0f003e;
		public static final int com_facebook_requesterror_password_changed = 0x7f0f003f;
		public static final int com_facebook_requesterror_permissions = 0x7f0f0040;
		public static final int com_facebook_requesterror_reconnect = 0x7f0f0041;
		public static final int com_facebook_send_button_text = 0x7f0f0042;
		public static final int com_facebook_share_button_text = 0x7f0f0043;
		public static final int com_facebook_tooltip_default = 0x7f0f0044;
		public static final int foursquare_content = 0x7f0f004d;
		public static final int foursquare_no_client = 0x7f0f004e;
		public static final int foursquare_showword = 0x7f0f004f;
		public static final int kakao_content = 0x7f0f0057;
		public static final int kakao_no_client = 0x7f0f0058;
		public static final int kakao_no_content = 0x7f0f0059;
		public static final int kakao_showword = 0x7f0f005a;
		public static final int messenger_send_button_text = 0x7f0f006a;
		public static final int umeng_socialize_sharetodouban = 0x7f0f0292;
		public static final int umeng_socialize_sharetolinkin = 0x7f0f0293;
		public static final int umeng_socialize_sharetorenren = 0x7f0f0294;
		public static final int umeng_socialize_sharetosina = 0x7f0f0295;
		public static final int umeng_socialize_sharetotencent = 0x7f0f0296;
		public static final int umeng_socialize_sharetotwitter = 0x7f0f0297;
		public static final int vk_enter_captcha_text = 0x7f0f029c;
		public static final int vk_name = 0x7f0f029d;
		public static final int vk_new_message_text = 0x7f0f029e;
		public static final int vk_new_post_settings = 0x7f0f029f;
		public static final int vk_retry = 0x7f0f02a0;
		public static final int vk_send = 0x7f0f02a1;
		public static final int vk_share = 0x7f0f02a2;
	}
	
	public static final class layout {
		public static final int com_facebook_activity_layout = 0x7f0b007c;
		public static final int com_facebook_login_fragment = 0x7f0b007d;
		public static final int umeng_socialize_activity_kakao_webview = 0x7f0b01b3;
		
		public static final int socialize_share_menu_item = 0x7f0b01a5;
		public static final int umeng_socialize_oauth_dialog = 0x7f0b01b4;
		public static final int umeng_socialize_share = 0x7f0b01b5;
		
		public static final int upush_bar_image_notification = 0x7f0b01b7;
		public static final int upush_notification = 0x7f0b01b8;
		
		public static final int vk_captcha_dialog = 0x7f0b01bf;
		public static final int vk_open_auth_dialog = 0x7f0b01c0;
		public static final int vk_share_dialog = 0x7f0b01c1;
	}
	
	public static final class id {
		public static final int com_facebook_fragment_container = 0x7f0900a2;
		public static final int com_facebook_login_activity_progress_bar = 0x7f0900a3;
		
		public static final int webview = 0x7f09053b;
		
		public static final int socialize_text_view = 0x7f0903d5;
		public static final int socialize_image_view = 0x7f0903d4;
		
		public static final int upush_notification1 = 0x7f090523;
		public static final int upush_notification2 = 0x7f090524;
		public static final int notification_large_icon1 = 0x7f090234;
		public static final int notification_large_icon2 = 0x7f090235;
		public static final int notification_title = 0x7f090239;
		public static final int notification_text = 0x7f090238;
		public static final int notification_bar_image = 0x7f090233;
		
		public static final int root = 0x7f09039c;
		
		public static final int captcha_container = 0x7f090086;
		public static final int captchaAnswer = 0x7f090085;
		public static final int imageView = 0x7f090131;
		public static final int progress = 0x7f090284;
		public static final int progressBar = 0x7f090285;
		public static final int progress_bar_parent = 0x7f090287;
		
		public static final int attachmentLinkLayout = 0x7f090052;
		public static final int linkHost = 0x7f0901a3;
		public static final int linkTitle = 0x7f0901a4;
		
		public static final int topBarLayout = 0x7f090424;
		public static final int postContentLayout = 0x7f09027e;
		public static final int postSettingsLayout = 0x7f09027f;
		
		public static final int progress_bar = 0x7f090286;
		public static final int umeng_del = 0x7f090512;
		public static final int umeng_back = 0x7f090511;
		public static final int umeng_title = 0x7f09051d;
		public static final int umeng_web_title = 0x7f09051e;
		
		public static final int shareText = 0x7f0903c2;
		public static final int imagesContainer = 0x7f09013e;
		public static final int imagesScrollView = 0x7f09013f;
		public static final int sendButtonLayout = 0x7f0903c0;
		public static final int sendProgress = 0x7f0903c1;
		public static final int sendButton = 0x7f0903bf;
		
		public static final int webView = 0x7f090539;
		public static final int umeng_socialize_follow = 0x7f090516;
		public static final int umeng_socialize_titlebar = 0x7f09051c;
		public static final int umeng_share_btn = 0x7f090514;
		public static final int umeng_socialize_share_titlebar = 0x7f09051a;
		public static final int umeng_socialize_share_bottom_area = 0x7f090518;
		public static final int umeng_socialize_share_word_num = 0x7f09051b;
		public static final int umeng_socialize_follow_check = 0x7f090517;
		public static final int umeng_socialize_share_edittext = 0x7f090519;
		public static final int umeng_share_icon = 0x7f090515;
		public static final int umeng_image_edge = 0x7f090513;
		
		public static final int copyUrl = 0x7f0900ae;
	}
	public static final class drawable {
		public static final int com_facebook_close = 0x7f080087;
		public static final int ic_ab_done = 0x7f0800ba;
		public static final int ic_ab_app = 0x7f0800b9;

		public static final int vk_gray_transparent_shape = 0x7f080374;
		public static final int vk_clear_shape = 0x7f080373;
		public static final int vk_icon = 0x7f080375;
		
		public static final int umeng_socialize_back_icon = 0x7f080346;
		public static final int umeng_socialize_btn_bg = 0x7f080347;
		public static final int umeng_socialize_copyurl = 0x7f080349;
		public static final int umeng_socialize_edit_bg = 0x7f08034e;
		public static final int umeng_socialize_menu_default = 0x7f08035d;
		public static final int umeng_socialize_wechat = 0x7f08036c;
		
		public static final int umeng_socialize_alipay = 0x7f080345;
		public static final int umeng_socialize_ding = 0x7f08034b;
		public static final int umeng_socialize_douban = 0x7f08034c;
		public static final int umeng_socialize_dropbox = 0x7f08034d;
		public static final int umeng_socialize_evernote = 0x7f08034f;
		public static final int umeng_socialize_facebook = 0x7f080350;
		public static final int umeng_socialize_flickr = 0x7f080353;
		public static final int umeng_socialize_foursquare = 0x7f080354;
		public static final int umeng_socialize_gmail = 0x7f080355;
		public static final int umeng_socialize_google = 0x7f080356;
		public static final int umeng_socialize_instagram = 0x7f080357;
		public static final int umeng_socialize_kakao = 0x7f080358;
		public static final int umeng_socialize_laiwang = 0x7f080359;
		public static final int umeng_socialize_laiwang_dynamic = 0x7f08035a;
		public static final int umeng_socialize_line = 0x7f08035b;
		public static final int umeng_socialize_linkedin = 0x7f08035c;
		public static final int umeng_socialize_pinterest = 0x7f08035f;
		public static final int umeng_socialize_pocket = 0x7f080360;
		public static final int umeng_socialize_qq = 0x7f080361;
		public static final int umeng_socialize_qzone = 0x7f080362;
		public static final int umeng_socialize_renren = 0x7f080363;
		public static final int umeng_socialize_share_music = 0x7f080364;
		public static final int umeng_socialize_share_video = 0x7f080365;
		public static final int umeng_socialize_share_web = 0x7f080366;
		public static final int umeng_socialize_sina = 0x7f080367;
		public static final int umeng_socialize_sms = 0x7f080368;
		public static final int umeng_socialize_tumblr = 0x7f080369;
		public static final int umeng_socialize_twitter = 0x7f08036a;
		public static final int umeng_socialize_tx = 0x7f08036b;
		public static final int umeng_socialize_whatsapp = 0x7f08036d;
		public static final int umeng_socialize_delete = 0x7f08034a;
		public static final int umeng_socialize_fav = 0x7f080351;
		public static final int umeng_socialize_wxcircle = 0x7f08036e;
		public static final int umeng_socialize_yixin = 0x7f08036f;
		public static final int umeng_socialize_yixin_circle = 0x7f080370;
		public static final int umeng_socialize_ynote = 0x7f080371;
		
		public static final int umeng_socialize_more = 0x7f08035e;
		public static final int umeng_socialize_copy = 0x7f080348;
		
		public static final int vk_share_send_button_background = 0x7f080376;
		
		public static final int umeng_socialize_fbmessage = 0x7f080352;
	}
	public static final class style {
		public static final int Theme_UMDefault = 0x7f10014e;
		public static final int umeng_socialize_popup_dialog = 0x7f1001d0;
		public static final int VK_Transparent = 0x7f100157;
		
		public static final int VKAlertDialog = 0x7f100158;
	}
	public static final class dimen {
		public static final int vk_share_title_text_size = 0x7f070194;

		public static final int vk_share_settings_button_min_height = 0x7f070191;

		public static final int vk_share_link_top_margin = 0x7f07018f;
		public static final int vk_share_dialog_padding = 0x7f07018c;
		public static final int vk_share_dialog_padding_top = 0x7f07018d;
		
		public static final int vk_share_dialog_view_padding = 0x7f07018e;
		
		
		public static final int vk_share_title_link_host_size = 0x7f070192;
		public static final int vk_share_title_link_title_size = 0x7f070193;
		
		public static final int vk_share_send_text_size = 0x7f070190;
		
		public static final int vk_share_top_button_padding_right = 0x7f070196;
		public static final int vk_share_top_image_margin = 0x7f070197;
		public static final int vk_share_top_line_margin = 0x7f070198;
		public static final int vk_share_top_panel_height = 0x7f070199;
		public static final int vk_share_top_button_padding_left = 0x7f070195;
		public static final int vk_share_top_title_margin = 0x7f07019a;
	}
	public static final class color {
		
		public static final int vk_light_color = 0x7f060152;
		public static final int vk_black = 0x7f06014d;
		public static final int vk_black_pressed = 0x7f06014e;
		
		public static final int vk_clear = 0x7f06014f;
		
		public static final int vk_color = 0x7f060150;
		
		public static final int vk_grey_color = 0x7f060151;
		
		public static final int vk_share_blue_color = 0x7f060153;
		public static final int vk_share_gray_line = 0x7f060154;
		public static final int vk_white = 0x7f060158;
		
		public static final int vk_share_link_color = 0x7f060155;
		public static final int vk_share_link_title_color = 0x7f060156;
		public static final int vk_share_top_blue_color = 0x7f060157;

	}
}
