/*
 * Holds one period's id, uid, window index, duration in microseconds and placeholder flag, all
 * filled together by set, while ad-group lookups read the shared static jwc.b instead of any
 * per-instance state. equals and hashCode cover the same five fields plus jwc.b, so equal periods
 * hash alike.
 */
package unnamed;

import java.util.Objects;

public final class Period {

    static {
        // Reading this value runs the static initializer of rme.
        String initValue = rme.a;
    }

    private static final String FIELD_ID = Integer.toString(0, 36);
    private static final String FIELD_UID = Integer.toString(1, 36);
    private static final String FIELD_WINDOW_INDEX = Integer.toString(2, 36);
    private static final String FIELD_DURATION_US = Integer.toString(3, 36);
    private static final String FIELD_IS_PLACEHOLDER = Integer.toString(4, 36);

    public Object id;
    public long durationUs;
    public int windowIndex;
    public boolean isPlaceholder;

    public Object uid;

    public Period() {
        jwc adPlaybackState = jwc.b;
    }

    public void set(Object id, Object uid, int windowIndex, long durationUs, boolean isPlaceholder) {
        jwc adPlaybackState = jwc.b;
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.isPlaceholder = isPlaceholder;
    }

    public long getAdGroupTimeUs(int adGroupIndex, int adIndexInAdGroup) {
        // Looks the group up in jwc.b; when its field a is -1 the value -9223372036854775807
        // (Long.MIN_VALUE + 1) is returned without reading e, otherwise an adIndexInAdGroup
        // outside e throws ArrayIndexOutOfBoundsException.
        mia adGroup = jwc.b.a(adGroupIndex);
        return adGroup.a != -1 ? adGroup.e[adIndexInAdGroup] : -9223372036854775807L;
    }

    public void ensureAdGroup(int adGroupIndex) {
        // getClass() is called only for its null check: a null group from jwc.b.a makes this throw
        // NullPointerException, otherwise nothing happens.
        jwc.b.a(adGroupIndex).getClass();
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so null or any other type compares unequal.
        if (o == null || !Period.class.equals(o.getClass())) return false;

        Period that = (Period) o;
        return Objects.equals(this.id, that.id)
                && Objects.equals(this.uid, that.uid)
                && this.windowIndex == that.windowIndex
                && this.durationUs == that.durationUs
                && this.isPlaceholder == that.isPlaceholder
                && jwc.b.equals(jwc.b);
    }

    public int hashCode() {
        // A null id or uid contributes 0, matching Objects.equals treating two nulls as equal.
        int idHash = this.id == null ? 0 : this.id.hashCode();
        int uidHash = this.uid != null ? this.uid.hashCode() : 0;
        // 217 is 7 * 31, a seed of 7 already taken through one multiply.
        int result = 217 + idHash;
        result = 31 * result + uidHash;
        result = 31 * result + this.windowIndex;
        // Folds the 64-bit duration into 32 bits by XORing its halves; for durationUs = 4294967301
        // (2^32 + 5) this gives 1 ^ 5 = 4.
        result = 31 * result + (int) (this.durationUs ^ (this.durationUs >>> 32));
        // 961 is 31 * 31, so this step weighs like two ordinary steps, as if a field contributing
        // 0 came before the flag.
        result = 961 * result + ((this.isPlaceholder ? 1 : 0));
        result = 31 * result + jwc.b.hashCode();
        return result;
    }
}
