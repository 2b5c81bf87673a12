package dev.garroren.florisboard;

public final class R {

    private R() {
    }

    public static final class array {
        public static int layout = 2130903040;

        public static int mediaType = 2130903041;

        public static int themes = 2130903042;

        private array() {
        }
    }

    public static final class color {
        public static int bg_native_ad_color = 2131099681;

        public static int black = 2131099682;

        public static int border_native_ad_color = 2131099683;

        public static int cardViewBackgroundColor = 2131099698;

        public static int colorAccent = 2131099703;

        public static int colorAccentDark = 2131099704;

        public static int colorError = 2131099705;

        public static int colorPrimary = 2131099706;

        public static int colorPrimaryDark = 2131099707;

        public static int colorSuccess = 2131099708;

        public static int colorWarning = 2131099709;

        public static int dark_grey = 2131099721;

        public static int dark_red = 2131099722;

        public static int emoji_input_tint = 2131099765;

        public static int florisApp_windowBackground = 2131099768;

        public static int floris_translator_text_color = 2131099769;

        public static int gray_900 = 2131099772;

        public static int ic_app_icon_background = 2131099775;

        public static int ic_app_icon_beta_background = 2131099776;

        public static int ic_app_icon_debug_background = 2131099777;

        public static int ic_app_icon_stable_background = 2131099778;

        public static int input_field_background = 2131099779;

        public static int input_stroke_dark = 2131099780;

        public static int message_feed_background = 2131100386;

        public static int message_item_background = 2131100387;

        public static int native_ad_attribute_color = 2131100443;

        public static int native_ad_button_bg_color = 2131100444;

        public static int native_shimmer_color = 2131100445;

        public static int navigationBarColor = 2131100446;

        public static int settings_dialog_bg = 2131100468;

        public static int textColorError = 2131100481;

        public static int textColorSuccess = 2131100482;

        public static int textColorWarning = 2131100483;

        public static int toolbarForegroundColor = 2131100484;

        public static int white = 2131100491;

        public static int windowBackground = 2131100492;

        private color() {
        }
    }

    public static final class dimen {
        public static int clipboard_button_height = 2131166034;

        public static int clipboard_button_width = 2131166035;

        public static int clipboard_text_item_pin_margin = 2131166036;

        public static int devtools_memory_overlay_textSize = 2131166094;

        public static int emoji_key_height = 2131166099;

        public static int emoji_key_textSize = 2131166100;

        public static int emoji_key_width = 2131166101;

        public static int fab_margin = 2131166102;

        public static int first_native_ad_height = 2131166106;

        public static int fourth_native_ad_height = 2131166107;

        public static int gesture_distance_threshold_long = 2131166108;

        public static int gesture_distance_threshold_normal = 2131166109;

        public static int gesture_distance_threshold_short = 2131166110;

        public static int gesture_distance_threshold_very_long = 2131166111;

        public static int gesture_distance_threshold_very_short = 2131166112;

        public static int inputView_baseHeight = 2131166120;

        public static int key_borderRadius = 2131166124;

        public static int key_height = 2131166125;

        public static int key_marginH = 2131166126;

        public static int key_marginV = 2131166127;

        public static int key_numeric_textSize = 2131166128;

        public static int key_popup_textSize = 2131166129;

        public static int key_space_textSize = 2131166130;

        public static int key_textHintSize = 2131166131;

        public static int key_textSize = 2131166132;

        public static int key_width = 2131166133;

        public static int keyboard_preview_margin = 2131166134;

        public static int keyboard_row_marginH = 2131166135;

        public static int landscapeInputUi_actionButton_cornerRadius = 2131166136;

        public static int landscapeInputUi_editText_borderWidth = 2131166137;

        public static int landscapeInputUi_editText_cornerRadius = 2131166138;

        public static int landscapeInputUi_editText_padding = 2131166139;

        public static int landscapeInputUi_padding = 2131166140;

        public static int mediaKeyboardView_baseHeight = 2131166566;

        public static int media_bottom_button_height = 2131166567;

        public static int media_bottom_button_width = 2131166568;

        public static int media_tab_indicator_height = 2131166569;

        public static int media_tab_paddingH = 2131166570;

        public static int one_handed_button_height = 2131166786;

        public static int one_handed_button_width = 2131166787;

        public static int one_handed_width = 2131166788;

        public static int second_native_ad_height = 2131166795;

        public static int settings_margin = 2131166796;

        public static int smartbar_baseHeight = 2131166808;

        public static int smartbar_button_margin = 2131166809;

        public static int smartbar_button_padding = 2131166810;

        public static int smartbar_candidate_marginH = 2131166811;

        public static int smartbar_candidate_textSize = 2131166812;

        public static int smartbar_divider_width = 2131166813;

        public static int smartbar_height = 2131166814;

        public static int smartbar_radius = 2131166815;

        public static int suggestion_chip_bg_padding_bottom = 2131166827;

        public static int suggestion_chip_bg_padding_end = 2131166828;

        public static int suggestion_chip_bg_padding_start = 2131166829;

        public static int suggestion_chip_bg_padding_top = 2131166830;

        public static int suggestion_chip_fg_subtitle_margin_bottom = 2131166831;

        public static int suggestion_chip_fg_subtitle_margin_end = 2131166832;

        public static int suggestion_chip_fg_subtitle_margin_start = 2131166833;

        public static int suggestion_chip_fg_subtitle_margin_top = 2131166834;

        public static int suggestion_chip_fg_title_margin_bottom = 2131166835;

        public static int suggestion_chip_fg_title_margin_end = 2131166836;

        public static int suggestion_chip_fg_title_margin_start = 2131166837;

        public static int suggestion_chip_fg_title_margin_top = 2131166838;

        public static int textKeyboardView_baseHeight = 2131166839;

        public static int third_native_ad_height = 2131166840;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int add_more_theme = 2131231077;

        public static int best_seller = 2131231086;

        public static int board_bg1 = 2131231087;

        public static int board_bg10 = 2131231088;

        public static int board_bg11 = 2131231089;

        public static int board_bg12 = 2131231090;

        public static int board_bg13 = 2131231091;

        public static int board_bg14 = 2131231092;

        public static int board_bg15 = 2131231093;

        public static int board_bg16 = 2131231094;

        public static int board_bg17 = 2131231095;

        public static int board_bg18 = 2131231096;

        public static int board_bg19 = 2131231097;

        public static int board_bg2 = 2131231098;

        public static int board_bg20 = 2131231099;

        public static int board_bg21 = 2131231100;

        public static int board_bg22 = 2131231101;

        public static int board_bg23 = 2131231102;

        public static int board_bg24 = 2131231103;

        public static int board_bg25 = 2131231104;

        public static int board_bg26 = 2131231105;

        public static int board_bg3 = 2131231106;

        public static int board_bg4 = 2131231107;

        public static int board_bg5 = 2131231108;

        public static int board_bg6 = 2131231109;

        public static int board_bg7 = 2131231110;

        public static int board_bg8 = 2131231111;

        public static int board_bg9 = 2131231112;

        public static int camera_permission = 2131231125;

        public static int caps_shifted = 2131231128;

        public static int caps_unshifted = 2131231129;

        public static int center_line = 2131231130;

        public static int composer_icon_background = 2131231155;

        public static int delete_outline = 2131231171;

        public static int edit_text_border = 2131231188;

        public static int gph_logo_button = 2131231205;

        public static int gph_logo_button_rounded_shape = 2131231206;

        public static int ic_adb = 2131231221;

        public static int ic_add = 2131231222;

        public static int ic_archive = 2131231223;

        public static int ic_arrow_back = 2131231224;

        public static int ic_arrow_right_alt = 2131231227;

        public static int ic_assignment = 2131231228;

        public static int ic_backspace = 2131231229;

        public static int ic_brightness_auto = 2131231230;

        public static int ic_build = 2131231231;

        public static int ic_clear_all = 2131231238;

        public static int ic_close = 2131231241;

        public static int ic_code = 2131231242;

        public static int ic_contacts = 2131231243;

        public static int ic_content_copy = 2131231244;

        public static int ic_content_cut = 2131231245;

        public static int ic_content_paste = 2131231246;

        public static int ic_dark_mode = 2131231247;

        public static int ic_delete = 2131231248;

        public static int ic_delete_sweep = 2131231249;

        public static int ic_description = 2131231250;

        public static int ic_done = 2131231251;

        public static int ic_edit = 2131231252;

        public static int ic_email = 2131231253;

        public static int ic_emoji_btn = 2131231254;

        public static int ic_emoji_emotions = 2131231255;

        public static int ic_emoji_events = 2131231256;

        public static int ic_emoji_flags = 2131231257;

        public static int ic_emoji_food_beverage = 2131231258;

        public static int ic_emoji_nature = 2131231259;

        public static int ic_emoji_objects = 2131231260;

        public static int ic_emoji_people = 2131231261;

        public static int ic_emoji_symbols = 2131231262;

        public static int ic_emoji_transportation = 2131231263;

        public static int ic_error_outline = 2131231264;

        public static int ic_file = 2131231265;

        public static int ic_file_blank = 2131231266;

        public static int ic_first_page = 2131231267;

        public static int ic_font_download = 2131231268;

        public static int ic_font_download_off = 2131231269;

        public static int ic_format_italic = 2131231270;

        public static int ic_format_paint = 2131231271;

        public static int ic_format_size = 2131231272;

