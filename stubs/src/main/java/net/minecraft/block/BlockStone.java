// Stand-in for Minecraft's stone block and its variants (net.minecraft.block), for this mod's build.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockStone extends Block {
    public static final PropertyEnum<EnumType> field_176247_a = PropertyEnum.create("variant", EnumType.class);

    public BlockStone() {
        super(Material.field_151576_e);
    }

    @Override
    protected BlockStateContainer createBlockState() { return new BlockStateContainer(this, field_176247_a); }

    @Override
    public IBlockState getStateFromMeta(int meta) {
        EnumType[] types = EnumType.values();
        return func_176223_P().func_177226_a(field_176247_a, types[meta < 0 || meta >= types.length ? 0 : meta]);
    }

    @Override
    public int getMetaFromState(IBlockState state) { return state.func_177229_b(field_176247_a).ordinal(); }

    /**
     * In the game, plain stone drops cobblestone through an item-drop override, and this stub has
     * no such override.
     */
    @Override
    public int damageDropped(IBlockState state) { return getMetaFromState(state); }

    public enum EnumType implements IStringSerializable {
        STONE("stone"), GRANITE("granite"), GRANITE_SMOOTH("smooth_granite"), DIORITE("diorite"),
        DIORITE_SMOOTH("smooth_diorite"), ANDESITE("andesite"), ANDESITE_SMOOTH("smooth_andesite");

        private final String name;

        EnumType(String name) { this.name = name; }

        public String func_176610_l() { return name; }
    }
}
