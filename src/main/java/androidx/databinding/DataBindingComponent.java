package androidx.databinding;

/**
 * The binding component the data-binding compiler would generate: it hands instance binding
 * adapters to the bindings. This app's binding adapters are all static, so it has no getters.
 */
public interface DataBindingComponent {
}
