/*
 * Filter state written and read by hand through Externalizable. The stream layout, in order, is:
 * title, subtitle, tag count, each tag, a flag and optional first value, a flag and optional
 * second value, then enabled. readExternal must read fields in exactly the order writeExternal
 * writes them, or every later field is misread.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

public final class SerializedFilterState implements Externalizable {

    public String title = "";

    public String subtitle = "";

    public final ArrayList tags = new ArrayList();

    public String firstValue = "";

    public boolean hasFirstValue;

    public String secondValue = "";

    public boolean hasSecondValue;

    public boolean enabled = false;

    /**
     * Tags read from the stream are appended to the tags list already held. A fresh instance
     * starts with an empty list.
     */
    public final void readExternal(ObjectInput objectInput) throws IOException {
        this.title = objectInput.readUTF();
        this.subtitle = objectInput.readUTF();
        int size = objectInput.readInt();
        for (int i = 0; i < size; i++) {
            this.tags.add(objectInput.readUTF());
        }
        // When the flag is false, no string follows, so firstValue keeps "" and hasFirstValue
        // keeps false.
        if (objectInput.readBoolean()) {
            String readUTF = objectInput.readUTF();
            this.hasFirstValue = true;
            this.firstValue = readUTF;
        }
        if (objectInput.readBoolean()) {
            String readUTF2 = objectInput.readUTF();
            this.hasSecondValue = true;
            this.secondValue = readUTF2;
        }
        this.enabled = objectInput.readBoolean();
    }

    /**
     * Example: tags ["a","b"], no first value and a second value "x" write title, subtitle, 2,
     * "a", "b", false, true, "x", enabled. Each string goes through writeUTF, which throws
     * UTFDataFormatException if its encoded form exceeds 65535 bytes.
     */
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.writeUTF(this.title);
        objectOutput.writeUTF(this.subtitle);
        ArrayList tags = this.tags;
        int size = tags.size();
        // The count precedes the tags so that readExternal knows how many strings to read.
        objectOutput.writeInt(size);
        for (int i = 0; i < size; i++) {
            objectOutput.writeUTF((String) tags.get(i));
        }
        boolean hasFirstValue = this.hasFirstValue;
        // The presence flag is always written; the value is written only when the flag is true.
        objectOutput.writeBoolean(hasFirstValue);
        if (hasFirstValue) {
            objectOutput.writeUTF(this.firstValue);
        }
        boolean hasSecondValue = this.hasSecondValue;
        objectOutput.writeBoolean(hasSecondValue);
        if (hasSecondValue) {
            objectOutput.writeUTF(this.secondValue);
        }
        objectOutput.writeBoolean(this.enabled);
    }
}
