/*
 * Stands in for the view alpha, scale and translation properties by keeping them on a zero-length
 * Animation attached to the view, so the framework applies them every time the view draws. wrap
 * hands out one proxy per view from a static weak map, and the constructor attaches it. A setter
 * that moves the view records the old bounds, changes the value, then invalidates the union of old
 * and new bounds in the parent. applyTransformation later turns the stored values into the alpha
 * and matrix used for drawing.
 */
package com.actionbarsherlock.internal.nineoldandroids.view.animation;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Applies alpha, scale and translation to a view through an animation on platforms before API 11.
 */
public final class AnimatorProxy extends Animation {
	/**
	 * The proxy is needed only when the platform has no view alpha or translation properties of
	 * its own, which is below API 11.
	 */
	public static final boolean NEEDS_PROXY = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
	/**
	 * Keeps one proxy per view. The keys are weak, so a cached view can still be collected.
	 */
	private static final WeakHashMap<View, AnimatorProxy> PROXIES =
			new WeakHashMap<View, AnimatorProxy>();
	/**
	 * Held weakly because the static map's value, this proxy, would otherwise keep its own key
	 * alive, so the view could never be collected. Every use checks for null and does nothing once
	 * the view is gone.
	 */
	private final WeakReference<View> mView;
	/**
	 * The defaults are the identity (alpha 1, scale 1, translation 0), so a new proxy draws the
	 * view unchanged.
	 */
	private float mAlpha = 1f;
	private float mScaleX = 1f;
	private float mScaleY = 1f;
	private float mTranslationX;
	private float mTranslationY;
	/**
	 * Scratch objects reused on every update instead of allocated each time; mBefore must keep the
	 * pre-change bounds until invalidateAfterUpdate reads it.
	 */
	private final RectF mBefore = new RectF();
	private final RectF mAfter = new RectF();
	private final Matrix mTempMatrix = new Matrix();

	private AnimatorProxy(View view) {
		// Zero duration with fill-after keeps the last transformation applied after the animation
		// ends.
		this.setDuration(0L);
		this.setFillAfter(true);
		// Attaching the proxy makes the view call applyTransformation while it draws.
		view.setAnimation(this);
		this.mView = new WeakReference<View>(view);
	}

	/**
	 * Repeated calls for one view return the same proxy, so all callers share one set of values.
	 */
	public static AnimatorProxy wrap(View view) {
		AnimatorProxy proxy = PROXIES.get(view);
		if (proxy == null) {
			proxy = new AnimatorProxy(view);
			PROXIES.put(view, proxy);
		}

		return proxy;
	}

	/**
	 * Adds to the given matrix with post operations, so it serves both a freshly reset scratch
	 * matrix and the Transformation's matrix. Scale and its recentring come first and translation
	 * last, so translation is never scaled. For collapseScaleY, height 40 at scale 0 gives pivotY
	 * (0 - 40) / 2 = -20, a shift of +20, so the view flattens onto its horizontal middle line.
	 */
	private void transformMatrix(Matrix matrix, View view) {
		float width = view.getWidth();
		float height = view.getHeight();
		float scaleX = this.mScaleX;
		float scaleY = this.mScaleY;
		float pivotX;
		float pivotY;
		if (scaleX != 1.0F || scaleY != 1.0F) {
			// Shifts the scaled view back so it scales about its centre. For example, width 100 at
			// scale 2 gives a pivot of 50 and a shift of -50.
			pivotX = (scaleX * width - width) / 2.0F;
			pivotY = (scaleY * height - height) / 2.0F;
			matrix.postScale(scaleX, scaleY);
			matrix.postTranslate(-pivotX, -pivotY);
		}

		// Applied even when no scale is set.
		matrix.postTranslate(this.mTranslationX, this.mTranslationY);
	}

