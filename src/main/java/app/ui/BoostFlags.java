/*
 * Holds one static switch that BoostResultTask and GameBoostedTask set to true once a boost
 * completes.
 */
package app.ui;

public class BoostFlags {
    public static boolean enabled;
}
