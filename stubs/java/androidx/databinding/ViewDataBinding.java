// Stand-in for the data binding runtime's ViewDataBinding (not served by the registry): the binding
// type that the generated mappers return; no layout of this program produces one.
package androidx.databinding;

public abstract class ViewDataBinding {
}
