/*
 * InputStream wrapper that delegates every call and records timing and byte counts into a
 * MetricRecorder. Reads and skips fill startTime from the clock if it is still -1, add the
 * returned counts to bytesRead and push the total to the recorder; the first end of stream sets
 * endTime and completes the metric. close fills endTime if it is unset, then writes bytes, start
 * time and end time and builds the metric. An IOException from the wrapped stream is reported
 * through StringUtils2 and rethrown; mark and markSupported are passed through unwrapped.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class TrackingInputStream extends InputStream {
    /**
     * -1 marks that nothing has been counted yet; addBytesRead then replaces the value instead of
     * adding to it, and close skips setPayloadBytes while it stays -1.
     */
    public long bytesRead = -1;
    /**
     * Set once: the first of end of stream, a zero skip or close fixes it, and the -1 checks keep
     * later events from moving it.
     */
    public long endTime = -1;
    public final TimeStamp clock;
    public final MetricRecorder metric;
    public long startTime;
    public final InputStream wrapped;

    public TrackingInputStream(InputStream inputStream, MetricRecorder metric, TimeStamp timeStamp) {
        this.clock = timeStamp;
        this.wrapped = inputStream;
        this.metric = metric;
        // Seeded from the metric's own response-initiated time; if that is -1, the first read or
        // skip fills it from the clock.
        this.startTime = ((MetricData) metric.builder.instance).getTimeToResponseInitiated();
    }

    @Override
    public final int available() throws IOException {
        try {
            return this.wrapped.available();
        } catch (IOException e) {
            StringUtils2.report(this.clock, this.metric, this.metric);
            throw e;
        }
    }

    @Override
    public final void close() throws IOException {
        MetricRecorder metric = this.metric;
        TimeStamp timeStamp = this.clock;
        // The clock is read before the wrapped close, so an end time set here excludes the time
        // spent closing.
        long now = timeStamp.now();
        if (this.endTime == -1) {
            this.endTime = now;
        }
        try {
            this.wrapped.close();
            long bytes = this.bytesRead;
            if (bytes != -1) {
                metric.setPayloadBytes(bytes);
            }
            long start = this.startTime;
            if (start != -1) {
                MessageBuilder builder = metric.builder;
                builder.copyOnWrite();
                MetricData.setTimeToResponseInitiated((MetricData) builder.instance, start);
            }
            metric.setCompletedTime(this.endTime);
            // Reached only when the wrapped close succeeds; an IOException skips the metric
            // updates and the build.
            metric.build();
        } catch (IOException e) {
            StringUtils2.report(timeStamp, metric, metric);
            throw e;
        }
    }

    /**
     * Example: -1 then 5 gives 5, and a further 3 gives 8.
     */
    public final void addBytesRead(long count) {
        long current = this.bytesRead;
        if (current == -1) {
            this.bytesRead = count;
        } else {
            this.bytesRead = current + count;
        }
    }

    @Override
    public final void mark(int i) {
        this.wrapped.mark(i);
    }

    @Override
    public final boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override
    public final int read() throws IOException {
        TimeStamp timeStamp = this.clock;
        MetricRecorder metricRecorder = this.metric;
        try {
            int i = this.wrapped.read();
            long now = timeStamp.now();
            if (this.startTime == -1) {
                this.startTime = now;
            }
            // The first -1 fixes the end time, completes and builds the metric without touching
            // the byte count.
            if (i == -1 && this.endTime == -1) {
                this.endTime = now;
                metricRecorder.setCompletedTime(now);
                metricRecorder.build();
                return i;
            }
            addBytesRead(1L);
            metricRecorder.setPayloadBytes(this.bytesRead);
            return i;
        } catch (IOException e) {
            StringUtils2.report(timeStamp, metricRecorder, metricRecorder);
            throw e;
        }
    }

    @Override
    public final void reset() throws IOException {
        try {
            this.wrapped.reset();
        } catch (IOException e) {
            StringUtils2.report(this.clock, this.metric, this.metric);
            throw e;
        }
    }

    @Override
    public final long skip(long count) throws IOException {
        TimeStamp timeStamp = this.clock;
        MetricRecorder metricRecorder = this.metric;
        try {
            long skipped = this.wrapped.skip(count);
            long now = timeStamp.now();
            if (this.startTime == -1) {
                this.startTime = now;
            }
            // A zero result for a nonzero request is taken as end of stream; unlike the reads, it
            // sets the completed time but does not build.
            if (skipped == 0 && count != 0 && this.endTime == -1) {
                this.endTime = now;
                metricRecorder.setCompletedTime(now);
                return skipped;
            }
            addBytesRead(skipped);
            metricRecorder.setPayloadBytes(this.bytesRead);
            return skipped;
        } catch (IOException e) {
            StringUtils2.report(timeStamp, metricRecorder, metricRecorder);
            throw e;
        }
    }

    @Override
    public final int read(byte[] bArr, int off, int len) throws IOException {
        TimeStamp timeStamp = this.clock;
        MetricRecorder metricRecorder = this.metric;
        try {
            int count = this.wrapped.read(bArr, off, len);
            long now = timeStamp.now();
            if (this.startTime == -1) {
                this.startTime = now;
            }
            if (count == -1 && this.endTime == -1) {
                this.endTime = now;
                metricRecorder.setCompletedTime(now);
                metricRecorder.build();
                return count;
            }
            addBytesRead(count);
            metricRecorder.setPayloadBytes(this.bytesRead);
            return count;
        } catch (IOException e) {
            StringUtils2.report(timeStamp, metricRecorder, metricRecorder);
            throw e;
        }
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        TimeStamp timeStamp = this.clock;
        MetricRecorder metricRecorder = this.metric;
        try {
            int i = this.wrapped.read(bArr);
            long now = timeStamp.now();
            if (this.startTime == -1) {
                this.startTime = now;
            }
            // The same end-of-stream rule as the other reads, with its condition negated: the
            // first -1 with no end time completes the metric, and anything else is counted.
            if (i != -1 || this.endTime != -1) {
                addBytesRead(i);
                metricRecorder.setPayloadBytes(this.bytesRead);
                return i;
            }
            this.endTime = now;
            metricRecorder.setCompletedTime(now);
            metricRecorder.build();
            return i;
        } catch (IOException e) {
            StringUtils2.report(timeStamp, metricRecorder, metricRecorder);
            throw e;
        }
    }
}
