package unnamed

import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy

data class SetSortByEvent(val sortBy: SortBy) : BaseEvent()
