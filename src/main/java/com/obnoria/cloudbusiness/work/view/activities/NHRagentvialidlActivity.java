/*
 * Collects visitor confirmation details before handing off to NHRagentvialidlSecondActivity: an
 * 11-character phone split over eleven one-character boxes, an ID type chosen from a shared config
 * list, an ID number and up to two ID photos. The incoming client_tel and tel_complete_state
 * extras decide how the phone boxes start: partly masked with "*" for the user to complete,
 * locked, or editable. Each photo tap records a slot, opens PhotoActivity, and compresses and
 * uploads the chosen image. The returned URL and a local preview then go to the slot that was
 * recorded. The next button checks the phone boxes and forwards the joined values and the original
 * extras.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bumptech.glide.request.RequestOptions;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.app.common.CommonServce;
import com.obnoria.cloudbusiness.app.common.PhotoActivity;
import com.obnoria.cloudbusiness.utils.CompressUtils;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.module_core.base.BaseApplication;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TImage;

import top.zibin.luban.OnCompressListener;

public class NHRagentvialidlActivity extends AppActivity {


    /**
     * ID type label; its text is set from the picker choice, while the matching numeric id is kept
     * separately in cardTypeId.
     */
    @BindView(R.id.card_type)
    TextView cardType;
    @BindView(R.id.card_id)
    EditText cardId;
    @BindView(R.id.name)
    EditText name;
    /**
     * Phone boxes 1 to 11 each hold one character of the number; tel() joins them in that order,
     * and focus and delete handling move between neighbours in the same order.
     */
    @BindView(R.id.etPhone1)
    EditText etPhone1;
    @BindView(R.id.etPhone2)
    EditText etPhone2;
    @BindView(R.id.etPhone3)
    EditText etPhone3;
    @BindView(R.id.etPhone4)
    EditText etPhone4;
    @BindView(R.id.etPhone5)
    EditText etPhone5;
    @BindView(R.id.etPhone6)
    EditText etPhone6;
    @BindView(R.id.etPhone7)
    EditText etPhone7;
    @BindView(R.id.etPhone8)
    EditText etPhone8;
    @BindView(R.id.etPhone9)
    EditText etPhone9;
    @BindView(R.id.etPhone10)
    EditText etPhone10;
    @BindView(R.id.etPhone11)
    EditText etPhone11;
    /**
     * Preview for the first ID photo, filled from the local file once the upload for slot 18
     * succeeds.
     */
    @BindView(R.id.src1)
    ImageView src1;
    /**
     * Preview for the second ID photo, filled when slot 20 finishes uploading.
     */
    @BindView(R.id.src2)
    ImageView src2;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Stays 0 until a type is picked; it is sent on as a string, so an unpicked type arrives as
     * "0".
     */
    private int cardTypeId;
    /**
     * Built in initData with the same default_2 drawable used for both the placeholder and the
     * error image.
     */
    private RequestOptions options;
    /**
     * Server URL of the first photo, set only after a 200 response; empty until then so img() can
     * skip it.
     */
    private String img1 = "";
    /**
     * Server URL of the second photo, filled the same way as img1 but for slot 20.
     */
    private String img2 = "";

    /**
     * No model object is supplied for this screen; it talks to the network directly through
     * RetrofitManager in upLoadImg.
     */
    @Nullable
    @Override
    protected BaseModel createModel() {
        return null;
    }

    /**
     * Undoes the addActivity registration made in initData, so the application-wide activity list
     * does not keep this instance after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().removeActivity(this);
    }

    /**
     * Prefills the phone boxes and name from the launching intent, applies the masking rule, then
     * attaches the focus-advance watchers and delete-key handlers; the watchers are added only
     * after prefilling, so setting the initial text does not move focus.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Registers this screen with the application instance; paired with removeActivity in
        // onDestroy.
        BaseApplication.getInstance().addActivity(this);
        setTitle("确认到访信息");
        setToobarHasBack(true);
        // client_tel must be present and at least 11 characters long; a missing extra makes
        // toCharArray throw, and a shorter string fails at the chars[10] read below.
        String tel = getIntent().getStringExtra("client_tel");
        chars = tel.toCharArray();
        // Each character becomes its own box; for an input such as "123****4567" boxes 1 to 3 get
        // "1","2","3", boxes 4 to 7 get "*", and boxes 8 to 11 get "4","5","6","7".
        etPhone1.setText(chars[0] + "");
        etPhone2.setText(chars[1] + "");
        etPhone3.setText(chars[2] + "");
        etPhone4.setText(chars[3] + "");
        etPhone5.setText(chars[4] + "");
        etPhone6.setText(chars[5] + "");
        etPhone7.setText(chars[6] + "");
        etPhone8.setText(chars[7] + "");
        etPhone9.setText(chars[8] + "");
        etPhone10.setText(chars[9] + "");
        etPhone11.setText(chars[10] + "");

        // tel_complete_state defaults to 0 when absent; state 2 means the middle four must be
        // typed in, so boxes 4 to 7 are forced to "*" and box 4 takes focus.
        if (getIntent().getIntExtra("tel_complete_state", 0) == 2) {
            etPhone4.setFocusable(true);
            etPhone4.setFocusableInTouchMode(true);
            etPhone4.requestFocus();
            etPhone4.setText("*");
            etPhone5.setText("*");
            etPhone6.setText("*");
            etPhone7.setText("*");
        } else if (getIntent().getIntExtra("tel_complete_state", 0) == 0
                && ("" + etPhone4.getText().toString().trim() + etPhone5.getText().toString().trim() + etPhone6.getText().toString().trim() +
                etPhone7.getText().toString().trim()).equals("****")) {
            // Reached only for state 0 when boxes 4 to 7 already read "****"; every box is
            // disabled so the masked number is passed on unchanged, and since "****" still counts
            // as four characters, tel() is 11 long and the length check on next passes.
            etPhone1.setEnabled(false);
            etPhone2.setEnabled(false);
            etPhone3.setEnabled(false);
            etPhone4.setEnabled(false);
            etPhone5.setEnabled(false);
            etPhone6.setEnabled(false);
            etPhone7.setEnabled(false);
            etPhone8.setEnabled(false);
            etPhone9.setEnabled(false);
            etPhone10.setEnabled(false);
            etPhone11.setEnabled(false);
        } else {
            String ss = "" + (chars[3] + chars[4]);
            String s1 = ss + chars[5] + chars[6];
            Log.e(TAG, "initData:2222 " + s1);
            String substring = tel.substring(3, 7);
            Log.e(TAG, "initData:33333 " + substring);
            // Any other state leaves all boxes editable and rewrites boxes 4 to 7 with the
            // characters they already got from chars.
            etPhone4.setText(chars[3] + "");
            etPhone5.setText(chars[4] + "");
            etPhone6.setText(chars[5] + "");
            etPhone7.setText(chars[6] + "");
        }

        // The name box is prefilled but stays editable; note the value forwarded later as
        // client_name is the intent extra, not this box.
        name.setText(getIntent().getStringExtra("client_name"));

        // Both the placeholder and the error image use the default_2 drawable.
        options = new RequestOptions();
        options.placeholder(R.drawable.default_2);//加载中的图片
        options.error(R.drawable.default_2);


        // Once a box receives a character, focus jumps to the next box, so typing fills the number
        // left to right without tapping each box.
        etPhone1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a non-empty result advances; clearing a box (length 0) leaves focus where
                // it is, which the delete handlers below rely on.
                if (s.length() > 0) {
                    etPhone2.requestFocus();
                }
            }
        });
        etPhone2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    etPhone3.requestFocus();
                }
            }
        });
        etPhone3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    etPhone4.requestFocus();
                }
            }
        });
        // Boxes 4 to 7 are the maskable ones and use a stricter advance rule than the other boxes.
        etPhone4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // A "*" does not move focus onward, so a masked character left or typed in
                    // boxes 4 to 7 keeps the cursor in that box; the two emptiness tests repeat
                    // the length check above.
                    if (!s.toString().equals("*") && !TextUtils.isEmpty(s.toString()) && !"".equals(s.toString())) {
                        etPhone5.requestFocus();
                    }
                }
            }
        });
        etPhone5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (!s.toString().equals("*") && !TextUtils.isEmpty(s.toString()) && !"".equals(s.toString())) {
                        etPhone6.requestFocus();
                    }
                }
            }
        });
        etPhone6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (!s.toString().equals("*") && !TextUtils.isEmpty(s.toString()) && !"".equals(s.toString())) {
                        etPhone7.requestFocus();
                    }
                }
            }
        });
        etPhone7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (!s.toString().equals("*") && !TextUtils.isEmpty(s.toString()) && !"".equals(s.toString())) {
                        etPhone8.requestFocus();
                    }
                }
            }
        });
        // Boxes 8 to 10 use the plain rule again; box 11 has no watcher, so focus stays on the
        // last box once it is filled.
        etPhone8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    etPhone9.requestFocus();
                }
            }
        });
        etPhone9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    etPhone10.requestFocus();
                }
            }
        });
        etPhone10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    etPhone11.requestFocus();
                }
            }
        });
        // Attaches the delete-key handling that is the reverse of the forward chain above.
        initFocus();
    }

    /**
     * Makes the delete key walk backwards: on a delete press an empty box hands focus to the
     * previous box and clears it, while a filled box clears itself first; returning true consumes
     * the key so the default delete does not also act.
     */
    private void initFocus() {
        etPhone1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Box 1 has no previous box, so a delete press always clears it and keeps focus
                // there.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    etPhone1.requestFocus();
                    etPhone1.setText(null);
                    return true;
                }
                return false;
            }
        });
        etPhone2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of the delete press is handled; the key-up event returns
                // false and falls through to the default handling.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Example: with box 2 already empty, one delete press moves focus to box 1
                        // and clears it; with box 2 holding "5", the first press only clears box 2
                        // and a second press steps back.
                        if (TextUtils.isEmpty(etPhone2.getText().toString())) {
                            etPhone1.requestFocus();
                            etPhone1.setText(null);
                        } else {
                            etPhone2.setText(null);
                        }

                        return true;
                    }
                }
                return false;
            }
        });
        etPhone3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (TextUtils.isEmpty(etPhone3.getText().toString())) {
                            etPhone2.requestFocus();
                            etPhone2.setText(null);
                        } else {
                            etPhone3.setText(null);
                        }

                        return true;
                    }
                }
                return false;
            }
        });
        etPhone4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (TextUtils.isEmpty(etPhone4.getText().toString())) {
                            etPhone3.requestFocus();
                            etPhone3.setText(null);
                        } else {
                            etPhone4.setText(null);
                        }

                        return true;
                    }
                }
                return false;
            }
        });
        etPhone5.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (TextUtils.isEmpty(etPhone5.getText().toString())) {
                            etPhone4.requestFocus();
                            etPhone4.setText(null);
                        } else {
                            etPhone5.setText(null);
                        }

                        return true;
                    }
                }
                return false;
            }
        });
        etPhone6.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (TextUtils.isEmpty(etPhone6.getText().toString())) {
                            etPhone5.requestFocus();
                            etPhone5.setText(null);
                        } else {
                            etPhone6.setText(null);
                        }

                        return true;
                    }
                }
                return false;
            }
        });
        etPhone7.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (TextUtils.isEmpty(etPhone7.getText().toString())) {
                            etPhone6.requestFocus();
                            etPhone6.setText(null);
                        } else {
                            etPhone7.setText(null);
                        }

                        return true;
                    }
                }
                return false;
            }
        });
        etPhone8.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (TextUtils.isEmpty(etPhone8.getText().toString())) {
                            etPhone7.requestFocus();
                            etPhone7.setText(null);
                        } else {
                            etPhone8.setText(null);
                        }

                        return true;
                    }
                }
                return false;
            }
        });
        etPhone9.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (TextUtils.isEmpty(etPhone9.getText().toString())) {
                            etPhone8.requestFocus();
                            etPhone8.setText(null);
                        } else {
                            etPhone9.setText(null);
                        }

                        return true;
                    }
                }
                return false;
            }
        });
        etPhone10.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (TextUtils.isEmpty(etPhone10.getText().toString())) {
                            etPhone9.requestFocus();
                            etPhone9.setText(null);
                        } else {
                            etPhone10.setText(null);
                        }

                        return true;
                    }
                }
                return false;
            }
        });
        // Same pattern for the last box: a delete press on an empty box 11 clears box 10 and moves
        // focus there.
        etPhone11.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (TextUtils.isEmpty(etPhone11.getText().toString())) {
                            etPhone10.requestFocus();
                            etPhone10.setText(null);
                        } else {
                            etPhone11.setText(null);
                        }

                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * No presenter is created; all logic for this screen lives in the activity itself.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initView() {
        return R.layout.activity_nhragentvialidl;
    }


    /**
     * Used by both the compression start and the upload subscription, so each upload can open the
     * dialog more than once before doFinally closes it.
     */
    @Override
    public void showLoading() {
        LoadingUtils.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog();
    }

    /**
     * On each finger-down, hides the soft keyboard when the touch lands outside the EditText that
     * currently has focus; the event is then always passed on unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch point lies outside its
     * bounds; a null or non-EditText focus returns false, so the keyboard is left alone.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            // Bounds are taken from the view's location in the window plus its width and height.
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // Comparisons are strict, so a touch exactly on an edge counts as outside; for a box
            // at left 100 with width 200, x = 300 gives true and hides the keyboard.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * A null token, which happens when no window is attached, skips the call instead of reaching
     * the input method manager.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * All user-facing messages on this screen, including server and error text, go through this
     * short toast.
     */
    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.getInstance().showShortToast(message);
    }

    /**
     * Single handler for the ID type picker, the two photo slots and the next button, dispatched
     * by view id.
     */
    @OnClick(value = {R.id.card_type, R.id.src1, R.id.src2,R.id.tv_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_type:

                // The picker lists the param entries of the shared config; the selected index
                // options1 is used to read both the label and the id back from that same list.
                PickViewUtils.showConditionPick(this, "请选择证件类型", Constants.sCommonConfigEntity.get_$2().getParam(),
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                cardType.setText(Constants.sCommonConfigEntity.get_$2().getParam().get(options1).getPickerViewText());
                                // Only the first picker column matters; option2 and options3 are
                                // ignored.
                                cardTypeId = Constants.sCommonConfigEntity.get_$2().getParam().get(options1).getId();
                            }
                        });
                break;
            case R.id.src1:
                // The slot is stored before launching because both buttons use request code 1258,
                // so onActivityResult cannot tell them apart by code alone.
                imageSlot = 18;
                Intent i1 = new Intent(this, PhotoActivity.class);
                startActivityForResult(i1, 1258);
                break;
            case R.id.src2:
                imageSlot = 20;
                Intent i = new Intent(this, PhotoActivity.class);
                startActivityForResult(i, 1258);
                break;
            case R.id.tv_next:

                // State 2 means boxes 4 to 7 were masked and must be completed before moving on;
                // every other state only needs eleven characters in total.
                if (getIntent().getIntExtra("tel_complete_state", 0) == 2) {

                    // The middle four must join to exactly four characters with no "*"; for "5",
                    // "*", "*", "9" the joined "5**9" contains "*", so the block below runs.
                    if ((etPhone4.getText().toString().trim() + etPhone5.getText().toString().trim() + etPhone6.getText().toString().trim() +
                            etPhone7.getText().toString().trim()).length() != 4 || (etPhone4.getText().toString().trim() + etPhone5.getText().toString().trim() + etPhone6.getText().toString().trim() +
                            etPhone7.getText().toString().trim()).indexOf("*") != -1) {
                        // Bad boxes are cleared and focused from 7 down to 4, so the
                        // lowest-numbered bad box is focused last and keeps the cursor; in the
                        // "5**9" example focus ends on box 5.
                        if (TextUtils.isEmpty(etPhone7.getText().toString().trim())||etPhone7.getText().toString().trim().equals("*")) {
                            etPhone7.setText("");
                            etPhone7.setFocusable(true);
                            etPhone7.setFocusableInTouchMode(true);
                            etPhone7.requestFocus();
                        }
                        if (TextUtils.isEmpty(etPhone6.getText().toString().trim())||etPhone6.getText().toString().trim().equals("*")) {
                            etPhone6.setText("");
                            etPhone6.setFocusable(true);
                            etPhone6.setFocusableInTouchMode(true);
                            etPhone6.requestFocus();
                        }
                        if (TextUtils.isEmpty(etPhone5.getText().toString().trim())||etPhone5.getText().toString().trim().equals("*")) {
                            etPhone5.setText("");
                            etPhone5.setFocusable(true);
                            etPhone5.setFocusableInTouchMode(true);
                            etPhone5.requestFocus();
                        }
                        if (TextUtils.isEmpty(etPhone4.getText().toString().trim())||etPhone4.getText().toString().trim().equals("*")) {
                            etPhone4.setText("");
                            etPhone4.setFocusable(true);
                            etPhone4.setFocusableInTouchMode(true);
                            etPhone4.requestFocus();
                        }
                        // The method returns here, so nothing is forwarded until the middle four
                        // are valid.
                        showMessage("请补全联系电话 !");
                        return;
                    }

                    // Checked only after the middle four pass, so this catches empties among boxes
                    // 1 to 3 and 8 to 11.
                    if (tel().length() != 11) {
                        // The same clear-and-focus pass runs for the outer boxes, from 11 down to
                        // 8 and then 3 down to 1, so focus lands on the first empty or masked box
                        // counting from the left.
                        if (TextUtils.isEmpty(etPhone11.getText().toString().trim())||etPhone11.getText().toString().trim().equals("*")) {
                            etPhone11.setText("");
                            etPhone11.setFocusable(true);
                            etPhone11.setFocusableInTouchMode(true);
                            etPhone11.requestFocus();
                        }
                        if (TextUtils.isEmpty(etPhone10.getText().toString().trim())||etPhone10.getText().toString().trim().equals("*")) {
                            etPhone10.setText("");
                            etPhone10.setFocusable(true);
                            etPhone10.setFocusableInTouchMode(true);
                            etPhone10.requestFocus();
                        }
                        if (TextUtils.isEmpty(etPhone9.getText().toString().trim())||etPhone9.getText().toString().trim().equals("*")) {
                            etPhone9.setText("");
                            etPhone9.setFocusable(true);
                            etPhone9.setFocusableInTouchMode(true);
                            etPhone9.requestFocus();
                        }
                        if (TextUtils.isEmpty(etPhone8.getText().toString().trim())||etPhone8.getText().toString().trim().equals("*")) {
                            etPhone8.setText("");
                            etPhone8.setFocusable(true);
                            etPhone8.setFocusableInTouchMode(true);
                            etPhone8.requestFocus();
                        }
                        if (TextUtils.isEmpty(etPhone3.getText().toString().trim())||etPhone3.getText().toString().trim().equals("*")) {
                            etPhone3.setText("");
                            etPhone3.setFocusable(true);
                            etPhone3.setFocusableInTouchMode(true);
                            etPhone3.requestFocus();
                        }
                        if (TextUtils.isEmpty(etPhone2.getText().toString().trim())||etPhone2.getText().toString().trim().equals("*")) {
                            etPhone2.setText("");
                            etPhone2.setFocusable(true);
                            etPhone2.setFocusableInTouchMode(true);
                            etPhone2.requestFocus();
                        }
                        if (TextUtils.isEmpty(etPhone1.getText().toString().trim())||etPhone1.getText().toString().trim().equals("*")) {
                            etPhone1.setText("");
                            etPhone1.setFocusable(true);
                            etPhone1.setFocusableInTouchMode(true);
                            etPhone1.requestFocus();
                        }
                        showMessage("请补全联系电话 !");
                        return;
                    }
                    // Forwards client_tel as all eleven boxes joined and tel as only boxes 4 to 7;
                    // card_type is the picked id as a string, card_img_url is the comma-joined
                    // uploaded URLs, and advicer_id falls back to -1 when absent.
                    startActivity(new Intent(this, NHRagentvialidlSecondActivity.class).putExtra("client_id", getIntent().getStringExtra("client_id"))
                            .putExtra("client_tel", tel())
                            .putExtra("card_type", cardTypeId + "")
                            .putExtra("card_num", cardId.getText().toString().trim())
                            .putExtra("client_name", getIntent().getStringExtra("client_name"))
                            .putExtra("card_img_url", img())
                            .putExtra("tel", etPhone4.getText().toString().trim() + etPhone5.getText().toString().trim() + etPhone6.getText().toString().trim() +
                                    etPhone7.getText().toString().trim())
                            .putExtra("advicer_id", getIntent().getIntExtra("advicer_id", -1))
                            .putExtra("wish", getIntent().getBooleanExtra("wish", false))
                            .putExtra("project_id", getIntent().getStringExtra("project_id")));

                } else {
                    // Outside state 2, only the total length is checked, so "*" characters in a
                    // locked masked number still pass.
                    if (tel().length() != 11) {
                        showMessage("请补全联系电话 !");
                        return;
                    }

                    // Same extras as the state 2 branch; only the order of the putExtra calls
                    // differs.
                    startActivity(new Intent(this, NHRagentvialidlSecondActivity.class).putExtra("client_id", getIntent().getStringExtra("client_id"))
                            .putExtra("client_tel", tel())
                            .putExtra("card_type", cardTypeId + "")
                            .putExtra("card_num", cardId.getText().toString().trim())
                            .putExtra("client_name", getIntent().getStringExtra("client_name"))
                            .putExtra("card_img_url", img())
                            .putExtra("advicer_id", getIntent().getIntExtra("advicer_id", -1))
                            .putExtra("tel", etPhone4.getText().toString().trim() + etPhone5.getText().toString().trim() + etPhone6.getText().toString().trim() +
                                    etPhone7.getText().toString().trim())
                            .putExtra("wish", getIntent().getBooleanExtra("wish", false))
                            .putExtra("project_id", getIntent().getStringExtra("project_id"))
                    );
                }
                break;
            default:
                break;

        }
    }

    /**
     * Characters of client_tel exactly as received, filled in initData and read only there.
     */
    private char[] chars;

    /**
     * Joins whichever photo URLs exist: both present give "url1,url2", only one gives that one
     * alone, and neither gives an empty string.
     */
    private String img() {
        if (TextUtils.isEmpty(img1)) {
            if (TextUtils.isEmpty(img2)) {
                return "";
            }
            return img2;
        } else {
            if (TextUtils.isEmpty(img2)) {
                return img1;
            } else {
                return img1 + "," + img2;
            }
        }

    }


    /**
     * The requestCode parameter is 1258 for both image buttons, and the imageSlot field keeps the
     * 18 or 20 that updateImgSuccess reads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result code other than PhotoActivity.RESULT_IMAGES such as
        // a cancel, is ignored.
        if (requestCode == 1258 && resultCode == PhotoActivity.RESULT_IMAGES) {
            // Only the first selected image is used, even if the list holds more.
            ArrayList<TImage> tImages = (ArrayList<TImage>) data.getSerializableExtra("images");
            String url;
            url = tImages.get(0).getOriginalPath();
            if (url == null || TextUtils.isEmpty(url)) {
                return;
            }
            // The suffix drops the dot, so "x/y.gif" gives "gif", and a name without a dot gives
            // the whole path. The comparison is exact, so only the lower-case form is rejected here.
            String suffix = url.substring(url.lastIndexOf(".") + 1);
            if (suffix.equals("gif")) {
                showMessage("暂不支持上传GIF格式图片");
                return;
            }
            // Stored before the upload so that updateImgSuccess can decode the preview from the
            // same file once the server replies.
            localImagePath = url;
            upLoadImg(url);
        }
    }

    /**
     * Path of the most recently picked image; read by updateImgSuccess, so a new pick replaces it
     * before the earlier upload reports back.
     */
    String localImagePath;

    /**
     * Compresses the picked file, uploads the compressed copy as multipart form data, and on a 200
     * response passes the returned data to updateImgSuccess.
     */
    public void upLoadImg(String path) {
        File file = new File(path);
        // A missing file shows a message and stops before compression, so no loading dialog is
        // opened.
        if (!file.exists()) {
            showMessage("照片不存在");
            return;
        }
        //压缩图片
        CompressUtils.getInstance().compress(this, file, new OnCompressListener() {
            @Override
            public void onStart() {
                showLoading();
            }

            // The file parameter here is the compressed output and hides the outer file variable.
            @Override
            public void onSuccess(File file) {
                // The body is sent with a multipart/form-data content type, and the part is named
                // "img" with the compressed file's name.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("img", file.getName(), requestFile);
                // hideLoading runs in doFinally, so the dialog closes on success, on a non-200
                // code and on a network error alike.
                RetrofitManager.getInstance().getRetrofit().create(CommonServce.class)
                        .upLoad("img", filePart)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxSchedulers.<BaseResponse<Object>>io_main())
                        .doFinally(() -> hideLoading())
                        .subscribe(new Observer<BaseResponse<Object>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                showLoading();
                            }

                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                showMessage(response.getMsg());
                                // Only code 200 counts as success; the data object's toString() is
                                // taken as the image URL and stored in the slot chosen before the
                                // picker opened.
                                if (response.getCode() == 200) {
                                    updateImgSuccess(response.getData().toString());
                                } else {
                                    showMessage(response.getMsg());
                                }
                            }

                            // Network or parsing failures only show the exception message; img1
                            // and img2 keep their previous values.
                            @Override
                            public void onError(Throwable e) {
                                showMessage(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

            // A compression failure never reaches the upload, so the dialog is closed here
            // directly.
            @Override
            public void onError(Throwable e) {
                hideLoading();
                showMessage(e.getMessage());
            }
        });
    }


    /**
     * Joins the trimmed text of all eleven boxes in order; an empty box adds nothing, so any empty
     * box makes the result shorter than 11.
     */
    private String tel() {
        return etPhone1.getText().toString().trim() + etPhone2.getText().toString().trim() + etPhone3.getText().toString().trim() +
                etPhone4.getText().toString().trim() + etPhone5.getText().toString().trim() + etPhone6.getText().toString().trim() +
                etPhone7.getText().toString().trim() + etPhone8.getText().toString().trim() + etPhone9.getText().toString().trim() +
                etPhone10.getText().toString().trim() + etPhone11.getText().toString().trim();
    }

    /**
     * Set to 18 or 20 by the photo buttons before the picker opens, and read when the upload
     * succeeds.
     */
    private int imageSlot;

    /**
     * The slot comes from the imageSlot field: 18 fills img1 and src1, 20 fills img2 and src2.
     * Any other value does nothing. The preview is decoded from the local path, not from the
     * returned URL.
     */
    public void updateImgSuccess(String url) {
        // Both checks are independent ifs, but a slot holds one value, so at most one branch runs.
        if (imageSlot == 18) {
            img1 = url;
            Bitmap loacalBitmap = getLoacalBitmap(localImagePath); //从本地取图片(在sdcard中获取)
            src1.setImageBitmap(loacalBitmap);
        }
        if (imageSlot == 20) {
            img2 = url;
            Bitmap loacalBitmap = getLoacalBitmap(localImagePath); //从本地取图片(在sdcard中获取)
            src2.setImageBitmap(loacalBitmap);
        }
    }

    /**
     * Decodes the file at the given path into a Bitmap; an IOException, including a missing file,
     * is printed and gives null, and a null bitmap clears the preview when set.
     */
    public static Bitmap getLoacalBitmap(String url) {
        // try-with-resources closes the stream whether decoding succeeds or throws.
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);  //把流转化为Bitmap图片

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
