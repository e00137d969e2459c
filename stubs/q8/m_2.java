package q8;

import java.util.concurrent.locks.ReentrantLock;

/** Stand-in for kotlin-reflect's {@code SimpleLock} under its scrambled name. */
public final class m_2 {
    private final ReentrantLock lock = new ReentrantLock();

    public void lock() {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }
}
