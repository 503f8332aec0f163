// Stand-in for androidx.databinding:databinding-runtime (not served): the component interface that
// the binding compiler generates. The app's binding adapters are all static, so it has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
