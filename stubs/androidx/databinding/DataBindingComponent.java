package androidx.databinding;

/**
 * Replaces androidx.databinding.DataBindingComponent (the data binding runtime, which no registry
 * here serves). The data binding compiler generates this interface with one getter per class of
 * instance binding adapters; the app's layouts use none, so it has no members. Bindings receive an
 * instance of it (or null for the default) and pass it on to included layouts.
 */
public interface DataBindingComponent {
}
