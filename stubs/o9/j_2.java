package o9;

import java.nio.file.Path;
import java.nio.file.PathMatcher;

/** Stand-in for a path matcher under its scrambled name ({@code D} = matches), handing on to a JDK {@link PathMatcher}. */
public final class j_2 {
    private final PathMatcher matcher;

    public j_2(PathMatcher matcher) {
        this.matcher = matcher;
    }

    public boolean D(Path path) {
        return matcher.matches(path);
    }
}
