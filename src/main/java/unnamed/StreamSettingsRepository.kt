package unnamed

import javax.inject.Inject

/** The stream settings screen's shared holder, passed to StreamSettingsViewModel by the view-model factory. */
class StreamSettingsRepository @Inject constructor()
