/*
 * Binds PrrfectureNearFramgment's view fields to the views of its layout and later releases them.
 * The constructor finds each id under the given root view and casts it to the field's type. unbind
 * nulls the same nine fields and drops the target, so it must follow construction and can succeed
 * only once.
 */
package com.example.admin.blinddatedemo.ui.fragment.prefecture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.admin.blinddatedemo.R;

public class PrrfectureNearFramgment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks the bindings as cleared.
   */
  private PrrfectureNearFramgment target;

  /**
   * Every lookup is required: a missing id, or a view of another type, makes it throw with the
   * quoted field name in the message.
   */
  @UiThread
  public PrrfectureNearFramgment_ViewBinding(PrrfectureNearFramgment target, View source) {
    this.target = target;

    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tvIssue, "field 'tvIssue'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
    target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvGetMoreMessage = Utils.findRequiredViewAsType(source, R.id.tvGetMoreMessage, "field 'tvGetMoreMessage'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
  }

  /**
   * Clearing target before the fields means a second call finds null and throws, rather than
   * running again on a detached fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrrfectureNearFramgment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIssue = null;
    target.mMapView = null;
    target.recyclerView = null;
    target.ly = null;
    target.blankImg = null;
    target.blandLl = null;
    target.rl = null;
    target.tvGetMoreMessage = null;
    target.tvChange = null;
  }
}
