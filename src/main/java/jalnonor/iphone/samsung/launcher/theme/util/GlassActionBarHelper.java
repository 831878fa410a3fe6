/*
 * Wraps a caller-chosen content layout inside a frame inflated from a fixed resource and returns
 * that frame. The content layout id must be set through contentLayout before createView, which
 * reads it.
 */
package jalnonor.iphone.samsung.launcher.theme.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import jalnonor.iphone.samsung.launcher.theme.R;

public class GlassActionBarHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    private int contentLayout;
    private View content;
    private FrameLayout frame;

    public GlassActionBarHelper contentLayout(int contentLayout) {
        this.contentLayout = contentLayout;
        return this;
    }

    public View createView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        frame = (FrameLayout) inflater.inflate(R.layout.gab__frame, null);
        // Inflated with the frame as parent for layout params but not attached, then added at
        // index 0 so it sits beneath the frame's other children.
        content = inflater.inflate(contentLayout, frame, false);


        frame.addView(content, 0);
        // Registers this helper for every layout pass of the frame's tree, and onGlobalLayout has
        // an empty body.
        frame.getViewTreeObserver().addOnGlobalLayoutListener(this);
        return frame;
    }

    public void onGlobalLayout() {


    }
}
