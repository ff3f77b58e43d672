// Stand-in for the game's rarities.
package net.minecraft;

public enum class_1814 { field_8904 }
