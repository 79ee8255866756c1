/*
 * Runs one of two SQL statements on the connection passed to invoke, keyed by workSpecId. Type 0
 * increments run_attempt_count for that work spec and returns fqg.b(connection). Any other type
 * collects the distinct tags into a list, which stays empty when the loop never runs. The
 * statement is closed in a finally block on every path.
 */
package unnamed;

import java.util.ArrayList;

public final class WorkTagQuery implements ab3 {
    public final byte type;
    public final String workSpecId;

    public WorkTagQuery(byte type, String workSpecId) {
        this.type = type;
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            final byte type = this.type;
            final String workSpecId = this.workSpecId;
            final no7 connection = (no7) obj;
            switch (type) {
                case 0: {
                    final to7 statement = connection.u0("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?");
                    int iCount;
                    try {
                        statement.I(1, workSpecId);
                        statement.q0();
                        iCount = fqg.b(connection);
                    } finally {
                        statement.close();
                    }
                    return iCount;
                }
                default: {
                    final to7 statement = connection.u0("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
                    ArrayList arrayList;
                    try {
                        statement.I(1, workSpecId);
                        arrayList = new ArrayList<>();
                        while (statement.q0()) {
                            arrayList.add(statement.V(0));
                        }
                    } finally {
                        statement.close();
                    }
                    return arrayList;
                }
            }
        } catch (Throwable undeclared) {
            // rethrow never returns normally; the throw keyword only lets the compiler see that
            // invoke cannot complete here, while the original throwable propagates unchanged.
            throw rethrow(undeclared);
        }
    }

    // passes checked exceptions through without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
