// Stand-in for Facebook Audience Network's NativeAdScrollView: one line of placeholder ad text.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class NativeAdScrollView extends TextView {
    public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type) {
        super(context);
        setText("Sponsored: sample native ad");
    }
}
