/*
 * Renders a header line, then one tab-separated row per work spec in the list with its id, worker
 * class, system job id, state name, stored names and tags. For each spec it looks up the system id
 * entry, queries the workname table for names and asks the tagged dispatcher for tags.
 */
package unnamed;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class WorkerDiagnostics {
    public static final String TAG = Logger3.tagWithPrefix("DiagnosticsWrkr");

    public static final String buildDiagnostics(Dispatcher systemIdInfo, TaggedDispatcher taggedDispatcher, ViewModelProviderImpl tableSet, ArrayList list) {
        StringBuilder sb = new StringBuilder("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t");
        for (Object obj : list) {
            WorkSpecEntry workSpec = (WorkSpecEntry) obj;
            GenerationalWorkId generationalId = WorkSpecIds.generationalId(workSpec);
            String id = workSpec.id;
            SystemIdEntry systemIdEntry = tableSet.getSystemIdInfo(generationalId);
            // A spec without a system id entry prints its job id as null.
            Integer jobId = systemIdEntry != null ? Integer.valueOf(systemIdEntry.systemId) : null;
            String query = "SELECT name FROM workname WHERE work_spec_id=?";
            BoundQuery statement = BoundQuery.acquire(1, query);
            statement.bindString(1, id);
            WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) systemIdInfo.target;
            // The query must run off the main thread, and this check comes before the cursor is
            // opened.
            workDatabase_Impl.assertNotMainThread();
            Cursor cursor = workDatabase_Impl.query(statement);
            ArrayList arrayList;
            try {
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    arrayList.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
                statement.release();
            }
            String names = CollectionsKt.D(arrayList, ",", null, null, null, 62);
            Iterable tagList = taggedDispatcher.getTagsForWorkSpec(id);
            String tags = CollectionsKt.D(tagList, ",", null, null, null, 62);

            sb.append(ResourceUtils.startBuilder("\n", id, "\t ") + workSpec.workerClassName + "\t " + jobId + "\t " + workSpec.state.name() + "\t " + names + "\t " + tags + '\t');
        }
        return sb.toString();
    }
}
