/*
 * Defines a small decorative block whose facing is kept in a PlushieTE rather than in block
 * metadata. Placement picks a facing from the placer, and createTileEntity copies it into the tile
 * entity. The actual state then reads it back. Breaking is split in two steps. First the tile
 * entity is serialized into the dropped item in getDrops. Only afterwards is the block removed in
 * func_180657_a.
 */
package net.renmevik.recookiecaves.block

import net.minecraft.block.material.Material
import net.minecraft.block.properties.IProperty
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.NonNullList
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TextFormatting
import net.minecraft.util.text.translation.I18n
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.minecraftforge.fml.common.registry.GameRegistry
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.renmevik.recookiecaves.Core
import net.renmevik.recookiecaves.block.base.BaseRotatedBlock
import net.renmevik.recookiecaves.block.base.TEBlock
import net.renmevik.recookiecaves.tileentity.PlushieTE

class Plushie(private val name: String, material: Material) : TEBlock<PlushieTE>(name, material) {
    /**
     * This single centred box is 0.45 wide and 0.75 tall. Both box queries return it for every
     * facing.
     */
    val AABB = AxisAlignedBB(0.275, 0.0, 0.275, 0.725, 0.75, 0.725)

    companion object {
        init {
            // Runs once, when the companion object is first initialized, and registers PlushieTE
            // under the "plushieTE" resource.
            GameRegistry.registerTileEntity(PlushieTE::class.java, Core.getResource("plushieTE"))
        }
    }

    init {
        field_149783_u = true
    }

    @SideOnly(Side.CLIENT)
    override fun func_190948_a(stack: ItemStack, worldIn: World?, lores: MutableList<String>, flagIn: ITooltipFlag) {
        // The lore key is built from the block's name and shown in gold, so a name of "plush"
        // looks up "item.plush.lore".
        lores.add(TextFormatting.GOLD.toString() +  I18n.func_74838_a("item.$name.lore"))
    }

    override fun func_180664_k(): BlockRenderLayer {
        return BlockRenderLayer.CUTOUT
    }

    override fun func_149662_c(state: IBlockState): Boolean {
        // Returning false marks the block as not opaque, which matches the cut-out render layer
        // and the partial box.
        return false
    }

    override fun func_180646_a(blockState: IBlockState, worldIn: IBlockAccess, pos: BlockPos): AxisAlignedBB {
        return AABB
    }

    override fun func_185496_a(state: IBlockState, source: IBlockAccess, pos: BlockPos): AxisAlignedBB {
        return AABB
    }

    override fun getStateForPlacement(world: World, pos: BlockPos, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float, meta: Int, placer: EntityLivingBase, hand: EnumHand): IBlockState {
        // The placer's horizontal facing is turned a quarter clockwise, so a placer looking NORTH
        // gives EAST. That direction is then written into FACING on the state super returns.
        val direction = placer.func_174811_aO().func_176746_e()
        var state = super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer, hand)
        state = state.func_177226_a(BaseRotatedBlock.Companion.FACING, direction)
        return state
    }

    override fun func_176221_a(state: IBlockState, world: IBlockAccess, pos: BlockPos): IBlockState {
        var res = state
        // Facing is kept in the tile entity, not in metadata, so the actual state rebuilds FACING
        // from it. A missing or other tile entity leaves the state as it is.
        val te = world.func_175625_s(pos) as? PlushieTE ?: return res
        res = res.func_177226_a(BaseRotatedBlock.Companion.FACING, te.facing)
        return res
    }

    override fun getBlockStateProperties(): Array<IProperty<*>?> {
        val propertys = arrayOfNulls<IProperty<*>>(0)
        for (i in 0..-1) {
            propertys[i] = BaseRotatedBlock.Companion.FACING
        }
        return propertys
    }

    final override fun func_180661_e(): BlockStateContainer {
        // The container always holds FACING, followed by whatever getBlockStateProperties returns.
        return BlockStateContainer(this, BaseRotatedBlock.Companion.FACING, *getBlockStateProperties())
    }

    override fun func_176203_a(meta: Int): IBlockState {
        // Any metadata value maps to the default state, and func_176201_c always writes 0. Facing
        // therefore survives only through the tile entity and the actual state.
        var block = func_176223_P()
        return block
    }

    override fun func_176201_c(state: IBlockState): Int {
        return 0
    }

    final override fun createTileEntity(world: World, state: IBlockState): PlushieTE {
        // The tile entity copies FACING from the state it is created with, which keeps the
        // direction chosen at placement.
        return PlushieTE(state.func_177229_b(BaseRotatedBlock.Companion.FACING))
    }

    override fun func_176208_a(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer) {
        super.func_176208_a(world, pos, state, player)
    }

    override fun getDrops(drops: NonNullList<ItemStack>, world: IBlockAccess, pos: BlockPos, state: IBlockState, fortune: Int) {
        println("Drops")
        // The tile entity is still present here only because removedByPlayer deferred removal when
        // harvesting. Its full NBT is stored under "BlockEntityTag" so that placing the dropped
        // item can restore the stored data.
        val te = world.func_175625_s(pos) as PlushieTE

        val item = ItemStack(Item.func_150898_a(this))
        item.func_77983_a("BlockEntityTag", te.serializeNBT())
        println("Drop Item: $item")

        drops.add(item)
    }

    override fun removedByPlayer(state: IBlockState?, world: World?, pos: BlockPos?, player: EntityPlayer?, willHarvest: Boolean): Boolean {
        return if (willHarvest) true //If it will harvest, delay deletion of the block until after getDrops
        else super.removedByPlayer(state, world, pos, player, willHarvest)
    }

    override fun func_180657_a(world: World, player: EntityPlayer?, pos: BlockPos?, state: IBlockState?, te: TileEntity?, tool: ItemStack?) {
        super.func_180657_a(world, player, pos, state, te, tool)
        // super runs first so the drops are collected while the tile entity still exists. The
        // block is removed only after that.
        world.func_175698_g(pos) //Now it's finally time to delete the block!
    }
}
