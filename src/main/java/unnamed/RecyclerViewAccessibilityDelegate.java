/*
 * Extends z2 to bind accessibility handling to one RecyclerView and to hold an item-level delegate
 * built around this one. Event population, node-info setup and action handling run the base
 * behavior first. When that is done, they go to the RecyclerView's layout manager only while O()
 * is false and a layout manager is attached.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAccessibilityDelegate extends z2 {
    public final RecyclerView recyclerView;
    public final ItemAccessibilityDelegate delegateCompat;

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // the field is still unset here, so a new item delegate is created
        ItemAccessibilityDelegate itemDelegate = ((RecyclerViewAccessibilityDelegate) this).delegateCompat;
        if (itemDelegate != null) {
            this.delegateCompat = itemDelegate;
        } else {
            // The item delegate is built with a reference back to this delegate.
            this.delegateCompat = new ItemAccessibilityDelegate(this);
        }
    }

    @Override
    public final void c(View host, AccessibilityEvent event) {
        // The base fills the event first, and the layout manager's Z may then add to it.
        super.c(host, event);
        if ((host instanceof RecyclerView) && !this.recyclerView.O()) {
            RecyclerView recyclerView = (RecyclerView) host;
            if (recyclerView.getLayoutManager() != null) {
                // getLayoutManager is called again here, and only after the null check has passed.
                recyclerView.getLayoutManager().Z(event);
            }
        }
    }

    @Override
    public final void d(View host, t3 info) {
        // Unlike c and g, this does not call super.d and goes straight to the static helper with
        // the wrapped info.a.
        a.onInitializeAccessibilityNodeInfo(host, info.a);
        RecyclerView recyclerView = this.recyclerView;
        if (!recyclerView.O() && recyclerView.getLayoutManager() != null) {
            androidx.recyclerview.widget.a layoutManager = recyclerView.getLayoutManager();
            RecyclerView attachedView = layoutManager.b;
            // The layout manager gets its own attached RecyclerView's W and b1 together with the
            // node info.
            layoutManager.a0(attachedView.W, attachedView.b1, info);
        }
    }

    @Override
    public final boolean g(View host, int action, Bundle args) {
        // An action the base accepts returns true without consulting the layout manager.
        if (super.g(host, action, args)) {
            return true;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView.O() || recyclerView.getLayoutManager() == null) {
            // Without a layout manager, or while O() is true, the action is reported as unhandled.
            return false;
        }
        androidx.recyclerview.widget.a layoutManager = recyclerView.getLayoutManager();
        RecyclerView attachedView = layoutManager.b;
        return layoutManager.o0(attachedView.W, attachedView.b1, action, args);
    }
}
