// Stand-in for Forge's unlisted block-state property (net.minecraftforge.common.property), for this mod's build.
package net.minecraftforge.common.property;

public interface IUnlistedProperty<V> {
    String getName();
}
