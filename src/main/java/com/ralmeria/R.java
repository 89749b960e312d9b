package com.ralmeria;

public final class R {

	public static final class anim {
		/**
		 * int anim/left_in
		 */
		public static final int left_in = 2130968576;

		/**
		 * int anim/left_out
		 */
		public static final int left_out = 2130968577;

		/**
		 * int anim/mathcenter_left
		 */
		public static final int mathcenter_left = 2130968578;

		/**
		 * int anim/mathcenter_left1
		 */
		public static final int mathcenter_left1 = 2130968579;

		/**
		 * int anim/mathcenter_right
		 */
		public static final int mathcenter_right = 2130968580;

		/**
		 * int anim/mathcenter_right1
		 */
		public static final int mathcenter_right1 = 2130968581;

		/**
		 * int anim/right_in
		 */
		public static final int right_in = 2130968582;

		/**
		 * int anim/right_out
		 */
		public static final int right_out = 2130968583;

		/**
		 * int anim/textview
		 */
		public static final int textview = 2130968584;

	}

	public static final class array {
		/**
		 * int array/communitymessageadapter_infos
		 */
		public static final int communitymessageadapter_infos = 2131230724;

		/**
		 * int array/communitymessageadapter_kinds
		 */
		public static final int communitymessageadapter_kinds = 2131230723;

		/**
		 * int array/playdiancan_array_m
		 */
		public static final int playdiancan_array_m = 2131230721;

		/**
		 * int array/playdiancan_array_n
		 */
		public static final int playdiancan_array_n = 2131230722;

		/**
		 * int array/send_img_item
		 */
		public static final int send_img_item = 2131230726;

		/**
		 * int array/simpleinputactivity_oclick_import
		 */
		public static final int simpleinputactivity_oclick_import = 2131230720;

		/**
		 * int array/stringtool
		 */
		public static final int stringtool = 2131230725;

		/**
		 * int array/ticket_site
		 */
		public static final int ticket_site = 2131230727;

	}

	public static final class attr {
	}

	public static final class color {
		/**
		 * int color/aliceblue
		 */
		public static final int aliceblue = 2131034156;

		/**
		 * int color/antiquewhite
		 */
		public static final int antiquewhite = 2131034146;

		/**
		 * int color/aqua
		 */
		public static final int aqua = 2131034242;

		/**
		 * int color/aquamarine
		 */
		public static final int aquamarine = 2131034211;

		/**
		 * int color/azure
		 */
		public static final int azure = 2131034154;

		/**
		 * int color/beige
		 */
		public static final int beige = 2131034151;

		/**
		 * int color/bisque
		 */
		public static final int bisque = 2131034125;

		/**
		 * int color/black
		 */
		public static final int black = 2131034257;

		/**
		 * int color/blanchedalmond
		 */
		public static final int blanchedalmond = 2131034123;

		/**
		 * int color/blue
		 */
		public static final int blue = 2131034253;

		/**
		 * int color/blueviolet
		 */
		public static final int blueviolet = 2131034203;

		/**
		 * int color/brown
		 */
		public static final int brown = 2131034192;

		/**
		 * int color/burlywood
		 */
		public static final int burlywood = 2131034164;

		/**
		 * int color/cadetblue
		 */
		public static final int cadetblue = 2131034225;

		/**
		 * int color/chartreuse
		 */
		public static final int chartreuse = 2131034212;

		/**
		 * int color/chocolate
		 */
		public static final int chocolate = 2131034175;

		/**
		 * int color/coral
		 */
		public static final int coral = 2131034135;

		/**
		 * int color/cornflowerblue
		 */
		public static final int cornflowerblue = 2131034224;

		/**
		 * int color/cornsilk
		 */
		public static final int cornsilk = 2131034119;

		/**
		 * int color/crimson
		 */
		public static final int crimson = 2131034167;

		/**
		 * int color/cyan
		 */
		public static final int cyan = 2131034243;

		/**
		 * int color/d1
		 */
		public static final int d1 = 2131034264;

		/**
		 * int color/d2
		 */
		public static final int d2 = 2131034263;

		/**
		 * int color/d3
		 */
		public static final int d3 = 2131034262;

		/**
		 * int color/d4
		 */
		public static final int d4 = 2131034261;

		/**
		 * int color/d5
		 */
		public static final int d5 = 2131034260;

		/**
		 * int color/d6
		 */
		public static final int d6 = 2131034259;

		/**
		 * int color/darkblue
		 */
		public static final int darkblue = 2131034255;

		/**
		 * int color/darkcyan
		 */
		public static final int darkcyan = 2131034249;

		/**
		 * int color/darkgoldenrod
		 */
		public static final int darkgoldenrod = 2131034183;

		/**
		 * int color/darkgray
		 */
		public static final int darkgray = 2131034190;

		/**
		 * int color/darkgreen
		 */
		public static final int darkgreen = 2131034252;

		/**
		 * int color/darkgrey
		 */
		public static final int darkgrey = 2131034191;

		/**
		 * int color/darkkhaki
		 */
		public static final int darkkhaki = 2131034180;

		/**
		 * int color/darkmagenta
		 */
		public static final int darkmagenta = 2131034201;

		/**
		 * int color/darkolivegreen
		 */
		public static final int darkolivegreen = 2131034226;

		/**
		 * int color/darkorange
		 */
		public static final int darkorange = 2131034134;

		/**
		 * int color/darkorchid
		 */
		public static final int darkorchid = 2131034194;

		/**
		 * int color/darkred
		 */
		public static final int darkred = 2131034202;

		/**
		 * int color/darksalmon
		 */
		public static final int darksalmon = 2131034161;

		/**
		 * int color/darkseagreen
		 */
		public static final int darkseagreen = 2131034199;

		/**
		 * int color/darkslateblue
		 */
		public static final int darkslateblue = 2131034229;

		/**
		 * int color/darkslategray
		 */
		public static final int darkslategray = 2131034235;

		/**
		 * int color/darkslategrey
		 */
		public static final int darkslategrey = 2131034236;

		/**
		 * int color/darkturquoise
		 */
		public static final int darkturquoise = 2131034247;

		/**
		 * int color/darkviolet
		 */
		public static final int darkviolet = 2131034196;

		/**
		 * int color/deeppink
		 */
		public static final int deeppink = 2131034139;

		/**
		 * int color/deepskyblue
		 */
		public static final int deepskyblue = 2131034248;

		/**
		 * int color/dimgray
		 */
		public static final int dimgray = 2131034221;

		/**
		 * int color/dimgrey
		 */
		public static final int dimgrey = 2131034222;

		/**
		 * int color/dodgerblue
		 */
		public static final int dodgerblue = 2131034240;

		/**
		 * int color/event_blog_back
		 */
		public static final int event_blog_back = 2131034273;

		/**
		 * int color/event_blog_info
		 */
		public static final int event_blog_info = 2131034274;

		/**
		 * int color/event_name_back
		 */
		public static final int event_name_back = 2131034272;

		/**
		 * int color/event_room_info
		 */
		public static final int event_room_info = 2131034275;

		/**
		 * int color/firebrick
		 */
		public static final int firebrick = 2131034184;

		/**
		 * int color/floralwhite
		 */
		public static final int floralwhite = 2131034117;

		/**
		 * int color/forestgreen
		 */
		public static final int forestgreen = 2131034238;

		/**
		 * int color/fuchsia
		 */
		public static final int fuchsia = 2131034140;

		/**
		 * int color/gainsboro
		 */
		public static final int gainsboro = 2131034166;

		/**
		 * int color/ghostwhite
		 */
		public static final int ghostwhite = 2131034148;

		/**
		 * int color/gold
		 */
		public static final int gold = 2131034129;

		/**
		 * int color/goldenrod
		 */
		public static final int goldenrod = 2131034169;

		/**
		 * int color/gray
		 */
		public static final int gray = 2131034206;

		/**
		 * int color/green
		 */
		public static final int green = 2131034251;

		/**
		 * int color/greenyellow
		 */
		public static final int greenyellow = 2131034188;

		/**
		 * int color/grey
		 */
		public static final int grey = 2131034207;

		/**
		 * int color/half_transparent
		 */
		public static final int half_transparent = 2131034266;

		/**
		 * int color/historydetail
		 */
		public static final int historydetail = 2131034258;

		/**
		 * int color/honeydew
		 */
		public static final int honeydew = 2131034155;

		/**
		 * int color/hotpink
		 */
		public static final int hotpink = 2131034136;

		/**
		 * int color/indianred
		 */
		public static final int indianred = 2131034177;

		/**
		 * int color/indigo
		 */
		public static final int indigo = 2131034227;

		/**
		 * int color/ivory
		 */
		public static final int ivory = 2131034113;

		/**
		 * int color/khaki
		 */
		public static final int khaki = 2131034157;

		/**
		 * int color/lavender
		 */
		public static final int lavender = 2131034162;

		/**
		 * int color/lavenderblush
		 */
		public static final int lavenderblush = 2131034121;

		/**
		 * int color/lawngreen
		 */
		public static final int lawngreen = 2131034213;

		/**
		 * int color/lemonchiffon
		 */
		public static final int lemonchiffon = 2131034118;

		/**
		 * int color/lightblue
		 */
		public static final int lightblue = 2131034189;

		/**
		 * int color/lightcoral
		 */
		public static final int lightcoral = 2131034158;

		/**
		 * int color/lightcyan
		 */
		public static final int lightcyan = 2131034163;

		/**
		 * int color/lightgoldenrodyellow
		 */
		public static final int lightgoldenrodyellow = 2131034144;

		/**
		 * int color/lightgray
		 */
		public static final int lightgray = 2131034172;

		/**
		 * int color/lightgreen
		 */
		public static final int lightgreen = 2131034198;

		/**
		 * int color/lightgrey
		 */
		public static final int lightgrey = 2131034173;

		/**
		 * int color/lightpink
		 */
		public static final int lightpink = 2131034131;

		/**
		 * int color/lightsalmon
		 */
		public static final int lightsalmon = 2131034133;

		/**
		 * int color/lightseagreen
		 */
		public static final int lightseagreen = 2131034239;

		/**
		 * int color/lightskyblue
		 */
		public static final int lightskyblue = 2131034204;

		/**
		 * int color/lightslategray
		 */
		public static final int lightslategray = 2131034215;

		/**
		 * int color/lightslategrey
		 */
		public static final int lightslategrey = 2131034216;

		/**
		 * int color/lightsteelblue
		 */
		public static final int lightsteelblue = 2131034186;

		/**
		 * int color/lightyellow
		 */
		public static final int lightyellow = 2131034114;

		/**
		 * int color/lime
		 */
		public static final int lime = 2131034245;

		/**
		 * int color/limegreen
		 */
		public static final int limegreen = 2131034234;

		/**
		 * int color/linen
		 */
		public static final int linen = 2131034145;

		/**
		 * int color/magenta
		 */
		public static final int magenta = 2131034141;

		/**
		 * int color/maroon
		 */
		public static final int maroon = 2131034210;

		/**
		 * int color/math311
		 */
		public static final int math311 = 2131034277;

		/**
		 * int color/mathcenter_blue
		 */
		public static final int mathcenter_blue = 2131034276;

		/**
		 * int color/mathcenter_driver
		 */
		public static final int mathcenter_driver = 2131034278;

		/**
		 * int color/mathcenter_text
		 */
		public static final int mathcenter_text = 2131034279;

		/**
		 * int color/mediumaquamarine
		 */
		public static final int mediumaquamarine = 2131034223;

		/**
		 * int color/mediumblue
		 */
		public static final int mediumblue = 2131034254;

		/**
		 * int color/mediumorchid
		 */
		public static final int mediumorchid = 2131034182;

		/**
		 * int color/mediumpurple
		 */
		public static final int mediumpurple = 2131034197;

		/**
		 * int color/mediumseagreen
		 */
		public static final int mediumseagreen = 2131034233;

		/**
		 * int color/mediumslateblue
		 */
		public static final int mediumslateblue = 2131034214;

		/**
		 * int color/mediumspringgreen
		 */
		public static final int mediumspringgreen = 2131034246;

		/**
		 * int color/mediumturquoise
		 */
		public static final int mediumturquoise = 2131034228;

		/**
		 * int color/mediumvioletred
		 */
		public static final int mediumvioletred = 2131034178;

		/**
		 * int color/miaodeepgray
		 */
		public static final int miaodeepgray = 2131034270;

		/**
		 * int color/miaogray
		 */
		public static final int miaogray = 2131034269;

		/**
		 * int color/miaowhite
		 */
		public static final int miaowhite = 2131034268;

		/**
		 * int color/midnightblue
		 */
		public static final int midnightblue = 2131034241;

		/**
		 * int color/mintcream
		 */
		public static final int mintcream = 2131034149;

		/**
		 * int color/mistyrose
		 */
		public static final int mistyrose = 2131034124;

		/**
		 * int color/moccasin
		 */
		public static final int moccasin = 2131034126;

		/**
		 * int color/navajowhite
		 */
		public static final int navajowhite = 2131034127;

		/**
		 * int color/navy
		 */
		public static final int navy = 2131034256;

		/**
		 * int color/none
		 */
		public static final int none = 2131034265;

		/**
		 * int color/oldlace
		 */
		public static final int oldlace = 2131034143;

		/**
		 * int color/olive
		 */
		public static final int olive = 2131034208;

		/**
		 * int color/olivedrab
		 */
		public static final int olivedrab = 2131034219;

		/**
		 * int color/orange
		 */
		public static final int orange = 2131034132;

		/**
		 * int color/orangered
		 */
		public static final int orangered = 2131034138;

		/**
		 * int color/orchid
		 */
		public static final int orchid = 2131034170;

		/**
		 * int color/palegoldenrod
		 */
		public static final int palegoldenrod = 2131034159;

		/**
		 * int color/palegreen
		 */
		public static final int palegreen = 2131034195;

		/**
		 * int color/paleturquoise
		 */
		public static final int paleturquoise = 2131034187;

		/**
		 * int color/palevioletred
		 */
		public static final int palevioletred = 2131034168;

		/**
		 * int color/papayawhip
		 */
		public static final int papayawhip = 2131034122;

		/**
		 * int color/peachpuff
		 */
		public static final int peachpuff = 2131034128;

		/**
		 * int color/personcenter_gray
		 */
		public static final int personcenter_gray = 2131034271;

		/**
		 * int color/peru
		 */
		public static final int peru = 2131034176;

		/**
		 * int color/pink
		 */
		public static final int pink = 2131034130;

		/**
		 * int color/plum
		 */
		public static final int plum = 2131034165;

		/**
		 * int color/powderblue
		 */
		public static final int powderblue = 2131034185;

		/**
		 * int color/purple
		 */
		public static final int purple = 2131034209;

		/**
		 * int color/red
		 */
		public static final int red = 2131034142;

		/**
		 * int color/rosybrown
		 */
		public static final int rosybrown = 2131034181;

		/**
		 * int color/royalblue
		 */
		public static final int royalblue = 2131034231;

		/**
		 * int color/rsblue
		 */
		public static final int rsblue = 2131034267;

		/**
		 * int color/saddlebrown
		 */
		public static final int saddlebrown = 2131034200;

		/**
		 * int color/salmon
		 */
		public static final int salmon = 2131034147;

		/**
		 * int color/sandybrown
		 */
		public static final int sandybrown = 2131034153;

		/**
		 * int color/seagreen
		 */
		public static final int seagreen = 2131034237;

		/**
		 * int color/seashell
		 */
		public static final int seashell = 2131034120;

		/**
		 * int color/sienna
		 */
		public static final int sienna = 2131034193;

		/**
		 * int color/silver
		 */
		public static final int silver = 2131034179;

		/**
		 * int color/skyblue
		 */
		public static final int skyblue = 2131034205;

		/**
		 * int color/slateblue
		 */
		public static final int slateblue = 2131034220;

		/**
		 * int color/slategray
		 */
		public static final int slategray = 2131034217;

		/**
		 * int color/slategrey
		 */
		public static final int slategrey = 2131034218;

		/**
		 * int color/snow
		 */
		public static final int snow = 2131034116;

		/**
		 * int color/springgreen
		 */
		public static final int springgreen = 2131034244;

		/**
		 * int color/steelblue
		 */
		public static final int steelblue = 2131034230;

		/**
		 * int color/tan
		 */
		public static final int tan = 2131034174;

		/**
		 * int color/teal
		 */
		public static final int teal = 2131034250;

		/**
		 * int color/thistle
		 */
		public static final int thistle = 2131034171;

		/**
		 * int color/tomato
		 */
		public static final int tomato = 2131034137;

		/**
		 * int color/turquoise
		 */
		public static final int turquoise = 2131034232;

		/**
		 * int color/v2_add
		 */
		public static final int v2_add = 2131034280;

		/**
		 * int color/v2_history
		 */
		public static final int v2_history = 2131034281;

		/**
		 * int color/v2_history_detail_blue
		 */
		public static final int v2_history_detail_blue = 2131034293;

		/**
		 * int color/v2_history_detail_gray
		 */
		public static final int v2_history_detail_gray = 2131034295;

		/**
		 * int color/v2_history_detail_green
		 */
		public static final int v2_history_detail_green = 2131034294;

		/**
		 * int color/v2_img_0
		 */
		public static final int v2_img_0 = 2131034286;

		/**
		 * int color/v2_img_1
		 */
		public static final int v2_img_1 = 2131034287;

		/**
		 * int color/v2_img_2
		 */
		public static final int v2_img_2 = 2131034288;

		/**
		 * int color/v2_img_3
		 */
		public static final int v2_img_3 = 2131034289;

		/**
		 * int color/v2_img_4
		 */
		public static final int v2_img_4 = 2131034290;

		/**
		 * int color/v2_img_5
		 */
		public static final int v2_img_5 = 2131034291;

		/**
		 * int color/v2_img_6
		 */
		public static final int v2_img_6 = 2131034292;

		/**
		 * int color/v2_parse_1
		 */
		public static final int v2_parse_1 = 2131034282;

		/**
		 * int color/v2_parse_2
		 */
		public static final int v2_parse_2 = 2131034283;

		/**
		 * int color/v2_parse_blue
		 */
		public static final int v2_parse_blue = 2131034284;

		/**
		 * int color/v2_parse_gray
		 */
		public static final int v2_parse_gray = 2131034285;

		/**
		 * int color/v2history_detail_new
		 */
		public static final int v2history_detail_new = 2131034296;

		/**
		 * int color/violet
		 */
		public static final int violet = 2131034160;

		/**
		 * int color/wheat
		 */
		public static final int wheat = 2131034152;

		/**
		 * int color/white
		 */
		public static final int white = 2131034112;

		/**
		 * int color/whitesmoke
		 */
		public static final int whitesmoke = 2131034150;

		/**
		 * int color/yellow
		 */
		public static final int yellow = 2131034115;

	}

	public static final class dimen {
		/**
		 * int dimen/activity_horizontal_margin
		 */
		public static final int activity_horizontal_margin = 2131099648;

		/**
		 * int dimen/activity_vertical_margin
		 */
		public static final int activity_vertical_margin = 2131099649;

		/**
		 * int dimen/icon
		 */
		public static final int icon = 2131099653;

		/**
		 * int dimen/middle
		 */
		public static final int middle = 2131099651;

		/**
		 * int dimen/small
		 */
		public static final int small = 2131099650;

		/**
		 * int dimen/space
		 */
		public static final int space = 2131099652;

	}

	public static final class drawable {
		/**
		 * int drawable/add_edit
		 */
		public static final int add_edit = 2130837504;

		/**
		 * int drawable/add_edit_focus
		 */
		public static final int add_edit_focus = 2130837505;

		/**
		 * int drawable/add_edit_se
		 */
		public static final int add_edit_se = 2130837506;

		/**
		 * int drawable/add_friend
		 */
		public static final int add_friend = 2130837507;

		/**
		 * int drawable/add_friend_back
		 */
		public static final int add_friend_back = 2130837508;

		/**
		 * int drawable/add_friend_back1
		 */
		public static final int add_friend_back1 = 2130837509;

		/**
		 * int drawable/addfriend_add_back
		 */
		public static final int addfriend_add_back = 2130837510;

		/**
		 * int drawable/addfriend_add_button
		 */
		public static final int addfriend_add_button = 2130837511;

		/**
		 * int drawable/addfriend_add_icon
		 */
		public static final int addfriend_add_icon = 2130837512;

		/**
		 * int drawable/addfriend_button
		 */
		public static final int addfriend_button = 2130837513;

		/**
		 * int drawable/addfriend_edit
		 */
		public static final int addfriend_edit = 2130837514;

		/**
		 * int drawable/addfriend_focus
		 */
		public static final int addfriend_focus = 2130837515;

		/**
		 * int drawable/addfriend_focus_s
		 */
		public static final int addfriend_focus_s = 2130837516;

		/**
		 * int drawable/addfriend_guanzhu
		 */
		public static final int addfriend_guanzhu = 2130837517;

		/**
		 * int drawable/addfriend_text
		 */
		public static final int addfriend_text = 2130837518;

