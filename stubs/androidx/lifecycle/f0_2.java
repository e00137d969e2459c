package androidx.lifecycle;

/** Stand-in for lifecycle's {@code MutableLiveData} under its scrambled name: a subclass of the real one. */
public class f0_2 extends c0_2 {
    /** {@code postValue}: safe from any thread. */
    public void h(Object value) {
        postValue(value);
    }

    /** {@code removeObservers(owner)}. */
    public void j(LifecycleOwner owner) {
        removeObservers(owner);
    }
}
