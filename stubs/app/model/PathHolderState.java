package app.model;

/** Stand-in for an unidentified library constant: the initial state of a path holder (RequestState kind 1). */
public final class PathHolderState {
    public static final PathHolderState INITIAL = new PathHolderState();

    private PathHolderState() {
    }
}
