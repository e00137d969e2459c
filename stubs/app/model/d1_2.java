package app.model;

/** Stand-in for okhttp's {@code Request.Builder} under a scrambled name: the type of a saved local ("requestState") in the storage.requests frames. */
public class d1_2 extends okhttp3.Request.Builder {
}
