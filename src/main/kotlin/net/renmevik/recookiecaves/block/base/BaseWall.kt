/*
 * Builds a wall block that carries a StoneVariant property in place of the vanilla wall variant.
 * Metadata is just the variant meta, with no extra bits, and decodes straight back through
 * StoneVariant.byMetadata. The state container is a WallBlockState, whose states ignore writes to
 * BlockWall.field_176255_P. That property is left out of the container, so such writes return the
 * same state instead of reaching the super implementation with a property the container lacks.
 */
package net.renmevik.recookiecaves.block.base

import com.google.common.collect.ImmutableMap

import java.util.Optional

import net.minecraft.block.Block
import net.minecraft.block.BlockWall
import net.minecraft.block.properties.IProperty
import net.minecraft.block.properties.PropertyEnum
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.creativetab.CreativeTabs
import net.minecraft.item.ItemStack
import net.minecraft.util.NonNullList
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.common.property.IUnlistedProperty
import net.renmevik.recookiecaves.BlockRegistry
import net.renmevik.recookiecaves.CreativeTab
import net.renmevik.recookiecaves.variant.StoneVariant

class BaseWall(val name: String, block: Block) : BlockWall(block) {

    private var VARIANT: PropertyEnum<StoneVariant> = PropertyEnum.func_177709_a("variant", StoneVariant::class.java)

    init {
        this.setRegistryName("recookiecaves", name)
        this.func_149647_a(CreativeTab)
        this.func_149663_c(name)
        // Adds itself to BlockRegistry.BLOCKS on every construction.
        BlockRegistry.BLOCKS.add(this)
        // Default state: the five listed BlockWall properties set to false and the variant set to
        // CLAYSTONE.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(BlockWall.field_176256_a, false).func_177226_a(BlockWall.field_176254_b, false).func_177226_a(BlockWall.field_176257_M, false).func_177226_a(BlockWall.field_176258_N, false).func_177226_a(BlockWall.field_176259_O, false).func_177226_a(VARIANT, StoneVariant.CLAYSTONE));

        // One harvest level per meta 0 to 5, meta i getting level i; unlike the slab there is no
        // half bit to cover.
        for (i in 0..5) {
            this.setHarvestLevel("pickaxe", i, func_176203_a(i))
        }
    }

    override fun func_176195_g(blockState: IBlockState, worldIn: World, pos: BlockPos): Float {
        // Unlike the slab, meta is not masked because it holds nothing but the variant.
        val meta = func_176201_c(blockState)
        return StoneVariant.byMetadata(meta).hardness.toFloat()
    }

    /**
     * Dropped stacks keep the variant as their damage value.
     */
    override fun func_180651_a(state: IBlockState): Int {
        return state.func_177229_b(VARIANT).meta
    }

    /**
     * Adds one creative stack per StoneVariant, with that variant's meta as damage.
     */
    override fun func_149666_a(itemIn: CreativeTabs?, items: NonNullList<ItemStack>) {
        for (type in StoneVariant.values()) {
            items.add(ItemStack(this, 1, type.meta))
        }
    }

    override fun func_176203_a(meta: Int): IBlockState? {
        return func_176223_P().func_177226_a(VARIANT, StoneVariant.byMetadata(meta))
    }

    override fun func_176201_c(state: IBlockState): Int {
        return state.func_177229_b(VARIANT).meta
    }

    override fun func_180661_e(): BlockStateContainer {
        // Runs from the super constructor, before the field initializer has set VARIANT
        if (VARIANT == null) {
            VARIANT = PropertyEnum.func_177709_a("variant", StoneVariant::class.java)
        }
        // The container lists the five BlockWall properties and VARIANT but not field_176255_P.
        return WallBlockState(this, BlockWall.field_176256_a, BlockWall.field_176254_b, BlockWall.field_176257_M, BlockWall.field_176258_N, BlockWall.field_176259_O, VARIANT)
    }

    private class WallBlockState(block: Block, vararg properties: IProperty<*>) : BlockStateContainer(block, *properties) {
        /**
         * unlistedProperties is dropped, so these states carry only the listed properties.
         */
        override fun createState(block: Block, properties: ImmutableMap<IProperty<*>, Comparable<*>>, unlistedProperties: ImmutableMap<IUnlistedProperty<*>, Optional<*>>?): StateImplementation {
            return CustomState(block, properties);
        }

        /**
         * Every state of this container is a CustomState, created through createState above.
         */
        private class CustomState(block: Block, properties: ImmutableMap<IProperty<*>, Comparable<*>>) : StateImplementation(block, properties) {

            // The vanilla wall variant property is not part of this state, so setting it is ignored
            override fun <T : Comparable<T>, V : T> func_177226_a(property: IProperty<T>, value: V): IBlockState? {
                return if (property === BlockWall.field_176255_P) this else super.func_177226_a(property, value)
            }
        }
    }
}
