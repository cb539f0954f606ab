package in.srain.cube.ultra.loadmore;

public final class R {
    private R() {}

    public static final class attr {
        public static final int matProg_barColor = 2130969022;
        public static final int matProg_barSpinCycleTime = 2130969023;
        public static final int matProg_barWidth = 2130969024;
        public static final int matProg_circleRadius = 2130969025;
        public static final int matProg_fillRadius = 2130969026;
        public static final int matProg_linearProgress = 2130969027;
        public static final int matProg_progressIndeterminate = 2130969028;
        public static final int matProg_rimColor = 2130969029;
        public static final int matProg_rimWidth = 2130969030;
        public static final int matProg_spinSpeed = 2130969031;

        private attr() {
        }
    }

    public static final class color {
        public static final int loadmore_bgcolor = 2131099973;
        public static final int loadmore_fgcolor = 2131099974;
        public static final int loadmore_vertical_line_color = 2131099975;
        public static final int progress_color = 2131100068;

        private color() {
        }
    }

    public static final class id {
        public static final int loading_text = 2131296764;
        public static final int progress_wheel = 2131296882;
        public static final int vVerticalLine = 2131297287;

        private id() {
        }
    }

    public static final class layout {
        public static final int layout_loadingmore = 2131493120;

        private layout() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131689598;
        public static final int hello_world = 2131689954;

        public static final int cube_views_load_more_click_to_load_more = 2131689761;
        public static final int cube_views_load_more_error = 2131689762;
        public static final int cube_views_load_more_loaded_empty = 2131689763;
        public static final int cube_views_load_more_loaded_no_more = 2131689764;
        public static final int cube_views_load_more_loading = 2131689765;

        private string() {
        }
    }

    public static final class styleable {
        public static final int ProgressWheel_matProg_barColor = 0;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 1;
        public static final int ProgressWheel_matProg_barWidth = 2;
        public static final int ProgressWheel_matProg_circleRadius = 3;
        public static final int ProgressWheel_matProg_fillRadius = 4;
        public static final int ProgressWheel_matProg_linearProgress = 5;
        public static final int ProgressWheel_matProg_progressIndeterminate = 6;
        public static final int ProgressWheel_matProg_rimColor = 7;
        public static final int ProgressWheel_matProg_rimWidth = 8;
        public static final int ProgressWheel_matProg_spinSpeed = 9;
        public static final int[] ProgressWheel = {
                R.attr.matProg_barColor,
                R.attr.matProg_barSpinCycleTime,
                R.attr.matProg_barWidth,
                R.attr.matProg_circleRadius,
                R.attr.matProg_fillRadius,
                R.attr.matProg_linearProgress,
                R.attr.matProg_progressIndeterminate,
                R.attr.matProg_rimColor,
                R.attr.matProg_rimWidth,
                R.attr.matProg_spinSpeed
        };

        private styleable() {
        }
    }
}
