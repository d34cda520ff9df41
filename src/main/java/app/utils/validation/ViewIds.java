/*
 * Defines a flat table of 890 named int constants whose values rise by exactly one in declaration
 * order, from 2131296256 on the first field to 2131297145 on the last, so no two names share a
 * value. Most fields get their value in their own declaration. Nine are declared without one and
 * are filled in by the static initializer at the end, with the same number their position in the
 * sequence gives them. Nothing in the class reads these values. It only holds them so other code
 * can refer to them by name, for example ViewIds.toolbar.
 */
package app.utils.validation;

/**
 * The class is final and has only static fields, so the values are reached through the class name
 * and never through an instance. Fields are declared in character-code order of their names.
 * Upper-case letters sort before lower-case ones, and '_' sorts between the two. Each value is one
 * more than the value of the field above it. The compiler checks that names are unique, but
 * nothing checks that values are unique. Only the one-step sequence keeps them apart, so a new
 * field needs a number no other field uses.
 */
public final class ViewIds {
    /**
     * The sequence starts here. A field's value is 2131296256 plus its position minus one,
     * counting positions from 1 in declaration order. For example, btn_submit is the 129th field,
     * so it gets 2131296256 + 128 = 2131296384, which is exactly what the static initializer
     * assigns to it. Inserting a field in the middle keeps every later value valid only if those
     * values are all shifted by one. Otherwise two names collide or the one-step pattern breaks.
     */
    public static final int ALT = 2131296256;
    /**
     * A static final int with a constant initializer is a constant variable. The Java compiler
     * copies its value into every class that uses it, and those classes do not read this field at
     * run time. If this number changes, classes compiled against the old number keep using it
     * until they are recompiled too. The same holds for every field here that has its value in its
     * declaration, but not for the nine assigned in the static block.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * CENTER is a different field from the lower-case center declared later, because Java names
     * are case-sensitive. The two hold different values: 2131296259 here, and 2131296416 for
     * center.
     */
    public static final int CENTER = 2131296259;
    public static final int CTRL = 2131296260;
    public static final int FIVE = 2131296261;
    public static final int FUNCTION = 2131296262;
    public static final int LEFT = 2131296263;
    /**
     * Lay3, Lay4 and Lay5 sit between LEFT and META because character-code order compares 'E' (69)
     * with 'a' (97) at the second letter, and the upper-case 'E' comes first. The mixed-case name
     * keeps its place even though the surrounding names in this block are all upper-case.
     */
    public static final int Lay3 = 2131296264;
    public static final int Lay4 = 2131296265;
    public static final int Lay5 = 2131296266;
    public static final int META = 2131296267;
    public static final int NO_DEBUG = 2131296268;
    public static final int RIGHT = 2131296269;
    public static final int SHIFT = 2131296270;
    public static final int SHOW_ALL = 2131296271;
    public static final int SHOW_PATH = 2131296272;
    public static final int SHOW_PROGRESS = 2131296273;
    public static final int SYM = 2131296274;
    public static final int TEN = 2131296275;
    public static final int TOP_END = 2131296276;
    public static final int TOP_START = 2131296277;
    /**
     * The lower-case names start here. Every upper-case name sorts before every lower-case one, so
     * accelerate's value 2131296278 comes directly after TOP_START's 2131296277, even though the
     * two names have nothing in common.
     */
    public static final int accelerate = 2131296278;
    /**
     * accessibility_action_clickable_span comes before the accessibility_custom_action_ group
     * because, after the shared accessibility_ prefix, 'a' in action sorts before 'c' in custom.
     * So it takes the value just below the first custom action.
     */
    public static final int accessibility_action_clickable_span = 2131296279;
    /**
     * The 32 accessibility_custom_action_ fields, suffixes 0 to 31, are ordered as text, not as
     * numbers. So _1 is followed by _10 through _19, and only then by _2. A suffix's value
     * therefore cannot be found by adding the suffix to the value of _0. For _2, 2131296280 + 2
     * would give 2131296282, which belongs to _10, while _2 actually holds 2131296292, that is _0
     * plus 12.
     */
    public static final int accessibility_custom_action_0 = 2131296280;
    public static final int accessibility_custom_action_1 = 2131296281;
    public static final int accessibility_custom_action_10 = 2131296282;
    public static final int accessibility_custom_action_11 = 2131296283;
    public static final int accessibility_custom_action_12 = 2131296284;
    public static final int accessibility_custom_action_13 = 2131296285;
    public static final int accessibility_custom_action_14 = 2131296286;
    public static final int accessibility_custom_action_15 = 2131296287;
    public static final int accessibility_custom_action_16 = 2131296288;
    public static final int accessibility_custom_action_17 = 2131296289;
    public static final int accessibility_custom_action_18 = 2131296290;
    public static final int accessibility_custom_action_19 = 2131296291;
    /**
     * accessibility_custom_action_2 is the 13th member of its group and holds 2131296292, one
     * above _19 (2131296291). Code that loops over these constants by numeric suffix must name
     * each field. Stepping through consecutive values visits them in text order: 0, 1, 10 to 19,
     * 2, 20 to 29, 3, 30, 31, 4 to 9.
     */
    public static final int accessibility_custom_action_2 = 2131296292;
    public static final int accessibility_custom_action_20 = 2131296293;
    public static final int accessibility_custom_action_21 = 2131296294;
    public static final int accessibility_custom_action_22 = 2131296295;
    public static final int accessibility_custom_action_23 = 2131296296;
    public static final int accessibility_custom_action_24 = 2131296297;
    public static final int accessibility_custom_action_25 = 2131296298;
    public static final int accessibility_custom_action_26 = 2131296299;
    public static final int accessibility_custom_action_27 = 2131296300;
    public static final int accessibility_custom_action_28 = 2131296301;
    public static final int accessibility_custom_action_29 = 2131296302;
    public static final int accessibility_custom_action_3 = 2131296303;
    public static final int accessibility_custom_action_30 = 2131296304;
    public static final int accessibility_custom_action_31 = 2131296305;
    public static final int accessibility_custom_action_4 = 2131296306;
    public static final int accessibility_custom_action_5 = 2131296307;
    public static final int accessibility_custom_action_6 = 2131296308;
    public static final int accessibility_custom_action_7 = 2131296309;
    public static final int accessibility_custom_action_8 = 2131296310;
    public static final int accessibility_custom_action_9 = 2131296311;
    /**
     * action0 precedes action_bar because '0' (48) sorts below '_' (95). For the same reason,
     * every action_ name in this run follows it, and actions comes after all of them, since 's'
     * sorts above '_'.
     */
    public static final int action0 = 2131296312;
    public static final int action_bar = 2131296313;
    public static final int action_bar_activity_content = 2131296314;
    public static final int action_bar_container = 2131296315;
    public static final int action_bar_root = 2131296316;
    public static final int action_bar_spinner = 2131296317;
    public static final int action_bar_subtitle = 2131296318;
    public static final int action_bar_title = 2131296319;
    public static final int action_container = 2131296320;
    public static final int action_context_bar = 2131296321;
    public static final int action_divider = 2131296322;
    public static final int action_image = 2131296323;
    public static final int action_menu_divider = 2131296324;
    public static final int action_menu_presenter = 2131296325;
    public static final int action_mode_bar = 2131296326;
    public static final int action_mode_bar_stub = 2131296327;
    public static final int action_mode_close_button = 2131296328;
    public static final int action_text = 2131296329;
    public static final int actions = 2131296330;
    /**
     * activity_chooser_view_content comes after actions because at the fifth letter 'v' sorts
     * above 'o'. It takes 2131296331, right after actions at 2131296330.
     */
    public static final int activity_chooser_view_content = 2131296331;
    /**
     * The ad_ names form one contiguous run, from ad_advertiser at 2131296332 to ad_view_container
     * at 2131296343, because they share the prefix and '_' sorts below any lower-case letter that
     * could follow "ad".
     */
    public static final int ad_advertiser = 2131296332;
    public static final int ad_app_icon = 2131296333;
    public static final int ad_body = 2131296334;
    public static final int ad_call_to_action = 2131296335;
    public static final int ad_call_to_close = 2131296336;
    public static final int ad_choices_container = 2131296337;
    public static final int ad_headline = 2131296338;
    public static final int ad_media = 2131296339;
    public static final int ad_price = 2131296340;
    public static final int ad_stars = 2131296341;
    public static final int ad_store = 2131296342;
    public static final int ad_view_container = 2131296343;
    /**
     * add comes after the whole ad_ run, not before it, because its third character 'd' (100)
     * sorts above '_' (95). Its value is 2131296344, one past ad_view_container.
     */
    public static final int add = 2131296344;
    public static final int adjust_height = 2131296345;
    public static final int adjust_width = 2131296346;
    public static final int album_cover = 2131296347;
    public static final int album_media_count = 2131296348;
    public static final int album_name = 2131296349;
    public static final int alertTitle = 2131296350;
    public static final int aligned = 2131296351;
    public static final int all = 2131296352;
    public static final int always = 2131296353;
    public static final int animateToEnd = 2131296354;
    public static final int animateToStart = 2131296355;
    public static final int app_icon = 2131296356;
    public static final int arc = 2131296357;
    public static final int asConfigured = 2131296358;
    public static final int async = 2131296359;
    public static final int auto = 2131296360;
    public static final int autoComplete = 2131296361;
    public static final int autoCompleteToEnd = 2131296362;
    public static final int autoCompleteToStart = 2131296363;
    public static final int automatic = 2131296364;
    public static final int back_and_forth = 2131296365;
    public static final int back_rv_more_apps = 2131296366;
    /**
     * background follows back_rv_more_apps because at the fifth character 'g' sorts above '_'.
     * barImageView then follows background because "bar" sorts above "bac".
     */
    public static final int background = 2131296367;
    public static final int barImageView = 2131296368;
    public static final int barrier = 2131296369;
    public static final int baseline = 2131296370;
    public static final int beginOnFirstDraw = 2131296371;
    public static final int beginning = 2131296372;
    public static final int blocking = 2131296373;
    public static final int blur_view = 2131296374;
    public static final int bottom = 2131296375;
    public static final int bottom_toolbar = 2131296376;
    public static final int bottomsheet = 2131296377;
    public static final int bounce = 2131296378;
    public static final int browser_actions_header_text = 2131296379;
    public static final int browser_actions_menu_item_icon = 2131296380;
    public static final int browser_actions_menu_item_text = 2131296381;
    public static final int browser_actions_menu_items = 2131296382;
    public static final int browser_actions_menu_view = 2131296383;
    /**
     * btn_submit is a blank final, declared without an initializer, so it is not a constant
     * variable. Other classes read its current value at run time instead of having it copied in at
     * compile time. It cannot be used as a switch case label or as an annotation element value.
     * Its value, 2131296384, is set in the static block below and fills the gap between
     * browser_actions_menu_view (2131296383) and button (2131296385).
     */
    public static final int btn_submit;
    public static final int button = 2131296385;
    /**
     * button16_9 comes before button1_1 because after "button1" the character '6' (54) sorts below
     * '_' (95). The ratio-like suffixes are therefore not in numeric order: button16_9 is
     * 2131296386, button1_1 is 2131296387, and button9_16 is last of the digit group at
     * 2131296390.
     */
    public static final int button16_9 = 2131296386;
    public static final int button1_1 = 2131296387;
    public static final int button3_4 = 2131296388;
    public static final int button4_3 = 2131296389;
    public static final int button9_16 = 2131296390;
    /**
     * buttonBack and the other button names that continue with a capital letter come after the
     * digit names, since 'B' (66) sorts above '9' (57). They also come before button_apply, since
     * capitals sort below '_'.
     */
    public static final int buttonBack = 2131296391;
    public static final int buttonCircle = 2131296392;
    public static final int buttonCustom = 2131296393;
    public static final int buttonDone = 2131296394;
    public static final int buttonFitImage = 2131296395;
    public static final int buttonFree = 2131296396;
    public static final int buttonPanel = 2131296397;
    public static final int buttonRotateLeft = 2131296398;
    public static final int buttonRotateRight = 2131296399;
    public static final int buttonShowCircleButCropAsSquare = 2131296400;
    public static final int button_apply = 2131296401;
    public static final int button_back = 2131296402;
    public static final int button_preview = 2131296403;
    public static final int cache_measures = 2131296404;
    public static final int calligraphy_tag_id = 2131296405;
    public static final int cancel_action = 2131296406;
    public static final int cancel_button = 2131296407;
    public static final int cardList = 2131296408;
    public static final int cardView = 2131296409;
    public static final int card_app1 = 2131296410;
    public static final int card_app2 = 2131296411;
    public static final int card_app3 = 2131296412;
    public static final int card_email_detail = 2131296413;
    public static final int card_issue_detail = 2131296414;
    public static final int card_upload_image = 2131296415;
    /**
     * center is the lower-case counterpart of CENTER and holds 2131296416. Code that means one
     * must name it exactly, because the two values differ and neither field refers to the other.
     */
    public static final int center = 2131296416;
    public static final int center_horizontal = 2131296417;
    public static final int center_vertical = 2131296418;
    public static final int chain = 2131296419;
    public static final int chains = 2131296420;
    public static final int check_view = 2131296421;
    public static final int checkbox = 2131296422;
    public static final int checked = 2131296423;
    public static final int chip = 2131296424;
    public static final int chip1 = 2131296425;
    public static final int chip2 = 2131296426;
    public static final int chip3 = 2131296427;
    public static final int chip_group = 2131296428;
    public static final int chronometer = 2131296429;
    public static final int circle = 2131296430;
    public static final int circle_center = 2131296431;
    public static final int circle_square = 2131296432;
    /**
     * clProgressBar falls after circle_square because 'l' sorts above 'i'. It falls before
     * cl_ad_price_store because 'P' (80) sorts below '_' (95).
     */
    public static final int clProgressBar = 2131296433;
    public static final int cl_ad_price_store = 2131296434;
    public static final int cl_container = 2131296435;
    public static final int cl_gift = 2131296436;
    public static final int cl_headre = 2131296437;
    public static final int cl_main = 2131296438;
    /**
     * clamp comes after the cl_ names because at the third character 'a' (97) sorts above '_'
     * (95). Its value, 2131296439, continues straight on from cl_main at 2131296438.
     */
    public static final int clamp = 2131296439;
    public static final int clear_text = 2131296440;
    public static final int clip_horizontal = 2131296441;
    public static final int clip_vertical = 2131296442;
    public static final int clockwise = 2131296443;
    public static final int close_1 = 2131296444;
    public static final int collapseActionView = 2131296445;
    public static final int color = 2131296446;
    public static final int compress = 2131296447;
    public static final int confirm_button = 2131296448;
    public static final int container = 2131296449;
    public static final int content = 2131296450;
    public static final int contentPanel = 2131296451;
    public static final int contiguous = 2131296452;
    public static final int coordinator = 2131296453;
    public static final int cos = 2131296454;
    public static final int counter = 2131296455;
    public static final int counter_image = 2131296456;
    public static final int counterclockwise = 2131296457;
    public static final int cropImageView = 2131296458;
    public static final int custom = 2131296459;
    public static final int customPanel = 2131296460;
    public static final int cut = 2131296461;
    /**
     * cvNetworkInfo follows cut because 'v' sorts above 'u'. The cv_ names then follow it, since
     * '_' sorts above the capital 'N'.
     */
    public static final int cvNetworkInfo = 2131296462;
    public static final int cv_app_icon = 2131296463;
    public static final int cv_main_image = 2131296464;
    public static final int cv_submit = 2131296465;
    public static final int cv_tool = 2131296466;
    public static final int daimajia_slider_image = 2131296467;
    public static final int dark = 2131296468;
    public static final int date_picker_actions = 2131296469;
    public static final int decelerate = 2131296470;
    public static final int decelerateAndComplete = 2131296471;
    public static final int decor_content_parent = 2131296472;
    public static final int default_activity_button = 2131296473;
    public static final int deltaRelative = 2131296474;
    public static final int dependency_ordering = 2131296475;
    public static final int description = 2131296476;
    public static final int description_layout = 2131296477;
    public static final int design_bottom_sheet = 2131296478;
    public static final int design_menu_item_action_area = 2131296479;
    public static final int design_menu_item_action_area_stub = 2131296480;
    public static final int design_menu_item_text = 2131296481;
    public static final int design_navigation_view = 2131296482;
    public static final int details_label = 2131296483;
    public static final int dialog = 2131296484;
    public static final int dialog_button = 2131296485;
    public static final int dimensions = 2131296486;
    public static final int direct = 2131296487;
    public static final int disableHome = 2131296488;
    public static final int disablePostScroll = 2131296489;
    public static final int disableScroll = 2131296490;
    public static final int disjoint = 2131296491;
    public static final int dots = 2131296492;
    public static final int dragDown = 2131296493;
    public static final int dragEnd = 2131296494;
    public static final int dragLeft = 2131296495;
    public static final int dragRight = 2131296496;
    public static final int dragStart = 2131296497;
    public static final int dragUp = 2131296498;
    public static final int drop = 2131296499;
    public static final int dropdown = 2131296500;
    public static final int dropdown_menu = 2131296501;
    public static final int easeIn = 2131296502;
    public static final int easeInOut = 2131296503;
    public static final int easeOut = 2131296504;
    public static final int edit_query = 2131296505;
    /**
     * edt_details is a blank final like btn_submit. It gets 2131296506 in the static block, one
     * above edit_query (2131296505) declared just before it. It is not a compile-time constant, so
     * every use reads the field after the class has been initialized.
     */
    public static final int edt_details;
    /**
     * edt_email is also a blank final and gets 2131296507, the value right after edt_details. The
     * two are assigned on consecutive lines of the static block, but neither assignment depends on
     * the other, so their order there does not matter.
     */
    public static final int edt_email;
    public static final int elastic = 2131296508;
    public static final int empty_view = 2131296509;
    public static final int empty_view_content = 2131296510;
    public static final int end = 2131296511;
    public static final int endToStart = 2131296512;
    public static final int end_padder = 2131296513;
    public static final int enterAlways = 2131296514;
    public static final int enterAlwaysCollapsed = 2131296515;
    public static final int exitUntilCollapsed = 2131296516;
    public static final int exit_btn_no = 2131296517;
    public static final int exit_btn_yes = 2131296518;
    public static final int exit_card_no = 2131296519;
    public static final int exit_card_yes = 2131296520;
    public static final int exit_text = 2131296521;
    public static final int exit_tv_desc = 2131296522;
    public static final int exit_tv_title = 2131296523;
    public static final int expand_activities_button = 2131296524;
    public static final int expanded_menu = 2131296525;
    public static final int fade = 2131296526;
    public static final int fill = 2131296527;
    public static final int fill_horizontal = 2131296528;
    public static final int fill_vertical = 2131296529;
    public static final int filled = 2131296530;
    public static final int fitToContents = 2131296531;
    public static final int fit_image = 2131296532;
    public static final int fixed = 2131296533;
    public static final int fl_adplaceholder = 2131296534;
    public static final int fl_native_ad_place_holder = 2131296535;
    public static final int flip = 2131296536;
    public static final int floating = 2131296537;
    public static final int forever = 2131296538;
    public static final int fragment_container_view_tag = 2131296539;
    public static final int frame_gift = 2131296540;
    public static final int free = 2131296541;
    public static final int ghost_view = 2131296542;
    public static final int ghost_view_holder = 2131296543;
    public static final int gif = 2131296544;
    public static final int give_us_a_review_landmine_button = 2131296545;
    public static final int give_us_a_review_landmine_main_layout = 2131296546;
    public static final int give_us_a_review_landmine_text_1 = 2131296547;
    public static final int give_us_a_review_landmine_text_2 = 2131296548;
    /**
     * The gl names with a capital after "gl" come before gl_end_data, since capitals sort below
     * '_'. glide_custom_view_target_tag comes after all gl_ names, since 'i' sorts above '_'.
     */
    public static final int glBottomMobile = 2131296549;
    public static final int glBottomRedirect = 2131296550;
    public static final int glBottomRouter = 2131296551;
    public static final int glEndMobile = 2131296552;
    public static final int glEndRedirect = 2131296553;
    public static final int glEndRouter = 2131296554;
    public static final int glStartMobile = 2131296555;
    public static final int glStartRedirect = 2131296556;
    public static final int glStartRouter = 2131296557;
    public static final int glTopMobile = 2131296558;
    public static final int glTopRedirect = 2131296559;
    public static final int glTopRouter = 2131296560;
    public static final int gl_end_data = 2131296561;
    public static final int gl_end_title = 2131296562;
    public static final int gl_horizontal_center = 2131296563;
    public static final int gl_start_data = 2131296564;
    public static final int gl_start_title = 2131296565;
    public static final int glide_custom_view_target_tag = 2131296566;
    public static final int gone = 2131296567;
    public static final int graph = 2131296568;
    public static final int graph_wrap = 2131296569;
    public static final int group_divider = 2131296570;
    public static final int grouping = 2131296571;
    public static final int groups = 2131296572;
    public static final int guideline = 2131296573;
    public static final int hardware = 2131296574;
    public static final int header_title = 2131296575;
    public static final int heading_layout = 2131296576;
    public static final int hideable = 2131296577;
    public static final int hint = 2131296578;
    public static final int home = 2131296579;
    public static final int homeAsUp = 2131296580;
    public static final int home_download = 2131296581;
    public static final int home_img_slider = 2131296582;
    public static final int home_iv_ad = 2131296583;
    public static final int home_rv_apps = 2131296584;
    public static final int honorRequest = 2131296585;
    public static final int horizontal = 2131296586;
    public static final int icon = 2131296587;
    public static final int icon_group = 2131296588;
    public static final int icon_only = 2131296589;
    public static final int id_date = 2131296590;
    public static final int id_date2 = 2131296591;
    public static final int id_mobile = 2131296592;
    public static final int id_titlebar = 2131296593;
    public static final int id_total = 2131296594;
    public static final int id_wifi = 2131296595;
    public static final int id_wifi2 = 2131296596;
    public static final int ifRoom = 2131296597;
    public static final int ignore = 2131296598;
    public static final int ignoreRequest = 2131296599;
    /**
     * image, imageView, image_view and imagedownload are four separate fields with four values,
     * 2131296600 to 2131296603. They are ordered by the character after "image": nothing, then
     * 'V', then '_', then 'd'.
     */
    public static final int image = 2131296600;
    public static final int imageView = 2131296601;
    public static final int image_view = 2131296602;
    public static final int imagedownload = 2131296603;
    public static final int imgBack = 2131296604;
    public static final int imgDataUse = 2131296605;
    public static final int imgFinder = 2131296606;
    public static final int imgMoreApp = 2131296607;
    public static final int imgNetworkInfo = 2131296608;
    public static final int imgOnOff = 2131296609;
    public static final int imgRateApp = 2131296610;
    public static final int imgRemoveAds = 2131296611;
    public static final int imgShareApp = 2131296612;
    public static final int imgSpeedometer = 2131296613;
    public static final int imgStrength = 2131296614;
    public static final int imgSwitch = 2131296615;
    public static final int imgType = 2131296616;
    public static final int include = 2131296617;
    public static final int include2 = 2131296618;
    public static final int info = 2131296619;
    public static final int inst = 2131296620;
    public static final int invisible = 2131296621;
    public static final int inward = 2131296622;
    public static final int italic = 2131296623;
    public static final int item1 = 2131296624;
    public static final int item2 = 2131296625;
    public static final int item3 = 2131296626;
    public static final int item4 = 2131296627;
    public static final int item_touch_helper_previous_elevation = 2131296628;
    public static final int ivMobile = 2131296629;
    public static final int ivRedirect = 2131296630;
    public static final int ivRouter = 2131296631;
    public static final int iv_ad_1 = 2131296632;
    public static final int iv_ad_2 = 2131296633;
    public static final int iv_ad_3 = 2131296634;
    /**
     * iv_add is a blank final assigned 2131296635 in the static block. It sits between iv_ad_3
     * (2131296634) and iv_app_bg_1 (2131296636). It follows iv_ad_3 because '_' sorts below 'd',
     * and it precedes iv_app because 'd' sorts below 'p'.
     */
    public static final int iv_add;
    public static final int iv_app_bg_1 = 2131296636;
    public static final int iv_app_bg_2 = 2131296637;
    public static final int iv_app_bg_3 = 2131296638;
    public static final int iv_app_center = 2131296639;
    public static final int iv_app_thumb1 = 2131296640;
    public static final int iv_app_thumb2 = 2131296641;
    public static final int iv_app_thumb3 = 2131296642;
    public static final int iv_auto_image_slider = 2131296643;
    /**
     * iv_back is a blank final assigned 2131296644 in the static block. That is the slot between
     * iv_auto_image_slider (2131296643) and iv_bg_main_image (2131296645), the value its position
     * implies.
     */
    public static final int iv_back;
    public static final int iv_bg_main_image = 2131296645;
    public static final int iv_close_ad = 2131296646;
    public static final int iv_gift = 2131296647;
    public static final int iv_gift_blast = 2131296648;
    public static final int iv_no_internet = 2131296649;
    public static final int iv_play_logo = 2131296650;
    public static final int iv_preview = 2131296651;
    public static final int iv_progress = 2131296652;
    public static final int iv_share = 2131296653;
    public static final int iv_title_bg = 2131296654;
    public static final int iv_went_wrong = 2131296655;
    public static final int jumpToEnd = 2131296656;
    public static final int jumpToStart = 2131296657;
    public static final int label = 2131296658;
    public static final int labeled = 2131296659;
    public static final int layout = 2131296660;
    public static final int layout_cl_no_internet = 2131296661;
    public static final int layout_no_internet = 2131296662;
    public static final int layout_progress = 2131296663;
    public static final int layout_progressbar = 2131296664;
    public static final int layout_root = 2131296665;
    public static final int layout_went_wrong = 2131296666;
    /**
     * left is distinct from LEFT (2131296263) and holds 2131296667. leftToRight, just after it, is
     * yet another separate value.
     */
    public static final int left = 2131296667;
    public static final int leftToRight = 2131296668;
    public static final int light = 2131296669;
    public static final int line1 = 2131296670;
    public static final int line3 = 2131296671;
    public static final int linear = 2131296672;
    public static final int linear3 = 2131296673;
    public static final int listMode = 2131296674;
    public static final int listWifi = 2131296675;
    public static final int list_apps_cl_container = 2131296676;
    public static final int list_apps_iv_ad = 2131296677;
    public static final int list_apps_iv_app_bg = 2131296678;
    public static final int list_apps_iv_thumb = 2131296679;
    public static final int list_apps_mr_app_ratings = 2131296680;
    public static final int list_apps_tv_app_download = 2131296681;
    public static final int list_apps_tv_app_installs = 2131296682;
    public static final int list_apps_tv_app_name = 2131296683;
    public static final int list_item = 2131296684;
    public static final int llHotspot = 2131296685;
    public static final int llMain = 2131296686;
    public static final int llSpeedometer = 2131296687;
    public static final int ll_extra_item = 2131296688;
    public static final int ll_star = 2131296689;
    public static final int loading_bar = 2131296690;
    public static final int loadingtext = 2131296691;
    public static final int lottie_layer_name = 2131296692;
    public static final int loutBottom = 2131296693;
    public static final int loutMain = 2131296694;
    public static final int loutSpeedometer = 2131296695;
    public static final int lout_scan = 2131296696;
    public static final int lyInfoToolbar = 2131296697;
    public static final int ma_abl_header = 2131296698;
    public static final int ma_cl_header = 2131296699;
    public static final int ma_iv_back = 2131296700;
    public static final int ma_iv_share = 2131296701;
    public static final int ma_rv_more_apps = 2131296702;
    public static final int ma_tabs = 2131296703;
    public static final int ma_tv_title = 2131296704;
    public static final int ma_viewpager = 2131296705;
    /**
     * mainLayout comes after the ma_ names because "mai" sorts above "ma_". masked and the
     * material_ names come after main_la_gift_blast, since 's' and 't' sort above 'i'.
     */
    public static final int mainLayout = 2131296706;
    public static final int mainText = 2131296707;
    public static final int main_apps_container = 2131296708;
    public static final int main_la_gift = 2131296709;
    public static final int main_la_gift_blast = 2131296710;
    public static final int masked = 2131296711;
    public static final int material_clock_display = 2131296712;
    public static final int material_clock_face = 2131296713;
    public static final int material_clock_hand = 2131296714;
    public static final int material_clock_period_am_button = 2131296715;
    public static final int material_clock_period_pm_button = 2131296716;
    public static final int material_clock_period_toggle = 2131296717;
    public static final int material_hour_text_input = 2131296718;
    public static final int material_hour_tv = 2131296719;
    public static final int material_label = 2131296720;
    public static final int material_minute_text_input = 2131296721;
    public static final int material_minute_tv = 2131296722;
    public static final int material_textinput_timepicker = 2131296723;
    public static final int material_timepicker_cancel_button = 2131296724;
    public static final int material_timepicker_container = 2131296725;
    public static final int material_timepicker_edit_text = 2131296726;
    public static final int material_timepicker_mode_button = 2131296727;
    public static final int material_timepicker_ok_button = 2131296728;
    public static final int material_timepicker_view = 2131296729;
    public static final int material_value_index = 2131296730;
    public static final int media_actions = 2131296731;
    public static final int media_thumbnail = 2131296732;
    public static final int message = 2131296733;
    public static final int middle = 2131296734;
    public static final int mini = 2131296735;
    public static final int mirror = 2131296736;
    public static final int mobile = 2131296737;
    public static final int mobile2 = 2131296738;
    public static final int month_grid = 2131296739;
    public static final int month_navigation_bar = 2131296740;
    public static final int month_navigation_fragment_toggle = 2131296741;
    public static final int month_navigation_next = 2131296742;
    public static final int month_navigation_previous = 2131296743;
    public static final int month_title = 2131296744;
    public static final int more_rv_apps = 2131296745;
    public static final int more_rv_top_apps = 2131296746;
    public static final int motion_base = 2131296747;
    public static final int mtrl_anchor_parent = 2131296748;
    public static final int mtrl_calendar_day_selector_frame = 2131296749;
    public static final int mtrl_calendar_days_of_week = 2131296750;
    public static final int mtrl_calendar_frame = 2131296751;
    public static final int mtrl_calendar_main_pane = 2131296752;
    public static final int mtrl_calendar_months = 2131296753;
    public static final int mtrl_calendar_selection_frame = 2131296754;
    public static final int mtrl_calendar_text_input_frame = 2131296755;
    public static final int mtrl_calendar_year_selector_frame = 2131296756;
    public static final int mtrl_card_checked_layer_id = 2131296757;
    public static final int mtrl_child_content_container = 2131296758;
    public static final int mtrl_internal_children_alpha_tag = 2131296759;
    public static final int mtrl_motion_snapshot_view = 2131296760;
    public static final int mtrl_picker_fullscreen = 2131296761;
    public static final int mtrl_picker_header = 2131296762;
    public static final int mtrl_picker_header_selection_text = 2131296763;
    public static final int mtrl_picker_header_title_and_selection = 2131296764;
    public static final int mtrl_picker_header_toggle = 2131296765;
    public static final int mtrl_picker_text_input_date = 2131296766;
    public static final int mtrl_picker_text_input_range_end = 2131296767;
    public static final int mtrl_picker_text_input_range_start = 2131296768;
    public static final int mtrl_picker_title_text = 2131296769;
    public static final int mtrl_view_tag_bottom_padding = 2131296770;
    public static final int multiply = 2131296771;
    public static final int native_ad_layout = 2131296772;
    public static final int native_ad_view = 2131296773;
    public static final int navigation_bar_item_active_indicator_view = 2131296774;
    public static final int navigation_bar_item_icon_container = 2131296775;
    public static final int navigation_bar_item_icon_view = 2131296776;
    public static final int navigation_bar_item_labels_group = 2131296777;
    public static final int navigation_bar_item_large_label_view = 2131296778;
    public static final int navigation_bar_item_small_label_view = 2131296779;
    public static final int navigation_header_container = 2131296780;
    public static final int never = 2131296781;
    public static final int noScroll = 2131296782;
    public static final int none = 2131296783;
    public static final int normal = 2131296784;
    public static final int not_show = 2131296785;
    public static final int notification_background = 2131296786;
    public static final int notification_main_column = 2131296787;
    public static final int notification_main_column_container = 2131296788;
    public static final int off = 2131296789;
    public static final int on = 2131296790;
    public static final int original = 2131296791;
    public static final int originalLayout = 2131296792;
    public static final int os_bgimage_notif_bgimage = 2131296793;
    public static final int os_bgimage_notif_bgimage_align_layout = 2131296794;
    public static final int os_bgimage_notif_bgimage_right_aligned = 2131296795;
    public static final int os_bgimage_notif_body = 2131296796;
    public static final int os_bgimage_notif_title = 2131296797;
    public static final int outline = 2131296798;
    public static final int outward = 2131296799;
    public static final int packed = 2131296800;
    public static final int pager = 2131296801;
    public static final int pager_indicator = 2131296802;
    public static final int parallax = 2131296803;
    public static final int parent = 2131296804;
    public static final int parentPanel = 2131296805;
    public static final int parentRelative = 2131296806;
    public static final int parent_matrix = 2131296807;
    public static final int password_toggle = 2131296808;
    public static final int path = 2131296809;
    public static final int pathRelative = 2131296810;
    public static final int peekHeight = 2131296811;
    public static final int percent = 2131296812;
    public static final int pin = 2131296813;
    public static final int position = 2131296814;
    public static final int postLayout = 2131296815;
    public static final int progress = 2131296816;
    public static final int progressBar = 2131296817;
    public static final int progress_circular = 2131296818;
    public static final int progress_horizontal = 2131296819;
    public static final int radio = 2131296820;
    public static final int rate_btn_dismiss = 2131296821;
    public static final int rate_card_dismiss = 2131296822;
    public static final int rate_smile_rating = 2131296823;
    public static final int rate_tv_title = 2131296824;
    public static final int ratio = 2131296825;
    public static final int ratio_16_9 = 2131296826;
    public static final int ratio_3_4 = 2131296827;
    public static final int ratio_4_3 = 2131296828;
    public static final int ratio_9_16 = 2131296829;
    public static final int rec_title = 2131296830;
    public static final int rectangles = 2131296831;
    public static final int recyclerView = 2131296832;
    public static final int recyclerview_t = 2131296833;
    /**
     * relative_img_1 is a blank final assigned 2131296834 in the static block. That fills the slot
     * between recyclerview_t (2131296833) and relative_toolbar (2131296835). Because it is read at
     * run time, it cannot be used where Java needs a constant expression.
     */
    public static final int relative_img_1;
    public static final int relative_toolbar = 2131296835;
    public static final int repeat = 2131296836;
    public static final int restart = 2131296837;
    public static final int result_image = 2131296838;
    public static final int reverse = 2131296839;
    public static final int reverseSawtooth = 2131296840;
    /**
     * right is distinct from RIGHT (2131296269) and holds 2131296841.
     */
    public static final int right = 2131296841;
    public static final int rightToLeft = 2131296842;
    public static final int right_icon = 2131296843;
    public static final int right_side = 2131296844;
    public static final int root = 2131296845;
    public static final int root_layout = 2131296846;
    public static final int rounded = 2131296847;
    public static final int row_index_key = 2131296848;
    public static final int rvSingal = 2131296849;
    /**
     * rv_media is a blank final assigned 2131296850 in the static block. It sits after rvSingal
     * because '_' sorts above 'S', and before rvbroadcast because '_' sorts below 'b'. That is why
     * this one underscore name falls in the middle of the rv run.
     */
    public static final int rv_media;
    public static final int rvbroadcast = 2131296851;
    public static final int rvbssid = 2131296852;
    public static final int rvcity = 2131296853;
    public static final int rvconnection = 2131296854;
    public static final int rvcoordinate = 2131296855;
    public static final int rvcountry = 2131296856;
    public static final int rvdnso = 2131296857;
    public static final int rvdnst = 2131296858;
    public static final int rvfrequency = 2131296859;
    public static final int rvgateway = 2131296860;
    public static final int rvhost = 2131296861;
    public static final int rvinternalip = 2131296862;
    public static final int rvlease = 2131296863;
    public static final int rvlocalhost = 2131296864;
    public static final int rvmacad = 2131296865;
    public static final int rvmask = 2131296866;
    public static final int rvnid = 2131296867;
    public static final int rvregion = 2131296868;
    public static final int rvserverad = 2131296869;
    public static final int rvspeed = 2131296870;
    public static final int rvssid = 2131296871;
    public static final int rvtimezone = 2131296872;
    public static final int rvtype = 2131296873;
    public static final int save_non_transition_alpha = 2131296874;
    public static final int save_overlay_view = 2131296875;
    public static final int sawtooth = 2131296876;
    public static final int scale = 2131296877;
    public static final int scale_down = 2131296878;
    public static final int screen = 2131296879;
    public static final int scroll = 2131296880;
    public static final int scrollIndicatorDown = 2131296881;
    public static final int scrollIndicatorUp = 2131296882;
    public static final int scrollView = 2131296883;
    public static final int scrollable = 2131296884;
    public static final int search_badge = 2131296885;
    public static final int search_bar = 2131296886;
    public static final int search_button = 2131296887;
    public static final int search_close_btn = 2131296888;
    public static final int search_edit_frame = 2131296889;
    public static final int search_go_btn = 2131296890;
    public static final int search_mag_icon = 2131296891;
    public static final int search_plate = 2131296892;
    public static final int search_src_text = 2131296893;
    public static final int search_voice_btn = 2131296894;
    public static final int seekArc = 2131296895;
    public static final int select_dialog_listview = 2131296896;
    public static final int selected = 2131296897;
    public static final int selected_album = 2131296898;
    public static final int selection_type = 2131296899;
    public static final int shortcut = 2131296900;
    public static final int showCustom = 2131296901;
    public static final int showHome = 2131296902;
    public static final int showTitle = 2131296903;
    public static final int show_always = 2131296904;
    public static final int show_on_touch = 2131296905;
    public static final int sin = 2131296906;
    public static final int size = 2131296907;
    public static final int skipCollapsed = 2131296908;
    public static final int slArrow = 2131296909;
    public static final int slMobile = 2131296910;
    public static final int slWiFi = 2131296911;
    public static final int slide = 2131296912;
    public static final int slider_card_view = 2131296913;
    public static final int snackbar_action = 2131296914;
    public static final int snackbar_text = 2131296915;
    public static final int snap = 2131296916;
    public static final int snapMargins = 2131296917;
    public static final int software = 2131296918;
    public static final int spacer = 2131296919;
    public static final int special_effects_controller_view_tag = 2131296920;
    public static final int spline = 2131296921;
    public static final int split_action_bar = 2131296922;
    public static final int spread = 2131296923;
    public static final int spread_inside = 2131296924;
    public static final int square = 2131296925;
    public static final int src_atop = 2131296926;
    public static final int src_in = 2131296927;
    public static final int src_over = 2131296928;
    public static final int standard = 2131296929;
    public static final int start = 2131296930;
    public static final int startButton = 2131296931;
    public static final int startHorizontal = 2131296932;
    public static final int startToEnd = 2131296933;
    public static final int startVertical = 2131296934;
    public static final int staticLayout = 2131296935;
    public static final int staticPostLayout = 2131296936;
    public static final int status_bar_latest_event_content = 2131296937;
    public static final int statusbarutil_fake_status_bar_view = 2131296938;
    public static final int statusbarutil_translucent_view = 2131296939;
    public static final int stop = 2131296940;
    public static final int stretch = 2131296941;
    public static final int submenuarrow = 2131296942;
    public static final int submit_area = 2131296943;
    public static final int swap = 2131296944;
    public static final int swipeToRefresh = 2131296945;
    public static final int tabMode = 2131296946;
    public static final int tab_bar = 2131296947;
    public static final int tab_layout = 2131296948;
    public static final int tabs = 2131296949;
    public static final int tag_accessibility_actions = 2131296950;
    public static final int tag_accessibility_clickable_spans = 2131296951;
    public static final int tag_accessibility_heading = 2131296952;
    public static final int tag_accessibility_pane_title = 2131296953;
    public static final int tag_on_apply_window_listener = 2131296954;
    public static final int tag_on_receive_content_listener = 2131296955;
    public static final int tag_on_receive_content_mime_types = 2131296956;
    public static final int tag_screen_reader_focusable = 2131296957;
    public static final int tag_state_description = 2131296958;
    public static final int tag_transition_group = 2131296959;
    public static final int tag_unhandled_key_event_manager = 2131296960;
    public static final int tag_unhandled_key_listeners = 2131296961;
    public static final int tag_window_insets_animation_callback = 2131296962;
    public static final int test_checkbox_android_button_tint = 2131296963;
    public static final int test_checkbox_app_button_tint = 2131296964;
    public static final int test_icon_view = 2131296965;
    public static final int test_radiobutton_android_button_tint = 2131296966;
    public static final int test_radiobutton_app_button_tint = 2131296967;
    public static final int text = 2131296968;
    public static final int text2 = 2131296969;
    /**
     * text2, textEnd and textView come before text_input_end_icon, and textinput_counter comes
     * after it. After "text", '2' and the capitals sort below '_', and '_' sorts below 'i'.
     */
    public static final int textEnd = 2131296970;
    public static final int textSpacerNoButtons = 2131296971;
    public static final int textSpacerNoTitle = 2131296972;
    public static final int textStart = 2131296973;
    public static final int textTop = 2131296974;
    public static final int textView = 2131296975;
    public static final int textView2 = 2131296976;
    public static final int textView3 = 2131296977;
    public static final int textView4 = 2131296978;
    public static final int text_input_end_icon = 2131296979;
    public static final int text_input_error_icon = 2131296980;
    public static final int text_input_start_icon = 2131296981;
    public static final int textinput_counter = 2131296982;
    public static final int textinput_error = 2131296983;
    public static final int textinput_helper_text = 2131296984;
    public static final int textinput_placeholder = 2131296985;
    public static final int textinput_prefix_text = 2131296986;
    public static final int textinput_suffix_text = 2131296987;
    public static final int thinWorm = 2131296988;
    public static final int time = 2131296989;
    public static final int title = 2131296990;
    public static final int title1 = 2131296991;
    /**
     * titleDividerNoCustom follows title1 because 'D' (68) sorts above '1' (49). title_template
     * follows it because '_' sorts above 'D'.
     */
    public static final int titleDividerNoCustom = 2131296992;
    public static final int title_template = 2131296993;
    public static final int toggle = 2131296994;
    public static final int toolbar = 2131296995;
    public static final int top = 2131296996;
    public static final int topPanel = 2131296997;
    public static final int top_toolbar = 2131296998;
    public static final int total = 2131296999;
    public static final int total2 = 2131297000;
    public static final int total_bar = 2131297001;
    public static final int touch_outside = 2131297002;
    public static final int transitionToEnd = 2131297003;
    public static final int transitionToStart = 2131297004;
    public static final int transition_current_scene = 2131297005;
    public static final int transition_layout_save = 2131297006;
    public static final int transition_position = 2131297007;
    public static final int transition_scene_layoutid_cache = 2131297008;
    public static final int transition_transform = 2131297009;
    public static final int triangle = 2131297010;
    public static final int tvDownloadSpeed = 2131297011;
    public static final int tvPing = 2131297012;
    public static final int tvUploadSpeed = 2131297013;
    public static final int tvWifiName = 2131297014;
    public static final int tvWifiStatus = 2131297015;
    public static final int tv_app_download1 = 2131297016;
    public static final int tv_app_download2 = 2131297017;
    public static final int tv_app_download3 = 2131297018;
    public static final int tv_app_name1 = 2131297019;
    public static final int tv_app_name2 = 2131297020;
    public static final int tv_app_name3 = 2131297021;
    public static final int tv_auto_image_slider = 2131297022;
    public static final int tv_cancel = 2131297023;
    /**
     * tv_current_image is a blank final assigned 2131297024 in the static block. That is one above
     * tv_cancel (2131297023).
     */
    public static final int tv_current_image;
    /**
     * tv_current_length is a blank final assigned 2131297025, one above tv_current_image. It fills
     * the slot right before tv_details_label (2131297026).
     */
    public static final int tv_current_length;
    public static final int tv_details_label = 2131297026;
    public static final int tv_details_label_star = 2131297027;
    public static final int tv_enter_email_hint = 2131297028;
    public static final int tv_enter_email_star = 2131297029;
    public static final int tv_exit = 2131297030;
    public static final int tv_more_apps = 2131297031;
    public static final int tv_no_internet = 2131297032;
    public static final int tv_no_internet_retry = 2131297033;
    public static final int tv_no_package = 2131297034;
    public static final int tv_title = 2131297035;
    public static final int tv_total_image = 2131297036;
    public static final int tv_total_length = 2131297037;
    public static final int tv_went_wrong = 2131297038;
    public static final int tv_went_wrong_retry = 2131297039;
    public static final int txtBroadcast = 2131297040;
    public static final int txtBssid = 2131297041;
    public static final int txtCapa = 2131297042;
    public static final int txtCity = 2131297043;
    public static final int txtCityLabel = 2131297044;
    public static final int txtConnectionType = 2131297045;
    public static final int txtCoordinates = 2131297046;
    public static final int txtCountry = 2131297047;
    public static final int txtDnso = 2131297048;
    public static final int txtDnst = 2131297049;
    public static final int txtFre = 2131297050;
    public static final int txtFrequency = 2131297051;
    public static final int txtGateway = 2131297052;
    public static final int txtHost = 2131297053;
    public static final int txtHotspot = 2131297054;
    public static final int txtInternalIp = 2131297055;
    public static final int txtInternalIpLabel = 2131297056;
    public static final int txtLeasae = 2131297057;
    public static final int txtLevel = 2131297058;
    public static final int txtLocalhost = 2131297059;
    public static final int txtMacAd = 2131297060;
    public static final int txtMask = 2131297061;
    public static final int txtMobileTag = 2131297062;
    public static final int txtName = 2131297063;
    public static final int txtNetworkTag = 2131297064;
    public static final int txtPre = 2131297065;
    public static final int txtRedirectTag = 2131297066;
    public static final int txtRegion = 2131297067;
    public static final int txtRouterTag = 2131297068;
    public static final int txtSSID = 2131297069;
    public static final int txtServerAd = 2131297070;
    public static final int txtSignal = 2131297071;
    public static final int txtSignalLabel = 2131297072;
    public static final int txtSingal = 2131297073;
    public static final int txtSpeed = 2131297074;
    public static final int txtSpeedLabel = 2131297075;
    public static final int txtStrength = 2131297076;
    public static final int txtTimeZone = 2131297077;
    public static final int txtTitle = 2131297078;
    public static final int txtType = 2131297079;
    public static final int txtUnit = 2131297080;
    /**
     * txt_ad and the other txt_ names come after txtUnit because '_' sorts above every capital.
     * The all-lower-case txt names, such as txtbroadcastLabel, come after them because '_' sorts
     * below every lower-case letter.
     */
    public static final int txt_ad = 2131297081;
    public static final int txt_advertiser_title = 2131297082;
    public static final int txt_body_title = 2131297083;
    public static final int txt_call_to_action_title = 2131297084;
    public static final int txt_headline_title = 2131297085;
    public static final int txt_icon_title = 2131297086;
    public static final int txt_media_content_title = 2131297087;
    public static final int txt_price_title = 2131297088;
    public static final int txt_rating = 2131297089;
    public static final int txt_star_rating_title = 2131297090;
    public static final int txt_store_title = 2131297091;
    public static final int txtbroadcastLabel = 2131297092;
    public static final int txtbssidLabel = 2131297093;
    public static final int txtconnectionLabel = 2131297094;
    public static final int txtcoordinateLabel = 2131297095;
    public static final int txtcountryLabel = 2131297096;
    public static final int txtdnsoLabel = 2131297097;
    public static final int txtdnstLabel = 2131297098;
    public static final int txtexternalipvalue = 2131297099;
    public static final int txtfrequencyLabel = 2131297100;
    public static final int txtgatewayLabel = 2131297101;
    /**
     * txtgatewayLabel precedes txtgatewayvalue because 'L' (76) sorts below 'v' (118). Each holds
     * its own value, 2131297101 and 2131297102.
     */
    public static final int txtgatewayvalue = 2131297102;
    public static final int txthostLabel = 2131297103;
    public static final int txtipvalue = 2131297104;
    public static final int txtleaseLabel = 2131297105;
    public static final int txtlocalhostLabel = 2131297106;
    public static final int txtmacadLabel = 2131297107;
    public static final int txtmaskLabel = 2131297108;
    public static final int txtnid = 2131297109;
    public static final int txtnidLabel = 2131297110;
    public static final int txtregionLabel = 2131297111;
    public static final int txtserveradLabel = 2131297112;
    public static final int txtssidLabel = 2131297113;
    public static final int txttimezoneLabel = 2131297114;
    public static final int txttype = 2131297115;
    public static final int txttypeLabel = 2131297116;
    public static final int unchecked = 2131297117;
    public static final int uniform = 2131297118;
    public static final int unlabeled = 2131297119;
    public static final int up = 2131297120;
    public static final int upload_image = 2131297121;
    public static final int useLogo = 2131297122;
    public static final int vertical = 2131297123;
    public static final int video_duration = 2131297124;
    public static final int video_play_button = 2131297125;
    public static final int viewMobile = 2131297126;
    public static final int viewRedirect = 2131297127;
    public static final int viewRouter = 2131297128;
    /**
     * view_offset_helper and the view_tree_ names come after viewRouter because '_' sorts above
     * 'R'. viewpager comes after them because 'p' sorts above '_'.
     */
    public static final int view_offset_helper = 2131297129;
    public static final int view_tree_lifecycle_owner = 2131297130;
    public static final int view_tree_saved_state_registry_owner = 2131297131;
    public static final int view_tree_view_model_store_owner = 2131297132;
    public static final int viewpager = 2131297133;
    public static final int viewpump_layout_res = 2131297134;
    public static final int viewpump_tag_id = 2131297135;
    public static final int visible = 2131297136;
    public static final int visible_removing_fragment_view_tag = 2131297137;
    public static final int vp_slider_layout = 2131297138;
    public static final int wide = 2131297139;
    public static final int withText = 2131297140;
    public static final int withinBounds = 2131297141;
    public static final int worm = 2131297142;
    public static final int wrap = 2131297143;
    public static final int wrap_content = 2131297144;
    /**
     * The last field holds 2131297145, which is 2131296256 + 889, matching its position as the
     * 890th field.
     */
    public static final int zero_corner_chip = 2131297145;

    static {
        // The static initializer runs once, when the class is initialized. The fields with
        // constant initializers already hold their values by then. Java requires each of the nine
        // blank finals to be assigned exactly once in this block. Removing a line is a compile
        // error for that field, and adding a second assignment is one too.
        btn_submit = 2131296384;
        // edt_details and edt_email take the consecutive values 2131296506 and 2131296507, as
        // their adjacent declarations imply.
        edt_details = 2131296506;
        edt_email = 2131296507;
        // iv_add gets 2131296635 and iv_back gets 2131296644. The gap of nine matches the nine
        // fields declared between them.
        iv_add = 2131296635;
        iv_back = 2131296644;
        // relative_img_1 and rv_media get 2131296834 and 2131296850. The difference of 16 matches
        // the distance between their declarations.
        relative_img_1 = 2131296834;
        rv_media = 2131296850;
        // tv_current_image and tv_current_length take the adjacent values 2131297024 and
        // 2131297025, the last two values assigned in this block.
        tv_current_image = 2131297024;
        tv_current_length = 2131297025;
    }
}
