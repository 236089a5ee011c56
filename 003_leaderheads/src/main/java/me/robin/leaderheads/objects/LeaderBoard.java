package me.robin.leaderheads.objects;

import java.util.Arrays;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.DataCollectorRegistry;

public abstract class LeaderBoard
{
  /**
   * Shared by every board; the static block fills it with a four-slot array when the class loads.
   */
  private static String[] cache = null;
  
  static
  {
    if (getCache() == null) {
      setCache(new String[4]);
    }
  }
  
  public LeaderBoard(LeaderHeads plugin, String id, DataRequester dataRequester, String regex, BoardType type, String displayName, String dataName, String line1, String line2, String line3, String line4)
  {
    String[] state = getCache();
    // A null type falls back to BoardType.DEFAULT, and the four lines are passed in order as one
    // list.
    new BoardData(this, id, regex, type == null ? BoardType.DEFAULT : type, displayName, dataName, Arrays.asList(new String[] { line1, line2, line3, line4 }), true, null, dataRequester);
    if (state == null) {
      DataCollectorRegistry.setState(new String[1]);
    }
  }
  
  public static void setCache(String[] cache)
  {
    LeaderBoard.cache = cache;
  }
  
  public static String[] getCache()
  {
    return cache;
  }
}
