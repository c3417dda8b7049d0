package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

class AppContextHolder(context: Context) {

    private val context: Context

    init {
        // Falls back to the given context when the application context is unavailable.
        this.context = runCatching {
            // The `!!` turns a null application context into an exception that runCatching
            // catches.
            context.applicationContext!!
        }.wrap().resolve(context)
    }

    companion object {

        fun contextOf(holder: AppContextHolder): Context {
            return holder.context
        }

    }

}
