package me.robin.leaderheads.objects;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;

import org.bukkit.entity.Player;

public abstract class DataRequester
{
  public abstract List<Map.Entry<Object, Object>> getData(LeaderHeads plugin);
  
  public Object getFast(Player player)
  {
    return null;
  }
  
  /**
   * Turns getData into key-to-double pairs; null from getData gives null rather than an empty
   * list.
   */
  public List<Map.Entry<?, Double>> getOld(LeaderHeads lh)
  {
    List<Map.Entry<Object, Object>> data = getData(lh);
    if (data == null) {
      return null;
    }
    List<Map.Entry<?, Double>> old = new ArrayList();
    boolean decided = false;
    boolean numeric = false;
    for (Map.Entry<Object, Object> entry : data)
    {
      // the first non-null key decides how all values are read
      if ((!decided) && (entry.getKey() != null))
      {
        numeric = entry.getKey() instanceof Number;
        decided = true;
      }
      // Entries before the first non-null key go through the string branch, since numeric is still
      // false.
      if (numeric)
      {
        try
        {
          // A null value or one that is not a Number throws here, and the entry is dropped.
          old.add(new AbstractMap.SimpleEntry(entry.getKey(), Double.valueOf(((Number)entry.getValue()).doubleValue())));
        }
        catch (Exception e) {}
      }
      else
      {
        // values that cannot be parsed are skipped
        try
        {
          old.add(new AbstractMap.SimpleEntry(entry.getKey(), Double.valueOf(entry.getValue().toString())));
        }
        catch (Exception e) {}
      }
    }
    return old;
  }
}
