/*
 * An abstract horizontal scroll view that also listens for adapter item selection; subclasses
 * supply both selection callbacks.
 */
package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class ItemSelectableScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    protected ItemSelectableScrollView(Context context) {
        super(context);
    }
}
