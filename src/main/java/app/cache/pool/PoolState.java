package app.cache.pool;

/**
 * Whether a pooled object is out of its pool. Pools marks it on acquire and release.
 */
public abstract class PoolState {

    public static final class DefaultPoolState extends PoolState {
        public volatile boolean isReleased;
    }
}
