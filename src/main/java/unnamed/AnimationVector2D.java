/*
 * A mutable two-component animation vector. Index 0 reads and writes v1 and index 1 reads and
 * writes v2. Any other index reads as 0 and is ignored on write. Equality and hashing use both
 * components.
 */
package unnamed;

public final class AnimationVector2D extends AnimationVector {
    public float v1;
    public float v2;

    public AnimationVector2D(float f, float f2) {
        this.v1 = f;
        this.v2 = f2;
    }

    @Override
    public final float a(int i) {
        if (i != 0) {
            if (i != 1) {
                return 0.0f;
            }
            return this.v2;
        }
        return this.v1;
    }

    @Override
    public final int b() {
        return 2;
    }

    @Override
    public final AnimationVector c() {
        // Returns a new zeroed vector of the same size instead of this one, so the caller can
        // change it without touching this instance.
        return new AnimationVector2D(0.0f, 0.0f);
    }

    @Override
    public final void d() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
    }

    @Override
    public final void e(int i, float f) {
        if (i != 0) {
            if (i != 1) {
                return;
            }
            this.v2 = f;
        } else {
            this.v1 = f;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AnimationVector2D) {
            AnimationVector2D animationVector2D = (AnimationVector2D) obj;
            // Compares with ==, so a vector holding NaN is not equal even to itself.
            return animationVector2D.v1 == this.v1 && animationVector2D.v2 == this.v2;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.v2) + Float.hashCode(this.v1) * 31;
    }

    @Override
    public final String toString() {
        return "AnimationVector2D: v1 = " + this.v1 + ", v2 = " + this.v2;
    }
}
