/*
 * Produces a verification-code image. createBitmap picks a new random code, stores it in mCode and
 * draws it with tilted, skewed characters plus noise lines and dots. getCode returns that stored
 * code so it can be checked against the user's input. One shared instance holds the code, and both
 * methods synchronize on it, so getCode waits for a running createBitmap to finish.
 */
package com.obnoria.cloudbusiness.utils.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Random;

/**
 * 图形验证码：createBitmap 生成新的随机码并画成图片，getCode 返回最近一次生成的码。
 * The code has CODE_LENGTH characters from a set without look-alikes (no 0/O, 1/l/I).
 */
public class IdentifyingCode {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 240;
    private static final int HEIGHT = 90;
    private static final int FONT_SIZE = 56;
    private static final int LINE_COUNT = 4;
    private static final int DOT_COUNT = 60;

    /**
     * A single shared instance, so each createBitmap replaces the code that any caller's getCode
     * returns.
     */
    private static final IdentifyingCode sInstance = new IdentifyingCode();

    private final Random mRandom = new Random();
    private String mCode = "";

    private IdentifyingCode() {
    }

    public static IdentifyingCode getInstance() {
        return sInstance;
    }

    public synchronized Bitmap createBitmap() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            code.append(CHARS[mRandom.nextInt(CHARS.length)]);
        }
        mCode = code.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 242, 247));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        paint.setFakeBoldText(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Each character gets an equal slot of 240 / 4 = 60 px, is centred in it and is then
        // nudged by -3 to +3 px.
        int slot = WIDTH / CODE_LENGTH;
        for (int i = 0; i < mCode.length(); i++) {
            paint.setColor(randomDarkColor());
            // nextInt(11) - 5 gives -5 to 5, so the skew ranges from -0.5 to 0.5.
            paint.setTextSkewX((mRandom.nextInt(11) - 5) / 10f);
            String ch = String.valueOf(mCode.charAt(i));
            float x = i * slot + (slot - paint.measureText(ch)) / 2 + mRandom.nextInt(7) - 3;
            // The baseline sits near mid-height, 45 + 56 / 3 ≈ 63.7, and then moves by -5 to +5
            // px.
            float y = HEIGHT / 2f + FONT_SIZE / 3f + mRandom.nextInt(11) - 5;
            canvas.save();
            // Rotates by -15 to +15 degrees about the character's start point on the baseline.
            canvas.rotate(mRandom.nextInt(31) - 15, x, y);
            canvas.drawText(ch, x, y, paint);
            canvas.restore();
        }

        paint.setTextSkewX(0);
        paint.setStrokeWidth(3);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomDarkColor());
            canvas.drawLine(mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT),
                    mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT), paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < DOT_COUNT; i++) {
            paint.setColor(randomDarkColor());
            canvas.drawPoint(mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /**
     * The code drawn by the last createBitmap; "" before the first.
     */
    public synchronized String getCode() {
        return mCode;
    }

    private int randomDarkColor() {
        // Each channel stays below 150, so the marks stay darker than the light background.
        return Color.rgb(mRandom.nextInt(150), mRandom.nextInt(150), mRandom.nextInt(150));
    }
}
