package lt.aldeto.libraries.basemap;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int marker = 2131231352;
        public static final int marker_mid = 2131231353;
        public static final int marker_rotate = 2131231354;
        public static final int marker_scale = 2131231355;
        public static final int marker_selected = 2131231356;

        private drawable() {
        }
    }
}
