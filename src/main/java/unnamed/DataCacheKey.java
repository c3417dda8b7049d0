/*
 * Pairs a source key with a signature into one composite key, so both must match for two keys to
 * be equal and both feed the digest and the hash.
 */
package unnamed;

import java.security.MessageDigest;

/** Combines an original key and a signature. */
public final class DataCacheKey implements Key {

  public final Key sourceKey;
  public final Key signature;

  public DataCacheKey(Key sourceKey, Key signature) {
    this.sourceKey = sourceKey;
    this.signature = signature;
  }

  @Override
  public void b(MessageDigest messageDigest) {
    sourceKey.b(messageDigest);
    signature.b(messageDigest);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof DataCacheKey) {
      DataCacheKey other = (DataCacheKey) o;
      return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = sourceKey.hashCode();
    // Example: hash codes 3 and 5 give 31 * 3 + 5 = 98, while swapping the two values would give
    // 31 * 5 + 3 = 158.
    result = 31 * result + signature.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "DataCacheKey{" + "sourceKey=" + sourceKey + ", signature=" + signature + '}';
  }
}
