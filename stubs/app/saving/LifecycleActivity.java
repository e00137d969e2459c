package app.saving;

/** androidx.activity's {@code ComponentActivity} (an activity with a lifecycle) under a bare name. */
public class LifecycleActivity extends androidx.activity.ComponentActivity {
}
