// Stand-in for the data binding runtime's DataBindingComponent (not served by the registry): the
// component type that the generated mappers take; nothing here implements it.
package androidx.databinding;

public interface DataBindingComponent {
}
