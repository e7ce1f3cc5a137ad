// Bukkit API stand-in.
package org.bukkit.scoreboard;

public class Team {
    public enum Option { NAME_TAG_VISIBILITY }

    public enum OptionStatus { ALWAYS, NEVER }

    private final String name;
    private final Scoreboard scoreboard;
    private OptionStatus nameTagVisibility;

    Team(String name, Scoreboard scoreboard) {
        this.name = name;
        this.scoreboard = scoreboard;
    }

    /**
     * The option argument is ignored here.
     */
    public void setOption(Option option, OptionStatus status) { nameTagVisibility = status; }

    public void addEntry(String entry) {
        scoreboard.entryTeams.put(entry, this);
        // Bukkit prints nothing; this line is what the test reads.
        System.out.println(entry + " joins team " + name + ", name tag " + nameTagVisibility);
    }

    public void removeEntry(String entry) {
        if (scoreboard.entryTeams.remove(entry, this)) {
            System.out.println(entry + " leaves team " + name);
        }
    }
}
