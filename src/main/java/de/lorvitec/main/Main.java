/*
 * Plugin entry point that prints a banner on enable and disable, makes sure the folder for the
 * configuration file exists, and loads that file into the shared static cfg. It then binds a new
 * GMCommand executor to each of the gm and gamemode commands. The static instance set in onEnable
 * is what getInstance hands to the command code.
 */
package de.lorvitec.main;

import de.lorvitec.commands.GMCommand;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	private static Main instance;

	/**
	 * This path is relative to the server's working directory, and File treats the doubled slash
	 * as a single separator.
	 */
	public static File file = new File("plugins//Gamemode", "config.yml");
	/**
	 * Loaded when the class initialises, and again in onEnable once saveDefaultConfig has written the file.
	 * Commands read this object, not getConfig().
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	
	private static String VERSION = "1.6";

	public void onEnable() {
		// The instance is set first, so getInstance works for any code called later in this
		// method.
		instance = this;

		System.out.println("=======================================================");
		System.out.println(" ");
		System.out.println(" ");
		Bukkit.getConsoleSender().sendMessage("                 §e| §aGamemode §aAktiviert!§e |");
		System.out.println("                Programmiert von examplewriter          ");
		System.out.println("                 Discord: examplewriter#0000               ");
		System.out.println("                          " + VERSION);
		System.out.println(" ");
		System.out.println("========================================================");

		// saveDefaultConfig leaves an existing config.yml untouched and writes the bundled one
		// otherwise; cfg is then loaded again from file.
		saveDefaultConfig();
		cfg = YamlConfiguration.loadConfiguration(file);
		reloadConfig();

		registerConfig();

		// Bukkit itself calls onLoad before enabling, so this call only runs registerConfig once
		// more.
		onLoad();
		onRegister();
	}
		public void onDisable() {
		System.out.println("=======================================================");
		System.out.println(" ");
		System.out.println(" ");
		Bukkit.getConsoleSender().sendMessage("                 §e| §aGamemode §cDeaktiviert!§e |");
		System.out.println("                Programmiert von examplewriter          ");
		System.out.println("                 Discord: examplewriter#0000               ");
		System.out.println("                          " + VERSION);
		System.out.println(" ");
		System.out.println("=======================================================");
		}

	public void onLoad() {
		registerConfig();
	}

	public void onRegister() {

		// Two separate executors are created, each reading the prefix once in its own constructor.
		getCommand("gm").setExecutor(new GMCommand());
		getCommand("gamemode").setExecutor(new GMCommand());


	}

	/**
	 * Creates the folders above file when it is missing; the file itself is not created here.
	 */
	public static void registerConfig() {
		if (file.exists()){
		}else {
			file.getParentFile().mkdirs();
		}
	}
	public static Main getInstance() {
		return instance;
	}

}
