package logging;

/**
 * Stand-in for slf4j's {@code Logger} as R8 left it, with the members a recording logger
 * implements: {@code a}/{@code b}/{@code d}/{@code e}/{@code f} log calls, {@code c} = is-enabled.
 */
public interface RecordingLogger {
    void a(String message, Object... args);

    void b(String message, Object arg1, Object arg2);

    boolean c();

    void d(String message, Throwable throwable);

    void e(Object arg, String message);

    void f(String message);

    String getName();
}
