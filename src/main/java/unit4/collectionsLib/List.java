/*
 * Keeps a singly linked chain reached from a single first reference. Callers work by node
 * positions: they insert after a node, or at the front by passing null, and they remove a node by
 * finding its predecessor from the front.
 */
package unit4.collectionsLib;

/**
 * Singly linked list of nodes.
 * @param <T> the data type in the list.
 */
public class List<T> {
    private Node<T> first = null;

    /**
     * returns if the list is empty.
     * @return true If the list is empty.
     */
    public boolean isEmpty(){ return first == null; }

    /**
     * returns the first node of the list, null if the list is empty.
     * @return the first node.
     */
    public Node<T> getFirst(){ return first; }

    /**
     * insert a value after the given node, or at the front of the list when pos is null.
     * @param pos the node to insert after, or null.
     * @param x the new value.
     * @return the new node.
     */
    public Node<T> insert(Node<T> pos, T x){
        Node<T> node;
        // A null position means the front, where the new node points at the old first. So
        // inserting into an empty list makes a one-node list.
        if(pos == null){
            node = new Node<T>(x, first);
            first = node;
        }
        else{
            node = new Node<T>(x, pos.getNext());
            pos.setNext(node);
        }
        return node;
    }

    /**
     * unlinks the given node from the list.
     * @param pos the node to remove.
     */
    public void remove(Node<T> pos){
        if(pos == first){
            first = pos.getNext();
        }
        else{
            // Walks from the front to the node just before pos, so removal costs time in
            // proportion to how far pos is down the list.
            Node<T> prev = first;
            while(prev.getNext() != pos)
                prev = prev.getNext();
            prev.setNext(pos.getNext());
        }
        // The removed node's link is cleared so that it no longer reaches into the list.
        pos.setNext(null);
    }
}
