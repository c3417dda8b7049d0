package unnamed;

import java.util.Iterator;

public abstract class CacheRegistry {
	public static final CacheMap cache = new CacheMap(0, 0);

	/**
	 * Locks on the class; clear() runs only when values() is already empty.
	 */
	public static synchronized void clearCache() {
		Iterator cacheIterator = cache.values().iterator();

		// any registered entry ends in a NullPointerException before the cache is cleared
		if (cacheIterator.hasNext()) {
			cacheIterator.next();
			throw new NullPointerException();
		}

		cache.clear();
	}
}
