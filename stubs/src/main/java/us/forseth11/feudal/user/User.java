// Stand-in for a user of the Feudal plug-in: a player's attributes, profession and reputation.
package us.forseth11.feudal.user;

import us.forseth11.feudal.user.attributes.Attributes;
import us.forseth11.feudal.user.classes.Profession;

public class User {

    public Attributes luck;
    public Attributes speed;
    public Attributes stamina;
    public Attributes strength;
    public Attributes toughness;
    public Profession profession;
    public int reputation;

    public Attributes getLuck() {
        return luck;
    }

    public Attributes getSpeed() {
        return speed;
    }

    public Attributes getStamina() {
        return stamina;
    }

    public Attributes getStrength() {
        return strength;
    }

    public Attributes getToughness() {
        return toughness;
    }

    public Profession getProfession() {
        return profession;
    }

    public int getReputation() {
        return reputation;
    }
}
