/*
 * Connectivity callback that, on a capability change or a lost network, cancels job, logs, and
 * hands a value to producer with trySend, which does not suspend. A capability change sends hk1.a
 * and a loss sends a new ik1(7).
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

class NetworkConstraintCallback(@JvmField val job: Job, @JvmField val producer: ProducerScope<*>) :
    ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        job.cancel()
        rd5.i().c(tla.a, "NetworkRequestConstraintController onCapabilitiesChanged callback")
        @Suppress("UNCHECKED_CAST")
        (producer as ProducerScope<Any>).trySend(hk1.a)
    }

    override fun onLost(network: Network) {
        job.cancel()
        rd5.i().c(tla.a, "NetworkRequestConstraintController onLost callback")
        val ik = ik1(7)
        @Suppress("UNCHECKED_CAST")
        (producer as ProducerScope<Any>).trySend(ik)
    }
}
