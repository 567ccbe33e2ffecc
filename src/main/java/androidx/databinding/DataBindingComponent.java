package androidx.databinding;

/** Binding adapters component; this app declares no instance adapters. */
public interface DataBindingComponent {
}
