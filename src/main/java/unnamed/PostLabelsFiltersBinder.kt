package unnamed

import android.view.LayoutInflater

/** PostLabelsFiltersBinding.inflate as the function the labels' sort sheet hands its base. */
object PostLabelsFiltersBinder : (LayoutInflater) -> PostLabelsFiltersBinding {
    override fun invoke(inflater: LayoutInflater): PostLabelsFiltersBinding = PostLabelsFiltersBinding.inflate(inflater)
}
