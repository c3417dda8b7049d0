/*
 * Appearance choices, each paired with its string value in type.
 */
package com.valvodor.loyalfanscreator.userlib.model

enum class AppearanceType(val type: String) {
    LIGHT("light"),
    DARK("dark"),
    SYSTEM("system")
}
