package utils

/** The app's outcome type as the auth client names it. */
typealias Try<T> = app.store.Result<T>
