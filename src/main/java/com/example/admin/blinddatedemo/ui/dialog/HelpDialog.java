/*
 * Dialog with a single activity-rules tab that shows the content of a GetUserProtocol, both in a
 * WebView and as formatted text in a TextView. onCreate inflates the layout and binds the
 * annotated fields with ButterKnife before initView uses them. initView wraps the protocol body in
 * a minimal HTML page through getHtmlData. Only the constructor that takes a GetUserProtocol
 * supplies content; with the other one the views stay empty and only the tab and the close icon
 * are set up.
 */
package com.example.admin.blinddatedemo.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.GetUserProtocol;

public class HelpDialog extends Dialog {
    @BindView(R.id.tl_mall)
    TabLayout tlMall;
    private Context context;
    @BindView(R.id.imgCancel)
    ImageView imgCancel;
    private getDialogCheckListener mGetDialogCheckListener;
    @BindView(R.id.lyOne)
    LinearLayout lyOne;
    @BindView(R.id.lyTwo)
    LinearLayout lyTwo;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.text)
    TextView text;

    private Activity activity;

    private GetUserProtocol getUserProtocol = null;

    public HelpDialog(@NonNull Context context, int themeResId, Activity activity) {
        super(context, themeResId);
        this.context = context;
        this.activity = activity;
    }

    public HelpDialog(@NonNull Context context, Activity activity, GetUserProtocol getUserProtocol) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.getUserProtocol = getUserProtocol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_help_dialog, null);
        setContentView(view);
        // Binding has to follow setContentView so the views exist; the annotated fields are null
        // until this call.
        ButterKnife.bind(this, view);
        initView();
    }

    /**
     * 生成Html格式文本内容
     *
     * @param bodyHTML
     * @return
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta tag scales the page to the device width and disables zooming. The body
        // is inserted as is, so "<p>Hi</p>" becomes head + "<p>Hi</p>" + end.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style></style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }


    public void setmGetDialogCheckListener(getDialogCheckListener listener) {
        this.mGetDialogCheckListener = listener;
    }

    public interface getDialogCheckListener {
        void itemCheck(int pos);
    }

    private void initView() {
        if (getUserProtocol != null) {
            // Passing null as the encoding means the data is read as text in the declared charset,
            // not as base64.
            webView.loadData(getHtmlData(getUserProtocol.getResult().getProtocol().getContent()), "text/html; charset=UTF-8", null);
        }
        tlMall.addTab(tlMall.newTab().setText("活动规则"));
        if (getUserProtocol != null) {
            // Html.fromHtml renders only simple tags, so the TextView shows a plainer form of the
            // same page built for the WebView.
            text.setText(Html.fromHtml(getHtmlData(getUserProtocol.getResult().getProtocol().getContent())));
        }
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon only dismisses; no result is reported.
                dismiss();
            }
        });
    }


}
