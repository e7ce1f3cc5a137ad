// Bukkit API stand-in.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private long ticksLeft;

    /**
     * Returns no task to cancel, unlike Bukkit.
     */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        ticksLeft = delay;
        plugin.getServer().schedule(() -> {
            if (ticksLeft-- == 0) {
                ticksLeft = period - 1;
                run();
            }
        });
    }
}
