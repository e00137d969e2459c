package telemetry;

/** Stand-in for an unidentified library constant: what analytics entries are collected for (RequestState kind 8). */
public final class AnalyticsApp {
    public static final AnalyticsApp DEFAULT = new AnalyticsApp();

    private AnalyticsApp() {
    }
}
