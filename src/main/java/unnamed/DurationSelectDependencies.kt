package unnamed

import android.content.res.Resources

/** What the cam jam duration screen reads: the app's resources, for its subtitle. */
class DurationSelectDependencies(val resources: Resources)
