// Stand-in for Minecraft's ServerLevel: the server's level and the entities in it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<Entity> entities = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    public Iterable<Entity> m_8583_() {
        return this.entities;
    }
}
