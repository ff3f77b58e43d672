// Stand-in for the game's sound event, a plain type.
package net.minecraft;

public class class_3414 {}
