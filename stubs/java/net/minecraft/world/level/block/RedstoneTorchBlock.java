// Stand-in for Minecraft's RedstoneTorchBlock
package net.minecraft.world.level.block;

public class RedstoneTorchBlock extends BaseTorchBlock {
    public RedstoneTorchBlock(Properties properties) {
        super(properties);
    }
}
