// Stand-in for the ad service's video ad (an ad service is not rebuilt): a screen that shows no
// video and, closed, reports no completed view.
package com.priterex.common.ad.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class AdUtils {
    public static Intent getVideoAdIntent(Context context, String position) {
        return new Intent(context, VideoAdActivity.class).putExtra("position", position);
    }

    public static class VideoAdActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            text.setText("视频广告");
            setContentView(text);
        }
    }
}
