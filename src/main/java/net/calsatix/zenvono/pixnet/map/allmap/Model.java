package net.calsatix.zenvono.pixnet.map.allmap;

/**
 * The network map's size in map pixels at scale 1.
 */
public class Model {
    public static final int MAP_WIDTH = 2400;
    public static final int MAP_HEIGHT = 1800;

    public int getWidth() {
        return MAP_WIDTH;
    }

    public int getHeight() {
        return MAP_HEIGHT;
    }
}
