/*
 * Builds stone slabs whose StoneVariant and, for single slabs, half are packed into metadata. The
 * low three bits hold the variant meta and bit 8 marks the top half. func_176203_a and
 * func_176201_c convert between that layout and states, and hardness, harvest levels and damage
 * values all read the variant from it. Drops and pick-block use the block passed to setBlock,
 * which must be called before either runs because that field is lateinit.
 */
package net.renmevik.recookiecaves.block.base

import java.util.Random

import net.minecraft.block.Block
import net.minecraft.block.BlockSlab
import net.minecraft.block.material.Material
import net.minecraft.block.properties.IProperty
import net.minecraft.block.properties.PropertyEnum
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.creativetab.CreativeTabs
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.NonNullList
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.renmevik.recookiecaves.CreativeTab
import net.renmevik.recookiecaves.variant.StoneVariant

abstract class BaseSlab(name: String, material: Material = Material.field_151576_e) : BlockSlab(material) {

    /**
     * Nullable because func_180661_e runs during the super constructor, before this initializer,
     * and has to create the property itself when it is still null.
     */
    var VARIANT: PropertyEnum<StoneVariant>? = PropertyEnum.func_177709_a("variant", StoneVariant::class.java)
    private lateinit var block: Block

    init {
        this.field_149783_u = true
        this.setRegistryName("recookiecaves", name)
        this.func_149663_c(name)
        var state = this.field_176227_L.func_177621_b()

        // Only single slabs carry the half property; when func_176552_j is true the container from
        // func_180661_e has no half to set.
        if (!this.func_176552_j()) {
            state = state.func_177226_a(BlockSlab.field_176554_a, BlockSlab.EnumBlockHalf.BOTTOM)
        }

        this.func_180632_j(state.func_177226_a(VARIANT, StoneVariant.CLAYSTONE))
        this.func_149647_a(CreativeTab)

        // Metas 0 to 5 each get pickaxe level i for the states decoded from meta i, bottom and top.
        for (i in 0..5) {
            this.setHarvestLevel("pickaxe", i, func_176203_a(i))
            this.setHarvestLevel("pickaxe", i, func_176203_a(i or 8))
        }
    }

    fun setBlock(block: Block) {
        this.block = block
    }

    override fun func_176195_g(blockState: IBlockState, worldIn: World, pos: BlockPos): Float {
        // Masking with 7 drops the top-half bit so both halves share a hardness: meta 10 gives 10
        // and 7 = 2, the variant with meta 2.
        val meta = func_176201_c(blockState) and 7
        return StoneVariant.byMetadata(meta).hardness.toFloat()
    }

    /**
     * Returns a stack of the linked block, not of this slab, with the variant meta as damage.
     */
    override fun func_185473_a(worldIn: World?, pos: BlockPos?, state: IBlockState): ItemStack? {
        return ItemStack(block, 1, state.func_177229_b<StoneVariant>(VARIANT).meta)
    }

    override fun func_149666_a(itemIn: CreativeTabs?, items: NonNullList<ItemStack>) {
        for (type in StoneVariant.values()) {
            items.add(ItemStack(this, 1, type.meta))
        }
    }

    override fun func_176203_a(meta: Int): IBlockState? {
        // Example: meta 13 gives variant byMetadata(13 and 7 = 5) and, since 13 and 8 is nonzero,
        // the TOP half.
        var state: IBlockState = this.func_176223_P().func_177226_a(VARIANT, StoneVariant.byMetadata(meta and 7))
        if (!this.func_176552_j()) {
            state = state.func_177226_a(BlockSlab.field_176554_a, if (meta and 8 == 0) BlockSlab.EnumBlockHalf.BOTTOM else BlockSlab.EnumBlockHalf.TOP)
        }
        return state
    }

    override fun func_176201_c(state: IBlockState): Int {
        var meta = 0
        // Example: a top single slab of variant meta 3 encodes as 3 or 8 = 11; this only decodes
        // back to the same state while the variant meta stays below 8.
        meta = meta or state.func_177229_b<StoneVariant>(VARIANT).meta
        if (!this.func_176552_j() && state.func_177229_b<BlockSlab.EnumBlockHalf>(BlockSlab.field_176554_a) == BlockSlab.EnumBlockHalf.TOP) {
            meta = meta or 8
        }
        return meta
    }

    override fun func_180661_e(): BlockStateContainer? {
        // Runs from the super constructor, before the field initializer has set VARIANT
        if (VARIANT == null) {
            VARIANT = PropertyEnum.func_177709_a("variant", StoneVariant::class.java)
        }
        return if (this.func_176552_j()) BlockStateContainer(this, VARIANT) else BlockStateContainer(this, BlockSlab.field_176554_a, VARIANT)
    }

    override fun func_176551_l(): IProperty<*>? {
        return VARIANT
    }

    override fun func_185674_a(stack: ItemStack): Comparable<*>? {
        // Item damage is masked the same way as block metadata, so damage 9 selects the variant
        // with meta 1.
        return StoneVariant.byMetadata(stack.func_77960_j() and 7)
    }

    /**
     * Every meta shares the one translation key from func_149739_a.
     */
    override fun func_150002_b(meta: Int): String? {
        return this.func_149739_a()
    }

    /**
     * Keeps the variant in the dropped stack's damage; the half bit is not included.
     */
    override fun func_180651_a(state: IBlockState): Int {
        return state.func_177229_b<StoneVariant>(VARIANT).meta
    }

    /**
     * Drops the item of the linked block whatever the state, so setBlock must have run by then.
     */
    override fun func_180660_a(state: IBlockState?, rand: Random?, fortune: Int): Item? {
        return Item.func_150898_a(block)
    }
}
