package addresses;

/** Where a core storage node is reached. */
public abstract class CoreAddress {
}
