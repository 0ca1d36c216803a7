package b.f;

/**
 * Stand-in for the served SimpleArrayMap, whose backing array the served library hides while
 * app.cache.HashCachedMap writes through it: keys sit at the even and values at the odd slots of b_4.
 */
public class h<K, V> {
    public Object[] b_4 = new Object[0];

    public int size() {
        return b_4.length / 2;
    }

    public V get(Object key) {
        int index = indexOfKey(key);
        return index < 0 ? null : (V) b_4[2 * index + 1];
    }

    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return k(index, value);
        }
        Object[] array = java.util.Arrays.copyOf(b_4, b_4.length + 2);
        array[b_4.length] = key;
        array[b_4.length + 1] = value;
        b_4 = array;
        return null;
    }

    public void clear() {
        b_4 = new Object[0];
    }

    /** Puts all of the map's entries. */
    public void i(h<? extends K, ? extends V> map) {
        for (int index = 0; index < map.size(); index++) {
            put((K) map.b_4[2 * index], (V) map.b_4[2 * index + 1]);
        }
    }

    /** Removes the entry at the index and returns its value. */
    public V j(int index) {
        V old = (V) b_4[2 * index + 1];
        Object[] array = new Object[b_4.length - 2];
        System.arraycopy(b_4, 0, array, 0, 2 * index);
        System.arraycopy(b_4, 2 * index + 2, array, 2 * index, array.length - 2 * index);
        b_4 = array;
        return old;
    }

    /** Sets the value at the index and returns the old one. */
    public V k(int index, V value) {
        V old = (V) b_4[2 * index + 1];
        b_4[2 * index + 1] = value;
        return old;
    }

    /** The sum of each entry's key hash xor value hash, as java.util.Map defines it. */
    @Override
    public int hashCode() {
        int hash = 0;
        for (int index = 0; index < b_4.length; index += 2) {
            hash += java.util.Objects.hashCode(b_4[index]) ^ java.util.Objects.hashCode(b_4[index + 1]);
        }
        return hash;
    }

    private int indexOfKey(Object key) {
        for (int index = 0; index < b_4.length; index += 2) {
            if (java.util.Objects.equals(b_4[index], key)) {
                return index / 2;
            }
        }
        return -1;
    }
}
