/*
 * Binds the relationship grid to the activity's field. The one-argument constructor searches the
 * window's decor view, and the lookup fails if gv_relationship is missing or is not a GridView.
 * unbind clears both the field and the target, so a second unbind throws IllegalStateException.
 */
package com.midezo.deviceinfo.activity.relationship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class RelationshipActivity_ViewBinding implements Unbinder {
  private RelationshipActivity target;

  @UiThread
  public RelationshipActivity_ViewBinding(RelationshipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationshipActivity_ViewBinding(final RelationshipActivity target, View source) {
    this.target = target;

    target.gvRelationship = Utils.findRequiredViewAsType(source, R.id.gv_relationship, "field 'gvRelationship'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationshipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvRelationship = null;
  }
}
