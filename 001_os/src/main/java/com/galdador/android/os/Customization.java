/*
 * Looks up entries in two plain-text list files: getProp returns the value of a key=value line,
 * and hasFeature reports whether a line equals a feature name. Each reads the
 * runtime.customize.path property to choose its first list, falls back to the other fixed list,
 * and caches hits and misses in its own static map. That map is cleared only when the property's
 * value changes. getProp uses FLEXROM as its first list when the property is unset, and hasFeature
 * uses SYSTEM.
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

	/**
	 * The cache maps, the active path of each and both list files are shared by every caller in
	 * the process.
	 */
	private static final String TAG = "Customization";

	private static HashMap<String, Boolean> mCache = null;
	
	private static HashMap<String, String> mPropCache = null;

	private static final String SYSTEM = "/system/etc/customization.lst";

	private static final String FLEXROM = "/flexrom/etc/customization.lst";
	
	private static String path = "";

	private static String propPath = "";

	public static String getProp(String key, String defaultValue) {
		String prop = null;
		
		if (mPropCache != null) {
			if (!SystemProperties.get("runtime.customize.path", FLEXROM).equals(propPath)) {
				propPath = SystemProperties.get("runtime.customize.path", FLEXROM);
				mPropCache.clear();
			}
			
			if (mPropCache.containsKey(key)) {
				prop = mPropCache.get(key);
				
				// A cached empty string marks a key found in neither list, so each caller still
				// gets its own defaultValue rather than the one from the first miss. A found value
				// is never empty, since "k=" splits into one part and is skipped.
				if (prop.equals("")) {
					prop = defaultValue;
				}
				
				return prop;
			}
		}
		else {
			propPath = SystemProperties.get("runtime.customize.path", FLEXROM);
			
			mPropCache = new HashMap<String, String>();
		}
		
		// The primary list is read first and SYSTEM second; when the property names SYSTEM, that
		// file is simply read twice.
		prop = getPathProp(propPath, key);
		
		if (prop == null) {
			prop = getPathProp(SYSTEM, key);
		}
		
		if (prop == null) {
			prop = defaultValue;
			
			mPropCache.put(key, "");
		}
		else {
			mPropCache.put(key, prop);
		}
		
		return prop;
	}
	
	private static String getPathProp(String listPath, String key) {
		String prop = null;
		
		File customFile = new File(listPath);
		
		if (customFile.exists()) {
			BufferedReader reader = null;

			try {
				reader = new BufferedReader(new FileReader(customFile));

				String line = reader.readLine();

				while (line != null) {
					if (line.startsWith("#")) {
						line = reader.readLine();

						continue;
					}

					// Comment lines are detected before trimming, so "  # x" is not skipped but
					// becomes "x", and " a.b = 1 " reads as "ab=1".
					line = trim(line);

					String[] split = line.split("=");

					// Only lines that split into exactly two parts count, so "k=" and "k=v=w" are
					// ignored; the first match ends the scan.
					if (split.length == 2) {
						if (split[0].equals(key)) {
							prop = split[1];

							break;
						}
					}

					line = reader.readLine();
				}
			} catch (IOException e) {
				Log.w(TAG,"Customization io exception: " + e.toString());
			} finally {
				try {
					if (reader != null) {
						reader.close();
					}
				} catch (IOException e) {
					Log.w(TAG,"Customization io exception: " + e.toString());
				}
			}
		}
		
		return prop;
	}

	// Keeps only letters, digits, underscores and '='
	private static String trim(String dirtyString) {
		return dirtyString.replaceAll("[^a-zA-Z0-9_=]", "");
	}

	public static boolean hasFeature(String feature) {
		if (mCache != null) {
			if (!SystemProperties.get("runtime.customize.path", SYSTEM).equals(path)) {
				path = SystemProperties.get("runtime.customize.path", SYSTEM);
				mCache.clear();
			}
			
			if (mCache.containsKey(feature)) {
				return mCache.get(feature);
			}
		}
		else {
			path = SystemProperties.get("runtime.customize.path", SYSTEM);
			
			mCache = new HashMap<String, Boolean>();
		}

		// FLEXROM is read only when the primary list lacks the feature; a false result is cached
		// too.
		boolean hasFeature = hasFeature(path, feature) || hasFeature(FLEXROM, feature);
		
		mCache.put(feature, hasFeature);
		
		return hasFeature;
	}
	
	private static boolean hasFeature(String listPath, String feature) {
		boolean hasFeature = false;

		File customFile = new File(listPath);

		if (customFile.exists()) {
			BufferedReader reader = null;

			try {
				reader = new BufferedReader(new FileReader(customFile));

				String line = reader.readLine();

				while (line != null) {
					if (line.startsWith("#")) {
						line = reader.readLine();

						continue;
					}

					line = trim(line);

					// The whole trimmed line must equal the name, so a line "foo=1" does not grant
					// feature "foo".
					if (line.equals(feature)) {
						hasFeature = true;

						break;
					}

					line = reader.readLine();
				}
			} catch (IOException e) {
				Log.w(TAG,"Customization io exception: " + e.toString());
			} finally {
				try {
					if (reader != null) {
						reader.close();
					}
				} catch (IOException e) {
					Log.w(TAG,"Customization io exception: " + e.toString());
				}
			}
		}

		return hasFeature;
	}
}
