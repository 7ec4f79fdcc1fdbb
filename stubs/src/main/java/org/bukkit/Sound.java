// Stand-in for the Bukkit server API: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
	CHICKEN_EGG_POP
}
