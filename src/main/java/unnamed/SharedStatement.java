/*
 * Lends one lazily created statement to a single user at a time, with inUse as the lock;
 * concurrent callers get a freshly compiled statement for the subclass's query instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SharedStatement
{
    public final RoomDatabase database;
    public final AtomicBoolean inUse;
    public final Lazy statement$delegate;

    public SharedStatement(RoomDatabase database) {
        super();
        this.database = database;
        this.inUse = new AtomicBoolean(false);
        this.statement$delegate = LazyKt.lazy(new MultiLambda(this, 19));
    }

    @org.jetbrains.annotations.NotNull()
    public final SqlStatement acquire() {
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        // Whoever flips inUse from false to true owns the shared statement until it is passed back
        // to release.
        if (inUse.compareAndSet(false, true)) {
            return ((SqlStatement)this.statement$delegate.getValue());
        }
        // The shared statement is busy, so compile a fresh one
        String sql = this.createQuery();
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        return database.getOpenHelper().getWritableDatabase().compileStatement(sql);
    }

    public final void release(@org.jetbrains.annotations.NotNull()
                              SqlStatement statement) {
        // Only the shared statement clears inUse; a freshly compiled one is ignored here.
        if (statement == ((SqlStatement)this.statement$delegate.getValue())) {
            inUse.set(false);
        }
    }

    public abstract String createQuery();
}
