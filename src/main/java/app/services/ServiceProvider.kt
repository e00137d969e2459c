package app.services

/** Hands out the app's services (the server API clients) by their type. */
interface ServiceProvider {
  fun <T> get(type: Class<T>): T
}
