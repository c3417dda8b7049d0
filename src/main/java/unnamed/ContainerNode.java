/*
 * Holds a timestamp and two growable lists, one of leaf nodes and one of nested containers, and
 * finds children in them by integer key. The base class is built with the key and a fixed 1.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Node that groups leaf nodes and further container nodes.
 */
public final class ContainerNode extends BaseNode {
    public final long timestamp;
    public final ArrayList<LeafNode> leaves;
    public final ArrayList<ContainerNode> containers;

    public ContainerNode(int key, long timestamp) {
        super(key, 1);

        this.timestamp = timestamp;
        this.leaves = new ArrayList<>();
        this.containers = new ArrayList<>();
    }

    /**
     * Scans the leaves in list order and returns the first one with a matching key, so with
     * duplicate keys the later ones are never returned. Returns null when the list is empty or
     * nothing matches.
     */
    @Nullable
    public LeafNode findLeaf(int key) {
        for (LeafNode leaf : leaves) {
            if (leaf.key == key) return leaf;
        }

        return null;
    }

    @Nullable
    public ContainerNode findContainer(int key) {
        for (ContainerNode node : containers) {
            if (node.key == key) return node;
        }

        return null;
    }

    @NonNull
    @Override
    public String toString() {
        String str = BaseNode.describeKey(this.key) + " leaves: " + Arrays.toString(leaves.toArray()) + " containers: " + Arrays.toString(containers.toArray());

        return str;
    }
}
