/*
 * Stand-in for RongCloud IMKit's DefaultLocationPlugin (the messaging service's UI kit, which no registry
 * serves): sends the device's last known position as a text message.
 */
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class DefaultLocationPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return new ColorDrawable(0xFF1E88E5);
    }

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Context context = currentFragment.getContext();
        Location location = null;
        try {
            location = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                    .getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        } catch (SecurityException noPermission) {
            // without the location permission there is no position to send
        }
        if (location == null) {
            Toast.makeText(context, "无法获取位置", Toast.LENGTH_SHORT).show();
            return;
        }
        TextMessage text = TextMessage.obtain("[位置] " + location.getLatitude() + "," + location.getLongitude());
        RongIM.getInstance().sendMessage(Message.obtain(extension.getTargetId(), extension.getConversationType(), text),
                null, null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
