package app.eldavio;

import android.app.Application;

/**
 * Its static fields live for the whole process and are shared by every screen.
 */
public final class AppApplication extends Application {

    public static String[] stringArray;

    public static String stringValue;

    public static final int defaultValue = 0;

    /**
     * Set when the user confirms leaving the app in the dashboard's exit dialog.
     */
    public static boolean exitConfirmed;

}
