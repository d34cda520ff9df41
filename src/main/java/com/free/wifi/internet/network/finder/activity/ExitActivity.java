/*
 * Shows a full-screen exit screen without a title bar, then ends the task's activities after a
 * delay. onResume posts a fresh exit runnable on the handler, and onPause, onStop and onDestroy
 * remove it. Leaving the screen within that second therefore cancels the exit, and a later resume
 * starts the wait again. Back presses are ignored, and the base class hooks for actions and data
 * are left empty.
 */
package com.free.wifi.internet.network.finder.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.free.wifi.internet.network.finder.BaseActivity;
import com.free.wifi.internet.network.finder.R;

public final class ExitActivity extends BaseActivity {
   public final Handler handler = new Handler();
   public boolean paused;
   public Runnable exitRunnable;

   public void onCreate(Bundle savedInstanceState) {
      // The feature request must come before any content is set, hence before super.onCreate and
      // setContentView.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_exit);
   }

   @Override
   public void initActions() {
   }

   public void onDestroy() {
      super.onDestroy();
      this.paused = true;
      if (this.handler != null) {
         this.handler.removeCallbacks(this.exitRunnable);
      }

   }

   public void onPause() {
      super.onPause();
      if (this.handler != null) {
         this.handler.removeCallbacks(this.exitRunnable);
      }

      this.paused = true;
   }

   public void onResume() {
      super.onResume();
      // A new runnable is made on each resume, and removeCallbacks removes that latest one, which
      // is the only one posted since the last pause.
      exitRunnable = new Runnable() {
         public void run() {
            finishAllActivities();
         }
      };
      // Closes the app one second after this screen is shown.
      this.handler.postDelayed(this.exitRunnable, 1000L);
      if (this.paused) {
         this.paused = false;
      }

   }

   public void onStop() {
      super.onStop();
      this.paused = true;
      if (this.handler != null) {
         this.handler.removeCallbacks(this.exitRunnable);
      }

   }

   /**
    * Left empty, so the back key does nothing and the user can't leave before the exit runs.
    */
   public void onBackPressed() {
   }

   @Override
   public Activity getActivity() {
      return this;
   }

   @Override
   public void initData() {
   }

   /**
    * finishAffinity finishes this activity and every activity below it in the current task that
    * shares its affinity.
    */
   public final void finishAllActivities() {
      this.finishAffinity();
   }
}
