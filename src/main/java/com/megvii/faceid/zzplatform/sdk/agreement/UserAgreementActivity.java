/*
 * Shows the user agreement in a WebView under a title bar whose back area closes the screen, with
 * the UI language taken from the SDK config. It loads the agreement URL saved in SdkConfig, or a
 * fixed page when none is saved, and records enter and cancel events in JsonLogStore with the
 * current biz token.
 */
package com.megvii.faceid.zzplatform.sdk.agreement;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.megvii.faceid.zzplatform.sdk.R;
import com.megvii.faceid.zzplatform.sdk.data.EventBuilder;
import com.megvii.faceid.zzplatform.sdk.util.JsonLogStore;
import com.megvii.faceid.zzplatform.sdk.util.LocaleUtils;
import com.megvii.faceid.zzplatform.sdk.util.SdkConfig;
import com.megvii.faceid.zzplatform.sdk.view.SlidingLayout;

public class UserAgreementActivity extends Activity {

    private WebView webView;
    private LinearLayout backLayout;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A throwaway WebView is built and destroyed before the locale is set, so any WebView
        // setup runs ahead of updateLocale rather than after it.
        WebView tempWebView = new WebView(this);
        tempWebView.destroy();

        // The locale has to be applied before setContentView so the inflated layout and string
        // resources use the SDK language.
        LocaleUtils.updateLocale(this, SdkConfig.getLanguage(this));
        // requestWindowFeature only takes effect before content is set, which fixes its place
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_agreement);
        SlidingLayout slidingLayout = new SlidingLayout(this);
        slidingLayout.bindActivity(this);

        titleView = (TextView) findViewById(R.id.tv_bar_title);
        titleView.setText(R.string.agreement_title);

        backLayout = (LinearLayout) findViewById(R.id.ll_bar_left);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView = (WebView) findViewById(R.id.web_agreement);
        String url = SdkConfig.getAgreeUrl(this);
        if (null != url) {
            webView.loadUrl(url);
            // The enter event is logged only when a saved URL is used; the fallback page logs
            // nothing here.
            JsonLogStore.add(EventBuilder.create("enter_agreement", SdkConfig.getBizToken(this)));
        } else {
            webView.loadUrl("http://agreement.example/agreement.html");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cancel event is logged on every destroy, whichever page was shown.
        JsonLogStore.add(EventBuilder.create("cancel_agreement", SdkConfig.getBizToken(this)));
    }
}
