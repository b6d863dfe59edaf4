package app.sport;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

/** The copy helpers keep a field from the source where its mask bit is set and take the passed value where it is clear. */
public class SportSelectionCopyTest {

    @Test
    public void aClearedBitTakesThePassedValue() {
        SportSelection.TeamSelection team = new SportSelection.TeamSelection("team-1", "Team", "logo", Collections.emptyList());
        assertEquals(new SportSelection.TeamSelection("team-1", "Renamed", "logo", Collections.emptyList()),
                SportSelection.TeamSelection.copyTeam(team, null, "Renamed", null, null, 13));

        SportSelection.CompetitionSelection cup = new SportSelection.CompetitionSelection("cup-1", "Cup", "logo", "background", Collections.emptyList());
        assertEquals(new SportSelection.CompetitionSelection("cup-2", "Cup", "logo", "back", Collections.emptyList()),
                SportSelection.CompetitionSelection.copyCompetition(cup, "cup-2", null, null, "back", null, 22));
    }
}
