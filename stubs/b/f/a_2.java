package b.f;

/**
 * Stand-in for the served ArrayMap: the array map of h, which app.cache.HashCachedMap extends.
 */
public class a_2<K, V> extends h<K, V> {
}
