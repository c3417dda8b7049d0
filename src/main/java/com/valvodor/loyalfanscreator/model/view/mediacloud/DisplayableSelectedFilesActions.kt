/*
 * Carries visibility, a selected count and the selected files' types together.
 */
package com.valvodor.loyalfanscreator.model.view.mediacloud

class DisplayableSelectedFilesActions(
    val isVisible: Boolean,
    val countSelected: Int,
    val selectedFilesTypes: List<String>
)
