package unnamed;

/**
 * A single format within a {@link GroupInfo}, together with the index of the owning renderer.
 */
public abstract class GroupEntry {

  public final Format format;
  public final int rendererIndex;
  /** The group the format belongs to. */
  public final GroupInfo groupInfo;
  /** The index of the format within the group. */
  public final int trackIndex;

  public GroupEntry(
      int rendererIndex,
      GroupInfo groupInfo,
      int trackIndex) {
    this.rendererIndex = rendererIndex;
    this.groupInfo = groupInfo;
    this.trackIndex = trackIndex;
    this.format = groupInfo.formats[trackIndex];
  }

  public abstract int getPriority();

  /**
   * Returns whether this entry is compatible with {@code other}.
   *
   * @param other The other entry.
   * @return Whether the entries are compatible.
   */
  public abstract boolean isCompatibleForAdaptationWith(GroupEntry other);
}
