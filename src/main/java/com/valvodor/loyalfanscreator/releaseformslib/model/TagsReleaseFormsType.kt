/*
 * String constants that tell creator tags apart from release forms by their type value.
 */
package com.valvodor.loyalfanscreator.releaseformslib.model

interface TagsReleaseFormsType {
    companion object {
        /**
         * Tag type
         */
        const val CREATOR_TYPE = "creator"

        /**
         * Release Form type
         */
        const val RELEASE_FORM_TYPE = "releaseForm"
    }
}
