/*
 * Pairs a ProviderFactory2 item with an integer index in final fields set only by the constructor.
 */
package unnamed;

public final class IndexedItem {
   public final int index;
   public final ProviderFactory2 item;

   public IndexedItem(ProviderFactory2 item, int index) {
      this.index = index;
      this.item = item;
   }
}
