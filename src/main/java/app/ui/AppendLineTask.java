/*
 * Appends one entry of a result array to the activity's status text after a blank line; text "A"
 * and line "B" give "A\n\nB". index must be within lines.
 */
package app.ui;

import android.widget.TextView;

public final class AppendLineTask implements Runnable {
    public final BoostActivity host;
    public final String[] lines;
    public final int index;
    public AppendLineTask(BoostActivity host, String[] lines, int index) {
        this.host = host;
        this.lines = lines;
        this.index = index;
    }

    @Override
    public final void run() {
        TextView statusText = host.statusText;
        statusText.setText(String.format("%s\n\n%s", statusText.getText(), lines[index]));
    }
}
