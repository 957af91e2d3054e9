/*
 * Stand-in for androidx appcompat (ContextThemeWrapper): Glide's drawable loading builds one over
 * the target context and the request's theme before it reads a placeholder or error resource;
 * appcompat is not on the class path. It is the platform ContextThemeWrapper with that theme.
 */
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
