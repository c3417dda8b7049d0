/*
 * Several unrelated roles share two long fields and two Object fields, and each role casts holder
 * and state to its own types. The roles are a parsed JSON handshake (sid, upgrades, ping values),
 * a seekable stream index, a repeating animation wrapped around a ViewResult, and a
 * screen-engagement timer. Whichever constructor or caller filled the fields decides which methods
 * are valid; calling another role's method throws ClassCastException or misreads the longs. The
 * field names fit only the JSON role. Elsewhere start is an iteration length or a last-recording
 * time, and pingInterval is an offset or a last-event time.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HandshakePacket implements StreamSeeker, ImageResult {
    public long start;
    public long pingInterval;
    public Object holder;
    public Object state;

    /**
     * Sets start to j and pingInterval to j + i; for example, j = 100 and i = 20 give 120.
     */
    public HandshakePacket(long j, int i) {
        Assertions.checkState(this.holder == null);
        this.start = j;
        this.pingInterval = j + i;
    }

    public HandshakePacket() {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    public HandshakePacket(String str, byte[] bArr, long j, long j2) {
        this.holder = str;
        this.state = bArr;
        this.start = j;
        this.pingInterval = j2;
    }

    /**
     * Needs an upgrades array of strings, a sid, and numeric pingInterval and pingTimeout; a
     * missing key or wrong type throws JSONException. pingInterval is stored in start, and
     * pingTimeout in pingInterval.
     */
    public HandshakePacket(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject(str);
        JSONArray jSONArray = jSONObject.getJSONArray("upgrades");
        int length = jSONArray.length();
        String[] strArr = new String[length];
        for (int i = 0; i < length; i++) {
            strArr[i] = jSONArray.getString(i);
        }
        this.holder = jSONObject.getString("sid");
        this.state = strArr;
        this.start = jSONObject.getLong("pingInterval");
        this.pingInterval = jSONObject.getLong("pingTimeout");
    }

    @Override
    public long consumePingTimeout(ExtractorOutput extractorOutput) {
        // Returns the stored value once, encoded as -(j + 2), so 5 gives -7, then sets it to -1 so
        // later calls return -1. A stored 0 yields -2.
        long j = this.pingInterval;
        if (j >= 0) {
            this.pingInterval = -1L;
            return -(j + 2);
        }
        return -1L;
    }

    @Override
    public Listener createSource() {
        // start must differ from -1 before a source is built, and holder must be a StreamInfo.
        Assertions.checkState(this.start != -1);
        return new IndexedSource((StreamInfo) this.holder, this.start, 1);
    }

    @Override
    public AnimationVector resolve(long j, AnimationVector current, AnimationVector from, AnimationVector to) {
        // The position comes from computeDelay's folded time, and the start velocity from
        // computeEdge.
        return ((ViewResult) this.holder).resolve(computeDelay(j), current, from, computeEdge(j, current, to, from));
    }

    @Override
    public AnimationVector resolveVelocity(long j, AnimationVector current, AnimationVector from, AnimationVector to) {
        return ((ViewResult) this.holder).resolveVelocity(computeDelay(j), current, from, computeEdge(j, current, to, from));
    }

    @Override
    public void seekTo(long j) {
        long[] jArr = (long[]) ((MultiTaskWorker) this.state).target;
        // state's target must be a long[]. pingInterval takes the entry at the index
        // AppVersion.binarySearch returns for j.
        this.pingInterval = jArr[AppVersion.binarySearch(jArr, j, true)];
    }

    @Override
    public long getDuration(AnimationVector from, AnimationVector to, AnimationVector animationVector3) {
        // Long.MAX_VALUE marks the repeating animation as having no finite end.
        return Long.MAX_VALUE;
    }

    /**
     * Once the shifted time passes one iteration length (start), the start velocity becomes the
     * velocity resolved at that boundary.
     */
    public AnimationVector computeEdge(long currentDelay, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        long j = this.pingInterval;
        long j2 = this.start;
        // For example, with start 300, pingInterval 50 and currentDelay 260: 310 > 300, so the
        // velocity is resolved at 300 - 50 = 250.
        return currentDelay + j > j2 ? ((ViewResult) this.holder).resolveVelocity(j2 - j, animationVector, animationVector3, animationVector2) : animationVector2;
    }

    // Position inside the current iteration; odd iterations run backwards unless the clock restarts.
    public long computeDelay(long currentDelay) {
        long j = this.pingInterval;
        // A shifted time of zero or less clamps to position 0.
        if (currentDelay + j <= 0) {
            return 0L;
        }
        long j2 = currentDelay + j;
        long j3 = this.start;
        long j4 = j2 / j3;
        // With start 300 and offset 0: 700 gives j4 = 2 (even), so the result is 100. 400 gives j4
        // = 1 (odd), so the result is 600 - 400 = 200, or 100 under Restart. A start of 0 throws
        // ArithmeticException.
        return ((ClockSource) this.state) == ClockSource.Restart || j4 % 2 == 0 ? j2 - (j4 * j3) : ((j4 + 1) * j3) - j2;
    }

    public boolean recordEngagement(long currentTime, boolean bg, boolean skipEvent) {
        // Here state is the EngagementManager and holder the timeout task. start is the last
        // recording time and pingInterval the last event time.
        EngagementManager engagementManager = (EngagementManager) this.state;
        engagementManager.checkInitialized();
        engagementManager.checkOnWorkerThread();
        MeasurementClient measurementClient = (MeasurementClient) engagementManager.client;
        boolean active = measurementClient.isActive();
        MeasurementLogger logger = measurementClient.logger;
        // While the client is active, the engagement-time preference is stamped with the wall
        // clock, even if this call later returns false.
        if (active) {
            ReferrerData referrerData = measurementClient.referrerData;
            MeasurementClient.verifyData(referrerData);
            LongPreference engagementTime = referrerData.engagementTime;
            measurementClient.clock.getClass();
            engagementTime.set(System.currentTimeMillis());
        }
        long elapsed = currentTime - this.start;
        // Foreground exposures under 1000 ms are dropped before any field changes: start 5000 and
        // currentTime 5800 return false. bg skips this check.
        if (!bg && elapsed < 1000) {
            MeasurementClient.verifyLogger(logger);
            logger.verbose.log(Long.valueOf(elapsed), "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        // Without skipEvent, elapsed is measured from pingInterval instead, and pingInterval moves
        // to now. With skipEvent, elapsed stays relative to start and no event is logged.
        if (!skipEvent) {
            elapsed = currentTime - this.pingInterval;
            this.pingInterval = currentTime;
        }
        MeasurementClient.verifyLogger(logger);
        logger.verbose.log(Long.valueOf(elapsed), "Recording user engagement, ms");
        Bundle bundle = new Bundle();
        bundle.putLong("_et", elapsed);
        boolean notEnabled = !measurementClient.settings.isEnabled();
        ScreenService screenService = measurementClient.screenService;
        MeasurementClient.verifyComponent(screenService);
        BundleUtils.merge(screenService.snapshot(notEnabled), bundle, true);
        if (!skipEvent) {
            EventLogger eventLogger = measurementClient.eventLogger;
            MeasurementClient.verifyComponent(eventLogger);
            eventLogger.logEvent("auto", "_e", bundle);
        }
        // A recorded engagement always advances start and reschedules the timeout task with the
        // flag's delay, so the next call measures from now.
        this.start = currentTime;
        DelayedTask delayedTask = (EngagementTimeoutTask) this.holder;
        delayedTask.cancel();
        delayedTask.schedule((Long) FlagRegistry.engagementFlag.read(null));
        return true;
    }
}
