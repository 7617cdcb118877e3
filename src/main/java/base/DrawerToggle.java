package base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The drawer listener behind the dashboard's drawer toggle: the arrow indicator follows the
 * drawer, and subclasses add to the slide, opened and closed callbacks.
 */
public class DrawerToggle implements DrawerLayout.DrawerListener {

    public final DrawerLayout drawerLayout;
    public final Delegate delegate;
    public final DrawerArrowDrawable arrowDrawable;
    public boolean drawerIndicatorEnabled;
    /**
     * When false, the indicator stays at 0 while the drawer slides.
     */
    public boolean drawerSlideAnimationEnabled = true;
    public boolean warnedNavigationHidden;
    /**
     * No descriptions are given; 0 keeps the action bar's own one.
     */
    public int openDescRes;
    public int closeDescRes;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        this.delegate = new Delegate(((ActionBarDrawerToggle.DelegateProvider) activity).getDrawerToggleDelegate());
        this.arrowDrawable = new DrawerArrowDrawable(delegate.impl.getActionBarThemedContext());
    }

    /**
     * 0 is the menu glyph and 1 the arrow; at the ends the arrow is mirrored to face the drawer.
     */
    public void setPosition(float position) {
        if (position == 1.0F) {
            arrowDrawable.setVerticalMirror(true);
        } else if (position == 0.0F) {
            arrowDrawable.setVerticalMirror(false);
        }
        arrowDrawable.setProgress(position);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        setPosition(drawerSlideAnimationEnabled ? Math.min(1.0F, Math.max(0.0F, slideOffset)) : 0.0F);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1.0F);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0.0F);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /**
     * The activity's action bar side of the toggle.
     */
    public static final class Delegate {
        final ActionBarDrawerToggle.Delegate impl;

        Delegate(ActionBarDrawerToggle.Delegate impl) {
            this.impl = impl;
        }

        public boolean isNavigationVisible() {
            return impl.isNavigationVisible();
        }

        public void setUpIndicator(Drawable drawable, int contentDescRes) {
            impl.setActionBarUpIndicator(drawable, contentDescRes);
        }
    }
}
