package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class BaseLinearLayout extends LinearLayoutCompat implements InjectableView {
    protected BaseLinearLayout() {
        // Passes null context and attributes; subclasses get neither from here.
        super(null, null);
    }
}
