/*
 * Holds one value of a binary tree with links to a left and a right subtree. The setters relink
 * children in place, so a caller builds or reshapes a tree by wiring nodes together.
 */
package unit4.collectionsLib;

/**
 * A node of a binary tree: a value, a left child and a right child.
 * @param <T> the data type in the node.
 */
public class BinNode<T> {
    private T value;
    /**
     * Both children start as null, so a new node is a leaf until setLeft or setRight links one;
     * the tree code treats null as "no child".
     */
    private BinNode<T> left = null;
    private BinNode<T> right = null;

    public BinNode(T x){ this.value = x; }

    /**
     * returns the value of the node.
     * @return the value of the node.
     */
    public T getValue(){ return value; }

    /**
     * replaces the value of the node.
     * @param x the new value.
     */
    public void setValue(T x){ this.value = x; }

    /**
     * returns the left child, null if there is none.
     * @return the left child.
     */
    public BinNode<T> getLeft(){ return left; }

    /**
     * sets the left child.
     * @param left the new left child, or null.
     */
    public void setLeft(BinNode<T> left){ this.left = left; }

    /**
     * returns the right child, null if there is none.
     * @return the right child.
     */
    public BinNode<T> getRight(){ return right; }

    /**
     * sets the right child.
     * @param right the new right child, or null.
     */
    public void setRight(BinNode<T> right){ this.right = right; }
}
