package unnamed;

/**
 * Equality and hash code depend only on type.
 */
public final class InputSource2 {
    public final int type;
    @Override
    public final String toString() {
        // Type 1 is Touch and 2 is Keyboard; any other value prints Error.
        String str;
        if (this.type == 1) {
            str = "Touch";
        } else if (this.type == 2) {
            str = "Keyboard";
        } else {
            str = "Error";
        }
        return str;
    }
    @Override
    public final boolean equals(Object object) {
        boolean z = false;
        if ((object instanceof InputSource2) && this.type == ((InputSource2) object).type) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.type);
    }
    public InputSource2(int i) {
        this.type = i;
    }
}
