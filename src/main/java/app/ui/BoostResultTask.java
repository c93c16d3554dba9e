/*
 * Shows the Booster result. It reads RAM again, builds four checkmarked lines, appends them one
 * second apart, and after resultDelay hands off to StartNotificationTask.
 */
package app.ui;

import android.os.Handler;

import com.quameza.megagfx.R;

import memory.RamCleaner;

public final class BoostResultTask implements Runnable {
    public final BoostActivity host;
    public final int ramBefore;

    public BoostResultTask(BoostActivity host, int ramBefore) {
        this.host = host;
        this.ramBefore = ramBefore;
    }

    @Override
    public final void run() {
        BoostActivity activity = this.host;
        int currentUsedMB = (int) RamCleaner.getRamInfo(activity)[1];
        // The current reading minus the earlier one, clamped at zero: a reading of 1200 then 1500
        // gives 300, and 1500 then 1200 gives -300, shown as 0.
        int freedMB = currentUsedMB - this.ramBefore;
        if (freedMB < 0) {
            freedMB = 0;
        }
        String[] resultLines = {
                "● " + activity.getString(R.string.boost_rs1) + "( " + freedMB + activity.getString(R.string.freed_ram_amount) + " ) ✓",
                "● " + activity.getString(R.string.boost_rs2) + " ✓",
                "● " + activity.getString(R.string.boost_rs3) + " ✓",
                "● " + activity.getString(R.string.boost_rs4) + " ✓"
        };
        activity.statusText.setText("");
        for (int i = 0; i < resultLines.length; i++) {
            // Lines appear at 0, 1000, 2000 and 3000 ms, so the 4500 ms resultDelay fires after
            // the last one.
            new Handler().postDelayed(new AppendLineTask(activity, resultLines, i), i * 1000);
        }
        new Handler().postDelayed(new StartNotificationTask(activity), activity.resultDelay);
        BoostFlags.enabled = true;
    }
}
