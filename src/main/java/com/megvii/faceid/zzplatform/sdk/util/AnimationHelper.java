package com.megvii.faceid.zzplatform.sdk.util;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.megvii.faceid.zzplatform.sdk.R;

/**
 * Shows the asked action above the face circle with a moving dot: blinking (1 blink), stretching (2 open the
 * mouth), swinging sideways (3 shake the head) or up and down (4 nod).
 */
public class AnimationHelper {
    private final ImageView view;

    public AnimationHelper(Context context, ImageView view) {
        this.view = view;
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        dot.getPaint().setColor(context.getResources().getColor(R.color.blue));
        view.setImageDrawable(dot);
        view.setVisibility(View.INVISIBLE);
    }

    public void startAnimation(int action, int y) {
        Animation animation;
        if (action == 1) {
            animation = new AlphaAnimation(1f, 0.1f);
        } else if (action == 2) {
            animation = new ScaleAnimation(1f, 1f, 0.4f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (action == 3) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 1f,
                    Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        } else if (action == 4) {
            animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                    Animation.RELATIVE_TO_SELF, -0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            stop();
            return;
        }
        animation.setDuration(600);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.setY(Math.max(0, y - view.getHeight()));
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    public void stop() {
        view.clearAnimation();
        view.setVisibility(View.INVISIBLE);
    }
}
