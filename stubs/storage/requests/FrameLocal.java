package storage.requests;

/** Stand-in for an unidentified library type, here only the type of saved locals in the storage.requests frames ("lookup", "holder"); no member is used. */
public interface FrameLocal {
}
