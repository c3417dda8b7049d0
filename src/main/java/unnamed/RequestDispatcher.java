/*
 * Task callback that reports outcomes to a CompletionCallback. runSafely calls dispatch, which
 * sets the result to FALSE when registrations.remove(null) returns null and otherwise calls
 * Errors.fail. hasPending and takeFeatures read the same null key the same way. Any exception is
 * sent to the completion, either as an exception or as a Status wrapped in ApiException.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class RequestDispatcher extends TaskCallbackBase {
    public final CompletionCallback completion;
    public RequestDispatcher(CompletionCallback completionlistener) {
        super(4);
        this.completion = completionlistener;
    }

    @Override
    public final boolean hasPending(RequestHolder requironment) {
        // No entry under the null key means false; otherwise Errors.fail runs, and false is
        // returned if it returns.
        if (requironment.registrations.get(null) == null) {
            return false;
        }
        Errors.fail();
        return false;
    }

    @Override
    public final Feature[] takeFeatures(RequestHolder requironment) {
        if (requironment.registrations.get(null) == null) {
            return null;
        }
        Errors.fail();
        return null;
    }

    @Override
    public final void failWithStatus(Status status) {
        // The Status is wrapped in an ApiException so that the completion always receives an
        // exception.
        ApiException apiexception = new ApiException(status);
        completion.setException(apiexception);
    }

    @Override
    public final void failWith(Exception exception) {
        completion.setException(exception);
    }

    @Override
    public final void runSafely(RequestHolder holder)
            throws DeadObjectException {
        try {
            dispatch(holder);
            return;
        }
        catch (RuntimeException runtimeexception) {
            // Unchecked exceptions go to the completion unchanged and are not rethrown.
            completion.setException(runtimeexception);
        }
        catch (Exception exception) {
            // DeadObjectException is a subclass of RemoteException, so it must be tested first. It
            // is reported and then rethrown to the caller, while other remote errors are only
            // reported.
            if (exception instanceof DeadObjectException) {
                DeadObjectException deadobjectexception = (DeadObjectException) exception;
                failWithStatus(TaskCallbackBase.statusFromException(deadobjectexception));
                throw deadobjectexception;
            }
            if (exception instanceof RemoteException) {
                RemoteException remoteexception = (RemoteException) exception;
                failWithStatus(TaskCallbackBase.statusFromException(remoteexception));
                return;
            }
            completion.setException(exception);
        }
    }

    @Override
    public final void onEvent(MultiRoleHelper multiRoleHelper, boolean completionsource) {
    }

    public final void dispatch(RequestHolder requironment) {
        if (requironment.registrations.remove(null) == null) {
            completion.setResult(Boolean.FALSE);
            return;
        }
        Errors.fail();
    }
}
