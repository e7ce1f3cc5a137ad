// Bukkit API stand-in.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    final Map<String, Team> entryTeams = new HashMap<>();

    /**
     * No check for a used name; Bukkit throws on one.
     */
    public Team registerNewTeam(String name) { return new Team(name, this); }

    public Team getEntryTeam(String entry) { return entryTeams.get(entry); }
}
