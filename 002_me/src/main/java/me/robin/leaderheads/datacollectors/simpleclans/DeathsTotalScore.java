/*
 * Scores a clan by its total deaths from SimpleClans, for ranking clans by that total in a
 * ClanRequester.
 */
package me.robin.leaderheads.datacollectors.simpleclans;

import net.sacredlabyrinth.phaed.simpleclans.Clan;

class DeathsTotalScore implements ClanScore {

    final ClanCollectorGroup group;

    DeathsTotalScore(ClanCollectorGroup group) {
        this.group = group;
    }

    @Override
    public double score(Clan clan) {
        return clan.getTotalDeaths();
    }
}
