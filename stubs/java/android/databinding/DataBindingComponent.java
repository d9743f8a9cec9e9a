package android.databinding;

/**
 * Stands in for the interface the data-binding compiler writes into each app for the 1.3.1 runtime
 * (com.android.databinding:library), which names it in ViewDataBinding's constructor. It carries
 * one getter per binding-adapter class with instance methods; the app's layouts use none.
 */
public interface DataBindingComponent {
}
