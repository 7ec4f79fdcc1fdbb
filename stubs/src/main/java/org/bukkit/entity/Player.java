// Stand-in for the Bukkit server API: an online player; what happens to it is printed with its name.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final Set<String> permissions;
	private final Location location = new Location();

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = new HashSet<>(Arrays.asList(permissions));
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * This stub only prints the new mode, while Bukkit changes the player's game mode.
	 */
	public void setGameMode(GameMode mode) {
		System.out.println("[" + name + "] Spielmodus: " + mode);
	}

	public Location getLocation() {
		return location;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[" + name + "] Sound: " + sound);
	}
}
