/*
 * Samples WebRTC stats on a schedule and ships them in batches. start schedules process every
 * sampling milliseconds; process asks the media connection for stats with this object as callback
 * and sends a batch once enough rows are queued. onStatsDelivered turns each report into a Metrics
 * row, sends new headers when the key set changes, and queues the row. Sending and header updates
 * happen under this object's lock, and setDelivery must be called before rows arrive.
 */
package com.norvanix.fpwcsapi.webrtc.metrics;

import com.norvanix.fpwcsapi.NamedThreadFactory;
import com.norvanix.fpwcsapi.bean.CompressionType;
import com.norvanix.fpwcsapi.bean.WebRTCMetricsBatch;
import com.norvanix.fpwcsapi.bean.WebRTCMetricsServerDescription;
import com.norvanix.fpwcsapi.webrtc.MediaConnection;
import com.norvanix.fpwcsapi.webrtc.WebRTCMediaProvider;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

import unnamed.ErrorReporter;

/**
 * Processes webrtc getStats object, gets a list of metrics, delivers them in batches to the repository.
 */
public class MetricsProcessor implements RTCStatsCollectorCallback {

    /**
     * Two named threads run the scheduled process calls.
     */
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2,
            new NamedThreadFactory("MetricsProcessor"));
    /**
     * Rows waiting to be sent, oldest first.
     */
    private final Queue<Metrics> batches = new ConcurrentLinkedQueue<Metrics>();
    /**
     * Header names last sent to the server, in sorted key order.
     */
    private final List<String> headers = new LinkedList<String>();
    private final MetricSelector selector;
    private ScheduledFuture<?> task;
    private IMetricsDelivery delivery;
    private String mediaSessionId;
    private long sampling;
    private int batchSize;
    private CompressionType compressionType;

    /**
     * Instantiates new MetricsProcessor object.
     * @param mediaSessionId Media session id.
     * @param serverDescription Metrics server description.
     */
    public MetricsProcessor(String mediaSessionId, WebRTCMetricsServerDescription serverDescription) {
        this.mediaSessionId = mediaSessionId;
        this.sampling = serverDescription.getSampling().intValue();
        this.batchSize = serverDescription.getBatchSize();
        // gzip is used only if the server lists it; otherwise rows are sent uncompressed.
        this.compressionType = serverDescription.getCompression().contains(CompressionType.gzip)?
                CompressionType.gzip: CompressionType.none;
        this.selector = new MetricSelector(serverDescription, this.mediaSessionId);
    }

    /**
     * Moves countBatches rows from the head of the queue into one batch and hands it to the
     * delivery.
     */
    private void deliver(int countBatches){
        WebRTCMetricsBatch metricsBatch = new WebRTCMetricsBatch();
        metricsBatch.setMediaSessionId(this.mediaSessionId);
        metricsBatch.setCompression(compressionType);
        for (int i = 0; i < countBatches; i++) {
            metricsBatch.addMetrics(batches.poll());
        }
        delivery.deliver(metricsBatch);
    }

    private synchronized void deliverIfNeed() {
        // Example: with batchSize 5 and sampling 1000, a batch of five rows goes out after about
        // five ticks; any rows beyond five wait for the next check.
        if (this.batches.size() >= this.batchSize) {
            deliver(batchSize);
        }
    }

    private boolean isNeedUpdateHeaders(Metrics metrics) {
        // Compared in order as a list, so any added, removed or renamed key counts as a change.
        LinkedList<String> currHeader = new LinkedList<>(metrics.getMembers().keySet());
        return this.headers.isEmpty() || !this.headers.equals(currHeader);
    }

    private void takeStats(){
        MediaConnection mediaConn =
                WebRTCMediaProvider.getInstance().getMediaConnection(this.mediaSessionId);
        if (mediaConn != null) {
            // Stats arrive asynchronously through onStatsDelivered, so the row requested here may
            // not yet be queued when deliverIfNeed runs.
            mediaConn.getStats(this);
        } else {
            ErrorReporter.logMessage("Media connection with id " + this.mediaSessionId + " not found");
        }
    }

    private void updateHeadersIfNeed(Metrics metrics) {
        if (isNeedUpdateHeaders(metrics)) {
            // if headers had been changed, delivers old stats with old headers
            if (!batches.isEmpty()) {
                deliver(batches.size());
            }
            // update headers with values from new stats
            this.headers.clear();
            this.headers.addAll(metrics.getMembers().keySet());
            // Sent after the headers are replaced, so the description lists the new names joined
            // with commas.
            delivery.sendMetricsDescriptions(getHeadersAsString(), compressionType);
        }
    }

    /**
     * @return Metrics compression type.
     */
    public CompressionType getCompressionType() {
        return compressionType;
    }

    /**
     * @return Metrics headers list.
     */
    public List<String> getHeaders() {
        return headers;
    }

    /**
     * Returns metrics headers string. Headers separated by ",".
     * @return Metrics headers string.
     */
    public String getHeadersAsString() {
        return String.join(",", headers);
    }

    /**
     * Starts or stops metrics processing.
     * @param collect Metrics processing status.
     */
    public void onCollect(WebRTCMetricsServerDescription.Collect collect) {
        // Acts only on a change of state: on restarts scheduling only if the task was cancelled,
        // and off cancels only a running task.
        if (WebRTCMetricsServerDescription.Collect.on.equals(collect) && this.task.isCancelled()) {
            start();
        } else if (WebRTCMetricsServerDescription.Collect.off.equals(collect) && !this.task.isCancelled()) {
            // Does not interrupt a process call already running; the queued rows are then flushed
            // under the lock, so a late callback cannot interleave with the flush.
            this.task.cancel(false);
            synchronized (this) {
                deliver(batches.size());
            }
        }
    }

    /**
     * For {@link RTCStatsCollectorCallback}
     * {@inheritDoc}
     */
    @Override
    public void onStatsDelivered(RTCStatsReport reports) {
        Metrics metrics = selector.extract(reports);
        synchronized (this) {
            // Headers are updated before the row is queued, so a header change flushes only rows
            // built under the old headers.
            updateHeadersIfNeed(metrics);
            batches.add(metrics);
        }
    }

    /**
     * Main loop of processor.
     */
    public void process()  {
        try {
            takeStats();
            deliverIfNeed();
        } catch (Exception e) {
            // Catching here keeps an exception from ending the fixed-delay schedule, which stops
            // running after a task throws.
            ErrorReporter.logException(e);
        }
    }

    /**
     * Sets the metrics delivery implementation.
     * @param delivery {@link IMetricsDelivery} object.
     */
    public void setDelivery(IMetricsDelivery delivery) {
        this.delivery = delivery;
    }

    /**
     * Stops processor scheduler.
     */
    public void shutdown() {
        // Interrupts running work and drops pending ticks; queued rows are not sent here.
        executor.shutdownNow();
    }

    /**
     * Starts processor scheduler.
     */
    public void start() {
        // The first run comes after one sampling period, and each later run starts one period
        // after the previous run finishes.
        this.task = executor.scheduleWithFixedDelay(() -> process(), sampling, sampling, TimeUnit.MILLISECONDS);
    }
}
