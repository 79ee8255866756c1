/*
 * Reads and writes one of three java.time types as an object with two named fields, chosen by
 * kind: 0 is LocalDateTime as date and time, 1 is OffsetDateTime as dateTime and offset, and any
 * other value is OffsetTime as time and offset. The first field of each pair goes through
 * dateAdapter and the second through timeAdapter, whatever the names say, so the two delegates
 * must match the kind's field types. write emits the pair in that fixed order, while read accepts
 * either order.
 */
package unnamed;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.time.ZoneOffset;

public final class JavaTimeTypeAdapter extends c69 {
    public final byte kind;
    /**
     * Despite the name, this holds the delegate for the first field: LocalDate, LocalDateTime or
     * LocalTime, depending on kind.
     */
    public final c69 dateAdapter;
    /**
     * Delegate for the second field: LocalTime for kind 0, ZoneOffset otherwise.
     */
    public final c69 timeAdapter;

    public JavaTimeTypeAdapter(c69 first, c69 second, byte b) {
        super();
        this.kind = b;
        this.dateAdapter = first;
        this.timeAdapter = second;
    }

    @Override
    public final Object read(za4 reader) {
        ZoneOffset offset;
        LocalTime time = null;
        LocalDateTime dateTime = null;
        LocalDate date = null;
        switch (this.kind) {
            case 0:
                reader.l();
                LocalTime localTime = null;
                // Loops over members until B0 returns 4. A key other than date or time is skipped
                // with H0, and a repeated key is read again, so the last value wins.
                while (reader.B0() != 4) {
                    String key = reader.t0();
                    key.getClass();
                    if (!key.equals("date")) {
                        if (!key.equals("time")) {
                            reader.H0();
                        } else {
                            localTime = (LocalTime) this.timeAdapter.read(reader);
                        }
                    } else {
                        date = (LocalDate) this.dateAdapter.read(reader);
                    }
                }
                reader.D();
                // Each field is handed with its name to TimeFields.b only after the object is
                // closed and before the values are combined.
                TimeFields.b(date, "date", reader);
                TimeFields.b(localTime, "time", reader);
                return LocalDateTime.of(date, localTime);
            case 1:
                reader.l();
                offset = null;
                while (reader.B0() != 4) {
                    String key2 = reader.t0();
                    key2.getClass();
                    if (!key2.equals("offset")) {
                        if (!key2.equals("dateTime")) {
                            reader.H0();
                        } else {
                            dateTime = (LocalDateTime) this.dateAdapter.read(reader);
                        }
                    } else {
                        offset = (ZoneOffset) this.timeAdapter.read(reader);
                    }
                }
                reader.D();
                TimeFields.b(dateTime, "dateTime", reader);
                TimeFields.b(offset, "offset", reader);
                return OffsetDateTime.of(dateTime, offset);
            default:
                reader.l();
                offset = null;
                while (reader.B0() != 4) {
                    String key3 = reader.t0();
                    key3.getClass();
                    if (!key3.equals("offset")) {
                        if (!key3.equals("time")) {
                            reader.H0();
                        } else {
                            time = (LocalTime) this.dateAdapter.read(reader);
                        }
                    } else {
                        offset = (ZoneOffset) this.timeAdapter.read(reader);
                    }
                }
                reader.D();
                TimeFields.b(time, "time", reader);
                TimeFields.b(offset, "offset", reader);
                return OffsetTime.of(time, offset);
        }
    }

    @Override
    public final void write(kb4 writer, Object obj) {
        switch (this.kind) {
            case 0:
                LocalDateTime localDateTime = (LocalDateTime) obj;
                writer.n();
                writer.G("date");
                // Splits the value into its date and time parts so each delegate writes one part.
                // A null obj throws NullPointerException here, after writer.n() has already run.
                this.dateAdapter.write(writer, localDateTime.toLocalDate());
                writer.G("time");
                this.timeAdapter.write(writer, localDateTime.toLocalTime());
                writer.D();
                return;
            case 1:
                OffsetDateTime offsetDateTime = (OffsetDateTime) obj;
                writer.n();
                writer.G("dateTime");
                this.dateAdapter.write(writer, offsetDateTime.toLocalDateTime());
                writer.G("offset");
                // getOffset supplies the ZoneOffset that read expects from timeAdapter for this
                // kind.
                this.timeAdapter.write(writer, offsetDateTime.getOffset());
                writer.D();
                return;
            default:
                OffsetTime offsetTime = (OffsetTime) obj;
                writer.n();
                writer.G("time");
                this.dateAdapter.write(writer, offsetTime.toLocalTime());
                writer.G("offset");
                this.timeAdapter.write(writer, offsetTime.getOffset());
                writer.D();
                return;
        }
    }
}
