/*
 * Holds three v8c flag constants, each created once by v8c.a from a string key paired with the
 * value false.
 */
package unnamed;

public abstract class AdsFlags {
    public static final v8c FORCE_DYNAMITE_LOADING_ENABLED =
            v8c.a(
                    "gad:force_dynamite_loading_enabled", (boolean) false);

    public static final v8c FORCE_LOCAL_LOADING_ENABLED =
            v8c.a(
                    "gad:force_local_loading_enabled", (boolean) false);

    public static final v8c SDK_CSI_WRITE_TO_FILE =
            v8c.a("gads:sdk_csi_write_to_file", (boolean) false);

}
