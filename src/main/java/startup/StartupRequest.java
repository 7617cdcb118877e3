package startup;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.gardevex.biodatamaker.R;

/**
 * GET of the settings document (the string setting settings_url). The queue must exist first:
 * StartupQueue.getInstance(..) keeps the context the URL is read from.
 */
public final class StartupRequest extends StringRequest {

    public StartupRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, StartupQueue.context.getString(R.string.settings_url), listener, errorListener);
    }
}
