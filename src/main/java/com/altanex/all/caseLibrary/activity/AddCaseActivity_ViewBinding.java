/*
 * Binds AddCaseActivity's view fields by id in ButterKnife's generated-binding style. The
 * constructor looks up each view in the given root, which is the window's decor view by default.
 * It fails if a view is absent or of the wrong type. unbind clears every field again.
 */
package com.altanex.all.caseLibrary.activity;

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

public class AddCaseActivity_ViewBinding implements Unbinder {
  private AddCaseActivity target;

  @UiThread
  public AddCaseActivity_ViewBinding(AddCaseActivity target) {
    // Looks up views in the decor view, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCaseActivity_ViewBinding(AddCaseActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_industry_select = Utils.findRequiredViewAsType(source, R.id.tv_industry_select, "field 'tv_industry_select'", TextView.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.tv_tag_select = Utils.findRequiredViewAsType(source, R.id.tv_tag_select, "field 'tv_tag_select'", TextView.class);
    target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCaseActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_save = null;
    target.iv_cover = null;
    target.et_name = null;
    target.tv_industry_select = null;
    target.tv_industry = null;
    target.tv_tag_select = null;
    target.rv_tags = null;
  }
}
