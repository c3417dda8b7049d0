/*
 * Collects stack-frame properties one at a time and turns them into a StackFrame. It tracks which
 * primitive fields were set in a bitmask, because those fields have no null state.
 */
package unnamed;

public final class FrameBuilder {
    public long pc;
    public String symbol;
    public String name;
    public long offset;
    public int importance;
    // bit 1: pc set, bit 2: offset set, bit 4: importance set
    public byte setFlags;

    public final StackFrame build() {
        // Requires all three bits, value 7, plus a non-null symbol; name may stay null.
        if (this.setFlags == 7) {
            String symbolValue = this.symbol;
            if (symbolValue != null) {
                return new StackFrame(this.pc, symbolValue, this.name, this.offset, this.importance);
            }
        }

        // Lists each missing property. For example, setFlags 5 with a symbol set yields "Missing
        // required properties: offset".
        StringBuilder missing = new StringBuilder();
        if ((0x1 & this.setFlags) == 0) {
            missing.append(" pc");
        }

        if (this.symbol == null) {
            missing.append(" symbol");
        }

        if ((0x2 & this.setFlags) == 0) {
            missing.append(" offset");
        }

        if ((0x4 & this.setFlags) == 0) {
            missing.append(" importance");
        }

        Logger6.reportInvalidState("Missing required properties:" + missing);
        return null;
    }

}
