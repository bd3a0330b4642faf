/*
 * A small horizontal-facing block backed by a PlushieTE tile entity, which is built with the
 * block's facing. On placement the block turns to face the placer, and only that facing is kept in
 * metadata. When a player harvests it, removedByPlayer leaves the block in place so getDrops can
 * still read the tile entity and copy its serialized data into the dropped item, and func_180657_a
 * then clears the position. Subclasses may append state properties after FACING.
 */
package net.renmevik.recookiecaves.block

import net.minecraft.block.BlockHorizontal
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
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.minecraftforge.fml.common.registry.GameRegistry
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.renmevik.recookiecaves.Core
import net.renmevik.recookiecaves.block.base.TEBlock
import net.renmevik.recookiecaves.tileentity.PlushieTE

open class Plushie(private val name: String, material: Material) : TEBlock<PlushieTE>(name, material) {

    /**
     * Centered box 0.45 of a block wide on X and Z (0.275 to 0.725) and 0.75 tall, returned for
     * both boxes below.
     */
    val AABB = AxisAlignedBB(0.275, 0.0, 0.275, 0.725, 0.75, 0.725);

    init {
        field_149783_u = true;
    }

    override fun func_180664_k(): BlockRenderLayer {
        return BlockRenderLayer.CUTOUT;
    }

    /**
     * Returning false keeps the block from being treated as a full opaque cube.
     */
    override fun func_149662_c(state: IBlockState): Boolean {
        return false;
    }

    override fun func_180646_a(blockState: IBlockState, worldIn: IBlockAccess, pos: BlockPos): AxisAlignedBB {
        return AABB;
    }

    override fun func_185496_a(state: IBlockState, source: IBlockAccess, pos: BlockPos): AxisAlignedBB {
        return AABB;
    }

    override fun getStateForPlacement(world: World, pos: BlockPos, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float, meta:
        Int, placer: EntityLivingBase, hand: EnumHand): IBlockState {
        // The block takes the opposite of the placer's horizontal facing, so a player looking
        // north gets a plushie facing south, toward them.
        val direction = placer.func_174811_aO().func_176734_d();
        return super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer, hand).func_177226_a(
            BlockHorizontal.field_185512_D,
            direction
        );
    }

    // Additional properties appended after FACING in the block state container
    open val blockStateProperties: Array<IProperty<*>>
        get() {
            // A size-0 array, so the initializer lambda never runs; subclasses override the getter
            // to add properties.
            val properties = Array<IProperty<*>>(0) { BlockHorizontal.field_185512_D };
            return properties;
        }

    protected final override fun func_180661_e(): BlockStateContainer {
        // FACING always comes first, followed by whatever the subclass getter returns.
        return BlockStateContainer(this, BlockHorizontal.field_185512_D, *blockStateProperties);
    }

    override fun func_176203_a(meta: Int): IBlockState {
        // Metadata holds only the horizontal index of FACING (0 to 3), mirrored at 81, so any
        // extra subclass properties fall back to their defaults when a state is rebuilt from meta.
        return func_176223_P().func_177226_a(BlockHorizontal.field_185512_D, EnumFacing.func_176731_b(meta));
    }

    override fun func_176201_c(state: IBlockState): Int {
        return state.func_177229_b(BlockHorizontal.field_185512_D).func_176736_b();
    }

    override fun removedByPlayer(state: IBlockState, world: World, pos: BlockPos, player: EntityPlayer, willHarvest: Boolean):
            Boolean {
        // When the player will harvest, this returns true without removing the block, so the tile
        // entity survives for getDrops. Removal happens in func_180657_a.
        return if (willHarvest) true else super.removedByPlayer(state, world, pos, player, false);
    }

    override fun getDrops(drops: NonNullList<ItemStack>, world: IBlockAccess, pos: BlockPos, state: IBlockState, fortune: Int) {
        // The cast needs a PlushieTE at pos, which the deferred removal keeps alive during a
        // harvest.
        val te = world.func_175625_s(pos) as PlushieTE

        val item = ItemStack(Item.func_150898_a(this))
        // Stored under BlockEntityTag so that placing the item applies the saved tile data to the
        // new block.
        item.func_77983_a("BlockEntityTag", te.serializeNBT())

        drops.add(item)
    }

    override fun func_180657_a(world: World, player: EntityPlayer?, pos: BlockPos?, state: IBlockState?, te: TileEntity?, tool: ItemStack?) {
        // Super runs first so drops are produced while the block and tile entity still exist; only
        // then is the position set to air.
        super.func_180657_a(world, player, pos, state, te, tool)
        world.func_175698_g(pos) //Now it's finally time to delete the block!
    }

    @SideOnly(Side.CLIENT)
    override fun func_190948_a(stack: ItemStack, worldIn: World?, tooltip: MutableList<String>, flagIn: ITooltipFlag) {
        // Adds one gold line translated from the key "item.<name>.lore".
        tooltip.add(TextFormatting.GOLD.toString() + TextComponentTranslation("item.$name.lore").func_150254_d());
    }

    final override fun createTileEntity(world: World, state: IBlockState): PlushieTE {
        val facing = state.func_177229_b(BlockHorizontal.field_185512_D);

        // The tile entity receives the facing taken from the state it is created for.
        return PlushieTE(facing);
    }

    companion object {

        init {
            // Runs once, when the companion is first initialized, so the tile entity class is
            // registered for every subclass.
            GameRegistry.registerTileEntity(PlushieTE::class.java, Core.getResource("plushieTE"));
        }

    }
}
