/*
 * CoordinatorLayout behavior for a FrameLayout whose first child is a FloatingActionMenu. It joins
 * vertical nested scrolls, hides the menu button while the content scrolls down and shows it again
 * when the content scrolls up.
 */
package com.prilaria.documentmanagerapp2019.filemangermydataother;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.github.clans.fab.FloatingActionMenu;

public class FilemangerDOcumentManager extends CoordinatorLayout.Behavior<FrameLayout> {

    /**
     * CoordinatorLayout needs this two-argument signature to create the behavior from a
     * layout_behavior attribute in XML.
     */
    public FilemangerDOcumentManager(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FrameLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only the exact vertical axis value matches; any other value goes to the base class,
        // which returns false by default.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FrameLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        FloatingActionMenu fab = (FloatingActionMenu) child.getChildAt(0);

        // A positive dyConsumed means the content scrolled down, so 12 px hides the button. The
        // hidden-state checks keep the animation from restarting on every scroll event.
        if (dyConsumed > 0 && !fab.isMenuButtonHidden()) {
            fab.hideMenuButton(true);
        } else if (dyConsumed < 0 && fab.isMenuButtonHidden()) {
            fab.showMenuButton(true);
        }
    }
}
