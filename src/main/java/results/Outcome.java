package results;

/**
 * The app's outcome type as the auth tasks name it: {@link app.store.Result} (Success or Failure)
 * implements it.
 */
public interface Outcome {
}
