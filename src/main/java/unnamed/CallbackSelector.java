/*
 * One class stands in for many small callbacks: each instance carries an integer kind, and accept
 * and apply switch on it to pick a behavior, while computeDelay and createExecutor ignore it. The
 * accept branches log errors, route some errors to the thread's uncaught-exception handler, log a
 * rename result, or only null-check a Unit. The apply branches unwrap response objects into a
 * Boolean, String or Prices, or into a small result object. Apart from the static current field,
 * the only per-instance state is the fixed kind.
 */
package unnamed;

import com.valvodor.loyalfanscreator.commonlib.model.Prices;
import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse;
import com.valvodor.loyalfanscreator.data.model.response.GetPostObjectResponse;
import com.valvodor.loyalfanscreator.data.model.response.MassMessageAudienceResponse;
import com.valvodor.loyalfanscreator.data.model.response.mediacloud.RenameMediaCloudFileResponse;
import com.valvodor.loyalfanscreator.messagesautomationslib.model.DeleteMessageAutomationResponse;
import com.valvodor.loyalfanscreator.postlib.model.labels.LabelConfigurationModel;
import com.valvodor.loyalfanscreator.postlib.response.DeletePostResponse;
import com.valvodor.loyalfanscreator.postlib.response.RemoveLabelFromPostResponse;
import com.valvodor.loyalfanscreator.userlib.response.BlockUserResponse;
import com.valvodor.loyalfanscreator.usersettingslib.model.SubscriptionStatusResponse;

import io.reactivex.rxjava3.exceptions.UndeliverableException;

import java.io.IOException;
import java.util.concurrent.Executor;

import kotlin.Unit;

import kotlinx.coroutines.ExecutorsKt;

public final class CallbackSelector implements ExecutorProvider, Action, Consumer2, ErrorConsumer, ResultMapper {
    public static CallbackSelector current;
    /**
     * Chooses the branch in accept and apply; a kind absent from a switch falls to that switch's
     * default, so kind 1, for example, makes accept expect a Unit and apply expect a
     * SubscriptionStatusResponse.
     */
    public final int kind;
    /**
     * Shared instances, one per kind from 1 to 29, each built once when the class is initialized.
     */
    public static final CallbackSelector KIND_1 = new CallbackSelector(1);
    public static final CallbackSelector KIND_2 = new CallbackSelector(2);
    public static final CallbackSelector KIND_3 = new CallbackSelector(3);
    public static final CallbackSelector KIND_4 = new CallbackSelector(4);
    public static final CallbackSelector KIND_5 = new CallbackSelector(5);
    public static final CallbackSelector KIND_6 = new CallbackSelector(6);
    public static final CallbackSelector KIND_7 = new CallbackSelector(7);
    public static final CallbackSelector KIND_8 = new CallbackSelector(8);
    public static final CallbackSelector KIND_9 = new CallbackSelector(9);
    public static final CallbackSelector KIND_10 = new CallbackSelector(10);
    public static final CallbackSelector KIND_11 = new CallbackSelector(11);
    public static final CallbackSelector KIND_12 = new CallbackSelector(12);
    public static final CallbackSelector KIND_13 = new CallbackSelector(13);
    public static final CallbackSelector KIND_14 = new CallbackSelector(14);
    public static final CallbackSelector KIND_15 = new CallbackSelector(15);
    public static final CallbackSelector KIND_16 = new CallbackSelector(16);
    public static final CallbackSelector KIND_17 = new CallbackSelector(17);
    public static final CallbackSelector KIND_18 = new CallbackSelector(18);
    public static final CallbackSelector KIND_19 = new CallbackSelector(19);
    public static final CallbackSelector KIND_20 = new CallbackSelector(20);
    public static final CallbackSelector KIND_21 = new CallbackSelector(21);
    public static final CallbackSelector KIND_22 = new CallbackSelector(22);
    public static final CallbackSelector KIND_23 = new CallbackSelector(23);
    public static final CallbackSelector KIND_24 = new CallbackSelector(24);
    public static final CallbackSelector KIND_25 = new CallbackSelector(25);
    public static final CallbackSelector KIND_26 = new CallbackSelector(26);
    public static final CallbackSelector KIND_27 = new CallbackSelector(27);
    public static final CallbackSelector KIND_28 = new CallbackSelector(28);
    public static final CallbackSelector KIND_29 = new CallbackSelector(29);

