/*
 * Runs an external command and returns its standard output as a Success, or any problem as a
 * Failure. runCommand starts the process with Runtime.exec and polls it through waitForExit for at
 * most one second; a process still running is destroyed and reported as TimeoutException, a
 * nonzero exit code as a plain Exception. Only after a zero exit is stdout read fully and decoded
 * with Charsets.DEFAULT, and the stream goes to CloseFinally whether or not reading threw. The
 * outer catch turns every Throwable, from exec, waiting, reading or closing, into a Failure
 * instead of throwing.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.jetbrains.annotations.NotNull;

import unnamed.Charsets;
import unnamed.CloseFinally;
import unnamed.StreamUtils;

public final class CommandRunner {
    @NotNull
    public static final Outcome<String, Throwable> runCommand(@NotNull List<String> command) {
        try {
            Runtime runtime = Runtime.getRuntime();
            String[] strings = command.toArray(new String[0]);
            Process process = runtime.exec(strings);
            // destroy only requests termination; the method does not wait for the process to end
            // before throwing.
            if (!waitForExit(process, 1000L, TimeUnit.MILLISECONDS)) {
                process.destroy();
                throw new TimeoutException();
            } else if (process.exitValue() != 0) {
                throw new Exception();
            } else {
                InputStream inputs = process.getInputStream();
                Throwable failure = null;
                Outcome<String, Throwable> outcome;
                try {
                    byte[] bytes = StreamUtils.readBytes(inputs);
                    String stringOutput = new String(bytes, Charsets.DEFAULT);
                    outcome = new Success<>(stringOutput);
                } catch (Throwable readError) {
                    // Kept so closeFinally is told the read failed; the error is then rethrown and
                    // wrapped by the outer catch.
                    failure = readError;
                    throw readError;
                } finally {
                    CloseFinally.closeFinally(inputs, failure);
                }

                return outcome;
            }
        } catch (Throwable error) {
            return new Failure<>(error);
        }
    }

    /**
     * Polls exitValue, which throws IllegalThreadStateException while the process runs; returns
     * true once it has exited and false once the timeout has elapsed. An InterruptedException from
     * sleep propagates to runCommand, where it becomes a Failure.
     */
    private static boolean waitForExit(@NotNull Process process, long timeout, @NotNull TimeUnit unit) throws InterruptedException {
        // Despite its name, this holds the start time; the remaining time is recomputed from it
        // after each sleep.
        long deadline = System.nanoTime();
        long timeLeft = unit.toNanos(timeout);

        boolean result;
        while(true) {
            try {
                process.exitValue();
                result = true;
                break;
            } catch (IllegalThreadStateException stillRunning) {
                if (timeLeft > 0L) {
                    // Sleeps the remaining milliseconds plus one, capped at 100: with 250 ms left
                    // it sleeps 100 ms, with 30 ms left it sleeps 31 ms.
                    Thread.sleep(Math.min((timeLeft / 1000000L) + 1L, 100L));
                }

                timeLeft = unit.toNanos(timeout) - (System.nanoTime() - deadline);
                if (!(timeLeft > 0L)) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }
}
