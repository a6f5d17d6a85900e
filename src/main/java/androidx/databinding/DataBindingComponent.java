package androidx.databinding;

/**
 * generated
 */
public interface DataBindingComponent {
}
