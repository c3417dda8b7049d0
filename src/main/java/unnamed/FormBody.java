/*
 * Form-urlencoded request body built from parallel lists of already encoded names and values,
 * copied into immutable lists; one routine both writes the body and measures it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FormBody extends RequestBody {
    public static final MediaType FORM_TYPE = MediaType_commonKt.toMediaType("application/x-www-form-urlencoded");
    public final List names;
    public final List values;

    public FormBody(ArrayList encodedNames, ArrayList encodedValues) {
        super();
        Intrinsics.checkNotNullParameter(encodedNames, "encodedNames");
        Intrinsics.checkNotNullParameter(encodedValues, "encodedValues");
        this.names = Util.immutableList(encodedNames);
        this.values = Util.immutableList(encodedValues);
    }

    // Writes the entries to the sink, or only counts their bytes when countBytes is set.
    public final long writeEntries(BufferedSink bufferedSink, boolean countBytes) {
        // When counting, entries go to a scratch buffer and the sink is never touched, which is
        // why contentLength can pass null.
        Buffer buffer = countBytes ? new Buffer() : bufferedSink.buffer();
        List names = this.names;
        int len = names.size();
        int i = 0;
        while (i < len) {
            if (i > 0) {
                // Byte 38 ('&') separates entries and byte 61 ('=') joins name to value: names
                // ["a","bc"] with values ["1","2"] give "a=1&bc=2", 8 bytes.
                buffer.writeByte(38);
            }
            buffer.writeUtf8((String)names.get(i));
            buffer.writeByte(61);
            // values is read at the same index as names, so it needs at least as many entries;
            // empty lists produce an empty body of length 0.
            buffer.writeUtf8((String)this.values.get(i));
            i++;
        }

        if (!countBytes) {
            return 0L;
        } else {
            long size = buffer.size;
            // The scratch buffer is cleared once its size is read; a real write returns 0, not a
            // length.
            buffer.clear();
            return size;
        }
    }

    @Override
    public final long contentLength() {
        return this.writeEntries(null, true);
    }

    @Override
    public final MediaType contentType() {
        return FORM_TYPE;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) {
        Intrinsics.checkNotNullParameter(bufferedSink, "sink");
        this.writeEntries(bufferedSink, false);
    }
}
