/*
 * Two-mode callback whose fields are filled by one of two constructors. The first constructor sets
 * kind 1, a handler for one ZIP extra field given its header ID and data size. ID 1 (zip64) fills
 * in 64-bit values read from the t57 source, ID 10 (NTFS) skips four bytes and hands the rest to
 * ard.g, and other IDs are ignored. The second constructor sets kind 0, which only forwards its
 * stored values to ur1.c.
 */
package unnamed;

import java.io.Serializable;

public final class ZipExtraFieldParser implements lb3 {
    public final byte kind;
    public final long threshold;
    public final Serializable first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte kind = this.kind;
        final mc9 instance = mc9.a;
        final Object eighth = this.eighth;
        final Object seventh = this.seventh;
        final Object sixth = this.sixth;
        final Object fifth = this.fifth;
        final Object fourth = this.fourth;
        final Object third = this.third;
        final Object second = this.second;
        final Serializable first = this.first;
        switch (kind) {
            default: {
                // o is the header ID and o2 the data length, unboxed from Integer and Long.
                final int intValue = (int)o;
                final long longValue = (long)o2;
                if (intValue != 1) {
                    if (intValue != 10) {
                        return instance;
                    }
                    // Requires at least four bytes. Size 4 skips them and passes length 0 to
                    // ard.g, while size 3 is reported through RealmLog2.fail.
                    if (longValue >= 4L) {
                        ((t57)third).skip(4L);
                        ard.g((t57)third, (int)(longValue - 4L), new rv9((mc7)sixth, (t57)third, (mc7)seventh, (mc7)eighth));
                        return instance;
                    }
                    RealmLog2.fail("bad zip: NTFS extra too short");
                }
                else {
                    final hc7 finishState = (hc7)first;
                    // hc7.a marks that a zip64 field was already handled, so a second call with ID
                    // 1 is reported as repeated.
                    if (!finishState.a) {
                        final boolean finished = true;
                        finishState.a = finished;
                        // The size must reach threshold. After that, second, fourth and fifth are
                        // checked in that order, so G() reads follow the field layout. With only
                        // second at 0xFFFFFFFF, a single G() read is done and the other two keep
                        // their values.
                        if (longValue >= this.threshold) {
                            // Only values stored as 0xFFFFFFFF are replaced by their 64-bit form
                            ((lc7)second).a = (((lc7)second).a == 4294967295L ? ((t57)third).G() : ((lc7)second).a);
                            ((lc7)fourth).a = (((lc7)fourth).a == 4294967295L ? ((t57)third).G() : ((lc7)fourth).a);
                            final lc7 dataSource = (lc7)fifth;
                            dataSource.a = (dataSource.a == 4294967295L ? ((t57)third).G() : dataSource.a);
                            return instance;
                        }
                        RealmLog2.fail("bad zip: zip64 extra too short");
                    }
                    else {
                        RealmLog2.fail("bad zip: zip64 extra repeated");
                    }
                }
                // Each failure path returns null after RealmLog2.fail, while the success paths
                // return mc9.a.
                return null;
            }

            case 0: {
                // Kind 0 passes the stored values, together with o and aeg.b(1), to ur1.c.
                ur1.c((Long)first, this.threshold, (ab3)second, (ab3)third, (bn0)fourth, (j34)fifth, (lq1)sixth, (fq1)seventh, (dq1)eighth, (g51)o, aeg.b(1));
                return instance;
            }
        }
    }
    
    public ZipExtraFieldParser(final hc7 first, final long threshold, final lc7 second, final t57 third, final lc7 fourth, final lc7 fifth, final mc7 sixth, final mc7 seventh, final mc7 eighth) {
        this.kind = 1;
        this.first = first;
        this.threshold = threshold;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    public ZipExtraFieldParser(final Long first, final long threshold, final ab3 second, final ab3 third, final bn0 fourth, final j34 fifth, final lq1 sixth, final fq1 seventh, final dq1 eighth, final int changed) {
        this.kind = 0;
        this.first = first;
        this.threshold = threshold;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }
}
