/*
 * ViewBinding subtype that redeclares getRoot as returning a plain View.
 */
package unnamed;

import android.view.View;

public interface RootViewProvider extends androidx.viewbinding.ViewBinding {
    View getRoot();
}
