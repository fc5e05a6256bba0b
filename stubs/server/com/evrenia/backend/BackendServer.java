// Stand-in for the app's backend (which can't be had here), used by the tests and the start: the HTTP server and its endpoints.
package com.evrenia.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Answers every call the app makes (see /work/shared/endpoints.md) on 127.0.0.1 from the data
 * files in stubs/server/data and from what each request carries; what devices save is kept per
 * device in memory. start() also points the app at it (System properties evrenia.api/evrenia.push).
 */
public final class BackendServer {

	private static final String API = "/service/api/";
	private static final String DATA = "stubs/server/data/";
	private static final String[] TAB_KEYS = { "Major", "Additional", "Dental", "Emergency", "Facilities",
			"Habilitative", "High", "Home", "Maternity", "Medical", "Mental", "Prescription", "Provider", "Testing" };
	private static final String[] FIXED_TABS = { "Emergency", "Facilities", "Habilitative", "High", "Home",
			"Maternity", "Medical", "Mental", "Prescription", "Provider", "Testing" };
	private static final String[] OPTIONAL_TABS = { "Dental", "Additional", "Major" };

	private final HttpServer server;
	private final ExecutorService pool;
	private final String base;

	private final JSONArray zipcodes, carriers, plans, drugs, providers, helpers, faq, accounts;
	private final JSONObject benefits, formularies;
	private final Rates rates;

	// what the devices stored, and what the backend would have sent out
	private final Map<String, List<Map<String, String>>> plansByDevice = new LinkedHashMap<String, List<Map<String, String>>>();
	private final Map<String, List<Map<String, String>>> drugsByDevice = new LinkedHashMap<String, List<Map<String, String>>>();
	private final Map<String, List<String>> providersByDevice = new LinkedHashMap<String, List<String>>();
	private final List<Map<String, String>> mails = new ArrayList<Map<String, String>>();
	private final List<Upload> uploads = new ArrayList<Upload>();
	private final Map<String, String> pushIds = new LinkedHashMap<String, String>();

	/** One document upload (verify): the data field and the images (file name -> size in bytes). */
	public static final class Upload {
		public final String data;
		public final Map<String, Integer> images;

		Upload(String data, Map<String, Integer> images) {
			this.data = data;
			this.images = Collections.unmodifiableMap(images);
		}
	}

	private BackendServer() throws IOException, JSONException {
		zipcodes = new JSONArray(read("zipcodes.json"));
		carriers = new JSONArray(read("carriers.json"));
		plans = new JSONArray(read("plans.json"));
		drugs = new JSONArray(read("drugs.json"));
		providers = new JSONArray(read("providers.json"));
		helpers = new JSONArray(read("helpers.json"));
		faq = new JSONArray(read("faq.json"));
		accounts = new JSONArray(read("accounts.json"));
		benefits = new JSONObject(read("benefits.json"));
		formularies = new JSONObject(read("formularies.json"));
		rates = new Rates(new JSONObject(read("rating.json")));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		pool = Executors.newFixedThreadPool(4);
		server.setExecutor(pool);
		server.createContext("/", this::exchange);
		base = "http://127.0.0.1:" + server.getAddress().getPort() + API;
	}

