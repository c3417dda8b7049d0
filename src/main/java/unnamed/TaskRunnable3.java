/*
 * Runs one deferred call later, on whatever thread executes it, using a target and an argument
 * kept from construction. Every kind currently leads to the same action, starting a WebRTC media
 * provider with a Context.
 */
package unnamed;

import android.content.Context;

import com.norvanix.fpwcsapi.webrtc.WebRTCMediaProvider;

/**
 * Deferred task on a target and an argument; kind picks the action.
 */
public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable3(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Every kind, 18 included, falls to this branch, so target must be a WebRTCMediaProvider
        // and argument a Context, or the casts throw ClassCastException when run.
        switch (kind) {
            case 18:
            default:
                WebRTCMediaProvider.initProvider((WebRTCMediaProvider) target, (Context) argument);
                break;
        }
    }
}
