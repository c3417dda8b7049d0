/*
 * Interface whose defaults report an item as not pending, not dismissible and enabled;
 * implementors must supply bind(LayoutTarget).
 */
package unnamed;

public interface Bindable extends AttachedAnchor {
   default boolean isPending() {
      return false;
   }

   default boolean isDismissible() {
      return false;
   }

   default boolean isEnabled() {
      return true;
   }

   void bind(LayoutTarget target);
}
