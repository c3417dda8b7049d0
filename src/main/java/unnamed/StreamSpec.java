/*
 * Value object describing a stream: resolution, dynamic range, expected frame-rate range, optional
 * implementation options and a zslDisabled flag. equals and hashCode cover all five fields and
 * treat implementationOptions as the only nullable one. toBuilder copies the fields into a
 * MessageRepository.
 */
package unnamed;

import android.util.Range;
import android.util.Size;

public final class StreamSpec {

    /**
     * Shared Range from 0 to 0; Range.equals compares both bounds, so any other (0, 0) range
     * equals it.
     */
    public static final Range ZERO_FRAME_RATE_RANGE = new Range(0, 0);

    public final Size resolution;
    public final DynamicRange dynamicRange;
    public final Range expectedFrameRateRange;
    public final ImplementationOptions implementationOptions;
    public final boolean zslDisabled;

    public StreamSpec(Size resolution, DynamicRange dynamicRange, Range expectedFrameRateRange,
            ImplementationOptions implementationOptions, boolean zslDisabled) {
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.expectedFrameRateRange = expectedFrameRateRange;
        this.implementationOptions = implementationOptions;
        this.zslDisabled = zslDisabled;
    }

    /**
     * Returns a {@link MessageRepository} initialized with the values of this instance.
     */
    public final MessageRepository toBuilder() {
        MessageRepository messageRepository = new MessageRepository();
        messageRepository.resolution = resolution;
        messageRepository.dynamicRange = dynamicRange;
        messageRepository.expectedFrameRateRange = expectedFrameRateRange;
        messageRepository.implementationOptions = implementationOptions;
        messageRepository.zslDisabled = zslDisabled;
        return messageRepository;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StreamSpec) {
            StreamSpec other = (StreamSpec) o;
            // resolution, dynamicRange and expectedFrameRateRange are dereferenced directly, so a
            // null in any of them throws a NullPointerException here and in hashCode.
            if (resolution.equals(other.resolution) && dynamicRange.equals(other.dynamicRange)
                    && expectedFrameRateRange.equals(other.expectedFrameRateRange)) {
                ImplementationOptions otherOptions = other.implementationOptions;
                ImplementationOptions options = this.implementationOptions;
                // Two null options count as equal; one null and one non-null do not.
                if ((options == null ? otherOptions == null : options.equals(otherOptions))
                        && zslDisabled == other.zslDisabled) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with XOR and multiplication by 1000003, in the same field order
        // that equals compares.
        int h = (((resolution.hashCode() ^ 1000003) * 1000003 ^ dynamicRange.hashCode()) * 1000003
                ^ expectedFrameRateRange.hashCode()) * 1000003;
        ImplementationOptions options = this.implementationOptions;
        // Null options contribute 0, consistent with equals treating two nulls as equal.
        int h1 = (h ^ (options == null ? 0 : options.hashCode())) * 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        return (zslDisabled ? 1231 : 1237) ^ h1;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("StreamSpec{resolution=").append(resolution)
                .append(", dynamicRange=").append(dynamicRange)
                .append(", expectedFrameRateRange=").append(expectedFrameRateRange)
                .append(", implementationOptions=").append(implementationOptions)
                .append(", zslDisabled="), zslDisabled, "}");
    }
}
