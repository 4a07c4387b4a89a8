package com.valnedor;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131034145;
        public static int blue = 2131034146;
        public static int colorAccent = 2131034165;
        public static int colorPrimary = 2131034166;
        public static int colorPrimaryDark = 2131034167;
        public static int white = 2131034907;

        private color() {}
    }

    public static final class drawable {
        public static int angebote = 2131165303;
        public static int arrow = 2131165304;
        public static int arrowblack = 2131165305;
        public static int background = 2131165308;
        public static int baltrumlogo2 = 2131165309;
        public static int bg = 2131165310;
        public static int bg_edittext = 2131165311;
        public static int bginselfeeling = 2131165312;
        public static int buchung = 2131165322;
        public static int button = 2131165323;
        public static int button_bg = 2131165324;
        public static int button_calendar = 2131165325;
        public static int button_call = 2131165326;
        public static int button_call_gray = 2131165327;
        public static int button_mail = 2131165328;
        public static int button_mail_gray = 2131165329;
        public static int button_map = 2131165330;
        public static int button_map_gray = 2131165331;
        public static int button_web = 2131165332;
        public static int button_web_gray = 2131165333;
        public static int connection = 2131165354;
        public static int countdown_bg = 2131165355;
        public static int ferienhaeuser = 2131165361;
        public static int foto_insel = 2131165362;
        public static int galerie = 2131165363;
        public static int googlemapsicon1 = 2131165366;
        public static int gradientgray1 = 2131165367;
        public static int haus = 2131165368;
        public static int header = 2131165369;
        public static int header_bg = 2131165370;
        public static int hotel = 2131165371;
        public static int house = 2131165372;
        public static int ic_menu_home = 2131165387;
        public static int ic_menu_info_details = 2131165388;
        public static int icon_branchenbuch = 2131165394;
        public static int icon_fahrplan = 2131165395;
        public static int icon_galerie = 2131165396;
        public static int icon_infos = 2131165397;
        public static int icon_inselgast = 2131165398;
        public static int icon_interaktiv = 2131165399;
        public static int icon_news = 2131165400;
        public static int icon_unterkuenfte = 2131165401;
        public static int icon_veranstaltungen = 2131165402;
        public static int info = 2131165405;
        public static int kontakt = 2131165406;
        public static int logo_baltrum_big = 2131165407;
        public static int logo_baltrum_mini = 2131165408;
        public static int logo_bb = 2131165409;
        public static int logo_gemeinde_weiss = 2131165410;
        public static int logo_title_big = 2131165411;
        public static int mail = 2131165423;
        public static int marker = 2131165424;
        public static int menubutton = 2131165435;
        public static int menuicon = 2131165436;
        public static int menuicon50 = 2131165437;
        public static int prestartbg = 2131165490;
        public static int prestartlogo = 2131165491;
        public static int redheader = 2131165492;
        public static int restaurant = 2131165493;
        public static int sanduhr = 2131165495;
        public static int search = 2131165496;
        public static int telefon = 2131165497;
        public static int title = 2131165499;
        public static int title_bg = 2131165500;
        public static int title_bg_big = 2131165501;
        public static int title_small = 2131165502;
        public static int xfaehre1 = 2131165505;
        public static int xmoewe1 = 2131165506;
        public static int xmoewe2 = 2131165507;

        private drawable() {}
    }

    public static final class id {
        public static int allgemein = 2131230798;
        public static int anreise = 2131230803;
        public static int arrow = 2131230807;
        public static int badezeiten = 2131230814;
        public static int bilder = 2131230825;
        public static int branchenbuch = 2131230833;
        public static int btn_call = 2131230839;
        public static int btn_change = 2131230840;
        public static int btn_info = 2131230841;
        public static int btn_message = 2131230842;
        public static int close = 2131230868;
        public static int connectionbutton = 2131230874;
        public static int countdown = 2131230883;
        public static int diensleistungen = 2131230904;
        public static int einkaufenx = 2131230928;
        public static int fahrplan = 2131230941;
        public static int find = 2131230946;
        public static int fotodesmonats = 2131230956;
        public static int frame = 2131230958;
        public static int galerie = 2131230961;
        public static int gastronomie = 2131230962;
        public static int gesund = 2131230963;
        public static int headline = 2131230974;
        public static int homebutton = 2131230979;
        public static int houseimage = 2131230982;
        public static int houselocation = 2131230983;
        public static int housetitle = 2131230984;
        public static int imageView1 = 2131230993;
        public static int inselbaltrum = 2131231001;
        public static int inselgast = 2131231002;
        public static int interaktiv = 2131231003;
        public static int jobs = 2131231008;
        public static int kleinanzeigen = 2131231011;
        public static int lageplan = 2131231013;
        public static int list = 2131231022;
        public static int menu_item = 2131231054;
        public static int menu_item2 = 2131231055;
        public static int myCheckbox = 2131231094;
        public static int myTextView = 2131231095;
        public static int news = 2131231106;
        public static int offentlich = 2131231116;
        public static int onlineshops = 2131231119;
        public static int pbbar = 2131231146;
        public static int progressBar = 2131231157;
        public static int rellist = 2131231164;
        public static int relsearch = 2131231165;
        public static int searcharea = 2131231195;
        public static int searchbox = 2131231196;
        public static int sounds = 2131231217;
        public static int testtitle = 2131231259;
        public static int tides = 2131231276;
        public static int tv1 = 2131231296;
        public static int tv2 = 2131231297;
        public static int tv3 = 2131231298;
        public static int unterkuenfte = 2131231302;
        public static int veranstaltungen = 2131231305;
        public static int videos = 2131231307;
        public static int vr360 = 2131231316;
        public static int webcam = 2131231317;
        public static int wv1 = 2131231326;
        public static int wvinselgast = 2131231327;

        private id() {}
    }

    public static final class layout {
        public static int bb = 2131427357;
        public static int header = 2131427380;
        public static int inselbaltrum = 2131427385;
        public static int inselgast_search = 2131427386;
        public static int inselgast_webview = 2131427387;
        public static int interaktiv = 2131427388;
        public static int list_item = 2131427389;
        public static int main = 2131427395;
        public static int webview = 2131427479;

        private layout() {}
    }

    public static final class menu {
        public static int mainmenu = 2131558400;
        public static int menu = 2131558401;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;

        private mipmap() {}
    }

    public static final class string {
        public static int allgemein = 2131820571;
        public static int anreise = 2131820573;
        public static int app_name = 2131820574;
        public static int branchenbuch = 2131820582;
        public static int changeHouse = 2131820591;
        public static int changeTitle = 2131820592;
        public static int contact = 2131820615;
        public static int default_web_client_id = 2131820618;
        public static int dienstleistungen = 2131820619;
        public static int einkaufen = 2131820620;
        public static int errlength = 2131820621;
        public static int erroffline = 2131820622;
        public static int fahrplan = 2131820629;
        public static int firebase_database_url = 2131820634;
        public static int galerie = 2131820635;
        public static int gastronomie = 2131820636;
        public static int gcm_defaultSenderId = 2131820637;
        public static int generalinfo = 2131820638;
        public static int gesund = 2131820639;
        public static int gesundfit = 2131820640;
        public static int google_api_key = 2131820641;
        public static int google_app_id = 2131820642;
        public static int google_crash_reporting_api_key = 2131820643;
        public static int google_storage_bucket = 2131820644;
        public static int hello = 2131820645;
        public static int info2 = 2131820648;
        public static int inselbaltrum = 2131820649;
        public static int interaktiv = 2131820650;
        public static int jobs = 2131820652;
        public static int lageplan = 2131820653;
        public static int news = 2131820756;
        public static int noresults = 2131820757;
        public static int offentlEinr = 2131820759;
        public static int project_id = 2131820766;
        public static int sehenswuerdigkeiten = 2131820771;
        public static int unterkuenfte = 2131820776;
        public static int veranstaltungen = 2131820779;
        public static int vermieternotconnected = 2131820780;
        public static int vr360 = 2131820781;
        public static int webcam = 2131820782;
        public static int website = 2131820783;

        private string() {}
    }

    public static final class style {
        public static int ActionButton_Overflow_Icon = 2131886080;
        public static int AppTheme = 2131886092;
        public static int OverflowMenu = 2131886408;
        public static int PopupMenu = 2131886423;
        public static int ToolbarPopup = 2131886878;
        public static int ToolbarTheme = 2131886879;
        public static int buttonstyle1 = 2131887264;
        public static int buttonstyle1b = 2131887265;
        public static int myPopupMenuTextAppearanceSmall = 2131887266;

        private style() {}
    }

    public static final class styleable {
        public static int HelloGallery_android_galleryItemBackground;
        public static int[] HelloGallery = { 16842828 };

        private styleable() {}
    }
}
