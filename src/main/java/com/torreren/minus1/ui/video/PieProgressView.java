/*
 * Custom view that draws a filled circle with a pie-slice overlay, which a ValueAnimator grows
 * clockwise from the top to a full circle over a given time. startProgress builds and starts the
 * animator, and each animation frame goes through onAnimationUpdate to setProgress and then to a
 * redraw. When the run reaches its end, the view clears its progressing flag and calls
 * PieProgressViewDelegate.onPieProgressComplete, unless the hosting Activity is finishing or
 * destroyed. Colours come from the PieProgressView styleable attributes; the single-argument
 * constructor skips them.
 */
package com.torreren.minus1.ui.video;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.torreren.minus1.R;

/*
 * This class use value animator to animate pie progress
 * */
public class PieProgressView extends View implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

  private static float MAX_ANGLE = 360f;

  protected ValueAnimator mValueAnimator;
  protected PieProgressViewDelegate mDelegate;
  protected int mBackgroundColor;
  protected int mForegroundColor;
  /**
   * Sweep angle of the slice in degrees, from 0 to 360; setProgress fills it in from a 0..1
   * fraction.
   */
  protected float mProgress = 0;

  protected boolean mIsProgressing = false;

  public PieProgressView(Context context) {
    super(context);
  }

  public PieProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    loadStyledAttributes(context, attrs);
  }

  public PieProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    loadStyledAttributes(context, attrs);
  }

  private void drawPie(Canvas canvas) {
    Paint backgroundPaint = new Paint();
    backgroundPaint.setStyle(Paint.Style.FILL);
    backgroundPaint.setColor(mBackgroundColor);

    // The oval fills the view's measured bounds, so a non-square view draws an ellipse rather than
    // a circle.
    RectF mRectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
    canvas.drawOval(mRectF, backgroundPaint);

    Paint paint = new Paint();
    paint.setColor(mForegroundColor);
    // In Canvas.drawArc angles are measured clockwise from the 3 o'clock position, so 270 puts the
    // start at 12 o'clock and the slice grows clockwise.
    float startAngle = 270;
    canvas.drawArc(mRectF, startAngle, mProgress, true, paint);
  }

  public boolean isProgressing() {
    return mIsProgressing;
  }

  protected void loadStyledAttributes(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PieProgressView);

    for (int index = 0; index < typedArray.getIndexCount(); index += 1) {
      int attribute = typedArray.getIndex(index);
      // The values compared here are indices within the PieProgressView styleable array, not
      // attribute resource ids, so they follow the declaration order of that styleable.
      if (attribute == 0) {
        // full circle background color
        this.mBackgroundColor = typedArray.getColor(attribute, Color.TRANSPARENT);
      } else if (attribute == 1) {
        // progress arc color
        this.mForegroundColor = typedArray.getColor(attribute, Color.TRANSPARENT);
      }
    }

    typedArray.recycle();
  }

  @Override()
  public void onAnimationCancel(Animator animator) {}

  @Override()
  public void onAnimationEnd(Animator animator) {
    mIsProgressing = false;
  }

  @Override()
  public void onAnimationRepeat(Animator animator) {

  }

  @Override()
  public void onAnimationStart(Animator animator) {}

  @Override()
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    setProgress((Float) valueAnimator.getAnimatedValue());

    // Only the final frame reaches fraction 1; a run stopped by cancel() ends short of it, so
    // stopProgress or a restart never notifies the delegate.
    if (valueAnimator.getAnimatedFraction() == 1) {
      mIsProgressing = false;
      if (this.mDelegate == null) {
        return;
      }

      Context context = getContext();
      // The completion callback is skipped while the hosting Activity is finishing or destroyed,
      // so the delegate does no UI work on a screen that is going away.
      if (context instanceof Activity) {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
          return;
        }
        if (activity.isDestroyed()) {
          return;
        }
      }

      this.mDelegate.onPieProgressComplete();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    drawPie(canvas);
  }

  public void setDelegate(PieProgressViewDelegate delegate) {
    this.mDelegate = delegate;
  }

  public void setProgress(float angle) {
    // The fraction is scaled to degrees, e.g. 0.25 gives a 90 degree slice from 12 to 3 o'clock;
    // invalidate() schedules onDraw so the new value shows.
    this.mProgress = PieProgressView.MAX_ANGLE * angle;
    invalidate();
  }

  /* Pass progress time in millisecond */
  public void startProgress(int progressTime) {
    // Each call builds a new animator and resets the pie to empty; an earlier animator is
    // cancelled first.
    if (this.mValueAnimator != null) {
      this.mValueAnimator.cancel();
    }
    setProgress(0);
    this.mIsProgressing = true;
    this.mValueAnimator = ValueAnimator.ofFloat(0, 1);
    this.mValueAnimator.setDuration(progressTime);
    this.mValueAnimator.addUpdateListener(this);
    this.mValueAnimator.addListener(this);
    this.mValueAnimator.start();
  }

  /**
   * The flag is cleared before cancelling, and the pie is left at its current size rather than
   * reset to empty.
   */
  public void stopProgress() {
    this.mIsProgressing = false;
    if (this.mValueAnimator != null) {
      this.mValueAnimator.cancel();
    }
  }

}
