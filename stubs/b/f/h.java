package b.f;

/**
 * Stand-in for the served SimpleArrayMap, whose backing array the served library hides while
 * app.cache.HashCachedMap writes through it: keys sit at the even and values at the odd slots of mArray.
 */
public class h<K, V> {
    public Object[] mArray = new Object[0];

    public int size() {
        return mArray.length / 2;
    }

    public V get(Object key) {
        int index = indexOfKey(key);
        return index < 0 ? null : (V) mArray[2 * index + 1];
    }

    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        Object[] array = java.util.Arrays.copyOf(mArray, mArray.length + 2);
        array[mArray.length] = key;
        array[mArray.length + 1] = value;
        mArray = array;
        return null;
    }

    public void clear() {
        mArray = new Object[0];
    }

    /** Puts all of the map's entries. */
    public void putAll(h<? extends K, ? extends V> map) {
        for (int index = 0; index < map.size(); index++) {
            put((K) map.mArray[2 * index], (V) map.mArray[2 * index + 1]);
        }
    }

    /** Removes the entry at the index and returns its value. */
    public V removeAt(int index) {
        V old = (V) mArray[2 * index + 1];
        Object[] array = new Object[mArray.length - 2];
        System.arraycopy(mArray, 0, array, 0, 2 * index);
        System.arraycopy(mArray, 2 * index + 2, array, 2 * index, array.length - 2 * index);
        mArray = array;
        return old;
    }

    /** Sets the value at the index and returns the old one. */
    public V setValueAt(int index, V value) {
        V old = (V) mArray[2 * index + 1];
        mArray[2 * index + 1] = value;
        return old;
    }

    /** The sum of each entry's key hash xor value hash, as java.util.Map defines it. */
    @Override
    public int hashCode() {
        int hash = 0;
        for (int index = 0; index < mArray.length; index += 2) {
            hash += java.util.Objects.hashCode(mArray[index]) ^ java.util.Objects.hashCode(mArray[index + 1]);
        }
        return hash;
    }

    private int indexOfKey(Object key) {
        for (int index = 0; index < mArray.length; index += 2) {
            if (java.util.Objects.equals(mArray[index], key)) {
                return index / 2;
            }
        }
        return -1;
    }
}
