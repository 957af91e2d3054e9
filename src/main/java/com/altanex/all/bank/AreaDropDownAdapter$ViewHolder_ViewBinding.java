/*
 * Sets an AreaDropDownAdapter row holder's mText from the row view's text id and clears it again
 * in unbind. Construction fails if that view is missing or is not a TextView, and a second unbind
 * throws.
 */
package com.altanex.all.bank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;

public class AreaDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AreaDropDownAdapter.ViewHolder target;

  @UiThread
  public AreaDropDownAdapter$ViewHolder_ViewBinding(AreaDropDownAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This is where the @BindView field gets its value, so it runs once for each new row holder.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaDropDownAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
