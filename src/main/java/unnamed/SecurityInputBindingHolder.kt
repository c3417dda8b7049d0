package unnamed

import android.view.View

/** A two-factor form's binding as its input callbacks see it: the button that sends the form. */
interface SecurityInputBindingHolder {
    val submitButton: View
}
