package app.backup.model;

import java.nio.file.Path;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import paths.PathQuery;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class ForFileName extends PathQuery {
	@NotNull
	public final Regex query;

	public ForFileName(@NotNull Regex query) {
		super(16);
		this.query = query;
	}

	@Override
	public boolean matches(@NotNull Path path) {
		// Only the last name element is tested, and a partial hit counts because containsMatchIn is used.
		// Path.getFileName returns null for a root path, so callers should pass paths with a name.
		return query.containsMatchIn(path.getFileName().toString());
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) return true;
		if (!(other instanceof ForFileName)) return false;
		ForFileName that = (ForFileName) other;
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
		return "ForFileName(query=" + query + ")";
	}
}