        public static int ic_gesture = 2131231273;

        public static int ic_gif = 2131231274;

        public static int ic_grid = 2131231276;

        public static int ic_grid_view = 2131231277;

        public static int ic_hashtag_icon = 2131231278;

        public static int ic_help_outline = 2131231279;

        public static int ic_history = 2131231280;

        public static int ic_home = 2131231281;

        public static int ic_image = 2131231282;

        public static int ic_image_search = 2131231283;

        public static int ic_incognito = 2131231284;

        public static int ic_incognito_off = 2131231285;

        public static int ic_info = 2131231286;

        public static int ic_input = 2131231287;

        public static int ic_keyboard = 2131231288;

        public static int ic_keyboard_arrow_down = 2131231289;

        public static int ic_keyboard_arrow_left = 2131231290;

        public static int ic_keyboard_arrow_right = 2131231291;

        public static int ic_keyboard_arrow_up = 2131231292;

        public static int ic_keyboard_capslock = 2131231294;

        public static int ic_keyboard_char_width_switcher_full = 2131231295;

        public static int ic_keyboard_char_width_switcher_half = 2131231296;

        public static int ic_keyboard_kana_switcher_hira = 2131231297;

        public static int ic_keyboard_kana_switcher_kata = 2131231298;

        public static int ic_keyboard_return = 2131231299;

        public static int ic_keyboard_voice = 2131231300;

        public static int ic_language = 2131231301;

        public static int ic_last_page = 2131231302;

        public static int ic_library_books = 2131231305;

        public static int ic_light_mode = 2131231306;

        public static int ic_link = 2131231307;

        public static int ic_more_horiz = 2131231311;

        public static int ic_more_vert = 2131231312;

        public static int ic_no_sound = 2131231317;

        public static int ic_open_with = 2131231318;

        public static int ic_pageview = 2131231319;

        public static int ic_palette = 2131231320;

        public static int ic_phone = 2131231321;

        public static int ic_pin = 2131231322;

        public static int ic_placeholder = 2131231323;

        public static int ic_policy = 2131231324;

        public static int ic_preview = 2131231325;

        public static int ic_redo = 2131231326;

        public static int ic_save = 2131231327;

        public static int ic_schedule = 2131231328;

        public static int ic_search = 2131231329;

        public static int ic_security = 2131231331;

        public static int ic_select_all = 2131231332;

        public static int ic_send = 2131231333;

        public static int ic_sentiment_satisfied = 2131231334;

        public static int ic_setting = 2131231335;

        public static int ic_settings = 2131231336;

        public static int ic_settings_backup_restore = 2131231337;

        public static int ic_settings_suggest = 2131231338;

        public static int ic_share = 2131231339;

        public static int ic_smartbar = 2131231340;

        public static int ic_smartphone = 2131231341;

        public static int ic_sound = 2131231342;

        public static int ic_space_bar = 2131231343;

        public static int ic_spellcheck = 2131231344;

        public static int ic_sticker = 2131231345;

        public static int ic_straighten = 2131231346;

        public static int ic_text = 2131231347;

        public static int ic_title = 2131231348;

        public static int ic_toggle_off = 2131231349;

        public static int ic_toggle_on = 2131231350;

        public static int ic_translate = 2131231351;

        public static int ic_tune = 2131231352;

        public static int ic_undo = 2131231353;

        public static int ic_unfold_less = 2131231354;

        public static int ic_unfold_more = 2131231355;

        public static int ic_videocam = 2131231356;

        public static int ic_warning_outline = 2131231357;

        public static int ic_zoom_out_map = 2131231358;

        public static int input_background_dark = 2131231365;

        public static int input_background_light = 2131231366;

        public static int message_background_dark = 2131231502;

        public static int message_background_error = 2131231503;

        public static int message_background_light = 2131231504;

        public static int mic_permission = 2131231505;

        public static int native_ad_atrribute_bg = 2131231543;

        public static int notif_permission = 2131231561;

        public static int rounded_constraint_layout = 2131231611;

        public static int shift_icon = 2131231631;

        public static int translation_arrows = 2131231645;

        public static int unshift_icon = 2131231647;

        public static int video_player_controls_background = 2131231649;

        private drawable() {
        }
    }

    public static final class font {
        public static int roboto_black = 2131296256;

        public static int roboto_bold = 2131296257;

        public static int roboto_medium = 2131296258;

        public static int roboto_regular = 2131296259;

        private font() {
        }
    }

    public static final class fraction {
        public static int inputView_maxHeightFraction = 2131361792;

        public static int inputView_minHeightFraction = 2131361793;

        private fraction() {
        }
    }

    public static final class id {
        public static int adAppIcon = 2131427399;

        public static int adBody = 2131427400;

        public static int adCallToAction = 2131427401;

        public static int adHeadline = 2131427402;

        public static int adMedia = 2131427403;

        public static int ad_advertiser = 2131427404;

        public static int ad_attribute = 2131427405;

        public static int ad_attribution = 2131427406;

        public static int ad_media = 2131427407;

        public static int adbtn_constain = 2131427408;

        public static int btnAdCallToAction = 2131427456;

        public static int close = 2131427483;

        public static int copy_to_clipboard = 2131427500;

        public static int description = 2131427517;

        public static int guideline3 = 2131427598;

        public static int loading_card_view = 2131427648;

        public static int loading_text = 2131427649;

        public static int nativeAdContainer = 2131427717;

        public static int nativeAdview = 2131427718;

        public static int open_bug_report_form = 2131427745;

        public static int progress = 2131427781;

        public static int report_instructions = 2131427789;

        public static int shimmerBannerContainer = 2131427828;

        public static int shimmerViewContainer = 2131427829;

        public static int shimmer_ad_adAppIcon = 2131427830;

        public static int shimmer_ad_advertiser = 2131427831;

        public static int shimmer_ad_app_icon = 2131427832;

        public static int shimmer_ad_attribute = 2131427833;

        public static int shimmer_ad_body = 2131427834;

        public static int shimmer_ad_call_to_action = 2131427835;

        public static int shimmer_ad_headline = 2131427836;

        public static int shimmer_ad_media = 2131427837;

        public static int shimmer_banner_icon = 2131427838;

        public static int stacktrace = 2131427869;

        public static int translatorEdit = 2131427932;

        public static int translatorEditParent = 2131427933;

        public static int tvAdBody = 2131427935;

        public static int tvAdTitle = 2131427936;

        private id() {
        }
    }

    public static final class integer {
        public static int gesture_velocity_threshold_fast = 2131492873;

        public static int gesture_velocity_threshold_normal = 2131492874;

        public static int gesture_velocity_threshold_slow = 2131492875;

        public static int gesture_velocity_threshold_very_fast = 2131492876;

        public static int gesture_velocity_threshold_very_slow = 2131492877;

        private integer() {
        }
    }

    public static final class layout {
        public static int befor_interstitial_dialog = 2131623967;

        public static int compose_native_banner_one_admob = 2131623973;

        public static int compose_native_remote_banner_ad_keyboard = 2131623974;

        public static int compose_shimmer_banner = 2131623975;

        public static int crash_dialog = 2131623976;

        public static int native_ad = 2131624054;

        public static int native_banner_compose_admob = 2131624055;

        public static int native_banner_compose_shimer = 2131624056;

        public static int native_banner_small_compose_admob = 2131624057;

        public static int native_banner_small_compose_shimer = 2131624058;

        public static int native_large_compose_media_admob = 2131624059;

        public static int native_large_compose_media_shimer = 2131624060;

        public static int native_medium_compose_media_admob = 2131624061;

        public static int native_medium_compose_media_shimer = 2131624062;

        public static int translator = 2131624104;

        private layout() {
        }
    }

    public static final class plurals {
        public static int unit__hours__written = 2131820545;

        public static int unit__items__written = 2131820546;

        public static int unit__minutes__written = 2131820547;

        public static int unit__seconds__written = 2131820548;

        private plurals() {
        }
    }

    public static final class raw {
        public static int aboutlibraries = 2131886080;

        public static int arabic = 2131886081;

        public static int bell = 2131886082;

        public static int boom = 2131886083;

        public static int click = 2131886084;

        public static int default_bg = 2131886087;

        public static int drop = 2131886088;

        public static int drum = 2131886089;

        public static int german = 2131886093;

        public static int hindi = 2131886094;

        public static int image_loading = 2131886095;

        public static int japanese = 2131886096;

        public static int mic_popup_blue = 2131886100;

        public static int spanish = 2131886102;

        public static int splash = 2131886103;

        public static int twenty_k = 2131886106;

        public static int urdu = 2131886107;

        public static int whitelottie_large = 2131886108;

        private raw() {
        }
    }

    public static final class string {
        public static int about__app_icon_content_description = 2131951643;

        public static int about__changelog__summary = 2131951644;

        public static int about__changelog__title = 2131951645;

        public static int about__license__title = 2131951646;

        public static int about__privacy_policy__summary = 2131951647;

        public static int about__privacy_policy__title = 2131951648;

        public static int about__project_license__error_license_text_failed = 2131951649;

        public static int about__project_license__error_reason_asset_manager_null = 2131951650;

        public static int about__project_license__summary = 2131951651;

        public static int about__project_license__title = 2131951652;

        public static int about__repository__summary = 2131951653;

        public static int about__repository__title = 2131951654;

        public static int about__third_party_licenses__summary = 2131951655;

        public static int about__third_party_licenses__title = 2131951656;

