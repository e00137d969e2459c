package app.backup.model;

import common.TimestampFormatter;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.Messages;

/**
 * Identifies one entry by its UUID. Equality, hash and text all depend on entry alone.
 */
public final class WithEntry extends TimestampFormatter {
	@NotNull
	public final UUID entry;

	public WithEntry(@NotNull UUID entry) {
		super();
		j6.j_2.e(entry, "entry");
		this.entry = entry;
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) return true;
		if (!(other instanceof WithEntry)) return false;
		WithEntry that = (WithEntry) other;
		if (!j6.j_2.a(entry, that.entry)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Uses the UUID's own hash, so equal entries always hash equally.
		return entry.hashCode();
	}

	@NotNull
	@Override
	public String toString() {
		return Messages.join("WithEntry(entry=", entry, ")");
	}
}
