/*
 * Declares a sealed set of four singleton SystemInfoSource variants that carry no state or
 * behavior of their own.
 */
package com.zalmeza.android.fpjs_pro_internal

internal sealed class SystemInfoSource {
    object SourceA : SystemInfoSource()
    object SourceB : SystemInfoSource()
    object DisplayInfo : SystemInfoSource()
    object SourceC: SystemInfoSource()

}
