/*
 * Serves as one callback for three members-list actions, chosen by callbackType. Type 0 treats the
 * argument as a query string and passes it to the adapter's memberFilter. Type 1 and every other
 * value treat it as a nullable user list, submit a copy to the adapter and attach a
 * MembersSearchRunnable. That runnable is built with 1 for type 1 and 0 for the rest.
 */
package unnamed

import java.util.ArrayList
import kotlin.jvm.functions.Function1

class MembersAdapterCallback(private val goLiveUsersFragment: GoLiveUsersFragment,
                             private val callbackType: Int) : Function1<Any, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any) {
        when (callbackType) {
            0 -> {
                // A non-String argument here throws ClassCastException.
                val objQuery = arg as String
                val varName = goLiveUsersFragment.membersAdapter.memberFilter
                varName.filter(objQuery)
            }

            1 -> {
                val objResults = arg as List<StartLiveStreamUser?>?
                val varName = goLiveUsersFragment.membersAdapter
                val varResults: MutableList<StartLiveStreamUser?>?
                if (objResults == null) {
                    varResults = null
                } else {
                    // The adapter receives its own copy, so later changes to the caller's list do
                    // not reach it. A null list stays null.
                    varResults = ArrayList(objResults)
                }
                // The runnable passed here is created with 1, unlike the one in the default
                // branch.
                varName.submitListWithCallback(varResults, MembersSearchRunnable(goLiveUsersFragment, 1))
            }

            else -> {
                val objResults = arg as List<StartLiveStreamUser?>?
                val varName = goLiveUsersFragment.membersAdapter
                val varResults: MutableList<StartLiveStreamUser?>?
                if (objResults == null) {
                    varResults = null
                } else {
                    varResults = ArrayList(objResults)
                }
                varName.submitListWithCallback(varResults, MembersSearchRunnable(goLiveUsersFragment, 0))
            }
        }
        return Unit
    }
}
