package com.cyleren.animated.princess.stickers;

public final class R {
    private R() {
    }

    public static final class color {
        public static int animatedStickerIndicator = 2131034141;
        public static int black = 2131034146;
        public static int colorAccent = 2131034165;
        public static int colorPrimary = 2131034166;
        public static int ic_launcher_background = 2131034226;
        public static int teal_200 = 2131034903;
        public static int teal_700 = 2131034904;
        public static int textColorPrimary = 2131034905;
        public static int textColorSecondary = 2131034906;
        public static int white = 2131034909;

        private color() {
        }
    }

    public static final class dimen {
        public static int fading_edge_length = 2131099794;
        public static int margin_from_tray_to_name = 2131100196;
        public static int preview_side_margin = 2131100447;
        public static int sticker_pack_details_image_padding = 2131100448;
        public static int sticker_pack_details_image_size = 2131100449;
        public static int sticker_pack_list_item_preview_image_padding = 2131100450;
        public static int sticker_pack_list_item_preview_image_size = 2131100451;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int animated_pack_indicator = 2131165307;
        public static int btn_green = 2131165314;
        public static int btn_green_normal = 2131165315;
        public static int btn_green_pressed = 2131165316;
        public static int ic_ad = 2131165347;
        public static int ic_add_circle_outline_24 = 2131165348;
        public static int ic_back = 2131165350;
        public static int ic_feedback = 2131165359;
        public static int ic_launcher_background = 2131165361;
        public static int ic_launcher_foreground = 2131165362;
        public static int ic_more = 2131165366;
        public static int ic_play_circle_outline_12 = 2131165371;
        public static int ic_rate = 2131165372;
        public static int ic_settings = 2131165374;
        public static int ic_share = 2131165375;
        public static int item_background = 2131165377;
        public static int sticker_3rdparty_add = 2131165452;
        public static int sticker_3rdparty_added = 2131165453;
        public static int sticker_3rdparty_email = 2131165454;
        public static int sticker_3rdparty_info = 2131165455;
        public static int sticker_3rdparty_license = 2131165456;
        public static int sticker_3rdparty_privacy = 2131165457;
        public static int sticker_3rdparty_wa = 2131165458;
        public static int sticker_3rdparty_web = 2131165459;
        public static int sticker_error = 2131165460;
        public static int sticker_pack_list_item_background = 2131165461;
        public static int sticker_placeholder = 2131165462;
        public static int sticker_preview_background = 2131165463;

        private drawable() {
        }
    }

    public static final class id {
        public static int adViewSettings = 2131230791;
        public static int adViewStickerDetails = 2131230792;
        public static int adViewStickerList = 2131230793;
        public static int add_button_on_list = 2131230795;
        public static int add_to_whatsapp_button = 2131230796;
        public static int already_added_text = 2131230803;
        public static int appSetting = 2131230809;
        public static int author = 2131230813;
        public static int divider = 2131230896;
        public static int entry_activity_progress = 2131230919;
        public static int error_message = 2131230920;
        public static int loading_image = 2131230989;
        public static int pack_name = 2131231091;
        public static int pack_size = 2131231092;
        public static int relativeFeedback = 2131231114;
        public static int relativeMoreApps = 2131231115;
        public static int relativeRateUs = 2131231116;
        public static int relativeShare = 2131231117;
        public static int relativeViewAd = 2131231118;
        public static int settingsAppBar = 2131231150;
        public static int sticker_details_expanded_sticker = 2131231184;
        public static int sticker_list = 2131231185;
        public static int sticker_pack_animation_indicator = 2131231186;
        public static int sticker_pack_details_tap_to_preview = 2131231187;
        public static int sticker_pack_filesize = 2131231188;
        public static int sticker_pack_info = 2131231189;
        public static int sticker_pack_list = 2131231190;
        public static int sticker_pack_publisher = 2131231191;
        public static int sticker_pack_title = 2131231192;
        public static int sticker_packs_list_item_image_list = 2131231193;
        public static int sticker_preview = 2131231194;
        public static int toolbarDetails = 2131231235;
        public static int toolbarMain = 2131231236;
        public static int tray_image = 2131231250;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int activity_settings = 2131427357;
        public static int activity_sticker_pack_details = 2131427358;
        public static int activity_sticker_pack_list = 2131427359;
        public static int sticker_image_item = 2131427442;
        public static int sticker_packs_list_image_item = 2131427443;
        public static int sticker_packs_list_item = 2131427444;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int loading = 2131689472;

        private raw() {
        }
    }

    public static final class string {
        public static int add_button_content_description = 2131755035;
        public static int add_pack_fail_prompt_update_play_link = 2131755036;
        public static int add_pack_fail_prompt_update_whatsapp = 2131755037;
        public static int add_to_whatsapp = 2131755038;
        public static int admob_app_id = 2131755039;
        public static int admob_banner_id = 2131755040;
        public static int admob_interstitial_id = 2131755041;
        public static int app_name = 2131755043;
        public static int cannot_find_play_store = 2131755058;
        public static int details_pack_already_added = 2131755082;
        public static int dev_name = 2131755083;
        public static int error_message = 2131755086;
        public static int feedback = 2131755093;
        public static int feedback_email = 2131755094;
        public static int moreApps = 2131755136;
        public static int moreAppsLink = 2131755137;
        public static int rateUs = 2131755219;
        public static int share = 2131755231;
        public static int share_message = 2131755232;
        public static int sticker_pack_animation_indicator = 2131755236;
        public static int sticker_pack_details_tap_to_preview = 2131755237;
        public static int support_email = 2131755238;
        public static int title_activity_sticker_pack_info = 2131755239;
        public static int tray_image_content_description = 2131755240;
        public static int viewAd = 2131755241;

        private string() {
        }
    }

    public static final class style {
        public static int StickerPreviewButtonText = 2131820947;
        public static int Theme_AnimatedPrincessStickers = 2131821068;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        private xml() {
        }
    }
}
