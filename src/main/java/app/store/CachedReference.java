/*
 * Caches a value loaded from a source and keeps it in step with the source on each read. get and
 * require both compute the source value first. A null source value drops the cached value through
 * release and clears last. A non-null one runs UpdateFunction inside current.updateAndGet, which
 * loads, keeps or reloads. current holds the loaded value and last holds the source value it came
 * from. last is written only after the update, so UpdateFunction compares against the previous
 * source.
 */
package app.store;

import app.loading.ReferenceDisposer;
import app.callback.ReleaseCallback;
import app.loading.ValueLoader;
import app.mapping.ValueMapper;
import app.functions.ResultSupplier;
import app.view.MappedReferenceLoader;
import kotlin.jvm.functions.Function1;
import java.util.concurrent.atomic.AtomicReference;

/**
 * [Reference] implementation that caches the last loaded value.
 */
public final class CachedReference implements Reference {

    /**
     * loader turns a source value into the cached value; release receives a cached value as it is
     * dropped.
     */
    public final ResultSupplier source;
    public final Function1 loader;
    public final Function1 release;
    public final AtomicReference current;
    public final AtomicReference last;

    public CachedReference(ResultSupplier source, Function1 loader, Function1 release) {
        this.source = source;
        this.loader = loader;
        this.release = release;
        this.current = new AtomicReference(null);
        this.last = new AtomicReference(null);
    }

    @Override
    public Object get(Function1 tracker) {
        Object newValue = this.source.compute();
        Object currentValue;
        if (newValue == null) {
            // release gets the old cached value, which is null if nothing was cached.
            this.release.invoke(this.current.getAndSet(null));
            this.last.set(null);
            currentValue = null;
        } else {
            UpdateFunction f = new UpdateFunction(this, newValue);
            currentValue = this.current.updateAndGet(f);
            this.last.set(newValue);
            // A loader that returns null for a non-null source leaves current null and fails here.
            if (currentValue == null) {
                throw new IllegalArgumentException("Expected an object but none was provided");
            }
        }
        if (currentValue != null) {
            // tracker sees only a non-null cached value; with a null source, get returns null
            // without calling it.
            return tracker.invoke(currentValue);
        }
        return null;
    }

    @Override
    public Object require() {
        Object newValue = this.source.compute();
        Object currentValue;
        if (newValue == null) {
            this.release.invoke(this.current.getAndSet(null));
            this.last.set(null);
            currentValue = null;
        } else {
            UpdateFunction f = new UpdateFunction(this, newValue);
            currentValue = this.current.updateAndGet(f);
            this.last.set(newValue);
            if (currentValue == null) {
                throw new IllegalArgumentException("Expected an object but none was provided");
            }
        }

        // This is null only when the source was null, so require turns an absent source into an
        // exception.
        if (currentValue == null) {
            throw new IllegalArgumentException("Expected result but none was provided");
        } else {
            return currentValue;
        }
    }

    @Override
    public Reference map(ValueMapper transform) {
        // The new reference shares this source but caches on its own; its loader and release are
        // built from transform and this.
        MappedReferenceLoader newSource = new MappedReferenceLoader(transform, 9, this);
        ReferenceDisposer newLoader = new ReferenceDisposer(7, this);
        return new CachedReference(this.source, newSource, newLoader);
    }

    @Override
    public CachedReference withSource(ResultSupplier source, ValueLoader loader, ReleaseCallback errorCallback) {
        // The arguments are ignored and this reference stays as it is.
        return this;
    }
}
