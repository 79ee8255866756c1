/*
 * Collects three unrelated helpers: a tolerance derived from a geometry's envelope and precision
 * model, checks against the NO_SEGMENT marker, and the assembly of a prefix-indexed primitive
 * collection from a keyset. createPrimitiveSet walks every entry and keeps only ENABLED ones. For
 * each, it reads the key's output prefix, creates a primitive through the supplied factory and
 * files it under that prefix. It then creates the primitive for the primary entry and wraps the
 * prefix map in a PrimitiveCollection.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class PrimitiveSetUtil {
    public static double computeMinDelay(GeometryShape geom) {
        BoundingBox env = geom.getEnvelopeInternal();
        // The base value is one billionth of the envelope's smaller side; for example, a 200 by 50
        // envelope gives 5e-8.
        double minDelay = Math.min(env.getHeight(), env.getWidth()) * 1e-9d;

        PrecisionSpec precisionModel = geom.factory.precisionModel;
        if (precisionModel.type == PrecisionSpec.FIXED) {
            // For a fixed precision model, 2/scale divided by 1.415 replaces the base when it is
            // larger. For example, scale 100 gives 0.02/1.415, which is about 0.0141.
            double scaleDelay = 2.0d * (1.0d / precisionModel.scale);
            scaleDelay /= 1.415d;
            if (scaleDelay > minDelay) {
                minDelay = scaleDelay;
            }
        }
        return minDelay;
    }

    /**
     * Casts any value except the NO_SEGMENT marker; the marker itself goes to
     * FlowHelper.throwIllegalState.
     */
    public static final SegmentNode unwrapSegment(Object obj) {
        if (obj != SegmentMarkers.NO_SEGMENT) {
            return (SegmentNode) obj;
        }
        FlowHelper.throwIllegalState("Does not contain segment");
        return null;
    }

    public static final boolean isMissingSegment(Object obj) {
        return obj == SegmentMarkers.NO_SEGMENT;
    }

    public static final ApiFeature APP_SET_ID_KEY = new ApiFeature(1L, "app_set_id");
    public static final ApiFeature[] KEY_ARRAY = {APP_SET_ID_KEY};

    public static PrimitiveCollection createPrimitiveSet(ObfuscatedKeyset obfuscatedKeyset, PrimitiveFactory wrapper) throws GeneralSecurityException {
        HashMap<ByteArrayWrapper, List<PrimitiveEntry>> primitiveMap = new HashMap<>();
        for (int i = 0; i < ((List) obfuscatedKeyset.entries).size(); i++) {
            KeysetEntry entry = obfuscatedKeyset.getEntry(i);
            if (entry.status == ParcelableEnumOption.ENABLED) {
                ByteArrayWrapper prefix;
                KeyMaterial keyObj = entry.key;
                // Only the two prefixed key kinds expose an output prefix. Any other key type
                // aborts the whole build, with its class name and parameters in the message.
                if (keyObj instanceof PrefixedKey) {
                    prefix = ((PrefixedKey) keyObj).getOutputPrefix();;
                } else if (keyObj instanceof SerializedPrefixedKey) {
                    prefix = ((SerializedPrefixedKey) keyObj).getOutputPrefix();;
                } else {
                    String keyClassName = keyObj.getClass().getName();
                    String keyParams = String.valueOf(keyObj.parameters());
                    // The builder's capacity is the lengths of the two key strings plus 59, which
                    // is the combined length of the two fixed message fragments.
                    throw new GeneralSecurityException(StringBuilders.join(new StringBuilder(keyClassName.length() + 59 + keyParams.length()), "Cannot get output prefix for key of class ", keyClassName, " with parameters ", keyParams));
                }
                BytesTransform primitive = (BytesTransform) wrapper.create(entry);
                int keyId = entry.id;
                PrimitiveEntry primitiveEntry = new PrimitiveEntry(primitive, keyId);
                int size = prefix.bytes.length;
                // Prefixes must be empty or 5 bytes long. Entries that share a prefix go into one
                // list, in the order they appear in the keyset.
                if (size == 0 || size == 5) {
                    List<PrimitiveEntry> entryList;
                    if (primitiveMap.containsKey(prefix)) {
                        entryList = primitiveMap.get(prefix);
                    } else {
                        entryList = new ArrayList<>();
                        primitiveMap.put(prefix, entryList);
                    }
                    entryList.add(primitiveEntry);
                } else {
                    ExceptionThrowers.throwSecurityException("PrefixMap only supports 0 and 5 byte prefixes");
                    return null;
                }
            }
        }
        // The annotation check runs only after every entry has been processed, so failures from
        // individual entries surface first.
        if (((HashMap) obfuscatedKeyset.holder).get(KeysetAnnotation.class) != null) {
            Logger2.throwUnsupportedKeyset();
            return null;
        }
        BytesTransform primitive = (BytesTransform) wrapper.create(obfuscatedKeyset.getPrimaryEntry());
        obfuscatedKeyset.getPrimaryEntry();
        PrefixMap prefixMap = new PrefixMap(primitiveMap);
        return new PrimitiveCollection(prefixMap);
    }
}
