package app.cache;

/**
 * Caches hashCode with 0 meaning "not computed", so a map whose real hash is 0 recomputes it on
 * every call.
 */
public final class HashCachedMap<K, V> extends b.f.a_2<K, V> {
    public int cachedHashCode;

    @Override
    public void clear() {
        this.cachedHashCode = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = super.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public void putAll(b.f.h<? extends K, ? extends V> map) {
        this.cachedHashCode = 0;
        super.putAll(map);
    }

    @Override
    public V removeAt(int index) {
        this.cachedHashCode = 0;
        return super.removeAt(index);
    }

    @Override
    public V setValueAt(int index, V v) {
        // setValueAt writes into the backing array without calling super, so this reset is its only
        // invalidation; index 2 lands in slot 5.
        this.cachedHashCode = 0;
        // values sit at the odd slots of the backing array
        int valueIndex = (index << 1) + 1;
        Object oldValue = this.mArray[valueIndex];
        this.mArray[valueIndex] = v;
        return (V) oldValue;
    }

    @Override
    public V put(K key, V v) {
        this.cachedHashCode = 0;
        return super.put(key, v);
    }
}
