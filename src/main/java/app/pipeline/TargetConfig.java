/*
 * Holds a target's configuration: dataset metadata, a settings DispatchFunction, a store, a crypto
 * mapper and a fallback delegate. The constructor assigns each field once. A class-wide default
 * AlpnCodec is kept alongside them.
 */
package app.pipeline;

import app.shared.PlatformCrypto;
import app.shared.SharedDelegate;

import app.text.DispatchFunction;

import kotlin.jvm.internal.Intrinsics;

import app.metadata.DatasetMetadata;

import app.storage.Store;

import tls.protocols.AlpnCodec;

public final class TargetConfig {
    /**
     * Built once when the class loads, with argument 11; every TargetConfig and every other caller
     * shares this same instance.
     */
    public static final AlpnCodec DEFAULT_POOL = new AlpnCodec(11);

    public final DatasetMetadata targetMetadata;
    public final DispatchFunction settings;
    public final Store store;
    public final PlatformCrypto mapper;
    public final SharedDelegate fallback;

    public TargetConfig(DatasetMetadata targetMetadata, DispatchFunction settings, Store store, PlatformCrypto mapper, SharedDelegate fallback) {
        // Only targetMetadata goes through checkNotNullParameter; the other four fields are stored unchecked and
        // may be null.
        Intrinsics.checkNotNullParameter(targetMetadata, "targetMetadata");
        this.targetMetadata = targetMetadata;
        this.settings = settings;
        this.store = store;
        this.mapper = mapper;
        this.fallback = fallback;
    }
}
