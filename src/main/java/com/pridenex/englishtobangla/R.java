package com.pridenex.englishtobangla;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int left_to_right = 2130837533;
        public static final int right_to_left_slow = 2130837547;

        private anim() {
        }
    }

    public static final class color {
        public static final int back_ground = 2131034141;
        public static final int black = 2131034146;
        public static final int colorAccent = 2131034163;
        public static final int colorPrimary = 2131034164;
        public static final int colorPrimaryDark = 2131034165;
        public static final int editTin = 2131034219;
        public static final int icon_color = 2131034236;
        public static final int menu_backg = 2131034702;
        public static final int primary_text = 2131034764;
        public static final int proge_ss = 2131034769;
        public static final int purple_200 = 2131034770;
        public static final int purple_500 = 2131034771;
        public static final int purple_700 = 2131034772;
        public static final int teal_200 = 2131034785;
        public static final int teal_700 = 2131034786;
        public static final int text_iconcolor = 2131034787;
        public static final int top_color = 2131034790;
        public static final int white = 2131034791;
        public static final int yello = 2131034792;

        private color() {
        }
    }

    public static final class drawable {
        public static final int add_note = 2131165304;
        public static final int back = 2131165309;
        public static final int back_button = 2131165310;
        public static final int back_color = 2131165311;
        public static final int bancgroung = 2131165312;
        public static final int baseline_add_24 = 2131165313;
        public static final int baseline_arrow_downward_24 = 2131165314;
        public static final int copy = 2131165342;
        public static final int corsor_color = 2131165343;
        public static final int cross = 2131165347;
        public static final int delete = 2131165348;
        public static final int deletenote = 2131165349;
        public static final int edit = 2131165355;
        public static final int edittext_one = 2131165356;
        public static final int equalizer = 2131165357;
        public static final int favourite = 2131165358;
        public static final int help = 2131165363;
        public static final int home = 2131165364;
        public static final int ic_android_black_24dp = 2131165365;
        public static final int ic_launcher_background = 2131165370;
        public static final int ic_launcher_foreground = 2131165371;
        public static final int menu = 2131165401;
        public static final int mfavourite = 2131165402;
        public static final int microphone = 2131165403;
        public static final int nointernet_4_24 = 2131165442;
        public static final int notebook = 2131165443;
        public static final int rate_app = 2131165456;
        public static final int reload = 2131165457;
        public static final int scaning = 2131165458;
        public static final int scrabble = 2131165459;
        public static final int select_love = 2131165460;
        public static final int share = 2131165461;
        public static final int sound = 2131165462;
        public static final int text_background = 2131165464;

        private drawable() {
        }
    }

    public static final class id {
        public static final int adView = 2131230793;
        public static final int add_note = 2131230796;
        public static final int animationView = 2131230806;
        public static final int back_button = 2131230817;
        public static final int bangla = 2131230819;
        public static final int bangla_carve_eb = 2131230820;
        public static final int bangla_english = 2131230821;
        public static final int bangla_favourite = 2131230822;
        public static final int bangla_fragment = 2131230823;
        public static final int bangla_linear = 2131230824;
        public static final int bangla_voice_eb = 2131230825;
        public static final int bangla_word = 2131230826;
        public static final int close = 2131230865;
        public static final int co_bangla = 2131230867;
        public static final int co_english = 2131230868;
        public static final int control_layout = 2131230878;
        public static final int copy_bangla_eb = 2131230880;
        public static final int copy_english_eb = 2131230881;
        public static final int copy_linear = 2131230882;
        public static final int data_loadRelative = 2131230899;
        public static final int delete = 2131230905;
        public static final int delete_facourite = 2131230906;
        public static final int discription = 2131230921;
        public static final int divider = 2131230923;
        public static final int drawerLayout = 2131230932;
        public static final int ed_bangla = 2131230938;
        public static final int ed_bangla_ed = 2131230939;
        public static final int ed_english = 2131230940;
        public static final int ed_english_ed = 2131230941;
        public static final int edit = 2131230942;
        public static final int english = 2131230948;
        public static final int english_bangla = 2131230949;
        public static final int english_favourite = 2131230950;
        public static final int english_la_eb = 2131230951;
        public static final int english_to_bangla = 2131230952;
        public static final int english_voice_eb = 2131230953;
        public static final int english_word = 2131230954;
        public static final int falseImage = 2131230961;
        public static final int favourite = 2131230962;
        public static final int favourite_text = 2131230963;
        public static final int fragment = 2131230977;
        public static final int fragment_back = 2131230978;
        public static final int fragment_layout = 2131230980;
        public static final int fragment_menu_layout = 2131230981;
        public static final int fragment_relative = 2131230982;
        public static final int groop1 = 2131230990;
        public static final int groop2 = 2131230991;
        public static final int groop3 = 2131230992;
        public static final int groop4 = 2131230993;
        public static final int groop5 = 2131230994;
        public static final int groop6 = 2131230995;
        public static final int home = 2131231003;
        public static final int linearlayout = 2131231033;
        public static final int mainRelative = 2131231038;
        public static final int menu = 2131231065;
        public static final int menu_layout = 2131231066;
        public static final int my_template = 2131231101;
        public static final int navigationview = 2131231110;
        public static final int no_arraylist = 2131231116;
        public static final int noteBook = 2131231120;
        public static final int onlyword_recyclerview_ed = 2131231128;
        public static final int pitch_par = 2131231145;
        public static final int progressbar = 2131231152;
        public static final int progressbar_eb = 2131231153;
        public static final int rate_app = 2131231155;
        public static final int recyclerView = 2131231160;
        public static final int recyclerview = 2131231161;
        public static final int recyclerview_ed = 2131231162;
        public static final int restart = 2131231163;
        public static final int save = 2131231173;
        public static final int scan = 2131231178;
        public static final int scrollLinar = 2131231183;
        public static final int scrollview = 2131231186;
        public static final int share = 2131231215;
        public static final int share_app = 2131231216;
        public static final int sound = 2131231232;
        public static final int speek_control = 2131231236;
        public static final int speek_control_layout = 2131231237;
        public static final int speet_bar = 2131231238;
        public static final int textOne = 2131231277;
        public static final int textTwo = 2131231282;
        public static final int title = 2131231293;
        public static final int top_layout = 2131231299;
        public static final int translate_eb = 2131231308;
        public static final int translate_recyclerview = 2131231309;
        public static final int translete = 2131231310;
        public static final int tv_date = 2131231312;
        public static final int tv_discription = 2131231313;
        public static final int tv_title = 2131231314;
        public static final int vo_bangla = 2131231329;
        public static final int vo_english = 2131231330;
        public static final int voice = 2131231331;
        public static final int word = 2131231337;
        public static final int word_ed = 2131231338;
        public static final int word_recyclerview = 2131231339;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_edit_note = 2131427356;
        public static final int activity_help = 2131427357;
        public static final int activity_main = 2131427358;
        public static final int activity_note_add = 2131427359;
        public static final int ad_layout = 2131427360;
        public static final int bangla_english = 2131427362;
        public static final int bangla_facourite = 2131427363;
        public static final int english_favourite = 2131427384;
        public static final int favourite_layout = 2131427385;
        public static final int header_layout = 2131427388;
        public static final int layout_note = 2131427389;
        public static final int note_book = 2131427441;
        public static final int note_layout = 2131427442;
        public static final int word = 2131427453;
        public static final int word_layout = 2131427454;

        private layout() {
        }
    }

    public static final class menu {
        public static final int addmenu = 2131558400;
        public static final int drawer_menu = 2131558402;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_foreground = 2131623937;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int change_language = 2131755008;
        public static final int nodata = 2131755009;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820572;
        public static final int hello_blank_fragment = 2131820619;
        public static final int share_subject = 2131820745;
        public static final int share_using = 2131820746;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131886089;
        public static final int Theme_EnglishToBangla = 2131886617;
        public static final int editText_textcolor = 2131887176;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
