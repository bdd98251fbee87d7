/*
 * Adjustment panel with a brightness seek bar and undo/redo buttons. The constructor sets the seek
 * bar from the current settings. onHistoryButtonStateChanged and updateSeekBar refresh the views
 * from the history and the settings when they are called.
 */
package ly.img.android.pesdk.ui.panels;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;

public class AdjustmentToolPanel {
    final SeekBar seekBar;
    final View undoButton;
    final View redoButton;
    private final ColorAdjustmentSettings settings;

    public AdjustmentToolPanel(Context context, ColorAdjustmentSettings settings) {
        this.settings = settings;
        seekBar = new SeekBar(context);
        undoButton = new View(context);
        redoButton = new View(context);
        updateSeekBar();
    }

    public void onHistoryButtonStateChanged(HistoryState history) {
        undoButton.setEnabled(history.hasUndoState());
        redoButton.setEnabled(history.hasRedoState());
    }

    public void updateSeekBar() {
        // Treats brightness as a fraction of the seek bar's range: 0.6 with the default max of 100
        // gives progress 60.
        seekBar.setProgress(Math.round(settings.getBrightness() * seekBar.getMax()));
    }
}
