package paths;

import java.nio.file.Path;

/** Which paths of a dataset a recovery takes. */
public abstract class PathQuery {
    protected PathQuery(int flags) {
    }

    public abstract boolean matches(Path path);
}
