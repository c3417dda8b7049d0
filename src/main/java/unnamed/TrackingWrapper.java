/*
 * ProtoBuilderBase subclass that only forwards its ProtoMessage2 to the superclass.
 */
package unnamed;

public final class TrackingWrapper extends ProtoBuilderBase {
   public TrackingWrapper(ProtoMessage2 value) {
      super(value);
   }
}
