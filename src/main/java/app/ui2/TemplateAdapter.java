package app.ui2;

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

import adconfig.AdIds;

import com.gardevex.biodatamaker.Activity.SelectTemplActivity;
import com.gardevex.biodatamaker.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.UUID;

import imagekey.CacheKey;

import imageloading.ImageRequestBuilder;
import imageloading.ImageRequestManager;

import imageoptions.ImageRequestOptions;

import imagesignature.AppVersionSignatures;
import imagesignature.ResourceSignature;
import imagesignature.VersionKey;

import text.StringFactory;

/**
 * Mixes template rows and ad rows. A null entry in items marks an ad slot, and a resource id marks
 * a template.
 */
public final class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> {
    public TemplateHost listener;

    public interface TemplateHost {
    }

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
        // Null gives type 0 (ad) and non-null gives type 1 (template). Both view creation and
        // binding rely on exactly these two values.
        return items.get(idx) != null?1:0;
    }
    @Override
    public void onBindViewHolder(TemplateViewHolder holder, int position) {
      // Ad rows catch and print any failure, so a failing ad load does not stop binding. When ads
      // are not allowed, the ad container is hidden.
      if (holder.mItemViewType==0){
          try {
              if (AdIds.isAdsAllowed(activity)) {
                  AdsHelper.loadNativeAd(activity, holder.nativeAdLayout);
              } else {
                  holder.nativeAdView.setVisibility(View.GONE);
              }
          }catch (Exception e){
              e.printStackTrace();
          }
      }else {
          Activity activity = this.activity;
          // Glide needs a context to start a load. Failing here gives a clear message instead of
          // an error deeper inside the load.
          if (activity == null) {
              throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
          }
          ImageRequestManager requestManager = Glide.get(activity).requestManagerRetriever.get(activity);
          Integer resource = this.items.get(position);
          ImageRequestBuilder builder = new ImageRequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context);
          ImageRequestBuilder loaded = builder.load(resource);
          Context context = builder.context;
          // Cache key for the app version, created once per package
          String packageName = context.getPackageName();
          // The key map is shared across binds, so the package lookup below runs only until a key
          // is stored.
          CacheKey versionKey = (CacheKey) AppVersionSignatures.versionKeys.get(packageName);
          if (versionKey == null) {
              PackageInfo packageInfo;
              try {
                  packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
              } catch (PackageManager.NameNotFoundException e) {
                  Log.e("AppVersionSignature",
                          StringFactory.newBuilder("Cannot resolve info for").append(context.getPackageName()).toString(), e);
                  packageInfo = null;
              }
              // Without package info, a random value stands in for the version code.
              String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
              VersionKey newKey = new VersionKey(version);
              // putIfAbsent keeps whichever key was stored first, so every load for this package
              // uses the same key.
              versionKey = (CacheKey) AppVersionSignatures.versionKeys.putIfAbsent(packageName, newKey);
              if (versionKey == null) {
                  versionKey = newKey;
              }
          }
          // Night mode bits, so resources are reloaded when the theme changes
          int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
          // The signature combines night mode and version, so a cached image is reused only when
          // both match.
          ResourceSignature signature = new ResourceSignature(nightMode, versionKey);
          loaded.apply(new ImageRequestOptions().signature(signature)).into(holder.image);
          // templateNumbers is indexed by adapter position, ad rows included, so it must be at
          // least as long as items.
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
        // Only view types 0 and 1 are inflated. Any other type returns null.
        return view != null ? new TemplateViewHolder(view) : null;
    }
}
