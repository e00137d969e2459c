package o0;

/** Stand-in for a library callback interface under its scrambled name (two no-argument hooks); InteropUtils implements it. */
public interface x0_2 {
    void b();

    void c();
}
