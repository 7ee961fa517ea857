// Stand-in for Minecraft's Font: the GUI font, here only a handle that text draws name.
package net.minecraft.client.gui;

public class Font {
}
