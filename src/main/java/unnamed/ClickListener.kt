package unnamed

/**
 * A control's click in the conversation menu's state (the edit-sidebar and save buttons, the user's
 * photo). Clickable is the state's default: it only says whether the control takes clicks, and a
 * click on it does nothing until the view model sets its own listener.
 */
fun interface ClickListener {
    fun invoke()

    class Clickable(val isClickable: Boolean) : ClickListener {
        override fun invoke() {}
    }
}
