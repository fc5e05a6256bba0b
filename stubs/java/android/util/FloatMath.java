package android.util;

/**
 * Stand-in for android.util.FloatMath, which the platform dropped after API 22: floor and ceil
 * of a float, through java.lang.Math.
 */
public final class FloatMath {

	public static float floor(float value) {
		return (float) Math.floor(value);
	}

	public static float ceil(float value) {
		return (float) Math.ceil(value);
	}
}
