/*
 * Renders work records as a tab-separated text table, one line per record. For each record it
 * makes three blocking database queries: one through systemIdDao for the system id, one through
 * nameDao for names and one through tagDao for tags. Each line follows the column order of the
 * header.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class DiagnosticsFormatter {
    public static final String TAG = AdParams.tag("DiagnosticsWrkr");

    public static final String formatDiagnostics(NameDao nameDao, TagDao tagDao, SystemIdDao systemIdDao, List list) {
        // An empty list returns only this header line; every row is appended after it and starts
        // with its own newline.
        StringBuilder sb = new StringBuilder("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t");
        Iterator it = list.iterator();
        while (it.hasNext()) {
            WorkRecord workRecord = (WorkRecord) it.next();
            // The system id lookup uses the workSpecId and generation from the generational id,
            // while names and tags are looked up by the record id.
            GenerationalId generationalId = WorkRecords.generationalIdOf(workRecord);
            String str = workRecord.id;
            // These getClass calls act as null checks, so a null DAO or id throws before its query
            // runs.
            systemIdDao.getClass();
            String workSpecId = generationalId.workSpecId;
            int generation = generationalId.generation;
            workSpecId.getClass();
            SystemIdRecord systemIdRecord = (SystemIdRecord) DatabaseRunner.performBlocking(systemIdDao.database, true, false, new SystemIdQuery((byte) 1, generation, workSpecId));
            // With no system id record, systemId stays null and the row shows the text "null" in
            // the Job Id column.
            Integer systemId = null;
            if (systemIdRecord != null) {
                systemId = Integer.valueOf(systemIdRecord.systemId);
            }
            nameDao.getClass();
            str.getClass();
            // Names and tags are each joined with a comma into one cell.
            String names = JoinUtils.joinToString((List) DatabaseRunner.performBlocking(nameDao.database, true, false, new NamesQuery((byte) 22, str)), ",", null, null, null, 62);
            tagDao.getClass();
            String tags = JoinUtils.joinToString((List) DatabaseRunner.performBlocking(tagDao.database, true, false, new TagsQuery((byte) 1, str)), ",", null, null, null, 62);
            // A row looks like "\n<id>\t <class>\t <systemId>\t <STATE>\t <names>\t <tags>\t", for
            // example "\nw1\t MyWorker\t 7\t ENQUEUED\t a,b\t t1\t".
            StringBuilder row = StringBuilders.builderOf("\n", str, "\t ");
            row.append(workRecord.workerClassName);
            row.append("\t ");
            row.append(systemId);
            row.append("\t ");
            row.append(workRecord.state.name());
            row.append("\t ");
            row.append(names);
            row.append("\t ");
            row.append(tags);
            row.append('\t');
            sb.append(row.toString());
        }
        return sb.toString();
    }
}
