// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime is not served here).
// The generated per-app component interface; this app declares no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
