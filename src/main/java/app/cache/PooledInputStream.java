/*
 * Wraps another stream and turns each IOException from read and skip into an end-of-stream result,
 * keeping the exception in readException for the caller to check afterwards. release clears both
 * fields and puts the object back on the shared POOL queue, so wrapped must be set again before
 * the next use. available, close, mark, markSupported and reset pass straight through and can
 * still throw.
 */
package app.cache;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public class PooledInputStream extends InputStream {
    public static final Queue<PooledInputStream> POOL;
    public InputStream wrapped;
    public IOException readException;

    static {
        // reading the field makes sure Util is initialized first
        char[] chars = Util.CHAR_TABLE;
        // A capacity of zero only sets the starting size; ArrayDeque grows as released objects are
        // offered.
        POOL = new ArrayDeque<>(0);
    }

    public void release() {
        this.readException = null;
        this.wrapped = null;
        // ArrayDeque is not synchronized, so the offer is made under a lock on POOL itself.
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    @Override
    public int available() throws IOException {
        return this.wrapped.available();
    }

    @Override
    public void close() throws IOException {
        this.wrapped.close();
    }

    @Override
    public void mark(int readLimit) {
        this.wrapped.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override
    public int read() {
        int result;
        try {
            result = this.wrapped.read();
        } catch (IOException e) {
            this.readException = e;
            result = -1;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer) {
        int result;
        try {
            result = this.wrapped.read(buffer);
        } catch (IOException e) {
            this.readException = e;
            result = -1;
        }
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        this.wrapped.reset();
    }

    @Override
    public long skip(long byteCount) {
        long skipped;
        try {
            skipped = this.wrapped.skip(byteCount);
        } catch (IOException e) {
            this.readException = e;
            // A failed skip reports 0 bytes skipped, and the exception is still kept in
            // readException.
            skipped = 0;
        }
        return skipped;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        int count;
        try {
            count = this.wrapped.read(buffer, offset, length);
        } catch (IOException e) {
            this.readException = e;
            count = -1;
        }
        return count;
    }
}
