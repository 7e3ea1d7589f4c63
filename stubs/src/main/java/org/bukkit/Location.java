// Stand-in for the Bukkit API: a place in a world; the stand-in has only the player's feet.
package org.bukkit;

public class Location {
}
