/*
 * Path query that matches when its regex is found anywhere in the absolute form of a path, with
 * equality and hashing based on the regex alone.
 */
package app.backup.model;

import java.nio.file.Path;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import paths.PathQuery;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class ForAbsolutePath extends PathQuery {
	@NotNull
	public final Regex query;

	public ForAbsolutePath(@NotNull Regex query) {
		super(16);
		this.query = query;
	}

	@Override
	public boolean matches(@NotNull Path path) {
		// toAbsolutePath resolves a relative path against the working directory first, and a
		// partial match counts.
		return query.containsMatchIn(path.toAbsolutePath().toString());
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) return true;
		if (!(other instanceof ForAbsolutePath)) return false;
		ForAbsolutePath that = (ForAbsolutePath) other;
		if (!Intrinsics.areEqual(query, that.query)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		return query.hashCode();
	}

	@NotNull
	@Override
	public String toString() {
		return "ForAbsolutePath(query=" + query + ")";
	}
}
