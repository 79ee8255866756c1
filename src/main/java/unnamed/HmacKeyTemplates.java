/*
 * A static block builds two KeyBindings that share HmacKeyObject as their first class. One pairs
 * it with MacPrimitive and the other with HmacKeyProto. It also sets up a KeyManagerSpec for the
 * Tink HmacKey type URL and fixed defaults for the output prefix, variant and key version.
 */
package unnamed;

public abstract class HmacKeyTemplates {
    public static final KeyBinding HMAC_SHA256_128BITTAG;
    public static final KeyBinding HMAC_SHA256_256BITTAG;
    public static final KeyManagerSpec hmacKeyFormat;
    public static final Sentinels2 outputPrefixDefault;

    public static final KeyVariant variantDefault;

    public static final byte keyVersion;


    static {
        Class<?> classOfPublic = HmacKeyObject.class;
        Class<?> classOfPrivate = MacPrimitive.class;

        HMAC_SHA256_128BITTAG = new KeyBinding(
                classOfPublic,
                classOfPrivate,
                MacPrimitiveFactory.INSTANCE);
        HMAC_SHA256_256BITTAG = new KeyBinding(
                classOfPublic,
                HmacKeyProto.class,
                HmacKeyProtoFactory.INSTANCE);

        // The returned default instance is not kept.
        HmacParamsProto.getDefaultInstance();

        KeyManagerSpec format = new KeyManagerSpec(3, HmacKeyProto.class, "type.googleapis.com/google.crypto.tink.HmacKey");

        hmacKeyFormat = format;
        outputPrefixDefault = Sentinels2.quinary;
        variantDefault = KeyVariant.PREFERRED;
        keyVersion = (byte) 2;
    }
}
