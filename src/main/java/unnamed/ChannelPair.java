/*
 * Immutable holder that pairs a constraint controller with the producer scope it is linked to,
 * both fixed at construction.
 */
package unnamed;

import kotlinx.coroutines.channels.ProducerScope;

public final class ChannelPair {
    public final ConstraintController source;
    public final ProducerScope producer;

    public ChannelPair(ConstraintController constraintController, ProducerScope producerScope) {
        this.source = constraintController;
        this.producer = producerScope;
    }
}
