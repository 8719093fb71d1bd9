package at.mana.core.util;

/**
 * Immutable pair of a key and its value.
 */
public class KeyValuePair<K, V> {
    private final K key;
    private final V value;

    /**
     * A null key or value is accepted and stored as given.
     */
    public KeyValuePair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
