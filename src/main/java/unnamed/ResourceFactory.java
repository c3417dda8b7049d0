/*
 * Declares one measure operation taking a scope, a measurable and long constraints.
 */
package unnamed;

public interface ResourceFactory extends ContextElement2 {
    ViewModelContract measure(MeasureScope measureScope, Measurable measurable, long constraints);
}
