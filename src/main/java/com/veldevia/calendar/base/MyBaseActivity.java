/*
 * Base activity that makes the status bar transparent with dark icons and hides the navigation
 * bar, which the user can bring back briefly with a swipe. Subclasses call one of two helpers to
 * switch between a red status bar with light icons and a white one with dark icons.
 */
package com.veldevia.calendar.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;

import com.veldevia.calendar.R;
import com.veldevia.calendar.utils.BarUtils;
import com.veldevia.calendar.utils.Logs;

public abstract class MyBaseActivity extends FragmentActivity {
    private static final int SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00000010;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logs.iTag("ACTIVITY_TAG", this+"");

        // Drawing system bar backgrounds must be enabled and translucency cleared, or
        // setStatusBarColor has no effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //状态栏颜色透明
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));

        // Sets the light-status-bar flag, which draws the status bar icons dark against the
        // transparent bar.
        setOPPOStatusTextColor(true, this);
    
        final WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(getWindow(),
                getWindow().getDecorView());
        // Hide the navigation bar and configure the behavior of the hidden system bars
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
        // Hidden bars reappear only briefly when the user swipes from the screen edge.
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

    }


        
    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Red bar with light icons; the color is set after the light-mode switch.
     */
    protected void setDefaultStateMode() {
      BarUtils.setStatusBarLightMode(this, false);

      setStatusBar(this, getResources().getColor(R.color.color_f55254, null));
    }


    /**
     * White bar with dark icons; here the color is set first and light mode second.
     */
    protected void setLightStateMode() {
        setStatusBar(this, getResources().getColor(android.R.color.white, null));
        BarUtils.setStatusBarLightMode(this, true);
    }


  private void setStatusBar(Activity activity, int value) {
    activity.getWindow().setStatusBarColor(value);
  }

    /**
     * Reads the current system UI flags and sets or clears only the light-status-bar bit, so other
     * visibility bits are kept.
     */
    private static void setOPPOStatusTextColor(boolean dark, Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int systemVisibility = window.getDecorView().getSystemUiVisibility();
        if (dark) {
            systemVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            systemVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        window.getDecorView().setSystemUiVisibility(systemVisibility);
    }


}
