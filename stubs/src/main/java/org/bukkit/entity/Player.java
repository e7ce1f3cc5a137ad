// Bukkit API stand-in, with no client to show a scoreboard to.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public record Player(String getName, PlayerInventory getInventory) {
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(getName.getBytes()); }

    public void setScoreboard(Scoreboard scoreboard) {}
}
