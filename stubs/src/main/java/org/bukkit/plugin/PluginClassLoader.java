// Stand-in for the Bukkit server API, not Bukkit itself: only what ToxicWorld calls (see README).
package org.bukkit.plugin;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads a plug-in's classes from its own jar or folder first, so that each server started in one
 * JVM, as the tests do, gets the plug-in's classes and their static fields afresh.
 */
public class PluginClassLoader extends URLClassLoader {

	public PluginClassLoader(URL url) {
		super(new URL[] {url}, PluginClassLoader.class.getClassLoader());
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				try {
					loaded = findClass(name);
				} catch (ClassNotFoundException notHere) {
					return super.loadClass(name, resolve);
				}
			}
			return loaded;
		}
	}
}
