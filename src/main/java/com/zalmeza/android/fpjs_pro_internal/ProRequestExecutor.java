/*
 * Sends a request, parses the raw reply, and turns network errors that arrive past the deadline
 * into client timeouts. execute creates a Deadline from the timeout, sends through the
 * RequestSender, and hands the returned bytes and the constructor's parse flag to ResponseParser.
 * A parsed Success is returned unchanged. For a Failure holding a NetworkError, a negative
 * remaining time replaces the error with ClientTimeout, while a non-negative one calls
 * Diagnostics.record and keeps the original error.
 */
package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fpjs_pro.ClientTimeout;
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse;
import com.zalmeza.android.fpjs_pro.NetworkError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.WhenBranches;

public final class ProRequestExecutor implements RequestExecutor {
    private static int stateA;
    private static int stateB = 1;
    @NotNull
    private final RequestSender sender;
    private final boolean parseFlag;

    public ProRequestExecutor(@NotNull RequestSender sender, boolean parseFlag) {
        this.sender = sender;
        this.parseFlag = parseFlag;
    }

    @Override
    @NotNull
    public final Outcome<ZalmeZaProResponse, com.zalmeza.android.fpjs_pro.Error> execute(@NotNull Request request,
            @Nullable Integer timeout, @NotNull Function0<Unit> onStart, @NotNull Function0<Unit> onComplete) {
        // Created before send, so the remaining time checked later includes the time spent sending
        // and parsing.
        Deadline deadline = Deadline.Companion.create(Deadline.DEFAULT, timeout);
        // The same timeout value fills both timeout parameters of send.
        ByteHolder response = sender.send(request, timeout, timeout, onStart, onComplete);
        // getBytes may yield null, which goes into RawResponse as is.
        Outcome<ZalmeZaProResponse, com.zalmeza.android.fpjs_pro.Error> outcome = ResponseParser.parse(new RawResponse(response.getBytes(),
                parseFlag, null, 4, null));
        if (outcome instanceof Success) {
            return outcome;
        }
        if (outcome instanceof Failure) {
            int currentB = stateB;
            stateA = (currentB + 101) % 128;
            com.zalmeza.android.fpjs_pro.Error error = (com.zalmeza.android.fpjs_pro.Error) ((Failure) outcome).error;
            // A network error after the deadline has passed is reported as a client timeout.
            if (error instanceof NetworkError) {
                // ((b | 7) << 1) - (b ^ 7) equals b + 7; for b = 1 that is 14 - 6 = 8.
                int index = ((currentB | 7) << 1) - (currentB ^ 7);
                stateA = index % 128;
                if (index % 2 != 0) {
                    deadline.remainingTime();
                    throw null;
                }
                Number remaining = deadline.remainingTime();
                // A null remaining time keeps the NetworkError unchanged.
                if (remaining != null) {
                    stateB = (stateA + 9) % 128;
                    // Only a strictly negative value counts as expired; exactly zero remaining
                    // keeps the NetworkError.
                    if (remaining.longValue() < 0L) {
                        stateB = (stateA + 5) % 128;
                        error = new ClientTimeout();
                        stateA = (stateB + 29) % 128;
                    } else {
                        System.identityHashCode(this);
                        Diagnostics.record();
                    }
                }
            }
            // Errors other than NetworkError arrive here unchanged and are rewrapped in a new
            // Failure.
            Failure failure = new Failure<>(error);
            stateA = (stateB + 109) % 128;
            return failure;
        }
        // Reached only for an outcome that is neither Success nor Failure; noMatch is called and
        // null returned.
        WhenBranches.noMatch();
        return null;
    }
}
