package ly.img.android.pesdk.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    /** Posts even when called on the main thread. */
    public static void runOnMainThread(MainThreadRunnable runnable) {
        // A new Handler per call still keeps post order, because every post goes into the main
        // looper's one queue.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public abstract static class MainThreadRunnable implements Runnable {
    }
}
