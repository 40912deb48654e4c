// Stand-in for the server API's JavaPlugin: a plugin's server, and config.yml in its data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private Server server;
	private File configFile;
	private FileConfiguration config;

	/**
	 * Called by the server before onEnable().
	 */
	public void init(Server server, File dataFolder) {
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public Server getServer() {
		return this.server;
	}

	/**
	 * Reads config.yml on the first call and gives that same configuration afterwards.
	 */
	public FileConfiguration getConfig() {
		if (this.config == null) {
			FileConfiguration loaded = new FileConfiguration();
			try {
				loaded.load(this.configFile);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			this.config = loaded;
		}
		return this.config;
	}

	public void saveConfig() {
		try {
			getConfig().save(this.configFile);
		} catch (IOException e) {
			Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not save " + this.configFile, e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

}
