/*
 * Value holding a definition UUID and an optional until Instant. Both fields are used for
 * equality, hashing and text.
 */
package app.backup.model;

import common.TimestampFormatter;

import java.time.Instant;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class WithDefinition extends TimestampFormatter {
	@NotNull
	public final UUID definition;

	@Nullable
	public final Instant until;

	public WithDefinition(@NotNull UUID definition, @Nullable Instant until) {
		super();
		// Only definition is checked; until may be null and is stored as given.
		Intrinsics.checkNotNullParameter(definition, "definition");
		this.definition = definition;
		this.until = until;
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) return true;
		if (!(other instanceof WithDefinition)) return false;
		WithDefinition that = (WithDefinition) other;
		if (!Intrinsics.areEqual(definition, that.definition)) return false;
		if (!Intrinsics.areEqual(until, that.until)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = definition.hashCode();
		// A null until contributes 0, so the hash is then definition.hashCode() * 31. Instances
		// differing only in whether until is set compare unequal.
		result = 31 * result + (until == null ? 0 : until.hashCode());
		return result;
	}

	@NotNull
	@Override
	public String toString() {
		return "WithDefinition(" +
				"definition=" + definition + ", " +
				"until=" + until + ")";
	}
}
