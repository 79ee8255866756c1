package uk.co.deanwild.materialshowcaseview;

public final class R {
    private R() {
    }

    public static final class anim {

        public static final int fade_in = 2130771999;
        public static final int fade_out = 2130772002;

        private anim() {
        }
    }

    public static final class id {

        public static final int content_box = 2131362073;
        public static final int tv_content = 2131363039;
        public static final int tv_dismiss = 2131363040;
        public static final int tv_dismiss_all = 2131363041;

        public static final int tv_image = 2131363042;

        private id() {
        }
    }

    public static final class layout {

        public static final int showcase_content = 2131558653;

        private layout() {
        }
    }
}
