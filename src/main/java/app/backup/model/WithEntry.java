/*
 * Value wrapping a single entry UUID, equal and hashed by that UUID alone.
 */
package app.backup.model;

import common.TimestampFormatter;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.Messages;
import kotlin.jvm.internal.Intrinsics;

public final class WithEntry extends TimestampFormatter {
	@NotNull
	public final UUID entry;

	public WithEntry(@NotNull UUID entry) {
		super();
		// Rejects a null entry before it is stored.
		Intrinsics.checkNotNullParameter(entry, "entry");
		this.entry = entry;
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) return true;
		if (!(other instanceof WithEntry)) return false;
		WithEntry that = (WithEntry) other;
		if (!Intrinsics.areEqual(entry, that.entry)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		return entry.hashCode();
	}

	@NotNull
	@Override
	public String toString() {
		// The text is assembled by Messages.join from the prefix, the UUID and the closing
		// parenthesis.
		return Messages.join("WithEntry(entry=", entry, ")");
	}
}