		/**
		 * int drawable/alert_bg
		 */
		public static final int alert_bg = 2130837519;

		/**
		 * int drawable/alert_bg1
		 */
		public static final int alert_bg1 = 2130837520;

		/**
		 * int drawable/alert_btn_focus
		 */
		public static final int alert_btn_focus = 2130837521;

		/**
		 * int drawable/alert_cancelbtn
		 */
		public static final int alert_cancelbtn = 2130837522;

		/**
		 * int drawable/alert_cancelbtn_se
		 */
		public static final int alert_cancelbtn_se = 2130837523;

		/**
		 * int drawable/alert_otherbtn
		 */
		public static final int alert_otherbtn = 2130837524;

		/**
		 * int drawable/alert_otherbtn_se
		 */
		public static final int alert_otherbtn_se = 2130837525;

		/**
		 * int drawable/alert_redbtn
		 */
		public static final int alert_redbtn = 2130837526;

		/**
		 * int drawable/alert_redbtn_focus
		 */
		public static final int alert_redbtn_focus = 2130837527;

		/**
		 * int drawable/alert_redbtn_se
		 */
		public static final int alert_redbtn_se = 2130837528;

		/**
		 * int drawable/arrows_left
		 */
		public static final int arrows_left = 2130837529;

		/**
		 * int drawable/arrows_right
		 */
		public static final int arrows_right = 2130837530;

		/**
		 * int drawable/background
		 */
		public static final int background = 2130837531;

		/**
		 * int drawable/banner
		 */
		public static final int banner = 2130837532;

		/**
		 * int drawable/banner_btn
		 */
		public static final int banner_btn = 2130837533;

		/**
		 * int drawable/bmw_ad_bottom
		 */
		public static final int bmw_ad_bottom = 2130837534;

		/**
		 * int drawable/bmw_ad_top
		 */
		public static final int bmw_ad_top = 2130837535;

		/**
		 * int drawable/bmw_detail_edittext_bg
		 */
		public static final int bmw_detail_edittext_bg = 2130837536;

		/**
		 * int drawable/bmw_detail_radio_se
		 */
		public static final int bmw_detail_radio_se = 2130837537;

		/**
		 * int drawable/bmw_detail_spinner
		 */
		public static final int bmw_detail_spinner = 2130837538;

		/**
		 * int drawable/bmw_detail_spinner_duan
		 */
		public static final int bmw_detail_spinner_duan = 2130837539;

		/**
		 * int drawable/bmw_radio
		 */
		public static final int bmw_radio = 2130837540;

		/**
		 * int drawable/bmw_radios
		 */
		public static final int bmw_radios = 2130837541;

		/**
		 * int drawable/bmw_xian
		 */
		public static final int bmw_xian = 2130837542;

		/**
		 * int drawable/btn_black
		 */
		public static final int btn_black = 2130837543;

		/**
		 * int drawable/caddie_order
		 */
		public static final int caddie_order = 2130837544;

		/**
		 * int drawable/caddie_order1
		 */
		public static final int caddie_order1 = 2130837545;

		/**
		 * int drawable/celebrity_order
		 */
		public static final int celebrity_order = 2130837546;

		/**
		 * int drawable/celebrity_order_call
		 */
		public static final int celebrity_order_call = 2130837547;

		/**
		 * int drawable/celebrity_order_call_en
		 */
		public static final int celebrity_order_call_en = 2130837548;

		/**
		 * int drawable/celebrity_order_whitebg
		 */
		public static final int celebrity_order_whitebg = 2130837549;

		/**
		 * int drawable/celebrity_photo_line_back
		 */
		public static final int celebrity_photo_line_back = 2130837550;

		/**
		 * int drawable/champion_text_se
		 */
		public static final int champion_text_se = 2130837551;

		/**
		 * int drawable/check_false
		 */
		public static final int check_false = 2130837552;

		/**
		 * int drawable/check_true
		 */
		public static final int check_true = 2130837553;

		/**
		 * int drawable/checkbox
		 */
		public static final int checkbox = 2130837554;

		/**
		 * int drawable/club_btn_black
		 */
		public static final int club_btn_black = 2130837555;

		/**
		 * int drawable/club_call
		 */
		public static final int club_call = 2130837556;

		/**
		 * int drawable/club_comment
		 */
		public static final int club_comment = 2130837557;

		/**
		 * int drawable/club_comment_icon
		 */
		public static final int club_comment_icon = 2130837558;

		/**
		 * int drawable/club_driver
		 */
		public static final int club_driver = 2130837559;

		/**
		 * int drawable/club_jiaodian
		 */
		public static final int club_jiaodian = 2130837560;

		/**
		 * int drawable/club_super_call
		 */
		public static final int club_super_call = 2130837561;

		/**
		 * int drawable/club_super_call_en
		 */
		public static final int club_super_call_en = 2130837562;

		/**
		 * int drawable/club_super_comment
		 */
		public static final int club_super_comment = 2130837563;

		/**
		 * int drawable/club_super_comment_en
		 */
		public static final int club_super_comment_en = 2130837564;

		/**
		 * int drawable/club_xian
		 */
		public static final int club_xian = 2130837565;

		/**
		 * int drawable/communitycenter_addfriend_addlist
		 */
		public static final int communitycenter_addfriend_addlist = 2130837566;

		/**
		 * int drawable/communitycenter_addfriend_huan
		 */
		public static final int communitycenter_addfriend_huan = 2130837567;

		/**
		 * int drawable/communitycenter_myfocus
		 */
		public static final int communitycenter_myfocus = 2130837568;

		/**
		 * int drawable/communitycenter_othercenter_1_hisbtn
		 */
		public static final int communitycenter_othercenter_1_hisbtn = 2130837569;

		/**
		 * int drawable/communitycenter_othercenter_guanzhu
		 */
		public static final int communitycenter_othercenter_guanzhu = 2130837570;

		/**
		 * int drawable/communitycenter_othercenter_guanzhu1
		 */
		public static final int communitycenter_othercenter_guanzhu1 = 2130837571;

		/**
		 * int drawable/communitycenter_othercenter_guanzhu2
		 */
		public static final int communitycenter_othercenter_guanzhu2 = 2130837572;

		/**
		 * int drawable/communitycenter_release_weibobg
		 */
		public static final int communitycenter_release_weibobg = 2130837573;

		/**
		 * int drawable/di
		 */
		public static final int di = 2130837574;

		/**
		 * int drawable/diancan_fangshi
		 */
		public static final int diancan_fangshi = 2130837575;

		/**
		 * int drawable/diancan_group_bg
		 */
		public static final int diancan_group_bg = 2130837576;

		/**
		 * int drawable/diancanfanshi
		 */
		public static final int diancanfanshi = 2130837577;

		/**
		 * int drawable/directmessage_blue
		 */
		public static final int directmessage_blue = 2130837578;

		/**
		 * int drawable/directmessage_gray
		 */
		public static final int directmessage_gray = 2130837579;

		/**
		 * int drawable/edit
		 */
		public static final int edit = 2130837580;

		/**
		 * int drawable/edit_focus
		 */
		public static final int edit_focus = 2130837581;

		/**
		 * int drawable/edit_se
		 */
		public static final int edit_se = 2130837582;

		/**
		 * int drawable/empty
		 */
		public static final int empty = 2130837583;

		/**
		 * int drawable/event_blog_back
		 */
		public static final int event_blog_back = 2130837584;

		/**
		 * int drawable/event_blog_more
		 */
		public static final int event_blog_more = 2130837585;

		/**
		 * int drawable/event_blog_reply
		 */
		public static final int event_blog_reply = 2130837586;

		/**
		 * int drawable/event_name_back
		 */
		public static final int event_name_back = 2130837587;

		/**
		 * int drawable/expandablelistview_se
		 */
		public static final int expandablelistview_se = 2130837588;

		/**
		 * int drawable/fabu
		 */
		public static final int fabu = 2130837589;

		/**
		 * int drawable/fangshi
		 */
		public static final int fangshi = 2130837590;

		/**
		 * int drawable/fanhui
		 */
		public static final int fanhui = 2130837591;

		/**
		 * int drawable/game_champion
		 */
		public static final int game_champion = 2130837592;

		/**
		 * int drawable/game_champion_btnse
		 */
		public static final int game_champion_btnse = 2130837593;

		/**
		 * int drawable/game_champion_events
		 */
		public static final int game_champion_events = 2130837594;

		/**
		 * int drawable/game_champion_rediobtnstyle
		 */
		public static final int game_champion_rediobtnstyle = 2130837595;

		/**
		 * int drawable/game_champion_score
		 */
		public static final int game_champion_score = 2130837596;

		/**
		 * int drawable/game_champion_score_btnse
		 */
		public static final int game_champion_score_btnse = 2130837597;

		/**
		 * int drawable/game_champion_scores
		 */
		public static final int game_champion_scores = 2130837598;

		/**
		 * int drawable/game_champions
		 */
		public static final int game_champions = 2130837599;

		/**
		 * int drawable/game_comment_bluebtn
		 */
		public static final int game_comment_bluebtn = 2130837600;

		/**
		 * int drawable/game_ticket_detail_sex
		 */
		public static final int game_ticket_detail_sex = 2130837601;

		/**
		 * int drawable/game_ticket_detail_sex_focus
		 */
		public static final int game_ticket_detail_sex_focus = 2130837602;

		/**
		 * int drawable/game_ticket_detail_sex_se
		 */
		public static final int game_ticket_detail_sex_se = 2130837603;

		/**
		 * int drawable/gray
		 */
		public static final int gray = 2130837604;

		/**
		 * int drawable/greenbutton
		 */
		public static final int greenbutton = 2130837605;

		/**
		 * int drawable/greenbutton1
		 */
		public static final int greenbutton1 = 2130837606;

		/**
		 * int drawable/home1_banner
		 */
		public static final int home1_banner = 2130837607;

		/**
		 * int drawable/home1_bottom
		 */
		public static final int home1_bottom = 2130837608;

		/**
		 * int drawable/home1_cloud
		 */
		public static final int home1_cloud = 2130837609;

		/**
		 * int drawable/home1_haslogin
		 */
		public static final int home1_haslogin = 2130837610;

		/**
		 * int drawable/home1_line
		 */
		public static final int home1_line = 2130837611;

		/**
		 * int drawable/home1_line_back
		 */
		public static final int home1_line_back = 2130837612;

		/**
		 * int drawable/home1_login
		 */
		public static final int home1_login = 2130837613;

		/**
		 * int drawable/home1_logo
		 */
		public static final int home1_logo = 2130837614;

		/**
		 * int drawable/home1_logout
		 */
		public static final int home1_logout = 2130837615;

		/**
		 * int drawable/home1_new
		 */
		public static final int home1_new = 2130837616;

		/**
		 * int drawable/home1_pwd
		 */
		public static final int home1_pwd = 2130837617;

		/**
		 * int drawable/home1_username
		 */
		public static final int home1_username = 2130837618;

		/**
		 * int drawable/home_banner
		 */
		public static final int home_banner = 2130837619;

		/**
		 * int drawable/home_btn1
		 */
		public static final int home_btn1 = 2130837620;

		/**
		 * int drawable/home_btn2
		 */
		public static final int home_btn2 = 2130837621;

		/**
		 * int drawable/home_btn3
		 */
		public static final int home_btn3 = 2130837622;

		/**
		 * int drawable/home_btn4
		 */
		public static final int home_btn4 = 2130837623;

		/**
		 * int drawable/home_btn5
		 */
		public static final int home_btn5 = 2130837624;

		/**
		 * int drawable/home_btn6
		 */
		public static final int home_btn6 = 2130837625;

		/**
		 * int drawable/home_btn7
		 */
		public static final int home_btn7 = 2130837626;

		/**
		 * int drawable/home_btn8
		 */
		public static final int home_btn8 = 2130837627;

		/**
		 * int drawable/home_jiaodian
		 */
		public static final int home_jiaodian = 2130837628;

		/**
		 * int drawable/home_logo1
		 */
		public static final int home_logo1 = 2130837629;

		/**
		 * int drawable/home_weather
		 */
		public static final int home_weather = 2130837630;

		/**
		 * int drawable/homepage_1
		 */
		public static final int homepage_1 = 2130837631;

		/**
		 * int drawable/homepage_2
		 */
		public static final int homepage_2 = 2130837632;

		/**
		 * int drawable/homepage_3
		 */
		public static final int homepage_3 = 2130837633;

		/**
		 * int drawable/homepage_4
		 */
		public static final int homepage_4 = 2130837634;

		/**
		 * int drawable/homepage_5
		 */
		public static final int homepage_5 = 2130837635;

		/**
		 * int drawable/homepage_6
		 */
		public static final int homepage_6 = 2130837636;

		/**
		 * int drawable/homepage_7
		 */
		public static final int homepage_7 = 2130837637;

		/**
		 * int drawable/homepage_add
		 */
		public static final int homepage_add = 2130837638;

		/**
		 * int drawable/homepage_edit
		 */
		public static final int homepage_edit = 2130837639;

		/**
		 * int drawable/homepage_login
		 */
		public static final int homepage_login = 2130837640;

		/**
		 * int drawable/homepage_register
		 */
		public static final int homepage_register = 2130837641;

		/**
		 * int drawable/huisuo
		 */
		public static final int huisuo = 2130837642;

		/**
		 * int drawable/huiyi
		 */
		public static final int huiyi = 2130837643;

		/**
		 * int drawable/huiyuandingchang
		 */
		public static final int huiyuandingchang = 2130837644;

		/**
		 * int drawable/huiyuandingchang_bg1_last
		 */
		public static final int huiyuandingchang_bg1_last = 2130837645;

		/**
		 * int drawable/ic_dialog_alert
		 */
		public static final int ic_dialog_alert = 2130837646;

		/**
		 * int drawable/ic_launcher
		 */
		public static final int ic_launcher = 2130837647;

		/**
		 * int drawable/icon
		 */
		public static final int icon = 2130837648;

		/**
		 * int drawable/input
		 */
		public static final int input = 2130837649;

		/**
		 * int drawable/input_bai
		 */
		public static final int input_bai = 2130837650;

		/**
		 * int drawable/input_hui
		 */
		public static final int input_hui = 2130837651;

		/**
		 * int drawable/input_xuanzhong
		 */
		public static final int input_xuanzhong = 2130837652;

		/**
		 * int drawable/jiantou
		 */
		public static final int jiantou = 2130837653;

		/**
		 * int drawable/jiantou_left
		 */
		public static final int jiantou_left = 2130837654;

		/**
		 * int drawable/jiantou_left_club
		 */
		public static final int jiantou_left_club = 2130837655;

		/**
		 * int drawable/jiantou_right
		 */
		public static final int jiantou_right = 2130837656;

		/**
		 * int drawable/jiantou_right_club
		 */
		public static final int jiantou_right_club = 2130837657;

		/**
		 * int drawable/jiudian
		 */
		public static final int jiudian = 2130837658;

		/**
		 * int drawable/left
		 */
		public static final int left = 2130837659;

		/**
		 * int drawable/list_info_line_back
		 */
		public static final int list_info_line_back = 2130837660;

		/**
		 * int drawable/load
		 */
		public static final int load = 2130837661;

		/**
		 * int drawable/load_small
		 */
		public static final int load_small = 2130837662;

		/**
		 * int drawable/loads
		 */
		public static final int loads = 2130837663;

		/**
		 * int drawable/login_check
		 */
		public static final int login_check = 2130837664;

		/**
		 * int drawable/login_checked
		 */
		public static final int login_checked = 2130837665;

		/**
		 * int drawable/login_edit_bg
		 */
		public static final int login_edit_bg = 2130837666;

		/**
		 * int drawable/loginbackground
		 */
		public static final int loginbackground = 2130837667;

		/**
		 * int drawable/loginbackground1
		 */
		public static final int loginbackground1 = 2130837668;

		/**
		 * int drawable/loginbc
		 */
		public static final int loginbc = 2130837669;

		/**
		 * int drawable/lv_backtotop
		 */
		public static final int lv_backtotop = 2130837670;

		/**
		 * int drawable/main_bg
		 */
		public static final int main_bg = 2130837671;

		/**
		 * int drawable/main_bg_en
		 */
		public static final int main_bg_en = 2130837672;

		/**
		 * int drawable/main_radiogroup
		 */
		public static final int main_radiogroup = 2130837673;

		/**
		 * int drawable/main_radiogroups
		 */
		public static final int main_radiogroups = 2130837674;

		/**
		 * int drawable/math2driver
		 */
		public static final int math2driver = 2130837675;

		/**
		 * int drawable/math311_2
		 */
		public static final int math311_2 = 2130837676;

		/**
		 * int drawable/math311_4
		 */
		public static final int math311_4 = 2130837677;

		/**
		 * int drawable/math311_yingzi
		 */
		public static final int math311_yingzi = 2130837678;

		/**
		 * int drawable/math311icon
		 */
		public static final int math311icon = 2130837679;

		/**
		 * int drawable/math311more
		 */
		public static final int math311more = 2130837680;

		/**
		 * int drawable/math311shu
		 */
		public static final int math311shu = 2130837681;

		/**
		 * int drawable/mathcenter2
		 */
		public static final int mathcenter2 = 2130837682;

		/**
		 * int drawable/mathcenter4
		 */
		public static final int mathcenter4 = 2130837683;

		/**
		 * int drawable/mathcenter_4_1_btn
		 */
		public static final int mathcenter_4_1_btn = 2130837684;

		/**
		 * int drawable/mathcenter_button
		 */
		public static final int mathcenter_button = 2130837685;

		/**
		 * int drawable/mathcenter_driver
		 */
		public static final int mathcenter_driver = 2130837686;

		/**
		 * int drawable/mathcenter_join
		 */
		public static final int mathcenter_join = 2130837687;

		/**
		 * int drawable/mathcenter_left
		 */
		public static final int mathcenter_left = 2130837688;

		/**
		 * int drawable/mathcenter_left_se
		 */
		public static final int mathcenter_left_se = 2130837689;

		/**
		 * int drawable/mathcenter_lefts
		 */
		public static final int mathcenter_lefts = 2130837690;

		/**
		 * int drawable/mathcenter_lun_back
		 */
		public static final int mathcenter_lun_back = 2130837691;

		/**
		 * int drawable/mathcenter_right
		 */
		public static final int mathcenter_right = 2130837692;

		/**
		 * int drawable/mathcenter_right_se
		 */
		public static final int mathcenter_right_se = 2130837693;

		/**
		 * int drawable/mathcenter_rights
		 */
		public static final int mathcenter_rights = 2130837694;

		/**
		 * int drawable/mathcenter_x
		 */
		public static final int mathcenter_x = 2130837695;

		/**
		 * int drawable/member_hudong_refresh
		 */
		public static final int member_hudong_refresh = 2130837696;

		/**
		 * int drawable/member_hudong_release
		 */
		public static final int member_hudong_release = 2130837697;

		/**
		 * int drawable/member_more_apply
		 */
		public static final int member_more_apply = 2130837698;

		/**
		 * int drawable/member_more_cancel
		 */
		public static final int member_more_cancel = 2130837699;

		/**
		 * int drawable/member_more_draft
		 */
		public static final int member_more_draft = 2130837700;

		/**
		 * int drawable/member_more_message
		 */
		public static final int member_more_message = 2130837701;

		/**
		 * int drawable/member_more_paivateletter
		 */
		public static final int member_more_paivateletter = 2130837702;

		/**
		 * int drawable/member_more_personset
		 */
		public static final int member_more_personset = 2130837703;

		/**
		 * int drawable/member_more_set_bg
		 */
		public static final int member_more_set_bg = 2130837704;

		/**
		 * int drawable/member_more_set_btn
		 */
		public static final int member_more_set_btn = 2130837705;

		/**
		 * int drawable/member_more_suggest
		 */
		public static final int member_more_suggest = 2130837706;

		/**
		 * int drawable/member_more_tabrow_apply_bg
		 */
		public static final int member_more_tabrow_apply_bg = 2130837707;

		/**
		 * int drawable/member_more_tabrow_bottombg
		 */
		public static final int member_more_tabrow_bottombg = 2130837708;

		/**
		 * int drawable/member_more_tabrow_centerbg
		 */
		public static final int member_more_tabrow_centerbg = 2130837709;

		/**
		 * int drawable/member_more_tabrow_topbg
		 */
		public static final int member_more_tabrow_topbg = 2130837710;

		/**
		 * int drawable/member_more_updatepass
		 */
		public static final int member_more_updatepass = 2130837711;

		/**
		 * int drawable/menu
		 */
		public static final int menu = 2130837712;

		/**
		 * int drawable/mgallery_point_se
		 */
		public static final int mgallery_point_se = 2130837713;

		/**
		 * int drawable/mm_trans
		 */
		public static final int mm_trans = 2130837714;

		/**
		 * int drawable/more_botton_bg
		 */
		public static final int more_botton_bg = 2130837715;

		/**
		 * int drawable/new_all_se
		 */
		public static final int new_all_se = 2130837716;

		/**
		 * int drawable/new_detail_newest_bg
		 */
		public static final int new_detail_newest_bg = 2130837717;

