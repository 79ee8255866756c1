/*
 * The kind byte picks behaviour across several interfaces. a() turns a key into a serialization
 * record: kind 5 handles KMS envelope AEAD keys and every other kind handles ChaCha20Poly1305
 * keys. h() parses Ed25519 private key parameters and j() serializes AES-CMAC parameters for any
 * kind. b() fetches a KeyPairGenerator, g_2 runs a callback on its argument, and zza_2 reads one
 * of three config flags; a kind without its own branch takes the method's default.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class TinkKeyHandler implements eec, ojf, nkf, gkf, suf, x3e {
    public static final TinkKeyHandler KIND_0 = new TinkKeyHandler((byte) 0);
    public static final TinkKeyHandler KIND_1 = new TinkKeyHandler((byte) 1);
    public static final TinkKeyHandler KIND_2 = new TinkKeyHandler((byte) 2);
    public static final TinkKeyHandler KIND_3 = new TinkKeyHandler((byte) 3);
    public static final TinkKeyHandler KIND_5 = new TinkKeyHandler((byte) 5);
    public static final TinkKeyHandler KIND_6 = new TinkKeyHandler((byte) 6);
    public static final TinkKeyHandler KIND_7 = new TinkKeyHandler((byte) 7);
    public static final TinkKeyHandler KIND_8 = new TinkKeyHandler((byte) 8);
    public static final TinkKeyHandler KIND_13 = new TinkKeyHandler((byte) 13);

    /**
     * Fixed at construction; selects the switch branch in a, g_2 and zza_2.
     */
    public final byte kind;

    public TinkKeyHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public vkf a(srg key) throws GeneralSecurityException {
        switch (kind) {
            case 5: {
                // Builds the key proto from the key's parameters via fhf.a, then maps its variant:
                // aff.m to prefix bff.d, aff.n to bff.f, and any other variant throws
                // GeneralSecurityException.
                dhf vLinkKey = (dhf) key;
                mkf vLinkConverter = fhf.a;
                hxf vLinkKeyBuilder = ypf.B();

                aqf vLinkBuilder = fhf.a(vLinkKey.b);
                vLinkKeyBuilder.c();
                ((ypf) vLinkKeyBuilder.b).D(vLinkBuilder);

                pwf vLinkKeyBytes = ((ypf) vLinkKeyBuilder.d()).a();
                aff vLinkVariant =  aff.k;

                aff vLinkVariant2 = vLinkKey.b.a;
                bff vLinkOutputPrefixType;

                if (aff.m == vLinkVariant2) {
                    vLinkOutputPrefixType = bff.d;
                } else if (aff.n == vLinkVariant2) {
                    vLinkOutputPrefixType = bff.f;
                } else {
                    throw new GeneralSecurityException(
                            "Unable to serialize variant: " + vLinkVariant2);
                }

                return vkf.a(
                        "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey",
                        vLinkKeyBytes,
                        vLinkVariant,
                        vLinkOutputPrefixType,
                        vLinkKey.d);
            }
            default: {
                pgf vLinkKey = (pgf) key;
                mkf vLinkConverter = eif.a;
                hxf vLinkKeyBuilder = xnf.B();

                // Copies the raw key bytes and wraps the whole array, from offset 0 through its
                // length, as the proto's key value.
                byte[] keyCopy =
                        ((hvf) vLinkKey.c.b).b();

                pwf vLinkKeyBytes = qwf.C(0, keyCopy.length, keyCopy);
                vLinkKeyBuilder.c();
                ((xnf) vLinkKeyBuilder.b).D(vLinkKeyBytes);

                aff vLinkVariant2 = aff.e;
                // The prefix type comes from eif.a applied to the parameters' variant; the record
                // also carries the key's e.
                bff vLinkOutputPrefixType = eif.a(vLinkKey.b.a);

                return vkf.a(
                        "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key",
                        ((xnf) vLinkKeyBuilder.d()).a(),
                        vLinkVariant2,
                        vLinkOutputPrefixType,
                        vLinkKey.e);
            }
        }
    }

    @Override
    public Object b(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the default provider lookup; otherwise only the given provider is
        // asked. An unknown algorithm throws NoSuchAlgorithmException either way.
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm);
        }

       return KeyPairGenerator.getInstance(algorithm, provider);
    }

    @Override
    public void g_2(Object object) {
        // Kind 10 calls h() on a qqb. Kinds 11 and 12 only cast to msg, so a wrong type throws
        // ClassCastException and nothing else happens.
        switch (kind) {
            case 10: {
                qqb token = (qqb) object;
                int unusedState = zhg.D0;

                token.h();

                break;
            }
            case 11: {
                msg lock = (msg) object;
                break;
            }
            case 12: {
                msg lock = (msg) object;
                break;
            }
            default: {
                a8h temp = (a8h) object;

                g8h styleRunHolder = temp.a;

                // The default acts only when the a8h is the holder's current h, the holder's l is
                // set and its N flag is true. In that case it calls a() on k0 of l's b, if k0 is
                // present.
                if (temp == styleRunHolder.h) {
                    ymb trackActionHandle = styleRunHolder.l;

                    if (trackActionHandle != null
                            && styleRunHolder.N) {
                        u8h audioPort =
                                ((u8h) trackActionHandle.b);

                        fig otherHold = audioPort.k0;
                        if (otherHold != null) {
                            otherHold.a();
                        }
                    }
                }
            }
        }
    }

    @Override
    public zef h(wkf serialization) throws GeneralSecurityException {
        mkf ed25519ParametersParser = etf.a;
        dpf keyTemplate =
                (dpf) serialization.c;

        // A mismatched type URL passes a message to py2.f and, if that call returns, returns null
        // instead of parsing.
        if (!keyTemplate.y().equals("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey")) {
            py2.f("Wrong type URL in call to Ed25519ProtoSerialization.parseParameters: " + keyTemplate.y());

            return null;
        }

        try {
            if (false) {
                throw (yxf) null;
            }

            qwf keyValue = keyTemplate.z();
            wwf unusedRegistry = wwf.a;
            int unusedValue = gwf.a;
            // The key value is parsed with registry wwf.b. A version other than 0 is rejected, and
            // a yxf parse failure is rethrown wrapped in GeneralSecurityException.
            if (oof.z(keyValue, wwf.b).y() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
        } catch (yxf thrown) {
            throw new GeneralSecurityException("Parsing Ed25519Parameters failed: ", thrown);
        }

        ahf ahf = etf.b((bff) serialization.e);
        return new rrf(ahf);
    }

    @Override
    public wkf j(zef parameters) throws GeneralSecurityException {
        // Writes parameter b into a tmf, then writes that tmf and parameter a into an rmf. The rmf
        // bytes are returned under the AES-CMAC type URL with the prefix that bmf.a derives from
        // parameter c.
        llf aesCmacParameters = (llf) parameters;
        mkf aesCmacParameterSerializer = bmf.a;
        bff codeSnippet = bmf.a(aesCmacParameters.c);
        hxf protoEnvelopeBuilder = rmf.B();

        hxf protoMetadataBuilder = tmf.z();
        int metadataHash = aesCmacParameters.b;
        protoMetadataBuilder.c();
        ((tmf) protoMetadataBuilder.b).B(metadataHash);

        tmf protoMetadata = (tmf) protoMetadataBuilder.d();
        protoEnvelopeBuilder.c();
        ((rmf) protoEnvelopeBuilder.b).D(protoMetadata);

        int tokenSize = aesCmacParameters.a;
        protoEnvelopeBuilder.c();
        ((rmf) protoEnvelopeBuilder.b).C(tokenSize);

        return wkf.h0("type.googleapis.com/google.crypto.tink.AesCmacKey", codeSnippet,
                ((rmf) protoEnvelopeBuilder.d()).a());
    }

    @Override
    public Object zza_2() {
        switch (kind) {
            case 0: {
                List unusedList = qte.a;
                gza.b.get();
                umg configSnapshot = kza.a;
                AtomicReferenceArray flagValues = (AtomicReferenceArray) configSnapshot.a;
                // Slot 2 caches the flag object; the first caller creates it and publishes it by
                // compareAndSet.
                int index = 2;
                fug flag = (fug) flagValues.get(index);
                if (flag == null) {
                    og2 source = (og2) ((sxb) configSnapshot.b).b;
                    flag = new btg("measurement.test.double_flag", source);
                    // The loop retries while the slot stays null. If another thread stored a flag
                    // first, that stored flag is read instead, so all callers share one.
                    do {
                        if (flagValues.compareAndSet(index, null, flag)) {
                            return (Double) flag.get();
                        }
                    } while (flagValues.get(index) == null);
                    flag = (fug) flagValues.get(index);
                    flag.getClass();
                }

                return (Double) flag.get();
            }
            case 2: {
                List unusedList = qte.a;
                awa.b.get();
                // Reads a long flag that defaults to 65536 and narrows it to int, so values
                // outside the int range lose their high bits.
                long flagValue = ((Long) dwa.a.b("measurement.upload.max_bundle_size", 66, 65536L).get()).longValue();
                return (int) flagValue;
            }
            default: {
                List unusedList = qte.a;

                mza.b.get();
                // Every kind other than 0 and 2 returns this boolean flag, which defaults to true.
                return (Boolean) rza.a.a("measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", 4, true).get();
            }
        }
    }

    public TinkKeyHandler(byte kind, int unused) {
        this.kind = kind;
    }
}
