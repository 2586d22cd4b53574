package unit4.collectionsLib;

/**
 * Unbalanced binary search tree ordered by String.compareTo: smaller keys go left, and larger or
 * equal keys go right. Because insert looks the key up first, each key is stored at most once.
 */
public class Map<V> {

    private BinNode<Pair<String, V>> root = null;
    
    /**
     * number of keys in the map.
     */
    private int numOfKeys = 0;
    
    /**
     * returns the value that associated to the given key.
     * null if the key doesn't exist in this map.
     * @param key the given key.
     * @return the value that associated to the given key or null.
     */
    public V getValue(String key)
    {
        BinNode<Pair<String, V>> pos = searchKey(key); 
        
        if (null == pos)
            return null;
        
        return pos.getValue().getValue();
    }
    
    /**
     * insert the given value with the given key to the map.
     * if the key already exists in the map, its value is replaced by the given value.
     * @param key the given key.
     * @param value the given value.
     */
    public void insert(String key, V value)
    {
        BinNode<Pair<String, V>> pos = searchKey(key); 
        
        //if the key exists the value is replaced.
        if (null != pos)
            pos.getValue().setValue(value);
        else
        {
            // numOfKeys grows only when a new node is added, never on replacement, because
            // getAllKeys sizes its array from it.
            this.numOfKeys++;
            pos = this.root;
            boolean inTree = false;
            BinNode<Pair<String, V>> node = new BinNode<Pair<String, V>>(new Pair<String, V> (key, value));

            if (null == this.root) {
                this.root = node;
                inTree = true;
            }
            
            // Walks down from the root until the child on the compared side is empty. An equal key
            // cannot reach this loop, since searchKey already found none.
            while (!inTree) {
                //the new node is less.
                if (key.compareTo(pos.getValue().getKey()) < 0) {
                    if (null == pos.getLeft()) {
                        pos.setLeft(node);
                        inTree = true;
                    } else
                        pos = pos.getLeft();

                } else { //the new node is more.
                    if (null == pos.getRight()) {
                        pos.setRight(node);
                        inTree = true;
                    } else
                        pos = pos.getRight();
                }
            }
        }
    }

    /**
     * removes the node that contains the given key.
     * returns the related value of the given key.
     * returns null if the key doesn't exist in the map.
     * @param key the key to remove.
     */
    public V remove(String key)
    {
        BinNode<Pair<String, V>> pos = searchKey(key);
        BinNode<Pair<String, V>> next = null;
        BinNode<Pair<String, V>> parent = null;
        
        if (null == pos)
            return null;
        
        //keep the removed value, pos may receive the successor's pair below.
        V value = pos.getValue().getValue();
        
        //there is a key to remove, so the count decreases.
        this.numOfKeys--;
        // Found before pos is changed, because getParent searches by key. It is null when pos is
        // the root.
        parent = getParent(pos);
        
        // With two children, pos takes the pair of its in-order successor, which is the leftmost
        // node of the right subtree. That node is then unlinked instead of pos. The successor
        // never has a left child, so only its right subtree must be reattached.
        if (null != pos.getLeft() && null != pos.getRight()) {

            next = pos.getRight();

            while (null != next.getLeft()) {
                next = next.getLeft();
            }

            pos.setValue(next.getValue());

            // A successor deeper than pos's right child is always a left child of its parent.
            // Otherwise it is pos's right child itself.
            if (pos.getRight() != next) {
                parent = getParent(next);
                parent.setLeft(next.getRight());
            } else
                pos.setRight(next.getRight());

            next.setRight(null);
        } 
        else
        {
            // With at most one child, that child takes pos's place under parent, or as root. For a
            // leaf, next is null and the link is simply cleared.
            if (null != pos.getLeft()) {
                next = pos.getLeft();
                pos.setLeft(null);
            } else {
                next = pos.getRight();
                pos.setRight(null);
            }

            if (null == parent)
                this.root = next;
            else if (parent.getLeft() == pos)
                parent.setLeft(next);
            else
                parent.setRight(next);
        }
        
        return value;
    }
    
    
    /**
     * returns an array that contains all the keys in the map.
     * @return an array that contains all the keys in the map.
     */
    public String [] getAllKeys()
    {
        BinNode<Pair<String, V>> tmp = this.root;
        // Keys come out in ascending compareTo order, for example keys inserted "b", "a", "c" give
        // ["a", "b", "c"].
        String [] keys = new String[this.numOfKeys];
        Stack<BinNode<Pair<String, V>>> stk = new Stack<BinNode<Pair<String, V>>>();
        int i = 0;
        
        // Iterative in-order walk: push the left spine, pop and record a node, then continue from
        // its right child. On an empty map tmp is null and the stack is empty, so the loop runs
        // once and returns an empty array.
        do {
            while(null != tmp) {
                stk.push(tmp);
                tmp = tmp.getLeft();
            }

            if(!stk.isEmpty()) {
                tmp = stk.pop();
                keys[i] = tmp.getValue().getKey();
                i++;
                tmp = tmp.getRight();
            }

        } while (!stk.isEmpty() || null != tmp);
        return keys;
    }
    
    /**
     * returns the string representation of the map.
     * example: [key1:value1, key2:value2].
     * if there is no keys in the map returns "[]".
     * @return the string representation of the map.
     */
    public String toString()
    {
        String str = "[";
        String [] keys = getAllKeys();
        int i;

        // Stops before the last key so no ", " follows it. i is left at keys.length - 1 for the
        // last entry.
        for (i = 0; i < keys.length - 1; i++) {
            str += keys[i] + ":"+getValue(keys[i]).toString()+", ";
        }
        //case that there is a value in the map.
        if (keys.length > 0) {
            str += keys[i] + ":"+getValue(keys[i]).toString();
        }

        str += "]";

        return str;
    }
    
    private BinNode<Pair<String, V>> searchKey(String key)
    {
        BinNode<Pair<String, V>> p = this.root;
        
        while (null != p)
        {
            // key must not be null, as compareTo is called on it.
            if (key.compareTo(p.getValue().getKey()) == 0) {  
                 return p;
            }
            if (key.compareTo(p.getValue().getKey()) < 0) {
                 p = p.getLeft();
            }
            else {  
                p = p.getRight();
                }
        }

        return null;
    }
    
    /**
     * Returns the node whose left or right child is node. It is null for the root or for a node
     * not in the tree. The search follows node's current key, so that key must match its place in
     * the tree.
     */
    private BinNode<Pair<String, V>> getParent(BinNode<Pair<String, V>> node)
    {
        BinNode<Pair<String, V>> p = this.root;
        
        while (null != p)
        {
            if (node == p.getLeft() || node == p.getRight())
                return p;
            
            // Equal keys go right, the same rule insert uses.
            if (node.getValue().getKey().compareTo(p.getValue().getKey()) < 0) 
                p = p.getLeft();
            else
                p = p.getRight();
        }
        
        return null;
    }
}