        public static int about__title = 2131951657;

        public static int about__version__title = 2131951658;

        public static int about__version_copied__error = 2131951659;

        public static int about__version_copied__title = 2131951660;

        public static int about__view_licenses = 2131951661;

        public static int about__view_privacy_policy = 2131951662;

        public static int about__view_source_code = 2131951663;

        public static int action__add = 2131951666;

        public static int action__apply = 2131951667;

        public static int action__back_up = 2131951668;

        public static int action__cancel = 2131951669;

        public static int action__create = 2131951670;

        public static int action__default = 2131951671;

        public static int action__delete = 2131951672;

        public static int action__delete_confirm_message = 2131951673;

        public static int action__delete_confirm_title = 2131951674;

        public static int action__discard = 2131951675;

        public static int action__discard_confirm_message = 2131951676;

        public static int action__discard_confirm_title = 2131951677;

        public static int action__edit = 2131951678;

        public static int action__export = 2131951679;

        public static int action__import = 2131951680;

        public static int action__no = 2131951681;

        public static int action__ok = 2131951682;

        public static int action__restore = 2131951683;

        public static int action__save = 2131951684;

        public static int action__select = 2131951685;

        public static int action__select_dir = 2131951686;

        public static int action__select_dirs = 2131951687;

        public static int action__select_file = 2131951688;

        public static int action__select_files = 2131951689;

        public static int action__yes = 2131951690;

        public static int action_settings = 2131951691;

        public static int add_more_themes = 2131951692;

        public static int allow = 2131951695;

        public static int app_name = 2131951697;

        public static int backup_and_restore__back_up__destination = 2131951704;

        public static int backup_and_restore__back_up__destination_file_sys = 2131951705;

        public static int backup_and_restore__back_up__destination_share_intent = 2131951706;

        public static int backup_and_restore__back_up__failure = 2131951707;

        public static int backup_and_restore__back_up__files = 2131951708;

        public static int backup_and_restore__back_up__files_clipboard_history = 2131951709;

        public static int backup_and_restore__back_up__files_clipboard_history__clipboard_image_items = 2131951710;

        public static int backup_and_restore__back_up__files_clipboard_history__clipboard_text_items = 2131951711;

        public static int backup_and_restore__back_up__files_clipboard_history__clipboard_video_items = 2131951712;

        public static int backup_and_restore__back_up__files_ime_keyboard = 2131951713;

        public static int backup_and_restore__back_up__files_ime_spelling = 2131951714;

        public static int backup_and_restore__back_up__files_ime_theme = 2131951715;

        public static int backup_and_restore__back_up__files_jetpref_datastore = 2131951716;

        public static int backup_and_restore__back_up__success = 2131951717;

        public static int backup_and_restore__back_up__summary = 2131951718;

        public static int backup_and_restore__back_up__title = 2131951719;

        public static int backup_and_restore__restore__failure = 2131951720;

        public static int backup_and_restore__restore__files = 2131951721;

        public static int backup_and_restore__restore__metadata = 2131951722;

        public static int backup_and_restore__restore__metadata_error_invalid_metadata = 2131951723;

        public static int backup_and_restore__restore__metadata_error_nothing_to_restore = 2131951724;

        public static int backup_and_restore__restore__metadata_warn_different_vendor = 2131951725;

        public static int backup_and_restore__restore__metadata_warn_different_version = 2131951726;

        public static int backup_and_restore__restore__mode = 2131951727;

        public static int backup_and_restore__restore__mode_erase_and_overwrite = 2131951728;

        public static int backup_and_restore__restore__mode_merge = 2131951729;

        public static int backup_and_restore__restore__success = 2131951730;

        public static int backup_and_restore__restore__summary = 2131951731;

        public static int backup_and_restore__restore__title = 2131951732;

        public static int backup_and_restore__title = 2131951733;

        public static int brush_bg_colors = 2131951741;

        public static int camera_perm_desc = 2131951751;

        public static int camera_perm_desc_background = 2131951752;

        public static int camera_perm_title = 2131951753;

        public static int clip__back_to_text_input = 2131951762;

        public static int clip__cant_paste = 2131951763;

        public static int clip__clear_history = 2131951764;

        public static int clip__delete_item = 2131951765;

        public static int clip__paste_item = 2131951766;

        public static int clip__pin_item = 2131951767;

        public static int clip__unpin_item = 2131951768;

        public static int clipboard__cleared_full_history = 2131951769;

        public static int clipboard__cleared_history = 2131951770;

        public static int clipboard__cleared_primary_clip = 2131951771;

        public static int clipboard__confirm_clear_history__message = 2131951772;

        public static int clipboard__disabled__enable_button = 2131951773;

        public static int clipboard__disabled__message = 2131951774;

        public static int clipboard__disabled__title = 2131951775;

        public static int clipboard__empty__message = 2131951776;

        public static int clipboard__empty__title = 2131951777;

        public static int clipboard__group_other = 2131951778;

        public static int clipboard__group_pinned = 2131951779;

        public static int clipboard__group_recent = 2131951780;

        public static int clipboard__header_title = 2131951781;

        public static int clipboard__item_description_email = 2131951782;

        public static int clipboard__item_description_phone = 2131951783;

        public static int clipboard__item_description_url = 2131951784;

        public static int clipboard__locked__message = 2131951785;

        public static int clipboard__locked__title = 2131951786;

        public static int crash_dialog__bug_report_template = 2131951817;

        public static int crash_dialog__close = 2131951818;

        public static int crash_dialog__copy_to_clipboard = 2131951819;

        public static int crash_dialog__copy_to_clipboard_failure = 2131951820;

        public static int crash_dialog__copy_to_clipboard_success = 2131951821;

        public static int crash_dialog__description = 2131951822;

        public static int crash_dialog__open_issue_tracker = 2131951823;

        public static int crash_dialog__report_instructions = 2131951824;

        public static int crash_dialog__title = 2131951825;

        public static int crash_multiple_notification__body = 2131951826;

        public static int crash_multiple_notification__title = 2131951827;

        public static int crash_notification_channel__title = 2131951828;

        public static int crash_once_notification__body = 2131951829;

        public static int crash_once_notification__title = 2131951830;

        public static int deny = 2131951874;

        public static int devtools__android_locales__title = 2131951875;

        public static int devtools__android_settings_global__title = 2131951876;

        public static int devtools__android_settings_secure__title = 2131951877;

        public static int devtools__android_settings_system__title = 2131951878;

        public static int devtools__clear_udm_internal_database__label = 2131951879;

        public static int devtools__clear_udm_internal_database__summary = 2131951880;

        public static int devtools__enabled__label = 2131951881;

        public static int devtools__enabled__summary = 2131951882;

        public static int devtools__group_android__title = 2131951883;

        public static int devtools__reset_flag__label = 2131951884;

        public static int devtools__reset_flag_is_ime_set_up__summary = 2131951885;

        public static int devtools__show_drag_and_drop_helpers__label = 2131951886;

        public static int devtools__show_drag_and_drop_helpers__summary = 2131951887;

        public static int devtools__show_heap_memory_stats__label = 2131951888;

        public static int devtools__show_heap_memory_stats__summary = 2131951889;

        public static int devtools__show_input_state_overlay__label = 2131951890;

        public static int devtools__show_input_state_overlay__summary = 2131951891;

        public static int devtools__show_key_touch_boundaries__label = 2131951892;

        public static int devtools__show_key_touch_boundaries__summary = 2131951893;

        public static int devtools__show_primary_clip__label = 2131951894;

        public static int devtools__show_primary_clip__summary = 2131951895;

        public static int devtools__show_spelling_overlay__label = 2131951896;

        public static int devtools__show_spelling_overlay__summary = 2131951897;

        public static int devtools__test_crash_report__label = 2131951898;

        public static int devtools__test_crash_report__summary = 2131951899;

        public static int devtools__title = 2131951900;

        public static int emoji__category__activities = 2131951917;

        public static int emoji__category__animals_nature = 2131951918;

        public static int emoji__category__flags = 2131951919;

        public static int emoji__category__food_drink = 2131951920;

        public static int emoji__category__objects = 2131951921;

        public static int emoji__category__people_body = 2131951922;

        public static int emoji__category__smileys_emotion = 2131951923;

        public static int emoji__category__symbols = 2131951924;

        public static int emoji__category__travel_places = 2131951925;

        public static int emoji__recently_used__empty_message = 2131951926;

        public static int emoji__recently_used__phone_locked_message = 2131951927;

        public static int emoji__recently_used__removal_success_message = 2131951928;

        public static int emoji__recently_used__removal_tip = 2131951929;

        public static int enum__candidates_display_mode__classic = 2131951934;

        public static int enum__candidates_display_mode__dynamic = 2131951935;

        public static int enum__candidates_display_mode__dynamic_scrollable = 2131951936;

        public static int enum__capitalization_behavior__capslock_by_cycle = 2131951937;

        public static int enum__capitalization_behavior__capslock_by_double_tap = 2131951938;

        public static int enum__display_colors_as__hex8 = 2131951939;

        public static int enum__display_colors_as__rgba = 2131951940;

        public static int enum__display_kbd_after_dialogs__always = 2131951941;

        public static int enum__display_kbd_after_dialogs__always__description = 2131951942;

        public static int enum__display_kbd_after_dialogs__never = 2131951943;

        public static int enum__display_kbd_after_dialogs__never__description = 2131951944;

