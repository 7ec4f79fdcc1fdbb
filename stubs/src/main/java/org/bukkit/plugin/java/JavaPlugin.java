// Stand-in for the Bukkit server API: a plug-in described by the plugin.yml beside its classes.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final File configFile;
	private FileConfiguration config;

	@SuppressWarnings("unchecked")
	public JavaPlugin() {
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		configFile = new File(new File("plugins", (String) description.get("name")), "config.yml");
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		declared.forEach((name, command) -> commands.put(name, new PluginCommand(command == null ? null : command.get("usage"))));
	}

	public void onLoad() {
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** Copies the jar's config.yml to the data folder when nothing is there yet. */
	public void saveDefaultConfig() {
		if (configFile.exists()) {
			return;
		}
		configFile.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
	}

	/** The command that plugin.yml declares under that name, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
}
