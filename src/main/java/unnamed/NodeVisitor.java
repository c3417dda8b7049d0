/*
 * Subclasses implement visit to act on a TreeNode.
 */
package unnamed;

public abstract class NodeVisitor {

    public abstract void visit(TreeNode node);
}
