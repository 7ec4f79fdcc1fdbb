/*
 * Returns the configured Prefix raw, without translating & colour codes.
 */
package de.lorvitec.utils;

import de.lorvitec.main.Main;

public class PrefixManager {
	


	
	public static String getPrefix() {
		
		return Main.getInstance().cfg.getString("Prefix");
		
		
	}

}
