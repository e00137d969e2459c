/*
 * Locks and unlocks one ReentrantLock.
 */
package storage;

import java.util.concurrent.locks.ReentrantLock;

/** Stand-in for kotlin-reflect's {@code SimpleLock}. */
public final class SimpleLock {
    private final ReentrantLock lock = new ReentrantLock();

    public void lock() {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }
}
