/*
 * Implements several callback interfaces in one class, with the kind byte picking behaviour inside
 * each method. Depending on the method, it maps an l1h element into an xp8, serializes key objects
 * into Tink proto serializations, parses an AesEaxKey serialization, builds a primitive from a
 * key, or reads configuration flags. Static constants cover kinds 0 and 2 to 9. Switching methods
 * fall to their default branch for any kind they do not name.
 */
package unnamed;

import android.graphics.Rect;

import java.security.GeneralSecurityException;
import java.util.List;

public final class DispatchingAdapter implements eec, qkf, mjf, nkf, j8h, x3e {
    public static final DispatchingAdapter MEASUREMENT_CONFIG_URL;
    public static final DispatchingAdapter RB_ATTRIBUTION_MIN_TIME;
    public static final DispatchingAdapter FIRST_PARTY_CONFIG;
    public static final DispatchingAdapter BOOLEAN_FLAG;
    public static final DispatchingAdapter PRIVATE_KEY_TYPE;
    public static final DispatchingAdapter AES_EAX_KEY_TYPE;
    public static final DispatchingAdapter RSA_SSA_KEY_TYPE;
    public static final DispatchingAdapter ROOT_RESOLVER;
    public static final DispatchingAdapter LAST_RESOLVER;

    public final byte kind;

    static {
        MEASUREMENT_CONFIG_URL = new DispatchingAdapter((byte) 0);
        RB_ATTRIBUTION_MIN_TIME = new DispatchingAdapter((byte) 2);
        FIRST_PARTY_CONFIG = new DispatchingAdapter((byte) 3);
        BOOLEAN_FLAG = new DispatchingAdapter((byte) 4);
        PRIVATE_KEY_TYPE = new DispatchingAdapter((byte) 5);
        AES_EAX_KEY_TYPE = new DispatchingAdapter((byte) 6);
        RSA_SSA_KEY_TYPE = new DispatchingAdapter((byte) 7);
        ROOT_RESOLVER = new DispatchingAdapter((byte) 8);
        LAST_RESOLVER = new DispatchingAdapter((byte) 9);
    }

    public DispatchingAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object g_3(Object obj) {
        // When f1h.d reports true for the text, the text becomes an empty string. When it reports
        // true for the language, the language becomes "und", the BCP 47 tag for an undetermined
        // language. The Rect comes from the same point list that is passed on.
        l1h element = (l1h) obj;
        uge geometry = element.b;
        String language = element.h;
        List boundsPoints = vzd.m(geometry);
        String text = element.e;
        String resolvedText = f1h.d(text) ? "" : text;
        Rect bounds = vzd.l(boundsPoints);
        String resolvedLanguage = f1h.d(language) ? "und" : language;
        float geometryValue = element.b.f;
        k3c kValue = y7c.k;
        y3d pValue = y3d.p;
        return new xp8(resolvedText, bounds, boundsPoints, resolvedLanguage);
    }

    @Override
    public wkf j(zef key) throws GeneralSecurityException {
        switch (this.kind) {
            // Kind 7 wraps a qhf as an XChaCha20Poly1305Key serialization. The output prefix comes
            // from tif.a applied to the key's a field, and the value bytes come from frf.A().a().
            case 7: {
                qhf xChaChaKey = (qhf) key;
                mkf prefixMapping = tif.a;
                return wkf.h0("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", tif.a(xChaChaKey.a),
                        frf.A().a());
            }
            default: {
                esf privateKey = (esf) key;
                mkf prefixMapping = itf.a;
                bff prefixType = itf.a(privateKey.c);
                // Builds the key message in steps: parameters holding the hash type mapped from
                // privateKey.d through itf.g, the version from privateKey.a, and key bytes from
                // zsg.i(privateKey.b). c() is called on each builder before its message in b is
                // changed.
                hxf keyBuilder = dqf.C();
                hxf paramsBuilder = fqf.z();
                tof hashType = (tof) itf.g.b(privateKey.d);
                paramsBuilder.c();
                ((fqf) paramsBuilder.b).B(hashType);
                fqf params = (fqf) paramsBuilder.d();
                keyBuilder.c();
                ((dqf) keyBuilder.b).D(params);
                int version = privateKey.a;
                keyBuilder.c();
                ((dqf) keyBuilder.b).E(version);
                byte[] keyBytes = zsg.i(privateKey.b);
                pwf defaultBytes = qwf.b;
                pwf keyValue = qwf.C(0, keyBytes.length, keyBytes);
                keyBuilder.c();
                ((dqf) keyBuilder.b).F(keyValue);
                return wkf.h0("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey", prefixType,
                        ((dqf) keyBuilder.d()).a());
            }
        }
    }

