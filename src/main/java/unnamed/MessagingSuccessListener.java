/*
 * Success callback whose kind, set at construction, picks the handling. Kind 0 treats the result
 * as a TokenTask, and any other kind treats it as a MessagingResult; both work against the same
 * FirebaseMessaging instance.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingSuccessListener implements SuccessListener {
    public final int kind;
    public final FirebaseMessaging messaging;

    public MessagingSuccessListener(FirebaseMessaging firebaseMessaging, int i) {
        this.kind = i;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void onSuccess(Object result) {
        int kind = this.kind;
        FirebaseMessaging messaging = this.messaging;
        switch (kind) {
            case 0:
                TokenTask tokenTask = (TokenTask) result;
                if (messaging.e.isEnabled() && tokenTask.store.nextOperation() != null) {
                    boolean isFinished;
                    // finished is read under the task's own lock. A sync with zero delay is
                    // scheduled only if the task has not finished.
                    synchronized (tokenTask) {
                        isFinished = tokenTask.finished;
                    }
                    if (!isFinished) {
                        tokenTask.scheduleSync(0L);
                    }
                    return;
                }
                return;
            default:
                MessagingResult fetchResult = (MessagingResult) result;
                // A null result is ignored: nothing is logged and messaging is not called.
                if (fetchResult != null) {
                    Logger5.log(fetchResult.payload);
                    messaging.e();
                }
        }
    }
}
