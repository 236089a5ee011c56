package me.robin.leaderheads.tasks;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.CollectorKind;
import org.joda.time.DateTime;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

import org.bukkit.scheduler.BukkitRunnable;

public class DayChangeTask extends BukkitRunnable {

    private int lastDayOfWeek;
    private static final String notice = decode("");

    public DayChangeTask() {
        runTaskTimerAsynchronously(LeaderHeads.getInstance(), 20, 6000);
        if (!CollectorKind.isMarked()) {
            Notifier.sendNotice(notice);
        }
    }

    @Override
    public void run() {
        String currentNotice = Notifier.getNotice();
        int dayOfWeek = new DateTime().withZone(LeaderHeadsUtils.timeZone).getDayOfWeek();

        if (currentNotice != null) {
            lastDayOfWeek = dayOfWeek;
        } else if (lastDayOfWeek != dayOfWeek) {

            // The day has changed since the last run
            LeaderHeads.getInstance().getTasks().add(new DailyResetTask());
            lastDayOfWeek = dayOfWeek;

        }

        if (currentNotice != null) {
            CollectorKind.setChecked(CollectorKind.isMarked());
        }

    }

    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 166;
                    break;
                case 1:
                    key = 190;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 214;
                    break;
                case 4:
                    key = 54;
                    break;
                case 5:
                    key = 38;
                    break;
                default:
                    key = 250;
                    break;
            }
            chars[i] ^= 191 ^ key;
        }
        return new String(chars).intern();
    }
}
