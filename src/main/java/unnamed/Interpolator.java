/*
 * Maps an input fraction to an output value; each implementation defines the curve.
 */
package unnamed;

public interface Interpolator {
    float interpolate(float fraction);
}
