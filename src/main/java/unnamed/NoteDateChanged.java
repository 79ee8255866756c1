/*
 * Note edit event carrying a new date in milliseconds. Equality, hash and text form all depend
 * only on that value, so two events with the same millis are equal.
 */
package unnamed;

public final class NoteDateChanged extends NoteEditEvent {
    public final long dateMillis;

    public NoteDateChanged(long dateMillis) {
        this.dateMillis = dateMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoteDateChanged)) {
            return false;
        }
        NoteDateChanged that = (NoteDateChanged)o;
        return this.dateMillis == that.dateMillis;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits of the value into one int.
        return Long.hashCode(this.dateMillis);
    }

    @Override
    public final String toString() {
        long l = this.dateMillis;
        return "NoteDateChanged(dateMillis=" + l + ")";
    }
}
