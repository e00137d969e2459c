package app.state;

import android.app.Activity;
import android.view.ViewTreeObserver;

/**
 * androidx.activity's {@code ReportFullyDrawnExecutor} (private there): runs reportFullyDrawn
 * tasks on the activity's next draw.
 */
public final class ReportFullyDrawnExecutor implements Runnable, ViewTreeObserver.OnDrawListener {
    public final Activity activity;
    private Runnable pending;

    public ReportFullyDrawnExecutor(Activity activity) {
        this.activity = activity;
    }

    /** Runs the task on the next draw of the activity's window. */
    public void execute(Runnable task) {
        pending = task;
        activity.getWindow().getDecorView().getViewTreeObserver().addOnDrawListener(this);
        activity.getWindow().getDecorView().invalidate();
    }

    @Override
    public void onDraw() {
        activity.getWindow().getDecorView().post(this);
    }

    @Override
    public void run() {
        Runnable task = pending;
        pending = null;
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
        if (task != null) {
            task.run();
        }
    }
}
