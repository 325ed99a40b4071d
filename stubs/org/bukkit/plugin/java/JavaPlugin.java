// Stand-in for the Minecraft server's Bukkit API (not the real one): only the members FiDrugs calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private File dataFolder;
	private Map<String, PluginCommand> commands;
	private FileConfiguration config;

	/** Given by the host before onEnable. */
	final void init(File dataFolder, Map<String, PluginCommand> commands) {
		this.dataFolder = dataFolder;
		this.commands = commands;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** The command that plugin.yml declares under this name, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	/** The data folder's config.yml over the defaults of the plug-in's own config.yml, read once until reloaded. */
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		File file = new File(dataFolder, "config.yml");
		try {
			config = new FileConfiguration(read(file.exists() ? new FileInputStream(file) : null), read(defaultConfig()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Writes the plug-in's own config.yml into the data folder, unless a file is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		dataFolder.mkdirs();
		try (InputStream in = defaultConfig()) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private InputStream defaultConfig() {
		return getClass().getClassLoader().getResourceAsStream("config.yml");
	}

	private static Map<String, Object> read(InputStream in) throws IOException {
		if (in == null) {
			return Collections.emptyMap();
		}
		try (InputStream stream = in) {
			// Bad YAML throws here; Bukkit logs it and loads an empty config.
			Map<String, Object> values = new Yaml().load(stream);
			return values == null ? Collections.<String, Object>emptyMap() : values;
		}
	}
}
