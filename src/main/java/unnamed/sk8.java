/*
 * Wraps a da3 and chooses a statement class from the first three characters of the SQL text.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public final class sk8 implements no7 {
    public final da3 a;

    public sk8(da3 a) {
        this.a = a;
    }

    @Override
    public final void close() throws IOException {
        a.close();
    }

    @Override
    public final bl8 u0(String sql) {
        da3 database = this.a;
        String trimmed = jh8.a0(sql).toString();
        if (trimmed.length() >= 3) {
            String prefix = trimmed.substring(0, 3).toUpperCase(Locale.ROOT);
            // The hash is compared first and equals then confirms the prefix, so a different
            // prefix with the same hash still falls through. For example, "with x as (...)" gives
            // "WIT" and a zk8, while "UPDATE t" gives "UPD" and an al8.
            int hashCode = prefix.hashCode();
            // Statements starting with PRA, SEL or WIT get the row-returning statement type
            if (hashCode != 79487 ? hashCode != 81978 ? hashCode == 85954 && prefix.equals("WIT") : prefix.equals("SEL")
                    : prefix.equals("PRA")) {
                zk8 statement = new zk8(database, sql);
                statement.e = new int[0];
                statement.f = new long[0];
                statement.h = new double[0];
                statement.k = new String[0];
                statement.m = new byte[0][];
                return statement;
            }
        }
        // Text shorter than three characters also ends up here.
        return new al8(database, sql);
    }
}
