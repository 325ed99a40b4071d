// Stand-in for the Minecraft server's Bukkit API (not the real one): only the members FiDrugs calls.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