		/**
		 * int drawable/new_detail_textbg
		 */
		public static final int new_detail_textbg = 2130837718;

		/**
		 * int drawable/new_field_se
		 */
		public static final int new_field_se = 2130837719;

		/**
		 * int drawable/new_jiaodian
		 */
		public static final int new_jiaodian = 2130837720;

		/**
		 * int drawable/new_photo_download
		 */
		public static final int new_photo_download = 2130837721;

		/**
		 * int drawable/new_photo_fanhui
		 */
		public static final int new_photo_fanhui = 2130837722;

		/**
		 * int drawable/new_photo_share
		 */
		public static final int new_photo_share = 2130837723;

		/**
		 * int drawable/new_tab_bt
		 */
		public static final int new_tab_bt = 2130837724;

		/**
		 * int drawable/new_tab_bts
		 */
		public static final int new_tab_bts = 2130837725;

		/**
		 * int drawable/news_photo_bg
		 */
		public static final int news_photo_bg = 2130837726;

		/**
		 * int drawable/newsall
		 */
		public static final int newsall = 2130837727;

		/**
		 * int drawable/newsqiuchang
		 */
		public static final int newsqiuchang = 2130837728;

		/**
		 * int drawable/order_confirm
		 */
		public static final int order_confirm = 2130837729;

		/**
		 * int drawable/othercenter_focus
		 */
		public static final int othercenter_focus = 2130837730;

		/**
		 * int drawable/othercenter_focus_s
		 */
		public static final int othercenter_focus_s = 2130837731;

		/**
		 * int drawable/personcenter_list_line_comment
		 */
		public static final int personcenter_list_line_comment = 2130837732;

		/**
		 * int drawable/personcenter_list_line_delete
		 */
		public static final int personcenter_list_line_delete = 2130837733;

		/**
		 * int drawable/personcenter_list_line_topic_forwards
		 */
		public static final int personcenter_list_line_topic_forwards = 2130837734;

		/**
		 * int drawable/personcenter_list_line_topic_replys
		 */
		public static final int personcenter_list_line_topic_replys = 2130837735;

		/**
		 * int drawable/personcenter_list_line_voiceplay
		 */
		public static final int personcenter_list_line_voiceplay = 2130837736;

		/**
		 * int drawable/personcenter_list_line_voicestop
		 */
		public static final int personcenter_list_line_voicestop = 2130837737;

		/**
		 * int drawable/personcenter_logoufbg
		 */
		public static final int personcenter_logoufbg = 2130837738;

		/**
		 * int drawable/personcenter_logout
		 */
		public static final int personcenter_logout = 2130837739;

		/**
		 * int drawable/personcenter_tabhost
		 */
		public static final int personcenter_tabhost = 2130837740;

		/**
		 * int drawable/phone
		 */
		public static final int phone = 2130837741;

		/**
		 * int drawable/play_diancan_btn
		 */
		public static final int play_diancan_btn = 2130837742;

		/**
		 * int drawable/play_diancan_edit_num
		 */
		public static final int play_diancan_edit_num = 2130837743;

		/**
		 * int drawable/play_diancan_edit_num1
		 */
		public static final int play_diancan_edit_num1 = 2130837744;

		/**
		 * int drawable/play_diancan_line11
		 */
		public static final int play_diancan_line11 = 2130837745;

		/**
		 * int drawable/play_diancan_line1_se
		 */
		public static final int play_diancan_line1_se = 2130837746;

		/**
		 * int drawable/play_diancan_line1s
		 */
		public static final int play_diancan_line1s = 2130837747;

		/**
		 * int drawable/play_diancan_pay
		 */
		public static final int play_diancan_pay = 2130837748;

		/**
		 * int drawable/play_diancan_whitebg
		 */
		public static final int play_diancan_whitebg = 2130837749;

		/**
		 * int drawable/play_dingchang_bg
		 */
		public static final int play_dingchang_bg = 2130837750;

		/**
		 * int drawable/play_dingchang_bg1
		 */
		public static final int play_dingchang_bg1 = 2130837751;

		/**
		 * int drawable/play_dingchang_bglast_last
		 */
		public static final int play_dingchang_bglast_last = 2130837752;

		/**
		 * int drawable/play_dingchang_btn
		 */
		public static final int play_dingchang_btn = 2130837753;

		/**
		 * int drawable/play_dingchang_notvip_en
		 */
		public static final int play_dingchang_notvip_en = 2130837754;

		/**
		 * int drawable/play_dingchang_novip
		 */
		public static final int play_dingchang_novip = 2130837755;

		/**
		 * int drawable/play_dingchang_num_bg
		 */
		public static final int play_dingchang_num_bg = 2130837756;

		/**
		 * int drawable/play_dingchang_vip
		 */
		public static final int play_dingchang_vip = 2130837757;

		/**
		 * int drawable/play_dingchang_vip_en
		 */
		public static final int play_dingchang_vip_en = 2130837758;

		/**
		 * int drawable/play_map_img
		 */
		public static final int play_map_img = 2130837759;

		/**
		 * int drawable/pulltorefresh_back
		 */
		public static final int pulltorefresh_back = 2130837760;

		/**
		 * int drawable/pulltorefresh_down_arrow
		 */
		public static final int pulltorefresh_down_arrow = 2130837761;

		/**
		 * int drawable/pulltorefresh_up_arrow
		 */
		public static final int pulltorefresh_up_arrow = 2130837762;

		/**
		 * int drawable/qita
		 */
		public static final int qita = 2130837763;

		/**
		 * int drawable/radio
		 */
		public static final int radio = 2130837764;

		/**
		 * int drawable/record_back
		 */
		public static final int record_back = 2130837765;

		/**
		 * int drawable/record_clear_none
		 */
		public static final int record_clear_none = 2130837766;

		/**
		 * int drawable/record_clrear_clear
		 */
		public static final int record_clrear_clear = 2130837767;

		/**
		 * int drawable/record_mic
		 */
		public static final int record_mic = 2130837768;

		/**
		 * int drawable/record_play_none
		 */
		public static final int record_play_none = 2130837769;

		/**
		 * int drawable/record_play_play
		 */
		public static final int record_play_play = 2130837770;

		/**
		 * int drawable/record_play_stop
		 */
		public static final int record_play_stop = 2130837771;

		/**
		 * int drawable/record_record
		 */
		public static final int record_record = 2130837772;

		/**
		 * int drawable/red
		 */
		public static final int red = 2130837773;

		/**
		 * int drawable/refresh
		 */
		public static final int refresh = 2130837774;

		/**
		 * int drawable/release_at
		 */
		public static final int release_at = 2130837775;

		/**
		 * int drawable/release_camera
		 */
		public static final int release_camera = 2130837776;

		/**
		 * int drawable/release_photo
		 */
		public static final int release_photo = 2130837777;

		/**
		 * int drawable/release_record_none
		 */
		public static final int release_record_none = 2130837778;

		/**
		 * int drawable/release_record_record
		 */
		public static final int release_record_record = 2130837779;

		/**
		 * int drawable/reply_back
		 */
		public static final int reply_back = 2130837780;

		/**
		 * int drawable/scorelive_detail_btn
		 */
		public static final int scorelive_detail_btn = 2130837781;

		/**
		 * int drawable/scorelive_detail_left
		 */
		public static final int scorelive_detail_left = 2130837782;

		/**
		 * int drawable/scorelive_detail_left_en
		 */
		public static final int scorelive_detail_left_en = 2130837783;

		/**
		 * int drawable/scorelive_detail_left_en_se
		 */
		public static final int scorelive_detail_left_en_se = 2130837784;

		/**
		 * int drawable/scorelive_detail_left_focus
		 */
		public static final int scorelive_detail_left_focus = 2130837785;

		/**
		 * int drawable/scorelive_detail_left_focus_en
		 */
		public static final int scorelive_detail_left_focus_en = 2130837786;

		/**
		 * int drawable/scorelive_detail_left_se
		 */
		public static final int scorelive_detail_left_se = 2130837787;

		/**
		 * int drawable/scorelive_detail_rbtn
		 */
		public static final int scorelive_detail_rbtn = 2130837788;

		/**
		 * int drawable/scorelive_detail_rbtn_focus
		 */
		public static final int scorelive_detail_rbtn_focus = 2130837789;

		/**
		 * int drawable/scorelive_detail_rbtn_se
		 */
		public static final int scorelive_detail_rbtn_se = 2130837790;

		/**
		 * int drawable/scorelive_detail_right
		 */
		public static final int scorelive_detail_right = 2130837791;

		/**
		 * int drawable/scorelive_detail_right_en
		 */
		public static final int scorelive_detail_right_en = 2130837792;

		/**
		 * int drawable/scorelive_detail_right_en_se
		 */
		public static final int scorelive_detail_right_en_se = 2130837793;

		/**
		 * int drawable/scorelive_detail_right_focus
		 */
		public static final int scorelive_detail_right_focus = 2130837794;

		/**
		 * int drawable/scorelive_detail_right_focus_en
		 */
		public static final int scorelive_detail_right_focus_en = 2130837795;

		/**
		 * int drawable/scorelive_detail_right_se
		 */
		public static final int scorelive_detail_right_se = 2130837796;

		/**
		 * int drawable/scorelive_detail_total
		 */
		public static final int scorelive_detail_total = 2130837797;

		/**
		 * int drawable/scorelive_detail_total_focus
		 */
		public static final int scorelive_detail_total_focus = 2130837798;

		/**
		 * int drawable/scorelive_detail_total_se
		 */
		public static final int scorelive_detail_total_se = 2130837799;

		/**
		 * int drawable/search
		 */
		public static final int search = 2130837800;

		/**
		 * int drawable/search_caddie_bg
		 */
		public static final int search_caddie_bg = 2130837801;

		/**
		 * int drawable/search_caddie_btn
		 */
		public static final int search_caddie_btn = 2130837802;

		/**
		 * int drawable/setting_bg
		 */
		public static final int setting_bg = 2130837803;

		/**
		 * int drawable/share
		 */
		public static final int share = 2130837804;

		/**
		 * int drawable/shurukuang
		 */
		public static final int shurukuang = 2130837805;

		/**
		 * int drawable/sixin_blue
		 */
		public static final int sixin_blue = 2130837806;

		/**
		 * int drawable/sixin_bluepng
		 */
		public static final int sixin_bluepng = 2130837807;

		/**
		 * int drawable/sm1
		 */
		public static final int sm1 = 2130837808;

		/**
		 * int drawable/sm2
		 */
		public static final int sm2 = 2130837809;

		/**
		 * int drawable/sm3
		 */
		public static final int sm3 = 2130837810;

		/**
		 * int drawable/sm4
		 */
		public static final int sm4 = 2130837811;

		/**
		 * int drawable/sm5
		 */
		public static final int sm5 = 2130837812;

		/**
		 * int drawable/sm6
		 */
		public static final int sm6 = 2130837813;

		/**
		 * int drawable/tab_bt
		 */
		public static final int tab_bt = 2130837814;

		/**
		 * int drawable/tab_bts
		 */
		public static final int tab_bts = 2130837815;

		/**
		 * int drawable/tabbt_se
		 */
		public static final int tabbt_se = 2130837816;

		/**
		 * int drawable/text_se
		 */
		public static final int text_se = 2130837817;

		/**
		 * int drawable/top1
		 */
		public static final int top1 = 2130837818;

		/**
		 * int drawable/top2
		 */
		public static final int top2 = 2130837819;

		/**
		 * int drawable/top3
		 */
		public static final int top3 = 2130837820;

		/**
		 * int drawable/top4
		 */
		public static final int top4 = 2130837821;

		/**
		 * int drawable/top5
		 */
		public static final int top5 = 2130837822;

		/**
		 * int drawable/topic_back
		 */
		public static final int topic_back = 2130837823;

		/**
		 * int drawable/topic_forwards
		 */
		public static final int topic_forwards = 2130837824;

		/**
		 * int drawable/topic_info_back
		 */
		public static final int topic_info_back = 2130837825;

		/**
		 * int drawable/topic_replys
		 */
		public static final int topic_replys = 2130837826;

		/**
		 * int drawable/topic_voice_play_back
		 */
		public static final int topic_voice_play_back = 2130837827;

		/**
		 * int drawable/topic_voice_play_play
		 */
		public static final int topic_voice_play_play = 2130837828;

		/**
		 * int drawable/topic_voice_play_stop
		 */
		public static final int topic_voice_play_stop = 2130837829;

		/**
		 * int drawable/umeng_common_gradient_green
		 */
		public static final int umeng_common_gradient_green = 2130837830;

		/**
		 * int drawable/umeng_common_gradient_orange
		 */
		public static final int umeng_common_gradient_orange = 2130837831;

		/**
		 * int drawable/umeng_common_gradient_red
		 */
		public static final int umeng_common_gradient_red = 2130837832;

		/**
		 * int drawable/v2_add_2
		 */
		public static final int v2_add_2 = 2130837833;

		/**
		 * int drawable/v2_add_2s
		 */
		public static final int v2_add_2s = 2130837834;

		/**
		 * int drawable/v2_add_2se
		 */
		public static final int v2_add_2se = 2130837835;

		/**
		 * int drawable/v2_add_3
		 */
		public static final int v2_add_3 = 2130837836;

		/**
		 * int drawable/v2_add_3s
		 */
		public static final int v2_add_3s = 2130837837;

		/**
		 * int drawable/v2_add_3se
		 */
		public static final int v2_add_3se = 2130837838;

		/**
		 * int drawable/v2_add_4
		 */
		public static final int v2_add_4 = 2130837839;

		/**
		 * int drawable/v2_add_4s
		 */
		public static final int v2_add_4s = 2130837840;

		/**
		 * int drawable/v2_add_4se
		 */
		public static final int v2_add_4se = 2130837841;

		/**
		 * int drawable/v2_add_back
		 */
		public static final int v2_add_back = 2130837842;

		/**
		 * int drawable/v2_add_back1
		 */
		public static final int v2_add_back1 = 2130837843;

		/**
		 * int drawable/v2_add_change
		 */
		public static final int v2_add_change = 2130837844;

		/**
		 * int drawable/v2_add_edit
		 */
		public static final int v2_add_edit = 2130837845;

		/**
		 * int drawable/v2_add_line
		 */
		public static final int v2_add_line = 2130837846;

		/**
		 * int drawable/v2_add_spinner
		 */
		public static final int v2_add_spinner = 2130837847;

		/**
		 * int drawable/v2_add_start
		 */
		public static final int v2_add_start = 2130837848;

		/**
		 * int drawable/v2_add_text
		 */
		public static final int v2_add_text = 2130837849;

		/**
		 * int drawable/v2_bottom_1
		 */
		public static final int v2_bottom_1 = 2130837850;

		/**
		 * int drawable/v2_bottom_1s
		 */
		public static final int v2_bottom_1s = 2130837851;

		/**
		 * int drawable/v2_bottom_1se
		 */
		public static final int v2_bottom_1se = 2130837852;

		/**
		 * int drawable/v2_bottom_2
		 */
		public static final int v2_bottom_2 = 2130837853;

		/**
		 * int drawable/v2_bottom_2s
		 */
		public static final int v2_bottom_2s = 2130837854;

		/**
		 * int drawable/v2_bottom_2se
		 */
		public static final int v2_bottom_2se = 2130837855;

		/**
		 * int drawable/v2_bottom_3
		 */
		public static final int v2_bottom_3 = 2130837856;

		/**
		 * int drawable/v2_bottom_3s
		 */
		public static final int v2_bottom_3s = 2130837857;

		/**
		 * int drawable/v2_bottom_3se
		 */
		public static final int v2_bottom_3se = 2130837858;

		/**
		 * int drawable/v2_bottom_4
		 */
		public static final int v2_bottom_4 = 2130837859;

		/**
		 * int drawable/v2_bottom_4s
		 */
		public static final int v2_bottom_4s = 2130837860;

		/**
		 * int drawable/v2_bottom_4se
		 */
		public static final int v2_bottom_4se = 2130837861;

		/**
		 * int drawable/v2_camera_cancle
		 */
		public static final int v2_camera_cancle = 2130837862;

		/**
		 * int drawable/v2_camera_make
		 */
		public static final int v2_camera_make = 2130837863;

		/**
		 * int drawable/v2_camera_star
		 */
		public static final int v2_camera_star = 2130837864;

		/**
		 * int drawable/v2_checkbox
		 */
		public static final int v2_checkbox = 2130837865;

		/**
		 * int drawable/v2_city_back
		 */
		public static final int v2_city_back = 2130837866;

		/**
		 * int drawable/v2_city_driver
		 */
		public static final int v2_city_driver = 2130837867;

		/**
		 * int drawable/v2_city_line
		 */
		public static final int v2_city_line = 2130837868;

		/**
		 * int drawable/v2_contact_edit
		 */
		public static final int v2_contact_edit = 2130837869;

		/**
		 * int drawable/v2_contact_false
		 */
		public static final int v2_contact_false = 2130837870;

		/**
		 * int drawable/v2_contact_finish
		 */
		public static final int v2_contact_finish = 2130837871;

		/**
		 * int drawable/v2_contact_spinner
		 */
		public static final int v2_contact_spinner = 2130837872;

		/**
		 * int drawable/v2_contact_true
		 */
		public static final int v2_contact_true = 2130837873;

		/**
		 * int drawable/v2_history_1
		 */
		public static final int v2_history_1 = 2130837874;

		/**
		 * int drawable/v2_history_1s
		 */
		public static final int v2_history_1s = 2130837875;

		/**
		 * int drawable/v2_history_2
		 */
		public static final int v2_history_2 = 2130837876;

		/**
		 * int drawable/v2_history_3
		 */
		public static final int v2_history_3 = 2130837877;

		/**
		 * int drawable/v2_history_detail_line
		 */
		public static final int v2_history_detail_line = 2130837878;

		/**
		 * int drawable/v2_history_detail_mode1
		 */
		public static final int v2_history_detail_mode1 = 2130837879;

		/**
		 * int drawable/v2_history_detail_mode1s
		 */
		public static final int v2_history_detail_mode1s = 2130837880;

		/**
		 * int drawable/v2_history_detail_mode2
		 */
		public static final int v2_history_detail_mode2 = 2130837881;

		/**
		 * int drawable/v2_history_detail_mode2s
		 */
		public static final int v2_history_detail_mode2s = 2130837882;

		/**
		 * int drawable/v2_history_detail_x
		 */
		public static final int v2_history_detail_x = 2130837883;

		/**
		 * int drawable/v2_history_edit
		 */
		public static final int v2_history_edit = 2130837884;

		/**
		 * int drawable/v2_history_edits
		 */
		public static final int v2_history_edits = 2130837885;

		/**
		 * int drawable/v2_history_list
		 */
		public static final int v2_history_list = 2130837886;

		/**
		 * int drawable/v2_input_0
		 */
		public static final int v2_input_0 = 2130837887;

		/**
		 * int drawable/v2_input_1
		 */
		public static final int v2_input_1 = 2130837888;

		/**
		 * int drawable/v2_input_2
		 */
		public static final int v2_input_2 = 2130837889;

		/**
		 * int drawable/v2_input_3
		 */
		public static final int v2_input_3 = 2130837890;

		/**
		 * int drawable/v2_input_4
		 */
		public static final int v2_input_4 = 2130837891;

		/**
		 * int drawable/v2_input_5
		 */
		public static final int v2_input_5 = 2130837892;

		/**
		 * int drawable/v2_input_6
		 */
		public static final int v2_input_6 = 2130837893;

		/**
		 * int drawable/v2_input_7
		 */
		public static final int v2_input_7 = 2130837894;

		/**
		 * int drawable/v2_input_8
		 */
		public static final int v2_input_8 = 2130837895;

		/**
		 * int drawable/v2_input_9
		 */
		public static final int v2_input_9 = 2130837896;

		/**
		 * int drawable/v2_input_back
		 */
		public static final int v2_input_back = 2130837897;

		/**
		 * int drawable/v2_input_del
		 */
		public static final int v2_input_del = 2130837898;

		/**
		 * int drawable/v2_input_del_en
		 */
		public static final int v2_input_del_en = 2130837899;

		/**
		 * int drawable/v2_input_down
		 */
		public static final int v2_input_down = 2130837900;

		/**
		 * int drawable/v2_input_finish
		 */
		public static final int v2_input_finish = 2130837901;

		/**
		 * int drawable/v2_input_mode1
		 */
		public static final int v2_input_mode1 = 2130837902;

		/**
		 * int drawable/v2_input_mode1s
		 */
		public static final int v2_input_mode1s = 2130837903;

		/**
		 * int drawable/v2_input_mode2
		 */
		public static final int v2_input_mode2 = 2130837904;

		/**
		 * int drawable/v2_input_mode2s
		 */
		public static final int v2_input_mode2s = 2130837905;

		/**
		 * int drawable/v2_input_top1
		 */
		public static final int v2_input_top1 = 2130837906;

		/**
		 * int drawable/v2_input_top2
		 */
		public static final int v2_input_top2 = 2130837907;

		/**
		 * int drawable/v2_input_top3
		 */
		public static final int v2_input_top3 = 2130837908;

