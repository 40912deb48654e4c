// Stand-in for the server API's Server and for the server itself: it starts each plugin in plugins/, prints the furnace recipes, then stops.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final List<FurnaceRecipe> recipes = new ArrayList<FurnaceRecipe>();

	public boolean addRecipe(FurnaceRecipe recipe) {
		return this.recipes.add(recipe);
	}

	public List<FurnaceRecipe> getRecipes() {
		return this.recipes;
	}

	/**
	 * Reads plugin.yml from the loader, makes the class that main names, gives it this server and
	 * its data folder pluginsFolder/<name>, and enables it.
	 */
	public JavaPlugin enablePlugin(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
				.getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File pluginsFolder = new File("plugins");
		File[] jars = pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
		for (File jar : jars == null ? new File[0] : jars) {
			ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() },
					Server.class.getClassLoader());
			plugins.add(server.enablePlugin(loader, pluginsFolder));
		}
		for (FurnaceRecipe recipe : server.getRecipes()) {
			System.out.println(recipe);
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

}
