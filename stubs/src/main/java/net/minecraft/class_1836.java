// Stand-in for the game's tooltip context, a plain type.
package net.minecraft;

public interface class_1836 {}
