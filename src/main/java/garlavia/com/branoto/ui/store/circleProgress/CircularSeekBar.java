package garlavia.com.branoto.ui.store.circleProgress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A dial: the user drags a thumb around a circle to choose a value from 0 to max, clockwise from
 * the top. A text (setTextProgress) is drawn in the middle. max and the first progress come from
 * android:max (default 100) and android:progress in the layout.
 */
public class CircularSeekBar extends View {

    private static final int DEFAULT_MAX = 100;

    private int max;
    private int progress;
    private String textProgress = "";
    private OnCircularSeekBarChangeListener listener;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleRect = new RectF();
    private float strokeWidth;
    private float thumbRadius;

    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);

        void onStopTrackingTouch(CircularSeekBar seekBar);

        void onStartTrackingTouch(CircularSeekBar seekBar);
    }

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max, android.R.attr.progress});
        max = Math.max(1, a.getInt(0, DEFAULT_MAX));
        progress = Math.min(max, Math.max(0, a.getInt(1, 0)));
        a.recycle();

        float density = getResources().getDisplayMetrics().density;
        strokeWidth = 6 * density;
        thumbRadius = 10 * density;

        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setColor(Color.LTGRAY);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#ffb300"));

        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.parseColor("#ffb300"));

        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Kept within 0..max. The listener hears of a change, with fromUser false.
     */
    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    public void setTextProgress(String textProgress) {
        this.textProgress = textProgress == null ? "" : textProgress;
        invalidate();
    }

    /**
     * @param size text size in pixels
     */
    public void setTextSizeProgress(float size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    private void setProgress(int newProgress, boolean fromUser) {
        newProgress = Math.min(max, Math.max(0, newProgress));
        if (newProgress != progress) {
            progress = newProgress;
            invalidate();
            if (listener != null)
                listener.onProgressChanged(this, progress, fromUser);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - thumbRadius - strokeWidth / 2;
        if (radius <= 0)
            return;
        circleRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, circlePaint);

        float sweep = 360f * progress / max;
        canvas.drawArc(circleRect, -90, sweep, false, progressPaint);

        double angle = Math.toRadians(sweep - 90);
        canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), thumbRadius, thumbPaint);

        float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(textProgress, cx, textY, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null)
                    listener.onStartTrackingTouch(this);
                setProgress(progressFromPoint(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(progressFromPoint(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null)
                    listener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The angle of the point around the centre, clockwise from the top, as a share of max: with
     * max 60 the bottom of the dial gives 30.
     */
    private int progressFromPoint(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(x - getWidth() / 2f, getHeight() / 2f - y));
        if (angle < 0)
            angle += 360;
        return (int) Math.round(angle / 360 * max);
    }
}
