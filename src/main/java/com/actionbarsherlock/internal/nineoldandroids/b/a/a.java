package com.actionbarsherlock.internal.nineoldandroids.b.a;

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
public final class a extends Animation {
	/**
	 * The proxy is needed only when the platform has no view alpha or translation properties of
	 * its own, which is below API 11.
	 */
	public static final boolean a = Build.VERSION.SDK_INT < 11;
	/**
	 * Keeps one proxy per view. The keys are weak, so a cached view can still be collected.
	 */
	private static final WeakHashMap b =
			new WeakHashMap(); 
	private final WeakReference c;
	private float d = 1f;
	private float e = 1f;
	private float f = 1f;
	private float g;
	private float h;
	private final RectF i = new RectF();
	private final RectF j = new RectF();
	private final Matrix k = new Matrix();

	private a(View view) {
		// Zero duration with fill-after keeps the last transformation applied after the animation
		// ends.
		this.setDuration(0L);
		this.setFillAfter(true);
		view.setAnimation(this);
		this.c = new WeakReference(view);
	}

	/**
	 * Repeated calls for one view return the same proxy, so all callers share one set of values.
	 */
	public static a a(View view) {
		a proxy = (a) b
				.get(view);
		if (proxy == null) {
			proxy = new a(view);
			b.put(view, proxy);
		}

		return proxy;
	}

	private void a(Matrix matrix, View view) {
		float width = view.getWidth();
		float height = view.getHeight();
		float scaleX = this.e;
		float scaleY = this.f;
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

		matrix.postTranslate(this.g, this.h);
	}

	/**
	 * Computes the transformed bounds in parent coordinates. The swaps keep left <= right and top
	 * <= bottom, which a negative scale would otherwise reverse.
	 */
	private void a(RectF rect, View view) {
		rect.set(0.0F, 0.0F, (float) view.getWidth(),
				(float) view.getHeight());
		Matrix matrix = this.k;
		matrix.reset();
		this.a(matrix, view);
		matrix.mapRect(rect);
		rect.offset((float) view.getLeft(), (float) view.getTop());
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
	private void e() {
		View view = (View) this.c.get();
		if (view != null) {
			this.a(this.i, view);
		}
	}

	// Invalidates the union of the old and new bounds in the parent.
	private void f() {
		View view = (View) this.c.get();
		if (view != null) {
			View parent = (View) view.getParent();
			if (parent != null) {
				view.setAnimation(this);
				RectF bounds = this.j;
				this.a(bounds, view);
				bounds.union(this.i);
				// Rounding outward makes the parent redraw every pixel the old or new bounds
				// partly cover.
				parent.invalidate((int) Math.floor(bounds.left),
						(int) Math.floor(bounds.top),
						(int) Math.ceil(bounds.right),
						(int) Math.ceil(bounds.bottom));
			}
		}
	}

	public final float a() {
		return this.d;
	}

	/**
	 * Alpha does not move the bounds, so redrawing the view alone is enough.
	 */
	public final void a(float alpha) {
		if (this.d != alpha) {
			this.d = alpha;
			View view = (View) this.c.get();
			if (view != null) {
				view.invalidate();
			}
		}

	}

	@Override
	protected final void applyTransformation(float interpolatedTime,
			Transformation transformation) {
		View view = (View) this.c.get();
		if (view != null) {
			transformation.setAlpha(this.d);
			this.a(transformation.getMatrix(), view);
		}

	}

	// Collapses the vertical scale to zero.
	public final void b() {
		// The bounds are recorded before the change and invalidated after it, so both the old and
		// new areas are redrawn.
		if (this.f != 0.0F) {
			this.e();
			this.f = 0.0F;
			this.f();
		}

	}

	/**
	 * Left empty so a framework reset keeps the stored alpha, scale and translation.
	 */
	@Override
	public final void reset() {
	}

	public final void b(float translationX) {
		if (this.g != translationX) {
			this.e();
			this.g = translationX;
			this.f();
		}

	}

	public final float c() {
		return this.g;
	}

	public final void c(float translationY) {
		if (this.h != translationY) {
			this.e();
			this.h = translationY;
			this.f();
		}

	}

	public final float d() {
		return this.h;
	}
}
