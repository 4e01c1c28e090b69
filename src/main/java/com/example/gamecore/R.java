package com.example.gamecore;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int colorAccent = 0x7f05002b;
        public static final int colorHint = 0x7f05002c;
        public static final int colorMain = 0x7f05002d;
        public static final int colorPrimary = 0x7f05002e;
        public static final int colorPrimaryDark = 0x7f05002f;
        public static final int white = 0x7f05008d;
    }

    public static final class id {
        private id() {}

        public static final int layout = 0x7f08005d;
        public static final int tipsView = 0x7f0800b9;
    }

    public static final class layout {
        private layout() {}

        public static final int splash_dialog = 0x7f0b003f;
    }

    public static final class string {
        private string() {}

        public static final int alert_dialog_title = 0x7f0d0027;
        public static final int app_name = 0x7f0d0028;
        public static final int first_fragment_label = 0x7f0d002f;
        public static final int hello_first_fragment = 0x7f0d0030;
        public static final int hello_second_fragment = 0x7f0d0031;
        public static final int next = 0x7f0d0034;
        public static final int on_back_pressed = 0x7f0d0035;
        public static final int previous = 0x7f0d003b;
        public static final int second_fragment_label = 0x7f0d003d;
        public static final int title_activity_main = 0x7f0d003f;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 0x7f0e0006;
        public static final int Splash = 0x7f0e00e5;
    }

}
