/*
 * Routes taps on RecyclerView rows to a click handler. On construction it tags the RecyclerView
 * with itself and registers a child-attach listener that wires each row to clickListener. A tap
 * turns the row into its adapter position and passes that row's package name to
 * MoreAppActivity.openPlayStore. The listener field must hold a MoreAppClickHandler whose owner is
 * a MoreAppActivity, because clickListener casts both.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevex.biodatamaker.Activity.MoreAppActivity;
import com.gardevex.biodatamaker.R;

import handlers.MoreAppClickHandler;

import java.util.ArrayList;

public final class ItemClickSupport {

    public final RecyclerView recyclerView;
    public OnItemClickListener listener;

    public interface OnItemClickListener {

    }

    public ItemClickSupport(RecyclerView recyclerView) {
        new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                return false;
            }
        };
        // Attaching gives the view the shared click listener only if listener is already set then.
        // A listener set later does not reach those views.
        this.attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public final void onChildViewAttachedToWindow(View v) {
                if (ItemClickSupport.this.listener != null) {
                    v.setOnClickListener(ItemClickSupport.this.clickListener);
                }
            }

            @Override
            public final void onChildViewDetachedFromWindow(View v) {
            }
        };
        this.recyclerView = recyclerView;
        // Storing itself under item_click_support lets code that holds only the RecyclerView find
        // this instance.
        recyclerView.setTag(R.id.item_click_support, this);
        RecyclerView.OnChildAttachStateChangeListener childListener = this.attachListener;
        recyclerView.addOnChildAttachStateChangeListener(childListener);
    }

    public RecyclerView.OnChildAttachStateChangeListener attachListener;

    /**
     * Field initializers run before the constructor body, so clickListener already exists when the
     * attach listener first hands it to a row.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public final void onClick(View view) {
            if (ItemClickSupport.this.listener != null) {
                RecyclerView.ViewHolder holder = ItemClickSupport.this.recyclerView.getChildViewHolder(view);
                OnItemClickListener onItemClickListener = ItemClickSupport.this.listener;
                // position is -1 when the holder has no RecyclerView; such a tap is dropped.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                MoreAppActivity moreAppActivity = (MoreAppActivity) ((MoreAppClickHandler) onItemClickListener).owner;
                // The position indexes moreApps directly, so that list must match the adapter's
                // data; for example, position 2 opens moreApps.get(2).packageName.
                moreAppActivity.openPlayStore(moreAppActivity.moreApps.get(position).packageName);
                Log.e("Tag", "");
            }
        }
    };
}
