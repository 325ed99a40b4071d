/*
 * Tests the plug-in end to end. Each test loads it from plugin.yml into a temporary plugins folder
 * through StandInServer.load, then types chat lines as a ChatPlayer holding the given permissions.
 * It compares what that player printed into one shared buffer. Expected messages are read from the
 * loaded config with & turned into §, so most checks follow config.yml rather than fixed text.
 * Effects appear as "effect added: TYPE duration N amplifier M" lines, in the order the plug-in
 * adds them.
 */
package fi.belvavik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.StandInServer;
import org.bukkit.plugin.java.StandInServer.ChatPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

public class FiDrugsTest {

	/**
	 * JUnit gives each test a fresh empty folder, so the first load in a test always finds no
	 * config.yml.
	 */
	@TempDir
	File plugins;

	/**
	 * Every ChatPlayer made by player() prints here, and chat() clears it first, so a result holds
	 * only the lines from that call.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	private ChatPlayer player(String... permissions) throws Exception {
		return new ChatPlayer(new PrintStream(printed, true, "UTF-8"), permissions);
	}

	private List<String> chat(JavaPlugin plugin, ChatPlayer player, String... lines) throws Exception {
		printed.reset();
		for (String line : lines) {
			StandInServer.chat(plugin, player, line);
		}
		// Splits on any line break, so each println from sendMessage or addPotionEffect becomes
		// one entry; an empty buffer yields one empty string.
		return Arrays.asList(printed.toString("UTF-8").split("\\R"));
	}

	private static String message(JavaPlugin plugin, String key) {
		// A key missing from both the file and the defaults makes getString return null, and
		// replace then throws a NullPointerException.
		return plugin.getConfig().getString(key).replace("&", "§");
	}

	private Path config() {
		return new File(plugins, "FiDrugs/config.yml").toPath();
	}

	@Test
	public void firstStartWritesTheConfigAndLaterStartsReadIt() throws Exception {
		List<String> logged = new ArrayList<>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}
			public void flush() {
			}
			public void close() {
			}
		};
		// Collects only the message text logged through the "Minecraft" logger; the finally
		// removes the handler so later tests do not add to this list.
		Logger.getLogger("Minecraft").addHandler(handler);
		try {
			JavaPlugin first = StandInServer.load(plugins);
			assertSame(first, main.instance());
			// Line-by-line equality with the bundled config.yml shows the first load copied the
			// defaults into the empty data folder.
			assertEquals(Files.readAllLines(Paths.get(getClass().getResource("/config.yml").toURI())), Files.readAllLines(config()));
			// Leaves only a Marx message in the file, so the second load must log "Readed" instead
			// of "Created" and send this text.
			Files.write(config(), "DrugMessage:\n  Marx: '&eС диска'\n".getBytes(StandardCharsets.UTF_8));
			JavaPlugin later = StandInServer.load(plugins);
			assertEquals(Arrays.asList("File Config.yml Created", "File Config.yml Readed"), logged);
			// /marx prints its three effect lines first, so index 3 is its message.
			assertEquals("§eС диска", chat(later, player("fidrug.marx"), "/marx").get(3));
		} finally {
			Logger.getLogger("Minecraft").removeHandler(handler);
		}
	}

	@ParameterizedTest
	@CsvSource({
		"marx, DrugMessage.Marx, SPEED 5000 6; HUNGER 5000 3; DAMAGE_RESISTANCE 2000 3",
		"cao, DrugMessage.Cao, SPEED 10000 5; POISON 6000 5; DAMAGE_RESISTANCE 2000 1",
		"cocs, DrugMessage.Cocs, REGENERATION 2000 5; SLOW 9000 5; JUMP 10000 3",
		"fafig, DrugMessage.Fafig, REGENERATION 3000 1; SLOW 3000 8; JUMP 2000 10",
		"gash, DrugMessage.Gash, CONFUSION 20000 30; SLOW 5000 2; JUMP 10000 12; HEALTH_BOOST 20000 3",
		"heroin, DrugMessage.Heroin, WEAKNESS 10000 10; DAMAGE_RESISTANCE 1000 2; JUMP 5000 90",
		"morfin, DrugMessage.Morfin, FAST_DIGGING 10000 10; SPEED 50000 20; JUMP 5000 90",
		"amfet, DrugMessage.Amfet, FAST_DIGGING 9000 5; HEALTH_BOOST 10000 10; POISON 10000 5",
	})
	public void drugCommandAppliesItsEffectsAndSendsItsMessage(String command, String key, String effects) throws Exception {
		JavaPlugin plugin = StandInServer.load(plugins);
		List<String> expected = new ArrayList<>(Arrays.asList(
				effects.replaceAll("(\\w+) (\\d+) (\\d+)", "effect added: $1 duration $2 amplifier $3").split("; ")));
		expected.add(message(plugin, key));
		assertEquals(expected, chat(plugin, player("fidrug." + command), "/" + command));
	}

	@Test
	public void drugClearRemovesEveryEffect() throws Exception {
		JavaPlugin plugin = StandInServer.load(plugins);
		ChatPlayer player = player("fidrug.marx", "fidrug.clear");
		List<String> lines = chat(plugin, player, "/marx", "/drugclear");
		// ChatPlayer's effect map is empty only if every type /marx added was removed.
		assertTrue(player.getActivePotionEffects().isEmpty());
		assertEquals(message(plugin, "DrugMessage.ClearDrug"), lines.get(lines.size() - 1));
	}

	@Test
	public void reloadRereadsTheEditedConfig() throws Exception {
		JavaPlugin plugin = StandInServer.load(plugins);
		Files.write(config(), "SystemMessage:\n  ReloadConfig: '&aГотово'\nDrugMessage:\n  Marx: '&eНовое'\n".getBytes(StandardCharsets.UTF_8));
		// The file changes after load, so without reloadConfig the cached config from getConfig
		// would still give the old text.
		List<String> lines = chat(plugin, player("fidrug.reload", "fidrug.marx"), "/fidrugreload", "/marx");
		// Index 0 is the reload message, 1 to 3 are the Marx effects and 4 is its message.
		assertEquals("§aГотово", lines.get(0));
		assertEquals("§eНовое", lines.get(4));
	}

	@ParameterizedTest
	@CsvSource({
		"marx, fidrug.marx", "cao, fidrug.cao", "cocs, fidrug.cocs", "fafig, fidrug.fafig", "gash, fidrug.gash",
		"heroin, fidrug.heroin", "morfin, fidrug.morfin", "amfet, fidrug.amfet", "drugclear, fidrug.clear", "fidrugreload, fidrug.reload",
	})
	public void withoutPermissionOrWithArgumentsNothingIsDone(String command, String permission) throws Exception {
		JavaPlugin plugin = StandInServer.load(plugins);
		assertEquals(Collections.singletonList(message(plugin, "SystemMessage.DontPermission")), chat(plugin, player(), "/" + command));
		List<String> expected = new ArrayList<>();
		if (!command.equals("fidrugreload")) {
			// Each command except fidrugreload sends this fixed notice. Each returns false, so
			// PluginCommand.execute then sends the usage from plugin.yml with the label put in.
			expected.add("§9[§bFiDrugs§9]§c После этой команды не нужно ставить никаких аргументов");
		}
		expected.add("/" + command);
		assertEquals(expected, chat(plugin, player(permission), "/" + command + " extra"));
	}

	@ParameterizedTest
	@ValueSource(strings = { "marx", "cao", "cocs", "fafig", "gash", "heroin", "morfin", "amfet", "drugclear" })
	public void consoleIsToldOnlyAPlayerCanTakeIt(String command) throws Exception {
		JavaPlugin plugin = StandInServer.load(plugins);
		List<String> got = new ArrayList<>();
		// A plain CommandSender with every permission, so only the check that the sender is a
		// player can refuse it.
		CommandSender console = new CommandSender() {
			public boolean hasPermission(String name) {
				return true;
			}
			public void sendMessage(String message) {
				got.add(message);
			}
		};
		// True shows the executor returned true, so execute adds no usage line to got.
		assertTrue(plugin.getCommand(command).execute(console, command, new String[0]));
		assertEquals(Collections.singletonList("§9[§bFiDrugs§9]§c Эту команду может выполнить только игрок"), got);
	}
}
