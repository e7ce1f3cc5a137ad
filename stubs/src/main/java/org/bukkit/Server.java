// Bukkit API stand-in, and a server: loads the plugin named in plugin.yml, runs commands.
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final List<Runnable> tasks = new ArrayList<>();
    private final JavaPlugin plugin;

    public Server() throws Exception {
        Bukkit.server = this;
        Properties description = new Properties();
        description.load(Server.class.getResourceAsStream("/plugin.yml"));
        // Reads plugin.yml as Java properties, not YAML as Bukkit does, and uses only its main
        // entry to build the plugin with a no-argument constructor.
        plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return pluginManager; }

    /**
     * Unlike Bukkit's scheduler, tasks here can never be cancelled and run only during a tick
     * command.
     */
    public void schedule(Runnable task) { tasks.add(task); }

    public void run(String command) throws Exception {
        String[] words = command.split(" ");
        switch (words[0]) {
            case "join" -> {
                players.put(words[1], new Player(words[1], new PlayerInventory()));
                pluginManager.callEvent(new PlayerJoinEvent(players.get(words[1])));
            }
            case "helmet" -> players.get(words[1]).getInventory()
                    .setHelmet(words.length > 2 ? new ItemStack(Material.valueOf(words[2])) : null);
            case "tick" -> {
                for (int n = Integer.parseInt(words[1]); n > 0; n--) {
                    tasks.forEach(Runnable::run);
                }
            }
            case "quit" -> {
                pluginManager.callEvent(new PlayerQuitEvent(players.get(words[1])));
                players.remove(words[1]);
            }
            case "stop" -> plugin.onDisable();
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (String command : args) {
            server.run(command);
        }
    }
}
