/*
 * Writes a FilesReport to a ValueWriter as two named fields, the file list under "files" and then
 * the orgId under "orgId". The value must be a FilesReportValue, or the casts throw.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class FilesRequestEncoder implements RecordEncoder {
    public static final FilesRequestEncoder INSTANCE = new FilesRequestEncoder();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        FilesReport filesReport = (FilesReport) value;
        ValueWriter writer = (ValueWriter) context;
        List files = ((FilesReportValue) filesReport).files;
        writer.writeObject(filesKey, files);
        String orgId = ((FilesReportValue) filesReport).orgId;
        writer.writeObject(orgIdKey, orgId);
    }

    public static final EncoderField filesKey;
    public static final EncoderField orgIdKey;
    static {
        filesKey = EncoderField.named("files");
        orgIdKey = EncoderField.named("orgId");
    }
}
