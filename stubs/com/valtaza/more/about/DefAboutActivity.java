/*
 * Stand-in for the maker's "more" library's about screen (not served by any registry): shows the
 * app's icon, name and version.
 */
package com.valtaza.more.about;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;

import yzmy.sjdy.nuom.R;

public class DefAboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_about);
        ((ImageView) findViewById(R.id.ivMoreAboutIcon)).setImageDrawable(AppUtils.getAppIcon());
        ((TextView) findViewById(R.id.tvMoreAboutName)).setText(AppUtils.getAppName());
        ((TextView) findViewById(R.id.tvMoreAboutVersion)).setText("V" + AppUtils.getAppVersionName());
    }
}
