/*
 * Builds request bodies from a File, a String, a ByteString or a byte range through static
 * factories. It also defines what each body must supply: a length, a media type and a way to write
 * itself to a BufferedSink. Factories taking the media type first or second build the same bodies,
 * and each one delegates to the RequestBodyCompanion singleton or to ContentFileBody.
 */
package unnamed;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class RequestBody {
    @LegacyApi
    @NotNull
    public static final RequestBody create(@Nullable MediaType contentType, @NotNull File file) {
        Companion.getClass();
        // Calling getClass() on a null reference throws NullPointerException, so a null file fails
        // here before any body is built; the same idiom guards the arguments of the other
        // factories.
        file.getClass();
        // At every call site here the last argument is 0 with a File and 1 with a ByteString,
        // selecting how ContentFileBody treats its source.
        return new ContentFileBody(contentType, file, 0);
    }

    @LegacyApi
    @NotNull
    public static final RequestBody create(@Nullable MediaType contentType, @NotNull String str) {
        Companion.getClass();
        str.getClass();
        return RequestBodyCompanion.stringBody(str, contentType);
    }

    @LegacyApi
    @NotNull
    public static final RequestBody create(@Nullable MediaType contentType, @NotNull ByteString byteString) {
        Companion.getClass();
        byteString.getClass();
        return new ContentFileBody(contentType, byteString, 1);
    }

    @NotNull
    public static final RequestBody create(@NotNull final File file, @Nullable final MediaType contentType) {
        Companion.getClass();
        file.getClass();
        return new ContentFileBody(contentType, file, 0);
    }

    @NotNull
    public static final RequestBody create(@NotNull String str, @Nullable MediaType mediaType) {
        Companion.getClass();
        return RequestBodyCompanion.stringBody(str, mediaType);
    }

    @NotNull
    public static final RequestBody create(@NotNull final ByteString byteString, @Nullable final MediaType contentType) {
        Companion.getClass();
        byteString.getClass();
        return new ContentFileBody(contentType, byteString, 1);
    }

    @NotNull
    public static final RequestBody create(@NotNull byte[] bArr) {
        RequestBodyCompanion companion = Companion;
        companion.getClass();
        bArr.getClass();
        return RequestBodyCompanion.bytesBodyWithDefaults(companion, bArr, null, 0, 7);
    }

    @NotNull
    public static final RequestBody create(@NotNull byte[] bArr, @Nullable MediaType mediaType) {
        RequestBodyCompanion companion = Companion;
        companion.getClass();
        bArr.getClass();
        return RequestBodyCompanion.bytesBodyWithDefaults(companion, bArr, mediaType, 0, 6);
    }

    @LegacyApi
    @NotNull
    public static final RequestBody create(@Nullable MediaType contentType, @NotNull byte[] content) {
        Companion.getClass();
        content.getClass();
        // The whole array: offset 0 and count content.length.
        return RequestBodyCompanion.bytesBody(contentType, content, 0, content.length);
    }

    @LegacyApi
    @NotNull
    public static final RequestBody create(@Nullable MediaType mediaType, @NotNull byte[] bArr, int i) {
        Companion.getClass();
        bArr.getClass();
        // The count runs to the array's end: offset 3 on a 10-byte array gives 7 bytes.
        return RequestBodyCompanion.bytesBody(mediaType, bArr, i, bArr.length - i);
    }

    @LegacyApi
    @NotNull
    public static final RequestBody create(@Nullable MediaType mediaType, @NotNull byte[] bArr, int i, int i2) {
        Companion.getClass();
        bArr.getClass();
        return RequestBodyCompanion.bytesBody(mediaType, bArr, i, i2);
    }

    @NotNull
    public static final RequestBody create(@NotNull final byte[] bArr, @Nullable final MediaType contentType, final int i) {
        RequestBodyCompanion companion = Companion;
        companion.getClass();
        bArr.getClass();
        return RequestBodyCompanion.bytesBodyWithDefaults(companion, bArr, contentType, i, 4);
    }

    @NotNull
    public static final RequestBody create(@NotNull byte[] bArr, @Nullable MediaType mediaType, int i, int i2) {
        Companion.getClass();
        return RequestBodyCompanion.bytesBody(mediaType, bArr, i, i2);
    }

    /**
     * Subclasses must supply the length, the media type and the writing logic; writeTo sends the
     * body's bytes to the sink.
     */
    public abstract long contentLength();

    public abstract MediaType contentType();

    public abstract void writeTo(BufferedSink sink);

    /**
     * Singleton holding the factory helpers. Every static factory above reads it, so it is created
     * when the class is initialised.
     */
    @NotNull
    public static final RequestBodyCompanion Companion = new RequestBodyCompanion();

    /**
     * Both flags return false unless a subclass overrides them.
     */
    public boolean isDuplex() {
        return false;
    }

    public boolean isOneShot() {
        return false;
    }
}
