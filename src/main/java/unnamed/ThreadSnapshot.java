/*
 * Value object for one thread's name, importance and list of frames, with equality, hashing and
 * text all built over these three fields.
 */
package unnamed;

import java.util.List;

public final class ThreadSnapshot extends ThreadEntry {
  public final String threadName;
  public final int importance;
  public final List frames;

  public ThreadSnapshot(List frames, String threadName, int importance) {
    this.threadName = threadName;
    this.importance = importance;
    this.frames = frames;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ThreadEntry) {
      ThreadSnapshot thread = (ThreadSnapshot) (ThreadEntry) o;
      return this.threadName.equals(thread.threadName)
              && this.importance == thread.importance
              && this.frames.equals(thread.frames);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starting from 1 makes the first multiply yield 1000003. Each field's hash is then XOR-ed in
    // and the total multiplied again, except after the last XOR.
    int h = 1;
    h *= 1000003;
    h ^= this.threadName.hashCode();
    h *= 1000003;
    h ^= this.importance;
    h *= 1000003;
    h ^= this.frames.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    // The frames list and the closing brace are passed to TextBuilders.appendLast to finish the
    // text.
    return TextBuilders.appendLast(new StringBuilder("Thread{name=").append(this.threadName).append(", importance=").append(this.importance).append(", frames="), this.frames, "}");
  }
}
