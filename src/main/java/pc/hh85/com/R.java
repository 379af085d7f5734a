package pc.hh85.com;

public final class R {
  private R() {}

  public static final class color {
    public static final int account_line = 0x7f05001b;

    public static final int black = 0x7f050022;

    public static final int btn_bg_color = 0x7f050029;

    public static final int btn_bg_pressed_color = 0x7f05002a;

    public static final int colorAccent = 0x7f050032;

    public static final int colorPrimary = 0x7f050033;

    public static final int colorPrimaryDark = 0x7f050034;

    public static final int disable_text = 0x7f05005f;

    public static final int header_bg = 0x7f050064;

    public static final int header_text = 0x7f050065;

    public static final int ic_launcher_background = 0x7f050068;

    public static final int line_bg = 0x7f050069;

    public static final int line_border_bottom = 0x7f05006a;

    public static final int line_title = 0x7f05006b;

    public static final int page_bg = 0x7f0500c3;

    public static final int purple_200 = 0x7f0500cc;

    public static final int purple_500 = 0x7f0500cd;

    public static final int purple_700 = 0x7f0500ce;

    public static final int tag_selected = 0x7f0500dc;

    public static final int tag_unselected = 0x7f0500dd;

    public static final int teal_200 = 0x7f0500de;

    public static final int teal_700 = 0x7f0500df;

    public static final int white = 0x7f0500e4;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f060052;

    public static final int activity_vertical_margin = 0x7f060053;

    public static final int fab_margin = 0x7f060093;

    public static final int nav_header_height = 0x7f060187;

    public static final int nav_header_vertical_spacing = 0x7f060188;

    private dimen() {}
  }

  public static final class drawable {
    public static final int border = 0x7f070058;

    public static final int border_bottom = 0x7f070059;

    public static final int btn = 0x7f07005a;

    public static final int ic_empty = 0x7f070069;

    public static final int ic_error = 0x7f07006a;

    public static final int ic_launcher_background = 0x7f07006c;

    public static final int ic_launcher_foreground = 0x7f07006d;

    public static final int ic_menu_camera = 0x7f07006e;

    public static final int ic_menu_gallery = 0x7f07006f;

    public static final int ic_menu_manage = 0x7f070070;

    public static final int ic_menu_send = 0x7f070071;

    public static final int ic_menu_share = 0x7f070072;

    public static final int ic_menu_slideshow = 0x7f070073;

    public static final int ic_stub = 0x7f070078;

    public static final int line_border_bottom = 0x7f070079;

    public static final int phone = 0x7f07009b;

    public static final int shape_round_textview = 0x7f07009c;

    public static final int side_nav_bar = 0x7f07009d;

    private drawable() {}
  }

  public static final class id {
    public static final int action_settings = 0x7f080040;

    public static final int activity_order = 0x7f080044;

    public static final int address = 0x7f080046;

    public static final int alist = 0x7f080049;

    public static final int avatar = 0x7f080055;

    public static final int bad = 0x7f080056;

    public static final int baoxiu = 0x7f080057;

    public static final int bbs = 0x7f08005a;

    public static final int city = 0x7f080071;

    public static final int drawer_layout = 0x7f08009b;

    public static final int fab = 0x7f0800a9;

    public static final int good = 0x7f0800b8;

    public static final int header_back = 0x7f0800bf;

    public static final int header_right = 0x7f0800c0;

    public static final int header_title = 0x7f0800c1;

    public static final int id_action = 0x7f0800c8;

    public static final int id_address = 0x7f0800c9;

    public static final int id_avatar = 0x7f0800ca;

    public static final int id_login = 0x7f0800cb;

    public static final int id_map = 0x7f0800cc;

    public static final int id_name = 0x7f0800cd;

    public static final int id_nickname = 0x7f0800ce;

    public static final int id_open = 0x7f0800cf;

    public static final int id_order = 0x7f0800d0;

    public static final int id_orderID = 0x7f0800d1;

    public static final int id_pass = 0x7f0800d2;

    public static final int id_phone = 0x7f0800d3;

    public static final int id_privacy = 0x7f0800d4;

    public static final int id_publish = 0x7f0800d5;

    public static final int id_reg = 0x7f0800d6;

    public static final int id_remark = 0x7f0800d7;

    public static final int id_repass = 0x7f0800d8;

    public static final int id_shijian = 0x7f0800d9;

    public static final int id_tips = 0x7f0800da;

    public static final int id_tongyi = 0x7f0800db;

    public static final int id_tuichu = 0x7f0800dc;

    public static final int id_user = 0x7f0800dd;

    public static final int id_user_xieyi = 0x7f0800de;

    public static final int id_xieyi = 0x7f0800df;

    public static final int id_yinsi = 0x7f0800e0;

