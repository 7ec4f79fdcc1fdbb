// Stand-in for a Bukkit server: loads a plug-in jar, enables it and runs the commands typed on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads only the one plug-in jar named by the first argument, unlike a Bukkit server, which loads
 * every jar in its plugins folder, then runs each line typed on standard input as a join or a
 * command until stop or end of input.
 */
public class StandInServer {

	/** Lines: join NAME [PERMISSION...], NAME COMMAND [ARGS...], console COMMAND [ARGS...], stop. */
	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() },
				StandInServer.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		plugin.onLoad();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			if (words.length < 2) {
				continue;
			}
			String[] rest = Arrays.copyOfRange(words, 2, words.length);
			if (words[0].equals("join")) {
				Bukkit.join(new Player(words[1], rest));
				continue;
			}
			CommandSender sender = words[0].equals("console") ? Bukkit.getConsoleSender() : Bukkit.getPlayer(words[0]);
			PluginCommand command = plugin.getCommand(words[1].toLowerCase());
			if (sender == null) {
				System.out.println(words[0] + " ist nicht online.");
			} else if (command == null) {
				sender.sendMessage("Unbekannter Befehl.");
			} else {
				try {
					command.execute(sender, words[1], rest);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		plugin.onDisable();
	}
}