    @Override
    public Object zza_2() {
        switch (this.kind) {
            // Each flag read returns the flag's current value, with the default given in the call.
            // awa.b.get() runs first and its result is discarded.
            case 0: {
                List flags = qte.a;
                awa.b.get();
                return (String) dwa.a.c(7, "measurement.config.url_authority", "app-measurement.com").get();
            }
            case 2: {
                List flags = qte.a;
                awa.b.get();
                // The Long flag, default 90, is narrowed to int, so 90L becomes 90; values beyond
                // the int range would wrap.
                return (int) ((Long) dwa.a.b("measurement.rb.attribution.client.min_time_after_boot_seconds", 55,
                        90L).get()).longValue();
            }
            case 3: {
                List flags = qte.a;
                jwa flagValues = (jwa) gwa.b.a.a;
                return (int) ((Long) jwa.a.get()).longValue();
            }
            // Any kind other than 0, 2 or 3, including BOOLEAN_FLAG's 4, reads the boolean u0b.a
            // and boxes it in a new Boolean.
            default: {
                u0b flagValues = (u0b) r0b.b.a.a;
                boolean booleanValue = (Boolean) u0b.a.get();
                return new Boolean(booleanValue);
            }
        }
    }

    @Override
    public void g_2(Object obj) {
        // Both branches only cast the argument to msg, so a non-msg argument throws
        // ClassCastException and any other call has no effect.
        switch (this.kind) {
            case 11: {
                msg message = (msg) obj;
                return;
            }
            default: {
                msg message = (msg) obj;
                return;
            }
        }
    }

    @Override
    public srg k(vkf serialization) throws GeneralSecurityException {
        mkf prefixMapping = shf.a;
        // The type URL must match exactly; any other serialization is rejected through
        // ArgumentFailures.
        if (((String) serialization.a).equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            try {
                qwf value = (qwf) serialization.e;
                wwf defaultRegistry = wwf.a;
                int registryFlag = gwf.a;
                jnf protoKey = jnf.B(value, wwf.b);
                // Only keys whose version y() is 0 are accepted; version 1, for example, throws
                // GeneralSecurityException.
                if (protoKey.y() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                yxe parametersBuilder = new yxe((byte) 4);
                parametersBuilder.b(protoKey.A().n());
                parametersBuilder.g(protoKey.z().y());
                parametersBuilder.j();
                parametersBuilder.f = shf.b((bff) serialization.h);
                bgf parameters = parametersBuilder.n();
                ojd keyBuilder = new ojd((byte) 7, false);
                keyBuilder.b = parameters;
                byte[] keyBytes = protoKey.A().a();
                keyBuilder.c = new sxb(hvf.a(keyBytes), (byte) 18);
                keyBuilder.e = (Integer) serialization.b;
                return keyBuilder.d();
            } catch (yxf e) {
                ExceptionThrowers.throwSecurityException("Parsing AesEaxKey failed");
                return null;
            }
        } else {
            ArgumentFailures.fail("Wrong type URL in call to AesEaxProtoSerialization.parseKey");
            return null;
        }
    }

    @Override
    public Object a_3(srg key) throws GeneralSecurityException {
        switch (this.kind) {
            case 5:
                return guf.b((yff) key);
            default: {
                vkf serialization = ((wjf) key).b;
                // The primitive comes from a kjf.d registry lookup by dff and the serialization's
                // type URL, applied to the serialization's value bytes.
                dff primitive = (dff) kjf.d.b(dff.class, (String) serialization.a).a((qwf) serialization.e);
                bff prefixType = (bff) serialization.h;
                // A single 0 byte is passed only when the prefix type is bff.e; otherwise an empty
                // array is passed.
                return new htf(primitive, iug.b(prefixType, (Integer) serialization.b).b(),
                        prefixType != bff.e ? new byte[0] : new byte[]{0});
            }
        }
    }
}
