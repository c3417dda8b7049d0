package unnamed

/**
 * One kind of the timeline's changes on the app's [EventHub], as the timeline, post details,
 * gallery, calendar and audio details view models hold it (ServiceProvider builds kinds 0 and 1
 * over the hub, ServiceFactory kind 2): kind 0 post changes, 1 reaction changes, 2 comment
 * changes. The same shape as [FlowSource]; [showComments] is what the audio details screen asks
 * for when it opens an audio with its comments.
 */
class AudioDetailsParams @JvmOverloads constructor(
    @JvmField val hub: EventHub,
    @JvmField val kind: Int,
    @JvmField val showComments: Boolean = false
) {

    /** The hub under the name the comment publishers read it by (subjects.commentsChanged). */
    val subjects: EventHub get() = hub

    /** The hub's subject of this kind (the hub numbers them 0 posts, 1 comments, 2 reactions). */
    fun subject(): EventSubject = when (kind) {
        0 -> hub.postChanged
        1 -> hub.reactionsChanged
        else -> hub.commentsChanged
    }

    /** The changes of this kind from now on. */
    fun createFlow(): ApiService = ResourceUtils.create(subject(), this)

    /** The calendar's name for the post changes it refreshes on (a scheduled post deleted or edited). */
    fun getDeleteEventState(): ApiService = createFlow()

    /** The same source, asking for the audio with its comments shown. */
    fun withShowComments(): AudioDetailsParams = AudioDetailsParams(hub, kind, true)
}
