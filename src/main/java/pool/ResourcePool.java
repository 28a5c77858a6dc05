package pool;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Idle connections, closed by ActionRunnable's cleanup once they stay idle longer than keepAliveNanos
 * or more than maxIdle of them are idle.
 */
public final class ResourcePool {
    public static final Executor executor = Executors.newCachedThreadPool();

    public final Deque<PooledItem> items = new ArrayDeque<>();
    public final int maxIdle;
    public final long keepAliveNanos;
    public boolean cleanupRunning;

    public ResourcePool(int maxIdle, long keepAliveNanos) {
        this.maxIdle = maxIdle;
        this.keepAliveNanos = keepAliveNanos;
    }

    /** The number of calls using the item (0: idle since item.idleSince). */
    public int useCount(PooledItem item, long now) {
        return item.users;
    }
}
