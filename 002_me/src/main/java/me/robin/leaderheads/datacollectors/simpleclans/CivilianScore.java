/*
 * Scores a clan by its total civilian count from SimpleClans, letting a ClanRequester rank clans
 * by that figure.
 */
package me.robin.leaderheads.datacollectors.simpleclans;

import net.sacredlabyrinth.phaed.simpleclans.Clan;

class CivilianScore implements ClanScore {

    final ClanCollectorGroup group;

    CivilianScore(ClanCollectorGroup group) {
        this.group = group;
    }

    @Override
    public double score(Clan clan) {
        return clan.getTotalCivilian();
    }
}