		/**
		 * int drawable/v2_input_top4
		 */
		public static final int v2_input_top4 = 2130837909;

		/**
		 * int drawable/v2_input_top5
		 */
		public static final int v2_input_top5 = 2130837910;

		/**
		 * int drawable/v2_input_top6
		 */
		public static final int v2_input_top6 = 2130837911;

		/**
		 * int drawable/v2_input_top7
		 */
		public static final int v2_input_top7 = 2130837912;

		/**
		 * int drawable/v2_input_top_line
		 */
		public static final int v2_input_top_line = 2130837913;

		/**
		 * int drawable/v2_input_up
		 */
		public static final int v2_input_up = 2130837914;

		/**
		 * int drawable/v2_input_x
		 */
		public static final int v2_input_x = 2130837915;

		/**
		 * int drawable/v2_parse1
		 */
		public static final int v2_parse1 = 2130837916;

		/**
		 * int drawable/v2_parse2
		 */
		public static final int v2_parse2 = 2130837917;

		/**
		 * int drawable/v2_parse3
		 */
		public static final int v2_parse3 = 2130837918;

		/**
		 * int drawable/v2_search
		 */
		public static final int v2_search = 2130837919;

		/**
		 * int drawable/v2_search_edit
		 */
		public static final int v2_search_edit = 2130837920;

		/**
		 * int drawable/v2add_btn1
		 */
		public static final int v2add_btn1 = 2130837921;

		/**
		 * int drawable/v2add_contact_btn
		 */
		public static final int v2add_contact_btn = 2130837922;

		/**
		 * int drawable/v2history_detail_bottom
		 */
		public static final int v2history_detail_bottom = 2130837923;

		/**
		 * int drawable/v2history_detail_new_blue_btn
		 */
		public static final int v2history_detail_new_blue_btn = 2130837924;

		/**
		 * int drawable/waika
		 */
		public static final int waika = 2130837925;

		/**
		 * int drawable/welcome
		 */
		public static final int welcome = 2130837926;

		/**
		 * int drawable/welcome_bg
		 */
		public static final int welcome_bg = 2130837927;

		/**
		 * int drawable/welcome_bottom
		 */
		public static final int welcome_bottom = 2130837928;

		/**
		 * int drawable/welcome_bottom1
		 */
		public static final int welcome_bottom1 = 2130837929;

		/**
		 * int drawable/x
		 */
		public static final int x = 2130837930;

		/**
		 * int drawable/x1
		 */
		public static final int x1 = 2130837931;

		/**
		 * int drawable/xian
		 */
		public static final int xian = 2130837932;

		/**
		 * int drawable/xlistview_arrow
		 */
		public static final int xlistview_arrow = 2130837933;

		/**
		 * int drawable/xuxian
		 */
		public static final int xuxian = 2130837934;

		/**
		 * int drawable/xuxianlong
		 */
		public static final int xuxianlong = 2130837935;

		/**
		 * int drawable/xuxianlong1
		 */
		public static final int xuxianlong1 = 2130837936;

		/**
		 * int drawable/xuxianlong2
		 */
		public static final int xuxianlong2 = 2130837937;

		/**
		 * int drawable/xuxianlong21
		 */
		public static final int xuxianlong21 = 2130837938;

		/**
		 * int drawable/xuxiannine
		 */
		public static final int xuxiannine = 2130837939;

	}

	public static final class id {
		/**
		 * int id/AddView01
		 */
		public static final int AddView01 = 2131361998;

		/**
		 * int id/Button01
		 */
		public static final int Button01 = 2131361944;

		/**
		 * int id/ImageButton1
		 */
		public static final int ImageButton1 = 2131361880;

		/**
		 * int id/ImageView1
		 */
		public static final int ImageView1 = 2131361993;

		/**
		 * int id/LinearLayout1
		 */
		public static final int LinearLayout1 = 2131361895;

		/**
		 * int id/LinearLayout3
		 */
		public static final int LinearLayout3 = 2131362053;

		/**
		 * int id/RadioButton1
		 */
		public static final int RadioButton1 = 2131362030;

		/**
		 * int id/RadioGroup1
		 */
		public static final int RadioGroup1 = 2131362082;

		/**
		 * int id/RelativeLayout01
		 */
		public static final int RelativeLayout01 = 2131362013;

		/**
		 * int id/RelativeLayout1
		 */
		public static final int RelativeLayout1 = 2131361878;

		/**
		 * int id/RelativeLayout2
		 */
		public static final int RelativeLayout2 = 2131361956;

		/**
		 * int id/ScrollView1
		 */
		public static final int ScrollView1 = 2131362021;

		/**
		 * int id/TableRow01
		 */
		public static final int TableRow01 = 2131362153;

		/**
		 * int id/TableRow1
		 */
		public static final int TableRow1 = 2131362020;

		/**
		 * int id/TextView01
		 */
		public static final int TextView01 = 2131361906;

		/**
		 * int id/TextView02
		 */
		public static final int TextView02 = 2131361910;

		/**
		 * int id/View01
		 */
		public static final int View01 = 2131362154;

		/**
		 * int id/View02
		 */
		public static final int View02 = 2131362155;

		/**
		 * int id/View03
		 */
		public static final int View03 = 2131362156;

		/**
		 * int id/View04
		 */
		public static final int View04 = 2131362157;

		/**
		 * int id/View05
		 */
		public static final int View05 = 2131362158;

		/**
		 * int id/View06
		 */
		public static final int View06 = 2131362159;

		/**
		 * int id/View07
		 */
		public static final int View07 = 2131362160;

		/**
		 * int id/View08
		 */
		public static final int View08 = 2131362161;

		/**
		 * int id/View09
		 */
		public static final int View09 = 2131362162;

		/**
		 * int id/View11
		 */
		public static final int View11 = 2131362163;

		/**
		 * int id/WebView1
		 */
		public static final int WebView1 = 2131361942;

		/**
		 * int id/XListView1
		 */
		public static final int XListView1 = 2131362151;

		/**
		 * int id/ad
		 */
		public static final int ad = 2131361978;

		/**
		 * int id/addView1
		 */
		public static final int addView1 = 2131361989;

		/**
		 * int id/addtime
		 */
		public static final int addtime = 2131362166;

		/**
		 * int id/age
		 */
		public static final int age = 2131361974;

		/**
		 * int id/alert_layout
		 */
		public static final int alert_layout = 2131361796;

		/**
		 * int id/back
		 */
		public static final int back = 2131361929;

		/**
		 * int id/banner
		 */
		public static final int banner = 2131362148;

		/**
		 * int id/big
		 */
		public static final int big = 2131362010;

		/**
		 * int id/blog_comment_me_line_author
		 */
		public static final int blog_comment_me_line_author = 2131361890;

		/**
		 * int id/blog_comment_me_line_dateline
		 */
		public static final int blog_comment_me_line_dateline = 2131361891;

		/**
		 * int id/blog_comment_me_line_message_partent
		 */
		public static final int blog_comment_me_line_message_partent = 2131362042;

		/**
		 * int id/blog_comment_me_line_username
		 */
		public static final int blog_comment_me_line_username = 2131361919;

		/**
		 * int id/bottom
		 */
		public static final int bottom = 2131362092;

		/**
		 * int id/button1
		 */
		public static final int button1 = 2131361793;

		/**
		 * int id/button10
		 */
		public static final int button10 = 2131362186;

		/**
		 * int id/button11
		 */
		public static final int button11 = 2131362187;

		/**
		 * int id/button12
		 */
		public static final int button12 = 2131362188;

		/**
		 * int id/button13
		 */
		public static final int button13 = 2131362182;

		/**
		 * int id/button14
		 */
		public static final int button14 = 2131362183;

		/**
		 * int id/button15
		 */
		public static final int button15 = 2131362184;

		/**
		 * int id/button16
		 */
		public static final int button16 = 2131362185;

		/**
		 * int id/button17
		 */
		public static final int button17 = 2131362181;

		/**
		 * int id/button2
		 */
		public static final int button2 = 2131361867;

		/**
		 * int id/button3
		 */
		public static final int button3 = 2131361897;

		/**
		 * int id/button4
		 */
		public static final int button4 = 2131361898;

		/**
		 * int id/button5
		 */
		public static final int button5 = 2131362189;

		/**
		 * int id/button6
		 */
		public static final int button6 = 2131362190;

		/**
		 * int id/button7
		 */
		public static final int button7 = 2131362149;

		/**
		 * int id/button8
		 */
		public static final int button8 = 2131362128;

		/**
		 * int id/button9
		 */
		public static final int button9 = 2131362150;

		/**
		 * int id/cancel_btn
		 */
		public static final int cancel_btn = 2131361799;

		/**
		 * int id/card
		 */
		public static final int card = 2131362031;

		/**
		 * int id/chadian
		 */
		public static final int chadian = 2131362115;

		/**
		 * int id/change1
		 */
		public static final int change1 = 2131361902;

		/**
		 * int id/change2
		 */
		public static final int change2 = 2131361907;

		/**
		 * int id/change3
		 */
		public static final int change3 = 2131361911;

		/**
		 * int id/checkBox1
		 */
		public static final int checkBox1 = 2131361865;

		/**
		 * int id/checkBox2
		 */
		public static final int checkBox2 = 2131361866;

		/**
		 * int id/checkBox3
		 */
		public static final int checkBox3 = 2131361845;

		/**
		 * int id/checkBox4
		 */
		public static final int checkBox4 = 2131361846;

		/**
		 * int id/checkBox5
		 */
		public static final int checkBox5 = 2131361848;

		/**
		 * int id/checkBox6
		 */
		public static final int checkBox6 = 2131361849;

		/**
		 * int id/club_back
		 */
		public static final int club_back = 2131361979;

		/**
		 * int id/club_comment_list
		 */
		public static final int club_comment_list = 2131361882;

		/**
		 * int id/club_comment_num
		 */
		public static final int club_comment_num = 2131361881;

		/**
		 * int id/club_info
		 */
		public static final int club_info = 2131361879;

		/**
		 * int id/code
		 */
		public static final int code = 2131362120;

		/**
		 * int id/comment_info
		 */
		public static final int comment_info = 2131361874;

		/**
		 * int id/community_addfriend_add_send_name
		 */
		public static final int community_addfriend_add_send_name = 2131361915;

		/**
		 * int id/community_addfriend_add_send_tel
		 */
		public static final int community_addfriend_add_send_tel = 2131361917;

		/**
		 * int id/community_addfriend_onecityGrid
		 */
		public static final int community_addfriend_onecityGrid = 2131361908;

		/**
		 * int id/community_addfriend_onemathGrid
		 */
		public static final int community_addfriend_onemathGrid = 2131361912;

		/**
		 * int id/community_addfriend_onestadiumGrid
		 */
		public static final int community_addfriend_onestadiumGrid = 2131361904;

		/**
		 * int id/communitycenter_addfriend_line_guanzhu
		 */
		public static final int communitycenter_addfriend_line_guanzhu = 2131361922;

		/**
		 * int id/communitycenter_addfriend_line_icon
		 */
		public static final int communitycenter_addfriend_line_icon = 2131361921;

		/**
		 * int id/communitycenter_addfriend_line_title
		 */
		public static final int communitycenter_addfriend_line_title = 2131361923;

		/**
		 * int id/communitycenter_draft_list
		 */
		public static final int communitycenter_draft_list = 2131361925;

		/**
		 * int id/communitycenter_info
		 */
		public static final int communitycenter_info = 2131361937;

		/**
		 * int id/communitycenter_message_line_del
		 */
		public static final int communitycenter_message_line_del = 2131361899;

		/**
		 * int id/communitycenter_message_line_del1
		 */
		public static final int communitycenter_message_line_del1 = 2131361939;

		/**
		 * int id/communitycenter_othercenter_1_at
		 */
		public static final int communitycenter_othercenter_1_at = 2131361875;

		/**
		 * int id/communitycenter_othercenter_1_list
		 */
		public static final int communitycenter_othercenter_1_list = 2131361940;

		/**
		 * int id/communitycenter_othercenter_1at
		 */
		public static final int communitycenter_othercenter_1at = 2131361933;

		/**
		 * int id/communitycenter_othercenter_2_list
		 */
		public static final int communitycenter_othercenter_2_list = 2131361941;

		/**
		 * int id/communitycenter_othercenter_chadian
		 */
		public static final int communitycenter_othercenter_chadian = 2131361932;

		/**
		 * int id/communitycenter_othercenter_dynamic_list
		 */
		public static final int communitycenter_othercenter_dynamic_list = 2131361945;

		/**
		 * int id/communitycenter_othercenter_fasixin
		 */
		public static final int communitycenter_othercenter_fasixin = 2131361934;

		/**
		 * int id/communitycenter_othercenter_touch
		 */
		public static final int communitycenter_othercenter_touch = 2131361936;

		/**
		 * int id/communitycenter_othercenter_viewflipper
		 */
		public static final int communitycenter_othercenter_viewflipper = 2131361935;

		/**
		 * int id/communitycenter_reply
		 */
		public static final int communitycenter_reply = 2131361953;

		/**
		 * int id/communitycenter_weibo_list
		 */
		public static final int communitycenter_weibo_list = 2131361952;

		/**
		 * int id/company_job
		 */
		public static final int company_job = 2131361973;

		/**
		 * int id/company_name
		 */
		public static final int company_name = 2131361972;

		/**
		 * int id/content
		 */
		public static final int content = 2131361894;

		/**
		 * int id/content1
		 */
		public static final int content1 = 2131362078;

		/**
		 * int id/content_view_progress
		 */
		public static final int content_view_progress = 2131362051;

		/**
		 * int id/content_view_text1
		 */
		public static final int content_view_text1 = 2131362050;

		/**
		 * int id/data
		 */
		public static final int data = 2131362068;

		/**
		 * int id/date
		 */
		public static final int date = 2131361987;

		/**
		 * int id/dateline
		 */
		public static final int dateline = 2131362006;

		/**
		 * int id/directmessage_top
		 */
		public static final int directmessage_top = 2131362035;

		/**
		 * int id/div_main
		 */
		public static final int div_main = 2131362064;

		/**
		 * int id/dong
		 */
		public static final int dong = 2131362167;

		/**
		 * int id/dragImageView1
		 */
		public static final int dragImageView1 = 2131362008;

		/**
		 * int id/editText1
		 */
		public static final int editText1 = 2131361816;

		/**
		 * int id/editText2
		 */
		public static final int editText2 = 2131361818;

		/**
		 * int id/editText3
		 */
		public static final int editText3 = 2131361829;

		/**
		 * int id/editText4
		 */
		public static final int editText4 = 2131361831;

		/**
		 * int id/editText5
		 */
		public static final int editText5 = 2131361838;

		/**
		 * int id/editText6
		 */
		public static final int editText6 = 2131361840;

		/**
		 * int id/email
		 */
		public static final int email = 2131362114;

		/**
		 * int id/empty
		 */
		public static final int empty = 2131361926;

		/**
		 * int id/erweima
		 */
		public static final int erweima = 2131361977;

		/**
		 * int id/et
		 */
		public static final int et = 2131362000;

		/**
		 * int id/et1
		 */
		public static final int et1 = 2131362171;

		/**
		 * int id/et2
		 */
		public static final int et2 = 2131362172;

		/**
		 * int id/et3
		 */
		public static final int et3 = 2131362173;

		/**
		 * int id/et4
		 */
		public static final int et4 = 2131362174;

		/**
		 * int id/et5
		 */
		public static final int et5 = 2131362176;

		/**
		 * int id/et6
		 */
		public static final int et6 = 2131362178;

		/**
		 * int id/event_blog_content
		 */
		public static final int event_blog_content = 2131361914;

		/**
		 * int id/event_blog_dateline
		 */
		public static final int event_blog_dateline = 2131361916;

		/**
		 * int id/event_blog_pic
		 */
		public static final int event_blog_pic = 2131361931;

		/**
		 * int id/event_blog_replynum
		 */
		public static final int event_blog_replynum = 2131361918;

		/**
		 * int id/event_blog_subject
		 */
		public static final int event_blog_subject = 2131361801;

		/**
		 * int id/event_content
		 */
		public static final int event_content = 2131362018;

		/**
		 * int id/event_name
		 */
		public static final int event_name = 2131362011;

		/**
		 * int id/event_name1
		 */
		public static final int event_name1 = 2131362015;

		/**
		 * int id/event_pic
		 */
		public static final int event_pic = 2131362014;

		/**
		 * int id/expandableListView
		 */
		public static final int expandableListView = 2131362071;

		/**
		 * int id/fanhui_btn
		 */
		public static final int fanhui_btn = 2131362170;

		/**
		 * int id/field_name
		 */
		public static final int field_name = 2131362165;

		/**
		 * int id/file_name
		 */
		public static final int file_name = 2131362048;

		/**
		 * int id/filedname
		 */
		public static final int filedname = 2131362007;

		/**
		 * int id/finish
		 */
		public static final int finish = 2131362001;

		/**
		 * int id/frame
		 */
		public static final int frame = 2131361957;

		/**
		 * int id/friendsquan_btn
		 */
		public static final int friendsquan_btn = 2131361797;

		/**
		 * int id/gallery
		 */
		public static final int gallery = 2131361896;

		/**
		 * int id/gallery1
		 */
		public static final int gallery1 = 2131361892;

		/**
		 * int id/gridView1
		 */
		public static final int gridView1 = 2131361877;

		/**
		 * int id/horizontalScrollView1
		 */
		public static final int horizontalScrollView1 = 2131362113;

		/**
		 * int id/icon
		 */
		public static final int icon = 2131361870;

		/**
		 * int id/imageButton1
		 */
		public static final int imageButton1 = 2131362152;

		/**
		 * int id/imageView1
		 */
		public static final int imageView1 = 2131361927;

		/**
		 * int id/imageView2
		 */
		public static final int imageView2 = 2131361913;

		/**
		 * int id/imageView3
		 */
		public static final int imageView3 = 2131362022;

		/**
		 * int id/imageView4
		 */
		public static final int imageView4 = 2131362023;

		/**
		 * int id/imageView5
		 */
		public static final int imageView5 = 2131362025;

		/**
		 * int id/imageView6
		 */
		public static final int imageView6 = 2131362027;

		/**
		 * int id/imageView7
		 */
		public static final int imageView7 = 2131362029;

		/**
		 * int id/image_main
		 */
		public static final int image_main = 2131361991;

		/**
		 * int id/imageview
		 */
		public static final int imageview = 2131362046;

		/**
		 * int id/imgView1
		 */
		public static final int imgView1 = 2131362123;

		/**
		 * int id/info
		 */
		public static final int info = 2131361792;

		/**
		 * int id/input
		 */
		public static final int input = 2131362180;

		/**
		 * int id/jia
		 */
		public static final int jia = 2131362074;

		/**
		 * int id/jian
		 */
		public static final int jian = 2131362073;

		/**
		 * int id/jianghu_list
		 */
		public static final int jianghu_list = 2131361982;

		/**
		 * int id/join
		 */
		public static final int join = 2131362093;

		/**
		 * int id/juli
		 */
		public static final int juli = 2131362168;

		/**
		 * int id/kind1
		 */
		public static final int kind1 = 2131361901;

		/**
		 * int id/kind2
		 */
		public static final int kind2 = 2131361905;

		/**
		 * int id/kind3
		 */
		public static final int kind3 = 2131361909;

		/**
		 * int id/label
		 */
		public static final int label = 2131362077;

		/**
		 * int id/label1
		 */
		public static final int label1 = 2131362075;

		/**
		 * int id/line
		 */
		public static final int line = 2131361888;

		/**
		 * int id/lineGraphsView1
		 */
		public static final int lineGraphsView1 = 2131362122;

		/**
		 * int id/linear
		 */
		public static final int linear = 2131362192;

		/**
		 * int id/linearLayout1
		 */
		public static final int linearLayout1 = 2131361985;

		/**
		 * int id/linearlayout
		 */
		public static final int linearlayout = 2131362055;

		/**
		 * int id/listView
		 */
		public static final int listView = 2131361955;

		/**
		 * int id/listView1
		 */
		public static final int listView1 = 2131361873;

		/**
		 * int id/list_info_icon
		 */
		public static final int list_info_icon = 2131361983;

		/**
		 * int id/list_info_title
		 */
		public static final int list_info_title = 2131361984;

		/**
		 * int id/ll
		 */
		public static final int ll = 2131362038;

		/**
		 * int id/lv
		 */
		public static final int lv = 2131361960;

		/**
		 * int id/mListView1
		 */
		public static final int mListView1 = 2131362019;

		/**
		 * int id/math1list
		 */
		public static final int math1list = 2131361996;

		/**
		 * int id/math2iv
		 */
		public static final int math2iv = 2131362005;

		/**
		 * int id/math2list2
		 */
		public static final int math2list2 = 2131362004;

		/**
		 * int id/math_bottom
		 */
		public static final int math_bottom = 2131361928;

		/**
		 * int id/math_content
		 */
		public static final int math_content = 2131361994;

		/**
		 * int id/math_icon
		 */
		public static final int math_icon = 2131361992;

