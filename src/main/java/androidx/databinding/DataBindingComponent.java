/*
 * The component that generated bindings pass around. It is empty because the app declares no
 * instance binding adapters; a data-binding compiler would generate it.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
