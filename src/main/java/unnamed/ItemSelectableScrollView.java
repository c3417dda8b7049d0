package unnamed;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class ItemSelectableScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    /**
     * Always passes a null Context to HorizontalScrollView; subclasses cannot supply one here.
     */
    protected ItemSelectableScrollView() {
        super(null);
    }
}
