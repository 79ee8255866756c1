/*
 * Holds string, afa and h2a fields and one shared default instance, registered through pfa.d when
 * the class loads. Method i maps codes 1 to 6, in turn, to: the byte 1, null, an mga over the
 * default and a field-info array, a new instance, an n1a over the default, and the default itself.
 * Any other code gives null.
 */
package unnamed;

public final class ConfigMessage6 extends pfa {
    private static final ConfigMessage6 DEFAULT_INSTANCE;

    private int zbd;

    private h2a zbg;

    private h2a zbj;

    private h2a zbm;

    private h2a zbp;

    private String zbe = "";

    private afa zbf = afa.b;

    private String zbh = "";

    /**
     * Initializers run in order, so zbi and zbl both start as afa.b.
     */
    private afa zbi = zbf;

    private String zbk = "";

    private afa zbl = zbi;

    private String zbn = "";

    private String zbo = "";

    static {
        ConfigMessage6 protobuf = new ConfigMessage6();
        DEFAULT_INSTANCE = protobuf;
        pfa.d(ConfigMessage6.class, protobuf);
    }

    @Override
    public final Object i(int i, pfa other) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new mga(
                    DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new ConfigMessage6();
            case 4:
                return new n1a(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
