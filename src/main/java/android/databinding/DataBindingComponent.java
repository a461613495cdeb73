package android.databinding;

/**
 * The component the binding classes hand on to DataBinderMapper. No binding adapter needs one
 * here, so it declares nothing.
 */
public interface DataBindingComponent {
}
