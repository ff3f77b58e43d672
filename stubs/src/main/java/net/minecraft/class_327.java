// Stand-in for the game's text renderer, a plain type.
package net.minecraft;

public class class_327 {}