    public static final int id_zhuangtai = 0x7f0800e1;

    public static final int info = 0x7f0800e6;

    public static final int list_view = 0x7f0800f6;

    public static final int mid = 0x7f08010c;

    public static final int mobile_navigation = 0x7f08010f;

    public static final int myRadioGroup = 0x7f08012f;

    public static final int nav_about = 0x7f080130;

    public static final int nav_gallery = 0x7f080132;

    public static final int nav_home = 0x7f080133;

    public static final int nav_host_fragment_content_main = 0x7f080135;

    public static final int nav_jiameng = 0x7f080136;

    public static final int nav_logout = 0x7f080137;

    public static final int nav_order = 0x7f080138;

    public static final int nav_slideshow = 0x7f080139;

    public static final int nav_userinfo = 0x7f08013a;

    public static final int nav_view = 0x7f08013b;

    public static final int nickname = 0x7f080142;

    public static final int pull_to_refresh_load_progress = 0x7f08015d;

    public static final int pull_to_refresh_loadmore_text = 0x7f08015e;

    public static final int refresh = 0x7f080162;

    public static final int select_address = 0x7f08017e;

    public static final int set_avatar = 0x7f080182;

    public static final int set_nickname = 0x7f080183;

    public static final int text_gallery = 0x7f0801bd;

    public static final int text_home = 0x7f0801be;

    public static final int text_slideshow = 0x7f0801c2;

    public static final int title = 0x7f0801ca;

    public static final int toolbar = 0x7f0801ce;

    public static final int username = 0x7f0801df;

    public static final int webview = 0x7f0801e6;

    private id() {}
  }

  public static final class layout {
    public static final int activity_about = 0x7f0b001c;

    public static final int activity_edit_user = 0x7f0b001d;

    public static final int activity_join = 0x7f0b001e;

    public static final int activity_login = 0x7f0b001f;

    public static final int activity_main = 0x7f0b0020;

    public static final int activity_order = 0x7f0b0021;

    public static final int activity_privacy = 0x7f0b0022;

    public static final int activity_put_order = 0x7f0b0023;

    public static final int activity_reg = 0x7f0b0024;

    public static final int activity_select_address = 0x7f0b0025;

    public static final int activity_start = 0x7f0b0026;

    public static final int activity_view_order = 0x7f0b0027;

    public static final int activity_xieyi = 0x7f0b0028;

    public static final int alert_comment = 0x7f0b0029;

    public static final int app_bar_main = 0x7f0b002a;

    public static final int content_main = 0x7f0b002b;

    public static final int fragment_gallery = 0x7f0b003c;

    public static final int fragment_home = 0x7f0b003d;

    public static final int fragment_slideshow = 0x7f0b003e;

    public static final int header_nav = 0x7f0b003f;

    public static final int item_address = 0x7f0b0040;

    public static final int item_order = 0x7f0b0041;

    public static final int listview_footer = 0x7f0b0042;

    public static final int nav_header_main = 0x7f0b006e;

    private layout() {}
  }

  public static final class menu {
    public static final int activity_main_drawer = 0x7f0c0000;

    public static final int main = 0x7f0c0001;

    private menu() {}
  }

  public static final class mipmap {
    public static final int address_icon_location = 0x7f0d0000;

    public static final int back = 0x7f0d0001;

    public static final int ic_launcher = 0x7f0d0002;

    public static final int ic_launcher_foreground = 0x7f0d0003;

    public static final int ic_launcher_round = 0x7f0d0004;

    public static final int icon_menu = 0x7f0d0005;

    public static final int profle = 0x7f0d0006;

    public static final int right_pointer_icon = 0x7f0d0007;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int mobile_navigation = 0x7f0e0000;

    private navigation() {}
  }

  public static final class string {
    public static final int action_settings = 0x7f10001b;

    public static final int app_name = 0x7f10001c;

    public static final int menu_gallery = 0x7f100040;

    public static final int menu_home = 0x7f100041;

    public static final int menu_slideshow = 0x7f100042;

    public static final int nav_header_desc = 0x7f100068;

    public static final int nav_header_subtitle = 0x7f100069;

    public static final int nav_header_title = 0x7f10006a;

    public static final int navigation_drawer_close = 0x7f10006b;

    public static final int navigation_drawer_open = 0x7f10006c;

    private string() {}
  }

  public static final class style {
    public static final int Theme_Pc = 0x7f1101d2;

    public static final int Theme_Pc_AppBarOverlay = 0x7f1101d3;

    public static final int Theme_Pc_NoActionBar = 0x7f1101d4;

    public static final int Theme_Pc_PopupOverlay = 0x7f1101d5;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f130000;

    public static final int data_extraction_rules = 0x7f130001;

    private xml() {}
  }
}
