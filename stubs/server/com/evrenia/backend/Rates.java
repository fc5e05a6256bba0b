// Stand-in for the app's backend (which can't be had here), used by the tests and the start: premiums and cost sharing.
package com.evrenia.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Premiums from the rating rules (stubs/server/data/rating.json) and a plan's cost sharing. */
final class Rates {

	/** One household member: age in years and tobacco use. */
	static final class Member {
		final int age;
		final boolean tobacco;

		Member(int age, boolean tobacco) {
			this.age = age;
			this.tobacco = tobacco;
		}
	}

	private final JSONObject rating;

	Rates(JSONObject rating) {
		this.rating = rating;
	}

	double ageFactor(int age) throws JSONException {
		JSONObject curve = rating.getJSONObject("age_curve");
		int a = Math.max(0, age);
		while (!curve.has(String.valueOf(a)) && a > 0) {
			a--;
		}
		return curve.getDouble(String.valueOf(a));
	}

	/** Monthly premium of the plan for the household, in dollars. */
	double premium(JSONObject plan, List<Member> members) throws JSONException {
		int childLimit = rating.getInt("child_age_limit");
		int maxChildren = rating.getInt("max_children_charged");
		int tobaccoAge = rating.getInt("tobacco_min_age");
		List<Integer> children = new ArrayList<Integer>();
		double total = 0;
		for (Member m : members) {
			if (m.age < childLimit) {
				children.add(m.age);
			}
		}
		Collections.sort(children, Collections.reverseOrder());
		// only the oldest max_children_charged members under child_age_limit are charged
		List<Integer> charged = children.subList(0, Math.min(maxChildren, children.size()));
		List<Integer> left = new ArrayList<Integer>(charged);
		for (Member m : members) {
			if (m.age < childLimit) {
				if (!left.remove(Integer.valueOf(m.age))) {
					continue;
				}
			}
			double p = plan.getDouble("base_premium") * ageFactor(m.age);
			if (m.tobacco && m.age >= tobaccoAge) {
				p *= 1 + plan.getDouble("tobacco_surcharge");
			}
			total += p;
		}
		return Math.round(total * 100) / 100.0;
	}

	/** Whether a Catastrophic plan may be sold to this household (every member young enough). */
	boolean catastrophicAllowed(List<Member> members) throws JSONException {
		for (Member m : members) {
			if (m.age > rating.getInt("catastrophic_max_age")) {
				return false;
			}
		}
		return true;
	}

	static String money(double v) {
		return String.format(Locale.US, "%.2f", v);
	}

	/** A CSR result (anything but "", "0", "-1") lowers the cost sharing of Silver plans. */
	static boolean csr(JSONObject plan, String csr) throws JSONException {
		return plan.getString("metal_tier").equals("Silver") && csr != null && !csr.trim().isEmpty()
				&& !csr.trim().equals("0") && !csr.trim().equals("-1");
	}

	static boolean alaska(String alaskaStatus) {
		return "1".equals(alaskaStatus == null ? null : alaskaStatus.trim());
	}

	/**
	 * A dollar limit of the plan (deductible or out-of-pocket) as whole dollars, after CSR and the
	 * Alaska Native rule; "Not Applicable" stays. outOfNetwork: the alaska rule covers in-network only.
	 */
	String limit(JSONObject plan, Object value, boolean oop, String csr, String alaskaStatus, boolean outOfNetwork) throws JSONException {
		if (value == null || value == JSONObject.NULL || !(value instanceof Number)) {
			return value == null || value == JSONObject.NULL ? "Not Applicable" : value.toString();
		}
		double v = ((Number) value).doubleValue();
		if (alaska(alaskaStatus) && !outOfNetwork) {
			return "0";
		}
		if (csr(plan, csr) && !outOfNetwork) {
			v *= rating.getJSONObject("csr").getDouble(oop ? "oop_factor" : "deductible_factor");
		}
		return String.valueOf(Math.round(v));
	}

	/** copay in, copay out, coinsurance in, coinsurance out of a cost-sharing class. */
	String[] costSharing(JSONObject plan, String cls, String csr, String alaskaStatus) throws JSONException {
		JSONObject all = plan.getJSONObject("cost_sharing");
		JSONArray row = all.has(cls) ? all.getJSONArray(cls) : all.getJSONArray("not_covered");
		String[] out = new String[4];
		for (int i = 0; i < 4; i++) {
			out[i] = row.getString(i);
		}
		boolean zero = alaska(alaskaStatus);
		boolean reduce = csr(plan, csr);
		JSONObject f = rating.getJSONObject("csr");
		for (int i = 0; i <= 2; i += 2) {
			if (out[i].equals("Not Covered")) {
				continue;
			}
			if (zero) {
				out[i] = "No Charge";
			} else if (reduce) {
				out[i] = scale(out[i], f.getDouble(i == 0 ? "copay_factor" : "coins_factor"));
			}
		}
		return out;
	}

	private static String scale(String v, double factor) {
		if (v.startsWith("$")) {
			long n = Math.round(Double.parseDouble(v.substring(1)) * factor);
			return n == 0 ? "No Charge" : "$" + n;
		}
		if (v.endsWith("%")) {
			long n = Math.round(Double.parseDouble(v.substring(0, v.length() - 1)) * factor);
			return n == 0 ? "No Charge" : n + "%";
		}
		return v;
	}
}
