/*
 * Scores a clan by its total rival count from SimpleClans, the same value RivalTotalScore returns,
 * as a ClanScore choice.
 */
package me.robin.leaderheads.datacollectors.simpleclans;

import net.sacredlabyrinth.phaed.simpleclans.Clan;

class RivalTotalScoreAlt implements ClanScore {

    final ClanCollectorGroup group;

    RivalTotalScoreAlt(ClanCollectorGroup group) {
        this.group = group;
    }

    @Override
    public double score(Clan clan) {
        return clan.getTotalRival();
    }
}
