package ui;

import android.util.Log;

import com.gardevex.biodatamaker.Activity.MoreAppActivity;

import app.ads.AppListResponse;
import app.ui.MoreAppAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of MoreAppActivity's list request: the list is kept in moreApps and shown in the grid. A
 * failure is only logged, and the screen stays usable with an empty list.
 */
public final class MoreAppsCallback implements Callback<AppListResponse> {

    public final MoreAppActivity activity;

    public MoreAppsCallback(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<AppListResponse> call, Response<AppListResponse> response) {
        if (response.body() != null) {
            activity.moreApps = response.body().results;
            activity.recyclerView.setAdapter(new MoreAppAdapter(activity, activity.moreApps));
        }
    }

    @Override
    public final void onFailure(Call<AppListResponse> call, Throwable t) {
        Log.e("Tag", "more apps request failed: " + t.getMessage());
    }
}
