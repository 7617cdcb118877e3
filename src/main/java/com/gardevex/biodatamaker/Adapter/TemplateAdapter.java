/*
 * Mixes template thumbnails with native ad slots in one list. A null entry in Imageid marks an ad
 * slot: view type 0 inflates ad_view_frag and fills it through
 * AdManagerPreLoad.showGoogleNativeAds. A non-null entry is an integer that Glide loads into a
 * row_template_single item. Its caption comes from SelectTemplActivity.web, and a tap on it calls
 * back to ItemClickListener with the position.
 */
package com.gardevex.biodatamaker.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevex.biodatamaker.Activity.SelectTemplActivity;
import com.gardevex.biodatamaker.Event.AdManagerPreLoad;
import com.gardevex.biodatamaker.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.MyViewHolder> {

    private ArrayList<Integer> Imageid;
    Activity mActivity;
    ItemClickListener mItemClickListener;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView grid_image;
        public TextView grid_text;
        public FrameLayout fl_adplaceholder;

        public MyViewHolder(View view) {
            super(view);
            grid_image = view.findViewById(R.id.grid_image);
            grid_text = view.findViewById(R.id.grid_text);
            fl_adplaceholder = view.findViewById(R.id.fl_adplaceholder);
        }
    }


    public TemplateAdapter(Activity mActivity, ArrayList<Integer> Imageid, ItemClickListener mItemClickListener) {
        this.Imageid = Imageid;
        this.mActivity = mActivity;
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, Imageid [a, b, null, c] gives view types 1, 1, 0, 1, so the third row is an
        // ad.
        if (Imageid.get(position) == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_view_frag, parent, false);
            return new MyViewHolder(mView);
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_template_single, parent, false);
            return new MyViewHolder(itemView);
        }
        // getItemViewType returns only 0 or 1, so this return is not reached by the types it
        // produces.
        return null;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (holder.getItemViewType() == 0) {
            // Ad rows use only fl_adplaceholder and get no click listener, so tapping an ad never
            // reaches ItemClickListener.
            AdManagerPreLoad.showGoogleNativeAds(mActivity, holder.fl_adplaceholder, false);
        } else {

            Glide.with(mActivity).load(Imageid.get(position)).into(holder.grid_image);
            // The caption array is indexed by the same adapter position as Imageid, ad slots
            // included. In the example above, the row at position 3 reads web[3], so web must have
            // at least as many entries as Imageid.
            holder.grid_text.setText(SelectTemplActivity.web[position]);
            holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v, position));
        }
    }

    @Override
    public int getItemCount() {
        // The count includes ad slots, since they are null entries of the same list.
        return Imageid.size();
    }

    public interface ItemClickListener {
        void onItemClick(View v, int pos);
    }
}
