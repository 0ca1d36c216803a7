/*
 * Caps how many bytes can be read or skipped after mark. mark stores its readLimit as a remaining
 * budget, each read and skip subtracts what it moved, and reset lifts the cap again.
 * Integer.MIN_VALUE in limit means there is no cap, and a budget of zero makes reads report end of
 * stream.
 */
package app.cache;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
    }

    /**
     * Returns how many of byteCount may move now: -1 when the budget is spent, byteCount when
     * there is no cap, and otherwise the smaller of the two; e.g. limit 6 and a request of 100
     * gives 6.
     */
    public final long clampToLimit(long byteCount) {
        if (this.limit == 0) {
            return -1;
        }
        if (this.limit == Integer.MIN_VALUE) {
            return byteCount;
        }
        return byteCount > this.limit ? this.limit : byteCount;
    }

    public final void consumeBytes(long byteCount) {
        // Skips the -1 that marks end of stream, so reaching the end leaves the budget unchanged.
        if (this.limit != Integer.MIN_VALUE && byteCount != -1) {
            this.limit = (int) (this.limit - byteCount);
        }
    }

    @Override
    public int available() throws IOException {
        if (this.limit == Integer.MIN_VALUE) {
            return super.available();
        }
        return Math.min(this.limit, super.available());
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.limit = readLimit;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int read = super.read();
        consumeBytes(1);
        return read;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        this.limit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long allowed = clampToLimit(byteCount);
        if (allowed == -1) {
            return 0;
        }
        long skip = super.skip(allowed);
        consumeBytes(skip);
        return skip;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int allowed = (int) clampToLimit(length);
        if (allowed == -1) {
            return -1;
        }
        int read = super.read(buffer, offset, allowed);
        consumeBytes(read);
        return read;
    }
}
