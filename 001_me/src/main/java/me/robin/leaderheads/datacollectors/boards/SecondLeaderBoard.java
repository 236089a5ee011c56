/*
 * Built exactly like FirstLeaderBoard. The name, requester, display name, type and six lines go
 * straight to LeaderBoard, and the owning LeaderBoardSet is stored for later access.
 */
package me.robin.leaderheads.datacollectors.boards;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

class SecondLeaderBoard extends LeaderBoard {
   final LeaderBoardSet owner;

   SecondLeaderBoard(LeaderBoardSet owner, LeaderHeads plugin, String name, DataRequester requester, String displayName, BoardType type, String firstLine, String secondLine, String thirdLine, String fourthLine, String fifthLine, String sixthLine) {
      super(plugin, name, requester, displayName, type, firstLine, secondLine, thirdLine, fourthLine, fifthLine, sixthLine);
      this.owner = owner;
   }
}
