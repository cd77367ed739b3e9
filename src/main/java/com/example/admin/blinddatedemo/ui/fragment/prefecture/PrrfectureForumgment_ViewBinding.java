/*
 * Binds five views from the layout into the fields of a PrrfectureForumgment target by id, and
 * clears those fields again when unbinding. The constructor must run after the layout is inflated,
 * because each lookup is required and fails when the id is missing or the view has another type.
 * unbind() sets the stored target to null before clearing, so a second call throws instead of
 * clearing twice.
 */
package com.example.admin.blinddatedemo.ui.fragment.prefecture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

public class PrrfectureForumgment_ViewBinding implements Unbinder {
  private PrrfectureForumgment target;

  @UiThread
  public PrrfectureForumgment_ViewBinding(PrrfectureForumgment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tvIssue, "field 'tvIssue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrrfectureForumgment target = this.target;
    // A null target means unbind already ran, so a repeated call is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe = null;
    target.blankImg = null;
    target.blandLl = null;
    target.tvIssue = null;
  }
}
