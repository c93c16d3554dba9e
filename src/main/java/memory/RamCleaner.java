/*
 * Static helpers over ActivityManager. getRamInfo fills a MemoryInfo and converts its byte counts
 * to whole megabytes. clean walks every installed application and calls killBackgroundProcesses
 * for each one except this app's own package.
 */
package memory;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Reads the device's memory and asks the system to end other apps' background processes.
 */
public class RamCleaner {
    public static final long MB = 1024 * 1024;

    /**
     * Returns {total, available} memory in MB.
     */
    public static long[] getRamInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Integer division drops the remainder, so 1,600,000,000 bytes gives 1525 MB
        // (1,600,000,000 / 1,048,576 ≈ 1525.9).
        return new long[]{info.totalMem / MB, info.availMem / MB};
    }

    /**
     * Ends the background processes of every installed app but this one.
     */
    public static void clean(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            if (!app.packageName.equals(context.getPackageName())) {
                am.killBackgroundProcesses(app.packageName);
            }
        }
    }
}
