package unnamed;

public final class FlowSource {
    public final EventHub source;

    // every variant keeps the same source
    public FlowSource(EventHub source, int i) {
        // Throws NullPointerException on a null source before any field is set.
        source.getClass();
        if (i == 1) {
            this.source = source;
            return;
        }
        if (i == 2) {
            this.source = source;
        } else {
            this.source = source;
        }
    }

    public ApiService createFlow() {
        EventSubject eventSubject = this.source.subject;
        // The same subject is passed as both arguments.
        return ResourceUtils.create(eventSubject, eventSubject);
    }

    public Command wrap(TaskInput taskInput) {
        return new Command(new CompositeTask(7, this, taskInput), 0);
    }
}
