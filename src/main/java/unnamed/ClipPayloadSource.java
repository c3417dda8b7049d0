/*
 * Read-only accessors for a content payload: extras, clip data, link URI, flags, source and its
 * ContentInfo form.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public interface ClipPayloadSource {
    public Bundle getExtras();

    public ClipData getClip();

    public Uri getLinkUri();

    public int getFlags();

    public ContentInfo getContentInfo();

    public int getSource();
}
