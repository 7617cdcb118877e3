/*
 * Shows a list of image strings in a RecyclerView: onCreateViewHolder inflates a row holding an
 * ImageView, and onBindViewHolder loads the string at each position into it with Glide and
 * attaches a ShareClickListener carrying that position. The listener later casts the GalleryHost
 * passed in here to the gallery activity.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevex.biodatamaker.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;


public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
    public List<String> images;
    public Activity activity;
    public GalleryHost listener;

    /**
     * Declares no methods; it only marks the object the click listener reads back from the
     * adapter.
     */
    public interface GalleryHost {
    }


    public GalleryAdapter(Activity context, ArrayList<String> imageModels,GalleryHost gal) {
        // The list is kept as given, not copied, so item count and binding follow its current
        // contents.
        this.images=imageModels;
        this.activity = context;
        this.listener=gal;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }


    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int i) {
        Activity activity = this.activity;
        String image = images.get(i);
        Glide.with(activity).load(image).into(holder.image);

        holder.itemView.setOnClickListener(new ShareClickListener(this,i));
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_list_row, viewGroup, false);
        return new GalleryViewHolder(view);
    }

    public final class GalleryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public GalleryViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.iv_image);
        }
    }
}
