// Stand-in for the host: Bukkit 1.8.8 API (some of the 1.8 sound names).
package org.bukkit;

public enum Sound {
    BAT_TAKEOFF, NOTE_BASS, ORB_PICKUP, WOLF_BARK, WOOD_CLICK
}
