package com.DrameRo;

public final class R {
    public static final class string {
        public static final int app_name = 2131361939;
        public static final int hello_world = 2131362533;
        public static final int menu_settings = 2131362560;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131558412;
        /**
         * Application theme.
         */
        public static final int AppTheme = 2131558461;
    }
}