	/** Starts a server on an ephemeral port and points the app's evrenia.api and evrenia.push at it. */
	public static BackendServer start() {
		try {
			BackendServer s = new BackendServer();
			s.server.start();
			System.setProperty("evrenia.api", s.base);
			System.setProperty("evrenia.push", s.base);
			return s;
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("backend stand-in could not start: " + e.getMessage(), e);
		}
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	/** http://127.0.0.1:PORT/service/api/ */
	public String baseUrl() {
		return base;
	}

	/** The mails send_mail would have sent: each the params of its request. */
	public synchronized List<Map<String, String>> sentMails() {
		return Collections.unmodifiableList(new ArrayList<Map<String, String>>(mails));
	}

	/** The uploads verify received. */
	public synchronized List<Upload> uploads() {
		return Collections.unmodifiableList(new ArrayList<Upload>(uploads));
	}

	/** Push registrations: udid -> gcm_id. */
	public synchronized Map<String, String> pushRegistrations() {
		return Collections.unmodifiableMap(new LinkedHashMap<String, String>(pushIds));
	}

	/** Plans saved by a device: plan_id, plan_name, rate. */
	public synchronized List<Map<String, String>> savedPlans(String deviceId) {
		return copy(plansByDevice.get(deviceId));
	}

	/** Drugs saved by a device: rxcui, name. */
	public synchronized List<Map<String, String>> savedDrugs(String udid) {
		return copy(drugsByDevice.get(udid));
	}

	/** Provider keys saved by a device. */
	public synchronized List<String> savedProviders(String deviceId) {
		List<String> l = providersByDevice.get(deviceId);
		return Collections.unmodifiableList(l == null ? new ArrayList<String>() : new ArrayList<String>(l));
	}

	private static List<Map<String, String>> copy(List<Map<String, String>> l) {
		List<Map<String, String>> out = new ArrayList<Map<String, String>>();
		if (l != null) {
			for (Map<String, String> m : l) {
				out.add(Collections.unmodifiableMap(new LinkedHashMap<String, String>(m)));
			}
		}
		return Collections.unmodifiableList(out);
	}

	private static String read(String name) throws IOException {
		return new String(Files.readAllBytes(Paths.get(DATA + name)), StandardCharsets.UTF_8);
	}

	// ---------------------------------------------------------------- HTTP

	private void exchange(HttpExchange ex) throws IOException {
		int status = 200;
		String type = "application/json; charset=UTF-8";
		byte[] out;
		try {
			String path = ex.getRequestURI().getPath();
			if (!path.startsWith(API)) {
				throw new NotFound(path);
			}
			String name = path.substring(API.length());
			if (name.startsWith("logos/") && ex.getRequestMethod().equals("GET")) {
				out = logo(name);
				type = "image/png";
			} else {
				Map<String, String> p = new LinkedHashMap<String, String>();
				List<Http.FilePart> files = new ArrayList<Http.FilePart>();
				String ct = ex.getRequestHeaders().getFirst("Content-Type");
				Http.form(ex.getRequestURI().getRawQuery(), StandardCharsets.UTF_8, p);
				byte[] body = readAll(ex.getRequestBody());
				if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
					Http.multipart(body, ct, p, files);
				} else {
					Http.form(new String(body, StandardCharsets.ISO_8859_1), Http.charset(ct), p);
				}
				Object reply;
				synchronized (this) {
					reply = call(name, p, files);
				}
				if (!(reply instanceof JSONArray) && !(reply instanceof JSONObject)) {
					type = "text/plain; charset=UTF-8";
				}
				out = reply.toString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (NotFound e) {
			status = 404;
			type = "text/plain; charset=UTF-8";
			out = ("no such endpoint: " + e.getMessage()).getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			status = 500;
			type = "text/plain; charset=UTF-8";
			out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private static final class NotFound extends Exception {
		NotFound(String path) {
			super(path);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			b.write(buf, 0, n);
		}
		return b.toByteArray();
	}

	private Object call(String name, Map<String, String> p, List<Http.FilePart> files) throws Exception {
		switch (name) {
		case "zipcode": return zipcode(p.get("zipcode"));
		case "get_provider": return carriersIn(p.get("county"), p.get("zip_code"));
		case "provider": return tiersAndTypes(p.get("provider_list"));
		case "rate": return rate(first(Http.mapList(p.get("rate_data"))), p.get("udid"), false);
		case "mod_rate": return rate(first(Http.mapList(p.get("rate_data"))), p.get("udid"), true);
		case "get_rate": return benchmark(first(Http.mapList(p.get("aptc_data"))));
		case "get_plan": return savedPlanRows(p.get("device_id"));
		case "save_plan": return savePlan(p);
		case "delete_plan": return deletePlan(p.get("device_id"), p.get("plan_id"));
		case "general": return general(p.get("plan_id"), p.get("csr"), p.get("alaska_status"));
		case "maternity": return benefitRows(p.get("Plan_id"), numbered(p), p, false);
		case "testing": case "emergency": case "hcs": case "pov": case "mhb": case "prescription":
			return benefitRows(p.get("plan_id"), numbered(p), p, false);
		case "facilities": case "homecare": case "hars": case "medical_devices":
			return benefitRows(p.get("plan_id"), numbered(p), p, true);
		case "dental": case "add_benefits": return benefitRows(p.get("plan_id"), fromJson(p.get("type")), p, true);
		case "major_service": return benefitRows(p.get("plan_id"), fromJson(p.get("type")), p, false);
		case "get_all_users": return helpersNear(p.get("type"), p.get("zipcode"), p.get("radius"));
		case "faq_group": return faqGroups();
		case "faq_group_qa": return faqAnswers(p.get("group_name"));
		case "get_deduct": return deductibles(p.get("plan_id"), p.get("csr"), p.get("alaska_status"));
		case "send_mail": return sendMail(p);
		case "getAllDrugsnew": return drugCatalogue();
		case "adddrug": return addDrugs(p.get("request"));
		case "getdrug": return savedDrugRows(p.get("udid"));
		case "deletedrug": return deleteDrug(p.get("udid"), p.get("rxcui"));
		case "prescribedDrugs": return prescribedDrugs(p);
		case "getAllDrugsbyPlan": return formulary(p.get("plan_id"), null, null);
		case "getPlansDrugs": return plansCoveringDrug(p.get("county_name"), p.get("drug_id"));
		case "normal_search": return searchProviders(new JSONObject(nz(p.get("search"), "{}")), false);
		case "advance_search": return searchProviders(new JSONObject(nz(p.get("advance"), "{}")), true);
		case "get_splst_lng_aff": return categoryOptions(p.get("gen_cat"));
		case "get_provider_detail": return providerDetail(p.get("provider_key"));
		case "save_provider": return saveProvider(p.get("device_id"), p.get("provider_key"));
		case "get_save_provider": return savedProviderRows(p.get("device_id"));
		case "delete_provider": return deleteProvider(p.get("udid"), p.get("provider_key"));
		case "verify": return verify(p.get("data"), files);
		case "account_details": return account(p.get("account_no"));
		case "save_udid_android": return registerPush(p.get("udid"), p.get("gcm_id"));
		case "save_udid_android/unregister": return unregisterPush(p.get("regId"));
		default: throw new NotFound(name);
		}
	}

	// ---------------------------------------------------------------- helpers

	private static String nz(String v, String dflt) {
		return v == null ? dflt : v;
	}

	/** A filter value that means "no choice". */
	private static boolean unset(String v) {
		if (v == null) {
			return true;
		}
		String t = v.trim();
		return t.isEmpty() || t.equals("0") || t.equals("null") || t.equalsIgnoreCase("Not Sure")
				|| t.equalsIgnoreCase("No Preference") || t.startsWith("Please Select");
	}

	private static Map<String, String> first(List<Map<String, String>> l) {
		return l.isEmpty() ? new LinkedHashMap<String, String>() : l.get(0);
	}

	/** Lower case, every run of non-letters/digits one space: "Basic Dental Care – Child" = "...Care - Child". */
	private static String norm(String s) {
		return s == null ? "" : s.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", " ").trim();
	}

	private static List<JSONObject> list(JSONArray a) throws JSONException {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (int i = 0; i < a.length(); i++) {
			l.add(a.getJSONObject(i));
		}
		return l;
	}

	private static List<String> strings(JSONArray a) throws JSONException {
		List<String> l = new ArrayList<String>();
		for (int i = 0; a != null && i < a.length(); i++) {
			l.add(a.getString(i));
		}
		return l;
	}

	private static boolean containsIgnoreCase(List<String> l, String v) {
		for (String s : l) {
			if (s.equalsIgnoreCase(v.trim())) {
				return true;
			}
		}
		return false;
	}

	private JSONObject plan(String planId) throws JSONException {
		for (JSONObject p : list(plans)) {
			if (p.getString("plan_id").equals(planId == null ? null : planId.trim())) {
				return p;
			}
		}
		return null;
	}

	private JSONObject carrier(String name) throws JSONException {
		for (JSONObject c : list(carriers)) {
			if (c.getString("name").equals(name)) {
				return c;
			}
		}
		return null;
	}

	private String logoUrl(String carrierName) throws JSONException {
		JSONObject c = carrier(carrierName);
		return c == null ? "" : base + c.getString("logo");
	}

	private JSONObject zip(String zip) throws JSONException {
		for (JSONObject z : list(zipcodes)) {
			if (z.getString("zip").equals(zip == null ? null : zip.trim())) {
				return z;
			}
		}
		return null;
	}

	private List<JSONObject> plansIn(String county) throws JSONException {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject p : list(plans)) {
			if (county != null && containsIgnoreCase(strings(p.getJSONArray("counties")), county)) {
				l.add(p);
			}
		}
		return l;
	}

	private JSONObject drug(String rxcui) throws JSONException {
		for (JSONObject d : list(drugs)) {
			if (d.getString("rxcui").equals(rxcui)) {
				return d;
			}
		}
		return null;
	}

	private JSONObject provider(String key) throws JSONException {
		for (JSONObject p : list(providers)) {
			if (p.getString("provider_key").equals(key == null ? null : key.trim())) {
				return p;
			}
		}
		return null;
	}

	private static double miles(JSONObject a, JSONObject b) throws JSONException {
		double la1 = Math.toRadians(a.getDouble("lat")), la2 = Math.toRadians(b.getDouble("lat"));
		double dla = la2 - la1, dlo = Math.toRadians(b.getDouble("lon") - a.getDouble("lon"));
		double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
		return 2 * 3958.8 * Math.asin(Math.sqrt(h));
	}

	private static double number(String v, double dflt) {
		try {
			return Double.parseDouble(v.trim());
		} catch (Exception e) {
			return dflt;
		}
	}

	private static int age(String v) {
		try {
			return Integer.parseInt(v.trim());
		} catch (Exception e) {
			return -1;
		}
	}

	private static boolean yes(String v) {
		return v != null && (v.trim().equalsIgnoreCase("yes") || v.trim().equalsIgnoreCase("true") || v.trim().equals("1"));
	}

	private byte[] logo(String name) throws NotFound, JSONException {
		for (JSONObject c : list(carriers)) {
			if (c.getString("logo").equals(name)) {
				return Http.png(Integer.parseInt(c.getString("color").substring(1), 16), 96, 48);
			}
		}
		throw new NotFound(name);
	}

	// ---------------------------------------------------------------- places, carriers, plans

	private JSONArray zipcode(String zipCode) throws JSONException {
		JSONArray out = new JSONArray();
		JSONObject z = zip(zipCode);
		if (z == null) {
			out.put(new JSONObject().put("County", "No Match Found"));
			return out;
		}
		for (String c : strings(z.getJSONArray("counties"))) {
			out.put(new JSONObject().put("County", c));
		}
		return out;
	}

	/** The carriers with plans in the county, after a "Not Sure" entry (the carrier spinner's no-choice). */
	private JSONArray carriersIn(String county, String zipCode) throws JSONException {
		JSONArray out = new JSONArray();
		Set<String> names = new LinkedHashSet<String>();
		for (JSONObject p : plansIn(county)) {
			names.add(p.getString("carrier"));
		}
		if (names.isEmpty()) {
			return out;
		}
		out.put(new JSONObject().put("Carrier", "Not Sure").put("logo", ""));
		for (String n : names) {
			out.put(new JSONObject().put("Carrier", n).put("logo", logoUrl(n)));
		}
		return out;
	}

	private static final List<String> TIER_ORDER = java.util.Arrays.asList("Catastrophic", "Bronze", "Silver", "Gold", "Platinum");

	/** [[metal tiers], [plan types]] of the carrier's plans (all carriers for "Not Sure"), each after "Not Sure". */
	private JSONArray tiersAndTypes(String carrier) throws JSONException {
		List<String> tiers = new ArrayList<String>();
		Set<String> types = new LinkedHashSet<String>();
		for (JSONObject p : list(plans)) {
			if (unset(carrier) || p.getString("carrier").equalsIgnoreCase(carrier.trim())) {
				if (!tiers.contains(p.getString("metal_tier"))) {
					tiers.add(p.getString("metal_tier"));
				}
				types.add(p.getString("plan_type"));
			}
		}
		tiers.sort(Comparator.comparingInt(TIER_ORDER::indexOf));
		List<String> sortedTypes = new ArrayList<String>(types);
		Collections.sort(sortedTypes);
		JSONArray t = new JSONArray().put("Not Sure"), y = new JSONArray().put("Not Sure");
		for (String s : tiers) {
			t.put(s);
		}
		for (String s : sortedTypes) {
			y.put(s);
		}
		return new JSONArray().put(t).put(y);
	}

	private static List<Rates.Member> quoteMembers(Map<String, String> rd) {
		List<Rates.Member> m = new ArrayList<Rates.Member>();
		if (age(nz(rd.get("age"), "")) > 0) {
			m.add(new Rates.Member(age(rd.get("age")), yes(rd.get("tobacco_user"))));
		}
		if (age(nz(rd.get("Spouse_age"), "")) > 0) {
			m.add(new Rates.Member(age(rd.get("Spouse_age")), yes(rd.get("spouse_tabbco"))));
		}
		if (age(nz(rd.get("other_age"), "")) > 0) {
			m.add(new Rates.Member(age(rd.get("other_age")), yes(rd.get("other_tabboc"))));
		}
		int children = Math.max(0, age(nz(rd.get("num_child"), "0")));
		for (int i = 1; i <= children; i++) {
			int a = age(nz(rd.get("child_age" + i), ""));
			if (a >= 0) {
				m.add(new Rates.Member(a, yes(rd.get("child_tabboc" + i))));
			}
		}
		return m;
	}

	private static List<Rates.Member> numberedMembers(Map<String, String> rd, String count, String tobaccoKey) {
		List<Rates.Member> m = new ArrayList<Rates.Member>();
		int n = Math.max(0, age(nz(rd.get(count), "0")));
		for (int i = 1; i <= n; i++) {
			int a = age(nz(rd.get("age" + i), ""));
			if (a >= 0) {
				m.add(new Rates.Member(a, tobaccoKey != null && yes(rd.get(tobaccoKey + i))));
			}
		}
		return m;
	}

	/** "Under $200" -> [0,200); "$200 - $400" -> [200,400); "Over $600" -> [600,inf); "350" -> [0,350]. */
	private static boolean priceFits(String range, double rate) {
		if (unset(range)) {
			return true;
		}
		List<Double> n = new ArrayList<Double>();
		Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(range.replace(",", ""));
		while (m.find()) {
			n.add(Double.parseDouble(m.group()));
		}
		if (n.isEmpty()) {
			return true;
		}
		String r = range.toLowerCase(Locale.US);
		if (r.contains("over") || r.contains("above") || r.contains("+")) {
			return rate >= n.get(0);
		}
		if (n.size() >= 2) {
			return rate >= n.get(0) && rate < n.get(1);
		}
		return r.contains("under") || r.contains("below") ? rate < n.get(0) : rate <= n.get(0);
	}

	private boolean coversDrugs(JSONObject plan, List<Map<String, String>> saved) throws JSONException {
		for (Map<String, String> d : saved) {
			if (formularyEntry(plan.getString("plan_id"), d.get("rxcui")) == null) {
				return false;
			}
		}
		return true;
	}

	private boolean networkHas(JSONObject plan, List<String> savedKeys) throws JSONException {
		for (String key : savedKeys) {
			JSONObject pr = provider(key);
			if (pr == null || !strings(pr.getJSONArray("networks")).contains(plan.getString("carrier"))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * rate and mod_rate: every plan of the county that passes the filters, priced for the household
	 * (mod_rate: less the monthly subsidy sub), then {Error}: "0", or the reason when none fits.
	 */
	private JSONArray rate(Map<String, String> rd, String udidParam, boolean modified) throws JSONException {
		String county = rd.get("county_name");
		List<Rates.Member> members = modified ? numberedMembers(rd, "num_person", "tabboc") : quoteMembers(rd);
		double sub = modified ? Math.max(0, number(nz(rd.get("sub"), "0"), 0)) : 0;
		String udid = unset(rd.get("udid")) ? udidParam : rd.get("udid");
		JSONArray out = new JSONArray();
		List<JSONObject> inCounty = plansIn(county);
		String error = null;
		if (inCounty.isEmpty()) {
			error = "No plans are offered in " + (unset(county) ? "the selected" : county) + " County.";
		} else if (members.isEmpty()) {
			error = "Please enter the age of each member to be covered.";
		}
		List<Object[]> rows = new ArrayList<Object[]>();
		List<String> why = new ArrayList<String>();
		if (error == null) {
			List<Map<String, String>> savedDrugs = yes(rd.get("drugSearch")) ? copy(drugsByDevice.get(udid)) : new ArrayList<Map<String, String>>();
			List<String> savedProv = yes(rd.get("provider_search")) && providersByDevice.get(udid) != null
					? providersByDevice.get(udid) : new ArrayList<String>();
			for (JSONObject p : inCounty) {
				if (!unset(rd.get("provider_list")) && !p.getString("carrier").equalsIgnoreCase(rd.get("provider_list").trim())) {
					continue;
				}
				if (!unset(rd.get("plan_type")) && !p.getString("plan_type").equalsIgnoreCase(rd.get("plan_type").trim())) {
					continue;
				}
				if (!unset(rd.get("metal_tier")) && !p.getString("metal_tier").equalsIgnoreCase(rd.get("metal_tier").trim())) {
					continue;
				}
				if (p.getString("metal_tier").equals("Catastrophic") && !rates.catastrophicAllowed(members)) {
					continue;
				}
				if (!coversDrugs(p, savedDrugs) || !networkHas(p, savedProv)) {
					continue;
				}
				double premium = rates.premium(p, members);
				double net = p.getString("metal_tier").equals("Catastrophic") ? premium : Math.max(0, premium - sub);
				if (!priceFits(rd.get("monthly_price"), net)) {
					continue;
				}
				rows.add(new Object[] { p, Math.round(net * 100) / 100.0 });
			}
			if (rows.isEmpty()) {
				for (String k : new String[] { "provider_list", "metal_tier", "plan_type", "monthly_price" }) {
					if (!unset(rd.get(k))) {
						why.add(rd.get(k).trim());
					}
				}
				if (!savedDrugs.isEmpty()) {
					why.add("covering your saved drugs");
				}
				if (!savedProv.isEmpty()) {
					why.add("with your saved providers in network");
				}
				error = "No plans match your choices" + (why.isEmpty() ? "" : " (" + String.join(", ", why) + ")")
						+ " in " + county + " County. Please change your choices.";
			}
		}
		String sort = nz(rd.get("sort_plan"), "").toLowerCase(Locale.US);
		if (sort.contains("high to low")) {
			rows.sort((a, b) -> Double.compare((Double) b[1], (Double) a[1]));
		} else if (sort.contains("low to high")) {
			rows.sort((a, b) -> Double.compare((Double) a[1], (Double) b[1]));
		}
		for (Object[] r : rows) {
			JSONObject p = (JSONObject) r[0];
			out.put(new JSONObject().put("plan_name", p.getString("plan_name")).put("rate", Rates.money((Double) r[1]))
					.put("plan_id", p.getString("plan_id")).put("logo_url", logoUrl(p.getString("carrier"))));
		}
		out.put(new JSONObject().put("Error", error == null ? "0" : error));
		return out;
	}

	/**
	 * get_rate: the benchmark premium (second-lowest-cost Silver plan of the county) for the members
	 * the subsidy covers: not CHP (sanjai/robin), not answering the MEC question "yes".
	 */
	private JSONArray benchmark(Map<String, String> ad) throws JSONException {
		List<Rates.Member> members = new ArrayList<Rates.Member>();
		int n = Math.max(0, age(nz(ad.get("total_person"), "0")));
		for (int i = 1; i <= n; i++) {
			String program = nz(ad.get("sanjai" + i), nz(ad.get("robin" + i), ""));
			int a = age(nz(ad.get("age" + i), ""));
			if (a >= 0 && !program.trim().equalsIgnoreCase("CHP") && !yes(ad.get("question" + i))) {
				members.add(new Rates.Member(a, false));
			}
		}
		List<Double> silver = new ArrayList<Double>();
		for (JSONObject p : plansIn(ad.get("county_name"))) {
			if (p.getString("metal_tier").equals("Silver")) {
				silver.add(rates.premium(p, members));
			}
		}
		Collections.sort(silver);
		double rate = silver.isEmpty() || members.isEmpty() ? 0 : silver.get(Math.min(1, silver.size() - 1));
		return new JSONArray().put(new JSONObject().put("rate", Rates.money(rate)));
	}

	private JSONArray savedPlanRows(String deviceId) throws JSONException {
		JSONArray out = new JSONArray();
		List<Map<String, String>> l = plansByDevice.get(deviceId);
		for (int i = 0; l != null && i < l.size(); i++) {
			Map<String, String> s = l.get(i);
			JSONObject p = plan(s.get("plan_id"));
			out.put(new JSONObject().put("plan_name", s.get("plan_name")).put("rate", s.get("rate"))
					.put("plan_id", s.get("plan_id")).put("logo_url", p == null ? "" : logoUrl(p.getString("carrier"))));
		}
		return out;
	}

	private String savePlan(Map<String, String> p) throws JSONException {
		String device = p.get("device_id"), id = p.get("plan_id");
		if (unset(device) || plan(id) == null) {
			return "Unsuccessful";
		}
		List<Map<String, String>> l = plansByDevice.computeIfAbsent(device, k -> new ArrayList<Map<String, String>>());
		for (Map<String, String> s : l) {
			if (s.get("plan_id").equals(id.trim())) {
				return "Data Already Exist";
			}
		}
		Map<String, String> s = new LinkedHashMap<String, String>();
		s.put("plan_id", id.trim());
		s.put("plan_name", nz(p.get("plan_name"), plan(id).getString("plan_name")));
		s.put("rate", nz(p.get("rate"), ""));
		l.add(s);
		return "Successfully Inserted";
	}

	private String deletePlan(String deviceId, String planId) throws JSONException {
		List<Map<String, String>> l = plansByDevice.get(deviceId);
		for (int i = 0; l != null && i < l.size(); i++) {
			if (l.get(i).get("plan_id").equals(planId == null ? null : planId.trim())) {
				l.remove(i);
				return "Deleted";
			}
		}
		return "unsuccessful";
	}

	// ---------------------------------------------------------------- benefits

	/** The deductible/out-of-pocket summary: combined, medical and drug deductibles, out-of-pocket maximum. */
	private JSONArray general(String planId, String csr, String alaska) throws JSONException {
		JSONObject p = plan(planId);
		JSONArray out = new JSONArray();
		if (p == null) {
			return out;
		}
		JSONObject ded = p.getJSONObject("deductible"), oop = p.getJSONObject("out_of_pocket");
		Object drug = p.opt("drug_deductible");
		boolean separate = drug instanceof JSONObject;
		JSONObject r = new JSONObject();
		String[][] pairs = { { "Individual", "person" }, { "fmily", "family" } };
		for (String[] pr : pairs) {
			String in = pr[1], outKey = pr[1] + "_out";
			r.put("Combined_" + pr[0], separate ? "Not Applicable" : rates.limit(p, ded.opt(in), false, csr, alaska, false));
			r.put("Combined_" + pr[0] + "_out", separate ? "Not Applicable" : rates.limit(p, ded.opt(outKey), false, csr, alaska, true));
			r.put("Drug_" + pr[0], separate ? rates.limit(p, ((JSONObject) drug).opt(in), false, csr, alaska, false) : "Not Applicable");
			r.put("Drug_" + pr[0] + "_out", separate ? rates.limit(p, ((JSONObject) drug).opt(outKey), false, csr, alaska, true) : "Not Applicable");
		}
		String[][] pairs2 = { { "individual", "person" }, { "Family", "family" } };
		for (String[] pr : pairs2) {
			String in = pr[1], outKey = pr[1] + "_out";
			r.put("Medical_" + pr[0], separate ? rates.limit(p, ded.opt(in), false, csr, alaska, false) : "Not Applicable");
			r.put("Medical_" + pr[0] + "_out", separate ? rates.limit(p, ded.opt(outKey), false, csr, alaska, true) : "Not Applicable");
			r.put("Benefit_" + pr[0], rates.limit(p, oop.opt(in), true, csr, alaska, false));
			r.put("Benefit_" + pr[0] + "_out", rates.limit(p, oop.opt(outKey), true, csr, alaska, true));
		}
		// a counter of "1" marks a kind the plan does not have (the summary hides its rows)
		r.put("Combined_Counter", separate ? "1" : "0");
		r.put("Drug_Counter", separate ? "0" : "1");
		r.put("Medical_Counter", separate ? "0" : "1");
		r.put("Benefit_Counter", "0");
		return out.put(r);
	}

	private static List<String> numbered(Map<String, String> p) {
		List<String> l = new ArrayList<String>();
		for (int i = 1; p.containsKey("type" + i); i++) {
			l.add(p.get("type" + i));
		}
		return l;
	}

	/** The types of {"type1":..,"typeN":..,"no":"N"} (or a lone "type"). */
	private static List<String> fromJson(String text) throws JSONException {
		List<String> l = new ArrayList<String>();
		if (text == null) {
			return l;
		}
		JSONObject o = new JSONObject(text);
		int n = o.has("no") ? age(o.getString("no")) : -1;
		for (int i = 1; n < 0 ? o.has("type" + i) : i <= n; i++) {
			if (o.has("type" + i)) {
				l.add(o.getString("type" + i));
			}
		}
		if (l.isEmpty() && o.has("type")) {
			l.add(o.getString("type"));
		}
		return l;
	}

	/** The catalogue entry of a benefit type (its cost-sharing class and limit), or null. */
	private JSONObject benefitType(String type, String[] tabFound) throws JSONException {
		String key = norm(type);
		for (String tab : FIXED_TABS) {
			for (JSONObject b : list(benefits.getJSONArray(tab))) {
				if (norm(b.getString("type")).equals(key)) {
					tabFound[0] = tab;
					return b;
				}
			}
		}
		for (JSONObject b : list(benefits.getJSONArray("optional"))) {
			if (norm(b.getString("type")).equals(key)) {
				tabFound[0] = null;
				return b;
			}
		}
		return null;
	}

	private boolean planCovers(JSONObject plan, String type) throws JSONException {
		JSONObject tabs = plan.getJSONObject("tabs");
		for (String t : OPTIONAL_TABS) {
			for (String s : strings(tabs.optJSONArray(t))) {
				if (norm(s).equals(norm(type))) {
					return true;
				}
			}
		}
		return false;
	}

	/** One row per requested type, in request order: copay and coinsurance in/out of network (+ limit). */
	private JSONArray benefitRows(String planId, List<String> types, Map<String, String> p, boolean withLimit) throws JSONException {
		JSONObject plan = plan(planId);
		JSONArray out = new JSONArray();
		if (plan == null) {
			return out;
		}
		for (String type : types) {
			String[] tab = new String[1];
			JSONObject b = benefitType(type, tab);
			String cls = b == null || (tab[0] == null && !planCovers(plan, type)) ? "not_covered" : b.getString("class");
			String[] cs = rates.costSharing(plan, cls, p.get("csr"), p.get("alaska_status"));
			JSONObject r = new JSONObject().put("name1", "Copay").put("COPAY_IN_NET_TIER_1_AMT", cs[0]).put("COPAY_OUT_NET", cs[1])
					.put("name2", "Coinsurance").put("COINS_IN_NET_TIER_1_AMT", cs[2]).put("COINS_OUT_NET", cs[3]);
			if (withLimit) {
				String limit = cls.equals("not_covered") || b == null ? "Not Applicable" : b.optString("limit", "Not Applicable");
				r.put("Limit_Quantity", limit).put("name3", "Limit Quantity");
			}
			out.put(r);
		}
		return out;
	}

	/** get_deduct: in-network deductible and out-of-pocket maximum, and the benefit types of all 14 tabs. */
	private JSONArray deductibles(String planId, String csr, String alaska) throws JSONException {
		JSONObject p = plan(planId);
		JSONArray out = new JSONArray();
		if (p == null) {
			return out;
		}
		JSONObject ded = p.getJSONObject("deductible"), oop = p.getJSONObject("out_of_pocket");
		JSONObject d = new JSONObject().put("deductible_person", rates.limit(p, ded.opt("person"), false, csr, alaska, false))
				.put("deductible_family", rates.limit(p, ded.opt("family"), false, csr, alaska, false))
				.put("cost_person", rates.limit(p, oop.opt("person"), true, csr, alaska, false))
				.put("cost_family", rates.limit(p, oop.opt("family"), true, csr, alaska, false));
		JSONObject tabs = new JSONObject();
		for (String key : TAB_KEYS) {
			JSONArray types = new JSONArray();
			if (benefits.has(key)) {
				for (JSONObject b : list(benefits.getJSONArray(key))) {
					types.put(b.getString("type"));
				}
			} else {
				for (String s : strings(p.getJSONObject("tabs").optJSONArray(key))) {
					types.put(s);
				}
			}
			tabs.put(key, types);
		}
		return out.put(new JSONObject().put("plan_details", new JSONArray().put(d)).put("tabs", tabs));
	}

	private JSONArray sendMail(Map<String, String> p) throws JSONException {
		String email = nz(p.get("email"), "").trim();
		boolean ok = plan(p.get("plan_id")) != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
		if (ok) {
			mails.add(Collections.unmodifiableMap(new LinkedHashMap<String, String>(p)));
		}
		return new JSONArray().put(new JSONObject().put("status", ok ? "1" : "0"));
	}

	// ---------------------------------------------------------------- places: agents, assistance sites, FAQ

	private JSONArray helpersNear(String type, String zipCode, String radius) throws JSONException {
		JSONArray out = new JSONArray();
		JSONObject from = zip(zipCode);
		if (from == null) {
			return out;
		}
		double r = number(nz(radius, "0"), 0);
		List<Object[]> found = new ArrayList<Object[]>();
		for (JSONObject h : list(helpers)) {
			JSONObject at = zip(h.getString("zip"));
			if (at == null || !h.getString("type").equalsIgnoreCase(nz(type, "").trim())) {
				continue;
			}
			double d = miles(from, at);
			if (d <= r + 1e-9) {
				found.add(new Object[] { h, d });
			}
		}
		found.sort((a, b) -> Double.compare((Double) a[1], (Double) b[1]));
		for (Object[] f : found) {
			JSONObject h = (JSONObject) f[0];
			out.put(new JSONObject().put("name", h.getString("name")).put("City", h.getString("city"))
					.put("address", h.getString("address")).put("zipcode", h.getString("zip")).put("Phone", h.getString("phone"))
					.put("Email", h.getString("email")).put("Service Area", h.getString("service_area"))
					.put("Language", h.getString("language")).put("state", h.getString("state")).put("Company", h.getString("company")));
		}
		return out;
	}

	private JSONArray faqGroups() throws JSONException {
		JSONArray out = new JSONArray();
		for (JSONObject g : list(faq)) {
			out.put(new JSONObject().put("group_name", g.getString("group_name")));
		}
		return out;
	}

	private JSONArray faqAnswers(String group) throws JSONException {
		JSONArray out = new JSONArray();
		for (JSONObject g : list(faq)) {
			if (g.getString("group_name").equalsIgnoreCase(nz(group, "").trim())) {
				for (JSONObject qa : list(g.getJSONArray("qa"))) {
					out.put(new JSONObject().put("question", qa.getString("question")).put("answer", qa.getString("answer")));
				}
			}
		}
		return out;
	}

	// ---------------------------------------------------------------- drugs

	private JSONArray drugCatalogue() throws JSONException {
		JSONArray out = new JSONArray();
		for (JSONObject d : list(drugs)) {
			out.put(new JSONObject().put("drug_name", d.getString("name")).put("drug_id", d.getString("rxcui")));
		}
		return out;
	}

	private JSONObject addDrugs(String request) throws JSONException {
		JSONObject req = new JSONObject(nz(request, "{}"));
		String udid = req.optString("udid", "");
		JSONArray in = req.optJSONArray("drug");
		if (unset(udid) || in == null) {
			return new JSONObject().put("success", "false").put("message", "Unsuccessful");
		}
		List<Map<String, String>> l = drugsByDevice.computeIfAbsent(udid, k -> new ArrayList<Map<String, String>>());
		int added = 0;
		for (JSONObject d : list(in)) {
			String rxcui = d.optString("rxcui", "");
			boolean skip = drug(rxcui) == null;
			for (Map<String, String> s : l) {
				skip |= s.get("rxcui").equals(rxcui);
			}
			if (!skip) {
				Map<String, String> s = new LinkedHashMap<String, String>();
				s.put("rxcui", rxcui);
				s.put("name", d.optString("name", drug(rxcui).getString("name")));
				l.add(s);
				added++;
			}
		}
		return new JSONObject().put("success", "true").put("message", added > 0 ? "Successfully Inserted" : "Data Already Exist")
				.put("count", String.valueOf(added));
	}

	private JSONArray savedDrugRows(String udid) throws JSONException {
		JSONArray out = new JSONArray();
		for (Map<String, String> s : copy(drugsByDevice.get(udid))) {
			out.put(new JSONObject().put("rxcui", s.get("rxcui")).put("name", s.get("name")));
		}
		return out;
	}

	private JSONObject deleteDrug(String udid, String rxcui) throws JSONException {
		List<Map<String, String>> l = drugsByDevice.get(udid);
		for (int i = 0; l != null && i < l.size(); i++) {
			if (l.get(i).get("rxcui").equals(rxcui == null ? null : rxcui.trim())) {
				l.remove(i);
				return new JSONObject().put("success", "true").put("message", "Deleted");
			}
		}
		return new JSONObject().put("success", "false").put("message", "unsuccessful");
	}

	private JSONObject formularyEntry(String planId, String rxcui) throws JSONException {
		JSONArray f = formularies.optJSONArray(planId);
		for (int i = 0; f != null && i < f.length(); i++) {
			if (f.getJSONObject(i).getString("rxcui").equals(rxcui)) {
				return f.getJSONObject(i);
			}
		}
		return null;
	}

	private static final String[] TIER_CLASS = { null, "rx_generic", "rx_preferred", "rx_nonpreferred", "rx_specialty" };
	private static final String[] TIER_NAME = { null, "Generic Drugs", "Preferred Brand Drugs", "Non-Preferred Brand Drugs", "Specialty Drugs" };

	/** A formulary row of the plan: tier, copay/coinsurance of the tier (after CSR), mail order. */
	private JSONObject drugRow(JSONObject plan, JSONObject entry, String csr, String alaska) throws JSONException {
		JSONObject d = drug(entry.getString("rxcui"));
		int tier = entry.getInt("tier");
		String[] cs = rates.costSharing(plan, TIER_CLASS[tier], csr, alaska);
		return new JSONObject().put("rxcui", d.getString("rxcui")).put("tier", TIER_NAME[tier])
				.put("CARRIER_ID", carrier(plan.getString("carrier")).getString("carrier_id")).put("drug_name", d.getString("name"))
				.put("copay", cs[0]).put("coins", cs[2]).put("mailorder", entry.getString("mailorder").equals("Yes") ? "Available" : "Not Available")
				.put("full_name", d.getString("full_name"));
	}

	/** getAllDrugsbyPlan: the plan's formulary; with rxcuis given, only those drugs. */
	private JSONArray formulary(String planId, List<String> only, Map<String, String> p) throws JSONException {
		JSONObject plan = plan(planId);
		JSONArray out = new JSONArray();
		JSONArray f = formularies.optJSONArray(planId == null ? "" : planId.trim());
		for (int i = 0; plan != null && f != null && i < f.length(); i++) {
			if (only == null || only.contains(f.getJSONObject(i).getString("rxcui"))) {
				out.put(drugRow(plan, f.getJSONObject(i), p == null ? null : p.get("csr"), p == null ? null : p.get("alaska_status")));
			}
		}
		return out;
	}

	/**
	 * prescribedDrugs: [0] {drug name: {COPAY_IN_NET_TIER_1_AMT, COINS_IN_NET_TIER_1_AMT}} for each drug
	 * the device saved ("Not Covered" when off the formulary), [1] the formulary rows of those drugs.
	 */
	private JSONArray prescribedDrugs(Map<String, String> p) throws JSONException {
		JSONObject plan = plan(p.get("plan_id"));
		JSONObject costs = new JSONObject();
		List<String> rx = new ArrayList<String>();
		for (Map<String, String> s : copy(drugsByDevice.get(p.get("udid")))) {
			rx.add(s.get("rxcui"));
			JSONObject e = plan == null ? null : formularyEntry(plan.getString("plan_id"), s.get("rxcui"));
			String[] cs = e == null ? new String[] { "Not Covered", "", "Not Covered", "" }
					: rates.costSharing(plan, TIER_CLASS[e.getInt("tier")], p.get("csr"), p.get("alaska_status"));
			costs.put(s.get("name"), new JSONObject().put("COPAY_IN_NET_TIER_1_AMT", cs[0]).put("COINS_IN_NET_TIER_1_AMT", cs[2]));
		}
		return new JSONArray().put(costs).put(formulary(p.get("plan_id"), rx, p));
	}

	/** getPlansDrugs: the county's plans whose formulary has the drug, then {error}. */
	private JSONArray plansCoveringDrug(String county, String rxcui) throws JSONException {
		JSONArray out = new JSONArray();
		JSONObject d = drug(rxcui == null ? null : rxcui.trim());
		for (JSONObject p : plansIn(county)) {
			JSONObject e = d == null ? null : formularyEntry(p.getString("plan_id"), d.getString("rxcui"));
			if (e != null) {
				out.put(new JSONObject().put("tier", TIER_NAME[e.getInt("tier")]).put("plan_name", p.getString("plan_name"))
						.put("plan_id", p.getString("plan_id")).put("logo_url", logoUrl(p.getString("carrier"))));
			}
		}
		String error = out.length() > 0 ? "0" : d == null ? "Unknown drug." : "No plan in " + county + " County covers " + d.getString("name") + ".";
		return out.put(new JSONObject().put("error", error));
	}

	// ---------------------------------------------------------------- doctors and facilities

	private static String displayName(JSONObject pr) throws JSONException {
		return pr.getString("kind").equals("facility") ? pr.getString("facility_name")
				: pr.getString("first_name") + " " + pr.getString("last_name") + ", " + pr.getString("credential");
	}

	private static String at(JSONArray a, int i) throws JSONException {
		return a != null && i < a.length() ? a.getString(i) : "";
	}

	private static boolean given(JSONObject q, String key) throws JSONException {
		return q.has(key) && !unset(q.optString(key, ""));
	}

	/** normal_search / advance_search: providers with an address within radius miles of zipcode that match. */
	private JSONArray searchProviders(JSONObject q, boolean advanced) throws JSONException {
		JSONArray out = new JSONArray();
		JSONObject from = zip(q.optString("zipcode", ""));
		if (from == null) {
			return out;
		}
		double radius = number(q.optString("radius", "0"), 0);
		List<Object[]> found = new ArrayList<Object[]>();
		for (JSONObject pr : list(providers)) {
			boolean facility = pr.getString("kind").equals("facility");
			if (given(q, "fname") && (facility || !pr.getString("first_name").toLowerCase(Locale.US).startsWith(q.getString("fname").trim().toLowerCase(Locale.US)))) {
				continue;
			}
			if (given(q, "lname") && (facility || !pr.getString("last_name").toLowerCase(Locale.US).startsWith(q.getString("lname").trim().toLowerCase(Locale.US)))) {
				continue;
			}
			if (given(q, "hname") && (!facility || !norm(pr.getString("facility_name")).contains(norm(q.getString("hname"))))) {
				continue;
			}
			if (advanced) {
				if (given(q, "general_categories") && !pr.getString("general_category").equalsIgnoreCase(q.getString("general_categories").trim())) {
					continue;
				}
				if (given(q, "provider_spec") && !containsIgnoreCase(strings(pr.getJSONArray("specialties")), q.getString("provider_spec"))) {
					continue;
				}
				if (given(q, "lang") && !containsIgnoreCase(strings(pr.getJSONArray("languages")), q.getString("lang"))) {
					continue;
				}
				if (given(q, "hosp_aff") && !containsIgnoreCase(strings(pr.getJSONArray("hospital_affiliations")), q.getString("hosp_aff"))) {
					continue;
				}
				if (given(q, "sex") && !pr.getString("gender").equalsIgnoreCase(q.getString("sex").trim())) {
					continue;
				}
				if (given(q, "new_patient") && pr.getBoolean("accepting_new_patients") != yes(q.getString("new_patient"))) {
					continue;
				}
			}
			JSONObject best = null;
			double bestMiles = 0;
			for (JSONObject a : list(pr.getJSONArray("addresses"))) {
				JSONObject z = zip(a.getString("zip"));
				double d = z == null ? Double.MAX_VALUE : miles(from, z);
				if (d <= radius + 1e-9 && (best == null || d < bestMiles)) {
					best = a;
					bestMiles = d;
				}
			}
			if (best != null) {
				found.add(new Object[] { pr, best, bestMiles });
			}
		}
		found.sort((a, b) -> Double.compare((Double) a[2], (Double) b[2]));
		for (Object[] f : found) {
			JSONObject pr = (JSONObject) f[0], a = (JSONObject) f[1];
			JSONArray ph = a.optJSONArray("phones"), fx = a.optJSONArray("faxes");
			out.put(new JSONObject().put("provider_key", pr.getString("provider_key")).put("name", displayName(pr))
					.put("City", a.getString("city")).put("address", a.getString("address")).put("zipcode", a.getString("zip"))
					.put("Phone_1", at(ph, 0)).put("Phone_2", at(ph, 1)).put("Phone_3", at(ph, 2)).put("state", a.getString("state"))
					.put("Fax_1", at(fx, 0)).put("Fax_2", at(fx, 1)).put("Fax_3", at(fx, 2)));
		}
		return out;
	}

	/** get_splst_lng_aff: hospitals, languages and specialties of the providers of a general category (all, with none chosen). */
	private JSONObject categoryOptions(String category) throws JSONException {
		Set<String> hospitals = new LinkedHashSet<String>(), languages = new LinkedHashSet<String>(), taxonomy = new LinkedHashSet<String>();
		for (JSONObject pr : list(providers)) {
			if (unset(category) || pr.getString("general_category").equalsIgnoreCase(category.trim())) {
				hospitals.addAll(strings(pr.getJSONArray("hospital_affiliations")));
				languages.addAll(strings(pr.getJSONArray("languages")));
				taxonomy.addAll(strings(pr.getJSONArray("specialties")));
			}
		}
		JSONObject out = new JSONObject();
		if (hospitals.isEmpty() && languages.isEmpty() && taxonomy.isEmpty()) {
			return out;
		}
		JSONArray h = new JSONArray(), l = new JSONArray(), t = new JSONArray();
		for (String s : hospitals) {
			h.put(new JSONObject().put("Hospital_Name", s));
		}
		for (String s : languages) {
			l.put(new JSONObject().put("Language_Name", s));
		}
		for (String s : taxonomy) {
			t.put(new JSONObject().put("Taxonomy_Type", s));
		}
		return out.put("hospital", h).put("langauge", l).put("taxo", t);
	}

	private JSONArray providerDetail(String key) throws JSONException {
		JSONArray out = new JSONArray();
		JSONObject pr = provider(key);
		for (int i = 0; pr != null && i < pr.getJSONArray("addresses").length(); i++) {
			JSONObject a = pr.getJSONArray("addresses").getJSONObject(i);
			JSONArray ph = a.optJSONArray("phones"), fx = a.optJSONArray("faxes");
			out.put(new JSONObject().put("provider_key", pr.getString("provider_key")).put("city", a.getString("city"))
					.put("address", a.getString("address")).put("zip_code", a.getString("zip"))
					.put("phone_1", at(ph, 0)).put("phone_2", at(ph, 1)).put("phone_3", at(ph, 2)).put("state", a.getString("state"))
					.put("fax_1", at(fx, 0)).put("fax_2", at(fx, 1)).put("fax_3", at(fx, 2)));
		}
		return out;
	}

	private JSONArray saveProvider(String deviceId, String key) throws JSONException {
		String result;
		if (unset(deviceId) || provider(key) == null) {
			result = "Unsuccessful";
		} else {
			List<String> l = providersByDevice.computeIfAbsent(deviceId, k -> new ArrayList<String>());
			if (l.contains(key.trim())) {
				result = "Provider already saved";
			} else {
				l.add(key.trim());
				result = "Provider saved successfully";
			}
		}
		return new JSONArray().put(new JSONObject().put("result", result));
	}

	private JSONArray savedProviderRows(String deviceId) throws JSONException {
		JSONArray out = new JSONArray();
		List<String> l = providersByDevice.get(deviceId);
		for (int i = 0; l != null && i < l.size(); i++) {
			JSONObject pr = provider(l.get(i));
			JSONObject a = pr.getJSONArray("addresses").getJSONObject(0);
			out.put(new JSONObject().put("provider_key", pr.getString("provider_key")).put("name", displayName(pr))
					.put("address", a.getString("address") + ", " + a.getString("city") + ", " + a.getString("state"))
					.put("zipcode", a.getString("zip")));
		}
		return out;
	}

	private String deleteProvider(String udid, String key) throws JSONException {
		List<String> l = providersByDevice.get(udid);
		boolean ok = l != null && key != null && l.remove(key.trim());
		return new JSONObject().put("success", ok ? "true" : "false")
				.put("message", ok ? "Provider deleted successfully" : "Provider not found in your saved list").toString();
	}

	// ---------------------------------------------------------------- account, documents, push

	private JSONObject accountOf(String accountNo) throws JSONException {
		for (JSONObject a : list(accounts)) {
			if (a.getString("account_no").equals(accountNo == null ? null : accountNo.trim())) {
				return a;
			}
		}
		return null;
	}

	private String account(String accountNo) throws JSONException {
		JSONObject a = accountOf(accountNo);
		if (a == null) {
			return new JSONObject().put("result", "false").put("message", "Invalid account no.").toString();
		}
		return new JSONObject().put("result", "true").put("account_no", a.getString("account_no"))
				.put("name", a.getString("name")).put("pin_no", a.getString("pin_no")).toString();
	}

	private String verify(String data, List<Http.FilePart> files) throws JSONException {
		JSONObject d;
		try {
			d = new JSONObject(nz(data, ""));
		} catch (JSONException e) {
			return new JSONObject().put("result", "false").put("message", "Invalid request.").toString();
		}
		Map<String, Integer> images = new LinkedHashMap<String, Integer>();
		for (Http.FilePart f : files) {
			images.put(f.fileName, f.bytes.length);
		}
		JSONObject docs = d.optJSONObject("document");
		String message = null;
		if (accountOf(d.optString("account_no", "")) == null) {
			message = "Invalid account no.";
		} else if (images.isEmpty()) {
			message = "Please select document for upload";
		} else if (docs == null || docs.length() == 0) {
			message = "Please select a category under verification document";
		}
		if (message != null) {
			return new JSONObject().put("result", "false").put("message", message).toString();
		}
		uploads.add(new Upload(data, images));
		return new JSONObject().put("result", "true").put("message", images.size() + " document image(s) received for "
				+ d.optString("item", "verification") + ". We will review them shortly.").toString();
	}

	private String registerPush(String udid, String gcmId) {
		if (unset(udid) || unset(gcmId)) {
			throw new IllegalArgumentException("udid and gcm_id are required");
		}
		pushIds.put(udid, gcmId);
		return "OK";
	}

	private String unregisterPush(String regId) {
		pushIds.values().removeIf(v -> v.equals(regId));
		return "OK";
	}
}
