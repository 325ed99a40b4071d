// Stand-in for the Minecraft server's Bukkit API (not the real one): only the members FiDrugs calls.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	/** Whether saving writes the defaults too; FiDrugs sets it but never saves. */
	private boolean copyDefaults;

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
}
