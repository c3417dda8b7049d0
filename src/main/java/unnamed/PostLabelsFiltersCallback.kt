package unnamed

/**
 * A labels screen that shows the labels' sort sheet (PostLabelsFiltersBottomDialogFragment): a picked
 * sort comes as [LabelActionListener.onLabelEdited] (sortBy, sortDir), the custom order's customize as
 * [RetryListener.onRetry] (the labels' edit mode, where they are dragged).
 */
interface PostLabelsFiltersCallback : RetryListener, LabelActionListener