        public static int enum__display_kbd_after_dialogs__remember = 2131951945;

        public static int enum__display_kbd_after_dialogs__remember__description = 2131951946;

        public static int enum__display_language_names_in__native_locale = 2131951947;

        public static int enum__display_language_names_in__native_locale__description = 2131951948;

        public static int enum__display_language_names_in__system_locale = 2131951949;

        public static int enum__display_language_names_in__system_locale__description = 2131951950;

        public static int enum__emoji_hair_style__bald = 2131951951;

        public static int enum__emoji_hair_style__curly_hair = 2131951952;

        public static int enum__emoji_hair_style__default = 2131951953;

        public static int enum__emoji_hair_style__red_hair = 2131951954;

        public static int enum__emoji_hair_style__white_hair = 2131951955;

        public static int enum__emoji_skin_tone__dark_skin_tone = 2131951956;

        public static int enum__emoji_skin_tone__default = 2131951957;

        public static int enum__emoji_skin_tone__light_skin_tone = 2131951958;

        public static int enum__emoji_skin_tone__medium_dark_skin_tone = 2131951959;

        public static int enum__emoji_skin_tone__medium_light_skin_tone = 2131951960;

        public static int enum__emoji_skin_tone__medium_skin_tone = 2131951961;

        public static int enum__extended_actions_placement__above_candidates = 2131951962;

        public static int enum__extended_actions_placement__above_candidates__description = 2131951963;

        public static int enum__extended_actions_placement__below_candidates = 2131951964;

        public static int enum__extended_actions_placement__below_candidates__description = 2131951965;

        public static int enum__extended_actions_placement__overlay_app_ui = 2131951966;

        public static int enum__extended_actions_placement__overlay_app_ui__description = 2131951967;

        public static int enum__haptic_vibration_mode__use_haptic_feedback_interface = 2131951968;

        public static int enum__haptic_vibration_mode__use_haptic_feedback_interface__description = 2131951969;

        public static int enum__haptic_vibration_mode__use_vibrator_directly = 2131951970;

        public static int enum__haptic_vibration_mode__use_vibrator_directly__description = 2131951971;

        public static int enum__incognito_display_mode__display_behind_keyboard = 2131951972;

        public static int enum__incognito_display_mode__replace_shared_actions_toggle = 2131951973;

        public static int enum__incognito_mode__dynamic_on_off = 2131951974;

        public static int enum__incognito_mode__dynamic_on_off__description = 2131951975;

        public static int enum__incognito_mode__force_off = 2131951976;

        public static int enum__incognito_mode__force_off__description = 2131951977;

        public static int enum__incognito_mode__force_on = 2131951978;

        public static int enum__incognito_mode__force_on__description = 2131951979;

        public static int enum__input_feedback_activation_mode__audio_ignore_system_settings = 2131951980;

        public static int enum__input_feedback_activation_mode__audio_respect_system_settings = 2131951981;

        public static int enum__input_feedback_activation_mode__haptic_ignore_system_settings = 2131951982;

        public static int enum__input_feedback_activation_mode__haptic_respect_system_settings = 2131951983;

        public static int enum__input_shift_state__caps_lock = 2131951984;

        public static int enum__input_shift_state__shifted_automatic = 2131951985;

        public static int enum__input_shift_state__shifted_manual = 2131951986;

        public static int enum__input_shift_state__unshifted = 2131951987;

        public static int enum__key_hint_mode__accent_priority = 2131951988;

        public static int enum__key_hint_mode__accent_priority__description = 2131951989;

        public static int enum__key_hint_mode__hint_priority = 2131951990;

        public static int enum__key_hint_mode__hint_priority__description = 2131951991;

        public static int enum__key_hint_mode__smart_priority = 2131951992;

        public static int enum__key_hint_mode__smart_priority__description = 2131951993;

        public static int enum__landscape_input_ui_mode__always_show = 2131951994;

        public static int enum__landscape_input_ui_mode__dynamically_show = 2131951995;

        public static int enum__landscape_input_ui_mode__never_show = 2131951996;

        public static int enum__one_handed_mode__end = 2131951997;

        public static int enum__one_handed_mode__off = 2131951998;

        public static int enum__one_handed_mode__start = 2131951999;

        public static int enum__shape_corner__bottom_end = 2131952000;

        public static int enum__shape_corner__bottom_start = 2131952001;

        public static int enum__shape_corner__top_end = 2131952002;

        public static int enum__shape_corner__top_start = 2131952003;

        public static int enum__smartbar_layout__actions_only = 2131952004;

        public static int enum__smartbar_layout__actions_only__description = 2131952005;

        public static int enum__smartbar_layout__suggestions_action_shared = 2131952006;

        public static int enum__smartbar_layout__suggestions_action_shared__description = 2131952007;

        public static int enum__smartbar_layout__suggestions_actions_extended = 2131952008;

        public static int enum__smartbar_layout__suggestions_actions_extended__description = 2131952009;

        public static int enum__smartbar_layout__suggestions_only = 2131952010;

        public static int enum__smartbar_layout__suggestions_only__description = 2131952011;

        public static int enum__snygg_level__advanced = 2131952012;

        public static int enum__snygg_level__advanced__description = 2131952013;

        public static int enum__snygg_level__basic = 2131952014;

        public static int enum__snygg_level__basic__description = 2131952015;

        public static int enum__snygg_level__developer = 2131952016;

        public static int enum__snygg_level__developer__description = 2131952017;

        public static int enum__space_bar_mode__current_language = 2131952018;

        public static int enum__space_bar_mode__nothing = 2131952019;

        public static int enum__space_bar_mode__space_bar_key = 2131952020;

        public static int enum__spelling_language_mode__use_keyboard_subtypes = 2131952021;

        public static int enum__spelling_language_mode__use_system_languages = 2131952022;

        public static int enum__swipe_action__cycle_to_next_keyboard_mode = 2131952023;

        public static int enum__swipe_action__cycle_to_previous_keyboard_mode = 2131952024;

        public static int enum__swipe_action__delete_character = 2131952025;

        public static int enum__swipe_action__delete_characters_precisely = 2131952026;

        public static int enum__swipe_action__delete_word = 2131952027;

        public static int enum__swipe_action__delete_words_precisely = 2131952028;

        public static int enum__swipe_action__hide_keyboard = 2131952029;

        public static int enum__swipe_action__insert_space = 2131952030;

        public static int enum__swipe_action__move_cursor_down = 2131952031;

        public static int enum__swipe_action__move_cursor_end_of_line = 2131952032;

        public static int enum__swipe_action__move_cursor_end_of_page = 2131952033;

        public static int enum__swipe_action__move_cursor_left = 2131952034;

        public static int enum__swipe_action__move_cursor_right = 2131952035;

        public static int enum__swipe_action__move_cursor_start_of_line = 2131952036;

        public static int enum__swipe_action__move_cursor_start_of_page = 2131952037;

        public static int enum__swipe_action__move_cursor_up = 2131952038;

        public static int enum__swipe_action__no_action = 2131952039;

        public static int enum__swipe_action__redo = 2131952040;

        public static int enum__swipe_action__select_characters_precisely = 2131952041;

        public static int enum__swipe_action__select_words_precisely = 2131952042;

        public static int enum__swipe_action__shift = 2131952043;

        public static int enum__swipe_action__show_input_method_picker = 2131952044;

        public static int enum__swipe_action__switch_to_clipboard_context = 2131952045;

        public static int enum__swipe_action__switch_to_next_subtype = 2131952046;

        public static int enum__swipe_action__switch_to_prev_keyboard = 2131952047;

        public static int enum__swipe_action__switch_to_prev_subtype = 2131952048;

        public static int enum__swipe_action__toggle_smartbar_visibility = 2131952049;

        public static int enum__swipe_action__undo = 2131952050;

        public static int enum__theme_mode__always_day = 2131952051;

        public static int enum__theme_mode__always_night = 2131952052;

        public static int enum__theme_mode__follow_system = 2131952053;

        public static int enum__theme_mode__follow_time = 2131952054;

        public static int enum__utility_key_action__dynamic_switch_language_emojis = 2131952055;

        public static int enum__utility_key_action__switch_keyboard_app = 2131952056;

        public static int enum__utility_key_action__switch_language = 2131952057;

        public static int enum__utility_key_action__switch_to_emojis = 2131952058;

        public static int error__details = 2131952059;

        public static int error__invalid = 2131952060;

        public static int error__snackbar_message = 2131952061;

        public static int error__snackbar_message_template = 2131952062;

        public static int error__title = 2131952063;

        public static int error_loading = 2131952066;

        public static int ext__editor__create_component__from_empty = 2131952072;

        public static int ext__editor__create_component__from_empty_warning = 2131952073;

        public static int ext__editor__create_component__from_existing = 2131952074;

        public static int ext__editor__create_component__title = 2131952075;

        public static int ext__editor__create_component__title_theme = 2131952076;

        public static int ext__editor__dependencies__title = 2131952077;

        public static int ext__editor__edit_component__title = 2131952078;

        public static int ext__editor__edit_component__title_theme = 2131952079;

        public static int ext__editor__files__title = 2131952080;

        public static int ext__editor__metadata__message_invalid = 2131952081;

        public static int ext__editor__metadata__title = 2131952082;

        public static int ext__editor__metadata__title_invalid = 2131952083;

        public static int ext__editor__title_create_any = 2131952084;

