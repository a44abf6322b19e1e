package com.example.services;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int com_google_android_gms_fonts_certs = 0x7f030000;

    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;

    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;

    public static final int orders_array = 0x7f030003;

    public static final int planets_array = 0x7f030004;

    public static final int preloaded_fonts = 0x7f030005;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f060021;

    public static final int brown_1 = 0x7f060028;

    public static final int green_1 = 0x7f060075;

    public static final int grey_dark = 0x7f060077;

    public static final int grey_dark_background = 0x7f060078;

    public static final int grey_light = 0x7f060079;

    public static final int grey_white = 0x7f06007a;

    public static final int purple_200 = 0x7f060267;

    public static final int purple_500 = 0x7f060268;

    public static final int purple_700 = 0x7f060269;

    public static final int rose_1 = 0x7f06026e;

    public static final int teal_200 = 0x7f06027a;

    public static final int teal_700 = 0x7f06027b;

    public static final int transparent = 0x7f060282;

    public static final int white = 0x7f06029c;

    public static final int white_1 = 0x7f06029d;
  }

  public static final class dimen {
    private dimen() {}

    public static final int btn_edit_large_height = 0x7f07034d;

    public static final int btn_edit_large_width = 0x7f07034e;

    public static final int btn_edit_small_width = 0x7f07034f;

    public static final int btn_height = 0x7f070350;

    public static final int btn_radius = 0x7f070351;

    public static final int btn_width = 0x7f070352;

    public static final int card_img_height = 0x7f070353;

    public static final int card_img_width = 0x7f070354;

    public static final int home_card_height = 0x7f0703a8;

    public static final int home_card_width = 0x7f0703a9;

    public static final int more_layout_height = 0x7f070474;

    public static final int notification_layout_height = 0x7f07053d;

    public static final int order_item_img_dimen = 0x7f070547;

    public static final int password_img_height = 0x7f070548;

    public static final int password_img_width = 0x7f070549;

    public static final int profiel_pic_height = 0x7f07054a;

    public static final int profile_pic_small = 0x7f07054b;

    public static final int small_logoo_height = 0x7f070551;

    public static final int small_logoo_width = 0x7f070552;
  }

  public static final class drawable {
    private drawable() {}

    public static final int absher = 0x7f080057;

    public static final int add_ph = 0x7f080058;

    public static final int arrow_background = 0x7f08005a;

    public static final int arrow_background_grey = 0x7f08005b;

    public static final int avatar = 0x7f08005d;

    public static final int avatar2 = 0x7f08005e;

    public static final int butt1ar = 0x7f08006a;

    public static final int button = 0x7f08006b;

    public static final int button_background = 0x7f08006c;

    public static final int button_brown = 0x7f08006d;

    public static final int button_green = 0x7f08006e;

    public static final int country_picker_background = 0x7f080084;

    public static final int default_circle = 0x7f080085;

    public static final int dialog_background = 0x7f08008b;

    public static final int divider = 0x7f08008c;

    public static final int header = 0x7f08018b;

    public static final int home_selector = 0x7f08018c;

    public static final int i1 = 0x7f08018d;

    public static final int i2 = 0x7f08018e;

    public static final int ic_arrow__11 = 0x7f08018f;

    public static final int ic_arrow___1 = 0x7f080190;

    public static final int ic_arrow___2 = 0x7f080191;

    public static final int ic_arrow___4 = 0x7f080192;

    public static final int ic_arrow___4_brown = 0x7f080193;

    public static final int ic_arrow___5 = 0x7f080194;

    public static final int ic_arrow___5_grey = 0x7f080195;

    public static final int ic_arrow_back = 0x7f080196;

    public static final int ic_cancel = 0x7f08019e;

    public static final int ic_contact = 0x7f0801a1;

    public static final int ic_document_1 = 0x7f0801a2;

    public static final int ic_eye = 0x7f0801a3;

    public static final int ic_eye_closed = 0x7f0801a4;

    public static final int ic_facebook = 0x7f0801a5;

    public static final int ic_icon_ionic_ios_download = 0x7f0801a6;

    public static final int ic_icon_material_attach_file = 0x7f0801a7;

    public static final int ic_instagram = 0x7f0801a8;

    public static final int ic_launcher_background = 0x7f0801aa;

    public static final int ic_launcher_foreground = 0x7f0801ab;

    public static final int ic_location = 0x7f0801ac;

    public static final int ic_logo_inactive = 0x7f0801ae;

    public static final int ic_mail = 0x7f0801b2;

    public static final int ic_messages = 0x7f0801b3;

    public static final int ic_micro = 0x7f0801b4;

    public static final int ic_micro1 = 0x7f0801b5;

    public static final int ic_more = 0x7f0801b6;

    public static final int ic_more2_arrow___6 = 0x7f0801b7;

    public static final int ic_more_active = 0x7f0801b8;

    public static final int ic_more_arrow___6 = 0x7f0801b9;

    public static final int ic_more_inactive = 0x7f0801ba;

    public static final int ic_notification = 0x7f0801bf;

    public static final int ic_orders = 0x7f0801c0;

    public static final int ic_orders_active = 0x7f0801c1;

    public static final int ic_orders_inactive = 0x7f0801c2;

    public static final int ic_pause = 0x7f0801c3;

    public static final int ic_play_arrow_white_24dp = 0x7f080226;

    public static final int ic_send_photo = 0x7f0801c8;

    public static final int ic_setting = 0x7f0801c9;

    public static final int ic_snapchat = 0x7f0801cb;

    public static final int ic_star = 0x7f0801cc;

    public static final int ic_telegram = 0x7f0801cd;

    public static final int ic_twitter = 0x7f0801ce;

    public static final int ic_whats_app = 0x7f0801cf;

    public static final int justice = 0x7f0801d0;

    public static final int logo_active = 0x7f0801d1;

    public static final int logo_inactive = 0x7f0801d2;

    public static final int logoo = 0x7f0801d3;

    public static final int message_background = 0x7f0801e7;

    public static final int more_selector = 0x7f0801ea;

    public static final int mosaned = 0x7f0801eb;

    public static final int nagez = 0x7f0801f6;

    public static final int orders_selector = 0x7f080204;

    public static final int password = 0x7f080205;

    public static final int round_bg = 0x7f080218;

    public static final int selected_circle = 0x7f080219;

    public static final int slider = 0x7f08021d;

    public static final int splash = 0x7f08021e;

    public static final int tab_selector = 0x7f080221;

    public static final int toggle_button_right = 0x7f080224;

    public static final int toogle_button_left = 0x7f080225;
  }

  public static final class font {
    private font() {}

    public static final int cairo = 0x7f090000;

    public static final int cairo_bold = 0x7f090001;
  }

  public static final class id {
    private id() {}

    public static final int aboutBackImg = 0x7f0a0051;

    public static final int aboutFragment = 0x7f0a0052;

    public static final int aboutTextTv = 0x7f0a0053;

    public static final int acceptBtn = 0x7f0a0055;

    public static final int action_currentOrderFragment_to_reviewsFragment2 = 0x7f0a0083;

    public static final int action_global_chat_nav_graph2 = 0x7f0a0085;

    public static final int action_homeFragment3_to_addOrderFragment2 = 0x7f0a0086;

    public static final int action_homeFragment3_to_notificationsFragment = 0x7f0a0087;

    public static final int action_homeFragment3_to_notificationsFragment1 = 0x7f0a0088;

    public static final int action_moreFragment2_to_aboutFragment = 0x7f0a008f;

    public static final int action_moreFragment2_to_contactUsFragment = 0x7f0a0090;

    public static final int action_moreFragment2_to_homeFragment3 = 0x7f0a0091;

    public static final int action_moreFragment2_to_massegesFragment = 0x7f0a0092;

    public static final int action_moreFragment2_to_notificationsFragment = 0x7f0a0093;

    public static final int action_moreFragment2_to_ordersFragment2 = 0x7f0a0094;

    public static final int action_moreFragment2_to_profileFragment = 0x7f0a0095;

    public static final int action_moreFragment2_to_settingsFragment = 0x7f0a0096;

    public static final int action_moreFragment2_to_termsConditionsFragment2 = 0x7f0a0097;

    public static final int action_onBoardingOneFragment5_to_onBoardingTwoFragment2 = 0x7f0a0098;

    public static final int action_onBoardingTwoFragment2_to_onBoardingOneFragment5 = 0x7f0a0099;

    public static final int action_ordersFragment2_to_currentOrderFragment = 0x7f0a009a;

    public static final int action_ordersFragment2_to_previousOrderFragment = 0x7f0a009b;

    public static final int action_otpForgetPassFragment_to_newPassFragment = 0x7f0a009c;

    public static final int action_previousOrderFragment_to_reviewsFragment2 = 0x7f0a009d;

    public static final int action_profileFragment_to_changePassFragment = 0x7f0a009e;

    public static final int action_resetPassFragment_to_otpForgetPassFragment = 0x7f0a009f;

    public static final int action_signInFragment_to_resetPassFragment = 0x7f0a00a0;

    public static final int action_signInFragment_to_signUpFragment = 0x7f0a00a1;

    public static final int action_signUpFragment_to_otpFragment = 0x7f0a00a2;

    public static final int action_signUpFragment_to_termsConditionsFragment = 0x7f0a00a3;

    public static final int addOrderFragment = 0x7f0a00a8;

    public static final int add_ph_img = 0x7f0a00a9;

    public static final int areaTextInputLayout = 0x7f0a00b6;

    public static final int auth_nav = 0x7f0a00ba;

    public static final int boarding_nav = 0x7f0a00c6;

    public static final int body_tv = 0x7f0a00c7;

    public static final int bottomNavigationView = 0x7f0a00c9;

    public static final int btnBack = 0x7f0a00d3;

    public static final int btnCancel = 0x7f0a00d4;

    public static final int btnChangePass = 0x7f0a00d5;

    public static final int btnConfirm = 0x7f0a00d6;

    public static final int btnCurrentOrders = 0x7f0a00d7;

    public static final int btnEditProfile = 0x7f0a00d8;

    public static final int btnLastOrders = 0x7f0a00d9;

    public static final int btnLogin = 0x7f0a00da;

    public static final int btnNewOrder = 0x7f0a00db;

    public static final int btnNewOrders = 0x7f0a00dc;

    public static final int btnNext = 0x7f0a00dd;

    public static final int btnRate = 0x7f0a00de;

    public static final int btnShowOffers = 0x7f0a00df;

    public static final int btnVerify = 0x7f0a00e0;

    public static final int btnsignUp = 0x7f0a00e1;

    public static final int cancelBtn = 0x7f0a00e5;

    public static final int cancelImg = 0x7f0a00e6;

    public static final int cardView = 0x7f0a00e8;

    public static final int cardView2 = 0x7f0a00e9;

    public static final int changePassFragment = 0x7f0a00f4;

    public static final int chat_nav_graph = 0x7f0a00f5;

    public static final int cities_sp = 0x7f0a00ff;

    public static final int confirmPasstextInputEditText = 0x7f0a0108;

    public static final int confirmPasstextInputLayout = 0x7f0a0109;

    public static final int constraintLayout = 0x7f0a010c;

    public static final int constraintLayout10 = 0x7f0a010d;

    public static final int constraintLayout11 = 0x7f0a010e;

    public static final int constraintLayout13 = 0x7f0a010f;

    public static final int constraintLayout14 = 0x7f0a0110;

    public static final int constraintLayout15 = 0x7f0a0111;

    public static final int constraintLayout16 = 0x7f0a0112;

    public static final int constraintLayout2 = 0x7f0a0113;

    public static final int constraintLayout3 = 0x7f0a0114;

    public static final int constraintLayout4 = 0x7f0a0115;

    public static final int constraintLayout6 = 0x7f0a0116;

    public static final int constraintLayout7 = 0x7f0a0117;

    public static final int constraintLayout8 = 0x7f0a0118;

    public static final int constraintLayout9 = 0x7f0a0119;

    public static final int contactUsFragment = 0x7f0a011a;

    public static final int contact_email_imagV = 0x7f0a011b;

    public static final int contact_email_layout = 0x7f0a011c;

    public static final int contact_email_text = 0x7f0a011d;

    public static final int contact_imagV = 0x7f0a011e;

    public static final int contact_layout = 0x7f0a011f;

    public static final int contact_text = 0x7f0a0120;

    public static final int contact_us_arrow = 0x7f0a0121;

    public static final int contact_us_back_imgv = 0x7f0a0122;

    public static final int contact_us_imagV = 0x7f0a0123;

    public static final int contact_us_layout = 0x7f0a0124;

    public static final int contact_us_text = 0x7f0a0125;

    public static final int contact_us_tv = 0x7f0a0126;

    public static final int countryCode_picker = 0x7f0a0134;

    public static final int countryCode_picker1 = 0x7f0a0135;

    public static final int currentOrderFragment = 0x7f0a0136;

    public static final int departments_rv = 0x7f0a0147;

    public static final int descreptionTv = 0x7f0a0149;

    public static final int detailsTextInputEditText = 0x7f0a014f;

    public static final int detailsTextInputLayout = 0x7f0a0150;

    public static final int empty_tv = 0x7f0a0170;

    public static final int etCode = 0x7f0a0175;

    public static final int facebook_img = 0x7f0a0179;

    public static final int fragmentContainerView = 0x7f0a0189;

    public static final int fragmentContainerView2 = 0x7f0a018a;

    public static final int governmentSpinner = 0x7f0a0197;

    public static final int guideline2 = 0x7f0a019e;

    public static final int guideline4 = 0x7f0a019f;

    public static final int guideline5 = 0x7f0a01a0;

    public static final int guideline7 = 0x7f0a01a1;

    public static final int header_img = 0x7f0a01a2;

    public static final int header_layout = 0x7f0a01a3;

    public static final int homeFragment3 = 0x7f0a01a8;

    public static final int homePageRootLayout = 0x7f0a01a9;

    public static final int home_nav_graph = 0x7f0a01aa;

    public static final int home_page_nav = 0x7f0a01ab;

    public static final int how_arrow = 0x7f0a01af;

    public static final int how_imagV = 0x7f0a01b0;

    public static final int how_text = 0x7f0a01b1;

    public static final int image = 0x7f0a01b8;

    public static final int imageView = 0x7f0a01bc;

    public static final int imageView12 = 0x7f0a01bd;

    public static final int imageView13 = 0x7f0a01be;

    public static final int imageView14 = 0x7f0a01bf;

    public static final int imageView15 = 0x7f0a01c0;

    public static final int imageView17 = 0x7f0a01c1;

    public static final int imageView2 = 0x7f0a01c2;

    public static final int imageView3 = 0x7f0a01c3;

    public static final int imageView4 = 0x7f0a01c4;

    public static final int imageView5 = 0x7f0a01c5;

    public static final int imgEmail = 0x7f0a01d6;

    public static final int imgNotifications = 0x7f0a01d7;

    public static final int imgPhone = 0x7f0a01d9;

    public static final int imgProfile = 0x7f0a01db;

    public static final int imgSpinner = 0x7f0a01dd;

    public static final int indicator1 = 0x7f0a01e2;

    public static final int insta_img = 0x7f0a01e4;

    public static final int item_image = 0x7f0a01e8;

    public static final int language_btn_ar = 0x7f0a01ed;

    public static final int language_btn_en = 0x7f0a01ee;

    public static final int layoutMain = 0x7f0a01f7;

    public static final int login_btn = 0x7f0a0209;

    public static final int logoo_imgV = 0x7f0a020a;

    public static final int mail_img = 0x7f0a020d;

    public static final int main_cl = 0x7f0a020e;

    public static final int massegesFragment = 0x7f0a0210;

    public static final int messageImage = 0x7f0a022a;

    public static final int messageText = 0x7f0a022b;

    public static final int message_last = 0x7f0a022c;

    public static final int message_sender_img = 0x7f0a022d;

    public static final int message_sender_name = 0x7f0a022e;

    public static final int message_time = 0x7f0a022f;

    public static final int messages_back_imgv = 0x7f0a0230;

    public static final int messages_dot = 0x7f0a0231;

    public static final int messages_imagV = 0x7f0a0232;

    public static final int messages_layout = 0x7f0a0233;

    public static final int messages_recycler_view = 0x7f0a0234;

    public static final int messages_tv = 0x7f0a0235;

    public static final int messeages_arrow = 0x7f0a0236;

    public static final int messeages_text = 0x7f0a0237;

    public static final int moreFragment2 = 0x7f0a0240;

    public static final int my_msg_tv = 0x7f0a025a;

    public static final int nameTextInputEditText = 0x7f0a025b;

    public static final int nameTextInputLayout = 0x7f0a025c;

    public static final int nameTv = 0x7f0a025d;

    public static final int newPassFragment = 0x7f0a026c;

    public static final int nextImgV = 0x7f0a026d;

    public static final int notification_date = 0x7f0a0274;

    public static final int notification_header = 0x7f0a0275;

    public static final int notification_img = 0x7f0a0276;

    public static final int notification_recyclerView = 0x7f0a0279;

    public static final int notificationsFragment = 0x7f0a027a;

    public static final int notificationsFragment1 = 0x7f0a027b;

    public static final int notifications_arrow = 0x7f0a027c;

    public static final int notifications_back_imgv = 0x7f0a027d;

    public static final int notifications_imagV = 0x7f0a027e;

    public static final int notifications_layout = 0x7f0a027f;

    public static final int notifications_text = 0x7f0a0280;

    public static final int notifications_tv = 0x7f0a0281;

    public static final int offersLayout = 0x7f0a0283;

    public static final int offers_card = 0x7f0a0284;

    public static final int offers_count_tv = 0x7f0a0285;

    public static final int offers_recyclerView = 0x7f0a0286;

    public static final int onBoardingOneFragment5 = 0x7f0a0289;

    public static final int onBoardingTwoFragment2 = 0x7f0a028a;

    public static final int orderDetailsTv = 0x7f0a028d;

    public static final int orderTypeTv = 0x7f0a028e;

    public static final int order_date = 0x7f0a028f;

    public static final int order_img = 0x7f0a0290;

    public static final int order_number = 0x7f0a0291;

    public static final int order_number1 = 0x7f0a0292;

    public static final int order_status = 0x7f0a0293;

    public static final int order_type = 0x7f0a0294;

    public static final int ordersFragment2 = 0x7f0a0295;

    public static final int ordersFragmentRootLayout = 0x7f0a0296;

    public static final int orders_arrow = 0x7f0a0297;

    public static final int orders_back_imgv = 0x7f0a0298;

    public static final int orders_imagV = 0x7f0a0299;

    public static final int orders_layout = 0x7f0a029a;

    public static final int orders_nav_graph = 0x7f0a029b;

    public static final int orders_recycler_view = 0x7f0a029c;

    public static final int orders_text = 0x7f0a029d;

    public static final int orders_tv = 0x7f0a029e;

    public static final int otpForgetPassFragment = 0x7f0a029f;

    public static final int otpFragment = 0x7f0a02a0;

    public static final int otpeditText = 0x7f0a02a1;

    public static final int passtextInputEditText = 0x7f0a02ad;

    public static final int passtextInputLayout = 0x7f0a02ae;

    public static final int phoneNumtextInputEditText = 0x7f0a02b8;

    public static final int phoneNumtextInputLayout = 0x7f0a02b9;

    public static final int play_pause_btn = 0x7f0a02bb;

    public static final int previousOrderFragment = 0x7f0a02c1;

    public static final int profileFragment = 0x7f0a02c2;

    public static final int profileLayout = 0x7f0a02c3;

    public static final int profile_back_img = 0x7f0a02c4;

    public static final int profile_img = 0x7f0a02c5;

    public static final int profile_nav_graph = 0x7f0a02c6;

    public static final int progressBar = 0x7f0a02c7;

    public static final int progressBar2 = 0x7f0a02c8;

    public static final int providerImage = 0x7f0a02cb;

    public static final int providerLayout = 0x7f0a02cc;

    public static final int ratingBar = 0x7f0a02cf;

    public static final int ratingNumber = 0x7f0a02d0;

    public static final int ratingTv = 0x7f0a02d1;

    public static final int rating_bar = 0x7f0a02d2;

    public static final int recivedPdfView = 0x7f0a02d4;

    public static final int recyclerView = 0x7f0a02d9;

    public static final int refresher = 0x7f0a02db;

    public static final int refuseBtn = 0x7f0a02dc;

    public static final int register_btn = 0x7f0a02dd;

    public static final int resendtv = 0x7f0a02de;

    public static final int resetPassFragment = 0x7f0a02df;

    public static final int reviewProviderImage = 0x7f0a02e3;

    public static final int reviewsFragment2 = 0x7f0a02e4;

    public static final int rootLayout = 0x7f0a02ed;

    public static final int scrollView2 = 0x7f0a02fb;

    public static final int sendRateBtn = 0x7f0a030c;

    public static final int sentPdfView = 0x7f0a030d;

    public static final int settingsFragment = 0x7f0a030e;

    public static final int settings_arrow = 0x7f0a030f;

    public static final int settings_back_imgv = 0x7f0a0310;

    public static final int settings_imagV = 0x7f0a0311;

    public static final int settings_layout = 0x7f0a0312;

    public static final int settings_text = 0x7f0a0313;

    public static final int settings_tv = 0x7f0a0314;

    public static final int signInFragment = 0x7f0a031c;

    public static final int signUpFragment = 0x7f0a031d;

    public static final int skipTv = 0x7f0a0320;

    public static final int slider_card = 0x7f0a0324;

    public static final int snap_img = 0x7f0a0329;

    public static final int splach_imgV = 0x7f0a032d;

    public static final int star1 = 0x7f0a0338;

    public static final int star2 = 0x7f0a0339;

    public static final int star3 = 0x7f0a033a;

    public static final int star4 = 0x7f0a033b;

    public static final int startImgV = 0x7f0a033e;

    public static final int tTimer = 0x7f0a034b;

    public static final int tab_layout = 0x7f0a034d;

    public static final int telegram_img = 0x7f0a035b;

    public static final int termsConditionBackImg = 0x7f0a035c;

    public static final int termsConditionsFragment = 0x7f0a035d;

    public static final int termsConditionsFragment2 = 0x7f0a035e;

    public static final int termsConditionsTextTv = 0x7f0a035f;

    public static final int terms_conditions_arrow = 0x7f0a0360;

    public static final int terms_conditions_imagV = 0x7f0a0361;

    public static final int terms_conditions_layout = 0x7f0a0362;

    public static final int terms_conditions_text = 0x7f0a0363;

    public static final int textView = 0x7f0a036f;

    public static final int textView10 = 0x7f0a0370;

    public static final int textView11 = 0x7f0a0371;

    public static final int textView12 = 0x7f0a0372;

    public static final int textView14 = 0x7f0a0373;

    public static final int textView18 = 0x7f0a0374;

    public static final int textView2 = 0x7f0a0375;

    public static final int textView28 = 0x7f0a0376;

    public static final int textView3 = 0x7f0a0377;

    public static final int textView4 = 0x7f0a0378;

    public static final int textView8 = 0x7f0a0379;

    public static final int textView9 = 0x7f0a037a;

    public static final int title_tv = 0x7f0a0393;

    public static final int toggleButton = 0x7f0a0395;

    public static final int tvAcceptOffer = 0x7f0a03a3;

    public static final int tvConditions = 0x7f0a03a4;

    public static final int tvDay = 0x7f0a03a5;

    public static final int tvDeleteAccount = 0x7f0a03a6;

    public static final int tvDescrebtion = 0x7f0a03a7;

    public static final int tvForgetPass = 0x7f0a03a8;

    public static final int tvHeader = 0x7f0a03a9;

    public static final int tvHello = 0x7f0a03aa;

    public static final int tvName = 0x7f0a03ab;

    public static final int tvPrice = 0x7f0a03ac;

    public static final int tvPricecoroncy = 0x7f0a03ad;

    public static final int tvRefuseOffer = 0x7f0a03ae;

    public static final int tvReview = 0x7f0a03af;

    public static final int tvSignOut = 0x7f0a03b0;

    public static final int tvTermCondition = 0x7f0a03b1;

    public static final int tvTerms = 0x7f0a03b2;

    public static final int tv_profile_name = 0x7f0a03b3;

    public static final int twitter_img = 0x7f0a03b4;

    public static final int view = 0x7f0a03c0;

    public static final int view1 = 0x7f0a03c1;

    public static final int view2 = 0x7f0a03c2;

    public static final int view4 = 0x7f0a03c3;

    public static final int view5 = 0x7f0a03c4;

    public static final int viewPager2 = 0x7f0a03c5;

    public static final int view_pager_one = 0x7f0a03c8;

    public static final int voicePlayerView = 0x7f0a03cf;

    public static final int voice_card = 0x7f0a03d0;

    public static final int whatsapp_img = 0x7f0a03d2;

    public static final int who_layout = 0x7f0a03d3;

    public static final int workTimeTv = 0x7f0a03d7;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_authentication = 0x7f0d001c;

    public static final int activity_chat_room = 0x7f0d001d;

    public static final int activity_home_page = 0x7f0d001e;

    public static final int activity_on_boarding = 0x7f0d001f;

    public static final int activity_splach = 0x7f0d0020;

    public static final int customer_message_layout = 0x7f0d0024;

    public static final int delete_account_layout = 0x7f0d0025;

    public static final int dialog_loading = 0x7f0d0036;

    public static final int fragment_about = 0x7f0d0039;

    public static final int fragment_add_order = 0x7f0d003a;

    public static final int fragment_change_pass = 0x7f0d003b;

    public static final int fragment_contact_us = 0x7f0d003c;

    public static final int fragment_current_order = 0x7f0d003d;

    public static final int fragment_home = 0x7f0d003e;

    public static final int fragment_masseges = 0x7f0d003f;

    public static final int fragment_more = 0x7f0d0040;

    public static final int fragment_new_pass = 0x7f0d0041;

    public static final int fragment_notifications = 0x7f0d0042;

    public static final int fragment_on_boarding_one = 0x7f0d0043;

    public static final int fragment_on_boarding_two = 0x7f0d0044;

    public static final int fragment_orders = 0x7f0d0045;

    public static final int fragment_otp = 0x7f0d0046;

    public static final int fragment_otp_forget_pass = 0x7f0d0047;

    public static final int fragment_previous_order = 0x7f0d0048;

    public static final int fragment_profile = 0x7f0d0049;

    public static final int fragment_reset_pass = 0x7f0d004a;

    public static final int fragment_reviews = 0x7f0d004b;

    public static final int fragment_settings = 0x7f0d004c;

    public static final int fragment_sign_in = 0x7f0d004d;

    public static final int fragment_sign_up = 0x7f0d004e;

    public static final int fragment_terms_conditions = 0x7f0d004f;

    public static final int home_image_item = 0x7f0d0050;

    public static final int item_department = 0x7f0d0051;

    public static final int layout_chat_room = 0x7f0d0052;

    public static final int massege_item_layout = 0x7f0d005c;

    public static final int notification_item_layout = 0x7f0d008b;

    public static final int offer_item = 0x7f0d0090;

    public static final int offers_item_layout = 0x7f0d0091;

    public static final int order_item_layout = 0x7f0d0092;

    public static final int rating_dialog_layout = 0x7f0d0095;

    public static final int recived_message_item = 0x7f0d0096;

    public static final int review_layout = 0x7f0d0099;

    public static final int sent_message_item = 0x7f0d009e;

    public static final int test_offer_recycler = 0x7f0d00a8;
  }

  public static final class menu {
    private menu() {}

    public static final int home_bottom_menu = 0x7f0e0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int app_icon = 0x7f0f0000;

    public static final int ic_launcher = 0x7f0f0001;

    public static final int ic_launcher_round = 0x7f0f0002;
  }

  public static final class navigation {
    private navigation() {}

    public static final int auth_nav = 0x7f100000;

    public static final int boarding_nav = 0x7f100001;

    public static final int home_page_nav = 0x7f100002;
  }

  public static final class plurals {
    private plurals() {}

    public static final int days = 0x7f110000;

    public static final int offers = 0x7f110002;
  }

  public static final class raw {
    private raw() {}

    public static final int notification = 0x7f120028;
  }

  public static final class string {
    private string() {}

    public static final int Password_does_not_match = 0x7f130000;

    public static final int Please_enter_confirm_password = 0x7f130001;

    public static final int Please_enter_new_password = 0x7f130002;

    public static final int absher = 0x7f13001e;

    public static final int app_name = 0x7f130022;

    public static final int borarding_one_text = 0x7f130024;

    public static final int borarding_two_text = 0x7f130025;

    public static final int change_password = 0x7f130028;

    public static final int currency = 0x7f130042;

    public static final int current_order = 0x7f130043;

    public static final int default_web_client_id = 0x7f130044;

    public static final int details_is_required = 0x7f130045;

    public static final int dowanloading = 0x7f130047;

    public static final int edit = 0x7f130048;

    public static final int file = 0x7f130057;

    public static final int finish_order = 0x7f130058;

    public static final int finish_order_msg = 0x7f130059;

    public static final int forgot_password = 0x7f13005a;

    public static final int gcm_defaultSenderId = 0x7f13005b;

    public static final int google_api_key = 0x7f13005c;

    public static final int google_app_id = 0x7f13005d;

    public static final int google_crash_reporting_api_key = 0x7f13005e;

    public static final int google_storage_bucket = 0x7f13005f;

    public static final int hello = 0x7f130060;

    public static final int home = 0x7f130062;

    public static final int i_can_execute_your_work_in = 0x7f130063;

    public static final int image = 0x7f130065;

    public static final int invalid_code = 0x7f130067;

    public static final int justice = 0x7f130069;

    public static final int login = 0x7f13006c;

    public static final int main_services = 0x7f13007c;

    public static final int more = 0x7f130091;

    public static final int mosaned = 0x7f130092;

    public static final int nagez = 0x7f1300b7;

    public static final int name_is_required = 0x7f1300b8;

    public static final int next = 0x7f1300bb;

    public static final int no = 0x7f1300bc;

    public static final int no_chats_yet = 0x7f1300bd;

    public static final int no_notifications_yet = 0x7f1300be;

    public static final int no_reviews = 0x7f1300c0;

    public static final int not_granted_notifications = 0x7f1300c1;

    public static final int not_match = 0x7f1300c2;

    public static final int order_added = 0x7f1300c3;

    public static final int order_finished = 0x7f1300c4;

    public static final int orders = 0x7f1300c5;

    public static final int other = 0x7f1300c6;

    public static final int password = 0x7f1300c7;

    public static final int phone_already_exists = 0x7f1300d3;

    public static final int phone_is_required = 0x7f1300d4;

    public static final int phone_number = 0x7f1300d5;

    public static final int please_enter_message = 0x7f1300d7;

    public static final int please_record_audio = 0x7f1300d8;

    public static final int previous_order = 0x7f1300d9;

    public static final int profile_updated = 0x7f1300da;

    public static final int project_id = 0x7f1300db;

    public static final int rate_provider = 0x7f1300dc;

    public static final int record = 0x7f1300dd;

    public static final int register = 0x7f1300de;

    public static final int remove_account = 0x7f1300df;

    public static final int resend_code = 0x7f1300e0;

    public static final int send_message = 0x7f1300e4;

    public static final int short_pass = 0x7f1300e6;

    public static final int terms = 0x7f1300fc;

    public static final int conditions = 0x7f1300fd;

    public static final int thanks_for_rating = 0x7f1300ea;

    public static final int username = 0x7f1300f7;

    public static final int verification_code_is_required = 0x7f1300f8;

    public static final int verification_code_is_wrong = 0x7f1300f9;

    public static final int welcome = 0x7f1300fa;

    public static final int yes = 0x7f1300fb;

    public static final int back = 0x7f1300fe;

    public static final int cancel = 0x7f1300ff;

    public static final int call = 0x7f130100;

    public static final int chat = 0x7f130101;

    public static final int notifications = 0x7f130102;

    public static final int change_photo = 0x7f130103;

    public static final int whatsapp = 0x7f130104;

    public static final int twitter = 0x7f130105;

    public static final int telegram = 0x7f130106;

    public static final int facebook = 0x7f130107;

    public static final int snapchat = 0x7f130108;

    public static final int instagram = 0x7f130109;

    public static final int email = 0x7f13010a;
    public static final int governorate_is_required = 0x7f13010b;
  }

  public static final class style {
    private style() {}

    public static final int RatingBar = 0x7f140139;

    public static final int Theme_Services = 0x7f140266;

    public static final int body1 = 0x7f140428;

    public static final int body2 = 0x7f140429;

    public static final int body3 = 0x7f14042a;

    public static final int button1 = 0x7f14042b;

    public static final int button2 = 0x7f14042c;

    public static final int heading1 = 0x7f14042d;

    public static final int heading2 = 0x7f14042e;

    public static final int heading3 = 0x7f14042f;

    public static final int mySpinnerItem1Style = 0x7f140430;

    public static final int mySpinnerItemStyle = 0x7f140431;

    public static final int smallText1 = 0x7f140432;

    public static final int smallText2 = 0x7f140433;

    public static final int smallText3 = 0x7f140434;

    public static final int smallText4 = 0x7f140435;

    public static final int subHeading = 0x7f140436;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160001;
  }
}
