/*
 * Abstract LinearLayoutCompat base that marks its subclasses as InjectableView and passes context
 * and attributes upward.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class BaseLinearLayout extends LinearLayoutCompat implements InjectableView {
    protected BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
