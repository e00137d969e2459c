// Stand-in for the library helper that InteropUtils' companion caches in `compat`: nothing reads it.
package app.interop

open class Compat
