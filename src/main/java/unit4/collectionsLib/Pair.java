/*
 * Binds a key to a value. The key is fixed once built while the value can be replaced, so a holder
 * can update an entry without changing its key.
 */
package unit4.collectionsLib;

/**
 * A key and the value that belongs to it.
 * @param <K> the data type of the key.
 * @param <V> the data type of the value.
 */
public class Pair<K, V> {
    private K key;
    private V value;

    public Pair(K key, V value){
        this.key = key;
        this.value = value;
    }

    /**
     * returns the key of the pair.
     * @return the key.
     */
    public K getKey(){ return key; }

    /**
     * returns the value of the pair.
     * @return the value.
     */
    public V getValue(){ return value; }

    /**
     * replaces the value of the pair.
     * @param value the new value.
     */
    public void setValue(V value){ this.value = value; }
}
