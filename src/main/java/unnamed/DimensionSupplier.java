/*
 * Supplies a long from its target by kind: kind 0 resolves a color from a ColorHolder, and any
 * other kind returns a StateSpec's durationMillis.
 */
package unnamed;

public final class DimensionSupplier implements TimestampSource {
   public final int kind;
   public final Object target;

   public DimensionSupplier(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final long current() {
      switch(this.kind) {
      case 0:
         ColorHolder holder = (ColorHolder)this.target;
         long color = holder.colorSource.current();
         // 16L means no color was set; fall back to the local values
         if (color == 16L) {
            // The ripple configuration local wins only when it is present and holds a set color;
            // otherwise the ColorKey local's color is returned, even if that is also 16.
            RippleConfiguration configuration = (RippleConfiguration)ModifierLocalLookup.read(holder, RippleConfigKey.KEY);
            if (configuration != null) {
               color = configuration.color;
               if (color != 16L) {
                  return color;
               }
            }

            color = ((ColorValue)ModifierLocalLookup.read(holder, ColorKey.KEY)).color;
         }

         return color;
      default:
         return ((StateSpec)this.target).durationMillis;
      }
   }
}
