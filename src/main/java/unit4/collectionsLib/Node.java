/*
 * One link of a singly linked chain: a value fixed when built, and a next reference that List
 * rewires on insert and remove.
 */
package unit4.collectionsLib;

/**
 * A node of a singly linked list: a value and the next node.
 * @param <T> the data type in the node.
 */
public class Node<T> {
    private T value;
    private Node<T> next;

    /**
     * next is null for the last node; List.insert passes the old follower here.
     */
    public Node(T x, Node<T> next){
        this.value = x;
        this.next = next;
    }

    /**
     * returns the value of the node.
     * @return the value of the node.
     */
    public T getValue(){ return value; }

    /**
     * returns the next node, null if this node is the last one.
     * @return the next node.
     */
    public Node<T> getNext(){ return next; }

    /**
     * links this node to the given node.
     * @param next the new next node.
     */
    public void setNext(Node<T> next){ this.next = next; }
}
