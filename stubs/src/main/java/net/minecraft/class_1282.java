// Stand-in for the game's damage source: who attacked, if anyone.
package net.minecraft;

public record class_1282(class_1297 method_5529) {}