        public static int ext__editor__title_create_keyboard = 2131952085;

        public static int ext__editor__title_create_theme = 2131952086;

        public static int ext__editor__title_edit_any = 2131952087;

        public static int ext__editor__title_edit_keyboard = 2131952088;

        public static int ext__editor__title_edit_theme = 2131952089;

        public static int ext__error__not_found_description = 2131952090;

        public static int ext__error__not_found_title = 2131952091;

        public static int ext__export__failure = 2131952092;

        public static int ext__export__success = 2131952093;

        public static int ext__import__error_unexpected_exception = 2131952094;

        public static int ext__import__ext_any = 2131952095;

        public static int ext__import__ext_keyboard = 2131952096;

        public static int ext__import__ext_languagepack = 2131952097;

        public static int ext__import__ext_theme = 2131952098;

        public static int ext__import__failure = 2131952099;

        public static int ext__import__file_skip = 2131952100;

        public static int ext__import__file_skip_ext_core = 2131952101;

        public static int ext__import__file_skip_ext_corrupted = 2131952102;

        public static int ext__import__file_skip_ext_incorrect_type = 2131952103;

        public static int ext__import__file_skip_ext_not_supported = 2131952104;

        public static int ext__import__file_skip_media_not_supported = 2131952105;

        public static int ext__import__file_skip_unsupported = 2131952106;

        public static int ext__import__success = 2131952107;

        public static int ext__meta__authors = 2131952108;

        public static int ext__meta__components = 2131952109;

        public static int ext__meta__components_language_pack = 2131952110;

        public static int ext__meta__components_none_found = 2131952111;

        public static int ext__meta__components_theme = 2131952112;

        public static int ext__meta__description = 2131952113;

        public static int ext__meta__homepage = 2131952114;

        public static int ext__meta__id = 2131952115;

        public static int ext__meta__issue_tracker = 2131952116;

        public static int ext__meta__keywords = 2131952117;

        public static int ext__meta__label = 2131952118;

        public static int ext__meta__license = 2131952119;

        public static int ext__meta__maintainers = 2131952120;

        public static int ext__meta__maintainers_by = 2131952121;

        public static int ext__meta__title = 2131952122;

        public static int ext__meta__version = 2131952123;

        public static int florisboard__changelog_url = 2131952133;

        public static int florisboard__character_key_codes_url = 2131952134;

        public static int florisboard__commit_by_hash_url = 2131952135;

        public static int florisboard__internal_key_codes_url = 2131952136;

        public static int florisboard__issue_tracker_url = 2131952137;

        public static int florisboard__privacy_policy_url = 2131952138;

        public static int florisboard__repo_url = 2131952139;

        public static int florisboard__spell_checker_wiki_url = 2131952140;

        public static int florisboard__theme_editor_wiki_url = 2131952141;

        public static int general__empty_string = 2131952144;

        public static int general__example_given = 2131952145;

        public static int general__invalid_fatal = 2131952146;

        public static int general__no_browser_app_found_for_url = 2131952147;

        public static int general__select_dropdown_value_placeholder = 2131952148;

        public static int general__system_string_placeholder = 2131952149;

        public static int general__unlimited = 2131952150;

        public static int gifs__search_in_giphy = 2131952153;

        public static int gifs__trending_btn = 2131952154;

        public static int image_background = 2131952176;

        public static int incognito_mode__toast_after_disabled = 2131952178;

        public static int incognito_mode__toast_after_enabled = 2131952179;

        public static int key__add__languages = 2131952186;

        public static int key__arabic_page1 = 2131952187;

        public static int key__arabic_page2 = 2131952188;

        public static int key__dotted_circle = 2131952189;

        public static int key__phone_pause = 2131952190;

        public static int key__phone_wait = 2131952191;

        public static int key__view_characters = 2131952192;

        public static int key__view_characters_arabic = 2131952193;

        public static int key__view_half_space = 2131952194;

        public static int key__view_keshida = 2131952195;

        public static int key__view_numeric = 2131952196;

        public static int key__view_numeric_ar = 2131952197;

        public static int key__view_phone = 2131952198;

        public static int key__view_phone2 = 2131952199;

        public static int key__view_phone_ar = 2131952200;

        public static int key__view_symbols = 2131952201;

        public static int key__view_symbols2 = 2131952202;

        public static int key__view_symbols_ar = 2131952203;

        public static int key_popup__threedots_alt = 2131952204;

        public static int loading_ad = 2131952261;

        public static int lotti_background = 2131952262;

        public static int media__tab__emojis = 2131952358;

        public static int media__tab__emoticons = 2131952359;

        public static int media__tab__emoticons_label = 2131952360;

        public static int media__tab__kaomoji = 2131952361;

        public static int media__tab__kaomoji_label = 2131952362;

        public static int mic_perm_desc_library = 2131952364;

        public static int mic_perm_title = 2131952365;

        public static int notification_desc = 2131952443;

        public static int notification_perm_title = 2131952444;

        public static int one_handed__close_btn_content_description = 2131952471;

        public static int one_handed__move_end_btn_content_description = 2131952472;

        public static int one_handed__move_start_btn_content_description = 2131952473;

        public static int permission_denied_dsc = 2131952481;

        public static int permission_denied_head = 2131952482;

        public static int permission_desc = 2131952483;

        public static int permission_dialog = 2131952484;

        public static int pref__advanced__incognito_mode__label = 2131952491;

        public static int pref__advanced__settings_language__label = 2131952492;

        public static int pref__advanced__settings_material_you__label = 2131952493;

        public static int pref__advanced__settings_theme__amoled_dark = 2131952494;

        public static int pref__advanced__settings_theme__auto_amoled = 2131952495;

        public static int pref__advanced__settings_theme__dark = 2131952496;

        public static int pref__advanced__settings_theme__label = 2131952497;

        public static int pref__advanced__settings_theme__light = 2131952498;

        public static int pref__advanced__show_app_icon__label = 2131952499;

        public static int pref__advanced__show_app_icon__summary_atleast_q = 2131952500;

        public static int pref__clipboard__clean_up_after__label = 2131952501;

        public static int pref__clipboard__clean_up_old__label = 2131952502;

        public static int pref__clipboard__clear_primary_clip_deletes_last_item__label = 2131952503;

        public static int pref__clipboard__clear_primary_clip_deletes_last_item__summary = 2131952504;

        public static int pref__clipboard__enable_clipboard_history__label = 2131952505;

        public static int pref__clipboard__enable_clipboard_history__summary = 2131952506;

        public static int pref__clipboard__group_clipboard_history__label = 2131952507;

        public static int pref__clipboard__limit_history_size__label = 2131952508;

        public static int pref__clipboard__max_history_size__label = 2131952509;

        public static int pref__clipboard__sync_from_system_clipboard__label = 2131952510;

        public static int pref__clipboard__sync_from_system_clipboard__summary = 2131952511;

        public static int pref__clipboard__sync_to_system_clipboard__label = 2131952512;

        public static int pref__clipboard__sync_to_system_clipboard__summary = 2131952513;

        public static int pref__clipboard__use_internal_clipboard__label = 2131952514;

        public static int pref__clipboard__use_internal_clipboard__summary = 2131952515;

        public static int pref__correction__auto_capitalization__label = 2131952516;

        public static int pref__correction__auto_capitalization__summary = 2131952517;

        public static int pref__correction__auto_space_punctuation__label = 2131952518;

        public static int pref__correction__auto_space_punctuation__summary = 2131952519;

        public static int pref__correction__double_space_period__label = 2131952520;

        public static int pref__correction__double_space_period__summary = 2131952521;

        public static int pref__correction__remember_caps_lock_state__label = 2131952522;

        public static int pref__correction__remember_caps_lock_state__summary = 2131952523;

        public static int pref__correction__title = 2131952524;

        public static int pref__dictionary__enable_internal_user_dictionary__label = 2131952525;

        public static int pref__dictionary__enable_internal_user_dictionary__summary = 2131952526;

        public static int pref__dictionary__enable_system_user_dictionary__label = 2131952527;

        public static int pref__dictionary__enable_system_user_dictionary__summary = 2131952528;

        public static int pref__dictionary__manage_floris_user_dictionary__label = 2131952529;

        public static int pref__dictionary__manage_floris_user_dictionary__summary = 2131952530;

        public static int pref__dictionary__manage_system_user_dictionary__label = 2131952531;

        public static int pref__dictionary__manage_system_user_dictionary__summary = 2131952532;

        public static int pref__gestures__delete_key_long_press__label = 2131952533;

        public static int pref__gestures__delete_key_swipe_left__label = 2131952534;

        public static int pref__gestures__general_title = 2131952535;

        public static int pref__gestures__other_title = 2131952536;

        public static int pref__gestures__space_bar_long_press__label = 2131952537;

        public static int pref__gestures__space_bar_swipe_left__label = 2131952538;

        public static int pref__gestures__space_bar_swipe_right__label = 2131952539;

        public static int pref__gestures__space_bar_swipe_up__label = 2131952540;

        public static int pref__gestures__space_bar_title = 2131952541;

        public static int pref__gestures__swipe_distance_threshold__label = 2131952542;

        public static int pref__gestures__swipe_down__label = 2131952543;

        public static int pref__gestures__swipe_left__label = 2131952544;

        public static int pref__gestures__swipe_right__label = 2131952545;

        public static int pref__gestures__swipe_up__label = 2131952546;

