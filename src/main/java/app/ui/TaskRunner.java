package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.navigation.dataset.DatasetFilter;
import app.navigation.dataset.DatasetListHandler;
import app.navigation.dataset.DatasetRemover;
import app.navigation.dataset.DatasetSorter;
import app.core.PasswordChangeAction;
import app.core.PasswordChangeRequest;
import common.BackupActionHandler;

import java.util.concurrent.ConcurrentHashMap;

/**
 * kind selects the behavior. Kinds 0 to 16 forward a value, and any other kind runs the locked
 * memoized lookup.
 */
public class TaskRunner implements i6.b_2
{
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final Object delegate;

    public TaskRunner(final Object o, final Object o2, final Object o3, final int kind) {
        this.kind = kind;
        this.owner = o;
        this.argument = o2;
        this.delegate = o3;
    }

    /**
     * Codes 3 and 4 report a null return and throw IllegalStateException. All other codes report a
     * null constructor argument and throw IllegalArgumentException. For example, code 3 names the
     * method "recursionDetected".
     */
    public static void $$$reportNull$$$0(final int n) {
        String format2;
        final Object[] args;
        switch (n) {
            case 3:
            case 4:
                format2 = "@NotNull method %s.%s must not return null";
                args = new Object[2];
                break;
            default: {
                format2 = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
                args = new Object[3];
                break;
            }
        }
        switch (n) {
            case 1: {
                args[0] = "map";
                break;
            }
            case 2: {
                args[0] = "compute";
                break;
            }
            case 3:
            case 4: {
                args[0] = "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager$MapBasedMemoizedFunction";
                break;
            }
            default: {
                args[0] = "storageManager";
                break;
            }
        }
        switch (n) {
            case 3: {
                args[1] = "recursionDetected";
                break;
            }
            case 4: {
                args[1] = "raceCondition";
                break;
            }
            default: {
                args[1] = "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager$MapBasedMemoizedFunction";
                break;
            }
        }
        if (n != 3 && n != 4) {
            args[2] = "<init>";
        }
        final String formatted = String.format(format2, args);
        throw (n == 3 || n == 4) ? new IllegalStateException(formatted) : new IllegalArgumentException(formatted);
    }

    /**
     * Used when removing a key finds something other than the COMPUTING marker.
     */
    public AssertionError newInconsistentKeyError(final Object o, final Object o2) {
        final q8.k_2 storageManager = (q8.k_2)this.owner;
        final StringBuilder sb = new StringBuilder();
        sb.append("Inconsistent key detected. ");
        sb.append(q8.j_2.COMPUTING);
        sb.append(" is expected, was: ");
        sb.append(o2);
        sb.append(", most probably race condition detected on input ");
        sb.append(o);
        sb.append(" under ");
        sb.append(storageManager);
        final AssertionError assertionError = new AssertionError((Object)sb.toString());
        // The error is passed to q8.k_2.e before being returned, and callers throw the returned
        // error.
        q8.k_2.e(assertionError);
        return assertionError;
    }

    public AssertionError newRaceConditionError(final Object o, final Object o2) {
        final q8.k_2 storageManager = (q8.k_2)this.owner;
        final StringBuilder sb = new StringBuilder();
        sb.append("Race condition detected on input ");
        sb.append(o);
        sb.append(". Old value is ");
        sb.append(o2);
        sb.append(" under ");
        sb.append(storageManager);
        final AssertionError assertionError = new AssertionError((Object)sb.toString());
        q8.k_2.e(assertionError);
        return assertionError;
    }

    public AssertionError newUnableToRemoveError(final Object o, final Throwable t) {
        final q8.k_2 storageManager = (q8.k_2)this.owner;
        final StringBuilder sb = new StringBuilder();
        sb.append("Unable to remove ");
        sb.append(o);
        sb.append(" under ");
        sb.append(storageManager);
        final AssertionError assertionError = new AssertionError(sb.toString(), t);
        q8.k_2.e(assertionError);
        return assertionError;
    }

