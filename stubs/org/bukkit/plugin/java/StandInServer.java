// Stand-in for the Minecraft server that hosts the plug-in (not the real one). It loads the class that
// plugin.yml names, with the data folder plugins/<name> under the working directory, and enables it; then it
// reads standard input as one player's chat, "/name args...", whose permissions are the program's arguments.
// Each message the player gets, and each potion effect added or removed, is printed. End of input disables it.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = load(new File("plugins"));
		Player player = new ChatPlayer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"), args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			chat(plugin, player, line);
		}
		plugin.onDisable();
	}

	@SuppressWarnings("unchecked")
	public static JavaPlugin load(File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Map<String, PluginCommand> commands = new HashMap<>();
		for (Map.Entry<String, Map<String, Object>> declared : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()) {
			commands.put(declared.getKey(), new PluginCommand((String) declared.getValue().get("usage")));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")), commands);
		plugin.onEnable();
		return plugin;
	}

	/** Runs a chat line "/name args..." as that command, sent by the player. */
	public static void chat(JavaPlugin plugin, Player player, String line) {
		if (!line.startsWith("/")) {
			return;
		}
		String[] words = line.substring(1).trim().split("\\s+");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			player.sendMessage("Unknown command: /" + words[0]);
		} else {
			command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** The one player: holds the permissions it is given, and prints what it gets. */
	public static class ChatPlayer implements Player {

		private final PrintStream out;
		private final Set<String> permissions;
		private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

		public ChatPlayer(PrintStream out, String... permissions) {
			this.out = out;
			this.permissions = new HashSet<>(Arrays.asList(permissions));
		}

		/**
		 * Only the listed names count; a real server also grants defaults and op rights.
		 */
		public boolean hasPermission(String name) {
			return permissions.contains(name);
		}

		public void sendMessage(String message) {
			out.println(message);
		}

		/** An effect replaces the one of its type; FiDrugs always forces it. */
		public boolean addPotionEffect(PotionEffect effect, boolean force) {
			// Effects here never run out; on a real server they end after their duration in ticks.
			effects.put(effect.getType(), effect);
			out.println("effect added: " + effect);
			return true;
		}

		public Collection<PotionEffect> getActivePotionEffects() {
			return new ArrayList<>(effects.values());
		}

		public void removePotionEffect(PotionEffectType type) {
			PotionEffect effect = effects.remove(type);
			if (effect != null) {
				out.println("effect removed: " + effect);
			}
		}
	}
}
