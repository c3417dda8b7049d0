/*
 * Provides text-style factories and a routine that cancels a work item along with everything that
 * depends on it. cancelWork walks the dependency graph with an explicit stack and marks each
 * unfinished item cancelled in the database. It then tells the processor and every registered
 * listener about the root id only. The style helpers copy a TextStyle4 with a chosen font weight.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class WorkUtils {
    public static final int stable = 0;

    public static final TextStyle4 withDefaultTextStyle(TextStyle4 textStyle4) {
        // Passes no weight, unlike the bold, italic and monospace helpers, which each set one.
        return TextStyle4.copy(textStyle4, 0L, 0L, null, null, 0L, 6, 0L, null, null, 16744447);
    }

    public static final void cancelWork(ProcessLoader configuration, String id) {
        WorkDatabase workDatabase = configuration.database;
        workDatabase.getClass();
        RoomSQLiteQuery2 workSpecDao = workDatabase.v();
        DependencyStore dependencyStore = workDatabase.q();
        ArrayList pending = CollectionsKt.arrayListOf(new String[]{id});
        while (!pending.isEmpty()) {
            String str = (String) CollectionsKt.removeLast(pending);
            WorkState state = workSpecDao.getState(str);
            // Only work not yet SUCCEEDED or FAILED is cancelled; finished work is skipped, but
            // its dependents are still pushed below.
            if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
                // Marks the work as cancelled in a single transaction
                SqlDatabase database = workSpecDao.database;
                database.assertNotSuspendingTransaction();
                StatementPool statementPool = workSpecDao.cancelStatement;
                // The pooled statement is returned in the outer finally even if the update fails,
                // and setTransactionSuccessful is reached only when the update did not throw.
                CompiledStatement statement = statementPool.acquire();
                statement.bindString(1, str);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statementPool.release(statement);
                }
            }
            // A dependent reachable through two parents is pushed twice and processed once per
            // path.
            pending.addAll(dependencyStore.getDependentWorkIds(str));
        }
        Processor processor = configuration.processor;
        processor.getClass();
        WorkerHandle workerHandle;
        // The id is recorded and its worker removed under one lock, so no other holder of
        // processor.lock sees one change without the other; finish runs after the lock is
        // released.
        synchronized (processor.lock) {
            WorkLogger.get().debug(Processor.TAG, "Processor cancelling " + id);
            processor.cancelledIds.add(id);
            workerHandle = processor.removeWorker(id);
        }
        Processor.finish(id, workerHandle, 1);
        // Listeners receive only the root id, not the dependents cancelled above.
        for (AbstractWorkBuilder listener : (List<AbstractWorkBuilder>) configuration.listeners) {
            listener.onCancelled(id);
        }
    }

    public static final TextStyle4 withBoldTextStyle(TextStyle4 textStyle4) {
        textStyle4.getClass();
        return TextStyle4.copy(textStyle4, 0L, 0L, FontWeight.BOLD, null, 0L, 0, 0L, null, null, 16777211);
    }

    public static final TextStyle4 withItalicTextStyle(TextStyle4 textStyle4) {
        textStyle4.getClass();
        return TextStyle4.copy(textStyle4, 0L, 0L, FontWeight.NORMAL, null, 0L, 0, 0L, null, null, 16777211);
    }

    public static final TextStyles createDefaultTextStyles() {
        FontFamily fontFamily = DefaultTextStyles.defaultFontFamily;
        FontWeight fontWeight = FontWeight.MEDIUM;
        long unset = 0;
        // The seven styles share MEDIUM weight and the default family and differ only in the value
        // from CommentReactions.colorFromInt, which rises through 12, 14, 16, 18, 22, 28 and 40 in
        // constructor order.
        TextStyle4 textStyle4 = new TextStyle4(0L, CommentReactions.colorFromInt(12), fontWeight, fontFamily, unset, 0, unset, 16777177);
        TextStyle4 textStyle42 = new TextStyle4(0L, CommentReactions.colorFromInt(14), fontWeight, fontFamily, unset, 0, unset, 16777177);
        TextStyle4 textStyle43 = new TextStyle4(0L, CommentReactions.colorFromInt(16), fontWeight, fontFamily, unset, 0, unset, 16777177);
        TextStyle4 textStyle44 = new TextStyle4(0L, CommentReactions.colorFromInt(18), fontWeight, fontFamily, unset, 0, unset, 16777177);
        TextStyle4 textStyle45 = new TextStyle4(0L, CommentReactions.colorFromInt(22), fontWeight, fontFamily, unset, 0, unset, 16777177);
        TextStyle4 textStyle46 = new TextStyle4(0L, CommentReactions.colorFromInt(28), fontWeight, fontFamily, unset, 0, unset, 16777177);
        return new TextStyles(textStyle4, textStyle42, textStyle43, textStyle44, textStyle45, textStyle46, new TextStyle4(0L, CommentReactions.colorFromInt(40), fontWeight, fontFamily, unset, 0, unset, 16777177));
    }

    public static final TextStyle4 withMonospaceTextStyle(TextStyle4 textStyle4) {
        return TextStyle4.copy(textStyle4, 0L, 0L, FontWeight.SEMI_BOLD, null, 0L, 0, 0L, null, null, 16777211);
    }
}
