package network;

import app.ads.AppListResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The more-apps server: the list of apps under the base URL.
 */
public interface ApiService {

    @GET("apps.json")
    Call<AppListResponse> getApps();
}
