package com.alipay.android.phone.scancode.export.fatbundle.api;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int color_white = 2131099963;
        public static final int title_bar_black = 2131100602;

        private color() {
        }
    }

    public static final class dimen {
        /**
         * 扫码图走动动画高度
         */
        public static final int bar_scan_ray_view_height = 2131165436;
        /**
         * 扫码图走动动画宽度
         */
        public static final int bar_scan_ray_view_width = 2131165437;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int scan_aimingbox_ld = 2131232212;
        public static final int scan_aimingbox_lu = 2131232213;
        public static final int scan_aimingbox_rd = 2131232214;
        public static final int scan_aimingbox_ru = 2131232215;
        public static final int scan_flashlight_effect = 2131232216;
        public static final int scan_flashlight_normal = 2131232217;
        public static final int scan_from_album_click = 2131232218;
        public static final int scan_from_album_normal = 2131232219;
        public static final int scan_from_album_selector = 2131232220;
        public static final int scan_ray = 2131232223;
        public static final int titlebar_back = 2131232492;
        public static final int torch_off = 2131232505;
        public static final int torch_on = 2131232506;

        private drawable() {
        }
    }

    public static final class id {
        public static final int back_press = 2131296458;
        public static final int ma_album = 2131297766;
        public static final int main_container = 2131297772;
        public static final int scale_finder_view = 2131298159;
        public static final int scan_frag_container = 2131298160;
        public static final int scan_ray_view = 2131298161;
        public static final int surfaceView = 2131298316;
        public static final int titleBar = 2131298424;
        public static final int title_text = 2131298464;
        public static final int top_view_container = 2131298491;
        public static final int torch_view = 2131298495;
        /**
         * 扫一扫界面提示语
         */
        public static final int txt_qr_barcode_tip = 2131299221;

        private id() {
        }
    }

    public static final class layout {
        public static final int com_alipay_android_phone_scancode_export_activity_scan = 2131493220;
        public static final int fragment_base_scan = 2131493303;
        public static final int scan_title_bar = 2131493634;
        public static final int view_ma_tool_top = 2131493719;

        private layout() {
        }
    }

    public static final class raw {
        /**
         * 扫码时声音
         */
        public static final int beep = 2131689473;

        private raw() {
        }
    }

    public static final class string {
        public static final int album = 2131755285;
        /**
         * 没有权限使用相机
         */
        public static final int camera_no_permission = 2131755625;
        /**
         * 相机不可用
         */
        public static final int camera_open_error = 2131755626;
        /**
         * 关闭
         */
        public static final int close_page = 2131755706;
        /**
         * 轻点关灯
         */
        public static final int close_torch = 2131755708;
        /**
         * 扫一扫界面提示语
         */
        public static final int dummy_qr_barcode_tip = 2131755821;
        /**
         * 轻点开灯
         */
        public static final int open_torch = 2131756762;
        /**
         * 没有读取外部存储权限
         */
        public static final int read_sdcard_no_permission = 2131756890;

        private string() {
        }
    }
}
