package android.databinding;

/**
 * The component handed to every binding. Every binding adapter in this app is static, so the
 * component declares no instance adapters.
 */
public interface DataBindingComponent {
}
