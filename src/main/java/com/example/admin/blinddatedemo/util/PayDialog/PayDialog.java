package com.example.admin.blinddatedemo.util.PayDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.admin.blinddatedemo.R;

/**
 * 输入 6 位支付密码的对话框：输满 6 位即回调 Payfinish
 */
public class PayDialog extends Dialog {

    private static final int LENGTH = 6;
    private final String title;
    private final PayInterface payInterface;
    private EditText etPassword;
    private TextView tvError;

    public PayDialog(Context context, String title, PayInterface payInterface) {
        super(context);
        this.title = title;
        this.payInterface = payInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.title)).setText(title);
        tvError = (TextView) findViewById(R.id.tvError);
        etPassword = (EditText) findViewById(R.id.etPassword);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == LENGTH) {
                    tvError.setVisibility(View.GONE);
                    payInterface.Payfinish(s.toString());
                }
            }
        });
        findViewById(R.id.tvForget).setOnClickListener(v -> payInterface.onForget());
        findViewById(R.id.cancel).setOnClickListener(v -> cancel());
    }

    /**
     * 显示服务器返回的错误并清空已输入的密码
     */
    public void setError(String message) {
        tvError.setText(message);
        tvError.setVisibility(View.VISIBLE);
        etPassword.setText("");
    }

    public interface PayInterface {
        void Payfinish(String password);

        void onSucc();

        void onForget();
    }
}
