// Stand-in for the app's backend (which can't be had here), used by the tests and the start: request parsing and placeholder images.
package com.evrenia.backend;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** Form, multipart and Java Map.toString() parsing, and a tiny PNG writer. */
final class Http {

	private Http() {
	}

	/** One file part of a multipart request. */
	static final class FilePart {
		final String field;
		final String fileName;
		final byte[] bytes;

		FilePart(String field, String fileName, byte[] bytes) {
			this.field = field;
			this.fileName = fileName;
			this.bytes = bytes;
		}
	}

	/** The charset named in a Content-Type header, else UTF-8. */
	static Charset charset(String contentType) {
		if (contentType != null) {
			for (String p : contentType.split(";")) {
				p = p.trim();
				if (p.toLowerCase().startsWith("charset=")) {
					try {
						return Charset.forName(p.substring(8).replace("\"", "").trim());
					} catch (Exception e) {
						return StandardCharsets.UTF_8;
					}
				}
			}
		}
		return StandardCharsets.UTF_8;
	}

	/** Parses a=b&c=d into the map (later keys override earlier ones). */
	static void form(String text, Charset cs, Map<String, String> into) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(k, cs), URLDecoder.decode(v, cs));
		}
	}

	/** Parses a multipart/form-data body: text parts go into fields, file parts into files. */
	static void multipart(byte[] body, String contentType, Map<String, String> fields, List<FilePart> files) {
		String boundary = null;
		for (String p : contentType.split(";")) {
			p = p.trim();
			if (p.toLowerCase().startsWith("boundary=")) {
				boundary = p.substring(9).replace("\"", "");
			}
		}
		if (boundary == null) {
			throw new IllegalArgumentException("multipart request without boundary");
		}
		// ISO-8859-1 maps every byte to one char, so offsets in the text are offsets in the bytes
		String all = new String(body, StandardCharsets.ISO_8859_1);
		String delim = "--" + boundary;
		int pos = all.indexOf(delim);
		while (pos >= 0) {
			int start = pos + delim.length();
			if (all.startsWith("--", start)) {
				break;
			}
			int headEnd = all.indexOf("\r\n\r\n", start);
			int next = all.indexOf("\r\n" + delim, start);
			if (headEnd < 0 || next < 0) {
				break;
			}
			String head = all.substring(start, headEnd);
			byte[] content = new byte[next - (headEnd + 4)];
			System.arraycopy(body, headEnd + 4, content, 0, content.length);
			String name = headerParam(head, "name");
			String fileName = headerParam(head, "filename");
			if (fileName != null) {
				files.add(new FilePart(name, fileName, content));
			} else if (name != null) {
				fields.put(name, new String(content, charset(headerLine(head, "content-type"))));
			}
			pos = next + 2;
		}
	}

	private static String headerLine(String head, String name) {
		for (String line : head.split("\r\n")) {
			int c = line.indexOf(':');
			if (c > 0 && line.substring(0, c).trim().equalsIgnoreCase(name)) {
				return line.substring(c + 1).trim();
			}
		}
		return null;
	}

	private static String headerParam(String head, String param) {
		String disp = headerLine(head, "content-disposition");
		if (disp == null) {
			return null;
		}
		for (String p : disp.split(";")) {
			p = p.trim();
			if (p.startsWith(param + "=")) {
				return p.substring(param.length() + 1).replace("\"", "");
			}
		}
		return null;
	}

	/**
	 * Parses the text of a Java List&lt;HashMap&gt;.toString(), "[{k=v, k=v}, {..}]", into maps.
	 * Keys are plain names; a value runs up to the next ", name=" or the closing brace.
	 */
	static List<Map<String, String>> mapList(String text) {
		List<Map<String, String>> out = new ArrayList<Map<String, String>>();
		if (text == null) {
			return out;
		}
		String t = text.trim();
		if (t.startsWith("[")) {
			t = t.substring(1);
		}
		if (t.endsWith("]")) {
			t = t.substring(0, t.length() - 1);
		}
		for (String m : t.split("\\}\\s*,\\s*\\{")) {
			m = m.trim();
			if (m.startsWith("{")) {
				m = m.substring(1);
			}
			if (m.endsWith("}")) {
				m = m.substring(0, m.length() - 1);
			}
			Map<String, String> map = new LinkedHashMap<String, String>();
			for (String entry : m.split(", (?=[A-Za-z_][A-Za-z0-9_ ]*=)")) {
				int eq = entry.indexOf('=');
				if (eq > 0) {
					map.put(entry.substring(0, eq).trim(), entry.substring(eq + 1));
				}
			}
			if (!map.isEmpty()) {
				out.add(map);
			}
		}
		return out;
	}

	/** A w x h PNG of one colour (0xRRGGBB) with a darker border. */
	static byte[] png(int rgb, int w, int h) {
		try {
			int border = ((rgb >> 17) & 0x7f) << 16 | ((rgb >> 9) & 0x7f) << 8 | ((rgb >> 1) & 0x7f);
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			for (int y = 0; y < h; y++) {
				raw.write(0);
				for (int x = 0; x < w; x++) {
					int c = (x < 2 || y < 2 || x >= w - 2 || y >= h - 2) ? border : rgb;
					raw.write(c >> 16 & 0xff);
					raw.write(c >> 8 & 0xff);
					raw.write(c & 0xff);
				}
			}
			Deflater d = new Deflater();
			d.setInput(raw.toByteArray());
			d.finish();
			ByteArrayOutputStream z = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			while (!d.finished()) {
				z.write(buf, 0, d.deflate(buf));
			}
			d.end();
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			png.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			writeInt(ihdr, w);
			writeInt(ihdr, h);
			ihdr.write(new byte[] { 8, 2, 0, 0, 0 });
			chunk(png, "IHDR", ihdr.toByteArray());
			chunk(png, "IDAT", z.toByteArray());
			chunk(png, "IEND", new byte[0]);
			return png.toByteArray();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
		writeInt(out, data.length);
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		out.write(t);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		writeInt(out, (int) crc.getValue());
	}

	private static void writeInt(ByteArrayOutputStream out, int v) {
		out.write(v >>> 24 & 0xff);
		out.write(v >>> 16 & 0xff);
		out.write(v >>> 8 & 0xff);
		out.write(v & 0xff);
	}
}
