/*
 * Value wrapper around an int input type. toString names 1 Touch, 2 Keyboard and any other value
 * Error.
 */
package unnamed;

public final class InputSource2 {
    public final int type;
    @Override
    public final String toString() {
        String name;
        if (this.type == 1) {
            name = "Touch";
        } else if (this.type == 2) {
            name = "Keyboard";
        } else {
            name = "Error";
        }
        return name;
    }
    @Override
    public final boolean equals(Object object) {
        boolean equal = false;
        if ((object instanceof InputSource2) && this.type == ((InputSource2) object).type) {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals because both use only type, so equal instances always share a hash.
        return Integer.hashCode(this.type);
    }
    public InputSource2(int type) {
        this.type = type;
    }
}
