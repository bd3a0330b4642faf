/*
 * Defines a trade block whose facing and owner are kept in a TradeOMatTE tile entity rather than
 * in block metadata. On placement, the facing is set to the opposite of the placer's horizontal
 * direction, and the new tile entity copies it. On each render, the actual state reads that facing
 * back, since metadata is always 0. A placing player is recorded as owner, a right-click opens the
 * tile entity's GUI on the server, and breaking the block spills four inventory slots into the
 * world.
 */
package net.renmevik.recookiecaves.block

import java.util.Random

import net.minecraft.block.material.Material
import net.minecraft.block.properties.IProperty
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.InventoryHelper
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.minecraftforge.client.MinecraftForgeClient
import net.minecraftforge.fml.common.registry.GameRegistry
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.renmevik.recookiecaves.Core
import net.renmevik.recookiecaves.block.base.BaseRotatedBlock
import net.renmevik.recookiecaves.block.base.TEBlock
import net.renmevik.recookiecaves.tileentity.TradeOMatTE

class TradeOMat(name: String, material: Material) : TEBlock<TradeOMatTE>(name, material) {
    /**
     * Insets the box by 0.125 on the four horizontal sides and keeps full height, so the block is
     * 0.75 wide and deep.
     */
    val AABB = AxisAlignedBB(0.125, 0.0, 0.125, 0.875, 1.0, 0.875)

    init {
        // Registration happens when the block is constructed, so the tile entity class is known
        // before any placement creates one.
        GameRegistry.registerTileEntity(TradeOMatTE::class.java, Core.getResource("TradeOMatTE"))
        func_149711_c(5f)
        func_149752_b(2137f)
    }

    @Suppress("DEPRECATION")
    override fun func_180633_a(world: World, pos: BlockPos, state: IBlockState, entity: EntityLivingBase, stack: ItemStack) {
        super.func_180633_a(world, pos, state, entity, stack)
        // The tile entity already exists here because it was built from the block state at
        // placement; only players are recorded as owner, and other placers leave it unchanged.
        val te = world.func_175625_s(pos)
        if (te is TradeOMatTE && entity is EntityPlayer) {
            te.updateOwner(entity.func_146103_bH().id)
        }
    }

    override fun func_180639_a(worldIn: World, pos: BlockPos, state: IBlockState, playerIn: EntityPlayer, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): Boolean {
        val te = worldIn.func_175625_s(pos)
        // Returning false for a missing or invalidated tile entity lets the click fall through
        // instead of being consumed.
        if (te !is TradeOMatTE) return false
        if (te.func_145837_r()) return false
        // The GUI opens only on the server side, yet true is returned on both sides so the client
        // also treats the click as handled.
        if (!worldIn.field_72995_K) te.openGUI(playerIn)
        return true
    }

    @Suppress("OverridingDeprecatedMember")
    override fun func_185496_a(state: IBlockState, source: IBlockAccess, pos: BlockPos): AxisAlignedBB = AABB

    override fun createTileEntity(world: World, state: IBlockState): TradeOMatTE {
        // Copies the placement facing into the tile entity; since metadata is always 0, this is
        // the only lasting record of the direction.
        return TradeOMatTE(state.func_177229_b(BaseRotatedBlock.FACING));
    }

    @SideOnly(Side.CLIENT)
    override fun func_180664_k(): BlockRenderLayer = BlockRenderLayer.CUTOUT

    @SideOnly(Side.CLIENT)
    override fun func_185484_c(state: IBlockState, source: IBlockAccess, pos: BlockPos): Int {
        // The cutout layer is rendered with a fixed minimum light value
        val minLight = if (MinecraftForgeClient.getRenderLayer() == BlockRenderLayer.CUTOUT) 13 else 0;
        // The minimum value raises only the block-light part of the packed light, so the cutout
        // layer never renders darker than 13.
        return source.func_175626_b(pos, minLight)
    }

    /**
     * Only the cutout layer renders, matching the block layer and the light override above.
     */
    override fun canRenderInLayer(state: IBlockState, layer: BlockRenderLayer): Boolean = layer == BlockRenderLayer.CUTOUT

    override fun canEntityDestroy(state: IBlockState, world: IBlockAccess, pos: BlockPos, entity: Entity): Boolean {
        // Any non-player entity is refused outright; players still go through the inherited check.
        if (entity !is EntityPlayer) return false
        return super.canEntityDestroy(state, world, pos, entity)
    }

    override fun func_180660_a(state: IBlockState, rand: Random, fortune: Int): Item {
        // Drops this block's own item whatever the fortune level or random source.
        return Item.func_150898_a(this)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun func_149662_c(state: IBlockState): Boolean = false

    @Suppress("OverridingDeprecatedMember")
    override fun func_149686_d(state: IBlockState): Boolean = false

    override fun getStateForPlacement(world: World, pos: BlockPos, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float, meta: Int, placer: EntityLivingBase, hand: EnumHand): IBlockState {
        // The opposite of the placer's horizontal facing makes the front face the player: someone
        // looking north places a block facing south.
        val direction = placer.func_174811_aO().func_176734_d()
        return super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer, hand).func_177226_a(BaseRotatedBlock.FACING, direction)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun func_176221_a(state: IBlockState, world: IBlockAccess, pos: BlockPos): IBlockState {
        // A missing or other TileEntity leaves the state as it is.
        val te = world.func_175625_s(pos) as? TradeOMatTE ?: return state
        // The tile entity's facing overrides the default state that metadata decoding returns.
        return state.func_177226_a(BaseRotatedBlock.FACING, te.facing)
    }

    fun getBlockStateProperties(): Array<IProperty<*>> {
        val properties: Array<IProperty<*>?> = arrayOfNulls(0)
        for (i in properties.indices) {
            properties[i] = BaseRotatedBlock.FACING
        }
        return properties.requireNoNulls()
    }

    override fun func_180661_e(): BlockStateContainer {
        return BlockStateContainer(this, BaseRotatedBlock.FACING, *getBlockStateProperties())
    }

    /** Converts the given metadata into a BlockState for this Block */
    override fun func_176203_a(meta: Int): IBlockState {
        // Every metadata value maps to the default state; the facing is restored from the tile
        // entity instead.
        return func_176223_P()
    }

    /** Convert the BlockState into the correct metadata value */
    override fun func_176201_c(state: IBlockState): Int {
        // Always 0, matching the decoder above, so nothing about this block is written to
        // metadata.
        return 0
    }

    // Drops the contents of the first four inventory slots
    override fun func_180663_b(worldIn: World, pos: BlockPos, state: IBlockState) {
        // Each stack is spawned at the block's integer corner coordinates; the cast expects a
        // TradeOMatTE to still be present when this runs.
        for (i in 0..3) {
            val x = pos.func_177958_n().toDouble()
            val y = pos.func_177956_o().toDouble()
            val z = pos.func_177952_p().toDouble()
            InventoryHelper.func_180173_a(worldIn, x, y, z, (worldIn.func_175625_s(pos) as TradeOMatTE).inventory.getStackInSlot(i))
        }
    }
}
