/*
 * A factory that wraps each incoming UpstreamSource in a new FlowOperation using the stored
 * scheduler and default options.
 */
package unnamed;

public final class SingleFlowOperator extends DayViewContainer {

    public final TaskScheduler scheduler;

    public SingleFlowOperator(TaskScheduler scheduler) {
        super(5);
        this.scheduler = scheduler;
    }

    @Override
    public final Object create(final Object v) {
        // Any input that is not an UpstreamSource throws ClassCastException here.
        UpstreamSource source = (UpstreamSource) v;
        OperatorOptions options = OptionsFactory.defaults();
        return new FlowOperation(this.scheduler, source, options);
    }
}
