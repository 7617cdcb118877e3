package app.ui2;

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

import imageloading.ImageRequestBuilder;
import imageloading.ImageRequestManager;

/**
 * Shows image paths in a list. Tapping an item opens it for sharing through the host.
 */
public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
    public List<String> images;
    public Activity activity;
    public GalleryHost listener;

    public interface GalleryHost {
    }


    /**
     * The host is stored as given. ShareClickListener casts it to GalleryActviity, so a host of
     * any other type fails on tap.
     */
    public GalleryAdapter(Activity context, ArrayList<String> imageModels,GalleryHost gal) {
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
        // Glide needs a context to start a load. Failing here gives a clear message instead of an
        // error deeper inside the load.
        if (activity == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        ImageRequestManager requestManager = Glide.get(activity).requestManagerRetriever.get(activity);
        String image = images.get(i);
        // Each bind starts a new load into the recycled image view, replacing the previous item's
        // image.
        new ImageRequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(image).into(holder.image);

        // A new listener per bind carries this position and replaces the one left on the recycled
        // view.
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