	/**
	 * Computes the transformed bounds in parent coordinates. The swaps keep left <= right and top
	 * <= bottom, which a negative scale would otherwise reverse.
	 */
	private void computeRect(RectF rect, View view) {
		// Starts from the view's own box at the origin, because the matrix works in view-local
		// coordinates; the offset afterwards moves it into the parent.
		rect.set(0.0F, 0.0F, view.getWidth(), view.getHeight());
		Matrix matrix = this.mTempMatrix;
		// Reset is needed because the scratch matrix keeps the previous call's operations, and
		// post calls would stack onto them.
		matrix.reset();
		this.transformMatrix(matrix, view);
		matrix.mapRect(rect);
		rect.offset(view.getLeft(), view.getTop());
		if (rect.right < rect.left) {
			float right = rect.right;
			rect.right = rect.left;
			rect.left = right;
		}

		if (rect.bottom < rect.top) {
			float top = rect.top;
			rect.top = rect.bottom;
			rect.bottom = top;
		}
	}

	// Records the view's bounds before a property changes.
	private void prepareForUpdate() {
		View view = this.mView.get();
		if (view != null) {
			this.computeRect(this.mBefore, view);
		}
	}

	// Invalidates the union of the old and new bounds in the parent.
	private void invalidateAfterUpdate() {
		View view = this.mView.get();
		if (view != null) {
			View parent = (View) view.getParent();
			if (parent != null) {
				// Re-attaches the proxy before invalidating, since clearAnimation (as
				// NineViewGroup does on GONE) detaches it; this way the new values are applied
				// when the parent redraws.
				view.setAnimation(this);
				RectF bounds = this.mAfter;
				this.computeRect(bounds, view);
				bounds.union(this.mBefore);
				// Rounding outward makes the parent redraw every pixel the old or new bounds
				// partly cover.
				parent.invalidate((int) Math.floor(bounds.left),
						(int) Math.floor(bounds.top),
						(int) Math.ceil(bounds.right),
						(int) Math.ceil(bounds.bottom));
			}
		}
	}

	public final float getAlpha() {
		return this.mAlpha;
	}

	/**
	 * Alpha does not move the bounds, so redrawing the view alone is enough.
	 */
	public final void setAlpha(float alpha) {
		// An unchanged value returns without invalidating anything.
		if (this.mAlpha != alpha) {
			this.mAlpha = alpha;
			View view = this.mView.get();
			if (view != null) {
				view.invalidate();
			}
		}

	}

	@Override
	protected final void applyTransformation(float interpolatedTime,
			Transformation transformation) {
		View view = this.mView.get();
		if (view != null) {
			// interpolatedTime is ignored: the stored values are applied as they are on every
			// frame, so a setter's change shows at the next draw.
			transformation.setAlpha(this.mAlpha);
			this.transformMatrix(transformation.getMatrix(), view);
		}

	}

	// Collapses the vertical scale to zero.
	public final void collapseScaleY() {
		// The bounds are recorded before the change and invalidated after it, so both the old and
		// new areas are redrawn.
		if (this.mScaleY != 0.0F) {
			this.prepareForUpdate();
			this.mScaleY = 0.0F;
			this.invalidateAfterUpdate();
		}

	}

	/**
	 * Left empty so a framework reset keeps the stored alpha, scale and translation.
	 */
	@Override
	public final void reset() {
	}

	public final void setTranslationX(float translationX) {
		// Same record, change, invalidate order as collapseScaleY; setting the current value again
		// does nothing.
		if (this.mTranslationX != translationX) {
			this.prepareForUpdate();
			this.mTranslationX = translationX;
			this.invalidateAfterUpdate();
		}

	}

	public final float getTranslationX() {
		return this.mTranslationX;
	}

	public final void setTranslationY(float translationY) {
		// Mirrors setTranslationX for the vertical axis.
		if (this.mTranslationY != translationY) {
			this.prepareForUpdate();
			this.mTranslationY = translationY;
			this.invalidateAfterUpdate();
		}

	}

	public final float getTranslationY() {
		return this.mTranslationY;
	}
}
