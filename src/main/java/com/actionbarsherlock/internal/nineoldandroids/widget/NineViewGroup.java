/*
 * Abstract ViewGroup base that sends alpha and translation reads and writes to a shared
 * AnimatorProxy below API 11, and to the platform View methods otherwise. The proxy comes from the
 * field initializer, which runs after the ViewGroup constructor returns, and stays attached as the
 * view's animation. setVisibility is the only place that detaches or re-attaches it. Scale is not
 * routed through this class.
 */
package com.actionbarsherlock.internal.nineoldandroids.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.internal.nineoldandroids.view.animation.AnimatorProxy;

/**
 * A {@link ViewGroup} that proxies its animation properties on devices which do not support them.
 *
 * <p>
 * The following properties and methods are proxied to support animations: {@code alpha},
 * {@code getAlpha}, {@code setAlpha}, <br>
 * {@code translationX}, {@code getTranslationX}, {@code setTranslationX}, <br>
 * {@code translationY}, {@code getTranslationY}, and {@code setTranslationY}.
 */
public abstract class NineViewGroup extends ViewGroup {
  /**
   * Only before API 11 does this hold the shared proxy animation from AnimatorProxy.wrap(this); on
   * newer platforms it stays null and the view's own properties are used.
   */
  private final AnimatorProxy mProxy =
      AnimatorProxy.NEEDS_PROXY ? AnimatorProxy.wrap(this) : null;

  /**
   * Every constructor gets mProxy from the field initializer, so none of them sets it.
   */
  public NineViewGroup(final Context context) {
    super(context);
  }

  public NineViewGroup(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public NineViewGroup(final Context context,
             final AttributeSet attrs,
             final int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public float getAlpha() {
    // NEEDS_PROXY is a constant fixed at class load. Whenever this branch runs, mProxy was created
    // by wrap and is non-null once construction is done.
    return AnimatorProxy.NEEDS_PROXY ? mProxy.getAlpha() : super.getAlpha();
  }

  @Override
  public float getTranslationX() {
    return AnimatorProxy.NEEDS_PROXY ? mProxy.getTranslationX() : super.getTranslationX();
  }

  @Override
  public float getTranslationY() {
    return AnimatorProxy.NEEDS_PROXY ? mProxy.getTranslationY() : super.getTranslationY();
  }

  @Override
  public void setAlpha(final float alpha) {
    if (AnimatorProxy.NEEDS_PROXY) {
      // The proxy's setter does its own invalidation.
      mProxy.setAlpha(alpha);
    } else {
      super.setAlpha(alpha);
    }
  }

  @Override
  public void setTranslationX(final float translationX) {
    if (AnimatorProxy.NEEDS_PROXY) {
      mProxy.setTranslationX(translationX);
    } else {
      super.setTranslationX(translationX);
    }
  }

  @Override
  public void setTranslationY(final float translationY) {
    if (AnimatorProxy.NEEDS_PROXY) {
      mProxy.setTranslationY(translationY);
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
    // Tests mProxy rather than NEEDS_PROXY; after construction both give the same answer.
    if (mProxy != null) {
      if (visibility == View.GONE) {
        // Only GONE detaches the proxy; INVISIBLE and other values leave it attached.
        clearAnimation();
      } else if (visibility == View.VISIBLE) {
        setAnimation(mProxy);
      }
    }
    // The platform visibility change always happens, after the proxy handling.
    super.setVisibility(visibility);
  }
}
