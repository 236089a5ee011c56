// Stand-in for an attribute of a Feudal user, such as its luck or its strength: a level.
package us.forseth11.feudal.user.attributes;

public class Attributes {

    private final int level;

    public Attributes(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
