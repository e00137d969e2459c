package i7;

/** Stand-in for kotlinx-metadata's {@code KmExtension} under its scrambled name ({@code b}: its type). */
public interface c_2 {
    d_2 b();
}
