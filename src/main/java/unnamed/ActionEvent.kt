package unnamed

/** What the host acts on in the cam jam host list; the screen hands those it doesn't handle to its view model. */
abstract class ActionEvent {
    /** The host invites a found creator to the cam jam. */
    class InviteClicked(val viewer: CamJamViewer) : ActionEvent()

    /** A group (cam jam) started in the room. */
    class GroupStarted : ActionEvent()

    /** The room's total user count changed. */
    class TotalUserCountUpdated : ActionEvent()
}
