// Stand-in for the profession of a Feudal user: a level.
package us.forseth11.feudal.user.classes;

public class Profession {

    private final int level;

    public Profession(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
