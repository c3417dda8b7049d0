/*
 * Records a moment as two microsecond readings, wall-clock time and the monotonic elapsed-realtime
 * clock, and writes both to a Parcel. Durations come only from the elapsed readings, so a change
 * to the wall clock does not affect them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class TimeStamp implements Parcelable {
	public static final Parcelable.Creator<TimeStamp> CREATOR = new CreatorFactory(16);

	public long wallTimeMicros;
	public long elapsedMicros;

	public TimeStamp() {
		this(currentWallMicros(), elapsedRealtimeMicros());
	}

	public TimeStamp(long wallTimeMicros, long elapsedMicros) {
		this.wallTimeMicros = wallTimeMicros;
		this.elapsedMicros = elapsedMicros;
	}

	public static long elapsedRealtimeMicros() {
		// Integer division drops the sub-microsecond part, so 1,500,999 ns gives 1500
		// microseconds.
		return SystemClock.elapsedRealtimeNanos() / 1000;
	}

	public static long currentWallMicros() {
		return TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
	}

	public long elapsedSinceCreated() {
		TimeStamp newStamp = new TimeStamp();
		return newStamp.elapsedMicros - this.elapsedMicros;
	}

	public long elapsedBetween(TimeStamp newStamp) {
		return newStamp.elapsedMicros - this.elapsedMicros;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A Parcelable reader has to read the two longs back in this same order, wall time first.
		parcel.writeLong(this.wallTimeMicros);
		parcel.writeLong(this.elapsedMicros);
	}

	public void reset() {
		this.wallTimeMicros = currentWallMicros();
		this.elapsedMicros = elapsedRealtimeMicros();
	}
}
