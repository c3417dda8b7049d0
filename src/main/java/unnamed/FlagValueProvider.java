/*
 * One int kind picks the behaviour of several small callbacks: a factory that builds objects from
 * a dependency container, and a reader that returns one typed flag value. flushOutput sets shared
 * static state in IntentFactory once, and createLine is a standalone helper that builds a
 * straight-line Path. The kind is fixed at construction, and each switch reads it on its own, so
 * one number can mean different things in create and getFlagValue.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;

import java.io.IOException;
import java.util.List;

public final class FlagValueProvider implements IoAction, ErrorConsumer, FlagProvider {
    public final int kind;

    public FlagValueProvider(int i) {
        this.kind = i;
    }

    /**
     * Returns a new one-segment Path; for example, createLine(0, 0, 10, 5) yields a line from the
     * origin to (10, 5).
     */
    public static Path createLine(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(f, f2);
        path.lineTo(f3, f4);
        return path;
    }

    // Reads the timestamp only once; later calls return early.
    @Override
    public void flushOutput() throws IOException {
        // outerLock serialises the whole initialisation, so two callers can never both read the
        // timestamp. stateLock guards only the initialized flag and timestamp, so code holding
        // just stateLock is not blocked during the read.
        synchronized (IntentFactory.outerLock) {
            Object obj = IntentFactory.stateLock;
            synchronized (obj) {
                if (IntentFactory.initialized) {
                    return;
                }
            }
            // The read runs outside stateLock. If it throws IOException, initialized stays false
            // and the next call tries again.
            long value = IntentFactory.readTimestamp();
            synchronized (obj) {
                IntentFactory.timestamp = value;
                IntentFactory.initialized = true;
            }
        }
    }

    @Override
    public void release() {
    }

    @Override
    public Object create(DependencyContainer dependencyContainer) {
        // Kind 4 looks up ApiClient in the container and returns a ResponseMapper built with 0.
        // Every other kind builds a ContextService from the container's Context.
        switch (this.kind) {
            case 4:
                ApiClient apiClient = (ApiClient) dependencyContainer.get(ApiClient.class);
                return new ResponseMapper(0);
            default:
                return new ContextService((Context) dependencyContainer.get(Context.class));
        }
    }

    @Override
    public Object getFlagValue() {
        // Each case first reads FlagRegistry.registeredFlags and touches its source instance,
        // which makes Java initialise those classes before the flag is read. Kinds 9, 14 and
        // default narrow a Long to int by dropping the high bits, so 4294967297 becomes 1. Kind 15
        // returns a String, and the rest return the Boolean or Long as read.
        switch (this.kind) {
            case 5:
                List list = FlagRegistry.registeredFlags;
                Kind5Flags kind5Flags = (Kind5Flags) Kind5FlagsSource.instance.supplier.value;
                Boolean bool = (Boolean) Kind5Flags.flag.getValue();
                // getClass() throws NullPointerException on a null flag value, so this case never
                // returns null.
                bool.getClass();
                return bool;
            case 6:
                List list2 = FlagRegistry.registeredFlags;
                Kind6FlagsSource.instance.get();
                Boolean bool2 = (Boolean) Kind6Flags.flag.getValue();
                bool2.getClass();
                return bool2;
            case 7:
                List list3 = FlagRegistry.registeredFlags;
                Kind7FlagsSource.instance.get();
                Boolean bool3 = (Boolean) Kind7Flags.flag.getValue();
                bool3.getClass();
                return bool3;
            case 8:
                List list4 = FlagRegistry.registeredFlags;
                LongFlagsSource.instance.get();
                Long value = (Long) LongFlags.kind8Flag.getValue();
                value.getClass();
                return value;
            case 9:
                List list5 = FlagRegistry.registeredFlags;
                LongFlagsSource.instance.get();
                return (int) ((Long) LongFlags.kind9Flag.getValue()).longValue();
            case 10:
                List list6 = FlagRegistry.registeredFlags;
                LongFlagsSource.instance.get();
                Long value2 = (Long) LongFlags.kind10Flag.getValue();
                value2.getClass();
                return value2;
            case 11:
                List list7 = FlagRegistry.registeredFlags;
                LongFlagsSource.instance.get();
                Long value3 = (Long) LongFlags.kind11Flag.getValue();
                value3.getClass();
                return value3;
            case 12:
                List list8 = FlagRegistry.registeredFlags;
                LongFlagsSource.instance.get();
                Long value4 = (Long) LongFlags.kind12Flag.getValue();
                value4.getClass();
                return value4;
            case 13:
                List list9 = FlagRegistry.registeredFlags;
                Kind13FlagsSource.instance.get();
                Boolean bool4 = (Boolean) Kind13Flags.flag.getValue();
                bool4.getClass();
                return bool4;
            case 14:
                List list10 = FlagRegistry.registeredFlags;
                LongFlagsSource.instance.get();
                return (int) ((Long) LongFlags.kind14Flag.getValue()).longValue();
            case 15:
                List list11 = FlagRegistry.registeredFlags;
                LongFlagsSource.instance.get();
                return (String) LongFlags.kind15Flag.getValue();
            default:
                List list12 = FlagRegistry.registeredFlags;
                LongFlagsSource.instance.get();
                return (int) ((Long) LongFlags.defaultFlag.getValue()).longValue();
        }
    }
}
