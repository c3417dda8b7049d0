/*
 * Holds the int constant ZERO, set to 0 in the static initializer.
 */
package unnamed;

import java.math.BigInteger;

public abstract class NumericConstants {
	public static final int ZERO;

	static {
		ZERO = 0;
		new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);
		Math.log(10.0D);
		Math.log(2.0D);
	}
}
