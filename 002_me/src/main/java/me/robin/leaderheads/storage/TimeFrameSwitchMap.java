package me.robin.leaderheads.storage;

class TimeFrameSwitchMap
{
   static final int[] ordinalMap = new int[SignTypes.values().length];

   static {
      try {
         ordinalMap[SignTypes.DAY.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[SignTypes.WEEK.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[SignTypes.MONTH.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         ordinalMap[SignTypes.ALLTIME.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

   }
}
