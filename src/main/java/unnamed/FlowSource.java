package unnamed;

import java.util.concurrent.Callable;

/**
 * One kind of the timeline's changes on the app's {@link EventHub}: kind 0 posts, 1 comments, 2 reactions.
 * createFlow reads the changes of that kind, wrap publishes one.
 */
public final class FlowSource {
    public final EventHub source;

    public final int kind;

    // every variant keeps the same source
    public FlowSource(EventHub source, int kind) {
        // Throws NullPointerException on a null source before any field is set.
        source.getClass();
        this.kind = kind;
        if (kind == 1) {
            this.source = source;
            return;
        }
        if (kind == 2) {
            this.source = source;
        } else {
            this.source = source;
        }
    }

    public ApiService createFlow() {
        EventSubject eventSubject = this.source.subject(this.kind);
        // The same subject is passed as both arguments.
        return ResourceUtils.create(eventSubject, eventSubject);
    }

    /**
     * Publishes [input] when subscribed and answers true. A ReactionRequest becomes a
     * TimelineReactionsChanged (kind 20 added, 12 taken back, 24 replaced); anything else goes out as is.
     */
    public Command wrap(Object input) {
        Callable<Object> task = () -> {
            Object event = input;
            if (input instanceof ReactionRequest) {
                ReactionRequest request = (ReactionRequest) input;
                event = new TimelineReactionsChanged(String.valueOf(request.objectId), request.reaction,
                        request.previousReaction, request.kind == 20, request.kind == 12);
            }
            this.source.subject(this.kind).onNext(event);
            return Boolean.TRUE;
        };
        return new Command(task, 0);
    }
}
