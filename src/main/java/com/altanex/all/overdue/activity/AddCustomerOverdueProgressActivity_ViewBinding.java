/*
 * Fills the activity's nine view fields by looking up each id in a root view, and sets them back
 * to null on unbind. The one-argument constructor uses the window's decor view as that root, so it
 * needs the content view set first. Binding and unbinding must pair up: unbind clears target
 * before the fields, and a second call throws.
 */
package com.altanex.all.overdue.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;

public class AddCustomerOverdueProgressActivity_ViewBinding implements Unbinder {
  private AddCustomerOverdueProgressActivity target;

  @UiThread
  public AddCustomerOverdueProgressActivity_ViewBinding(
      AddCustomerOverdueProgressActivity target) {
    // Uses the whole window as the search root, which covers every view in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCustomerOverdueProgressActivity_ViewBinding(AddCustomerOverdueProgressActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, naming the field in the message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_progress_progressDate = Utils.findRequiredViewAsType(source, R.id.tv_progress_progressDate, "field 'tv_progress_progressDate'", TextView.class);
    target.et_progress_title = Utils.findRequiredViewAsType(source, R.id.et_progress_title, "field 'et_progress_title'", EditText.class);
    target.et_progress_description = Utils.findRequiredViewAsType(source, R.id.et_progress_description, "field 'et_progress_description'", EditText.class);
    target.et_progress_money = Utils.findRequiredViewAsType(source, R.id.et_progress_money, "field 'et_progress_money'", EditText.class);
    target.lv_photos = Utils.findRequiredViewAsType(source, R.id.lv_photos, "field 'lv_photos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCustomerOverdueProgressActivity target = this.target;
    // A second unbind fails here instead of touching fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.iv_back = null;
    target.tv_save = null;
    target.tv_title = null;
    target.tv_customer_name = null;
    target.tv_progress_progressDate = null;
    target.et_progress_title = null;
    target.et_progress_description = null;
    target.et_progress_money = null;
    target.lv_photos = null;
  }
}
