package com.valvodor.loyalfanscreator.systemstatuslib.model

//Display status derived from the system status: whether messages and streaming are enabled
data class DisplayableMaintenance(
        val messagesEnabled: Boolean = true,
        val streamEnabled: Boolean = true
)
