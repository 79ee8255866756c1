/*
 * Argument checks for indexes and ranges that build descriptive IndexOutOfBoundsException
 * messages, plus a character-to-byte lookup and a length-capped label builder. The position and
 * range checks share badPositionIndex for their message text. A negative size is routed to
 * RealmLog2.fail instead of producing a message.
 */
package unnamed;

public abstract class IndexPreconditions {
    public static final byte byteOf(char c) {
        // Characters at or above '~' map to 0; lower ones index ByteTable.values directly.
        return c < '~' ? ByteTable.values[c] : 0;
    }

    public static String partLabel(int iterations, String partLabel) {
        String formatted = partLabel + " part (" + iterations + ")";
        // Short labels pass through unchanged: ("x", 3) gives "x part (3)", ten characters long.
        if (formatted.length() < 80) {
            return formatted;
        } else {
            int partSize = formatted.length() - 80;
            // When the text overshoots 80 by fewer than five characters, that many leading letters
            // of "part" are kept, so a length of 82 yields "label pa... (n)".
            if (partSize < 5) {
                String endOfPart = "part".substring(0, partSize);
                return partLabel + " " + endOfPart + "... (" + iterations + ")";
            }

            int allowedSize = formatted.length() - 84;
            if (partLabel.length() + 3 > allowedSize) {
                return partLabel.substring(0, allowedSize) + "... (" + iterations + ")";
            }

            if (("(" + iterations + ")").length() + 3 > 80) {
                return TextJoin.wrap(iterations, "...(", ")");
            }
            if (("(" + iterations + ")").length() > 80) {
                return TextJoin.wrap(iterations, "(", ")");
            }
            return ("(" + iterations + ")").substring(0, 80);
        }
    }

    public static void checkIndex(int index, int size) {
        // checkIndex(5, 3) throws "index (5) must be less than size (3)". A negative index is
        // reported as negative whatever the size.
        if (index < 0 || index >= size) {
            String message;
            if (index >= 0) {
                // A non-negative index with a negative size goes to RealmLog2.fail, and the method
                // then returns without throwing here.
                if (size < 0) {
                    RealmLog2.fail(StringUtils2.concatWith(size, "negative size: "));
                    return;
                } else {
                    message = Formatting.format("%s (%s) must be less than size (%s)", "index", index, size);
                }
            } else {
                message = Formatting.format("%s (%s) must not be negative", "index", index);
            }

            throw new IndexOutOfBoundsException(message);
        }
    }


    public static void checkPositionIndex(int index, int size) {
        // Unlike checkIndex, an index equal to size is accepted.
        if (index < 0 || index > size) {
            MultiTypeHandler.throwIndexOutOfBounds(badPositionIndex(index, size, "index"));
        }
    }

    public static void checkRange(int start, int end, int size) {
        // Start is checked first, then end, then their order, so checkRange(4, 2, 10) throws "end
        // index (2) must not be less than start index (4)".
        if (start < 0 || end < start || end > size) {
            String message;
            if (start < 0 || start > size) {
                message = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = badPositionIndex(end, size, "end index");
            } else {
                message = Formatting.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }

            throw new IndexOutOfBoundsException(message);
        }
    }

    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return Formatting.format("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            RealmLog2.fail(StringUtils2.concatWith(size, "negative size: "));
            return null;
        } else {
            return Formatting.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }
}
