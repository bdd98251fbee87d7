/*
 * Registers one instance of this class in the dispatcher's event map, under the key
 * "UiConfigAdjustment_CONFIG_DIRTY", when the class loads. It then broadcasts the config-dirty
 * event by walking every listener of an event set under that set's read lock. Each listener is
 * handed to the set's own callback, either directly or through the main-thread variant. The set
 * must implement the matching nested interface, because it is cast to that interface before each
 * call.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

/**
 * Generated singleton that delivers the 'UiConfigAdjustment.CONFIG_DIRTY' event to every listener of an event set,
 * either synchronously ({@link Synchrony}) or on the main thread ({@link MainThread}).
 */
public class $EventCall_UiConfigAdjustment_CONFIG_DIRTY implements EventCall {
    static {
        ImglyEventDispatcher.eventInterfaces.put("UiConfigAdjustment_CONFIG_DIRTY", new $EventCall_UiConfigAdjustment_CONFIG_DIRTY());
    }

    @Override
    public void call(EventSetInterface list) {
        // If readLock returns false, no listener is called and readUnlock is skipped.
        if (list.readLock()) {
            try {
                int index = 0;
                Object listener;
                // The loop stops at the first null from get, so with two listeners it calls back
                // for get(0) and get(1) and ends at get(2).
                while ((listener = list.get(index++)) != null) {
                    ((Synchrony) list).$callEvent_UiConfigAdjustment_CONFIG_DIRTY(listener);
                }
            } finally {
                // Runs in finally so the lock is released even when a listener callback throws.
                list.readUnlock();
            }
        }
    }

    @Override
    public void callInMainThread(EventSetInterface list) {
        if (list.readLock()) {
            try {
                int index = 0;
                Object listener;
                while ((listener = list.get(index++)) != null) {
                    ((MainThread) list).$callEvent_UiConfigAdjustment_CONFIG_DIRTY_MAIN_TREAD(listener);
                }
            } finally {
                list.readUnlock();
            }
        }
    }

    public interface Synchrony<T> {
        void $callEvent_UiConfigAdjustment_CONFIG_DIRTY(T listener);
    }

    public interface MainThread<T> {
        void $callEvent_UiConfigAdjustment_CONFIG_DIRTY_MAIN_TREAD(T listener);
    }
}
