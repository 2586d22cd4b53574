package unit4.collectionsLib;

/**
 * Simple LIFO data structure.
 * @param <T> the data type in the stack.
 */
public class Stack<T> {
    /**
     * The top of the stack is the first node of the list. push inserts at the front and pop
     * removes the first node.
     */
    private List<T> data;

    public Stack(){ data = new List<T>(); }

    /**
     * returns if the stack is empty.
     * @return true If the stack is empty.
     */
    public boolean isEmpty(){ return data.isEmpty(); }

    /**
     * insert a value to the top of the stack.
     * @param x the new value.
     */
    public void push(T x){ data.insert(null, x); }

    /**
     * remove the value from the top of the stack.
     * @return removed value.
     */
    public T pop(){
        // The value is read before the node is removed.
        T x = data.getFirst().getValue();
        data.remove(data.getFirst());
        return x;
    }

    /**
     * return the value from the top of the stack.
     * @return value .
     */
    public T top(){
        return data.getFirst().getValue();
    }
    
    /**
     * returns the string representation of the stack.
     * @return the string representation of the stack.
     * if there is no values in the stack returns "[]".
     */
    public String toString()
    {
            Node<T> pos = data.getFirst();
            String str = "[";

            while (null != pos)
            {
                // Elements are joined by "," with no space, and the last one has no separator.
                str += pos.getValue().toString();

                if (null != pos.getNext())
                    str += ",";

                pos = pos.getNext();
            }

            str += "]";
            return str;
    }
}
