/*
 * Provider whose variant decides what each get call builds, with a new object on every call.
 * Variant 0 gives an ExecutorPool over a new single-thread executor. Any other value gives a
 * SchedulerImpl built from a TimeSource(3) and a map of PolicyConfig entries. DEFAULT gets 30000
 * and 86400000 with no constraints, HIGHEST gets 1000 and 86400000, and VERY_LOW gets 86400000
 * twice with the DEVICE_IDLE constraint. The map must cover every Priority constant before the
 * scheduler is built.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

public final class SchedulerFactory implements InstanceProvider {
    public final int variant;

    public SchedulerFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0:
                // Each call creates a new single-thread executor instead of reusing one.
                return new ExecutorPool(Executors.newSingleThreadExecutor(), 1);
            default: {
                TimeSource clock = new TimeSource(3);
                HashMap hashMap = new HashMap<>();

                Priority priorityDefault = Priority.DEFAULT;
                Set<WorkConstraint> flags = Collections.EMPTY_SET;
                if (flags == null) {
                    NullErrors.fail("Null flags");
                    return null;
                }
                hashMap.put(priorityDefault, new PolicyConfig(30000L, 86400000L, flags));
                Priority priorityHighest = Priority.HIGHEST;
                if (flags == null) {
                    NullErrors.fail("Null flags");
                    return null;
                }
                hashMap.put(priorityHighest, new PolicyConfig(1000L, 86400000L, flags));
                Priority priorityVeryLow = Priority.VERY_LOW;
                if (flags == null) {
                    NullErrors.fail("Null flags");
                    return null;
                }

                WorkConstraint[] workConstraintArr = {WorkConstraint.DEVICE_IDLE};
                // VERY_LOW is the only priority with a constraint: an unmodifiable one-element set
                // holding DEVICE_IDLE.
                Set<WorkConstraint> singleton = Collections.unmodifiableSet(new HashSet(Arrays.asList(workConstraintArr)));

                if (singleton == null) {
                    NullErrors.fail("Null flags");
                    return null;
                }
                hashMap.put(priorityVeryLow, new PolicyConfig(86400000L, 86400000L, singleton));

                // Every priority needs its own configuration
                if (hashMap.keySet().size() >= Priority.values().length) {
                    new HashMap<>();
                    return new SchedulerImpl(clock, hashMap);
                }
                StateErrors.fail("Not all priorities have been configured");
                return null;
            }
        }
    }
}
