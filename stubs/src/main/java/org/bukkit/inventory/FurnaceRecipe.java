// Stand-in for the server API's FurnaceRecipe: smelting one material into a result.
package org.bukkit.inventory;

import org.bukkit.Material;

public class FurnaceRecipe {

	private final ItemStack result;
	private final Material input;

	public FurnaceRecipe(ItemStack result, Material input) {
		this.result = result;
		this.input = input;
	}

	/**
	 * How the server prints a recipe: "<input> -> <amount> <result>".
	 */
	@Override
	public String toString() {
		return this.input + " -> " + this.result;
	}

}
