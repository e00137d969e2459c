// Stand-in for an unidentified library host controller under a bare name: it holds a manager that
// can be told to refresh.
package host

interface HostController {
    val manager: Manager

    interface Manager {
        fun refresh()
    }
}
