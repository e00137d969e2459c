package ya;

/**
 * Stand-in for slf4j's {@code Logger} under its scrambled name, with the members a recording logger
 * implements: {@code a}/{@code b}/{@code d}/{@code e}/{@code f} log calls, {@code c} = is-enabled.
 */
public interface a_2 {
    void a(String message, Object... args);

    void b(String message, Object arg1, Object arg2);

    boolean c();

    void d(String message, Throwable throwable);

    void e(Object arg, String message);

    void f(String message);

    String getName();
}
