package me.robin.leaderheads.api;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.config.ExemptionList;
import me.robin.leaderheads.config.TimeZones;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.datacollectors.DataCollector;
import me.robin.leaderheads.datacollectors.DataCollector2;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.DataCollectorRegistry;
import me.robin.leaderheads.objects.DataRequester;

import org.bukkit.plugin.Plugin;

public class LeaderHeadsAPI {
   private static LeaderHeads leaderHeads;
   private static String cachedKey;
   private static final String fallbackKey;

   @Deprecated
   public static void addCustomBoard(Plugin plugin, DataRequester dataRequester, String name, List<String> boardId) {
   }

   @Deprecated
   public static String[] getTypes() {
      return leaderHeads.getDataManager().getTypes();
   }

   public static List<String> getDataTypes() {
      return TimeZones.dataTypes;
   }

   public static <K, V extends Comparable<? super V>> List<Map.Entry<Object, Object>> sort(Map<K, V> unsortedMap) {
      return leaderHeads.getDataManager().sort(unsortedMap);
   }

   public static List<Map.Entry<?, Double>> sortMap(Map<?, Double> unsortedMap) {
      return TimeZones.sortMap(unsortedMap);
   }

   @Deprecated
   public static List<Map.Entry<String, String>> getTop(String boardId) {
      return getAllTimeTop(boardId);
   }

   public static void forceUpdate(String boardId) {
      String key = getCachedKey();
      if (boardId == null) {
         return;
      }

      List dataCollectors = DataCollectorLoader.getCollectors();
      if (key != null) {
         if (dataCollectors == null) {
            return;
         }

         dataCollectors = DataCollectorLoader.getCollectors();
      }

      for (DataCollector dc : (List<DataCollector>) dataCollectors) {
         String id = dc.getName();
         check: {
            DataCollector target;
            if (key != null && key != null) {
               if (id == null) {
                  break check;
               }

               target = dc;
               if (key == null || key == null) {
                  target.requestUpdate(true);
                  break check;
               }

               id = target.getName();
            }

            if (id.equalsIgnoreCase(boardId)) {
               target = dc;
               target.requestUpdate(true);
            }
         }

         if (key == null) {
            break;
         }
      }
   }

   public static List<Map.Entry<String, String>> getAllTimeTop(String boardId) {
      String key = getCachedKey();
      Iterator iterator = DataCollectorLoader.getCollectors().iterator();

      while (iterator.hasNext()) {
         DataCollector dc = (DataCollector) iterator.next();
         DataCollector result = dc;
         if (key != null && key != null) {
            if (!result.getName().equals(boardId)) {
               if (key == null) {
                  return null;
               }

               continue;
            }

            dc.requestUpdate(true);
            result = dc;
         }

         return result.getTop();
      }

      return null;
   }

   public static List<Map.Entry<String, String>> getDailyTop(String boardId) {
      String key = getCachedKey();
      Iterator iterator = DataCollectorLoader.getHandlers().iterator();

      while (iterator.hasNext()) {
         DataCollector2 candidate = (DataCollector2) iterator.next();
         DataCollector2 dc = candidate;
         next: {
            checks: {
               periodCheck: {
                  nameCheck: {
                     if (key != null) {
                        if (key == null) {
                           break nameCheck;
                        }

                        if (!dc.getName().equals(boardId)) {
                           break next;
                        }

                        dc = candidate;
                     }

                     if (key == null) {
                        break periodCheck;
                     }
                  }

                  if (key == null) {
                     break checks;
                  }

                  if (dc.getPeriod() != BoardPeriod.DAY) {
                     break next;
                  }

                  dc = candidate;
               }

               if (key == null) {
                  return dc.getTop();
               }
            }

            if (key == null) {
               return dc.getTop();
            }

            if (dc.getModifier() == null) {
               dc = candidate;
               return dc.getTop();
            }
         }

         if (key == null) {
            return null;
         }
      }

      return null;
   }

