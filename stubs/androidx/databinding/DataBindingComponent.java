// Stand-in for androidx.databinding (the data-binding runtime is not served from Maven Central):
// the marker type the generated binding classes take.
package androidx.databinding;

public interface DataBindingComponent {
}
