/*
 * Number helpers sit beside a client factory meant for subclassing. createClient casts its two
 * callback arguments to RequestHolder and passes everything to buildClient, whose base version
 * throws UnsupportedOperationException, so a subclass has to override it.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collection;

public abstract class ClientBuilder {
	/**
	 * The cast keeps only the low 32 bits, so 2147483648L becomes -2147483648 and checkArgument
	 * receives false.
	 */
	public static int checkedToInt(long value) {
		int result = (int) value;
		Checks.checkArgument(value, "Out of range: %s", result == value);
		return result;
	}

	public static int clamp(int value, int min) {
		boolean flag;
		// The upper bound is fixed at 1073741823, so clamp(-5, 0) gives 0 and clamp(2000000000, 0)
		// gives 1073741823.
		if (min <= 1073741823) {
			flag = true;
		} else {
			flag = false;
		}
		if (!flag) {
			Logger6.fail(ShimmerPlaceholdersKt.lenientFormat("min (%s) must be less than or equal to max (%s)", min, 1073741823));
			return 0;
		}
		return Math.min(Math.max(value, min), 1073741823);
	}

	public static int saturatedToInt(long value) {
		if (value > 2147483647L) {
			return Integer.MAX_VALUE;
		}
		if (value < -2147483648L) {
			return Integer.MIN_VALUE;
		}
		return (int) value;
	}

	public static int[] toIntArray(Collection collection) {
		if (collection instanceof IntArrayList) {
			IntArrayList intArrayList = (IntArrayList) collection;
			return Arrays.copyOfRange(intArrayList.array, intArrayList.start, intArrayList.end);
		}
		Object[] array = collection.toArray();
		int length = array.length;
		int[] iArr = new int[length];
		for (int i = 0; i < length; i++) {
			Object obj = array[i];
			// getClass() throws NullPointerException on a null element before the cast; intValue()
			// then truncates, so a Long of 4294967297 becomes 1.
			obj.getClass();
			iArr[i] = ((Number) obj).intValue();
		}
		return iArr;
	}

	/**
	 * A callback that is not a RequestHolder makes its cast throw ClassCastException before
	 * buildClient runs.
	 */
	public Connection2 createClient(Context context, Looper looper, DependencyContainer dependencyContainer, Object obj, ClientConnectionCallbacks connectionCallbacks, ConnectionFailedCallbacks connectionFailedCallbacks) {
		RequestHolder requestHolder = (RequestHolder) connectionCallbacks;
		RequestHolder requestHolder2 = (RequestHolder) connectionFailedCallbacks;
		return buildClient(context, looper, dependencyContainer, obj, requestHolder, requestHolder2);
	}

	public Connection2 buildClient(Context context, Looper looper, DependencyContainer dependencyContainer, Object obj, RequestHolder requestHolder, RequestHolder requestHolder2) {
		throw new UnsupportedOperationException("buildClient must be implemented");
	}
}
