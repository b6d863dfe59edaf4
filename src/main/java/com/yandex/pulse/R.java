package com.yandex.pulse;

public final class R {

    private R() {
    }

    public static final class integer {

        public static final int me_min_screen_width_bucket;

        static {
            me_min_screen_width_bucket = 2131492937;
        }

        private integer() {
        }
    }
}
