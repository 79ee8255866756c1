/*
 * Works out the encoded size of one key/value entry using a pair of field codecs. The key is sized
 * as field 1 and the value as field 2.
 */
package unnamed;

public final class KeyValueCodec {
    private final PairHolder2 pair;

    public KeyValueCodec(FieldCodec fieldCodec, FieldCodec fieldCodec2) {
        this.pair = new PairHolder2(fieldCodec, fieldCodec2);
    }

    public final int computeSize(int i, Object obj, Object obj2) {
        PairHolder2 pair = this.pair;
        // Tag size for field number i with zero type bits, as a varint of i shifted left by 3.
        // Field 5 gives 40, which fits in one byte.
        int r = CodedSizes.varintSize(i << 3);
        FieldCodec fieldCodec = pair.keyCodec;
        FieldCodec fieldCodec2 = pair.valueCodec;
        int keySize = FieldSizes.elementSize(fieldCodec, 1, obj);
        // The entry size is the sum of the key element's size and the value element's size.
        int entrySize = FieldSizes.elementSize(fieldCodec2, 2, obj2) + keySize;
        return SizeMath.combine(entrySize, entrySize, r);
    }

    public final PairHolder2 getPair() {
        return this.pair;
    }
}
