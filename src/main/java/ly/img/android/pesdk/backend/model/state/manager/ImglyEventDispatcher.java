/*
 * Routes named events to registered event sets. triggerEvent loads the event's EventCall class and
 * records the name in initStates. For each set, it calls call() directly if the set lists the
 * event as synchronous. It posts callInMainThread() if the set lists the event for the main
 * thread. State models are kept one per runtime class, so event sets can look them up.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.utils.ThreadUtils;

public class ImglyEventDispatcher {
    /**
     * Static, so it is shared by every dispatcher; event call classes fill it when they load.
     */
    public static final Map<String, EventCall> eventInterfaces = new ConcurrentHashMap<>();

    private final Map<Class<?>, Object> stateModels = new ConcurrentHashMap<>();
    private final List<$EventSet> sets = new CopyOnWriteArrayList<>();
    private final Set<String> initStates = ConcurrentHashMap.newKeySet();

    public void register($EventSet set) {
        set.dispatcher = this;
        set.initStates = initStates;
        sets.add(set);
    }

    public void registerStateModel(Object model) {
        // Keyed by the runtime class, so a later model of the same class replaces the earlier one,
        // and lookups need that exact class, not a supertype.
        stateModels.put(model.getClass(), model);
    }

    public <T> T getStateModel(Class<T> type) {
        return type.cast(stateModels.get(type));
    }

    public void triggerEvent(String name) {
        // For example, "HistoryState.UNDO" becomes "HistoryState_UNDO" and loads the class
        // ly.img.android.events.$EventCall_HistoryState_UNDO.
        String key = name.replace('.', '_');
        try {
            // Its static block puts it into eventInterfaces.
            Class.forName("ly.img.android.events.$EventCall_" + key);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("No event call for " + name, e);
        }
        final EventCall call = eventInterfaces.get(key);
        // The name is recorded before any set is called, so sets that read initStates during
        // dispatch already see this event.
        initStates.add(name);
        for (final $EventSet set : sets) {
            // A set listing the event in both arrays gets the synchronous call first and the
            // main-thread call later.
            if (Arrays.asList(set.getSyncronEventNames()).contains(name)) {
                call.call(set);
            }
            if (Arrays.asList(set.getMainThreadEventNames()).contains(name)) {
                ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                    @Override
                    public void run() {
                        call.callInMainThread(set);
                    }
                });
            }
        }
    }
}
