// Stand-in for the EggWars plug-in's (es.minetsii) data of a player: counts a test or the console sets.
package es.minetsii.eggwars.objects;

public class PlayerData {

    public int coins;
    public int shots;
    public int soloKills;
    public int teamKills;
    public int soloWins;
    public int teamWins;
    public int soloDeaths;
    public int teamDeaths;
    public int soloEggs;
    public int teamEggs;
    public int soloPlayed;
    public int teamPlayed;
    public int soloAssists;
    public int teamAssists;

    public Integer getCoins() {
        return coins;
    }

    public Integer getShots() {
        return shots;
    }

    public Integer getSoloKills() {
        return soloKills;
    }

    public Integer getTeamKills() {
        return teamKills;
    }

    public Integer getSoloWins() {
        return soloWins;
    }

    public Integer getTeamWins() {
        return teamWins;
    }

    public Integer getSoloDeaths() {
        return soloDeaths;
    }

    public Integer getTeamDeaths() {
        return teamDeaths;
    }

    public Integer getSoloEggs() {
        return soloEggs;
    }

    public Integer getTeamEggs() {
        return teamEggs;
    }

    public Integer getSoloPlayed() {
        return soloPlayed;
    }

    public Integer getTeamPlayed() {
        return teamPlayed;
    }

    public Integer getSoloAssists() {
        return soloAssists;
    }

    public Integer getTeamAssists() {
        return teamAssists;
    }
}
