package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of the layout that BindingHolder's second layout includes (its edittextBox): its root
 * alone, as no file looks up a view inside it.
 */
public final class NestedBinding implements ViewBinding {
    public final View root;

    public NestedBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
