/*
 * Base for event sets: a listener list guarded by a read-write lock, plus fields the dispatcher
 * fills in. Subclasses name the events they take synchronously and on the main thread.
 * ImglyEventDispatcher.register sets the dispatcher and replaces initStates with its shared set.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import ly.img.android.pesdk.backend.model.EventSetInterface;

public abstract class $EventSet implements EventSetInterface {
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private final List<Object> listeners = new ArrayList<>();
    ImglyEventDispatcher dispatcher;
    /**
     * Replaced on register by the dispatcher's set, so every registered set sees the same fired
     * event names.
     */
    protected Set<String> initStates = new HashSet<>();

    public void add(Object listener) {
        lock.writeLock().lock();
        try {
            listeners.add(listener);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public boolean readLock() {
        // tryLock returns false at once when a writer holds the lock, instead of blocking the
        // caller.
        return lock.readLock().tryLock();
    }

    @Override
    public void readUnlock() {
        lock.readLock().unlock();
    }

    @Override
    public Object get(int index) {
        // An index past the end yields null rather than throwing.
        return index < listeners.size() ? listeners.get(index) : null;
    }

    protected <T> T getStateModel(Class<T> type) {
        return dispatcher.getStateModel(type);
    }

    public abstract String[] getSyncronEventNames();

    public abstract String[] getMainThreadEventNames();
}
