package unnamed

import com.valvodor.loyalfanscreator.userlib.model.v2.SortDir

data class SetSortDirEvent(val sortDir: SortDir) : BaseEvent()
