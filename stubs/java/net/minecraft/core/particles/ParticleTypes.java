// Stand-in for Minecraft's ParticleTypes
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType FLAME = new SimpleParticleType("flame");
    public static final SimpleParticleType SOUL_FIRE_FLAME = new SimpleParticleType("soul_fire_flame");
    public static final SimpleParticleType COPPER_FIRE_FLAME = new SimpleParticleType("copper_fire_flame");
}
