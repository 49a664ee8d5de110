package androidx.databinding;

/**
 * The binding component the binding compiler writes for the app; its binding adapters are all
 * static, so it declares no getters.
 */
public interface DataBindingComponent {
}