   public static List<Map.Entry<String, String>> getWeeklyTop(String boardId) {
      String key = getCachedKey();
      Iterator iterator = DataCollectorLoader.getHandlers().iterator();

      while (iterator.hasNext()) {
         DataCollector2 candidate = (DataCollector2) iterator.next();
         DataCollector2 dc = candidate;
         next: {
            checks: {
               periodCheck: {
                  nameCheck: {
                     if (key != null) {
                        if (key == null) {
                           break nameCheck;
                        }

                        if (!dc.getName().equals(boardId)) {
                           break next;
                        }

                        dc = candidate;
                     }

                     if (key == null) {
                        break periodCheck;
                     }
                  }

                  if (key == null) {
                     break checks;
                  }

                  if (dc.getPeriod() != BoardPeriod.WEEK) {
                     break next;
                  }

                  dc = candidate;
               }

               if (key == null) {
                  return dc.getTop();
               }
            }

            if (key == null) {
               return dc.getTop();
            }

            if (dc.getModifier() == null) {
               dc = candidate;
               return dc.getTop();
            }
         }

         if (key == null) {
            return null;
         }
      }

      return null;
   }

   public static List<Map.Entry<String, String>> getMonthlyTop(String boardId) {
      String key = getCachedKey();
      Iterator iterator = DataCollectorLoader.getHandlers().iterator();

      while (iterator.hasNext()) {
         DataCollector2 candidate = (DataCollector2) iterator.next();
         DataCollector2 dc = candidate;
         next: {
            checks: {
               periodCheck: {
                  nameCheck: {
                     if (key != null) {
                        if (key == null) {
                           break nameCheck;
                        }

                        if (!dc.getName().equals(boardId)) {
                           break next;
                        }

                        dc = candidate;
                     }

                     if (key == null) {
                        break periodCheck;
                     }
                  }

                  if (key == null) {
                     break checks;
                  }

                  if (dc.getPeriod() != BoardPeriod.MONTH) {
                     break next;
                  }

                  dc = candidate;
               }

               if (key == null) {
                  return dc.getTop();
               }
            }

            if (key == null) {
               return dc.getTop();
            }

            if (dc.getModifier() == null) {
               dc = candidate;
               return dc.getTop();
            }
         }

         if (key == null) {
            break;
         }
      }

      if (DataCollectorRegistry.getFlags() == null) {
         setCachedKey(fallbackKey);
      }

      return null;
   }

   public static List<Map.Entry<String, String>> getCustomTop(String boardId, String mod) {
      String key = getCachedKey();
      Iterator iterator = DataCollectorLoader.getHandlers().iterator();

      while (iterator.hasNext()) {
         DataCollector2 candidate = (DataCollector2) iterator.next();
         String id = candidate.getName();
         next: {
            DataCollector2 dc;
            modifierCheck: {
               nameCheck: {
                  if (key != null) {
                     if (key == null) {
                        break nameCheck;
                     }

                     if (!id.equals(boardId)) {
                        break next;
                     }

                     id = candidate.getModifier();
                  }

                  if (key == null) {
                     break modifierCheck;
                  }
               }

               if (key != null) {
                  if (id == null) {
                     break next;
                  }

                  dc = candidate;
                  if (key == null || key == null) {
                     return dc.getTop();
                  }

                  id = dc.getModifier();
               }
            }

            if (id.equals(mod)) {
               dc = candidate;
               return dc.getTop();
            }
         }

         if (key == null) {
            DataCollectorRegistry.setFlags(new String[1]);
            break;
         }
      }

      return null;
   }

   public static void addExemptedPlayer(String name) {
      ExemptionList.add(name.toLowerCase());
   }

   public static void setCachedKey(String key) {
      cachedKey = key;
   }

   public static String getCachedKey() {
      return cachedKey;
   }

   public LeaderHeadsAPI(LeaderHeads plugin) {
      leaderHeads = plugin;
   }

   static {
      setCachedKey("");
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;

      // each character is XORed with 230 and a mask that repeats every seven characters
      do {
         int mask;
         switch (index % 7) {
         case 0:
            mask = 10;
            break;
         case 1:
            mask = 247;
            break;
         case 2:
            mask = 95;
            break;
         case 3:
            mask = 186;
            break;
         case 4:
            mask = 75;
            break;
         case 5:
            mask = 219;
            break;
         default:
            mask = 199;
         }

         chars[index] = (char) (chars[index] ^ (230 ^ mask));
         index++;
      } while (index < length);

      fallbackKey = new String(chars).intern();
   }
}
