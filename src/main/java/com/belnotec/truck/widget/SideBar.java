/*
 * The height is cut into 27 equal slots, one per entry of LETTERS. onDraw paints each letter
 * centred in its slot, and onTouchEvent turns the touch's y into a slot index. That index is kept
 * in choose, so the next draw highlights that letter, and the listener and preview hear only of
 * changes; a lift or cancel resets choose to -1.
 */
package com.belnotec.truck.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical A-Z and "#" index beside the province list. Touching or dragging over it reports the
 * letter under the finger to the listener and shows it in the TextView given by setTextView until
 * the finger is lifted.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private TextView textView;
    /** Index of the letter being touched, or -1. */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // E.g. a height of 540 px gives slots of 20 px.
        float slot = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399FF") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // Centres the text horizontally by its measured width.
            float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
            // This baseline puts the glyph's middle at the slot's middle; ascent is negative, so
            // subtracting it moves the baseline down.
            float y = slot * i + (slot - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            setBackgroundColor(Color.TRANSPARENT);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            invalidate();
            return true;
        }
        // The tint is set on every down and move event, before the index is checked.
        setBackgroundColor(Color.parseColor("#22000000"));
        int height = getHeight();
        // E.g. height 540 and y 100 give 100 / 540 * 27 = 5, the letter F; a zero height gives -1.
        int index = height > 0 ? (int) (event.getY() / height * LETTERS.length) : -1;
        // A finger dragged below the view gives 27 or more and is skipped, and staying within one
        // slot reports its letter only once.
        if (index != choose && index >= 0 && index < LETTERS.length) {
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(View.VISIBLE);
            }
            choose = index;
            invalidate();
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