		/**
		 * int id/math_title
		 */
		public static final int math_title = 2131361995;

		/**
		 * int id/math_top
		 */
		public static final int math_top = 2131361920;

		/**
		 * int id/mathcenter_2_gird1
		 */
		public static final int mathcenter_2_gird1 = 2131362002;

		/**
		 * int id/mathcenter_2_gird2
		 */
		public static final int mathcenter_2_gird2 = 2131362003;

		/**
		 * int id/mathcenter_3_1_1_line_author
		 */
		public static final int mathcenter_3_1_1_line_author = 2131361886;

		/**
		 * int id/mathcenter_3_1_1_line_dateline
		 */
		public static final int mathcenter_3_1_1_line_dateline = 2131361889;

		/**
		 * int id/mathcenter_3_1_1_line_message
		 */
		public static final int mathcenter_3_1_1_line_message = 2131361884;

		/**
		 * int id/mathcenter_3_1_1_line_messageparent
		 */
		public static final int mathcenter_3_1_1_line_messageparent = 2131361885;

		/**
		 * int id/mathcenter_3_1_1_line_reply
		 */
		public static final int mathcenter_3_1_1_line_reply = 2131361887;

		/**
		 * int id/mathcenter_3_1_1_line_touxiang
		 */
		public static final int mathcenter_3_1_1_line_touxiang = 2131361883;

		/**
		 * int id/mathcenter_3_1_1_list
		 */
		public static final int mathcenter_3_1_1_list = 2131362009;

		/**
		 * int id/mathcenter_3_1_bloglist1
		 */
		public static final int mathcenter_3_1_bloglist1 = 2131362043;

		/**
		 * int id/mathcenter_3_1_bloglist2
		 */
		public static final int mathcenter_3_1_bloglist2 = 2131362044;

		/**
		 * int id/mathcenter_3_1_dateline
		 */
		public static final int mathcenter_3_1_dateline = 2131362040;

		/**
		 * int id/mathcenter_3_1_line_tv
		 */
		public static final int mathcenter_3_1_line_tv = 2131362047;

		/**
		 * int id/mathcenter_3_1_reply
		 */
		public static final int mathcenter_3_1_reply = 2131362045;

		/**
		 * int id/mathcenter_3_1_title
		 */
		public static final int mathcenter_3_1_title = 2131362039;

		/**
		 * int id/mathcenter_3_1_wv
		 */
		public static final int mathcenter_3_1_wv = 2131362041;

		/**
		 * int id/mathcenter_4_1_list
		 */
		public static final int mathcenter_4_1_list = 2131362012;

		/**
		 * int id/menu1
		 */
		public static final int menu1 = 2131361997;

		/**
		 * int id/menu2
		 */
		public static final int menu2 = 2131361900;

		/**
		 * int id/menu3
		 */
		public static final int menu3 = 2131362079;

		/**
		 * int id/menu4
		 */
		public static final int menu4 = 2131362080;

		/**
		 * int id/menu5
		 */
		public static final int menu5 = 2131361948;

		/**
		 * int id/menu_photo
		 */
		public static final int menu_photo = 2131361947;

		/**
		 * int id/message
		 */
		public static final int message = 2131361869;

		/**
		 * int id/name
		 */
		public static final int name = 2131361872;

		/**
		 * int id/new1
		 */
		public static final int new1 = 2131362033;

		/**
		 * int id/new2
		 */
		public static final int new2 = 2131362034;

		/**
		 * int id/news_back
		 */
		public static final int news_back = 2131361980;

		/**
		 * int id/num
		 */
		public static final int num = 2131361970;

		/**
		 * int id/number
		 */
		public static final int number = 2131362066;

		/**
		 * int id/old
		 */
		public static final int old = 2131362032;

		/**
		 * int id/order
		 */
		public static final int order = 2131362067;

		/**
		 * int id/other
		 */
		public static final int other = 2131361798;

		/**
		 * int id/partent
		 */
		public static final int partent = 2131362169;

		/**
		 * int id/people_nums
		 */
		public static final int people_nums = 2131362070;

		/**
		 * int id/persincenter_list_line_info
		 */
		public static final int persincenter_list_line_info = 2131361999;

		/**
		 * int id/personcenter_list_line_comment
		 */
		public static final int personcenter_list_line_comment = 2131361938;

		/**
		 * int id/personcenter_message
		 */
		public static final int personcenter_message = 2131361943;

		/**
		 * int id/phone
		 */
		public static final int phone = 2131361968;

		/**
		 * int id/price
		 */
		public static final int price = 2131362072;

		/**
		 * int id/progressBar1
		 */
		public static final int progressBar1 = 2131362052;

		/**
		 * int id/radio0
		 */
		public static final int radio0 = 2131361851;

		/**
		 * int id/radio1
		 */
		public static final int radio1 = 2131361852;

		/**
		 * int id/radio2
		 */
		public static final int radio2 = 2131361853;

		/**
		 * int id/radio3
		 */
		public static final int radio3 = 2131361854;

		/**
		 * int id/radioButton2
		 */
		public static final int radioButton2 = 2131362125;

		/**
		 * int id/radioButton3
		 */
		public static final int radioButton3 = 2131362126;

		/**
		 * int id/radioButton4
		 */
		public static final int radioButton4 = 2131362127;

		/**
		 * int id/radioGroup1
		 */
		public static final int radioGroup1 = 2131361850;

		/**
		 * int id/register1_getcode
		 */
		public static final int register1_getcode = 2131362081;

		/**
		 * int id/rel
		 */
		public static final int rel = 2131361961;

		/**
		 * int id/relativeLayout1
		 */
		public static final int relativeLayout1 = 2131361800;

		/**
		 * int id/relativeLayout2
		 */
		public static final int relativeLayout2 = 2131361959;

		/**
		 * int id/relativeLayout3
		 */
		public static final int relativeLayout3 = 2131361930;

		/**
		 * int id/relativeLayout4
		 */
		public static final int relativeLayout4 = 2131362017;

		/**
		 * int id/relativelayout
		 */
		public static final int relativelayout = 2131362037;

		/**
		 * int id/release_edit
		 */
		public static final int release_edit = 2131361946;

		/**
		 * int id/rg
		 */
		public static final int rg = 2131362124;

		/**
		 * int id/rg1
		 */
		public static final int rg1 = 2131362083;

		/**
		 * int id/rg2
		 */
		public static final int rg2 = 2131362084;

		/**
		 * int id/rg3
		 */
		public static final int rg3 = 2131362085;

		/**
		 * int id/rg4
		 */
		public static final int rg4 = 2131362086;

		/**
		 * int id/rg5
		 */
		public static final int rg5 = 2131362087;

		/**
		 * int id/rg6
		 */
		public static final int rg6 = 2131362088;

		/**
		 * int id/rg7
		 */
		public static final int rg7 = 2131362089;

		/**
		 * int id/rg8
		 */
		public static final int rg8 = 2131362090;

		/**
		 * int id/rl
		 */
		public static final int rl = 2131362129;

		/**
		 * int id/rt
		 */
		public static final int rt = 2131361990;

		/**
		 * int id/sais_name
		 */
		public static final int sais_name = 2131362164;

		/**
		 * int id/score
		 */
		public static final int score = 2131361962;

		/**
		 * int id/scorelive_detail_btn
		 */
		public static final int scorelive_detail_btn = 2131362091;

		/**
		 * int id/scrollView1
		 */
		public static final int scrollView1 = 2131361803;

		/**
		 * int id/search_et
		 */
		public static final int search_et = 2131362065;

		/**
		 * int id/send
		 */
		public static final int send = 2131362121;

		/**
		 * int id/sex
		 */
		public static final int sex = 2131361969;

		/**
		 * int id/space
		 */
		public static final int space = 2131362191;

		/**
		 * int id/spinner
		 */
		public static final int spinner = 2131362069;

		/**
		 * int id/spinner1
		 */
		public static final int spinner1 = 2131361814;

		/**
		 * int id/spinner10
		 */
		public static final int spinner10 = 2131361864;

		/**
		 * int id/spinner2
		 */
		public static final int spinner2 = 2131361821;

		/**
		 * int id/spinner3
		 */
		public static final int spinner3 = 2131361823;

		/**
		 * int id/spinner4
		 */
		public static final int spinner4 = 2131361825;

		/**
		 * int id/spinner5
		 */
		public static final int spinner5 = 2131361834;

		/**
		 * int id/spinner6
		 */
		public static final int spinner6 = 2131361836;

		/**
		 * int id/spinner7
		 */
		public static final int spinner7 = 2131361857;

		/**
		 * int id/spinner8
		 */
		public static final int spinner8 = 2131361859;

		/**
		 * int id/spinner9
		 */
		public static final int spinner9 = 2131361861;

		/**
		 * int id/sv
		 */
		public static final int sv = 2131361893;

		/**
		 * int id/t1
		 */
		public static final int t1 = 2131361964;

		/**
		 * int id/t10
		 */
		public static final int t10 = 2131362100;

		/**
		 * int id/t11
		 */
		public static final int t11 = 2131362101;

		/**
		 * int id/t12
		 */
		public static final int t12 = 2131362102;

		/**
		 * int id/t13
		 */
		public static final int t13 = 2131362103;

		/**
		 * int id/t14
		 */
		public static final int t14 = 2131362104;

		/**
		 * int id/t15
		 */
		public static final int t15 = 2131362105;

		/**
		 * int id/t16
		 */
		public static final int t16 = 2131362106;

		/**
		 * int id/t17
		 */
		public static final int t17 = 2131362107;

		/**
		 * int id/t18
		 */
		public static final int t18 = 2131362108;

		/**
		 * int id/t19
		 */
		public static final int t19 = 2131362109;

		/**
		 * int id/t2
		 */
		public static final int t2 = 2131361965;

		/**
		 * int id/t20
		 */
		public static final int t20 = 2131362110;

		/**
		 * int id/t21
		 */
		public static final int t21 = 2131362111;

		/**
		 * int id/t22
		 */
		public static final int t22 = 2131362112;

		/**
		 * int id/t3
		 */
		public static final int t3 = 2131361966;

		/**
		 * int id/t4
		 */
		public static final int t4 = 2131362094;

		/**
		 * int id/t5
		 */
		public static final int t5 = 2131362095;

		/**
		 * int id/t6
		 */
		public static final int t6 = 2131362096;

		/**
		 * int id/t7
		 */
		public static final int t7 = 2131362097;

		/**
		 * int id/t8
		 */
		public static final int t8 = 2131362098;

		/**
		 * int id/t9
		 */
		public static final int t9 = 2131362099;

		/**
		 * int id/tab_text
		 */
		public static final int tab_text = 2131362116;

		/**
		 * int id/tableRow1
		 */
		public static final int tableRow1 = 2131361820;

		/**
		 * int id/tableRow10
		 */
		public static final int tableRow10 = 2131362132;

		/**
		 * int id/tableRow11
		 */
		public static final int tableRow11 = 2131362134;

		/**
		 * int id/tableRow12
		 */
		public static final int tableRow12 = 2131362133;

		/**
		 * int id/tableRow13
		 */
		public static final int tableRow13 = 2131362135;

		/**
		 * int id/tableRow14
		 */
		public static final int tableRow14 = 2131362137;

		/**
		 * int id/tableRow15
		 */
		public static final int tableRow15 = 2131362136;

		/**
		 * int id/tableRow16
		 */
		public static final int tableRow16 = 2131362138;

		/**
		 * int id/tableRow17
		 */
		public static final int tableRow17 = 2131362140;

		/**
		 * int id/tableRow18
		 */
		public static final int tableRow18 = 2131362139;

		/**
		 * int id/tableRow19
		 */
		public static final int tableRow19 = 2131362141;

		/**
		 * int id/tableRow2
		 */
		public static final int tableRow2 = 2131361844;

		/**
		 * int id/tableRow20
		 */
		public static final int tableRow20 = 2131362143;

		/**
		 * int id/tableRow21
		 */
		public static final int tableRow21 = 2131362142;

		/**
		 * int id/tableRow22
		 */
		public static final int tableRow22 = 2131362144;

		/**
		 * int id/tableRow23
		 */
		public static final int tableRow23 = 2131362146;

		/**
		 * int id/tableRow24
		 */
		public static final int tableRow24 = 2131362145;

		/**
		 * int id/tableRow25
		 */
		public static final int tableRow25 = 2131362147;

		/**
		 * int id/tableRow3
		 */
		public static final int tableRow3 = 2131361847;

		/**
		 * int id/tableRow4
		 */
		public static final int tableRow4 = 2131361924;

		/**
		 * int id/tableRow5
		 */
		public static final int tableRow5 = 2131362024;

		/**
		 * int id/tableRow6
		 */
		public static final int tableRow6 = 2131362026;

		/**
		 * int id/tableRow7
		 */
		public static final int tableRow7 = 2131362028;

		/**
		 * int id/tableRow8
		 */
		public static final int tableRow8 = 2131362131;

		/**
		 * int id/tableRow9
		 */
		public static final int tableRow9 = 2131362130;

		/**
		 * int id/tel
		 */
		public static final int tel = 2131361876;

		/**
		 * int id/textView
		 */
		public static final int textView = 2131362117;

		/**
		 * int id/textView1
		 */
		public static final int textView1 = 2131361804;

		/**
		 * int id/textView10
		 */
		public static final int textView10 = 2131361813;

		/**
		 * int id/textView11
		 */
		public static final int textView11 = 2131361815;

		/**
		 * int id/textView12
		 */
		public static final int textView12 = 2131361817;

		/**
		 * int id/textView13
		 */
		public static final int textView13 = 2131361819;

		/**
		 * int id/textView14
		 */
		public static final int textView14 = 2131361822;

		/**
		 * int id/textView15
		 */
		public static final int textView15 = 2131361824;

		/**
		 * int id/textView16
		 */
		public static final int textView16 = 2131361826;

		/**
		 * int id/textView17
		 */
		public static final int textView17 = 2131361827;

		/**
		 * int id/textView18
		 */
		public static final int textView18 = 2131361828;

		/**
		 * int id/textView19
		 */
		public static final int textView19 = 2131361830;

		/**
		 * int id/textView2
		 */
		public static final int textView2 = 2131361805;

		/**
		 * int id/textView20
		 */
		public static final int textView20 = 2131361832;

		/**
		 * int id/textView21
		 */
		public static final int textView21 = 2131361833;

		/**
		 * int id/textView22
		 */
		public static final int textView22 = 2131361835;

		/**
		 * int id/textView23
		 */
		public static final int textView23 = 2131361837;

		/**
		 * int id/textView24
		 */
		public static final int textView24 = 2131361839;

		/**
		 * int id/textView25
		 */
		public static final int textView25 = 2131361841;

		/**
		 * int id/textView26
		 */
		public static final int textView26 = 2131361842;

		/**
		 * int id/textView27
		 */
		public static final int textView27 = 2131361843;

		/**
		 * int id/textView28
		 */
		public static final int textView28 = 2131361855;

		/**
		 * int id/textView29
		 */
		public static final int textView29 = 2131361856;

		/**
		 * int id/textView3
		 */
		public static final int textView3 = 2131361806;

		/**
		 * int id/textView30
		 */
		public static final int textView30 = 2131361858;

		/**
		 * int id/textView31
		 */
		public static final int textView31 = 2131361860;

		/**
		 * int id/textView32
		 */
		public static final int textView32 = 2131361862;

		/**
		 * int id/textView33
		 */
		public static final int textView33 = 2131361863;

		/**
		 * int id/textView4
		 */
		public static final int textView4 = 2131361807;

		/**
		 * int id/textView5
		 */
		public static final int textView5 = 2131361808;

		/**
		 * int id/textView6
		 */
		public static final int textView6 = 2131361809;

		/**
		 * int id/textView7
		 */
		public static final int textView7 = 2131361810;

		/**
		 * int id/textView8
		 */
		public static final int textView8 = 2131361811;

		/**
		 * int id/textView9
		 */
		public static final int textView9 = 2131361812;

		/**
		 * int id/text_head
		 */
		public static final int text_head = 2131361954;

		/**
		 * int id/ticket
		 */
		public static final int ticket = 2131361975;

		/**
		 * int id/ticket_name
		 */
		public static final int ticket_name = 2131361976;

		/**
		 * int id/time
		 */
		public static final int time = 2131361871;

		/**
		 * int id/title
		 */
		public static final int title = 2131361794;

		/**
		 * int id/title1
		 */
		public static final int title1 = 2131362076;

		/**
		 * int id/top
		 */
		public static final int top = 2131361981;

		/**
		 * int id/topic_content
		 */
		public static final int topic_content = 2131362058;

		/**
		 * int id/topic_dateline
		 */
		public static final int topic_dateline = 2131362057;

		/**
		 * int id/topic_forwards
		 */
		public static final int topic_forwards = 2131362063;

		/**
		 * int id/topic_info
		 */
		public static final int topic_info = 2131361951;

		/**
		 * int id/topic_photo_small
		 */
		public static final int topic_photo_small = 2131362061;

		/**
		 * int id/topic_replys
		 */
		public static final int topic_replys = 2131361903;

		/**
		 * int id/topic_root
		 */
		public static final int topic_root = 2131362062;

		/**
		 * int id/topic_touxiang
		 */
		public static final int topic_touxiang = 2131362054;

		/**
		 * int id/topic_username
		 */
		public static final int topic_username = 2131362056;

		/**
		 * int id/topic_voice
		 */
		public static final int topic_voice = 2131362060;

		/**
		 * int id/topic_voice_line
		 */
		public static final int topic_voice_line = 2131362059;

		/**
		 * int id/topic_voice_play
		 */
		public static final int topic_voice_play = 2131361802;

		/**
		 * int id/user_login_password
		 */
		public static final int user_login_password = 2131362119;

		/**
		 * int id/user_login_username
		 */
		public static final int user_login_username = 2131362118;

		/**
		 * int id/user_name
		 */
		public static final int user_name = 2131361967;

		/**
		 * int id/videoView1
		 */
		public static final int videoView1 = 2131362193;

		/**
		 * int id/view1
		 */
		public static final int view1 = 2131361949;

		/**
		 * int id/view2
		 */
		public static final int view2 = 2131361963;

		/**
		 * int id/view_xian
		 */
		public static final int view_xian = 2131362016;

		/**
		 * int id/vip
		 */
		public static final int vip = 2131361971;

		/**
		 * int id/weather
		 */
		public static final int weather = 2131361986;

		/**
		 * int id/weather_icon
		 */
		public static final int weather_icon = 2131361988;

		/**
		 * int id/webView1
		 */
		public static final int webView1 = 2131361795;

		/**
		 * int id/word_num_limit
		 */
		public static final int word_num_limit = 2131361950;

		/**
		 * int id/x
		 */
		public static final int x = 2131361868;

		/**
		 * int id/x4
		 */
		public static final int x4 = 2131362175;

		/**
		 * int id/x5
		 */
		public static final int x5 = 2131362177;

		/**
		 * int id/x6
		 */
		public static final int x6 = 2131362179;

		/**
		 * int id/xListView
		 */
		public static final int xListView = 2131362049;

		/**
		 * int id/xListView1
		 */
		public static final int xListView1 = 2131361958;

		/**
		 * int id/xian
		 */
		public static final int xian = 2131362036;

		/**
		 * int id/xlistview_footer_content
		 */
		public static final int xlistview_footer_content = 2131362194;

		/**
		 * int id/xlistview_footer_hint_textview
		 */
		public static final int xlistview_footer_hint_textview = 2131362196;

		/**
		 * int id/xlistview_footer_progressbar
		 */
		public static final int xlistview_footer_progressbar = 2131362195;

		/**
		 * int id/xlistview_header_arrow
		 */
		public static final int xlistview_header_arrow = 2131362201;

		/**
		 * int id/xlistview_header_content
		 */
		public static final int xlistview_header_content = 2131362197;

		/**
		 * int id/xlistview_header_hint_textview
		 */
		public static final int xlistview_header_hint_textview = 2131362199;

		/**
		 * int id/xlistview_header_progressbar
		 */
		public static final int xlistview_header_progressbar = 2131362202;

		/**
		 * int id/xlistview_header_text
		 */
		public static final int xlistview_header_text = 2131362198;

		/**
		 * int id/xlistview_header_time
		 */
		public static final int xlistview_header_time = 2131362200;

	}

	public static final class layout {
		/**
		 * int layout/add
		 */
		public static final int add = 2130903040;

		/**
		 * int layout/alert
		 */
		public static final int alert = 2130903041;

		/**
		 * int layout/bmw_detail
		 */
		public static final int bmw_detail = 2130903042;

		/**
		 * int layout/bmw_detail_dialog
		 */
		public static final int bmw_detail_dialog = 2130903043;

		/**
		 * int layout/bmw_list
		 */
		public static final int bmw_list = 2130903044;

		/**
		 * int layout/bmw_list_line
		 */
		public static final int bmw_list_line = 2130903045;

		/**
		 * int layout/bmw_result
		 */
		public static final int bmw_result = 2130903046;

		/**
		 * int layout/celebrity_order
		 */
		public static final int celebrity_order = 2130903047;

