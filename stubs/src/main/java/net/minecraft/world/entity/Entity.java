// Stand-in for Minecraft's Entity: its age in ticks, and whether it has been discarded.
package net.minecraft.world.entity;

public class Entity {
    public int f_19797_;
    private boolean discarded;

    public boolean m_6084_() {
        return !this.discarded;
    }

    public void m_146870_() {
        this.discarded = true;
    }
}
