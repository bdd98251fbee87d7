/*
 * Connects AdjustmentToolPanel listeners to four main-thread events and no synchronous ones. Undo,
 * redo and history-created all refresh the panel's history buttons from the current HistoryState,
 * and a reverted color adjustment refreshes its seek bar. When a panel is added, any of these
 * events whose names are in the inherited initStates set are replayed on the main thread, so the
 * new panel reflects that state without waiting for the next event.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.events.$EventCall_ColorAdjustmentSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED;
import ly.img.android.events.$EventCall_HistoryState_REDO;
import ly.img.android.events.$EventCall_HistoryState_UNDO;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;

@Deprecated
public class $AdjustmentToolPanel_EventAccessor extends $EventSet implements $EventCall_HistoryState_UNDO.MainThread<AdjustmentToolPanel>, $EventCall_HistoryState_REDO.MainThread<AdjustmentToolPanel>, $EventCall_ColorAdjustmentSettings_STATE_REVERTED.MainThread<AdjustmentToolPanel>, $EventCall_HistoryState_HISTORY_CREATED.MainThread<AdjustmentToolPanel> {
    private static final String[] eventNames = new String[]{
    };

    /**
     * These names must match the strings checked in add and the MainThread interfaces this class
     * implements.
     */
    private static final String[] mainThreadEventNames = new String[]{
        "HistoryState.UNDO",
        "HistoryState.REDO",
        "ColorAdjustmentSettings.STATE_REVERTED",
        "HistoryState.HISTORY_CREATED",
    };

    @Override
    public synchronized void add(final Object rawObject) {
        // The cast runs before super.add, so a non-panel object throws ClassCastException and is
        // never added.
        final AdjustmentToolPanel object = (AdjustmentToolPanel) rawObject;
        super.add(object);

        // The three history events share one handler, so only one refresh is posted even when all
        // three names are present.
        if (initStates.contains("HistoryState.UNDO") || initStates.contains("HistoryState.REDO") || initStates.contains("HistoryState.HISTORY_CREATED")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    // The HistoryState model is looked up when the runnable runs, not when it is
                    // posted.
                    object.onHistoryButtonStateChanged(getStateModel(HistoryState.class));
                }
            });
        }
        if (initStates.contains("ColorAdjustmentSettings.STATE_REVERTED")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    object.updateSeekBar();
                }
            });
        }
    }

    @Override
    public String[] getSyncronEventNames() {
        return eventNames;
    }

    @Override
    public String[] getMainThreadEventNames() {
        return mainThreadEventNames;
    }

    @Override
    public void $callEvent_HistoryState_UNDO_MAIN_TREAD(AdjustmentToolPanel object) {
        // Undo, redo and history-created all route to the same refresh, so the buttons always show
        // the latest history state.
        object.onHistoryButtonStateChanged(getStateModel(HistoryState.class));
    }

    @Override
    public void $callEvent_HistoryState_REDO_MAIN_TREAD(AdjustmentToolPanel object) {
        object.onHistoryButtonStateChanged(getStateModel(HistoryState.class));
    }

    @Override
    public void $callEvent_ColorAdjustmentSettings_STATE_REVERTED_MAIN_TREAD(AdjustmentToolPanel object) {
        object.updateSeekBar();
    }

    @Override
    public void $callEvent_HistoryState_HISTORY_CREATED_MAIN_TREAD(AdjustmentToolPanel object) {
        object.onHistoryButtonStateChanged(getStateModel(HistoryState.class));
    }
}
