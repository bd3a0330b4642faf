/*
 * Defines a stone wall block that adds a StoneVariant property to the vanilla wall's connection
 * flags. Metadata, dropped item damage, creative stacks and hardness all go through the variant's
 * meta. Its state container leaves out the vanilla wall variant, and its state class turns any
 * attempt to set that variant into a no-op.
 */
package net.renmevik.recookiecaves.block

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
    var VARIANT: PropertyEnum<StoneVariant>? = PropertyEnum.create("variant", StoneVariant::class.java)
    init {
        setRegistryName("recookiecaves", name)
        setCreativeTab(CreativeTab)
        setUnlocalizedName(name)
        BlockRegistry.BLOCKS.add(this)
        // Every connection flag starts false and the variant starts as CLAYSTONE; getStateFromMeta
        // builds on this state, so states decoded from metadata carry these flags.
        defaultState = this.getBlockState().baseState
                .withProperty(UP, false)
                .withProperty(NORTH, false)
                .withProperty(EAST, false)
                .withProperty(SOUTH, false)
                .withProperty(WEST, false)
                .withProperty(VARIANT, StoneVariant.CLAYSTONE)
        val levels = 6
        // Meta i gets harvest level i, so meta 3 needs a pickaxe of level 3 or higher; the loop
        // relies on getStateFromMeta accepting 0 to 5.
        for (i in 0 until levels) {
            val state = getStateFromMeta(i)
            setHarvestLevel("pickaxe", i, state)
        }
    }

    override fun getBlockHardness(blockState: IBlockState, worldIn: World, pos: BlockPos): Float {
        // Goes from state to meta to variant, so hardness depends only on the variant and never on
        // the connection flags.
        return StoneVariant.byMetadata(getMetaFromState(blockState)).hardness.toFloat()
    }

    override fun damageDropped(state: IBlockState): Int {
        return state.getValue(VARIANT).meta
    }

    override fun getMetaFromState(state: IBlockState): Int {
        // Only the variant is encoded; the five connection flags are dropped and come back false
        // from getStateFromMeta.
        return state.getValue(VARIANT).meta
    }

    override fun getSubBlocks(itemIn: CreativeTabs?, items: NonNullList<ItemStack>) {
        for (type in StoneVariant.values()) {
            items.add(ItemStack(this, 1, type.meta))
        }
    }

    override fun getStateFromMeta(meta: Int): IBlockState? {
        return this.defaultState.withProperty(VARIANT, StoneVariant.byMetadata(meta))
    }

    override fun createBlockState(): BlockStateContainer? {
        // Called from the super constructor, before VARIANT has been initialized
        if (VARIANT == null) {
            VARIANT = PropertyEnum.create("variant", StoneVariant::class.java)
        }
        // Lists UP and the four sides plus this class's VARIANT, leaving out BlockWall.VARIANT;
        // WallBlockState makes every state a CustomState.
        return WallBlockState(this,
                UP,
                NORTH,
                EAST,
                SOUTH,
                WEST,
                VARIANT!!)
    }

    private class WallBlockState(block: Block, vararg properties: IProperty<*>)
        : BlockStateContainer(block, *properties) {
        override fun createState(block: Block, properties: ImmutableMap<IProperty<*>, Comparable<*>>,
                                 unlistedProperties: ImmutableMap<IUnlistedProperty<*>?, Optional<*>?>?): BlockStateContainer.StateImplementation {
            // Unlisted properties are discarded, so each state is built from the listed properties
            // only.
            return CustomState(block, properties)
        }

        private class CustomState(block: Block, properties: ImmutableMap<IProperty<*>, Comparable<*>>)
            : BlockStateContainer.StateImplementation(block, properties) {
            // The vanilla wall variant isn't part of this container, so setting it is ignored
            override fun <T : Comparable<T>, V : T> withProperty(property: IProperty<T>, value: V): IBlockState? {
                // Returning this keeps inherited wall code that sets the vanilla variant from
                // throwing, since StateImplementation rejects properties its container lacks.
                return if (property === BlockWall.VARIANT) { this } else super.withProperty(property, value)
            }
        }
    }
}
