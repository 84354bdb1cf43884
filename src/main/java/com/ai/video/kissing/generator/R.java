package com.ai.video.kissing.generator;

public final class R {
    private R() {
    }

    public static final class color {
        public static int backgroundColor = 2131034141;
        public static int black = 2131034146;
        public static int black50 = 2131034147;
        public static int black70 = 2131034148;
        public static int bottomnav_color = 2131034149;
        public static int disableColor = 2131034217;
        public static int errorColor = 2131034218;
        public static int primaryColor = 2131034881;
        public static int primaryDarkColor = 2131034882;
        public static int secondaryColor = 2131034893;
        public static int textColor = 2131034904;
        public static int white = 2131034907;
        public static int white50 = 2131034908;
        public static int whiteColor = 2131034909;

        private color() {
        }
    }

    public static final class drawable {
        public static int aim = 2131165304;
        public static int aim2 = 2131165305;
        public static int baseline_close_24 = 2131165309;
        public static int baseline_share_24 = 2131165310;
        public static int bg_purchase_unselectedplan = 2131165311;
        public static int clear_background = 2131165320;
        public static int grad_contactus = 2131165347;
        public static int grad_purchase_black = 2131165348;
        public static int gradient_black = 2131165349;
        public static int gradient_explore_btn = 2131165350;
        public static int gradient_stroke = 2131165351;
        public static int gradient_stroke2 = 2131165352;
        public static int gradient_stroke_reverse = 2131165353;
        public static int ic_launcher_background = 2131165364;
        public static int ic_launcher_foreground = 2131165365;
        public static int icon_app = 2131165374;
        public static int icon_back = 2131165375;
        public static int icon_choose_vid = 2131165376;
        public static int icon_close = 2131165377;
        public static int icon_coins = 2131165378;
        public static int icon_comtact = 2131165379;
        public static int icon_contact = 2131165380;
        public static int icon_contact_us = 2131165381;
        public static int icon_credits = 2131165382;
        public static int icon_custom_swap = 2131165383;
        public static int icon_download = 2131165384;
        public static int icon_explore = 2131165385;
        public static int icon_face = 2131165386;
        public static int icon_generate = 2131165387;
        public static int icon_history = 2131165388;
        public static int icon_image = 2131165389;
        public static int icon_info_creation = 2131165390;
        public static int icon_landscape = 2131165391;
        public static int icon_mail = 2131165392;
        public static int icon_no_internet = 2131165393;
        public static int icon_noface = 2131165394;
        public static int icon_oops = 2131165395;
        public static int icon_portrait = 2131165396;
        public static int icon_premium = 2131165397;
        public static int icon_privacy = 2131165398;
        public static int icon_random_prompt = 2131165399;
        public static int icon_rate = 2131165400;
        public static int icon_redeem_code = 2131165401;
        public static int icon_sensitive = 2131165402;
        public static int icon_settings = 2131165403;
        public static int icon_share = 2131165404;
        public static int icon_share_prof = 2131165405;
        public static int icon_swap = 2131165406;
        public static int icon_templates = 2131165407;
        public static int icon_terms = 2131165408;
        public static int icon_tick = 2131165409;
        public static int icon_trash = 2131165410;
        public static int icon_upload = 2131165411;
        public static int icon_upload_image = 2131165412;
        public static int icon_video = 2131165413;
        public static int icon_vip = 2131165414;
        public static int img_banner = 2131165415;
        public static int img_bg = 2131165416;
        public static int img_empty = 2131165417;
        public static int img_no_credits = 2131165418;
        public static int img_purchase = 2131165419;
        public static int img_purchase_vid = 2131165420;
        public static int img_report = 2131165421;
        public static int img_sensitive_content = 2131165422;
        public static int shape_bg_coins = 2131165496;
        public static int shape_bg_history = 2131165497;
        public static int shape_bg_image_selector = 2131165498;
        public static int shape_bg_image_selector_clipper = 2131165499;
        public static int shape_black_card = 2131165500;
        public static int shape_border_selected = 2131165501;
        public static int shape_border_selected_purchase_card = 2131165502;
        public static int shape_border_withradius = 2131165503;
        public static int shape_btn_disabled = 2131165504;
        public static int shape_btn_result = 2131165505;
        public static int shape_btn_result_swapagain = 2131165506;
        public static int shape_crop_image = 2131165507;
        public static int shape_custom_card = 2131165508;
        public static int shape_custom_card_selected = 2131165509;
        public static int shape_dialog_bg = 2131165510;
        public static int shape_dialog_btn = 2131165511;
        public static int shape_disable_btn = 2131165512;
        public static int shape_edt = 2131165513;
        public static int shape_edt_main = 2131165514;
        public static int shape_effectsingle_bottom_bg = 2131165515;
        public static int shape_explore_item_bg = 2131165516;
        public static int shape_nocrdit_bg = 2131165517;
        public static int shape_nocredits_error = 2131165518;
        public static int shape_nocredits_primary = 2131165519;
        public static int shape_purchase_btn = 2131165520;
        public static int shape_purchaseitem_color_bg = 2131165521;
        public static int shape_purchaseitem_color_bg2 = 2131165522;
        public static int shape_radiused = 2131165523;
        public static int shape_selected_effect = 2131165524;
        public static int shape_selected_item_bg = 2131165525;
        public static int shape_settings_banner = 2131165526;
        public static int shape_text_bg = 2131165527;
        public static int shape_unselected_effect = 2131165528;
        public static int shape_white_button = 2131165529;

