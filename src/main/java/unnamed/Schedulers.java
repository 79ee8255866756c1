/*
 * Loads work records in one database transaction and distributes them to schedulers. Records from
 * the first two queries are passed to the DAO with a shared timestamp and go to schedulers whose
 * isLimited is true. Records from the third query go to the others. The transaction's last call
 * sits in a finally block, so it still runs when a query fails.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public abstract class Schedulers {

    public static final String a;

    static {
        a = AdParams.tag("Schedulers");
    }

    public static void a(WorkSpecDao workSpecDao, TaggedDispatcher2 context, List<WorkInfoRecord> list) {
        if (list.size() > 0) {
            // One timestamp is taken per batch, so every record in the list gets the same value.
            long currentTimeMillis = System.currentTimeMillis();
            for (WorkInfoRecord workSpec : list) {
                workSpecDao.c(currentTimeMillis, workSpec.id);
            }
        }
    }

    public static void b(WorkerConfig workerConfig, WorkDatabase db, List<MessageSink> list) {
        // A null or empty scheduler list returns at once, without touching the database.
        if (list != null && list.size() != 0) {
            WorkSpecDao dao = db.v();
            // The call before the try and l() in finally bracket the queries; o() is reached only
            // when all three queries succeed.
            db.b();
            List<WorkInfoRecord> scheduledWork;
            List<WorkInfoRecord> eligibleWork;
            List<WorkInfoRecord> allEligibleWork;
            try {
                allEligibleWork = (List<WorkInfoRecord>) RoomUtils.query(dao.a, true, false, new Callable2((byte) 10));
                a(dao, workerConfig.dispatcher, allEligibleWork);
                eligibleWork = (List<WorkInfoRecord>) RoomUtils.query(dao.a, true, false, new Callable2((byte) 7));
                a(dao, workerConfig.dispatcher, eligibleWork);
                // Both results are merged into eligibleWork, with the first query's records placed
                // after the second's.
                eligibleWork.addAll(allEligibleWork);
                scheduledWork = (List<WorkInfoRecord>) RoomUtils.query(dao.a, true, false, new Callable2((byte) 13));
                db.o();
            } finally {
                db.l();
            }
            if (eligibleWork.size() > 0) {
                // Each array is built once and shared by every scheduler that receives it.
                WorkInfoRecord[] workInfoRecords = eligibleWork.toArray(new WorkInfoRecord[eligibleWork.size()]);
                for (MessageSink scheduler : list) {
                    if (scheduler.isLimited()) {
                        scheduler.addItems(workInfoRecords);
                    }
                }
            }
            if (scheduledWork.size() > 0) {
                WorkInfoRecord[] workInfoRecords2 = scheduledWork.toArray(new WorkInfoRecord[scheduledWork.size()]);
                for (MessageSink scheduler2 : list) {
                    if (!scheduler2.isLimited()) {
                        scheduler2.addItems(workInfoRecords2);
                    }
                }
            }
        }
    }
}
