/*
 * Holds one int colour; the no-argument form uses -256.
 */
package unnamed;

public final class ColorValue extends ListenableWorkerResult {
    public final int color;

    public ColorValue(int color) {
        this.color = color;
    }

    public ColorValue() {
        this(-256);
    }
}
