/*
 * Holds a message's schema, info string and object table, and decodes a flags value from the start
 * of the info string, which getSyntax then reads.
 */
package unnamed;

public final class RawMessageInfo {
    public final int flags;
    public final String info;
    public final Object[] objects;
    public final MessageSchema schema;

    public RawMessageInfo(MessageSchema messageSchema, String str, Object[] objArr) {
        this.schema = messageSchema;
        this.info = str;
        this.objects = objArr;
        // The info string must be non-empty, or charAt(0) throws.
        char charAt = str.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Characters at or above 0xD800 carry 13 bits each of a longer value
        int value = charAt & 8191;
        int shift = 13;
        int index = 1;
        char next;
        while (true) {
            int nextIndex = index + 1;
            next = str.charAt(index);
            if (next < 55296) {
                break;
            }
            value |= (next & 8191) << shift;
            shift += 13;
            index = nextIndex;
        }
        // The first character below 0xD800 supplies the top bits: 0xD801 followed by 0x0002 gives
        // 1 | 2 << 13 = 16385.
        this.flags = value | (next << shift);
    }

    /**
     * Bit 1 set gives 1; otherwise bit 4 gives 3 and its absence gives 2.
     */
    public final int getSyntax() {
        if ((this.flags & 1) != 0) {
            return 1;
        }
        return (this.flags & 4) == 4 ? 3 : 2;
    }
}
