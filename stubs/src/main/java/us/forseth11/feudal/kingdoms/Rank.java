// Stand-in for the Feudal plug-in's ranks of kingdom members.
package us.forseth11.feudal.kingdoms;

public enum Rank {
    LEADER, MEMBER
}
