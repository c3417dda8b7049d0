/*
 * Abstract base that gives repositories a Handler bound to the constructing thread's Looper, a new
 * TransactionHelper, and one database wrapper.
 */
package unnamed;

import android.os.Handler;

public abstract class BaseHandlerRepository extends RxBase {
    public final Handler handler;
    public final HostActivity readDatabase;
    public final TransactionHelper transactionHelper;
    public final HostActivity writeDatabase;

    public BaseHandlerRepository(HostActivity transactionWrapperRead) {
        super();
        Handler handler = new Handler();
        // The read and write fields hold the same wrapper, so both paths reach one object.
        this.readDatabase = transactionWrapperRead;
        this.writeDatabase = transactionWrapperRead;
        this.handler = handler;
        this.transactionHelper = new TransactionHelper();
    }
}
