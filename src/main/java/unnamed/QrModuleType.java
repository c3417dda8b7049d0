package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Module types of a QR Code.
 */
public enum QrModuleType {
  /** All modules part of the position probe patterns. */
  POSITION_PROBE,
  /** All modules part of the position adjust patterns. */
  POSITION_ADJUST,
  /** All modules that make up the timing patterns. */
  TIMING_PATTERN,
  /** All modules not defined by other module enumerations. */
  DEFAULT,
  /** The margin surrounding the QR Code. */
  MARGIN;

  /**
   * Built once from values() at class init; getEntries returns this same list every time.
   */
  private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(QrModuleType.values());

  @NotNull
  public static kotlin.enums.EnumEntries getEntries() {
    return $ENTRIES;
  }
}
