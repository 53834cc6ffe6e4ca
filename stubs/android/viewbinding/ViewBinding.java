// Stand-in for the viewbinding library (not served): the interface that the data binding
// runtime's ViewDataBinding (com.android.databinding:library 9.5.0) implements.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
