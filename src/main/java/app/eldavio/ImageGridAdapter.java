/*
 * Grid adapter that shows one drawable per cell, taking each image from a list of resource ids.
 * getView reuses a recycled cell when one is given; otherwise it inflates grid_sub_item and caches
 * the cell's ImageView in a holder stored as the view's tag.
 */
package app.eldavio;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.gardevex.biodatamaker.R;


import java.util.ArrayList;
import java.util.List;

public final class ImageGridAdapter extends ArrayAdapter {
    public List<Integer> imageIds;
    public LayoutInflater inflater;

    public ImageGridAdapter(Context context, ArrayList<Integer> imageIds) {
        // The resource id passed is 0 because getView inflates its own layout instead of letting
        // ArrayAdapter do it.
        super(context, 0, imageIds);
        this.imageIds = imageIds;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return super.getCount();
    }

    @Override
    public final Object getItem(int i) {
        return (Integer) super.getItem(i);
    }

    @Override
    public final long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            try {
                // With a null parent, the layout params of the root element in grid_sub_item are
                // not applied.
                View inflated = this.inflater.inflate(R.layout.grid_sub_item, (ViewGroup) null);
                inflated.setTag(new ImageViewHolder(inflated));
                view = inflated;
            } catch (Exception exception) {
                exception.toString();
                // If inflating a new cell fails, null is returned in place of a view.
                return null;
            }
        }
        // A failed image set, such as an index beyond the list's end, is only logged, and the cell
        // is still returned.
        try {
            ((ImageViewHolder) view.getTag()).imageView.setImageResource(this.imageIds.get(i).intValue());
        } catch (Exception exception) {
            Log.e("Error", new StringBuilder("").append(exception.toString()).toString());
        }
        return view;
    }

    public static final class ImageViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View view) {
            this.imageView = (ImageView) view.findViewById(R.id.imgSelectCards);
        }
    }
}
