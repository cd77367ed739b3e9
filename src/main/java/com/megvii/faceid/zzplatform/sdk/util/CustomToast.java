/*
 * Wraps a Toast that is inflated from a layout resource, centred and shifted 250 px down. It is
 * built on the first showLayout call and reused after that, so later layout ids are ignored and
 * the text is never shown.
 */
package com.megvii.faceid.zzplatform.sdk.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public class CustomToast extends Toast {
  private Toast toast;

  public CustomToast(Context context) {
    super(context);
  }

  public Toast createToast(Context context, int view, CharSequence text, int duration) {
    Toast toast = new Toast(context);
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View layout = inflater.inflate(view, null);
    toast.setView(layout);
    toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 250);
    toast.setDuration(duration);
    return toast;
  }

  public void showLayout(Context context, int view, String text) {
    if (toast == null) {
      toast = createToast(context, view, text, Toast.LENGTH_SHORT);
    }
    toast.show();
  }

}
