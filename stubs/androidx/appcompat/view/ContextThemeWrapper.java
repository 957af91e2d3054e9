// Stand-in for appcompat (ContextThemeWrapper): appcompat is not in the build, but Glide's drawable
// loader names this class and the JVM must find it to load that loader. A context that wraps a
// base context with the given theme.
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, 0);
        getTheme().setTo(theme);
    }
}
