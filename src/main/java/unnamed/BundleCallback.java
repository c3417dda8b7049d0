/*
 * Android binder interface for a callback that receives one Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {
  void deliverBundle(Bundle bundle);
}
