/*
 * Request body over either a File (kind 0) or a ByteString (any other kind), chosen by the kind
 * given to the constructor. Content that does not match the kind fails the casts in contentLength
 * and writeTo with ClassCastException. contentLength and writeTo branch the same way, while
 * contentType returns the given media type for both kinds.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;

public final class ContentFileBody extends RequestBody {
    public final int kind;
    public final MediaType mediaType;
    public final Object content;

    public ContentFileBody(MediaType mediaType, Object obj, int i) {
        super();
        this.kind = i;
        this.mediaType = mediaType;
        this.content = obj;
    }

    @Override // unnamed.RequestBody
    public final long contentLength() {
        switch (this.kind) {
            case 0:
                return ((File) this.content).length();
            default:
                return ((ByteString) this.content).size();
        }
    }

    @Override // unnamed.RequestBody
    public final MediaType contentType() {
        switch (this.kind) {
            case 0:
                return this.mediaType;
            default:
                return this.mediaType;
        }
    }

    @Override // unnamed.RequestBody
    public final void writeTo(BufferedSink bufferedSink) {
        try {
            int i = this.kind;
            Object obj = this.content;
            // getClass acts as a null check, so a null sink throws before any file is opened.
            bufferedSink.getClass();
            switch (i) {
                case 0:
                    File file = (File) obj;
                    file.getClass();
                    BufferedInput bufferedInput = new BufferedInput(new FileInputStream(file), Charsets2.DEFAULT);
                    try {
                        // On failure, the catch closes the input through CloseFinally with the
                        // thrown error and then rethrows it; on success the input is closed just
                        // below.
                        bufferedSink.writeAll(bufferedInput);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseFinally.closeFinally(bufferedInput, th);
                        }
                    }
                    bufferedInput.close();
                    return;
                default:
                    bufferedSink.write((ByteString) obj);
                    return;
            }
        } catch (Throwable thrown) {
            // Checked errors such as a missing file escape without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
