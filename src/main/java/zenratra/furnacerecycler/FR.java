/*
 * Turns worn armor and tools back into raw materials by registering furnace recipes when the
 * plugin starts. onEnable reads the config once and checks a master switch. It then checks one
 * switch per item group: armor, swords, shovels, pickaxes, axes and hoes. For each enabled group
 * it adds one smelting recipe per material, and the output count comes from that group's amount
 * setting. The config is read only in onEnable, so edited amounts are not picked up until it runs
 * again; onDisable only writes the configuration back to disk.
 */
package zenratra.furnacerecycler;

import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/*
 * Furnace Recycler plugin
 * Use the furnace to recycle armor and weapons
 */
public class FR extends JavaPlugin {

	/**
	 * Every setting is read once here and then handed straight to the recipes, so the output
	 * amounts stay fixed until the plugin is next enabled.
	 */
	public void onEnable() {

		// Writes the configuration, as loaded, to the plugin's config file before any value is
		// read; getConfig below then returns that same in-memory configuration.
		this.saveConfig();

		FileConfiguration conf = this.getConfig();

		// Master switch. If the key is absent and no default supplies it, getBoolean gives false,
		// so no recipe is added and only the warning in the else branch is logged.
		if (conf.getBoolean("pluginEnabled")) {
			// One Server handle is shared by all the addRecipe calls in the enabled groups below.
			Server server = this.getServer();

			// begin armor code
			if (conf.getBoolean("armor.enabled")) {
				// One amount per armor slot, shared by all five armor materials. With
				// chestplateAmount set to 8, a leather chestplate smelts to 8 leather and a
				// diamond chestplate to 8 diamonds. A key that is absent reads as 0.
				int helmentAmount = conf.getInt("armor.helmetAmount");
				int chestAmount = conf.getInt("armor.chestplateAmount");
				// The key is read as armor.legginsAmount, so the config file must use that exact
				// spelling for the leggings value to be found.
				int legginsAmount = conf.getInt("armor.legginsAmount");
				int bootsAmount = conf.getInt("armor.bootsAmount");

				// Stuff them into the furnace

				// leather
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.LEATHER, helmentAmount),
						Material.LEATHER_HELMET));
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.LEATHER, chestAmount),
						Material.LEATHER_CHESTPLATE));
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.LEATHER, legginsAmount),
						Material.LEATHER_LEGGINGS));
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.LEATHER, bootsAmount), Material.LEATHER_BOOTS));

				// gold
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.GOLD_INGOT, helmentAmount),
						Material.GOLD_HELMET));
				// Gold pieces return whole gold ingots in the slot's amount, the same count a
				// leather piece of that slot gives in leather.
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.GOLD_INGOT, chestAmount),
						Material.GOLD_CHESTPLATE));
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.GOLD_INGOT, legginsAmount),
						Material.GOLD_LEGGINGS));
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.GOLD_INGOT, bootsAmount), Material.GOLD_BOOTS));

				// chain mail
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.STONE, helmentAmount),
						Material.CHAINMAIL_HELMET));
				// Chain mail pieces yield stone, the same output material the stone tools give
				// further down, scaled by the same per-slot amounts as the other armor.
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.STONE, chestAmount),
						Material.CHAINMAIL_CHESTPLATE));
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.STONE, legginsAmount),
						Material.CHAINMAIL_LEGGINGS));
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.STONE, bootsAmount),
						Material.CHAINMAIL_BOOTS));

				// iron
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.IRON_INGOT, helmentAmount),
						Material.IRON_HELMET));
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.IRON_INGOT, chestAmount),
						Material.IRON_CHESTPLATE));
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.IRON_INGOT, legginsAmount),
						Material.IRON_LEGGINGS));
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.IRON_INGOT, bootsAmount), Material.IRON_BOOTS));

				// diamond
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.DIAMOND, helmentAmount),
						Material.DIAMOND_HELMET));
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.DIAMOND, chestAmount),
						Material.DIAMOND_CHESTPLATE));
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.DIAMOND, legginsAmount),
						Material.DIAMOND_LEGGINGS));
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.DIAMOND, bootsAmount),
						Material.DIAMOND_BOOTS));
			}
			// end armor code

			// begin swords code
			if (conf.getBoolean("swords.enabled")) {
				// A single amount covers every sword material. Wooden swords return Material.WOOD,
				// which is the planks block, and stone swords return STONE rather than
				// cobblestone; the tool groups below follow the same pattern.
				int swordAmount = conf.getInt("swords.amount");

				// Wood
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.WOOD, swordAmount), Material.WOOD_SWORD));
				// Gold
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.GOLD_INGOT, swordAmount), Material.GOLD_SWORD));
				// Stone
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.STONE, swordAmount), Material.STONE_SWORD));
				// Iron
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.IRON_INGOT, swordAmount), Material.IRON_SWORD));
				// Diamond
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.DIAMOND, swordAmount), Material.DIAMOND_SWORD));
			}
			// end sword code

			// begin spades code
			if (conf.getBoolean("shovels.enabled")){
				// Shovels!
				int spadeAmount = conf.getInt("shovels.amount");

				// Wood
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.WOOD, spadeAmount), Material.WOOD_SPADE));
				// Gold
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.GOLD_INGOT, spadeAmount), Material.GOLD_SPADE));
				// Stone
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.STONE, spadeAmount), Material.STONE_SPADE));
				// Iron
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.IRON_INGOT, spadeAmount), Material.IRON_SPADE));
				// Diamond
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.DIAMOND, spadeAmount), Material.DIAMOND_SPADE));
			}
			// end spades code
			
			// begin pickaxe code
			if (conf.getBoolean("pickaxes.enabled")){
				// Pickaxe'es!
				int pickAxeAmount = conf.getInt("pickaxes.amount");

				// Wood
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.WOOD, pickAxeAmount), Material.WOOD_PICKAXE));
				// Gold
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.GOLD_INGOT, pickAxeAmount), Material.GOLD_PICKAXE));
				// Stone
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.STONE, pickAxeAmount), Material.STONE_PICKAXE));
				// Iron
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.IRON_INGOT, pickAxeAmount), Material.IRON_PICKAXE));
				// Diamond
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.DIAMOND, pickAxeAmount), Material.DIAMOND_PICKAXE));
			}
			// end pickaxe code
			
			// begin axe code
			if (conf.getBoolean("axes.enabled")){
				// Axes
				int axeAmount = conf.getInt("axes.amount");

				// Wood
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.WOOD, axeAmount), Material.WOOD_AXE));
				// Gold
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.GOLD_INGOT, axeAmount), Material.GOLD_AXE));
				// Stone
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.STONE, axeAmount), Material.STONE_AXE));
				// Iron
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.IRON_INGOT, axeAmount), Material.IRON_AXE));
				// Diamond
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.DIAMOND, axeAmount), Material.DIAMOND_AXE));
			}
			// end axe code
			
			// begin hoe code
			if (conf.getBoolean("hoes.enabled")){
				// Hoes
				int hoeAmount = conf.getInt("hoes.amount");

				// Wood
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.WOOD, hoeAmount), Material.WOOD_HOE));
				// Gold
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.GOLD_INGOT, hoeAmount), Material.GOLD_HOE));
				// Stone
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.STONE, hoeAmount), Material.STONE_HOE));
				// Iron
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.IRON_INGOT, hoeAmount), Material.IRON_HOE));
				// Diamond
				server.addRecipe(new FurnaceRecipe(new ItemStack(
						Material.DIAMOND, hoeAmount), Material.DIAMOND_HOE));
			}
			// end hoe code
			
		} else {
			// Plugin disabled in the config, no recipes are added
			Logger.getLogger("Minecraft").warning(
					"[Furnace Recycler] Plugin is disabled, shutting down...");
		}

	}

	/**
	 * Runs when the server stops or unloads the plugin.
	 */
	@Override
	public void onDisable() {
		// Writes the in-memory configuration back over the config file, so hand edits made to the
		// file while the server runs are replaced by the values loaded at enable.
		this.saveConfig();
	}

}
