/*
 * Encodes a map entry by writing its key and value as two named fields. The constructor tag picks
 * the behavior: only tag 1 encodes, and every other tag throws an EncodingException naming the
 * value's class.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int tag;

    public MapEntryEncoder(int tag) {
        this.tag = tag;
    }

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        int i = this.tag;
        switch (i) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) value;
                ValueWriter objectWriter = (ValueWriter) writer;
                // The key is written before the value, each under its own descriptor from
                // MapEntryDescriptors.
                objectWriter.writeObject(MapEntryDescriptors.KEY, entry.getKey());
                objectWriter.writeObject(MapEntryDescriptors.VALUE, entry.getValue());
                break;
            default:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }

}
