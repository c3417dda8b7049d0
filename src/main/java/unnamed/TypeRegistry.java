/*
 * Contract that pairs a per-class binding lookup with a support check.
 */
package unnamed;

public interface TypeRegistry {
   ClassBinding getBinding(Class type);

   boolean supports(Class type);
}
