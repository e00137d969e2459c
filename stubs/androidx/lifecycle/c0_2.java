package androidx.lifecycle;

/**
 * Stand-in for lifecycle's {@code LiveData} under its scrambled name ({@code d} = observe). It
 * extends the real MutableLiveData so that {@link f0_2} (MutableLiveData) is one of its kinds.
 */
public class c0_2 extends MutableLiveData<Object> {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void d(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }
}
