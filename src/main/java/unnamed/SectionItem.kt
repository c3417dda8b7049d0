/*
 * Holds the display state of one expandable section: its id, expanded flag, end icon, optional
 * prices, actions and groups view states, and optional click callbacks, which all default to null.
 */
package unnamed

/**
 * As a data class, its equals and copy include the listener lambdas, which compare by identity, so
 * two items built with fresh lambdas are not equal.
 */
data class SectionItem(
    override val id: String,
    val isExpanded: Boolean,
    val endIcon: Int,
    val pricesViewState: PricesViewState? = null,
    val actionsViewState: ActionsViewState? = null,
    val groupsViewState: GroupsViewState? = null,
    val themesClickListener: (() -> Unit)? = null,
    val pricesClickListener: (() -> Unit)? = null,
    val actionsClickListener: (() -> Unit)? = null,
    val notesClickListener: (() -> Unit)? = null,
    val groupsClickListener: (() -> Unit)? = null,
    val mediaClickListener: (() -> Unit)? = null,
    val mediaFilesButtonClickListener: (() -> Unit)? = null,
    val changeThemeClickListener: (() -> Unit)? = null
) : DisplayableIdItem(id)
