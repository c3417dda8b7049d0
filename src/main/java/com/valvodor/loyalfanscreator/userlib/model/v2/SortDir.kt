/*
 * Ascending or descending direction, with its lowercase string in sortDir.
 */
package com.valvodor.loyalfanscreator.userlib.model.v2

enum class SortDir(val sortDir: String) {
    ASC("asc"),
    DESC("desc")
}
