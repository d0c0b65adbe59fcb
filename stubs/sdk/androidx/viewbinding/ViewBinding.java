/* Stand-in for AndroidX ViewBinding's ViewBinding interface (not served by any registry): only what the generated bindings use. */
package androidx.viewbinding;

import android.view.View;

/**
 * A binding that holds the views of one layout.
 */
public interface ViewBinding {
    /**
     * Returns the outermost view of the bound layout.
     */
    View getRoot();
}
