package startup;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Keeps the app's one Volley RequestQueue, made on first use from the application context.
 */
public final class StartupQueue {

    public static StartupQueue instance;

    /**
     * The application context of the first caller; StartupRequest reads its URL through it.
     */
    public static Context context;

    public final RequestQueue requestQueue;

    public StartupQueue(Context appContext) {
        context = appContext;
        requestQueue = Volley.newRequestQueue(appContext);
    }

    public static synchronized StartupQueue getInstance(Context ctx) {
        if (instance == null) {
            instance = new StartupQueue(ctx.getApplicationContext());
        }
        return instance;
    }

    public final <T> void add(Request<T> request) {
        requestQueue.add(request);
    }
}
