/*
 * Implements a Kotlin Function1 whose invoke behaviour is chosen by kind. The default branch, used
 * for any kind outside 0 to 16, is a lock-guarded memoizing lookup. There, owner is a
 * LockBasedStorageManager, argument a ConcurrentHashMap cache and delegate the Function1 that
 * computes missing values, while COMPUTING, NULL_VALUE, RECURSION_WAS_DETECTED and
 * ThrowableWrapper entries mark in-progress, null, recursive and failed keys. Kind 15 starts a
 * password change on a request's scope. Every other kind detaches one lifecycle owner's observers
 * from a live data and passes the value on to an observer such as BackupStateObserver. The three
 * new...Error methods build the messages for cache states that break these rules, and
 * $$$reportNull$$$0 formats and throws not-null failures.
 */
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
import app.coroutines.BuildersKt;
import common.BackupActionHandler;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import storage.ExceptionHandlingStrategy;
import storage.LockBasedStorageManager;
import storage.NotValue;
import storage.RecursionDetectedResult;
import storage.SimpleLock;
import util.ThrowableWrapper;
import util.WrappedValues;

/**
 * owner, argument and delegate have no fixed type; each branch of invoke casts them itself, so a
 * TaskRunner works only with the kind it was built for.
 */
public class TaskRunner implements Function1
{
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final Object delegate;

    /**
     * Arguments arrive as owner, argument, delegate and then kind.
     */
    public TaskRunner(final Object owner, final Object argument, final Object delegate, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.delegate = delegate;
    }

    /**
     * Always throws. Codes 3 and 4 build a two-placeholder "must not return null" message naming
     * recursionDetected or raceCondition and throw IllegalStateException. Every other code builds
     * a three-placeholder argument message for <init> and throws IllegalArgumentException. For
     * example, 1 names 'map', 2 names compute, and 0 or any other code names storageManager.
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
        // Only the argument message has a third placeholder, so args[2] is filled just for codes
        // other than 3 and 4.
        if (n != 3 && n != 4) {
            args[2] = "<init>";
        }
        final String formatted = String.format(format2, args);
        throw (n == 3 || n == 4) ? new IllegalStateException(formatted) : new IllegalArgumentException(formatted);
    }

    /**
     * Built when removing a key after a process-cancelled failure returns something other than
     * COMPUTING, meaning the entry was changed while it was marked as computing.
     */
    public AssertionError newInconsistentKeyError(final Object input, final Object found) {
        final LockBasedStorageManager storageManager = (LockBasedStorageManager)this.owner;
        final StringBuilder sb = new StringBuilder();
        sb.append("Inconsistent key detected. ");
        sb.append(NotValue.COMPUTING);
        sb.append(" is expected, was: ");
        sb.append(found);
        sb.append(", most probably race condition detected on input ");
        sb.append(input);
        sb.append(" under ");
        sb.append(storageManager);
        final AssertionError assertionError = new AssertionError((Object)sb.toString());
        // The error is passed to sanitizeStackTrace before being returned, and callers throw the
        // returned error.
        LockBasedStorageManager.sanitizeStackTrace(assertionError);
        return assertionError;
    }

    /**
     * Built when a put in invoke replaces something other than COMPUTING; oldValue is what that
     * put returned.
     */
    public AssertionError newRaceConditionError(final Object input, final Object oldValue) {
        final LockBasedStorageManager storageManager = (LockBasedStorageManager)this.owner;
        final StringBuilder sb = new StringBuilder();
        sb.append("Race condition detected on input ");
        sb.append(input);
        sb.append(". Old value is ");
        sb.append(oldValue);
        sb.append(" under ");
        sb.append(storageManager);
        final AssertionError assertionError = new AssertionError((Object)sb.toString());
        LockBasedStorageManager.sanitizeStackTrace(assertionError);
        return assertionError;
    }

    /**
     * Built when cache.remove itself throws, and that throwable becomes the cause of the
     * AssertionError.
     */
    public AssertionError newUnableToRemoveError(final Object input, final Throwable t) {
        final LockBasedStorageManager storageManager = (LockBasedStorageManager)this.owner;
        final StringBuilder sb = new StringBuilder();
        sb.append("Unable to remove ");
        sb.append(input);
        sb.append(" under ");
        sb.append(storageManager);
        final AssertionError assertionError = new AssertionError(sb.toString(), t);
        LockBasedStorageManager.sanitizeStackTrace(assertionError);
        return assertionError;
    }

