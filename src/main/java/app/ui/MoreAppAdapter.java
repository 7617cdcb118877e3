/*
 * Lists app entries in a RecyclerView: each row gets the app's icon, loaded with Glide from its
 * image URL, and its name as text. Rows have no click handling, and the adapter only reads the
 * list it is given.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevex.biodatamaker.Activity.MoreAppActivity;
import com.gardevex.biodatamaker.R;
import com.bumptech.glide.Glide;

import java.util.List;

import app.ads.AppListResponse;


public final class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.AppViewHolder> {
    public List<AppListResponse.AppItem> apps;
    public Context context;

    /**
     * Looks up the icon and name views once per inflated row, so binding does not search the
     * layout again.
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public AppViewHolder(View v) {
            super(v);
            this.icon = (ImageView) v.findViewById(R.id.img_category_image);
            this.name = (TextView) v.findViewById(R.id.txt_cate_name);
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }


    public MoreAppAdapter(MoreAppActivity context, List<AppListResponse.AppItem> l) {
        // The list reference is stored as given, so getItemCount and binding reflect its contents
        // at the time they run.
        this.apps=l;
        this.context=context;
    }

    @Override
    public void onBindViewHolder(AppViewHolder viewHolder, int i) {
        AppListResponse.AppItem app = apps.get(i);
        // Glide requests are tied to the MoreAppActivity the adapter was built with.
        Context context = this.context;
        String imageUrl = app.imageUrl;
        Glide.with(context).load(imageUrl).into(viewHolder.icon);
        viewHolder.name.setText(app.appName);

    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_more_app_layout, viewGroup, false);
        return new AppViewHolder(view);
    }
}
