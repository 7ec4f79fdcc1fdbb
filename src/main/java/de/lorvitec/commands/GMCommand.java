/*
 * Handles the gm and gamemode commands for players: one argument changes the sender's own game
 * mode, and two arguments change the mode of an online player named in the second. Every reply
 * text comes from Main's shared cfg configuration, with '&' colour codes translated and the prefix
 * put in front. The prefix is read once when the executor is built, while each other message is
 * read again on every call. A player needs gamemode1 or gamemode.admin before any branch runs, and
 * modes 2 and 3 also need gamemode2 or gamemode3, or gamemode.admin.
 */
package de.lorvitec.commands;

import de.lorvitec.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GMCommand implements CommandExecutor {

	/**
	 * Colour-translated Prefix value, fixed at construction, so later changes to cfg do not reach
	 * it until a new executor is made.
	 */
	String prefix;

	/**
	 * Builds the prefix from cfg's Prefix key, turning '&' codes into Minecraft colour codes, so
	 * '&a' becomes the section-sign code for green.
	 */
	public GMCommand() {
		this.prefix = String
				.valueOf(ChatColor.translateAlternateColorCodes('&', Main.getInstance().cfg.getString("Prefix")));

	}

	/**
	 * Returns false only for a non-player sender or an offline target name, which makes Bukkit
	 * show the command's usage; every other path returns true, including those that send nothing.
	 */
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {

		if (cs instanceof Player) {

			Player p = (Player) cs;

			// This gate covers every branch below, so even a player with gamemode.other needs
			// gamemode1 or gamemode.admin to get any further.
			if (!p.hasPermission("gamemode1") && !p.hasPermission("gamemode.admin")) {

				String error2 = String
						.valueOf(
								ChatColor.translateAlternateColorCodes('&', Main.getInstance().cfg.getString("NoPermission")));
				p.sendMessage(
						String.valueOf(new StringBuilder(String.valueOf(this.prefix)).append(error2)));

			} else if (args.length == 0) {

				// With no argument the player only gets the GamemodeError text.
				String errorgm = String
						.valueOf(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().cfg.getString("GamemodeError")));

				p.sendMessage(String.valueOf(
						new StringBuilder(String.valueOf(this.prefix)).append(errorgm)));

			} else if (args.length == 1) {

				// The mode is matched only as the literal digits 0 to 3, so an argument such as
				// 'creative' matches no branch and the call ends with no change and no reply.
				if (args[0].equalsIgnoreCase("0")) {

					p.setGameMode(GameMode.SURVIVAL);

					String gm0 = String
							.valueOf(
									ChatColor.translateAlternateColorCodes('&', Main.getInstance().cfg.getString("Gamemode0")));

					p.sendMessage(String.valueOf(
							new StringBuilder(String.valueOf(this.prefix)).append(gm0)));

					// The same sound plays at the player's own location after each mode change in
					// this single-argument path.
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10.0F, 10.0F);

				} else if (args[0].equalsIgnoreCase("1")) {

					p.setGameMode(GameMode.CREATIVE);

					String gm1 = String
							.valueOf(
									ChatColor.translateAlternateColorCodes('&', Main.getInstance().cfg.getString("Gamemode1")));

					p.sendMessage(String.valueOf(
							new StringBuilder(String.valueOf(this.prefix)).append(gm1)));

					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10.0F, 10.0F);

				} else if (args[0].equalsIgnoreCase("2")) {

					// Mode 2 needs its own permission on top of the gate; without it nothing is
					// changed or sent.
					if (p.hasPermission("gamemode2") || p.hasPermission("gamemode.admin")) {

						p.setGameMode(GameMode.ADVENTURE);

						String gm2 = String.valueOf(
								ChatColor.translateAlternateColorCodes('&', Main.getInstance().cfg.getString("Gamemode2")));

						p.sendMessage(String
								.valueOf(new StringBuilder(String.valueOf(this.prefix)).append(gm2)));

						p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10.0F, 10.0F);

					}

				} else if (args[0].equalsIgnoreCase("3")) {

					if (p.hasPermission("gamemode3") || p.hasPermission("gamemode.admin")) {

						p.setGameMode(GameMode.SPECTATOR);

						String gm3 = String.valueOf(
								ChatColor.translateAlternateColorCodes('&', Main.getInstance().cfg.getString("Gamemode3")));

						p.sendMessage(String
								.valueOf(new StringBuilder(String.valueOf(this.prefix)).append(gm3)));

						p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10.0F, 10.0F);

					} else {

						// In the single-argument path, mode 3 is the only one that answers a
						// missing extra permission with the NoPermission text.
						String error = String.valueOf(this.prefix)
								+ String.valueOf(
										ChatColor.translateAlternateColorCodes('&', Main.getInstance().cfg.getString("NoPermission")));

						p.sendMessage(error);

					}

				}

			} else if (args.length == 2) {

				// Setting another player's mode needs gamemode.other in addition to the gate at
				// the top.
				if (p.hasPermission("gamemode.other")) {

					// args[1] is the target's name. The mode is still taken from args[0]. A name that
					// is not online gets the usage.
					Player t = Bukkit.getPlayer(args[1]);

					if (t == null) {
						return false;
					}

					// Both players are told here: the target gets a GamemodeSetTarget text and the
					// sender gets a GamemodeSetOther text.
					if (args[0].equalsIgnoreCase("0")) {

						t.setGameMode(GameMode.SURVIVAL);

						String Gm0MessageTarget = String.valueOf(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().cfg.getString("GamemodeSetTargetSurvival")));

						t.sendMessage(String.valueOf(
								new StringBuilder(String.valueOf(this.prefix)).append(Gm0MessageTarget)));

						String GMOther0 = String.valueOf(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().cfg.getString("GamemodeSetOtherSurvival")));
						// %player% is swapped for the target's name, so 'Set %player% to survival'
						// becomes 'Set Player1 to survival' for a target called Player1.
						GMOther0 = GMOther0.replace("%player%", t.getName());

						p.sendMessage(
								new StringBuilder(String.valueOf(this.prefix)).append(GMOther0).toString());

					} else if (args[0].equalsIgnoreCase("1")) {

						t.setGameMode(GameMode.CREATIVE);

						String Gm1MessageTarget = String.valueOf(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().cfg.getString("GamemodeSetTargetCreative")));

						t.sendMessage(String.valueOf(
								new StringBuilder(String.valueOf(this.prefix)).append(Gm1MessageTarget)));

						String GMOther1 = String.valueOf(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().cfg.getString("GamemodeSetOtherCreative")));
						GMOther1 = GMOther1.replace("%player%", t.getName());

						p.sendMessage(
								new StringBuilder(String.valueOf(this.prefix)).append(GMOther1).toString());

					} else if (args[0].equalsIgnoreCase("2")
							&& (p.hasPermission("gamemode2") || p.hasPermission("gamemode.admin"))) {

						// The extra mode 2 permission is checked on the sender, not the target; if
						// the check fails, the call falls through to the final return true with no
						// message.
						t.setGameMode(GameMode.ADVENTURE);

						String Gm2MessageTarget = String.valueOf(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().cfg.getString("GamemodeSetTargetAdventure")));

						t.sendMessage(String.valueOf(
								new StringBuilder(String.valueOf(this.prefix)).append(Gm2MessageTarget)));

						String GMOther2 = String.valueOf(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().cfg.getString("GamemodeSetOtherAdventure")));
						GMOther2 = GMOther2.replace("%player%", t.getName());
						p.sendMessage(
								new StringBuilder(String.valueOf(this.prefix)).append(GMOther2).toString());

					} else if (args[0].equalsIgnoreCase("3")
							&& (p.hasPermission("gamemode3") || p.hasPermission("gamemode.admin"))) {

						t.setGameMode(GameMode.SPECTATOR);

						String Gm3MessageTarget = String.valueOf(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().cfg.getString("GamemodeSetTargetSpectator")));

						t.sendMessage(String.valueOf(
								new StringBuilder(String.valueOf(this.prefix)).append(Gm3MessageTarget)));

						String GMOther3 = String.valueOf(ChatColor.translateAlternateColorCodes('&',
								Main.getInstance().cfg.getString("GamemodeSetOtherSpectator")));
						GMOther3 = GMOther3.replace("%player%", t.getName());

						p.sendMessage(
								new StringBuilder(String.valueOf(this.prefix)).append(GMOther3).toString());

						// Returns here directly; the other mode branches reach the same true at
						// the end of the player block.
						return true;
					}

				} else {

					String error2 = String
							.valueOf(ChatColor.translateAlternateColorCodes('&',
									Main.getInstance().cfg.getString("NoPermission")));
					p.sendMessage(String
							.valueOf(new StringBuilder(String.valueOf(this.prefix)).append(error2)));

				}

			} else {

				// Three or more arguments get the same GamemodeError text as none.
				String MessageError = String.valueOf(ChatColor.translateAlternateColorCodes('&',
						Main.getInstance().cfg.getString("GamemodeError")));

				p.sendMessage(String.valueOf(
						new StringBuilder(String.valueOf(this.prefix)).append(MessageError)));

			}

			return true;
		}

		// The console and other non-player senders get false and no mode change.
		return false;
	}

}
