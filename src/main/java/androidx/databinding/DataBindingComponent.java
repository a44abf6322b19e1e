package androidx.databinding;

/**
 * The component interface the data binding build generates for each app; this app's layouts use no
 * binding adapters, so it has no members. ViewDataBinding and DataBindingUtil name it.
 */
public interface DataBindingComponent {
}
