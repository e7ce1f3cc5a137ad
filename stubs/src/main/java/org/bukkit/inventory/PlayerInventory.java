// Bukkit API stand-in.
package org.bukkit.inventory;

/**
 * Keeps only the helmet slot, unlike Bukkit's full inventory.
 */
public class PlayerInventory {
    private ItemStack helmet;

    public ItemStack getHelmet() { return helmet; }

    public void setHelmet(ItemStack helmet) { this.helmet = helmet; }
}
