/*
 * Gives event calls read-locked, index-based access to an event set's listeners.
 */
package ly.img.android.pesdk.backend.model;

public interface EventSetInterface {
    boolean readLock();

    void readUnlock();

    Object get(int index);
}