        public static int pref__gestures__swipe_velocity_threshold__label = 2131952547;

        public static int pref__glide__enabled__label = 2131952548;

        public static int pref__glide__enabled__summary = 2131952549;

        public static int pref__glide__immediate_backspace_deletes_word__label = 2131952550;

        public static int pref__glide__immediate_backspace_deletes_word__summary = 2131952551;

        public static int pref__glide__show_preview = 2131952552;

        public static int pref__glide__show_trail__label = 2131952553;

        public static int pref__glide__show_trail__summary = 2131952554;

        public static int pref__glide__title = 2131952555;

        public static int pref__glide_preview_refresh_delay = 2131952556;

        public static int pref__glide_trail_fade_duration = 2131952557;

        public static int pref__input_feedback__any_feat_gesture_moving_swipe__summary = 2131952558;

        public static int pref__input_feedback__any_feat_gesture_swipe__summary = 2131952559;

        public static int pref__input_feedback__any_feat_key_long_press__summary = 2131952560;

        public static int pref__input_feedback__any_feat_key_press__summary = 2131952561;

        public static int pref__input_feedback__any_feat_key_repeated_action__summary = 2131952562;

        public static int pref__input_feedback__audio_enabled__label = 2131952563;

        public static int pref__input_feedback__audio_enabled__summary_disabled = 2131952564;

        public static int pref__input_feedback__audio_feat_gesture_moving_swipe__label = 2131952565;

        public static int pref__input_feedback__audio_feat_gesture_swipe__label = 2131952566;

        public static int pref__input_feedback__audio_feat_key_long_press__label = 2131952567;

        public static int pref__input_feedback__audio_feat_key_press__label = 2131952568;

        public static int pref__input_feedback__audio_feat_key_repeated_action__label = 2131952569;

        public static int pref__input_feedback__audio_volume__label = 2131952570;

        public static int pref__input_feedback__group_audio__label = 2131952571;

        public static int pref__input_feedback__group_haptic__label = 2131952572;

        public static int pref__input_feedback__haptic_enabled__label = 2131952573;

        public static int pref__input_feedback__haptic_enabled__summary_disabled = 2131952574;

        public static int pref__input_feedback__haptic_feat_gesture_moving_swipe__label = 2131952575;

        public static int pref__input_feedback__haptic_feat_gesture_swipe__label = 2131952576;

        public static int pref__input_feedback__haptic_feat_key_long_press__label = 2131952577;

        public static int pref__input_feedback__haptic_feat_key_press__label = 2131952578;

        public static int pref__input_feedback__haptic_feat_key_repeated_action__label = 2131952579;

        public static int pref__input_feedback__haptic_vibration_duration__label = 2131952580;

        public static int pref__input_feedback__haptic_vibration_mode__label = 2131952581;

        public static int pref__input_feedback__haptic_vibration_strength__label = 2131952582;

        public static int pref__input_feedback__haptic_vibration_strength__summary_no_amplitude_ctrl = 2131952583;

        public static int pref__input_feedback__haptic_vibration_strength__summary_no_vibrator = 2131952584;

        public static int pref__input_feedback__haptic_vibration_strength__summary_unsupported_android_version = 2131952585;

        public static int pref__keyboard__bottom_offset__label = 2131952586;

        public static int pref__keyboard__capitalization_behavior__label = 2131952587;

        public static int pref__keyboard__font_size_multiplier__label = 2131952588;

        public static int pref__keyboard__group_keypress__label = 2131952589;

        public static int pref__keyboard__group_layout__label = 2131952590;

        public static int pref__keyboard__height_factor__label = 2131952591;

        public static int pref__keyboard__hinted_number_row_mode__label = 2131952592;

        public static int pref__keyboard__hinted_symbols_mode__label = 2131952593;

        public static int pref__keyboard__incognito_indicator__label = 2131952594;

        public static int pref__keyboard__key_spacing__label = 2131952595;

        public static int pref__keyboard__landscape_input_ui_mode__label = 2131952596;

        public static int pref__keyboard__long_press_delay__label = 2131952597;

        public static int pref__keyboard__merge_hint_popups_enabled__label = 2131952598;

        public static int pref__keyboard__merge_hint_popups_enabled__summary = 2131952599;

        public static int pref__keyboard__number_row__label = 2131952600;

        public static int pref__keyboard__number_row__summary = 2131952601;

        public static int pref__keyboard__one_handed_mode__label = 2131952602;

        public static int pref__keyboard__one_handed_mode_scale_factor__label = 2131952603;

        public static int pref__keyboard__popup_enabled__label = 2131952604;

        public static int pref__keyboard__popup_enabled__summary = 2131952605;

        public static int pref__keyboard__space_bar_mode__label = 2131952606;

        public static int pref__keyboard__space_bar_switches_to_characters__label = 2131952607;

        public static int pref__keyboard__space_bar_switches_to_characters__summary = 2131952608;

        public static int pref__keyboard__utility_key_action__label = 2131952609;

        public static int pref__keyboard__utility_key_enabled__label = 2131952610;

        public static int pref__keyboard__utility_key_enabled__summary = 2131952611;

        public static int pref__smartbar__enabled__label = 2131952612;

        public static int pref__smartbar__enabled__summary = 2131952613;

        public static int pref__smartbar__extended_actions_placement__label = 2131952614;

        public static int pref__smartbar__flip_toggles__label = 2131952615;

        public static int pref__smartbar__flip_toggles__summary = 2131952616;

        public static int pref__smartbar__group_layout_specific__label = 2131952617;

        public static int pref__smartbar__layout__label = 2131952618;

        public static int pref__smartbar__shared_actions_auto_expand_collapse__label = 2131952619;

        public static int pref__smartbar__shared_actions_auto_expand_collapse__summary = 2131952620;

        public static int pref__spelling__active_spellchecker__summary_disabled = 2131952621;

        public static int pref__spelling__active_spellchecker__summary_none = 2131952622;

        public static int pref__spelling__language_mode__label = 2131952623;

        public static int pref__spelling__title = 2131952624;

        public static int pref__spelling__use_contacts__label = 2131952625;

        public static int pref__spelling__use_contacts__summary = 2131952626;

        public static int pref__spelling__use_udm_entries__label = 2131952627;

        public static int pref__spelling__use_udm_entries__summary = 2131952628;

        public static int pref__suggestion__api30_inline_suggestions_enabled__label = 2131952629;

        public static int pref__suggestion__api30_inline_suggestions_enabled__summary = 2131952630;

        public static int pref__suggestion__block_possibly_offensive__label = 2131952631;

        public static int pref__suggestion__block_possibly_offensive__summary = 2131952632;

        public static int pref__suggestion__clipboard_content_enabled__label = 2131952633;

        public static int pref__suggestion__clipboard_content_enabled__summary = 2131952634;

        public static int pref__suggestion__clipboard_content_timeout__label = 2131952635;

        public static int pref__suggestion__clipboard_content_timeout__summary = 2131952636;

        public static int pref__suggestion__display_mode__label = 2131952637;

        public static int pref__suggestion__enabled__label = 2131952638;

        public static int pref__suggestion__enabled__summary = 2131952639;

        public static int pref__suggestion__title = 2131952640;

        public static int pref__theme__any_theme__label = 2131952641;

        public static int pref__theme__any_theme_adapt_to_app__label = 2131952642;

        public static int pref__theme__any_theme_adapt_to_app__summary = 2131952643;

        public static int pref__theme__day = 2131952644;

        public static int pref__theme__mode__label = 2131952645;

        public static int pref__theme__night = 2131952646;

        public static int pref__theme__source_assets = 2131952647;

        public static int pref__theme__source_external = 2131952648;

        public static int pref__theme__source_internal = 2131952649;

        public static int pref__theme__sunrise_time__label = 2131952650;

        public static int pref__theme__sunset_time__label = 2131952651;

        public static int prefs__media__emoji_preferred_hair_style = 2131952653;

        public static int prefs__media__emoji_preferred_skin_tone = 2131952654;

        public static int prefs__media__emoji_recently_used_max_size = 2131952655;

        public static int quick_action__arrow_down = 2131952661;

        public static int quick_action__arrow_down__tooltip = 2131952662;

        public static int quick_action__arrow_left = 2131952663;

        public static int quick_action__arrow_left__tooltip = 2131952664;

        public static int quick_action__arrow_right = 2131952665;

        public static int quick_action__arrow_right__tooltip = 2131952666;

        public static int quick_action__arrow_up = 2131952667;

        public static int quick_action__arrow_up__tooltip = 2131952668;

        public static int quick_action__clipboard_clear_primary_clip = 2131952669;

        public static int quick_action__clipboard_clear_primary_clip__tooltip = 2131952670;

        public static int quick_action__clipboard_copy = 2131952671;

        public static int quick_action__clipboard_copy__tooltip = 2131952672;

        public static int quick_action__clipboard_cut = 2131952673;

        public static int quick_action__clipboard_cut__tooltip = 2131952674;

        public static int quick_action__clipboard_paste = 2131952675;

        public static int quick_action__clipboard_paste__tooltip = 2131952676;

        public static int quick_action__clipboard_select_all = 2131952677;

        public static int quick_action__clipboard_select_all__tooltip = 2131952678;

        public static int quick_action__drag_marker = 2131952679;

        public static int quick_action__drag_marker__tooltip = 2131952680;

        public static int quick_action__hashtags = 2131952681;

