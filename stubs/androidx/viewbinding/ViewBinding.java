// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which no
// registry reachable here serves. Only what the generated binding classes use: getRoot().
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
