/*
 * Callable that writes one User through an InboxDao inside a database transaction: variant 0
 * inserts it and any other variant updates it. Each branch begins a transaction, runs the write,
 * marks success only after the write returns, and always ends the transaction in a finally block.
 * Variant 0 returns the Long from executeInsert, and the other branch returns the Integer from the
 * update adapter.
 */
package unnamed;

import com.valvodor.loyalfanscreator.data.database.LFDatabase_Impl;
import com.valvodor.loyalfanscreator.userlib.model.User;

import java.util.concurrent.Callable;

public final class UserDatabaseCallable implements Callable {
    public final int variant;
    public final InboxDao dao;
    public final User user;

    @Override
    public final Object call() {
        int i = this.variant;
        User user = this.user;
        InboxDao inboxDao = this.dao;
        switch (i) {
            case 0:
                TransactionalDatabase database = (LFDatabase_Impl) inboxDao.database;
                database.beginTransaction();
                Long result;
                try {
                    ScopedProvider multiEntityInsertionAdapter = (ScopedProvider) inboxDao.userInsertionAdapter;
                    // The finally below passes this statement back to release even when bind or
                    // executeInsert throws, so every acquire is paired with a release.
                    SupportStatement statement = multiEntityInsertionAdapter.acquire();
                    long m;
                    try {
                        multiEntityInsertionAdapter.bind(statement, user);
                        m = statement.executeInsert();
                    } finally {
                        multiEntityInsertionAdapter.release(statement);
                    }
                    result = Long.valueOf(m);
                    // Reached only when the insert returned normally; if it throws, endTransaction
                    // runs without this mark.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return result;
            default:
                TransactionalDatabase database2 = (LFDatabase_Impl) inboxDao.database;
                database2.beginTransaction();
                try {
                    // The int from handle is returned boxed, and success is marked before the
                    // return so the finally ends a transaction already flagged successful.
                    int e = ((MultiTableUpdateAdapter) inboxDao.userUpdateAdapter).handle(user);
                    database2.setTransactionSuccessful();
                    return Integer.valueOf(e);
                } finally {
                    database2.endTransaction();
                }
        }
    }

    public UserDatabaseCallable(InboxDao inboxDao, User user, int i) {
        this.variant = i;
        this.dao = inboxDao;
        this.user = user;
    }
}
