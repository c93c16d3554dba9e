/*
 * Runs one boost screen whose mode string chooses the work done after an interstitial ad. loadAd
 * requests the ad with an 8-second timeout. Load failure, dismissal, failed show and timeout each
 * lead to scheduleFinish, which cleans RAM where the mode calls for it and posts a mode-specific
 * task after a delay. Every such path ends in finishBoost, which re-arms scheduleFinish and
 * updates the views.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.quameza.megagfx.R;

import ads.LoadRequest;
import de.hdodenhof.circleimageview.CircleImageView;
import interstitial.FullScreenAd;
import memory.RamCleaner;

public class BoostActivity extends AppCompatActivity {
    public CircleImageView avatar;
    public TextView title;
    public String detail;
    public String summary;
    public TextView statusText;
    public ImageView statusIcon;
    public ProgressBar progressBar;
    public SharedPreferences prefs;
    public Button doneButton;
    public RelativeLayout ultraPanel;
    public TextView ultraLabel;
    public SwitchCompat ultraSwitch;
    public Handler handler;
    public Context appContext;
    public boolean boostDone;
    public final String tag = BoostActivity.class.getSimpleName();
    public int resultDelay;
    public int shortDelay;
    public int retryDelay;
    public int ultraState;
    public boolean busy;
    public float fpsValue;
    public float grpValue;
    public float resValue;
    public String mode;
    public Toast toast = null;
    public FullScreenAd interstitialAd = null;
    public String adUnitId;

    // Finishes without an ad when loading takes too long
    public Runnable adTimeoutTask = new Runnable() {
        @Override
        public void run() {
            interstitialAd = null;
            scheduleFinish(shortDelay);
        }
    };

    /**
     * Creates a fresh Handler on the calling thread and stores it in handler, which AdLoadCallback
     * and onDestroy use to cancel the 8000 ms timeout. The timeout is posted before the load
     * request, so a fast callback can still remove it.
     */
    public void loadAd() {
        (handler = new Handler()).postDelayed(adTimeoutTask, 8000L);
        LoadRequest.Builder builder = new LoadRequest.Builder();
        LoadRequest request = new LoadRequest(builder);
        FullScreenAd.load(appContext, adUnitId, request,
                new AdLoadCallback(this));
    }

    public BoostActivity() {
    }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.appContext = this;
    // Delays are in milliseconds: retryDelay follows a failed load, shortDelay follows a
    // dismissed, failed or timed-out ad, and resultDelay comes before the Booster notification
    // step.
    this.retryDelay = 2000;
    this.shortDelay = 1000;
    this.resultDelay = 4500;
    this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
    ActionBar actionBar = this.getSupportActionBar();
    if (actionBar != null) {
        actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP, ActionBar.DISPLAY_HOME_AS_UP);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);

        try {
            // The title comes from the activity's manifest label resource; if the component cannot
            // be found, the error is logged and the default title stays.
            int labelRes = this.getPackageManager()
                    .getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA).labelRes;
                String title = actionBar.getThemedContext().getString(labelRes);
                actionBar.setTitle(title);
        } catch (PackageManager.NameNotFoundException nnfe) {
            Log.e(this.getClass().getSimpleName(), "Error while getting activity info. " + nnfe.getMessage(), nnfe);
        }
    }
  }

  @Override
  public boolean onSupportNavigateUp() {
    this.onBackPressed();
    return true;
  }

  public void scheduleFinish(int delay) {
        // The busy flag turns repeated calls from the timeout, load failure and ad callbacks into
        // no-ops until finishBoost clears it. mode must be set before this runs, because equals on
        // a null mode throws.
        if (busy) return;
        busy = true;
        String thisMode = mode;
        if (thisMode.equals("Booster")) {
            // The second getRamInfo value is read before cleaning so that BoostResultTask can
            // compare it with the reading taken when the delay ends.
            int ramBefore = (int) RamCleaner.getRamInfo(BoostActivity.this)[1];
            RamCleaner.clean(BoostActivity.this);
            new Handler().postDelayed(new BoostResultTask(BoostActivity.this, ramBefore), delay);
        }
        if (thisMode.equals("Game Booster")) {
            RamCleaner.clean(BoostActivity.this);
            Handler handler;
            handler = new Handler();
            handler.postDelayed(new GameBoostedTask(BoostActivity.this), delay);
        }
        if (thisMode.equals("Gfx Result")) {
            Handler handler;
            handler = new Handler();
            Runnable postTask = new SaveGfxSettingsTask(this);

            handler.postDelayed(postTask, delay);

        }

        if (thisMode.equals("Ultra Boost")) {
            new Handler().postDelayed(
                    this::finishBoost,
                    delay);
            }

    }

  /**
   * Ends a run by clearing busy, so scheduleFinish works again, and setting boostDone. Non-Ultra
   * modes need progressBar and statusIcon assigned. Ultra Boost needs ultraPanel, ultraSwitch and
   * ultraLabel, and stores Ultra=1 in preferences along with ultraState.
   */
  public final void finishBoost() {
    busy = false;
    boostDone = true;
    if (!mode.equals("Ultra Boost")) {
        progressBar.setVisibility(View.GONE);
        statusIcon.setVisibility(View.VISIBLE);
    }

    if (mode.equals("Ultra Boost")) {
        ultraPanel.setVisibility(View.GONE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Ultra", 1);
        editor.apply();
        ultraState = 1;
        ultraSwitch.setChecked(true);
        ultraLabel.setText(R.string.activated);
    }

  }

  /**
   * Reads a float from default preferences and returns 50 when the key is absent; a value stored
   * under the key with another type makes getFloat throw ClassCastException.
   */
  public float getFloatPref(String key, Context context) {
    return PreferenceManager
        .getDefaultSharedPreferences(context)
        .getFloat(key, 50);
  }

  public void showToast(String msg) {
    if (toast != null) {
        toast.cancel();
    }
    toast = Toast.makeText(this.appContext, msg, Toast.LENGTH_SHORT);
    toast.show();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (toast != null) {
      toast.cancel();
    }
        // Dropping the ad reference and removing the pending timeout keeps adTimeoutTask from
        // calling scheduleFinish after the activity is destroyed.
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        if (handler != null) {
            handler.removeCallbacks(adTimeoutTask);
        }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (toast != null) {
      toast.cancel();
    }
  }
}
