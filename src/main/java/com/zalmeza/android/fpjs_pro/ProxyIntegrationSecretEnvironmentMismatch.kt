/*
 * Error type whose companion caches the process id and refreshes it on a call-count schedule.
 */
package com.zalmeza.android.fpjs_pro

import android.os.Process

internal class ProxyIntegrationSecretEnvironmentMismatch(requestId: String, errorDescription: String?) :
    Error(requestId, errorDescription) {

    companion object {
        @JvmField
        var cachedPid = 0
        @JvmField
        var callCounter = 0

        // Reads the process id again only once every 5747825 calls
        @JvmStatic
        fun currentPid(): Int {
            // Call 1 (counter 0) reads the pid, as do calls 5747826 and 11495651, because the
            // check uses the count before it is incremented.
            if (callCounter++ % 5747825 == 0) {
                cachedPid = Process.myPid()
            }
            return cachedPid
        }
    }
}