    @Override
    public Object invoke(final Object input) {
        switch (this.kind) {
            // Although written first, this branch runs only for kinds without a case below, that
            // is, outside 0 to 16. Every path in it returns or throws, so it never falls through
            // into case 16.
            default: {
                // memoized computation per input, guarded by the storage manager's lock
                final LockBasedStorageManager storageManager = (LockBasedStorageManager)this.owner;
                final ExceptionHandlingStrategy handlingStrategy = storageManager.exceptionHandlingStrategy;
                final SimpleLock lock = storageManager.lock;
                final ConcurrentHashMap cache = (ConcurrentHashMap)this.argument;
                // Fast path without the lock: any stored value other than COMPUTING is final.
                // NULL_VALUE marks a cached null and is turned back into null.
                Object value = cache.get(input);
                final Object nullValue = WrappedValues.NULL_VALUE;
                // raceError remembers the race error thrown inside the try, so the catch can tell
                // it apart from a failure of the delegate.
                AssertionError raceError = null;
                final NotValue computing = NotValue.COMPUTING;
                if (value != null && value != computing) {
                    // The result of unescapeThrowable is discarded, so the stored value is
                    // returned unchanged apart from the NULL_VALUE mapping.
                    WrappedValues.unescapeThrowable(value);
                    if (value == nullValue) {
                        value = null;
                    }
                    return value;
                }
                lock.lock();
                try {
                    // The key is read again under the lock because another thread may have stored
                    // or started it between the fast-path read and lock().
                    value = cache.get(input);
                    final NotValue recursionWasDetected = NotValue.RECURSION_WAS_DETECTED;
                    // The delegate runs while the lock is held. Finding COMPUTING here therefore
                    // means the lookup for input has re-entered itself.
                    if (value == computing) {
                        // recursionDetectedDefault gets the input and an empty string. A null
                        // result goes to $$$reportNull$$$0(3), which always throws
                        // IllegalStateException, so the throw null after it is never reached.
                        final RecursionDetectedResult recursionResult = storageManager.recursionDetectedDefault(input, "");
                        if (recursionResult == null) {
                            $$$reportNull$$$0(3);
                            throw null;
                        }
                        // recursionDetectedDefault decides how to handle recursion. When its
                        // fallThrough flag is false, its value is returned. Otherwise the key is
                        // treated as RECURSION_WAS_DETECTED.
                        if (!recursionResult.isFallThrough()) {
                            return recursionResult.getValue();
                        }
                        value = recursionWasDetected;
                    }
                    // Reached both for a stored RECURSION_WAS_DETECTED and, after the branch
                    // above, for COMPUTING with fallThrough set. In either case
                    // recursionDetectedDefault is consulted again with the same arguments.
                    if (value == recursionWasDetected) {
                        final RecursionDetectedResult recursionResult = storageManager.recursionDetectedDefault(input, "");
                        if (recursionResult == null) {
                            $$$reportNull$$$0(3);
                            throw null;
                        }
                        if (!recursionResult.isFallThrough()) {
                            return recursionResult.getValue();
                        }
                    }
                    // A null value here means the key is absent, which is the only case that goes
                    // on to compute.
                    if (value != null) {
                        WrappedValues.unescapeThrowable(value);
                        if (value == nullValue) {
                            value = null;
                        }
                        return value;
                    }
                    try {
                        // COMPUTING is stored before the delegate runs so that re-entry can be
                        // detected. A null result is stored as NULL_VALUE so it stays distinct from
                        // an absent key.
                        cache.put(input, computing);
                        value = ((Function1)this.delegate).invoke(input);
                        // Worked trace: put(input, COMPUTING) normally leaves COMPUTING, so this
                        // put returns it. If it returns anything else, the entry was changed
                        // during the computation, and the race error thrown here is caught below
                        // as raceError.
                        final Object previous = cache.put(input, value != null ? value : nullValue);
                        if (previous != computing) {
                            raceError = this.newRaceConditionError(input, previous);
                            throw raceError;
                        }
                        return value;
                    }
                    catch (Throwable t) {
                        // Process-cancelled throwables are not cached. The key is removed so the
                        // next call computes again, and the cast requires them to be
                        // RuntimeExceptions.
                        if (WrappedValues.isProcessCanceledException(t)) {
                            final Object removed;
                            try {
                                removed = cache.remove(input);
                            }
                            catch (Throwable t2) {
                                throw this.newUnableToRemoveError(input, t2);
                            }
                            // removed must be the COMPUTING marker stored before the delegate ran;
                            // anything else raises the inconsistent-key error instead of
                            // rethrowing t.
                            if (removed != computing) {
                                throw this.newInconsistentKeyError(input, removed);
                            }
                            throw (RuntimeException)t;
                        }
                        // Other failures are stored wrapped in ThrowableWrapper in place of COMPUTING, so
                        // the key is not computed again.
                        if (t != raceError) {
                            // This put must again replace COMPUTING; otherwise a race error is
                            // thrown and the delegate's failure is not rethrown.
                            final Object previous = cache.put(input, new ThrowableWrapper(t));
                            if (previous != computing) {
                                throw this.newRaceConditionError(input, previous);
                            }
                            handlingStrategy.getClass();
                            throw t;
                        }
                        // Only the race error reaches here. The key is removed instead of storing
                        // the error, so a later call computes it again, and the race error is
                        // rethrown.
                        try {
                            cache.remove(input);
                        }
                        catch (Throwable t2) {
                            throw this.newUnableToRemoveError(input, t2);
                        }
                        handlingStrategy.getClass();
                        throw t;
                    }
                }
                finally {
                    // The lock is released on every return and throw above, including the early
                    // returns from the recursion branches.
                    lock.unlock();
                }
            }
            // Each forwarding kind first removes the argument's observers of the owner (the live
            // data), then passes input to the delegate, and returns Unit.
            case 16: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((BackupActionHandler)this.delegate).onChanged(input);
                // Because every observer tied to that lifecycle owner is removed first, later
                // changes of the live data no longer reach those observers unless they are
                // registered again.
                return Unit.INSTANCE;
            }
            case 15: {
                // input must be a PasswordChangeRequest, owner and argument must be Strings, and
                // delegate must be a PasswordChangeHandler.
                final PasswordChangeRequest request = (PasswordChangeRequest)input;
                final String currentPassword = (String)this.owner;
                final String newPassword = (String)this.argument;
                final PasswordChangeHandler passwordChangeHandler = (PasswordChangeHandler)this.delegate;
                // Case 15 hands the request, the handler and both passwords, in owner then argument
                // order, to a PasswordChangeAction started on the request's scope.
                BuildersKt.launch(request.scope, null, new PasswordChangeAction(passwordChangeHandler, request, currentPassword, newPassword, null), 3);
                return Unit.INSTANCE;
            }
            // The delegate is a BackupStateObserver, so its own kind decides which handler the
            // value reaches; cases 2 and 1 do the same.
            case 14: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((BackupStateObserver)this.delegate).onChanged(input);
                return Unit.INSTANCE;
            }
            // Cases 13, 12, 11, 3 and 0 differ only by number, each forwarding to a
            // ResultConsumer.
            case 13: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((ResultConsumer)this.delegate).onChanged(input);
                return Unit.INSTANCE;
            }
            case 12: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((ResultConsumer)this.delegate).onChanged(input);
                return Unit.INSTANCE;
            }
            case 11: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((ResultConsumer)this.delegate).onChanged(input);
                return Unit.INSTANCE;
            }
            // Cases 10 and 7 cast owner to LiveData rather than MutableLiveData, so a read-only
            // live data also works for them.
            case 10: {
                ((LiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((DatasetListHandler)this.delegate).onChanged(input);
                return Unit.INSTANCE;
            }
            // Case 9 forwards to a DatasetRemover after the usual observer removal.
            case 9: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((DatasetRemover)this.delegate).onChanged(input);
                return Unit.INSTANCE;
            }
            // Cases 8 and 6 both forward to a DatasetSorter.
            case 8: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((DatasetSorter)this.delegate).onChanged(input);
                return Unit.INSTANCE;
            }
            case 7: {
                ((LiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((ActionListener)this.delegate).onChanged(input);
                return Unit.INSTANCE;
            }
            case 6: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((DatasetSorter)this.delegate).onChanged(input);
                return Unit.INSTANCE;
            }
            // Case 5 is the only case that forwards to a DatasetFilter.
            case 5: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((DatasetFilter)this.delegate).onChanged(input);
                return Unit.INSTANCE;
            }
            case 4: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((ActionListener)this.delegate).onChanged(input);
                return Unit.INSTANCE;
            }
            case 3: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((ResultConsumer)this.delegate).onChanged(input);
                return Unit.INSTANCE;
            }
            case 2: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((BackupStateObserver)this.delegate).onChanged(input);
                return Unit.INSTANCE;
            }
            case 1: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((BackupStateObserver)this.delegate).onChanged(input);
                return Unit.INSTANCE;
            }
            case 0: {
                ((MutableLiveData<?>)this.owner).removeObservers((LifecycleOwner)this.argument);
                ((ResultConsumer)this.delegate).onChanged(input);
                // Unit.INSTANCE is the Function1 result for every kind from 0 to 16, whereas the
                // default branch returns the cached or computed value.
                return Unit.INSTANCE;
            }
        }
    }
}
