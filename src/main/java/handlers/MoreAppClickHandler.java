package handlers;

import app.ads.ItemClickSupport;

/**
 * The more-apps list's item click listener. ItemClickSupport opens the store page of the tapped
 * app through owner, the MoreAppActivity.
 */
public final class MoreAppClickHandler implements ItemClickSupport.OnItemClickListener {

    public final Object owner;
    public final int kind;

    public MoreAppClickHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
