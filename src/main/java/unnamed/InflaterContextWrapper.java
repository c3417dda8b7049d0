/*
 * A context wrapper that answers layout_inflater lookups with its own cloned LayoutInflater and
 * forwards every other service request to the base context. Both constructors register a lifecycle
 * observer on the given fragment. One starts from an existing inflater; the other fetches one from
 * the base context on first use.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import java.util.Objects;

public final class InflaterContextWrapper extends ContextWrapper {
    public LayoutInflater clonedInflater;
    public LayoutInflater baseInflater;

    public InflaterContextWrapper(Context context, androidx.fragment.app.a fragment) {
        // A null context fails here with NullPointerException before the wrapper exists.
        super(Objects.requireNonNull(context));
        WrapperLifecycleObserver observer = new WrapperLifecycleObserver(this);
        this.baseInflater = null;
        fragment.getClass();
        fragment.K0.a(observer);
    }

    public InflaterContextWrapper(LayoutInflater inflater, androidx.fragment.app.a fragment) {
        super(Objects.requireNonNull(inflater.getContext()));
        WrapperLifecycleObserver observer = new WrapperLifecycleObserver(this);
        this.baseInflater = inflater;
        fragment.getClass();
        fragment.K0.a(observer);
    }

    @Override
    public final Object getSystemService(String name) {
        if (!"layout_inflater".equals(name)) {
            return this.getBaseContext().getSystemService(name);
        } else {
            // The clone is made once and cached, so every later lookup returns the same inflater,
            // bound to this wrapper rather than the base context.
            if (this.clonedInflater == null) {
                if (this.baseInflater == null) {
                    this.baseInflater = (LayoutInflater) this.getBaseContext().getSystemService("layout_inflater");
                }

                this.clonedInflater = this.baseInflater.cloneInContext(this);
            }

            return this.clonedInflater;
        }
    }
}
