/*
 * Holds layout and transform properties for one widget, where NaN in a float field means the
 * property is unset. The copy constructor copies the anchor and four int fields directly. copyFrom
 * then copies the transform floats, the flags and fresh copies of the custom values. appendInt and
 * appendFloat write "name: value" entries, and appendFloat leaves out unset floats.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;

public final class ConstraintState {
    public LayoutWidget anchor = null;
    public int visibility = 0;
    public int layoutType = 0;
    public int displayMode = 0;
    public int elevationOrder = 0;
    public float alpha = Float.NaN;
    public float rotation = Float.NaN;
    public float pivotX = Float.NaN;
    public float pivotY = Float.NaN;
    public float scaleX = Float.NaN;
    public float scaleY = Float.NaN;
    public float translationX = Float.NaN;
    public float translationY = Float.NaN;
    public float translationZ = Float.NaN;
    public float elevation = Float.NaN;
    public float rotationX = Float.NaN;
    public int flags = 0;
    /**
     * Keyed by each value's name. copyFrom refills it with new CustomValue objects, so after a
     * copy the two states hold separate entries.
     */
    public final HashMap customValues = new HashMap();

    public ConstraintState(ConstraintState constraintState) {
        this.anchor = constraintState.anchor;
        this.visibility = constraintState.visibility;
        this.layoutType = constraintState.layoutType;
        this.displayMode = constraintState.displayMode;
        this.elevationOrder = constraintState.elevationOrder;
        copyFrom(constraintState);
    }

    public static void appendInt(int i, String str, StringBuilder sb) {
        HashCombiner.appendValue(i, str, ": ", ",\n", sb);
    }

    public static void appendFloat(StringBuilder sb, String str, float f) {
        // Example: a NaN alpha writes nothing, while an alpha of 0.5 writes "alpha: 0.5" followed
        // by a comma and a newline.
        if (Float.isNaN(f)) {
            return;
        }
        sb.append(str);
        sb.append(": ").append(f).append(",\n");
    }

    public final void copyFrom(ConstraintState constraintState) {
        // A null source leaves every field as it was instead of resetting it.
        if (constraintState == null) {
            return;
        }
        // The anchor and the four int layout fields are not copied here; only the copy constructor
        // copies them.
        this.alpha = constraintState.alpha;
        this.rotation = constraintState.rotation;
        this.pivotX = constraintState.pivotX;
        this.pivotY = constraintState.pivotY;
        this.scaleX = constraintState.scaleX;
        this.scaleY = constraintState.scaleY;
        this.translationX = constraintState.translationX;
        this.translationY = constraintState.translationY;
        this.translationZ = constraintState.translationZ;
        this.elevation = constraintState.elevation;
        this.rotationX = constraintState.rotationX;
        this.flags = constraintState.flags;
        HashMap hashMap = this.customValues;
        // Clearing first drops custom values the source lacks. If two source values share a name,
        // the one iterated later wins.
        hashMap.clear();
        for (CustomValue value : (Collection<CustomValue>) constraintState.customValues.values()) {
            String name = value.name;
            CustomValue copy = new CustomValue();
            // These defaults are overwritten just below, so the copy ends up with exactly the
            // source's int and float.
            copy.intValue = Integer.MIN_VALUE;
            copy.floatValue = Float.NaN;
            copy.name = name;
            copy.type = value.type;
            copy.intValue = value.intValue;
            copy.floatValue = value.floatValue;
            hashMap.put(name, copy);
        }
    }

    public ConstraintState(LayoutWidget anchor) {
        this.anchor = anchor;
    }
}
