/*
 * Media scan listener whose completion callback ignores the reported path and URI entirely.
 */
package app.eldavio;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
