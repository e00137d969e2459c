/*
 * Value grouping the staging and compression visitors, a client delegate and a tracker. Equality,
 * hashing and text also include the singleton FileMetadataSource and Decryptor, shown as checksum
 * and decryptor, which contribute the same part for every instance.
 */
package app.backup.model;

import crypto.Decryptor;

import fs.entity.FileMetadataSource;

import app.metrics.RendererVisitor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.shared.SharedDelegate;

import tracking.Tracker;

public final class Providers {
	@NotNull
	public final RendererVisitor staging;

	@NotNull
	public final RendererVisitor compression;

	@NotNull
	public final SharedDelegate clients;

	@NotNull
	public final Tracker track;

	public Providers(
			@NotNull RendererVisitor staging,
			@NotNull RendererVisitor compression,
			@NotNull SharedDelegate clients,
			@NotNull Tracker track
	) {
		// There are no null checks despite @NotNull, so a null argument surfaces later as a
		// NullPointerException in equals or hashCode.
		super();
		this.staging = staging;
		this.compression = compression;
		this.clients = clients;
		this.track = track;
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) return true;
		if (!(other instanceof Providers)) return false;
		Providers that = (Providers) other;
		// checksum and decryptor are singletons, so they always match
		return FileMetadataSource.INSTANCE.equals(FileMetadataSource.INSTANCE) &&
				staging.equals(that.staging) &&
				compression.equals(that.compression) &&
				Decryptor.INSTANCE.equals(Decryptor.INSTANCE) &&
				clients.equals(that.clients) &&
				track.equals(that.track);
	}

	@Override
	public int hashCode() {
		// The singleton terms shift every hash the same way, so only the four fields tell
		// instances apart.
		int result = FileMetadataSource.INSTANCE.hashCode();
		result = 31 * result + staging.hashCode();
		result = 31 * result + compression.hashCode();
		result = 31 * result + Decryptor.INSTANCE.hashCode();
		result = 31 * result + clients.hashCode();
		result = 31 * result + track.hashCode();
		return result;
	}

	@NotNull
	@Override
	public String toString() {
		return "Providers(" +
				"checksum=" + FileMetadataSource.INSTANCE + ", " +
				"staging=" + staging + ", " +
				"compression=" + compression + ", " +
				"decryptor=" + Decryptor.INSTANCE + ", " +
				"clients=" + clients + ", " +
				"track=" + track + ")";
	}
}
