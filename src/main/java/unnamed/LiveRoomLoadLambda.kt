/*
 * Suspend callback with two modes set by the constructor used: the one-argument form runs a
 * RunBlock on the Default dispatcher through owner, and the two-argument form asks owner to load
 * with its label; the parameter passed in is ignored.
 */
package unnamed

class LiveRoomLoadLambda : suspend (Any?) -> Unit {
    private val mode: Int
    private val owner: dataSource
    private val label: Int

    constructor(owner: dataSource) {
        mode = 0
        this.owner = owner
        label = 0
    }

    constructor(
        owner: dataSource,
        label: Int
    ) {
        mode = 1
        this.owner = owner
        this.label = label
    }

    override suspend fun invoke(param: Any?) {
        if (mode == 0) {
            val block = RunBlock(2, null, 1)
            owner.runOn(DispatcherType.Default, block)
        } else {
            owner.load(label, 0, true)
        }
    }
}
