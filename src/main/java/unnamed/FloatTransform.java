/*
 * Single-method callback receiving a float array and one float value.
 */
package unnamed;

public interface FloatTransform {
    void apply(float[] fArr, float f);
}
