package de.lorvitec.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs in target/server: each test starts the plug-in as the server does, with no plugins/ folder yet. */
class GamemodeTest {

	static final String USAGE = "/gm <0|1|2|3> [Spieler]\n";
	final PrintStream stdout = System.out;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Main plugin;

	@BeforeEach
	void firstStart() throws IOException {
		// The file goes first, then its folder, then plugins, because File.delete fails on a
		// folder that is not empty.
		for (String path : new String[] { "plugins/Gamemode/config.yml", "plugins/Gamemode", "plugins" }) {
			new File(path).delete();
		}
		// Autoflush and UTF-8 keep the umlauts and section signs intact, and run decodes the
		// capture with the same charset.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		enable();
	}

	@AfterEach
	void restore() {
		System.setOut(stdout);
	}

	void enable() {
		plugin = new Main();
		plugin.onLoad();
		plugin.onEnable();
	}

	String run(CommandSender sender, String label, String... args) throws IOException {
		out.reset();
		// getCommand only finds names declared in plugin.yml, so both gm and gamemode must be
		// declared there, or this line throws a NullPointerException.
		plugin.getCommand(label).execute(sender, label, args);
		return out.toString("UTF-8");
	}

	/** What a player is told: the prefix and the message under that key, colour-translated. */
	static String told(String name, String key) {
		return "[" + name + "] "
				+ ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Prefix") + Main.cfg.getString(key)) + "\n";
	}

	/** A player's own mode set: the change, the message under that key, the sound. */
	static String switched(String name, String mode, String key) {
		// The order is the plug-in's own: mode change, then message, then sound.
		return "[" + name + "] Spielmodus: " + mode + "\n" + told(name, key) + "[" + name + "] Sound: CHICKEN_EGG_POP\n";
	}

	static Player join(String name, String... permissions) {
		Player player = new Player(name, permissions);
		Bukkit.join(player);
		return player;
	}

	@Test
	void enablesOnFirstStartAndAfterConfigDeletedAndDisables() throws IOException {
		File config = new File("plugins/Gamemode/config.yml");
		assertTrue(config.isFile());
		Player alice = join("Alice", "gamemode1");
		String creative = switched("Alice", "CREATIVE", "Gamemode1");
		assertEquals(creative, run(alice, "gamemode", "1"));
		config.delete();
		enable();
		assertTrue(config.isFile());
		// After the file is recreated, the other label must give the same text as before.
		assertEquals(creative, run(alice, "gm", "1"));
		out.reset();
		plugin.onDisable();
		assertTrue(out.toString("UTF-8").contains("§e| §aGamemode §cDeaktiviert!§e |"));
	}

	@Test
	void setsOwnSurvivalAndCreative() throws IOException {
		// Survival needs only gamemode1, and the literal text pins the default message.
		assertEquals("[Alice] Spielmodus: SURVIVAL\n[Alice] §7[§6Gamemode§7] §aDu bist jetzt im Überlebensmodus.\n"
				+ "[Alice] Sound: CHICKEN_EGG_POP\n", run(join("Alice", "gamemode1"), "gm", "0"));
		assertEquals(switched("Root", "CREATIVE", "Gamemode1"), run(join("Root", "gamemode.admin"), "gm", "1"));
	}

	@Test
	void adventureAndSpectatorNeedTheirOwnPermission() throws IOException {
		Player alice = join("Alice", "gamemode1");
		// Without gamemode2, mode 2 prints nothing at all, while mode 3 sends NoPermission.
		assertEquals("", run(alice, "gm", "2"));
		assertEquals(told("Alice", "NoPermission"), run(alice, "gm", "3"));
		Player bob = join("Bob", "gamemode1", "gamemode2", "gamemode3");
		assertEquals(switched("Bob", "ADVENTURE", "Gamemode2"), run(bob, "gm", "2"));
		assertEquals(switched("Bob", "SPECTATOR", "Gamemode3"), run(bob, "gm", "3"));
	}

	@Test
	void setsAnotherPlayersModeWithGamemodeOther() throws IOException {
		Player alice = join("Alice", "gamemode1", "gamemode.other");
		join("Bob");
		// The lower-case bob still finds Bob. The target gets the mode and its Target message with
		// no sound, and the sender gets the Other message with %player% filled in.
		assertEquals("[Bob] Spielmodus: SPECTATOR\n" + told("Bob", "GamemodeSetTargetSpectator")
				+ told("Eve", "GamemodeSetOtherSpectator").replace("%player%", "Bob"),
				run(join("Eve", "gamemode1", "gamemode3", "gamemode.other"), "gm", "3", "bob"));
		assertEquals("[Bob] Spielmodus: SURVIVAL\n" + told("Bob", "GamemodeSetTargetSurvival")
				+ told("Alice", "GamemodeSetOtherSurvival").replace("%player%", "Bob"), run(alice, "gm", "0", "Bob"));
		// Naming oneself for mode 2 or 3 prints nothing.
		assertEquals("", run(alice, "gm", "2", "Alice") + run(alice, "gm", "3", "Alice"));
		// An unknown target makes the executor return false, so PluginCommand.execute sends the
		// usage line.
		assertEquals("[Alice] " + USAGE, run(alice, "gm", "1", "Nobody"));
		assertEquals(told("Carl", "NoPermission"), run(join("Carl", "gamemode1"), "gm", "1", "Bob"));
	}

	@Test
	void refusesWithoutPermissionWrongArgumentCountAndConsole() throws IOException {
		assertEquals(told("Dora", "NoPermission"), run(join("Dora"), "gm", "1"));
		Player alice = join("Alice", "gamemode.admin");
		// Zero arguments and three arguments both give GamemodeError.
		assertEquals(told("Alice", "GamemodeError"), run(alice, "gm"));
		assertEquals(told("Alice", "GamemodeError"), run(alice, "gm", "1", "Bob", "x"));
		out.reset();
		// The console is refused with false, and its usage line has no name in front because the
		// console prints bare lines.
		assertFalse(plugin.getCommand("gm").execute(Bukkit.getConsoleSender(), "gm", new String[] { "1" }));
		assertEquals(USAGE, out.toString("UTF-8"));
	}
}
