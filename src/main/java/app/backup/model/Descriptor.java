/*
 * Immutable value holding dataset metadata, an optional path query and a device secret, with
 * field-based equality, hashing and text. The destination reads as null in equals, hashCode and
 * toString, so descriptors built with different destinations compare equal.
 */
package app.backup.model;

import app.model.RecoveryDestination;

import app.metadata.DatasetMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import paths.PathQuery;

import crypto.SecretRecord;

import app.shared.PlatformCrypto;
import kotlin.jvm.internal.Intrinsics;

public final class Descriptor {
	@NotNull
	public final DatasetMetadata targetMetadata;

	@Nullable
	public final PathQuery query;

	@NotNull
	public final SecretRecord deviceSecret;

	@NotNull
	public static final PlatformCrypto Companion = new PlatformCrypto(1);

	// The destination argument is accepted but not kept
	public Descriptor(
			@NotNull DatasetMetadata targetMetadata,
			@Nullable PathQuery query,
			@Nullable RecoveryDestination destination,
			@NotNull SecretRecord deviceSecret
	) {
		super();
		// Only targetMetadata and deviceSecret are null-checked; query may be null and is stored
		// as given.
		Intrinsics.checkNotNullParameter(targetMetadata, "targetMetadata");
		Intrinsics.checkNotNullParameter(deviceSecret, "deviceSecret");
		this.targetMetadata = targetMetadata;
		this.query = query;
		this.deviceSecret = deviceSecret;
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) return true;
		if (!(other instanceof Descriptor)) return false;
		Descriptor that = (Descriptor) other;
		if (!Intrinsics.areEqual(targetMetadata, that.targetMetadata)) return false;
		if (!Intrinsics.areEqual(query, that.query)) return false;
		// The destination position compares null with null, so this check always passes.
		if (!Intrinsics.areEqual((Object) null, null)) return false;
		if (!Intrinsics.areEqual(deviceSecret, that.deviceSecret)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = targetMetadata.hashCode();
		result = 31 * result + (query == null ? 0 : query.hashCode());
		// The destination position adds a constant 0, matching equals, so equal descriptors hash
		// equally.
		result = 31 * result + 0;
		result = 31 * result + deviceSecret.hashCode();
		return result;
	}

	@NotNull
	@Override
	public String toString() {
		return "Descriptor(" +
				"targetMetadata=" + targetMetadata + ", " +
				"query=" + query + ", " +
				"destination=" + null + ", " +
				"deviceSecret=" + deviceSecret + ")";
	}
}
