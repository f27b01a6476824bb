// Stand-in for Minecraft's GameEvent
package net.minecraft.world.level.gameevent;

public final class GameEvent {
    public static final GameEvent BLOCK_CHANGE = new GameEvent();
}
