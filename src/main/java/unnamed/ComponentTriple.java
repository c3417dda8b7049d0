/*
 * Unpacks the three untyped slots of a ComponentTripleSource into typed fields; each cast throws
 * ClassCastException if its slot holds another type.
 */
package unnamed;

public final class ComponentTriple {
    public final ChatSettings chatSettings;
    public final ChatContext chatContext;
    public final MixedValues mixedValues;

    public ComponentTriple(ComponentTripleSource source) {
        this.chatSettings = (ChatSettings) source.first;
        this.chatContext = (ChatContext) source.second;
        this.mixedValues = (MixedValues) source.third;
    }
}
