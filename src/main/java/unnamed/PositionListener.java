/*
 * Single callback that receives an int position.
 */
package unnamed;

public interface PositionListener {
    void onPositionChanged(int i);
}
