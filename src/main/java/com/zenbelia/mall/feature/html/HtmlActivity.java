package com.zenbelia.mall.feature.html;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.feature.classroom.ClassroomFragment;

@SuppressLint("SetJavaScriptEnabled")
public class HtmlActivity extends BaseActivity {

    private static String TAG = HtmlActivity.class.getSimpleName();
    private String url;

    @BindView(R.id.pb_html5)
    ProgressBar mProgress;

    /**
     * The layout is set before super.onCreate, so the view tree already exists when the base
     * class's onCreate runs.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_html);
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            url = getIntent().getStringExtra("HTML5_URL");
        }

        // A missing or empty HTML5_URL extra leaves the screen with no fragment. The URL is
        // trimmed before it is passed on.
        if (savedInstanceState == null && !TextUtils.isEmpty(url)) {
            ClassroomFragment fragment = ClassroomFragment.newInstance(url.trim(), 1);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
        }
    }

    @Override protected void onResume() {
        super.onResume();
    }
}
