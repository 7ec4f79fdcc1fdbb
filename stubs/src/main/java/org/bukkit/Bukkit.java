// Stand-in for the Bukkit server API: the online players and the console.
package org.bukkit;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {

	private static final Map<String, Player> online = new HashMap<>();

	private static final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	public static CommandSender getConsoleSender() {
		return console;
	}

	/** The online player of that name, in any case, or null. */
	public static Player getPlayer(String name) {
		return online.get(name.toLowerCase(Locale.ROOT));
	}

	/** Stand-in only: brings a player online, in place of one of the same name. */
	public static void join(Player player) {
		online.put(player.getName().toLowerCase(Locale.ROOT), player);
	}
}
