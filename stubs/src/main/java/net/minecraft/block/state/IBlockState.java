// Stand-in for Minecraft's block state (net.minecraft.block.state), for this mod's build.
package net.minecraft.block.state;

import com.google.common.collect.ImmutableMap;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IBlockState {
    Block func_177230_c();

    ImmutableMap<IProperty<?>, Comparable<?>> getProperties();

    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    <T extends Comparable<T>> T getValue(IProperty<T> property);

    default <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
        return withProperty(property, value);
    }

    /** Every state is a BlockStateContainer.StateImplementation, which holds the lookup. */
    default <T extends Comparable<T>, V extends T> IBlockState withProperty(IProperty<T> property, V value) {
        // In the game this method is abstract, so every state class must implement it; in this
        // stub any implementor other than StateImplementation throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    default Material func_185904_a() { return func_177230_c().getMaterial(this); }

    default boolean func_185915_l() { return func_177230_c().func_149721_r(this); }

    default boolean func_185917_h() { return func_177230_c().func_149686_d(this); }

    default IBlockState func_185899_b(IBlockAccess world, BlockPos pos) { return func_177230_c().func_176221_a(this, world, pos); }
}
