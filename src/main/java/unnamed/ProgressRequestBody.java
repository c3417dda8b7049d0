/*
 * Streams an InputStream into an HTTP body in 1024-byte chunks and publishes an integer upload
 * percentage to a ListSubject after each chunk. Once writing ends, whether it finished or failed,
 * the stream is closed and the subject is completed. Exceptions are logged and rethrown unchecked.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ProgressRequestBody extends HttpBody {
    public final InputStream inputStream;
    public final ContentMediaType mediaType;
    public final ListSubject progressSink;
    public final long totalBytes;

    public ProgressRequestBody(ContentMediaType mediaType, InputStream inputStream, long totalBytes, ListSubject progressSubject) {
        this.mediaType = mediaType;
        this.inputStream = inputStream;
        this.totalBytes = totalBytes;
        this.progressSink = progressSubject;
    }

    @Override
    public final long contentLength() {
        // Length is the total size given to the constructor.
        return this.totalBytes;
    }

    @Override
    public final ContentMediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final void writeTo(ByteSink sink) {
        ListSubject progressSink = this.progressSink;
        InputStream bodyStream = this.inputStream;
        sink.getClass();
        byte[] buffer = new byte[1024];
        long total = 0;
        try {
            try {
                while (true) {
                    // The loop ends only when read returns -1. Each chunk is written to the sink
                    // before progress is reported for it.
                    int read = bodyStream.read(buffer);
                    if (read == -1) {
                        break;
                    }

                    total += read;
                    sink.writeBytes(0, buffer, read);
                    // The percentage is bytes so far over totalBytes, truncated. For example, 512
                    // of 2048 bytes gives 25. With a totalBytes of zero, the division is infinite
                    // and the int cast turns it into Integer.MAX_VALUE.
                    double progress = ((double) total / this.totalBytes) * 100.0;
                    int progressPercentage = (int) progress;
                    AppLogger.INSTANCE.debug("Upload progress: " + total + " :: (" + read + ") => " + progressPercentage);
                    progressSink.onNext(progressPercentage);
                }
            } catch (Exception e) {
                AppLogger.INSTANCE.error(e);
                AppLogger.INSTANCE.debug("uploading FAILED");
                throw sneakyThrow(e);
            } finally {
                AppLogger.INSTANCE.debug("FINISH uploading");
                // These steps run in finally, so subscribers get onComplete after an error too. An
                // IOException from close is caught by the outer handler.
                bodyStream.close();
                progressSink.onComplete();
            }
        } catch (IOException e) {
            // The outer catch covers IOExceptions from the inner rethrow and from close, and
            // rethrows them unchecked because writeTo declares none.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception that the overridden methods do not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
