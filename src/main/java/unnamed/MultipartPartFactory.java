/*
 * Holds two unrelated static helpers. One tests whether a layout node sits at the root of attached
 * content. The other builds a multipart form file part from a stream, wrapping the stream in a
 * progress-reporting body.
 */
package unnamed;

import java.io.InputStream;

public abstract class MultipartPartFactory {
    public static final int NONE = 0;

    public static final boolean isRootContent(final UiNode layoutNode) {
        // True only for a node that has an owner and whose parent is missing, has no owner, or
        // whose layout state is forced. A node without an owner is always false.
        if (layoutNode.owner != null) {
            final UiNode u = layoutNode.getParent();
            if ((u != null ? u.owner : null) == null) {
                return true;
            }
            if (layoutNode.layoutState.forced) {
                return true;
            }
        }
        return false;
    }

    public static MultipartFile createFilePart(InputStream source, String filename,
            ContentType mediaType, long length, ListSubject uploadListener) {
        // The body reads from source and reports upload progress to uploadListener. The given
        // length is passed along as the body's size.
        ProgressRequestBody requestBody = new ProgressRequestBody(mediaType, source, length, uploadListener);
        // Builds the header value form-data; name=...; filename=..., with both the field name and
        // the file name written through the quoting helper.
        StringBuilder contentDisposition = BundleFactory.builderOf("form-data; name=");
        ContentType mediaType2 = MultipartTypes.DEFAULT_TYPE;
        LayoutUtils.appendQuoted("file", contentDisposition);
        contentDisposition.append("; filename=");
        LayoutUtils.appendQuoted(filename, contentDisposition);
        String disposition = contentDisposition.toString();
        HeaderBuilder headerBuilder = new HeaderBuilder();
        headerBuilder.add("Content-Disposition", disposition);
        HeaderSet value = headerBuilder.build();
        // A part may not carry its own Content-Type or Content-Length header. Content-Disposition
        // is the only header added here.
        if (value.get("Content-Type") != null) {
            ErrorReporter2.illegalArgument("Unexpected header: Content-Type");
            return null;
        } else if (value.get("Content-Length") == null) {
            return new MultipartFile(value, requestBody);
        } else {
            ErrorReporter2.illegalArgument("Unexpected header: Content-Length");
            return null;
        }
    }
}
