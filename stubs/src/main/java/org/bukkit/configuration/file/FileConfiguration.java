// Stand-in for the server API's FileConfiguration: a YAML file, through SnakeYAML, read by dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private Map<String, Object> root = new LinkedHashMap<String, Object>();

	/**
	 * Reads the file; a missing or empty one leaves the configuration empty.
	 */
	public void load(File file) throws IOException {
		if (!file.exists()) {
			return;
		}
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			Map<String, Object> loaded = new Yaml().load(reader);
			if (loaded != null) {
				this.root = loaded;
			}
		}
	}

	/**
	 * Writes the configuration to the file, creating its folder.
	 */
	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(this.root));
	}

	/**
	 * The value at a dotted path such as "armor.enabled", each part a key of a nested section,
	 * or null where there is none.
	 */
	private Object get(String path) {
		Object value = this.root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	/**
	 * false where the path is missing or holds no boolean.
	 */
	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : false;
	}

	/**
	 * 0 where the path is missing or holds no number.
	 */
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

}
