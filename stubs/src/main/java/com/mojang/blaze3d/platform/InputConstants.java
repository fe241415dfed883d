// Stand-in for Minecraft's InputConstants: the kind of key code a mapping holds.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public enum Type {
        KEYSYM
    }
}
