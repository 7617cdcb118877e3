/*
 * Shows a grid or list of images given as strings (paths or URLs), each loaded by Glide into a
 * movie_list_row item. A tap on a row is passed to the caller's ItemClickListener with the row
 * position, so the caller decides what to open. The list is held by reference, and the adapter
 * does not copy or change it.
 */
package com.gardevex.biodatamaker.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevex.biodatamaker.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {

    private List<String> moviesList;
    Activity mActivity;
    ItemClickListener mItemClickListener;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;

        public MyViewHolder(View view) {
            super(view);
            mImageView = view.findViewById(R.id.iv_image);

        }
    }


    public GalleryAdapter(Activity mActivity, List<String> moviesList, ItemClickListener mItemClickListener) {
        this.moviesList = moviesList;
        this.mActivity = mActivity;
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.movie_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Glide is tied to the activity's lifecycle and loads asynchronously into the recycled
        // ImageView, replacing any image from its earlier binding.
        Glide.with(mActivity).load(moviesList.get(position)).into(holder.mImageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports the position captured at bind time.
                mItemClickListener.onItemClick(v, position);
            }
        });

    }


    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list would fail here.
        return moviesList.size();
    }

    public interface ItemClickListener {
        void onItemClick(View v, int pos);
    }
}
