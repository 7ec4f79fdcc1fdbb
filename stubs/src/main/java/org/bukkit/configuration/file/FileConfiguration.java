// Stand-in for the Bukkit server API: settings read from a file.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public abstract class FileConfiguration {

	protected final Map<String, Object> values = new HashMap<>();

	/** The value at that key as text, or null when there is none. */
	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
}
