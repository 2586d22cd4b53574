package unit4.collectionsLib;

/**
 * Simple FIFO queue data structure.
 * @param <T> the data type in the queue.
 */
public class Queue<T> {
    private List<T> data;
    /**
     * Last node of the list, so insert appends after it without walking the list. It is null while
     * the queue is empty, which makes the first insert go to the front.
     */
    private Node<T> lastPos = null;

    public Queue(){ data = new List<T>(); }
    
    /**
     * returns if the queue is empty.
     * @return true If the queue is empty.
     */
    public boolean isEmpty(){ return data.isEmpty(); }

    /**
     * insert a value to the back of the queue.
     * @param x the new value.
     */
    public void insert(T x){
        lastPos = data.insert(lastPos, x);
    }

    /**
     * remove the value from the front of the queue.
     * @return removed value.
     */
    public T remove(){
        // When the only node is removed, lastPos must be cleared, or the next insert would link
        // after a node no longer in the list.
        if(lastPos == data.getFirst())
            lastPos = null;
        // The value is read before the node is removed.
        T x = data.getFirst().getValue();
        data.remove(data.getFirst());
        return x;
    }

    /**
     * return the value from the front of the queue.
     * @return value .
     */
    public T head(){
        return data.getFirst().getValue();
    }

    /**
     * returns the string representation of the queue.
     * @return the string representation of the queue.
     * if there is no values in the queue returns "[]".
     */
    public String toString() {
            Node<T> pos = data.getFirst();
            String str = "[";

            while (null != pos) {
            str += pos.getValue().toString();
            if (null != pos.getNext())
            {
                    str += ",";
            }
            pos = pos.getNext();
        }
        str += "]";
        return str;
    }
}
