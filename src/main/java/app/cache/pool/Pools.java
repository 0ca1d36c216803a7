/*
 * Builds object pools that create instances on demand and keep a released flag on poolable
 * objects. acquire takes an object from the wrapped androidx pool or falls back to the factory,
 * then clears the flag. release sets the flag, runs the resetter and hands the object back.
 * createPool pairs a SynchronizedPool with a resetter that does nothing.
 */
package app.cache.pool;

import android.util.Log;

public final class Pools {
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object obj) {
        }
    };

    public static final class ResettingPool<T> implements androidx.core.util.Pools.Pool<T> {
        public final androidx.core.util.Pools.Pool<T> delegate;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public ResettingPool(androidx.core.util.Pools.Pool<T> delegate, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(T t) {
            // The state is cast to PoolState.DefaultPoolState, so a Poolable returning any other
            // PoolState throws ClassCastException here and in acquire.
            if (t instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) t).getPoolState()).isReleased = true;
            }
            this.resetter.reset(t);
            // The delegate's answer is returned as is; an androidx SimplePool returns false once
            // it already holds size objects.
            return this.delegate.release(t);
        }

        @Override
        public T acquire() {
            T instance = this.delegate.acquire();
            if (instance == null) {
                // A null from the delegate means it is empty, so each such call builds a fresh
                // object.
                instance = this.factory.newInstance();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + instance.getClass());
                }
            }
            if (instance instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) instance).getPoolState()).isReleased = false;
            }
            return instance;
        }
    }

    public interface Factory<T> {
        T newInstance();
    }

    public interface Poolable {
        PoolState getPoolState();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createPool(int size, Factory<T> factory) {
        androidx.core.util.Pools.SynchronizedPool<T> simplePool = new androidx.core.util.Pools.SynchronizedPool<>(size);
        Resetter resetter = NO_OP_RESETTER;
        return new ResettingPool<>(simplePool, factory, resetter);
    }
}
