/*
 * Immutable value holding a name, a code and a numeric address; equality, hashing and the text
 * form all rest on those three fields.
 */
package unnamed;

public final class Signal2 extends SignalBase {
    public final String name;
    public final long address;
    public final String code;

    /**
     * Arguments come in address, name, code order, unlike the field order.
     */
    public Signal2(long address, String name, String code) {
        this.name = name;
        this.code = code;
        this.address = address;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Signal2) {
            Signal2 sticker = (Signal2) obj;
            if (this.name.equals(sticker.name) && this.code.equals(sticker.code) && this.address == sticker.address) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // name and code must not be null, since equals and hashCode call methods on them; the long
        // address is folded into an int by XORing its high and low 32 bits.
        int hash = (this.name.hashCode() ^ 1000003) * 1000003;
        int result = (hash ^ this.code.hashCode()) * 1000003;
        long address = this.address;
        return result ^ ((int) (address ^ (address >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Signal{name=");
        sb.append(this.name);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", address=");
        return Strings.appendLong(this.address, "}", sb);
    }
}
