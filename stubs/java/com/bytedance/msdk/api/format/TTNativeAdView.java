// Stand-in for the GroMore SDK: the root view of a native ad item, a plain FrameLayout inflatable from XML.
package com.bytedance.msdk.api.format;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TTNativeAdView extends FrameLayout {

    public TTNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
