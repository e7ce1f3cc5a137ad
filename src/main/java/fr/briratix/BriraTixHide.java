/*
 * Hides a player's name tag while they wear a leather helmet. The plugin builds its own scoreboard
 * with a team that always shows name tags and a team that never does, then polls every online
 * player's helmet every 3 ticks. It moves a player between the teams only when their cached helmet
 * state changes. Join hands the player this scoreboard and starts them visible, and quit and
 * disable take names back off the teams. Team membership is keyed by player name, while the cache
 * is keyed by UUID.
 */
package fr.briratix;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class BriraTixHide extends JavaPlugin implements Listener {

    /**
     * Built fresh in onEnable, so its teams only affect players whose scoreboard was set to it in
     * onJoin.
     */
    private Scoreboard scoreboard;
    private Team defaultTeam;
    private Team anonTeam;

    // Last known helmet state per player, keyed by UUID
    private final Map<UUID, Boolean> lastWearingLeather = new HashMap<>();

    @Override
    public void onEnable() {
        scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();

        // "default" team: NAME_TAG_VISIBILITY = ALWAYS
        defaultTeam = scoreboard.registerNewTeam("default");
        defaultTeam.setOption(Team.Option.NAME_TAG_VISIBILITY, Team.OptionStatus.ALWAYS);

        // "anonymous" team: NAME_TAG_VISIBILITY = NEVER
        anonTeam = scoreboard.registerNewTeam("anonymous");
        anonTeam.setOption(Team.Option.NAME_TAG_VISIBILITY, Team.OptionStatus.NEVER);

        // Check every 3 ticks and switch teams only when the helmet state changes
        new BukkitRunnable() {
            @Override
            public void run() {
                for (Player player : Bukkit.getOnlinePlayers()) {
                    ItemStack helmet = player.getInventory().getHelmet();
                    // An empty helmet slot or any other helmet type counts as not wearing leather.
                    boolean wearingLeatherHelmet = helmet != null && helmet.getType() == Material.LEATHER_HELMET;

                    UUID uuid = player.getUniqueId();
                    Boolean last = lastWearingLeather.get(uuid);

                    // A null entry means no state is cached yet, which forces a first assignment;
                    // for example, a player who joins wearing a leather helmet is cached as false
                    // by onJoin, so the next tick sees true != false and hides them.
                    if (last == null || wearingLeatherHelmet != last) {
                        if (wearingLeatherHelmet) {
                            hideNametag(player);
                        } else {
                            showNametag(player);
                        }
                        // Caching after the switch keeps later ticks from re-adding the same entry
                        // every 3 ticks.
                        lastWearingLeather.put(uuid, wearingLeatherHelmet);
                    }
                }
            }
        }.runTaskTimer(this, 0L, 3L); // Every 3 ticks

        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("BriraTixHide activé ! Porte un casque en cuir pour cacher ton pseudo.");
    }

    @Override
    public void onDisable() {
        // Remove online players from their teams
        for (Player player : Bukkit.getOnlinePlayers()) {
            String name = player.getName();
            // Looks the player up by name, because team entries are names rather than UUIDs.
            Team current = scoreboard.getEntryTeam(name);
            if (current != null) {
                current.removeEntry(name);
            }
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // Assign the plugin's scoreboard so its teams apply
        player.setScoreboard(scoreboard);
        // Show nametag by default on join
        showNametag(player);
        // Init UUID tracking
        lastWearingLeather.put(player.getUniqueId(), false);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        String name = player.getName();
        // Clears team membership on quit so a stale name entry is not left on the scoreboard.
        Team current = scoreboard.getEntryTeam(name);
        if (current != null) {
            current.removeEntry(name);
        }
        // Forget the tracked state of the leaving player
        lastWearingLeather.remove(player.getUniqueId());
    }

    private void showNametag(Player player) {
        String name = player.getName();
        // Removes the name from whatever team holds it before adding it, so the player ends up
        // only in the visible team.
        Team current = scoreboard.getEntryTeam(name);
        if (current != null) {
            current.removeEntry(name);
        }
        defaultTeam.addEntry(name);
    }

    private void hideNametag(Player player) {
        String name = player.getName();
        // Same removal step as showNametag, here moving the player into the hidden team.
        Team current = scoreboard.getEntryTeam(name);
        if (current != null) {
            current.removeEntry(name);
        }
        anonTeam.addEntry(name);
    }
}