        public static int quick_action__ime_ui_mode_clipboard = 2131952682;

        public static int quick_action__ime_ui_mode_clipboard__tooltip = 2131952683;

        public static int quick_action__ime_ui_mode_language__switch__tooltip = 2131952684;

        public static int quick_action__ime_ui_mode_media = 2131952685;

        public static int quick_action__ime_ui_mode_media__tooltip = 2131952686;

        public static int quick_action__ime_ui_mode_theme = 2131952687;

        public static int quick_action__ime_ui_mode_translator__switch__tooltip = 2131952688;

        public static int quick_action__language__switch = 2131952689;

        public static int quick_action__noop = 2131952690;

        public static int quick_action__noop__tooltip = 2131952691;

        public static int quick_action__one_handed_mode = 2131952692;

        public static int quick_action__one_handed_mode__tooltip = 2131952693;

        public static int quick_action__redo = 2131952694;

        public static int quick_action__redo__tooltip = 2131952695;

        public static int quick_action__settings = 2131952696;

        public static int quick_action__settings__tooltip = 2131952697;

        public static int quick_action__toggle_actions_overflow = 2131952698;

        public static int quick_action__toggle_actions_overflow__tooltip = 2131952699;

        public static int quick_action__toggle_autocorrect = 2131952700;

        public static int quick_action__toggle_autocorrect__tooltip = 2131952701;

        public static int quick_action__toggle_incognito_mode = 2131952702;

        public static int quick_action__toggle_incognito_mode__tooltip = 2131952703;

        public static int quick_action__translate = 2131952704;

        public static int quick_action__undo = 2131952705;

        public static int quick_action__undo__tooltip = 2131952706;

        public static int quick_action__voice_input = 2131952707;

        public static int quick_action__voice_input__tooltip = 2131952708;

        public static int quick_actions_editor__header = 2131952709;

        public static int quick_actions_editor__subheader_dynamic_actions = 2131952710;

        public static int quick_actions_editor__subheader_hidden_actions = 2131952711;

        public static int quick_actions_editor__subheader_sticky_action = 2131952712;

        public static int quick_actions_overflow__customize_actions_button = 2131952713;

        public static int screen_orientation__horizontal = 2131952729;

        public static int screen_orientation__landscape = 2131952730;

        public static int screen_orientation__portrait = 2131952731;

        public static int screen_orientation__vertical = 2131952732;

        public static int send_to_clipboard__android_version_to_old_error = 2131952741;

        public static int send_to_clipboard__description__copied_image_to_clipboard = 2131952742;

        public static int send_to_clipboard__type_not_supported_error = 2131952743;

        public static int send_to_clipboard__unknown_error = 2131952744;

        public static int settings__advanced__title = 2131952763;

        public static int settings__background__title = 2131952767;

        public static int settings__clipboard__title = 2131952769;

        public static int settings__default = 2131952770;

        public static int settings__dictionary__title = 2131952771;

        public static int settings__gestures__title = 2131952774;

        public static int settings__help = 2131952776;

        public static int settings__home__ime_not_enabled = 2131952777;

        public static int settings__home__ime_not_selected = 2131952778;

        public static int settings__home__title = 2131952779;

        public static int settings__input_feedback__title = 2131952780;

        public static int settings__keyboard__title = 2131952781;

        public static int settings__localization__display_language_names_in__label = 2131952785;

        public static int settings__localization__group_layouts__label = 2131952786;

        public static int settings__localization__group_subtypes__label = 2131952787;

        public static int settings__localization__keys__sound = 2131952788;

        public static int settings__localization__keys__style = 2131952789;

        public static int settings__localization__language_pack_summary = 2131952790;

        public static int settings__localization__language_pack_title = 2131952791;

        public static int settings__localization__subtype_add_title = 2131952792;

        public static int settings__localization__subtype_characters_layout = 2131952793;

        public static int settings__localization__subtype_composer = 2131952794;

        public static int settings__localization__subtype_currency_set = 2131952795;

        public static int settings__localization__subtype_edit_title = 2131952796;

        public static int settings__localization__subtype_error_already_exists = 2131952797;

        public static int settings__localization__subtype_error_fields_no_value = 2131952798;

        public static int settings__localization__subtype_error_layout_not_installed = 2131952799;

        public static int settings__localization__subtype_locale = 2131952800;

        public static int settings__localization__subtype_no_subtypes_configured_warning = 2131952801;

        public static int settings__localization__subtype_numeric_advanced_layout = 2131952802;

        public static int settings__localization__subtype_numeric_layout = 2131952803;

        public static int settings__localization__subtype_numeric_row_layout = 2131952804;

        public static int settings__localization__subtype_phone2_layout = 2131952805;

        public static int settings__localization__subtype_phone_layout = 2131952806;

        public static int settings__localization__subtype_popup_mapping = 2131952807;

        public static int settings__localization__subtype_presets = 2131952808;

        public static int settings__localization__subtype_presets_view_all = 2131952809;

        public static int settings__localization__subtype_search_locale_not_found = 2131952810;

        public static int settings__localization__subtype_search_locale_placeholder = 2131952811;

        public static int settings__localization__subtype_select_locale = 2131952812;

        public static int settings__localization__subtype_select_placeholder = 2131952813;

        public static int settings__localization__subtype_suggestion_provider = 2131952814;

        public static int settings__localization__subtype_summary = 2131952815;

        public static int settings__localization__subtype_symbols2_layout = 2131952816;

        public static int settings__localization__subtype_symbols_layout = 2131952817;

        public static int settings__localization__suggested_subtype_presets = 2131952818;

        public static int settings__localization__suggested_subtype_presets_none_found = 2131952819;

        public static int settings__localization__title = 2131952820;

        public static int settings__localization__translation_layout = 2131952821;

        public static int settings__media__title = 2131952822;

        public static int settings__preview_keyboard = 2131952825;

        public static int settings__smartbar__title = 2131952828;

        public static int settings__system_default = 2131952830;

        public static int settings__theme_editor__add_code = 2131952832;

        public static int settings__theme_editor__add_property = 2131952833;

        public static int settings__theme_editor__add_rule = 2131952834;

        public static int settings__theme_editor__code_already_exists = 2131952835;

        public static int settings__theme_editor__code_help_text = 2131952836;

        public static int settings__theme_editor__code_invalid = 2131952837;

        public static int settings__theme_editor__code_placeholder = 2131952838;

        public static int settings__theme_editor__code_recording_help_text = 2131952839;

        public static int settings__theme_editor__code_recording_placeholder = 2131952840;

        public static int settings__theme_editor__code_recording_requires_default_ime_floris = 2131952841;

        public static int settings__theme_editor__code_recording_started = 2131952842;

        public static int settings__theme_editor__code_recording_stopped = 2131952843;

        public static int settings__theme_editor__codes_defined = 2131952844;

        public static int settings__theme_editor__component_meta_is_borderless = 2131952845;

        public static int settings__theme_editor__component_meta_is_night_theme = 2131952846;

        public static int settings__theme_editor__component_meta_stylesheet_path = 2131952847;

        public static int settings__theme_editor__edit_code = 2131952848;

        public static int settings__theme_editor__edit_property = 2131952849;

        public static int settings__theme_editor__edit_rule = 2131952850;

        public static int settings__theme_editor__fine_tune__display_colors_as = 2131952851;

        public static int settings__theme_editor__fine_tune__display_kbd_after_dialogs = 2131952852;

        public static int settings__theme_editor__fine_tune__level = 2131952853;

        public static int settings__theme_editor__fine_tune__title = 2131952854;

        public static int settings__theme_editor__no_codes_defined = 2131952855;

        public static int settings__theme_editor__no_rules_defined = 2131952856;

        public static int settings__theme_editor__property_already_exists = 2131952857;

        public static int settings__theme_editor__property_name = 2131952858;

        public static int settings__theme_editor__property_value = 2131952859;

        public static int settings__theme_editor__property_value_color_dialog_title = 2131952860;

        public static int settings__theme_editor__property_value_shape_apply_for_all_corners = 2131952861;

        public static int settings__theme_editor__rule_already_exists = 2131952862;

        public static int settings__theme_editor__rule_codes = 2131952863;

        public static int settings__theme_editor__rule_element = 2131952864;

        public static int settings__theme_editor__rule_groups = 2131952865;

        public static int settings__theme_editor__rule_selectors = 2131952866;

        public static int settings__theme_editor__rule_shift_states = 2131952867;

        public static int settings__theme_manager__title_day = 2131952868;

        public static int settings__theme_manager__title_manage = 2131952869;

        public static int settings__theme_manager__title_night = 2131952870;

        public static int settings__title = 2131952871;

        public static int settings__typing__title = 2131952872;

        public static int settings__udm__all_languages = 2131952873;

        public static int settings__udm__dialog__freq_error_empty = 2131952874;

        public static int settings__udm__dialog__freq_error_invalid = 2131952875;

        public static int settings__udm__dialog__freq_label = 2131952876;

        public static int settings__udm__dialog__locale_error_invalid = 2131952877;

        public static int settings__udm__dialog__locale_label = 2131952878;

        public static int settings__udm__dialog__shortcut_error_invalid = 2131952879;

        public static int settings__udm__dialog__shortcut_label = 2131952880;

        public static int settings__udm__dialog__title_add = 2131952881;

        public static int settings__udm__dialog__title_edit = 2131952882;

        public static int settings__udm__dialog__word_error_empty = 2131952883;

