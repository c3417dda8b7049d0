/*
 * Holds an animated float: the visible value sits in a state seeded with the start value, and a
 * FloatAnimation is built from the same start and end values.
 */
package unnamed;

public final class AnimatedFloatState implements AnimatedValueHolder {
    public final ParcelableMutableState _value;
    public Float from;
    public FloatAnimation internalAnimation;
    public final LazyLoadState owner;
    public boolean pending;
    public boolean started;
    public long startTime;
    public Float to;

    public AnimatedFloatState(LazyLoadState owner, Float f, Float f2, TimedSampleFactory factory2) {
        this.owner = owner;
        this.from = f;
        this.to = f2;
        this._value = FlowBuilder.createState(f);
        Float floatValue = this.from;
        Float f4 = this.to;
        ThresholdKey factory = RippleDrawer.threshold;
        this.internalAnimation = new FloatAnimation(factory2, factory, floatValue, f4, null);
    }

    @Override
    public final Object getValue() {
        // Reads the state, not the animation, so right after construction this returns the start
        // value.
        return this._value.getValue();
    }
}
