// Stand-in for the Minecraft server's Bukkit API (not the real one): only the members FiDrugs calls.
package org.bukkit.command;

public interface CommandSender {

	boolean hasPermission(String name);

	void sendMessage(String message);
}
