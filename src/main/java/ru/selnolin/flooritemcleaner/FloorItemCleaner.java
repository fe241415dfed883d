/*
 * Mod entry point; its constructor registers FloorItemCleanerConfig.SPEC as a COMMON config stored
 * in flooritemcleaner-common.toml.
 */
package ru.selnolin.flooritemcleaner;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(FloorItemCleaner.MOD_ID)
public class FloorItemCleaner {
    public static final String MOD_ID = "flooritemcleaner";

    public FloorItemCleaner() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, FloorItemCleanerConfig.SPEC, MOD_ID + "-common.toml");
    }
}
