package unnamed

/**
 * Blocking a subscriber asks for the password first: the confirmation dialog shows the fan's name
 * and the subscription that ends. The two-flag form is the fans list's request (block or unblock,
 * and whether the password is needed).
 */
class BlockRequest() : BlockUserDialogEffect() {
    @JvmField var userName: String = ""
    @JvmField var subscriptionPrice: Double = 0.0
    @JvmField var block: Boolean = true
    @JvmField var needsPassword: Boolean = false

    constructor(block: Boolean, needsPassword: Boolean) : this() {
        this.block = block
        this.needsPassword = needsPassword
    }
}
