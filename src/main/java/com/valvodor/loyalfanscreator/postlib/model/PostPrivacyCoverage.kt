/*
 * Exposes one constant, ALL, through the interface's companion object.
 */
package com.valvodor.loyalfanscreator.postlib.model

interface PostPrivacyCoverage {
    companion object {
        const val ALL = "all"
    }
}
