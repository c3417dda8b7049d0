package unnamed;

/**
 * Holds a {@link SegmentUri} together with two long values.
 */
public abstract class TimedValue {

  public final SegmentUri value;
  public final long startTime;
  public final long duration;

  public TimedValue(SegmentUri value, long startTime, long duration) {
    this.value = value;
    this.startTime = startTime;
    this.duration = duration;
  }

  /**
   * Returns the value; subclasses may resolve it differently.
   */
  public SegmentUri resolve(ResolveContext uri) {
    return value;
  }
}
