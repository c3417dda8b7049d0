package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Data kept on the device, as AppComponent builds it: its context, task runner, property store
 * and the entries and items it holds.
 */
public final class LocalDataSource {
    public Context context;
    public Object taskRunner;
    public PropertyStore propertyStore;
    public HashMap entries;
    public ArrayList items;
}
