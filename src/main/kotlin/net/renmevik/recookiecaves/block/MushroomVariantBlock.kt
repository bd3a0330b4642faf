/*
 * A placeable cave mushroom whose state holds a MushroomVariant, stored as metadata, that sets its
 * light level. Placement picks a variant at random, and the block stays only while the block under
 * it accepts torches on top; an update from below can remove it and drop its gel item. Normal
 * drops give that gel item, found by adding _gel to the registry name, while shears give the
 * block's own item. It draws in the translucent layer with raised minimum light on that pass.
 */
package net.renmevik.recookiecaves.block

import java.util.Random

import net.minecraft.block.Block
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.properties.PropertyEnum
import net.minecraft.block.state.BlockFaceShape
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.creativetab.CreativeTabs
import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.NonNullList
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.minecraftforge.client.MinecraftForgeClient
import net.minecraftforge.common.IShearable
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.renmevik.recookiecaves.block.base.BaseFlora
import net.renmevik.recookiecaves.variant.MushroomVariant

class MushroomVariantBlock(name: String) : BaseFlora(name), IShearable {

    private var VARIANT: PropertyEnum<MushroomVariant>

    init {
        VARIANT = PropertyEnum.func_177709_a("variant", MushroomVariant::class.java)
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(VARIANT, MushroomVariant.SINGLE_SMALL_SKEW))

        func_149672_a(SoundType.field_185859_l)
    }

    override fun func_176196_c(worldIn: World, pos: BlockPos): Boolean {
        val stateBelow = worldIn.func_180495_p(pos.func_177977_b())
        // A base of material field_151585_k is refused before the torch test is asked.
        if (stateBelow.func_185904_a() == Material.field_151585_k) {
            return false
        }
        // Because canPlaceTorchOnTop returns false for this block, one mushroom can never stand on
        // another.
        return stateBelow.func_177230_c().canPlaceTorchOnTop(stateBelow, worldIn, pos.func_177977_b()) && super.func_176196_c(worldIn, pos)
    }

    override fun canPlaceTorchOnTop(state: IBlockState, world: IBlockAccess, pos: BlockPos): Boolean {
        return false
    }

    override fun func_193383_a(worldIn: IBlockAccess, state: IBlockState, pos: BlockPos, face: EnumFacing): BlockFaceShape {
        return BlockFaceShape.UNDEFINED
    }

    override fun func_189540_a(state: IBlockState, world: World, pos: BlockPos, blockIn: Block, fromPos: BlockPos) {
        // Only an update from the block directly below matters; changes on other sides return at
        // once.
        if (pos.func_177977_b() != fromPos) {
            return
        }
        val stateBelow = world.func_180495_p(fromPos)
        if (stateBelow.func_177230_c().canPlaceTorchOnTop(stateBelow, world, fromPos)) {
            return
        }
        // The block is removed before dropping items, with fortune 0, so the drop goes through the
        // normal drop path.
        world.func_175698_g(pos)
        func_176226_b(world, pos, state, 0)
    }

    override fun func_149700_E(): Boolean {
        return true
    }

    override fun func_180643_i(state: IBlockState): ItemStack {
        return ItemStack(Item.func_150898_a(this))
    }

    private val drop: Item
        get() {
            // The item is looked up on every call, so a block registered as modid:name drops
            // modid:name_gel, and the non-null assertion throws if no item has that name.
            return Item.func_111206_d(registryName.toString() + "_gel")!!
        }

    override fun func_180660_a(state: IBlockState, rand: Random, fortune: Int): Item {
        return drop
    }

    @SideOnly(Side.CLIENT)
    override fun func_180664_k(): BlockRenderLayer {
        return BlockRenderLayer.TRANSLUCENT
    }

    override fun canRenderInLayer(state: IBlockState?, layer: BlockRenderLayer): Boolean {
        return layer == BlockRenderLayer.TRANSLUCENT
    }

    @SideOnly(Side.CLIENT)
    override fun func_185484_c(state: IBlockState, source: IBlockAccess, pos: BlockPos): Int {
        val translucentPass = MinecraftForgeClient.getRenderLayer() == BlockRenderLayer.TRANSLUCENT
        // On the translucent pass the light is asked with a floor of 13, so the block never draws
        // darker than that there; other passes use the world's light unchanged.
        val minLight = if (translucentPass) 13 else 0
        return source.func_175626_b(pos, minLight)
    }

    override fun getLightValue(state: IBlockState, world: IBlockAccess, pos: BlockPos): Int {
        // The variant is read through the metadata, so a state whose variant has meta 2 gives
        // byMetadata(2).light.
        val meta = state.func_177230_c().func_176201_c(state)
        val variant = MushroomVariant.byMetadata(meta)
        return variant.light
    }

    override fun func_180651_a(state: IBlockState): Int {
        // Dropped items get damage 0 whatever the variant, so the gel stacks from different
        // variants carry the same damage.
        return 0
    }

    override fun func_149666_a(itemIn: CreativeTabs?, items: NonNullList<ItemStack>) {
        // One stack per variant, with that variant's meta as item damage.
        for (type in MushroomVariant.values()) {
            items.add(ItemStack(this, 1, type.meta))
        }
    }

    override fun func_176203_a(meta: Int): IBlockState? {
        return this.func_176223_P().func_177226_a(VARIANT, MushroomVariant.byMetadata(meta))
    }

    override fun func_176201_c(state: IBlockState): Int {
        return state.func_177229_b(VARIANT).meta
    }

    override fun func_180661_e(): BlockStateContainer {
        // Called from the super constructor, before VARIANT has been assigned
        if (VARIANT == null) {
            VARIANT = PropertyEnum.func_177709_a("variant", MushroomVariant::class.java)
        }
        return BlockStateContainer(this, VARIANT)
    }

    override fun getStateForPlacement(world: World, pos: BlockPos, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float, meta: Int, placer: EntityLivingBase, hand: EnumHand): IBlockState {
        // The placed item's meta is ignored; with four types, nextInt returns 0 to 3, each equally
        // likely, and that number picks the variant.
        return this.func_176223_P().func_177226_a(VARIANT, MushroomVariant.byMetadata(Random().nextInt(MushroomVariant.types.size)))
    }

    override fun isShearable(item: ItemStack, world: IBlockAccess, pos: BlockPos): Boolean {
        return true
    }

    /**
     * Shears give the block's own item (damage 0) from func_180643_i instead of the gel drop.
     */
    override fun onSheared(item: ItemStack, world: IBlockAccess, pos: BlockPos, fortune: Int): ArrayList<ItemStack> {
        val state = world.func_180495_p(pos)
        return arrayListOf(this.func_180643_i(state))
    }
}
