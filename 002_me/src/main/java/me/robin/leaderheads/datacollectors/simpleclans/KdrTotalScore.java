/*
 * Scores a clan by its total KDR from SimpleClans, so a ClanRequester can rank clans by that
 * ratio.
 */
package me.robin.leaderheads.datacollectors.simpleclans;

import net.sacredlabyrinth.phaed.simpleclans.Clan;

class KdrTotalScore implements ClanScore {

    final ClanCollectorGroup group;

    KdrTotalScore(ClanCollectorGroup group) {
        this.group = group;
    }

    @Override
    public double score(Clan clan) {
        return clan.getTotalKDR();
    }
}
