// Stand-in for the Bukkit server API, not Bukkit itself: only what ToxicWorld calls (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/** The config is plugins/NAME/config.yml over the defaults of the jar's config.yml. */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private String name;
	private URL defaults;
	private FileConfiguration config;
	private boolean enabled;

	/** Called by the server once it has made the plug-in from its plugin.yml. */
	public void setup(Server server, String name, URL defaults) {
		this.server = server;
		this.name = name;
		this.defaults = defaults;
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration(new File(new File("plugins", name), "config.yml"), defaults);
	}

	public void saveConfig() {
		getConfig().save();
	}
}
