/*
 * Handles a tap on a gallery row by opening ShareImageActivity with the tapped image passed under
 * the "image_url" extra.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.gardevex.biodatamaker.Activity.GalleryActviity;
import com.gardevex.biodatamaker.Activity.ShareImageActivity;

public final class ShareClickListener implements View.OnClickListener {
    public final int position;
    public final GalleryAdapter adapter;

    public ShareClickListener(GalleryAdapter activity,int position) {
        this.adapter = activity;
        this.position=position;
    }


    @Override
    public void onClick(View v) {
        GalleryAdapter.GalleryHost host = this.adapter.listener;
        // The position was fixed when the row was bound, and it indexes the host's imagePaths
        // list, not the adapter's own list.
        int position = this.position;
        // The host is always the gallery screen; open the share screen for the tapped image.
        GalleryActviity activity = (GalleryActviity) host;
        activity.startActivity(new Intent(activity.getApplicationContext(), ShareImageActivity.class)
                .putExtra("image_url", activity.imagePaths.get(position)));
    }
}
