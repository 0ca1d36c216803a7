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
    public void i(b.f.h<? extends K, ? extends V> map) {
        this.cachedHashCode = 0;
        super.i(map);
    }

    @Override
    public V j(int index) {
        this.cachedHashCode = 0;
        return super.j(index);
    }

    @Override
    public V k(int index, V v) {
        // k writes into the backing array without calling super, so this reset is its only
        // invalidation; index 2 lands in slot 5.
        this.cachedHashCode = 0;
        // values sit at the odd slots of the backing array
        int valueIndex = (index << 1) + 1;
        Object[] array = this.b_4;
        Object oldValue = array[valueIndex];
        array[valueIndex] = v;
        return (V) oldValue;
    }

    @Override
    public V put(K key, V v) {
        this.cachedHashCode = 0;
        return super.put(key, v);
    }
}
