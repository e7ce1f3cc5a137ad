/*
 * Runs the stub server on scripted commands and checks the exact team moves it prints when a
 * player joins, changes helmet, quits or the server stops. run swaps System.out for a buffer
 * around Server.main, which loads the plugin and runs the commands in order, so only the Team
 * stub's join and leave lines are compared.
 */
package fr.briratix;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class BriraTixHideTest {
    private static final String SHOWN = "Alex joins team default, name tag ALWAYS\n";
    private static final String HIDDEN = "Alex leaves team default\nAlex joins team anonymous, name tag NEVER\n";

    // Returns the team moves that a server run on the commands prints
    private static String run(String... commands) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream moves = new ByteArrayOutputStream();
        System.setOut(new PrintStream(moves));
        Server.main(commands);
        System.setOut(out);
        return moves.toString();
    }

    @Test
    public void joinShows() throws Exception {
        assertEquals(SHOWN, run("join Alex"));
    }

    // Checks at the first tick, then every third: a change only moves the name
    @Test
    public void leatherHelmetHidesAndAnyOtherOrNoneShows() throws Exception {
        // After tick 1 the two more ticks are 2 and 3, which have no check, so the leather helmet
        // moves nothing yet.
        assertEquals(SHOWN, run("join Alex", "tick 1", "helmet Alex LEATHER_HELMET", "tick 2"));
        String shown = "Alex leaves team anonymous\n" + SHOWN;
        // The ticks end at 1, 10, 13 and 16, so each helmet change meets one check: hidden at 1,
        // shown at 4, hidden at 13, shown at 16.
        assertEquals(SHOWN + HIDDEN + shown + HIDDEN + shown, run("join Alex", "helmet Alex LEATHER_HELMET", "tick 1",
                "helmet Alex IRON_HELMET", "tick 9", "helmet Alex LEATHER_HELMET", "tick 3", "helmet Alex", "tick 3"));
    }

    @Test
    public void quitLeavesTheTeam() throws Exception {
        assertEquals(SHOWN + "Alex leaves team default\n", run("join Alex", "quit Alex"));
    }

    @Test
    public void stopTakesOnlinePlayersOffTheirTeams() throws Exception {
        assertEquals(SHOWN + "Alex leaves team default\n", run("join Alex", "stop"));
    }
}