		/**
		 * int layout/celebrity_photo
		 */
		public static final int celebrity_photo = 2130903048;

		/**
		 * int layout/celebrity_photo_line
		 */
		public static final int celebrity_photo_line = 2130903049;

		/**
		 * int layout/celebrity_photo_line1
		 */
		public static final int celebrity_photo_line1 = 2130903050;

		/**
		 * int layout/celebrity_super
		 */
		public static final int celebrity_super = 2130903051;

		/**
		 * int layout/club_comment
		 */
		public static final int club_comment = 2130903052;

		/**
		 * int layout/club_comment_line
		 */
		public static final int club_comment_line = 2130903053;

		/**
		 * int layout/club_fairway
		 */
		public static final int club_fairway = 2130903054;

		/**
		 * int layout/club_fairway1
		 */
		public static final int club_fairway1 = 2130903055;

		/**
		 * int layout/club_fairway_line
		 */
		public static final int club_fairway_line = 2130903056;

		/**
		 * int layout/club_super
		 */
		public static final int club_super = 2130903057;

		/**
		 * int layout/communitycenter_addfriend
		 */
		public static final int communitycenter_addfriend = 2130903058;

		/**
		 * int layout/communitycenter_addfriend_add
		 */
		public static final int communitycenter_addfriend_add = 2130903059;

		/**
		 * int layout/communitycenter_addfriend_add_send
		 */
		public static final int communitycenter_addfriend_add_send = 2130903060;

		/**
		 * int layout/communitycenter_addfriend_line1
		 */
		public static final int communitycenter_addfriend_line1 = 2130903061;

		/**
		 * int layout/communitycenter_draft
		 */
		public static final int communitycenter_draft = 2130903062;

		/**
		 * int layout/communitycenter_draft_line
		 */
		public static final int communitycenter_draft_line = 2130903063;

		/**
		 * int layout/communitycenter_othercenter
		 */
		public static final int communitycenter_othercenter = 2130903064;

		/**
		 * int layout/communitycenter_othercenter_1
		 */
		public static final int communitycenter_othercenter_1 = 2130903065;

		/**
		 * int layout/communitycenter_othercenter_2
		 */
		public static final int communitycenter_othercenter_2 = 2130903066;

		/**
		 * int layout/communitycenter_othercenter_2_line
		 */
		public static final int communitycenter_othercenter_2_line = 2130903067;

		/**
		 * int layout/communitycenter_othercenter_3
		 */
		public static final int communitycenter_othercenter_3 = 2130903068;

		/**
		 * int layout/communitycenter_othercenter_dynamic
		 */
		public static final int communitycenter_othercenter_dynamic = 2130903069;

		/**
		 * int layout/communitycenter_release
		 */
		public static final int communitycenter_release = 2130903070;

		/**
		 * int layout/communitycenter_weibo
		 */
		public static final int communitycenter_weibo = 2130903071;

		/**
		 * int layout/communitycenter_weibo_comment
		 */
		public static final int communitycenter_weibo_comment = 2130903072;

		/**
		 * int layout/custom_activity
		 */
		public static final int custom_activity = 2130903073;

		/**
		 * int layout/game_apply_1
		 */
		public static final int game_apply_1 = 2130903074;

		/**
		 * int layout/game_baofen
		 */
		public static final int game_baofen = 2130903075;

		/**
		 * int layout/game_champion
		 */
		public static final int game_champion = 2130903076;

		/**
		 * int layout/game_champion_1
		 */
		public static final int game_champion_1 = 2130903077;

		/**
		 * int layout/game_champion_2
		 */
		public static final int game_champion_2 = 2130903078;

		/**
		 * int layout/game_champion_eventsort
		 */
		public static final int game_champion_eventsort = 2130903079;

		/**
		 * int layout/game_champion_eventsort_line
		 */
		public static final int game_champion_eventsort_line = 2130903080;

		/**
		 * int layout/game_champion_line1
		 */
		public static final int game_champion_line1 = 2130903081;

		/**
		 * int layout/game_champion_line2
		 */
		public static final int game_champion_line2 = 2130903082;

		/**
		 * int layout/game_scorelive
		 */
		public static final int game_scorelive = 2130903083;

		/**
		 * int layout/game_ticket
		 */
		public static final int game_ticket = 2130903084;

		/**
		 * int layout/game_ticket_detail
		 */
		public static final int game_ticket_detail = 2130903085;

		/**
		 * int layout/home_celebrity
		 */
		public static final int home_celebrity = 2130903086;

		/**
		 * int layout/home_club
		 */
		public static final int home_club = 2130903087;

		/**
		 * int layout/home_game
		 */
		public static final int home_game = 2130903088;

		/**
		 * int layout/home_hotel
		 */
		public static final int home_hotel = 2130903089;

		/**
		 * int layout/home_member
		 */
		public static final int home_member = 2130903090;

		/**
		 * int layout/home_news
		 */
		public static final int home_news = 2130903091;

		/**
		 * int layout/home_play
		 */
		public static final int home_play = 2130903092;

		/**
		 * int layout/jianghu
		 */
		public static final int jianghu = 2130903093;

		/**
		 * int layout/list_info_line
		 */
		public static final int list_info_line = 2130903094;

		/**
		 * int layout/main
		 */
		public static final int main = 2130903095;

		/**
		 * int layout/math
		 */
		public static final int math = 2130903096;

		/**
		 * int layout/mathcenter_1
		 */
		public static final int mathcenter_1 = 2130903097;

		/**
		 * int layout/mathcenter_1_1
		 */
		public static final int mathcenter_1_1 = 2130903098;

		/**
		 * int layout/mathcenter_1_1_checkbox
		 */
		public static final int mathcenter_1_1_checkbox = 2130903099;

		/**
		 * int layout/mathcenter_1_1_edit
		 */
		public static final int mathcenter_1_1_edit = 2130903100;

		/**
		 * int layout/mathcenter_1_1_finish
		 */
		public static final int mathcenter_1_1_finish = 2130903101;

		/**
		 * int layout/mathcenter_2
		 */
		public static final int mathcenter_2 = 2130903102;

		/**
		 * int layout/mathcenter_2_line
		 */
		public static final int mathcenter_2_line = 2130903103;

		/**
		 * int layout/mathcenter_2weima
		 */
		public static final int mathcenter_2weima = 2130903104;

		/**
		 * int layout/mathcenter_3_1_1
		 */
		public static final int mathcenter_3_1_1 = 2130903105;

		/**
		 * int layout/mathcenter_3_1_line_new
		 */
		public static final int mathcenter_3_1_line_new = 2130903106;

		/**
		 * int layout/mathcenter_3_line
		 */
		public static final int mathcenter_3_line = 2130903107;

		/**
		 * int layout/mathcenter_4_1
		 */
		public static final int mathcenter_4_1 = 2130903108;

		/**
		 * int layout/member_hudong
		 */
		public static final int member_hudong = 2130903109;

		/**
		 * int layout/member_hudong_top
		 */
		public static final int member_hudong_top = 2130903110;

		/**
		 * int layout/member_more
		 */
		public static final int member_more = 2130903111;

		/**
		 * int layout/member_qiuyou
		 */
		public static final int member_qiuyou = 2130903112;

		/**
		 * int layout/member_qiuyou_super
		 */
		public static final int member_qiuyou_super = 2130903113;

		/**
		 * int layout/member_zhangwu
		 */
		public static final int member_zhangwu = 2130903114;

		/**
		 * int layout/mgallery_point
		 */
		public static final int mgallery_point = 2130903115;

		/**
		 * int layout/more_applyvip
		 */
		public static final int more_applyvip = 2130903116;

		/**
		 * int layout/more_changepassword
		 */
		public static final int more_changepassword = 2130903117;

		/**
		 * int layout/more_directmessage
		 */
		public static final int more_directmessage = 2130903118;

		/**
		 * int layout/more_directmessage_detail
		 */
		public static final int more_directmessage_detail = 2130903119;

		/**
		 * int layout/more_directmessage_detail_line1
		 */
		public static final int more_directmessage_detail_line1 = 2130903120;

		/**
		 * int layout/more_directmessage_detail_line2
		 */
		public static final int more_directmessage_detail_line2 = 2130903121;

		/**
		 * int layout/more_directmessage_line
		 */
		public static final int more_directmessage_line = 2130903122;

		/**
		 * int layout/more_message
		 */
		public static final int more_message = 2130903123;

		/**
		 * int layout/more_push_message_line
		 */
		public static final int more_push_message_line = 2130903124;

		/**
		 * int layout/news_detail
		 */
		public static final int news_detail = 2130903125;

		/**
		 * int layout/news_detail_line
		 */
		public static final int news_detail_line = 2130903126;

		/**
		 * int layout/news_photo
		 */
		public static final int news_photo = 2130903127;

		/**
		 * int layout/news_savebitmap
		 */
		public static final int news_savebitmap = 2130903128;

		/**
		 * int layout/news_super
		 */
		public static final int news_super = 2130903129;

		/**
		 * int layout/notif_rogressbar
		 */
		public static final int notif_rogressbar = 2130903130;

		/**
		 * int layout/pd
		 */
		public static final int pd = 2130903131;

		/**
		 * int layout/personcenter_list_line
		 */
		public static final int personcenter_list_line = 2130903132;

		/**
		 * int layout/photo_big
		 */
		public static final int photo_big = 2130903133;

		/**
		 * int layout/play_caddie
		 */
		public static final int play_caddie = 2130903134;

		/**
		 * int layout/play_caddie_line
		 */
		public static final int play_caddie_line = 2130903135;

		/**
		 * int layout/play_caddie_order
		 */
		public static final int play_caddie_order = 2130903136;

		/**
		 * int layout/play_diancan
		 */
		public static final int play_diancan = 2130903137;

		/**
		 * int layout/play_diancan_big
		 */
		public static final int play_diancan_big = 2130903138;

		/**
		 * int layout/play_diancan_line1
		 */
		public static final int play_diancan_line1 = 2130903139;

		/**
		 * int layout/play_diancan_line2
		 */
		public static final int play_diancan_line2 = 2130903140;

		/**
		 * int layout/play_diancan_pay
		 */
		public static final int play_diancan_pay = 2130903141;

		/**
		 * int layout/play_diancan_pay_line
		 */
		public static final int play_diancan_pay_line = 2130903142;

		/**
		 * int layout/play_dingchang
		 */
		public static final int play_dingchang = 2130903143;

		/**
		 * int layout/play_dingchang_line
		 */
		public static final int play_dingchang_line = 2130903144;

		/**
		 * int layout/play_map
		 */
		public static final int play_map = 2130903145;

		/**
		 * int layout/record
		 */
		public static final int record = 2130903146;

		/**
		 * int layout/register1
		 */
		public static final int register1 = 2130903147;

		/**
		 * int layout/register2
		 */
		public static final int register2 = 2130903148;

		/**
		 * int layout/scorelive_detail
		 */
		public static final int scorelive_detail = 2130903149;

		/**
		 * int layout/scorelive_detail_intro
		 */
		public static final int scorelive_detail_intro = 2130903150;

		/**
		 * int layout/scorelive_detail_leaderboard
		 */
		public static final int scorelive_detail_leaderboard = 2130903151;

		/**
		 * int layout/scorelive_detail_leaderboard_line
		 */
		public static final int scorelive_detail_leaderboard_line = 2130903152;

		/**
		 * int layout/scorelive_detail_round
		 */
		public static final int scorelive_detail_round = 2130903153;

		/**
		 * int layout/scorelive_detail_round_line
		 */
		public static final int scorelive_detail_round_line = 2130903154;

		/**
		 * int layout/scorelive_detail_startime
		 */
		public static final int scorelive_detail_startime = 2130903155;

		/**
		 * int layout/scorelive_detail_topiclist
		 */
		public static final int scorelive_detail_topiclist = 2130903156;

		/**
		 * int layout/scorelive_detail_topiclist_line
		 */
		public static final int scorelive_detail_topiclist_line = 2130903157;

		/**
		 * int layout/scorelive_detail_total
		 */
		public static final int scorelive_detail_total = 2130903158;

		/**
		 * int layout/scorelive_detail_total_line
		 */
		public static final int scorelive_detail_total_line = 2130903159;

		/**
		 * int layout/setting
		 */
		public static final int setting = 2130903160;

		/**
		 * int layout/tabmini
		 */
		public static final int tabmini = 2130903161;

		/**
		 * int layout/tabmini_new
		 */
		public static final int tabmini_new = 2130903162;

		/**
		 * int layout/topic_detail
		 */
		public static final int topic_detail = 2130903163;

		/**
		 * int layout/user_login
		 */
		public static final int user_login = 2130903164;

		/**
		 * int layout/user_register
		 */
		public static final int user_register = 2130903165;

		/**
		 * int layout/v2_parse
		 */
		public static final int v2_parse = 2130903166;

		/**
		 * int layout/v2_parse1
		 */
		public static final int v2_parse1 = 2130903167;

		/**
		 * int layout/v2_parse2
		 */
		public static final int v2_parse2 = 2130903168;

		/**
		 * int layout/v2add
		 */
		public static final int v2add = 2130903169;

		/**
		 * int layout/v2add_camera
		 */
		public static final int v2add_camera = 2130903170;

		/**
		 * int layout/v2add_contact
		 */
		public static final int v2add_contact = 2130903171;

		/**
		 * int layout/v2history
		 */
		public static final int v2history = 2130903172;

		/**
		 * int layout/v2history_detail
		 */
		public static final int v2history_detail = 2130903173;

		/**
		 * int layout/v2history_detail_bottom
		 */
		public static final int v2history_detail_bottom = 2130903174;

		/**
		 * int layout/v2history_detail_line
		 */
		public static final int v2history_detail_line = 2130903175;

		/**
		 * int layout/v2history_detail_new
		 */
		public static final int v2history_detail_new = 2130903176;

		/**
		 * int layout/v2history_detail_pinglun
		 */
		public static final int v2history_detail_pinglun = 2130903177;

		/**
		 * int layout/v2history_detail_space
		 */
		public static final int v2history_detail_space = 2130903178;

		/**
		 * int layout/v2history_line
		 */
		public static final int v2history_line = 2130903179;

		/**
		 * int layout/v2select
		 */
		public static final int v2select = 2130903180;

		/**
		 * int layout/v2select_line
		 */
		public static final int v2select_line = 2130903181;

		/**
		 * int layout/v2simpleinput
		 */
		public static final int v2simpleinput = 2130903182;

		/**
		 * int layout/v2simpleinput_line
		 */
		public static final int v2simpleinput_line = 2130903183;

		/**
		 * int layout/v2simpleinput_pop
		 */
		public static final int v2simpleinput_pop = 2130903184;

		/**
		 * int layout/v2video
		 */
		public static final int v2video = 2130903185;

		/**
		 * int layout/v2waika
		 */
		public static final int v2waika = 2130903186;

		/**
		 * int layout/welcome
		 */
		public static final int welcome = 2130903187;

		/**
		 * int layout/xlistview_footer
		 */
		public static final int xlistview_footer = 2130903188;

		/**
		 * int layout/xlistview_header
		 */
		public static final int xlistview_header = 2130903189;

	}

	public static final class string {
		/**
		 * int string/activitytool_toast
		 */
		public static final int activitytool_toast = 2131165525;

		/**
		 * int string/addactivity_fieldname
		 */
		public static final int addactivity_fieldname = 2131165433;

		/**
		 * int string/addactivity_input_cannotsame
		 */
		public static final int addactivity_input_cannotsame = 2131165440;

		/**
		 * int string/addactivity_input_position
		 */
		public static final int addactivity_input_position = 2131165439;

		/**
		 * int string/addactivity_temp1coursetype
		 */
		public static final int addactivity_temp1coursetype = 2131165434;

		/**
		 * int string/addactivity_temp2coursetype
		 */
		public static final int addactivity_temp2coursetype = 2131165435;

		/**
		 * int string/addactivity_temp3coursetype
		 */
		public static final int addactivity_temp3coursetype = 2131165436;

		/**
		 * int string/addactivity_temp4coursetype
		 */
		public static final int addactivity_temp4coursetype = 2131165437;

		/**
		 * int string/addactivity_title
		 */
		public static final int addactivity_title = 2131165438;

		/**
		 * int string/addcamera_onActivityResult_again
		 */
		public static final int addcamera_onActivityResult_again = 2131165443;

		/**
		 * int string/addcamera_onActivityResult_comfirm
		 */
		public static final int addcamera_onActivityResult_comfirm = 2131165442;

		/**
		 * int string/addcamera_onActivityResult_title
		 */
		public static final int addcamera_onActivityResult_title = 2131165441;

		/**
		 * int string/addcontact_oncreate_black
		 */
		public static final int addcontact_oncreate_black = 2131165444;

		/**
		 * int string/addcontact_oncreate_blue
		 */
		public static final int addcontact_oncreate_blue = 2131165446;

		/**
		 * int string/addcontact_oncreate_man
		 */
		public static final int addcontact_oncreate_man = 2131165449;

		/**
		 * int string/addcontact_oncreate_men
		 */
		public static final int addcontact_oncreate_men = 2131165450;

		/**
		 * int string/addcontact_oncreate_red
		 */
		public static final int addcontact_oncreate_red = 2131165448;

		/**
		 * int string/addcontact_oncreate_white
		 */
		public static final int addcontact_oncreate_white = 2131165447;

		/**
		 * int string/addcontact_oncreate_yellow
		 */
		public static final int addcontact_oncreate_yellow = 2131165445;

		/**
		 * int string/addfriendactivity_handle_city
		 */
		public static final int addfriendactivity_handle_city = 2131165469;

		/**
		 * int string/addfriendactivity_handle_qiuchang
		 */
		public static final int addfriendactivity_handle_qiuchang = 2131165468;

		/**
		 * int string/addfriendactivity_handle_saishi
		 */
		public static final int addfriendactivity_handle_saishi = 2131165470;

		/**
		 * int string/addfriendactivity_init_recommend
		 */
		public static final int addfriendactivity_init_recommend = 2131165471;

		/**
		 * int string/addfriendactivity_init_serchresult
		 */
		public static final int addfriendactivity_init_serchresult = 2131165472;

		/**
		 * int string/addfriendaddactivity_onActivityResult_nothavephone
		 */
		public static final int addfriendaddactivity_onActivityResult_nothavephone = 2131165473;

		/**
		 * int string/addfriendaddsendactivity_content
		 */
		public static final int addfriendaddsendactivity_content = 2131165559;

		/**
		 * int string/addfriendaddsendactivity_continue
		 */
		public static final int addfriendaddsendactivity_continue = 2131165560;

		/**
		 * int string/addfriendaddsendactivity_returnhomepage
		 */
		public static final int addfriendaddsendactivity_returnhomepage = 2131165561;

		/**
		 * int string/alert_other
		 */
		public static final int alert_other = 2131165558;

		/**
		 * int string/alert_sharewexin
		 */
		public static final int alert_sharewexin = 2131165557;

		/**
		 * int string/app_name
		 */
		public static final int app_name = 2131165185;

		/**
		 * int string/app_ok
		 */
		public static final int app_ok = 2131165554;

		/**
		 * int string/beginjifen
		 */
		public static final int beginjifen = 2131165420;

		/**
		 * int string/blog_comment_meactivity_reply
		 */
		public static final int blog_comment_meactivity_reply = 2131165506;

		/**
		 * int string/blog_comment_meadapter_serverresponseunusual
		 */
		public static final int blog_comment_meadapter_serverresponseunusual = 2131165508;

		/**
		 * int string/blog_comment_meadapter_synweibo
		 */
		public static final int blog_comment_meadapter_synweibo = 2131165507;

		/**
		 * int string/blogcomment_outofrange
		 */
		public static final int blogcomment_outofrange = 2131165241;

		/**
		 * int string/blogcomment_release
		 */
		public static final int blogcomment_release = 2131165240;

		/**
		 * int string/blogcomment_send
		 */
		public static final int blogcomment_send = 2131165236;

		/**
		 * int string/blogcomment_surplus
		 */
		public static final int blogcomment_surplus = 2131165237;

		/**
		 * int string/blogcomment_surplus140
		 */
		public static final int blogcomment_surplus140 = 2131165239;

		/**
		 * int string/blogcomment_word
		 */
		public static final int blogcomment_word = 2131165238;

		/**
		 * int string/cancle
		 */
		public static final int cancle = 2131165223;

		/**
		 * int string/celebrity_order_call
		 */
		public static final int celebrity_order_call = 2131165575;

		/**
		 * int string/celebrity_order_loading
		 */
		public static final int celebrity_order_loading = 2131165574;

		/**
		 * int string/celebrity_order_phone
		 */
		public static final int celebrity_order_phone = 2131165573;

		/**
		 * int string/club_blogcomment_confirm
		 */
		public static final int club_blogcomment_confirm = 2131165251;

		/**
		 * int string/club_blogcomment_confirmdelete
		 */
		public static final int club_blogcomment_confirmdelete = 2131165249;

		/**
		 * int string/club_blogcomment_prompt
		 */
		public static final int club_blogcomment_prompt = 2131165250;

