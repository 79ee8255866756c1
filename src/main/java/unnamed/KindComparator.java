/*
 * One Comparator whose kind byte, fixed at construction, selects among unrelated orderings for
 * different element types. Every case casts its arguments, so the caller must pair each kind with
 * the matching element type. Several cases pass obj2 before obj to their helper, reversing that
 * helper's order. The bare getClass() calls only make a null argument throw.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;

import lt.aldeto.libraries.unitslibrary.Unit;
import lt.aldeto.libraries.unitslibrary.UnitPerUnitVariableRenderer;
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer;

public final class KindComparator implements Comparator {
    public final byte kind;

    public KindComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i;
        switch (this.kind) {
            // Items with a sortKey compare by key, with the arguments swapped, and an item without
            // a key comes first. If CrashGuard lists ItemOrdering as crashing, the pair ties at 0,
            // and likewise after a throw is passed to CrashGuard.handleThrowable.
            case 0:
                Item first = (Item) obj;
                Item second = (Item) obj2;
                if (!CrashGuard.crashingClasses.contains(ItemOrdering.class)) {
                    try {
                        second.getClass();
                        Long firstKey = first.sortKey;
                        if (firstKey != null) {
                            long firstValue = firstKey;
                            Long secondKey = second.sortKey;
                            if (secondKey != null) {
                                return UriUtils.compareLongs(secondKey, firstValue);
                            }
                            return 1;
                        }
                        return -1;
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(ItemOrdering.class, th);
                    }
                }
                return 0;
            // The operands are swapped, so with an ascending helper a true flag sorts before a
            // false one.
            case 1:
                Flagged flagged = (Flagged) obj;
                return UriUtils.compare(((Flagged) obj2).flag ? 1 : 0, flagged.flag ? 1 : 0);
            // Compares each locale's language name written in its own language, using
            // String.compareTo, so the order follows UTF-16 code units rather than collation.
            case 2:
                Locale locale = (Locale) obj;
                Locale locale2 = (Locale) obj2;
                String displayLanguage = locale.getDisplayLanguage(locale);
                String displayLanguage2 = locale2.getDisplayLanguage(locale2);
                displayLanguage2.getClass();
                return displayLanguage.compareTo(displayLanguage2);
            // Same key ordering as case 0, without the CrashGuard wrapper.
            case 3:
                Item item = (Item) obj;
                Item item2 = (Item) obj2;
                item2.getClass();
                Long l = item.sortKey;
                if (l == null) {
                    return -1;
                }
                Long otherKey = item2.sortKey;
                if (otherKey == null) {
                    return 1;
                }
                return UriUtils.compareLongs(otherKey, l);
            // Newest lastModified first; missing files report 0 and so sort last.
            case 4:
                File file = (File) obj;
                File file2 = (File) obj2;
                return Long.compare(file2.lastModified(), file.lastModified());
            // Names in reverse lexicographic order.
            case 5:
                String name = ((File) obj).getName();
                return ((File) obj2).getName().compareTo(name);
            // Only the first Limits.prefixLength characters of each name count; a shorter name
            // makes substring throw.
            case 6:
                File file3 = (File) obj;
                File file4 = (File) obj2;
                String name2 = file3.getName();
                byte b = Limits.prefixLength;
                String substring = name2.substring(0, b);
                String substring2 = file4.getName().substring(0, b);
                return substring.compareTo(substring2);
            // Same shape as case 3, applied to the rank field of a RecordEntry.
            case 7:
                RecordEntry record = (RecordEntry) obj;
                RecordEntry record2 = (RecordEntry) obj2;
                record2.getClass();
                record.getClass();
                Long l2 = record.rank;
                if (l2 == null) {
                    return -1;
                }
                Long otherRank = record2.rank;
                if (otherRank == null) {
                    return 1;
                }
                return UriUtils.compareLongs(otherRank, l2);
            // Shorter arrays come first. For equal lengths, the first differing byte decides as a
            // signed value, so {1, 2} against {1, -1} gives 2 - (-1) = 3.
            case 8:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                if (bArr.length != bArr2.length) {
                    return bArr.length - bArr2.length;
                }
                for (int i2 = 0; i2 < bArr.length; i2++) {
                    if (bArr[i2] != bArr2[i2]) {
                        return bArr[i2] - bArr2[i2];
                    }
                }
                return 0;
            case 9:
                Ranked ranked = (Ranked) obj;
                Ranked ranked2 = (Ranked) obj2;
                return UriUtils.compare(ranked.rank, ranked2.rank);
            // Compares the numbers before the first colon, so "10:a" against "9:b" gives 1. A
            // non-numeric prefix throws NumberFormatException.
            case 10:
                return Integer.parseInt(((String) obj).split(":")[0]) - Integer.parseInt(((String) obj2).split(":")[0]);
            case 11:
                return Double.compare((Double) obj, (Double) obj2);
            case 12:
                // Compares span lengths (end minus start) in ascending order: a span 2..7 against
                // 0..3 gives 5 - 3 = 2.
                IndexSpan span = (IndexSpanImpl) obj;
                IndexSpan span2 = (IndexSpanImpl) obj2;
                return span.end - span.start - (span2.end - span2.start);
            case 13:
                PlacedNode node = (PlacedNode) obj;
                PlacedNode node2 = (PlacedNode) obj2;
                // Lower zIndex comes first; an equal zIndex falls back to placeOrder.
                float f = node.layout.params.zIndex;
                float f2 = node2.layout.params.zIndex;
                if (f == f2) {
                    i = UriUtils.compare(node.placeOrder(), node2.placeOrder());
                } else {
                    i = Float.compare(f, f2);
                }
                return i;
            case 14:
                Indexed indexed = (Indexed) obj;
                Indexed indexed2 = (Indexed) obj2;
                return UriUtils.compare(indexed.getIndex(), indexed2.getIndex());
            case 15:
                Attributed attributed = (Attributed) obj;
                Attributed attributed2 = (Attributed) obj2;
                return ((KeyedAttribute) attributed).key.compareTo(((KeyedAttribute) attributed2).key);
            case 16:
                // Gives 0 for equal or both-null strings and 1 otherwise, whichever argument comes
                // first.
                return !TextUtils.equals((String) obj, (String) obj2) ? 1 : 0;
            case 17:
                return UnitPerUnitVariableRenderer.a((LatLongPair) obj, (LatLongPair) obj2);
            // Kind 17, and any kind value above it, delegates to the library renderer comparisons.
            default:
                return UnitVariableRenderer.a((Unit) obj, (Unit) obj2);
        }
    }
}
