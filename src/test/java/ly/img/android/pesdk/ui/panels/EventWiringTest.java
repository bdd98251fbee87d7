/*
 * Robolectric tests for event routing through ImglyEventDispatcher and for HistoryState's
 * undo/redo bookkeeping. One test checks that a synchronous event reaches every listener in order.
 * One checks that a panel attached after history changes shows the right button and seek bar state
 * once the main looper runs. One checks that save discards redo steps.
 */
package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.*;

import ly.img.android.events.$EventCall_UiConfigAdjustment_CONFIG_DIRTY;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.$EventSet;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EventWiringTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh dispatcher, settings
     * and history registered with it.
     */
    private final ImglyEventDispatcher dispatcher = new ImglyEventDispatcher();
    private final ColorAdjustmentSettings settings = new ColorAdjustmentSettings();
    private final HistoryState history = new HistoryState(dispatcher, settings);

    static class Recorder extends $EventSet implements $EventCall_UiConfigAdjustment_CONFIG_DIRTY.Synchrony<String> {
        final StringBuilder calls = new StringBuilder();

        public String[] getSyncronEventNames() {
            return new String[]{"UiConfigAdjustment.CONFIG_DIRTY"};
        }

        public String[] getMainThreadEventNames() {
            return new String[0];
        }

        /**
         * Appends each listener it is handed, so the test can check delivery order.
         */
        public void $callEvent_UiConfigAdjustment_CONFIG_DIRTY(String listener) {
            calls.append(listener);
        }
    }

    @Test
    public void configDirtyReachesEveryListener() {
        Recorder set = new Recorder();
        dispatcher.register(set);
        set.add("a");
        set.add("b");
        dispatcher.triggerEvent("UiConfigAdjustment.CONFIG_DIRTY");
        // "ab" shows that both listeners were reached, in the order they were added.
        assertEquals("ab", set.calls.toString());
    }

    @Test
    public void panelAddedLaterFollowsHistory() {
        settings.setBrightness(0.2f);
        history.save();
        settings.setBrightness(0.6f);
        history.save();
        $AdjustmentToolPanel_EventAccessor accessor = new $AdjustmentToolPanel_EventAccessor();
        dispatcher.register(accessor);
        AdjustmentToolPanel panel = new AdjustmentToolPanel(RuntimeEnvironment.getApplication(), settings);
        accessor.add(panel);
        // Runs work posted to the main looper, which the following assertions depend on.
        ShadowLooper.idleMainLooper();
        assertTrue(panel.undoButton.isEnabled());
        assertFalse(panel.redoButton.isEnabled());
        // Two saves leave the position at 1, so undo is enabled and redo is not; the brightness of
        // 0.6 maps to 60.
        assertEquals(60, panel.seekBar.getProgress());
        history.undo();
        ShadowLooper.idleMainLooper();
        assertFalse(panel.undoButton.isEnabled());
        assertTrue(panel.redoButton.isEnabled());
        // Undo moves the position from 1 to 0 and restores 0.2, giving progress 20; undo is now
        // disabled and redo enabled.
        assertEquals(20, panel.seekBar.getProgress());
    }

    @Test
    public void saveDropsRedoSteps() {
        history.save();
        history.save();
        history.undo();
        // Positions go 0, 1, then 0 after undo; this save clears step 1 before adding, leaving the
        // position at 1 and the last step.
        history.save();
        assertFalse(history.hasRedoState());
    }
}
