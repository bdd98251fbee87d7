/*
 * Keeps a linear undo/redo history of brightness snapshots taken from the settings. save() records
 * the current value, and undo/redo move the position, write the stored value back and fire events
 * through the dispatcher. The constructor registers the history as a state model, so event sets
 * can look it up by class.
 */
package ly.img.android.pesdk.backend.model.state;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;

public class HistoryState {
    private final ImglyEventDispatcher dispatcher;
    private final ColorAdjustmentSettings settings;
    private final List<Float> steps = new ArrayList<>();
    private int position = -1;

    public HistoryState(ImglyEventDispatcher dispatcher, ColorAdjustmentSettings settings) {
        this.dispatcher = dispatcher;
        this.settings = settings;
        dispatcher.registerStateModel(this);
    }

    public void save() {
        // Drops every step after the current position, so saving after an undo discards the redo
        // branch.
        steps.subList(position + 1, steps.size()).clear();
        steps.add(settings.getBrightness());
        position++;
        dispatcher.triggerEvent("HistoryState.HISTORY_CREATED");
    }

    public void undo() {
        revert(-1, "HistoryState.UNDO");
    }

    public void redo() {
        revert(1, "HistoryState.REDO");
    }

    private void revert(int by, String event) {
        // Callers must check hasUndoState or hasRedoState first; otherwise get throws
        // IndexOutOfBoundsException.
        settings.setBrightness(steps.get(position + by));
        position += by;
        dispatcher.triggerEvent("ColorAdjustmentSettings.STATE_REVERTED");
        dispatcher.triggerEvent(event);
    }

    public boolean hasUndoState() {
        // Undo cannot go before the first snapshot: after two saves the position is 1, so only one
        // undo is allowed.
        return position > 0;
    }

    public boolean hasRedoState() {
        return position < steps.size() - 1;
    }
}
