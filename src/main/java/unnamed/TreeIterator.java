/*
 * Walks TreeNodes from a start node to an end node inclusive, following first links for direction
 * 0 and second links for any other direction. visit lets the iterator react when one of its own
 * nodes is passed in. The end marker steps back against the direction, and the next node steps
 * forward. When both point at the visited node, iteration ends.
 */
package unnamed;

import java.util.Iterator;

public final class TreeIterator extends NodeVisitor implements Iterator {

   public final int direction;

    // the node returned by the next call to next()
    public TreeNode nextNode;

    // the last node of the iteration
    public TreeNode endNode;

   public TreeIterator(TreeNode currentNode, TreeNode endNode, int direction) {
       this.direction = direction;
       this.endNode = endNode;
       this.nextNode = currentNode;
   }


   @Override public final void visit(TreeNode node) {


      // Only this one node was left, so clearing both pointers ends the iteration.
      if(endNode==node && node==nextNode){
         nextNode=null;
         endNode=null;
     }

       if(endNode==node){
           // step the end marker back against the iteration direction
           TreeNode previous;
           switch(direction){
               case 0:
                   previous = endNode.second;
                   break;
               default:
                   previous = endNode.first;
                   break;
           }
           endNode = previous;
       }

       if(nextNode==node){

           // The next node stays null, ending the walk, if it had already reached the end or no
           // end remains.
           nextNode =(nextNode==endNode || endNode == null ) ? null : step(nextNode);
       }
   }

   public final TreeNode step(TreeNode n){
       switch(direction ){
           case 0:
               return n.first;
           default:
               return n.second;
       }
   }

   @Override public final boolean hasNext() {
       return nextNode != null;
   }


   @Override public final Object next() {
       var currentNode = nextNode;
       var endNode = this.endNode;
       // Returns null when exhausted instead of throwing. Returning endNode, or having no end
       // left, makes this the last element.
       this.nextNode=currentNode == null || currentNode == endNode || this.endNode == null ?
               null : step(currentNode);
       return currentNode;
   }

}
