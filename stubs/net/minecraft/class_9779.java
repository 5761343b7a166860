// Stand-in for Minecraft's render tick counter.
package net.minecraft;

public final class class_9779 {
}
