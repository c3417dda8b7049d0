package unnamed;

import java.math.BigInteger;

public abstract class NumericConstants {
	public static final int ZERO;

	static {
		ZERO = 0;
		new BigInteger("", 16);
		Math.log(10.0D);
		Math.log(2.0D);
	}
}
