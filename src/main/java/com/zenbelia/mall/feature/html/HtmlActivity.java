/*
 * Shows a web page from the launching intent's URL inside a ClassroomFragment, and offers a static
 * test of whether a link is an https page on one of the listed domains.
 */
package com.zenbelia.mall.feature.html;

import android.annotation.SuppressLint;
import android.net.Uri;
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

    @Override protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_html);
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            url = getIntent().getStringExtra("HTML5_URL");
        }

        // Adding only when there is no saved state keeps a recreated activity from placing a
        // second fragment over the one the fragment manager restores; an empty or missing URL adds
        // nothing.
        if (savedInstanceState == null && !TextUtils.isEmpty(url)) {
            ClassroomFragment fragment = ClassroomFragment.newInstance(url.trim(), 1);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
        }
    }

    @Override protected void onResume() {
        super.onResume();
    }

    /** The app's own web sites: links from outside the app open only their https pages here. */
    private static final String[] OWN_DOMAINS = {"shop.example", "shopmall.example"};

    /**
     * The leading dot in the suffix test lets a subdomain such as m.<domain> pass but not a host
     * that merely ends in the same letters; any non-https scheme or a URL without a host returns
     * false.
     */
    public static boolean isOwnPage(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (!"https".equals(uri.getScheme()) || host == null) {
            return false;
        }
        for (String domain : OWN_DOMAINS) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }
}
