/*
 * Answers two kinds of lookup against plain-text list files: hasFeature reports whether a name
 * appears as a whole line, and getProp returns the value of a key=value line. The system property
 * runtime.customize.path picks the primary file, defaulting to the /flexrom list for getProp and
 * the /system list for hasFeature; a miss there falls back to the other file. Each lookup kind
 * keeps its own static result map, emptied whenever the property's value differs from the path
 * remembered when the map was filled.
 */
package com.galdador.android.os;

import android.os.SystemProperties;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

public class Customization {
	private static final String TAG = "Customization";
	private static final String SYSTEM = "/system/etc/customization.lst";
	private static final String FLEXROM = "/flexrom/etc/customization.lst";
	private static HashMap<String, Boolean> mCache = null;
	private static HashMap<String, String> mPropCache = null;
	private static String mPath = "";
	private static String mPropPath = "";
	/**
	 * Cached for keys found in neither file, so a repeated lookup of an absent key returns the
	 * caller's default without rereading either file.
	 */
	private static String UNDEFINED = "";

	public static String getProp(String prop, String def) {
		if (null != mPropCache) {
			// A changed property takes effect on the next call; the emptied map is then refilled
			// one key at a time.
			if (!SystemProperties.get("runtime.customize.path", FLEXROM)
					.equals(mPropPath)) {
				mPropPath = SystemProperties.get("runtime.customize.path", FLEXROM);
				mPropCache.clear();
			}
			if (mPropCache.containsKey(prop)) {
				String cached_value = mPropCache.get(prop);
				if (cached_value.equals(UNDEFINED))
					return def;
				else
					return cached_value;
			}
		} else {
			mPropPath = SystemProperties.get("runtime.customize.path", FLEXROM);
			mPropCache = new HashMap<String, String>();
		}
		// The primary file wins; a read error counts as a miss.
		String res = getPathProp(mPropPath, prop);
		if (null == res) {
			res = getPathProp(SYSTEM, prop);
		}
		if (null == res) {
			mPropCache.put(prop, UNDEFINED);
			res = def;
		} else {
			mPropCache.put(prop, res);
		}
		return res;
	}

	private static String getPathProp(String path, String prop) {

		String res = null;
		File customizationListFile = new File(path);
		if (customizationListFile.exists()) {
			BufferedReader in = null;
			try {
				in = new BufferedReader(new FileReader(customizationListFile));
				String line = in.readLine();
				while (null != line) {
					if (line.startsWith("#")) {
						line = in.readLine();
						continue;
					}
					// The '#' test above sees the raw line, so only lines whose very first
					// character is '#' are skipped. Trimming drops spaces, dots and every other
					// character outside the kept set, so "a.b = c" becomes "ab=c" and matches the
					// key "ab".
					line = trim(line);
					String pair[] = line.split("=");
					// A line without exactly one '=' splits into other than two parts and is
					// ignored; the first matching line ends the scan.
					if (pair.length == 2) {
						if (pair[0].equals(prop)) {
							res = pair[1];
							break;
						}
					}
					line = in.readLine();
				}

			} catch (IOException ioe) {
				Log.w(TAG, "Customization io exception: " + ioe.toString());
			} finally {
				try {
					if (null != in) {
						in.close();
					}
				} catch (IOException ioe) {
					Log.w(TAG, "Customization io exception: " + ioe.toString());
				}
			}
		}

		return res;
	}

	// keep only letters, digits and the characters _ = +
	private static String trim(String s) {
		return s.replaceAll("[^a-zA-Z0-9_=+]", "");
	}

	public static boolean hasFeature(String name) {
		if (null != mCache) {
			if (!SystemProperties.get("runtime.customize.path", SYSTEM).equals(
					mPath)) {
				mPath = SystemProperties.get("runtime.customize.path", SYSTEM);
				mCache.clear();
			}
			if (mCache.containsKey(name))
				return mCache.get(name);
		} else {
			mPath = SystemProperties.get("runtime.customize.path", SYSTEM);
			mCache = new HashMap<String, Boolean>();
		}
		// The second file is opened only when the first lacks the name; the combined result, true
		// or false, is cached.
		boolean res = hasFeature(mPath, name) || hasFeature(FLEXROM, name);
		mCache.put(name, res);
		return res;
	}

	private static boolean hasFeature(String path, String name) {

		boolean res = false;
		File customizationListFile = new File(path);
		if (customizationListFile.exists()) {
			BufferedReader in = null;
			try {
				in = new BufferedReader(new FileReader(customizationListFile));
				String line = in.readLine();
				while (null != line) {
					if (line.startsWith("#")) {
						line = in.readLine();
						continue;
					}
					line = trim(line);
					// The name itself is not trimmed, so only a name made of letters, digits, '_',
					// '=' and '+' can ever equal a trimmed line.
					if (line.equals(name)) {
						res = true;
						break;
					}
					line = in.readLine();
				}

			} catch (IOException ioe) {
				Log.w(TAG, "Customization io exception: " + ioe.toString());
			} finally {
				try {
					if (null != in) {
						in.close();
					}
				} catch (IOException ioe) {
					Log.w(TAG, "Customization io exception: " + ioe.toString());
				}
			}
		}

		return res;
	}
}
