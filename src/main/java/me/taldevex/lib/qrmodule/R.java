package me.taldevex.lib.qrmodule;

public final class R {
    public static final class drawable {
        public static final int ic_arrow_back_white_36dp = 2130837665;
        public static final int ic_flash_off_white_36dp = 2130837670;
        public static final int ic_flash_on_white_36dp = 2130837671;
    }

    public static final class id {
        public static final int back_btn = 2131689944;
        public static final int capture_flash = 2131690449;
        public static final int flash_btn = 2131689945;
        public static final int preview_view = 2131689942;
        public static final int viewfinder_view = 2131689943;
    }

    public static final class layout {
        public static final int activity_qr_scanner = 2130968675;
    }

    public static final class menu {
        public static final int capture_menu = 2131755008;
    }

    public static final class string {
        public static final int app_name = 2131230765;
        public static final int flash_light = 2131230766;
        public static final int scan_hint = 2131230767;
    }

    public static final class color {
        public static final int possible_result_points = 2131624163;
        public static final int result_view = 2131624178;
        public static final int viewfinder_frame = 2131624194;
        public static final int viewfinder_laser = 2131624195;
        public static final int viewfinder_mask = 2131624196;
    }

    public static final class raw {
        public static final int beep = 2131165184;
    }
}
