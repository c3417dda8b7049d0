/*
 * Abstract property-reference base that returns itself from computeReflected. getDelegate and
 * getGetter cast getReflected() to this class and delegate to it, and invoke reads the value
 * through ValueProperty.get.
 */
package unnamed;

public abstract class PropertyReferenceBase extends FunctionReferenceBase2 implements ReadableProperty {
    public PropertyReferenceBase() {
        // The no-argument form passes 0 to the superclass, while the five-argument form forwards
        // its receiver, class, names and flags unchanged.
        super(0);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        // getClass() is called only for its effect on ReflectionSupport.factory, so a null factory
        // throws NullPointerException here.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final Object getDelegate() {
        return ((PropertyReferenceBase) getReflected()).getDelegate();
    }

    @Override
    public final PropertyGetter getGetter() {
        return ((PropertyReferenceBase) getReflected()).getGetter();
    }

    @Override
    public final Object invoke() {
        // Casts this to ValueProperty, so calling invoke on a subclass that does not implement it
        // throws ClassCastException.
        return ((ValueProperty) this).get();
    }

    public PropertyReferenceBase(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
