/*
 * Shows template previews mixed with native ad slots: a null entry in the items list marks an ad
 * slot, and a non-null entry is a drawable resource for a template. getItemViewType turns that
 * into type 0 or 1, and onCreateViewHolder inflates the matching layout. onBindViewHolder then
 * either fills the ad or loads the preview, sets its title and attaches a TemplateClickListener.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsHelper;

import config.AdIds;

import com.gardevex.biodatamaker.Activity.SelectTemplActivity;
import com.gardevex.biodatamaker.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.UUID;

public final class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> {
    public TemplateHost listener;

    public interface TemplateHost {
    }

    /**
     * One holder type serves both layouts; ad rows use only the two ad views, and template rows
     * use only the image and title.
     */
    public final class TemplateViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public RelativeLayout nativeAdView;
        public LinearLayout nativeAdLayout;
        public TemplateViewHolder(View v) {
            super(v);
            this.image = (ImageView) v.findViewById(R.id.grid_image);
            this.title = (TextView) v.findViewById(R.id.grid_text);
            this.nativeAdLayout = (LinearLayout) v.findViewById(R.id.ll_naive);
            this.nativeAdView = (RelativeLayout) v.findViewById(R.id.google_native_lv);

        }
    }
    public Activity activity;

    public ArrayList<Integer> items;


    public TemplateAdapter(Activity activity,ArrayList<Integer> imageResourceReader,TemplateHost host) {
        this.items=imageResourceReader;
        this.activity=activity;
        this.listener=host;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
    @Override
    public int getItemViewType(int idx) {
        // For items [r1, null, r2] this gives types 1, 0, 1.
        return items.get(idx) != null?1:0;
    }
    @Override
    public void onBindViewHolder(TemplateViewHolder holder, int position) {
      // Ad loading errors are printed and swallowed, so one failed slot does not break the list;
      // when ads are not allowed, the slot is hidden instead.
      if (holder.getItemViewType()==0){
          try {
              if (AdIds.canShowAds(activity)) {
                  AdsHelper.loadNativeAd(activity, holder.nativeAdLayout);
              } else {
                  holder.nativeAdView.setVisibility(View.GONE);
              }
          }catch (Exception e){
              e.printStackTrace();
          }
      }else {
          Activity activity = this.activity;
          Integer resource = this.items.get(position);
          Glide.with(activity).load(resource).into(holder.image);
          // Titles are indexed by adapter position, ad slots included, so templateNumbers needs an
          // entry for every position up to the last template; with the items above, position 2
          // shows templateNumbers[2].
          holder.title.setText(SelectTemplActivity.templateNumbers[position]);
          holder.itemView.setOnClickListener(new TemplateClickListener(this,position));
      }
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        if (i == 0) {
             view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_view_frag, viewGroup, false);
        } else{
            if (i==1) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_template_single, viewGroup, false);
            }
        }
        // getItemViewType only produces types 0 and 1, so its output never reaches the null
        // branch.
        return view != null ? new TemplateViewHolder(view) : null;
    }
}
