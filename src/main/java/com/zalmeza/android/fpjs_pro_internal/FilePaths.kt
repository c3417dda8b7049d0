package com.zalmeza.android.fpjs_pro_internal

object FilePaths {
    /**
     * Both ends are inclusive, so this holds sixteen indices, 0 through 15.
     */
    private val indices: IntRange = 0..15

    /** Joins the root path and [name] with a slash. */
    @JvmStatic
    fun childPath(name: String): String = "${PathRoots.Default.rootPath()}/$name"

    @JvmStatic
    fun indexRange(): IntRange = indices
}
