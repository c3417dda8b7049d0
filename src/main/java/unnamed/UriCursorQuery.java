/*
 * Single-method contract that turns a Uri into a Cursor over query results.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface UriCursorQuery {
    Cursor query(Uri uri);
}
