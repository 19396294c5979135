/*
 * Builds a plain-text send intent with the URL as its text and the title as both subject and
 * chooser heading, then starts the chooser.
 */
package core;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a link through the system's share sheet.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    public static void share(Context context, String url, String title) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, url);
        Intent chooser = Intent.createChooser(send, title);
        // NEW_TASK lets a context that is not an activity start the chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