        private drawable() {
        }
    }

    public static final class font {
        public static int font_inter_black_italic = 2131230720;
        public static int font_inter_bold = 2131230721;
        public static int font_inter_semibold = 2131230722;

        private font() {
        }
    }

    public static final class id {
        public static int bottomBar_explore = 2131296363;
        public static int bottomBar_generate = 2131296364;
        public static int bottomBar_history = 2131296365;
        public static int bottomNav = 2131296366;
        public static int btnContinue = 2131296371;
        public static int btnDone = 2131296372;
        public static int btnDownload = 2131296373;
        public static int btnGoToMain = 2131296374;
        public static int btnOnePic = 2131296375;
        public static int btnRandomPrompt = 2131296376;
        public static int btnShare = 2131296377;
        public static int btnSubmit = 2131296378;
        public static int btnSwap = 2131296379;
        public static int btnSwapFinal = 2131296380;
        public static int btnTry = 2131296381;
        public static int btnTryAgain = 2131296382;
        public static int btnTryNow = 2131296383;
        public static int btnTwoPic = 2131296384;
        public static int btnUseCode = 2131296385;
        public static int cardBanner = 2131296390;
        public static int cardTop = 2131296391;
        public static int cardView = 2131296392;
        public static int const1000Credit = 2131296417;
        public static int const100Credit = 2131296418;
        public static int const200Credit = 2131296419;
        public static int constMonthly = 2131296420;
        public static int constYearly = 2131296421;
        public static int edtContactUs = 2131296474;
        public static int edtPrompt = 2131296475;
        public static int edtRedeemCode = 2131296476;
        public static int iconBack = 2131296525;
        public static int iconClose = 2131296526;
        public static int iconError = 2131296527;
        public static int iconFirstClose = 2131296528;
        public static int iconLandscape = 2131296529;
        public static int iconMail = 2131296530;
        public static int iconPortrait = 2131296531;
        public static int iconPremium = 2131296532;
        public static int iconReport = 2131296533;
        public static int iconSettings = 2131296534;
        public static int iconShare = 2131296535;
        public static int iconTrash = 2131296536;
        public static int iconTrash1 = 2131296537;
        public static int iconTrash2 = 2131296538;
        public static int imageView = 2131296545;
        public static int imageView2 = 2131296546;
        public static int imgBanner = 2131296547;
        public static int imgCouple1 = 2131296548;
        public static int imgCouple2 = 2131296549;
        public static int imgFirstItem = 2131296550;
        public static int imgInspirationItem = 2131296551;
        public static int imgItem = 2131296552;
        public static int imgMain = 2131296553;
        public static int imgSingle = 2131296554;
        public static int imgTest = 2131296555;
        public static int lin10Sec = 2131296572;
        public static int lin5Sec = 2131296573;
        public static int linBgImage = 2131296574;
        public static int linButtons = 2131296575;
        public static int linCreditHeader = 2131296576;
        public static int linEmpty = 2131296577;
        public static int linFirst = 2131296578;
        public static int linHidable1 = 2131296579;
        public static int linHidable2 = 2131296580;
        public static int linImageSelector1 = 2131296581;
        public static int linImageSelector2 = 2131296582;
        public static int linInner = 2131296583;
        public static int linLandscape = 2131296584;
        public static int linPortrait = 2131296585;
        public static int linPurchase = 2131296586;
        public static int linearLayout = 2131296590;
        public static int linearLayout2 = 2131296591;
        public static int linearLayout3 = 2131296592;
        public static int main = 2131296597;
        public static int pgLoading = 2131296707;
        public static int pgSplash = 2131296708;
        public static int progressBar = 2131296713;
        public static int radioButtonMonthly = 2131296717;
        public static int radioButtonWeekly = 2131296718;
        public static int radioButtonYearly = 2131296719;
        public static int radioNotAccurate = 2131296720;
        public static int radioOtherMistake = 2131296721;
        public static int radioSexual = 2131296722;
        public static int radioViolance = 2131296723;
        public static int relAspectRatio = 2131296726;
        public static int relContactUs = 2131296727;
        public static int relHistory = 2131296728;
        public static int relLoading = 2131296729;
        public static int relPrivacy = 2131296730;
        public static int relRate = 2131296731;
        public static int relRedeemCode = 2131296732;
        public static int relShare = 2131296733;
        public static int relSubscription = 2131296734;
        public static int relTerms = 2131296735;
        public static int relativeLayout = 2131296736;
        public static int relativeLayout2 = 2131296737;
        public static int rvCreations = 2131296750;
        public static int rvEffects = 2131296751;
        public static int rvExplore = 2131296752;
        public static int rvHistory = 2131296753;
        public static int seekBar1 = 2131296774;
        public static int seekBar2 = 2131296775;
        public static int segmentView = 2131296776;
        public static int slideshow_view = 2131296790;
        public static int swipeRefreshLayout = 2131296823;
        public static int textView = 2131296845;
        public static int textView11 = 2131296846;
        public static int textView112 = 2131296847;
        public static int textView1123 = 2131296848;
        public static int txt1000CreditsPrice = 2131296877;
        public static int txt100CreditsPrice = 2131296878;
        public static int txt10Sec = 2131296879;
        public static int txt200CreditsPrice = 2131296880;
        public static int txt5Sec = 2131296881;
        public static int txtBtnDownload = 2131296882;
        public static int txtBtnShare = 2131296883;
        public static int txtBtnTitle = 2131296884;
        public static int txtCreditHeader = 2131296885;
        public static int txtCredits = 2131296886;
        public static int txtCreditsConsuming = 2131296887;
        public static int txtDesc = 2131296888;
        public static int txtEffectName = 2131296889;
        public static int txtErrorDesc = 2131296890;
        public static int txtErrorTitle = 2131296891;
        public static int txtHeaderMain = 2131296892;
        public static int txtLandscape = 2131296893;
        public static int txtMoreEffect = 2131296894;
        public static int txtMultiColor = 2131296895;
        public static int txtOnePic = 2131296896;
        public static int txtPortrait = 2131296897;
        public static int txtPrivacy = 2131296898;
        public static int txtReqCredits = 2131296899;
        public static int txtTerms = 2131296900;
        public static int txtTitle = 2131296901;
        public static int txtTwoPic = 2131296902;
        public static int vidMain = 2131296910;
        public static int vidView = 2131296911;
        public static int videoView = 2131296912;
        public static int vp = 2131296921;
        public static int vpEffects = 2131296922;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_effect_single = 2131492892;
        public static int activity_history = 2131492893;
        public static int activity_loading = 2131492894;
        public static int activity_main = 2131492895;
        public static int activity_purchase = 2131492896;
        public static int activity_result = 2131492897;
        public static int activity_settings = 2131492898;
        public static int activity_splash = 2131492899;
        public static int bottomsheet_contact_us_layour = 2131492902;
        public static int bottomsheet_more = 2131492903;
        public static int dialog_error = 2131492920;
        public static int dialog_no_credit = 2131492921;
        public static int dialog_redeem_code = 2131492922;
        public static int dialog_redeem_success = 2131492923;
        public static int dialog_report = 2131492924;
        public static int dialog_report_confirm = 2131492925;
        public static int fragment_explore = 2131492926;
        public static int fragment_history = 2131492927;
        public static int fragment_home = 2131492928;
        public static int fragment_image_selector_couple = 2131492929;
        public static int fragment_image_selector_single = 2131492930;
        public static int rv_effect_item = 2131492990;
        public static int rv_explore_item = 2131492991;
        public static int rv_history_item = 2131492992;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_menu = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int anim_loading4 = 2131820544;
        public static int load3 = 2131820549;
        public static int loading2 = 2131820550;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131886108;
        public static int base_url = 2131886267;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886127;
        public static int gcm_defaultSenderId = 2131886152;
        public static int google_api_key = 2131886153;
        public static int google_app_id = 2131886154;
        public static int google_crash_reporting_api_key = 2131886155;
        public static int google_storage_bucket = 2131886156;
        public static int hello_blank_fragment = 2131886157;
        public static int project_id = 2131886266;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_TestApp = 2131951742;
        public static int RoundedCornersDialog = 2131951947;
        public static int Theme_TestApp = 2131952253;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082690;
        public static int file_paths = 2132082691;
        public static int path2 = 2132082693;

        private xml() {
        }
    }
}
