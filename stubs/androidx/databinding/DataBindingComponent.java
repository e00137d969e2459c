// Stands in for androidx.databinding.DataBindingComponent (data-binding runtime, not served):
// the component handed to bindings; this app binds no adapters through it.
package androidx.databinding;

public interface DataBindingComponent {
}
