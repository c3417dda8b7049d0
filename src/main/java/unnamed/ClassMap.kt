package unnamed

/**
 * The story and profile screens' work-request dependency (ServiceProvider.createClassMap builds it
 * from the session manager, the resource loader and the activity view model, createClassMapAlt
 * from the resolver, the preferences helper, the resource loader and 13). It keeps what it is
 * built from: the view models that take it (AddToStoryDialogViewModel, EditProfileViewModel) call
 * nothing on it.
 */
class ClassMap @JvmOverloads constructor(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int = 0
)
