package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the ZXing scanner's CaptureActivity, with no camera: a scan result passed in the
 * "SCAN_RESULT" extra is returned at once; otherwise the code can be typed and confirmed.
 * The result is RESULT_OK with the text in "SCAN_RESULT", or RESULT_CANCELED when nothing is given.
 */
public class CaptureActivity extends Activity {

    public static final String SCAN_RESULT = "SCAN_RESULT";

    /** Opens the scanner; the result arrives in onActivityResult under requestCode. */
    public static void show(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        String given = getIntent().getStringExtra(SCAN_RESULT);
        if (!TextUtils.isEmpty(given)) {
            finishWith(given);
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(this);
        input.setHint("请输入二维码内容");
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                finish();
            } else {
                finishWith(text);
            }
        });
        layout.addView(input);
        layout.addView(confirm);
        setContentView(layout);
    }

    private void finishWith(String text) {
        setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, text));
        finish();
    }
}
