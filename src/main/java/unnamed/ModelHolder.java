/*
 * Immutable holder that keeps one ModelData reference.
 */
package unnamed;

public final class ModelHolder {
    public final ModelData model;

    public ModelHolder(ModelData model) {
        this.model = model;
    }
}
