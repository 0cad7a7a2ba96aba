// Stand-in for the ad service's banner view (an ad service is not rebuilt): an empty area of the given size.
package com.priterex.common.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdvNormalView extends FrameLayout {
    public AdvNormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParams(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }
}
