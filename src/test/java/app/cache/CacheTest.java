/*
 * Unit tests for the cache helpers: a map whose hash must follow every kind of write, an input
 * stream capped by its mark limit, a pooled stream that stores read failures, and the pool factory
 * together with a pool that resets items on release. Each test drives its object through a fixed
 * sequence of calls and compares each result with a plain reference value, such as a Map.of hash
 * code or a count of factory calls.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.cache.pool.PoolState;
import app.cache.pool.Pools;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    @Test
    public void hashCodeFollowsEachKindOfWrite() {
        // After each write path (put, setValueAt, removeAt, putAll and clear), the hash must equal
        // that of an immutable map holding the same entries, so a path that leaves a stale hash
        // fails at that step.
        HashCachedMap<String, Integer> map = new HashCachedMap<>();
        map.put("a", 1);
        assertEquals(Map.of("a", 1).hashCode(), map.hashCode());
        map.put("b", 2);
        assertEquals(Map.of("a", 1, "b", 2).hashCode(), map.hashCode());
        map.setValueAt(0, 5);
        assertEquals(Map.of("a", 5, "b", 2).hashCode(), map.hashCode());
        map.removeAt(1);
        assertEquals(Map.of("a", 5).hashCode(), map.hashCode());
        HashCachedMap<String, Integer> other = new HashCachedMap<>();
        other.put("c", 3);
        map.putAll(other);
        assertEquals(Map.of("a", 5, "c", 3).hashCode(), map.hashCode());
        assertEquals(Integer.valueOf(3), map.get("c"));
        map.clear();
        assertEquals(0, map.size());
        assertEquals(0, map.hashCode());
    }

    @Test
    public void limitedStreamStopsAtTheMarkLimitUntilReset() throws IOException {
        LimitedInputStream in = new LimitedInputStream(new ByteArrayInputStream(new byte[]{1, 2, 3, 4, 5, 6}));
        // mark(3) caps reading at three bytes. Two come from the array read and one from read();
        // available then reports 1, the cap left after two bytes. After the third byte, both reads
        // return -1 and skip returns 0. reset lifts the cap, so all six bytes come back.
        in.mark(3);
        byte[] buffer = new byte[10];
        assertEquals(2, in.read(buffer, 0, 2));
        assertEquals(1, in.available());
        assertEquals(3, in.read());
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(buffer, 0, 10));
        assertEquals(0, in.skip(1));
        in.reset();
        assertEquals(6, in.read(buffer, 0, 10));
    }

    @Test
    public void pooledStreamKeepsTheReadErrorAndEndsTheStream() {
        // An IOException from the wrapped stream is kept in readException and turned into end of
        // stream (-1) for both read forms. release clears the wrapped stream and the stored error
        // and puts the object back in the static POOL.
        IOException failure = new IOException("disk gone");
        PooledInputStream in = new PooledInputStream();
        in.wrapped = new InputStream() {
            @Override
            public int read() throws IOException {
                throw failure;
            }
        };
        assertEquals(-1, in.read());
        assertSame(failure, in.readException);
        assertEquals(-1, in.read(new byte[4], 0, 4));
        in.release();
        assertNull(in.wrapped);
        assertNull(in.readException);
        assertTrue(PooledInputStream.POOL.contains(in));
    }

    /**
     * A minimal Poolable whose state object lets the test read isReleased directly.
     */
    static class Item implements Pools.Poolable {
        final PoolState.DefaultPoolState state = new PoolState.DefaultPoolState();

        @Override
        public PoolState getPoolState() {
            return state;
        }
    }

    @Test
    public void poolMakesMarksAndResets() {
        // A one-element array, so the lambda can count how many times the factory is called.
        int[] made = {0};
        androidx.core.util.Pools.Pool<Item> pool = Pools.createPool(1, () -> {
            made[0]++;
            return new Item();
        });
        // Acquire on an empty pool calls the factory once. Release marks the item as released, and
        // the next acquire hands back the same instance, unmarked, without calling the factory
        // again.
        Item item = pool.acquire();
        assertEquals(1, made[0]);
        assertFalse(item.state.isReleased);
        assertTrue(pool.release(item));
        assertTrue(item.state.isReleased);
        assertSame(item, pool.acquire());
        assertFalse(item.state.isReleased);
        assertEquals(1, made[0]);

        StringBuilder resets = new StringBuilder();
        // Releasing into the ResettingPool runs the reset action, which here appends to a builder
        // so that the call can be seen.
        Pools.ResettingPool<StringBuilder> resetting = new Pools.ResettingPool<>(
                new androidx.core.util.Pools.SimplePool<>(1), StringBuilder::new, sb -> resets.append("reset"));
        resetting.release(new StringBuilder("x"));
        assertEquals("reset", resets.toString());
    }
}
