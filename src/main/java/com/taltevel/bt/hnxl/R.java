package com.taltevel.bt.hnxl;

public final class R {

    public static final class attr {
        public static final int fixdBug = 2130771968;
    }

    public static final class color {
        public static final int black_overlay = 2130837504;
        public static final int colorAccent = 2130837505;
        public static final int colorPrimary = 2130837506;
        public static final int colorPrimaryDark = 2130837507;
    }

    public static final class drawable {
        public static final int $ic_launcher_foreground__0 = 2130903040;
        public static final int bg = 2130903041;
        public static final int ic_launcher = 2130903042;
        public static final int ic_launcher_background = 2130903043;
        public static final int ic_launcher_foreground = 2130903044;
        public static final int img_bg2 = 2130903045;
        public static final int login_close = 2130903046;
        public static final int progress_style = 2130903047;
        public static final int splash = 2130903048;
        public static final int super_float_dark = 2130903049;
        public static final int super_float_dark_left = 2130903050;
        public static final int super_float_dark_right = 2130903051;
        public static final int super_float_light = 2130903052;
        public static final int super_menu_exit = 2130903053;
        public static final int super_menu_logout = 2130903054;
        public static final int super_menu_role = 2130903055;
        public static final int toast_style = 2130903056;
        public static final int toast_warn = 2130903057;
        public static final int warn_style = 2130903058;
    }

    public static final class id {
        public static final int btn_finish = 2130968576;
        public static final int btn_login = 2130968577;
        public static final int btn_logout = 2130968578;
        public static final int btn_pay = 2130968579;
        public static final int btn_uploadUserInfo = 2130968580;
        public static final int edit_pay = 2130968581;
        public static final int img_line = 2130968582;
        public static final int iv_custom_service = 2130968583;
        public static final int iv_logout = 2130968584;
        public static final int progressbar = 2130968585;
        public static final int super_custom_exit = 2130968586;
        public static final int super_custom_logout = 2130968587;
        public static final int super_custom_role = 2130968588;
        public static final int super_ico = 2130968589;
        public static final int super_layout_left = 2130968590;
        public static final int super_login_btn = 2130968591;
        public static final int super_login_help = 2130968592;
        public static final int super_login_iv = 2130968593;
        public static final int super_login_password = 2130968594;
        public static final int super_login_user = 2130968595;
        public static final int super_menu = 2130968596;
        public static final int super_parent = 2130968597;
        public static final int super_toast_text = 2130968598;
        public static final int super_warn_dialog_cancle = 2130968599;
        public static final int super_warn_dialog_ok = 2130968600;
        public static final int super_warn_dialog_text = 2130968601;
        public static final int super_warn_dialog_title = 2130968602;
        public static final int tool_bar = 2130968603;
        public static final int tv = 2130968604;
        public static final int tv_custom_service = 2130968605;
        public static final int tv_float_popup_protect = 2130968606;
        public static final int tv_logout = 2130968607;
        public static final int tv_userInfo = 2130968608;
        public static final int webview = 2130968609;
    }

    public static final class layout {
        public static final int activity_main = 2131034112;
        public static final int splash = 2131034113;
        public static final int super_float_dialog = 2131034114;
        public static final int super_float_left = 2131034115;
        public static final int super_float_right = 2131034116;
        public static final int super_login = 2131034117;
        public static final int super_menu_logout = 2131034118;
        public static final int super_menu_role = 2131034119;
        public static final int super_menu_share = 2131034120;
        public static final int super_toast = 2131034121;
        public static final int super_warn_dialog = 2131034122;
        public static final int lormetra_main = 2131034123;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131099648;
    }

    public static final class string {
        public static final int app_name = 2131165184;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230721;
        public static final int super_custom = 2131230722;
        public static final int super_menu_layout = 2131230723;
        public static final int super_menu_text = 2131230724;
    }

    public static final class styleable {
        public static final int[] FixdBugViewHHH = {com.taltevel.bt.hnxl.R.attr.fixdBug};
        public static final int FixdBugViewHHH_fixdBug = 0;
    }
}
