package pool;

import java.net.Socket;

/** A connection kept in a ResourcePool: its socket, how many calls use it, and since when it is idle. */
public final class PooledItem {
    public final Socket resource;
    public int users;
    public long idleSince;

    public PooledItem(Socket resource) {
        this.resource = resource;
    }
}
