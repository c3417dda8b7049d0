package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Puts the soft keyboard away from this view's window. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}
