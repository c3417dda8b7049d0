/*
 * Poll option title with its voters, which default to an empty list.
 */
package com.valvodor.loyalfanscreator.model.view.timeline

data class DisplayablePollOption(
    val title: String,
    val voters: List<DisplayableVoter> = emptyList()
)
