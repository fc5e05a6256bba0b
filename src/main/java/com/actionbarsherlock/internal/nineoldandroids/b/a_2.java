package com.actionbarsherlock.internal.nineoldandroids.b;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.internal.nineoldandroids.b.a.a;

/**
 * A {@link ViewGroup} that proxies its animation properties on devices which do not support them.
 *
 * <p>
 * The following properties and methods are proxied to support animations: {@code alpha},
 * {@code getAlpha}, {@code setAlpha}, <br>
 * {@code translationX}, {@code getTranslationX}, {@code setTranslationX}, <br>
 * {@code translationY}, {@code getTranslationY}, and {@code setTranslationY}.
 */
public abstract class a_2 extends ViewGroup {
  /**
   * Only before API 11 does this hold the shared proxy animation from a.a(this); on newer
   * platforms it stays null and the view's own properties are used.
   */
  private final a a_3 =
      a.a ? a.a(this) : null;

  public a_2(final Context context) {
    super(context);
  }

  public a_2(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public a_2(final Context context,
             final AttributeSet attrs,
             final int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public float getAlpha() {
    return a.a ? a_3.a() : super.getAlpha();
  }

  @Override
  public float getTranslationX() {
    return a.a ? a_3.c() : super.getTranslationX();
  }

  @Override
  public float getTranslationY() {
    return a.a ? a_3.d() : super.getTranslationY();
  }

  @Override
  public void setAlpha(final float alpha) {
    if (a.a) {
      a_3.a(alpha);
    } else {
      super.setAlpha(alpha);
    }
  }

  @Override
  public void setTranslationX(final float translationX) {
    if (a.a) {
      a_3.b(translationX);
    } else {
      super.setTranslationX(translationX);
    }
  }

  @Override
  public void setTranslationY(final float translationY) {
    if (a.a) {
      a_3.c(translationY);
    } else {
      super.setTranslationY(translationY);
    }
  }

  /**
   * With a proxy, GONE detaches it and VISIBLE attaches it again, so the stored alpha and
   * translation apply once the view is shown again. Other values leave it as it is.
   */
  @Override
  public void setVisibility(final int visibility) {
    if (a_3 != null) {
      if (visibility == View.GONE) {
        clearAnimation();
      } else if (visibility == View.VISIBLE) {
        setAnimation(a_3);
      }
    }
    super.setVisibility(visibility);
  }
}
