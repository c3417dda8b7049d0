/*
 * Single-method callback that receives one FanItem result.
 */
package unnamed;

public interface ResultListener2 {
   void onResult(FanItem item);
}
