/*
 * Built from a LogoutManager, and creates an EventChannel of nullable strings while the instance
 * is constructed.
 */
package com.valvodor.loyalfanscreator.viewmodel

import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import unnamed.EventChannel
import unnamed.LogoutManager

class LogoutViewModel(
    logoutManager: LogoutManager
) : BaseLFViewModel() {

    init {
        EventChannel<String?>()
    }

}
