// Stand-in for the data binding runtime, which no registry serves: only what this app calls.
package androidx.databinding;

public interface DataBindingComponent {
}
