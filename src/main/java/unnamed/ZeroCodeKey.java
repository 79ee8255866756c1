/*
 * The instances carry no state except kind, so the shared constants below can be reused freely.
 * The methods convert key parameters to and from serialized key form, probe local and remote
 * versions, read upload limits and a service flag, and supply a scheduled executor. Only handle
 * and readFlag branch on kind.
 */
package unnamed;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Shared implementation of several small callbacks; {@link #kind} selects which behaviour
 * the multi-purpose methods use.
 */
public final class ZeroCodeKey implements TimeoutAware, ConfigurableEncoder, ParameterSerializer, KeyDeriver, KeyDecoder, KeyProducer, Provider2, ValueSupplier, Closeable2 {
    /**
     * Constants exist for kinds 0 to 4, 6, 7, 9 and 11; any other kind needs the public
     * constructor.
     */
    public static final ZeroCodeKey ZERO = new ZeroCodeKey((byte) 0);
    public static final ZeroCodeKey ONE = new ZeroCodeKey((byte) 1);
    public static final ZeroCodeKey TWO = new ZeroCodeKey((byte) 2);
    public static final ZeroCodeKey THREE = new ZeroCodeKey((byte) 3);
    public static final ZeroCodeKey FOUR = new ZeroCodeKey((byte) 4);
    public static final ZeroCodeKey SIX = new ZeroCodeKey((byte) 6);
    public static final ZeroCodeKey SEVEN = new ZeroCodeKey((byte) 7);
    public static final ZeroCodeKey NINE = new ZeroCodeKey((byte) 9);
    public static final ZeroCodeKey ELEVEN = new ZeroCodeKey((byte) 11);
    public final byte kind;

    public ZeroCodeKey(byte kind) {
        this.kind = kind;
    }

    /** Returns the list stored at the given offset, first replacing a frozen list with a writable copy. */
    public static final SliceableList mutableListAt(long offset, Object target) {
        SliceableList list = (SliceableList) UnsafeMemoryUtil.getObject(offset, target);
        // The cast assumes the stored list is also a FreezableList.
        if (!((FreezableList) list).isMutable) {
            // getView is passed twice the current size, or 10 for an empty list, so a frozen list
            // of 4 elements becomes one built with 8; writing it back at the same offset means
            // later reads get the writable list.
            int size = list.size();
            list = list.getView(size == 0 ? 10 : size + size);
            UnsafeMemoryUtil.putObject(target, offset, list);
        }
        return list;
    }

    /**
     * Packs the key bytes and the parameters' salt size into one message, serializes it, and
     * returns it tagged as symmetric key material with the key id.
     */
    @Override
    public final SerializedKey createKey(KeyHandle handle) throws GeneralSecurityException {
        KeyParams keyParams = (KeyParams) handle;
        XorKeys xorKeys = XAesGcmKeys.KEY_TYPE;
        KeyBuilder newBuilder = XAesGcmKeyMessage.newBuilder();
        byte[] array = ((ByteArrayWrapper) keyParams.keyValue.data).toArray();
        BoundedByteSequence wrap = ByteSequence.wrap(0, array.length, array);
        newBuilder.copyOnWrite();
        ((XAesGcmKeyMessage) newBuilder.instance).setName(wrap);
        KeyBuilder newBuilder2 = KeyFormats.newBuilder();
        int i = keyParams.parameters.saltSize;
        newBuilder2.copyOnWrite();
        ((KeyFormats) newBuilder2.instance).setSize(i);
        KeyFormats keyFormats = (KeyFormats) newBuilder2.build();
        newBuilder.copyOnWrite();
        ((XAesGcmKeyMessage) newBuilder.instance).setPayload(keyFormats);
        BoundedByteSequence byteString = ((XAesGcmKeyMessage) newBuilder.build()).toByteString();
        Variant variant = Variant.SYMMETRIC;
        OutputPrefix variant2 = keyParams.parameters.variant;
        // Only two variants can be stored: the prefixed variant maps to TINK output and the
        // no-prefix variant to RAW; any other variant throws, with its name in the message.
        OutputPrefix outputPrefix;
        if (variant2 == OutputPrefix.TINK_VARIANT) {
            outputPrefix = OutputPrefix.TINK;
        } else if (variant2 != OutputPrefix.NO_PREFIX_VARIANT) {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant2.name));
        } else {
            outputPrefix = OutputPrefix.RAW;
        }
        return SerializedKey.create("type.googleapis.com/google.crypto.tink.XAesGcmKey", byteString, variant, outputPrefix, keyParams.keyId);
    }

    /**
     * Only casts, so a non-array argument throws ClassCastException and null passes through
     * unchanged.
     */
    @Override
    public final Object apply(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public final ProbeResult probe(Context context, String str, LoaderProbe loaderProbe) {
        // A non-zero local version sets status -1 and skips the remote query; otherwise a non-zero
        // remote version sets status 1, so local 0 and remote 5 give 1, and when both are 0 the
        // status keeps the value the ProbeResult constructor gave it.
        ProbeResult result = new ProbeResult();
        result.localVersion = loaderProbe.getLocalVersion(context, str);
        if (result.localVersion != 0) {
            result.status = -1;
        } else {
            result.remoteVersion = loaderProbe.getRemoteVersion(context, str, true);
            if (result.remoteVersion != 0) {
                result.status = 1;
            }
        }
        return result;
    }

    @Override
    public final void handle(Object obj) {
        // Kind 0 calls refresh on its argument, which must be a RefreshTarget.
        switch (this.kind) {
            case 0:
                ((RefreshTarget) obj).refresh();
                return;
            case 12: {
                MessagePayload payload = (MessagePayload) obj;
                return;
            }
            default: {
                MessagePayload payload = (MessagePayload) obj;
                return;
            }
        }
    }

    @Override
    public final Object readFlag() {
        // Kinds 1 and 2 and the default branch read a long upload-limit flag, narrow it to int and
        // return it boxed as Integer; kind 3 returns a Boolean service flag.
        switch (this.kind) {
            case 1: {
                List definitions = FlagDefinitions.ALL;
                UploadFlags.SUPPLIER.get();
                return (int) ((Long) FlagFactory.INSTANCE.longFlag("measurement.upload.max_event_parameter_value_length", 19, 500L).get())
                        .longValue();
            }
            case 2: {
                List definitions = FlagDefinitions.ALL;
                UploadFlags.SUPPLIER.get();
                return (int) ((Long) FlagFactory.INSTANCE.longFlag("measurement.upload.max_batch_size", 75, 65536L).get()).longValue();
            }
            case 3: {
                List definitions = FlagDefinitions.ALL;
                ServiceFlags flags = (ServiceFlags) FlagsHolder.INSTANCE.supplier.value;
                return (Boolean) ServiceFlags.FLAG.get();
            }
            default: {
                List definitions = FlagDefinitions.ALL;
                UploadFlags.SUPPLIER.get();
                return (int) ((Long) FlagFactory.INSTANCE.longFlag("measurement.upload.max_events_per_day", 71, 100000L).get())
                        .longValue();
            }
        }
    }

    @Override
    public final Object get() {
        // Each call creates a new single-thread scheduled executor with the default thread factory
        // and returns it wrapped, or unchanged if it is already a DecoratedScheduledExecutor, so
        // every caller gets its own executor thread.
        Object instance = ExecutorRegistry.INSTANCE;
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor(ThreadFactories.DEFAULT);
        if (newSingleThreadScheduledExecutor instanceof DecoratedScheduledExecutor) {
            return (DecoratedScheduledExecutor) newSingleThreadScheduledExecutor;
        }
        return new DecoratedScheduledExecutor(newSingleThreadScheduledExecutor);
    }

    /**
     * Accepts only templates whose type URL names the AES-CTR-HMAC AEAD key and whose parsed
     * payload has version 0. The builder receives the key sizes, IV size, tag size, hash type and
     * a variant derived from the template's output prefix. A parse failure is rethrown as
     * GeneralSecurityException with the cause attached, and a wrong URL or version reaches a fail
     * call, after which null is returned if that call returns.
     */
    @Override
    public final PrimitiveParameters parseParameters(SyncServices syncServices) throws GeneralSecurityException {
        XorKeys xorKeys = KeyFormats2.KEY_TYPE;
        EventMessage eventMessage = (EventMessage) syncServices.keyTemplate;
        if (eventMessage.getName().equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            AesCtrHmacParams parseFrom;
            try {
                ByteSequence payload = eventMessage.getPayload();
                ExtensionLookup extensionLookup = ExtensionLookup.EMPTY;
                int i = MemoryConstants.DEFAULT_VALUE;
                parseFrom = AesCtrHmacParams.parseFrom(payload, ExtensionLookup.DEFAULT);
            } catch (InvalidProtocolException e) {
                throw new GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", e);
            }
            if (parseFrom.getVersion().getValue() == 0) {
                ValueContainer builder = new ValueContainer((byte) 5);
                builder.setAesKeySize(parseFrom.getKey().getValue());
                builder.setHmacKeySize(parseFrom.getVersion().getKeySize());
                builder.setIvSize(parseFrom.getKey().getParams().getIvSize());
                builder.setTagSize(parseFrom.getVersion().getParams().getTagSize());
                builder.hashType = KeyFormats2.toHashType(parseFrom.getVersion().getParams().getHash());
                builder.variant = KeyFormats2.fromOutputPrefix((OutputPrefix) syncServices.outputPrefix);
                return builder.build();
            }
            ExceptionThrowers.fail("Only version 0 keys are accepted");
            return null;
        }
        RealmLog2.fail("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: "
                .concat(String.valueOf(eventMessage.getName())));
        return null;
    }

    /**
     * Only the variant of the parameters is used, becoming the output prefix; the payload is the
     * serialized default key format under the private key type URL.
     */
    @Override
    public final SyncServices deriveKey(PrimitiveParameters parameters) throws GeneralSecurityException {
        Ed25519PrivateKeyHolder ed25519PrivateKeyHolder = (Ed25519PrivateKeyHolder) parameters;
        XorKeys xorKeys = Ed25519Keys.KEY_TYPE;
        return SyncServices.create("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey", Ed25519Keys.toOutputPrefix(ed25519PrivateKeyHolder.variant), Ed25519KeyFormat.getDefaultInstance().toByteString());
    }
}
