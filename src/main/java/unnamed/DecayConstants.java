/*
 * Holds one constant, log 0.78 / log 0.9, about 2.358 as a float.
 */
package unnamed;

public abstract class DecayConstants {
   public static final float DECAY_FACTOR = (float)(Math.log(0.78D) / Math.log(0.9D));
}
