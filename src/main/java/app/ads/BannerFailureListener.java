/*
 * Ad listener that hides the activity's google_native_lv view and the given container when a load
 * fails; its other callbacks keep the AdListener defaults.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.gardevex.biodatamaker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerFailureListener extends AdListener {

	public final Activity activity;
	public final LinearLayout linearLayout;

	public BannerFailureListener(Activity activity, LinearLayout linearLayout) {
		this.activity = activity;
		this.linearLayout = linearLayout;
	}

	@Override
	// com.google.android.gms.ads.AdListener
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		// If the activity lacks that view, the container is not hidden either, and the error is
		// logged only in that case, because the log line sits in the catch.
		try {
			this.activity.findViewById(R.id.google_native_lv).setVisibility(View.GONE);
			this.linearLayout.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("onAdFailedToLoad", "" + loadAdError);
		}
	}
}