		/**
		 * int string/club_btn_call
		 */
		public static final int club_btn_call = 2131165266;

		/**
		 * int string/club_btn_comment
		 */
		public static final int club_btn_comment = 2131165267;

		/**
		 * int string/club_comment_line_author
		 */
		public static final int club_comment_line_author = 2131165275;

		/**
		 * int string/club_comment_line_content
		 */
		public static final int club_comment_line_content = 2131165276;

		/**
		 * int string/club_comment_line_original
		 */
		public static final int club_comment_line_original = 2131165277;

		/**
		 * int string/club_comment_line_reply
		 */
		public static final int club_comment_line_reply = 2131165274;

		/**
		 * int string/club_golf
		 */
		public static final int club_golf = 2131165254;

		/**
		 * int string/club_hotel
		 */
		public static final int club_hotel = 2131165255;

		/**
		 * int string/club_huisuo
		 */
		public static final int club_huisuo = 2131165256;

		/**
		 * int string/club_meet
		 */
		public static final int club_meet = 2131165257;

		/**
		 * int string/club_other
		 */
		public static final int club_other = 2131165258;

		/**
		 * int string/clubsuperactivity_commenterror
		 */
		public static final int clubsuperactivity_commenterror = 2131165461;

		/**
		 * int string/comment_list
		 */
		public static final int comment_list = 2131165217;

		/**
		 * int string/communiticenter_message_nomessage
		 */
		public static final int communiticenter_message_nomessage = 2131165281;

		/**
		 * int string/communitycenter_addfriend_add_content
		 */
		public static final int communitycenter_addfriend_add_content = 2131165391;

		/**
		 * int string/communitycenter_addfriend_add_invite
		 */
		public static final int communitycenter_addfriend_add_invite = 2131165390;

		/**
		 * int string/communitycenter_addfriend_add_send_content
		 */
		public static final int communitycenter_addfriend_add_send_content = 2131165387;

		/**
		 * int string/communitycenter_addfriend_add_send_hint
		 */
		public static final int communitycenter_addfriend_add_send_hint = 2131165386;

		/**
		 * int string/communitycenter_addfriend_add_send_message
		 */
		public static final int communitycenter_addfriend_add_send_message = 2131165385;

		/**
		 * int string/communitycenter_addfriend_add_send_name
		 */
		public static final int communitycenter_addfriend_add_send_name = 2131165383;

		/**
		 * int string/communitycenter_addfriend_add_send_phone
		 */
		public static final int communitycenter_addfriend_add_send_phone = 2131165384;

		/**
		 * int string/communitycenter_addfriend_add_send_sure
		 */
		public static final int communitycenter_addfriend_add_send_sure = 2131165388;

		/**
		 * int string/communitycenter_addfriend_add_send_title
		 */
		public static final int communitycenter_addfriend_add_send_title = 2131165382;

		/**
		 * int string/communitycenter_addfriend_add_title
		 */
		public static final int communitycenter_addfriend_add_title = 2131165389;

		/**
		 * int string/communitycenter_addfriend_addressbook
		 */
		public static final int communitycenter_addfriend_addressbook = 2131165394;

		/**
		 * int string/communitycenter_addfriend_challenge
		 */
		public static final int communitycenter_addfriend_challenge = 2131165397;

		/**
		 * int string/communitycenter_addfriend_change
		 */
		public static final int communitycenter_addfriend_change = 2131165398;

		/**
		 * int string/communitycenter_addfriend_city
		 */
		public static final int communitycenter_addfriend_city = 2131165396;

		/**
		 * int string/communitycenter_addfriend_hint
		 */
		public static final int communitycenter_addfriend_hint = 2131165393;

		/**
		 * int string/communitycenter_addfriend_line1_attention
		 */
		public static final int communitycenter_addfriend_line1_attention = 2131165392;

		/**
		 * int string/communitycenter_addfriend_play
		 */
		public static final int communitycenter_addfriend_play = 2131165395;

		/**
		 * int string/communitycenter_message_line_del
		 */
		public static final int communitycenter_message_line_del = 2131165280;

		/**
		 * int string/communitycenter_message_line_see
		 */
		public static final int communitycenter_message_line_see = 2131165279;

		/**
		 * int string/communitycenter_message_systemmessage
		 */
		public static final int communitycenter_message_systemmessage = 2131165578;

		/**
		 * int string/communitycenter_myfocus
		 */
		public static final int communitycenter_myfocus = 2131165282;

		/**
		 * int string/communitycenter_othercenter_1_fans
		 */
		public static final int communitycenter_othercenter_1_fans = 2131165399;

		/**
		 * int string/communitycenter_othercenter_1_qiuyou
		 */
		public static final int communitycenter_othercenter_1_qiuyou = 2131165401;

		/**
		 * int string/communitycenter_othercenter_1_score
		 */
		public static final int communitycenter_othercenter_1_score = 2131165400;

		/**
		 * int string/communitycenter_othercenter_2_line_time
		 */
		public static final int communitycenter_othercenter_2_line_time = 2131165283;

		/**
		 * int string/communitycenter_othercenter_3
		 */
		public static final int communitycenter_othercenter_3 = 2131165402;

		/**
		 * int string/communitycenter_othercenter_attention
		 */
		public static final int communitycenter_othercenter_attention = 2131165285;

		/**
		 * int string/communitycenter_othercenter_dynamic
		 */
		public static final int communitycenter_othercenter_dynamic = 2131165284;

		/**
		 * int string/communitycenter_othercenter_sixin
		 */
		public static final int communitycenter_othercenter_sixin = 2131165548;

		/**
		 * int string/communitycenter_release_140words
		 */
		public static final int communitycenter_release_140words = 2131165287;

		/**
		 * int string/communitycenter_release_fabu
		 */
		public static final int communitycenter_release_fabu = 2131165579;

		/**
		 * int string/communitycenter_release_title
		 */
		public static final int communitycenter_release_title = 2131165403;

		/**
		 * int string/communitycenter_release_transmit_dynamic
		 */
		public static final int communitycenter_release_transmit_dynamic = 2131165288;

		/**
		 * int string/communitycenter_release_transmit_weibo
		 */
		public static final int communitycenter_release_transmit_weibo = 2131165289;

		/**
		 * int string/communitycenter_release_transmitweibo
		 */
		public static final int communitycenter_release_transmitweibo = 2131165286;

		/**
		 * int string/communitycenter_weibo_reply
		 */
		public static final int communitycenter_weibo_reply = 2131165290;

		/**
		 * int string/communitycenter_weibo_title
		 */
		public static final int communitycenter_weibo_title = 2131165404;

		/**
		 * int string/communitymessgeadapter_ms1
		 */
		public static final int communitymessgeadapter_ms1 = 2131165414;

		/**
		 * int string/communitymessgeadapter_ms2
		 */
		public static final int communitymessgeadapter_ms2 = 2131165415;

		/**
		 * int string/communitymessgeadapter_ms3
		 */
		public static final int communitymessgeadapter_ms3 = 2131165416;

		/**
		 * int string/communitymessgeadapter_ms4
		 */
		public static final int communitymessgeadapter_ms4 = 2131165417;

		/**
		 * int string/communitymessgeadapter_ms5
		 */
		public static final int communitymessgeadapter_ms5 = 2131165418;

		/**
		 * int string/communitymessgeadapter_ms6
		 */
		public static final int communitymessgeadapter_ms6 = 2131165419;

		/**
		 * int string/communityothercenteractivitynew_fans
		 */
		public static final int communityothercenteractivitynew_fans = 2131165509;

		/**
		 * int string/communityothercenteractivitynew_focus
		 */
		public static final int communityothercenteractivitynew_focus = 2131165510;

		/**
		 * int string/communityothercenteractivitynew_init_TAdynamic
		 */
		public static final int communityothercenteractivitynew_init_TAdynamic = 2131165512;

		/**
		 * int string/communityothercenteractivitynew_init_TAfindqiuyou
		 */
		public static final int communityothercenteractivitynew_init_TAfindqiuyou = 2131165513;

		/**
		 * int string/communityothercenteractivitynew_init_attentioned
		 */
		public static final int communityothercenteractivitynew_init_attentioned = 2131165511;

		/**
		 * int string/communityothercenteractivitynew_init_nointroduction
		 */
		public static final int communityothercenteractivitynew_init_nointroduction = 2131165514;

		/**
		 * int string/draft
		 */
		public static final int draft = 2131165577;

		/**
		 * int string/draftactivity_onitem
		 */
		public static final int draftactivity_onitem = 2131165475;

		/**
		 * int string/errcode_cancel
		 */
		public static final int errcode_cancel = 2131165551;

		/**
		 * int string/errcode_deny
		 */
		public static final int errcode_deny = 2131165552;

		/**
		 * int string/errcode_success
		 */
		public static final int errcode_success = 2131165550;

		/**
		 * int string/errcode_unknown
		 */
		public static final int errcode_unknown = 2131165553;

		/**
		 * int string/file_name
		 */
		public static final int file_name = 2131165224;

		/**
		 * int string/game_apply
		 */
		public static final int game_apply = 2131165194;

		/**
		 * int string/game_baofen
		 */
		public static final int game_baofen = 2131165199;

		/**
		 * int string/game_champion
		 */
		public static final int game_champion = 2131165195;

		/**
		 * int string/game_champion_month
		 */
		public static final int game_champion_month = 2131165196;

		/**
		 * int string/game_champion_score
		 */
		public static final int game_champion_score = 2131165197;

		/**
		 * int string/game_scorelive
		 */
		public static final int game_scorelive = 2131165193;

		/**
		 * int string/game_ticket
		 */
		public static final int game_ticket = 2131165198;

		/**
		 * int string/game_ticket_detail
		 */
		public static final int game_ticket_detail = 2131165291;

		/**
		 * int string/game_ticket_detail_content
		 */
		public static final int game_ticket_detail_content = 2131165294;

		/**
		 * int string/game_ticket_detail_generate
		 */
		public static final int game_ticket_detail_generate = 2131165295;

		/**
		 * int string/game_ticket_detail_name
		 */
		public static final int game_ticket_detail_name = 2131165292;

		/**
		 * int string/game_ticket_detail_phone
		 */
		public static final int game_ticket_detail_phone = 2131165293;

		/**
		 * int string/game_ticket_not_start
		 */
		public static final int game_ticket_not_start = 2131165465;

		/**
		 * int string/gameapplyactivity_title
		 */
		public static final int gameapplyactivity_title = 2131165462;

		/**
		 * int string/gameapplydetailactivity_commit_input
		 */
		public static final int gameapplydetailactivity_commit_input = 2131165463;

		/**
		 * int string/gamechampionactivity_title
		 */
		public static final int gamechampionactivity_title = 2131165580;

		/**
		 * int string/gamechampioneventsortadapter_score
		 */
		public static final int gamechampioneventsortadapter_score = 2131165547;

		/**
		 * int string/gamescoreliveactivity_title
		 */
		public static final int gamescoreliveactivity_title = 2131165581;

		/**
		 * int string/gameticketdetailactivity_parametererror
		 */
		public static final int gameticketdetailactivity_parametererror = 2131165464;

		/**
		 * int string/hello
		 */
		public static final int hello = 2131165184;

		/**
		 * int string/historyactivity_title
		 */
		public static final int historyactivity_title = 2131165451;

		/**
		 * int string/historydetailactivity_delete_btn_sure
		 */
		public static final int historydetailactivity_delete_btn_sure = 2131165455;

		/**
		 * int string/historydetailactivity_delete_message
		 */
		public static final int historydetailactivity_delete_message = 2131165453;

		/**
		 * int string/historydetailactivity_delete_title_sure
		 */
		public static final int historydetailactivity_delete_title_sure = 2131165454;

		/**
		 * int string/historydetailactivity_init_temp
		 */
		public static final int historydetailactivity_init_temp = 2131165452;

		/**
		 * int string/home_celebrity_housetype
		 */
		public static final int home_celebrity_housetype = 2131165565;

		/**
		 * int string/home_celebrity_introduction
		 */
		public static final int home_celebrity_introduction = 2131165563;

		/**
		 * int string/home_celebrity_ordersee
		 */
		public static final int home_celebrity_ordersee = 2131165566;

		/**
		 * int string/home_celebrity_photo
		 */
		public static final int home_celebrity_photo = 2131165564;

		/**
		 * int string/home_celebrity_title
		 */
		public static final int home_celebrity_title = 2131165562;

		/**
		 * int string/home_club
		 */
		public static final int home_club = 2131165187;

		/**
		 * int string/home_dazheng
		 */
		public static final int home_dazheng = 2131165268;

		/**
		 * int string/home_focusLink
		 */
		public static final int home_focusLink = 2131165466;

		/**
		 * int string/home_game
		 */
		public static final int home_game = 2131165189;

		/**
		 * int string/home_member
		 */
		public static final int home_member = 2131165190;

		/**
		 * int string/home_news
		 */
		public static final int home_news = 2131165186;

		/**
		 * int string/home_personal
		 */
		public static final int home_personal = 2131165191;

		/**
		 * int string/home_play
		 */
		public static final int home_play = 2131165188;

		/**
		 * int string/hotel_catering
		 */
		public static final int hotel_catering = 2131165569;

		/**
		 * int string/hotel_entertainment
		 */
		public static final int hotel_entertainment = 2131165570;

		/**
		 * int string/hotel_house
		 */
		public static final int hotel_house = 2131165568;

		/**
		 * int string/hotel_introduction
		 */
		public static final int hotel_introduction = 2131165567;

		/**
		 * int string/hotel_spa
		 */
		public static final int hotel_spa = 2131165571;

		/**
		 * int string/jsonget_general_notlink
		 */
		public static final int jsonget_general_notlink = 2131165488;

		/**
		 * int string/jsonget_general_returnunusual
		 */
		public static final int jsonget_general_returnunusual = 2131165489;

		/**
		 * int string/jsongetregister1_ci
		 */
		public static final int jsongetregister1_ci = 2131165491;

		/**
		 * int string/jsongetregister1_nosurplus
		 */
		public static final int jsongetregister1_nosurplus = 2131165492;

		/**
		 * int string/jsongetregister1_today_sent
		 */
		public static final int jsongetregister1_today_sent = 2131165490;

		/**
		 * int string/jsongetregister2_alreadyregist
		 */
		public static final int jsongetregister2_alreadyregist = 2131165497;

		/**
		 * int string/jsongetregister2_phoneerror
		 */
		public static final int jsongetregister2_phoneerror = 2131165495;

		/**
		 * int string/jsongetregister2_sendfaild
		 */
		public static final int jsongetregister2_sendfaild = 2131165496;

		/**
		 * int string/jsongetregister2_sendsuccess
		 */
		public static final int jsongetregister2_sendsuccess = 2131165493;

		/**
		 * int string/jsongetregister2_unknow
		 */
		public static final int jsongetregister2_unknow = 2131165499;

		/**
		 * int string/jsongetregister2_yanzhengerror
		 */
		public static final int jsongetregister2_yanzhengerror = 2131165498;

		/**
		 * int string/jsongetregister2_yanzhengsuccess
		 */
		public static final int jsongetregister2_yanzhengsuccess = 2131165494;

		/**
		 * int string/jsongetregister4_registsuccess
		 */
		public static final int jsongetregister4_registsuccess = 2131165500;

		/**
		 * int string/linkserver_error
		 */
		public static final int linkserver_error = 2131165252;

		/**
		 * int string/login_success
		 */
		public static final int login_success = 2131165262;

		/**
		 * int string/mathcenter_1_1_checkbox_sex
		 */
		public static final int mathcenter_1_1_checkbox_sex = 2131165296;

		/**
		 * int string/mathcenter_1_1_event_blog_subject
		 */
		public static final int mathcenter_1_1_event_blog_subject = 2131165298;

		/**
		 * int string/mathcenter_1_1_finish
		 */
		public static final int mathcenter_1_1_finish = 2131165297;

		/**
		 * int string/mathcenter_2_line_waika
		 */
		public static final int mathcenter_2_line_waika = 2131165299;

		/**
		 * int string/mathcenter_2weima_applysuccess
		 */
		public static final int mathcenter_2weima_applysuccess = 2131165300;

		/**
		 * int string/mathcenter_2weima_content
		 */
		public static final int mathcenter_2weima_content = 2131165301;

		/**
		 * int string/mathcenter_3_1_title
		 */
		public static final int mathcenter_3_1_title = 2131165302;

		/**
		 * int string/mathcenter_4_1_publishcomment
		 */
		public static final int mathcenter_4_1_publishcomment = 2131165515;

		/**
		 * int string/mathcenter_4_1_report
		 */
		public static final int mathcenter_4_1_report = 2131165303;

		/**
		 * int string/mathcenter_content_apply
		 */
		public static final int mathcenter_content_apply = 2131165305;

		/**
		 * int string/mathcenter_content_introduce
		 */
		public static final int mathcenter_content_introduce = 2131165304;

		/**
		 * int string/mathcenter_gamename
		 */
		public static final int mathcenter_gamename = 2131165306;

		/**
		 * int string/mathcenter_join
		 */
		public static final int mathcenter_join = 2131165309;

		/**
		 * int string/mathcenter_lingxian
		 */
		public static final int mathcenter_lingxian = 2131165307;

		/**
		 * int string/mathcenter_time
		 */
		public static final int mathcenter_time = 2131165308;

		/**
		 * int string/mathcenteractivitynew_init_applysuccess
		 */
		public static final int mathcenteractivitynew_init_applysuccess = 2131165523;

		/**
		 * int string/mathcenteractivitynew_init_gamestatus
		 */
		public static final int mathcenteractivitynew_init_gamestatus = 2131165522;

		/**
		 * int string/mathcenteractivitynew_init_nochat
		 */
		public static final int mathcenteractivitynew_init_nochat = 2131165524;

		/**
		 * int string/mathcenteractivitynew_init_ranked
		 */
		public static final int mathcenteractivitynew_init_ranked = 2131165516;

		/**
		 * int string/mathcenteractivitynew_init_start
		 */
		public static final int mathcenteractivitynew_init_start = 2131165517;

		/**
		 * int string/mathcenteractivitynew_init_status
		 */
		public static final int mathcenteractivitynew_init_status = 2131165519;

		/**
		 * int string/mathcenteractivitynew_init_today
		 */
		public static final int mathcenteractivitynew_init_today = 2131165518;

		/**
		 * int string/mathcenteractivitynew_init_todayscore
		 */
		public static final int mathcenteractivitynew_init_todayscore = 2131165521;

		/**
		 * int string/mathcenteractivitynew_init_totalscore
		 */
		public static final int mathcenteractivitynew_init_totalscore = 2131165520;

		/**
		 * int string/member_hudong
		 */
		public static final int member_hudong = 2131165576;

		/**
		 * int string/member_more
		 */
		public static final int member_more = 2131165208;

		/**
		 * int string/member_more_apply
		 */
		public static final int member_more_apply = 2131165313;

		/**
		 * int string/member_more_cancle
		 */
		public static final int member_more_cancle = 2131165317;

		/**
		 * int string/member_more_changepwd
		 */
		public static final int member_more_changepwd = 2131165316;

		/**
		 * int string/member_more_draft
		 */
		public static final int member_more_draft = 2131165311;

		/**
		 * int string/member_more_message
		 */
		public static final int member_more_message = 2131165310;

		/**
		 * int string/member_more_setting
		 */
		public static final int member_more_setting = 2131165315;

		/**
		 * int string/member_more_sixin
		 */
		public static final int member_more_sixin = 2131165312;

		/**
		 * int string/member_more_suggest
		 */
		public static final int member_more_suggest = 2131165314;

		/**
		 * int string/member_qiuyou
		 */
		public static final int member_qiuyou = 2131165206;

		/**
		 * int string/member_qiuyou_attentionme
		 */
		public static final int member_qiuyou_attentionme = 2131165318;

		/**
		 * int string/member_qiuyou_meattention
		 */
		public static final int member_qiuyou_meattention = 2131165319;

		/**
		 * int string/member_score
		 */
		public static final int member_score = 2131165207;

		/**
		 * int string/member_zhangwu
		 */
		public static final int member_zhangwu = 2131165205;

		/**
		 * int string/memberhudong_weibo_comment
		 */
		public static final int memberhudong_weibo_comment = 2131165467;

		/**
		 * int string/mlh
		 */
		public static final int mlh = 2131165218;

		/**
		 * int string/more_applyvip_cardnum
		 */
		public static final int more_applyvip_cardnum = 2131165320;

		/**
		 * int string/more_applyvip_time
		 */
		public static final int more_applyvip_time = 2131165321;

		/**
		 * int string/more_changepassword_confirmchange
		 */
		public static final int more_changepassword_confirmchange = 2131165325;

		/**
		 * int string/more_changepassword_confirmnew
		 */
		public static final int more_changepassword_confirmnew = 2131165324;

		/**
		 * int string/more_changepassword_new
		 */
		public static final int more_changepassword_new = 2131165323;

		/**
		 * int string/more_changepassword_old
		 */
		public static final int more_changepassword_old = 2131165322;

