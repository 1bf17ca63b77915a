package org.bukkit;

/**
 * Stand-in for Bukkit's Location: a point without a world, as the stand-in server has none.
 */
public class Location {

    private final double x;
    private final double y;
    private final double z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