        public static int settings__udm__dialog__word_error_invalid = 2131952884;

        public static int settings__udm__dialog__word_label = 2131952885;

        public static int settings__udm__dictionary_export_success = 2131952886;

        public static int settings__udm__dictionary_import_success = 2131952887;

        public static int settings__udm__no_words_in_dictionary = 2131952888;

        public static int settings__udm__open_system_manager_ui = 2131952889;

        public static int settings__udm__title_floris = 2131952890;

        public static int settings__udm__title_system = 2131952891;

        public static int settings__udm__word_summary_freq = 2131952892;

        public static int settings__udm__word_summary_freq_shortcut = 2131952893;

        public static int setup__enable_ime__description = 2131952895;

        public static int setup__enable_ime__open_settings_btn = 2131952896;

        public static int setup__enable_ime__title = 2131952897;

        public static int setup__finish_up__description_p1 = 2131952898;

        public static int setup__finish_up__description_p2 = 2131952899;

        public static int setup__finish_up__finish_btn = 2131952900;

        public static int setup__finish_up__title = 2131952901;

        public static int setup__footer__privacy_policy = 2131952902;

        public static int setup__footer__repository = 2131952903;

        public static int setup__grant_notification_permission__btn = 2131952904;

        public static int setup__grant_notification_permission__description = 2131952905;

        public static int setup__grant_notification_permission__title = 2131952906;

        public static int setup__intro_message = 2131952907;

        public static int setup__select_ime__description = 2131952908;

        public static int setup__select_ime__switch_keyboard_btn = 2131952909;

        public static int setup__select_ime__title = 2131952910;

        public static int setup__title = 2131952911;

        public static int snygg__property_name__background = 2131952915;

        public static int snygg__property_name__border_color = 2131952916;

        public static int snygg__property_name__border_style = 2131952917;

        public static int snygg__property_name__border_width = 2131952918;

        public static int snygg__property_name__font_family = 2131952919;

        public static int snygg__property_name__font_size = 2131952920;

        public static int snygg__property_name__font_style = 2131952921;

        public static int snygg__property_name__font_variant = 2131952922;

        public static int snygg__property_name__font_weight = 2131952923;

        public static int snygg__property_name__foreground = 2131952924;

        public static int snygg__property_name__height = 2131952925;

        public static int snygg__property_name__shadow_elevation = 2131952926;

        public static int snygg__property_name__shape = 2131952927;

        public static int snygg__property_name__var_background = 2131952928;

        public static int snygg__property_name__var_on_background = 2131952929;

        public static int snygg__property_name__var_on_primary = 2131952930;

        public static int snygg__property_name__var_on_secondary = 2131952931;

        public static int snygg__property_name__var_on_surface = 2131952932;

        public static int snygg__property_name__var_on_surface_variant = 2131952933;

        public static int snygg__property_name__var_primary = 2131952934;

        public static int snygg__property_name__var_primary_variant = 2131952935;

        public static int snygg__property_name__var_primary_variant_n = 2131952936;

        public static int snygg__property_name__var_secondary = 2131952937;

        public static int snygg__property_name__var_secondary_variant = 2131952938;

        public static int snygg__property_name__var_shape = 2131952939;

        public static int snygg__property_name__var_shape_variant = 2131952940;

        public static int snygg__property_name__var_surface = 2131952941;

        public static int snygg__property_name__var_surface_variant = 2131952942;

        public static int snygg__property_name__width = 2131952943;

        public static int snygg__property_value__circle_shape = 2131952944;

        public static int snygg__property_value__cut_corner_shape_dp = 2131952945;

        public static int snygg__property_value__cut_corner_shape_percent = 2131952946;

        public static int snygg__property_value__defined_var = 2131952947;

        public static int snygg__property_value__dp_size = 2131952948;

        public static int snygg__property_value__explicit_inherit = 2131952949;

        public static int snygg__property_value__image_ref = 2131952950;

        public static int snygg__property_value__material_you_dark_color = 2131952951;

        public static int snygg__property_value__material_you_light_color = 2131952952;

        public static int snygg__property_value__percentage_size = 2131952953;

        public static int snygg__property_value__rectangle_shape = 2131952954;

        public static int snygg__property_value__rounded_corner_shape_dp = 2131952955;

        public static int snygg__property_value__rounded_corner_shape_percent = 2131952956;

        public static int snygg__property_value__solid_color = 2131952957;

        public static int snygg__property_value__sp_size = 2131952958;

        public static int snygg__rule_element__clipboard_header = 2131952959;

        public static int snygg__rule_element__clipboard_item = 2131952960;

        public static int snygg__rule_element__clipboard_item_popup = 2131952961;

        public static int snygg__rule_element__defines = 2131952962;

        public static int snygg__rule_element__defines_description = 2131952963;

        public static int snygg__rule_element__emoji_key = 2131952964;

        public static int snygg__rule_element__emoji_key_popup = 2131952965;

        public static int snygg__rule_element__emoji_key_tab = 2131952966;

        public static int snygg__rule_element__extracted_landscape_input_action = 2131952967;

        public static int snygg__rule_element__extracted_landscape_input_field = 2131952968;

        public static int snygg__rule_element__extracted_landscape_input_layout = 2131952969;

        public static int snygg__rule_element__glide_trail = 2131952970;

        public static int snygg__rule_element__incognito_mode_indicator = 2131952971;

        public static int snygg__rule_element__key = 2131952972;

        public static int snygg__rule_element__key_hint = 2131952973;

        public static int snygg__rule_element__key_popup = 2131952974;

        public static int snygg__rule_element__keyboard = 2131952975;

        public static int snygg__rule_element__one_handed_panel = 2131952976;

        public static int snygg__rule_element__smartbar = 2131952977;

        public static int snygg__rule_element__smartbar_action_key = 2131952978;

        public static int snygg__rule_element__smartbar_action_tile = 2131952979;

        public static int snygg__rule_element__smartbar_actions_editor = 2131952980;

        public static int snygg__rule_element__smartbar_actions_editor_header = 2131952981;

        public static int snygg__rule_element__smartbar_actions_editor_subheader = 2131952982;

        public static int snygg__rule_element__smartbar_actions_overflow = 2131952983;

        public static int snygg__rule_element__smartbar_actions_overflow_customize_button = 2131952984;

        public static int snygg__rule_element__smartbar_candidate_clip = 2131952985;

        public static int snygg__rule_element__smartbar_candidate_spacer = 2131952986;

        public static int snygg__rule_element__smartbar_candidate_word = 2131952987;

        public static int snygg__rule_element__smartbar_candidates_row = 2131952988;

        public static int snygg__rule_element__smartbar_extended_actions_row = 2131952989;

        public static int snygg__rule_element__smartbar_extended_actions_toggle = 2131952990;

        public static int snygg__rule_element__smartbar_shared_actions_row = 2131952991;

        public static int snygg__rule_element__smartbar_shared_actions_toggle = 2131952992;

        public static int snygg__rule_element__system_nav_bar = 2131952993;

        public static int snygg__rule_selector__disabled = 2131952994;

        public static int snygg__rule_selector__focus = 2131952995;

        public static int snygg__rule_selector__pressed = 2131952996;

        public static int solid_bg_colors = 2131952997;

        public static int speak_now = 2131952999;

        public static int speech__speech_manager_not_available = 2131953000;

        public static int state__disabled = 2131953007;

        public static int state__enabled = 2131953008;

        public static int state__no_dir_selected = 2131953009;

        public static int state__no_dirs_selected = 2131953010;

        public static int state__no_file_selected = 2131953011;

        public static int state__no_files_selected = 2131953012;

        public static int sub_keyboard_label = 2131953017;

        public static int themes = 2131953040;

        public static int translate__btn = 2131953044;

        public static int translate__internet_not_available = 2131953045;

        public static int translate__language_not_supported = 2131953046;

        public static int translate__same_languages = 2131953049;

        public static int translate__share_btn = 2131953050;

        public static int translate__text_empty = 2131953051;

        public static int translate__text_to_speech = 2131953052;

        public static int type_here_to_search = 2131953068;

        public static int type_here_to_translate = 2131953069;

        public static int unit__display_pixel__symbol = 2131953073;

        public static int unit__display_pixel_per_seconds__symbol = 2131953074;

        public static int unit__hours__symbol = 2131953075;

        public static int unit__milliseconds__symbol = 2131953076;

        public static int unit__minutes__symbol = 2131953077;

        public static int unit__percent__symbol = 2131953078;

        public static int unit__seconds__symbol = 2131953079;

        public static int video_error = 2131953084;

        public static int yue_hant_hk = 2131953092;

        public static int zh = 2131953093;

        private string() {
        }
    }

    public static final class style {
        public static int AdTheme = 2132017152;

        public static int ClipsDialogStyle = 2132017451;

        public static int CrashDialogTheme = 2132017452;

        public static int FlorisAppTheme = 2132017475;

        public static int FlorisAppTheme_Splash = 2132017476;

        public static int FlorisAppTheme_Transparent = 2132017477;

        public static int FlorisImeTheme = 2132017478;

        public static int SettingHeader = 2132017561;

        public static int TakayNalMaterial = 2132017624;

        public static int TransparentActivity = 2132017978;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;

        public static int file_paths = 2132148227;

        public static int method = 2132148231;

        public static int network_security_config = 2132148232;

        public static int spellchecker = 2132148233;

        private xml() {
        }
    }

}
