package unnamed

import com.valvodor.loyalfanscreator.massmessagelib.model.MmFilterOption
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The mass message audience's filters (all fans, followers, subscribers, a group ...), as the
 * audience answer lists them; one instance for the app, so the mass message screen sees the latest.
 */
class MembersSelectionSubject {
    @JvmField
    val filters: BehaviorSubject<List<MmFilterOption>> = BehaviorSubject.create()
}
