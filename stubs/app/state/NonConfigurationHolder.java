package app.state;

import androidx.lifecycle.ViewModelStore;

/** androidx.activity's {@code ComponentActivity.NonConfigurationInstances} under a bare name: what an activity hands to its next instance across a configuration change. */
public final class NonConfigurationHolder {
    public Object custom;
    public ViewModelStore viewModelStore;
}