    public CallbackSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        // Each branch casts obj to the type its kind expects, so a wrong type throws
        // ClassCastException, and the getClass calls throw NullPointerException on null before
        // anything is logged.
        switch (this.kind) {
            // Kinds 2, 4, 5, 7, 8 and 20 behave alike: the throwable is logged and nothing is
            // rethrown.
            case 2:
                Throwable th = (Throwable) obj;
                th.getClass();
                LoggerKt.logger.logError(th);
                return;
            case 4:
            case 5:
            case 7:
            case 8:
                Throwable cause = (Throwable) obj;
                cause.getClass();
                LoggerKt.logger.logError(cause);
                return;
            // The Boolean is concatenated into the message, so true logs as "---> update user
            // renamed: true".
            case 6:
                Boolean result = (Boolean) obj;
                result.getClass();
                Logger log = LoggerKt.logger;
                log.logInfo("---> update user renamed: " + result);
                return;
            case 19:
                Throwable ex = (Throwable) obj;
                ex.getClass();
                boolean undeliverable = ex instanceof UndeliverableException;
                Throwable cause2 = ex;
                Throwable innerCause;
                if (undeliverable && (innerCause = ex.getCause()) != null) {
                    cause2 = innerCause;
                }
                // Undeliverable, I/O and interruption errors are only logged; anything else goes to the thread's handler
                if ((undeliverable || (cause2 instanceof IOException) || (cause2 instanceof InterruptedException)) ? false : true) {
                    // A plain IllegalStateException ends up here and is passed unchanged to the
                    // current thread's handler; if the thread has no handler, the error is dropped
                    // without being logged.
                    Thread currentThread = Thread.currentThread();
                    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
                    if (uncaughtExceptionHandler != null) {
                        uncaughtExceptionHandler.uncaughtException(currentThread, ex);
                        return;
                    }
                    return;
                }
                // Reached for any UndeliverableException and for an IOException or
                // InterruptedException; the original throwable is logged, not its unwrapped cause.
                Logger logger = LoggerKt.logger;
                logger.logError(ex);
                return;
            case 20:
                Throwable throwable = (Throwable) obj;
                throwable.getClass();
                Logger logger2 = LoggerKt.logger;
                logger2.logError(throwable);
                return;
            // Kind 21 and the default only reject null, since the Unit value carries no data.
            case 21:
                Unit it = (Unit) obj;
                it.getClass();
                return;
            default:
                Unit it2 = (Unit) obj;
                it2.getClass();
                return;
        }
    }

    /**
     * Takes the string key from the node's layout data (the node must be a LayoutOffset, or the
     * cast fails), computes two delays for index i from that key and returns the value
     * NodeChainUtils.combine makes of them; kind plays no part.
     */
    @Override
    public long computeDelay(int i, LayoutContext layoutContext) {
        Key keyData = ((LayoutOffset) layoutContext.node).layout.data;
        String key = keyData.value;
        long firstDelay = PopupTest.firstDelay(key, i);
        long secondDelay = PopupTest.secondDelay(key, i);
        return NodeChainUtils.combine(firstDelay, secondDelay);
    }

    @Override
    public Object apply(Object obj) {
        // As in accept, each branch casts and null-checks its input, then returns a single field
        // of the response or builds a result object from it.
        switch (this.kind) {
            case 3:
                BlockUserResponse response = (BlockUserResponse) obj;
                response.getClass();
                Boolean success = response.getSuccess();
                return success;
            case 9:
                DeleteMessageAutomationResponse response2 = (DeleteMessageAutomationResponse) obj;
                response2.getClass();
                Boolean success2 = response2.getSuccess();
                return success2;
            case 10:
                Boolean status = (Boolean) obj;
                status.getClass();
                return status;
            case 11:
                ApiResponse response3 = (ApiResponse) obj;
                response3.getClass();
                // The response is only null-checked; every call returns a new CreatePostResponse
                // holding null.
                return new CreatePostResponse(null);
            case 13:
                LabelConfigurationModel model = (LabelConfigurationModel) obj;
                model.getClass();
                return new LabelConfigurationResult(model.getSortBy(), model.getSortDir(), model.getCustomLabelsList());
            case 14:
                ApiResponse response4 = (ApiResponse) obj;
                response4.getClass();
                // getPrices yields an Object that is null-checked and then cast, so a missing
                // value raises NullPointerException and a non-Prices value raises
                // ClassCastException.
                Object prices = response4.getPrices();
                prices.getClass();
                return (Prices) prices;
            case 17:
                MassMessageAudienceResponse response5 = (MassMessageAudienceResponse) obj;
                response5.getClass();
                return new ScheduledMessageState(response5.getMmFilterOptions(), response5.getScheduledMessage());
            case 18:
                GetPostObjectResponse response6 = (GetPostObjectResponse) obj;
                response6.getClass();
                // The post's social object and its controls are paired into a TimelineSocialObject
                // and passed through PlatformKt.success.
                return PlatformKt.success(new TimelineSocialObject(response6.getSocialObject(), response6.getControls()));
            case 24:
                DeletePostResponse response7 = (DeletePostResponse) obj;
                response7.getClass();
                Boolean success3 = response7.getSuccess();
                return success3;
            case 25:
                RemoveLabelFromPostResponse response8 = (RemoveLabelFromPostResponse) obj;
                response8.getClass();
                String name = response8.getLabel();
                return name;
            case 27:
                RenameMediaCloudFileResponse response9 = (RenameMediaCloudFileResponse) obj;
                response9.getClass();
                Boolean success4 = response9.getSuccess();
                return success4;
            // Every kind not listed above, such as 1, 12 or 29, lands here and must receive a
            // SubscriptionStatusResponse.
            default:
                SubscriptionStatusResponse response10 = (SubscriptionStatusResponse) obj;
                response10.getClass();
                Boolean success5 = response10.getSuccess();
                return success5;
        }
    }

    /**
     * Looks up the Executor stored under a key qualified by RuntimeMarker, throws
     * NullPointerException if the container returns null, and wraps the executor as a
     * kotlinx.coroutines dispatcher.
     */
    @Override
    public Object createExecutor(DependencyContainer dependencyContainer) {
        Object obj = dependencyContainer.get(new DependencyKey(RuntimeMarker.class, Executor.class));
        obj.getClass();
        return ExecutorsKt.from((Executor) obj);
    }
}
