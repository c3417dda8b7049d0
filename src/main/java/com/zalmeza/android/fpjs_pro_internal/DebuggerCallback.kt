/*
 * Returns the debugger's context text each time this function object is invoked.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class DebuggerCallback(private val debugger: Debugger) : () -> String {
    override fun invoke(): String {
        return debugger.contextProvider.text
    }
}