    @Override
    public Object l(final Object o) {
        switch (this.kind) {
            default: {
                // memoized computation per input, guarded by the storage manager's lock
                final q8.k_2 storageManager = (q8.k_2)this.owner;
                final q8.a_2 handlingStrategy = storageManager.b;
                final q8.m_2 lock = storageManager.a;
                final ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap)this.argument;
                // Fast path without the lock: any stored value other than COMPUTING is final.
                // a9.m_2.a marks a cached null and is turned back into null.
                Object value = concurrentHashMap.get(o);
                final Object nullValue = a9.m_2.a;
                AssertionError raceError = null;
                final q8.j_2 computing = q8.j_2.COMPUTING;
                if (value != null && value != computing) {
                    a9.m_2.k(value);
                    if (value == nullValue) {
                        value = null;
                    }
                    return value;
                }
                // The map is read again under the lock, because another thread may have stored a
                // value between the first read and lock().
                lock.lock();
                try {
                    value = concurrentHashMap.get(o);
                    final q8.j_2 recursion_WAS_DETECTED = q8.j_2.RECURSION_WAS_DETECTED;
                    // The delegate runs while the lock is held. Finding COMPUTING here therefore
                    // means the lookup for o has re-entered itself.
                    if (value == computing) {
                        final d3.c_2 recursionResult = storageManager.d(o, "");
                        if (recursionResult == null) {
                            $$$reportNull$$$0(3);
                            throw null;
                        }
                        // storageManager.d decides how to handle recursion. When its b flag is
                        // false, its c value is returned. Otherwise the key is treated as
                        // RECURSION_WAS_DETECTED.
                        if (!recursionResult.b) {
                            return recursionResult.c;
                        }
                        value = recursion_WAS_DETECTED;
                    }
                    if (value == recursion_WAS_DETECTED) {
                        final d3.c_2 recursionResult = storageManager.d(o, "");
                        if (recursionResult == null) {
                            $$$reportNull$$$0(3);
                            throw null;
                        }
                        if (!recursionResult.b) {
                            return recursionResult.c;
                        }
                    }
                    // Any other stored value is returned exactly as on the fast path.
                    if (value != null) {
                        a9.m_2.k(value);
                        if (value == nullValue) {
                            value = null;
                        }
                        return value;
                    }
                    try {
                        // COMPUTING is stored before the delegate runs so that re-entry can be
                        // detected. A null result is stored as a9.m_2.a so it stays distinct from
                        // an absent key.
                        concurrentHashMap.put(o, computing);
                        value = ((i6.b_2)this.delegate).l(o);
                        final Object put = concurrentHashMap.put(o, value != null ? value : nullValue);
                        // The put must replace COMPUTING. Anything else means the entry changed
                        // during computation.
                        if (put != computing) {
                            raceError = this.newRaceConditionError(o, put);
                            throw raceError;
                        }
                        return value;
                    }
                    catch (Throwable t) {
                        // Throwables matched by a9.m_2.i are not cached. The key is removed so the
                        // next call computes again, and the cast requires them to be
                        // RuntimeExceptions.
                        if (a9.m_2.i(t)) {
                            final Object remove;
                            try {
                                remove = concurrentHashMap.remove(o);
                            }
                            catch (Throwable t2) {
                                throw this.newUnableToRemoveError(o, t2);
                            }
                            if (remove != computing) {
                                throw this.newInconsistentKeyError(o, remove);
                            }
                            throw (RuntimeException)t;
                        }
                        // Other failures are stored wrapped in a9.l_2 in place of COMPUTING, so
                        // the key is not computed again.
                        if (t != raceError) {
                            final Object o2 = concurrentHashMap.put(o, new a9.l_2(t));
                            if (o2 != computing) {
                                throw this.newRaceConditionError(o, o2);
                            }
                            handlingStrategy.getClass();
                            throw t;
                        }
                        // The race error itself is not cached. The key is dropped instead.
                        try {
                            concurrentHashMap.remove(o);
                        }
                        catch (Throwable t2) {
                            throw this.newUnableToRemoveError(o, t2);
                        }
                        handlingStrategy.getClass();
                        throw t;
                    }
                }
                finally {
                    // The unlock runs on every return and throw path, including the early returns
                    // of recursion results.
                    lock.unlock();
                }
            }
            // Each forwarding kind removes the owner's observers of the live data first, then passes o to
            // the delegate, and returns u5.r_2.a.
            case 16: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((BackupActionHandler)this.delegate).onChanged(o);
                return u5.r_2.a;
            }
            case 15: {
                final PasswordChangeRequest request = (PasswordChangeRequest)o;
                final String s = (String)this.owner;
                final String s2 = (String)this.argument;
                final PasswordChangeHandler passwordChangeHandler = (PasswordChangeHandler)this.delegate;
                // Case 15 hands the request, the handler and both strings, in owner then argument
                // order, to a PasswordChangeAction started on the request's scope.
                f9.w_2.k(request.scope, null, new PasswordChangeAction(passwordChangeHandler, request, s, s2, null), 3);
                return u5.r_2.a;
            }
            case 14: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((BackupStateObserver)this.delegate).onChanged(o);
                return u5.r_2.a;
            }
            case 13: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((ResultConsumer)this.delegate).onChanged(o);
                return u5.r_2.a;
            }
            case 12: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((ResultConsumer)this.delegate).onChanged(o);
                return u5.r_2.a;
            }
            case 11: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((ResultConsumer)this.delegate).onChanged(o);
                return u5.r_2.a;
            }
            case 10: {
                ((LiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((DatasetListHandler)this.delegate).onChanged(o);
                return u5.r_2.a;
            }
            case 9: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((DatasetRemover)this.delegate).onChanged(o);
                return u5.r_2.a;
            }
            case 8: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((DatasetSorter)this.delegate).onChanged(o);
                return u5.r_2.a;
            }
            case 7: {
                ((LiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((ActionListener)this.delegate).onChanged(o);
                return u5.r_2.a;
            }
            case 6: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((DatasetSorter)this.delegate).onChanged(o);
                return u5.r_2.a;
            }
            case 5: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((DatasetFilter)this.delegate).onChanged(o);
                return u5.r_2.a;
            }
            case 4: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((ActionListener)this.delegate).onChanged(o);
                return u5.r_2.a;
            }
            case 3: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((ResultConsumer)this.delegate).onChanged(o);
                return u5.r_2.a;
            }
            case 2: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((BackupStateObserver)this.delegate).onChanged(o);
                return u5.r_2.a;
            }
            case 1: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((BackupStateObserver)this.delegate).onChanged(o);
                return u5.r_2.a;
            }
            case 0: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((ResultConsumer)this.delegate).onChanged(o);
                return u5.r_2.a;
            }
        }
    }
}
