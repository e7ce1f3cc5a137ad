// Bukkit API stand-in.
package org.bukkit;

public enum Material { LEATHER_HELMET, IRON_HELMET }
