package com.alipay.android.phone.rome.pushsdk.fatbundle.api;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int iv_app_icon = 2131297415;
        public static final int iv_msg_icon = 2131297428;
        public static final int iv_msg_image = 2131297429;
        public static final int ll_title_container = 2131297723;
        public static final int tv_msg_content = 2131299142;
        /**
         * 消息时间
         */
        public static final int tv_msg_time = 2131299143;
        public static final int tv_msg_title = 2131299144;

        private id() {
        }
    }

    public static final class layout {
        public static final int notification_custom_big_content_view = 2131493610;

        private layout() {
        }
    }
}
