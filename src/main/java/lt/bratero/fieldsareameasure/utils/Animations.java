/*
 * Starts view animations loaded from the app's anim resources. Each method loads a fresh Animation
 * and starts it on the given view at once. The four slides use CARD_ANIM_DUR, the fades take the
 * caller's duration, and blink keeps whatever duration its resource sets.
 */
package lt.bratero.fieldsareameasure.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import lt.bratero.fieldsareameasure.R;

public class Animations {

    /**
     * Duration in milliseconds, as setDuration takes it, shared by the four slide animations.
     */
    public static final int CARD_ANIM_DUR = 200;

    public static void bottomUp(Context app, View view){
        Animation anim = AnimationUtils.loadAnimation(app, R.anim.bottom_up);
        // setDuration overrides any duration given in the resource file.
        anim.setDuration(CARD_ANIM_DUR);
        view.startAnimation(anim);
    }

    public static void bottomDown(Context app, View view){
        Animation anim = AnimationUtils.loadAnimation(app, R.anim.bottom_down);
        anim.setDuration(CARD_ANIM_DUR);
        view.startAnimation(anim);
    }

    public static void topDown(Context app, View view){
        Animation anim = AnimationUtils.loadAnimation(app, R.anim.top_down);
        anim.setDuration(CARD_ANIM_DUR);
        view.startAnimation(anim);
    }

    public static void topUp(Context app, View view){
        Animation anim = AnimationUtils.loadAnimation(app, R.anim.top_up);
        anim.setDuration(CARD_ANIM_DUR);
        view.startAnimation(anim);
    }

    public static void fadeInfinite(Context app, View view, int dur){
        Animation anim = AnimationUtils.loadAnimation(app, R.anim.fade_infinite);
        // dur is in milliseconds and replaces the resource's duration; for example 500 makes the
        // animation last half a second.
        anim.setDuration(dur);
        view.startAnimation(anim);
    }

    public static void fadeIn(Context app, View view, int dur){
        Animation anim = AnimationUtils.loadAnimation(app, R.anim.fade_in);
        anim.setDuration(dur);
        view.startAnimation(anim);
    }

    public static void fadeOut(Context app, View view, int dur){
        Animation anim = AnimationUtils.loadAnimation(app, R.anim.fade_out);
        anim.setDuration(dur);
        view.startAnimation(anim);
    }

    public static void blink(Context app, View view) {
        Animation anim = AnimationUtils.loadAnimation(app, R.anim.blink);
        view.startAnimation(anim);
    }
}
