/*
 * Single-method contract that turns a DataNode into another DataNode for a given SizeSpec.
 */
package unnamed;

public interface Transformer {
    DataNode transform(DataNode data, SizeSpec size);
}
