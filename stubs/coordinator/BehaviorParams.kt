// Stand-in for CoordinatorLayout.LayoutParams under a bare name: the real class.
package coordinator

typealias BehaviorParams = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
