/*
 * Serves as one callback for a live streamer, with two behaviours chosen by kind. Kind 0 logs each
 * stream state reported by the streaming library and maps it onto the streamer's BehaviorSubject
 * of StreamingState. Every other kind logs the error it receives and stops the broadcast.
 */
package unnamed;

import com.brinorel.streamlabs.mobileapi.StreamState;
import com.brinorel.streamlabs.mobileapi.error.NGSError;
import com.valvodor.loyalfanscreator.streaminglib.model.StreamingState;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StreamStateHandler implements Function1
{
    /**
     * 0 routes to the state mapping, and any other value to the error path.
     */
    public final int kind;
    public final NgsLiveStreamer owner;

    public StreamStateHandler(NgsLiveStreamer ngsLiveStreamer, final int kind) {
        this.kind = kind;
        this.owner = ngsLiveStreamer;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final NgsLiveStreamer owner = this.owner;
        switch (kind) {
            default: {
                final NGSError ngsError = (NGSError)o;
                // getClass() rejects a null error before it is logged.
                ngsError.getClass();
                AppLogger.instance.log("NGS error: " + ngsError);
                // The error is not published to streamStateFlow; only stopBroadcast runs.
                owner.stopBroadcast();
                return Unit.INSTANCE;
            }
            case 0: {
                final BehaviorSubject<StreamingState> streamStateFlow = owner.streamStateFlow;
                final StreamState state = (StreamState)o;
                state.getClass();
                AppLogger.instance.log("NGS Stream state: " + state);
                switch (state) {
                    // A state not listed below goes to noWhenBranchMatched, and null is returned
                    // if that call returns.
                    default: {
                        ErrorReporter.noWhenBranchMatched();
                        return null;
                    }
                    // There is no return here: Unknown publishes a Disconnected with "Unknown
                    // error" and then falls through to the next case, which returns Unit.
                    case Unknown: {
                        streamStateFlow.onNext(new StreamingState.Disconnected("Unknown error"));
                    }
                    // These states publish nothing, so subscribers keep the last value the subject
                    // holds.
                    case Connecting:
                    case Reconnecting:
                    case Connected: {
                        return Unit.INSTANCE;
                    }
                    case Streaming: {
                        streamStateFlow.onNext(StreamingState.Online.INSTANCE);
                        return Unit.INSTANCE;
                    }
                    case Disconnected: {
                        // A plain disconnect carries a null message, unlike the Unknown and Error
                        // cases.
                        streamStateFlow.onNext(new StreamingState.Disconnected(null));
                        return Unit.INSTANCE;
                    }
                    case Error: {
                        streamStateFlow.onNext(new StreamingState.Disconnected("Error"));
                        return Unit.INSTANCE;
                    }
                }
            }
        }
    }
}
