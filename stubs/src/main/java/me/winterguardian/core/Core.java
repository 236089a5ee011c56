// Stand-in for the MobRacers plug-ins' shared core: it holds the manager of the players' stored data.
package me.winterguardian.core;

public class Core {

    private static final UserDatasManager userDatasManager = new UserDatasManager();

    public static UserDatasManager getUserDatasManager() {
        return userDatasManager;
    }
}
