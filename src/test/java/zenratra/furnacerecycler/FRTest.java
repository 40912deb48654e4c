/*
 * Runs the plugin end to end. Each start() writes an optional config.yml into a temporary plugins
 * folder and enables the plugin on a new Server. The tests then check the printed furnace recipes,
 * the log warnings and the config file the plugin saves. start() replaces the server field, so
 * recipes() always reads the latest server. config() turns on only the named groups, with fixed
 * amounts that the expected strings depend on.
 */
package zenratra.furnacerecycler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/*
 * Starts FR as the stand-in server does, from plugin.yml, with a config.yml in a temporary data folder.
 */
public class FRTest {

	/**
	 * Each name is a top-level key in the YAML that config() writes.
	 */
	private static final String[] GROUPS = { "armor", "swords", "shovels", "pickaxes", "axes", "hoes" };

	/**
	 * JUnit makes a fresh folder for each test, and it serves as the plugins folder.
	 */
	@TempDir
	File plugins;

	private Server server;

	/**
	 * Must match the data folder that enablePlugin builds from the name in plugin.yml.
	 */
	private File configFile() {
		return new File(this.plugins, "FurnaceRecycler/config.yml");
	}

	private JavaPlugin start(String config) throws Exception {
		// With null no file is written, so the plugin finds no config, and the first test checks
		// that one gets created.
		if (config != null) {
			configFile().getParentFile().mkdirs();
			Files.writeString(configFile().toPath(), config);
		}
		// A new server starts with an empty recipe list, so starts within one test don't add up.
		this.server = new Server();
		return this.server.enablePlugin(getClass().getClassLoader(), this.plugins);
	}

	private List<String> recipes() {
		List<String> printed = new ArrayList<String>();
		// Recipes are compared by their printed form "<input> -> <amount> <result>", in the order
		// they were added.
		this.server.getRecipes().forEach(recipe -> printed.add(recipe.toString()));
		return printed;
	}

	private static String config(boolean pluginEnabled, List<String> on) {
		return "pluginEnabled: " + pluginEnabled + "\n"
				+ "armor: {enabled: " + on.contains("armor")
				+ ", helmetAmount: 5, chestplateAmount: 8, legginsAmount: 7, bootsAmount: 4}\n"
				+ "swords: {enabled: " + on.contains("swords") + ", amount: 2}\n"
				+ "shovels: {enabled: " + on.contains("shovels") + ", amount: 1}\n"
				+ "pickaxes: {enabled: " + on.contains("pickaxes") + ", amount: 3}\n"
				+ "axes: {enabled: " + on.contains("axes") + ", amount: 4}\n"
				+ "hoes: {enabled: " + on.contains("hoes") + ", amount: 6}\n";
	}

	@Test
	public void disabledPluginWarnsAndAddsNothing() throws Exception {
		List<String> warnings = new ArrayList<String>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				warnings.add(record.getLevel() + " " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// The warning is logged to "Minecraft". The handler is removed in finally so later tests
		// don't keep collecting.
		Logger log = Logger.getLogger("Minecraft");
		log.addHandler(handler);
		try {
			start(null);
			assertTrue(configFile().isFile());
			assertEquals(List.of(), recipes());
			// Every group is enabled but pluginEnabled is false, and still no recipe may appear.
			start(config(false, List.of(GROUPS)));
			assertEquals(List.of(), recipes());
		} finally {
			log.removeHandler(handler);
		}
		String warning = "WARNING [Furnace Recycler] Plugin is disabled, shutting down...";
		assertEquals(List.of(warning, warning), warnings);
	}

	@Test
	public void armorSmeltsIntoItsMaterialByPiece() throws Exception {
		start(config(true, List.of("armor")));
		List<String> expected = new ArrayList<String>();
		String[][] materials = { { "LEATHER", "LEATHER" }, { "GOLD", "GOLD_INGOT" }, { "CHAINMAIL", "STONE" },
				{ "IRON", "IRON_INGOT" }, { "DIAMOND", "DIAMOND" } };
		for (String[] material : materials) {
			expected.add(material[0] + "_HELMET -> 5 " + material[1]);
			expected.add(material[0] + "_CHESTPLATE -> 8 " + material[1]);
			expected.add(material[0] + "_LEGGINGS -> 7 " + material[1]);
			expected.add(material[0] + "_BOOTS -> 4 " + material[1]);
		}
		assertEquals(expected, recipes());
	}

	@Test
	public void swordsAndToolsSmeltIntoTheirMaterialByGroup() throws Exception {
		start(config(true, List.of("swords", "shovels", "pickaxes", "axes", "hoes")));
		List<String> expected = new ArrayList<String>();
		String[] tools = { "SWORD 2", "SPADE 1", "PICKAXE 3", "AXE 4", "HOE 6" };
		String[][] materials = { { "WOOD", "WOOD" }, { "GOLD", "GOLD_INGOT" }, { "STONE", "STONE" },
				{ "IRON", "IRON_INGOT" }, { "DIAMOND", "DIAMOND" } };
		for (String tool : tools) {
			// "PICKAXE 3" splits into name and amount, giving for example "WOOD_PICKAXE -> 3
			// WOOD".
			String[] item = tool.split(" ");
			for (String[] material : materials) {
				expected.add(material[0] + "_" + item[0] + " -> " + item[1] + " " + material[1]);
			}
		}
		assertEquals(expected, recipes());
	}

	@Test
	public void aGroupOffAddsNothingWhileTheOthersAreOn() throws Exception {
		for (String off : GROUPS) {
			List<String> on = new ArrayList<String>(List.of(GROUPS));
			on.remove(off);
			start(config(true, on));
			// Armor gives 5 materials times 4 pieces, which is 20, and each tool group gives 5, so
			// all on makes 45. Dropping armor leaves 25, and dropping any tool group leaves 40.
			assertEquals(off.equals("armor") ? 25 : 40, recipes().size(), off);
		}
	}

	@Test
	public void stopWritesTheLoadedConfigBack() throws Exception {
		JavaPlugin plugin = start(config(true, List.of("armor")));
		String loaded = Files.readString(configFile().toPath());
		// Overwriting the file shows that onDisable writes back the configuration loaded at
		// enable, not what is now on disk.
		Files.writeString(configFile().toPath(), "pluginEnabled: false\n");
		plugin.onDisable();
		assertEquals(loaded, Files.readString(configFile().toPath()));
		assertTrue(loaded.contains("helmetAmount: 5"));
	}

}
