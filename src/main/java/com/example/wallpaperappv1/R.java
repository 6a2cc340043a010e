package com.example.wallpaperappv1;

public final class R {

    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int botton_selector = 2131034155;
        public static int category_button = 2131034170;
        public static int chip_bg = 2131034171;
        public static int chip_text_color = 2131034172;
        public static int colorLightBlue = 2131034174;
        public static int menu_click = 2131034813;
        public static int pick_3 = 2131034875;
        public static int purple_200 = 2131034884;
        public static int purple_500 = 2131034885;
        public static int purple_700 = 2131034886;
        public static int teal_200 = 2131034899;
        public static int teal_700 = 2131034900;
        public static int transparent = 2131034903;
        public static int white = 2131034904;

        private color() {
        }
    }

    public static final class dimen {
        public static int horizontal_spacing = 2131100462;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int abs = 2131165316;
        public static int appicon_wallpaper = 2131165317;
        public static int baseline_arrow_downward_24 = 2131165320;
        public static int baseline_search_24 = 2131165321;
        public static int bottomsheet_bg = 2131165322;
        public static int bus = 2131165331;
        public static int caticon = 2131165332;
        public static int down = 2131165338;
        public static int downicon = 2131165339;
        public static int downsvg = 2131165340;
        public static int foo = 2131165341;
        public static int heartfrag = 2131165342;
        public static int home = 2131165343;
        public static int ic_back = 2131165347;
        public static int ic_favorite = 2131165363;
        public static int ic_launcher_background = 2131165365;
        public static int ic_launcher_foreground = 2131165366;
        public static int ic_share = 2131165378;
        public static int ic_wallpaper = 2131165380;
        public static int interior = 2131165382;
        public static int languagesicon = 2131165383;
        public static int locki = 2131165384;
        public static int main_pic = 2131165396;
        public static int mainname = 2131165397;
        public static int mini = 2131165408;
        public static int privacyicon = 2131165465;
        public static int rateicon = 2131165466;
        public static int resource_int = 2131165467;
        public static int round_shape_with_color = 2131165470;
        public static int seticon = 2131165471;
        public static int setlockicon = 2131165472;
        public static int settfragicon = 2131165473;
        public static int settingdialog_shape = 2131165474;
        public static int settingicon = 2131165475;
        public static int setwallicon = 2131165476;
        public static int share = 2131165477;
        public static int spalsh_button = 2131165479;
        public static int spalsh_button_greyimage = 2131165480;
        public static int splashback = 2131165481;
        public static int techno = 2131165482;
        public static int wallpaper_image_splash = 2131165488;

        private drawable() {
        }
    }

    public static final class font {
        public static int aileron_light = 2131230720;
        public static int aileron_regular = 2131230721;
        public static int aileron_semibold = 2131230722;

        private font() {
        }
    }

    public static final class id {
        public static int GridCat = 2131296261;
        public static int IVslider = 2131296262;
        public static int LoveCatBtn = 2131296263;
        public static int NatureCatBtn = 2131296266;
        public static int PhothographyCatBtn = 2131296267;
        public static int Phothoname = 2131296268;
        public static int QuoteCatBtn = 2131296269;
        public static int RelCatBtn = 2131296270;
        public static int VehCatBtn = 2131296278;
        public static int WallpaperCatBtn = 2131296279;
        public static int allcat = 2131296341;
        public static int allcatgridrecycle = 2131296342;
        public static int alltext = 2131296343;
        public static int appCompatButton = 2131296350;
        public static int applangimg = 2131296351;
        public static int backbtn = 2131296360;
        public static int bestofmonthIV = 2131296366;
        public static int bottomNavigationView = 2131296369;
        public static int btnconst = 2131296379;
        public static int categoryimv = 2131296386;
        public static int catgridrecycle = 2131296387;
        public static int chipGroup = 2131296398;
        public static int down = 2131296447;
        public static int downbtbn = 2131296448;
        public static int downimagev = 2131296449;
        public static int downimgviessw = 2131296450;
        public static int downloadmenu = 2131296451;
        public static int downrecycle = 2131296452;
        public static int favrecycle = 2131296479;
        public static int framelayout = 2131296494;
        public static int gridrecycle = 2131296507;
        public static int guideline = 2131296513;
        public static int heartbtn = 2131296516;
        public static int hint_text = 2131296520;
        public static int homemenu = 2131296523;
        public static int iPhoneCatBtn = 2131296526;
        public static int imageView = 2131296533;
        public static int imageView0 = 2131296534;
        public static int imageView2 = 2131296535;
        public static int imageView4 = 2131296536;
        public static int imageView8 = 2131296537;
        public static int imageapplangsett = 2131296538;
        public static int imageback = 2131296539;
        public static int imageprivacysett = 2131296540;
        public static int imageratesett = 2131296541;
        public static int imgShare = 2131296543;
        public static int img_exit_dialog = 2131296548;
        public static int imgback = 2131296550;
        public static int ivWall = 2131296561;
        public static int layoutAnimations = 2131296566;
        public static int layoutSettings = 2131296567;
        public static int layoutapplanguages = 2131296568;
        public static int layoutprivacy = 2131296569;
        public static int layoutrate = 2131296570;
        public static int layoutshareapp = 2131296571;
        public static int likedmenu = 2131296576;
        public static int linear0 = 2131296580;
        public static int linear1 = 2131296581;
        public static int linear2 = 2131296582;
        public static int linear3 = 2131296583;
        public static int linearLayoutCompat = 2131296584;
        public static int lockbtn = 2131296587;
        public static int lottieAnim = 2131296588;
        public static int main = 2131296591;
        public static int messagedownload = 2131296620;
        public static int messagefav = 2131296621;
        public static int newestrecycle = 2131296667;
        public static int photoBy = 2131296698;
        public static int photographerlink = 2131296699;
        public static int picl3button = 2131296700;
        public static int privacyimg = 2131296708;
        public static int profileImage = 2131296709;
        public static int profileName = 2131296710;
        public static int rateImg = 2131296715;
        public static int recyclebest = 2131296718;
        public static int recyclecat = 2131296719;
        public static int settingsmenu = 2131296768;
        public static int setwallbtn = 2131296769;
        public static int setwallpaperbtn = 2131296770;
        public static int sharebtn = 2131296771;
        public static int splashProgress = 2131296790;
        public static int textLanguage = 2131296831;
        public static int textStatus = 2131296835;
        public static int textView = 2131296837;
        public static int textView10 = 2131296838;
        public static int textView11 = 2131296839;
        public static int textView13 = 2131296840;
        public static int textView2 = 2131296841;
        public static int textView3 = 2131296842;
        public static int textView4 = 2131296843;
        public static int textView5 = 2131296844;
        public static int textView6 = 2131296845;
        public static int textView8 = 2131296846;
        public static int textView9 = 2131296847;
        public static int textapplang = 2131296851;
        public static int textprivacy = 2131296858;
        public static int textrate = 2131296859;
        public static int tv_down = 2131296877;
        public static int tv_edit = 2131296878;
        public static int tv_label_no = 2131296879;
        public static int tv_label_yes = 2131296880;
        public static int tv_lock = 2131296881;
        public static int view = 2131296892;
        public static int vpslider = 2131296902;
        public static int wallname = 2131296903;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_categories_all = 2131492892;
        public static int activity_category = 2131492893;
        public static int activity_download_display = 2131492894;
        public static int activity_favourite_slider = 2131492895;
        public static int activity_grid = 2131492896;
        public static int activity_gridcat = 2131492897;
        public static int activity_main = 2131492898;
        public static int activity_slider = 2131492899;
        public static int activity_splash = 2131492900;
        public static int allcategoryitemlistener = 2131492901;
        public static int bestofmonth_itemlisterner = 2131492902;
        public static int bottom_sheet = 2131492903;
        public static int categories_image_list = 2131492904;
        public static int custom_promp_exit_popup = 2131492906;
        public static int downlaod_image_listener = 2131492924;
        public static int favourite_image_slider = 2131492926;
        public static int favourite_itemlisterner = 2131492927;
        public static int favourite_slider = 2131492928;
        public static int fragment_downlaod = 2131492929;
        public static int fragment_favourite = 2131492930;
        public static int fragment_home = 2131492931;
        public static int fragment_setting = 2131492932;
        public static int griditem_listener = 2131492933;
        public static int image_slider = 2131492934;
        public static int newest_item_listener = 2131492988;
        public static int sample_dialog_one = 2131492997;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav = 2131623936;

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
        public static int sucess_anim = 2131820545;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131886109;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886130;
        public static int error_occured = 2131886140;
        public static int gcm_defaultSenderId = 2131886144;
        public static int go_to_setting = 2131886145;
        public static int google_api_key = 2131886146;
        public static int google_app_id = 2131886147;
        public static int google_crash_reporting_api_key = 2131886148;
        public static int google_storage_bucket = 2131886149;
        public static int hello_blank_fragment = 2131886150;
        public static int need_permission = 2131886258;
        public static int permission_dialog_text = 2131886268;
        public static int project_id = 2131886278;
        public static int retry = 2131886279;
        public static int share = 2131886286;

        private string() {
        }
    }

    public static final class style {
        public static int BottomNavigationViewStyle = 2131951897;
        public static int BottomSheetDialog = 2131951898;
        public static int BottomSheetDialogStyle = 2131951899;
        public static int CustomBottomSheetDialogTheme = 2131951903;
        public static int CustomBottomSheetStyle = 2131951904;
        public static int CustomChipChoice = 2131951905;
        public static int ShapeAppearanceOverlay_App_Rounded = 2131952002;
        public static int ShapeAppearanceOverlay_MyApp_Button_Circle = 2131952022;
        public static int ThemeDialogCustom = 2131952246;
        public static int Theme_WallpaperAppV1 = 2131952245;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int provider_paths = 2132082691;

        private xml() {
        }
    }
}
