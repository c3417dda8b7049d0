/*
 * Maps media periods to playback sessions keyed by generated ids, and tracks which session is
 * active. getOrCreateSession finds the session for a window and optional period, or creates one.
 * While searching, it gives unassigned sessions a sequence number if the period is not older than
 * the active one. onEvent makes the matching session active and then runs updateSessionState. That
 * method ignores periods already passed, marks sessions created, and restarts the listener's
 * session for a newly active non-grouped one. onSessionCompleted stores the finished sequence in
 * lastPosition, so later events below it are dropped.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

public final class MediaPeriodTracker {
    public static final SessionIdGenerator sessionIdHolder = new SessionIdGenerator(0);
    public static final Random random = new Random();
    public PlaybackSessionListener analyticsCollector;
    public String activeSessionId;
    /**
     * Sequence of the last completed session; it starts at -1, so the first accepted sequence is
     * 0.
     */
    public long lastPosition = -1;
    /**
     * Session id to PeriodSession; this class only ever adds entries.
     */
    public final HashMap sessions = new HashMap();
    public MediaTimeline timeline = MediaTimeline.EMPTY;
    /**
     * Scratch period reused by each timeline.getPeriod call here.
     */
    public final TimelinePeriod periodIndex = new TimelinePeriod();
    public final TimelineWindow windowIndex = new TimelineWindow();

    public MediaPeriodTracker() {
    }

    public final PeriodSession getOrCreateSession(int windowIndex, PeriodId periodId) {
        PeriodSession best = null;
        long bestSequence = Long.MAX_VALUE;
        for (PeriodSession session : (Collection<PeriodSession>) this.sessions.values()) {
            long sequence = session.sequenceNumber;
            PeriodKey key = session.periodId;
            // An unassigned session (sequence -1) in the same window adopts the requested
            // sequence, unless that sequence is below the minimum. The minimum is the active
            // session's sequence, or lastPosition + 1 when there is none. Example: lastPosition 4
            // and no active session give minimum 5, so 5 is adopted and 3 is not.
            if (sequence == -1 && windowIndex == session.windowIndex && periodId != null) {
                long target = periodId.sequenceNumber;
                MediaPeriodTracker owner = session.tracker;
                PeriodSession active = (PeriodSession) owner.sessions.get(owner.activeSessionId);
                long minimum = (active == null || active.sequenceNumber == -1) ? owner.lastPosition + 1 : active.sequenceNumber;
                if (target >= minimum) {
                    session.sequenceNumber = target;
                }
            }
            if (periodId == null) {
                if (windowIndex != session.windowIndex) {
                    continue;
                }
            } else {
                long target = periodId.sequenceNumber;
                // With a period, a keyless session matches only a non-grouped period of the same
                // sequence. A keyed session needs sequence, group index and index in group all
                // equal.
                if (key == null ? periodId.isGrouped() || target != session.sequenceNumber : target != key.sequenceNumber || periodId.groupIndex != key.groupIndex || periodId.indexInGroup != key.indexInGroup) {
                    continue;
                }
            }
            long current = session.sequenceNumber;
            // The lowest sequence wins, and an unassigned -1 session is always taken. Example:
            // matches at 7 and then 3 pick 3.
            if (current == -1 || current < bestSequence) {
                bestSequence = current;
                best = session;
            } else if (current == bestSequence) {
                int sdkLevel = MainHandler.sdkLevel;
                if (!(best.periodId == null || key == null)) {
                    best = session;
                }
            }
        }
        // With no match, a new session is stored under a freshly generated id.
        if (best == null) {
            String id = (String) sessionIdHolder.get();
            best = new PeriodSession(this, id, windowIndex, periodId);
            this.sessions.put(id, best);
        }
        return best;
    }

    public final synchronized void updateSessionState(EventSnapshot event) {
        this.analyticsCollector.getClass();
        // Events on an empty timeline change nothing here; onEvent treats that case as session
        // completion.
        if (event.timeline.isEmpty()) {
            return;
        }
        PeriodKey periodKey = event.periodId;
        if (periodKey != null) {
            long sequence = periodKey.sequenceNumber;
            PeriodSession active = (PeriodSession) this.sessions.get(this.activeSessionId);
            long minimum = (active == null || active.sequenceNumber == -1) ? this.lastPosition + 1 : active.sequenceNumber;
            // Drops events whose sequence is below the active session's sequence or below
            // lastPosition + 1.
            if (sequence < minimum) {
                return;
            }
            PeriodSession current = (PeriodSession) this.sessions.get(this.activeSessionId);
            // Also drops an event from another window while the active session has no sequence
            // yet.
            if (current != null && current.sequenceNumber == -1 && current.windowIndex != event.windowIndex) {
                return;
            }
        }
        PeriodSession session = getOrCreateSession(event.windowIndex, event.periodId);
        if (this.activeSessionId == null) {
            this.activeSessionId = session.id;
        }
        PeriodKey eventKey = event.periodId;
        // For a grouped period, a second session for PeriodId(periodUid, sequenceNumber,
        // groupIndex) is looked up or made, and marked created once.
        if (eventKey != null && eventKey.isGrouped()) {
            PeriodKey key = event.periodId;
            PeriodId contentId = new PeriodId(key.periodUid, key.sequenceNumber, key.groupIndex);
            PeriodSession contentSession = getOrCreateSession(event.windowIndex, contentId);
            if (!contentSession.created) {
                contentSession.created = true;
                event.timeline.getPeriod(event.periodId.periodUid, this.periodIndex);
                Math.max(0L, MainHandler.toMillis(this.periodIndex.groupTime(event.periodId.groupIndex)) + MainHandler.toMillis(this.periodIndex.windowOffset));
                this.analyticsCollector.getClass();
            }
        }
        if (!session.created) {
            session.created = true;
            this.analyticsCollector.getClass();
        }
        // Runs once per session, when it first becomes active. Grouped periods are flagged active
        // without restarting the listener.
        if (session.id.equals(this.activeSessionId) && !session.active) {
            session.active = true;
            PlaybackSessionListener listener = this.analyticsCollector;
            String id = session.id;
            listener.getClass();
            PeriodKey key = event.periodId;
            if (key == null || !key.isGrouped()) {
                // Closes the listener's previous session before switching its id and metrics and
                // beginning the new one.
                listener.finishSession();
                listener.sessionId = id;
                listener.metrics = SessionMetrics.copyOf(SessionMetrics.from(MetricsSource.current()));
                listener.beginSession(event.timeline, event.periodId);
            }
        }
    }

    public final synchronized String getSessionId(MediaTimeline timeline, PeriodId periodId) {
        // Resolves the period's window through the timeline, then finds or creates its session;
        // periodId must be non-null.
        return getOrCreateSession(timeline.getPeriod(periodId.periodUid, this.periodIndex).windowIndex, periodId).id;
    }

    public final void onEvent(EventSnapshot event) {
        MediaTimeline timeline = event.timeline;
        int windowIndex = event.windowIndex;
        PeriodId periodId = event.periodId;
        // An empty timeline ends the active session, whose id must be in the map.
        if (timeline.isEmpty()) {
            String sessionId = this.activeSessionId;
            if (sessionId != null) {
                PeriodSession session = (PeriodSession) this.sessions.get(sessionId);
                session.getClass();
                onSessionCompleted(session);
                return;
            }
            return;
        }
        // Captured before the active id moves, so the grouped check below can compare with it.
        PeriodSession previous = (PeriodSession) this.sessions.get(this.activeSessionId);
        // The active id is switched before updateSessionState, so that call measures the event
        // against its own session.
        this.activeSessionId = getOrCreateSession(windowIndex, periodId).id;
        updateSessionState(event);
        if (periodId != null) {
            long sequence = periodId.sequenceNumber;
            if (periodId.isGrouped()) {
                // A repeat for the same sequence, group index and index in group stops here.
                // Otherwise a session for PeriodId(sequence, periodUid) is ensured.
                if (previous != null && previous.sequenceNumber == sequence) {
                    PeriodKey previousKey = previous.periodId;
                    if (previousKey != null && previousKey.groupIndex == periodId.groupIndex && previousKey.indexInGroup == periodId.indexInGroup) {
                        return;
                    }
                }
                getOrCreateSession(windowIndex, new PeriodId(sequence, periodId.periodUid));
                this.analyticsCollector.getClass();
            }
        }
    }

    public final void onSessionCompleted(PeriodSession session) {
        long sequence = session.sequenceNumber;
        // An unassigned session leaves lastPosition unchanged.
        if (sequence != -1) {
            this.lastPosition = sequence;
        }
        this.activeSessionId = null;
    }
}
