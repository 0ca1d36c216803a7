package app.cache;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE means no limit; mark sets a limit and reset removes it.
     */
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
    }

    /**
     * Returns -1 once the limit is used up; otherwise caps the request, e.g. limit 10 and request
     * 25 give 10.
     */
    public final long clampToLimit(long byteCount) {
        int i = this.limit;
        if (i == 0) {
            return -1;
        }
        if (i == Integer.MIN_VALUE) {
            return byteCount;
        }
        return byteCount > ((long) i) ? (long) i : byteCount;
    }

    public final void consumeBytes(long byteCount) {
        int i = this.limit;
        // A count of -1 means end of stream and leaves the limit unchanged.
        if (i != Integer.MIN_VALUE && byteCount != -1) {
            this.limit = (int) (((long) i) - byteCount);
        }
    }

    @Override
    public int available() throws IOException {
        int i = this.limit;
        if (i == Integer.MIN_VALUE) {
            return super.available();
        }
        return Math.min(i, super.available());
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
        // The limit drops by one even when read returned -1.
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
        long clampToLimit = clampToLimit(byteCount);
        if (clampToLimit == -1) {
            // An exhausted limit is reported as 0 bytes skipped, not -1.
            return 0;
        }
        long skip = super.skip(clampToLimit);
        consumeBytes(skip);
        return skip;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int clampToLimit = (int) clampToLimit((long) length);
        if (clampToLimit == -1) {
            return -1;
        }
        int read = super.read(buffer, offset, clampToLimit);
        consumeBytes((long) read);
        return read;
    }
}
