package base;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;

import app.ads.AdsHelper;

/**
 * The app's base screen: every activity of the app extends it.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The back gate of the app's screens: with backAdFlag set, the press on which backClickCount equals
     * backAdLimit takes the ad path (the loaded interstitial through adCallback, or with none loaded
     * a request for one and the screen closes); every other press counts and goes back.
     */
    public final void backThroughAdGate(FullScreenContentCallback adCallback) {
        if (AdsHelper.backAdFlag != 0) {
            if (AdsHelper.backAdLimit == AdsHelper.backClickCount) {
                try {
                    InterstitialAd interstitialAd = AdsHelper.interstitialAd;
                    if (interstitialAd == null) {
                        AdsHelper.loadInterstitialAd(this);
                        finish();
                    } else {
                        interstitialAd.setFullScreenContentCallback(adCallback);
                        interstitialAd.show(this);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            AdsHelper.backClickCount++;
        }
        super.onBackPressed();
    }

    /**
     * Shares a picture of files/BioData through the system share sheet. The file is private to
     * the app, so it goes out as a FileProvider content URI with read access granted.
     */
    public final void shareFile(File file, String type, String title) {
        Uri uri = FileProvider.getUriForFile(this, "com.gardevex.biodatamaker.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, title));
    }
}
