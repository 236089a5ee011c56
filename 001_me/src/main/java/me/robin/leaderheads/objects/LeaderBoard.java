package me.robin.leaderheads.objects;

import java.util.Arrays;

import me.robin.leaderheads.LeaderHeads;

public abstract class LeaderBoard {

    /**
     * Registers a new leaderboard.
     *
     * @param leaderHeads     The main instance of LeaderHeads
     * @param boardName       The actual board name that will be registered
     * @param dataRequester   The function which retrieves all data
     * @param boardType       The type of which elements will be sorted and displayed
     * @param boardTitle      The title of the leaderboard
     * @param boardPrefix     Item before the retrieved data
     * @param boardSuffix     Item after the retrieved data
     * @param signTopLine     Made for customization the first line content of the sign
     * @param signSecondLine  Made for customization the second line content of the sign
     * @param signThirdLine   Made for customization the third line content of the sign
     * @param signFourthLine  Made for customization the fourth line content of the sign
     */
    public LeaderBoard(LeaderHeads leaderHeads, String boardName, DataRequester dataRequester, String boardTitle, BoardType boardType,
                       String boardPrefix, String boardSuffix, String signTopLine, String signSecondLine, String signThirdLine,
                       String signFourthLine) {
        new BoardCollector(this, boardName, boardTitle, boardType == null ? BoardType.DEFAULT : boardType, boardPrefix, boardSuffix, Arrays.asList(signTopLine, signSecondLine, signThirdLine, signFourthLine), true, null, dataRequester);
    }

}