		/**
		 * int string/moreapplyvipactivity_apply_cannotnull
		 */
		public static final int moreapplyvipactivity_apply_cannotnull = 2131165474;

		/**
		 * int string/mtoast_loadingunfinish
		 */
		public static final int mtoast_loadingunfinish = 2131165526;

		/**
		 * int string/netcheck_netunusedwhetherset
		 */
		public static final int netcheck_netunusedwhetherset = 2131165260;

		/**
		 * int string/netcheck_prompt
		 */
		public static final int netcheck_prompt = 2131165259;

		/**
		 * int string/netcheck_set
		 */
		public static final int netcheck_set = 2131165261;

		/**
		 * int string/networkgetter_atmeandcommentme_comment
		 */
		public static final int networkgetter_atmeandcommentme_comment = 2131165487;

		/**
		 * int string/networkgetter_atmeandcommentme_mention
		 */
		public static final int networkgetter_atmeandcommentme_mention = 2131165486;

		/**
		 * int string/new_all
		 */
		public static final int new_all = 2131165264;

		/**
		 * int string/new_field
		 */
		public static final int new_field = 2131165265;

		/**
		 * int string/new_photo_notload
		 */
		public static final int new_photo_notload = 2131165246;

		/**
		 * int string/new_photo_savefail
		 */
		public static final int new_photo_savefail = 2131165248;

		/**
		 * int string/new_photo_savesuccess
		 */
		public static final int new_photo_savesuccess = 2131165247;

		/**
		 * int string/new_share_just
		 */
		public static final int new_share_just = 2131165243;

		/**
		 * int string/new_share_pic
		 */
		public static final int new_share_pic = 2131165245;

		/**
		 * int string/new_share_word
		 */
		public static final int new_share_word = 2131165244;

		/**
		 * int string/news_back
		 */
		public static final int news_back = 2131165192;

		/**
		 * int string/news_detail_comment
		 */
		public static final int news_detail_comment = 2131165219;

		/**
		 * int string/news_detail_news
		 */
		public static final int news_detail_news = 2131165220;

		/**
		 * int string/no_draft
		 */
		public static final int no_draft = 2131165278;

		/**
		 * int string/ok
		 */
		public static final int ok = 2131165222;

		/**
		 * int string/path
		 */
		public static final int path = 2131165225;

		/**
		 * int string/personcenter_cancle
		 */
		public static final int personcenter_cancle = 2131165328;

		/**
		 * int string/personcenter_list_header_newdynamic
		 */
		public static final int personcenter_list_header_newdynamic = 2131165326;

		/**
		 * int string/personcenter_list_line_transmitandcomment
		 */
		public static final int personcenter_list_line_transmitandcomment = 2131165327;

		/**
		 * int string/play_caddie
		 */
		public static final int play_caddie = 2131165201;

		/**
		 * int string/play_caddie_hint
		 */
		public static final int play_caddie_hint = 2131165269;

		/**
		 * int string/play_caddie_order
		 */
		public static final int play_caddie_order = 2131165270;

		/**
		 * int string/play_caddie_order_detail
		 */
		public static final int play_caddie_order_detail = 2131165329;

		/**
		 * int string/play_caddie_order_name
		 */
		public static final int play_caddie_order_name = 2131165332;

		/**
		 * int string/play_caddie_order_num
		 */
		public static final int play_caddie_order_num = 2131165331;

		/**
		 * int string/play_caddie_order_sure
		 */
		public static final int play_caddie_order_sure = 2131165330;

		/**
		 * int string/play_caddie_order_teetime
		 */
		public static final int play_caddie_order_teetime = 2131165334;

		/**
		 * int string/play_caddie_order_time
		 */
		public static final int play_caddie_order_time = 2131165333;

		/**
		 * int string/play_diancan
		 */
		public static final int play_diancan = 2131165202;

		/**
		 * int string/play_diancan_caddienum
		 */
		public static final int play_diancan_caddienum = 2131165272;

		/**
		 * int string/play_diancan_diancan
		 */
		public static final int play_diancan_diancan = 2131165335;

		/**
		 * int string/play_diancan_fangshi
		 */
		public static final int play_diancan_fangshi = 2131165271;

		/**
		 * int string/play_diancan_pay_clear
		 */
		public static final int play_diancan_pay_clear = 2131165337;

		/**
		 * int string/play_diancan_pay_confirmdiancan
		 */
		public static final int play_diancan_pay_confirmdiancan = 2131165338;

		/**
		 * int string/play_diancan_pay_diancan
		 */
		public static final int play_diancan_pay_diancan = 2131165336;

		/**
		 * int string/play_diancan_phone
		 */
		public static final int play_diancan_phone = 2131165273;

		/**
		 * int string/play_diancan_selected
		 */
		public static final int play_diancan_selected = 2131165339;

		/**
		 * int string/play_dingchang
		 */
		public static final int play_dingchang = 2131165200;

		/**
		 * int string/play_dingchang_notvip
		 */
		public static final int play_dingchang_notvip = 2131165341;

		/**
		 * int string/play_dingchang_server
		 */
		public static final int play_dingchang_server = 2131165342;

		/**
		 * int string/play_dingchang_vip
		 */
		public static final int play_dingchang_vip = 2131165340;

		/**
		 * int string/play_map
		 */
		public static final int play_map = 2131165204;

		/**
		 * int string/play_map_btn
		 */
		public static final int play_map_btn = 2131165572;

		/**
		 * int string/play_scoreupload
		 */
		public static final int play_scoreupload = 2131165203;

		/**
		 * int string/playdiancan_yuan
		 */
		public static final int playdiancan_yuan = 2131165549;

		/**
		 * int string/playdiancanpayactivity_menutypeerror
		 */
		public static final int playdiancanpayactivity_menutypeerror = 2131165501;

		/**
		 * int string/playdiancanpayactivity_nodish
		 */
		public static final int playdiancanpayactivity_nodish = 2131165505;

		/**
		 * int string/playdiancanpayactivity_nofillcaddienum
		 */
		public static final int playdiancanpayactivity_nofillcaddienum = 2131165503;

		/**
		 * int string/playdiancanpayactivity_nofillcphone
		 */
		public static final int playdiancanpayactivity_nofillcphone = 2131165504;

		/**
		 * int string/playdiancanpayactivity_nofillnum
		 */
		public static final int playdiancanpayactivity_nofillnum = 2131165502;

		/**
		 * int string/record_begin
		 */
		public static final int record_begin = 2131165344;

		/**
		 * int string/record_content
		 */
		public static final int record_content = 2131165345;

		/**
		 * int string/record_title
		 */
		public static final int record_title = 2131165343;

		/**
		 * int string/recordactivity_startrecording
		 */
		public static final int recordactivity_startrecording = 2131165476;

		/**
		 * int string/recordactivity_startrecording_stop
		 */
		public static final int recordactivity_startrecording_stop = 2131165477;

		/**
		 * int string/registeractivity_fillphone
		 */
		public static final int registeractivity_fillphone = 2131165543;

		/**
		 * int string/registeractivity_realnamenull
		 */
		public static final int registeractivity_realnamenull = 2131165546;

		/**
		 * int string/registeractivity_retransmission
		 */
		public static final int registeractivity_retransmission = 2131165544;

		/**
		 * int string/registeractivity_verificationnull
		 */
		public static final int registeractivity_verificationnull = 2131165545;

		/**
		 * int string/release_success
		 */
		public static final int release_success = 2131165253;

		/**
		 * int string/releaseactivity_album
		 */
		public static final int releaseactivity_album = 2131165478;

		/**
		 * int string/releaseactivity_onactivityresult_nofoundfile
		 */
		public static final int releaseactivity_onactivityresult_nofoundfile = 2131165479;

		/**
		 * int string/releaseactivity_release_soless
		 */
		public static final int releaseactivity_release_soless = 2131165480;

		/**
		 * int string/save_bitmap
		 */
		public static final int save_bitmap = 2131165221;

		/**
		 * int string/setting_chadian
		 */
		public static final int setting_chadian = 2131165350;

		/**
		 * int string/setting_email
		 */
		public static final int setting_email = 2131165349;

		/**
		 * int string/setting_image
		 */
		public static final int setting_image = 2131165347;

		/**
		 * int string/setting_inputchadian
		 */
		public static final int setting_inputchadian = 2131165353;

		/**
		 * int string/setting_inputemail
		 */
		public static final int setting_inputemail = 2131165352;

		/**
		 * int string/setting_inputname
		 */
		public static final int setting_inputname = 2131165351;

		/**
		 * int string/setting_name
		 */
		public static final int setting_name = 2131165348;

		/**
		 * int string/setting_save
		 */
		public static final int setting_save = 2131165556;

		/**
		 * int string/setting_title
		 */
		public static final int setting_title = 2131165346;

		/**
		 * int string/simpleinputactivity_oclick_import_addressbook
		 */
		public static final int simpleinputactivity_oclick_import_addressbook = 2131165460;

		/**
		 * int string/simpleinputactivity_oclick_import_mlh
		 */
		public static final int simpleinputactivity_oclick_import_mlh = 2131165459;

		/**
		 * int string/simpleinputactivity_replace_chang
		 */
		public static final int simpleinputactivity_replace_chang = 2131165458;

		/**
		 * int string/simpleinputactivity_replace_forest
		 */
		public static final int simpleinputactivity_replace_forest = 2131165456;

		/**
		 * int string/simpleinputactivity_replace_rensai
		 */
		public static final int simpleinputactivity_replace_rensai = 2131165457;

		/**
		 * int string/stringtool_day
		 */
		public static final int stringtool_day = 2131165529;

		/**
		 * int string/stringtool_month
		 */
		public static final int stringtool_month = 2131165528;

		/**
		 * int string/stringtool_year
		 */
		public static final int stringtool_year = 2131165527;

		/**
		 * int string/supernotinit
		 */
		public static final int supernotinit = 2131165242;

		/**
		 * int string/tool_readsimcard_networkpin
		 */
		public static final int tool_readsimcard_networkpin = 2131165532;

		/**
		 * int string/tool_readsimcard_none
		 */
		public static final int tool_readsimcard_none = 2131165530;

		/**
		 * int string/tool_readsimcard_noobtainnationality
		 */
		public static final int tool_readsimcard_noobtainnationality = 2131165539;

		/**
		 * int string/tool_readsimcard_noobtainnetclecs
		 */
		public static final int tool_readsimcard_noobtainnetclecs = 2131165540;

		/**
		 * int string/tool_readsimcard_noobtainnetclecs_name
		 */
		public static final int tool_readsimcard_noobtainnetclecs_name = 2131165541;

		/**
		 * int string/tool_readsimcard_noobtainnettype
		 */
		public static final int tool_readsimcard_noobtainnettype = 2131165542;

		/**
		 * int string/tool_readsimcard_noobtainsim
		 */
		public static final int tool_readsimcard_noobtainsim = 2131165536;

		/**
		 * int string/tool_readsimcard_noobtainsupplier
		 */
		public static final int tool_readsimcard_noobtainsupplier = 2131165538;

		/**
		 * int string/tool_readsimcard_noobtainsupplierdemo
		 */
		public static final int tool_readsimcard_noobtainsupplierdemo = 2131165537;

		/**
		 * int string/tool_readsimcard_ok
		 */
		public static final int tool_readsimcard_ok = 2131165535;

		/**
		 * int string/tool_readsimcard_pin
		 */
		public static final int tool_readsimcard_pin = 2131165533;

		/**
		 * int string/tool_readsimcard_puk
		 */
		public static final int tool_readsimcard_puk = 2131165534;

		/**
		 * int string/tool_readsimcard_unknow
		 */
		public static final int tool_readsimcard_unknow = 2131165531;

		/**
		 * int string/topic_detail_weibocontent
		 */
		public static final int topic_detail_weibocontent = 2131165354;

		/**
		 * int string/topicadapter_play_IOunusual
		 */
		public static final int topicadapter_play_IOunusual = 2131165484;

		/**
		 * int string/topicadapter_play_illegalitypara
		 */
		public static final int topicadapter_play_illegalitypara = 2131165481;

		/**
		 * int string/topicadapter_play_invalidlink
		 */
		public static final int topicadapter_play_invalidlink = 2131165483;

		/**
		 * int string/topicadapter_play_safetyerror
		 */
		public static final int topicadapter_play_safetyerror = 2131165482;

		/**
		 * int string/topiclist_nochatroom
		 */
		public static final int topiclist_nochatroom = 2131165555;

		/**
		 * int string/user_code
		 */
		public static final int user_code = 2131165213;

		/**
		 * int string/user_login
		 */
		public static final int user_login = 2131165209;

		/**
		 * int string/user_phone
		 */
		public static final int user_phone = 2131165210;

		/**
		 * int string/user_pwd
		 */
		public static final int user_pwd = 2131165211;

		/**
		 * int string/user_realname
		 */
		public static final int user_realname = 2131165214;

		/**
		 * int string/user_register
		 */
		public static final int user_register = 2131165215;

		/**
		 * int string/user_rememberpassword
		 */
		public static final int user_rememberpassword = 2131165212;

		/**
		 * int string/user_sendcode
		 */
		public static final int user_sendcode = 2131165216;

		/**
		 * int string/v2_add_text
		 */
		public static final int v2_add_text = 2131165421;

		/**
		 * int string/v2_history_1
		 */
		public static final int v2_history_1 = 2131165424;

		/**
		 * int string/v2_history_2
		 */
		public static final int v2_history_2 = 2131165422;

		/**
		 * int string/v2_history_3
		 */
		public static final int v2_history_3 = 2131165423;

		/**
		 * int string/v2_parse1
		 */
		public static final int v2_parse1 = 2131165425;

		/**
		 * int string/v2_parse1_averagescore
		 */
		public static final int v2_parse1_averagescore = 2131165361;

		/**
		 * int string/v2_parse1_juaveragescore
		 */
		public static final int v2_parse1_juaveragescore = 2131165360;

		/**
		 * int string/v2_parse2
		 */
		public static final int v2_parse2 = 2131165426;

		/**
		 * int string/v2_parse3
		 */
		public static final int v2_parse3 = 2131165427;

		/**
		 * int string/v2_parse_scoreanalysis
		 */
		public static final int v2_parse_scoreanalysis = 2131165355;

		/**
		 * int string/v2_parse_textView2
		 */
		public static final int v2_parse_textView2 = 2131165356;

		/**
		 * int string/v2_parse_textView3
		 */
		public static final int v2_parse_textView3 = 2131165357;

		/**
		 * int string/v2_parse_textView6
		 */
		public static final int v2_parse_textView6 = 2131165358;

		/**
		 * int string/v2_parse_textView7
		 */
		public static final int v2_parse_textView7 = 2131165359;

		/**
		 * int string/v2add_camera_canclefinish
		 */
		public static final int v2add_camera_canclefinish = 2131165365;

		/**
		 * int string/v2add_camera_content1
		 */
		public static final int v2add_camera_content1 = 2131165363;

		/**
		 * int string/v2add_camera_content2
		 */
		public static final int v2add_camera_content2 = 2131165364;

		/**
		 * int string/v2add_camera_content3
		 */
		public static final int v2add_camera_content3 = 2131165366;

		/**
		 * int string/v2add_camera_content4
		 */
		public static final int v2add_camera_content4 = 2131165367;

		/**
		 * int string/v2add_camera_title
		 */
		public static final int v2add_camera_title = 2131165362;

		/**
		 * int string/v2add_contact_chadian
		 */
		public static final int v2add_contact_chadian = 2131165373;

		/**
		 * int string/v2add_contact_faqiutai
		 */
		public static final int v2add_contact_faqiutai = 2131165369;

		/**
		 * int string/v2add_contact_invite
		 */
		public static final int v2add_contact_invite = 2131165374;

		/**
		 * int string/v2add_contact_name
		 */
		public static final int v2add_contact_name = 2131165371;

		/**
		 * int string/v2add_contact_phone
		 */
		public static final int v2add_contact_phone = 2131165370;

		/**
		 * int string/v2add_contact_sex
		 */
		public static final int v2add_contact_sex = 2131165372;

		/**
		 * int string/v2add_contact_title
		 */
		public static final int v2add_contact_title = 2131165368;

		/**
		 * int string/v2add_myfocus_title
		 */
		public static final int v2add_myfocus_title = 2131165375;

		/**
		 * int string/v2city_province
		 */
		public static final int v2city_province = 2131165377;

		/**
		 * int string/v2city_title
		 */
		public static final int v2city_title = 2131165376;

		/**
		 * int string/v2history_detail_after
		 */
		public static final int v2history_detail_after = 2131165407;

		/**
		 * int string/v2history_detail_before
		 */
		public static final int v2history_detail_before = 2131165406;

		/**
		 * int string/v2history_detail_delete
		 */
		public static final int v2history_detail_delete = 2131165412;

		/**
		 * int string/v2history_detail_finish
		 */
		public static final int v2history_detail_finish = 2131165413;

		/**
		 * int string/v2history_detail_line_num
		 */
		public static final int v2history_detail_line_num = 2131165378;

		/**
		 * int string/v2history_detail_line_updatescore
		 */
		public static final int v2history_detail_line_updatescore = 2131165405;

		/**
		 * int string/v2history_detail_next
		 */
		public static final int v2history_detail_next = 2131165411;

		/**
		 * int string/v2history_detail_title
		 */
		public static final int v2history_detail_title = 2131165379;

		/**
		 * int string/v2simpleinput_line_standard
		 */
		public static final int v2simpleinput_line_standard = 2131165380;

		/**
		 * int string/v2simpleinput_me
		 */
		public static final int v2simpleinput_me = 2131165381;

		/**
		 * int string/v2simpleinput_previous
		 */
		public static final int v2simpleinput_previous = 2131165410;

		/**
		 * int string/v2simpleinput_total
		 */
		public static final int v2simpleinput_total = 2131165408;

		/**
		 * int string/v2simpleinput_tuigan
		 */
		public static final int v2simpleinput_tuigan = 2131165409;

		/**
		 * int string/video_linkunused
		 */
		public static final int video_linkunused = 2131165263;

		/**
		 * int string/weiboadapter_reply_syntransmit
		 */
		public static final int weiboadapter_reply_syntransmit = 2131165485;

		/**
		 * int string/welcome_content
		 */
		public static final int welcome_content = 2131165428;

		/**
		 * int string/welcome_official_btn
		 */
		public static final int welcome_official_btn = 2131165430;

		/**
		 * int string/welcome_storagelog
		 */
		public static final int welcome_storagelog = 2131165432;

		/**
		 * int string/welcome_test_btn
		 */
		public static final int welcome_test_btn = 2131165429;

		/**
		 * int string/welcome_title
		 */
		public static final int welcome_title = 2131165431;

		/**
		 * int string/xlistview_footer_hint_normal
		 */
		public static final int xlistview_footer_hint_normal = 2131165234;

		/**
		 * int string/xlistview_footer_hint_ready
		 */
		public static final int xlistview_footer_hint_ready = 2131165235;

		/**
		 * int string/xlistview_header_hint_loading
		 */
		public static final int xlistview_header_hint_loading = 2131165232;

		/**
		 * int string/xlistview_header_hint_normal
		 */
		public static final int xlistview_header_hint_normal = 2131165230;

		/**
		 * int string/xlistview_header_hint_ready
		 */
		public static final int xlistview_header_hint_ready = 2131165231;

		/**
		 * int string/xlistview_header_last_time
		 */
		public static final int xlistview_header_last_time = 2131165233;

		/**
		 * int string/zhangwu_1
		 */
		public static final int zhangwu_1 = 2131165226;

		/**
		 * int string/zhangwu_2
		 */
		public static final int zhangwu_2 = 2131165227;

		/**
		 * int string/zhangwu_3
		 */
		public static final int zhangwu_3 = 2131165228;

		/**
		 * int string/zhangwu_4
		 */
		public static final int zhangwu_4 = 2131165229;

	}

	public static final class style {
		/**
		 * int style/Dialog_Fullscreen
		 */
		public static final int Dialog_Fullscreen = 2131296262;

		/**
		 * int style/black_btn
		 */
		public static final int black_btn = 2131296256;

		/**
		 * int style/bmw_detail_edit
		 */
		public static final int bmw_detail_edit = 2131296265;

		/**
		 * int style/dialog
		 */
		public static final int dialog = 2131296264;

		/**
		 * int style/edit
		 */
		public static final int edit = 2131296257;

		/**
		 * int style/mathcenter_2
		 */
		public static final int mathcenter_2 = 2131296263;

		/**
		 * int style/miaoButton
		 */
		public static final int miaoButton = 2131296259;

		/**
		 * int style/miaoEdit
		 */
		public static final int miaoEdit = 2131296258;

		/**
		 * int style/miaoGrid
		 */
		public static final int miaoGrid = 2131296260;

		/**
		 * int style/miaoList
		 */
		public static final int miaoList = 2131296261;

	}

	public static final class styleable {
		/**
		 * int[] styleable/CompoundButton
		 */
		public static final int[] CompoundButton = {
			16843015
		};

		/**
		 * int styleable/CompoundButton_android_button
		 */
		public static final int CompoundButton_android_button = 0;

	}

}
