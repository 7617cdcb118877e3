package callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import app.ads.AdConfigResponse;
import app.ads.AdsHelper;
import config.AdIds;

/**
 * Listener and error listener of the splash's settings request. The first entry of the settings
 * document gives the ad ids and the ad gates; on an error the defaults stay.
 */
public final class ResultCallback implements Response.Listener<String>, Response.ErrorListener {

    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResponse(String response) {
        AdConfigResponse config = new Gson().fromJson(response, AdConfigResponse.class);
        if (config.data == null || config.data.isEmpty()) {
            return;
        }
        AdConfigResponse.Data data = config.data.get(0);
        AdIds.bannerAdUnitId = data.bannerId;
        AdIds.interstitialAdUnitId = data.fullId;
        AdIds.nativeAdUnitId = data.nativeId;
        // the three gates are boxed and may be missing: a missing one keeps its default
        if (data.clickFlag != null) {
            AdsHelper.clickAdLimit = data.clickFlag;
        }
        if (data.isBackFlag != null) {
            AdsHelper.backAdFlag = data.isBackFlag;
        }
        if (data.backClickFlag != null) {
            AdsHelper.backAdLimit = data.backClickFlag;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("Tag", "settings request failed: " + error);
    }
}
