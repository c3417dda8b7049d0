/*
 * Packs eight numbered actions on a ControllerNode into one no-argument function object, picked by
 * the action code fixed at construction. Each call reads the node's fields afresh, so it acts on
 * the node's state at the moment of invocation rather than at creation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControllerAction implements Function0 {
    public final int action;
    public final ControllerNode node;

    public ControllerAction(ControllerNode controllerNode, int action) {
        this.action = action;
        this.node = controllerNode;
    }

    @Override
    public final Object invoke() {
        // Codes 0 and 4 do the same thing, invalidating the node and returning Unit. Every other
        // code returns Boolean.TRUE, so a caller that needs a Boolean result must not use 0 or 4.
        switch (this.action) {
            case 0:
                DelegatableNodeUtils.invalidate(this.node);
                return Unit.INSTANCE;
            case 1:
                this.node.controls.show(true);
                return Boolean.TRUE;
            case 2:
                this.node.controls.animateIn(true);
                return Boolean.TRUE;
            case 3:
                this.node.controls.showAndNotify();
                return Boolean.TRUE;
            case 4:
                DelegatableNodeUtils.invalidate(this.node);
                return Unit.INSTANCE;
            case 5:
                this.node.controls.refresh();
                return Boolean.TRUE;
            case 6:
                // Pushes the node's current dimmer width to the panel reached through the recycler
                // view's dimmer callback.
                PlatformRecyclerView platformRecyclerView = this.node.recyclerView;
                DimmerCallback dimmerCallback = platformRecyclerView.dimmerCallback;
                int currentDimmerWidth = this.node.dimmer.width;
                dimmerCallback.host.panel.setDimmerWidth(currentDimmerWidth);
                return Boolean.TRUE;
            // Any code outside 0 to 6 lands here. If the recycler view is not attached, the
            // controls holder is toggled. If it is attached and the node is unlocked, the emitter
            // fires, which requires it to be a DefaultEventEmitter. A null emitter does nothing.
            default:
                PlatformRecyclerView recyclerView = this.node.recyclerView;
                ControlsHolder controlsHolder = this.node.controlsHolder;
                boolean locked = this.node.locked;
                if (!recyclerView.isAttached()) {
                    ControlsHolder.toggle(controlsHolder);
                } else if (!locked) {
                    EventEmitter emitter = recyclerView.emitter;
                    if (emitter != null) {
                        ((DefaultEventEmitter) emitter).emit();
                    }
                }
                return Boolean.TRUE;
        }
    }
}
